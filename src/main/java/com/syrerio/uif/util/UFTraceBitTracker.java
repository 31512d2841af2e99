/*
 * Holds the name, tracing flag and short description of one trace component or type. UFTraceBean
 * keeps these objects in two vectors and uses each one's index as the component or type number
 * that callers pass to traceRecord.
 */
package com.syrerio.uif.util;

/**
 *
 * Holds a name, a tracing flag and a short description for a trace
 * component or type.
 *
 */


public class UFTraceBitTracker  {

    public UFTraceBitTracker()     {
        name =  null;
        tracing = false;
        shortDescription =  null;
    }

    // constructor(s)
    public UFTraceBitTracker( String name_object)   {
        this();
        name             =  name_object;
    }

    public UFTraceBitTracker( String name_object,
                                 boolean    tracing_on )  {
        this();
        name             =  name_object;
        tracing         =  tracing_on;
    }

    /**
     * Unlike the other constructors, this one does not call this(), but it sets all three fields
     * itself, so the result is the same.
     */
    public UFTraceBitTracker( String name_object,
                                 boolean    tracing_on,
                                 String desc_object)  {
        name             =  name_object;
        tracing         =  tracing_on;
        shortDescription       =  desc_object;
    }

    /**
     * Writes to System.out, not to the owning bean's output stream, so printComponentList and
     * printTypeList always print to the console.
     */
    public synchronized void    print()   {
        System.out.println( "The name is: " + name );

        System.out.println( "   is it tracing right now? " + tracing );
        System.out.println( "   short description is: " + shortDescription );
    }

    /**
     * UFTraceBean.print writes this string for each component and type it lists.
     */
    public synchronized String toString()            {
        return  "Name: " + name
                     + ", isTracing: " + tracing
                     + ", description: " + shortDescription;

    }

    /**
     * traceRecord writes a record only when this flag is true for both the chosen component and
     * the chosen type, and the bean itself is tracing.
     */
    public synchronized boolean isTracing()              { return  tracing;   }
    public synchronized void setTracing( boolean tracing_on ) { tracing = tracing_on;   }

    public synchronized String getName()                 { return  name;   }
    public synchronized void setName( String name_object )    { name = name_object;   }

    public synchronized String getShortDescription()      { return shortDescription;  }
    public synchronized void setShortDescription( String short_desc )      { shortDescription = short_desc;  }

    /**
     * traceRecord prints this name in brackets, padded or cut to the bean's component or type text
     * length.
     */
    private String name;                 // used to reference this UFTraceBitTracker
    private boolean tracing;             // whether this component or type is traced
    private String shortDescription;               // the description of the UFTraceBitTracker

    private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Systems, an Example Corp Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";

}

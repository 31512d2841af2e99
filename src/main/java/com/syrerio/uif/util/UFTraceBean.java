package com.syrerio.uif.util;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 *
 * This class provides a trace facility.
 *
 * <P>
 * A given <code>UFTraceBean</code> has an output stream (java.io.OutputStream).
 * The specified output stream must remain active for tracing to continue.
 *
 * A <code>UFTraceBean</code> has three main concepts incorporated into it:
 * 1) its name - multiple traceBeans can be registered with the system and
 *    are retrieved by name.  Registering a name that is already in use
 *    throws a <code>UFTraceBeanException</code>, which should be handled
 *    to let the developer decide what to do about the non-unique name.
 *
 * 2) tracing - each <code>UFTraceBean</code> may be set to be tracing or
 *    not.  When <code>UFTraceBean</code> is set to tracing, it can have
 *    many different "components" or "types" that it traces.
 *    A component is something like "CLASS" or "OBJECT", but this is decided
 *    by the user of this class.  A type, on the other hand, is something like
 *    "information", "method_call" or "error", but this also is decided by the
 *    user of this class.  The pre-defined types are:
 *
 *    <table cellpadding=3>
 *    <tr> <th>Constant<th>Meaning
 *    <tr><td>UFTraceBean.TYPE_INFORMATION <td>General informational statement
 *    <tr><td>UFTraceBean.TYPE_WARNING     <td>Warning message
 *    <tr><td>UFTraceBean.TYPE_ERROR       <td>Error message
 *    <tr><td>UFTraceBean.TYPE_DEBUG       <td>Debug message
 *    <tr><td>UFTraceBean.TYPE_METHOD_ENTRY<td>Entering a method
 *    <tr><td>UFTraceBean.TYPE_METHOD_EXIT <td>Leaving a method
 *    <tr><td>UFTraceBean.TYPE_CONSTRUCTOR <td>Invoking a constructor
 *    <tr><td>UFTraceBean.TYPE_DESTRUCTOR  <td>Invoking a destructor
 *    <tr><td>UFTraceBean.TYPE_ELAPSED_TIME<td>Elapsed time
 *    </table>
 *
 *    A record is only written when the bean, its component and its type
 *    are all tracing.
 *
 * 3) printing - the parts of each record written by the traceRecord method
 *    (time stamps, thread, component and type) are chosen with the
 *    setPrint... methods.
 *<P>
 * The names & meanings for components and types should correspond one-to-one.
 * These constraints are not enforced; no warning or exception is given.
 */
public class UFTraceBean  {
    /**
     * Runs first in every other constructor. It builds the component and type tables, the
     * System.out writer, the formatter and the label texts, which those constructors then partly
     * override.
     */
    public UFTraceBean() {
        name =  null;
        tracing = false;
        shortDescription =  null;
        // Without autoflush, this writer relies on the explicit flush calls in traceRecord, print
        // and printLong. The other constructors and setTraceOutputStream create writers with
        // autoflush on.
        traceOutputStream  =  System.out;
        printWriter  =  new PrintWriter( traceOutputStream );
        swTraceComponents = new Vector();
        swTraceTypes = new Vector();

        // Each bean owns its formatter and uses it only inside the synchronized traceRecord. A
        // SimpleDateFormat must not be shared by threads without a lock.
        simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss" );

        //  Get the default NLS strings for this object
        traceResources = UFResourceLoader.getBundle(
                                   "com.syrerio.uif.Resources.UFTraceBeanResources");


        // The label texts come from the bundle but can be replaced with setThreadLabelText,
        // setComponentLabelText and setTypeLabelText.
        threadLabelText      =  UFResourceLoader.getString( traceResources,
                                                          "ThreadLabel" );

        componentLabelText   =  UFResourceLoader.getString( traceResources,
                                                           "ComponentLabel" );

        typeLabelText         =  UFResourceLoader.getString( traceResources,
                                                             "TypeLabel" );

        // Null component and type, used by traceRecord( String ).
        COMP_NULL = createTraceComponent(
                               UFResourceLoader.getString( traceResources,
                                                     "NullComponentName" ),
                               false,
                               UFResourceLoader.getString( traceResources,
                                                     "NullComponentShortDescription" ) );

        // Every constructor appends these entries to fresh, empty vectors in this same order. So
        // in every bean COMP_NULL is 0, TYPE_NULL is 0, and TYPE_INFORMATION through
        // TYPE_ELAPSED_TIME are 1 through 9. That is why static fields can hold the numbers.
        // Reordering or removing a call changes them for all callers.
        TYPE_NULL = createTraceType(
                               UFResourceLoader.getString( traceResources,
                                                     "NullTypeName" ),
                               false,
                               UFResourceLoader.getString( traceResources,
                                                     "NullTypeShortDescription" ) );

        //////////  Types to use as "defaults". /////////

        TYPE_INFORMATION = createTraceType(
                               UFResourceLoader.getString( traceResources,
                                                     "InformationTypeName" ),
                               false,
                               UFResourceLoader.getString( traceResources,
                                                     "InformationTypeShortDescription" ) );

        TYPE_WARNING     = createTraceType(
                               UFResourceLoader.getString( traceResources,
                                                     "WarningTypeName" ),
                               false,
                               UFResourceLoader.getString( traceResources,
                                                     "WarningTypeShortDescription" ) );

        TYPE_ERROR       = createTraceType(
                               UFResourceLoader.getString( traceResources,
                                                     "ErrorTypeName" ),
                               false,
                               UFResourceLoader.getString( traceResources,
                                                     "ErrorTypeShortDescription" ) );

        TYPE_DEBUG       = createTraceType(
                               UFResourceLoader.getString( traceResources,
                                                     "DebugTypeName" ),
                               false,
                               UFResourceLoader.getString( traceResources,
                                                     "DebugTypeShortDescription" ) );

        TYPE_METHOD_ENTRY  = createTraceType(
                               UFResourceLoader.getString( traceResources,
                                                     "MethodEntryTypeName" ),
                               false,
                               UFResourceLoader.getString( traceResources,
                                                     "MethodEntryTypeShortDescription" ) );

        TYPE_METHOD_EXIT  = createTraceType(
                               UFResourceLoader.getString( traceResources,
                                                     "MethodExitTypeName" ),
                               false,
                               UFResourceLoader.getString( traceResources,
                                                     "MethodExitTypeShortDescription" ) );

        TYPE_CONSTRUCTOR  = createTraceType(
                               UFResourceLoader.getString( traceResources,
                                                     "ConstructorTypeName" ),
                               false,
                               UFResourceLoader.getString( traceResources,
                                                     "ConstructorTypeShortDescription" ) );

        TYPE_DESTRUCTOR   = createTraceType(
                               UFResourceLoader.getString( traceResources,
                                                     "DestructorTypeName" ),
                               false,
                               UFResourceLoader.getString( traceResources,
                                                     "DestructorTypeShortDescription" ) );

        // All predefined types start with tracing off, so nothing is written for them until
        // makeTypeTracing switches them on.
        TYPE_ELAPSED_TIME   = createTraceType(
                               UFResourceLoader.getString( traceResources,
                                                     "ElapsedTimeTypeName" ),
                               false,
                               UFResourceLoader.getString( traceResources,
                                                     "ElapsedTimeTypeShortDescription" ) );

    }


   /**
     *
     * Creates a UFTraceBean with the noted name.  This string should be
     * considered to be a unique name for identification purposes.
     *
     *@param traceName  The assumed-to-be unique name to identify the
     *                  returned occurrence, for example: "sw_trace".
     */
    public UFTraceBean( String traceName )  {
        // this() must come first; the name assigned afterwards replaces the null default.
        this();
        name             =  traceName;
    }


    /**
     *
     * Creates a UFTraceBean with the noted name and desired tracing state.
     *
     *@param traceName  The assumed-to-be unique name for identification
     *                  purposes, for example: "sw_trace".
     *@param tracingState  Boolean value representing the current tracing
     *                     state of the returned occurrence.  Typically,
     *                     you use "false" to keep a UFTraceBean from
     *                     tracing.
     */
    public UFTraceBean( String traceName, boolean    tracingState)  {
        this();
        name             =  traceName;
        tracing         =  tracingState;
    }


    /**
     *
     * Creates a UFTraceBean with the noted name, desired tracing state, and
     * a desired short description name.
     *
     *@param traceName  The assumed-to-be unique name for identification
     *                  purposes, for example: "sw_trace".
     *@param tracingState  The Boolean value representing the current tracing
     *                     state of the returned occurrence.  Typically,
     *                     you use "false" to keep a UFTraceBean from
     *                     tracing.
     *@param desc       The String describing the tracing bean - such as
     *                  "Traces basic software function".
     */
    public UFTraceBean( String traceName, boolean tracingState, String desc)  {
        this();
        name             =  traceName;
        tracing         =  tracingState;
        shortDescription       =  desc;
    }


    /**
     *
     * Creates a UFTraceBean with a noted name, desired tracing state,
     * desired short description name, and a desired output stream.
     * The specified outputStream must remain active for tracing to continue.
     *
     *@param traceName  The assumed-to-be unique name for identification
     *                  purposes, for example: "sw_trace".
     *@param tracingState  The Boolean value representing the current tracing
     *                     state of the returned occurrence.  Typically,
     *                     you use "false" to keep a UFTraceBean from
     *                     tracing.
     *@param desc       The String describing the tracing bean - such as
     *                  "Traces basic software function".
     *@param outputStream  The output stream to write tracing to, often this is
     *                     System.out, for example, but can be anything.
     */
    public UFTraceBean(String        traceName,
                       boolean       tracingState,
                       String        desc,
                       OutputStream  outputStream )  {
        this();
        name             =  traceName;
        tracing         =  tracingState;
        shortDescription       =  desc;
        traceOutputStream  = outputStream;
        // This replaces the System.out writer built by this(). The new writer has autoflush on,
        // and the stream must stay open for as long as records are written.
        printWriter  =  new PrintWriter( traceOutputStream, true );
    }


   /**
     *
     *  Creates a trace component and returns its number.
     *
     *  If you want to list all the tracing components, you use the accessor "listTraceComponents" for
     *  simplicity.
     *
     */
    public final synchronized int createTraceComponent(String  name,
                                                       boolean tracing,
                                                       String  shortDescription )   {

        // Names need not be unique. Each call appends a new entry and returns a new number, even
        // for a name already used.
        UFTraceBitTracker result_bit;             // for the result;

        result_bit  =  new UFTraceBitTracker( name,
                                              tracing,
                                              shortDescription);

        swTraceComponents.addElement( result_bit );
        // UFTraceBitTracker does not override equals, so indexOf finds this very object and
        // returns size() - 1. The method is synchronized so that no other entry can be added
        // between the add and the lookup. Numbers are never reused, because nothing removes
        // entries.
        return  swTraceComponents.indexOf(  result_bit);
    }


    /**
     *
     *  Returns a boolean value indicating if the specified component is being traced.
     *
     */
    public final synchronized boolean isComponentTracing(int componentNum) {

        // A number outside 0 to size() - 1 makes Vector.elementAt throw
        // ArrayIndexOutOfBoundsException. The same holds for every accessor taking a component or
        // type number.
        return  (  (UFTraceBitTracker)swTraceComponents.elementAt( componentNum) ).isTracing();

    }


    /**
     *
     *  Change a particular component to be tracing or not tracing.
     *
     */
    public  final synchronized void makeComponentTracing(int     componentNum,
                                             boolean isTracing) {

        ((UFTraceBitTracker)swTraceComponents.elementAt( componentNum)).setTracing( isTracing );

    }

    /**
     *
     *  Returns the component's name when passed in the component number.
     *
     */
    public final synchronized String queryComponentName(int componentNum) {

        return  ( (UFTraceBitTracker)swTraceComponents.elementAt( componentNum)).getName();

    }


    /**
     *
     *  Updates the component's name when passed in the component number and new name.
     *
     */
    public final synchronized void makeComponentName(int componentNum, String newName) {

        ((UFTraceBitTracker)swTraceComponents.elementAt( componentNum)).setName( newName );

    }


    /**
     *
     *  Returns the short description of the specified component.
     *
     */
    public final synchronized String queryComponentShortDescription(int componentNum) {

        return  ((UFTraceBitTracker)swTraceComponents.elementAt( componentNum)).getShortDescription();

    }


    /**
     *
     *  Updates the component's short description when passed in the component number and new description.
     *
     */
    public final synchronized void makeComponentShortDescription(int componentNum, String newDescription) {

        ((UFTraceBitTracker)swTraceComponents.elementAt( componentNum)).setShortDescription(  newDescription );
    }


    /**
     *
     *  Returns the name for the specified type.
     *
     */
    public final synchronized String queryTypeName(int typeNum) {

        return  (  (UFTraceBitTracker)swTraceTypes.elementAt( typeNum ) ).getName();

    }

    /**
     *
     *  Updates the type's name.
     *
     */
    public final synchronized void makeTypeName(int typeNum, String newName) {

        ((UFTraceBitTracker)swTraceTypes.elementAt( typeNum)).setName(  newName );
    }


    /**
     *
     *  Returns the short description for the specified type.
     *
     */
    public final synchronized String queryTypeShortDescription(int typeNum) {

        return  (  (UFTraceBitTracker)swTraceTypes.elementAt( typeNum ) ).getShortDescription();

    }


    /**
     *
     *  Updates the short description of the type.
     *
     */
    public final synchronized void makeTypeShortDescription(int typeNum, String newDescription) {

        ((UFTraceBitTracker)swTraceTypes.elementAt( typeNum)).setShortDescription(  newDescription );

    }


    /**
     *  Print a listing of all the Components of this bean.
     *
     */
    protected final synchronized void printComponentList() {
        // UFTraceBitTracker.print writes to System.out, not to this bean's trace stream.
        for ( int ii = 0; ii < swTraceComponents.size(); ii++) {
            ( (UFTraceBitTracker)swTraceComponents.elementAt( ii ) ).print() ;
        }
    }


    /**
     *
     *  Returns all the components of this bean as an array.
     */
    public final synchronized UFTraceBitTracker[]  listTraceComponents() {
        UFTraceBitTracker  swTraceComponentsArray[];                 // for the result;

        // The array is new, but its elements are the bean's own trackers. Calling setTracing on
        // one of them changes what this bean traces.
        swTraceComponentsArray = new UFTraceBitTracker[ swTraceComponents.size() ];

        for ( int ii = 0; ii < swTraceComponents.size(); ii++) {
            swTraceComponentsArray[ii] = (UFTraceBitTracker)swTraceComponents.elementAt( ii )  ;
        }

        return  swTraceComponentsArray;
    }


    /**
     *
     *  Creates a trace type and returns its number.
     *
     */
    public final synchronized int createTraceType(
                                           String  name,
                                           boolean tracing,
                                           String  short_description )   {

        UFTraceBitTracker result_bit;             // for the result;

        result_bit  =  new UFTraceBitTracker( name,
                                              tracing,
                                              short_description);

        swTraceTypes.addElement( result_bit );

        // User types get numbers from 10 up, after TYPE_NULL and the nine predefined types. User
        // components start at 1, after COMP_NULL.
        return  swTraceTypes.indexOf(  result_bit);
    }


    /**
     *
     *  Returns a boolean value indicating if the specifed type is tracing.
     *
     */
    public final synchronized boolean isTypeTracing(int typeNum) {

        return  (  (UFTraceBitTracker)swTraceTypes.elementAt( typeNum ) ).isTracing();

    }


    /**
     *
     *  Change a particular type to be tracing or not tracing.
     *
     */
    public final synchronized void makeTypeTracing(int     typeNum,
                                     boolean isTracing) {

        ((UFTraceBitTracker)swTraceTypes.elementAt( typeNum)).setTracing( isTracing );

    }


    /**
     *  Print a listing of all the Types of this bean.
     *
     */
    protected final synchronized void printTypeList()            {
        for ( int ii = 0; ii < swTraceTypes.size(); ii++) {
            ( (UFTraceBitTracker)swTraceTypes.elementAt( ii ) ).print() ;
        }

    }


    /**
     *
     *  Returns all the types of this bean as an array.
     */
    public final synchronized UFTraceBitTracker[]  listTraceTypes() {

        UFTraceBitTracker  swTraceTypesArray[];                 // for the result;

        swTraceTypesArray = new UFTraceBitTracker[ swTraceTypes.size() ];

        for ( int ii = 0; ii < swTraceTypes.size(); ii++) {
            swTraceTypesArray[ii] = (UFTraceBitTracker)swTraceTypes.elementAt( ii ) ;
        }

        return  swTraceTypesArray;

    }


    /**
     *  Print all of the UFTraceBean's data, including the Components and Types
     *
     */
    private final synchronized void printLong() {
        // The header and footer go to the trace writer, but the list lines go to System.out
        // through the trackers. With another stream the two parts end up in different places.
        printWriter.println( "--------------------------------------------------"  );

        printWriter.println( "The name is: " + name );
        printWriter.println( "   is it tracing right now? " + tracing );
        printWriter.println( "   short description: " + shortDescription );

        printWriter.println( "   Components:        --------------" );
        printComponentList( );
        printWriter.println( "   Types:             --------------" );
        printTypeList( );

        printWriter.println( "--------------------------------------------------"  );
        printWriter.flush();

    }


    /**
     *
     *  Returns the name, tracing state and short description; components and types are left out.
     */
    public final synchronized String toString() {
        return  "UFTraceBean Name: " + name + ", tracing: " + tracing + ", short description: " + shortDescription;

    }


    /**
     * These widths are static, so a setter call on any bean changes the record layout of every
     * bean. A width of n keeps the first n characters between the brackets, padded with blanks.
     */
    private static            int        threadIdBufferLength     = 25;
    public final synchronized int        getThreadIdBufferLength()        { return threadIdBufferLength;}
    public final synchronized void       setThreadIdBufferLength( int newlength )   { threadIdBufferLength = newlength;}

    private static            int        componentTextBufferLength     = 20;
    public final synchronized int        getComponentTextBufferLength()        { return componentTextBufferLength;}
    public final synchronized void       setComponentTextBufferLength( int newlength )   { componentTextBufferLength = newlength;}

    private static            int        typeTextBufferLength     = 20;
    public final synchronized int        getTypeTextBufferLength()        { return typeTextBufferLength;}
    public final synchronized void       setTypeTextBufferLength( int newlength )   { typeTextBufferLength = newlength;}


    /**
     * This is the bean-wide switch. A record is written only when it, the component and the type
     * are all on.
     */
    public final synchronized boolean isTracing()          { return  tracing;  }

    public final synchronized void    setTracing( boolean trace) { tracing = trace;  }


    public final synchronized boolean isPrintTimeDateStamp()          { return  printTimeDateStamp;  }

    public final synchronized void    setPrintTimeDateStamp( boolean print_time_date_stamp) { printTimeDateStamp = print_time_date_stamp;  }


    public final synchronized boolean isPrintMillisecondStamp()          { return  printMillisecondStamp;  }

    public final synchronized void    setPrintMillisecondStamp(boolean print_millisecond_stamp) { printMillisecondStamp = print_millisecond_stamp;  }


    public final synchronized boolean isPrintThreadLabel()          { return  printThreadLabel;  }

    public final synchronized void    setPrintThreadLabel(boolean print_thread_label) { printThreadLabel = print_thread_label;  }

    public final synchronized void    setThreadLabelText(String new_label) { threadLabelText = new_label;  }


    public final synchronized boolean isPrintThreadID()          { return  printThreadID;  }

    public final synchronized void    setPrintThreadID(boolean print_thread_id) { printThreadID = print_thread_id;  }


    public final synchronized boolean isPrintComponentLabel()          { return  printComponentLabel;  }

    public final synchronized void    setPrintComponentLabel(boolean print_component_label) { printComponentLabel = print_component_label;  }

    public final synchronized void    setComponentLabelText(String new_label) { componentLabelText = new_label;  }


    public final synchronized boolean isPrintComponentText()          { return  printComponentText;  }

    public final synchronized void    setPrintComponentText(boolean print_component_text) { printComponentText = print_component_text;  }


    public final synchronized boolean isPrintTypeLabel()          { return  printTypeLabel;  }

    public final synchronized void    setPrintTypeLabel(boolean print_type_label) { printTypeLabel = print_type_label;  }


    public final synchronized void    setTypeLabelText(String new_label) { typeLabelText = new_label;  }


    public final synchronized boolean isPrintTypeText()          { return  printTypeText;  }

    public final synchronized void    setPrintTypeText(boolean print_type_text) { printTypeText = print_type_text;  }

    public final synchronized String getName() { return (name);  }


    public final synchronized void    setName(String newName) { name = newName;  }


    public final synchronized String getShortDescription() { return (shortDescription);  }


    public final synchronized void    setShortDescription(String newShortDescription) { shortDescription = newShortDescription;  }


    public final synchronized OutputStream getTraceOutputStream() { return (traceOutputStream);  }


    public final synchronized PrintWriter getTracePrintWriter() { return (printWriter);  }


    public final synchronized void    setTraceOutputStream(OutputStream newStream) {

        // The previous writer is neither flushed nor closed here; its stream stays open.
        traceOutputStream             = newStream;
        printWriter  =  new PrintWriter( traceOutputStream, true );

    }


    /**
     * Query to see if we are tracing, for efficiency you do this prior to any
     * traceRecord call.
     *
     *@return isTracing  True  : We are tracing - continue with a traceRecord(...) call
     *                   False : We are not tracing
     */
    public final synchronized boolean    isTracing(int component, int type ) {
       // The checks short-circuit. While the bean is off, component and type numbers are not
       // looked up, so even an invalid number returns false instead of throwing.
       if ( tracing )     {
        if (((UFTraceBitTracker)swTraceComponents.elementAt( component )).isTracing()) {
            if (((UFTraceBitTracker)swTraceTypes.elementAt( type )).isTracing()) {
                return  true;
            }
        }
       }
       return  false;
    }


    /**
     *  Prints the entire Trace Bean, including its components and types.
     *
     */
    public final synchronized void print()  {

        printWriter.println( "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++" );
        printWriter.println( "Trace Name: " + name
                     + ", isTracing: " + tracing
                     + ", is Registered: " + traceBeanRegistered()
                     + ", Short Desc: " + shortDescription );

        printWriter.println( "-------------------------------------------------------------------"  );
        printWriter.println( "   Trace Components                                         "  );
        // work on a snapshot of the component list
        UFTraceBitTracker[] swTraceComponentsArray = listTraceComponents();
        for ( int ii = 0; ii < swTraceComponentsArray.length ; ii++) {
            printWriter.println( "   " + swTraceComponentsArray[ii]  );
        }

        printWriter.println( "-------------------------------------------------------------------"  );
        printWriter.println( "   Trace Types                                              "  );
        // work on a snapshot of the type list
        UFTraceBitTracker[] swTraceTypesArray = listTraceTypes();
        for ( int ii = 0; ii < swTraceTypesArray.length ; ii++)   {
            printWriter.println( "   " + swTraceTypesArray[ii]  );
        }

        printWriter.println( "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++" );

        printWriter.flush();

        listRegisteredTraceBeans();
    }


    /**
     *  Writes one trace record if this bean, the component and the type are all tracing.
     *  PREFIX_ENTRY indents the following records of the same thread by two spaces,
     *  PREFIX_EXIT removes that indentation again.
     *
     *@param prefix         The prefix written before the message, for example PREFIX_ENTRY.
     *@param componentNum   The component number that is contained uniquely in the component table.
     *@param typeNum        The type number - often one of the standard types.
     *@param message        The message or parameter list to be printed.
     *@return               The time of the record in milliseconds, or 0 if nothing was written.
     *
     */
    public final synchronized long traceRecord( String  prefix,
                                                int     componentNum,
                                                int     typeNum,
                                                String  message ) {
    long msSinceEpoch = 0;

     // The labelled block lets a disabled record skip to the single return with msSinceEpoch still
     // 0.
     unTab: {
       // Both lookups happen before the tracing check. An invalid number therefore throws here
       // even when nothing would be written.
       UFTraceBitTracker swcomp = (UFTraceBitTracker)swTraceComponents.elementAt( componentNum
  ) ;
       UFTraceBitTracker swtype = (UFTraceBitTracker)swTraceTypes.elementAt( typeNum ) ;

       if ( ! (  tracing
                 && swcomp.isTracing()
                 && swtype.isTracing()      ) ) {
         break unTab;
       }

       String blanks = new String( "                                                           " );
       StringBuffer compactOutput = new StringBuffer();
       Date dateObject = new Date( );
       // The returned value is the same millisecond stamp that is printed, taken from the Date
       // that is also formatted.
       msSinceEpoch = dateObject.getTime();

       Thread thread = Thread.currentThread();

       // Indentation is kept per thread, keyed by the hash code of the Thread object. A thread's
       // first record starts with an empty indent.
       Integer threadKey = new Integer( thread.hashCode() );
       if (indentBuffers.containsKey( threadKey ))
    this.buffer = (String) indentBuffers.get( threadKey );
       else {
    this.buffer = new String();
    indentBuffers.put( threadKey, this.buffer );
       }

       // The parts appear in this fixed order: date, milliseconds, thread label, thread id,
       // component label, component name, type label, type name, prefix, indent, message. Each
       // part is written only if its print flag is set.
       if ( printTimeDateStamp )          {
         compactOutput.append( simpleDateFormat.format( dateObject) );
         compactOutput.append( " " );
       }
       if ( printMillisecondStamp )       { compactOutput.append( msSinceEpoch ); compactOutput.append( " " ); }
       if ( printThreadLabel )            { compactOutput.append( threadLabelText );compactOutput.append(  " " ); }
       if ( printThreadID )               {
         StringBuffer threadid = new StringBuffer();
         threadid.append( "[" );
         threadid.append( thread.getName() );
         threadid.append( blanks );
         // Cuts to "[" plus threadIdBufferLength characters. With width 25, the thread "main"
         // becomes "[main" plus 21 blanks, then "] ", a 28-character field. A longer name loses
         // everything past its 25th character.
         threadid.setLength( threadIdBufferLength + 1 );
         threadid.append( "] " );
         compactOutput.append( threadid );
       }
       if ( printComponentLabel )         { compactOutput.append( componentLabelText ); compactOutput.append( " " ); }
       if ( printComponentText )          {
         StringBuffer componentName = new StringBuffer( );
         componentName.append( "[" );
         componentName.append( swcomp.getName( ) );
         componentName.append( blanks );
         // Same layout as the thread id. With the default width 20, the component field is "["
         // plus 20 characters plus "] ", 23 characters in all.
         componentName.setLength( componentTextBufferLength + 1 );
         componentName.append( "] " );
         compactOutput.append( componentName );
       }
       if ( printTypeLabel )              { compactOutput.append( typeLabelText ); compactOutput.append( " " ); }
       if ( printTypeText )               {
         StringBuffer typeName = new StringBuffer( );
         typeName.append( "[" );
         typeName.append( swtype.getName( ) );
         typeName.append( blanks );
         typeName.setLength( typeTextBufferLength + 1 );
         typeName.append( "] " );
         compactOutput.append( typeName );
       }

       // An empty prefix is matched with equals, so any empty string drops both the prefix and its
       // separating blank. A null prefix throws NullPointerException here, but only when the
       // record is enabled.
       if (!prefix.equals(PREFIX_NULL)) {
    compactOutput.append( prefix ); compactOutput.append( " " );
       }

       // The exit prefix is matched by identity, so only the PREFIX_EXIT object itself un-indents.
       // The indent is removed before printing so that the exit line lines up with its entry line.
       // The indent is always a multiple of two blanks, so a non-empty indent has at least two
       // characters. An exit at depth zero leaves it empty.
       if (PREFIX_EXIT == prefix && !this.buffer.equals("")) {
    this.buffer = this.buffer.substring(2);
    indentBuffers.put( threadKey, this.buffer );
       }
       compactOutput.append( this.buffer );
       compactOutput.append( message );

       printWriter.println(  compactOutput  );
       printWriter.flush();

       // Indentation grows after printing, so the entry line stays at the outer level and the
       // following records move in. Example: ">>" at depth 0 prints unindented, an inner record
       // gets 2 blanks, and "<<" prints unindented again.
       if (PREFIX_ENTRY == prefix) {
    this.buffer = this.buffer + "  ";
    indentBuffers.put( threadKey, this.buffer );
       }

     }   // unTab point.

     // 0 means nothing was written, because the bean, the component or the type was off.
     return msSinceEpoch;
    }


    public final synchronized long traceRecord( String message ) {
        // COMP_NULL and TYPE_NULL start with tracing off. This form writes only after
        // makeComponentTracing(COMP_NULL, true) and makeTypeTracing(TYPE_NULL, true).
        return traceRecord( PREFIX_BLANK, COMP_NULL, TYPE_NULL, message );
    }


    public final synchronized long traceRecord( int componentNum, int typeNum, String message ) {
        return traceRecord( PREFIX_BLANK, componentNum, typeNum, message );
    }


    /*
     * Registers this bean under the given name.  Throws a UFTraceBeanException
     * if a bean is already registered under that name.
     */
    public final synchronized void  registerTraceBean(String traceBeanName)
       throws UFTraceBeanException
    {
        // First, check to see if it's already there. The registry is static and shared by all
        // beans, so the check and the put hold its lock together.

        synchronized ( registeredBeans ) {
            if ( registeredBeans.get( traceBeanName ) != null ) {
                // The exception message is the duplicate name itself.
                throw ( new UFTraceBeanException( traceBeanName ) );
            }

            // The key is the argument, not this bean's name field, so a bean can be registered
            // under a different name or under several.
            registeredBeans.put( traceBeanName, this);
        }
    }


    /*
     * Returns the bean registered under the given name, or null.
     */
    public static final synchronized UFTraceBean myRegisteredTraceBean(String mybeansname) {

        return (UFTraceBean) registeredBeans.get( mybeansname );

    }


    /**
     * Returns true if a bean is registered under this bean's name.
     */
    public final synchronized boolean   traceBeanRegistered()  {
        // Hashtable.get(null) throws NullPointerException, hence the null test first. The result
        // is true when any bean is registered under this name, not necessarily this one.
        if ( this.name != null && registeredBeans.get( this.name ) != null ) {
            return true;
        } else {
            return  false;
        }
    }


    /**
     * Removes the bean registered under the given name.
     */
    public final synchronized void   deRegisterTraceBean(String traceBeanName)  {
        // This removes whichever bean is registered under that name, even if it is not this bean.
        // An unknown name is ignored.
        registeredBeans.remove( traceBeanName );
    }


    /**
     * Prints the names of all registered beans to System.out.
     *
     */
    protected final void   printAllNames()  {

        System.out.println( "The list of UFTraceBean objects follows..." );
        Enumeration enumeration = registeredBeans.elements();
        UFTraceBean tempbean = null;

        while ( enumeration.hasMoreElements() )   {
            tempbean = (UFTraceBean) enumeration.nextElement();
            System.out.println( "UFTraceBean::printAllNames -> Name is: "
                                + tempbean.getName() );

        }
    }


    /**
     * A printout of the contents of the current state of the traceBean list.
     */
    protected final synchronized void   printRegisteredTraceBeans()  {

        printWriter.println( "==========" );
        printWriter.println( "Keys:" );
        Enumeration enumKeys = registeredBeans.keys();
        while ( enumKeys.hasMoreElements() )   {
            printWriter.println( enumKeys.nextElement() );
        }

        printWriter.println( "UFTraceBeans:" );
        Enumeration enumBeans = registeredBeans.elements();
        while ( enumBeans.hasMoreElements() )   {
            printWriter.println(  enumBeans.nextElement()  );  // we'll just invoke toString()
        }

        printWriter.println( "==========" );

        printWriter.flush();
    }


    public final static synchronized Hashtable    listRegisteredTraceBeans()  {
        // This returns the registry table itself, not a copy; changes made through it change the
        // registration.
        return registeredBeans;
    }


    /*
     * Prefixes for traceRecord.  PREFIX_ENTRY and PREFIX_EXIT are compared
     * by identity to adjust the indentation.
     */
    public static String PREFIX_INFORMATION = new String( "I "  );
    public static String PREFIX_WARNING = new String( "W "  );
    public static String PREFIX_ERROR = new String( "E "  );
    public static String PREFIX_DEBUG = new String( "++"  );
    public static String PREFIX_BLANK = new String( "  "  );
    public static String PREFIX_NULL = new String( ""  );
    /**
     * PREFIX_ENTRY and PREFIX_EXIT are built with new String, so they are distinct objects from
     * the literals ">>" and "<<". Passing a literal writes the same text but leaves the
     * indentation unchanged. PREFIX_ENTRY_EXIT never changes the indentation.
     */
    public static String PREFIX_ENTRY = new String( ">>"  );
    public static String PREFIX_EXIT = new String( "<<"  );
    public static String PREFIX_ENTRY_EXIT = new String( "><"  );
    public static String PREFIX_ELAPSED_TIME = new String( "--"  );

    // Types for this object
    public static int COMP_NULL;
    public static int TYPE_NULL;
    public static int  TYPE_INFORMATION;
    public static int  TYPE_WARNING;
    public static int  TYPE_ERROR;
    public static int  TYPE_DEBUG;
    public static int  TYPE_METHOD_ENTRY;
    public static int  TYPE_METHOD_EXIT;
    public static int  TYPE_CONSTRUCTOR;
    public static int  TYPE_DESTRUCTOR;
    public static int  TYPE_ELAPSED_TIME;

    /* Registered beans, keyed by name */
    private static Hashtable registeredBeans = new Hashtable();

    /* Indentation per thread, keyed by the thread's hash code */
    private Hashtable indentBuffers = new Hashtable();

    /* Indentation of the thread currently writing a record */
    private String buffer = "";

    /* TraceBean Name
     */
    private String name;                 // used to reference this UFTraceBean

    /* Is this Trace Bean really writing to the destination?
     */
    private boolean tracing;


    private SimpleDateFormat simpleDateFormat;

    /**
     * All parts are on by default, so a record carries every field until the matching setPrint...
     * method turns it off.
     */
    private   boolean     printTimeDateStamp    = true;
    private   boolean     printMillisecondStamp = true;
    private   boolean     printComponentLabel   = true;
    private   boolean     printComponentText    = true;
    private   boolean     printTypeLabel        = true;
    private   boolean     printTypeText         = true;
    private   boolean     printThreadLabel      = true;
    private   boolean     printThreadID         = true;

    private String shortDescription;

    // message label added to message
    private String         threadLabelText;
    private String         componentLabelText;
    private String         typeLabelText;

    //  You can set an outputStream of your choice -- the default is System.out
    private OutputStream traceOutputStream;

    // writes to traceOutputStream
    private PrintWriter printWriter;

    private Vector swTraceComponents;
    private Vector swTraceTypes;

    private ResourceBundle traceResources;


    private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Systems, an Example Corp Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";


}

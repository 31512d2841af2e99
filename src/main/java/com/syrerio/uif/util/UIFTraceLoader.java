package com.syrerio.uif.util;

/**
 * Holds the one UFTraceBean that the library's controls trace through, with the component and
 * type numbers they use. The bean is created and registered when this class loads, so the numbers
 * are valid before the first loadTraceBean call. Like any UFTraceBean it writes nothing until a
 * caller switches the bean, COMP_UIF and the wanted types on.
 */
public class UIFTraceLoader {

    private static final String TRACE_BEAN_NAME = "UIFTraceBean";

    /**
     * This must stay above COMP_UIF and TYPE_EVENT_RECEIVED. Static fields initialise in text
     * order, and those two call this bean, so moving it lower makes them throw
     * NullPointerException.
     */
    private static UFTraceBean traceBean = new UFTraceBean( TRACE_BEAN_NAME, false, "UIF controls trace" );

    public static final int COMP_UIF = traceBean.createTraceComponent( "UIF", false, "UIF controls" );
    public static final int TYPE_EVENT_RECEIVED = traceBean.createTraceType( "EventReceived", false, "Event received" );

    // The predefined types are numbered alike in every bean; the constructor above has set them.
    public static final int TYPE_METHOD_ENTRY = UFTraceBean.TYPE_METHOD_ENTRY;
    public static final int TYPE_METHOD_EXIT = UFTraceBean.TYPE_METHOD_EXIT;
    public static final int TYPE_CONSTRUCTOR = UFTraceBean.TYPE_CONSTRUCTOR;
    public static final int TYPE_DESTRUCTOR = UFTraceBean.TYPE_DESTRUCTOR;
    public static final int TYPE_ELAPSED_TIME = UFTraceBean.TYPE_ELAPSED_TIME;

    static {
        try {
            // This runs after all the static fields above are set, so registration sees the bean
            // with its component and type already created.
            traceBean.registerTraceBean( TRACE_BEAN_NAME );
        } catch ( UFTraceBeanException e ) {
            // The name was taken before this class loaded: the bean still works unregistered.
            UFExceptionHandler.GeneralExceptionHandler( e, false, "UIFTraceLoader: trace bean name in use: " + e.getMessage() );
        }
    }

    /**
     * Returns the library's shared trace bean.
     */
    public static UFTraceBean loadTraceBean() {
        return traceBean;
    }
}

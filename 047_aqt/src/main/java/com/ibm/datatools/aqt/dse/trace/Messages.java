/*
 * Holds localized strings for the trace views, loaded from a resource bundle;
 * NLS.initializeMessages in the static block fills each public static String field from the bundle
 * key with the same name when the class loads.
 */
package com.ibm.datatools.aqt.dse.trace;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.dse.trace.messages"; //$NON-NLS-1$

    /**
     * The private constructor keeps the class from being instantiated, so it is used only through
     * its static fields.
     */
    private Messages() {
    }

    public static String _No_Jobs_Returned_;
    public static String Call_of_stored_procedure_DSNAQT_ACCEL_GET_JOBS;
    public static String CDC_Capture_Agent_Job;
    public static String Job_ID;
    public static String Job_Name;
    public static String Job_Type;
    public static String No_Jobs_Returned;

    public static String Owner_ID;
    public static String Phase_Name;
    public static String Queue;
    public static String Refresh;

    public static String Refresh_Job_List;
    public static String Select_the_CDC_Capture_Agent_Job;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}

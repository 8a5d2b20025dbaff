/*
 * Holds the localized strings of the stop-replication dialog. The static block's
 * NLS.initializeMessages call fills each public static String from the bundle key with the same
 * name.
 */
package com.ibm.datatools.aqt.dse.dialogs;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME= "com.ibm.datatools.aqt.dse.dialogs.messages"; //$NON-NLS-1$
    public static String Controlled;
    public static String Controlled_explaination;
    public static String Choose_a_way_to_stop_the_replication;
    public static String Force;
    public static String Force_explaination;
    public static String Immediate;
    public static String Immediate_explaination;
    public static String Stop_Replication;
    
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
    
    /**
     * Private so the class serves only as a holder of static strings.
     */
    private Messages()
    {
    }
}

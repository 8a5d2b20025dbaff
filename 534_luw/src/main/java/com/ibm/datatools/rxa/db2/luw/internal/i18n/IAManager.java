package com.ibm.datatools.rxa.db2.luw.internal.i18n;

import org.eclipse.osgi.util.NLS;

public class IAManager extends NLS {
    /**
     * Bundle name for IA messages.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.rxa.db2.luw.internal.i18n.messages";

    static {
        NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
    }

    public static String copyright() {
        final String COPYRIGHT
          = "Licensed Materials - Property of Example Vendor 5724-X85"
            + " \ufffd Copyright Example Vendor 2005, 2010. All Rights Reserved."
            + " US Government Users Restricted Rights - Use, duplication or disclosure"
            + " restricted by GSA ADP Schedule Contract with Example Vendor.";
        return COPYRIGHT;
    }

    /**
     * These fields stay non-final so that NLS can assign them, and renaming a field requires
     * renaming its bundle key too.
     */
    public static String RXARemoteExecutor_InvalidInstanceMsg;
    public static String RXARemoteExecutor_UnsupportedInstanceMsg;
    public static String RXARemoteExecutor_CommRuntimeErrorMsg;
    public static String RXARemoteExecutor_CommErrorMsg;
    public static String RXARemoteExecutor_NoInitErrorMsg;
    public static String RXARemoteExecutor_RuntimeErrorMsg_1;
    public static String RXARemoteExecutor_RuntimeErrorMsg_2;
}

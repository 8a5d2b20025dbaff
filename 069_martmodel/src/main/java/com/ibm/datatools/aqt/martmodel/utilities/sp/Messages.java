/*
 * Holds the localized message strings of this package. When the class loads, the static block
 * fills each public static field from the bundle entry whose key matches that field's name.
 */
package com.ibm.datatools.aqt.martmodel.utilities.sp;

import org.eclipse.osgi.util.NLS;

/**
 * NLS messages for this package.
 * 
 */
public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.martmodel.utilities.sp.messages"; //$NON-NLS-1$
    public static String        AbstractStoredProcUtilities_InvalidDirectory;
    public static String        AbstractStoredProcUtilities_MultiMessage;
    public static String        AbstractStoredProcUtilities_NoOutput;
    public static String        AbstractStoredProcUtilities_TruncatedMessage;
    public static String        AbstractStoredProcUtilities_WroteTrace;
    public static String        VirtualAcceleratorsManagerInformix_Informix;
    public static String        VirtualAcceleratorsManagerInformix_VirualAccelerator;
    static {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * No instances are made; the fields are read statically.
     */
    private Messages() {
    }
}

/*
 * Holds the migration wizard's localized strings as public static fields. NLS fills these from the
 * named resource bundle when the class is first initialized, matching each field name to a key in
 * that bundle.
 */
package com.ibm.datatools.project.dc;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

    private static final String BUNDLE_NAME = "com.ibm.datatools.project.dc.nl1.DCMigrateResources"; //$NON-NLS-1$

    public static String migrateWizardTitleBar;
    public static String dcProjectPageTitle;
    public static String dcProjectPageDescription;
    public static String dcProjectFile;
    public static String dcProjectFileDescription;
    public static String dcProjectLabel;
    public static String dcConnectionLabel;
    public static String dcProjectNoConnections;
    public static String dcProjectFolder;
    
    static Class messagesClass;

    static {
        Class aclass;
        // The class object is looked up by name only when none is cached. A lookup failure becomes
        // a NoClassDefFoundError, which aborts class initialization.
        if (messagesClass == null) {
            try {
                aclass = Class.forName("com.ibm.datatools.project.dc.Messages");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            messagesClass = aclass;
        } else {
            aclass = messagesClass;
        }
        
        // Assigns every public static String field above from the bundle before any of them is
        // read.
        NLS.initializeMessages(BUNDLE_NAME, aclass);
    }

    private Messages() {}
    
}

/*
 * Loads localized UI strings into public static fields with the Eclipse NLS mechanism, which the
 * connection information section reads for its row titles and section heading. The static
 * initializer runs once when the class is first used and fills each field from the bundle entry
 * whose key matches the field name.
 */
package com.ibm.datatools.adm.common.ui.i18n;

import com.ibm.datatools.adm.common.ui.Copyright;

import org.eclipse.osgi.util.NLS;

public class IAManager extends NLS {
	
    /**
     * Base name of the message bundle; NLS locates the properties files for the current locale
     * from this dotted name.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.adm.common.ui.i18n.messages";
    

    /**
     * Connection
     */
    public static String CONNECTION_TITLE;
    /**
     * Each field name is also the bundle key, so renaming a field without renaming its key leaves
     * that field unfilled.
     */
    public static String HOSTNAME_TITLE;
    public static String CONNECTIONNAME_TITLE;
    public static String INSTANCE_TITLE;
    public static String DATABASENAME_TITLE;
    public static String PORTNUMBER_TITLE;
    public static String DATABASEVENDOR_TITLE;
    public static String USERID_TITLE;
    public static String DATABASEVERSION_TITLE;
    public static String UNKNOWN;
    
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
    }
    
    /**
     * Return the copyright notice for this file.
     * 
     * @return String containing the copyright notice.
     */
    public static String copyright() {
      // Returns the shared notice rather than a per-class copy.
      return Copyright.IBM_COPYRIGHT;
    }
}

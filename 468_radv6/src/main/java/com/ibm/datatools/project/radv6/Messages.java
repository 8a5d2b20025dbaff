package com.ibm.datatools.project.radv6;

import org.eclipse.osgi.util.NLS;

/**
 * Contains all of the string messages used in the RADv6Migrate wizard
 * 
 */
public final class Messages extends NLS {

	/**
	 * Base name of the properties bundle; each public static String below is filled from the key
	 * of the same name.
	 */
	private static final String BUNDLE_NAME = 
	    "com.ibm.datatools.project.radv6.nl1.RADv6MigrateResources"; //$NON-NLS-1$

	/** The migration wizard title */
    public static String migrateWizardTitleBar;
    
    public static String radv6ProjectPageTitle;
    public static String radv6ProjectPageDescription;
    public static String radv6ProjectFile;
    public static String radv6ProjectFileDescription;
    public static String radv6ProjectLabel;
    public static String radv6ConnectionLabel;
    public static String radv6ProjectNoConnections;
    public static String radv6ProjectTypeLabel;
    public static String radv6DesignProjectType;
    public static String radv6DevelopmentProjectType;
    
	
    
	/**
	 * Only static fields are used, so no instance is ever needed.
	 */
	private Messages() {
    // Do not instantiate
  }

  static {
    // Runs once at class load, so every message field is set before first use; a field with no
    // matching key is left with a placeholder, not null.
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

}

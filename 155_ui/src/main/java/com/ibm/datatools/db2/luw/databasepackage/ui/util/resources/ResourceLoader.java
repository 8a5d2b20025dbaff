/*
 * Holds the translated UI strings for this plug-in. Each public static String field gets its value
 * from the bundle key with the same name when NLS.initializeMessages runs in the static
 * initializer. Renaming a field therefore needs the same rename in the properties file. Other
 * classes read the fields directly instead of looking up keys.
 */
package com.ibm.datatools.db2.luw.databasepackage.ui.util.resources;

import com.ibm.datatools.db2.luw.databasepackage.ui.Activator;

import org.eclipse.osgi.util.NLS;

public final class ResourceLoader extends NLS {
  
  private static final Activator plugin = Activator.getDefault();
  private static final String BUNDLE_NAME = "com.ibm.datatools.db2.luw.databasepackage.ui.util.l10n.db2LUWDatabasePackageUI";//$NON-NLS-1$
  
  /**
   * The single private instance that getResourceLoader() hands out. The strings themselves live in
   * the static fields, not on this object.
   */
  private static final ResourceLoader instance = new ResourceLoader();
  
  static {
      // initialize resource bundle
      NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
  }  
 
  public static String LUWFindInvalidDatabasePackagesWizard_Begin_Rebind;
  public static String LUWFindInvalidDatabasePackagesWizard_Finish_Rebind;
  
  public static String LUWRebindUtilities_Rebind_Completed_Successfully;
  public static String LUWRebindUtilities_Rebind_Completed_With_Errors;
  public static String LUWRebindUtilities_Rebind_Failed;
  public static String LUWRebindUtilities_Rebind_Started;
  public static String LUWRebindUtilities_Rebind_Successful;
  /**
   * Used as a MessageFormat pattern; LUWRebindUtilities puts the "SCHEMA.NAME" package id in as
   * argument {0}.
   */
  public static String LUWRebindUtilities_Rebind_Package_Started;

  public static String LUWDatabasePackageWizardProvider_Bind_Options;
  public static String LUWDatabasePackageWizardProvider_Selecte_Packages;
  public static String LUWSelectPackagesAndOptionsWizardPage_Header_Package_Name;
  public static String LUWSelectPackagesAndOptionsWizardPage_Header_Schema_Name;
  public static String LUWSelectPackagesAndOptionsWizardPage_Header_Version;
  
  public static ResourceLoader getResourceLoader() {
    return instance;
  }

  private ResourceLoader() {};
}

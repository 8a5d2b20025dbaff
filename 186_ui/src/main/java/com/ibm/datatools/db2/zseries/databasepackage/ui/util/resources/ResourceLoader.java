/*
 * The static initializer hands this class to NLS.initializeMessages, so the public String fields
 * are set the first time the class is used. Callers then read them as plain static strings.
 */
package com.ibm.datatools.db2.zseries.databasepackage.ui.util.resources;

import org.eclipse.osgi.util.NLS;

/**
 * The messages of the z/OS database package wizards; each field is filled from the bundle's key of
 * its name.
 */
public final class ResourceLoader extends NLS {

	/**
	 * Base name of the properties bundle, in dotted form and without an extension; NLS looks up
	 * locale variants from it.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.db2.zseries.databasepackage.ui.util.l10n.db2ZSeriesDatabasePackageUI"; //$NON-NLS-1$

	/**
	 * Task name that runRebind gives the progress monitor when a rebind begins.
	 */
	public static String ZSeriesFindInvalidDatabasePackagesWizard_Begin_Rebind;

	public static String ZSeriesRebindUtilities_Rebind_Completed_Successfully;
	public static String ZSeriesRebindUtilities_Rebind_Completed_With_Errors;
	public static String ZSeriesRebindUtilities_Rebind_Failed;
	public static String ZSeriesRebindUtilities_Rebind_Started;
	public static String ZSeriesRebindUtilities_Rebind_Successful;
	/**
	 * A MessageFormat pattern whose first argument runRebind fills with the package as
	 * collection.name.
	 */
	public static String ZSeriesRebindUtilities_Rebind_Package_Started;

	public static String ZSeriesDatabasePackageWizardProvider_Bind_Options;
	public static String ZSeriesDatabasePackageWizardProvider_Select_Packages;
	public static String ZSeriesSelectSelectPackagesAndOptionsWizardPage_Header_Package_Name;
	public static String ZSeriesSelectSelectPackagesAndOptionsWizardPage_Header_Schema_Name;
	public static String ZSeriesSelectPackagesAndOptionsWizardPage_Header_Collection;
	public static String ZSeriesSelectPackagesAndOptionsWizardPage_Header_Version;
	public static String ZSeriesSelectPackagesAndOptionsWizardPage_Header_Valid;
	public static String ZSeriesSelectPackagesAndOptionsWizardPage_Header_Operative;

	static {
		// Kept in the static block so the fields are filled before any of them is read.
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}

	/**
	 * Private, since the class only holds static fields.
	 */
	private ResourceLoader() {
	}
}

/*
 * Holds the localized strings of the PL/SQL package deploy UI as public static fields. The static
 * initializer fills each field through NLS.initializeMessages from the bundle named by
 * BUNDLE_NAME, matching each field to the key with the same name.
 */
package com.ibm.datatools.routines.deploy.ui.plsqlpackage;

import org.eclipse.osgi.util.NLS;

/**
 * PL/SQL package deploy UI messages.
 */
public final class DeployPackageUIPluginMessages extends NLS {

	/**
	 * Must name the properties bundle by its fully qualified base name; any field with no matching
	 * key is set by NLS to a missing-message text.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.routines.deploy.ui.plsqlpackage.DeployPackageUIPluginMessages";

	public static String DEPLOY_ROUTINEOPT_PAGE_PLSQLPACKAGE;

	public static String DeployPLSQLPackageWizard_description;
	public static String DeployPLSQLPackageWizard_selectionHeader;
	public static String DeployPLSQLPackageWizard_title;
	public static String DeployWizardRoutineOptionsPageforPLSQLPackage_description;
	public static String DEPLOY_SUMMARY_PLSQL_PACKAGES;
	public static String DeployWizardRoutineOptionsPageforPLSQLPackage_title;
	
	
	public static String DEPLOY_EDITOR_MSGDIALOG_PKGS_DIRTY_MSG;
	/**
	 * constructor for NLS
	 */
	private DeployPackageUIPluginMessages() {
		// do not instantiate
	}

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, DeployPackageUIPluginMessages.class);
	}

}

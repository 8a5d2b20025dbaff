/*
 * Loads the localized user-interface strings for the batch-deploy provider into public static
 * fields through Eclipse NLS. The static initializer binds the fields once, when the class is
 * first used, by reading the properties bundle named below. Callers then read the fields directly.
 * For example, the action provider takes its context-menu label from one of them.
 */
package com.ibm.datatools.deployment.provider.batch;

import org.eclipse.osgi.util.NLS;

public class BatchDeployProviderReourceLoader extends NLS {

	/**
	 * Base name of the properties bundle, from which NLS resolves the locale-specific variants.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.deployment.provider.batch.BatchDeployProviderMessages"; //$NON-NLS-1$
	/**
	 * NLS fills each public static String with the bundle value whose key matches the field name
	 * exactly, so a field and its key must be renamed together.
	 */
	public static String BatchDeployActionProvider_EXPORT_FOR_SILENT_DEPLOY;
	public static String BatchDeployGroupExportWizard_ERROR_EXPORTING_GROUP_FOR_BATCH_DEPLOY;
	public static String BatchDeployGroupExportWizard_INVALID_ARTIFACT_REFERENCES_TITLE;
	public static String BatchDeployGroupExportWizard_INVALID_ARTIFACT_REFERENCES_DESCRIPTION;
	public static String BatchDeployGroupExportWizard_PAGE_DESCRIPTION;
	public static String BatchDeployExportWizard_ERROR_COPYING_FILE;
	public static String BatchDeployExportWizard_ERROR_COPYING_ANT_FILES;
	public static String BatchDeployExportWizard_ERROR_EXPORTING_CONFIG_FILE;
	public static String BatchDeployExportWizard_ERROR_EXPORTING_CONNECTION_PROFILES;
	public static String BatchDeployExportWizard_ERROR_EXPORTING_PLUGINS;
	public static String BatchDeployExportWizard_INVALID_ARTIFACT_REFERENCES_TITLE;
	public static String BatchDeployExportWizard_INVALID_ARTIFACT_REFERENCES_MESSAGE;
	public static String BatchDeployExportWizard_INVALID_ARTIFACT_REFERENCES_DESCRIPTION;
	public static String BatchDeployExportWizard_PAGE_DESCRIPTION;
	public static String BatchDeployExportWizard_PAGE_TITLE;
	public static String BatchDeployExportWizard_TITLE;
	public static String DeploymentGroupBatchDeployExportWizardPage_SQL_FOR_BATCH_DEPLOY_GROUP_TITLE;
	public static String DeploymentGroupBatchDeployExportWizardPage_GROUP_SQL_FOR_BATCH_DEPLOY;
	public static String DeploymentGroupBatchDeployExportWizardPage_GENERATE_INDIVIDUAL_SQL_FILE_FOR_BATCH_DEPLOY;
	public static String ExportForBatchDeployAction_UNSUPPORTED_GROUPS_TITLE;
	public static String ExportForBatchDeployAction_UNSUPPORTED_GROUPS_DESCRIPTION;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, BatchDeployProviderReourceLoader.class);
	}

	/**
	 * The class only carries static message fields and is never instantiated.
	 */
	private BatchDeployProviderReourceLoader() {
	}
}

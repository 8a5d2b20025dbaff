package com.ibm.datatools.routines.deploy.ui.plsqlpackage.wizard;

import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployWizardRoutineOptionsPage;
import com.ibm.datatools.routines.deploy.ui.plsqlpackage.DeployPackageUIPluginMessages;

import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * The options page of the PL/SQL package deploy wizard: the packages to deploy under their own PL/SQL Packages
 * folder of the page's tree, checked to deploy.
 */
public class DeployWizardRoutineOptionsPageforPLSQLPackage extends DeployWizardRoutineOptionsPage {

	public DeployWizardRoutineOptionsPageforPLSQLPackage(String pageName, List selectedRoutines, ConnectionInfo conInfo,
			String contextId) {
		super(pageName, selectedRoutines, conInfo, contextId);
		setTitle(DeployPackageUIPluginMessages.DeployWizardRoutineOptionsPageforPLSQLPackage_title);
		setDescription(DeployPackageUIPluginMessages.DeployWizardRoutineOptionsPageforPLSQLPackage_description);
	}

	/** Packages are the page's other routines: their folder is the PL/SQL Packages folder. */
	@Override
	protected String getOtherDeployFolderTitle() {
		return DeployPackageUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_PLSQLPACKAGE;
	}
}

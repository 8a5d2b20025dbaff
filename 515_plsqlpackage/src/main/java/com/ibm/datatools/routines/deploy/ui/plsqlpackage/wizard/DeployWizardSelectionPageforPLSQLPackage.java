package com.ibm.datatools.routines.deploy.ui.plsqlpackage.wizard;

import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployWizardSelectionPage;

import java.util.ArrayList;

/**
 * The selection page of the PL/SQL package deploy wizard: the packages of the folder deployed from, to check those to
 * deploy.
 */
public class DeployWizardSelectionPageforPLSQLPackage extends DeployWizardSelectionPage {

	public DeployWizardSelectionPageforPLSQLPackage(String pageName, ArrayList deployList, String title, String description,
			String selectionHeader, String contextId) {
		super(pageName, deployList, title, description, selectionHeader, contextId);
	}
}

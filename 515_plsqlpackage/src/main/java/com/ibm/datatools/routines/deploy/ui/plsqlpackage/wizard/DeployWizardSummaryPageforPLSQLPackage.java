/*
 * Summary page for PL/SQL package deployment; its only change to the inherited summary page is to
 * supply the plural package noun from DEPLOY_SUMMARY_PLSQL_PACKAGES for string substitution.
 */
package com.ibm.datatools.routines.deploy.ui.plsqlpackage.wizard;

import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployWizardSummaryPage;
import com.ibm.datatools.routines.deploy.ui.plsqlpackage.DeployPackageUIPluginMessages;

public class DeployWizardSummaryPageforPLSQLPackage extends DeployWizardSummaryPage {

	/**
	 * Constructor 
	 * @param name {@link String} - The page name
	 */
	public DeployWizardSummaryPageforPLSQLPackage(String name) {
		super(name);
	}

	protected String getPluralObjectNameForStringSubstitution() {
		return DeployPackageUIPluginMessages.DEPLOY_SUMMARY_PLSQL_PACKAGES; 
	}
}

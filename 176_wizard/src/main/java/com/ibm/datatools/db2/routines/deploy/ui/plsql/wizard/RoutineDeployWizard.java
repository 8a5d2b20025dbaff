/*
 * Assembles the page sequence of the PL/SQL routine deploy wizard from state inherited from
 * DeployWizard. The order is: the selection page (only when deploying from a folder), the general
 * options page, then the routine options, DDL and project pages (skipped for UDFs), and last the
 * summary page. Pages are built first and added afterwards.
 */
package com.ibm.datatools.db2.routines.deploy.ui.plsql.wizard;

import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployWizard;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployWizardDDLPage;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployWizardProjectPage;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployWizardRoutineOptionsPage;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployWizardSelectionPage;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployWizardSummaryPage;

public class RoutineDeployWizard extends DeployWizard{

	@Override
	public void addPages() {
		// Start with selection pages, except if user is deploying from Routine
		selectionPage = new DeployWizardSelectionPage("DeploySelectionPage", //$NON-NLS-1$
				allCopiedSelectedRoutines, 
				DeployUIPluginMessages.DEPLOY_SELECT_PAGE_TITLE, 
				DeployUIPluginMessages.DEPLOY_SELECT_PAGE_DESC, 
				DeployUIPluginMessages.DEPLOY_SELECT_PAGE_HEADER);

		// The same isUDF check guards the addPage calls below, so the two must change together.
		if (!isUDF) {
			routineOptionsPage = new DeployWizardRoutineOptionsPage(
					"DeployRoutineOptionsPage", copiedSelectedRoutines, conInfo); //$NON-NLS-1$
		}

		// General options page
		boolean showErrorHandling = false;
		// Error handling options appear for folder deploys or multi-routine deploys; one routine
		// chosen outside a folder gives false.
		if (fromFolder || originalRoutines.size() > 1)
			showErrorHandling = true;
		
		optionsPage = new DeployWizardOptionsPageforPlsql(
				"DeployOptionsPage", 
				originalProjectName, 
				copiedSelectedRoutines, 
				conInfo,
				originalProduct,
				originalVersion,
				showErrorHandling,
				fromProjectExplorer,
				DeployUIPluginMessages.DEPLOY_ROUTINE_OBJECT_NAME_SINGULAR); 

		if (!isUDF) {	
			// Deploy to database and/or file pages
			ddlPage = new DeployWizardDDLPage("DeployDDLPage", 
					copiedSelectedRoutines, conInfo);
			projectPage = new DeployWizardProjectPage("DeployProjectPage", 
					conInfo);
		}

		summaryPage = new DeployWizardSummaryPage("DeploySummaryPage"); //$NON-NLS-1$

		// Add the pages
		if (fromFolder) {
			// The selection page is built on every call but added only for folder deploys.
			addPage(selectionPage);
		}
		
		// Without a folder deploy, this options page is the wizard's first page.
		addPage(optionsPage);

		if (!isUDF) {
			addPage(routineOptionsPage);
			addPage(ddlPage);
			addPage(projectPage);
		}

		addPage(summaryPage);
	}
}

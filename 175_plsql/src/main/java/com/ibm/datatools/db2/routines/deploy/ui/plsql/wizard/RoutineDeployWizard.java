/*
 * Builds the deploy wizard's pages for PL/SQL routines from state inherited from DeployWizard.
 * Pages are added in the order selection, general options, routine options, and the first and last
 * are added only under conditions.
 */
package com.ibm.datatools.db2.routines.deploy.ui.plsql.wizard;

import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployWizard;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployWizardRoutineOptionsPage;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployWizardSelectionPage;

/**
 * A routine specific wizard to customize pages. 
 */
public class RoutineDeployWizard 
		extends DeployWizard 
{
	
	/*
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	public void addPages() {
		selectionPage = new DeployWizardSelectionPage("DeploySelectionPage", allCopiedSelectedRoutines, DeployUIPluginMessages.DEPLOY_SELECT_PAGE_TITLE, DeployUIPluginMessages.DEPLOY_SELECT_PAGE_DESC, DeployUIPluginMessages.DEPLOY_SELECT_PAGE_HEADER);
		// This test must match the one before the later addPage call, so the routine options page
		// is never added without being created.
		if (!isUDF || showUDFOptionPage) 
			routineOptionsPage = new DeployWizardRoutineOptionsPage("DeployRoutineOptionsPage", copiedSelectedRoutines, conInfo);
		boolean showErrorHandling = false;
		// For example, two routines or a folder deploy turn error handling on, while a single
		// routine outside a folder leaves it off.
		if (fromFolder || originalRoutines.size() > 1) { // show error handling only for folder or multiple routines.
			showErrorHandling = true;
		}		
		optionsPage = new DeployWizardOptionsPageforPlsql("DeployOptionsPage", originalProjectName, copiedSelectedRoutines, conInfo, originalProduct, originalVersion, showErrorHandling, fromProjectExplorer, DeployUIPluginMessages.DEPLOY_ROUTINE_OBJECT_NAME_SINGULAR);
		// The selection page is always built but added only for folder deploys.
		if (fromFolder)   // deploying from a folder
			addPage(selectionPage);
		addPage(optionsPage);
		if (!isUDF || showUDFOptionPage) 
			addPage(routineOptionsPage);
	}
}

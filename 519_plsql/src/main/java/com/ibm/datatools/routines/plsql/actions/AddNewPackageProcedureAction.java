/*
 * Context-menu action that opens the wizard for adding a procedure to a PL/SQL package. When run,
 * it takes the first element of the current structured selection as the package and shows the
 * wizard in a modal dialog on the active workbench window's shell.
 */
package com.ibm.datatools.routines.plsql.actions;

import com.ibm.datatools.newlauncher.wizards.NewLauncherWizard;
import com.ibm.datatools.routines.plsql.wizards.NewPLSQLPackageProcedureLauncherWizard;
import com.ibm.db.models.oracle.OraclePackage;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;

public class AddNewPackageProcedureAction extends SelectionListenerAction {
	
	/**
	 * Refreshed at the start of run() so it holds the selection current when the action runs.
	 */
	private IStructuredSelection selection= getStructuredSelection();
	
	protected AddNewPackageProcedureAction(String text) {
		super(text);
	}
	
	public void run() {
		selection = getStructuredSelection();
		// run requires that the first selected element be an OraclePackage; a selection whose
		// first element is any other type fails this cast.
		NewLauncherWizard  wizard = new NewPLSQLPackageProcedureLauncherWizard((OraclePackage)selection.getFirstElement());
		
		if (wizard != null) {
				wizard.setNeedsProgressMonitor(true);
				WizardDialog wizardDialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getWorkbenchWindow().getShell(), wizard);
				wizardDialog.setMinimumPageSize(600,380);
				// create() builds the dialog and its pages before open() shows it.
				wizardDialog.create();
				wizardDialog.open();
		}
	}

	
}

/*
 * Opens the new data design project wizard in a dialog when the window action runs, and passes it
 * the workbench and the latest structured selection. init must run before run, because init stores
 * the workbench that run reads. selectionChanged keeps the selection current.
 */
package com.ibm.datatools.db2.cac.ui.actions;

import com.ibm.datatools.project.internal.ui.wizard.NewDataDesignProjectWizard;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class OpenDatabaseDesignWizardAction2 implements IWorkbenchWindowActionDelegate  {
	private IStructuredSelection ssel;
	private IWorkbench workbench;

	public OpenDatabaseDesignWizardAction2() {
		super();
	}

	public void run(IAction action) {
		NewDataDesignProjectWizard databaseCreationProjectWizard = new NewDataDesignProjectWizard();
		// The selection is null if none has arrived yet or if the last one was not structured.
		databaseCreationProjectWizard.init(workbench, ssel);
		
		Shell shell = workbench.getActiveWorkbenchWindow().getShell();
		WizardDialog wizardDialog = new WizardDialog(shell, databaseCreationProjectWizard);
		wizardDialog.open();
	}

	public void selectionChanged(IAction action, ISelection selection) {
		// The selection is cleared first so that a non-structured selection replaces an earlier
		// one instead of leaving it stale.
		ssel = null;
		if (selection instanceof IStructuredSelection)
			ssel = (IStructuredSelection) selection;
	}

	public void dispose() {
	}

	public void init(IWorkbenchWindow window) {
		workbench = window.getWorkbench();
	}

}

package com.ibm.datatools.routines.plsql.plsqlpackage.actions;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.wizards.IWizardDescriptor;

import com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLPackagePluginActivator;

/**
 * Opens the New PL/SQL Package wizard (contributed to File > New by the routine plug-in) on the
 * selection of the active window, so that a package folder or project selected starts the wizard
 * in its project.
 */
public class NewPLSQLPackageAction extends Action {

	public static final String WIZARD_ID = "com.ibm.datatools.routine.wizard.NewPLSQLPackageWizard"; //$NON-NLS-1$

	public NewPLSQLPackageAction(String text) {
		super(text);
	}

	public void run() {
		IWorkbench workbench = PlatformUI.getWorkbench();
		IWizardDescriptor descriptor = workbench.getNewWizardRegistry().findWizard(WIZARD_ID);
		if (descriptor == null) {
			return;
		}
		IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
		ISelection selection = window.getSelectionService().getSelection();
		try {
			INewWizard wizard = (INewWizard) descriptor.createWizard();
			wizard.init(workbench, selection instanceof IStructuredSelection ? (IStructuredSelection) selection
					: StructuredSelection.EMPTY);
			WizardDialog dialog = new WizardDialog(window.getShell(), wizard);
			dialog.open();
		} catch (CoreException e) {
			PLSQLPackagePluginActivator.getDefault().getLog().log(e.getStatus());
		}
	}
}

/*
 * On run, opens a new-routine wizard when the selected element is a Sybase procedures or functions
 * folder. The wizard receives the connection profile resolved from the selection and the name of
 * the project that contains the folder. Both folder kinds currently open the stored procedure
 * wizard.
 */
package com.ibm.datatools.project.dev.sybaseants.internal.explorer.popup;

import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.sybaseants.folders.SybaseFunctionsFolder;
import com.ibm.datatools.project.dev.sybaseants.folders.SybaseProceduresFolder;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routine.wizard.AbstractNewRoutineWizard;
import com.ibm.datatools.routine.wizard.NewStoredProcedureWizard;
import com.ibm.datatools.routine.wizard.NewUserDefinedFunctionWizard;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.ui.actions.Actions;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IActionDelegate;

public class NewRoutineAction extends Actions implements IActionDelegate {

	public NewRoutineAction() {
		// Passes "New" as the action label to the Actions superclass.
		super("New"); //$NON-NLS-1$
	}

	@Override
	public void run(IAction action) {
		System.out.println("New Action clicked"); //$NON-NLS-1$
		IStructuredSelection selection = getSelection();
		if (selection instanceof IStructuredSelection) {
			// Stays -1 when the first element is neither folder, and in that case no wizard opens.
			int folderType = -1;
			Object first = ((IStructuredSelection) selection).getFirstElement();
			// 4 = procedures folder, 6 = functions folder
			if (first instanceof SybaseProceduresFolder)
				folderType = 4;
			else if (first instanceof SybaseFunctionsFolder)
				folderType = 6;
			
		
			
			if (folderType > -1) {

				// The resolved connection info may be null; when it is, no connection profile is
				// set on the wizard.
				ConnectionInfo connectionInfo = DatabaseResolver.determineConnectionInfo((IStructuredSelection) selection);
	
				// find out the project name from the content structured selection.
				IProject proj = ProjectHelper.getProject((IVirtual) first);
				
				// Both branches fill this wizard in the same way, so only the wizard class
				// differs.
				AbstractNewRoutineWizard age = null;
				
				if (folderType == 4) {
					age = new NewStoredProcedureWizard();
					if (connectionInfo != null)
						age.setConnectionProfile(connectionInfo.getConnectionProfile());
					age.setProjectName(proj.getName());
				} else { // functions folder
					new NewUserDefinedFunctionWizard();
					age = new NewStoredProcedureWizard();	// TODO: Do we need function wizards for Syabse?
					
					if (connectionInfo != null)
						age.setConnectionProfile(connectionInfo.getConnectionProfile());
					age.setProjectName(proj.getName());
				}
				// The dialog is parented to the active workbench window's shell, and create builds
				// its controls before open shows it.
				WizardDialog dialog = new WizardDialog(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), age);
				dialog.create();
				dialog.open();
			}
		}
	}
}

/*
 * Opens the routine import wizard for a selected stored-procedure or UDF folder in the project
 * tree. run() reads the first selected element, maps SPFolder to folder type 4 and UDFFolder to 6,
 * finds the owning project and shows ImportRoutineWizard in a dialog. Any other selection does
 * nothing.
 */
package com.ibm.datatools.routines.ui.actions;

import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.ui.actions.Actions;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.datatools.routines.ui.importwizard.ImportRoutineWizard;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IActionDelegate;

public class ImportAction extends Actions implements IActionDelegate {

	public ImportAction() {
		super("Import");
	}

	public void run(IAction action) {
		IStructuredSelection selection = getSelection();

		// A null selection fails this instanceof test, so nothing happens.
		if (selection instanceof IStructuredSelection) {
			int folderType = -1;
			Object first = selection.getFirstElement();
			if (first instanceof SPFolder)
				folderType = 4;
			else if (first instanceof UDFFolder)
				folderType = 6;

			// folderType stays -1 for any other first element, so no wizard opens.
			if (folderType > -1) {
				IProject project = ProjectHelper
						.getProject((IVirtual) first);

				ImportRoutineWizard importWizard = new ImportRoutineWizard(
						folderType, project);

				WizardDialog dialog = new WizardDialog(RoutinesUIPlugin.getDefault()
						.getWorkbench().getActiveWorkbenchWindow().getShell(),
						importWizard);
				dialog.create();
				dialog.setMinimumPageSize(700, 500);
				dialog.getShell().setSize(650, 430);
				dialog.open();

			}
		}

	}

}

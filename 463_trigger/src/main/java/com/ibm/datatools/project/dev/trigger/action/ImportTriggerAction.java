/*
 * Import action for trigger folders: when the first selected element is a TriggerFolder, it looks
 * up that folder's project and opens the routine import wizard for the trigger folder type in a
 * dialog.
 */
package com.ibm.datatools.project.dev.trigger.action;

import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.TriggerFolder;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.ui.actions.Actions;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.datatools.routines.ui.imports.ImportRoutineWizard;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IActionDelegate;

public class ImportTriggerAction extends Actions implements IActionDelegate {
	public ImportTriggerAction() {
		super("Import"); //$NON-NLS-1$
	}

	public void run(IAction action) {
		
		IStructuredSelection selection = getSelection();
		
		if (selection instanceof IStructuredSelection) {
			// Stays -1, and no wizard opens, unless the first element is a TriggerFolder; elements
			// after the first are ignored.
			int folderType = -1;
			
			Object first = selection.getFirstElement();
			
			if (first instanceof TriggerFolder) {
				// folder type for triggers
				folderType = 8;
			}
			
			if (folderType > -1) {
				IProject project = ProjectHelper.getProject((IVirtual)first);
				
				ImportRoutineWizard importWizard = new ImportRoutineWizard(folderType,project);
				
				WizardDialog dialog = new WizardDialog(RoutinesUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), importWizard);
				
				// The dialog has to be created first, because its shell does not exist until then,
				// and the page and shell sizes are set on it.
				dialog.create();
				dialog.setMinimumPageSize(700, 500);
				dialog.getShell().setSize(650, 430);
				dialog.open();
			}
		}
	}
}

package com.ibm.datatools.routines.plsql.oracle.actions;

import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.plsql.oracle.folders.PLSQLFunctionsFolder;
import com.ibm.datatools.project.dev.plsql.oracle.folders.PLSQLProceduresFolder;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.ui.actions.Actions;
import com.ibm.datatools.routines.plsql.oracle.wizards.ImportRoutineWizardPLSQL;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IActionDelegate;

public class ImportPLSQLRoutineAction extends Actions implements
		IActionDelegate {

	/**
	 * The constructor.
	 */
	public ImportPLSQLRoutineAction() {
		super("Import");
	}

	/**
	 * The action has been activated. The argument of the method represents the
	 * 'real' action sitting in the workbench UI.
	 * 
	 * @see IActionDelegate#run
	 */
	public void run(IAction action) {
		// Only the first selected element decides the routine type; the rest of the selection is
		// ignored.
		IStructuredSelection selection = getSelection();
		if (selection instanceof IStructuredSelection) {
			int folderType = -1;
			Object first;
			first = selection.getFirstElement();
			// If selection is undefined, then nothing happens
			if (first instanceof PLSQLProceduresFolder) {
				 // type code for PL/SQL procedures
				 folderType = 4;				
				
			}else if (first instanceof PLSQLFunctionsFolder) {
				// type code for PL/SQL functions
				folderType = 6;				
			} 

			// Folder types other than PL/SQL procedures or functions leave the code at -1 and no
			// wizard opens.
			if (folderType > -1) {
				// The cast holds because both accepted folder types were just checked; the project
				// scopes the import.
				IProject project = ProjectHelper.getProject((IVirtual) first);
				ImportRoutineWizardPLSQL importWizard = new ImportRoutineWizardPLSQL(folderType, project);
				WizardDialog dialog = new WizardDialog(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow()
						.getShell(), importWizard);
				dialog.create();
				// The minimum page size is set after create, and the smaller shell size is applied
				// afterwards.
				dialog.setMinimumPageSize(700, 500);
				dialog.getShell().setSize(650, 430);
				dialog.open();
			}
		}
	}

}

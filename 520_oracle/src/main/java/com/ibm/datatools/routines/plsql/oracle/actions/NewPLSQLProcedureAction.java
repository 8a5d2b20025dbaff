package com.ibm.datatools.routines.plsql.oracle.actions;

import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.plsql.oracle.wizards.NewSPLauncherWizardPLSQL;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;

/**
 * New PL/SQL Procedure... on the PL/SQL procedures folder of a development project: the PL/SQL
 * procedure launcher (as File > New > PL/SQL Procedure opens it) on the folder's project. Written
 * from PLSQLProceduresFolderActions, which offers it.
 */
public class NewPLSQLProcedureAction extends SelectionListenerAction {

	public NewPLSQLProcedureAction(String text) {
		super(text);
	}

	protected boolean updateSelection(IStructuredSelection selection) {
		return selection.size() == 1 && selection.getFirstElement() instanceof IVirtual;
	}

	public void run() {
		Object folder = getStructuredSelection().getFirstElement();
		IProject project = folder instanceof IVirtual ? ProjectHelper.getProject((IVirtual) folder) : null;
		NewSPLauncherWizardPLSQL wizard = new NewSPLauncherWizardPLSQL();
		wizard.init(PlatformUI.getWorkbench(), getStructuredSelection());
		if (project != null) {
			wizard.setProjectName(project.getName());
		}
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		dialog.create();
		dialog.open();
	}
}

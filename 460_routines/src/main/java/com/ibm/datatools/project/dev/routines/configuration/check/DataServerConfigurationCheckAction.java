/*
 * Context-menu action that opens the data server configuration dialog for the first selected
 * element. When that element is a database development project, its connection profile is looked
 * up and passed to the dialog. Otherwise the dialog gets a null profile. The dialog is parented on
 * the active workbench window's shell, not on the shell given to the constructor.
 */
package com.ibm.datatools.project.dev.routines.configuration.check;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.routines.RoutinesDevProjPlugin;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.project.dev.util.ProjectHelper;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.SelectionListenerAction;

public class DataServerConfigurationCheckAction extends SelectionListenerAction {
	protected Shell shell;
	public DataServerConfigurationCheckAction(Shell shell, TreeViewer treeViewer) {
		super(RoutineResourceLoader.Configuration_Menu_Action_Context);
		this.shell = shell;
	}

	public void run() {
		IStructuredSelection selection = getStructuredSelection();
		// Only the first element counts; the provider enables this action only for single
		// selections.
		Object element = selection.getFirstElement();
		IConnectionProfile profile = null;
		if (element instanceof IDatabaseDevelopmentProject) {
			IDatabaseDevelopmentProject project = (IDatabaseDevelopmentProject) element;
			profile = ProjectHelper.getConnectionProfile(project.getProject());
		}
		// This local shadows the shell field.
		Shell shell = RoutinesDevProjPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
		DataServerConfigurationDialog configurationDialog = new DataServerConfigurationDialog(shell);
		configurationDialog.setConnectionProfile(profile);
		configurationDialog.open();
	}

}

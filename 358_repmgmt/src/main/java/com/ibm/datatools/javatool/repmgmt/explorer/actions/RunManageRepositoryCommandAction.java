/*
 * Context-menu action that is enabled whenever the selection is an SQL management node. run opens
 * RunManageRepositoryCommandDialog on the active shell for the node stored by the last
 * selectionChanged call, and does nothing when that node is null.
 */
package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.SQLManagementNode;
import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;

/**
 * Action to run the manage repository utility on the repository of the selected SQL management node, in
 * RunManageRepositoryCommandDialog.
 */
public class RunManageRepositoryCommandAction extends AbstractNavigatorViewAction {

	protected SQLManagementNode sqlMgmt;

	protected void initialize() {
		initializeAction(null, null, ResourceLoader.RunManageRepositoryCommandAction_RunManageRepository,
				ResourceLoader.RunManageRepositoryCommandAction_RunManageRepositoryToolTip);
	}

	public void selectionChanged(ISelection selection) {
		Object selected = getSelection(selection);
		// A selection of any other kind resets the field to null, which disables the action and
		// also makes run do nothing.
		sqlMgmt = selected instanceof SQLManagementNode ? (SQLManagementNode) selected : null;
		setEnabled(sqlMgmt != null);
	}

	public void run() {
		if (sqlMgmt != null) {
			new RunManageRepositoryCommandDialog(Display.getCurrent().getActiveShell(), sqlMgmt).open();
		}
	}
}

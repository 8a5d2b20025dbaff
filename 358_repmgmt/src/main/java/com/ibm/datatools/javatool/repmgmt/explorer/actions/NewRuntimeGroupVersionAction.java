/*
 * Context-menu action that opens NewRuntimeGroupVersionWizard for the runtime group node stored by
 * the last selectionChanged call. selectionChanged keeps that node in a field and enables the
 * action only for a group node whose repository is not a performance monitor repository. run reads
 * the field without checking it, so it must follow a selectionChanged call that enabled the
 * action. Before the wizard opens, run asks Helper for a connection to the repository and shows
 * nothing when none comes back.
 */
package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupNode;
import com.ibm.datatools.javatool.repmgmt.utils.Helper;
import com.ibm.datatools.javatool.repmgmt.wizards.NewRuntimeGroupVersionWizard;
import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;

import java.sql.Connection;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Opens the wizard that adds a version to the selected runtime group (not of a performance monitor repository), as
 * NewRuntimeGroupAction opens it for a new group.
 */
public class NewRuntimeGroupVersionAction extends AbstractNavigatorViewAction {

	protected RuntimeGroupNode runtimeGroupNode;

	protected void initialize() {
		initializeAction(RepMgmtPlugin.getImageDescriptor("icons/newRuntimeGroupVersion.gif"), null, //$NON-NLS-1$
				ResourceLoader.NewRuntimeGroupVersionAction_NewRuntimeGroupVersion,
				ResourceLoader.NewRuntimeGroupVersionAction_NewRuntimeGroupVersionToolTip);
	}

	public void selectionChanged(ISelection selection) {
		Object selected = getSelection(selection);
		// Any other selected object, or no selection, sets the field to null, so a node from an
		// earlier selection is never kept.
		runtimeGroupNode = selected instanceof RuntimeGroupNode ? (RuntimeGroupNode) selected : null;
		setEnabled(runtimeGroupNode != null && !runtimeGroupNode.getSQLManagement().isOPMRepository());
	}

	public void run() {
		// the repository must be reachable before the wizard opens
		Connection con = Helper.getConnectionToRepository(runtimeGroupNode.getSQLManagement(), false);
		if (con != null) {
			// Only a connection other than the node's own database connection is passed to
			// Helper.rollbackChanges; the node's own connection is left as it is.
			if (con != runtimeGroupNode.getSQLManagement().getDatabaseConnection())
				Helper.rollbackChanges(con, runtimeGroupNode.getSQLManagement());
			// Display.getCurrent is non-null only on the UI thread, so run must be called there.
			WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), new NewRuntimeGroupVersionWizard(runtimeGroupNode));
			dialog.create();
			dialog.open();
		}
	}
}

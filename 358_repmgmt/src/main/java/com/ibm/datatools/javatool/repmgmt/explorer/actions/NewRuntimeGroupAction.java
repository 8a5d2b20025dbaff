/*
 * Context-menu action that opens NewRuntimeGroupVersionWizard for one selected SQLManagementNode.
 * selectionChanged stores that node in sqlMgmt and enables the action only when the node is not an
 * OPM repository. run later uses the stored node to get a repository connection, and opens the
 * wizard only if a connection comes back.
 */
package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;
import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.SQLManagementNode;
import com.ibm.datatools.javatool.repmgmt.utils.Helper;
import com.ibm.datatools.javatool.repmgmt.wizards.NewRuntimeGroupVersionWizard;

import java.sql.Connection;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * This action opens the wizard that creates a new runtime group.
 */
public class NewRuntimeGroupAction extends AbstractNavigatorViewAction {
	/**
	 * Set only by a single-element selection; a later multi-selection disables the action but
	 * keeps the old node here.
	 */
	protected SQLManagementNode sqlMgmt;

	protected void initialize() {
		ImageDescriptor descriptor = RepMgmtPlugin.getImageDescriptor("icons/newRuntimeGroup.gif");

		String text = ResourceLoader.NewRuntimeGroupAction_NewRuntimeGroup;
		String toolTip = ResourceLoader.NewRuntimeGroupAction_NewRuntimeGroupToolTip;

		// Initialize the action
		initializeAction(descriptor, null, text, toolTip);
	}

	/**
	 * Called when the selection has changed
	 */
	public void selectionChanged(ISelection selection) {
		// A selection that is not structured leaves both sqlMgmt and the enabled state unchanged.
		if (selection instanceof IStructuredSelection) {
			if (((IStructuredSelection) selection).size() == 1) {
				// The cast assumes the element is a SQLManagementNode; any other type throws
				// ClassCastException.
				sqlMgmt = (SQLManagementNode) ((IStructuredSelection) selection).getFirstElement();
				if (sqlMgmt.isOPMRepository())
					setEnabled(false);
				else
					setEnabled(true);
			} else {
				setEnabled(false);
			}
		}
	}

	public void run() {
		Connection con = Helper.getConnectionToRepository(sqlMgmt, false);
		// A null connection ends run without opening the wizard.
		if (con != null) {
			// Rollback runs only when Helper returned a connection other than the node's own
			// database connection.
			if (con != sqlMgmt.getDatabaseConnection())
				Helper.rollbackChanges(con, sqlMgmt);
			NewRuntimeGroupVersionWizard wizard = new NewRuntimeGroupVersionWizard(sqlMgmt);
			// Display.getCurrent() is non-null only on the UI thread, so run must be called there.
			WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
			dialog.create();
			dialog.open();
		}
	}
}

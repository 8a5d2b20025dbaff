package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;
import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersionNode;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupWorkingCopy;
import com.ibm.datatools.javatool.repmgmt.utils.RuntimeGroupWCHelper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.pdq.runtime.internal.repository.api.exception.RepositoryConnectionClosedException;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

/**
 *         <p>
 *         Handle "Manage" function for a RuntimeGroupVersionNode.
 *         </p>
 * 
 * 
 */
public class ManageRuntimeGroupVersionAction extends AbstractNavigatorViewAction {

	/**
	 * Versions accepted by the last selectionChanged. A failing check disables the action but
	 * leaves earlier versions in the list.
	 */
	protected List<RuntimeGroupVersionNode> runtimeGroupVersionNodeList;

	/**
	 * Initialize for action
	 */
	protected void initialize() {
		ImageDescriptor id = RepMgmtPlugin.getImageDescriptor("icons/manage.gif");
		String label = ResourceLoader.ManageRuntimeGroupVersionAction_Manage;
		String toolTipText = ResourceLoader.ManageRuntimeGroupVersionAction_ManageToolTip;
		initializeAction(id, null, label, toolTipText);
	}

	/**
	 * Updates the selection for the action.
	 * 
	 * @param selection
	 */
	public void selectionChanged(ISelection selection) {

		// Refresh the selections
		runtimeGroupVersionNodeList = new ArrayList<RuntimeGroupVersionNode>();

		// Pre-assume that selections can be managed
		setEnabled(true);

		// Assumes an IStructuredSelection. An empty one leaves the action enabled with nothing to
		// run.
		Iterator<?> iterRuntimeGroup = ((IStructuredSelection) selection).iterator();

		while (iterRuntimeGroup.hasNext()) {
			Object selected = iterRuntimeGroup.next();

			// Can only manage RuntimeGroupVersionNodes
			if (!(selected instanceof RuntimeGroupVersionNode)) {
				setEnabled(false);
				break;
			}

			// Can only manage CO Runtime Groups
			if (!((RuntimeGroupVersionNode) selected).isClientOptimizationRuntimeGroup()) { 
				setEnabled(false);
				break;
			}
			
			runtimeGroupVersionNodeList.add((RuntimeGroupVersionNode) selected);
		}
	}

	/**
	 * Runs the action
	 */
	public void run() {

		Iterator<RuntimeGroupVersionNode> iterRuntimeGroupVersions = runtimeGroupVersionNodeList.iterator();

		while (iterRuntimeGroupVersions.hasNext()) {
			RuntimeGroupVersionNode selectedRuntimeGroup = iterRuntimeGroupVersions.next();
			
			// This lookup only decides whether to ask the user. The operation repeats the same
			// lookup itself.
			RuntimeGroupWorkingCopy runtimeGroupWorkingCopy = RuntimeGroupWCHelper
					.findRuntimeGroupWorkingCopy(selectedRuntimeGroup);

			/*
			 * Re-confirm open if a working copy exists. Note that if the working
			 * copy associated with the other package is open in the editor, they
			 * will want to re-open the package in a associated editor.
			 */
			boolean reExtractRuntimeGroup = false;
			if (runtimeGroupWorkingCopy != null) {
				RuntimeGroupReExtractDialog existingExtractExistsDialog = new RuntimeGroupReExtractDialog(Display
						.getCurrent().getActiveShell(), selectedRuntimeGroup.getFullyQualifiedRuntimeGroupVersionName());
				int rc = existingExtractExistsDialog.open();

				// Cancel chosen, do nothing.
				if (rc != 0) {
					// Any return code other than 0 ends the whole run, so later selected versions
					// are not processed.
					return;
				}

				// Served actions from existing extract
				reExtractRuntimeGroup = existingExtractExistsDialog.openExistingExtract();
			}

			// Do the actual extraction and open in an AO Package Editor.
			RuntimeGroupExtractOperation op = new RuntimeGroupExtractOperation(selectedRuntimeGroup, reExtractRuntimeGroup,
					true);
			// useExistingWorkingCopy comes from the dialog. True reopens the existing copy and
			// false removes it and extracts afresh. With no working copy it stays false, so a new
			// one is created.
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());

			// Run the operation to extract the package.
			// Do writeLog here because we want to also capture the
			// stack trace and write to log file in the catch.
			try {
				// Runs in the UI thread and can be cancelled. Errors from the operation arrive
				// wrapped in InvocationTargetException, and the target's message is shown. After a
				// failure the loop continues with the next version.
				dialog.run(false, true, op);
			} catch (Exception e) {
				RepMgmtPlugin.writeLog(e);
				String msg = e.getMessage();
				if (e instanceof InvocationTargetException) {
					if (((InvocationTargetException) e).getTargetException() instanceof RepositoryConnectionClosedException) {
						msg = ResourceLoader.ConnectionClosed;
					} else {
						msg = ((InvocationTargetException) e).getTargetException().getMessage();
					}
				}
				Utils.displayErrorMsg(Display.getCurrent().getActiveShell(), msg);
			}
		}
	}

}

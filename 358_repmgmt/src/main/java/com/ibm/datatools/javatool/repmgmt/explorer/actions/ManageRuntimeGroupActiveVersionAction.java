package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;
import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupNode;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersionNode;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupWorkingCopy;
import com.ibm.datatools.javatool.repmgmt.utils.RuntimeGroupWCHelper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.pdq.runtime.internal.repository.api.exception.RepositoryConnectionClosedException;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

/**
 *         <p>
 *         Handle "Manage active version" function for a RuntimeGroupNode.
 *         </p>
 * 
 * 
 */
public class ManageRuntimeGroupActiveVersionAction extends AbstractNavigatorViewAction {

	/**
	 * Groups accepted by the last selectionChanged, and run() works only on this list. If a check
	 * fails partway, the action is disabled but the groups accepted before it stay in the list.
	 */
	protected List<RuntimeGroupNode> runtimeGroupVersionNodeList;

	/**
	 * Initialize for action
	 */
	protected void initialize() {
		ImageDescriptor id = RepMgmtPlugin.getImageDescriptor("icons/manageActiveVersion.gif");
		String label = ResourceLoader.ManageRuntimeGroupActiveVersionAction_ManageActive;
		String toolTipText = ResourceLoader.ManageRuntimeGroupActiveVersionAction_ManageActiveToolTip;
		initializeAction(id, null, label, toolTipText);
	}

	/**
	 * Updates the selection for the action.
	 * 
	 * @param selection
	 */
	public void selectionChanged(ISelection selection) {

		// Refresh the selections
		runtimeGroupVersionNodeList = new ArrayList<RuntimeGroupNode>();

		// Pre-assume that selections can be managed
		setEnabled(true);

		// Assumes the selection is an IStructuredSelection. An empty selection leaves the action
		// enabled with an empty list, so run() does nothing.
		Iterator<?> iterRuntimeGroup = ((IStructuredSelection) selection).iterator();

		while (iterRuntimeGroup.hasNext()) {
			Object selected = iterRuntimeGroup.next();

			// Can only manage RuntimeGroupNodes
			if (!(selected instanceof RuntimeGroupNode)) {
				setEnabled(false);
				break;
			}

			// Cannot manage Optim packages
			RuntimeGroupNode runtimeGroup = (RuntimeGroupNode) selected;
			if (runtimeGroup.getSQLManagement().isOPMRepository()) {
				setEnabled(false);
				break;
			}

			// Can only manage CO Runtime Groups
			RuntimeGroupVersionNode version = findActiveVersion(runtimeGroup);
			// A group with no active version passes this check. run() then reports that it has no
			// active version.
			if (version != null && !version.isClientOptimizationRuntimeGroup()) {
				setEnabled(false);
				break;
			}

			runtimeGroupVersionNodeList.add((RuntimeGroupNode) selected);
		}
	}

	/**
	 * Runs the action
	 */
	public void run() {

		Iterator<RuntimeGroupNode> iterRuntimeGroupVersions = runtimeGroupVersionNodeList.iterator();
		while (iterRuntimeGroupVersions.hasNext()) {
			RuntimeGroupNode selectedRuntimeGroup = iterRuntimeGroupVersions.next();
			RuntimeGroupVersionNode[] childeren = selectedRuntimeGroup.getChildren();
			RuntimeGroupVersionNode active = null;
			// Takes the first child flagged active, the same rule findActiveVersion applies.
			for (int j = 0; j < childeren.length; j++) {
				if (childeren[j].isActive()) {
					active = childeren[j];
					break;
				}
			}

			if (active == null) {
				MessageDialog.openInformation(RepMgmtPlugin.getShell(),
						ResourceLoader.ManageRuntimeGroupActiveVersionAction_NoActiveVersionTitle,
						ResourceLoader.ManageRuntimeGroupActiveVersionAction_NoActiveVersion);
				// Returning here skips every remaining selected group, not just this one.
				return;
			} else {
				RuntimeGroupWorkingCopy runtimeGroupWorkingCopy = RuntimeGroupWCHelper
						.findRuntimeGroupWorkingCopy(active);

				/*
				 * Re-confirm open if a working copy exists. Note that if the
				 * working copy associated with the other package is open in the
				 * editor, they will want to re-open the package in a associated
				 * editor.
				 */
				boolean reExtractRuntimeGroup = false;
				if (runtimeGroupWorkingCopy != null) {
					RuntimeGroupReExtractDialog existingExtractExistsDialog = new RuntimeGroupReExtractDialog(
							Display.getCurrent().getActiveShell(), active.getFullyQualifiedRuntimeGroupVersionName());
					int rc = existingExtractExistsDialog.open();

					// Cancel chosen, do nothing.
					if (rc != 0) {
						// Any return code other than 0 ends the whole run, so later selected
						// groups are not processed.
						return;
					}

					// Served actions from existing extract
					reExtractRuntimeGroup = existingExtractExistsDialog.openExistingExtract();
				}

				// Do the actual extraction and open in an AO Package Editor.
				RuntimeGroupExtractOperation op = new RuntimeGroupExtractOperation(active, reExtractRuntimeGroup, true);
				// The dialog's choice is passed as useExistingWorkingCopy. True reopens the
				// existing working copy and false removes it and extracts again. The final true
				// also adds incremental captures to a newly created copy.
				ProgressMonitorDialog dialog = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());

				// Run the operation to extract the package.
				// Do writeLog here because we want to also capture the
				// stack trace and write to log file in the catch.
				try {
					// With fork set to false the operation runs in the UI thread, and with
					// cancelable set to true the user can cancel it. Exceptions thrown by the
					// operation arrive wrapped in InvocationTargetException.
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
					// A failure is reported for this group and the loop goes on with the next one.
					Utils.displayErrorMsg(Display.getCurrent().getActiveShell(), msg);
				}

			}

		}
	}

	/**
	 * Find if any runtime group version is active for runtime group.
	 * 
	 * @param selectedRuntimeGroup
	 *            RuntimeGroupNode of package.
	 */
	protected RuntimeGroupVersionNode findActiveVersion(RuntimeGroupNode selectedRuntimeGroup) {
		// Return value is a version that is currently active, or
		// null if no active version set.
		RuntimeGroupVersionNode[] childeren = selectedRuntimeGroup.getChildren();
		// Returns the first child flagged active, or null when none is, including when there are
		// no children.
		RuntimeGroupVersionNode active = null;
		for (int j = 0; j < childeren.length; j++) {
			if (childeren[j].isActive()) {
				active = childeren[j];
				break;
			}
		}
		return active;
	}

}

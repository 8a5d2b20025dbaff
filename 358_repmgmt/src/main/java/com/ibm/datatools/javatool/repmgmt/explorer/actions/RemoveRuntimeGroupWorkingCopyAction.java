/*
 * Context-menu action that removes the working copy of the runtime group version chosen by the
 * last selectionChanged call, after a yes/no confirmation that names the version. It then
 * refreshes the property sheet for that version. selectionChanged stores the version node and
 * enables the action only when that node has a working copy at that moment. run relies on that
 * stored node being non-null.
 */
package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersionNode;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupWorkingCopy;
import com.ibm.datatools.javatool.repmgmt.utils.Helper;
import com.ibm.datatools.javatool.repmgmt.utils.RuntimeGroupWCHelper;
import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;

/**
 * Removes the working copy of the selected runtime group version, once the user confirms: its editor closed, its
 * project deleted (RuntimeGroupWCHelper.removeRuntimeGroupWorkingCopy).
 */
public class RemoveRuntimeGroupWorkingCopyAction extends AbstractNavigatorViewAction {

	protected RuntimeGroupVersionNode selectedRuntimeGroupVersion;

	protected void initialize() {
		initializeAction(null, null, ResourceLoader.RemoveRuntimeGroupWorkingCopyAction_RemoveWorkingCopy,
				ResourceLoader.RemoveRuntimeGroupWorkingCopyAction_RemoveWorkingCopyToolTip);
	}

	/** Enabled on one runtime group version that has a working copy. */
	public void selectionChanged(ISelection selection) {
		Object selected = getSelection(selection);
		selectedRuntimeGroupVersion = selected instanceof RuntimeGroupVersionNode ? (RuntimeGroupVersionNode) selected : null;
		setEnabled(selectedRuntimeGroupVersion != null && selectedRuntimeGroupVersion.getRuntimeGroupWorkingCopy() != null);
	}

	public void run() {
		// The working copy is read once, before the dialog; only an SWT.YES answer removes it, and
		// any other answer leaves it and the property sheet unchanged.
		RuntimeGroupWorkingCopy workingCopy = selectedRuntimeGroupVersion.getRuntimeGroupWorkingCopy();
		// The message is filled with the repository-group-version name, for example R-Billing-1
		// for repository R, group Billing and version 1.
		String msg = NLS.bind(ResourceLoader.RemoveRuntimeGroupWorkingCopyAction_ConfirmRemovalText,
				new String[] { selectedRuntimeGroupVersion.getFullyQualifiedRuntimeGroupVersionName() });
		if (Helper.displayConfirmMessage(ResourceLoader.RemoveRuntimeGroupWorkingCopyAction_ConfirmRemovalTitle, msg) == SWT.YES) {
			RuntimeGroupWCHelper.removeRuntimeGroupWorkingCopy(workingCopy);
			// The property sheet is updated after the removal, so it no longer reflects the
			// removed working copy.
			RuntimeGroupWCHelper.updatePropertySheetView(selectedRuntimeGroupVersion);
		}
	}
}

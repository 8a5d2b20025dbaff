// Stands in for the data tools RenameAction (connectivity.ui): renames the selected connection profile
// to a name the user gives, and redraws it in the viewer.
package org.eclipse.datatools.connectivity.ui.actions;

import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.StructuredViewer;

public class RenameAction extends ProfileAction {
	private StructuredViewer viewer;

	public RenameAction() {
		super("Rename"); //$NON-NLS-1$
	}

	public void setViewer(StructuredViewer viewer) {
		this.viewer = viewer;
	}

	protected void run(IConnectionProfile profile) {
		InputDialog dialog = new InputDialog(shell(), getText(), "New name:", profile.getName(), //$NON-NLS-1$
				name -> name.trim().length() == 0 || (!name.equals(profile.getName())
						&& ProfileManager.getInstance().getProfileByName(name.trim()) != null) ? "Give a name no other profile has." : null); //$NON-NLS-1$
		if (dialog.open() != IDialogConstants.OK_ID) {
			return;
		}
		try {
			ProfileManager.getInstance().modifyProfile(profile, dialog.getValue().trim(), profile.getDescription());
			if (viewer != null) {
				viewer.refresh(profile);
			}
		} catch (ConnectionProfileException e) {
			showError(getText(), e);
		}
	}
}

// Stands in for the data tools DeleteAction (connectivity.ui): deletes the selected connection profiles
// once the user agrees.
package org.eclipse.datatools.connectivity.ui.actions;

import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.dialogs.MessageDialog;

public class DeleteAction extends ProfileAction {
	public DeleteAction() {
		super("Delete"); //$NON-NLS-1$
	}

	public void run() {
		if (!getProfiles().isEmpty() && MessageDialog.openConfirm(shell(), getText(), "Delete the selected connection profiles?")) { //$NON-NLS-1$
			super.run();
		}
	}

	protected void run(IConnectionProfile profile) {
		try {
			ProfileManager.getInstance().deleteProfile(profile);
		} catch (ConnectionProfileException e) {
			showError(getText(), e);
		}
	}
}

// Stands in for the data tools DuplicateProfileAction (connectivity.ui): copies the selected connection
// profiles under new names (by the served connectivity bundle's profile manager).
package org.eclipse.datatools.connectivity.ui.actions;

import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;

public class DuplicateProfileAction extends ProfileAction {
	public DuplicateProfileAction() {
		super("Duplicate"); //$NON-NLS-1$
	}

	protected void run(IConnectionProfile profile) {
		try {
			ProfileManager.getInstance().duplicateProfile(profile);
		} catch (ConnectionProfileException e) {
			showError(getText(), e);
		}
	}
}

// Stands in for the data tools DisconnectAction (connectivity.ui): disconnects the selected connection profiles (in a
// background job of the served connectivity bundle).
package org.eclipse.datatools.connectivity.ui.actions;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class DisconnectAction extends ProfileAction {
	public DisconnectAction() {
		super("Disconnect"); //$NON-NLS-1$
	}

	protected void run(IConnectionProfile profile) {
		profile.disconnect(null);
	}
}

// Stands in for the data tools ConnectAction (connectivity.ui): connects the selected connection profiles (in a
// background job of the served connectivity bundle).
package org.eclipse.datatools.connectivity.ui.actions;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.swt.widgets.Shell;

public class ConnectAction extends ProfileAction {
	public ConnectAction() {
		super("Connect"); //$NON-NLS-1$
	}

	/** The same; errors are shown by the connect job. */
	public ConnectAction(Shell shell) {
		this();
	}

	protected void run(IConnectionProfile profile) {
		profile.connect(null);
	}
}

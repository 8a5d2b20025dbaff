// Stands in for the data tools UI's IAddConnectListener (connectivity.ui): a contribution that is
// handed each connection profile so that it can add its own connect listener to it.
package org.eclipse.datatools.connectivity.ui;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public interface IAddConnectListener {
	public void addConnectListener(IConnectionProfile profile);
}

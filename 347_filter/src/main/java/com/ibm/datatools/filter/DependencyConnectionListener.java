package com.ibm.datatools.filter;

import org.eclipse.datatools.connectivity.ConnectEvent;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnectionListener;

/**
 * Keeps the object counts of the dependency service up to date with a profile's connection: counted
 * again when it opens, forgotten (with the loaded dependencies) when it closes.
 */
public class DependencyConnectionListener implements IManagedConnectionListener {

	public void updateObjectCounts(IConnectionProfile profile) {
		DependencyService.getInstance().updateCounts(profile);
	}

	public void opened(ConnectEvent event) {
		updateObjectCounts(event.getConnectionProfile());
	}

	public void modified(ConnectEvent event) {
	}

	public boolean okToClose(ConnectEvent event) {
		return true;
	}

	public void aboutToClose(ConnectEvent event) {
	}

	public void closed(ConnectEvent event) {
		DependencyService.getInstance().clear(event.getConnectionProfile());
	}
}

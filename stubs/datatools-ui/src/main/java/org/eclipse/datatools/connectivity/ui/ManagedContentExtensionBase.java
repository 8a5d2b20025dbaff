// Stands in for the data tools ManagedContentExtensionBase (connectivity.ui): the content extension of
// a profile's managed connection of one factory id (connected or not, its connection).
package org.eclipse.datatools.connectivity.ui;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;

public abstract class ManagedContentExtensionBase implements IContentExtension {
	private final IConnectionProfile profile;
	private final String factoryId;

	public ManagedContentExtensionBase(IConnectionProfile profile, String factoryId) {
		this.profile = profile;
		this.factoryId = factoryId;
	}

	public IConnectionProfile getConnectionProfile() {
		return profile;
	}

	public IManagedConnection getManagedConnection() {
		return profile.getManagedConnection(factoryId);
	}

	/** @return the profile's open connection of the factory id, or null */
	public IConnection getConnection() {
		IManagedConnection mc = getManagedConnection();
		return mc == null || !mc.isConnected() ? null : mc.getConnection();
	}

	public boolean isConnected() {
		return getConnection() != null;
	}

	public void dispose() {
	}
}

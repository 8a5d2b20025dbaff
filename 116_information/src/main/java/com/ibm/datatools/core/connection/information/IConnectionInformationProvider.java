package com.ibm.datatools.core.connection.information;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Gives the connection information (database, host, port, display text) of the connection
 * profiles of one database vendor and version. Providers are registered through the
 * connectionDisplay extension point; they keep the descriptors they build in the shared cache.
 */
public interface IConnectionInformationProvider {

	/** The cache of descriptors, one per connection profile, shared by all providers. */
	ConnectionDescriptorCache descriptorCache = ConnectionDescriptorCache.INSTANCE;

	IConnectionDescriptor getConnectionDescriptor(IConnectionProfile connectionProfile);
}

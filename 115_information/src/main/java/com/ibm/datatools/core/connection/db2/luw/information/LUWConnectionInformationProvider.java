/*
 * Builds and caches a connection descriptor for a DB2 LUW connection profile. On a cache miss it
 * reads the profile's JDBC URL property and parses the database name, host and port from it with
 * DB2JDBCURL. It then adds the profile and its name, an optional instance name and, when a display
 * strategy is found, display text. The finished descriptor is cached so later calls for the same
 * profile return it directly.
 */
package com.ibm.datatools.core.connection.db2.luw.information;

import com.ibm.datatools.core.connection.information.ConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationProvider;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.core.connection.information.display.strategy.IConnectionDisplayNameStrategy;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.enablement.ibm.db2.luw.ui.drivers.DB2LUWDriverUIContributorBase;

/**
 * Provides connection descriptors for DB2 LUW connection profiles, built from the
 * profile's JDBC URL and cached per profile.
 */
public class LUWConnectionInformationProvider extends DB2LUWDriverUIContributorBase implements IConnectionInformationProvider {

	/**
	 * @see com.ibm.datatools.core.connection.information.IConnectionInformationProvider#getConnectionDescriptor(org.eclipse.datatools.connectivity.IConnectionProfile)
	 */
	@Override
	public IConnectionDescriptor getConnectionDescriptor(IConnectionProfile connectionProfile) {
		// The cast assumes every cached entry is a ConnectionDescriptor; a cache hit skips all
		// parsing, so later edits to the profile's URL are not reflected.
		ConnectionDescriptor descriptor = (ConnectionDescriptor) descriptorCache
				.getDescriptorFromCache(connectionProfile);
		if (descriptor == null) {
			descriptor = new ConnectionDescriptor();
			Properties profileProperties = connectionProfile.getBaseProperties();

			String connectionURL = profileProperties
					.getProperty("org.eclipse.datatools.connectivity.db.URL"); //$NON-NLS-1$
			DB2JDBCURL urlParser = new DB2JDBCURL(this, connectionURL);
			descriptor.setDatabaseName(urlParser.getDatabaseName());
			descriptor.setHostName(urlParser.getNode());
			descriptor.setPortNumber(urlParser.getPort());
			descriptor.setConnectionName(connectionProfile.getName());
			descriptor.setConnectionProfile(connectionProfile);

			String instanceName = getInstanceName(connectionProfile);
			if (instanceName != null) {
				descriptor.setInstanceName(instanceName);
			}
			// Display text is computed after every other field is set, so the strategy sees a
			// fully populated descriptor.
			IConnectionDisplayNameStrategy displayStrategy = IConnectionInformationService.INSTANCE.getDisplayStrategy(this, connectionProfile);
			if (displayStrategy != null){
				descriptor.setConnectionDisplayText(displayStrategy.getConnectionDisplayNameText(descriptor));
			}
			descriptorCache.addDescriptorToCache(connectionProfile, descriptor);
		}
		return descriptor;
	}

	/**
	 * Hook for subclasses; this base version returns null, which leaves the descriptor's instance
	 * name unset.
	 */
	protected String getInstanceName(IConnectionProfile connectionProfile) {
		return null;
	}
}

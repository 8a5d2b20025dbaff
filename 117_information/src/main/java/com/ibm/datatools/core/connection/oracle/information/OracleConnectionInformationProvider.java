/*
 * Builds a connection descriptor for an Oracle thin-driver connection profile and caches it per
 * profile. On a cache miss it reads the profile's JDBC URL, parses the database name, host and
 * port from it, and adds the profile name, an optional instance name and display text from a
 * display strategy. Later calls for the same profile return the cached descriptor.
 */
package com.ibm.datatools.core.connection.oracle.information;

import com.ibm.datatools.core.connection.information.ConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationProvider;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.core.connection.information.display.strategy.IConnectionDisplayNameStrategy;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.enablement.oracle.ui.drivers.OracleThinDriverUIContributorBase;

public class OracleConnectionInformationProvider extends OracleThinDriverUIContributorBase implements
		IConnectionInformationProvider {

	public IConnectionDescriptor getConnectionDescriptor(
			IConnectionProfile connectionProfile) {
		
		// The cast requires every cached entry for this profile to be a ConnectionDescriptor.
		ConnectionDescriptor descriptor = (ConnectionDescriptor) descriptorCache
				.getDescriptorFromCache(connectionProfile);
		
		if(descriptor == null){
			descriptor = new ConnectionDescriptor();
			
			Properties profileProperties = connectionProfile.getBaseProperties();
			
			String connectionURL = profileProperties.getProperty("org.eclipse.datatools.connectivity.db.URL");
			
			OracleJDBCURL urlParser = new OracleThinDriverUIContributorBase.OracleJDBCURL(this, connectionURL);
			descriptor.setDatabaseName(urlParser.getDatabaseName());
			descriptor.setHostName(urlParser.getNode());
			descriptor.setPortNumber(urlParser.getPort());
			descriptor.setConnectionName(connectionProfile.getName());
			
			String instanceName = getInstanceName();
			if(instanceName != null){
				descriptor.setInstanceName(instanceName);	
			}
			
			// The strategy runs only after all other fields are set, because it reads the
			// descriptor; with no strategy, the display text stays unset.
			IConnectionDisplayNameStrategy displayStrategy = IConnectionInformationService.INSTANCE.getDisplayStrategy(this, connectionProfile);
			if(displayStrategy != null){
				descriptor.setConnectionDisplayText(displayStrategy.getConnectionDisplayNameText(descriptor));
			}
			
			// The descriptor is cached only once it is fully populated.
			descriptorCache.addDescriptorToCache(connectionProfile, descriptor);
		}
		
		return descriptor;
	}

	// Subclasses may supply an instance name; none by default.
	protected String getInstanceName(){
		return null;
	}
}

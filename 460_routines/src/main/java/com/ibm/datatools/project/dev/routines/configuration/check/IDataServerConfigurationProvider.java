/*
 * Contract for contributed providers: given a profile and an open connection, return one
 * configuration, or null to add nothing.
 */
package com.ibm.datatools.project.dev.routines.configuration.check;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public interface IDataServerConfigurationProvider {

	public  IDataServerConfiguration getDataServerConfiguration(final IConnectionProfile profile, Connection connection);

}

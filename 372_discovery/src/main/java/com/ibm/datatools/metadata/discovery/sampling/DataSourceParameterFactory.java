package com.ibm.datatools.metadata.discovery.sampling;

import com.ibm.datatools.metadata.discovery.sampling.jdbc.JdbcServerParameter;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Makes the data source parameter that samples the resources of a model from a database
 * connection: a JDBC data source reached through that connection.
 */
public class DataSourceParameterFactory {

	public static DataSourceParameter createDataSourceParameter(ConnectionInfo connectionInfo) {
		return new JdbcServerParameter(connectionInfo);
	}
}

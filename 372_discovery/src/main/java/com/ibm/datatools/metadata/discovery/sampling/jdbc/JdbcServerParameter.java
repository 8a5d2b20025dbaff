/*
 * Wraps a ConnectionInfo so that sampling code can treat a JDBC connection profile as a
 * DataSourceParameter, with its name taken from that profile and a fixed data-source type code.
 */
package com.ibm.datatools.metadata.discovery.sampling.jdbc;

import com.ibm.datatools.metadata.discovery.sampling.DataSourceParameter;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class JdbcServerParameter implements DataSourceParameter {
    protected ConnectionInfo _connInfo;

    public JdbcServerParameter(ConnectionInfo connInfo) {
        _connInfo = connInfo;
    }

    public ConnectionInfo getConnectionInfo() {
        return _connInfo;
    }

    /**
     * Returns the data source type code for JDBC data sources.
     */
    @Override
    public int getDataSourceType() {
        return 1;
    }

    @Override
    public String getName() {
        return _connInfo.getName();
    }
}

/*
 * Pairs a data source reference with a data source so that one node object returns both, as given,
 * through its two getters.
 */
package com.ibm.datatools.connection.repository.ui.nodes;

import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSource;
import com.ibm.datatools.appmgmt.connectionconfig.group.DataSourceReference;

/**
 * NODE DATASOURCE
 *
 */
public class DataSourceNode {

	private DataSourceReference reference;
	private DataSource ds;

	/**
	 * Both arguments are stored without null checks, so either getter can return null.
	 */
	public DataSourceNode(DataSourceReference reference, DataSource ds) {
		this.reference = reference;
		this.ds = ds;
	}
	
	public DataSourceReference getDataSourceReference() {
		return reference;
	}

	public DataSource getDataSource() {
		return ds;
	}

}

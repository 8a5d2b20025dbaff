/*
 * Checks that ObjectFactory, given a JNDI Reference for a ConnectionPoolDataSource with string
 * addresses for databaseName and dataSourceName, returns a pool data source on which both values
 * are set and neither replaces the other.
 */
package com.ibm.cac.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.naming.Reference;
import javax.naming.StringRefAddr;

import org.junit.jupiter.api.Test;

class ObjectFactoryTest {
	@Test
	void poolDataSourceKeepsDatabaseNameBesideDataSourceName() throws Exception {
		Reference ref = new Reference("com.ibm.cac.jdbc.ConnectionPoolDataSource", "com.ibm.cac.jdbc.ObjectFactory", null);
		ref.add(new StringRefAddr("databaseName", "CACSAMP"));
		ref.add(new StringRefAddr("dataSourceName", "jdbc/pool"));
		ConnectionPoolDataSource ds = (ConnectionPoolDataSource) new ObjectFactory().getObjectInstance(ref, null, null, null);
		assertEquals("CACSAMP", ds.getDatabaseName());
		assertEquals("jdbc/pool", ds.getDataSourceName());
	}
}

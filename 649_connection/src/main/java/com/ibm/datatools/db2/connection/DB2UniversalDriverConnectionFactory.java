package com.ibm.datatools.db2.connection;

import org.eclipse.datatools.connectivity.drivers.jdbc.JDBCConnectionFactory;

/**
 * Connects a DB2 profile through its universal (JCC) driver: the data tools platform's JDBC
 * connection, made from the driver class, jars, URL, user and password of the profile's driver
 * definition. The DB2 connection factories of the platforms extend it.
 */
public class DB2UniversalDriverConnectionFactory extends JDBCConnectionFactory {

	public DB2UniversalDriverConnectionFactory() {
		super();
	}
}

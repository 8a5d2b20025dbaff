// Stands in for the Informix JDBC driver's IfxLobDescriptor (com.informix.jdbc): the description of
// a smart large object to create, on a connection.
package com.informix.jdbc;

import java.sql.Connection;

public class IfxLobDescriptor {

	private final Connection connection;

	public IfxLobDescriptor(Connection connection) {
		this.connection = connection;
	}

	public Connection getConnection() {
		return connection;
	}
}

package com.ibm.datatools.appmgmt.connectionconfig.group;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The top of the groups of a configuration repository.
 */
public class RootGroup extends Group {
	private RootGroup(Connection connection) {
		super();
		this.id = ROOT_ID;
		this.connection = connection;
	}

	/**
	 * @return the root group of the configuration repository of the connection
	 * @throws SQLException when the connection's database holds no configuration repository
	 */
	public static RootGroup getRootGroup(Connection connection) throws SQLException {
		try (Statement s = connection.createStatement()) {
			s.executeQuery("SELECT COUNT(*) FROM CONNCFG.GROUPS").close(); //$NON-NLS-1$
		}
		return new RootGroup(connection);
	}

	public String getName() {
		return ""; //$NON-NLS-1$
	}
}

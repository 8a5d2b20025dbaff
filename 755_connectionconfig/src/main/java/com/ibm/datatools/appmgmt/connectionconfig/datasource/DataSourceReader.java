package com.ibm.datatools.appmgmt.connectionconfig.datasource;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads connection configurations from the configuration repository of a connection (tables
 * CONNCFG.DATASOURCES and CONNCFG.PROPERTIES, made by the repository setup script).
 */
public class DataSourceReader {
	private final Connection connection;

	public DataSourceReader(Connection connection) {
		this.connection = connection;
	}

	/** @return the configuration of that name, with its profiles */
	public DataSource read(String name) throws SQLException, DataSourceException {
		DataSource ds = new DataSource(name);
		try (PreparedStatement ps = connection.prepareStatement(
				"SELECT DATABASE_NAME, VENDOR, VERSION, DBVERSION, OS FROM CONNCFG.DATASOURCES WHERE NAME = ?")) { //$NON-NLS-1$
			ps.setString(1, name);
			try (ResultSet rs = ps.executeQuery()) {
				if (!rs.next()) {
					throw new DataSourceException("No connection configuration " + name); //$NON-NLS-1$
				}
				ds.setDatabase(rs.getString(1));
				ds.setVendor(rs.getString(2));
				ds.setVersion(rs.getInt(3));
				ds.setDBVersion(rs.getString(4));
				ds.setOs(rs.getString(5));
			}
		}
		try (PreparedStatement ps = connection.prepareStatement(
				"SELECT PROFILE, PROP_NAME, PROP_VALUE, OVERRIDE FROM CONNCFG.PROPERTIES WHERE DATASOURCE = ? ORDER BY PROFILE, PROP_NAME")) { //$NON-NLS-1$
			ps.setString(1, name);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					Profile profile = ds.getProfiles().get(rs.getString(1));
					if (profile == null) {
						profile = new Profile(rs.getString(1));
						ds.setProfile(profile);
					}
					String value = rs.getString(3);
					if (rs.getString(2) == null || rs.getString(2).trim().length() == 0) {
						continue;
					}
					profile.setProperty(rs.getString(2), value == null ? "" : value, "Y".equals(rs.getString(4))); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}
		ds.setConnection(connection);
		return ds;
	}

	/** @return true when a configuration of that name is in the repository */
	public boolean exists(String name) throws SQLException {
		try (PreparedStatement ps = connection.prepareStatement("SELECT 1 FROM CONNCFG.DATASOURCES WHERE NAME = ?")) { //$NON-NLS-1$
			ps.setString(1, name);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next();
			}
		}
	}
}

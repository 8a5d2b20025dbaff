package com.ibm.datatools.appmgmt.connectionconfig.datasource;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;

/**
 * Writes connection configurations to the configuration repository of a connection; the changes
 * are one unit of work, made lasting by {@link #commit()} (or undone by {@link #rollback()}).
 */
public class DataSourceWriter {
	private final Connection connection;

	public DataSourceWriter(Connection connection) {
		this.connection = connection;
	}

	/** adds the configuration with its profiles */
	public void create(DataSource ds) throws SQLException {
		begin();
		try (PreparedStatement ps = connection.prepareStatement(
				"INSERT INTO CONNCFG.DATASOURCES (NAME, DATABASE_NAME, VENDOR, VERSION, DBVERSION, OS) VALUES (?, ?, ?, ?, ?, ?)")) { //$NON-NLS-1$
			ps.setString(1, ds.getName());
			ps.setString(2, ds.getDatabase());
			ps.setString(3, ds.getVendor());
			ps.setInt(4, ds.getVersion());
			ps.setString(5, ds.getDBVersion());
			ps.setString(6, ds.getOs());
			ps.executeUpdate();
		}
		writeProperties(ds);
		ds.setConnection(connection);
	}

	/** replaces the stored attributes and profiles of the configuration */
	public void update(DataSource ds) throws SQLException {
		begin();
		try (PreparedStatement ps = connection.prepareStatement(
				"UPDATE CONNCFG.DATASOURCES SET DATABASE_NAME = ?, VENDOR = ?, VERSION = ?, DBVERSION = ?, OS = ? WHERE NAME = ?")) { //$NON-NLS-1$
			ps.setString(1, ds.getDatabase());
			ps.setString(2, ds.getVendor());
			ps.setInt(3, ds.getVersion());
			ps.setString(4, ds.getDBVersion());
			ps.setString(5, ds.getOs());
			ps.setString(6, ds.getName());
			ps.executeUpdate();
		}
		try (PreparedStatement ps = connection.prepareStatement("DELETE FROM CONNCFG.PROPERTIES WHERE DATASOURCE = ?")) { //$NON-NLS-1$
			ps.setString(1, ds.getName());
			ps.executeUpdate();
		}
		writeProperties(ds);
	}

	/** removes the configuration, its profiles and the group references to it */
	public void delete(DataSource ds) throws SQLException {
		delete(ds.getName());
	}

	/** removes the configuration of that name, its profiles and the group references to it */
	public void delete(String name) throws SQLException {
		begin();
		for (String table : new String[] { "CONNCFG.PROPERTIES", "CONNCFG.DSREFS" }) { //$NON-NLS-1$ //$NON-NLS-2$
			try (PreparedStatement ps = connection.prepareStatement("DELETE FROM " + table + " WHERE DATASOURCE = ?")) { //$NON-NLS-1$ //$NON-NLS-2$
				ps.setString(1, name);
				ps.executeUpdate();
			}
		}
		try (PreparedStatement ps = connection.prepareStatement("DELETE FROM CONNCFG.DATASOURCES WHERE NAME = ?")) { //$NON-NLS-1$
			ps.setString(1, name);
			ps.executeUpdate();
		}
	}

	/** gives the configuration a new name; its profiles and group references follow it */
	public void rename(DataSource ds, String newName) throws SQLException {
		String oldName = ds.getName();
		ds.setName(newName);
		create(ds);
		try (PreparedStatement ps = connection.prepareStatement("UPDATE CONNCFG.DSREFS SET DATASOURCE = ? WHERE DATASOURCE = ?")) { //$NON-NLS-1$
			ps.setString(1, newName);
			ps.setString(2, oldName);
			ps.executeUpdate();
		}
		ds.setName(oldName);
		delete(ds);
		ds.setName(newName);
	}

	public void commit() throws SQLException {
		if (!connection.getAutoCommit()) {
			connection.commit();
		}
	}

	public void rollback() throws SQLException {
		if (!connection.getAutoCommit()) {
			connection.rollback();
		}
	}

	private void begin() throws SQLException {
		if (connection.getAutoCommit()) {
			connection.setAutoCommit(false);
		}
	}

	private void writeProperties(DataSource ds) throws SQLException {
		try (PreparedStatement ps = connection.prepareStatement(
				"INSERT INTO CONNCFG.PROPERTIES (DATASOURCE, PROFILE, PROP_NAME, PROP_VALUE, OVERRIDE) VALUES (?, ?, ?, ?, ?)")) { //$NON-NLS-1$
			for (Profile profile : ds.getProfiles().values()) {
				add(ps, ds, profile, profile.getBaseProperties(), "N"); //$NON-NLS-1$
				add(ps, ds, profile, profile.getOverrideProperties(), "Y"); //$NON-NLS-1$
				if (profile.getProperties().isEmpty()) {
					// a profile without properties is kept by a row of no name
					Properties none = new Properties();
					none.setProperty("", ""); //$NON-NLS-1$ //$NON-NLS-2$
					add(ps, ds, profile, none, "N"); //$NON-NLS-1$
				}
			}
			ps.executeBatch();
		}
	}

	private static void add(PreparedStatement ps, DataSource ds, Profile profile, Properties props, String override)
			throws SQLException {
		for (Map.Entry<Object, Object> e : props.entrySet()) {
			ps.setString(1, ds.getName());
			ps.setString(2, profile.getType());
			ps.setString(3, String.valueOf(e.getKey()));
			ps.setString(4, String.valueOf(e.getValue()));
			ps.setString(5, override);
			ps.addBatch();
		}
	}
}

// Stand-in for com.ibm.db2pm.common.db.dao.DAOPluginContext of the product maker's performance monitor libraries: the
// settings of one plug-in context of a monitored instance (key and value texts) in the repository table
// DB2PM.PLUGIN_CONTEXT (INSTANCE_ID INTEGER, CONTEXT_ID VARCHAR, PROPERTY_KEY VARCHAR, PROPERTY_VALUE VARCHAR); read from the
// compatibility view DB2PM.CV5000_PLUGIN_CONTEXT (same columns) once a compatibility view reader is set.
package com.ibm.db2pm.common.db.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

public class DAOPluginContext {

	public static final String TABLE = "DB2PM.PLUGIN_CONTEXT"; //$NON-NLS-1$
	public static final String COMPATIBILITY_VIEW = "DB2PM.CV5000_PLUGIN_CONTEXT"; //$NON-NLS-1$

	private final int instanceId;
	private final String contextId;
	private Object compatibilityViewDAO;

	public DAOPluginContext(int instanceId, String contextId, Connection connection) {
		this.instanceId = instanceId;
		this.contextId = contextId;
	}

	/** Reads through the compatibility view from now on (the reader given stands for it). */
	public void setCompatibilityViewDAO(Object compatibilityViewDAO) {
		this.compatibilityViewDAO = compatibilityViewDAO;
	}

	public Properties load(Connection connection) throws DAOPluginContextException {
		Properties properties = new Properties();
		String from = this.compatibilityViewDAO == null ? TABLE : COMPATIBILITY_VIEW;
		try {
			PreparedStatement statement = connection.prepareStatement("SELECT PROPERTY_KEY, PROPERTY_VALUE FROM " + from //$NON-NLS-1$
					+ " WHERE INSTANCE_ID = ? AND CONTEXT_ID = ?"); //$NON-NLS-1$
			try {
				statement.setInt(1, this.instanceId);
				statement.setString(2, this.contextId);
				ResultSet rs = statement.executeQuery();
				while (rs.next()) {
					if (rs.getString(2) != null) {
						properties.setProperty(rs.getString(1), rs.getString(2));
					}
				}
			} finally {
				statement.close();
			}
		} catch (SQLException e) {
			throw new DAOPluginContextException("Plug-in context " + this.contextId + " not read", e); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return properties;
	}

	/** Replaces the context's settings by those given. */
	public void store(Properties properties, Connection connection) throws DAOPluginContextException {
		if (this.compatibilityViewDAO != null) {
			throw new DAOPluginContextException("Plug-in context " + this.contextId + " is read from a compatibility view"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		delete(connection);
		try {
			PreparedStatement statement = connection.prepareStatement("INSERT INTO " + TABLE //$NON-NLS-1$
					+ " (INSTANCE_ID, CONTEXT_ID, PROPERTY_KEY, PROPERTY_VALUE) VALUES (?, ?, ?, ?)"); //$NON-NLS-1$
			try {
				for (String key : properties.stringPropertyNames()) {
					statement.setInt(1, this.instanceId);
					statement.setString(2, this.contextId);
					statement.setString(3, key);
					statement.setString(4, properties.getProperty(key));
					statement.executeUpdate();
				}
			} finally {
				statement.close();
			}
		} catch (SQLException e) {
			throw new DAOPluginContextException("Plug-in context " + this.contextId + " not stored", e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public void delete(Connection connection) throws DAOPluginContextException {
		try {
			PreparedStatement statement = connection.prepareStatement("DELETE FROM " + TABLE + " WHERE INSTANCE_ID = ? AND CONTEXT_ID = ?"); //$NON-NLS-1$ //$NON-NLS-2$
			try {
				statement.setInt(1, this.instanceId);
				statement.setString(2, this.contextId);
				statement.executeUpdate();
			} finally {
				statement.close();
			}
		} catch (SQLException e) {
			throw new DAOPluginContextException("Plug-in context " + this.contextId + " not deleted", e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}

/*
 * Inserts METADATAGROUP_T rows for one schema and returns the key the database generates. That key
 * is what MetadataGroupMemberWriter.createEntry takes as the groupKey of each member row. Each
 * insert prepares its own statement and closes it in finally. SQL failures become
 * MetadataException with the write-failure message.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

/**
 * Writes rows of the METADATAGROUP_T table in the schema given at creation.
 */
public class MetadataGroupWriter {
	private String schema;

	private MetadataGroupWriter(String schema) {
		this.schema = schema;
	}

	public static MetadataGroupWriter getInstance(String schema) {
		return new MetadataGroupWriter(schema);
	}

	/**
	 * Inserts one group (its name, version, active flag 'Y'/'N', type and contact, which may be
	 * null) and returns its generated key.
	 */
	public int createEntry(Connection connection, String name, String version, char active, char type, Integer contactKey)
			throws MetadataException {
		PreparedStatement statement = null;
		try {
			// RETURN_GENERATED_KEYS makes getGeneratedKeys below return the new row's key.
			statement = connection.prepareStatement("insert into " + schema
					+ ".METADATAGROUP_T (NAME, VERSION, ACTIVE, TYPE_, CONTACT_KEY) values (?, ?, ?, ?, ?)",
					Statement.RETURN_GENERATED_KEYS);
			statement.setString(1, name);
			statement.setString(2, version);
			// Each char is stored as a one-character string; for example 'Y' becomes "Y", and
			// MetadataGroupType.Runtime's 'R' becomes "R".
			statement.setString(3, String.valueOf(active));
			statement.setString(4, String.valueOf(type));
			// A null contact is written as SQL NULL through setNull. Passing it to setInt would
			// unbox null and throw NullPointerException.
			if (contactKey == null)
				statement.setNull(5, Types.INTEGER);
			else
				statement.setInt(5, contactKey);
			statement.executeUpdate();
			ResultSet rs = statement.getGeneratedKeys();
			// A missing or empty key result is reported as CANNOT_READ_GENERATED_KEY, apart from a
			// failed insert.
			if (rs == null || !rs.next())
				throw new MetadataException(ResourceLoader.CANNOT_READ_GENERATED_KEY, null);
			int key = rs.getInt(1);
			rs.close();
			return key;
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
		} finally {
			if (statement != null) {
				try {
					statement.close();
				} catch (SQLException e) {
					throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
				}
			}
		}
	}
}

package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Writes rows of the METADATAGROUPMEMBERS_T table in the schema given at creation.
 */
public class MetadataGroupMemberWriter {
	private String schema;

	private MetadataGroupMemberWriter(String schema) {
		this.schema = schema;
	}

	public static MetadataGroupMemberWriter getInstance(String schema) {
		return new MetadataGroupMemberWriter(schema);
	}

	/**
	 * Adds a member to a group: a metadata source of the given member type, or a child group
	 * (its name, the source key then being null).
	 */
	public void createEntry(Connection connection, int groupKey, char memberType, Integer metadataSrcKey,
			String childGroupName, Character childGroupType) throws MetadataException {
		PreparedStatement statement = null;
		try {
			statement = connection.prepareStatement("insert into " + schema
					+ ".METADATAGROUPMEMBERS_T (METADATAGROUP_KEY, MEMBER_TYPE, METADATASRC_KEY, CHILDGROUP_NAME, CHILDGROUP_TYPE) values (?, ?, ?, ?, ?)");
			statement.setInt(1, groupKey);
			statement.setString(2, String.valueOf(memberType));
			if (metadataSrcKey == null)
				statement.setNull(3, Types.INTEGER);
			else
				statement.setInt(3, metadataSrcKey);
			statement.setString(4, childGroupName);
			statement.setString(5, childGroupType == null ? null : childGroupType.toString());
			statement.executeUpdate();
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

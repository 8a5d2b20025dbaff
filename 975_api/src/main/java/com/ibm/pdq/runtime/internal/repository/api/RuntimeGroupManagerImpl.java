package com.ibm.pdq.runtime.internal.repository.api;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;
import com.ibm.datatools.appmgmt.common.all.api.RuntimeGroupManager.MemberType;
import com.ibm.datatools.appmgmt.common.all.api.SavedDataContentType;
import com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.import2.Importer;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.MetadataGroupMemberWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.MetadataGroupType;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.MetadataGroupWriter;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipInputStream;

/** The runtime groups of the repository in a schema, over its METADATAGROUP_T and CONTACT_T tables. */
class RuntimeGroupManagerImpl implements RuntimeGroupManager {

	private final Connection connection;
	private final String schema;

	RuntimeGroupManagerImpl(Connection connection, String schema) {
		this.connection = connection;
		this.schema = schema;
	}

	public List<RuntimeGroup> list() throws MetadataException {
		return list(null);
	}

	public List<RuntimeGroup> list(String runtimeGroupName) throws MetadataException {
		String sql = "select G.NAME, G.VERSION, G.ACTIVE, C.CONTACT from " + schema + ".METADATAGROUP_T G left outer join " //$NON-NLS-1$ //$NON-NLS-2$
				+ schema + ".CONTACT_T C on C.CONTACT_KEY = G.CONTACT_KEY where G.TYPE_ = ?" //$NON-NLS-1$
				+ (runtimeGroupName == null ? "" : " and G.NAME = ?") + " order by G.NAME, G.VERSION"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		List<RuntimeGroup> groups = new ArrayList<RuntimeGroup>();
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			statement.setString(1, String.valueOf(MetadataGroupType.Runtime.getSqlValue()));
			if (runtimeGroupName != null) {
				statement.setString(2, runtimeGroupName);
			}
			try (ResultSet rs = statement.executeQuery()) {
				while (rs.next()) {
					groups.add(new Group(rs.getString(1), rs.getString(2), "Y".equals(rs.getString(3)), rs.getString(4))); //$NON-NLS-1$
				}
			}
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_READ_METADATA_INFO, e);
		}
		return groups;
	}

	public void importData(String runtimeGroupName, String version, InputStream data) throws MetadataException {
		try {
			int lastSourceKey;
			try (PreparedStatement statement = connection.prepareStatement("select max(METADATASRC_KEY) from " + schema + ".METADATASOURCE_T"); //$NON-NLS-1$ //$NON-NLS-2$
					ResultSet rs = statement.executeQuery()) {
				lastSourceKey = rs.next() ? rs.getInt(1) : 0;
			}
			try (PreparedStatement statement = connection.prepareStatement("delete from " + schema //$NON-NLS-1$
					+ ".METADATAGROUP_T where NAME = ? and VERSION = ? and TYPE_ = ?")) { //$NON-NLS-1$
				statement.setString(1, runtimeGroupName);
				statement.setString(2, version);
				statement.setString(3, String.valueOf(MetadataGroupType.Runtime.getSqlValue()));
				statement.executeUpdate();
			}
			new Importer(connection, schema).load(new ZipInputStream(data));
			// the version holds the sources the archive brought, each a member of the kind of its content
			int groupKey = MetadataGroupWriter.getInstance(schema).createEntry(connection, runtimeGroupName, version, 'N',
					MetadataGroupType.Runtime.getSqlValue(), null);
			MetadataGroupMemberWriter members = MetadataGroupMemberWriter.getInstance(schema);
			try (PreparedStatement statement = connection.prepareStatement("select METADATASRC_KEY, SOURCE from " + schema //$NON-NLS-1$
					+ ".METADATASOURCE_T where METADATASRC_KEY > ? order by METADATASRC_KEY")) { //$NON-NLS-1$
				statement.setInt(1, lastSourceKey);
				try (ResultSet rs = statement.executeQuery()) {
					while (rs.next()) {
						SavedDataContentType contentType = SavedDataContentType.fromSqlValue(rs.getString(2));
						char memberType = contentType == null ? 'O' : MemberType.valueOf(contentType.name()).getSqlValue();
						members.createEntry(connection, groupKey, memberType, rs.getInt(1), null, null);
					}
				}
			}
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
		} catch (IOException e) {
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
		}
	}

	private static class Group implements RuntimeGroup, ContactInfo {
		private final String name;
		private final String version;
		private final boolean active;
		private final String contact;

		Group(String name, String version, boolean active, String contact) {
			this.name = name;
			this.version = version;
			this.active = active;
			this.contact = contact;
		}

		public String getName() {
			return name;
		}

		public String getVersion() {
			return version;
		}

		public ContactInfo getContactInfo() {
			return contact == null ? null : this;
		}

		public boolean isActive() {
			return active;
		}

		public String getText() {
			return contact;
		}
	}
}

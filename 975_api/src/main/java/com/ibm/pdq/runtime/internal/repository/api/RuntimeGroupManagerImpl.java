/*
 * Keeps the versions of runtime groups in a repository schema. Each version is a runtime-type row
 * of METADATAGROUP_T, with members in METADATAGROUPMEMBERS_T that point at METADATASOURCE_T rows
 * and an optional contact in CONTACT_T. Versions are looked up by name and version through
 * findGroup, which gives the group key and active flag; getGroup turns a missing version into a
 * MetadataException. Several operations run more than one statement on the shared connection, so
 * they stand or fall together only when the caller has turned autocommit off, as
 * ManagerFactory.prepareConnection does.
 */
package com.ibm.pdq.runtime.internal.repository.api;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;
import com.ibm.datatools.appmgmt.common.all.api.SavedDataContentType;
import com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.import2.Importer;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.MetadataGroupMemberWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.MetadataGroupType;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.MetadataGroupWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.MetadataSourceWriter;
import com.ibm.datatools.appmgmt.common.all.util.ZippedByteArray;
import com.ibm.pdq.runtime.internal.repository.api.exception.GroupIsActiveException;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipInputStream;

/** The runtime groups of the repository in a schema, over its METADATAGROUP_T and CONTACT_T tables. */
class RuntimeGroupManagerImpl implements RuntimeGroupManager {

	private final Connection connection;
	private final String schema;

	RuntimeGroupManagerImpl(Connection connection, String schema) {
		this.connection = connection;
		this.schema = schema;
	}

	/**
	 * A null name drops the name condition in list(String), so every runtime group is returned.
	 */
	public List<RuntimeGroup> list() throws MetadataException {
		return list(null);
	}

	public List<RuntimeGroup> list(String runtimeGroupName) throws MetadataException {
		// The left outer join keeps versions that have no contact, whose CONTACT is then null. The
		// name condition and its second parameter are added together, so the parameter numbers
		// always match.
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
					// A version counts as active only when ACTIVE is exactly "Y"; null or any
					// other value is inactive.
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
				// max of an empty table is NULL, which getInt reads as 0, so every source counts
				// as imported. Imported sources are told apart from older ones only by having a
				// key above this value.
				lastSourceKey = rs.next() ? rs.getInt(1) : 0;
			}
			// Deleting the version of the same name first is what makes the import replace it. Its
			// member rows go as in delete, but its sources are not deleted by this statement.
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
						// A SOURCE that maps to no content type becomes member type 'O'. Otherwise
						// valueOf needs a MemberType with the exact name of the content type, or
						// it throws IllegalArgumentException.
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

	/**
	 * A name and version that already exist are refused. createContact runs as an argument, so its
	 * CONTACT_T row is written before the group row that refers to its key.
	 */
	public void create(String runtimeGroupName, String version, String contact) throws MetadataException {
		if (findGroup(runtimeGroupName, version) != null)
			throw new MetadataException(MessageFormat.format(ResourceLoader.RUNTIME_GROUP_VERSION_EXISTS, runtimeGroupName, version), null);
		MetadataGroupWriter.getInstance(schema).createEntry(connection, runtimeGroupName, version, 'N',
				MetadataGroupType.Runtime.getSqlValue(), createContact(contact));
	}

	public void copy(String fromRuntimeGroupName, String fromVersion, String toRuntimeGroupName, String toVersion) throws MetadataException {
		// The source version must exist, since getGroup throws otherwise, and the target must not.
		// Copying a version onto itself fails the second check.
		int[] from = getGroup(fromRuntimeGroupName, fromVersion);
		if (findGroup(toRuntimeGroupName, toVersion) != null)
			throw new MetadataException(MessageFormat.format(ResourceLoader.RUNTIME_GROUP_VERSION_EXISTS, toRuntimeGroupName, toVersion), null);
		Integer contactKey = null;
		try (PreparedStatement statement = connection.prepareStatement("select CONTACT_KEY from " + schema //$NON-NLS-1$
				+ ".METADATAGROUP_T where METADATAGROUP_KEY = ?")) { //$NON-NLS-1$
			statement.setInt(1, from[0]);
			try (ResultSet rs = statement.executeQuery()) {
				if (rs.next()) {
					int key = rs.getInt(1);
					// getInt gives 0 for a NULL column, so wasNull keeps a missing contact as null
					// instead of key 0.
					contactKey = rs.wasNull() ? null : key;
				}
			}
			// The copy shares the source version's contact row. A later setContact on either
			// version gives that one a new row and leaves the other's contact as it was.
			int toKey = MetadataGroupWriter.getInstance(schema).createEntry(connection, toRuntimeGroupName, toVersion, 'N',
					MetadataGroupType.Runtime.getSqlValue(), contactKey);
			// the new version's members are the sources of the old one's (setData replaces a member, never its source)
			update("insert into " + schema + ".METADATAGROUPMEMBERS_T (METADATAGROUP_KEY, MEMBER_TYPE, METADATASRC_KEY, CHILDGROUP_KEY," //$NON-NLS-1$ //$NON-NLS-2$
					+ " CHILDGROUP_NAME, CHILDGROUP_TYPE) select ?, MEMBER_TYPE, METADATASRC_KEY, CHILDGROUP_KEY, CHILDGROUP_NAME, CHILDGROUP_TYPE from " //$NON-NLS-1$
					+ schema + ".METADATAGROUPMEMBERS_T where METADATAGROUP_KEY = ?", toKey, from[0]); //$NON-NLS-1$
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
		}
	}

	public void setContact(String runtimeGroupName, String version, String contact) throws MetadataException {
		int[] group = getGroup(runtimeGroupName, version);
		// Each call inserts a new CONTACT_T row and leaves the old one in place. A null contact
		// sets the version's CONTACT_KEY to NULL.
		Integer contactKey = createContact(contact);
		try (PreparedStatement statement = connection.prepareStatement("update " + schema //$NON-NLS-1$
				+ ".METADATAGROUP_T set CONTACT_KEY = ? where METADATAGROUP_KEY = ?")) { //$NON-NLS-1$
			if (contactKey == null)
				statement.setNull(1, Types.INTEGER);
			else
				statement.setInt(1, contactKey);
			statement.setInt(2, group[0]);
			statement.executeUpdate();
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
		}
	}

	public void setActiveVersion(String runtimeGroupName, String version) throws MetadataException {
		int[] group = getGroup(runtimeGroupName, version);
		// The version is checked before anything changes, so an unknown version never deactivates
		// the others. Then all versions of the name are set inactive and this one active, which
		// leaves at most one active.
		deactivateAllVersions(runtimeGroupName);
		try {
			update("update " + schema + ".METADATAGROUP_T set ACTIVE = 'Y' where METADATAGROUP_KEY = ?", group[0]); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
		}
	}

	/**
	 * Only runtime-type groups are touched. An unknown name updates no rows and is not an error.
	 */
	public void deactivateAllVersions(String runtimeGroupName) throws MetadataException {
		try (PreparedStatement statement = connection.prepareStatement("update " + schema //$NON-NLS-1$
				+ ".METADATAGROUP_T set ACTIVE = 'N' where NAME = ? and TYPE_ = ?")) { //$NON-NLS-1$
			statement.setString(1, runtimeGroupName);
			statement.setString(2, String.valueOf(MetadataGroupType.Runtime.getSqlValue()));
			statement.executeUpdate();
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
		}
	}

	public void delete(String runtimeGroupName, String version) throws MetadataException {
		// An unknown version throws before anything is deleted. The sources its members pointed at
		// are not deleted here.
		int[] group = getGroup(runtimeGroupName, version);
		try {
			// its members go with it (on delete cascade)
			update("delete from " + schema + ".METADATAGROUP_T where METADATAGROUP_KEY = ?", group[0]); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
		}
	}

	public void setData(String runtimeGroupName, String version, InputStream data, MemberType memberType, String sourceFileName)
			throws MetadataException, GroupIsActiveException {
		int[] group = getGroup(runtimeGroupName, version);
		// group[1] is 1 for the active version, whose members may not be changed.
		if (group[1] == 1)
			throw new GroupIsActiveException(MessageFormat.format(ResourceLoader.RUNTIME_GROUP_VERSION_IS_ACTIVE, runtimeGroupName, version), null);
		// The new source row is written before the old member is removed. The old source stays in
		// METADATASOURCE_T, where versions made by copy may still point at it.
		ZippedByteArray zipped = ZippedByteArray.getZippedByteArray(data);
		int sourceKey = MetadataSourceWriter.getInstance(schema).createEntry(connection,
				SavedDataContentType.valueOf(memberType.name()).getSqlValue(), sourceFileName, zipped.getData(), zipped.getOriginalDataLength());
		// Every member of this kind is removed, so the version ends with exactly one.
		try (PreparedStatement statement = connection.prepareStatement("delete from " + schema //$NON-NLS-1$
				+ ".METADATAGROUPMEMBERS_T where METADATAGROUP_KEY = ? and MEMBER_TYPE = ?")) { //$NON-NLS-1$
			statement.setInt(1, group[0]);
			statement.setString(2, String.valueOf(memberType.getSqlValue()));
			statement.executeUpdate();
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
		}
		// If this write fails after the delete, the version is left without a member of this kind
		// unless the caller rolls back.
		MetadataGroupMemberWriter.getInstance(schema).createEntry(connection, group[0], memberType.getSqlValue(), sourceKey, null, null);
	}

	public Map<MemberType, SavedDataInfo> getSavedDataInfo(String runtimeGroupName, String version, Set<MemberType> memberTypes)
			throws MetadataException {
		Map<MemberType, SavedDataInfo> saved = new HashMap<MemberType, SavedDataInfo>();
		int[] group = findGroup(runtimeGroupName, version);
		// An unknown version gives an empty map, unlike the operations that use getGroup and
		// throw.
		if (group == null)
			return saved;
		try (PreparedStatement statement = connection.prepareStatement("select M.MEMBER_TYPE, S.METADATASRC_KEY, S.SOURCEFILE from " //$NON-NLS-1$
				+ schema + ".METADATAGROUPMEMBERS_T M join " + schema //$NON-NLS-1$
				+ ".METADATASOURCE_T S on S.METADATASRC_KEY = M.METADATASRC_KEY where M.METADATAGROUP_KEY = ?")) { //$NON-NLS-1$
			statement.setInt(1, group[0]);
			try (ResultSet rs = statement.executeQuery()) {
				while (rs.next()) {
					// Rows of kinds not asked for are skipped. If a version held two members of
					// one kind, the one read last would win, and the query sets no order.
					for (MemberType memberType : memberTypes) {
						if (String.valueOf(memberType.getSqlValue()).equals(rs.getString(1)))
							saved.put(memberType, new Saved(rs.getInt(2), rs.getString(3)));
					}
				}
			}
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_READ_METADATA_INFO, e);
		}
		return saved;
	}

	/** The key of a version and 1 when it is active, 0 if not; null when there is no such version. */
	private int[] findGroup(String runtimeGroupName, String version) throws MetadataException {
		// Name, version and runtime type together identify a version; groups of other types with
		// the same name are ignored.
		try (PreparedStatement statement = connection.prepareStatement("select METADATAGROUP_KEY, ACTIVE from " + schema //$NON-NLS-1$
				+ ".METADATAGROUP_T where NAME = ? and VERSION = ? and TYPE_ = ?")) { //$NON-NLS-1$
			statement.setString(1, runtimeGroupName);
			statement.setString(2, version);
			statement.setString(3, String.valueOf(MetadataGroupType.Runtime.getSqlValue()));
			try (ResultSet rs = statement.executeQuery()) {
				return rs.next() ? new int[] { rs.getInt(1), "Y".equals(rs.getString(2)) ? 1 : 0 } : null; //$NON-NLS-1$
			}
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_READ_METADATA_INFO, e);
		}
	}

	private int[] getGroup(String runtimeGroupName, String version) throws MetadataException {
		int[] group = findGroup(runtimeGroupName, version);
		if (group == null)
			throw new MetadataException(MessageFormat.format(ResourceLoader.RUNTIME_GROUP_VERSION_DOES_NOT_EXIST, runtimeGroupName, version), null);
		return group;
	}

	/** A new row of CONTACT_T holding the text; no row for none. */
	private Integer createContact(String contact) throws MetadataException {
		// A null contact writes no row and gives null, which callers store as a NULL CONTACT_KEY.
		// An empty string still gets a row.
		if (contact == null)
			return null;
		try (PreparedStatement statement = connection.prepareStatement("insert into " + schema + ".CONTACT_T (CONTACT) values (?)", //$NON-NLS-1$ //$NON-NLS-2$
				Statement.RETURN_GENERATED_KEYS)) {
			statement.setString(1, contact);
			statement.executeUpdate();
			try (ResultSet rs = statement.getGeneratedKeys()) {
				// A driver that returns no generated-keys result, or an empty one, makes this fail
				// instead of giving a wrong key. This MetadataException is not caught by the
				// SQLException handler below.
				if (rs == null || !rs.next())
					throw new MetadataException(ResourceLoader.CANNOT_READ_GENERATED_KEY, null);
				return rs.getInt(1);
			}
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
		}
	}

	/**
	 * Binds the keys in order to parameters 1, 2 and so on. For example, update(sql, 7, 3) sets
	 * the first placeholder to 7 and the second to 3. The SQLException is left for the caller to
	 * wrap.
	 */
	private void update(String sql, int... keys) throws SQLException {
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < keys.length; i++)
				statement.setInt(i + 1, keys[i]);
			statement.executeUpdate();
		}
	}

	/**
	 * Holds a member's source key and file name as getSavedDataInfo reads them, but not its
	 * content.
	 */
	private static class Saved implements SavedDataInfo {
		private final int key;
		private final String sourceFileName;

		Saved(int key, String sourceFileName) {
			this.key = key;
			this.sourceFileName = sourceFileName;
		}

		public int getKey() {
			return key;
		}

		public String getSourceFileName() {
			return sourceFileName;
		}
	}

	/**
	 * One object is both the version and its contact, so getContactInfo returns the object itself
	 * only when a contact text was read.
	 */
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

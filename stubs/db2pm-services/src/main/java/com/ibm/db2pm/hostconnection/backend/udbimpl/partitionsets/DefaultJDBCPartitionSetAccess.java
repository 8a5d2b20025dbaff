// Stand-in for com.ibm.db2pm.hostconnection.backend.udbimpl.partitionsets.DefaultJDBCPartitionSetAccess of the product
// maker's performance monitor libraries: the partition roles, partitions and partition sets of a monitored instance
// read from and stored in the tables of its repository schema (table names of this stand-in, or the compatibility
// views named by the read-only properties SQL_DBPARTITIONS_TABLE, SQL_PART2ROLE_TABLE, SQL_PARTSETS_TABLE,
// SQL_PART2SETS_TABLE):
//   DBPARTITIONS (PARTITION_ID INTEGER, HOST_NAME VARCHAR, DROPPED CHAR(1))
//   PART2ROLE    (ROLE_ID INTEGER, ANNOTATION VARCHAR, PARTITION_ID INTEGER, null for a role without partitions)
//   PARTSETS     (SET_ID INTEGER, NAME VARCHAR, DESCRIPTION VARCHAR, ACTIVE CHAR(1))
//   PART2SETS    (SET_ID INTEGER, PARTITION_ID INTEGER)
package com.ibm.db2pm.hostconnection.backend.udbimpl.partitionsets;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;
import com.ibm.db2pm.services.model.partitionsets.IPartitionModelFactory;
import com.ibm.db2pm.services.model.partitionsets.Partition;
import com.ibm.db2pm.services.model.partitionsets.PartitionSet;
import com.ibm.db2pm.services.model.partitionsets.Role;

public class DefaultJDBCPartitionSetAccess {

	private final String schema;
	private Properties readOnlyTables;

	public DefaultJDBCPartitionSetAccess(Object partitionManager, String schema) {
		this.schema = schema;
	}

	/** Reads from the compatibility views the properties name; nothing can be stored then. */
	public void setROCompatibilityMode(Properties properties) {
		this.readOnlyTables = properties;
	}

	private String table(String key, String name) {
		String table = this.readOnlyTables == null ? name : this.readOnlyTables.getProperty(key, name);
		return this.schema + "." + table; //$NON-NLS-1$
	}

	private String partitions() {
		return table("SQL_DBPARTITIONS_TABLE", "DBPARTITIONS"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private String roles() {
		return table("SQL_PART2ROLE_TABLE", "PART2ROLE"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private String sets() {
		return table("SQL_PARTSETS_TABLE", "PARTSETS"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private String members() {
		return table("SQL_PART2SETS_TABLE", "PART2SETS"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public Role[] loadRoles(Connection connection, IPartitionModelFactory factory) throws SQLException {
		Map<Integer, Role> roles = new LinkedHashMap<Integer, Role>();
		Statement statement = connection.createStatement();
		try {
			ResultSet rs = statement.executeQuery("SELECT ROLE_ID, ANNOTATION FROM " + roles() + " ORDER BY ROLE_ID"); //$NON-NLS-1$ //$NON-NLS-2$
			while (rs.next()) {
				Integer id = Integer.valueOf(rs.getInt(1));
				if (!roles.containsKey(id)) {
					Role role = factory.createRole(id.intValue());
					role.setAnnotation(rs.getString(2));
					roles.put(id, role);
				}
			}
		} finally {
			statement.close();
		}
		return roles.values().toArray(new Role[roles.size()]);
	}

	public Partition[] loadPartitions(Connection connection, IPartitionModelFactory factory, Role[] roles) throws SQLException {
		List<Partition> partitions = new ArrayList<Partition>();
		Statement statement = connection.createStatement();
		try {
			ResultSet rs = statement.executeQuery("SELECT PARTITION_ID, HOST_NAME, DROPPED FROM " + partitions() + " ORDER BY PARTITION_ID"); //$NON-NLS-1$ //$NON-NLS-2$
			while (rs.next()) {
				partitions.add(factory.createPartition(rs.getInt(1), rs.getString(2), "Y".equalsIgnoreCase(rs.getString(3)))); //$NON-NLS-1$
			}
			rs = statement.executeQuery("SELECT ROLE_ID, PARTITION_ID FROM " + roles() + " WHERE PARTITION_ID IS NOT NULL"); //$NON-NLS-1$ //$NON-NLS-2$
			while (rs.next()) {
				int roleId = rs.getInt(1);
				int partitionId = rs.getInt(2);
				for (Partition partition : partitions) {
					if (partition.getId() == partitionId) {
						for (Role role : roles) {
							if (role.getId() == roleId) {
								partition.setRole(role);
							}
						}
					}
				}
			}
		} finally {
			statement.close();
		}
		return partitions.toArray(new Partition[partitions.size()]);
	}

	public PartitionSet[] loadPartitionSets(Connection connection, IPartitionModelFactory factory, Partition[] partitions) throws SQLException {
		Map<Integer, PartitionSet> sets = new LinkedHashMap<Integer, PartitionSet>();
		Statement statement = connection.createStatement();
		try {
			ResultSet rs = statement.executeQuery("SELECT SET_ID, NAME, DESCRIPTION, ACTIVE FROM " + sets() + " ORDER BY SET_ID"); //$NON-NLS-1$ //$NON-NLS-2$
			while (rs.next()) {
				PartitionSet set = factory.createPartitionSet(rs.getInt(1), "Y".equalsIgnoreCase(rs.getString(4))); //$NON-NLS-1$
				set.setName(rs.getString(2));
				set.setDescription(rs.getString(3));
				sets.put(Integer.valueOf(set.getId()), set);
			}
			rs = statement.executeQuery("SELECT SET_ID, PARTITION_ID FROM " + members() + " ORDER BY SET_ID, PARTITION_ID"); //$NON-NLS-1$ //$NON-NLS-2$
			while (rs.next()) {
				PartitionSet set = sets.get(Integer.valueOf(rs.getInt(1)));
				int partitionId = rs.getInt(2);
				for (Partition partition : partitions) {
					if (set != null && partition.getId() == partitionId) {
						set.addIPartition(partition);
					}
				}
			}
		} finally {
			statement.close();
		}
		return sets.values().toArray(new PartitionSet[sets.size()]);
	}

	private void assertWritable() throws SQLException {
		if (this.readOnlyTables != null) {
			throw new SQLException("The partition sets are read from compatibility views and cannot be stored"); //$NON-NLS-1$
		}
	}

	private int nextId(Connection connection, String column, String table) throws SQLException {
		Statement statement = connection.createStatement();
		try {
			ResultSet rs = statement.executeQuery("SELECT MAX(" + column + ") FROM " + table); //$NON-NLS-1$ //$NON-NLS-2$
			return rs.next() ? rs.getInt(1) + 1 : 1;
		} finally {
			statement.close();
		}
	}

	private static void update(Connection connection, String sql, Object... values) throws SQLException {
		PreparedStatement statement = connection.prepareStatement(sql);
		try {
			for (int i = 0; i < values.length; i++) {
				statement.setObject(i + 1, values[i]);
			}
			statement.executeUpdate();
		} finally {
			statement.close();
		}
	}

	/** Stores the roles given (a new role gets its ID here) with the partitions that have them. */
	public void storeRoles(Connection connection, Role[] roles, Partition[] partitions) throws SQLException {
		assertWritable();
		for (Role role : roles) {
			if (role.isTemporaryId()) {
				role.setId(nextId(connection, "ROLE_ID", roles())); //$NON-NLS-1$
			}
			update(connection, "DELETE FROM " + roles() + " WHERE ROLE_ID = ?", Integer.valueOf(role.getId())); //$NON-NLS-1$ //$NON-NLS-2$
			boolean assigned = false;
			for (Partition partition : partitions == null ? new Partition[0] : partitions) {
				if (partition.getRole() == role) {
					update(connection, "INSERT INTO " + roles() + " (ROLE_ID, ANNOTATION, PARTITION_ID) VALUES (?, ?, ?)", //$NON-NLS-1$ //$NON-NLS-2$
							Integer.valueOf(role.getId()), role.getAnnotation(null), Integer.valueOf(partition.getId()));
					assigned = true;
				}
			}
			if (!assigned) {
				update(connection, "INSERT INTO " + roles() + " (ROLE_ID, ANNOTATION, PARTITION_ID) VALUES (?, ?, NULL)", //$NON-NLS-1$ //$NON-NLS-2$
						Integer.valueOf(role.getId()), role.getAnnotation(null));
			}
			role.clearDirty();
		}
	}

	/** Stores the sets given (a new set gets its ID here; a deleted one is removed) with their partitions. */
	public void storePartitionSets(Connection connection, PartitionSet[] partitionSets) throws SQLException {
		assertWritable();
		for (PartitionSet set : partitionSets) {
			if (set.isDeleted()) {
				if (!set.isTemporaryId()) {
					update(connection, "DELETE FROM " + members() + " WHERE SET_ID = ?", Integer.valueOf(set.getId())); //$NON-NLS-1$ //$NON-NLS-2$
					update(connection, "DELETE FROM " + sets() + " WHERE SET_ID = ?", Integer.valueOf(set.getId())); //$NON-NLS-1$ //$NON-NLS-2$
				}
				continue;
			}
			if (set.isTemporaryId()) {
				set.setId(nextId(connection, "SET_ID", sets())); //$NON-NLS-1$
			}
			update(connection, "DELETE FROM " + sets() + " WHERE SET_ID = ?", Integer.valueOf(set.getId())); //$NON-NLS-1$ //$NON-NLS-2$
			update(connection, "INSERT INTO " + sets() + " (SET_ID, NAME, DESCRIPTION, ACTIVE) VALUES (?, ?, ?, ?)", //$NON-NLS-1$ //$NON-NLS-2$
					Integer.valueOf(set.getId()), set.getName(), set.getDescription(null), set.isActive() ? "Y" : "N"); //$NON-NLS-1$ //$NON-NLS-2$
			update(connection, "DELETE FROM " + members() + " WHERE SET_ID = ?", Integer.valueOf(set.getId())); //$NON-NLS-1$ //$NON-NLS-2$
			for (IPartition partition : set.getIPartitions(true)) {
				update(connection, "INSERT INTO " + members() + " (SET_ID, PARTITION_ID) VALUES (?, ?)", //$NON-NLS-1$ //$NON-NLS-2$
						Integer.valueOf(set.getId()), Integer.valueOf(partition.getId()));
			}
			set.clearDirty();
		}
	}
}

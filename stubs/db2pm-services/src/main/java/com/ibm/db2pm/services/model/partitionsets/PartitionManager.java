// Stand-in for com.ibm.db2pm.services.model.partitionsets.PartitionManager of the product maker's performance monitor
// libraries: the partition models of the monitored instances, read from the partition tables of the instance's schema
// in the repository (the schema named for the instance in DB2PM.CV5000_INSTANCES), once for each instance unless a
// reload is asked for.
package com.ibm.db2pm.services.model.partitionsets;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import com.ibm.db2pm.hostconnection.backend.udbimpl.partitionsets.DefaultJDBCPartitionSetAccess;
import com.ibm.db2pm.services.model.Subsystem;
import com.ibm.db2pm.services.model.partitionsets.exceptions.PartitionSetsModelException;

public final class PartitionManager {

	private static final PartitionManager INSTANCE = new PartitionManager();

	private final Map<Integer, PartitionModel> models = new HashMap<Integer, PartitionModel>();

	private PartitionManager() {
	}

	public static PartitionManager getInstance() {
		return INSTANCE;
	}

	/** Reads the instance's partition model, unless it was read before and no reload is asked for. */
	public synchronized void loadModel(Subsystem subsystem, boolean reload) throws PartitionSetsModelException {
		Integer key = Integer.valueOf(subsystem.getInstanceId());
		if (!reload && models.containsKey(key)) {
			return;
		}
		try (Connection connection = subsystem.getDataSource().getConnection()) {
			String schema = null;
			try (PreparedStatement ps = connection.prepareStatement(
					"SELECT I_SCHEMA_DB2PM FROM DB2PM.CV5000_INSTANCES WHERE I_INSTANCE_ID = ?")) { //$NON-NLS-1$
				ps.setInt(1, subsystem.getInstanceId());
				try (ResultSet rs = ps.executeQuery()) {
					if (rs.next()) {
						schema = rs.getString(1).trim();
					}
				}
			}
			if (schema == null) {
				throw new PartitionSetsModelException("No repository schema for instance " + subsystem.getInstanceId(), null); //$NON-NLS-1$
			}
			DefaultJDBCPartitionSetAccess access = new DefaultJDBCPartitionSetAccess(this, schema);
			IPartitionModelFactory factory = new IPartitionModelFactory() {
				public Partition createPartition(int id, String hostName) {
					return createPartition(id, hostName, false);
				}

				public Partition createPartition(int id, String hostName, boolean dropped) {
					Partition partition = new Partition(id, dropped);
					partition.setHostName(hostName);
					return partition;
				}

				public PartitionSet createPartitionSet(int id, boolean active) {
					PartitionSet set = new PartitionSet(id);
					set.setActive(active);
					return set;
				}

				public Role createRole(int id) {
					return new Role(id);
				}
			};
			Role[] roles = access.loadRoles(connection, factory);
			models.put(key, new PartitionModel(access.loadPartitions(connection, factory, roles)));
		} catch (SQLException e) {
			throw new PartitionSetsModelException("The partitions of instance " + subsystem.getInstanceId() + " could not be read", e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/** The instance's partition model as last read (load it first). */
	public synchronized PartitionModel getModel(Subsystem subsystem) throws PartitionSetsModelException {
		PartitionModel model = models.get(Integer.valueOf(subsystem.getInstanceId()));
		if (model == null) {
			throw new PartitionSetsModelException("The partitions of instance " + subsystem.getInstanceId() + " are not loaded", null); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return model;
	}
}

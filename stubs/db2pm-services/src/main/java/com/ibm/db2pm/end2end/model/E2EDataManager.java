// Stand-in for com.ibm.db2pm.end2end.model.E2EDataManager of the product maker's performance monitor libraries: the
// end-to-end workload models of the monitored databases, one for each instance and database. The monitor server keeps
// them in its repository; this stand-in keeps them in memory for the life of the process, and a subsystem's loaded
// models are forgotten (not the models) when it is removed.
package com.ibm.db2pm.end2end.model;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import com.ibm.db2pm.end2end.exceptions.E2EModelUpdateException;
import com.ibm.db2pm.services.model.Subsystem;

public final class E2EDataManager {

	private static final E2EDataManager INSTANCE = new E2EDataManager();

	private final Map<String, E2EDataModel> models = new HashMap<String, E2EDataModel>();
	private final Map<Subsystem, List<E2EDataModel>> loaded = new HashMap<Subsystem, List<E2EDataModel>>();

	private E2EDataManager() {
	}

	public static E2EDataManager getInstance() {
		return INSTANCE;
	}

	/** The tables or views to read the models from when the repository is read only: the models here are kept in memory, not read from tables, so these are not kept. */
	public synchronized void setReadCompatibilityModeProperties(Properties properties) {
	}

	private static String key(int instanceId, String database) {
		return instanceId + "/" + (database == null ? "" : database.toUpperCase(Locale.ENGLISH)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The model of the database of the subsystem's instance (an empty one the first time). */
	public synchronized E2EDataModel loadInitialDataModel(Subsystem subsystem, String database, Connection connection)
			throws E2EModelUpdateException {
		if (subsystem == null) {
			throw new E2EModelUpdateException("No subsystem to load the model of " + database + " for"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		String key = key(subsystem.getInstanceId(), database);
		E2EDataModel model = this.models.get(key);
		if (model == null) {
			model = new E2EDataModel(subsystem.getInstanceId(), database);
			this.models.put(key, model);
		}
		List<E2EDataModel> list = this.loaded.get(subsystem);
		if (list == null) {
			list = new ArrayList<E2EDataModel>();
			this.loaded.put(subsystem, list);
		}
		list.add(model);
		return model;
	}

	public synchronized void removeModelsForSubsystem(Subsystem subsystem) {
		this.loaded.remove(subsystem);
	}

	synchronized List<WorkloadClusterGroup> storedGroups(int instanceId, String database) {
		E2EDataModel model = this.models.get(key(instanceId, database));
		return model == null ? new ArrayList<WorkloadClusterGroup>() : model.groups();
	}
}

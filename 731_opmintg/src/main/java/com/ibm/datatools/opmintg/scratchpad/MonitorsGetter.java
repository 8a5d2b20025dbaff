package com.ibm.datatools.opmintg.scratchpad;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;

import com.ibm.datatools.opmintg.OPMServicesManager;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;

/**
 * Reads the databases a performance repository monitors (its managed databases), through the repository's profile
 * service, under the given request ID.
 */
public class MonitorsGetter {

	private final IConnectionProfile repository;
	private final String requestId;
	private List<IManagedDatabase> monitoredDataBases = new ArrayList<IManagedDatabase>();
	private Exception exception;

	public MonitorsGetter(IConnectionProfile repository, String requestId) {
		this.repository = repository;
		this.requestId = requestId;
	}

	/** Reads the monitored databases: 0 if they were read, -1 if not (the cause is getException()). */
	public int getMonitoredDBs() {
		OPMServicesManager services = OPMServicesManager.getInstance();
		try {
			try {
				monitoredDataBases = new ArrayList<IManagedDatabase>(
						services.getOPMBasicProfileService(repository, requestId).retrieveManagedDatabases());
			} finally {
				services.releaseConnectionLock(repository, requestId);
			}
			return 0;
		} catch (Exception e) {
			exception = e;
			return -1;
		}
	}

	public List<IManagedDatabase> getMonitoredDataBases() {
		return monitoredDataBases;
	}

	public Exception getException() {
		return exception;
	}
}

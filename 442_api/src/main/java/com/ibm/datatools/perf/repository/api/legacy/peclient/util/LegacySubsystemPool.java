package com.ibm.datatools.perf.repository.api.legacy.peclient.util;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import com.ibm.db2pm.services.model.Subsystem;

/**
 * The monitored instances as the monitor's services know them (subsystems), one for each instance ID, made once and
 * then shared; a subsystem is made again where its repository data source changed.
 */
public final class LegacySubsystemPool {

	private static final LegacySubsystemPool INSTANCE = new LegacySubsystemPool();

	private final Map<Integer, Subsystem> subsystems = new HashMap<Integer, Subsystem>();

	private LegacySubsystemPool() {
	}

	public static LegacySubsystemPool getInstance() {
		return INSTANCE;
	}

	public synchronized Subsystem getSubsystem(int instanceID, DataSource dataSource) {
		Subsystem subsystem = this.subsystems.get(Integer.valueOf(instanceID));
		if (subsystem == null || subsystem.getDataSource() != dataSource) {
			subsystem = new Subsystem("instance " + instanceID, instanceID, dataSource); //$NON-NLS-1$
			this.subsystems.put(Integer.valueOf(instanceID), subsystem);
		}
		return subsystem;
	}
}

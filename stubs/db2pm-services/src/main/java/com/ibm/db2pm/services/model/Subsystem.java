// Stand-in for com.ibm.db2pm.services.model.Subsystem of the product maker's performance monitor libraries: a monitored
// instance as the monitor's services know it (its name, the monitor's instance ID and the data source of its repository
// data).
package com.ibm.db2pm.services.model;

import javax.sql.DataSource;

public class Subsystem {

	private final String name;
	private final int instanceId;
	private final DataSource dataSource;

	public Subsystem(String name, int instanceId, DataSource dataSource) {
		this.name = name;
		this.instanceId = instanceId;
		this.dataSource = dataSource;
	}

	public String getName() {
		return this.name;
	}

	public int getInstanceId() {
		return this.instanceId;
	}

	public DataSource getDataSource() {
		return this.dataSource;
	}

	@Override
	public String toString() {
		return this.name;
	}
}

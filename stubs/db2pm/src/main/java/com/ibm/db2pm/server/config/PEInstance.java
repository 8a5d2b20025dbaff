// Stand-in for com.ibm.db2pm.server.config.PEInstance of the product maker's performance monitor libraries: an
// instance the monitor server monitors, by its ID.
package com.ibm.db2pm.server.config;

public class PEInstance {

	private final int instanceID;

	public PEInstance(int instanceID) {
		this.instanceID = instanceID;
	}

	public int getInstanceID() {
		return this.instanceID;
	}
}

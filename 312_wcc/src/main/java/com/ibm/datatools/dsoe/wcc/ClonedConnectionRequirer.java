package com.ibm.datatools.dsoe.wcc;

import java.sql.Connection;

/**
 * A workload processor that works on a clone of the monitored database's connection, handed to it by whoever
 * cloned that connection.
 */
public interface ClonedConnectionRequirer {
	public void setClonedMonitorConn(Connection clonedMonitorConn);
}

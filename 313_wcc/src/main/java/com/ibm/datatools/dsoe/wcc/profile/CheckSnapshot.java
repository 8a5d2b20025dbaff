package com.ibm.datatools.dsoe.wcc.profile;

import java.sql.Connection;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

/**
 * The snapshot collection of a monitor profile: once the statements of a source's snapshot are
 * explained, those pushed out for the source are consolidated into its workload, as the monitor
 * check does for its sources.
 */
public class CheckSnapshot {

	/**
	 * @param sourceId
	 *            the source whose profile took the snapshot
	 * @param con
	 *            the connection to the subsystem
	 */
	public static void checkSnapshot(int sourceId, Connection con) throws DataAccessException, OSCSQLException {
		CheckMonitor.consolidateSnapshot(sourceId, con);
	}
}

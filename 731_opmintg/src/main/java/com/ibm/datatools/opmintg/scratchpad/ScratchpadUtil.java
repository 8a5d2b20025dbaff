package com.ibm.datatools.opmintg.scratchpad;

import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;

/**
 * Helpers of the SQL scratchpad.
 */
public final class ScratchpadUtil {

	private ScratchpadUtil() {
	}

	/** A monitored database as the scratchpad shows it: host:port/database, as connection profiles are shown. */
	public static String getMonitoredInfoStr(IManagedDatabase mdb) {
		return mdb.getHostName() + ":" + mdb.getPort() + "/" + mdb.getDatabaseName(); //$NON-NLS-1$ //$NON-NLS-2$
	}
}

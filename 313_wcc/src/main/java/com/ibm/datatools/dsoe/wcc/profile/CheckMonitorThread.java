package com.ibm.datatools.dsoe.wcc.profile;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;

import java.sql.Connection;

/**
 * This class is used for checking and enabling the monitor on SPE
 * 
 */
public class CheckMonitorThread implements Runnable {

	/**
	 * Construction method
	 * 
	 * @param con connection used to auto enable monitor
	 */
	public CheckMonitorThread(Connection con) {

		// The connection is only stored here; this class never closes it.
		this.con = con;
	}

	/**
	 * @see java.lang.Runnable#run()
	 */
	public void run() {

		// Runnable.run cannot throw checked exceptions, so a failed monitor check is only logged
		// or traced when enabled and is otherwise dropped.
		try {
			CheckMonitor.checkMonitor(con, null);
		} catch (DSOEException dae) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(dae, className, "run()",
						"fail to check monitor");
		}

	}

	private Connection con = null;

	private static String className = "com.ibm.datatools.dsoe.dc.wcc.profile.CheckMonitorThread";

}

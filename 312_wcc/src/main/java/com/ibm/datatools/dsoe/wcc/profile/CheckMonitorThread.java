/*
 * Runs CheckMonitor.checkMonitor on the given connection as a Runnable, so the check can happen on
 * its own thread; a DSOEException from it is logged only when logging or tracing is on, and is
 * never rethrown.
 */
package com.ibm.datatools.dsoe.wcc.profile;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;

import java.sql.Connection;

public class CheckMonitorThread implements Runnable{

	private Connection con= null ;
	
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.profile.CheckMonitorThread";
	
	public CheckMonitorThread(Connection con){
	 this.con = con;
	}
	
	public void run() {
		try{
		CheckMonitor.checkMonitor(con, null);
		}catch(DSOEException dae){
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				// fail to check monitor
			  WCCConst.exceptionLogTrace(dae, className, "run()", "fail to check monitor");
		}
	}

}

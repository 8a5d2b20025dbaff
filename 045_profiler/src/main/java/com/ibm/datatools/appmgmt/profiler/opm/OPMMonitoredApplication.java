/*
 * Holds one monitored application's context id, name, workstation name and authorization id, all
 * set in the constructor and exposed only through getters.
 */
package com.ibm.datatools.appmgmt.profiler.opm;

/**
 * OPMMonitoredApplication stores information about a monitored application.
 */
public class OPMMonitoredApplication {
	private Integer appCntxtID = null;
	private String appName = null;
	private String wrkStnName = null;
	private String authId = null;

	public OPMMonitoredApplication(int appCntxtD, String appName, String wrkStnName, String authId) {
		// The int is autoboxed, so getAppCntxtID never returns null here.
		this.appCntxtID = appCntxtD;
		this.appName = appName;
		this.wrkStnName = wrkStnName;
		this.authId = authId;
	}

	public Integer getAppCntxtID() {
		return appCntxtID;
	}

	public String getAppName() {
		return appName;
	}

	public String getWrkStnName() {
		return wrkStnName;
	}

	public String getAuthId() {
		return authId;
	}
}

// Stand-in for com.ibm.debug.spd.internal.core.SPDStartupInfo of the stored procedure debugger engine
// (served by no registry): what a debug target starts from, the database URL of the launch.
package com.ibm.debug.spd.internal.core;

public class SPDStartupInfo {

	private final String url;

	public SPDStartupInfo(String url) {
		this.url = url;
	}

	public String getURL() {
		return url;
	}
}

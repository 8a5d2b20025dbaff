package com.ibm.datatools.appmgmt.metadata.datatransfer;

/**
 * The saved sets of performance data received from the performance monitor.
 */
public class OPMDataManager extends DataManager {

	private static OPMDataManager mgr;

	public static synchronized OPMDataManager getInstance() {
		if (mgr == null) {
			mgr = new OPMDataManager();
		}
		return mgr;
	}

	protected OPMDataManager() {
	}
}

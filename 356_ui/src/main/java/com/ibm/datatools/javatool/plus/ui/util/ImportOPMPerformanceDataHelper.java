/*
 * Gathers the connection profiles of the opened projects that ProfileView reports and keeps those
 * with OPM server details. For each kept profile it builds a database description and files it
 * under its OPM server URL. All the work happens in the constructor; afterwards getOpmServerList
 * gives the distinct URLs in first-seen order, and getMonitoredDB gives the databases for one URL.
 */
package com.ibm.datatools.javatool.plus.ui.util;

import com.ibm.datatools.appmgmt.profiler.opm.OPMMonitoredDatabaseImpl;
import com.ibm.datatools.appmgmt.profiler.opm.api.OPMMonitoredDatabase;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;
import com.ibm.datatools.opmintg.util.OPMServerInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;

public class ImportOPMPerformanceDataHelper {

	// The map between OPM server and monitored databases
	// one OPM server can have one or more monitored databases.
	private Map<String, List<OPMMonitoredDatabase>> opmMonitorDBMap = new HashMap<String, List<OPMMonitoredDatabase>>();
	/**
	 * Holds each URL once, in the order first found, which HashMap keys do not keep.
	 */
	private List<String> opmServerList = new ArrayList<String>();

	public ImportOPMPerformanceDataHelper() {
		List<IConnectionProfile> profiles = getOpenedPQProjectConnectionProfile();
		for (IConnectionProfile profile : profiles) {
			OPMServerInfo server = new OPMServerInfo(profile);
			if (server.hasOPMInfo()) {
				// A server URL that several profiles share is listed once. The map holds a single
				// list for it.
				if (!opmServerList.contains(server.getOPMServerURL())) {
					opmServerList.add(server.getOPMServerURL());
				}
				// For example, two profiles on the same OPM URL give one entry in opmServerList
				// and a two-item list in the map.
				addMonitoredDBToMap(server.getOPMServerURL(), 
						createOPMMonitoredDatabase(profile, server.getSchemaName()));
			}
		}
	}

	public List<String> getOpmServerList() {
		return opmServerList;
	}

	/**
	 * Returns null for a URL that no profile named.
	 */
	public List<OPMMonitoredDatabase> getMonitoredDB(String opmServer) {
		return opmMonitorDBMap.get(opmServer);
	}

	private List<IConnectionProfile> getOpenedPQProjectConnectionProfile() {
		ProfileView outline = ProfileView.getSQLOutline();
		List<IProject> openProj = outline.getOpenedPQProjectFromWorkspace();
    	List<IConnectionProfile> profiles = new ArrayList<IConnectionProfile>();
		for (IProject aProj : openProj) {
			profiles.add(ProjectHelper.getConnectionProfile(aProj, false));
		}
		return profiles;
	}

	/**
	 * Creates the list for the first database of a server, then appends to it, so duplicate
	 * databases are kept.
	 */
	private void addMonitoredDBToMap(String opmServer, OPMMonitoredDatabase profile) {
		List<OPMMonitoredDatabase> profiles = opmMonitorDBMap.get(opmServer);
		if (profiles == null) {
			profiles = new ArrayList<OPMMonitoredDatabase>();
			profiles.add(profile);
			opmMonitorDBMap.put(opmServer, profiles);
		} else {
			profiles.add(profile);
		}
	}

	private OPMMonitoredDatabase createOPMMonitoredDatabase(
			IConnectionProfile profile, String opmSchema) {
		String url = ConnectionProfileUtility.getURL(profile);
		String[] urlInfo = ConnectionProfileUtility.parseURL(url);
		// Reads the host, port and database name from indices 2 to 4 of the parsed URL; a
		// non-numeric port makes parseInt throw NumberFormatException, which aborts the
		// constructor.
		String host = urlInfo[2];
		Integer port = Integer.parseInt(urlInfo[3]);
		String dbName = urlInfo[4];
		return new OPMMonitoredDatabaseImpl(host, port, dbName, opmSchema);
	}

}

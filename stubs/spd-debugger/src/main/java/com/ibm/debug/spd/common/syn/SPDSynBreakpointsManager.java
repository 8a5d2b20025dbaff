// Stand-in for com.ibm.debug.spd.common.syn.SPDSynBreakpointsManager of the stored procedure debugger
// engine (served by no registry): the database version of each routine (identity key). Which routine a
// file holds, its valid breakpoint lines and its list of breakpoints are told to it but read back by no
// caller (the stand-in engine stops at no breakpoint), so they are not kept.
package com.ibm.debug.spd.common.syn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IResource;

public class SPDSynBreakpointsManager {

	private static final SPDSynBreakpointsManager INSTANCE = new SPDSynBreakpointsManager();

	private final Map<String, Object> versions = new HashMap<String, Object>();

	public static SPDSynBreakpointsManager getInstance() {
		return INSTANCE;
	}

	public synchronized void putResourceRoutinekeyMapping(IResource res, String routineKey) {
	}

	public synchronized void putRoutineKeyDB2VersionMapping(String routineKey, Object version) {
		versions.put(routineKey, version);
	}

	public synchronized Object getDB2Version(String routineKey) {
		return versions.get(routineKey);
	}

	public synchronized void setValidLines(String routineKey, List<?> lines) {
	}

	public void synchronizeBreakpointList(String routineKey, IResource res, int direction) {
	}
}

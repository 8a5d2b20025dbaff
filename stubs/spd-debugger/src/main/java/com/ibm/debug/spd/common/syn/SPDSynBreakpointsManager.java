// Stand-in for com.ibm.debug.spd.common.syn.SPDSynBreakpointsManager of the stored procedure debugger
// engine (served by no registry): which routine (identity key) each routine file holds, the database
// version of each routine and its valid breakpoint lines, and the list of breakpoints kept for each
// routine, synchronized with the breakpoints set on its file.
package com.ibm.debug.spd.common.syn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.debug.core.model.ILineBreakpoint;

import com.ibm.debug.spd.common.SPDLineBreakpoint;
import com.ibm.debug.spd.internal.core.SPDUtils;

public class SPDSynBreakpointsManager {

	/** Direction of a synchronization: the routine's list taken from the breakpoints of its file. */
	public static final int FROM_RESOURCE = 1;

	private static final SPDSynBreakpointsManager INSTANCE = new SPDSynBreakpointsManager();

	private final Map<String, String> routineKeys = new HashMap<String, String>();
	private final Map<String, Object> versions = new HashMap<String, Object>();
	private final Map<String, List<?>> validLines = new HashMap<String, List<?>>();
	private final Map<String, List<Integer>> breakpointLines = new HashMap<String, List<Integer>>();

	public static SPDSynBreakpointsManager getInstance() {
		return INSTANCE;
	}

	public synchronized void putResourceRoutinekeyMapping(IResource res, String routineKey) {
		routineKeys.put(res.getFullPath().toString(), routineKey);
	}

	public synchronized String getRoutineKey(IResource res) {
		return routineKeys.get(res.getFullPath().toString());
	}

	public synchronized void putRoutineKeyDB2VersionMapping(String routineKey, Object version) {
		versions.put(routineKey, version);
	}

	public synchronized Object getDB2Version(String routineKey) {
		return versions.get(routineKey);
	}

	public synchronized void setValidLines(String routineKey, List<?> lines) {
		validLines.put(routineKey, lines);
	}

	public synchronized List<?> getValidLines(String routineKey) {
		return validLines.get(routineKey);
	}

	/** Takes the lines of the debugger breakpoints set on the routine file as the routine's list. */
	public void synchronizeBreakpointList(String routineKey, IResource res, int direction) {
		List<Integer> lines = new ArrayList<Integer>();
		for (IBreakpoint bp : DebugPlugin.getDefault().getBreakpointManager().getBreakpoints(SPDLineBreakpoint.MODEL_ID)) {
			try {
				if (res.equals(bp.getMarker().getResource()) && bp instanceof ILineBreakpoint)
					lines.add(((ILineBreakpoint) bp).getLineNumber());
			} catch (CoreException e) {
				SPDUtils.logError(e);
			}
		}
		synchronized (this) {
			breakpointLines.put(routineKey, lines);
		}
	}

	public synchronized List<Integer> getBreakpointLines(String routineKey) {
		return breakpointLines.get(routineKey);
	}
}

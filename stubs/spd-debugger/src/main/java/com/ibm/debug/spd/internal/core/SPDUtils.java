// Stand-in for com.ibm.debug.spd.internal.core.SPDUtils of the stored procedure debugger engine (served
// by no registry): the helpers the routine tools call. It keeps, by workspace path of a routine file,
// the connection profile and routine type the file was opened or deployed with and the lines where a
// breakpoint can stand (the routine's valid lines); makes the identity keys of routines that the
// breakpoints are kept by; and gives the debugger's hidden project, its log, shell and dialogs.
package com.ibm.debug.spd.internal.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.debug.core.model.ILineBreakpoint;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

import com.ibm.debug.spd.common.syn.SPDSynBreakpointsManager;
import com.ibm.debug.spd.trigger.util.TriggerWrapper;

public class SPDUtils {

	/** The hidden project the debugger keeps its working files in. */
	public static final String DEBUGGER_PROJECT = ".SPDDebugger"; //$NON-NLS-1$

	public static final String TYPE_SP = "SP"; //$NON-NLS-1$
	public static final String TYPE_UDF = "UDF"; //$NON-NLS-1$
	public static final String TYPE_TRIGGER = "TRIGGER"; //$NON-NLS-1$
	public static final String TYPE_PACKAGE = "PACKAGE"; //$NON-NLS-1$

	private static final Logger LOG = Logger.getLogger(StoredProcedureDebugger.PLUGIN_ID);

	/** Routine file path -> connection profile, routine type, valid breakpoint lines. */
	private static final Map<String, IConnectionProfile> profiles = new HashMap<String, IConnectionProfile>();
	private static final Map<String, String> types = new HashMap<String, String>();
	private static final Map<String, Set<Integer>> validLines = new HashMap<String, Set<Integer>>();

	public static void logText(String text) {
		LOG.fine(text);
	}

	public static void logError(Throwable t) {
		LOG.log(Level.WARNING, t.getMessage(), t);
	}

	public static Shell getShell() {
		if (PlatformUI.isWorkbenchRunning()) {
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			if (window != null)
				return window.getShell();
		}
		return Display.getDefault().getActiveShell();
	}

	public static void displayErrorDialog(Shell shell, String title, String message) {
		MessageDialog.openError(shell, title, message);
	}

	/** The debugger's images: a breakpoint (valid or not) shows as the debug views show one. */
	public static Image getImage(String key) {
		return DebugUITools.getImage(IDebugUIConstants.IMG_OBJS_BREAKPOINT);
	}

	public static IProject getProject() {
		return ResourcesPlugin.getWorkspace().getRoot().getProject(DEBUGGER_PROJECT);
	}

	public static IProject getDebuggerProject() {
		return getProject();
	}

	public static PerformanceTimer startPerformanceTrace(String text) {
		logText(text);
		return new PerformanceTimer();
	}

	public static void stopPerformanceTrace(PerformanceTimer timer, String text) {
		logText(text + ": " + timer.getElapsedMillis() + " ms"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** True when the routines being deployed are triggers (seen as routines). */
	public static boolean isDeployTrigger(Collection<?> routines) {
		if (routines == null || routines.isEmpty())
			return false;
		for (Object routine : routines)
			if (!(routine instanceof TriggerWrapper))
				return false;
		return true;
	}

	/** TRIGGER, SP, UDF or PACKAGE. */
	public static String getRoutineType(Routine routine) {
		if (routine instanceof TriggerWrapper)
			return TYPE_TRIGGER;
		if (routine instanceof Procedure)
			return TYPE_SP;
		if (routine instanceof UserDefinedFunction)
			return TYPE_UDF;
		return TYPE_PACKAGE;
	}

	/** The one-letter type: P (procedure), F (function) or T (trigger). */
	public static String getRoutineTypePFT(Routine routine) {
		String type = getRoutineType(routine);
		return TYPE_TRIGGER.equals(type) ? "T" : TYPE_UDF.equals(type) ? "F" : "P"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** The workspace file of a routine held in a project, or null. */
	public static IResource getIResourceFromRoutine(Routine routine) {
		if (routine == null || routine.eResource() == null)
			return null;
		URI uri = routine.eResource().getURI();
		if (uri == null || !uri.isPlatformResource())
			return null;
		return ResourcesPlugin.getWorkspace().getRoot().findMember(uri.toPlatformString(true));
	}

	public static void addRoutineProfileInfo(IResource res, IFile file, IConnectionProfile profile, String type) {
		String key = (file != null ? file : res).getFullPath().toString();
		synchronized (profiles) {
			profiles.put(key, profile);
			types.put(key, type);
		}
	}

	public static void updateRoutineInfo(IResource res, Routine routine, IConnectionProfile profile, String type) {
		addRoutineProfileInfo(res, null, profile, type);
	}

	public static IConnectionProfile getProfileByIResource(IResource res) {
		synchronized (profiles) {
			return res == null ? null : profiles.get(res.getFullPath().toString());
		}
	}

	public static void removeRoutineProfileByPath(IPath path) {
		synchronized (profiles) {
			profiles.remove(path.toString());
			types.remove(path.toString());
			validLines.remove(path.toString());
		}
	}

	/** Removes the debugger's working copy of a routine file (files of the debugger project only). */
	public static void clearTempResource(IFile file) throws CoreException {
		if (file.getProject().equals(getDebuggerProject()) && file.exists())
			file.delete(true, null);
	}

	/**
	 * The identity of a routine on a database: type, database, schema, name and parameter types,
	 * which its breakpoints are kept by.
	 */
	public static String generateIdentityForRoutine(Routine routine, ConnectionInfo conInfo, String type) {
		StringBuffer key = new StringBuffer(type).append('|');
		if (conInfo != null)
			key.append(conInfo.getDatabaseName());
		key.append('|');
		if (routine.getSchema() != null)
			key.append(routine.getSchema().getName());
		key.append('.').append(routine.getName()).append('(');
		List<?> parms = routine.getParameters();
		for (int i = 0; i < parms.size(); i++) {
			Parameter parm = (Parameter) parms.get(i);
			if (i > 0)
				key.append(',');
			if (parm.getDataType() != null)
				key.append(parm.getDataType().getName());
		}
		return key.append(')').toString();
	}

	/** The identity of the routine of a routine file: its type, profile and path. */
	public static String createRoutineIdentityByIResource(IResource res) {
		String path = res.getFullPath().toString();
		synchronized (profiles) {
			IConnectionProfile profile = profiles.get(path);
			String type = types.get(path);
			return (type == null ? TYPE_SP : type) + '|' + (profile == null ? "" : profile.getName()) + '|' + path; //$NON-NLS-1$
		}
	}

	public static String createPackageIdentityByIResource(IResource res) {
		synchronized (profiles) {
			IConnectionProfile profile = profiles.get(res.getFullPath().toString());
			return TYPE_PACKAGE + '|' + (profile == null ? "" : profile.getName()) + '|' + res.getFullPath(); //$NON-NLS-1$
		}
	}

	/** Maps a routine file to its identity for the breakpoints of the routine. */
	public static void initBreakPointForRoutine(IFile file) {
		SPDSynBreakpointsManager.getInstance().putResourceRoutinekeyMapping(file, createRoutineIdentityByIResource(file));
	}

	public static void updateRoutineKey2BreakpointSyn(Routine routine) {
		IResource res = getIResourceFromRoutine(routine);
		if (res != null)
			SPDSynBreakpointsManager.getInstance().putResourceRoutinekeyMapping(res, createRoutineIdentityByIResource(res));
	}

	/** Keeps the lines where a breakpoint can stand in the routine (numbers separated by commas or blanks). */
	public static void addValidBreakpointLines2Routine(IResource res, Routine routine, String lines) {
		Set<Integer> set = new HashSet<Integer>();
		if (lines != null)
			for (String line : lines.split("[,;\\s]+")) { //$NON-NLS-1$
				if (line.length() > 0)
					set.add(Integer.valueOf(line.trim()));
			}
		synchronized (profiles) {
			validLines.put(res.getFullPath().toString(), set);
		}
	}

	/** True when a debugger breakpoint of the routine file stands on a line where none can stand. */
	public static boolean isInvalidBreakpointExisted(IResource res) {
		Set<Integer> lines;
		synchronized (profiles) {
			lines = validLines.get(res.getFullPath().toString());
		}
		if (lines == null)
			return false;
		List<IBreakpoint> breakpoints = new ArrayList<IBreakpoint>();
		for (IBreakpoint bp : DebugPlugin.getDefault().getBreakpointManager().getBreakpoints(SPDDebugTarget.MODEL_ID))
			if (res.equals(bp.getMarker().getResource()))
				breakpoints.add(bp);
		for (IBreakpoint bp : breakpoints) {
			try {
				if (bp instanceof ILineBreakpoint && !lines.contains(((ILineBreakpoint) bp).getLineNumber()))
					return true;
			} catch (CoreException e) {
				logError(e);
			}
		}
		return false;
	}
}

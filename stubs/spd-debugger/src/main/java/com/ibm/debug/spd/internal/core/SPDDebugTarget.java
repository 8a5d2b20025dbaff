// Stand-in for com.ibm.debug.spd.internal.core.SPDDebugTarget of the stored procedure debugger engine
// (served by no registry): the debug target of a routine debug launch. It holds the debuggee connection (closed on terminate when the target owns it) and a thread
// per debugged routine call (the session's client session manager is read back by no caller); it never suspends (the stand-in engine stops at no breakpoint).
package com.ibm.debug.spd.internal.core;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.DebugElement;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IMemoryBlock;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.debug.core.model.IThread;

public class SPDDebugTarget extends DebugElement implements IDebugTarget {

	public static final String MODEL_ID = "com.ibm.debug.spd"; //$NON-NLS-1$

	private final SPDStartupInfo info;
	private ILaunch launch;
	private final List<SPDThread> threads = new ArrayList<SPDThread>();
	private Connection debuggeeRunner;
	private boolean closeRunner;
	private boolean terminated;

	public SPDDebugTarget(SPDStartupInfo info) {
		super(null);
		this.info = info;
	}

	public IDebugTarget getDebugTarget() {
		return this;
	}

	public String getModelIdentifier() {
		return MODEL_ID;
	}

	public void setLaunch(ILaunch launch) {
		this.launch = launch;
	}

	public ILaunch getLaunch() {
		return launch;
	}

	public void setClientSessionManager(ClientSessionManager csm, String connectionId) {
	}

	public void setDebuggeeRunner(Connection runner, boolean needToClose) {
		debuggeeRunner = runner;
		closeRunner = needToClose;
	}

	public Connection getDebuggeeRunner() {
		return debuggeeRunner;
	}

	public void setDebuggeeRunnerDebugInfoSet(boolean set) {
	}

	/** A new thread debugging a call of the routine on the session's connection id. */
	public synchronized SPDThread newProcedure(ConnectionInfo conInfo, Routine routine, String[] args, String connectionId) {
		SPDThread thread = new SPDThread(this, conInfo, routine, args, connectionId);
		threads.add(thread);
		thread.fireCreationEvent();
		return thread;
	}

	public synchronized void removeThread(SPDThread thread, String connectionId) {
		threads.remove(thread);
	}

	/** Called by a thread that ended: the target ends with its last thread. */
	synchronized void threadEnded(SPDThread thread) throws DebugException {
		threads.remove(thread);
		if (threads.isEmpty())
			terminate();
	}

	public IProcess getProcess() {
		return null;
	}

	public synchronized IThread[] getThreads() {
		return threads.toArray(new IThread[threads.size()]);
	}

	public synchronized boolean hasThreads() {
		return !threads.isEmpty();
	}

	public String getName() {
		return info == null ? MODEL_ID : info.getURL();
	}

	public boolean supportsBreakpoint(IBreakpoint breakpoint) {
		return MODEL_ID.equals(breakpoint.getModelIdentifier());
	}

	public boolean canTerminate() {
		return !terminated;
	}

	public boolean isTerminated() {
		return terminated;
	}

	public void terminate() throws DebugException {
		if (terminated)
			return;
		terminated = true;
		synchronized (this) {
			threads.clear();
		}
		if (closeRunner && debuggeeRunner != null) {
			try {
				debuggeeRunner.close();
			} catch (SQLException e) {
				SPDUtils.logError(e);
			}
		}
		fireTerminateEvent();
	}

	public boolean canResume() {
		return false;
	}

	public boolean canSuspend() {
		return false;
	}

	public boolean isSuspended() {
		return false;
	}

	public void resume() throws DebugException {
	}

	public void suspend() throws DebugException {
	}

	public void breakpointAdded(IBreakpoint breakpoint) {
	}

	public void breakpointRemoved(IBreakpoint breakpoint, IMarkerDelta delta) {
	}

	public void breakpointChanged(IBreakpoint breakpoint, IMarkerDelta delta) {
	}

	public boolean canDisconnect() {
		return false;
	}

	public void disconnect() throws DebugException {
	}

	public boolean isDisconnected() {
		return false;
	}

	public boolean supportsStorageRetrieval() {
		return false;
	}

	public IMemoryBlock getMemoryBlock(long startAddress, long length) throws DebugException {
		return null;
	}

	/** Debug events go to the debug plug-in's listeners (none when the platform is not running). */
	public void fireEvent(DebugEvent event) {
		if (DebugPlugin.getDefault() != null)
			super.fireEvent(event);
	}
}

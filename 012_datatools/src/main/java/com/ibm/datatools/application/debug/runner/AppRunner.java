package com.ibm.datatools.application.debug.runner;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

import com.ibm.debug.spd.internal.core.RoutineRunner;
import com.ibm.debug.spd.internal.core.SPDThread;

/**
 * Runs an application in a routine debug session in place of the debugger's own call of a routine:
 * the routines the application calls on the debuggee connection are debugged. The thread of the
 * session is ended when the application is done.
 */
public abstract class AppRunner implements RoutineRunner {

	private SPDThread thread;

	public void setThread(SPDThread thread) {
		this.thread = thread;
	}

	public SPDThread getThread() {
		return thread;
	}

	public void run(ConnectionInfo conInfo, Connection debuggeeRunner) throws Exception {
		try {
			runApplication(conInfo, debuggeeRunner);
		} finally {
			if (thread != null && endsWithApplication())
				thread.terminate();
		}
	}

	/** Runs the application on the debuggee connection. */
	protected abstract void runApplication(ConnectionInfo conInfo, Connection debuggeeRunner) throws Exception;

	/** Whether the session ends when runApplication returns. */
	protected boolean endsWithApplication() {
		return true;
	}
}

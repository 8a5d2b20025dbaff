// Stand-in for com.ibm.debug.spd.internal.core.SPDThread of the stored procedure debugger engine
// (served by no registry): the thread of one debugged routine call. Run by the debugger itself
// (runRoutine), it calls the routine once on the target's debuggee connection (a procedure by CALL,
// a function by VALUES; its arguments as given, the others null) and ends. It has no stack frames:
// the stand-in engine stops at no breakpoint.
package com.ibm.debug.spd.internal.core;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.DebugElement;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.debug.core.model.IThread;

public class SPDThread extends DebugElement implements IThread {

	private final SPDDebugTarget target;
	private final ConnectionInfo conInfo;
	private final Routine routine;
	private final String[] args;
	private final String connectionId;
	private boolean terminated;

	SPDThread(SPDDebugTarget target, ConnectionInfo conInfo, Routine routine, String[] args, String connectionId) {
		super(target);
		this.target = target;
		this.conInfo = conInfo;
		this.routine = routine;
		this.args = args;
		this.connectionId = connectionId;
	}

	public String getModelIdentifier() {
		return SPDDebugTarget.MODEL_ID;
	}

	public String getConnectionId() {
		return connectionId;
	}

	public ConnectionInfo getConnectionInfo() {
		return conInfo;
	}

	public SPDDebugTarget getSPDDebugTarget() {
		return target;
	}

	/** The statement that calls the routine: CALL for a procedure, VALUES for a function. */
	public String getCallStatement() {
		StringBuffer sql = new StringBuffer(routine instanceof Procedure ? "CALL " : "VALUES "); //$NON-NLS-1$ //$NON-NLS-2$
		if (routine.getSchema() != null)
			sql.append(routine.getSchema().getName()).append('.');
		sql.append(routine.getName()).append('(');
		List<?> parms = routine.getParameters();
		for (int i = 0; i < parms.size(); i++)
			sql.append(i == 0 ? "?" : ", ?"); //$NON-NLS-1$ //$NON-NLS-2$
		return sql.append(')').toString();
	}

	/** Calls the routine once on the debuggee connection, then ends the thread. */
	public void runRoutine() throws SQLException, DebugException {
		Connection con = target.getDebuggeeRunner();
		try {
			if (con != null && routine != null) {
				List<?> parms = routine.getParameters();
				if (routine instanceof Procedure) {
					CallableStatement call = con.prepareCall(getCallStatement());
					try {
						for (int i = 0; i < parms.size(); i++) {
							ParameterMode mode = ((Parameter) parms.get(i)).getMode();
							if (mode != ParameterMode.OUT_LITERAL)
								bind(call, i);
							if (mode != ParameterMode.IN_LITERAL)
								call.registerOutParameter(i + 1, Types.VARCHAR);
						}
						call.execute();
					} finally {
						call.close();
					}
				} else {
					PreparedStatement values = con.prepareStatement(getCallStatement());
					try {
						for (int i = 0; i < parms.size(); i++)
							bind(values, i);
						values.executeQuery().close();
					} finally {
						values.close();
					}
				}
			}
		} finally {
			terminate();
		}
	}

	private void bind(PreparedStatement statement, int i) throws SQLException {
		String value = args != null && i < args.length ? args[i] : null;
		if (value == null)
			statement.setNull(i + 1, Types.VARCHAR);
		else
			statement.setString(i + 1, value);
	}

	public IStackFrame[] getStackFrames() throws DebugException {
		return new IStackFrame[0];
	}

	public boolean hasStackFrames() throws DebugException {
		return false;
	}

	public int getPriority() throws DebugException {
		return 0;
	}

	public IStackFrame getTopStackFrame() throws DebugException {
		return null;
	}

	public String getName() throws DebugException {
		return routine == null ? connectionId : routine.getName();
	}

	public IBreakpoint[] getBreakpoints() {
		return new IBreakpoint[0];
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

	public boolean canStepInto() {
		return false;
	}

	public boolean canStepOver() {
		return false;
	}

	public boolean canStepReturn() {
		return false;
	}

	public boolean isStepping() {
		return false;
	}

	public void stepInto() throws DebugException {
	}

	public void stepOver() throws DebugException {
	}

	public void stepReturn() throws DebugException {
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
		fireTerminateEvent();
		target.threadEnded(this);
	}

	/** Debug events go to the debug plug-in's listeners (none when the platform is not running). */
	public void fireEvent(DebugEvent event) {
		if (DebugPlugin.getDefault() != null)
			super.fireEvent(event);
	}
}

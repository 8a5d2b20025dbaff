// Stand-in for com.ibm.debug.spd.internal.core.ClientSessionManagerController of the stored procedure
// debugger engine (served by no registry): the routines handed to the next debug launch, the runner
// that runs them, and the session managers by connection.
package com.ibm.debug.spd.internal.core;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class ClientSessionManagerController {

	private static final ClientSessionManagerController INSTANCE = new ClientSessionManagerController();

	private final LinkedList<Routine> initRoutines = new LinkedList<Routine>();
	private Routine previousInitRoutine;
	private RoutineRunner routineRunner;
	private final Map<String, SessionManagerWrapper> sessionManagers = new HashMap<String, SessionManagerWrapper>();
	private int nextPort = 4553;

	public static ClientSessionManagerController getInstance() {
		return INSTANCE;
	}

	/** Queues a routine for the next debug launch. */
	public synchronized void addInitRoutine(Routine routine) {
		initRoutines.add(routine);
	}

	/** Takes the routine queued first; it is then the previous one. */
	public synchronized Routine getInitRoutine() {
		Routine routine = initRoutines.poll();
		if (routine != null)
			previousInitRoutine = routine;
		return routine;
	}

	public synchronized Routine getPreviousInitRoutine() {
		return previousInitRoutine;
	}

	public void setRoutineRunnre(RoutineRunner runner) {
		routineRunner = runner;
	}

	public RoutineRunner getRoutineRunner() {
		return routineRunner;
	}

	/** The session manager of the connection's database, made on first use. */
	public synchronized SessionManagerWrapper getSessionManagerWrapper(ConnectionInfo conInfo) {
		String id = conInfo == null ? "builtinId" : conInfo.getURL(); //$NON-NLS-1$
		SessionManagerWrapper wrapper = sessionManagers.get(id);
		if (wrapper == null) {
			wrapper = new SessionManagerWrapper(id, nextPort++);
			sessionManagers.put(id, wrapper);
		}
		return wrapper;
	}

	public synchronized void removeSessionManagerWrapper(String id) {
		sessionManagers.remove(id);
	}

	public ClientSessionManager createClientSessionManager(SessionManagerWrapper wrapper) {
		return new ClientSessionManager(wrapper);
	}
}

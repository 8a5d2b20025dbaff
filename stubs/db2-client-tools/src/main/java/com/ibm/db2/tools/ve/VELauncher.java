// Stand-in for the database client's Java tools (not served): see the module's pom.
package com.ibm.db2.tools.ve;

import java.util.ArrayList;
import java.util.List;

/**
 * Launches the client's access plan viewer on a database (alias, user, password). The tool is not here:
 * nothing is shown; the plan handler is told the launch did not succeed and the window listeners that
 * no window is open.
 */
public class VELauncher {

	private VEAccessPlanHandlerInterface handler = null;

	private final List<VEOpenWindowEventListener> listeners = new ArrayList<VEOpenWindowEventListener>();

	public VELauncher(String database, String userId, String password) {
	}

	public VELauncher(String database, String userId, String password, Object attachHandler) {
		this(database, userId, password);
	}

	public void setGraphHandlerInterface(VEAccessPlanHandlerInterface handler) {
		this.handler = handler;
	}

	public void addOpenWindowEventListener(VEOpenWindowEventListener listener) {
		listeners.add(listener);
	}

	private VEAccessPlanFrame notShown() {
		if (handler != null)
			handler.processResult(false);
		for (VEOpenWindowEventListener l : listeners)
			l.openWindowCountChanged(0);
		return null;
	}

	/** The explain SQL window. */
	public void showExplainSQL() {
		notShown();
	}

	/** The history of explained statements. */
	public void showExplainedHistoryView(Object filter) {
		notShown();
	}

	/** The access plan graph of a statement: none (null). */
	public VEAccessPlanFrame showAccessPlanFrame(String statement) {
		return notShown();
	}

	public VEAccessPlanFrame showAccessPlanFrame(String statement, long queryNo) {
		return notShown();
	}
}

// Written for 612_ibm: the monitor agent's listener of its connection, in no part; from its caller MonitorAgentImpl.
package com.ibm.pdq.cmx.internal.monitor;

import com.ibm.pdq.cmx.internal.core.CMXConnection;
import com.ibm.pdq.cmx.internal.core.CMXConnectionEventListener;

/** Marks the monitor agent's connection inactive when the connection to the monitor server closes. */
public class ConnectionClosedEventListener implements CMXConnectionEventListener {

	private final MonitorAgentImpl monitorAgent_;

	public ConnectionClosedEventListener(MonitorAgentImpl monitorAgent) {
		monitorAgent_ = monitorAgent;
	}

	public void processEvent(int eventType, CMXConnection connection) {
		if (eventType == 0)
			monitorAgent_.isConnectionActive_ = false;
	}
}

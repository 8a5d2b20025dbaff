// Written for 612_ibm: the connection management core class of the data access runtime that no part holds, from its
// callers in this package (ConnectionImpl, MessageReader, CoreProcessor and the controller and monitor servers).
package com.ibm.pdq.cmx.internal.core;

import java.util.Iterator;
import java.util.Map;

/** Keeps CMXConnectionFactory's pool of shared connections: a connection that has closed leaves it. */
public class ConnectionEventListener implements CMXConnectionEventListener {

	private final Map<String, CMXConnection> pool_;

	public ConnectionEventListener(Map<String, CMXConnection> pool) {
		pool_ = pool;
	}

	public void processEvent(int eventType, CMXConnection connection) {
		if (eventType != 0)
			return;
		synchronized (pool_) {
			for (Iterator<CMXConnection> it = pool_.values().iterator(); it.hasNext();) {
				if (it.next() == connection)
					it.remove();
			}
		}
	}
}

// Written for 612_ibm: the connection management core class of the data access runtime that no part holds, from its
// callers in this package (ConnectionImpl, MessageReader, CoreProcessor and the controller and monitor servers).
package com.ibm.pdq.cmx.internal.core;

/** Told of a connection's events; event 0: the connection has closed. */
public interface CMXConnectionEventListener {

	void processEvent(int eventType, CMXConnection connection);
}

// Written for 612_ibm: the connection management core class of the data access runtime that no part holds, from its
// callers in this package (ConnectionImpl, MessageReader, CoreProcessor and the controller and monitor servers).
package com.ibm.pdq.cmx.internal.core;

import java.io.IOException;

/** A connection between connection management peers (ConnectionImpl), as its users hold it. */
public interface CMXConnection {

	String getUID();

	String getUrl();

	boolean isConnected();

	/** Connects to the peer's processor of the same name; returns the version agreed, -1 where none. */
	int connectToProcessor(Processor processor);

	int getNegotiatedProcessorVersion(String processorName);

	/** Sends the request and waits for its reply. */
	Message sendRequest(Message messageRequest) throws Exception;

	/** Sends the message with no reply, now. */
	void sendMessage(Message message) throws IOException;

	/** Sends the message with no reply, from the connection's queue. */
	void queueMessage(Message messageRequest) throws Exception;

	void reconnect() throws IOException;

	void incrementSharedCount();

	void addConnectionEventListner(CMXConnectionEventListener listener);

	void removeConnectionEventListner(CMXConnectionEventListener listener);

	void close() throws Exception;
}

// Stand-in for com.ibm.debug.spd.internal.core.SessionManagerWrapper of the stored procedure debugger
// engine (served by no registry). The engine's session manager is a separate server that relays the
// debug messages between the database and the workbench; this stand-in's session manager runs in the
// workbench itself: starting it only marks it up, a ping answers from it, and its receiver and sender
// threads have nothing to relay.
package com.ibm.debug.spd.internal.core;

import java.net.InetAddress;

import org.eclipse.core.runtime.IProgressMonitor;

public class SessionManagerWrapper {

	/** The protocol level of the built-in session manager. */
	public static final String PSMD_VERSION = "4.0"; //$NON-NLS-1$

	private final String id;
	private final int port;
	private boolean started;

	public SessionManagerWrapper(String id, int port) {
		this.id = id;
		this.port = port;
	}

	public String getId() {
		return id;
	}

	/** Starts the session manager if it is not up; 0 when it runs. */
	public int startSessionManager(IProgressMonitor monitor) {
		started = true;
		return 0;
	}

	/** Pings the session manager: -9906 when it was not started. */
	public ErrorMessage pingSessionManager(IProgressMonitor monitor) {
		return started ? new ErrorMessage(0, null) : new ErrorMessage(-9906, null);
	}

	/** The address of this machine, where the built-in session manager runs. */
	public String getIP() {
		return InetAddress.getLoopbackAddress().getHostAddress();
	}

	public int getPort() {
		return port;
	}

	public String getPsmdVersion() {
		return PSMD_VERSION;
	}

	public SessionManagerWrapper createWorkingCopy() {
		SessionManagerWrapper copy = new SessionManagerWrapper(id, port);
		copy.started = started;
		return copy;
	}

	public void startReceiverThread(ClientSessionManager csm) {
	}

	public void startSenderThread(ClientSessionManager csm) {
	}

	public void startReceiverThreadV4(ClientSessionManager csm) {
	}

	public void startSenderThreadV4(ClientSessionManager csm) {
	}
}

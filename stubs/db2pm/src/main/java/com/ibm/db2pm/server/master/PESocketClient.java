// Stand-in for com.ibm.db2pm.server.master.PESocketClient of the product maker's performance monitor libraries: the
// TCP client of the performance monitor server. That server is not here (its protocol is not reproduced): connecting
// always answers that the server does not respond, so the repository API reports the server inactive.
package com.ibm.db2pm.server.master;

public class PESocketClient {

	public void connect() throws PESCInternalErrorException, PESCServerNotRespondingException, PESCTimeoutException {
		throw new PESCServerNotRespondingException("The performance monitor server is not available"); //$NON-NLS-1$
	}

	/** The monitored instances, each as { instance ID, state }: none without a server. */
	public int[][] getInstanceStatus() throws PESCInternalErrorException, PESCServerNotRespondingException, PESCTimeoutException {
		throw new PESCServerNotRespondingException("The performance monitor server is not available"); //$NON-NLS-1$
	}

	public void disconnect() {
	}
}

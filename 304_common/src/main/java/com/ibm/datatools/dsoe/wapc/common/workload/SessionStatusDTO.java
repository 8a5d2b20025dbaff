/*
 * Pairs a session's status with its "ip+pid" client ID string, as returned by
 * ISessionManager.getCommonSessionStatus.
 */
package com.ibm.datatools.dsoe.wapc.common.workload;

import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;

public class SessionStatusDTO {
	private SessionStatus status;
	private String clientID;

	public SessionStatus getStatus() {
		return status;
	}

	public String getClientID() {
		return clientID;
	}

	public void setStatus(SessionStatus status) {
		this.status = status;
	}

	public void setClientID(String clientID) {
		this.clientID = clientID;
	}

}

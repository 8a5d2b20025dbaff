package com.ibm.datatools.dsoe.wapc.common.api;

import java.sql.Timestamp;

/**
 * A comparison session, with its owner, client, timing and progress.
 */
public interface Session {
	/**
	 * get the session ID
	 * @return
	 */
	public int getID();

	/**
	 * get the session start time
	 * @return
	 */
	public Timestamp getStartTime();

	/**
	 * get the session end time
	 * @return
	 */
	public Timestamp getEndTime();

	/**
	 * get the ID of the user associated with this session
	 * @return
	 */
	public String getUserID();

	/**
	 * get the clientID of the session
	 * @return
	 */
	public String getClientID();

	/**
	 * the IP address of the client machine
	 * @return
	 */
	public String getIPAddress();

	/**
	 * get PID of the JVM hosting this server
	 * @return
	 */
	public String getJVMPID();

	/**
	 * get the status of this session
	 * @return
	 */
	public SessionStatus getSessionStatus();

	/**
	 * done ratio
	 * @return
	 */
	public double getDoneRatio();

	/**
	 * if the session is run on current workbench installation
	 * @return
	 */
	public boolean isOnCurrentWorkbench();
}

/*
 * Base class for Session implementations that holds the shared metadata of a workload session:
 * workload and session IDs, start and end timestamps, user, client identity, status and an
 * empty-result flag. The client identity is stored as two fields, an IP address and a JVM PID,
 * exposed together as one "ip+pid" string. setClientID splits that string back into the two
 * fields, and isOnCurrentWorkbench rebuilds the same form from CompUtil to compare it. Subclasses
 * get helpers to check strings, convert between ";"-joined strings and lists, and treat a missing
 * or literal "null" property as null.
 */
package com.ibm.datatools.dsoe.wapc.common.workload;

import com.ibm.datatools.dsoe.wapc.common.api.Session;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public abstract  class AbstractSession implements Session{
	protected int workloadID;

	/**
	 * Stays -1 until setSessionID is called.
	 */
	protected int sessionID = -1;
	// start_timestamp
	protected Timestamp startTime;

	// end_timestamp
	protected Timestamp endTime;

	// User_id
	protected String userID;

	// ip address of user's machine
	protected String ipAddress;

	// pid of WB JVM
	protected String jvmPid;

	// session status
	protected SessionStatus status = SessionStatus.NOT_STARTED;

	// empty result, No matched sql statements
	protected boolean emptyResult = false;

	public static final String EMPTY_RESULT_ID = "###EMPTY_RESULT###";
	
	public AbstractSession() {
		super();
	}

	public String getClientID() {		
		// Null fields print as "null", so an unset session gives "null+null"; ipAddress "a" and
		// jvmPid "b" give "a+b".
		return ipAddress + "+" + jvmPid;
	}

	public Timestamp getEndTime() {
		return endTime;
	}

	public int getID() {
		return sessionID;
	}

	public String getIPAddress() {
		return ipAddress;
	}

	public String getJVMPID() {
		return jvmPid;
	}

	public int getWorkloadID() {
		return workloadID;
	}
	public void setWorkloadID(int id) {
		this.workloadID = id;
	}

	public SessionStatus getSessionStatus() {
		return this.status;
	}

	public Timestamp getStartTime() {
		return startTime;
	}

	public String getUserID() {
		return userID;
	}

	public void setSessionID(int id) {
		this.sessionID = id;

	}

	public void setStartTime(Timestamp timestamp) {
		this.startTime = timestamp;
	}

	public void setEndTime(Timestamp timestamp) {
		this.endTime = timestamp;

	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public void setClientID(String clientID) {
		// Input that is null, empty, has no "+" or is shorter than 3 characters is ignored and
		// leaves both fields unchanged. The split is at the first "+", so "a+b+c" gives ipAddress
		// "a" and jvmPid "b+c", and "+ab" passes the check with an empty ipAddress.
		if(!isStringValid(clientID, "+", 3)) return;
		int i = clientID.indexOf("+");
		this.ipAddress = clientID.substring(0, i);
		this.jvmPid =  clientID.substring(i+1);
	}

	public void setStatus(SessionStatus status) {
		this.status = status;
	}
	
	/**
	 * A minLength of -1 skips the length check, so only null, empty and a missing testChar fail.
	 */
	protected boolean isStringValid(String s, String testChar, int minLength){			
		if (s == null)
			return false;
		if (s.equals(""))
			return false;

		if (s.indexOf(testChar) == -1)
			return false;

		// -1 means no minimum length check
		if (minLength != -1) {
			if (s.length() < minLength)
				return false;
		}
		return true;
	}
	
	/**
	 * Splits "a;;b" into [a, b] and drops empty pieces. A null or empty input gives an empty
	 * list, and a single value like "a" gives [a].
	 */
	protected ArrayList<String> transStringToList(String string) {
		ArrayList<String> result = new ArrayList<String>();
		if (string == null || string.equals(""))
			return result;
		else {
			String[] arrays = string.split(";");
			for (String s : arrays) {
				if (!s.equals("")) {
					result.add(s);
				}
			}
			return result;
		}		
	}

	/**
	 * A null or empty list gives null, not "", so transStringToList(transListToString(empty))
	 * still yields an empty list. ["a","b"] becomes "a;" then "a;b;", and the last ";" is removed
	 * to give "a;b".
	 */
	protected String transListToString(List<String> list) {
		if (list == null)
			return null;
		else if (list.size() == 0)
			return null;
		else {
			StringBuilder sb = new StringBuilder();
			Iterator<String> iter = list.iterator();
			while (iter.hasNext()) {
				sb.append(iter.next()).append(";");
			}
			// This cannot hit an empty builder, because the list has at least one element and each
			// element adds a ";".
			sb.deleteCharAt(sb.length() - 1);
			return sb.toString();
		}
	}
	public boolean isOnCurrentWorkbench() {
		
		// Builds the key in the same "ip+pid" form as getClientID, so equality means this
		// session's client values match the running JVM.
		return (CompUtil.getClientIPAddress() + "+" + CompUtil.getJVMPid()).equals(this.getClientID());
	}

	/**
	 * props must not be null. A missing key and the string "null" both count as null, so a stored
	 * "null" reads the same as an absent entry.
	 */
	public boolean isNull(Properties props, String key) {
		if (props.getProperty(key) == null)
			return true;
		else if (props.getProperty(key).equals("null"))
			return true;
		
		return false;
	}

	public boolean isEmptyResult() {
		return emptyResult;
	}

	public void setEmptyResult(boolean emptyResult) {
		this.emptyResult = emptyResult;
	}
	
	
}

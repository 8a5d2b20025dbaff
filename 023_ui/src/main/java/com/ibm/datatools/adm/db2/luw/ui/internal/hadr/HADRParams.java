/*
 * Holds sixteen HADR and log settings as plain strings, each with a getter and setter. There is no
 * check or conversion, so values such as peerWindow or timeOut stay text, and the caller parses
 * them. Each field starts as "", so a getter returns a non-null value unless its setter was passed
 * null.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr;

/**
 * The HADR values of a database, read from its configuration or from its snapshot
 * (ModelHelper); a value not read is the empty string.
 */
public class HADRParams {
	/**
	 * The first three fields describe the database itself rather than its pair.
	 */
	private String dbRole = ""; //$NON-NLS-1$
	private String dbState = ""; //$NON-NLS-1$
	private String dbStatus = ""; //$NON-NLS-1$
	/**
	 * localHost and localSvc are kept apart from their remote counterparts below.
	 */
	private String localHost = ""; //$NON-NLS-1$
	private String localSvc = ""; //$NON-NLS-1$
	/**
	 * This is kept as the text read; no number range is enforced here.
	 */
	private String peerWindow = ""; //$NON-NLS-1$
	private String primaryLog = ""; //$NON-NLS-1$
	/**
	 * remoteHost, remoteInst and remoteSvc together name the pair side; each is set on its own, so
	 * any may stay "".
	 */
	private String remoteHost = ""; //$NON-NLS-1$
	private String remoteInst = ""; //$NON-NLS-1$
	private String remoteSvc = ""; //$NON-NLS-1$
	private String secondaryLog = ""; //$NON-NLS-1$
	private String syncMode = ""; //$NON-NLS-1$
	private String timeOut = ""; //$NON-NLS-1$
	/**
	 * logArchMeth1 and logArchMeth2 are two separate values, neither derived from the other.
	 */
	private String logArchMeth1 = ""; //$NON-NLS-1$
	private String logArchMeth2 = ""; //$NON-NLS-1$
	private String logSecond = ""; //$NON-NLS-1$

	public String getDbRole() {
		return dbRole;
	}

	/**
	 * This and the other setters store their argument as is, including null, which replaces the ""
	 * default.
	 */
	public void setDbRole(String dbRole) {
		this.dbRole = dbRole;
	}

	public String getDbState() {
		return dbState;
	}

	public void setDbState(String dbState) {
		this.dbState = dbState;
	}

	public String getDbStatus() {
		return dbStatus;
	}

	public void setDbStatus(String dbStatus) {
		this.dbStatus = dbStatus;
	}

	public String getLocalHost() {
		return localHost;
	}

	public void setLocalHost(String localHost) {
		this.localHost = localHost;
	}

	public String getLocalSvc() {
		return localSvc;
	}

	public void setLocalSvc(String localSvc) {
		this.localSvc = localSvc;
	}

	public String getPeerWindow() {
		return peerWindow;
	}

	public void setPeerWindow(String peerWindow) {
		this.peerWindow = peerWindow;
	}

	public String getPrimaryLog() {
		return primaryLog;
	}

	public void setPrimaryLog(String primaryLog) {
		this.primaryLog = primaryLog;
	}

	public String getRemoteHost() {
		return remoteHost;
	}

	public void setRemoteHost(String remoteHost) {
		this.remoteHost = remoteHost;
	}

	public String getRemoteInst() {
		return remoteInst;
	}

	public void setRemoteInst(String remoteInst) {
		this.remoteInst = remoteInst;
	}

	public String getRemoteSvc() {
		return remoteSvc;
	}

	public void setRemoteSvc(String remoteSvc) {
		this.remoteSvc = remoteSvc;
	}

	public String getSecondaryLog() {
		return secondaryLog;
	}

	public void setSecondaryLog(String secondaryLog) {
		this.secondaryLog = secondaryLog;
	}

	public String getSyncMode() {
		return syncMode;
	}

	public void setSyncMode(String syncMode) {
		this.syncMode = syncMode;
	}

	/**
	 * The timeout is returned exactly as set, without trimming or parsing.
	 */
	public String getTimeOut() {
		return timeOut;
	}

	public void setTimeOut(String timeOut) {
		this.timeOut = timeOut;
	}

	public String getLogArchMeth1() {
		return logArchMeth1;
	}

	public void setLogArchMeth1(String logArchMeth1) {
		this.logArchMeth1 = logArchMeth1;
	}

	public String getLogArchMeth2() {
		return logArchMeth2;
	}

	public void setLogArchMeth2(String logArchMeth2) {
		this.logArchMeth2 = logArchMeth2;
	}

	public String getLogSecond() {
		return logSecond;
	}

	/**
	 * Like the other setters, this does not check for null or empty input.
	 */
	public void setLogSecond(String logSecond) {
		this.logSecond = logSecond;
	}

}

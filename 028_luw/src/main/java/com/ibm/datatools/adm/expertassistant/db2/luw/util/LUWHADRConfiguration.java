/*
 * Plain holder for a database's HADR setup, filled by callers. Database configuration parameters
 * are plain fields. Registry variables are pairs: a boolean flag saying the variable is set, and a
 * field with its value. toString prints one "NAME:value" line per item, ending each with the
 * platform line separator. A registry line appears only when its flag is true, so a value whose
 * flag is false never shows in the output.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.util;

public class LUWHADRConfiguration {
	public String dbRole; // HADR_DB_ROLE
	public String localHost; // HADR_LOCAL_HOST
	public String localSvc; // HADR_LOCAL_SVC
	public String remoteHost; // HADR_REMOTE_HOST
	public String remoteSvc; // HADR_REMOTE_SVC
	public String remoteInst; // HADR_REMOTE_INST
	public String targetList; // HADR_TARGET_LIST
	public String syncMode; // HADR_SYNCMODE
	/**
	 * Starts at 120 if never assigned; the other long fields start at 0.
	 */
	public long timeout=120; // HADR_TIMEOUT default to 120
	public long peerWindow; // HADR_PEER_WINDOW
	public long spoolLimit; // HADR_SPOOL_LIMIT
	public long replayDelay; // HADR_REPLAY_DELAY
	/**
	 * Held as a short, unlike the other numeric settings, which are longs.
	 */
	public short logSecond; // LOGSECOND
	public String logIndexBuild; // LOGINDEXBUILD
	public String indexRec;// INDEXREC
	public boolean blockNonLogged; // BLOCKNONLOGGED
	/**
	 * Each boolean without a column comment is the "is set" flag for the value field declared
	 * right after it.
	 */
	public boolean readsOnStandby;
	/**
	 * Defaults to true, so turning the flag on without setting a value prints "DB2_HADR_ROS:ON".
	 */
	public boolean readsOnStandbyValue=true; // DB2_HADR_ROS
	public boolean noIpCheck;
	public boolean noIpCheckValue=true; // DB2_HADR_NO_IP_CHECK
	public boolean peerWaitLimit;
	public long peerWaitLimitValue; // DB2_HADR_PEER_WAIT_LIMIT
	public boolean standbyIsolation;
	/**
	 * Defaults to "UR", printed only when standbyIsolation is true.
	 */
	public String standbyIsolationValue="UR"; // DB2_STANDBY_ISO, UR default
	public boolean loadCopyNoOverride;
	public String loadCopyNoOverrideValue; // DB2_LOAD_COPY_NO_OVERRIDE
	public boolean tcpSendBuf;
	/**
	 * 8*1024 = 8192, so an enabled flag with no size set prints "DB2_HADR_SOSNDBUF:8192"; the
	 * receive buffer below works the same way.
	 */
	public long tcpSendBufSize=8*1024; // DB2_HADR_SOSNDBUF
	public boolean tcpRecvBuf;
	public long tcpRecvBufSize=8*1024; // DB2_HADR_SORCVBUF

	@Override
	public String toString() {
		// Falls back to "\n" when the line.separator property is absent.
		String NEWLINE = System.getProperty("line.separator", "\n"); //$NON-NLS-1$ //$NON-NLS-2$
		StringBuffer buf = new StringBuffer();
		// Null string fields are appended as the text "null".
		buf.append("HADR_DB_ROLE:").append(dbRole).append(NEWLINE); //$NON-NLS-1$
		buf.append("HADR_LOCAL_HOST:").append(localHost).append(NEWLINE); //$NON-NLS-1$
		buf.append("HADR_LOCAL_SVC:").append(localSvc).append(NEWLINE); //$NON-NLS-1$
		buf.append("HADR_REMOTE_HOST:").append(remoteHost).append(NEWLINE); //$NON-NLS-1$
		buf.append("HADR_REMOTE_SVC:").append(remoteSvc).append(NEWLINE); //$NON-NLS-1$
		buf.append("HADR_REMOTE_INST:").append(remoteInst).append(NEWLINE); //$NON-NLS-1$
		buf.append("HADR_TARGET_LIST:").append(targetList).append(NEWLINE); //$NON-NLS-1$
		buf.append("HADR_SYNCMODE:").append(syncMode).append(NEWLINE); //$NON-NLS-1$
		buf.append("HADR_TIMEOUT:").append(timeout).append(NEWLINE); //$NON-NLS-1$
		buf.append("HADR_PEER_WINDOW:").append(peerWindow).append(NEWLINE); //$NON-NLS-1$
		buf.append("HADR_SPOOL_LIMIT:").append(spoolLimit).append(NEWLINE); //$NON-NLS-1$
		buf.append("HADR_REPLAY_DELAY:").append(replayDelay).append(NEWLINE); //$NON-NLS-1$
		buf.append("LOGSECOND:").append(logSecond).append(NEWLINE); //$NON-NLS-1$
		buf.append("LOGINDEXBUILD:").append(logIndexBuild).append(NEWLINE); //$NON-NLS-1$
		buf.append("INDEXREC:").append(indexRec).append(NEWLINE); //$NON-NLS-1$
		// This boolean is printed as Yes or No, while the registry switches below are printed as
		// ON or OFF.
		buf.append("BLOCKNONLOGGED:").append((blockNonLogged?"Yes":"No")).append(NEWLINE); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// Registry lines are printed in a fixed order that differs from the field order: ROS,
		// STANDBY_ISO, NO_IP_CHECK, PEER_WAIT_LIMIT, LOAD_COPY_NO_OVERRIDE, SOSNDBUF, SORCVBUF.
		if (readsOnStandby) {
			buf.append("DB2_HADR_ROS:").append((readsOnStandbyValue?"ON":"OFF")).append(NEWLINE); //$NON-NLS-1$
		}
		if (standbyIsolation) {
			buf.append("DB2_STANDBY_ISO:").append(standbyIsolationValue).append(NEWLINE); //$NON-NLS-1$
		}
		if (noIpCheck) {
			buf.append("DB2_HADR_NO_IP_CHECK:").append((noIpCheckValue?"ON":"OFF")).append(NEWLINE); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (peerWaitLimit) {
			buf.append("DB2_HADR_PEER_WAIT_LIMIT:").append(peerWaitLimitValue).append(NEWLINE); //$NON-NLS-1$
		}
		if (loadCopyNoOverride) {
			buf.append("DB2_LOAD_COPY_NO_OVERRIDE:").append(loadCopyNoOverrideValue).append(NEWLINE); //$NON-NLS-1$
		}
		if (tcpSendBuf) {
			buf.append("DB2_HADR_SOSNDBUF:").append(tcpSendBufSize).append(NEWLINE); //$NON-NLS-1$
		}
		if (tcpRecvBuf) {
			buf.append("DB2_HADR_SORCVBUF:").append(tcpRecvBufSize).append(NEWLINE); //$NON-NLS-1$
		}
		return buf.toString();
	}
	static public String copyright() { return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; }
}

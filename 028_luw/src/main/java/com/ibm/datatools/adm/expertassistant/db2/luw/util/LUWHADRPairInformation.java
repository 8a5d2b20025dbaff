/*
 * Plain holder for one HADR pair's monitoring values, filled by callers, with one public field per
 * column named in its trailing comment. toString prints the values one per line as "NAME: value",
 * using the platform line separator. Log positions are grouped as file, page, position on one
 * line. Socket buffers are grouped as requested, actual. Null string fields print as "null", and
 * unset numbers print as 0.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.util;

public class LUWHADRPairInformation {
    public String role; // HADR_ROLE
    public String syncMode; // HADR_SYNCMODE
    public String state; // HADR_STATE
    public String primaryMemberHost; // PRIMARY_MEMBER_HOST
    public String primaryInstance; // PRIMARY_INSTANCE
    public String standbyMemberHost; // STANDBY_MEMBER_HOST
    public String standbyInstance; // STANDBY_INSTANCE
    public String connectStatus; // HADR_CONNECT_STATUS
    public String connectStatusTime; // HADR_CONNECT_STATUS_TIME
    // => HADR_TIMEOUT
    public long timeout; // HADR_TIMEOUT
    public String logGap; // HADR_LOG_GAP
    // => PRIMARY_LOG_FILE, PRIMARY_LOG_PAGE, PRIMARY_LOG_POS
    public String primaryLogFile; // PRIMARY_LOG_FILE
    /**
     * Declared page before pos; toString prints them in that same order after the file name.
     */
    public long primaryLogPage; // PRIMARY_LOG_PAGE
    public long primaryLogPos; // PRIMARY_LOG_POS
    public String primaryLogTime; // PRIMARY_LOG_TIME
    public String standbyLogFile; // STANDBY_LOG_FILE
    /**
     * Declared pos before page, but toString still prints file, page, pos to match the primary
     * line.
     */
    public long standbyLogPos; // STANDBY_LOG_POS
    public long standbyLogPage; // STANDBY_LOG_PAGE
    public String standbyLogTime; // STANDBY_LOG_TIME
    /**
     * Kept as a long number, whereas logGap is kept as a string.
     */
    public long standbyRecvReplayGap; // STANDBY_RECV_REPLAY_GAP    
    public String standbyReplayLogFile; // STANDBY_REPLAY_LOG_FILE
    public long standbyReplayLogPos;  // STANDBY_REPLAY_LOG_POS
    public long standbyReplayLogPage;  // STANDBY_REPLAY_LOG_PAGE
    public String standbyReplayLogTime; // STANDBY_REPLAY_LOG_TIME
    public long standbyRecvBufSize;  //  STANDBY_RECV_BUF_SIZE
    /**
     * Stored as an int, unlike the other numeric fields, which are longs.
     */
    public int standbyRecvBufPercent;  // STANDBY_RECV_BUF_PERCENT
    // => STANDBY_SPOOL_LIMIT
    public long standbySpoolLimit; // STANDBY_SPOOL_LIMIT
    // => STANDBY_REPLAY_DELAY
    public long standbyReplayDelay; //  STANDBY_REPLAY_DELAY 
    // => PEER_WINDOW
    public long peerWindow; // PEER_WINDOW
    public long peerWaitLimit; // PEER_WAIT_LIMIT
    /**
     * Neither this flag nor the window start below is included in toString output.
     */
    public boolean standbyReplayOnlyWindowActive; // STANDBY_REPLAY_ONLY_WINDOW_ACTIVE
    public String standbyReplayOnlyWindowStart; // STANDBY_REPLAY_ONLY_WINDOW_START
    // => 'Y' or 'N'
    public boolean readsOnStandby; // READS_ON_STANDBY
    /**
     * The four socket buffer fields have no column comments; toString prints them under
     * SOCK_SEND_BUF_REQUESTED,ACTUAL and SOCK_RECV_BUF_REQUESTED,ACTUAL, requested first.
     */
    public long sockSendBufRequested;
    public long sockSendBufActual;
    public long sockRecvBufRequested;
    public long sockRecvBufActual;
    /**
     * The four wait fields print as LOG_HADR_WAIT_CUR, _ACCUMULATED, _COUNT and _AVG. The average
     * is stored as given; it is not computed here from the accumulated value and the count.
     */
    public double currentLogWaitTime;
    public double accumulatedLogWaitTime;
    public long logWaitCount;
    public double avarageLogWaitTime;

	@Override
	public String toString() {
		// Falls back to "\n" when the line.separator property is absent.
		String NEWLINE = System.getProperty("line.separator", "\n"); //$NON-NLS-1$ //$NON-NLS-2$
		StringBuffer buf = new StringBuffer();
		buf.append("HADR_ROLE: ").append(role).append(NEWLINE); //$NON-NLS-1$
		buf.append("HADR_SYNCMODE: ").append(syncMode).append(NEWLINE); //$NON-NLS-1$
		buf.append("HADR_STATE: ").append(state).append(NEWLINE); //$NON-NLS-1$
		buf.append("PRIMARY_MEMBER_HOST: ").append(primaryMemberHost).append(NEWLINE); //$NON-NLS-1$
		buf.append("PRIMARY_INSTANCE: ").append(primaryInstance).append(NEWLINE); //$NON-NLS-1$
		buf.append("STANDBY_MEMBER_HOST: ").append(standbyMemberHost).append(NEWLINE); //$NON-NLS-1$
		buf.append("STANDBY_INSTANCE: ").append(standbyInstance).append(NEWLINE); //$NON-NLS-1$
		buf.append("HADR_CONNECT_STATUS: ").append(connectStatus).append(NEWLINE); //$NON-NLS-1$
		buf.append("HADR_CONNECT_STATUS_TIME: ").append(connectStatusTime).append(NEWLINE); //$NON-NLS-1$
		buf.append("HADR_TIMEOUT: ").append(timeout).append(NEWLINE); //$NON-NLS-1$
		buf.append("HADR_LOG_GAP: ").append(logGap).append(NEWLINE); //$NON-NLS-1$
		// Example: file "S0000012.LOG", page 5, pos 1000 prints "PRIMARY_LOG_FILE,PAGE,POS:
		// S0000012.LOG, 5, 1000".
		buf.append("PRIMARY_LOG_FILE,PAGE,POS: ").append(primaryLogFile).append(", ").append(primaryLogPage).append(", ").append(primaryLogPos).append(NEWLINE); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		buf.append("PRIMARY_LOG_TIME: ").append(primaryLogTime).append(NEWLINE); //$NON-NLS-1$
		buf.append("STANDBY_LOG_FILE,PAGE,POS: ").append(standbyLogFile).append(", ").append(standbyLogPage).append(", ").append(standbyLogPos).append(NEWLINE); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ 
		buf.append("STANDBY_LOG_TIME: ").append(standbyLogTime).append(NEWLINE); //$NON-NLS-1$
		buf.append("STANDBY_RECV_REPLAY_GAP: ").append(standbyRecvReplayGap).append(NEWLINE); //$NON-NLS-1$
		buf.append("STANDBY_REPLAY_LOG_FILE,PAGE,POS: ").append(standbyReplayLogFile).append(", ").append(standbyReplayLogPage).append(", ").append(standbyReplayLogPos).append(NEWLINE); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		buf.append("STANDBY_REPLAY_LOG_TIME: ").append(standbyReplayLogTime).append(NEWLINE); //$NON-NLS-1$
		buf.append("STANDBY_RECV_BUF_SIZE: ").append(standbyRecvBufSize).append(NEWLINE); //$NON-NLS-1$
		buf.append("STANDBY_RECV_BUF_PERCENT: ").append(standbyRecvBufPercent).append(NEWLINE); //$NON-NLS-1$
		buf.append("STANDBY_SPOOL_LIMIT: ").append(standbySpoolLimit).append(NEWLINE); //$NON-NLS-1$
		buf.append("STANDBY_REPLAY_DELAY: ").append(standbyReplayDelay).append(NEWLINE); //$NON-NLS-1$
		buf.append("PEER_WINDOW: ").append(peerWindow).append(NEWLINE); //$NON-NLS-1$
		buf.append("PEER_WAIT_LIMIT: ").append(peerWaitLimit).append(NEWLINE); //$NON-NLS-1$
		// The boolean is printed as the single character Y or N.
		buf.append("READS_ON_STANDBY: ").append((readsOnStandby?'Y':'N')).append(NEWLINE); //$NON-NLS-1$
		// Requested and actual are joined with "," and no space, unlike the ", " used on the log
		// lines.
		buf.append("SOCK_SEND_BUF_REQUESTED,ACTUAL: ").append(sockSendBufRequested).append(",").append(sockSendBufActual).append(NEWLINE); //$NON-NLS-1$
		buf.append("SOCK_RECV_BUF_REQUESTED,ACTUAL: ").append(sockRecvBufRequested).append(",").append(sockRecvBufActual).append(NEWLINE); //$NON-NLS-1$
		buf.append("LOG_HADR_WAIT_CUR: ").append(currentLogWaitTime).append(NEWLINE); //$NON-NLS-1$
		buf.append("LOG_HADR_WAIT_ACCUMULATED: ").append(accumulatedLogWaitTime).append(NEWLINE); //$NON-NLS-1$
		buf.append("LOG_HADR_WAIT_COUNT: ").append(logWaitCount).append(NEWLINE); //$NON-NLS-1$
		buf.append("LOG_HADR_WAIT_AVG: ").append(avarageLogWaitTime).append(NEWLINE); //$NON-NLS-1$
		return buf.toString();
	}
	static public String copyright() { return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; }
}

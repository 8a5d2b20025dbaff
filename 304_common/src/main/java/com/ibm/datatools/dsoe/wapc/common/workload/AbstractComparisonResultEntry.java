/*
 * Holds one comparison's stored record: user, start and end timestamps, status, workload ID,
 * source and target connection and workload names and URLs, description and session messages.
 * Besides plain accessors, it counts warning and error messages and formats the elapsed time
 * between the two timestamps as HH:MM:SS.fraction.
 */
package com.ibm.datatools.dsoe.wapc.common.workload;

import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResultEntry;
import com.ibm.datatools.dsoe.wapc.common.api.SessionMessage;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;

import java.sql.Timestamp;
import java.util.ArrayList;

public abstract class AbstractComparisonResultEntry implements ComparisonResultEntry {
	protected String userID;

	protected Timestamp startTS;
	
	protected Timestamp endTime;

	protected SessionStatus status;

	protected int sessionID;

	/**
	 * May be null, and both count methods then return 0.
	 */
	protected ArrayList<SessionMessage> sessionMessages;
	
	protected int workloadID;
	
	protected String sourceConnectionName;
	protected String targetConnectionName;
	protected String sourceWorkloadName;
	protected String targetWorkloadName;
	
	protected String sourceConnectionURL;
	protected String targetConnectionURL;
	
	protected String description;
	
	protected boolean emtryResult;
	
	/**
	 * get warningCount (MESSAGETYPE='W') of the session
	 * 
	 * @return int
	 */
	public int getWarningCount() {
		// Scans the whole list on each call. Messages of other types are ignored.
		int count = 0;
		if (this.sessionMessages != null) {
			for (SessionMessage msg : this.sessionMessages) {
				if (msg.getType() == SessionMessage.Type.WARNING) {
					count++;
				}
			}
			return count;
		} else {
			return count;
		}
	}

	/**
	 * get errorCount (MESSAGETYPE='E') of the session
	 * 
	 * @return int
	 */
	public int getErrorCount() {
		int count = 0;
		if (sessionMessages != null) {
			for (SessionMessage msg : sessionMessages) {
				if (msg.getType() == SessionMessage.Type.ERROR) {
					count++;
				}
			}
			return count;
		} else {
			return count;
		}
	}

	/**
	 * getSessionMessages
	 * 
	 * @return ArrayList<SessionMessage>
	 */
	public ArrayList<SessionMessage> getSessionMessages() {
		return sessionMessages;
	}

	/**
	 * setSessionMessages
	 * 
	 * @param sessionMessages
	 */
	public void setSessionMessages(ArrayList<SessionMessage> sessionMessages) {
		this.sessionMessages = sessionMessages;
	} // END setSessionMessages

	/**
	 * getSessionID
	 * 
	 * @return int
	 */
	public int getSessionID() {
		return sessionID;
	} // END getSessionID

	/**
	 * setSessionID
	 * 
	 * @param sessionID
	 */
	public void setSessionID(int sessionID) {
		this.sessionID = sessionID;
	} // END setSessionID

	/**
	 * getBeginTS
	 * 
	 * @return Timestamp
	 */
	public Timestamp getBeginTS() {
		return startTS;
	}

	/**
	 * getEndTS
	 * 
	 * @return Timestamp
	 */
	public Timestamp getEndTS() {
		return endTime;
	} 
	
	/**
	 * Example: start nanos are 500 and the end is 1:02:03.250000100 later. getTime gives 3723250
	 * ms, and the borrow makes it 3723249. That splits into 1 h, 2 min, 3 s and 249 ms. The
	 * sub-millisecond part is 100 - 500 + 1000000 = 999600 ns, so the fraction is 249999600,
	 * printed as "01:02:03.2499996". Returns "" when either timestamp is null.
	 */
	public String getElapsedTime() {
		if (startTS != null && endTime != null) {
			long diff;
			diff = endTime.getTime() - startTS.getTime();
			// getTime already counts the whole milliseconds held in the nanos. Only the
			// sub-millisecond digits can need a borrow.
			if (endTime.getNanos() % 1000000 < startTS.getNanos() % 1000000)
				diff--; // borrow one millisecond for the sub-millisecond part
			// Hours are padded to two digits but never cut, so 100 hours or more prints three or
			// more digits.
			long hours = diff / (1000 * 60 * 60); // millisecond -->> hour
			diff = diff % (1000 * 60 * 60); // left time (millisecond)
			long minutes = diff / (1000 * 60);
			diff = diff % (1000 * 60);
			long seconds = diff / (1000);
			diff = diff % (1000);

			String hourString = new StringBuilder().append(hours).toString();
			if (hourString.length() == 1)
				hourString = new StringBuilder().append("0").append(hourString).toString();
			String minuteString = new StringBuilder().append(minutes).toString();
			if (minuteString.length() == 1)
				minuteString = new StringBuilder().append("0").append(minuteString).toString();
			String secondString = new StringBuilder().append(seconds).toString();
			if (secondString.length() == 1)
				secondString = new StringBuilder().append("0").append(secondString).toString();

			// get nanos difference
			long end = endTime.getNanos();
			// Only the sub-millisecond digits are compared. Adding 1000000 back when the
			// difference is negative repays the millisecond borrowed above.
			long start = startTS.getNanos();
			end = end % 1000000; // delete mill seconds
			start = start % 1000000;
			long nanosDiff = end - start;
			if (nanosDiff < 0)
				nanosDiff += 1000000; // the borrowed millisecond
			// The leftover milliseconds are scaled to nanoseconds, so the fraction holds up to
			// nine digits.
			nanosDiff = diff * 1000000 + nanosDiff; // add left time
			String nanosString = new StringBuilder().append(nanosDiff).toString();
			// the fraction of a second has nine digits
			if (nanosDiff >= 0) {
				// Left-padding to nine digits keeps the place value of the fraction. For example,
				// 5000000 ns becomes 005000000 and then prints as ".005".
				while (nanosString.length() < 9) {
					nanosString = "0" + nanosString;
				}
			}
			// Trailing zeros are stripped. An exact whole number of seconds strips every digit and
			// leaves the string ending in a dot.
			while (nanosString.endsWith("0")) {
				nanosString = nanosString.substring(0, nanosString.length() - 1);
			}
			
			return new StringBuilder().append(hourString).append(":").append(minuteString).append(":").append(secondString).append(".").append(nanosString).toString();
		} else {
			return "";
		}
	}

	public String getUserID() {
		return userID;
	}

	public SessionStatus getStatus() {
		return status;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public void setStartTS(Timestamp startTS) {
		this.startTS = startTS;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	public void setStatus(SessionStatus status) {
		this.status = status;
	}
	
	public int getWorkloadID() {
		return workloadID;
	}

	public void setWorkloadID(int workloadID) {
		this.workloadID = workloadID;
	}

	public String getSourceConnectionName() {
		return sourceConnectionName;
	}

	public void setSourceConnectionName(String sourceConnectionName) {
		this.sourceConnectionName = sourceConnectionName;
	}

	public String getTargetConnectionName() {
		return targetConnectionName;
	}

	public void setTargetConnectionName(String targetConnectionName) {
		this.targetConnectionName = targetConnectionName;
	}

	public String getSourceWorkloadName() {
		return sourceWorkloadName;
	}

	public void setSourceWorkloadName(String sourceWorkloadName) {
		this.sourceWorkloadName = sourceWorkloadName;
	}

	public String getTargetWorkloadName() {
		return targetWorkloadName;
	}

	public void setTargetWorkloadName(String targetWorkloadName) {
		this.targetWorkloadName = targetWorkloadName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSourceConnectionURL() {
		return sourceConnectionURL;
	}

	public void setSourceConnectionURL(String sourceConnectionURL) {
		this.sourceConnectionURL = sourceConnectionURL;
	}

	public String getTargetConnectionURL() {
		return targetConnectionURL;
	}

	public void setTargetConnectionURL(String targetConnectionURL) {
		this.targetConnectionURL = targetConnectionURL;
	}
	
	public boolean isEmtryResult() {
		return emtryResult;
	}

	public void setEmtryResult(boolean emtryResult) {
		this.emtryResult = emtryResult;
	} 
	
	
	
}

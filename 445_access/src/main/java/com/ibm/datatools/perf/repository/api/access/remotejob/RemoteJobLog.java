package com.ibm.datatools.perf.repository.api.access.remotejob;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * &nbsp;Objects of this class represent the log of a remote job.&nbsp; Every log entry is identified by an ID&nbsp;and is stored
 * together with&nbsp;its ID. If a log record with a certain ID already exists in the log, it is overwritten by the new entry.
 * <p>Objects of this class are returned by&nbsp;{@link IRemoteJobService#getRemoteJobLog}.</p>
 */
public class RemoteJobLog {
	private static final String COPYRIGHT = 
			"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-Y94\n" + //$NON-NLS-1$
			" Copyright IBM Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or\n"+ //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with\n"+ //$NON-NLS-1$
			"IBM Corp."; //$NON-NLS-1$

	/**
	 * Keyed by log id, so a later entry with an existing id replaces the earlier message.
	 */
	private final Map<Integer,String> jobLogMap = new HashMap<Integer,String>();

	/**
	 * Add or update a log entry.&nbsp; If a log entry with this log ID already exists, it is overwritten by the new log entry.&nbsp;
	 * @param logId Log entry ID&nbsp;
	 * @param logMsg Log entry message
	 */
	public void addLogEntry(int logId, String logMsg) {
		// Map accepts a null message; the iterator then yields null at that id's position.
		jobLogMap.put(logId, logMsg);
	}

	/**
	 * Get iterator for the log messages.&nbsp; Log messages are sorted by the log ID.
	 * @return iterator over the log messages in log ID order
	 */
	public Iterator<String> getLogMessageIterator() {
		// Ids are copied and sorted on each call, so the order follows id value, not insertion
		// order; for ids 5, 1, 3 messages come out as 1, 3, 5.
		Integer[] logIds = jobLogMap.keySet().toArray(new Integer[jobLogMap.keySet().size()]);
		Arrays.sort(logIds);
		// The iterator works on a fresh list, so entries added later do not appear and removing
		// through it does not change the log.
		List<String> msgList = new ArrayList<String>();
		for (Integer logId : logIds) {
			msgList.add(jobLogMap.get(logId));
		}
		return msgList.iterator();
	}
}

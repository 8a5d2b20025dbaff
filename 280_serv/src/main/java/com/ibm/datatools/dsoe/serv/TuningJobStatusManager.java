package com.ibm.datatools.dsoe.serv;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the status of the tuning jobs that run in this process, by their workload identifier: a job
 * is RUNNING while the service tunes it, CANCELLED once someone cancels it (the service checks that
 * between its steps), REPORTING while its report is generated, and removed when it ends.
 */
public class TuningJobStatusManager
{
	public static enum STATUS
	{
		RUNNING, REPORTING, CANCELLED
	}

	private static final TuningJobStatusManager instance = new TuningJobStatusManager();

	private final Map<String, STATUS> statuses = new HashMap<String, STATUS>();

	private TuningJobStatusManager()
	{
	}

	public static TuningJobStatusManager getInstance()
	{
		return instance;
	}

	public synchronized void setStatus(String workloadIdentifier, STATUS status)
	{
		// a job cancelled stays cancelled until it is removed: later steps must not undo the cancel
		if (statuses.get(workloadIdentifier) == STATUS.CANCELLED)
			return;
		statuses.put(workloadIdentifier, status);
	}

	public synchronized STATUS getStatus(String workloadIdentifier)
	{
		return statuses.get(workloadIdentifier);
	}

	public synchronized void removeStatus(String workloadIdentifier)
	{
		statuses.remove(workloadIdentifier);
	}
}

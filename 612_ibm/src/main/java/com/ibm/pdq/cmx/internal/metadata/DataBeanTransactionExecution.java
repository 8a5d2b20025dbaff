// Written for 612_ibm: the transaction data bean of the data access runtime's monitoring, in no part; from its callers
// (the monitor agent's PeriodicTask and MonitorAgentImpl, the connection wrappers' transactionBean_), on the base
// statistic the statement bean shares (DataBeanBaseStatistic).
package com.ibm.pdq.cmx.internal.metadata;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.ibm.pdq.cmx.internal.json4j.JSONArray;

/**
 * One unit of work on a monitored connection: who ran it (authorization id, client information, the end-of-unit-of-work
 * client information and settings), its statements and its timings; transactions of the same key are aggregated over a
 * monitoring interval and sent to the monitor.
 */
public class DataBeanTransactionExecution extends DataBeanBaseStatistic {

	/** Client user, workstation, application name and accounting information, as the connection reports them. */
	public String[] clientInfoFields = new String[4];

	/** The client information at the end of the unit of work, and the settings then in force; null where not reported. */
	public String[] endUOWclientInfoFields_;
	public String[] endUOWSettings_;

	/** The statements the unit of work ran. */
	public List<DataBeanStatementExecution> statementExecutions_ = new ArrayList<DataBeanStatementExecution>();

	/** The application server's data of the connection's get (its elements 3 and 4: free connections, pool size). */
	public Object[] wasGetConnectionData_;

	/** The longest wait for a pooled connection of the aggregated transactions, and its kind; -1: none reported. */
	public long aggregatedWasMaxPoolWaitTime_ = -1;
	public int aggregatedWasMaxPoolWaitTimeType_ = -1;

	private static String join(String[] fields) {
		return fields == null ? null : Arrays.toString(fields);
	}

	public String getClientInfoString() {
		return join(clientInfoFields);
	}

	public String getEUOWClientInfoString() {
		return join(endUOWclientInfoFields_);
	}

	public String getEUOWSettingsString() {
		return join(endUOWSettings_);
	}

	/** Transactions of the same authorization id, client information and end-of-unit-of-work data aggregate together. */
	public String getKey() {
		StringBuilder sb = new StringBuilder();
		sb.append(authid_).append('|').append(getClientInfoString()).append('|').append(getEUOWClientInfoString())
				.append('|').append(getEUOWSettingsString());
		return sb.toString();
	}

	/** Whether the unit of work has begun (its timer runs). */
	public boolean transactionStarted() {
		return startTime_ > 0;
	}

	/**
	 * A copy of a unit of work still running, for an interval's in-flight report: its identity and what it has
	 * accumulated so far, not its statements (they are reported when it completes).
	 */
	public DataBeanTransactionExecution cloneForInflight() {
		DataBeanTransactionExecution copy = new DataBeanTransactionExecution();
		copy.authid_ = authid_;
		copy.clientInfoFields = clientInfoFields == null ? null : clientInfoFields.clone();
		copy.endUOWclientInfoFields_ = endUOWclientInfoFields_ == null ? null : endUOWclientInfoFields_.clone();
		copy.endUOWSettings_ = endUOWSettings_ == null ? null : endUOWSettings_.clone();
		copy.driverTimings_ = driverTimings_.clone();
		copy.numRowsReturned_ = numRowsReturned_;
		copy.firstNegativeSqlCode_ = firstNegativeSqlCode_;
		copy.applicationElapsedTimeForQueriesIncludingDriverTime_ = applicationElapsedTimeForQueriesIncludingDriverTime_;
		copy.uowSeq_ = uowSeq_;
		copy.prdid_ = prdid_;
		copy.srvnam_ = srvnam_;
		copy.crrtkn_ = crrtkn_;
		copy.startTime_ = startTime_;
		copy.aggregatedWasMaxPoolWaitTime_ = aggregatedWasMaxPoolWaitTime_;
		copy.aggregatedWasMaxPoolWaitTimeType_ = aggregatedWasMaxPoolWaitTimeType_;
		return copy;
	}

	/** Adds a running unit of work's figures, not counting it as another execution. */
	public void aggregateInflight(DataBeanTransactionExecution inflight) {
		accumulate(inflight);
		aggregateWasWait(inflight);
	}

	/** Adds a completed unit of work of the same key. */
	public void aggregate(DataBeanTransactionExecution newStat) {
		super.aggregate(newStat);
		aggregateWasWait(newStat);
	}

	private void aggregateWasWait(DataBeanTransactionExecution other) {
		if (other.aggregatedWasMaxPoolWaitTime_ > aggregatedWasMaxPoolWaitTime_) {
			aggregatedWasMaxPoolWaitTime_ = other.aggregatedWasMaxPoolWaitTime_;
			aggregatedWasMaxPoolWaitTimeType_ = other.aggregatedWasMaxPoolWaitTimeType_;
		}
	}

	/**
	 * The aggregated transactions of the key as the monitor protocol of the version carries them: authorization id,
	 * client information index, server, the application's elapsed time, the driver's timings, rows, executions and
	 * errors as the statements' records carry them; from version 3 the end-of-unit-of-work indexes.
	 */
	public JSONArray toJSON(int version) {
		JSONArray retval = new JSONArray();
		retval.add(authid_);
		retval.add(Integer.valueOf(aggregatedClientInfoCacheIndex_));
		if (version >= 2)
			retval.add(srvnam_);
		retval.add(applicationElapsedTimeForQueriesIncludingDriverTime_);
		for (int i = 0; i < 9; i++)
			retval.add(DataBean.get(driverTimings_, i));
		retval.add(numRowsReturned_);
		retval.add(aggregatedNumExecutions_);
		retval.add(firstNegativeSqlCode_);
		retval.add(aggregatedNumNegativeSqlCodes_);
		if (version >= 3) {
			retval.add(aggregatedEUOWClientInfoCacheIndex_);
			retval.add(aggregatedEUOWSettingsCacheIndex_);
		}
		return retval;
	}
}

/*
 * Provides a workload's statements as an SQLCollection. The constructor selects one of two
 * iterator kinds depending on reportSQL, and the statement list is shared with that iterator.
 * size() returns the workloadSize passed in, while getCurrentSize() counts the entries in the
 * shared list.
 */
package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class WCCSQLCollectionImpl implements SQLCollection {

	public WCCSQLCollectionImpl(WorkloadImpl workload, int workloadSize, Timestamp startTime,
			Timestamp endTime, Connection con, String reportSQL, int stmtNumber) {
		final String methodName = "WCCSQLCollectionImpl(int workloadId, int workloadSize,Timestamp startTime, Timestamp endTime, StaticSQLExecutor executor)";
		if ((WCCConst.isLogEnabled()) || (WCCConst.isTraceEnabled())) {
			WCCConst.entryLogTrace(className, methodName, new StringBuilder()
					.append("starts to  generate SQLCollection for workload: ")
					.append(workload.getId()).append(" workload size: ").append(workloadSize)
					.toString());
		}

		this.size = workloadSize;
		// When reportSQL is null, the iterator reads the workload within the startTime to endTime
		// range. Otherwise the report query is used, and both times are ignored.
		if (reportSQL == null)
			this.iterator = new WCCSQLIteratorImpl(workload, this.sqls, startTime, endTime, con,
					stmtNumber, this.size);
		else {
			this.iterator = new WCCReportSQLIteratorImpl(workload, this.sqls, con, reportSQL,
					stmtNumber, this.size);
		}

		if ((WCCConst.isLogEnabled()) || (WCCConst.isTraceEnabled()))
			WCCConst.exitLogTrace(className, methodName, new StringBuilder()
					.append("succeeds to  generate SQLCollection for workload: ")
					.append(workload.getId()).append(" workload size: ").append(workloadSize)
					.toString());
	}

	public SQLIterator iterator() {
		return this.iterator;
	}

	public int size() {
		return this.size;
	}

	/**
	 * Counts the list that was handed to the iterator, so the result reflects whatever the
	 * iterator has put there.
	 */
	public int getCurrentSize() {
		return this.sqls.size();
	}

	/**
	 * Closing the collection delegates to its iterator.
	 */
	public void close() throws OSCSQLException {
		if (this.iterator != null)
			this.iterator.close();
	}

	private List sqls = new ArrayList();
	private int size = 0;

	private WCCSQLIteratorImpl iterator = null;
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WCCSQLCollectionImpl";
}

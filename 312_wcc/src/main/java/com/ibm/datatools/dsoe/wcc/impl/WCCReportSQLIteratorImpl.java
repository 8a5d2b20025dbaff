/*
 * Statement iterator whose rows come from a caller-supplied report query instead of a time window.
 */
package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;

import java.sql.Connection;
import java.util.List;

public class WCCReportSQLIteratorImpl extends WCCSQLIteratorImpl {

	/**
	 * Since super is not called explicitly, WCCSQLIteratorImpl's no-argument constructor runs
	 * first. The constructor then assigns the inherited fields and sets checkNext and hasNext to
	 * true before any row is read.
	 */
	public WCCReportSQLIteratorImpl(WorkloadImpl workload, List sqls, Connection con,
			String reportSQL, int stmtNumber, int workloadSize) {
		final String methodName = "WCCReportSQLIteratorImpl(WorkloadImpl workload, List sqls,\tConnection con, String reportSQL)";
		if ((WCCConst.isLogEnabled()) || (WCCConst.isTraceEnabled())) {
			WCCConst.entryLogTrace(className, methodName, new StringBuilder()
					.append("starts to initialize a WCCReportSQLIterator for workload ")
					.append(workload.getId()).toString());
		}

		this.workload = workload;
		this.sqls = sqls;
		this.checkNext = true;
		this.hasNext = true;
		this.stmtLimit = stmtNumber;
		this.workloadSize = workloadSize;
		// The report query runs once, at construction. A ConnectionFailException is only traced,
		// and an OSCSQLException is only logged. Neither is rethrown, so the constructor returns
		// normally and still writes its "succeeds" exit message.
		try {
			this.executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
			this.executor.setSQLStatement(reportSQL);
			this.rs = this.executor.executeQuery();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
		} catch (OSCSQLException ose) {
			if ((WCCConst.isLogEnabled()) || (WCCConst.isTraceEnabled())) {
				WCCConst.exceptionLogTrace(ose, className, methodName, new StringBuilder()
						.append("fail to get the statements in workload ")
						.append(workload.getId()).append(" because of JDBC error").toString());
			}
		}

		if ((WCCConst.isLogEnabled()) || (WCCConst.isTraceEnabled()))
			WCCConst.exitLogTrace(className, methodName, new StringBuilder()
					.append("succeeds to initialize a WCCReportSQLIterator for workload ")
					.append(workload.getId()).toString());
	}

	private static String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WCCReportSQLIteratorImpl";
}

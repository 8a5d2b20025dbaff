package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

public class CacheSource extends SourceImpl {
	private String DB_TOOL = new StringBuilder("'").append(DSOEConstants.DB2_CLIENT_PROGRAM_ID)
			.append("'").toString();
	private String className= "com.ibm.db2zos.osc.dc.wcc.impl.CacheSource";
	private String getPredicate(Condition condition, boolean isV10NFMAbove) {
		if (condition.getLhs().equalsIgnoreCase("STMT_TOKEN")
				&& condition.getOp().equalsIgnoreCase("<>")) {
			if (condition.getRhs().equalsIgnoreCase(DB_TOOL)
					|| condition.getRhs().equalsIgnoreCase("'OQT'"))
				return " (STMT_TOKEN IS NULL OR STMT_TOKEN<>'IBMDBTOOL') ";
		}
		if (!isV10NFMAbove)
			return new StringBuilder(String.valueOf(condition.getLhs())).append(" ").append(condition.getOp())
					.append(" ").append(condition.getRhs()).toString();
		else { // V10 NFM and above: use the columns with the "B" suffix
			String lhs = condition.getLhs();
			String rhs = condition.getRhs();
			if (lhs.equalsIgnoreCase("STAT_GPAG") || lhs.equalsIgnoreCase("STAT_SYNR")
					|| lhs.equalsIgnoreCase("STAT_WRIT") || lhs.equalsIgnoreCase("STAT_EROW")
					|| lhs.equalsIgnoreCase("STAT_PROW") || lhs.equalsIgnoreCase("STAT_SORT")
					|| lhs.equalsIgnoreCase("STAT_INDX") || lhs.equalsIgnoreCase("STAT_RSCN")
					|| lhs.equalsIgnoreCase("STAT_PGRP") || lhs.equalsIgnoreCase("STAT_RIDLIMT")
					|| lhs.equalsIgnoreCase("STAT_RIDSTOR")) {
				lhs = new StringBuilder(String.valueOf(lhs)).append('B').toString();
				rhs = rhs.replace("STAT_EXEC", "STAT_EXECB");
			}
			return new StringBuilder(String.valueOf(lhs)).append(" ").append(condition.getOp()).append(" ").append(rhs).toString();
		}
	}
	
	/**
	 * Do "explain stmtcache stmtid" for each statement in the array in
	 * statement cache. Here, we assume the "count" is the real count of the
	 * array "stmtCacheId". And we don't check the validity of the element in
	 * the array.
	 *
	 * @param stmtCacheId
	 *            An array containing several statement id
	 * @param count
	 *            The statement count in stmtCacheId
	 * @param explainSTMT
	 *            A sql executor
	 * @param currentSQLID
	 *            The current SQLID, used in trace messages
	 * @throws ConnectionFailException
	 */
	private void explainStmtCacheId(int[] stmtCacheId, int count,
			DynamicSQLExecutor explainSTMT, String currentSQLID) throws ConnectionFailException {
		String methodName = "explainStmtCacheId(int[] stmtCacheId, int count, DynamicSQLExecutor explainSTMT)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, new StringBuilder("starts to explain stmtcache stmtid: ").append(                    count).toString());

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.infoLogTrace(className, methodName, String.valueOf(stmtCacheId));

		for (int i = 0; i < count; i++) {
			try {
				explainSTMT.setSQLStatement(new StringBuilder("EXPLAIN STMTCACHE STMTID ")
						.append(stmtCacheId[i]).toString());
				explainSTMT.executeUpdate();
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName,
							new StringBuilder("succeeds to explain statement ").append(stmtCacheId[i]).toString());
			}catch (OSCSQLException ose) {
				if (ose.getSqlCode().equals("-803")) {
					if (WCCConst.isTraceEnabled())
						WCCConst.traceOnly(className, methodName,
								new StringBuilder("duplicate explain information for query: ").append(stmtCacheId[i]).toString());
				} else if(ose.getSqlCode().equals("-20248")){
					if (WCCConst.isTraceEnabled())
						WCCConst.traceOnly(className, methodName,
								new StringBuilder("access path for query: ")
										.append(stmtCacheId[i])
										.append(" is purged from cache or the current user ")
										.append(currentSQLID)
										.append(" does not have the privilege to explain the query.").toString());
				}
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to explain stmtcache stmtid");
	}

	/**
	 * Unlock the statement cache table. Here, "unlock" means to empty the table
	 * again.
	 *
	 * @param task
	 *            The task whose id is passed to the unlock statement
	 * @throws DataAccessException
	 */
	private void unlockStatementCacheTable(Task task) throws DataAccessException {
		final String methodName = "unlockStatementCacheTable(DynamicSQLExecutor executor)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to unlock the statement cache table");

		/*
		 * empty the statement cache table
		 */
		DynamicSQLExecutor dExec = SQLExecutorFactory.newDynamicSQLExecutor(executor
				.getConnection());
		String delSQL = null;
		if (DSOEConstants.ENABLE_SWTICH_SQLID)
			delSQL = "Delete from DB2OSCA.DSN_STATEMENT_CACHE_TABLE";
		else
			delSQL = "Delete from DSN_STATEMENT_CACHE_TABLE";
		try {
          	dExec.setSQLStatement(delSQL);
          	dExec.execute();
		}catch (Throwable e) {
			if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(
							e, className, methodName,
							"fail to empty the statement cache table because of JDBC error.");
		} finally {
			if (dExec != null)
				SQLExecutorFactory.releaseSQLExecutor(dExec);
		}
		ParaType[] hvType = {ParaType.INTEGER};
		Object[] hvData = new Object[1];
		if (task != null){
			hvData[0] = new Integer(task.getId());
		}else {
			hvData[0] = null;
		}
		try {
			executor.executeUpdate(4002,hvType , hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to unlock the statement cache table because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to unlock the statement cache table");
	}

	/**
	 * Restore the status after the sampling of a collection.
	 *
	 * @throws DataAccessException
	 */
	private void unlockWorkload() throws DataAccessException {
		String methodName = "unlockWorkload()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to unlock workload after sampling");

		try {
			setStatus(previousStatus);
		} catch (Exception e) {
			// ignored
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to unlock workload after sampling");
	}

	
}

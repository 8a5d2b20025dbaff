package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.MonitorType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.util.TaskScheduleStatus;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;

/**
 * Workload bound to one workload id. The id is inlined into the generated SQL text, and isV8CM
 * picks the timestamp literal format.
 */
public class WorkloadImpl implements Workload {
	private boolean isV8CM = false;
	private int id = 0;
	private String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WorkloadImpl";

	@Override
	public SQLCollection getStatementsNotExplained(Connection conLocal, Task task, int stmtNumber)
			throws DataAccessException, ResourceNotFoundException, InSufficientPrivilegeException,
			IllegalArgumentException {
		final String METHOD_NAME = "getStatementsNotExplained";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, METHOD_NAME,
					"Begin to get the unexplained statements in the workload.");
		}

		// This runs before the task status check, so a database failure surfaces as
		// DataAccessException even for a task that would return null.
		int workloadSize = getWorkloadSize(conLocal, METHOD_NAME);
		boolean monitorWorkload = false;
		// Any monitor type other than NONE switches to the union query that merges rows sharing a
		// SEQNO.
		if (getMonitorType() != MonitorType.NONE)
			monitorWorkload = true;

		// get the task schedule status
		TaskScheduleStatus taskStatus = (TaskScheduleStatus) task.getAdapter(TaskScheduleStatus.class);
		// Callers must handle null here, not an empty collection. The workload size query has
		// already run by this point.
		if (taskStatus == null) {
			return null;
		}

		// timestamp literal format depends on the DB2 mode
		SimpleDateFormat formater = null;
		// The formatted text is embedded inside TIMESTAMP('...'). V8 compatibility mode uses the
		// dash-and-dot form, and other modes use the space-and-colon form. A mismatched pattern
		// makes the literal unparsable for that server.
		if (this.isV8CM) {
			formater = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss");
		} else
			formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String startTime = formater.format(taskStatus.getStartTime());
		// Both bounds are inclusive, since the history check uses >= and <=. A history row
		// explained exactly at either bound still counts as explained and excludes the instance.
		String endTime = formater.format(taskStatus.getEndTime());
		// statement instances of this workload not explained during the task's time window
		final String reportSQL = new StringBuilder(" WLID = ").append(this.id)
				.append(" AND V.INSTID > 0 AND V.METHOD IS NULL ")
				.append(" AND V.INSTID IN ( ").append("\t\tSELECT  ")
				.append("\t\t      \tI.INSTID  ").append("\t\t\tFROM  ")
				.append("\t\t      \tDB2OSC.DSN_WCC_STMT_INSTS I ").append("\t\t\tWHERE  ")
				.append("\t\t      \tI.WLID=  ").append(this.id)
				.append("\t\t\tAND NOT EXISTS (SELECT H.INSTID FROM DB2OSC.DSN_WCC_EP_HISTORY H  ")
				.append("\t\t\t\t\t\t\tWHERE EXPLAIN_TIME>= TIMESTAMP('").append(startTime).append("') ")
				.append("\t\t\t\t\t\t\tAND EXPLAIN_TIME <= TIMESTAMP('").append(endTime).append("') ")
				.append("\t\t        \t\t\tAND\tI.INSTID=H.INSTID ").append("\t\t\t\t\t\t\t) ")
				.append("\t\t\t\t\t) ").toString();
		// reportSQL starts with a bare predicate, so each query below appends it straight after
		// WHERE or AND. In the monitored query it is applied twice, once per half of the union.
		SQLCollection sqls = null;
		if (monitorWorkload) {
			// Union of two halves. Rows with no SEQNO come straight from the view. Rows sharing a
			// SEQNO are merged into one: their distinct instance figures are summed and the
			// averages are recomputed as sum over STAT_EXEC. For example, instances with STAT_EXEC
			// 3 and 1 and STAT_CPU 6 and 2 give STAT_EXEC 4, STAT_CPU 8 and AVG_STAT_CPU 2.
			sqls = new WCCSQLCollectionImpl(
					this,
					workloadSize,
					null,
					null,
					conLocal,
					new StringBuilder(
							"SELECT V.SRCTYPE, V.QUALIFIER, V.TEXT, V.STMT_TEXT_LONG, V.LITERALS, V.PLANNAME, V.COLLID, V.PKGNAME, V.VERSION, V.SECTNOI, V.REOPT, V.PRIMAUTH, V.CURSQLID, V.BIND_ISO, V.BIND_CDATA, V.BIND_DYNRL, V.BIND_DEGRE, V.BIND_SQLRL, V.BIND_CHOLD, V.CACHED_TS, V.LAST_UPDATE_TS, V.LAST_EXPLAIN_TS, V.STAT_EXEC AS STAT_EXEC, V.STAT_GPAG AS STAT_GPAG, V.STAT_SYNR AS STAT_SYNR, V.STAT_WRIT AS STAT_WRIT, V.STAT_EROW AS STAT_EROW, V.STAT_PROW AS STAT_PROW, V.STAT_SORT AS STAT_SORT, V.STAT_INDX AS STAT_INDX, V.STAT_RSCN AS STAT_RSCN, V.STAT_PGRP AS STAT_PGRP, V.STAT_ELAP AS STAT_ELAP, V.STAT_CPU AS STAT_CPU, V.STAT_SUS_SYNIO AS STAT_SUS_SYNIO, V.STAT_SUS_LOCK AS STAT_SUS_LOCK, V.STAT_SUS_SWIT AS STAT_SUS_SWIT, V.STAT_SUS_GLCK AS STAT_SUS_GLCK, V.STAT_SUS_OTHR AS STAT_SUS_OTHR, V.STAT_SUS_OTHW AS STAT_SUS_OTHW, V.STAT_RIDLIMT AS STAT_RIDLIMT, V.STAT_RIDSTOR AS STAT_RIDSTOR, V.AVG_STAT_GPAG AS AVG_STAT_GPAG, V.AVG_STAT_SYNR AS AVG_STAT_SYNR, V.AVG_STAT_WRIT AS AVG_STAT_WRIT, V.AVG_STAT_EROW AS AVG_STAT_EROW, V.AVG_STAT_PROW AS AVG_STAT_PROW, V.AVG_STAT_SORT AS AVG_STAT_SORT, V.AVG_STAT_INDX AS AVG_STAT_INDX, V.AVG_STAT_RSCN AS AVG_STAT_RSCN, V.AVG_STAT_PGRP AS AVG_STAT_PGRP, V.AVG_STAT_ELAP AS AVG_STAT_ELAP, V.AVG_STAT_CPU AS AVG_STAT_CPU, V.AVG_STAT_SUS_SYNIO AS AVG_STAT_SUS_SYNIO, V.AVG_STAT_SUS_LOCK AS AVG_STAT_SUS_LOCK, V.AVG_STAT_SUS_SWIT AS AVG_STAT_SUS_SWIT, V.AVG_STAT_SUS_GLCK AS AVG_STAT_SUS_GLCK, V.AVG_STAT_SUS_OTHR AS AVG_STAT_SUS_OTHR, V.AVG_STAT_SUS_OTHW AS AVG_STAT_SUS_OTHW, V.AVG_STAT_RIDLIMT AS AVG_STAT_RIDLIMT, V.AVG_STAT_RIDSTOR AS AVG_STAT_RIDSTOR, V.EXCEPTION_COUNT, V.SRCNAME, V.INSTID, V.EXPLAIN_STATUS, V.METHOD FROM DB2OSC.DSN_WCC_STMT_VIEW V WHERE V.SEQNO IS NULL AND  ")
							.append(reportSQL)
							.append(" UNION ALL ")
							.append("SELECT V.SRCTYPE, V.QUALIFIER, V.TEXT, V.STMT_TEXT_LONG, V.LITERALS, V.PLANNAME, V.COLLID, V.PKGNAME, V.VERSION, V.SECTNOI, V.REOPT, V.PRIMAUTH, V.CURSQLID, V.BIND_ISO, V.BIND_CDATA, V.BIND_DYNRL, V.BIND_DEGRE, V.BIND_SQLRL, V.BIND_CHOLD, V.CACHED_TS, V.LAST_UPDATE_TS, V.LAST_EXPLAIN_TS, R.STAT_EXEC AS STAT_EXEC, R.STAT_GPAG AS STAT_GPAG, R.STAT_SYNR AS STAT_SYNR, R.STAT_WRIT AS STAT_WRIT, R.STAT_EROW AS STAT_EROW, R.STAT_PROW AS STAT_PROW, R.STAT_SORT AS STAT_SORT, R.STAT_INDX AS STAT_INDX, R.STAT_RSCN AS STAT_RSCN, R.STAT_PGRP AS STAT_PGRP, R.STAT_ELAP AS STAT_ELAP, R.STAT_CPU AS STAT_CPU, R.STAT_SUS_SYNIO AS STAT_SUS_SYNIO, R.STAT_SUS_LOCK AS STAT_SUS_LOCK, R.STAT_SUS_SWIT AS STAT_SUS_SWIT, R.STAT_SUS_GLCK AS STAT_SUS_GLCK, R.STAT_SUS_OTHR AS STAT_SUS_OTHR, R.STAT_SUS_OTHW AS STAT_SUS_OTHW, R.STAT_RIDLIMT AS STAT_RIDLIMT, R.STAT_RIDSTOR AS STAT_RIDSTOR, R.STAT_GPAG/R.STAT_EXEC AS AVG_STAT_GPAG, R.STAT_SYNR/R.STAT_EXEC AS AVG_STAT_SYNR, R.STAT_WRIT/R.STAT_EXEC AS AVG_STAT_WRIT, R.STAT_EROW/R.STAT_EXEC AS AVG_STAT_EROW, R.STAT_PROW/R.STAT_EXEC AS AVG_STAT_PROW, R.STAT_SORT/R.STAT_EXEC AS AVG_STAT_SORT, R.STAT_INDX/R.STAT_EXEC AS AVG_STAT_INDX, R.STAT_RSCN/R.STAT_EXEC AS AVG_STAT_RSCN, R.STAT_PGRP/R.STAT_EXEC AS AVG_STAT_PGRP, R.STAT_ELAP/R.STAT_EXEC AS AVG_STAT_ELAP, R.STAT_CPU/R.STAT_EXEC AS AVG_STAT_CPU, R.STAT_SUS_SYNIO/R.STAT_EXEC AS AVG_STAT_SUS_SYNIO, R.STAT_SUS_LOCK/R.STAT_EXEC AS AVG_STAT_SUS_LOCK, R.STAT_SUS_SWIT/R.STAT_EXEC AS AVG_STAT_SUS_SWIT, R.STAT_SUS_GLCK/R.STAT_EXEC AS AVG_STAT_SUS_GLCK, R.STAT_SUS_OTHR/R.STAT_EXEC AS AVG_STAT_SUS_OTHR, R.STAT_SUS_OTHW/R.STAT_EXEC AS AVG_STAT_SUS_OTHW, R.STAT_RIDLIMT/R.STAT_EXEC AS AVG_STAT_RIDLIMT, R.STAT_RIDSTOR/R.STAT_EXEC AS AVG_STAT_RIDSTOR, R.EXCEPTION_COUNT, V.SRCNAME, V.INSTID, V.EXPLAIN_STATUS, V.METHOD FROM DB2OSC.DSN_WCC_STMT_VIEW V, TABLE ( SELECT SEQNO, MAX(INSTID) AS INSTID, SUM(STAT_EXEC) AS STAT_EXEC, SUM(STAT_GPAG) AS STAT_GPAG , SUM(STAT_SYNR) AS STAT_SYNR, SUM(STAT_WRIT) AS STAT_WRIT, SUM(STAT_EROW) AS STAT_EROW, SUM(STAT_PROW) AS STAT_PROW , SUM(STAT_SORT) AS STAT_SORT, SUM(STAT_INDX) AS STAT_INDX, SUM(STAT_RSCN) AS STAT_RSCN, SUM(STAT_PGRP) AS STAT_PGRP , SUM(STAT_ELAP) AS STAT_ELAP, SUM(STAT_CPU) AS STAT_CPU, SUM(STAT_SUS_SYNIO) AS STAT_SUS_SYNIO, SUM(STAT_SUS_LOCK) AS STAT_SUS_LOCK , SUM(STAT_SUS_SWIT) AS STAT_SUS_SWIT, SUM(STAT_SUS_GLCK) AS STAT_SUS_GLCK, SUM(STAT_SUS_OTHR) AS STAT_SUS_OTHR , SUM(STAT_SUS_OTHW) AS STAT_SUS_OTHW, SUM(STAT_RIDLIMT) AS STAT_RIDLIMT, SUM(STAT_RIDSTOR) AS STAT_RIDSTOR, SUM(EXCEPTION_COUNT) AS EXCEPTION_COUNT  FROM TABLE( SELECT DISTINCT SEQNO, INSTID,    STAT_EXEC  , STAT_GPAG    , STAT_SYNR    , STAT_WRIT    , STAT_EROW    , STAT_PROW    , STAT_SORT    , STAT_INDX    , STAT_RSCN    , STAT_PGRP   , STAT_ELAP    , STAT_CPU    , STAT_SUS_SYNIO    , STAT_SUS_LOCK    , STAT_SUS_SWIT    , STAT_SUS_GLCK    , STAT_SUS_OTHR    , STAT_SUS_OTHW    , STAT_RIDLIMT    , STAT_RIDSTOR    , EXCEPTION_COUNT FROM DB2OSC.DSN_WCC_STMT_VIEW ) AS R2  WHERE SEQNO IS NOT NULL GROUP BY SEQNO \t ) AS R WHERE V.SEQNO IS NOT NULL AND V.INSTID = R.INSTID  AND ")
							.append(reportSQL).append(" OPTIMIZE FOR 100 ROWS").toString(),
					stmtNumber);
		} else {
			// In the unmonitored case there is no per-SEQNO merge. Every view row that matches is
			// returned. On V10 the extra group member, literal replacement and B-suffixed
			// statistics columns are also selected.
			boolean isV10 = WCCConst.isDB2V10(conLocal);
			StringBuffer sb = new StringBuffer();
			if (isV10) {
				sb.append("SELECT V.SRCTYPE AS SRCTYPE, V.QUALIFIER, V.TEXT, V.STMT_TEXT_LONG, V.LITERALS, V.PLANNAME, V.COLLID, V.PKGNAME, V.VERSION, V.SECTNOI, V.REOPT, V.PRIMAUTH, V.CURSQLID, V.BIND_ISO, V.BIND_CDATA, V.BIND_DYNRL, V.BIND_DEGRE, V.BIND_SQLRL, V.BIND_CHOLD, V.CACHED_TS, V.LAST_UPDATE_TS, V.LAST_EXPLAIN_TS, V.STAT_EXEC, V.STAT_GPAG, V.STAT_SYNR, V.STAT_WRIT, V.STAT_EROW, V.STAT_PROW, V.STAT_SORT, V.STAT_INDX, V.STAT_RSCN, V.STAT_PGRP, V.STAT_ELAP, V.STAT_CPU, V.STAT_SUS_SYNIO, V.STAT_SUS_LOCK, V.STAT_SUS_SWIT, V.STAT_SUS_GLCK, V.STAT_SUS_OTHR, V.STAT_SUS_OTHW, V.STAT_RIDLIMT, V.STAT_RIDSTOR, V.AVG_STAT_GPAG, V.AVG_STAT_SYNR, V.AVG_STAT_WRIT, V.AVG_STAT_EROW, V.AVG_STAT_PROW, V.AVG_STAT_SORT, V.AVG_STAT_INDX, V.AVG_STAT_RSCN, V.AVG_STAT_PGRP, V.AVG_STAT_ELAP, V.AVG_STAT_CPU, V.AVG_STAT_SUS_SYNIO, V.AVG_STAT_SUS_LOCK, V.AVG_STAT_SUS_SWIT, V.AVG_STAT_SUS_GLCK, V.AVG_STAT_SUS_OTHR, V.AVG_STAT_SUS_OTHW, V.AVG_STAT_RIDLIMT, V.AVG_STAT_RIDSTOR, V.SRCNAME, V.INSTID, V.EXPLAIN_STATUS, V.SEQNO "
						+ ", V.INST_GROUP_MEMBER AS GROUP_MEMBER, V.LITERAL_REPL, V.STAT_EXECB, V.STAT_GPAGB, V.STAT_SYNRB, V.STAT_WRITB, V.STAT_EROWB, V.STAT_PROWB, V.STAT_SORTB, V.STAT_INDXB, V.STAT_RSCNB, V.STAT_PGRPB, V.STAT_RIDLIMTB, V.STAT_RIDSTORB, V.STAT_SUS_LATCH, V.STAT_SUS_PLATCH, V.STAT_SUS_DRAIN, V.STAT_SUS_CLAIM, V.STAT_SUS_LOG, V.STMT_TOKEN "
						+ " FROM DB2OSC.DSN_WCC_STMT_VIEW V WHERE ");
			} else {
				sb.append("SELECT V.SRCTYPE AS SRCTYPE, V.QUALIFIER, V.TEXT, V.STMT_TEXT_LONG, V.LITERALS, V.PLANNAME, V.COLLID, V.PKGNAME, V.VERSION, V.SECTNOI, V.REOPT, V.PRIMAUTH, V.CURSQLID, V.BIND_ISO, V.BIND_CDATA, V.BIND_DYNRL, V.BIND_DEGRE, V.BIND_SQLRL, V.BIND_CHOLD, V.CACHED_TS, V.LAST_UPDATE_TS, V.LAST_EXPLAIN_TS, V.STAT_EXEC, V.STAT_GPAG, V.STAT_SYNR, V.STAT_WRIT, V.STAT_EROW, V.STAT_PROW, V.STAT_SORT, V.STAT_INDX, V.STAT_RSCN, V.STAT_PGRP, V.STAT_ELAP, V.STAT_CPU, V.STAT_SUS_SYNIO, V.STAT_SUS_LOCK, V.STAT_SUS_SWIT, V.STAT_SUS_GLCK, V.STAT_SUS_OTHR, V.STAT_SUS_OTHW, V.STAT_RIDLIMT, V.STAT_RIDSTOR, V.AVG_STAT_GPAG, V.AVG_STAT_SYNR, V.AVG_STAT_WRIT, V.AVG_STAT_EROW, V.AVG_STAT_PROW, V.AVG_STAT_SORT, V.AVG_STAT_INDX, V.AVG_STAT_RSCN, V.AVG_STAT_PGRP, V.AVG_STAT_ELAP, V.AVG_STAT_CPU, V.AVG_STAT_SUS_SYNIO, V.AVG_STAT_SUS_LOCK, V.AVG_STAT_SUS_SWIT, V.AVG_STAT_SUS_GLCK, V.AVG_STAT_SUS_OTHR, V.AVG_STAT_SUS_OTHW, V.AVG_STAT_RIDLIMT, V.AVG_STAT_RIDSTOR, V.SRCNAME, V.INSTID, V.EXPLAIN_STATUS, V.SEQNO, V.STMT_TOKEN  FROM DB2OSC.DSN_WCC_STMT_VIEW V WHERE ");
			}

			sb.append(reportSQL);
			// This DB2 clause favours returning the first rows quickly. It does not cap how many
			// rows come back.
			sb.append(" OPTIMIZE FOR 100 ROWS");

			// workloadSize and stmtNumber are handed through unchanged, and the query runs inside
			// the collection, not here.
			sqls = new WCCSQLCollectionImpl(this, workloadSize, null, null, conLocal, sb.toString(), stmtNumber);
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, METHOD_NAME,
					"Succeeded to get the unexplained statements in the workload.");
		}

		return sqls;
	}

	/**
	 * Counts the statements of this workload with static statement 1147, passing the workload id
	 * as its single INTEGER host variable. Returns 0 when the query yields no row. methodName is
	 * used only to label trace output.
	 */
	private int getWorkloadSize(Connection conLocal, String methodName) throws DataAccessException {
		int workloadSize = 0;
		StaticSQLExecutor staExecutor = null;
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(this.id) };
		try {
			staExecutor = WCCConst.newStaticSQLExecutor(conLocal);
			ResultSet rs = staExecutor.executeQuery(1147, hvType, hvData);
			if (rs.next())
				workloadSize = rs.getInt(1);
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, this.className, methodName, "there is no database connection");
			}
			// Only a lost connection maps to 14010101. Every SQL or executor failure below maps to
			// 14010102, so callers cannot tell those apart by message code.
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, this.className, methodName,
						"fail to get the workload size because of jdbc error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (StaticSQLExecutorException e) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(e, this.className, methodName,
						"fail to get the workload size because of JDBC error");
			}
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (SQLException e) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(e, this.className, methodName,
						"fail to get the workload size because of JDBC error");
			}
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} finally {
			// The executor goes back to the factory on every path, including after a wrapped
			// exception is thrown.
			if (staExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(staExecutor);
		}
		return workloadSize;
	}


}

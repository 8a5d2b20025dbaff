package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.task.TaskImpl;
import com.ibm.datatools.dsoe.wcc.util.AccessPlanManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class SourceImpl implements Source {

	protected int id;

	protected String name;

	protected WorkloadImpl workload;

	protected StaticSQLExecutor executor = null;

	private String className = "com.ibm.db2zos.osc.dc.wcc.impl.SourceImpl";

	/**
	 * Only CONSOLIDATE and REPLACE do any work. Any other type still toggles autocommit and
	 * commits.
	 */
	public void consolidateAccessPlan(ConsolidateAccessPlan consolidateAccessPlan, TaskImpl task) throws DataAccessException {
		String methodName = "consolidateAccessPlan(ConsolidateAccessPlan consolidateAccessPlan)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to consolidate access plan in source " + name + " and consolidation type is "
					+ consolidateAccessPlan.toString());
		}

		ResultSet rs = null;
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(id) };
		int queryInstanceId = 0;
		Timestamp bindTime = null;
		int consolidationCount = 0;

		try {
			// Autocommit is switched off so that each instance is committed on its own below. The
			// finally block always switches it back on, on every exit path.
			workload.getConnection().setAutoCommit(false);

			// consolidate access plan
			if (consolidateAccessPlan == ConsolidateAccessPlan.CONSOLIDATE) {
				//		consolidate access plan for all instance in the source
				rs = executor.executeQuery(1081, hvType, hvData);

				int NO_FOR_REFRESH = 0;
				while (rs.next()) {
					// A failure on one instance is recorded in the task and the loop moves on to
					// the next row. Only failures of the query itself or of rs.next() leave the
					// loop and surface as DataAccessException.
					try {
						// Cancellation is polled only on every 50th row, so up to 49 more
						// instances can be processed after a cancel request. The 50th row itself
						// is not processed when the loop breaks.
						if (++NO_FOR_REFRESH == 50) {
							NO_FOR_REFRESH = 0;
							if (task != null && task.getStatus() == EventStatusType.CANCELLING) {
								break;
							}
						}
						// queryInstanceId lives outside the loop, so the trace messages in the
						// catch blocks name the current row. If the failure comes before this
						// assignment, they show the previous row's id, or 0 on the first row.
						queryInstanceId = rs.getInt("INSTID");
						if (WCCConst.isTraceEnabled()) {
							WCCConst.traceOnly(className, methodName, "there is non consolidated access plan for statement instance " + queryInstanceId);
						}
						AccessPlanManager.consolidateAccessPlan(executor, queryInstanceId, null);

						consolidationCount++;

						if (task != null) {
							// The running count is passed as the status text, so callers see
							// progress such as "1", "2", "3".
							task.setStatus(EventStatusType.getStatus("" + consolidationCount), false);
						}

						// commit, if autocommit is off
						if (!workload.getConnection().getAutoCommit()) {
							workload.getConnection().commit();
						}
					} catch (DSOEException ose) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(ose, className, methodName, "consolidate access plan for source " + name + " query " + queryInstanceId
									+ " because of JDBC error.");
						}
						if (task != null) {
							task.getExceptions().add(ose);
						}
					} catch (Exception e) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(e, className, methodName,
									"consolidate access plan for source " + name + " query " + queryInstanceId);
						}
						if (task != null) {
							task.getExceptions().add(e);
						}
					}
				}

				rs.close();
			} // replace access plan
			else if (consolidateAccessPlan == ConsolidateAccessPlan.REPLACE) {
				rs = executor.executeQuery(1086, hvType, hvData);

				int NO_FOR_REFRESH = 0;
				while (rs.next()) {
					try {
						if (++NO_FOR_REFRESH == 50) {
							NO_FOR_REFRESH = 0;
							if (task != null && task.getStatus() == EventStatusType.CANCELLING) {
								break;
							}
						}
						queryInstanceId = rs.getInt("INSTID");
						bindTime = rs.getTimestamp("BIND_TIME");

						AccessPlanManager.deleteAccessPlanForReplaceAccessPlan(executor, queryInstanceId, bindTime);
						if (WCCConst.isTraceEnabled()) {
							WCCConst.traceOnly(className, methodName, "succeed to replace the access plan of query instance " + queryInstanceId + " to bind time "
									+ bindTime);
						}

						consolidationCount++;

						if (task != null) {
							task.setStatus(EventStatusType.getStatus("" + consolidationCount), false);
						}

						// commit, if autocommit is off
						if (!workload.getConnection().getAutoCommit()) {
							workload.getConnection().commit();
						}
					} catch (DSOEException ose) {
						if (task != null) {
							task.getExceptions().add(ose);
						}

						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(ose, className, methodName, "consolidate access plan for source " + name + " query " + queryInstanceId
									+ " because of JDBC error.");
						}
					} catch (Exception e) {
						if (task != null) {
							task.getExceptions().add(e);
						}

						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(e, className, methodName, "consolidate access plan for source " + name + " query " + queryInstanceId);
						}
					}
				}

				rs.close();
			}
		} catch (ConnectionFailException cfe) {
			// Rollback errors are swallowed so that the DataAccessException below is still thrown.
			try {
				// rollback, if autocommit is off
				if (!workload.getConnection().getAutoCommit()) {
					workload.getConnection().rollback();
				}
			} catch (SQLException e) {
			}
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			try {
				// rollback, if autocommit is off
				if (!workload.getConnection().getAutoCommit()) {
					workload.getConnection().rollback();
				}
			} catch (SQLException e) {
			}
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName, "consolidate access plan for source " + name + " because of JDBC error.");
			}

			throw dae;
		} catch (SQLException sqle) {
			try {
				// rollback, if autocommit is off
				if (!workload.getConnection().getAutoCommit()) {
					workload.getConnection().rollback();
				}
			} catch (SQLException e) {
			}
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName, "consolidate access plan for source " + name + " because of JDBC error.");
			}

			throw dae;
		} finally {
			// On the exception paths the pending work has already been rolled back, so this commit
			// only takes effect after a normal finish or a cancel. Turning autocommit back on
			// leaves the shared workload connection as it was before this method ran.
			try {
				// finally commit, if autocommit is off, and restore autocommit
				if (!workload.getConnection().getAutoCommit()) {
					workload.getConnection().commit();
				}
				workload.getConnection().setAutoCommit(true);
			} catch (SQLException sqle) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(sqle, className, methodName, "rollback because of JDBC error");
				}
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to consolidate access plan in source " + name + " and consolidation type is "
					+ consolidateAccessPlan.toString());
		}
	}

	/**
	 * Removes the source's access plans first, then its statements through statement 4017. No
	 * rollback happens here, so if the second step fails, the first step stays as the connection's
	 * commit mode leaves it.
	 */
	private void deleteOldStatements() throws DataAccessException {
		String methodName = "deleteOldStatements()";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to delete old statements in source: " + id);
		}

		try {
			AccessPlanManager.deleteAccessPlanBeforeCaptureSource(executor, id);

			ParaType[] hvType = { ParaType.INTEGER };
			Object[] hvData = { new Integer(id) };

			executor.executeUpdate(4017, hvType, hvData);

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to delete old statements because of JDBC error.");
			}

			throw dae;
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to delete old statements in source: " + id);
		}
	}

	// update query text id and literals for consolidated query instance
	void updateConsolidation(int queryInstanceId, int queryTextId, String literals) throws DataAccessException {
		String methodName = "updateConsolidation(int queryInstanceId, int queryTextId,String literals)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to upadte the query text id and literals for consolidated query instance");
		}

		ParaType[] hvType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER };
		// The order must match the placeholders of statement 2023: text id, literals, then the
		// instance id.
		Object[] hvData = { new Integer(queryTextId), literals, new Integer(queryInstanceId) };

		try {
			executor.executeUpdate(2023, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {

			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to update query text id and literals because of JDBC error.");
			}

			throw dae;
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to upadte the query text id and literals for consolidated query instance");
		}
	}

	/**
	 * Instances with no explain time are skipped. An empty list does nothing.
	 */
	protected void updateExplainTimestamp(ArrayList<Integer> insts) throws DataAccessException {
		for (int i = 0; i < insts.size(); i++) {
			int instid = insts.get(i).intValue();
			Timestamp explainTs = AccessPlanManager.getMaxExplainTime(executor, instid, null);
			if (explainTs != null)
				updateExplainTimestamp(instid, explainTs);

		}

	}

	/**
	 * Each owner maps to a flat list of triples: queryno at i, the explain timestamp at i+2, and a
	 * slot at i+1 that is not read here. A list whose size is not a multiple of 3 throws
	 * IndexOutOfBoundsException.
	 */
	private void getParseInfo(HashMap<String, ArrayList> batchData) {

		String methodName = "getParseInfo()";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to generate parse info after explain workload : " + workload.getName());
		}
		SQL sql = null;
		// One map is reused for every row. Every key is overwritten on each pass, so no value
		// carries over between rows.
		HashMap<String, Comparable> sqlAttribute = new HashMap<String, Comparable>();
		ParseInfo parseInfo = null;
		Iterator iter = batchData.keySet().iterator();
		while (iter.hasNext()) {
			String owner = (String) iter.next();
			ArrayList triples = batchData.get(owner);
			for (int i = 0; i < triples.size(); i += 3) {
				Timestamp lastExplainTs = (Timestamp) triples.get(i + 2);
				int queryno = ((Integer) triples.get(i)).intValue();
				sqlAttribute.put("QUERYNO", new Integer(queryno));
				// The queryno value is also used as INSTID.
				sqlAttribute.put("INSTID", new Integer(queryno));
				sqlAttribute.put("EXPLAIN_TIME", lastExplainTs);
				sqlAttribute.put("LAST_EXPLAIN_TS", lastExplainTs);
				sqlAttribute.put("SOURCE", null);

				sql = SQLManager.create(null, sqlAttribute);
				// With no timestamp, no parse info is requested. parseInfo is still null because
				// it is reset after each use.
				if (lastExplainTs != null) {
					parseInfo = workload.getParseInfo(sql, lastExplainTs);

				}
				if (parseInfo != null) {
					// The parse info is removed and the SQL is released on every row, so nothing
					// is kept on the SQL object itself.
					sql.removeInfo(ParseInfo.class.getName(), parseInfo.getBeginTime());
					parseInfo = null;
				}
				sql.release();
				sql = null;

			}
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to generate parse info after explain workload : " + workload.getName());
		}

	}
}

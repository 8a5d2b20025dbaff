/*
 * Merges the statement instances of one workload source that differ only in their literal values.
 * consolidate() reads the source's instances that still need consolidating and asks SQLTextManager
 * for each one's text with literals taken out. It links each instance to the id of that text,
 * together with its literal string, and records its latest explain time.
 * mergeIdenticalQueryInstance then walks the source and, for each group of instances that share a
 * text, folds their literals, runtime statistics and access plans into the first instance before
 * deleting the others. Autocommit is off for the whole run, and commits follow each row and the
 * end. The task, when present, receives progress, cancellation checks and the exceptions raised by
 * single rows.
 */
package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.task.TaskImpl;
import com.ibm.datatools.dsoe.wcc.util.AccessPlanManager;
import com.ibm.datatools.dsoe.wcc.util.SQLTextManager;

import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Fields are set only in the constructor, so each call to consolidate() reads everything else it
 * needs from the database again.
 */
public class ConsolidateLiteralValues {
	/**
	 * Supplies the executor, the source id and name, the workload connection used for commits, and
	 * updateConsolidation.
	 */
	private SourceImpl source = null;
	/**
	 * May be null; every use below checks for null first, so the class also runs without progress
	 * reporting or cancellation.
	 */
	private TaskImpl task = null;
	private StaticSQLExecutor staExecutor = null;
	/**
	 * Bound as "Y" or "N" into the queries that select the source's instances and the identical
	 * instances, so both queries see the same kind of instance.
	 */
	private boolean permanent = true;
	/**
	 * Chooses the branch in consolidateAccessPlan. The constructor always overwrites this default,
	 * and any value other than REPLACE or CONSOLIDATE (null included) only moves plan query
	 * numbers to the retained instance.
	 */
	private ConsolidateAccessPlan consolidateAccessPlan = ConsolidateAccessPlan.REPLACE;
	/**
	 * Used only as the class tag in log and trace calls.
	 */
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.impl.ConsolidateLiteralValues";

	public ConsolidateLiteralValues(TaskImpl task, SourceImpl source, boolean permanent,
			ConsolidateAccessPlan mode) {
		this.task = task;
		this.source = source;
		// The executor is fetched once, so the source must already hold one when this object is
		// built; every statement in the class runs through it.
		this.staExecutor = source.getStaticSQLExecutor();
		this.permanent = permanent;
		this.consolidateAccessPlan = mode;
	}

	/**
	 * Entry point. Failures while fetching the instances or reading the result set end the run
	 * with a DataAccessException, while failures inside a single row are recorded on the task and
	 * the loop goes on.
	 */
	public void consolidate() throws DataAccessException, OSCSQLException {
		String methodName = "consolidate()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to consolidate literal values in source "
					+ this.source.getName());
		}

		// getSQLs runs before the try, so if it throws there is no result set to close.
		ResultSet rs = getSQLs();
		try {
			consolidate(rs);
		} finally {
			try {
				// Runs even when consolidate(rs) throws, and errors from close are swallowed so
				// they cannot replace the original exception.
				rs.close();
			} catch (SQLException sqle) {
				// ignore
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to consolidate literal values in source "
					+ this.source.getName());
		}
	}

	/*
	 * Query to retrieve the query instances which are not consolidated in the source.
	 */
	private ResultSet getSQLs() throws DataAccessException {
		String methodName = "getSQLs()";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to retrieve SQLs in source: "
					+ this.source.getName());
		}

		ResultSet rs = null;
		// The order of types and values must match the markers of statement 1049: source id first,
		// then the permanent flag.
		ParaType[] hvType = { ParaType.INTEGER, ParaType.VARCHAR };
		Object[] hvData = { new Integer(source.getId()), permanent ? "Y" : "N" };

		try {
			// Returns an open result set that the caller owns and must close; consolidate() does
			// this in its finally block.
			rs = this.staExecutor.executeQuery(1049, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			// throw exception
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}

			// A missing connection and a JDBC error are wrapped with different message ids so the
			// caller can tell them apart.
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			// log and throw exception
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to retrieve sqls because of JDBC error");
			}

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve SQLs in source: "
					+ this.source.getName());
		}

		return rs;
	}

	/*
	 * Consolidate literal values for each query instance.
	 */
	private void consolidate(ResultSet rs) throws DataAccessException, OSCSQLException {
		String methodName = "consolidate(ResultSet rs)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to consolidate literals in source: "
					+ this.source.getName());
		}

		Clob text = null;
		String textStr = null;
		String schema = null;
		int queryNo = 0;
		int sourceType = 0;
		String path = null;
		String dynamicRules = null;
		String sqlid = null;
		// Reused across rows and cleared at the top of each one, so a row whose consolidation call
		// fails keeps nulls here and takes the not-consolidated branch.
		Object[] consolidateText = new Object[3];
		int transformedTextId = 0;
		int originalTextId = 0;
		int count = 0;
		Timestamp explainTime = null;

		try {
			// Autocommit is turned off so the commits below decide what becomes durable; the
			// finally block at the end turns it back on.
			source.getWorkload().getConnection().setAutoCommit(false);

			// The counter counts up to 50, so rows 50, 100, 150 and so on trigger a refresh. After
			// a cancel request, up to 49 more rows can therefore be processed before the loop
			// notices.
			final int NO_PER_REFRESH = 50;
			int NO_FOR_REFRESH = 0;
			while (rs.next()) {
				transformedTextId = 0;
				consolidateText[0] = null;
				consolidateText[1] = null;
				consolidateText[2] = null;

				NO_FOR_REFRESH++;

				if (NO_FOR_REFRESH == NO_PER_REFRESH) {
					NO_FOR_REFRESH = 0;

					if (this.task != null) {
						this.task.refresh(); // refresh the task periodically to check for cancellation
						if (this.task.getStatus() == EventStatusType.CANCELLING) {
							// Leaving the loop still runs mergeIdenticalQueryInstance and the
							// final commit, so the rows handled before cancellation are merged and
							// kept.
							break;
						}
					}
				}

				queryNo = rs.getInt("INSTID");
				originalTextId = rs.getInt("STMT_TEXT_ID");
				schema = rs.getString("SCHEMA");
				textStr = rs.getString("TEXT");
				text = rs.getClob("STMT_TEXT_LONG");

				// The short TEXT column is preferred. Otherwise the whole CLOB is read from
				// position 1 (JDBC positions start at 1), with its length cast to int. This read
				// sits outside the per-row try blocks, so an SQLException here ends the whole run.
				if (textStr == null) {
					textStr = text.getSubString(1l, (int) text.length());
				}

				sourceType = rs.getInt("TYPE");
				path = rs.getString("PATHSCHEMAS");
				dynamicRules = rs.getString("DYNAMICRULES");
				sqlid = rs.getString("CURSQLID");

				// call the consolidation API
				try {
					// On success the array is replaced by the returned one: slot 0 holds the
					// consolidated text, slot 1 the literal string, and slot 2 an Integer that is
					// passed on to getQueryTextId and addQueryText.
					consolidateText = SQLTextManager.getConsolidatedQueryText(queryNo, schema, textStr,
							sourceType, dynamicRules, path, sqlid, staExecutor);
				} catch (OSCSQLException ose) {
					consolidateText[0] = null;
					consolidateText[1] = null;
					consolidateText[2] = null;

					if (this.task != null) {
						task.getExceptions().add(ose);
					}
				} catch (DSOEException ose) {
					consolidateText[0] = null;
					consolidateText[1] = null;
					consolidateText[2] = null;

					if (this.task != null) {
						task.getExceptions().add(ose);
					}
				} catch (Exception e) {
					consolidateText[0] = null;
					consolidateText[1] = null;
					consolidateText[2] = null;

					if (this.task != null) {
						this.task.getExceptions().add(e);
					}
				}

				try {
					// Both the text and the literals must be present. Slot 2 is cast to Integer
					// without a check.
					if (consolidateText[0] != null && consolidateText[1] != null) // the query text and
																					// literals are not null.
					{
						// get the transformed text id from the transformed text
						transformedTextId = SQLTextManager.getQueryTextId((String) consolidateText[0],
								schema, (Integer) consolidateText[2], staExecutor);

						if (!this.source.getWorkload().getConnection().getAutoCommit()) {
							this.source.getWorkload().getConnection().commit();
						}

						// add the transformed text when it is not stored yet
						if (transformedTextId == 0) {
							// The insert returns the id of the new text row, which replaces the 0.
							transformedTextId = SQLTextManager.addQueryText((String) consolidateText[0],
									schema, (Integer) consolidateText[2], staExecutor);
						}

						// update consolidated text id and literal values
						this.source.updateConsolidation(queryNo, transformedTextId,
								(String) consolidateText[1]);
					} else // the query could not be consolidated
					{
						// update consolidated text id as the original text id
						this.source.updateConsolidation(queryNo, originalTextId, null);

						if (WCCConst.isTraceEnabled()) {
							WCCConst.traceOnly(className, methodName, "the query " + textStr
									+ " contains parameter markers or host variables");
						}
					}

					// Runs for consolidated and unconsolidated rows alike, so every row that
					// reaches this point gets its latest explain time recorded.
					explainTime = AccessPlanManager.getMaxExplainTime(staExecutor, queryNo, null);
					updateExplainTimestamp(queryNo, explainTime);

					// Counts only rows that got through both branches without an exception; a row
					// that threw is not counted in the status sent to the task.
					count++;
					if (task != null) {
						task.setStatus(EventStatusType.getStatus(String.valueOf(count)), false);
					}

					// A commit per row makes each finished row durable on its own, independent of
					// later rows.
					if (!this.source.getWorkload().getConnection().getAutoCommit()) {
						this.source.getWorkload().getConnection().commit();
					}
				} catch (DSOEException ose) {
					// log and record exception
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(ose, className, methodName,
								"fail to consolidate literal values for query " + queryNo
										+ " because of JDBC error");
					}

					if (this.task != null) {
						this.task.getExceptions().add(ose);
					}
				} catch (Exception e) {
					// log and record exception
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(e, className, methodName,
								"fail to consolidate literal values for query " + queryNo);
					}

					if (this.task != null) {
						this.task.getExceptions().add(e);
					}
				}
			} // end of rs set.

			// Merge query instances into a single one when it has the consolidated query text id.
			mergeIdenticalQueryInstance();

			if (!this.source.getWorkload().getConnection().getAutoCommit()) {
				this.source.getWorkload().getConnection().commit();
			}
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to consolidate sqls because of JDBC error");
			}

			String[] token = { "consolidate sqls in the source: " + source.getName() };
			throw new DataAccessException(sqle, new OSCMessage("14010102", token));
		} catch (DSOEException dae) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to consolidate sqls because of JDBC error");
			}

			throw new DataAccessException(dae, new OSCMessage("14010102"));
		} catch (Exception e) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(e, className, methodName, "fail to consolidate sqls");
			}

			throw new DataAccessException(e, new OSCMessage("14010102"));
		} finally {
			// Commits on success and failure alike, so the work done before a failure is kept. It
			// then restores autocommit, and any error while doing so is ignored.
			try {
				if (!this.source.getWorkload().getConnection().getAutoCommit()) {
					this.source.getWorkload().getConnection().commit();
				}

				this.source.getWorkload().getConnection().setAutoCommit(true);
			} catch (SQLException sqle) {
				// ignore
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to consolidate literals in source: " + this.source.getName());
		}
	}

	/*
	 * Traverse the query instance,
	 * Any two instances have the consolidated query text id, merge them into one instance.
	 */
	private void mergeIdenticalQueryInstance() throws DataAccessException {
		String methodName = "mergeIdenticalQueryInstance()";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to  merge identical query instance after consolidate literals.");
		}

		// Ids already folded into a retained instance. The list is used both to skip those ids
		// later in the traversal and to delete them once it ends.
		List<Integer> deletedQueryInstances = new ArrayList<Integer>();
		List<Integer> identicalQueryInstances = null;
		ResultSet rs = null;
		try {
			ParaType[] hvType = { ParaType.INTEGER };
			Object[] hvData = { new Integer(source.getId()) };
			// Unlike the other two selections, statement 1081 binds only the source id and no
			// permanent flag.
			rs = staExecutor.executeQuery(1081, hvType, hvData);

			int queryInstanceId = 0;
			while (rs.next()) {
				queryInstanceId = rs.getInt("INSTID");
				// An instance already folded into an earlier one is skipped, so it is never used
				// as the retained instance of a second group; contains is a linear search over the
				// list.
				if (deletedQueryInstances.contains(new Integer(queryInstanceId))) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.traceOnly(className, methodName, "query instance " + queryInstanceId
								+ " has been deleted.");
					}

					continue;
				}

				// An empty list means no other instance shares this text, and nothing is merged.
				identicalQueryInstances = getIdenticalQueryInstances(queryInstanceId);

				if (!identicalQueryInstances.isEmpty()) {
					// The others are added before the retained id is appended below, so the
					// retained instance never lands in the delete list.
					deletedQueryInstances.addAll(identicalQueryInstances);
					// the first statement instance which has subsequent statement instances with
					// identical
					// statement text id will be retained.
					identicalQueryInstances.add(new Integer(queryInstanceId));

					// Consolidate the literal values
					consolidateLiterals(queryInstanceId, identicalQueryInstances);

					// consolidate runtime and explain info
					consolidateRuntimeInfo(queryInstanceId, identicalQueryInstances);

					// consolidate access plan during consolidate literals
					consolidateAccessPlan(queryInstanceId, identicalQueryInstances);
				}
			}

			// Closed before the deletes run. The finally block closes it again, which JDBC treats
			// as a no-op on a closed result set.
			rs.close();
			// Sends one delete per folded id, through deleteIdenticalQueryInstances.
			deleteIdenticalQueryInstances(deletedQueryInstances);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to traverse query instance because of JDBC error");
			}

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to traverse query instance because of JDBC error");
			}

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException sqle) {
					// ignore
				}
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to  merge identical query instance after consolidate literals.");
		}
	}

	/*
	 * Query the instances which have the identical text with the instance in the source.
	 */
	private List getIdenticalQueryInstances(int queryInstanceId) throws DataAccessException {
		String methodName = "getIdenticalQueryInstances(int queryInstanceId)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve identical query instance with " + queryInstanceId);
		}

		List<Integer> identicalQueryInstances = new ArrayList<Integer>();

		ParaType[] hvType = { ParaType.INTEGER, ParaType.VARCHAR };
		// Binds the instance id and the same permanent flag used when fetching the source's
		// instances.
		Object[] hvData = { new Integer(queryInstanceId), permanent ? "Y" : "N" };
		try {
			ResultSet rs = this.staExecutor.executeQuery(1082, hvType, hvData);
			while (rs.next()) {
				// Collects every INSTID returned; the list stays empty when statement 1082 finds
				// no rows.
				identicalQueryInstances.add(new Integer(rs.getInt("INSTID")));
			}

			rs.close();
		} catch (ConnectionFailException cfe) {
			// throw exception
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			// log and throw exception
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to retrieve identical query instance because of JDBC error");
			}

			String[] token = { "retrieve identical query instance in the source: " + source.getName() };
			throw new DataAccessException(ose, new OSCMessage("14010102", token));
		} catch (SQLException sqle) {
			// log and throw exception
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to retrieve identical query instance because of JDBC error");
			}

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve identical query instance with " + queryInstanceId);
		}

		return identicalQueryInstances;
	}

	/*
	 * Consolidate the runtime and explain information to current query instance.
	 */
	private void consolidateRuntimeInfo(int queryInstanceId, List identicalQueryInstances)
			throws DataAccessException {
		String methodName = "consolidateRuntimeExplainInfo(int queryInstanceId,	List identicalQueryInstances)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to consolidate runtime and explain info for query " + queryInstanceId);
		}
		// The compatibility level decides whether the extra long and suspension columns are read,
		// written and used as the divisor of the averages.
		boolean isV10 = DBUtil.getDB2LowestCompatVersion(staExecutor.getConnection()) >= 10;
		Timestamp cachedTimestamp = null;
		Timestamp lastUpdateTimestamp = null;
		// Running totals over every instance of the group, the retained one included, summed batch
		// by batch below.
		int STAT_EXEC = 0;
		int STAT_GPAG = 0;
		int STAT_SYNR = 0;
		int STAT_WRIT = 0;
		int STAT_EROW = 0;
		int STAT_PROW = 0;
		int STAT_SORT = 0;
		int STAT_INDX = 0;
		int STAT_RSCN = 0;
		int STAT_PGRP = 0;
		float STAT_ELAP = 0;
		float STAT_CPU = 0;
		float STAT_SUS_SYNIO = 0;
		float STAT_SUS_LOCK = 0;
		float STAT_SUS_SWIT = 0;
		float STAT_SUS_GLCK = 0;
		float STAT_SUS_OTHR = 0;
		float STAT_SUS_OTHW = 0;
		int STAT_RIDLIMT = 0;
		int STAT_RIDSTOR = 0;
		// Long totals are filled only when isV10 is true; otherwise they stay 0.
		long STAT_EXECB = 0;
		long STAT_GPAGB = 0;
		long STAT_SYNRB = 0;
		long STAT_WRITB = 0;
		long STAT_EROWB = 0;
		long STAT_PROWB = 0;
		long STAT_SORTB = 0;
		long STAT_INDXB = 0;
		long STAT_RSCNB = 0;
		long STAT_PGRPB = 0;
		long STAT_RIDLIMTB = 0;
		long STAT_RIDSTORB = 0;
		float STAT_SUS_LATCH = 0;
		float STAT_SUS_PLATCH = 0;
		float STAT_SUS_DRAIN = 0;
		float STAT_SUS_CLAIM = 0;
		float STAT_SUS_LOG = 0;
		float AVG_STAT_GPAG = 0;
		float AVG_STAT_SYNR = 0;
		float AVG_STAT_WRIT = 0;
		float AVG_STAT_EROW = 0;
		float AVG_STAT_PROW = 0;
		float AVG_STAT_SORT = 0;
		float AVG_STAT_INDX = 0;
		float AVG_STAT_RSCN = 0;
		float AVG_STAT_PGRP = 0;
		float AVG_STAT_ELAP = 0;
		float AVG_STAT_CPU = 0;
		float AVG_STAT_SUS_SYNIO = 0;
		float AVG_STAT_SUS_LOCK = 0;
		float AVG_STAT_SUS_SWIT = 0;
		float AVG_STAT_SUS_GLCK = 0;
		float AVG_STAT_SUS_OTHR = 0;
		float AVG_STAT_SUS_OTHW = 0;
		float AVG_STAT_RIDLIMT = 0;
		float AVG_STAT_RIDSTOR = 0;
		
		// Layout of the 42 markers: two timestamps, ten integer totals, eight float totals, two
		// integer totals, nineteen float averages, and finally the instance id.
		ParaType[] hvUpdateType = {ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.FLOAT, ParaType.FLOAT, ParaType.FLOAT,
				ParaType.FLOAT, ParaType.FLOAT, ParaType.FLOAT, ParaType.FLOAT,
				ParaType.FLOAT, ParaType.INTEGER, ParaType.INTEGER, ParaType.FLOAT,
				ParaType.FLOAT, ParaType.FLOAT, ParaType.FLOAT, ParaType.FLOAT,
				ParaType.FLOAT, ParaType.FLOAT, ParaType.FLOAT, ParaType.FLOAT,
				ParaType.FLOAT, ParaType.FLOAT, ParaType.FLOAT, ParaType.FLOAT,
				ParaType.FLOAT, ParaType.FLOAT, ParaType.FLOAT, ParaType.FLOAT,
				ParaType.FLOAT, ParaType.FLOAT, ParaType.INTEGER};
		
		// Sized for the 42 markers; it is replaced with a 59-slot array when isV10 is true.
		Object[] hvUpdateData = new Object[42];
		
		// The first 42 types match the array above, followed by twelve LONG and five FLOAT, in the
		// order of the values written from index 42 onward.
		ParaType[] hvUpdateTypeV10 = {ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.FLOAT, ParaType.FLOAT, ParaType.FLOAT,
				ParaType.FLOAT, ParaType.FLOAT, ParaType.FLOAT, ParaType.FLOAT,
				ParaType.FLOAT, ParaType.INTEGER, ParaType.INTEGER, ParaType.FLOAT,
				ParaType.FLOAT, ParaType.FLOAT, ParaType.FLOAT, ParaType.FLOAT,
				ParaType.FLOAT, ParaType.FLOAT, ParaType.FLOAT, ParaType.FLOAT,
				ParaType.FLOAT, ParaType.FLOAT, ParaType.FLOAT, ParaType.FLOAT,
				ParaType.FLOAT, ParaType.FLOAT, ParaType.FLOAT, ParaType.FLOAT,
				ParaType.FLOAT, ParaType.FLOAT, ParaType.INTEGER, ParaType.LONG,
				ParaType.LONG, ParaType.LONG, ParaType.LONG, ParaType.LONG, ParaType.LONG,
				ParaType.LONG, ParaType.LONG, ParaType.LONG, ParaType.LONG, ParaType.LONG,
				ParaType.LONG, ParaType.FLOAT, ParaType.FLOAT, ParaType.FLOAT, ParaType.FLOAT,
				ParaType.FLOAT};
		
		// Statement 1083 takes exactly ten instance ids per execution, so the group is read in
		// batches of up to ten.
		ParaType[] hvRetrieveType = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER };
		
		// Slots that no id fills in a batch keep the value 0.
		Object[] hvRetrieveData = { new Integer(0), new Integer(0), new Integer(0), new Integer(0),
				new Integer(0), new Integer(0), new Integer(0), new Integer(0), new Integer(0),
				new Integer(0) };

		Iterator iterator = identicalQueryInstances.iterator();
		int queryInstanceCount = 0;

		try {
			ResultSet rs = null;
			while (iterator.hasNext()) {
				// Example with 23 ids: ids 1 to 10 fill the slots. On the 11th pass the else
				// branch runs the first batch without taking an id, and the next passes take ids
				// 11 to 20, and so on. The last batch, ids 21 to 23, is run after the loop.
				if (queryInstanceCount < 10) {
					hvRetrieveData[queryInstanceCount] = ((Integer) iterator.next()).intValue();
					queryInstanceCount++;
					continue;
				} else {
					queryInstanceCount = 0;
					// Runs only for a full batch that is followed by at least one more id. The
					// last batch, even a full one, is left to the query after the loop.
					rs = staExecutor.executeQuery(1083, hvRetrieveType, hvRetrieveData);
					while (rs.next()) {
						STAT_EXEC += rs.getInt("STAT_EXEC");
						STAT_GPAG += rs.getInt("STAT_GPAG");
						STAT_SYNR += rs.getInt("STAT_SYNR");
						STAT_WRIT += rs.getInt("STAT_WRIT");
						STAT_EROW += rs.getInt("STAT_EROW");
						STAT_PROW += rs.getInt("STAT_PROW");
						STAT_SORT += rs.getInt("STAT_SORT");
						STAT_INDX += rs.getInt("STAT_INDX");
						STAT_RSCN += rs.getInt("STAT_RSCN");
						STAT_PGRP += rs.getInt("STAT_PGRP");
						STAT_ELAP += rs.getFloat("STAT_ELAP");
						STAT_CPU += rs.getFloat("STAT_CPU");
						STAT_SUS_SYNIO += rs.getFloat("STAT_SUS_SYNIO");
						STAT_SUS_LOCK += rs.getFloat("STAT_SUS_LOCK");
						STAT_SUS_SWIT += rs.getFloat("STAT_SUS_SWIT");
						STAT_SUS_GLCK += rs.getFloat("STAT_SUS_GLCK");
						STAT_SUS_OTHR += rs.getFloat("STAT_SUS_OTHR");
						STAT_SUS_OTHW += rs.getFloat("STAT_SUS_OTHW");
						STAT_RIDLIMT += rs.getInt("STAT_RIDLIMT");
						STAT_RIDSTOR += rs.getInt("STAT_RIDSTOR");

						// Keeps the earliest CACHED_TS of the group.
						if (cachedTimestamp == null) {
							cachedTimestamp = rs.getTimestamp("CACHED_TS");
						} else if (rs.getTimestamp("CACHED_TS").before(cachedTimestamp)) {
							cachedTimestamp = rs.getTimestamp("CACHED_TS");
						}

						// The latest LAST_UPDATE_TS is kept.
						if (lastUpdateTimestamp == null) {
							lastUpdateTimestamp = rs.getTimestamp("LAST_UPDATE_TS");
						} else if (rs.getTimestamp("LAST_UPDATE_TS").after(lastUpdateTimestamp)) {
							lastUpdateTimestamp = rs.getTimestamp("LAST_UPDATE_TS");
						}
						
						// These columns are read only at compatibility level 10 or above.
						if(isV10) {
							STAT_EXECB += rs.getLong("STAT_EXECB");
							STAT_GPAGB += rs.getLong("STAT_GPAGB");
							STAT_SYNRB += rs.getLong("STAT_SYNRB");
							STAT_WRITB += rs.getLong("STAT_WRITB");
							STAT_EROWB += rs.getLong("STAT_EROWB");
							STAT_PROWB += rs.getLong("STAT_PROWB");
							STAT_SORTB += rs.getLong("STAT_SORTB");
							STAT_INDXB += rs.getLong("STAT_INDXB");
							STAT_RSCNB += rs.getLong("STAT_RSCNB");
							STAT_PGRPB += rs.getLong("STAT_PGRPB");
							STAT_RIDLIMTB += rs.getLong("STAT_RIDLIMTB");
							STAT_RIDSTORB += rs.getLong("STAT_RIDSTORB");
							STAT_SUS_LATCH += rs.getFloat("STAT_SUS_LATCH");
							STAT_SUS_PLATCH += rs.getFloat("STAT_SUS_PLATCH");
							STAT_SUS_DRAIN += rs.getFloat("STAT_SUS_DRAIN");
							STAT_SUS_CLAIM += rs.getFloat("STAT_SUS_CLAIM");
							STAT_SUS_LOG += rs.getFloat("STAT_SUS_LOG");
						}
					}

					rs.close();

					// Clearing the slots stops a short last batch from sending the previous
					// batch's ids again. For example, a batch of 3 after a full batch would
					// otherwise also count ids 4 to 10 of the earlier batch a second time.
					for (int i = 0; i < 10; i++) {
						hvRetrieveData[i] = 0;
					}
				}
			}

			// Whenever the list is not empty, the last batch always runs here: with exactly 10 ids
			// the loop ends with the count at 10 and this query reads all of them.
			if (queryInstanceCount != 0) {
				rs = staExecutor.executeQuery(1083, hvRetrieveType, hvRetrieveData);
				while (rs.next()) {
					STAT_EXEC += rs.getInt("STAT_EXEC");
					STAT_GPAG += rs.getInt("STAT_GPAG");
					STAT_SYNR += rs.getInt("STAT_SYNR");
					STAT_WRIT += rs.getInt("STAT_WRIT");
					STAT_EROW += rs.getInt("STAT_EROW");
					STAT_PROW += rs.getInt("STAT_PROW");
					STAT_SORT += rs.getInt("STAT_SORT");
					STAT_INDX += rs.getInt("STAT_INDX");
					STAT_RSCN += rs.getInt("STAT_RSCN");
					STAT_PGRP += rs.getInt("STAT_PGRP");
					STAT_ELAP += rs.getFloat("STAT_ELAP");
					STAT_CPU += rs.getFloat("STAT_CPU");
					STAT_SUS_SYNIO += rs.getFloat("STAT_SUS_SYNIO");
					STAT_SUS_LOCK += rs.getFloat("STAT_SUS_LOCK");
					STAT_SUS_SWIT += rs.getFloat("STAT_SUS_SWIT");
					STAT_SUS_GLCK += rs.getFloat("STAT_SUS_GLCK");
					STAT_SUS_OTHR += rs.getFloat("STAT_SUS_OTHR");
					STAT_SUS_OTHW += rs.getFloat("STAT_SUS_OTHW");
					STAT_RIDLIMT += rs.getInt("STAT_RIDLIMT");
					STAT_RIDSTOR += rs.getInt("STAT_RIDSTOR");

					if (cachedTimestamp == null) {
						cachedTimestamp = rs.getTimestamp("CACHED_TS");
					} else if (rs.getTimestamp("CACHED_TS").before(cachedTimestamp)) {
						cachedTimestamp = rs.getTimestamp("CACHED_TS");
					}

					if (lastUpdateTimestamp == null) {
						lastUpdateTimestamp = rs.getTimestamp("LAST_UPDATE_TS");
					} else if (rs.getTimestamp("LAST_UPDATE_TS").after(lastUpdateTimestamp)) {
						lastUpdateTimestamp = rs.getTimestamp("LAST_UPDATE_TS");
					}
					
					if(isV10) {
						STAT_EXECB += rs.getLong("STAT_EXECB");
						STAT_GPAGB += rs.getLong("STAT_GPAGB");
						STAT_SYNRB += rs.getLong("STAT_SYNRB");
						STAT_WRITB += rs.getLong("STAT_WRITB");
						STAT_EROWB += rs.getLong("STAT_EROWB");
						STAT_PROWB += rs.getLong("STAT_PROWB");
						STAT_SORTB += rs.getLong("STAT_SORTB");
						STAT_INDXB += rs.getLong("STAT_INDXB");
						STAT_RSCNB += rs.getLong("STAT_RSCNB");
						STAT_PGRPB += rs.getLong("STAT_PGRPB");
						STAT_RIDLIMTB += rs.getLong("STAT_RIDLIMTB");
						STAT_RIDSTORB += rs.getLong("STAT_RIDSTORB");
						STAT_SUS_LATCH += rs.getFloat("STAT_SUS_LATCH");
						STAT_SUS_PLATCH += rs.getFloat("STAT_SUS_PLATCH");
						STAT_SUS_DRAIN += rs.getFloat("STAT_SUS_DRAIN");
						STAT_SUS_CLAIM += rs.getFloat("STAT_SUS_CLAIM");
						STAT_SUS_LOG += rs.getFloat("STAT_SUS_LOG");
					}
				}

				rs.close();
			}

			//avoid divide by zero error
			if (STAT_EXEC == 0) {
				// The clamped value is also what gets written as the STAT_EXEC total. A group with
				// no executions is stored with 1, and its averages equal its totals (0/1 = 0).
				STAT_EXEC = 1;
			}

			//avoid divide by zero error
			if (STAT_EXECB == 0) {
				// Clamped whatever isV10 is, although its value matters only at level 10 and
				// above.
				STAT_EXECB = 1;
			}

			// At level 10 and above the long totals drive the averages. Example: STAT_GPAGB 300
			// and STAT_EXECB 4 give AVG_STAT_GPAG 75.0. The time and suspension totals are the
			// same float sums in both branches, and only the divisor differs.
			if(isV10) {
				AVG_STAT_GPAG = ((float) STAT_GPAGB) / STAT_EXECB;
				AVG_STAT_SYNR = ((float) STAT_SYNRB) / STAT_EXECB;
				AVG_STAT_WRIT = ((float) STAT_WRITB) / STAT_EXECB;
				AVG_STAT_EROW = ((float) STAT_EROWB) / STAT_EXECB;
				AVG_STAT_PROW = ((float) STAT_PROWB) / STAT_EXECB;
				AVG_STAT_SORT = ((float) STAT_SORTB) / STAT_EXECB;
				AVG_STAT_INDX = ((float) STAT_INDXB) / STAT_EXECB;
				AVG_STAT_RSCN = ((float) STAT_RSCNB) / STAT_EXECB;
				AVG_STAT_PGRP = ((float) STAT_PGRPB) / STAT_EXECB;
				AVG_STAT_ELAP = STAT_ELAP / STAT_EXECB;
				AVG_STAT_CPU = STAT_CPU / STAT_EXECB;
				AVG_STAT_SUS_SYNIO = STAT_SUS_SYNIO / STAT_EXECB;
				AVG_STAT_SUS_LOCK = STAT_SUS_LOCK / STAT_EXECB;
				AVG_STAT_SUS_SWIT = STAT_SUS_SWIT / STAT_EXECB;
				AVG_STAT_SUS_GLCK = STAT_SUS_GLCK / STAT_EXECB;
				AVG_STAT_SUS_OTHR = STAT_SUS_OTHR / STAT_EXECB;
				AVG_STAT_SUS_OTHW = STAT_SUS_OTHW / STAT_EXECB;
				AVG_STAT_RIDLIMT = (float) STAT_RIDLIMTB / STAT_EXECB;
				AVG_STAT_RIDSTOR = (float) STAT_RIDSTORB / STAT_EXECB;
			} else {
				// The cast to float comes before the division, so 7 pages over 2 executions gives
				// 3.5 instead of the truncated integer 3.
				AVG_STAT_GPAG = (float) STAT_GPAG / STAT_EXEC;
				AVG_STAT_SYNR = (float) STAT_SYNR / STAT_EXEC;
				AVG_STAT_WRIT = (float) STAT_WRIT / STAT_EXEC;
				AVG_STAT_EROW = (float) STAT_EROW / STAT_EXEC;
				AVG_STAT_PROW = (float) STAT_PROW / STAT_EXEC;
				AVG_STAT_SORT = (float) STAT_SORT / STAT_EXEC;
				AVG_STAT_INDX = (float) STAT_INDX / STAT_EXEC;
				AVG_STAT_RSCN = (float) STAT_RSCN / STAT_EXEC;
				AVG_STAT_PGRP = (float) STAT_PGRP / STAT_EXEC;
				AVG_STAT_ELAP = STAT_ELAP / STAT_EXEC;
				AVG_STAT_CPU = STAT_CPU / STAT_EXEC;
				AVG_STAT_SUS_SYNIO = STAT_SUS_SYNIO / STAT_EXEC;
				AVG_STAT_SUS_LOCK = STAT_SUS_LOCK / STAT_EXEC;
				AVG_STAT_SUS_SWIT = STAT_SUS_SWIT / STAT_EXEC;
				AVG_STAT_SUS_GLCK = STAT_SUS_GLCK / STAT_EXEC;
				AVG_STAT_SUS_OTHR = STAT_SUS_OTHR / STAT_EXEC;
				AVG_STAT_SUS_OTHW = STAT_SUS_OTHW / STAT_EXEC;
				AVG_STAT_RIDLIMT = (float) STAT_RIDLIMT / STAT_EXEC;
				AVG_STAT_RIDSTOR = (float) STAT_RIDSTOR / STAT_EXEC;
			}

			if(isV10) {
				// The arrays are swapped before any value is written, so indices 0 to 41 are
				// filled the same way for both layouts.
				hvUpdateType = hvUpdateTypeV10;
				hvUpdateData= new Object[59];
			}
			hvUpdateData[0] = cachedTimestamp;
			hvUpdateData[1] = lastUpdateTimestamp;
			hvUpdateData[2] = new Integer(STAT_EXEC);
			hvUpdateData[3] = new Integer(STAT_GPAG);
			hvUpdateData[4] = new Integer(STAT_SYNR);
			hvUpdateData[5] = new Integer(STAT_WRIT);
			hvUpdateData[6] = new Integer(STAT_EROW);
			hvUpdateData[7] = new Integer(STAT_PROW);
			hvUpdateData[8] = new Integer(STAT_SORT);
			hvUpdateData[9] = new Integer(STAT_INDX);
			hvUpdateData[10] = new Integer(STAT_RSCN);
			hvUpdateData[11] = new Integer(STAT_PGRP);
			hvUpdateData[12] = new Float(STAT_ELAP);
			hvUpdateData[13] = new Float(STAT_CPU);
			hvUpdateData[14] = new Float(STAT_SUS_SYNIO);
			hvUpdateData[15] = new Float(STAT_SUS_LOCK);
			hvUpdateData[16] = new Float(STAT_SUS_SWIT);
			hvUpdateData[17] = new Float(STAT_SUS_GLCK);
			hvUpdateData[18] = new Float(STAT_SUS_OTHR);
			hvUpdateData[19] = new Float(STAT_SUS_OTHW);
			hvUpdateData[20] = new Integer(STAT_RIDLIMT);
			hvUpdateData[21] = new Integer(STAT_RIDSTOR);
			hvUpdateData[22] = new Float(AVG_STAT_GPAG);
			hvUpdateData[23] = new Float(AVG_STAT_SYNR);
			hvUpdateData[24] = new Float(AVG_STAT_WRIT);
			hvUpdateData[25] = new Float(AVG_STAT_EROW);
			hvUpdateData[26] = new Float(AVG_STAT_PROW);
			hvUpdateData[27] = new Float(AVG_STAT_SORT);
			hvUpdateData[28] = new Float(AVG_STAT_INDX);
			hvUpdateData[29] = new Float(AVG_STAT_RSCN);
			hvUpdateData[30] = new Float(AVG_STAT_PGRP);
			hvUpdateData[31] = new Float(AVG_STAT_ELAP);
			hvUpdateData[32] = new Float(AVG_STAT_CPU);
			hvUpdateData[33] = new Float(AVG_STAT_SUS_SYNIO);
			hvUpdateData[34] = new Float(AVG_STAT_SUS_LOCK);
			hvUpdateData[35] = new Float(AVG_STAT_SUS_SWIT);
			hvUpdateData[36] = new Float(AVG_STAT_SUS_GLCK);
			hvUpdateData[37] = new Float(AVG_STAT_SUS_OTHR);
			hvUpdateData[38] = new Float(AVG_STAT_SUS_OTHW);
			hvUpdateData[39] = new Float(AVG_STAT_RIDLIMT);
			hvUpdateData[40] = new Float(AVG_STAT_RIDSTOR);
			// The instance id sits at index 41 in both layouts, so at level 10 and above the extra
			// values come after it.
			hvUpdateData[41] = new Integer(queryInstanceId);
			
			int index= 42;
			
			if (isV10) {
				// Autoboxing turns the longs into Long and the floats into Float, matching the
				// LONG and FLOAT types at these positions.
				hvUpdateData[index++]= STAT_EXECB;
				hvUpdateData[index++]= STAT_GPAGB;
				hvUpdateData[index++]= STAT_SYNRB;
				hvUpdateData[index++]= STAT_WRITB;
				hvUpdateData[index++]= STAT_EROWB;
				hvUpdateData[index++]= STAT_PROWB;
				hvUpdateData[index++]= STAT_SORTB;
				hvUpdateData[index++]= STAT_INDXB;
				hvUpdateData[index++]= STAT_RSCNB;
				hvUpdateData[index++]= STAT_PGRPB;
				hvUpdateData[index++]= STAT_RIDLIMTB;
				hvUpdateData[index++]= STAT_RIDSTORB;
				hvUpdateData[index++]= STAT_SUS_LATCH;
				hvUpdateData[index++]= STAT_SUS_PLATCH;
				hvUpdateData[index++]= STAT_SUS_DRAIN;
				hvUpdateData[index++]= STAT_SUS_CLAIM;
				hvUpdateData[index++]= STAT_SUS_LOG;
			}
			
			// One update writes the group's totals and averages onto the retained instance; the
			// other instances' rows stay as they are until deleted.
			staExecutor.executeUpdate(2019, hvUpdateType, hvUpdateData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to consolidate runtime and explain info because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));

		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to consolidate runtime and explain info because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to consolidate runtime and explain info for query " + queryInstanceId);
		}

	}

	/*
	 * Update the literal values to current query instance.
	 */
	private void consolidateLiterals(int queryInstanceId, List identicalQueryInstanceIds)
			throws DataAccessException {
		String methodName = "void consolidateLiterals(int queryInstanceId, List identicalQueryInstanceIds)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to consolidate literal values.");
		}

		// Same batching as consolidateRuntimeInfo: statement 1084 takes ten ids, and unused slots
		// hold 0.
		ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER };

		Object[] hvData = { new Integer(0), new Integer(0), new Integer(0), new Integer(0),
				new Integer(0), new Integer(0), new Integer(0), new Integer(0), new Integer(0),
				new Integer(0) };

		Iterator iterator = identicalQueryInstanceIds.iterator();
		ResultSet rs = null;
		int queryInstanceCount = 0; // number of ids in the current batch of up to 10

		String literals = "";
		String[] literalArray = null;
		StringBuffer consolidatedLiterals = new StringBuffer();
		String[] consolidatedLiteralArray = null;
		int length = 0;

		try {
			while (iterator.hasNext()) {
				if (queryInstanceCount < 10) {
					hvData[queryInstanceCount] = ((Integer) iterator.next()).intValue();
					queryInstanceCount++;
					continue;
				} else {
					queryInstanceCount = 0;
					rs = staExecutor.executeQuery(1084, hvType, hvData);
					while (rs.next()) {
						literals = rs.getString("LITERALS");

						// Instances whose literal column is null add nothing to the result.
						if (literals != null) {
							// use : to seperate the literal values
							literalArray = literals.split(":");
							length = literalArray.length;

							// The first non-null row seeds the result, and that split array itself
							// is then changed in place.
							if (consolidatedLiteralArray == null) {
								consolidatedLiteralArray = literalArray;
							} else if (consolidatedLiteralArray.length == length) {
								for (int i = 0; i < length; i++) {
									// The comparison ignores case. Example: "1:ABC:x" and then
									// "2:abc:x" give "?:ABC:x". A position that has become "?"
									// stays "?" unless a later value is "?" itself.
									if (literalArray[i].compareToIgnoreCase(consolidatedLiteralArray[i]) != 0) {
										consolidatedLiteralArray[i] = "?";
									}
								}
							}
						}
					}

					rs.close();

					// Cleared for the same reason as in consolidateRuntimeInfo: a short last batch
					// must not send earlier ids again.
					for (int i = 0; i < 10; i++) {
						hvData[i] = 0;
					}
				}
			}
			if (queryInstanceCount != 0) {
				rs = staExecutor.executeQuery(1084, hvType, hvData);
				while (rs.next()) {
					literals = rs.getString("LITERALS");

					if (literals != null) {
						// use : to seperate the literal values
						literalArray = literals.split(":");
						length = literalArray.length;

						if (consolidatedLiteralArray == null) {
							consolidatedLiteralArray = literalArray;
							continue;
						}

						if (consolidatedLiteralArray.length == literalArray.length) {
							for (int i = 0; i < length; i++) {
								if (literalArray[i].compareToIgnoreCase(consolidatedLiteralArray[i]) != 0) {
									consolidatedLiteralArray[i] = "?";
								}
							}
						} else {
							if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
								WCCConst.errorLogTrace(className, methodName,
										"fail to consolidate literal values for query instance "
												+ queryInstanceId
												+ " because the length of literal values are not identical: "
												+ Arrays.toString(consolidatedLiteralArray) + ", "
												+ literals);
							}
						}
					}
				}

				rs.close();
			}

			// Each position gets a trailing ":", so "?:ABC:x" is stored as "?:ABC:x:". split(":")
			// drops the trailing empty string, so it reads back as three values. If no instance
			// had literals, an empty string is stored.
			for (int i = 0; consolidatedLiteralArray != null && i < consolidatedLiteralArray.length; i++) {
				consolidatedLiterals.append(consolidatedLiteralArray[i]).append(":");
			}

			ParaType[] hvUpdateType = { ParaType.VARCHAR, ParaType.INTEGER };
			Object[] hvUpdateData = { consolidatedLiterals.toString(), new Integer(queryInstanceId) };
			// Writes the merged literal string onto the retained instance.
			staExecutor.executeUpdate(2020, hvUpdateType, hvUpdateData);
		} catch (ConnectionFailException cfe) {
			// throw exception
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to consolidate literals for similar query instance because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));

		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to consolidate literals for similar query instance because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to consolidate literal values.");
		}
	}

	/*
	 * Consolidate the access plan to current query instance.
	 */
	private void consolidateAccessPlan(int queryInstanceId, List identicalQueryInstances)
			throws DataAccessException {
		String methodName = "consolidateAccessPlan(int queryInstanceId, List identicalQueryInstances)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to  consolidate access plan during consolidate literals for source "
							+ this.source.getName());
		}

		try {
			// Eleven markers: the retained id at slot 0 and up to ten folded ids in slots 1 to 10.
			ParaType[] hvTypeUpdateQueryNo = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
					ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
					ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER };
			Object[] hvDataUpdateQueryNo = { new Integer(queryInstanceId), new Integer(0),
					new Integer(0), new Integer(0), new Integer(0), new Integer(0), new Integer(0),
					new Integer(0), new Integer(0), new Integer(0), new Integer(0) };

			// update the query number in the plan table
			identicalQueryInstances.remove(new Integer(queryInstanceId));

			Iterator iterator = identicalQueryInstances.iterator();
			int queryInstanceCount = 0;
			while (iterator.hasNext()) {
				if (queryInstanceCount < 10) {
					// The +1 offset keeps slot 0 for the retained id.
					hvDataUpdateQueryNo[queryInstanceCount + 1] = ((Integer) iterator.next())
							.intValue();
					queryInstanceCount++;
					continue;
				} else {
					queryInstanceCount = 0;
					AccessPlanManager.updateQueryNoForConsolidateLiteralValues(staExecutor,
							hvTypeUpdateQueryNo, hvDataUpdateQueryNo);
					// Only slots 1 to 10 are reset, so the retained id at slot 0 carries into the
					// next batch.
					Arrays.fill(hvDataUpdateQueryNo, 1, 11, new Integer(0));
				}
			}

			if (queryInstanceCount != 0) {
				AccessPlanManager.updateQueryNoForConsolidateLiteralValues(staExecutor,
						hvTypeUpdateQueryNo, hvDataUpdateQueryNo);
			}

			// consolidate access plan during consolidate literals
			if (this.consolidateAccessPlan == ConsolidateAccessPlan.REPLACE) {
				// retrieve the latest explain timestamp
				ParaType[] hvType = { ParaType.INTEGER };
				Object[] hvData = { new Integer(queryInstanceId) };
				ResultSet rs = staExecutor.executeQuery(1087, hvType, hvData);
				Timestamp lastExplainTS = null;

				while (rs.next()) {
					lastExplainTS = rs.getTimestamp("BIND_TIME");

					// replace the access plan and update the explain timestamp back to the
					// DSN_WCC_STATEMENT_INSTANCES
					AccessPlanManager.deleteAccessPlanForReplaceAccessPlan(staExecutor,
							queryInstanceId, lastExplainTS);
					updateExplainTimestamp(queryInstanceId, lastExplainTS);

					if (WCCConst.isTraceEnabled()) {
						WCCConst.traceOnly(className, methodName,
								"succeed to replace the access plan of query instance "
										+ queryInstanceId + " to bind time " + lastExplainTS);
					}
				}

				rs.close();
			} else if (this.consolidateAccessPlan == ConsolidateAccessPlan.CONSOLIDATE) {
				ParaType[] hvType = { ParaType.INTEGER };
				Object[] hvData = { new Integer(queryInstanceId) };
				ResultSet rs = staExecutor.executeQuery(1087, hvType, hvData);
				Timestamp lastExplainTS = null;

				while (rs.next()) {
					lastExplainTS = rs.getTimestamp("BIND_TIME");
					// update the latest explain timestamp back to the
					// DSN_WCC_STATEMENT_INSTANCES
					updateExplainTimestamp(queryInstanceId, lastExplainTS);
				}

				rs.close();

				// there is non consolidated access plan, consolidate access plan.
				if (WCCConst.isTraceEnabled()) {
					WCCConst.traceOnly(className, methodName,
							"there is non consolidated access plan for statement instance "
									+ queryInstanceId);
				}

				AccessPlanManager.consolidateAccessPlan(staExecutor, queryInstanceId, null);
			}
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to consolidate access plan for similar query instance because of JDBC error");
			}

			throw new DataAccessException(ose, new OSCMessage("14010102"));

		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to consolidate access plan for similar query instance because of JDBC error");
			}

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to  consolidate access plan during consolidate literals for source "
							+ this.source.getName());
		}
	}

	/*
	 * update the latest explain timestamp in the DSN_WCC_STATEMENT_INSTANCES.
	 */
	private void updateExplainTimestamp(int statementInstanceId, Timestamp cachedTS)
			throws DataAccessException {
		String methodName = "updateExplainTimestamp(int statement_instance_id, Timestamp cachedTS)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to update the latest explain timestamp in the DSN_WCC_STATEMENT_INSTANCES.");
		}

		ParaType[] hvType = { ParaType.TIMESTAMP, ParaType.INTEGER };
		// The same types and values are bound to both statements below: the timestamp first, then
		// the instance id.
		Object[] hvData = { cachedTS, new Integer(statementInstanceId) };

		try {
			// If the first update fails with the ignored SQL code, the second one is skipped,
			// because the exception leaves the try block.
			staExecutor.executeUpdate(2017, hvType, hvData);
			staExecutor.executeUpdate(3012, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			// ignore duplicate records
			if (!ose.getSqlCode().equals("-803")) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(ose, className, methodName,
							"fail to update explain timestamp because of JDBC error.");
				}

				DataAccessException dae = new DataAccessException(ose, new OSCMessage(
						"14010102"));
				throw dae;
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to update the latest explain timestamp in the DSN_WCC_STATEMENT_INSTANCES.");
		}
	}

	/*
	 * Remove the query instances which have been consolidated to another one.
	 */
	private void deleteIdenticalQueryInstances(List queryInstanceIds) throws DataAccessException {
		String methodName = "deleteIdenticalQueryInstances(List queryInstanceIds)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to delete identical query instances");
		}

		ParaType[] hvType = { ParaType.INTEGER };
		// One marker, reused for every id in the list.
		Object[] hvData = { new Integer(0) };

		Iterator iterator = queryInstanceIds.iterator();
		try {
			while (iterator.hasNext()) {
				hvData[0] = ((Integer) iterator.next()).intValue();
				// The first failure stops the loop. Deletes already issued stay pending and are
				// committed by the finally block of consolidate(ResultSet).
				staExecutor.executeUpdate(4047, hvType, hvData);
			}
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to delete identical query instances because of JDBC error");
			}

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to delete identical query instances");
		}
	}
}

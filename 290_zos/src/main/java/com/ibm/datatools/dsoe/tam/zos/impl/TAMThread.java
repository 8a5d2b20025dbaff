/*
 * Builds a table-access model (TAMInfoZOSImpl) for a workload, either by reloading a saved copy
 * through a WCC query or by walking each statement's explain information. process runs that build
 * on the calling thread, while asyncProcess starts this thread, whose run performs the same
 * commonProcess and then reports the outcome to a Notifiable. The build first copies catalog
 * objects (tables, columns, column groups, indexes, constraints) into maps keyed by
 * "creator.name". It then builds each statement's query blocks, table accesses, predicates, joins
 * and sorts, and these find their tables and indexes in those maps. Column group frequency and
 * histogram rows go to a Derby-backed store through TAMDerbyConnUtil, and when
 * DSOEConstants.WCEPrototype is set, background threads save the result to WCC or append
 * distribution data, each on a cloned connection. Two file loaders parse a brace-delimited text
 * format back into the same model.
 */
package com.ibm.datatools.dsoe.tam.zos.impl;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplCommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.PerformanceTracer;
import com.ibm.datatools.dsoe.explain.zos.ColGroup;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Constraint;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Frequency;
import com.ibm.datatools.dsoe.explain.zos.Histogram;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.IndexAccess;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Sort;
import com.ibm.datatools.dsoe.explain.zos.SortKey;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.AccessType;
import com.ibm.datatools.dsoe.explain.zos.constants.JoinMethod;
import com.ibm.datatools.dsoe.explain.zos.constants.JoinType;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateStage;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.constants.PrefetchType;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;
import com.ibm.datatools.dsoe.explain.zos.constants.SortKeyExpType;
import com.ibm.datatools.dsoe.explain.zos.constants.SortReason;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.list.ColGroupIterator;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.ConstraintIterator;
import com.ibm.datatools.dsoe.explain.zos.list.FreqSameTime;
import com.ibm.datatools.dsoe.explain.zos.list.FreqSameTimeIterator;
import com.ibm.datatools.dsoe.explain.zos.list.FrequencyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.HistogramIterator;
import com.ibm.datatools.dsoe.explain.zos.list.HistogramSameTime;
import com.ibm.datatools.dsoe.explain.zos.list.HistogramSameTimeIterator;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.SortIterator;
import com.ibm.datatools.dsoe.explain.zos.list.SortKeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Tables;
import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMConstraint;
import com.ibm.datatools.dsoe.tam.common.TAMIndex;
import com.ibm.datatools.dsoe.tam.common.TAMJoin;
import com.ibm.datatools.dsoe.tam.common.TAMJoinRelation;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateCompound;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateJoin;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateLocal;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateOther;
import com.ibm.datatools.dsoe.tam.common.TAMSort;
import com.ibm.datatools.dsoe.tam.common.TAMSortKey;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.constants.TAMColumnAccessType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMColumnType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMConstraintType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMExplainOperationType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMExpressionType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMIndexExtensionType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMIndexType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMOrderType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMPredicateOperator;
import com.ibm.datatools.dsoe.tam.common.constants.TAMQueryBlockType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMStmtType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMTableAccessMethodTypeZOS;
import com.ibm.datatools.dsoe.tam.common.constants.TAMTableType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMUniqueRuleType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCESortReasonType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCESortReasonTypeZOS;
import com.ibm.datatools.dsoe.tam.common.impl.TAMPredicateCommon;
import com.ibm.datatools.dsoe.tam.common.impl.TAMStatementCommon;
import com.ibm.datatools.dsoe.tam.common.impl.TAMTableAccessCommon;
import com.ibm.datatools.dsoe.tam.common.impl.TAMTableCommon;
import com.ibm.datatools.dsoe.tam.common.util.TAMCommonUtil;
import com.ibm.datatools.dsoe.tam.common.util.TAMDerbyConnUtil;
import com.ibm.datatools.dsoe.tam.common.util.TAMTracer;
import com.ibm.datatools.dsoe.tam.zos.TAMPredicateZOS;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.util.Zip;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class TAMThread extends Thread {

	/**
	 * Used only as the source class name in trace calls.
	 */
	private static final String className = TAMThread.class.getName();

	/**
	 * Connection used by the statement fetch and the WCC queries; the append thread in
	 * commonProcess replaces it with a cloned connection while holding the lock on this object.
	 */
	Connection conn;

	Workload workload;

	Properties parameters;

	Notifiable caller;

	/**
	 * The result being built, created lazily by process or asyncProcess and replaced by
	 * loadTAMFromFile; every builder method below writes into this one instance.
	 */
	TAMInfoZOSImpl tamInfo;

	SQLCollection sqls;

	/**
	 * Null until the build path aliases it to tamInfo's own table hash, so tables added here land
	 * directly in tamInfo; keys are "creator.name", and the first table seen under a key is kept.
	 */
	private HashMap<String, TAMTable> tamTablesMap = null;

	/**
	 * Indexes of every copied table keyed "schema.name", filled by copyData4ZOS and read by
	 * buildTabAccessMethodType; it is not cleared between statements, so a later index under the
	 * same key replaces the earlier one.
	 */
	private HashMap<String, TAMIndex> tamIndexesMap = new HashMap<String, TAMIndex>();

	/**
	 * Table accesses of the statement currently being built; copyData4zStmt clears it at the start
	 * of each statement.
	 */
	private ArrayList<TAMTableAccessZOSImpl> tamTabAccessesList4z = new ArrayList<TAMTableAccessZOSImpl>();

	/**
	 * Runs the whole build on the calling thread and returns the same tamInfo object, with
	 * failures from commonProcess surfacing as DSOEException. Because the method holds the lock on
	 * this object, an append thread started inside commonProcess, which synchronizes on this
	 * object, waits until this call returns.
	 */
	synchronized TAMInfoZOSImpl process(Connection conn, Workload workload,
			Properties parameters) throws DSOEException {

		String methodName = "process(Connection conn, Workload workload,"
				+ "\tProperties parameters)";
		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.entryTraceOnly(className, methodName, "");

			TAMTracer.traceOnly(className, methodName,
					"parameters is : \n"
							+ ((parameters == null) ? "null" : parameters
									.toString()));
		}

		this.conn = conn;
		this.workload = workload;
		this.parameters = parameters;

		// An existing tamInfo is reused, so a second call adds into the object the first call
		// returned instead of starting from an empty one.
		if (tamInfo == null) {
			tamInfo = new TAMInfoZOSImpl();
		}

		commonProcess();

		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.exitTraceOnly(className, methodName, "");
		}
		return tamInfo;
	}

	/**
	 * Stores the inputs and starts this thread, returning tamInfo at once while run() is still
	 * filling it; callers learn the result through caller.notify. A Java Thread can be started
	 * only once, so a second call on the same object throws IllegalThreadStateException.
	 */
	synchronized TAMInfoZOSImpl asyncProcess(Connection conn,
			Workload workload, Properties parameters, Notifiable caller) {

		String methodName = "asyncProcess(Connection conn, Workload workload,"
				+ "Properties parameters, Notifiable caller) ";
		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.entryTraceOnly(className, methodName, "");
		}

		this.conn = conn;
		this.workload = workload;
		this.parameters = parameters;
		this.caller = caller;

		if (tamInfo == null) {
			tamInfo = new TAMInfoZOSImpl();
		}

		// From here run() executes commonProcess on the new thread; the returned object is
		// incomplete until the notification arrives.
		this.start();

		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.exitTraceOnly(className, methodName, "");
		}
		return tamInfo;
	}

	/**
	 * Thread body used by asyncProcess: it turns the outcome of commonProcess into a notification,
	 * reporting CANCELLED when tamInfo is canceling afterwards, COMPLETED otherwise, or FAILED
	 * with the exception as data. Unlike process, this method does not take the lock on this
	 * object.
	 */
	public void run() {
		String methodName = "run()";
		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.entryTraceOnly(className, methodName, "");
		}

		Notification notification = new Notification();

		try {
			commonProcess();

			if (tamInfo.isCanceling()) {
				notification.message = SQLInfoStatus.CANCELLED;
			} else {
				notification.message = SQLInfoStatus.COMPLETED;
			}
			notification.data = null;
		} catch (DSOEException e) {
			// On failure the status is set to ABEND before the notification, so a caller polling
			// tamInfo and one receiving the notification see the same outcome.
			tamInfo.setStatus(EventStatusType.ABEND);

			notification.message = SQLInfoStatus.FAILED;
			notification.data = e;

			if (TAMTracer.isTraceEnabled()) {
				TAMTracer.exceptionTraceOnly(e, className, methodName, null);
			}
		} catch (Throwable te) {
			te.printStackTrace();
			tamInfo.setStatus(EventStatusType.ABEND);

			notification.message = SQLInfoStatus.FAILED;
			notification.data = te;

			if (TAMTracer.isTraceEnabled()) {
				TAMTracer.exceptionTraceOnly(te, className, methodName, null);
			}
		}

		// The sender is this thread object, so a listener serving several builds can tell them
		// apart.
		notification.sender = this;

		// Without a caller the outcome is only visible through tamInfo's status.
		if (caller != null) {
			caller.notify(notification);
		}

		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.exitTraceOnly(className, methodName, "");
		}
	}

	/**
	 * Core of both entry points: it stamps tamInfo with start data, then either loads a saved
	 * model from WCC or builds it statement by statement, writes runtime attributes to Derby, sets
	 * end time and final status, and optionally saves the result to WCC in the background.
	 */
	private void commonProcess() throws DSOEException {
		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.traceOnly(className, "commonProcess()",
					"begin commonProcess()");
		}

		// The performance tracer is reset per run so the TAM_TOTAL and TAM_LOAD_EXPLAININFO
		// timings cover only this build.
		PerformanceTracer.reset();
		PerformanceTracer.atomJobStart("TAM_TOTAL");

		// These values must be set before loadTAMFromWCC runs, because it uses the workload ID and
		// explain task ID as query parameters and the workload name and task ID in its temporary
		// file name.
		tamInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));
		tamInfo.setStatus(EventStatusType.RUNNING);
		tamInfo.setWorkloadID(workload.getId());
		tamInfo.setWorkloadName(workload.getName());
		int lastExplainTaskID = workload.getLastExplainTaskId();
		tamInfo.setExplainTaskID(lastExplainTaskID);

		// Short-circuit evaluation means the WCC query is issued only when WCEPrototype is set;
		// when the load succeeds the whole build path below is skipped, and this branch sets
		// neither an end time nor a final status itself.
		if (DSOEConstants.WCEPrototype && loadTAMFromWCC("TAM")) { //try to load TAM from WCC
			if (TAMTracer.isTraceEnabled()) {
				TAMTracer.traceOnly(className, "commonProcess()",
						"succed load taminfo from wcc table");
			}

			if (DSOEConstants.WCEPrototype) {
				// The background thread works on its own cloned connection and releases it when
				// finished, so it does not use the connection passed in by the caller.
				final Connection clonedConn = ConnectionFactory
						.cloneConnection(conn);
				final Thread thread = new Thread() {
					public void run() {
						if (TAMTracer.isTraceEnabled()) {
							TAMTracer
									.traceOnly(
											className,
											"commonProcess()",
											"begin to load column group frequency/histogram data");
						}
						// loadTAMFromWCC reads the conn field, so the clone is swapped in before
						// the call; the lock serialises this with process and asyncProcess, which
						// also assign conn.
						synchronized (TAMThread.this) {
							TAMThread.this.conn = clonedConn;
							loadTAMFromWCC("TAM_APPEND");
						}
						// The clone is released after the lock is given up.
						ConnectionFactory.releaseConnection(clonedConn);
						if (TAMTracer.isTraceEnabled()) {
							TAMTracer
									.traceOnly(
											className,
											"commonProcess()",
											"end to to load column group frequency/histogram data");
						}
					}
				};
				thread.start();
			}
		} else { //cannot load TAMInfo from WCC, build it
			// Aliasing the map means addEpTableIntoTAM fills tamInfo's table set directly, with no
			// copy step afterwards.
			tamTablesMap = tamInfo.getTAMTablesHash();

			// Receives one attribute map per statement that has completed explain information; the
			// list is written to Derby after the loop.
			ArrayList<HashMap> sqlAttrList = new ArrayList<HashMap>();

			SQL sql = null;
			TAMStatementCommon tamStatement = null;

			try {

				ArrayList conditions = new ArrayList();

				ArrayList orders = new ArrayList();

				// Fetches every statement of the workload with empty condition and order lists.
				SQLIterator sqlIt = workload.getStatements(conn, conditions,
						orders, -1).iterator();
				while (sqlIt.hasNext()) {
					PerformanceTracer.loopJobStart("TAM_LOAD_EXPLAININFO");

					sql = sqlIt.next();
					// Only explain information whose status is COMPLETED is used; a null or
					// unfinished result sends the statement to the warning branch and it is
					// skipped.
					ExplainInfo epInfo = (ExplainInfo) workload.getExplainInfo(
							sql, null);
					if (epInfo != null
							&& epInfo.getStatus() == SQLInfoStatus.COMPLETED) {
						sql.addInfo(epInfo);
						// Runtime attributes are recorded before the build is tried, so a
						// statement whose build fails below still appears in the Derby statement
						// rows.
						getSQLRunTimeAttribute(sqlAttrList, sql,
								epInfo.getSqlText());
						//only when the statement has explain information, then we can build
						//TAMStatement object for it

						try //ignore statement, if error happen
						{
							PerformanceTracer
									.loopJobAddTime("TAM_LOAD_EXPLAININFO");
							// Catalog objects must exist before the statement is built, because
							// buildTAMStatement4z resolves tables through tamTablesMap and indexes
							// through tamIndexesMap.
							buildTAMCatalogInfo4ZOS(epInfo);
							tamStatement = buildTAMStatement4z(epInfo, sql);
							// The statement is added to tamInfo only after it has been fully
							// built, so a build failure leaves no statement behind, though catalog
							// entries copied just before remain.
							addTAMStatementIntoTAMInfo(tamStatement);

							// Cancellation is checked only after a statement has been fully added.
							// tamInfo therefore never holds a half-built statement. The status
							// becomes CANCELLED, and the code below keeps it and skips the save
							// into WCC.
							if (tamInfo.isCanceling()) {
								if (TAMTracer.isTraceEnabled()) {
									TAMTracer
											.traceOnly(
													className,
													"commonProcess()",
													"the building process is canceled by user, statement "
															+ tamStatement
																	.getStmtID()
															+ " has been successfully built to TAMInfo");
								}
								tamInfo.setStatus(EventStatusType.CANCELLED);
								// The release is done here because the break skips the release at
								// the end of the loop body.
								sql.release();
								break;
							}
						} catch (Exception e) {
							// A failure in one statement is traced and swallowed, and the loop
							// moves on to the next statement.
							e.printStackTrace();
							if (TAMTracer.isTraceEnabled()) {
								TAMTracer.exceptionTraceOnly(e, "commonProcess()", "commonProcess()",
										"error happen, ignore this stateatement INSTID="
												+ sql.getAttr("INSTID")
														.toString());
							}
						}
					} else {
						if (TAMTracer.isTraceEnabled()) {
							TAMTracer.traceOnly(className, "commonProcess()",
									"Warning: INSTID="
											+ sql.getAttr("INSTID").toString()
											+ " doesn't have explain info");
						}
					}

					if (sql != null) {
						sql.release();
					}

				}
				// With no statement built at all the run fails; since this throw is inside the
				// try, the catch below wraps it in a second DSOEException, and loopJobEnd is not
				// reached.
				if (tamInfo.getTAMStatements().length == 0) {
					if (TAMTracer.isTraceEnabled()) {
						TAMTracer.traceOnly(className, "commonProcess()",
								"No EXPLAIN information is available for workload "
										+ workload.getName());
					}
					String[] tokens = {workload.getName()};
					OSCMessage msg = new OSCMessage("14010107", tokens);
					throw new DSOEException(null, msg);
				}
				PerformanceTracer.loopJobEnd("TAM_LOAD_EXPLAININFO");
			} catch (Exception e) {
				e.printStackTrace();
				if (TAMTracer.isTraceEnabled()) {
					TAMTracer.exceptionTraceOnly(e, className, "commonProcess()","error happen");
				}
				// Any failure while reading statements ends the run here, so the Derby writes, the
				// end time and the final status below are skipped.
				throw new DSOEException(e);
			}

			// The list is created non-null above, so this block runs even after a cancel: stored
			// statement rows for the workload are deleted and replaced with this run's list.
			if (sqlAttrList != null) {
				TAMDerbyConnUtil.deleteOldsStatements(workload.getId());
				TAMDerbyConnUtil.insertStatements(sqlAttrList, workload.getId());
			}

			// End time is stamped after the Derby writes; a cancel set inside the loop is kept as
			// CANCELLED, otherwise the status becomes FINISHED.
			tamInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
			if (tamInfo.isCanceling()) {
				tamInfo.setStatus(EventStatusType.CANCELLED);
			} else {
				tamInfo.setStatus(EventStatusType.FINISHED);
			}

			PerformanceTracer.atomJobEnd("TAM_TOTAL");

			// A cancelled model is not saved; the save thread runs concurrently with the caller,
			// which already holds the same tamInfo object.
			if (DSOEConstants.WCEPrototype && !tamInfo.isCanceling()) {
				final Connection clonedConn = ConnectionFactory
						.cloneConnection(conn);
				final Thread thread = new Thread() {
					public void run() {
						if (TAMTracer.isTraceEnabled()) {
							TAMTracer
									.traceOnly(className, "commonProcess()",
											"begin to save tamInfo into wcc table");
						}
						tamInfo.saveIntoWCC(clonedConn);
						if (TAMTracer.isTraceEnabled()) {
							TAMTracer.traceOnly(className, "commonProcess()",
									"end to save tamInfo into wcc table");
						}
						ConnectionFactory.releaseConnection(clonedConn);
					}
				};
				thread.start();
			}
		}

		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.exitTraceOnly(className, "commonProcess()",
					"exit commonProcess()");
		}
	}

	/**
	 * Copies a statement's identity and texts into a map for the Derby statement rows: INSTID, the
	 * workload text as SQL_TEXT and the explain text as SQL_TEXT4EXPLAIN. Each statistic key is
	 * added only when the statement carries a non-null value for it, so absent statistics are
	 * missing keys rather than null entries.
	 */
	private void getSQLRunTimeAttribute(ArrayList<HashMap> sqlAttrList,
			SQL sql, String sqlText4Explain) {
		HashMap sqlAttrMap = new HashMap();
		sqlAttrMap.put("INSTID", sql.getAttr("INSTID"));
		sqlAttrMap.put("SQL_TEXT", sql.getText());
		sqlAttrMap.put("SQL_TEXT4EXPLAIN", sqlText4Explain);

		// The same check-and-copy step is repeated for each statistic name below.
		String attrName = "STAT_EXEC";
		if (sql.getAttr(attrName) != null) {
			sqlAttrMap.put(attrName, sql.getAttr(attrName));
		}

		attrName = "STAT_ELAP";
		if (sql.getAttr(attrName) != null) {
			sqlAttrMap.put(attrName, sql.getAttr(attrName));
		}

		attrName = "AVG_STAT_ELAP";
		if (sql.getAttr(attrName) != null) {
			sqlAttrMap.put(attrName, sql.getAttr(attrName));
		}

		attrName = "STAT_CPU";
		if (sql.getAttr(attrName) != null) {
			sqlAttrMap.put(attrName, sql.getAttr(attrName));
		}

		attrName = "AVG_STAT_CPU";
		if (sql.getAttr(attrName) != null) {
			sqlAttrMap.put(attrName, sql.getAttr(attrName));
		}

		attrName = "STAT_GPAG";
		if (sql.getAttr(attrName) != null) {
			sqlAttrMap.put(attrName, sql.getAttr(attrName));
		}

		attrName = "AVG_STAT_GPAG";
		if (sql.getAttr(attrName) != null) {
			sqlAttrMap.put(attrName, sql.getAttr(attrName));
		}

		// The map is appended in statement order, matching the order of the loop in commonProcess.
		sqlAttrList.add(sqlAttrMap);
	}

	/**
	 * Walks every table referenced by the statement's query and hands it to addEpTableIntoTAM; the
	 * method only adds, so tables already known from earlier statements are left as they are.
	 */
	private void buildTAMCatalogInfo4ZOS(ExplainInfo epInfo) {
		String methodName = "buildTAMCatalogInfo()";
		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.entryTraceOnly(className, methodName, "");
		}

		Tables tables = epInfo.getQuery().getTables();

		//update tables information
		TableIterator epTabRefIt = tables.iterator();
		Table epTable = null;
		while (epTabRefIt.hasNext()) {
			epTable = epTabRefIt.next();
			addEpTableIntoTAM(epTable);
		}

		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.exitTraceOnly(className, methodName, "");
		}
	}

	/**
	 * A table is copied only the first time its "creator.name" key is seen in this run; later
	 * statements reuse that TAMTable, so its column groups, and with them the Derby distribution
	 * writes, are processed once per table per run.
	 */
	private void addEpTableIntoTAM(Table epTable) {
		if (epTable != null) {
			String key = epTable.getCreator() + "." + epTable.getName();
			if (!tamTablesMap.containsKey(key)) {
				TAMTableZOSImpl tamTable = new TAMTableZOSImpl();
				copyData4ZOS(epTable, tamTable);
				tamTablesMap.put(key, tamTable);
			}
		}
	}

	/**
	 * Copies one explain table into a TAM table, then its columns, column groups, indexes and
	 * constraints. Columns are added first because the column group, index key and constraint
	 * copies resolve columns by name through tamTable.getTAMColumn.
	 */
	private void copyData4ZOS(Table epTable, TAMTableZOSImpl tamTable) {
		tamTable.setName(epTable.getName());
		tamTable.setSchema(epTable.getCreator());
		tamTable.setCardinality(epTable.getCardinality());
		// Enum-like values are mapped across by their string names rather than by identity.
		tamTable.setType(TAMTableType.getType(epTable.getType().toString()));

		tamTable.setCreatedBy(epTable.getCreatedBy());
		tamTable.setPartitionedByGrowth(epTable.isPartitionedByGrowth());
		tamTable.setPartitionedByRange(epTable.isPartitionedByRange());
		tamTable.setNPages(epTable.getNPagesf());
		tamTable.setStatsTime(epTable.getStatsTime());

		// Without a tablespace the tablespace and database names stay unset.
		if (epTable.getTablespace() != null) {
			tamTable.setTsName(epTable.getTablespace().getName());
			tamTable.setDbName(epTable.getTablespace().getDatabase());
		}
		tamTable.setEncodingScheme(epTable.getEncodingScheme().toString());
		tamTable.setRecLength(epTable.getRecordLength());
		tamTable.setAlteredTS(epTable.getAlteredTs());

		//add table columns into TAM Table
		TAMColumnZOSImpl tamColumn = null;
		ColumnIterator epColumnIt = epTable.getColumns().iterator();
		while (epColumnIt.hasNext()) {
			tamColumn = new TAMColumnZOSImpl();
			copyData(epColumnIt.next(), tamColumn);
			// Each column gets a back-reference to its table before it is added.
			tamColumn.setTAMTable(tamTable);
			tamTable.addTAMColumn(tamColumn);
		}

		//add column groups into TAM Table
		TAMColumnGroupZOSImpl tamColumnGroup = null;
		ColGroupIterator epColGroupIt = epTable.getColGroups().iterator();
		while (epColGroupIt.hasNext()) {
			tamColumnGroup = new TAMColumnGroupZOSImpl();
			copyData(epColGroupIt.next(), tamColumnGroup, tamTable);
			tamTable.addColumnGroup(tamColumnGroup);
		}

		//add indexes into TAM Table
		TAMIndexZOSImpl tamIndex = null;
		ArrayList<TAMIndexZOSImpl> tamIndexList = new ArrayList<TAMIndexZOSImpl>();

		IndexIterator epIndexIt = epTable.getIndexes().iterator();
		while (epIndexIt.hasNext()) {
			tamIndex = new TAMIndexZOSImpl();
			// The table must be attached before copyData, because the key copy inside it reads
			// tamIndex.getTAMTable() to resolve key columns.
			tamIndex.setTamTable(tamTable);
			copyData(epIndexIt.next(), tamIndex);

			tamIndexList.add(tamIndex);

			// Registration follows copyData because the schema and name that form the key are set
			// there; the schema comes from the index creator.
			tamIndexesMap.put(
					tamIndex.getSchema() + "." + tamIndex.getName(), tamIndex);
		}
		// The table receives its indexes as one array built from this list.
		tamTable.setTAMIndexes(tamIndexList
				.toArray(new TAMIndexZOSImpl[tamIndexList.size()]));

		//add constraints into TAM Table
		TAMConstraintZOSImpl tamConstraint = null;
		ArrayList<TAMConstraintZOSImpl> tamConstraintList = new ArrayList<TAMConstraintZOSImpl>();

		ConstraintIterator epConstraintIt = epTable.getConstraints()
				.iterator();
		while (epConstraintIt.hasNext()) {
			tamConstraint = new TAMConstraintZOSImpl();
			// As with indexes, the table is attached first because the constraint copy resolves
			// key columns through getTAMTable().
			tamConstraint.setTamTable(tamTable);
			copyData(epConstraintIt.next(), tamConstraint);
			tamConstraintList.add(tamConstraint);
		}
		tamTable.setTAMConstraints(tamConstraintList
				.toArray(new TAMConstraintZOSImpl[tamConstraintList.size()]));
	}

	/**
	 * Copies a column group and stores its distribution statistics in Derby. Frequencies and
	 * histograms arrive grouped by statistics time; for each group the Derby store is asked
	 * whether a distribution with this table, group number, type ("F" or "H") and time is already
	 * held. The group row is inserted in both cases, tying it to this workload and explain task,
	 * but value rows are collected only for new distributions. Example: two frequency groups, one
	 * already stored and one new with 3 values, give two insertColGroup calls and one
	 * insertColGroupFreqs call with 3 rows.
	 */
	private void copyData(ColGroup epColumnGroup,
			TAMColumnGroupZOSImpl tamColumnGroup, TAMTableZOSImpl tamTable) {
		tamColumnGroup.setCardinality(epColumnGroup.getCardinality());
		tamColumnGroup.setColgroupcolno(epColumnGroup.getColgroupcolno());

		ColumnIterator epColumnIterator = epColumnGroup.getColumns()
				.iterator();
		// Member columns are resolved by name against the table's already copied columns.
		while (epColumnIterator.hasNext()) {
			tamColumnGroup.addColumn(tamTable.getTAMColumn(epColumnIterator
					.next().getName()));
		}

		//add frequency data into TAM metadata database
		ArrayList<Properties> freqDataList = new ArrayList<Properties>();
		FrequencyIterator fItr = epColumnGroup.getFrequencies().iterator();
		while (fItr.hasNext()) {
			FreqSameTime frSameTime = fItr.next();

			Timestamp statsTime = frSameTime.getStatsTime();

			// Only a distribution not yet in Derby contributes value rows.
			if (!TAMDerbyConnUtil.isColGroupDistInDerby(tamTable.getSchema(),
					tamTable.getName(), tamColumnGroup.getColgroupcolno(), "F",
					statsTime)) {
				TAMDerbyConnUtil.insertColGroup(tamInfo.getWorkloadID(),
						tamInfo.getExplainTaskID(), tamTable.getSchema(),
						tamTable.getName(), tamColumnGroup.getColgroupcolno(),
						"F", statsTime);

				FreqSameTimeIterator frSTIter = frSameTime.iterator();
				while (frSTIter.hasNext()) {
					Frequency frcy = frSTIter.next();
					Properties freqData = new Properties();
					freqData.put("STATSTIME", frcy.getStatsTime());
					freqData.put("COLVALUE", frcy.getValue());
					freqData.put("FREQUENCY", frcy.getFrequency());
					freqDataList.add(freqData);
				}
			} else {
				TAMDerbyConnUtil.insertColGroup(tamInfo.getWorkloadID(),
						tamInfo.getExplainTaskID(), tamTable.getSchema(),
						tamTable.getName(), tamColumnGroup.getColgroupcolno(),
						"F", statsTime);
			}
		}
		// All new frequency values of the group go in one batch call, which is skipped when
		// nothing is new.
		if (freqDataList.size() > 0) {
			TAMDerbyConnUtil.insertColGroupFreqs(tamTable.getSchema(),
					tamTable.getName(), tamColumnGroup.getColgroupcolno(),
					freqDataList);
		}

		//add histogram data into TAM metadata database
		ArrayList<Properties> histgDataList = new ArrayList<Properties>();
		// Histograms follow the same check, link and batch pattern as frequencies, under type "H"
		// and with cardinality and value bounds per row.
		HistogramIterator hItr = epColumnGroup.getHistograms().iterator();
		while (hItr.hasNext()) {
			HistogramSameTime histgSameTime = hItr.next();
			Timestamp statsTime = histgSameTime.getStatsTime();

			if (!TAMDerbyConnUtil.isColGroupDistInDerby(tamTable.getSchema(),
					tamTable.getName(), tamColumnGroup.getColgroupcolno(), "H",
					statsTime)) {
				TAMDerbyConnUtil.insertColGroup(tamInfo.getWorkloadID(),
						tamInfo.getExplainTaskID(), tamTable.getSchema(),
						tamTable.getName(), tamColumnGroup.getColgroupcolno(),
						"H", statsTime);

				HistogramSameTimeIterator hSTIter = histgSameTime.iterator();
				while (hSTIter.hasNext()) {
					Histogram histgram = hSTIter.next();
					Properties hitogData = new Properties();
					hitogData.put("STATSTIME", histgram.getStatsTime());
					hitogData.put("CARDINALITY", histgram.getCardinality());
					hitogData.put("FREQUENCY", histgram.getFrequency());
					hitogData.put("LOWVALUE", histgram.getLowValue());
					hitogData.put("HIGHVALUE", histgram.getHighValue());
					histgDataList.add(hitogData);
				}
			} else {
				TAMDerbyConnUtil.insertColGroup(tamInfo.getWorkloadID(),
						tamInfo.getExplainTaskID(), tamTable.getSchema(),
						tamTable.getName(), tamColumnGroup.getColgroupcolno(),
						"H", statsTime);
			}
		}

		// As with frequencies, no batch call is made when no histogram value is new.
		if (histgDataList.size() > 0) {
			TAMDerbyConnUtil.insertColGroupHistogs(tamTable.getSchema(),
					tamTable.getName(), tamColumnGroup.getColgroupcolno(),
					histgDataList);
		}
	}

	/**
	 * Field-by-field copy of an explain column; its type is mapped through its string name.
	 */
	private static void copyData(Column epColumn, TAMColumnZOSImpl tamColumn) {
		tamColumn.setCardinality(epColumn.getCardinality());
		tamColumn.setColLength(epColumn.getLength());
		tamColumn.setNum(epColumn.getNo());
		tamColumn.setColType(TAMColumnType
				.getType(epColumn.getType().toString()));
		tamColumn.setDefaultValue(epColumn.getDefaultValue());
		tamColumn.setHigh2Key(epColumn.getHigh2Key());
		tamColumn.setNullable(epColumn.getNullable());
		tamColumn.setLow2Key(epColumn.getLow2Key());
		tamColumn.setName(epColumn.getName());
		tamColumn.setScale(epColumn.getScale());
		tamColumn.setTypeSchema(epColumn.getTypeSchema());
	}

	/**
	 * Copies an index's statistics and attributes, then its keys in iterator order; the keys are
	 * resolved against the table already attached to tamIndex.
	 */
	private static void copyData(Index epIndex, TAMIndexZOSImpl tamIndex) {
		tamIndex.setClusterRatio(epIndex.getClusterRatio());
		tamIndex.setFirstKeyCard(epIndex.getFirstKeyCard());
		tamIndex.setFullKeyCard(epIndex.getFullKeyCard());
		tamIndex.setLeafPages(epIndex.getLeafPages());
		tamIndex.setLevels(epIndex.getLevels());
		tamIndex.setName(epIndex.getName());
		tamIndex.setSchema(epIndex.getCreator());
		tamIndex.setIdxType(TAMIndexType
				.getType(epIndex.getType().toString()));
		tamIndex.setUniqueRuleType(TAMUniqueRuleType.getType(epIndex
				.getUniqueRule().toString()));
		tamIndex.setExcludeNullKeys(epIndex.isExcludeNullKeys());
		tamIndex.setClustering(epIndex.getClustering());
		tamIndex.setExtensionType(TAMIndexExtensionType.getType(epIndex
				.getExtensionType().toString()));

		ArrayList<TAMKeyZOSImpl> tamKeyList = new ArrayList<TAMKeyZOSImpl>();

		TAMKeyZOSImpl tamKey = null;
		KeyIterator epKeyIt = epIndex.getKeys().iterator();
		while (epKeyIt.hasNext()) {
			tamKey = new TAMKeyZOSImpl();
			copyData(epKeyIt.next(), tamKey, tamIndex.getTAMTable());
			tamKeyList.add(tamKey);
		}
		tamIndex.setTamKeys(tamKeyList
				.toArray(new TAMKeyZOSImpl[tamKeyList.size()]));
	}

	/**
	 * A key without a column gets only its sequence and ordering; otherwise the column is looked
	 * up by name on the given table.
	 */
	private static void copyData(Key epKey, TAMKeyZOSImpl tamKey,
			TAMTable tamTable) {
		tamKey.setSequence(epKey.getSequence());
		if (epKey.getColumn() != null) {
			tamKey.setTamColumn(tamTable.getTAMColumn(epKey.getColumn()
					.getName()));
		}
		tamKey.setOrderType(TAMOrderType.getType(epKey.getOrdering().toString()));
	}

	/**
	 * Copies a constraint and resolves each key column by name on the constraint's table, which
	 * the caller must attach beforehand.
	 */
	private static void copyData(Constraint epConstraint,
			TAMConstraintZOSImpl tamConstraint) {
		tamConstraint.setConstName(epConstraint.getName());
		tamConstraint.setConstOwner(epConstraint.getCreator());
		tamConstraint.setConstType(TAMConstraintType.getType(epConstraint
				.getType().toString()));
		tamConstraint.setRefTabName(epConstraint.getRefTabName());
		tamConstraint.setRefTabSchema(epConstraint.getRefTabSchema());

		KeyIterator epKeyIt = epConstraint.getKeys().iterator();
		while (epKeyIt.hasNext()) {
			tamConstraint.addRefTAMColumns(tamConstraint.getTAMTable()
					.getTAMColumn(epKeyIt.next().getColumn().getName()));
		}
	}

	/**
	 * Creates the statement object: its ID is parsed from the INSTID attribute as an integer, and
	 * the execution count prefers STAT_EXECB, then STAT_EXEC, else 0. Example: no STAT_EXECB and
	 * STAT_EXEC "42" give a count of 42.
	 */
	private TAMStatementZOSImpl buildTAMStatement4z(ExplainInfo epInfo, SQL sql) {

		String methodName = "buildTAMStatement()";
		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.entryTraceOnly(className, methodName, "");
		}

		TAMStatementZOSImpl tamStatement = new TAMStatementZOSImpl();

		tamStatement.setStmtID(Integer.valueOf(sql.getAttr("INSTID").toString()));
		tamStatement.setSQLText4Explain(epInfo.getSqlText());
		Object temp = sql.getAttr("STAT_EXECB");
		if (temp == null) {
			temp = sql.getAttr("STAT_EXEC");
			if (temp == null) {
				tamStatement.setExecutionCount(0L);
			} else {
				tamStatement.setExecutionCount(Long.valueOf(temp.toString()));
			}
		} else {
			tamStatement.setExecutionCount(Long.valueOf(temp.toString()));
		}

		tamStatement.setDefaultQualifier(epInfo.getSchema());

		// The query body, which holds blocks, plans, predicates and sorts, is filled in by
		// copyData4zStmt.
		copyData4zStmt(epInfo.getQuery(), tamStatement);

		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.exitTraceOnly(className, methodName, "");
		}

		return tamStatement;
	}

	/**
	 * Registers a built statement in tamInfo, then adds its joins, the join relations of every map
	 * entry (null lists are skipped), its table accesses and its sorts to tamInfo's workload-level
	 * collections. It must run after copyData4zStmt, since the joins exist only once
	 * buildJoinRelation has run there.
	 */
	private void addTAMStatementIntoTAMInfo(TAMStatementCommon tamStatement) {

		String methodName = "addTAMStatementIntoTAMInfo()";
		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.entryTraceOnly(className, methodName, "");
		}

		tamInfo.addTAMStatement(tamStatement);

		TAMJoin[] tamJionsInTAMStatement = tamStatement.getTAMJoins();
		for (int i = 0; i < tamJionsInTAMStatement.length; i++) {
			tamInfo.addTAMJoinIntoTAMInfo(tamJionsInTAMStatement[i]);
		}
		HashMap<Integer, ArrayList<TAMJoinRelation>> joinRelMap = tamStatement
				.getJoinRelationMap();
		if (joinRelMap != null) {
			for (Map.Entry<Integer, ArrayList<TAMJoinRelation>> entry : joinRelMap
					.entrySet()) {
				ArrayList<TAMJoinRelation> joinRelList = entry
						.getValue();
				if (joinRelList != null) {
					for (TAMJoinRelation joinRel : joinRelList) {
						tamInfo.addTAMJoinRelation(joinRel);
					}
				}
			}
		}

		TAMTableAccess[] tamTableAccesses = tamStatement.getTAMTableAccesses();
		for (int i = 0; i < tamTableAccesses.length; i++) {
			tamInfo.addTAMTableAccess(tamTableAccesses[i]);
		}

		TAMSort[] tamSorts = tamStatement.getTAMSorts();
		for (TAMSort tamSort : tamSorts) {
			tamInfo.addTAMSort(tamSort);
		}

		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.exitTraceOnly(className, methodName, "");
		}
	}

	/**
	 * Builds a statement in several passes over its query blocks, each with a fresh iterator:
	 * summary counts, query blocks, table accesses per plan, predicates, join relations, and sorts
	 * when WCEPrototype is set. The order matters: predicates find their table accesses through
	 * the block objects built in earlier passes, and join relations and sort attributes need the
	 * finished predicate lists.
	 */
	private void copyData4zStmt(Query epStatement,
			TAMStatementZOSImpl tamStatement) {
		String methodName = "copyData()";
		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.entryTraceOnly(className, methodName,
					"begin to build TAMStatement");
		}

		// Clearing this list keeps table accesses from being carried over to the next statement.
		tamTabAccessesList4z.clear();

		tamStatement.setType(TAMStmtType.getType(epStatement.getType()
				.toString()));
		// A final table statement type is set only when the explain query has one.
		if (epStatement.getFinalTableStmtType() != null) {
			tamStatement.setFinalTableStmtType(TAMStmtType
					.getType(epStatement.getFinalTableStmtType().toString()));
		}

		tamStatement.setTotalCost(epStatement.getTotalCost());
		tamStatement.setTotalCPUCost(epStatement.getCPUCostInMS());

		tamStatement.setTotalCPUCostInSU(epStatement.getCPUCostInSU());

		tamStatement.setTotalIOCost(epStatement.getTotalIOCost());

		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.traceOnly(className, methodName,
					"begin to set sort proerties");
		}
		QueryBlockIterator zQueryBlocks = epStatement.getQueryBlocks()
				.iterator();
		// This call consumes the iterator, which is why each later pass asks for a new one.
		buildStmtSortAndJoinProperties(tamStatement, zQueryBlocks);

		//add query blocks, predicates and table accesses for this statement
		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.traceOnly(className, methodName,
					"begin to build TAMQueryBlocks");
		}
		TAMQueryBlockZOSImpl tamQueryBlock = null;
		HashMap<Integer, TAMQueryBlockZOSImpl> tamQueryBlockHash = new HashMap<Integer, TAMQueryBlockZOSImpl>();
		QueryBlock zQueryBlock;
		zQueryBlocks = epStatement.getQueryBlocks().iterator();
		while (zQueryBlocks.hasNext()) {
			zQueryBlock = zQueryBlocks.next();

			tamQueryBlock = new TAMQueryBlockZOSImpl();
			copyData4z(zQueryBlock, tamQueryBlock);
			// Blocks are hashed by block number so later passes can find them from
			// zQueryBlock.getNo().
			tamQueryBlockHash.put(tamQueryBlock.getQueryBlockID(),
					tamQueryBlock);
			tamStatement.addQueryBlock(tamQueryBlock);
		}

		//add plans and table accesses into property tamStatement and tamQueryBlock
		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.traceOnly(className, methodName,
					"begin to build TAMTableAccesses");
		}
		TAMTableAccessZOSImpl tamTableAccess = null;
		PlanIterator zPlans = null;
		Plan zPlan = null;
		TableRef zTabRef = null;

		zQueryBlocks = epStatement.getQueryBlocks().iterator();
		while (zQueryBlocks.hasNext()) {
			zQueryBlock = zQueryBlocks.next();

			zPlans = zQueryBlock.getPlans().iterator();
			while (zPlans.hasNext()) {
				zPlan = zPlans.next();
				zTabRef = zPlan.getTableRef();
				// Only plan rows whose table reference counts as a real table or MQT and has a
				// catalog table get a table access; other plan rows are skipped.
				if (zTabRef != null
						&& TabTypeInAccessPath
								.isRealTableOrMQT(zTabRef.getTableType())) {
					if (zTabRef.getTable() != null) {
						tamTableAccess = new TAMTableAccessZOSImpl();

						tamTableAccess.setPlanID(zPlan.getNo());
						tamTableAccess.setTAMStatement(tamStatement);

						// The block comes from the hash built in the previous pass, under the same
						// block number.
						tamQueryBlock = tamQueryBlockHash.get(zQueryBlock
								.getNo());
						tamTableAccess.setTamQueryBlock(tamQueryBlock);
						// Attaches the TAMTable looked up in tamTablesMap, so the catalog pass
						// must already have run for this statement.
						copyData4z(zTabRef, tamTableAccess);

						TAMTableAccessMethodZOSImpl tableAccessMethod = new TAMTableAccessMethodZOSImpl();
						// The access method is derived per plan row and may also record the
						// accessed indexes on tamTableAccess.
						TAMTableAccessMethodTypeZOS accessType = buildTabAccessMethodType(
								zPlan, zTabRef, tamTableAccess);
						tableAccessMethod.accessMethod = accessType;
						tamTableAccess.setTableAccessMethod(tableAccessMethod);

						tamQueryBlock.addTAMTableAccess(tamTableAccess);
						tamStatement.addTAMTableAccess(tamTableAccess);

						tamTabAccessesList4z.add(tamTableAccess);

						// Tables accessed in a block whose type satisfies QBlockType.isIDUType are
						// marked as update targets.
						TAMTable tamTable = tamTableAccess.getTAMTable();
						if (tamTable != null
								&& QBlockType.isIDUType(zQueryBlock.getType())) {
							((TAMTableCommon) tamTable).setUpdateTarget();
						}
					}
				}
			}
		}

		//add predicates into tamStatement and tamQueryBlock, at the same time, mapping predicate and table accesses

		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.traceOnly(className, methodName,
					"begin to build TAMPredicates");
		}
		// Predicates are sorted into four kinds across all blocks and set on the statement once
		// the loop ends.
		TAMPredicateCommon tamPred = null;
		ArrayList<TAMPredicateLocal> localPreds = new ArrayList<TAMPredicateLocal>();
		ArrayList<TAMPredicateJoin> joinPreds = new ArrayList<TAMPredicateJoin>();
		ArrayList<TAMPredicateCompound> compoundPredicates = new ArrayList<TAMPredicateCompound>();
		ArrayList<TAMPredicateOther> otherPreds = new ArrayList<TAMPredicateOther>();

		zQueryBlocks = epStatement.getQueryBlocks().iterator();
		while (zQueryBlocks.hasNext()) {
			zQueryBlock = zQueryBlocks.next();

			tamQueryBlock = tamQueryBlockHash.get(zQueryBlock.getNo());

			Predicate zPredicate = null;
			PredicateIterator zPredicates = zQueryBlock.getPredicates()
					.iterator();
			while (zPredicates.hasNext()) {
				zPredicate = zPredicates.next();
				tamPred = null;

				// Kinds are compared by string name. A SIMPLE predicate is a join, a local or an
				// other predicate; AND and OR become compound; every other type becomes other.
				if (zPredicate.getType().toString()
						.equals(PredicateType.SIMPLE.toString())) {
					// Join test: both sides have columns on different real tables or MQTs, both
					// table types are TABLE or MQT, and both sides lie in one query block.
					// Example: T1.A = T2.B in one block is a join, T1.A = 5 is local, and T1.A =
					// T1.B is neither, since it uses one table and has two columns, so it becomes
					// other.
					if ((zPredicate.getLeftTable() != null
							&& zPredicate.getRightTable() != null
							&& TabTypeInAccessPath
									.isRealTableOrMQT(zPredicate.getLeftTable()
											.getTableType())
							&& TabTypeInAccessPath
									.isRealTableOrMQT(zPredicate
											.getRightTable().getTableType())
							&& !zPredicate.getLeftTable().equals(
									zPredicate.getRightTable())
							&& zPredicate.getLeftColumn() != null
							&& zPredicate.getRightColumn() != null
							&& isTableOrMQT(zPredicate.getLeftTable()
									.getTableType()) && isTableOrMQT(zPredicate
									.getRightTable().getTableType()))
							&& zPredicate.getLeftQueryBlock() != null
							&& zPredicate.getLeftQueryBlock().equals(
									zPredicate.getRightQueryBlock())) {
						tamPred = new TAMPredicateJoinZOSImpl();
						copyData4z(zPredicate,
								(TAMPredicateJoinZOSImpl) tamPred,
								tamStatement, tamQueryBlock);

						joinPreds.add((TAMPredicateJoinZOSImpl) tamPred);
					} //simple local predicates
					else if ((zPredicate.getLeftColumn() != null
							&& zPredicate.getRightColumn() == null
							&& isSimpleSideType(zPredicate.getRHS()) && TabTypeInAccessPath
								.isRealTableOrMQT(zPredicate.getLeftTable()
										.getTableType()))
							|| (zPredicate.getLeftColumn() == null
									&& zPredicate.getRightColumn() != null
									&& isSimpleSideType(zPredicate.getLHS()) && TabTypeInAccessPath
										.isRealTableOrMQT(zPredicate
												.getRightTable()
												.getTableType()))) {
						tamPred = new TAMPredicateLocalZOSImpl();
						copyData4z(zPredicate,
								(TAMPredicateLocalZOSImpl) tamPred,
								tamStatement, tamQueryBlock);

						localPreds.add((TAMPredicateLocalZOSImpl) tamPred);
					} else {
						tamPred = new TAMPredicateOtherZOSImpl();
						copyData4z(zPredicate,
								(TAMPredicateOtherZOSImpl) tamPred, tamStatement);
						otherPreds.add((TAMPredicateOtherZOSImpl) tamPred);
					}
				} else if (zPredicate.getType().toString()
						.equals(PredicateType.AND.toString())
						|| zPredicate.getType().toString()
								.equals(PredicateType.OR.toString())) {
					tamPred = new TAMPredicateCompoundZOSImpl();
					copyData4z(zPredicate,
							(TAMPredicateCompoundZOSImpl) tamPred, tamStatement);
					compoundPredicates
							.add((TAMPredicateCompoundZOSImpl) tamPred);
				} else {
					tamPred = new TAMPredicateOtherZOSImpl();
					copyData4z(zPredicate,
							(TAMPredicateOtherZOSImpl) tamPred, tamStatement);
					otherPreds.add((TAMPredicateOtherZOSImpl) tamPred);
				}

				// The parent is kept only as a number, so compound trees are rebuilt through
				// predicate numbers.
				if (zPredicate.getParent() != null) {
					tamPred.setParentPredNo(zPredicate.getParent().getNo());
				}
				tamQueryBlock.addPredicate(tamPred);

				// The table access is matched by the plan ID copied in copyPredCommonAttr; with no
				// match the predicate is not recorded against any access.
				TAMTableAccessCommon tamTabAccess = tamQueryBlock
						.getTAMTableAccess(((TAMPredicateZOS) tamPred)
								.getPlanID());

				if (tamTabAccess != null) {
					// A predicate is listed as applied by an index only when the matched access
					// uses an index scan.
					if (tamTabAccess.getTableAccessMethod().isIndexScan()) {
						tamTabAccess.addPredAppliedByIndex(tamPred);
					}
				}
			}
		}

		tamStatement.setLocalPredicates(localPreds);
		tamStatement.setJoinPredicates(joinPreds);
		tamStatement.setCompoundPredicates(compoundPredicates);
		tamStatement.setOtherPredicates(otherPreds);

		//build join relation
		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.traceOnly(className, methodName,
					"begin to build TAMJoins");
		}
		// Each join predicate feeds a join relation within its own query block;
		// addTAMStatementIntoTAMInfo later reads the joins and relations this produces.
		for (TAMPredicateJoin joinPred : joinPreds) {
			tamStatement.buildJoinRelation(joinPred,
					((TAMPredicateJoinZOSImpl) joinPred).getQueryBlockID());
		}

		//add sorts into statement
		if (DSOEConstants.WCEPrototype) {
			if (TAMTracer.isTraceEnabled()) {
				TAMTracer.traceOnly(className, methodName,
						"begin to build TAMSort");
			}

			zQueryBlocks = epStatement.getQueryBlocks().iterator();
			while (zQueryBlocks.hasNext()) {
				zQueryBlock = zQueryBlocks.next();

				zPlans = zQueryBlock.getPlans().iterator();
				while (zPlans.hasNext()) {
					zPlan = zPlans.next();

					SortIterator zSorts = zPlan.getSortCompTables().iterator();
					while (zSorts.hasNext()) {
						Sort zSort = zSorts.next();
						TAMSortZOSImpl tamSort = new TAMSortZOSImpl();
						copyData4zSort(zSort, tamSort);
						tamStatement.addTAMSort(tamSort);
					}

					zSorts = zPlan.getSortNewTables().iterator();
					while (zSorts.hasNext()) {
						Sort zSort = zSorts.next();
						TAMSortZOSImpl tamSort = new TAMSortZOSImpl();
						copyData4zSort(zSort, tamSort);
						tamStatement.addTAMSort(tamSort);
					}
				}
			}

			//set the sort attribute for local and join predicate columns
			setSortAttr4PredColumns(tamStatement);
		}

		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.exitTraceOnly(className, methodName,
					"end to build tamStatement");
		}
	}

	/**
	 * Copies sort reasons onto the column accesses of local predicates and of both sides of join
	 * predicates; the column access type objects are changed in place.
	 */
	private void setSortAttr4PredColumns(TAMStatementZOSImpl tamStatement) {
		for (TAMPredicateLocal tamPred : tamStatement.getLocalPredicates()) {
			if (tamPred.getColumnAccess() != null) {
				setSortAttr4Column(tamPred.getColumnAccess().getTAMColumn(),
						tamPred.getColumnAccess().getColumnAccessType(),
						tamStatement);
			}
		}

		for (TAMPredicateJoin tamPred : tamStatement.getJoinPredicates()) {
			if (tamPred.getLHSColumnAccess() != null) {
				setSortAttr4Column(tamPred.getLHSColumnAccess().getTAMColumn(),
						tamPred.getLHSColumnAccess().getColumnAccessType(),
						tamStatement);
			}
			if (tamPred.getRHSColumnAccess() != null) {
				setSortAttr4Column(tamPred.getRHSColumnAccess().getTAMColumn(),
						tamPred.getRHSColumnAccess().getColumnAccessType(),
						tamStatement);
			}
		}
	}

	/**
	 * For each sort, the first key on this column copies that sort's reasons into the access type;
	 * the break leaves only the key loop, so a column can gather reasons from several sorts.
	 * Example: a column keyed by a GROUP BY sort and by an ORDER BY sort gets both flags.
	 */
	private void setSortAttr4Column(TAMColumn tamColumn,
			TAMColumnAccessType tamColAccessType,
			TAMStatementZOSImpl tamStatement) {

		for (TAMSort tamSort : tamStatement.getTAMSorts()) {
			for (TAMSortKey tamSortKey : tamSort.getTAMSortKeys()) {
				if (tamSortKey.getTAMColumn() != null
						&& tamSortKey.getTAMColumn().equals(tamColumn)) {
					TAMColumnAccessType sortReasons = tamSort.getSortReasons();
					if (sortReasons.isSortDistinct()) {
						tamColAccessType.setSortDistinct();
					}
					if (sortReasons.isSortGroupBy()) {
						tamColAccessType.setSortGroupBy();
					}
					if (sortReasons.isSortJoin()) {
						tamColAccessType.setSortJoin();
					}
					if (sortReasons.isSortOrderBy()) {
						tamColAccessType.setSortOrderBy();
					}
					break;
				}
			}
		}
	}

	/**
	 * Turns the explain sort reasons into flags: GROUP_BY, JOIN and ORDER_BY map to their own
	 * flags, UNIQUE maps to distinct, and any other reason is ignored. Keys are then copied in
	 * iterator order.
	 */
	private void copyData4zSort(Sort zSort, TAMSortZOSImpl tamSort) {
		TAMColumnAccessType tamSortReasons = new TAMColumnAccessType();
		for (SortReason zSortReason : zSort.getReasons()) {
			if (zSortReason.equals(SortReason.GROUP_BY)) {
				tamSortReasons.setSortGroupBy();
			} else if (zSortReason.equals(SortReason.JOIN)) {
				tamSortReasons.setSortJoin();
			} else if (zSortReason.equals(SortReason.ORDER_BY)) {
				tamSortReasons.setSortOrderBy();
			} else if (zSortReason.equals(SortReason.UNIQUE)) {
				tamSortReasons.setSortDistinct();
			}
		}
		tamSort.setSortReasons(tamSortReasons);

		SortKeyIterator zSortKeys = zSort.getKeys().iterator();
		while (zSortKeys.hasNext()) {
			SortKey zSortKey = zSortKeys.next();

			TAMSortKeyZOSImpl tamSortKey = new TAMSortKeyZOSImpl();
			copyData4zSortKey(zSortKey, tamSortKey);

			tamSort.addTAMSortKey(tamSortKey);
		}
	}

	/**
	 * Copies a sort key; a COLUMN key is linked to a TAM column only when its text splits on dots
	 * into exactly three parts, read as schema, table and column. Example: "S.T.C" resolves
	 * through tamInfo, while "T.C" leaves the column unset.
	 */
	private void copyData4zSortKey(SortKey zSortKey, TAMSortKeyZOSImpl tamSortKey) {
		tamSortKey.setDataType(zSortKey.getDataType().toString());
		tamSortKey.setExpType(zSortKey.getExpType().toString());
		tamSortKey.setText(zSortKey.getText());
		tamSortKey.setSequenceID(zSortKey.getNo());

		if (zSortKey.getExpType().equals(SortKeyExpType.COLUMN)) {
			String expText = zSortKey.getText();
			if (expText != null) {
				String[] parts = expText.split("\\.");
				if (parts.length == 3) {
					tamSortKey.setTAMColumn(tamInfo.getTAMColumn(parts[0],
							parts[1], parts[2]));
				}
			}
		}
	}

	/**
	 * True only for the TABLE and MQT types, and used as a second condition in the join test.
	 */
	private boolean isTableOrMQT(TabTypeInAccessPath type) {
		if (!(type.equals(TabTypeInAccessPath.TABLE) || type
				.equals(TabTypeInAccessPath.MQT))) {
			return false;
		}

		return true;
	}

	/**
	 * Only BLANK, EXPRESSION, NULL and VALUE count as simple; a predicate with any other side type
	 * facing its column fails the local test.
	 */
	private boolean isSimpleSideType(SideType sideType) {
		if (!(sideType.equals(SideType.BLANK)
				|| sideType.equals(SideType.EXPRESSION)
				|| sideType.equals(SideType.NULL) || sideType
					.equals(SideType.VALUE))) {
			return false;
		}
		return true;
	}

	/**
	 * Accumulates statement-level summaries over every plan. Each sort reason is guarded by
	 * isSortBy, so a reason already recorded is not added again; composite and new-table sort
	 * flags both count. Join methods and join types add 1 per plan row. Example: three nested-loop
	 * plan rows raise the NLJN count to 3.
	 */
	private void buildStmtSortAndJoinProperties(TAMStatementZOSImpl tamStatement,
			QueryBlockIterator zQueryBlocks) {

		while (zQueryBlocks.hasNext()) {
			QueryBlock zQueryBlock = zQueryBlocks.next();

			PlanIterator zPlans = zQueryBlock.getPlans().iterator();
			while (zPlans.hasNext()) {
				Plan zPlan = zPlans.next();

				if (tamStatement
						.isSortBy(WCESortReasonTypeZOS.SORT_BY_UNIQUE) == false) {
					if (zPlan.getSortCompUniq() || zPlan.getSortNewUniq()) {
						tamStatement
								.addSortCountByReason(WCESortReasonTypeZOS.SORT_BY_UNIQUE);
					}
				}
				if (tamStatement
						.isSortBy(WCESortReasonTypeZOS.SORT_BY_JOIN) == false) {
					if (zPlan.getSortCompJoin() || zPlan.getSortNewJoin()) {
						tamStatement
								.addSortCountByReason(WCESortReasonTypeZOS.SORT_BY_JOIN);
					}
				}
				if (tamStatement
						.isSortBy(WCESortReasonType.SORT_BY_ORDERBY) == false) {
					if (zPlan.getSortCompOrderBy() || zPlan.getSortNewOrderBy()) {
						tamStatement
								.addSortCountByReason(WCESortReasonType.SORT_BY_ORDERBY);
					}
				}
				if (tamStatement
						.isSortBy(WCESortReasonType.SORT_BY_GROUPBY) == false) {
					if (zPlan.getSortCompGroupBy() || zPlan.getSortNewGroupBy()) {
						tamStatement
								.addSortCountByReason(WCESortReasonType.SORT_BY_GROUPBY);
					}
				}

				if (zPlan.getMethod().equals(JoinMethod.NLJ)) {
					tamStatement.addTAMOperationCount(TAMExplainOperationType.NLJN,
							1);
				} else if (zPlan.getMethod().equals(JoinMethod.HYJ)) {
					tamStatement.addTAMOperationCount(
							TAMExplainOperationType.HBRDJN, 1);
				} else if (zPlan.getMethod().equals(JoinMethod.SMJ)) {
					tamStatement.addTAMOperationCount(TAMExplainOperationType.SMJN,
							1);
				}

				// Full outer and left outer join are exclusive of each other; the star join check
				// is separate but reads the same join type.
				if (zPlan.getJoinType().equals(JoinType.FULL_OUTER_JOIN)) {
					tamStatement.addTAMOperationCount(TAMExplainOperationType.FOJN,
							1);
				} else if (zPlan.getJoinType()
						.equals(JoinType.LEFT_OUT_JOIN)) {
					tamStatement.addTAMOperationCount(TAMExplainOperationType.LOJN,
							1);
				}

				if (zPlan.getJoinType().equals(JoinType.STAR_JOIN)) {
					tamStatement.addTAMOperationCount(
							TAMExplainOperationType.STARJN, 1);
				}
			}
		}
	}

	/**
	 * Derives a plan row's access method flags. List prefetch is set independently; a table space
	 * scan gives a table scan, and the nine index-like access types give an index scan. A multiple
	 * index scan records every index access, RGLIST access records the first entry of
	 * getIndexAccessesForNR, and all others record the single index access when present. Any other
	 * access type leaves only the list prefetch flag.
	 */
	private TAMTableAccessMethodTypeZOS buildTabAccessMethodType(Plan zPlan, TableRef zTabRef,
			TAMTableAccessZOSImpl tamTableAccess) {
		TAMTableAccessMethodTypeZOS tabAccessMethodType = new TAMTableAccessMethodTypeZOS();

		if (zTabRef.getListPrefetch()) {
			tabAccessMethodType.setListPrefetchIndexScan();
		}

		AccessType zAccessType = zTabRef.getAccessType();
		if (zAccessType.equals(AccessType.TABLE_SPACE_SCAN)) {
			tabAccessMethodType.setTableScan();

			if (zTabRef.getPrefetchType().equals(
					PrefetchType.SEQUENCIAL_PREFETCH)) {
				tabAccessMethodType.setSequentialFetchTableScan();
			}
		} else if (zAccessType.equals(AccessType.INDEX_SCAN)
				|| zAccessType.equals(AccessType.IN_INDEX_SCAN)
				|| zAccessType.equals(AccessType.ONE_FETCH_INDEX_SCAN)
				|| zAccessType.equals(AccessType.MULTIPLE_INDEX_SCAN)
				|| zAccessType.equals(AccessType.SPARSE_INDEX)
				|| zAccessType.equals(AccessType.VALUE_IDX_ACCESS)
				|| zAccessType.equals(AccessType.HASH_ACCESS)
				|| zAccessType.equals(AccessType.RGLIST_ACCESS)
				|| zAccessType.equals(AccessType.HASHN_ACCESS)) {
			tabAccessMethodType.setIndexScan();

			if (zTabRef.getPrefetchType().equals(
					PrefetchType.SEQUENCIAL_PREFETCH)) {
				tabAccessMethodType.setSequentialFetchIndexScan();
			}

			if (zAccessType.equals(AccessType.ONE_FETCH_INDEX_SCAN)) {
				tabAccessMethodType.setOneFetch();
			}

			if (zAccessType.equals(AccessType.MULTIPLE_INDEX_SCAN)) {
				tabAccessMethodType.setMultipleIndexScan();

				for (IndexAccess zIndexAccess : zTabRef
						.getMultIndexAccesses()) {
					// Indexes are looked up by "creator.name" in tamIndexesMap; a key not in the
					// map gives null, and that is what gets added.
					tamTableAccess.addAccessedIndex(tamIndexesMap
							.get(zIndexAccess.getIndexCreator() + "."
									+ zIndexAccess.getIndexName()));
					tamTableAccess.addAccessedIndexKeyCount(zIndexAccess
							.getMatchColumns());
					// For multiple index access the index-only attribute is kept per index rather
					// than as an access method flag.
					tamTableAccess
							.addAccessedIndexOnlyAttr(zIndexAccess
									.getIndexOnly());
				}
			} else {
				IndexAccess zIndexAccess;
				if (zAccessType.equals(AccessType.RGLIST_ACCESS)) {
					zIndexAccess = zTabRef.getIndexOperation()
							.getIndexAccessesForNR()[0];

					tamTableAccess.addAccessedIndex(tamIndexesMap
							.get(zIndexAccess.getIndexCreator() + "."
									+ zIndexAccess.getIndexName()));
					tamTableAccess.addAccessedIndexKeyCount(zIndexAccess
							.getMatchColumns());
					tamTableAccess
							.addAccessedIndexOnlyAttr(zIndexAccess
									.getIndexOnly());
				} else {
					zIndexAccess = zTabRef.getIndexAccess();

					if (zIndexAccess != null) {
						tamTableAccess.addAccessedIndex(tamIndexesMap
								.get(zIndexAccess.getIndexCreator() + "."
										+ zIndexAccess.getIndexName()));
						tamTableAccess.addAccessedIndexKeyCount(zIndexAccess
								.getMatchColumns());

						// Index-only and non-matching flags are set only in this single-index
						// branch; zero or fewer matching columns make the scan non-matching.
						if (zIndexAccess.getIndexOnly()) {
							tabAccessMethodType.setIndexOnlyScan();
						}

						if (zIndexAccess.getMatchColumns() <= 0) {
							tabAccessMethodType.setNonMatchingIndexScan();
						}
					}

					// Hash access is counted as an index scan above and also gets its own flag
					// here.
					if (zAccessType.equals(AccessType.HASH_ACCESS)) {
						tabAccessMethodType.setHashAccess();
					}

					if (zAccessType.equals(AccessType.IN_INDEX_SCAN)) {
						tabAccessMethodType.setINIndexScan();
					}
				}
			}
		}

		return tabAccessMethodType;
	}

	/**
	 * A compound predicate gets the common and z/OS attributes, the type code 4, and its AND or OR
	 * type name as the operator.
	 */
	private void copyData4z(Predicate zPredicate,
			TAMPredicateCompoundZOSImpl compPred, TAMStatementZOSImpl tamStatement) {
		copyPredCommonAttr(zPredicate, compPred, tamStatement);
		copyPredZOSAttr(zPredicate, compPred, tamStatement);

		compPred.setPredicateType(4);
		compPred.setOperator(zPredicate.getType().toString());
	}

	/**
	 * Fills a join predicate. Each side's table access is resolved by correlation name when one is
	 * present and non-blank, else as the first access of that table in the block. Example: a self
	 * join with correlation names A and B gets two distinct accesses, while without names both
	 * sides get the first one. The column access type comes from the operator: EQUAL gives join
	 * equal or not-equal when negated, RANGE gives join range, and other operators set no join
	 * flag.
	 */
	private void copyData4z(Predicate zPredicate,
			TAMPredicateJoinZOSImpl joinPred, TAMStatementZOSImpl tamStatement,
			TAMQueryBlockZOSImpl tamQueryBlock) {
		copyPredCommonAttr(zPredicate, joinPred, tamStatement);
		copyPredZOSAttr(zPredicate, joinPred, tamStatement);

		joinPred.setPredicateType(2);

		TableRef zTabRef = zPredicate.getLeftTable();
		if (zTabRef != null) {
			if (zTabRef.getCorrelationName() != null
					&& zTabRef.getCorrelationName().trim().length() > 0) {
				joinPred.setLhsTableAccess(tamQueryBlock
						.getTAMTableAccess(zTabRef.getCorrelationName()));
			} else {
				TAMTableAccess[] tamTableAccesses = tamQueryBlock
						.getTAMTableAccess(zTabRef.getTable().getCreator(),
								zTabRef.getTable().getName());
				if (tamTableAccesses.length > 0) {
					joinPred.setLhsTableAccess(tamTableAccesses[0]);
				}
			}
		}

		zTabRef = zPredicate.getRightTable();
		if (zTabRef != null) {
			if (zTabRef.getCorrelationName() != null
					&& zTabRef.getCorrelationName().trim().length() > 0) {
				joinPred.setRhsTableAccess(tamQueryBlock
						.getTAMTableAccess(zTabRef.getCorrelationName()));
			} else {
				TAMTableAccess[] tamTableAccesses = tamQueryBlock
						.getTAMTableAccess(zTabRef.getTable().getCreator(),
								zTabRef.getTable().getName());
				if (tamTableAccesses.length > 0) {
					joinPred.setRhsTableAccess(tamTableAccesses[0]);
				}
			}
		}

		Column zColumn = zPredicate.getLeftColumn();
		if (zColumn != null) {
			TAMColumnAccessZOSImpl lhsColumnAccess = new TAMColumnAccessZOSImpl();
			lhsColumnAccess.setPredicate(joinPred);
			// Without a resolved table access the column access has neither a column nor a table
			// access.
			if (joinPred.getLHSTableAccess() != null) {

				lhsColumnAccess.setColumn(joinPred.getLHSTableAccess()
						.getTAMTable().getTAMColumn(zColumn.getName()));

				lhsColumnAccess.setTableAccess(joinPred.getLHSTableAccess());
			}

			TAMColumnAccessType lhsColumnAccessType = new TAMColumnAccessType();
			PredicateOperator zPredOperator = zPredicate.getOperator();
			if (zPredOperator.equals(PredicateOperator.EQUAL)) {
				if (zPredicate.getNegation()) {
					lhsColumnAccessType.setJoinNotEQ();
				} else {
					lhsColumnAccessType.setJoinEQ();
				}
			} else if (zPredOperator.equals(PredicateOperator.RANGE)) {
				lhsColumnAccessType.setJoinRange();
			}
			lhsColumnAccess.setColumnAccessType(lhsColumnAccessType);

			joinPred.setLhsColumnAccess(lhsColumnAccess);
		}

		zColumn = zPredicate.getRightColumn();
		if (zColumn != null) {
			TAMColumnAccessZOSImpl rhsColumnAccess = new TAMColumnAccessZOSImpl();
			rhsColumnAccess.setPredicate(joinPred);
			if (joinPred.getRHSTableAccess() != null) {
				rhsColumnAccess.setColumn(joinPred.getRHSTableAccess()
						.getTAMTable().getTAMColumn(zColumn.getName()));
				rhsColumnAccess.setTableAccess(joinPred.getRHSTableAccess());
			}
			// The right side shares the left side's access type object, so a flag later set
			// through either side, such as a sort reason, shows on both.
			rhsColumnAccess
					.setColumnAccessType(joinPred.getLHSColumnAccess()
							.getColumnAccessType());
			joinPred.setRhsColumnAccess(rhsColumnAccess);
		}

		// With a null access type only the comparison operator is set; the join flags chosen above
		// stay as they are.
		setTAMPredComparisionOP(zPredicate, joinPred, null);
	}

	/**
	 * Maps the explain operator to the TAM comparison operator and, when an access type is given,
	 * sets the matching local flag. Negation matters only for EQUAL and IN; BETWEEN yields the
	 * RANGE operator but its own BETWEEN flag; the two exists operators set no column flag;
	 * anything else becomes OTHERS.
	 */
	private void setTAMPredComparisionOP(Predicate zPredicate,
			TAMPredicateCommon tamPred, TAMColumnAccessType lhsColumnAccessType) {
		PredicateOperator zPredOperator = zPredicate.getOperator();
		if (zPredOperator.equals(PredicateOperator.EQUAL)) {
			if (zPredicate.getNegation()) { //the predicate is negation
				if (lhsColumnAccessType != null) {
					lhsColumnAccessType.setLocalNotEQ();
				}
				tamPred.setComparisionOP(TAMPredicateOperator.NOT_EQUAL);
			} else {
				if (lhsColumnAccessType != null) {
					lhsColumnAccessType.setLocalEQ();
				}
				tamPred.setComparisionOP(TAMPredicateOperator.EQUAL);
			}
		} else if (zPredOperator.equals(PredicateOperator.IN)) {
			if (zPredicate.getNegation()) {
				if (lhsColumnAccessType != null) {
					lhsColumnAccessType.setLocalNOTIN();
				}
				tamPred
						.setComparisionOP(TAMPredicateOperator.NOT_IN_LIST);
			} else {
				if (lhsColumnAccessType != null) {
					lhsColumnAccessType.setLocalIN();
				}
				tamPred.setComparisionOP(TAMPredicateOperator.IN_LIST);
			}
		} else if (zPredOperator.equals(PredicateOperator.RANGE)) {
			if (lhsColumnAccessType != null) {
				lhsColumnAccessType.setLocalRange();
			}
			tamPred.setComparisionOP(TAMPredicateOperator.RANGE);
		} else if (zPredOperator.equals(PredicateOperator.LIKE)) {
			if (lhsColumnAccessType != null) {
				lhsColumnAccessType.setLocalLIKE();
			}
			tamPred.setComparisionOP(TAMPredicateOperator.LIKE);
		} else if (zPredOperator.equals(PredicateOperator.BETWEEN)) {
			if (lhsColumnAccessType != null) {
				lhsColumnAccessType.setLocalBETWEEN();
			}
			tamPred.setComparisionOP(TAMPredicateOperator.RANGE);
		} else if (zPredOperator.equals(PredicateOperator.XEXISTS)) {
			tamPred.setComparisionOP(TAMPredicateOperator.XEXISTS);
		} else if (zPredOperator.equals(PredicateOperator.NXEXIST)) {
			tamPred
					.setComparisionOP(TAMPredicateOperator.NXEXISTS);
		} else {
			tamPred.setComparisionOP(TAMPredicateOperator.OTHERS);
		}
	}

	/**
	 * Sets the z/OS-specific predicate flags; a marker on any predicate sets the host-variable
	 * property on the whole statement, and nothing here clears it again.
	 */
	private void copyPredZOSAttr(Predicate zPredicate, TAMPredicateZOS tamPredZOS,
			TAMStatementZOSImpl tamStatement) {
		if (zPredicate.getMarker()) {
			tamStatement.setContainHostVarProp();
		}

		if (zPredicate.isSargable()) {
			tamPredZOS.setIndexable();
		}

		if (zPredicate.getAfterJoin()) {
			tamPredZOS.setAfterJoin();
		}

		if (zPredicate.getDuringJoin()) {
			tamPredZOS.setDuringJoin();
		}

		// Null entries in the stage array are skipped, and each remaining stage is stored by name.
		PredicateStage[] stage = zPredicate.getStage();
		for (PredicateStage pStage : stage) {
			if (pStage != null) {
				tamPredZOS.addStage(pStage.toString());
			}
		}
	}

	/**
	 * Fills a local predicate whose column may be on either side. The table access is found from
	 * the correlation name and the column's table, while the column itself comes from tamInfo by
	 * creator, table and column name. A NULL value opposite the column gives IS NULL or IS NOT
	 * NULL with its own expression codes; any other side sets the operator through
	 * setTAMPredComparisionOP and the expression type through setExpressionType.
	 */
	private void copyData4z(Predicate zPredicate,
			TAMPredicateLocalZOSImpl localPred, TAMStatementZOSImpl tamStatement,
			TAMQueryBlockZOSImpl tamQueryBlock) {
		copyPredCommonAttr(zPredicate, localPred, tamStatement);
		copyPredZOSAttr(zPredicate, localPred, tamStatement);

		localPred.setPredicateType(1);
		// The column may stand on either side. The other side holds the value or expression.
		boolean colOnLeft = zPredicate.getLeftColumn() != null;
		TableRef zTabRef = colOnLeft ? zPredicate.getLeftTable() : zPredicate.getRightTable();
		Column zColumn = colOnLeft ? zPredicate.getLeftColumn() : zPredicate.getRightColumn();
		SideType otherSide = colOnLeft ? zPredicate.getRHS() : zPredicate.getLHS();
		if (zTabRef != null) {
			String corrName = zTabRef.getCorrelationName();
			localPred.setLhsTableAccess(TAMCommonUtil.getTAMTableAccess(
					tamQueryBlock, corrName, zColumn
							.getTable().getCreator(), zColumn
							.getTable().getName()));
		}

		if (zColumn != null) {
			TAMColumnAccessZOSImpl lhsColumnAccess = new TAMColumnAccessZOSImpl();
			// Reads back the access just set above, so this line must stay after
			// setLhsTableAccess.
			lhsColumnAccess.setTableAccess(localPred.getTableAccess());
			lhsColumnAccess.setPredicate(localPred);
			lhsColumnAccess.setColumn(tamInfo.getTAMColumn(zColumn
					.getTable().getCreator(), zColumn
					.getTable().getName(), zColumn.getName()));
			TAMColumnAccessType lhsColumnAccessType = new TAMColumnAccessType();

			if (otherSide.equals(SideType.NULL)) { // Is null predicate
				if (zPredicate.getNegation()) { //IS NOT NULL
					lhsColumnAccessType.setLocalISNOTNULL();
					localPred.setComparisionOP(TAMPredicateOperator.NOT_NULL);
					localPred.setExpressionType(new TAMExpressionType(5));
				} else { //IS NULL
					lhsColumnAccessType.setLocalISNULL();
					localPred.setComparisionOP(TAMPredicateOperator.NULL);
					localPred.setExpressionType(new TAMExpressionType(4));
				}
			} else {
				//other right-hand sides: set the comparison operator and expression type

				setTAMPredComparisionOP(zPredicate, localPred,
						lhsColumnAccessType);

				setExpressionType(zPredicate, localPred);
			}

			lhsColumnAccess.setColumnAccessType(lhsColumnAccessType);

			localPred.setLhsColumnAccess(lhsColumnAccess);
		}
	}

	private void setExpressionType(Predicate zPredicate,
			TAMPredicateLocalZOSImpl localPred) {
		// For a VALUE on the non-column side, a marker gives a different expression type than a
		// literal, and a literal IN list gives yet another.
		SideType zSide = zPredicate.getLeftColumn() != null ? zPredicate
				.getRHS() : zPredicate.getLHS();
		// Example: "COL = ?" with a marker gets code 2, "COL IN (1,2)" gets code 6, and "COL = 5"
		// gets code 1.
		if (zSide.equals(SideType.VALUE)) {
			if (zPredicate.getMarker()) {
				localPred
						.setExpressionType(new TAMExpressionType(2));
			} else {
				if (zPredicate.getOperator().equals(PredicateOperator.IN)) {
					localPred
							.setExpressionType(new TAMExpressionType(6));
				} else {
					localPred
							.setExpressionType(new TAMExpressionType(1));
				}
			}
		} else if (zSide.equals(SideType.NONCOLEXP)) {
			localPred.setExpressionType(new TAMExpressionType(9));
		} else if (zSide.equals(SideType.NONCORSUB)) {
			localPred.setExpressionType(new TAMExpressionType(10));
		} else {
			// Any other side type, BLANK and EXPRESSION among them, gets the code -1.
			localPred.setExpressionType(new TAMExpressionType(-1));
		}
	}

	/**
	 * An other predicate carries only the common and z/OS attributes, with type code 0.
	 */
	private void copyData4z(Predicate zPredicate,
			TAMPredicateOtherZOSImpl otherPred, TAMStatementZOSImpl tamStatement) {
		copyPredCommonAttr(zPredicate, otherPred, tamStatement);
		copyPredZOSAttr(zPredicate, otherPred, tamStatement);

		otherPred.setPredicateType(0);
	}

	/**
	 * Copies the attributes shared by all predicate kinds; plan and block IDs are set only when
	 * the explain predicate has them. The casts rely on every caller passing one of the z/OS
	 * predicate classes.
	 */
	private void copyPredCommonAttr(Predicate zPredicate,
			TAMPredicateCommon commonPred, TAMStatementZOSImpl tamStatement) {
		commonPred.setFilterFactor(zPredicate.getFilterFactor());
		commonPred.setId(zPredicate.getNo());
		commonPred.setText(zPredicate.getText());
		commonPred.setTAMStatementID(tamStatement.getStmtID());
		if (zPredicate.getPlan() != null) {
			((TAMPredicateZOS) commonPred).setPlanID(zPredicate.getPlan().getNo());
		}
		if (zPredicate.getQblock() != null) {
			((TAMPredicateZOS) commonPred).setQueryBlockID(zPredicate.getQblock()
					.getNo());
		}
	}

	/**
	 * Copies a query block; a positive CTE number sets the properties value 1.
	 */
	private void copyData4z(QueryBlock zQueryBlock,
			TAMQueryBlockZOSImpl tamQueryBlcok) {
		tamQueryBlcok.setQueryBlockID(zQueryBlock.getNo());
		tamQueryBlcok.setQualifiedRows(zQueryBlock.getRows());
		tamQueryBlcok
				.setType(TAMQueryBlockType.getType(zQueryBlock.getType()
						.toString()));

		if (zQueryBlock.getCTENo() > 0) {
			tamQueryBlcok.setProperties(1);
		}
	}

	/**
	 * A table access gets its table only when the reference has a catalog table, using the same
	 * "creator.name" key as tamTablesMap.
	 */
	private void copyData4z(TableRef epTableRef, TAMTableAccessZOSImpl tamTableAccess) {
		if (epTableRef.getTable() != null) {
			String key = epTableRef.getTable().getCreator() + "."
					+ epTableRef.getTable().getName();
			setAttr4TAMTableAccess(tamTableAccess,
					epTableRef.getCorrelationName(), key); //this methods add TAMTable object
			// for the table access
		}
	}

	private void setAttr4TAMTableAccess(TAMTableAccessCommon tamTableAccess,
			String corrName, String fullTabName) {
		tamTableAccess.setCorrelateName(corrName);
		// A name missing from the map leaves the access with a null table.
		tamTableAccess.setTAMTable(tamTablesMap.get(fullTabName));
	}

	/**
	 * Fetches a saved record of the given type for this workload and explain task through static
	 * query 1019, writes each row's DETAIL blob to a part file named fileName_SEQNO, hands the
	 * parts to Zip.unzip with fileName, and parses the result as a full model ("TAM") or as column
	 * group distributions ("TAM_APPEND"). The exceptions caught below are traced and swallowed; no
	 * parts, or an unknown type, return false. Example: workload W1, task 7 and time t give parts
	 * W1_7_t_1, W1_7_t_2 and target W1_7_t in the TAMZOSWCCO folder.
	 */
	private boolean loadTAMFromWCC(String infoType) {
		String methodName = "loadTAMFromWCC()";
		boolean loadFromWCC = false;
		WCCStaticSQLExecutorImplCommon executorCommon = null;
		ArrayList<String> tempXMLFileNames = new ArrayList<String>();
		String fileName = null;
		try {
			// Parameter types follow the order of the values: workload ID, record type, explain
			// task ID.
			ParaType[] hvType = new ParaType[3];
			hvType[0] = ParaType.INTEGER;
			hvType[1] = ParaType.VARCHAR;
			hvType[2] = ParaType.INTEGER;
			Object[] hvData = new Object[3];
			hvData[0] = new Integer(tamInfo.getWorkloadID());
			hvData[1] = infoType;
			hvData[2] = new Integer(tamInfo.getExplainTaskID());

			executorCommon = (WCCStaticSQLExecutorImplCommon) WCCConst
					.getCommonStaticSQLExecutor(conn);
			String tempPath = DSOEConstants.TEMP_PATH;
			// Appends a separator when the configured temp path lacks one, so the folder name
			// joins correctly.
			if (!tempPath.endsWith(File.separator)) {
				tempPath = tempPath + File.separator;
			}
			String fileDir = tempPath + "TAMZOSWCCO" + File.separator;
			File dir = new File(fileDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}

			// The current time is part of the name, so separate calls normally write separate
			// files.
			fileName = fileDir + tamInfo.getWorkloadName() + "_"
					+ tamInfo.getExplainTaskID() + "_"
					+ System.currentTimeMillis();
			String fileNameSeq = fileName;

			ResultSet rs = executorCommon.executeQuery(1019, hvType, hvData);
			File subTempXML = null;
			FileOutputStream outTempXML = null;
			InputStream inTempXML = null;
			int c = 0;
			try {
				while (rs.next()) {
					fileNameSeq = fileName + "_" + rs.getInt("SEQNO");
					subTempXML = new File(fileNameSeq);
					outTempXML = new FileOutputStream(subTempXML);
					inTempXML = rs.getBlob("DETAIL").getBinaryStream();
					// Copies the blob one byte at a time until end of stream.
					while ((c = inTempXML.read()) != -1) {
						outTempXML.write(c);
					}
					outTempXML.flush();
					outTempXML.close();

					// A part name is recorded only after its file has been fully written and
					// closed.
					tempXMLFileNames.add(fileNameSeq);
				}
			} finally {
				if (outTempXML != null) {
					outTempXML.close();
				}
				rs.close();
			}
		} catch (ConnectionFailException cfe) {
			if (TAMTracer.isTraceEnabled()) {
				TAMTracer.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
		} catch (OSCSQLException ose) {
			if (TAMTracer.isTraceEnabled()) {
				TAMTracer.exceptionTraceOnly(ose, className, methodName,
						"fail to load TAMInfo because of JDBC error");
			}
		} catch (FileNotFoundException e) {
			if (TAMTracer.isTraceEnabled()) {
				TAMTracer.exceptionTraceOnly(e, className, methodName,
						"fail to load TAMInfo");
			}
		} catch (IOException e) {
			if (TAMTracer.isTraceEnabled()) {
				TAMTracer.exceptionTraceOnly(e, className, methodName,
						"fail to load TAMInfo");
			}
		} catch (StaticSQLExecutorException e) {
			if (TAMTracer.isTraceEnabled()) {
				TAMTracer.exceptionTraceOnly(e, className, methodName,
						"fail to load TAMInfo");
			}
		} catch (SQLException e) {
			if (TAMTracer.isTraceEnabled()) {
				TAMTracer.exceptionTraceOnly(e, className, methodName,
						"fail to load TAMInfo");
			}
		} finally {
			// The executor is released on every path, success or failure.
			if (executorCommon != null) {
				SQLExecutorFactory.releaseSQLExecutor(executorCommon);
			}
		}

		// unzip the downloaded parts and read the file into TAM
		if (tempXMLFileNames.isEmpty()) {
			loadFromWCC = false;
		} else {
			Zip.unzip(tempXMLFileNames, fileName);
			if (infoType.equals("TAM")) {
				loadFromWCC = loadTAMFromFile(fileName, tamInfo, true);
			} else if (infoType.equals("TAM_APPEND")) {
				loadFromWCC = loadColgroupDistFromWCC(fileName, true);
			}
		}
		return loadFromWCC;
	}

	/**
	 * Parses a model file into tamInfo, which becomes this object's tamInfo (created when null).
	 * Sections start at TAMINFO_SIGN_* marker lines and contain "{" blocks closed by "}". It
	 * returns true only when the whole file is read without an IOException; runtime exceptions
	 * from malformed lines are not caught here. The file is deleted only after a successful read.
	 */
	boolean loadTAMFromFile(String fileName, TAMInfoZOSImpl tamInfo,
			boolean isDeleteFile) {
		String methodName = "loadTAMFromFile";
		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.traceOnly(className, methodName,
					"begin to load TAM from file:" + fileName);
		}

		if (tamInfo == null) {
			tamInfo = new TAMInfoZOSImpl();
		}
		this.tamInfo = tamInfo;

		boolean loadSucc = false;
		FileReader fr = null;
		try {
			File tamInfoFile = new File(fileName);
			fr = new FileReader(tamInfoFile);
			BufferedReader br = new BufferedReader(fr);

			String lineContent = null;
			Properties data = new Properties();
			int pos = -1;

			while ((lineContent = br.readLine()) != null) {
				if (lineContent.equals(TAMCommonUtil.TAMINFO_SIGN_HEAD)) {
					data.clear();
					while (!(lineContent = br.readLine())
							.equals("}")) {
						// Splits at the first colon, so a value may contain colons but a key may
						// not; for example "A:B:C" gives key "A" and value "B:C".
						pos = lineContent.indexOf(":");
						data.put(lineContent.substring(0, pos), lineContent
								.substring(pos + 1));
					}
					tamInfo.loadData(data);
				} else if (lineContent.equals(TAMCommonUtil.TAMINFO_SIGN_TABLES)) {
					lineContent = br.readLine();
					// Each header line is a quoted, comma-separated list of field names; dropping
					// the first and last character and splitting on "\",\"" turns
					// "\"NAME\",\"SCHEMA\"" into [NAME, SCHEMA].
					lineContent = lineContent.substring(1,
							lineContent.length() - 1);

					String[] tamTableMetaData = lineContent
							.split("\",\"");

					lineContent = br.readLine();
					lineContent = lineContent.substring(1,
							lineContent.length() - 1);
					String[] tamColumnMetaData = lineContent
							.split("\",\"");

					lineContent = br.readLine();
					lineContent = lineContent.substring(1,
							lineContent.length() - 1);
					String[] tamColGroupMetaData = lineContent
							.split("\",\"");

					lineContent = br.readLine();
					lineContent = lineContent.substring(1,
							lineContent.length() - 1);
					String[] tamIndexMetaData = lineContent
							.split("\",\"");

					lineContent = br.readLine();
					lineContent = lineContent.substring(1,
							lineContent.length() - 1);
					String[] tamConstraintMetaData = lineContent
							.split("\",\"");

					TAMTableZOSImpl tamTable = null;
					// Each table is one "{" block; the first line that is not "{" ends the
					// section, and it is consumed here, so the outer loop never tests it as a
					// marker.
					while ((lineContent = br.readLine()).equals("{")) {
						data.clear();

						// The first line inside a block is the table row itself, split by the
						// table field names.
						lineContent = br.readLine();
						TAMCommonUtil.splitToData(tamTableMetaData,
								lineContent, data);

						if (data.size() > 0) {
							tamTable = new TAMTableZOSImpl();
							tamTable.loadData(data);
						}

						lineContent = br.readLine();
						// Subsections follow until the "}" that closes the table block; each
						// subsection runs until its own "}".
						while (!lineContent.equals("}")) {
							if (lineContent
									.equals(TAMCommonUtil.TAMINFO_SIGN_COLUMNS)) {
								while (!(lineContent = br.readLine())
										.equals("}")) {
									TAMCommonUtil.splitToData(
											tamColumnMetaData, lineContent, data);

									if (data.size() > 0) {
										TAMColumnZOSImpl tamColumn = new TAMColumnZOSImpl();
										tamColumn.loadData(data);

										// Loaded columns get the back-reference to their table, as
										// in the build path.
										tamColumn.setTAMTable(tamTable);

										tamTable.addTAMColumn(tamColumn);
									}
								}
							} else if (lineContent
									.equals(TAMCommonUtil.TAMINFO_SIGN_COLUMNGROUPS)) {
								while (!(lineContent = br.readLine())
										.equals("}")) {
									TAMCommonUtil.splitToData(
											tamColGroupMetaData, lineContent,
											data);

									if (data.size() > 0) {
										TAMColumnGroupZOSImpl tamColumnGroup = new TAMColumnGroupZOSImpl();
										tamColumnGroup.loadData(data, tamTable);
										tamTable.addColumnGroup(tamColumnGroup);
									}
								}
							} else if (lineContent
									.equals(TAMCommonUtil.TAMINFO_SIGN_INDEXES)) {
								ArrayList<TAMIndex> tamIndexList = new ArrayList<TAMIndex>();
								while (!(lineContent = br.readLine())
										.equals("}")) {
									TAMCommonUtil.splitToData(tamIndexMetaData,
											lineContent, data);

									if (data.size() > 0) {
										TAMIndexZOSImpl tamIndex = new TAMIndexZOSImpl();
										tamIndex.loadData(data);
										tamIndexList.add(tamIndex);
									}
								}
								tamTable
										.setTAMIndexes(tamIndexList
												.toArray(new TAMIndex[tamIndexList
														.size()]));
							} else if (lineContent
									.equals(TAMCommonUtil.TAMINFO_SIGN_CONSTRAINTS)) {
								ArrayList<TAMConstraint> tamConstraintList = new ArrayList<TAMConstraint>();
								while (!(lineContent = br.readLine())
										.equals("}")) {
									TAMCommonUtil.splitToData(
											tamConstraintMetaData, lineContent,
											data);

									if (data.size() > 0) {
										TAMConstraintZOSImpl tamConstraint = new TAMConstraintZOSImpl();
										tamConstraint.setTamTable(tamTable);
										tamConstraint.loadData(data);
										tamConstraintList.add(tamConstraint);
									}
								}
								tamTable
										.setTAMConstraints(tamConstraintList
												.toArray(new TAMConstraint[tamConstraintList
														.size()]));
							}
							lineContent = br.readLine();
						}
						// The table is added only once its block, with all its subsections, has
						// been read.
						tamInfo.addTAMTable(tamTable);
					}
				} else if (lineContent.equals(TAMCommonUtil.TAMINFO_SIGN_STMTS)) {
					lineContent = br.readLine();
					lineContent = lineContent.substring(1,
							lineContent.length() - 1);
					String[] tamStmtMetaData = lineContent
							.split("\",\"");

					lineContent = br.readLine();
					lineContent = lineContent.substring(1,
							lineContent.length() - 1);
					String[] tamQBlockMetaData = lineContent
							.split("\",\"");

					lineContent = br.readLine();
					lineContent = lineContent.substring(1,
							lineContent.length() - 1);
					String[] tamTabAccessMetaData = lineContent
							.split("\",\"");

					lineContent = br.readLine();
					lineContent = lineContent.substring(1,
							lineContent.length() - 1);
					String[] tamLocalPredMetaData = lineContent
							.split("\",\"");

					lineContent = br.readLine();
					lineContent = lineContent.substring(1,
							lineContent.length() - 1);
					String[] tamJoinPredMetaData = lineContent
							.split("\",\"");

					lineContent = br.readLine();
					lineContent = lineContent.substring(1,
							lineContent.length() - 1);
					String[] tamCompPredMetaData = lineContent
							.split("\",\"");

					lineContent = br.readLine();
					lineContent = lineContent.substring(1,
							lineContent.length() - 1);
					String[] tamOtherPredMetaData = lineContent
							.split("\",\"");

					TAMStatementZOSImpl tamStmt = null;
					TAMQueryBlockZOSImpl tamQBlock = null;
					TAMPredicateOtherZOSImpl otherPred = null;
					// Statement blocks follow the same pattern as tables: a statement row, then
					// subsections until "}".
					while ((lineContent = br.readLine()).equals("{")) {
						data.clear();

						lineContent = br.readLine();
						TAMCommonUtil.splitToData(tamStmtMetaData,
								lineContent, data);

						if (data.size() > 0) {
							tamStmt = new TAMStatementZOSImpl();
							tamStmt.loadData(data);
							// The statement is added to tamInfo before its subsections are read,
							// and they then fill it in place.
							tamInfo.addTAMStatement(tamStmt);
						}

						lineContent = br.readLine();
						while (!lineContent.equals("}")) {
							if (lineContent
									.equals(TAMCommonUtil.TAMINFO_SIGN_WCE_SORT_SUMMARY)) {
								while (!(lineContent = br.readLine())
										.equals("}")) {
									tamStmt.loadSortSummary(lineContent);
								}
							} else if (lineContent
									.equals(TAMCommonUtil.TAMINFO_SIGN_WCE_OPERATION_SUMMARY)) {
								while (!(lineContent = br.readLine())
										.equals("}")) {
									tamStmt.loadOperationSummary(lineContent);
								}
							} else if (lineContent
									.equals(TAMCommonUtil.TAMINFO_SIGN_QBLOCKS)) {
								// The line after the marker is the first block row; each block row
								// is followed by its subsections up to "}", and the next line is
								// either another block row or the "}" closing the block list.
								lineContent = br.readLine();
								tamQBlock = null;
								while (!lineContent.equals("}")) {
									TAMCommonUtil.splitToData(
											tamQBlockMetaData, lineContent, data);
									if (data.size() > 0) {
										tamQBlock = new TAMQueryBlockZOSImpl();
										tamQBlock.loadData(data);
										tamStmt.addQueryBlock(tamQBlock);
									}

									lineContent = br.readLine();
									while (!lineContent.equals("}")) {
										if (lineContent
												.equals(TAMCommonUtil.TAMINFO_SIGN_TABACCESSES)) {
											while (!(lineContent = br.readLine())
													.equals("}")) {
												TAMCommonUtil.splitToData(
														tamTabAccessMetaData,
														lineContent, data);
												if (data.size() > 0) {
													TAMTableAccessZOSImpl tamTabAccess = new TAMTableAccessZOSImpl();
													// Besides the row, the table access loader receives
													// tamInfo and the enclosing statement.
													tamTabAccess.loadData(data,
															tamInfo, tamStmt);
													tamTabAccess
															.setTAMStatement(tamStmt);
													tamTabAccess
															.setTamQueryBlock(tamQBlock);
													tamQBlock
															.addTAMTableAccess(tamTabAccess);
													tamStmt
															.addTAMTableAccess(tamTabAccess);
												}
											}
										}

										else if (lineContent
												.equals(TAMCommonUtil.TAMINFO_SIGN_LOCALPREDS)) {
											while (!(lineContent = br.readLine())
													.equals("}")) {
												TAMCommonUtil.splitToData(
														tamLocalPredMetaData,
														lineContent, data);
												if (data.size() > 0) {
													TAMPredicateLocalZOSImpl tamLocalPred = new TAMPredicateLocalZOSImpl();
													tamLocalPred.loadData(data,
															tamQBlock);
													// Statement and block IDs are taken from the
													// enclosing objects, as in each predicate subsection
													// below.
													tamLocalPred
															.setTAMStatementID(tamStmt
																	.getStmtID());
													tamLocalPred
															.setQueryBlockID(tamQBlock
																	.getQueryBlockID());
													tamQBlock
															.addPredicate(tamLocalPred);
													tamStmt
															.addTAMPredicate(tamLocalPred);
												}
											}
										}

										else if (lineContent
												.equals(TAMCommonUtil.TAMINFO_SIGN_JOINPREDS)) {
											while (!(lineContent = br.readLine())
													.equals("}")) {
												TAMCommonUtil.splitToData(
														tamJoinPredMetaData,
														lineContent, data);
												if (data.size() > 0) {
													TAMPredicateJoinZOSImpl tamJoinPred = new TAMPredicateJoinZOSImpl();
													tamJoinPred.loadData(data,
															tamQBlock);
													tamJoinPred
															.setTAMStatementID(tamStmt
																	.getStmtID());
													tamJoinPred
															.setQueryBlockID(tamQBlock
																	.getQueryBlockID());
													tamQBlock
															.addPredicate(tamJoinPred);
													tamStmt
															.addTAMPredicate(tamJoinPred);
												}
											}
											//for compound predicates
										} else if (lineContent
												.equals(TAMCommonUtil.TAMINFO_SIGN_COMPPREDS)) {
											while (!(lineContent = br.readLine())
													.equals("}")) {
												TAMCommonUtil.splitToData(
														tamCompPredMetaData,
														lineContent, data);
												if (data.size() > 0) {
													TAMPredicateCompoundZOSImpl tamCompPred = new TAMPredicateCompoundZOSImpl();
													tamCompPred.loadData(data,
															tamQBlock);
													tamCompPred
															.setTAMStatementID(tamStmt
																	.getStmtID());
													tamCompPred
															.setQueryBlockID(tamQBlock
																	.getQueryBlockID());
													tamQBlock
															.addPredicate(tamCompPred);
													tamStmt
															.addTAMPredicate(tamCompPred);
												}
											}
										} else if (lineContent
												.equals(TAMCommonUtil.TAMINFO_SIGN_OTHERPREDS)) {
											while (!(lineContent = br.readLine())
													.equals("}")) {
												TAMCommonUtil.splitToData(
														tamOtherPredMetaData,
														lineContent, data);
												if (data.size() > 0) {
													otherPred = new TAMPredicateOtherZOSImpl();
													otherPred.loadData(data,
															tamQBlock);
													otherPred
															.setTAMStatementID(tamStmt
																	.getStmtID());
													otherPred
															.setQueryBlockID(tamQBlock
																	.getQueryBlockID());
													tamQBlock
															.addPredicate(otherPred);
													tamStmt
															.addTAMPredicate(otherPred);
												}
											}
										}

										// Blank lines between subsections are skipped before the
										// next marker or "}" is tested.
										lineContent = br.readLine();
										while (lineContent.length() == 0)
											lineContent = br.readLine();
									}
								}
							}

							lineContent = br.readLine();
							while (lineContent.length() == 0)
								lineContent = br.readLine();
						}
					}
				}
			}

			br.close();
			fr.close();

			// Deletion is reached only after a read without an exception, so a failed load leaves
			// the file in place.
			if (isDeleteFile) {
				tamInfoFile.delete();
			}

			loadSucc = true;
		} catch (FileNotFoundException e) {
			if (TAMTracer.isTraceEnabled()) {
				TAMTracer.exceptionTraceOnly(e, className, methodName,
						"fail to load TAMInfo");
			}
		} catch (IOException e) {
			if (TAMTracer.isTraceEnabled()) {
				TAMTracer.exceptionTraceOnly(e, className, methodName,
						"fail to load TAMInfo");
			}
		} finally {
			if (fr != null) {
				try {
					fr.close();
				} catch (IOException ioe) {
				}
			}
		}

		return loadSucc;
	}

	/**
	 * Reads column group distributions saved as "TAM_APPEND" and writes them to Derby using this
	 * object's tamInfo for workload and task IDs. Each frequency or histogram section has two
	 * header lines (group fields, value fields), then group records, each followed by a value
	 * block. As in the build path, every group is linked to this workload and task, and values are
	 * inserted only when Derby does not yet hold that distribution.
	 */
	public boolean loadColgroupDistFromWCC(String fileName, boolean isDeleteFile) {
		String methodName = "loadTAMFromFile";
		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.traceOnly(className, methodName,
					"begin to load column group dist data from file:"
							+ fileName);
		}
		boolean loadSucc = false;
		FileReader fr = null;
		try {
			File tamInfoFile = new File(fileName);
			fr = new FileReader(tamInfoFile);
			BufferedReader br = new BufferedReader(fr);

			String lineContent = null;
			Properties data = new Properties();

			while ((lineContent = br.readLine()) != null) {
				if (lineContent
						.equals(TAMCommonUtil.TAMINFO_SIGN_COLGROUP_FREQ)) {
					//load column group frequency data
					lineContent = br.readLine();
					lineContent = lineContent.substring(1,
							lineContent.length() - 1);
					String[] tamColGroupMetaData = lineContent
							.split("\",\"");
					lineContent = br.readLine();
					lineContent = lineContent.substring(1,
							lineContent.length() - 1);
					String[] tamColGroupFreqMetaData = lineContent
							.split("\",\"");

					// The first of these two reads discards a line; the second yields the first
					// group row.
					lineContent = br.readLine();
					lineContent = br.readLine();
					while (true) //begin to read data
					{
						data.clear();
						TAMCommonUtil.splitToData(tamColGroupMetaData,
								lineContent, data);
						boolean isColGroupDistInDerby = TAMDerbyConnUtil.isColGroupDistInDerby(
								data.getProperty("TBOWNER"),
								data.getProperty("TBNAME"),
								data.getProperty("COLGROUPNO"),
								"F",
								Timestamp.valueOf(data
										.getProperty("STATSTIME")));
						// Timestamp.valueOf needs the JDBC escape format, and a malformed
						// STATSTIME throws IllegalArgumentException, which this method does not
						// catch.
						TAMDerbyConnUtil.insertColGroup(tamInfo
								.getWorkloadID(),
								tamInfo.getExplainTaskID(), data
										.getProperty("TBOWNER"), data
										.getProperty("TBNAME"), data
										.getProperty("COLGROUPNO"), "F",
										Timestamp.valueOf(data.getProperty("STATSTIME")));

						ArrayList<Properties> freqDataList = new ArrayList<Properties>();
						// One line is skipped, then value rows are read until "}".
						lineContent = br.readLine();
						while (!((lineContent = br.readLine()).equals("}"))) {
							// The loop condition still reads the next line, so values of a stored
							// distribution are passed over while the reader stays aligned with the
							// file.
							if (isColGroupDistInDerby) {
								continue;
							}

							Properties dataInner = new Properties();
							TAMCommonUtil.splitToData(
									tamColGroupFreqMetaData, lineContent,
									dataInner);
							// Each value row receives the group's statistics time as a Timestamp,
							// as the Derby insert in the build path also supplies.
							dataInner.put("STATSTIME", Timestamp.valueOf(data.getProperty("STATSTIME")));
							freqDataList.add(dataInner);
						}

						if (!isColGroupDistInDerby && freqDataList.size() > 0) {
							TAMDerbyConnUtil.insertColGroupFreqs(data
									.getProperty("TBOWNER"), data
									.getProperty("TBNAME"), data
									.getProperty("COLGROUPNO"), freqDataList);
						}
						// After a value block the next line is either another group row or the "}"
						// that ends the section.
						lineContent = br.readLine();
						if (lineContent.equals("}"))
							break;
					}
				} else if (lineContent
						.equals(TAMCommonUtil.TAMINFO_SIGN_COLGROUP_HIST)) {
					lineContent = br.readLine();
					lineContent = lineContent.substring(1,
							lineContent.length() - 1);
					String[] tamColGroupMetaData = lineContent
							.split("\",\"");
					lineContent = br.readLine();
					lineContent = lineContent.substring(1,
							lineContent.length() - 1);
					String[] tamColGroupHistMetaData = lineContent
							.split("\",\"");

					lineContent = br.readLine();
					// Histogram sections are read the same way as frequency sections, with type
					// "H" and the histogram value fields.
					lineContent = br.readLine();
					while (true) //begin to read data
					{
						data.clear();
						TAMCommonUtil.splitToData(tamColGroupMetaData,
								lineContent, data);
						boolean isColGroupDistInDerby = TAMDerbyConnUtil.isColGroupDistInDerby(
								data.getProperty("TBOWNER"),
								data.getProperty("TBNAME"),
								data.getProperty("COLGROUPNO"),
								"H",
								Timestamp.valueOf(data
										.getProperty("STATSTIME")));
						TAMDerbyConnUtil.insertColGroup(tamInfo
								.getWorkloadID(),
								tamInfo.getExplainTaskID(), data
										.getProperty("TBOWNER"), data
										.getProperty("TBNAME"), data
										.getProperty("COLGROUPNO"), "H",
										Timestamp.valueOf(data.getProperty("STATSTIME")));
						ArrayList<Properties> histDataList = new ArrayList<Properties>();
						lineContent = br.readLine();
						while (!((lineContent = br.readLine()).equals("}"))) {
							if (isColGroupDistInDerby) {
								continue;
							}

							Properties dataInner = new Properties();
							TAMCommonUtil.splitToData(tamColGroupHistMetaData,
									lineContent, dataInner);

							dataInner.put("STATSTIME", Timestamp.valueOf(data.getProperty("STATSTIME")));
							histDataList.add(dataInner);
						}

						if (!isColGroupDistInDerby && histDataList.size() > 0) {
							TAMDerbyConnUtil.insertColGroupHistogs(data
									.getProperty("TBOWNER"), data
									.getProperty("TBNAME"), data
									.getProperty("COLGROUPNO"), histDataList);
						}
						lineContent = br.readLine();
						if (lineContent.equals("}"))
							break;
					}
				}
			}

			br.close();
			fr.close();

			if (isDeleteFile) {
				tamInfoFile.delete();
			}

			// True means the file was read to its end; rows that were skipped because they were
			// already stored still count as success.
			loadSucc = true;
		} catch (FileNotFoundException e) {
			if (TAMTracer.isTraceEnabled()) {
				TAMTracer
						.exceptionTraceOnly(e, className, methodName,
								"fail to load column group dist data");
			}
		} catch (IOException e) {
			if (TAMTracer.isTraceEnabled()) {
				TAMTracer
						.exceptionTraceOnly(e, className, methodName,
								"fail to load column group dist data");
			}
		} finally {
			if (fr != null) {
				try {
					fr.close();
				} catch (IOException ioe) {
				}
			}
		}

		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.traceOnly(className, methodName,
					"end to load column group dist data from file:" + fileName);
		}
		return loadSucc;
	}
}

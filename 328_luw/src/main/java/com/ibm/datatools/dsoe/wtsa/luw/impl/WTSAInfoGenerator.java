/*
 * Builds the statement and table model for a workload table organization analysis on a database,
 * runs the advisor over it, and records the outcome in the analysis info object. A caller first
 * calls initialize or initializeForWhatIf, which clone both connections, switch the clones to
 * auto-commit and store the workload, configuration, info and caller. Then generate reads the
 * server release, fills a WTSAInfoHelper through analyzeWorkload, fills the user and database
 * name, picks the explain table schema, and hands everything to WorkloadWTSAAdvisor. On failure it
 * sets ERROR and notifies the caller, and it always releases the cloned connections. The two
 * static generateWTSATables methods need no instance state; they build table lists from TAM
 * information or from explain information.
 */
package com.ibm.datatools.dsoe.wtsa.luw.impl;

import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.LUWTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.PerformanceTracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.StmtType;
import com.ibm.datatools.dsoe.explain.luw.constants.TableType;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefIterator;
import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMColumnAccess;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.constants.TAMStmtType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMTableType;
import com.ibm.datatools.dsoe.wcc.ClonedConnectionRequirer;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wtsa.luw.WTCTOInfoForLUW;
import com.ibm.datatools.dsoe.wtsa.luw.WTSAConfiguration;
import com.ibm.datatools.dsoe.wtsa.luw.WTSAStatement;
import com.ibm.datatools.dsoe.wtsa.luw.WTSATable;
import com.ibm.datatools.dsoe.wtsa.luw.WorkloadWTSAAnalysisInfo;
import com.ibm.datatools.dsoe.wtsa.luw.util.WTSAConnectionUtils;
import com.ibm.datatools.dsoe.wtsa.luw.util.WTSAInfoHelper;
import com.ibm.datatools.dsoe.wtsa.luw.util.WTSATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * As a ClonedConnectionRequirer it may have its working connection replaced through
 * setClonedMonitorConn. That connection is then used and released by generate like the clone made
 * during initialization.
 */
public class WTSAInfoGenerator implements ClonedConnectionRequirer {

	private final static String CLASS_NAME = WTSAInfoGenerator.class.getName();

	/**
	 * Taken from workload.getTAMInfo() during initialization. When it is null, analyzeWorkload
	 * builds no statements or tables and leaves the workload schema unset.
	 */
	private TAMInfo tamInfo;

	/**
	 * Read for the IUD impact setting. generate writes the user, database name, explain table
	 * schema and workload schema into this object, so the caller sees these values afterwards.
	 */
	private WTSAConfiguration wtsaConfig;

	/**
	 * Receives status, begin and end timestamps, the advisor and the explain version ID.
	 * infoHelper wraps the same object, so the costs and tables it collects land here too.
	 */
	private WorkloadWTSAAnalysisInfo wtsaInfo;

	/**
	 * Clone of the target database connection. It is used for the release check, metadata, the
	 * explain table check and timestamps, and it is released at the end of generate.
	 */
	private Connection con;

	/**
	 * Clone of the repository connection. analyzeWorkload reads the workload statements through
	 * it, and the advisor also receives it.
	 */
	private Connection repoDBConn;

	/**
	 * Notified only on the error paths of generate. It may be null, and then no notification is
	 * sent.
	 */
	private Notifiable caller;

	private Workload workload;

	/**
	 * Collects the statements, tables, related statement IDs and related columns that
	 * analyzeWorkload finds. The advisor then receives it.
	 */
	private WTSAInfoHelper infoHelper; // helper to get table information when
										// calculating

	private List<WTSATable> candidateTables;

	/**
	 * Chooses analyzeForWhatIf over analyze in generate. In analyzeWorkload it limits the tables
	 * added to the helper to matching candidate tables.
	 */
	private boolean isWhatIf = false;

	/**
	 * Set in generate from getDatabaseVersion and false until then. While false, any table
	 * accessed by a MERGE statement is marked invalid in analyzeWorkload.
	 */
	private boolean db2rel1054orhigher = false;

	/**
	 * Sets nothing. One of the initialize methods must run before generate, since generate reads
	 * every field they set.
	 */
	public WTSAInfoGenerator() {

	}

	/**
	 * Same set-up as initialize, but it also keeps the candidate tables and turns on what-if mode.
	 * The WTCTOInfoForLUW argument is stored in the WorkloadWTSAAnalysisInfo field, so it is of
	 * that type.
	 */
	public void initializeForWhatIf(Connection con, Connection repoDBConn, Workload workload,
			WTSAConfiguration wtsaConfig, WTCTOInfoForLUW wtsaInfo, List<WTSATable> candidateTables, Notifiable caller)
					throws ConnectionFailException {

		String methodName = "initialize(Connection con, Workload workload, WTSAConfiguration wtsaConfig, WTCTOInfoForLUW wtsaInfo, List<WTSATable> candidateTables, Notifiable caller)";

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, methodName,
					"Start to initialize the WTSAInfoGenerator for test candidate.");
		}

		// The generator works on clones, and generate releases these clones in its finally block.
		this.con = ConnectionFactory.cloneConnection(con);
		this.repoDBConn = ConnectionFactory.cloneConnection(repoDBConn);

		// Both clones must be present. If either is null, initialization fails with
		// ConnectionFailException and no field past the connections is set.
		if (this.con != null && this.repoDBConn != null) {
			try {
				this.con.setAutoCommit(true); // Connection use auto commit in
												// WA
				this.repoDBConn.setAutoCommit(true);
			} catch (SQLException e) {
				// Both clones are released before the exception is thrown, so a failed
				// initialization keeps no clone.
				ConnectionFactory.releaseConnection(this.con);
				ConnectionFactory.releaseConnection(this.repoDBConn);
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
							"Failed to set JDBC connection autocommit.");
				}
				throw new ConnectionFailException(e, new OSCMessage("08100103"));
			}
		} else {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceInfo(CLASS_NAME, methodName, "Failed to clone a JDBC connection.");
			}
			// No underlying exception exists here, so the cause passed is null.
			throw new ConnectionFailException(null, new OSCMessage("08100103"));
		}

		this.wtsaConfig = wtsaConfig;
		this.tamInfo = (TAMInfo) workload.getTAMInfo();
		this.caller = caller;
		this.wtsaInfo = wtsaInfo;
		this.workload = workload;
		this.infoHelper = new WTSAInfoHelper(wtsaInfo);
		this.candidateTables = candidateTables;
		// Makes generate call analyzeForWhatIf and makes analyzeWorkload filter tables against
		// candidateTables.
		this.isWhatIf = true;

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, methodName,
					"Finished to initialize the WTSAInfoGenerator for test candidate.");
		}
	}

	/**
	 * Normal-mode set-up. candidateTables is left as it was, because it is not read while isWhatIf
	 * is false.
	 */
	public void initialize(Connection con, Connection repoDBConn, Workload workload, WTSAConfiguration wtsaConfg,
			WorkloadWTSAAnalysisInfo wtsaInfo, Notifiable caller) throws ConnectionFailException {

		String methodName = "initialize(Connection con, Workload workload,"
				+ "WTSAConfiguration wtsaConfig, WorkloadWTSAAnalysisInfo wtsaInfo, Notifiable caller)";

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, methodName, "Start to initialize the WTSAInfoGenerator. ");
		}

		this.con = ConnectionFactory.cloneConnection(con);
		this.repoDBConn = ConnectionFactory.cloneConnection(repoDBConn);

		if (this.con != null && this.repoDBConn != null) {
			try {
				this.con.setAutoCommit(true); // Connection use auto commit in
												// WA
				this.repoDBConn.setAutoCommit(true);
			} catch (SQLException e) {
				ConnectionFactory.releaseConnection(this.con);
				ConnectionFactory.releaseConnection(this.repoDBConn);
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
							"Failed to set JDBC connection autocommit.");
				}
				throw new ConnectionFailException(e, new OSCMessage("08100103"));
			}
		} else {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceInfo(CLASS_NAME, methodName, "Failed to clone a JDBC connection.");
			}
			throw new ConnectionFailException(null, new OSCMessage("08100103"));
		}

		this.wtsaConfig = wtsaConfg;
		this.tamInfo = (TAMInfo) workload.getTAMInfo();
		this.caller = caller;
		this.wtsaInfo = wtsaInfo;
		this.workload = workload;
		this.infoHelper = new WTSAInfoHelper(wtsaInfo);
		// Reset explicitly, so an earlier what-if initialization on the same object does not carry
		// over.
		this.isWhatIf = false;

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, methodName, "Finished to initialize the WTSAInfoGenerator. ");
		}
	}

	/**
	 * The order matters: release check, workload model, user and database name, explain schema,
	 * then the advisor. If the advisor returns false, the method returns without setting FINISHED,
	 * the end timestamp or the advisor on the info object. Any exception is turned into an ERROR
	 * status plus a notification and is never rethrown.
	 */
	public void generate() {
		String METHOD_NAME = "generate()";
		// Paired with atomJobEnd in the finally block, so the job is closed on success, on an
		// early return and on errors.
		PerformanceTracer.atomJobStart("WSVA_LUW_GENERATE");

		try {
			wtsaInfo.setStatus(EventStatusType.RUNNING);
			wtsaInfo.setBeginTS(WTSAConnectionUtils.getCurrentTimestamp(this.con));
			wtsaInfo.setWorkloadName(workload.getName());

			// With no connection the release flag stays false, so tables accessed by MERGE
			// statements are treated as on an older release.
			if (this.con != null) {
				this.db2rel1054orhigher = getDatabaseVersion(this.con);
			}

			// Must come before the advisor is built, because the advisor reads the statements,
			// tables and cost totals that this call puts into infoHelper.
			analyzeWorkload(repoDBConn);
			// verifyDBInfo must run before getExplainTableSchema. That method reads the configured
			// user, which verifyDBInfo fills in when it is unset.
			verifyDBInfo();

			// Can throw DSOEException when only some explain tables exist under the user schema.
			// That ends the run through the ERROR path below.
			wtsaConfig.setExplainTableSchema(getExplainTableSchema());

			WorkloadWTSAAdvisor advisor = new WorkloadWTSAAdvisor(con, repoDBConn, wtsaInfo, tamInfo, workload,
					wtsaConfig, this.infoHelper, caller);

			if (isWhatIf) {
				if (!advisor.analyzeForWhatIf()) {
					return;
				}
			} else {
				if (!advisor.analyze()) {
					return;
				}
			}

			wtsaInfo.setWTSAAdvisor(advisor);
			// The explain version ID is always recorded as 0 on a successful run.
			wtsaInfo.setExplainVersionID(0);
			wtsaInfo.setEndTS(WTSAConnectionUtils.getCurrentTimestamp(this.con));
			wtsaInfo.setStatus(EventStatusType.FINISHED);

		} catch (DSOEException e) {
			if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled()) {
				WTSATraceLogger.logException(e, CLASS_NAME, METHOD_NAME,
						"Internal exception occurs during workload statistical advisor analysis.");
			}
			wtsaInfo.setStatus(EventStatusType.ERROR);
			wtsaInfo.setEndTS(WTSAConnectionUtils.getCurrentTimestamp(this.con));
			Notification msg = new Notification();
			msg.sender = this;
			msg.message = EventStatusType.ERROR;

			e.appendMessage(new OSCMessage("28000004"));

			msg.data = e;

			if (caller != null) {
				caller.notify(msg);
			}
			return;
		} catch (Exception e) {
			if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled()) {
				WTSATraceLogger.logException(e, CLASS_NAME, METHOD_NAME,
						"Internal exception occurs during workload table organization advisor analysis.");
			}
			wtsaInfo.setStatus(EventStatusType.ERROR);
			wtsaInfo.setEndTS(WTSAConnectionUtils.getCurrentTimestamp(this.con));
			Notification msg = new Notification();
			msg.sender = this;
			msg.message = EventStatusType.ERROR;
			DSOEException dsoe = new DSOEException(e);
			dsoe.appendMessage(new OSCMessage("28000004"));
			msg.data = dsoe;

			if (caller != null) {
				caller.notify(msg);
			}
			return;
		} finally {
			// Runs on success, early return and error alike. After generate the generator holds
			// released connections and must be initialized again before another run.
			PerformanceTracer.atomJobEnd("WSVA_LUW_GENERATE");

			// release connections
			if (this.con != null) {
				ConnectionFactory.releaseConnection(con);
			}

			if (this.repoDBConn != null) {
				ConnectionFactory.releaseConnection(repoDBConn);
			}
		}
	}

	/**
	 * Builds one table per untyped TAM table and links it to workload statements that have an
	 * INSTID. Each table's cumulative cost is the sum of cost times frequency over its related
	 * statements. For example, statement A with cost 10 run 3 times and statement B with cost 2
	 * run once give 10*3 + 2*1 = 32.
	 */
	public static List<WTSATableImpl> generateWTSATables(TAMInfo tamInfo, Workload workload, Connection con)
			throws DataAccessException, ResourceNotFoundException, OSCSQLException {
		ArrayList<WTSATableImpl> tableList = new ArrayList<WTSATableImpl>();
		HashMap<Integer, WTSAStatementImpl> stmtMap = new HashMap<Integer, WTSAStatementImpl>();

		WTSATableImpl wtsaTab;
		WTSAStatementImpl wtsaStmt;
		TAMStatement stmt;
		TAMTable tamTb;

		HashMap<String, WTSATableImpl> tbMap = new HashMap<String, WTSATableImpl>();

		// A null TAM info gives an empty list. The workload's statements are then not read.
		if (tamInfo == null) {
			return tableList;
		}

		for (TAMTable tamTb2 : tamInfo.getTAMTables()) {
			tamTb = tamTb2;
			if (tamTb.getType() == TAMTableType.UNTYPED_TABLE) {
				wtsaTab = new WTSATableImpl();
				wtsaTab.setTabSchema(tamTb.getSchema());
				wtsaTab.setTabName(tamTb.getName());
				wtsaTab.setTamTable(tamTb);
				// The cardinality is cut to a whole number, so 1234.9 becomes 1234.
				wtsaTab.setCardinality(new Double(tamTb.getCardinality()).longValue());
				// 2: column organized, 1: row organized
				if (tamTb.isColumnOrganized()) {
					wtsaTab.setCurrentOrganization(2);
				} else {
					wtsaTab.setCurrentOrganization(1);
				}

				tableList.add(wtsaTab);
				// Tables are keyed as "SCHEMA.NAME". The access loop below uses the same key to
				// find them.
				tbMap.put(wtsaTab.getTabSchema() + "." + wtsaTab.getTabName(), wtsaTab);
			}
		}

		// create statements
		SQLCollection sqls = workload.getStatements(con);
		try {
			SQLIterator sqlIter = sqls.iterator();
			while (sqlIter.hasNext()) {
				com.ibm.datatools.dsoe.common.input.SQL sql = sqlIter.next();

				wtsaStmt = new WTSAStatementImpl();

				// A statement without an INSTID is never put in stmtMap, so no table access can
				// link to it and it adds no cost.
				Number stmtID = WTSAInfoHelper.getNumber(sql.getAttr("INSTID"));
				if (stmtID != null) {
					wtsaStmt.setInstanceID(stmtID.intValue());
					stmtMap.put(stmtID.intValue(), wtsaStmt);

					TAMStatement tamStmt = tamInfo.getTAMStatement(wtsaStmt.getInstanceID());
					// An INSTID without a TAM statement keeps the default estimated cost.
					if (tamStmt != null) {
						wtsaStmt.setOriginalEstimatedCost(tamStmt.getTotalCost());
					}

					Number exeCount = WTSAInfoHelper.getNumber(sql.getAttr("NUM_EXECUTIONS"));
					// The frequency is at least 1. A missing, zero or negative NUM_EXECUTIONS
					// counts as one execution.
					if (exeCount != null && exeCount.intValue() > 0) {
						wtsaStmt.setFrequency(exeCount.intValue());
					} else {
						wtsaStmt.setFrequency(1);
					}
				}
			}
		} finally {
			// Closed in finally, so the collection is released even when reading a statement
			// throws.
			sqls.close();
		}

		for (TAMTableAccess ta : tamInfo.getTAMTableAccesses()) {
			stmt = ta.getTAMStatement();
			int stmtID = stmt.getStmtID();
			wtsaTab = tbMap.get(ta.getTAMTable().getSchema() + "." + ta.getTAMTable().getName());

			// An access counts only when both its table (untyped, from the first loop) and its
			// statement (with an INSTID) are known.
			if (wtsaTab != null && stmtMap.containsKey(stmtID)) {
				wtsaTab.getRelatedStmtIDs().add(stmtID);

				wtsaTab.addOneReferenceCount();

				// INSERT, UPDATE, DELETE and MERGE are the statement types treated as IUD, here
				// and in the methods below.
				if (stmt.getType() == TAMStmtType.INSERT || stmt.getType() == TAMStmtType.UPDATE
						|| stmt.getType() == TAMStmtType.DELETE || stmt.getType() == TAMStmtType.MERGE) {
					wtsaTab.getRelatedIUDStmtIDs().add(stmtID);
				}
			}
		}

		// Costs come from stmtMap, so only statements with an INSTID contribute. For a statement
		// whose INSTID had no TAM statement, the default cost is used.
		for (WTSATableImpl tabImpl : tableList) {
			double weight = 0.0;
			for (Integer stmtID : tabImpl.getRelatedStmtIDs()) {

				WTSAStatement statement = stmtMap.get(stmtID);
				if (statement != null) {
					double stmtCost = ((WTSAStatementImpl) statement).getOriginalEstimatedCost()
							* statement.getFrequency();
					weight += stmtCost;
				}
			}
			tabImpl.setCumulativeTotalCost(weight);
		}
		return tableList;

	}

	/**
	 * Builds tables from each statement's explain information instead of TAM data. Every reference
	 * to an untyped table adds one to its reference count. A table's cumulative cost grows only
	 * for IUD statements, by the statement's explain total cost per reference, with no frequency.
	 * For example, an UPDATE with cost 50 that references the same table twice adds 100.
	 */
	public static Collection<WTSATable> generateWTSATables(Workload workload, Connection con)
			throws DataAccessException, ResourceNotFoundException, OSCSQLException {

		Collection<WTSATable> tableList = new ArrayList<WTSATable>();

		SQLCollection sqls = workload.getStatements(con);
		try {
			SQLIterator sqlItr = sqls.iterator();
			com.ibm.datatools.dsoe.explain.luw.ExplainInfo epInfo;
			WTSATableImpl wtsaTable;
			HashMap<String, WTSATableImpl> existTableMap = new HashMap<String, WTSATableImpl>();
			while (sqlItr.hasNext()) {
				SQL sql = sqlItr.next();
				// Null entries and statements whose EXPLAIN_STATUS is "NONE" are skipped before
				// any explain lookup.
				if (sql == null || "NONE".equals(sql.getAttr("EXPLAIN_STATUS"))) {
					continue;
				}
				// A statement without explain information adds no tables and no references.
				epInfo = (ExplainInfo) workload.getExplainInfo(sql, null);
				if (epInfo != null) {
					TableRefIterator tabRefIter = epInfo.getExplainStatement().getTableRefs().iterator();
					while (tabRefIter.hasNext()) {

						Table table = tabRefIter.next().getExplainObject().getReferencedTable();
						if (table.getType() == TableType.UNTYPED_TABLE) {
							// The first reference creates the table, and later references reuse
							// it. Cardinality and organization are therefore taken from the first
							// explain that references the table.
							if (!existTableMap.containsKey(table.getSchema() + "." + table.getName())) {
								wtsaTable = new WTSATableImpl();
								wtsaTable.setCardinality(new Double(table.getCardinality()).longValue());
								// 2: column organized, 1: row organized
								if (table.isColumnOrganized()) {
									wtsaTable.setCurrentOrganization(2);
								} else {
									wtsaTable.setCurrentOrganization(1);
								}
								wtsaTable.setTabName(table.getName());
								wtsaTable.setTabSchema(table.getSchema());
								existTableMap.put(table.getSchema() + "." + table.getName(), wtsaTable);
								tableList.add(wtsaTable);
							}

							WTSATableImpl wtsaTable1 = existTableMap.get(table.getSchema() + "." + table.getName());
							wtsaTable1.addOneReferenceCount();

							if (epInfo.getExplainStatement().getStmtType() == StmtType.INSERT
									|| epInfo.getExplainStatement().getStmtType() == StmtType.UPDATE
									|| epInfo.getExplainStatement().getStmtType() == StmtType.DELETE
									|| epInfo.getExplainStatement().getStmtType() == StmtType.MERGE) {
								// An IUD statement without an INSTID adds no related IUD statement ID.
								Number iudStmtID = WTSAInfoHelper.getNumber(sql.getAttr("INSTID"));
								if (iudStmtID != null) {
									wtsaTable1.getRelatedIUDStmtIDs().add(iudStmtID.intValue());
								}
								double weight = wtsaTable1.getCumulativeTotalCost();
								wtsaTable1.setCumulativeTotalCost(weight + epInfo.getExplainStatement().getTotalCost());
							}
						}
					}

				}
			}
		} finally {
			sqls.close();
		}
		return tableList;
	}

	/**
	 * Builds the instance model in two passes. The first pass goes over workload statements: it
	 * creates statement objects, sums IUD and non-IUD cost, and creates tables in the helper. The
	 * second pass goes over every TAM table access: it links statements and columns to those
	 * tables and marks MERGE-accessed tables invalid on older releases. Finally the workload
	 * schema is chosen from the statements' default qualifiers.
	 */
	private void analyzeWorkload(Connection con)
			throws DataAccessException, ResourceNotFoundException, OSCSQLException {

		TAMTable tamTab;
		TAMTableAccess ta;
		TAMStatement tamStmt;
		TAMColumn tamCol;
		TAMColumnAccess tamColAcc;
		WTSAStatementImpl wtsaStmt;
		WTSATableImpl wtsaTab;

		double totalIUDCost = 0.0;
		double totalNonIUDCost = 0.0;

		// With no TAM info nothing is built, and the workload schema in the configuration is left
		// unchanged.
		if (tamInfo == null) {
			return;
		}

		// create statements
		SQLCollection sqls = workload.getStatements(con);
		try {
			SQLIterator sqlIter = sqls.iterator();
			while (sqlIter.hasNext()) {
				com.ibm.datatools.dsoe.common.input.SQL sql = sqlIter.next();

				wtsaStmt = generateStatement(sql);
				// A null result means the text is under 6 characters or the statement has neither
				// INSTID nor QUERYNO.
				if (wtsaStmt == null) {
					continue;
				}
				tamStmt = tamInfo.getTAMStatement(wtsaStmt.getInstanceID());
				// A statement without a matching TAM statement is left out entirely: it is not in
				// the helper and not in either cost total.
				if (tamStmt == null) {
					continue;
				}
				wtsaStmt.setOriginalEstimatedCost(tamStmt.getTotalCost());
				wtsaStmt.setQualifier(tamStmt.getDefaultQualifier());

				// For example, a TAM total cost of 20 with frequency 5 adds 100 to either the IUD
				// or the non-IUD total.
				double stmtCost = tamStmt.getTotalCost() * wtsaStmt.getFrequency();

				if (tamStmt.getType() == TAMStmtType.INSERT || tamStmt.getType() == TAMStmtType.UPDATE
						|| tamStmt.getType() == TAMStmtType.DELETE || tamStmt.getType() == TAMStmtType.MERGE) {
					wtsaStmt.setIUD(true);
					totalIUDCost += stmtCost;
				} else {
					totalNonIUDCost += stmtCost;
				}

				infoHelper.addStatement(wtsaStmt);

				// create tables and table columns
				for (TAMTableAccess tamTableAccess : tamStmt.getTAMTableAccesses()) {
					ta = tamTableAccess;
					tamTab = ta.getTAMTable();
					// Only untyped tables are modelled. Accesses to other table types add nothing
					// to the statement or the helper.
					if (tamTab.getType() != TAMTableType.UNTYPED_TABLE) {
						continue;
					}

					// A table is looked up by "SCHEMA.NAME" first, so a table used by several
					// statements is created once and shared.
					wtsaTab = (WTSATableImpl) infoHelper
							.getTable(tamTab.getSchema() + "." + tamTab.getName());

					if (wtsaTab == null) {
						wtsaTab = new WTSATableImpl();

						wtsaTab.setTabSchema(tamTab.getSchema());
						wtsaTab.setTabName(tamTab.getName());
						wtsaTab.setTamTable(tamTab);
						wtsaTab.setCardinality(new Double(tamTab.getCardinality()).longValue());

						// 2: column organized, 1: row organized
						if (tamTab.isColumnOrganized()) {
							wtsaTab.setCurrentOrganization(2);
						} else {
							wtsaTab.setCurrentOrganization(1);
						}

						// The recommendation starts equal to the current organization, and the
						// advisor can later change it.
						wtsaTab.setRecommendOrganization(wtsaTab.getCurrentOrganization());

						// In what-if mode a table enters the helper only if it equals a candidate
						// table whose convert or try-shadow flag is set, and it takes both flags
						// from that candidate. A table that is not added is looked up again and
						// re-created for each later statement. The second pass skips it.
						if (isWhatIf) {
							for (WTSATable candTab : candidateTables) {
								if (wtsaTab.equals((WTSATableImpl) candTab)) {
									wtsaTab.setConvert(((WTSATableImpl) candTab).getConvert());
									wtsaTab.setTryShadow(((WTSATableImpl) candTab).getTryShadow());
									if (!wtsaTab.getConvert() && !wtsaTab.getTryShadow()) {
										continue;
									}
									infoHelper.addTable(wtsaTab);
								}
							}
						} else {
							infoHelper.addTable(wtsaTab);
						}
					}

					if (wtsaTab != null) {
						String tabName = wtsaTab.getTabSchema() + "." + wtsaTab.getTabName();
						// The table name is attached to the statement even in what-if mode when
						// the table was not added to the helper.
						wtsaStmt.addTableName(tabName);

					}
				}

			}

			// set pre ajustment cost
			infoHelper.getInfo().setPreAdjustmentNonIUDCost(totalNonIUDCost);
			// Pre-adjustment totals are the raw sums of cost times frequency from the loop above.
			infoHelper.getInfo().setPreAdjustmentIUDCost(totalIUDCost);

			// adjust total cost
			infoHelper.getInfo().setPostAdjustmentNonIUDCost(totalNonIUDCost);
			// The post-adjustment totals start equal to the pre-adjustment ones.
			// determineIUDAdjustment then receives the configured IUD impact setting.
			infoHelper.getInfo().setPostAdjustmentIUDCost(totalIUDCost);

			infoHelper.getInfo().determineIUDAdjustment(wtsaConfig.getIUDImpactSetting());
		} finally {
			// Closed in finally, so a failure while building statements still releases the
			// collection.
			sqls.close();
		}

		// stmt table columns
		for (TAMTableAccess tamTableAccess : tamInfo.getTAMTableAccesses()) {
			// This pass covers every access in the TAM info, not only those of statements accepted
			// above. An access whose statement was skipped is still linked if its table is in the
			// helper.
			ta = tamTableAccess;
			tamStmt = ta.getTAMStatement();
			int stmtID = tamStmt.getStmtID();
			wtsaTab = (WTSATableImpl) infoHelper
					.getTable(ta.getTAMTable().getSchema() + "." + ta.getTAMTable().getName());

			// Tables missing from the helper, such as typed tables or rejected what-if tables, are
			// skipped here.
			if (wtsaTab != null) {
				infoHelper.addTableRelatedStmt(wtsaTab, stmtID);

				// table columns
				TAMColumnAccess[] tamColAccesses = ta.getPredTAMColumnAccesses();
				// Columns are added from two sources: the columns used in predicates, and every
				// table column for which this access has a column access.
				if (tamColAccesses != null) {
					for (TAMColumnAccess tamColAcc2 : ta.getPredTAMColumnAccesses()) {
						tamColAcc = tamColAcc2;
						tamCol = tamColAcc.getTAMColumn();
						if (tamCol != null) {
							tamCol.getName();

							infoHelper.addTableRelatedColumn(wtsaTab, tamCol.getNum());

						}
					}
				}

				tamTab = ta.getTAMTable();

				TAMColumn[] tamColumns = tamTab.getTAMColumns();
				if (tamColumns != null) {
					for (TAMColumn tamCol2 : tamColumns) {
						tamCol = tamCol2;
						tamColAcc = ta.getColumnAccess(tamCol.getNum());
						if (tamColAcc != null) {
							tamCol.getName();

							infoHelper.addTableRelatedColumn(wtsaTab, tamCol.getNum());

						}
					}
				}

				if (tamStmt.getType() == TAMStmtType.INSERT || tamStmt.getType() == TAMStmtType.UPDATE
						|| tamStmt.getType() == TAMStmtType.DELETE || tamStmt.getType() == TAMStmtType.MERGE) {
					infoHelper.addTableRelatedIUDStmt(wtsaTab, stmtID);
				}

				// Before release 10.5.4, a table accessed by any MERGE statement is marked
				// invalid.
				if (!this.db2rel1054orhigher && tamStmt.getType() == TAMStmtType.MERGE) {

					wtsaTab.setValid(false);
				}

			}
		}

		// The loop keeps the first non-null default qualifier in TAM statement order, or null if
		// all are null. That value becomes the workload schema.
		String wlSchema = null;
		for (TAMStatement tamStatement : tamInfo.getTAMStatements()) {
			tamStmt = tamStatement;

			String schema = tamStmt.getDefaultQualifier();
			if (wlSchema == null) {
				wlSchema = schema;
			} else {
				wlSchema.equals(schema);
			}
		}

		// The value stored may be null when no statement has a default qualifier.
		wtsaConfig.setWorkloadSchema(wlSchema);
	}

	/**
	 * Returns null when the text is null or shorter than 6 characters: "CALL X" passes, while
	 * "CALL" does not. It also returns null when neither INSTID nor QUERYNO is a number. INSTID is
	 * preferred as the instance ID.
	 */
	private WTSAStatementImpl generateStatement(com.ibm.datatools.dsoe.common.input.SQL sql) {
		WTSAStatementImpl stmt = new WTSAStatementImpl();

		if (sql.getText() == null || sql.getText().length() < 6) {
			return null;
		}
		stmt.setText(WTSAInfoHelper.getModifiedSql(sql.getText()));

		// Same rule as in the static builder: a missing or non-positive execution count becomes a
		// frequency of 1.
		Number exeCount = WTSAInfoHelper.getNumber(sql.getAttr("NUM_EXECUTIONS"));
		if (exeCount != null && exeCount.intValue() > 0) {
			stmt.setFrequency(exeCount.intValue());
		} else {
			stmt.setFrequency(1);
		}

		Number stmtID = WTSAInfoHelper.getNumber(sql.getAttr("INSTID"));
		if (stmtID != null) {
			stmt.setInstanceID(stmtID.intValue());
		} else {
			stmtID = WTSAInfoHelper.getNumber(sql.getAttr("QUERYNO"));
			if (stmtID == null) {
				return null;
			}
			stmt.setInstanceID(stmtID.intValue());
		}

		// SECTNO is stored as the raw attribute, without numeric parsing.
		stmt.setStatementNo(sql.getAttr("SECTNO"));

		// Each metric becomes null when its attribute is missing or is not plain integer text.
		stmt.setStmtExecTime(parseObjectToLong(sql.getAttr("STMT_EXEC_TIME")));
		stmt.setTotalCpuTime(parseObjectToLong(sql.getAttr("TOTAL_CPU_TIME")));
		stmt.setQueryCostEstimate(parseObjectToLong(sql.getAttr("QUERY_COST_ESTIMATE")));
		stmt.setCoordStmtExecTime(parseObjectToLong(sql.getAttr("COORD_STMT_EXEC_TIME")));

		// Explain settings are copied only when explain information exists. Without it those
		// fields keep their defaults.
		ExplainInfo epInfo = (ExplainInfo) workload.getExplainInfo(sql, null);
		if (epInfo != null) {

			stmt.setMaintainedType(epInfo.getMaintainedTabTypes());
			stmt.setDegree(epInfo.getDegree());
			stmt.setOptLevel(epInfo.getQueryOpt());
			stmt.setRefreshAge(epInfo.getRefreshAge());
			stmt.setIsolation(epInfo.getIsolation());
			stmt.setSchema(epInfo.getSchema());
			stmt.setOptProf(epInfo.getOptProfile());
			stmt.setPath(epInfo.getPath());
		}

		return stmt;

	}

	/**
	 * Parses the value's toString with Long.parseLong. Null input, or text such as "12.0" or
	 * "abc", gives null; a parse failure is traced or logged, never thrown.
	 */
	private Long parseObjectToLong(Object value) {
		String methodName = "parseObjectToLong(Object value)";
		Long returnValue = null;
		if (value != null) {
			try {
				returnValue = Long.parseLong(value.toString());
			} catch (NumberFormatException e) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
							"Encounter the exception when parse Object to Long");
				}
				if (WTSATraceLogger.isLogEnabled()) {
					WTSATraceLogger.logException(e, CLASS_NAME, methodName,
							"Encounter the exception when parse Object to Long");
				}
			}

		}

		return returnValue;

	}

	/**
	 * Fills in the user and the database name in the configuration only when they are unset,
	 * trying each source in turn. Every failure is caught, even a Throwable, so this method never
	 * throws and either value may remain null.
	 */
	private void verifyDBInfo() {
		String methodName = "verifyDBInfo";
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, methodName, "Starts to get the username and DB name.");
		}
		try {
			// get user name
			String userName = wtsaConfig.getUser();

			// A user already set in the configuration is kept exactly as given and is not
			// uppercased here.
			if (userName == null) {
				try {
					if (this.con != null) {
						if (this.con.getMetaData() != null) {
							userName = DSOECommonUtil.getProcessedValue(this.con.getMetaData().getUserName());
						}
					}
				} catch (Exception e) {
					userName = null;
					e.printStackTrace();
					if (WTSATraceLogger.isTraceEnabled()) {
						WTSATraceLogger.traceException(e, CLASS_NAME, methodName, "Failed to get username");
					}
				}

				// If JDBC metadata gives no user name, the CURRENT USER special register is
				// queried on the same connection.
				if (userName == null) {
					DynamicSQLExecutor dSQLExecutor = null;

					dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);

					try {
						dSQLExecutor.setSQLStatement("select CURRENT USER from sysibm.sysdummy1");
						ResultSet rsRegister = dSQLExecutor.executeQuery();
						rsRegister.next();
						userName = rsRegister.getString(1);

						rsRegister.close();
					} catch (OSCSQLException e) {
						userName = null;
						if (WTSATraceLogger.isTraceEnabled()) {
							WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
									"Failed to get special register: CURRENT USER OSCSQLException");
						}
					} catch (ConnectionFailException e) {
						userName = null;
						if (WTSATraceLogger.isTraceEnabled()) {
							WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
									"Failed to get special register: CURRENT USER connect failed");
						}
					} catch (Exception e) {
						userName = null;
						if (WTSATraceLogger.isTraceEnabled()) {
							WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
									"Failed to get special register: CURRENT USER");
						}
					}
				}

				// Only a found user is stored, in upper case. getExplainTableSchema relies on this
				// to pick the user's schema.
				if (userName != null) {
					wtsaConfig.setUser(userName.toUpperCase());
				}

			}

			// get db name
			String dbName = wtsaConfig.getDBName();

			if (dbName == null) {
				try {
					if (this.con != null) {
						if (this.con.getMetaData() != null) {
							String url = this.con.getMetaData().getURL();
							if (url != null) {
								// The database name is taken as the text after the last slash of
								// the JDBC URL, so a URL ending in "/MYDB" gives "MYDB". With no
								// slash in the URL, the whole URL is used.
								dbName = url.substring(url.lastIndexOf("/") + 1);
							}
						}
					}
				} catch (Exception e) {
					dbName = null;
					e.printStackTrace();
					if (WTSATraceLogger.isTraceEnabled()) {
						WTSATraceLogger.traceException(e, CLASS_NAME, methodName, "Failed to get metadata dbname");
					}
				}

				try {
					// The connection info fallback runs only when no URL-based name was found,
					// that is, when metadata or its URL was unavailable or failed.
					if (dbName == null) {
						dbName = ConnectionFactory.getConnectionInfo(con).getDatabaseName();
					}
				} catch (Exception e) {
					dbName = null;
					e.printStackTrace();
					if (WTSATraceLogger.isTraceEnabled()) {
						WTSATraceLogger.traceException(e, CLASS_NAME, methodName, "Failed to get connect info dbname");
					}
				}

				if (dbName != null) {
					wtsaConfig.setDBName(dbName);
				}

			}
		} catch (Throwable t) {
			// do nothing
		}

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, methodName, "END get the username and DB name.");
		}

	}

	/**
	 * Used only when the configured explain schema is unset or equals the global schema constant.
	 * In that case the upper-cased user's schema is checked. If all explain tables exist there,
	 * the user's schema is returned. If all are missing, or there is no user, the global schema is
	 * returned. If only some exist, the method throws.
	 */
	private String getExplainTableSchema() throws DSOEException, SQLException {
		final String methodName = "getExplainTableSchema";

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, methodName);
		}

		String explainTableSchema = DSOEConstants.OQT_LUW_GLOBAL_SCHEMA;
		if (wtsaConfig.getExplainTableSchema() == null
				|| DSOEConstants.OQT_LUW_GLOBAL_SCHEMA.equals(wtsaConfig.getExplainTableSchema())) {
			// When no user could be found, authId stays null and the global schema is used.
			String authId = wtsaConfig.getUser() == null ? null : wtsaConfig.getUser().toUpperCase();
			switch (checkExplainTableEnable(authId)) {
			case -1:
				Object[] tokens = new Object[] { authId };
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, methodName, "Missing some explain table in current sechma");
				}
				// The message carries the user's authorization ID as its token, and generate
				// reports the exception through its ERROR path.
				throw new DSOEException(null, new OSCMessage(null, tokens));
			case 0:
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, methodName,
							"Use " + authId + " as explain table sechma");
				}
				explainTableSchema = authId;
				break;
			case 1:
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, methodName, "Use SYSTOOLS as explain table sechma");
				}
				explainTableSchema = DSOEConstants.OQT_LUW_GLOBAL_SCHEMA;
				break;
			default:
				explainTableSchema = DSOEConstants.OQT_LUW_GLOBAL_SCHEMA;
			}
		}

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, methodName,
					"explain table schema is " + explainTableSchema);
		}
		return explainTableSchema;
	}

	/**
	 * Returns 0 if all explain tables exist in the schema, -1 if some are
	 * missing and 1 if all are missing.
	 */
	private int checkExplainTableEnable(String schema) {
		final String methodName = "checkExplainTableEnable";
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, methodName);
		}
		// A null schema or a missing connection counts as all tables missing, so the caller falls
		// back to the global schema.
		if (schema == null || this.con == null) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, methodName, "all missing");
			}
			return 1;
		}
		try {
			// Checks the "EXPLAIN AND ADVISE" table set under the schema. An empty list is passed
			// alongside the request.
			int explainExists = LUWTableManager.lightCheckEnabled(this.con, schema, "EXPLAIN AND ADVISE",
					new ArrayList<String>());

			if (explainExists == LUWTableManager.TOTAL_MISSING) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceExit(CLASS_NAME, methodName, "all explian table missing");
				}
				return 1;

			} else if (explainExists == LUWTableManager.ENABLED) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceExit(CLASS_NAME, methodName, "all explian table exist");
				}
				return 0;

			} else if (explainExists == LUWTableManager.PARTIAL_MISSING) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceExit(CLASS_NAME, methodName, "some explian table missing");
				}
				return -1;
			}
			// A check result other than the three known codes is treated as all missing.
			return 1;
		} catch (TableManagerException e) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceException(e, CLASS_NAME, methodName, "");
			}
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, methodName, "some table missing");
			}
			// A table manager failure counts as partly missing, which makes getExplainTableSchema
			// throw.
			return -1;
		} catch (Throwable e) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceException(e, CLASS_NAME, methodName, "");
			}
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, methodName, "suppose all missing");
			}
		}
		// Reached after any other Throwable, which is likewise treated as all missing.
		return 1;
	}

	/**
	 * Return true if the release is >= LUW 10.5.4
	 */
	private Boolean getDatabaseVersion(Connection conn) {

		String methodName = "getDatabaseVersion";

		String productVersion = null;
		Boolean isReleaseValid = false;
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, methodName);
		}

		try {

			// A missing connection or a SQLException gives false, so tables accessed by MERGE
			// statements are then marked invalid.
			if (conn == null) {
				return false;
			}

			productVersion = conn.getMetaData().getDatabaseProductVersion();
			// Reading metadata may open a unit of work on the connection. The rollback runs only
			// when the product string starts with "SQL" and the connection is not in auto-commit
			// mode.
			if (productVersion.startsWith("SQL") && !conn.getAutoCommit()) {
				conn.rollback();
			}

		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}

		// Characters 3 to 5 of the product version give the major number and characters 5 to 7
		// give the minor number. For example, "SQL10054" gives 10 and 05, that is 5. The fix pack
		// level comes from ConnectionFactory.getDBMod. A version string that is too short or not
		// numeric throws here, and generate reports that as an error.
		Integer mainVersionNum = Integer.valueOf(productVersion.substring(3, 5));
		Integer minorVersionNum = Integer.valueOf(productVersion.substring(5, 7));
		Integer fixPakVersionNum = ConnectionFactory.getDBMod(conn);

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceInfo(CLASS_NAME, methodName, "DB connection information: " + productVersion
					+ " broken down: " + mainVersionNum + "." + minorVersionNum + "." + fixPakVersionNum);
		}

		// For example, 10.5 with fix pack 4 passes, 10.5 with fix pack 3 does not, 10.6 passes
		// with any fix pack and 11.1 passes.
		if (mainVersionNum > 10 || (mainVersionNum == 10 && (minorVersionNum > 5
				|| (minorVersionNum == 5 && fixPakVersionNum >= 4)))) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceInfo(CLASS_NAME, methodName, "The release is >= LUW 10.5.4");
			}
			isReleaseValid = true;
		}

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, methodName, "End of " + methodName);
		}
		return isReleaseValid;

	}

	@Override
	public void setClonedMonitorConn(Connection clonedMonitorConn) {

		// A null connection is ignored and the current one is kept. Otherwise the given connection
		// becomes the working connection, and generate releases it at the end.
		if (clonedMonitorConn == null) {
			return;
		}
		this.con = clonedMonitorConn;
	}

}

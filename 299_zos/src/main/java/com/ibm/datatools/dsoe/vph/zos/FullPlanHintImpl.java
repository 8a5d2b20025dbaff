/*
 * Builds a full optimizer hint for a DB2 for z/OS statement from its stored explain data and
 * either returns it, deploys it or validates it. Each explained query block becomes a
 * PlanHintQueryBlock whose plan table rows are reordered by the block's join sequence rule,
 * overwritten by matching table access rules, checked or completed for index scans, and stamped
 * with the hint identifier's columns. Deployment runs the rule checker, deletes the plan table
 * rows carrying this hint's identity and inserts the rebuilt rows in one transaction. Validation
 * deploys first, explains the statement with the hint, then reads the newest plan rows for the
 * query number. It then deletes those explain rows and the deployed hint rows. The hint identifier
 * and customization model are set once in the constructor and read by every step.
 */
package com.ibm.datatools.dsoe.vph.zos;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.HintValidationInfoWrapper;
import com.ibm.datatools.dsoe.vph.core.model.IHintDeploymentResult;
import com.ibm.datatools.dsoe.vph.core.model.IHintValidationResult;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IJoinSequenceRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IPlanLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableAccessRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableReferenceNode;
import com.ibm.datatools.dsoe.vph.core.util.Utility;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import com.ibm.datatools.dsoe.vph.zos.PlanTableConstant.IHintColumnValueConstraint;
import com.ibm.datatools.dsoe.vph.zos.model.HintGenerationResultImpl;
import com.ibm.datatools.dsoe.vph.zos.model.HintRuleValidatorMgr;
import com.ibm.datatools.dsoe.vph.zos.model.HintValidationBasicInfo;
import com.ibm.datatools.dsoe.vph.zos.model.HintValidationtInfoModel;
import com.ibm.datatools.dsoe.vph.zos.model.ModelUtility;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Full Planhint
 * 
 */

public class FullPlanHintImpl implements IPlanHint {

	/**
	 * Passed as the class name to every VPHLogTracer call in this class.
	 */
	private static String className = FullPlanHintImpl.class.getName();

	/**
	 * Gives the QUERYNO, APPLNAME, PROGNAME, COLLID, VERSION and OPTHINT values written onto every
	 * generated row and matched by the deployment delete, plus the SQLID that qualifies the plan
	 * table name.
	 */
	HintIdentifier hintIndentifier = null;

	/**
	 * Source of every rule applied here: the per-query-block join sequence rules, the table access
	 * rules of the first statement, and the rule set checked by HintRuleValidatorMgr before any
	 * deployment.
	 */
	private IHintCustomizationModel customizationModel = null;

	// messages for the reason codes reported in SQLERRMC
	private static Map<Integer, String> reasonCodeMessages = new Hashtable<Integer, String>();
	static {
		// Codes with no entry, for example 1 or 14, map to null; parseReasonCode treats that as no
		// match and keeps scanning the warning text.
		reasonCodeMessages.put(2, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_2);
		reasonCodeMessages.put(3, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_3);
		reasonCodeMessages.put(4, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_4);
		reasonCodeMessages.put(5, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_5);
		reasonCodeMessages.put(6, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_6);
		reasonCodeMessages.put(7, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_7);
		reasonCodeMessages.put(8, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_8);
		reasonCodeMessages.put(9, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_9);
		reasonCodeMessages.put(10, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_10);
		reasonCodeMessages.put(11, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_11);
		reasonCodeMessages.put(12, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_12);
		reasonCodeMessages.put(13, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_13);
		reasonCodeMessages.put(15, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_15);
		reasonCodeMessages.put(16, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_16);
		reasonCodeMessages.put(17, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_17);
		reasonCodeMessages.put(18, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_18);
		reasonCodeMessages.put(19, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_19);
		reasonCodeMessages.put(20, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_20);
		reasonCodeMessages.put(21, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_21);
		reasonCodeMessages.put(22, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_22);
		reasonCodeMessages.put(23, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_23);
		reasonCodeMessages.put(24, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_24);
		reasonCodeMessages.put(25, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_25);
		reasonCodeMessages.put(26, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_26);
		reasonCodeMessages.put(27, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_27);
		reasonCodeMessages.put(28, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_28);
		reasonCodeMessages.put(29, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_29);
		reasonCodeMessages.put(30, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_30);
		reasonCodeMessages.put(31, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_31);
		reasonCodeMessages.put(32, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_32);
		reasonCodeMessages.put(33, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_33);
		reasonCodeMessages.put(34, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_34);
		reasonCodeMessages.put(35, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_35);
		reasonCodeMessages.put(36, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_36);
		reasonCodeMessages.put(37, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_37);
		reasonCodeMessages.put(38, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_38);
		reasonCodeMessages.put(39, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_39);
		reasonCodeMessages.put(40, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_40);
		reasonCodeMessages.put(41, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_41);
		reasonCodeMessages.put(99, com.ibm.datatools.dsoe.vph.zos.Messages.REASON_CODE_99);
	}

	/**
	 * Both references are stored as given and read by every later method, so they must be set
	 * before a hint is generated, deployed or validated.
	 */
	public FullPlanHintImpl(HintIdentifier hintIndentifier, IHintCustomizationModel model) {
		this.hintIndentifier = hintIndentifier;
		this.customizationModel = model;
	}

	// Doubles single quotes so the value stays inside its SQL string literal.
	private static String escapeQuotes(Object value) {
		// String.valueOf turns a null into the text null, so a null identifier part is compared
		// against that text. A value such as O'NEIL becomes O''NEIL inside the quoted literal.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * The hint's query blocks for the statement's latest explain: each block's plan rows changed by
	 * the customization's rules, nothing written to the database (a plan lockdown keeps them as
	 * they are).
	 */
	public List<PlanHintQueryBlock> generatePlanHint(Connection con, SQL sql) throws DSOEException {
		// Without a timestamp, this uses whatever ExplainInfo the SQL object holds under this
		// class-name key. No rule check is run and no database rows are written; the connection is
		// only used to read the DB2 version.
		ExplainInfo explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
		// The message is given the statement text as its single token.
		if (explainInfo == null)
			throw new VPHCoreException(null, new OSCMessage("12000002", new String[] { sql.getText() }));
		// May throw while reordering or correcting rows, in which case no partial list is
		// returned.
		return buildQueryBlocks(con, explainInfo);
	}

	private List<PlanHintQueryBlock> buildQueryBlocks(Connection con, ExplainInfo explainInfo) throws DSOEException {
		// The version is read once and shared by every query block built in this call.
		DBVersion db2Version = Utility.getDB2ZOSVersion(con);
		Query query = explainInfo.getQuery();
		// One PlanHintQueryBlock is created per explain query block, in the order the explain data
		// iterates them.
		QueryBlockIterator qbIterator = query.getQueryBlocks().iterator();
		List<PlanHintQueryBlock> qblockList = new ArrayList<PlanHintQueryBlock>();
		while (qbIterator.hasNext()) {
			QueryBlock explainQB = (QueryBlock) qbIterator.next();
			List plans = explainQB.getPlanList();

			// The explain block number becomes the hint block number, and it is later used to look
			// up that block's join sequence rule.
			PlanHintQueryBlock qb = new PlanHintQueryBlock(explainQB.getNo(), db2Version);
			// The rows must be in place before customization, because the modify step reads and
			// replaces qb.getAllRows().
			qb.setPlanTableRecords(plans);
			// Throws VPHCoreException when a join sequence node matches zero or several rows, when
			// a partial join sequence does not start at JOIN_SEQ 1, or when an index scan has no
			// single proper index. Any of these aborts the whole build.
			modifyQBPlansWithCustomizationRules(qb, explainInfo);
			qblockList.add(qb);
		}
		return qblockList;
	}

	/**
	 * Deploys the hint. If the customization rules report problems, the result is marked not
	 * deployed and nothing is touched. Otherwise the rows are rebuilt, the old rows for this hint
	 * identity are deleted and the new ones are inserted and committed. The result carries the
	 * executed SQL texts as XML, the query blocks and an empty problem list.
	 */
	public IHintDeploymentResult generatePlanHint(Connection con, SQL sql, String sqlText,
			java.sql.Timestamp timestamp) throws DSOEException {
		// Used only as the method label in trace output.
		final String methodName = "public boolean generatePlanHint(Connection con, SQL sql, String sqlid)";
		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer.entryTraceOnly(className, methodName,
					"public boolean generatePlanHint( ... )");
		}
		ExplainInfo explainInfo = null;
		// A null timestamp selects the ExplainInfo the SQL object returns for the class-name key
		// alone. Otherwise the ExplainInfo recorded at that timestamp is requested.
		if (timestamp == null) {
			explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
		} else {
			explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName(), timestamp);
		}
		if (explainInfo == null) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer
						.exitLogTrace(
								className,
								methodName,
								"Exit from the method. An ExplainInfoNotFoundExcetpion is raised because no ExplainInfo could be found.");
			}
			String[] tokens = new String[1];
			// A caller-supplied statement text takes precedence over the SQL object's own text in
			// the error message.
			if (sqlText == null) {
				tokens[0] = sql.getText();
			} else {
				tokens[0] = sqlText;
			}
			OSCMessage msg = new OSCMessage("12000002", tokens);
			throw new VPHCoreException(null, msg);
		}
		try {
			IHintDeploymentResult result = VPHModelFactory.newHintDeploymentResultInstance();
			// Rule validation happens before any database work, so a rejected model leaves the
			// plan table unchanged.
			IProblems problems = HintRuleValidatorMgr.getInstance().checkHintCustomizationRules(
					this.customizationModel, HintType.FULL_HINT);
			// Any problem at all blocks deployment; there is no severity threshold in this method.
			if (problems.size() > 0) {
				result.setHintDeployed(false);
				result.setProblems(problems);
				return result;
			}
			// The empty problem set is recorded now and replaced by a fresh empty instance after a
			// successful commit.
			result.setProblems(problems);
			// Building can throw before the transaction starts, and in that case no delete has run
			// yet.
			List qblockList = buildQueryBlocks(con, explainInfo);

			int qbCount = qblockList.size();
			DynamicSQLExecutor executor1 = null;
			DynamicSQLExecutor executor2 = null;
			List<String> statements = new ArrayList<String>();
			// Locks the connection object so other code synchronizing on it cannot run statements
			// while autocommit is off between the delete and the inserts.
			synchronized (con) {
				try {
					// With autocommit off, the delete and all inserts commit together. A failure
					// rolls back the delete as well, so the previously stored hint rows survive.
					con.setAutoCommit(false);

					// remove hint
					executor1 = SQLExecutorFactory.newDynamicSQLExecutor(con);
					// QUERYNO is appended unquoted as a number, and the five string columns are
					// quoted and escaped. For example, an application name of A'B yields
					// APPLNAME='A''B'.
					StringBuilder sb = new StringBuilder("DELETE FROM ")
							.append(Constants.getSQLIDPrefix(this.hintIndentifier.getSqlid()))
							.append("PLAN_TABLE").append(" WHERE QUERYNO=").append(this.hintIndentifier.getQueryno());
					sb.append(" and APPLNAME='").append(escapeQuotes(this.hintIndentifier.getApplName()));
					sb.append("' and PROGNAME='").append(escapeQuotes(this.hintIndentifier.getProgName()));
					sb.append("' and COLLID='").append(escapeQuotes(this.hintIndentifier.getCollid()));
					sb.append("' and  VERSION='").append(escapeQuotes(this.hintIndentifier.getVersion()));
					sb.append("' and OPTHINT='").append(escapeQuotes(this.hintIndentifier.getHintName()));
					sb.append("'");
					String deleteSQL = sb.toString();
					// Every executed statement is kept in execution order: first the delete, then
					// each insert. They are later put into the result XML.
					statements.add(deleteSQL);
					executor1.setSQLStatement(deleteSQL);
					executor1.executeUpdate();

					// re-construct plan records
					List<String> planTableColNames = ZOSExplainUtility.getPlanTableColNames(con,
							this.hintIndentifier.getSqlid());
					// The plan table column names for the identifier's SQLID are passed to every
					// row's getSavePlanSQL, so each insert text is built against this plan table.
					// The second executor is reused, with its statement replaced for each insert.
					executor2 = SQLExecutorFactory.newDynamicSQLExecutor(con);
					// Rows are inserted block by block in list order, and each block's rows in its
					// current order, after join sequence reordering and PLANNO renumbering.
					for (int i = 0; i < qbCount; i++) {
						PlanHintQueryBlock qb = (PlanHintQueryBlock) qblockList.get(i);
						List<HintPlanTableRow> rows = qb.getAllRows();

						for (int j = 0; j < rows.size(); j++) {
							HintPlanTableRow row = (HintPlanTableRow) rows.get(j);
							String insertSQL = row.getSavePlanSQL(this.hintIndentifier.getSqlid(),
									planTableColNames);
							executor2.setSQLStatement(insertSQL);
							executor2.executeUpdate();
							statements.add(new StringBuilder().append(insertSQL).toString());
						}
					}
					// Autocommit is restored after the commit because the connection belongs to
					// the caller and is left in its default mode.
					con.commit();
					con.setAutoCommit(true);
				}
				catch (ConnectionFailException e) {
					// Each catch clause rolls back and restores autocommit before rethrowing. A
					// failing rollback is only logged, so the original exception is the one that
					// propagates.
					e.printStackTrace();
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
					}

					try {
						if (con != null) {
							con.rollback();
							con.setAutoCommit(true);
						}
					} catch (SQLException ex) {
						ex.printStackTrace();
						if (VPHLogTracer.isTraceEnabled()) {
							VPHLogTracer.exceptionLogTrace(ex, className, methodName,
									ex.getMessage());
						}
					}
					// Rethrown unchanged after the rollback.
					throw e;
				}
				catch (OSCSQLException e) {
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
					}
					e.printStackTrace();
					try {
						if (con != null) {
							con.rollback();
							con.setAutoCommit(true);
						}
					} catch (SQLException ex) {
						ex.printStackTrace();
						if (VPHLogTracer.isTraceEnabled()) {
							VPHLogTracer.exceptionLogTrace(ex, className, methodName,
									ex.getMessage());
						}
					}
					// Rethrown unchanged after the rollback.
					throw e;
				}

				catch (SQLException e) {
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
					}
					e.printStackTrace();
					try {
						if (con != null) {
							con.rollback();
							con.setAutoCommit(true);
						}
					} catch (SQLException ex) {
						ex.printStackTrace();
						if (VPHLogTracer.isTraceEnabled()) {
							VPHLogTracer.exceptionLogTrace(ex, className, methodName,
									ex.getMessage());
						}
					}

					// Plain JDBC failures, including a failed commit, are wrapped in DSOEException
					// after the rollback.
					throw new DSOEException(e);
				}

				catch (Exception e) {
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
					}
					e.printStackTrace();
					try {
						if (con != null) {
							con.rollback();
							con.setAutoCommit(true);
						}
					} catch (SQLException ex) {
						ex.printStackTrace();
						if (VPHLogTracer.isTraceEnabled()) {
							VPHLogTracer.exceptionLogTrace(ex, className, methodName,
									ex.getMessage());
						}
					}

					// Any other Exception is wrapped in DSOEException after the rollback.
					throw new DSOEException(e);
				}
				catch (Throwable e) {
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
					}
					e.printStackTrace();
					try {
						if (con != null) {
							con.rollback();
							con.setAutoCommit(true);
						}
					} catch (SQLException ex) {
						ex.printStackTrace();
						if (VPHLogTracer.isTraceEnabled()) {
							VPHLogTracer.exceptionLogTrace(ex, className, methodName,
									ex.getMessage());
						}
					}

					// Errors and other Throwables are rolled back too. A DSOEException passes
					// through as is, and anything else is wrapped.
					throw (e instanceof DSOEException) ? (DSOEException) e : new DSOEException(e);
				} finally {
					// Runs after commit or after any failure. An executor is null when the failure
					// came before it was created, so only the created ones are released.
					if (executor1 != null) {
						SQLExecutorFactory.releaseSQLExecutor(executor1);
						if (VPHLogTracer.isTraceEnabled()) {
							VPHLogTracer.infoLogTrace(className, methodName,
									"DynamicSQLExecutor was released.");
						}
					}
					if (executor2 != null) {
						SQLExecutorFactory.releaseSQLExecutor(executor2);
						if (VPHLogTracer.isTraceEnabled()) {
							VPHLogTracer.infoLogTrace(className, methodName,
									"DynamicSQLExecutor was released.");
						}
					}
				}
			}
			// Reached only after a successful commit.
			result.setHintDeployed(true);
			// The XML combines the statement texts and the query blocks that were just written.
			result.setResult(ModelUtility.generateHintGenerationResultXML(statements, qblockList));
			result.setHintGenerationData(qblockList);
			// The earlier rule problems were empty, so a fresh empty list is stored here.
			result.setProblems(VPHModelFactory.newProblemsInstance(new ArrayList()));
			return result;
		} catch (DSOEException e) {
			// DSOEExceptions from building or deploying are logged and rethrown unchanged.
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}
			throw e;
		}
		catch (Throwable e) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}
			// Anything else, such as a runtime exception in the result setup, becomes a
			// VPHCoreException.
			throw new VPHCoreException(e);
		}
	}

	// Return:
	// List: a list of HintPlanTableRow
	private List getCorrespondingPlanTableRowByNode(ITableReferenceNode node, PlanHintQueryBlock qb)
			throws VPHCoreException {
		// Matches a join sequence node to plan rows by four properties: TABLE_CREATOR, TABLE_NAME,
		// CORRELATION_NAME and TABNO. A property the node lacks becomes "NULL", which matches any
		// row value. Every match is returned, so the caller can tell zero, one and several matches
		// apart.
		List result = new ArrayList();
		final String methodName = "private HintPlanTableRow getCorrespondingPlanTableRowByNode(...)";
		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer
					.entryLogTrace(className, methodName,
							"private HintPlanTableRow getCorrespondingPlanTableRowByNode(...)");
		}
		String table_creator = null;
		IProperty tableCreatorAttr = node.getTableReferenceIdentifier()
				.getTableIdentiferPropertyByName("TABLE_CREATOR");
		// A property that exists with the literal value "NULL" also acts as a wildcard, exactly
		// like a missing one.
		table_creator = tableCreatorAttr == null ? "NULL" : tableCreatorAttr.getValue();

		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer.infoLogTrace(className, methodName,
					new StringBuilder().append("The TABLE_CREATOR of node: ")
							.append(table_creator).toString());
		}
		String table_name = null;
		IProperty tableNameAttr = node.getTableReferenceIdentifier().getTableIdentiferPropertyByName(
				"TABLE_NAME");
		table_name = tableNameAttr == null ? "NULL" : tableNameAttr.getValue();

		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer.infoLogTrace(className, methodName,
					new StringBuilder().append("The TABLE_NAME of node: ").append(table_name)
							.toString());
		}
		String correlation_name = null;
		IProperty correlationNameAttr = node.getTableReferenceIdentifier()
				.getTableIdentiferPropertyByName("CORRELATION_NAME");
		correlation_name = correlationNameAttr == null ? "NULL" : correlationNameAttr.getValue();

		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer.infoLogTrace(className, methodName,
					new StringBuilder().append("The CORRELATION_NAME of node: ")
							.append(correlation_name).toString());
		}
		String tabno = null;
		IProperty tabnoAttr = node.getTableReferenceIdentifier().getTableIdentiferPropertyByName(
				"TABNO");
		tabno = tabnoAttr == null ? "NULL" : tabnoAttr.getValue();

		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer.infoLogTrace(className, methodName,
					new StringBuilder().append("The TABNO of node: ").append(tabno).toString());
		}

		// Example: a node carrying only TABLE_NAME T1 matches every row whose normalised TNAME is
		// T1. If the block reads T1 twice, both rows are returned and the caller rejects the node
		// as not unique.
		List<HintPlanTableRow> rows = qb.getAllRows();
		int count = rows.size();
		IHintColumnValueConstraint constraint = null;
		for (int i = 0; i < count; i++) {
			HintPlanTableRow row = (HintPlanTableRow) rows.get(i);

			// The plan table stores the creator in CREATOR and the name in TNAME, while the rule
			// model calls them TABLE_CREATOR and TABLE_NAME. Each row value is normalised through
			// the model-side constraint before it is compared.
			String table_creator_ = row.getValue("CREATOR");

			constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("TABLE_CREATOR");
			table_creator_ = constraint.getUniformValue(table_creator_, HintType.FULL_HINT);
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.infoLogTrace(className, methodName,
						new StringBuilder().append("The TABLE_CREATOR of table: ")
								.append(table_creator_).toString());
			}
			String table_name_ = row.getValue("TNAME");

			constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("TABLE_NAME");
			table_name_ = constraint.getUniformValue(table_name_, HintType.FULL_HINT);
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer
						.infoLogTrace(className, methodName,
								new StringBuilder().append("The TABLE_NAME of table: ")
										.append(table_name_).toString());
			}
			String correlation_name_ = row.getValue("CORRELATION_NAME");

			constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("CORRELATION_NAME");
			correlation_name_ = constraint.getUniformValue(correlation_name_, HintType.FULL_HINT);
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.infoLogTrace(className, methodName,
						new StringBuilder().append("The CORRELATION_NAME of table: ")
								.append(correlation_name_).toString());
			}
			String tabno_ = row.getValue("TABNO");

			constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("TABNO");
			tabno_ = constraint.getUniformValue(tabno_, HintType.FULL_HINT);
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.infoLogTrace(className, methodName,
						new StringBuilder().append("The TABNO of table: ").append(tabno_).toString());
			}
			// All four tests must pass. Node values are compared exactly against the normalised
			// row values, with "NULL" on the node side as the only wildcard.
			if ((correlation_name.equals("NULL") || correlation_name.equals(correlation_name_))
					&& (table_name.equals("NULL") || table_name.equals(table_name_))
					&& (table_creator.equals("NULL") || table_creator.equals(table_creator_))
					&& (tabno.equals("NULL") || tabno.equals(tabno_))) {
				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.infoLogTrace(className, methodName,
							"A satified table reference was found.");
				}
				result.add(row);
			}
		}
		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer
					.exitLogTrace(className, methodName,
							"private HintPlanTableRow getCorrespondingPlanTableRowByNode(...)");
		}
		return result;
	}

	/**
	 * Reorders one query block's rows to follow its join sequence rule and applies each node's
	 * operator settings to the matched row. It then renumbers PLANNO from 1 in the new order and
	 * stores the new order on the block.
	 */
	private void modifyQBJoinSequenceByCustomizationRules(PlanHintQueryBlock qb)
			throws DSOEException {
		final String methodName = "private void modifyQBJoinSequenceByCustomizationRules(PlanHintQueryBlock qb)";
		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer
					.entryLogTrace(className, methodName,
							"private void modifyQBJoinSequenceByCustomizationRules(PlanHintQueryBlock qb)");
		}

		// The rule is looked up by the block number as a string. With no rule, the block keeps the
		// explain order and its rows are left unchanged here.
		IJoinSequenceRelatedCustomizationRule sequenceRule = ModelUtility
				.getSequenceRuleByQBlockno(this.customizationModel,
						new StringBuilder().append(qb.getQueryblockno()).toString());
		if (sequenceRule == null) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exitLogTrace(className, methodName,
						new StringBuilder().append("No sequence rule for this query block:")
								.append(qb.getQueryblockno()).toString());
			}
			return;
		}

		// save join method
		List joinMethodList = new ArrayList();
		// Join methods are captured by original position before any row moves, so a method stays
		// with its position rather than its table. Example: rows A (METHOD 0) and B (METHOD 1)
		// reordered to B, A give B method 0 and A method 1, unless the operator settings supply
		// JOIN_METHOD.
		List plans = qb.getAllRows();
		for (int i = 0; i < plans.size(); i++) {
			HintPlanTableRow row = (HintPlanTableRow) plans.get(i);
			joinMethodList.add(row.getValue("METHOD"));
		}

		// A rule with no table reference nodes leaves the block untouched.
		List<ITableReferenceNode> sequenceNodes = ModelUtility.getAllTableReferenceNodes(sequenceRule);
		int nodeCount = sequenceNodes.size();
		if (nodeCount == 0) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer
						.exitLogTrace(
								className,
								methodName,
								new StringBuilder()
										.append("No customization sequence for this query block:")
										.append(qb.getQueryblockno()).toString());
			}
			return;
		}

		// detect nodes
		Map nodes2Rows = new Hashtable();
		// Every node must resolve to exactly one row before anything is changed, so a failing node
		// leaves all rows as they were.
		for (int i = 0; i < nodeCount; i++) {
			ITableReferenceNode node = (ITableReferenceNode) sequenceNodes.get(i);
			List tableRefList = getCorrespondingPlanTableRowByNode(node, qb);
			// No matching row: the 12000009 message is raised with the not-found text.
			if (tableRefList.size() == 0) {
				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.errorLogTrace(className, methodName,
							"Node table reference can be found for join sequence node ");
				}

				String[] tokens = new String[1];
				tokens[0] = Messages.TABLE_NODE_NOT_FOUND;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}
			// Several matching rows: the same message id is raised with the not-unique text.
			if (tableRefList.size() > 1) {
				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer
							.errorLogTrace(className, methodName,
									"The join sequence node  can't refer to a table reference uniquely");
				}

				String[] tokens = new String[1];
				tokens[0] = Messages.NOT_UNIQUELY_REFER_TO_TABLE_REFERENCE;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}
			HintPlanTableRow row = (HintPlanTableRow) tableRefList.get(0);
			nodes2Rows.put(node, row);
		}

		// Holds the rows in their final order, which is then renumbered and stored back on the
		// block.
		List newSequence = new ArrayList();
		// A list of rows for sequenced rows.
		if (nodeCount != qb.getAllRows().size()) {
			// first, handles the sequenced rows
			ITableReferenceNode firstNode = (ITableReferenceNode) sequenceNodes.get(0);
			// Fewer nodes than rows means a partial sequence. The first node must carry JOIN_SEQ
			// 1, the sequenced rows come first in rule order, and the rest follow in their
			// original order. Example: 4 rows and 2 nodes give the two node rows as PLANNO 1 and 2
			// and the others as 3 and 4.
			IProperty join_seqAttr = ((IPropertyContainer) firstNode.getSettings())
					.findPropertyByName("JOIN_SEQ");
			String join_seq = (join_seqAttr == null ? null : join_seqAttr.getValue());
			// The value is trimmed, so " 1 " passes, while "01" or a missing JOIN_SEQ raises the
			// invalid full-hint sequence message.
			if (join_seq == null || join_seq.trim().equals("1") == false) {
				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer
							.errorLogTrace(className, methodName,
									"The join sequence is invalid. Choose partial hint type to try again.");
				}

				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_JOIN_SEQUENCE_FOR_FULL_HINT;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}

			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.infoLogTrace(className, methodName,
						"The first node in join sequence is a leading table.");
			}

			// Records which rows the nodes claimed, so the second loop appends only the unclaimed
			// ones.
			List hasExistTableRefList = new ArrayList();
			IHintColumnValueConstraint constraint = null;
			IHintColumnValueConstraint accessCreatorConstraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("ACCESS_CREATOR");
			IHintColumnValueConstraint accessNameConstraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("ACCESS_NAME");
			int inc = 0;

			// The index i follows the rule's node order, which is also the row's new position.
			for (int i = 0; i < nodeCount; ++i) {
				ITableReferenceNode node = (ITableReferenceNode) sequenceNodes.get(i);
				HintPlanTableRow row = (HintPlanTableRow) nodes2Rows.get(node);
				IOperatorNode op = ModelUtility.getOperatorNodeOfTableReference(sequenceRule, node);
				// A node without an operator node keeps the join method that was at its new
				// position.
				if (op != null) {
					IPropertyContainer settings = op.getSettings();
					// Without a JOIN_METHOD setting, the row gets the method from its new
					// position; the settings loop below may overwrite other columns.
					if (settings.findPropertyByName("JOIN_METHOD") == null) {
						// no join method was set, keep the original one
						String joinMethod = (String) joinMethodList.get(i);
						row.setValue("METHOD", new StringBuilder().append(joinMethod).toString());
					}

					List<IProperty> attributeIterator = settings.getAllProperties();
					for (int k = 0; k < attributeIterator.size(); ++k) {
						IProperty attribute = (IProperty) attributeIterator.get(k);

						String name = attribute.getName();
						// These properties identify the row; they are not values to write into it.
						if (name.equals("QBLOCKNO") || name.equals("CORRELATION_NAME")
								|| name.equals("TABLE_CREATOR") || name.equals("TABLE_NAME")
								|| name.equals("TABNO")) {
							continue;
						}
						String value = attribute.getValue();
						// JOIN_SEQ only decides the order and has no column of its own to set.
						if (name.equals("JOIN_SEQ")) {
							continue;
						}
						// Every other setting name must have a constraint, which gives both the
						// plan table column and the encoded value for a full hint.
						constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName(name);
						// don't allow the first accessed table's JOIN_METHOD to be changed
						if (i == 0 && name.equals("JOIN_METHOD")) {
							continue;
						}
						// Because row 0 skips JOIN_METHOD, it keeps the method restored from
						// position 0 even when the rule sets one.
						row.setValue(constraint.getColumnName(HintType.FULL_HINT),
								constraint.getColumnValue(value, HintType.FULL_HINT));
						// A table scan needs no index, so the index creator and name columns are
						// set to their constraint's NULL form.
						if (name.equals("ACCESS_TYPE") && value.equals("TBSCAN")) {
							row.setValue(accessCreatorConstraint.getColumnName(HintType.FULL_HINT),
									accessCreatorConstraint.getColumnValue("NULL",
											HintType.FULL_HINT));
							row.setValue(accessNameConstraint.getColumnName(HintType.FULL_HINT),
									accessNameConstraint.getColumnValue("NULL", HintType.FULL_HINT));
						}
					}
				} else {
					// Within this loop, inc equals i, so the method again comes from the row's new
					// position.
					String joinMethod = (String) joinMethodList.get(inc);
					row.setValue("METHOD", new StringBuilder().append(joinMethod).toString());
				}
				inc++;

				// The row joins the new order and is marked as claimed.
				newSequence.add(row);
				hasExistTableRefList.add(row);
			}

			// handle the other not sequenced rows
			int rows = qb.getAllRows().size();
			// Unclaimed rows keep their explain order and continue the position counter. Example:
			// with 2 nodes, the third row gets the join method that was originally at position 2
			// (zero-based).
			for (int j = 0; j < rows; ++j) {
				HintPlanTableRow row = (HintPlanTableRow) qb.getAllRows().get(j);

				// The check relies on HintPlanTableRow equality, so a row claimed by a node is not
				// appended twice.
				if (hasExistTableRefList.contains(row)) {
					continue;
				}

				// The position counter continues after the sequenced rows, keeping the method
				// bound to its position.
				String joinMethod = (String) joinMethodList.get(inc);
				row.setValue("METHOD", new StringBuilder().append(joinMethod).toString());
				inc++;
				newSequence.add(row);
			}
		} else {
			// All table references appear into the join sequence, then
			// reorganize them according to the join sequence.
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer
						.infoLogTrace(
								className,
								methodName,
								"All table references were in the join sequence, so VPH didn't care whether the first table was leading table.");
			}

			// When every row is covered, no JOIN_SEQ check is made and the rule order fully
			// replaces the explain order. The settings are applied exactly as in the partial case.
			IHintColumnValueConstraint constraint = null;
			IHintColumnValueConstraint accessCreatorConstraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("ACCESS_CREATOR");
			IHintColumnValueConstraint accessNameConstraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("ACCESS_NAME");

			// Each node's row moves to position i.
			for (int i = 0; i < nodeCount; ++i) {
				ITableReferenceNode node = (ITableReferenceNode) sequenceNodes.get(i);
				HintPlanTableRow row = (HintPlanTableRow) nodes2Rows.get(node);
				IOperatorNode op = ModelUtility.getOperatorNodeOfTableReference(sequenceRule, node);
				// Same rules as the partial case: a missing JOIN_METHOD or a missing operator node
				// takes the method from position i.
				if (op != null) {
					IPropertyContainer settings = op.getSettings();
					if (settings.findPropertyByName("JOIN_METHOD") == null) {
						String joinMethod = (String) joinMethodList.get(i);
						row.setValue("METHOD", new StringBuilder().append(joinMethod).toString());
					}

					List<IProperty> attributeIterator = settings.getAllProperties();
					for (int k = 0; k < attributeIterator.size(); ++k) {
						IProperty attribute = (IProperty) attributeIterator.get(k);

						String name = attribute.getName();
						if (name.equals("QBLOCKNO") || name.equals("CORRELATION_NAME")
								|| name.equals("TABLE_CREATOR") || name.equals("TABLE_NAME")
								|| name.equals("TABNO")) {
							continue;
						}
						String value = attribute.getValue();

						if (name.equals("JOIN_SEQ")) {
							continue;
						}
						constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName(name);
						// don't allow the first accessed table's JOIN_METHOD to be changed
						if (i == 0 && name.equals("JOIN_METHOD")) {
							continue;
						}
						row.setValue(constraint.getColumnName(HintType.FULL_HINT),
								constraint.getColumnValue(value, HintType.FULL_HINT));
						if (name.equals("ACCESS_TYPE") && value.equals("TBSCAN")) {
							row.setValue(accessCreatorConstraint.getColumnName(HintType.FULL_HINT),
									accessCreatorConstraint.getColumnValue("NULL",
											HintType.FULL_HINT));
							row.setValue(accessNameConstraint.getColumnName(HintType.FULL_HINT),
									accessNameConstraint.getColumnValue("NULL", HintType.FULL_HINT));
						}
					}
				} else {
					String joinMethod = (String) joinMethodList.get(i);
					row.setValue("METHOD", new StringBuilder().append(joinMethod).toString());
				}
				// Row order now matches the rule's node order.
				newSequence.add(row);
			}
		}

		// update the planno
		int newSequenceTableCount = newSequence.size();
		for (int i = 0; i < newSequenceTableCount; ++i) {
			HintPlanTableRow row = (HintPlanTableRow) newSequence.get(i);
			// Example: new order B, A, C gives B PLANNO 1, A PLANNO 2 and C PLANNO 3.
			row.setValue("PLANNO", new StringBuilder().append(i + 1).toString());

			row.setValue("TNAME", new StringBuilder().append(row.getValue("TNAME")).toString());
		}

		// Later steps and the inserts see this order through getAllRows.
		qb.resetRows(newSequence);
	}

	/**
	 * The join sequence runs first, so position 0 below is the first table in the new order. Table
	 * access rules then overwrite columns, index scans are checked, and the hint identity is
	 * stamped last on every row.
	 */
	private void modifyQBPlansWithCustomizationRules(PlanHintQueryBlock qb, ExplainInfo epInfo)
			throws DSOEException {
		final String methodName = "private void modifyQBPlansWithCustomizationRules(PlanHintQueryBlock qb)";
		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer
					.entryTraceOnly(className, methodName,
							"modifyQBPlansWithCustomizationRules(...)");
		}
		// sequence
		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer.infoLogTrace(className, methodName, "Changed join sequence");
		}

		// Throws before any table access rule is applied if the sequence cannot be resolved.
		modifyQBJoinSequenceByCustomizationRules(qb);

		// customization rules
		List plans = qb.getAllRows();
		// The rows are read after reordering, so rowCount and positions reflect the new sequence.
		int rowCount = plans.size();
		IHintColumnValueConstraint constraint = null;
		IHintColumnValueConstraint accessCreatorConstraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("ACCESS_CREATOR");

		IHintColumnValueConstraint accessNameConstraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("ACCESS_NAME");

		for (int i = 0; i < rowCount; ++i) {
			HintPlanTableRow row = (HintPlanTableRow) plans.get(i);
			// Every matching rule applies in list order, so a later rule overwrites an earlier
			// one's value for the same column.
			List<ITableAccessRelatedCustomizationRule> rules = getAllRelatedHintRuleByTableRef(row);
			int ruleCount = rules.size();
			for (int j = 0; j < ruleCount; ++j) {
				ITableAccessRelatedCustomizationRule rule = (ITableAccessRelatedCustomizationRule) rules
						.get(j);
				// Only the rule's settings are written; its table reference was used only for
				// matching.
				IPropertyContainer settings = rule.getSettings();
				List<IProperty> attributeIterator = settings.getAllProperties();
				for (int k = 0; k < attributeIterator.size(); ++k) {
					IProperty attribute = (IProperty) attributeIterator.get(k);

					String name = attribute.getName();
					if (name.equals("QBLOCKNO") || name.equals("CORRELATION_NAME")
							|| name.equals("TABLE_CREATOR") || name.equals("TABLE_NAME")
							|| name.equals("TABNO")) {
						continue;
					}
					String value = attribute.getValue();

					// if value is "NULL" ignore it
					if (value == null || "NULL".equalsIgnoreCase(value)) {
						// Unlike join sequence settings, a table access value that is null or
						// "NULL" in any case is skipped, so these rules cannot clear a column.
						continue;
					}

					// JOIN_SEQ is ignored here; ordering is done only by the join sequence rule.
					if (name.equals("JOIN_SEQ")) {
						continue;
					}
					constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName(name);
					// don't allow the first accessed table's JOIN_METHOD to be changed
					if (i == 0 && name.equals("JOIN_METHOD")) {
						continue;
					}
					// The first row's JOIN_METHOD has already been skipped above, so its method
					// stays as set by the sequence step or the explain.
					row.setValue(constraint.getColumnName(HintType.FULL_HINT),
							constraint.getColumnValue(value, HintType.FULL_HINT));
					// As in the sequence step, choosing TBSCAN resets the index creator and name
					// columns to their NULL form.
					if (name.equals("ACCESS_TYPE") && value.equals("TBSCAN")) {
						row.setValue(accessCreatorConstraint.getColumnName(HintType.FULL_HINT),
								accessCreatorConstraint.getColumnValue("NULL", HintType.FULL_HINT));
						row.setValue(accessNameConstraint.getColumnName(HintType.FULL_HINT),
								accessNameConstraint.getColumnValue("NULL", HintType.FULL_HINT));
					}
				}
			}

			// auto correct index
			autoCurrectIndexScan(row, epInfo);

			// identifiers
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.infoLogTrace(className, methodName, "Set new hint identifier");
			}

			// The identity is written after all rules, so no rule setting can override it. These
			// are the same values the deployment delete matches, so redeploying replaces these
			// rows.
			row.setValue("QUERYNO", new StringBuilder().append(this.hintIndentifier.getQueryno())
					.toString());
			row.setValue("APPLNAME", new StringBuilder().append(this.hintIndentifier.getApplName())
					.toString());
			row.setValue("PROGNAME", new StringBuilder().append(this.hintIndentifier.getProgName())
					.toString());
			row.setValue("COLLID", new StringBuilder().append(this.hintIndentifier.getCollid())
					.toString());
			row.setValue("VERSION", new StringBuilder().append(this.hintIndentifier.getVersion())
					.toString());
			row.setValue("OPTHINT", new StringBuilder().append(this.hintIndentifier.getHintName())
					.toString());
		}
	}

	/**
	 * Only rows whose access type column holds the IXSCAN form are checked. A missing index
	 * creator or name is filled in when the table's known indexes allow exactly one choice.
	 * Otherwise the VPH_HINT_RULE_ISCAN_NO_PROPER_INDEX message is thrown with the block number,
	 * table name, correlation name and TABNO.
	 */
	private void autoCurrectIndexScan(HintPlanTableRow row, ExplainInfo epInfo)
			throws VPHCoreException {

		IHintColumnValueConstraint accessCreatorConstraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("ACCESS_CREATOR");
		IHintColumnValueConstraint accessNameConstraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("ACCESS_NAME");
		IHintColumnValueConstraint accessTypeConstraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("ACCESS_TYPE");
		IHintColumnValueConstraint tableNameConstraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("TABLE_NAME");
		IHintColumnValueConstraint tbnoConstraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("TABNO");
		IHintColumnValueConstraint qbnoConstraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("QBLOCKNO");

		// Any other access type returns at once with the row unchanged.
		if (!accessTypeConstraint.getColumnValue("IXSCAN", HintType.FULL_HINT).equals(
				row.getValue(accessTypeConstraint.getColumnName(HintType.FULL_HINT)))) {
			return;
		}

		String accessCreator = row.getValue(accessCreatorConstraint
				.getColumnName(HintType.FULL_HINT));
		String accessName = row.getValue(accessNameConstraint.getColumnName(HintType.FULL_HINT));
		String tableName = row.getValue(tableNameConstraint.getColumnName(HintType.FULL_HINT));
		String tabno = row.getValue(tbnoConstraint.getColumnName(HintType.FULL_HINT));
		String qbno = row.getValue(qbnoConstraint.getColumnName(HintType.FULL_HINT));
		// The indexes come from the explain data for this block and table number. An empty map,
		// when the table is not found, makes every branch below fail.
		Map<String, List<String>> indexes = getIndexesOnTable(qbno, tabno, epInfo);
		boolean isCorrect = true;
		// With a creator given: it must own indexes, and a given name must be one of them. With no
		// name, the creator must own exactly one index, which is filled in.
		if (!isEmptyValue(accessCreator, accessCreatorConstraint)) {
			List<String> accessCreatorIndex = indexes.get(accessCreator);
			if (accessCreatorIndex == null) {
				isCorrect = false;
			} else {
				if (!isEmptyValue(accessName, accessNameConstraint)) {
					isCorrect = accessCreatorIndex.contains(accessName);
				} else {
					isCorrect = (accessCreatorIndex.size() == 1);
					if (isCorrect) {
						accessName = (String) accessCreatorIndex.get(0);
						row.setValue(accessNameConstraint.getColumnName(HintType.FULL_HINT),
								accessName);
					}
				}
			}
		} else {
			// With only a name given: exactly one creator must own an index of that name. Example:
			// {U1:[IX1, IX2], U2:[IX1]} with IX1 fails, while IX2 fills in U1.
			if (!isEmptyValue(accessName, accessNameConstraint)) {
				String eachAccessCreator = null;
				accessCreator = null;
				for (Iterator iter = indexes.keySet().iterator(); iter.hasNext();) {
					eachAccessCreator = (String) iter.next();
					if (indexes.get(eachAccessCreator).contains(accessName)) {
						if (accessCreator != null) {
							isCorrect = false;
							break;
						} else {
							accessCreator = eachAccessCreator;
						}
					}
				}
				isCorrect = isCorrect && (accessCreator != null);
				if (isCorrect) {
					row.setValue(accessCreatorConstraint.getColumnName(HintType.FULL_HINT),
							accessCreator);
				}
			} else {
				// With neither given: the table must have exactly one creator owning exactly one
				// index, and both columns are then filled in.
				accessCreator = (String) ((indexes.size() == 1) ? indexes.keySet().toArray()[0]
						: null);
				if (accessCreator != null && indexes.get(accessCreator).size() == 1) {
					accessName = (String) indexes.get(accessCreator).get(0);
					row.setValue(accessCreatorConstraint.getColumnName(HintType.FULL_HINT),
							accessCreator);
					row.setValue(accessNameConstraint.getColumnName(HintType.FULL_HINT), accessName);
					isCorrect = true;
				} else {
					isCorrect = false;
				}
			}
		}

		// The tokens are read from the row after any filling, and the message is raised for an
		// unknown, ambiguous or missing index.
		if (!isCorrect) {
			String[] tokens = new String[4];
			IHintColumnValueConstraint queryBlockConstraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("QBLOCKNO");
			tokens[0] = row.getValue(queryBlockConstraint.getColumnName(HintType.FULL_HINT));
			tokens[1] = tableName;
			IHintColumnValueConstraint correlationNameConstraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("CORRELATION_NAME");
			tokens[2] = row.getValue(correlationNameConstraint.getColumnName(HintType.FULL_HINT));
			IHintColumnValueConstraint tabNoConstraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("TABNO");
			tokens[3] = row.getValue(tabNoConstraint.getColumnName(HintType.FULL_HINT));

			OSCMessage message = new OSCMessage("VPH_HINT_RULE_ISCAN_NO_PROPER_INDEX", tokens);
			throw new VPHCoreException(null, message);
		}
	}

	/**
	 * 
	 * return true if the column value equals to NULL symbol
	 * 
	 * @param value
	 * @param constraint
	 * @return
	 * @throws VPHCoreException
	 */
	private static boolean isEmptyValue(String value, IHintColumnValueConstraint constraint)
			throws VPHCoreException {
		// The constraint decides how "NULL" is written for the column. When it yields null, only a
		// Java null counts as empty; otherwise only an exact match with that form does.
		String nullValue = constraint.getColumnValue("NULL", HintType.FULL_HINT);
		if (nullValue == null) {
			if (value == null) {
				return true;
			} else {
				return false;
			}
		} else {
			return nullValue.equals(value);
		}
	}

	/**
	 * Finds the table reference with the given table number in the given query block of the
	 * explain data. It returns null for null arguments, for text that does not parse as an
	 * integer, when nothing matches, or on any exception.
	 */
	private static TableRef getTableReferenceFromExplainInfo(ExplainInfo epInfo, String qbno,
			String tabno) {
		// Callers pass plan row values, which may be missing, so null input returns null instead
		// of failing.
		if (epInfo == null || qbno == null || tabno == null) {
			return null;
		}
		try {
			// A non-numeric value throws NumberFormatException, which the catch below turns into
			// null.
			int qbno_ = Integer.parseInt(qbno);
			int tabno_ = Integer.parseInt(tabno);
			QueryBlockIterator its = epInfo.getQuery().getQueryBlocks().iterator();
			while (its.hasNext()) {
				QueryBlock qb = (QueryBlock) its.next();
				if (qb.getNo() == qbno_) {
					PlanIterator tables = qb.getPlans().iterator();
					Plan plan = null;
					while (tables.hasNext()) {
						plan = (Plan) tables.next();
						if (plan.getTableRef() == null) {
							continue;
						}
						if (plan.getTableRef().getTabNo() == tabno_) {
							return plan.getTableRef();
						}
					}
				}
			}
			return null;
		} catch (Throwable e) {
			// Any failure while walking the explain data yields null, which the caller turns into
			// an empty index map.
			return null;
		}
	}

	/**
	 * Groups the table's indexes by creator. Example: U1.IX1, U1.IX2 and U2.IX3 give {U1:[IX1,
	 * IX2], U2:[IX3]}, and an unknown table gives an empty map.
	 */
	private static Map<String, List<String>> getIndexesOnTable(String qbno, String tabno,
			ExplainInfo epInfo) {
		// Index names within one creator keep the order the explain data iterates them.
		Map<String, List<String>> allIndexes = new Hashtable<String, List<String>>();
		TableRef ref = getTableReferenceFromExplainInfo(epInfo, qbno, tabno);
		if (ref == null) {
			return allIndexes;
		}
		Table table = ref.getTable();
		IndexIterator indexIterator = table.getIndexes().iterator();
		List<String> accessNames = null;
		Index index = null;
		while (indexIterator.hasNext()) {
			index = (Index) indexIterator.next();
			// The first index of each creator creates that creator's list; later ones are appended
			// to it.
			accessNames = (List<String>) allIndexes.get(index.getCreator());
			if (accessNames == null) {
				accessNames = new ArrayList<String>();
				allIndexes.put(index.getCreator(), accessNames);
			}
			accessNames.add(index.getName());
		}
		return allIndexes;
	}

	// maps the SQLERRMC reason code of a warning message to its message
	private String parseReasonCode(String warningMessage) {
		// Scans the comma-separated warning text for a token of the form SQLERRMC = n and returns
		// the message mapped to n. Example: a token " SQLERRMC=7" returns the entry for 7. It
		// returns an empty string for null text, when no token matches, or on any exception.
		if (warningMessage == null) {
			return "";
		}
		try {
			// Only commas split tokens, so a token such as SQLERRMC=7 stays whole while spaces
			// around the equals sign are trimmed below.
			StringTokenizer tokens = new StringTokenizer(warningMessage, ",");
			while (tokens.hasMoreTokens()) {
				String token = tokens.nextToken();
				if (token == null) {
					continue;
				}
				if (token.trim().startsWith("SQLERRMC") == false) {
					continue;
				}
				// Removes the SQLERRMC prefix; the rest must start with an equals sign followed by
				// an integer.
				String restString = token.trim().substring("SQLERRMC".length(),
						token.trim().length());
				restString = restString.trim();

				if (restString.startsWith("=") == false) {
					continue;
				}
				restString = restString.substring(1, restString.length());
				restString = restString.trim();

				// Values that are not integers are skipped before parsing, so the scan moves on to
				// the next token.
				if (ModelUtility.isInteger(restString) == false) {
					continue;
				}
				int reasonCode = Integer.parseInt(restString);

				// An unmapped code does not end the scan; a later SQLERRMC token may still match.
				String reason = reasonCodeMessages.get(reasonCode);
				if (reason != null) {
					return reason;
				}
			}
			return "";
		} catch (Throwable e) {
			return "";
		}
	}

	/**
	 * Deploys the hint, and if that succeeds, explains the statement with the hint applied. It
	 * reads back the resulting plan rows, records SQLCODE and reason code, and then removes both
	 * the explain rows and the deployed hint rows. If deployment is refused, it returns a
	 * not-validated result carrying the rule problems.
	 */
	public HintValidationInfoWrapper validatPlanHint(Connection con, SQL sql, Properties properties,
			String sqlText, Timestamp explainerInfoTimestamp) throws DSOEException {
		final String methodName = "public HintValidationtInfoModel validatPlanHint(Connection con, SQL sql)";
		try {

			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.entryLogTrace(className, methodName, "Began to validate hints");
			}
			DBVersion db2version = Utility.getDB2ZOSVersion(con);
			DBPlatform db2platform = DBPlatform.ZOS;

			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.infoLogTrace(className, methodName,
						new StringBuilder().append("DB2 Version: ").append(db2version).toString());
			}
			HintValidationtInfoModel model = new HintValidationtInfoModel();
			HintValidationInfoWrapper wrapper = new HintValidationInfoWrapper();
			IHintValidationResult retModel = VPHModelFactory.newHintValidationResultInstance();

			HintValidationBasicInfo basicInfo = new HintValidationBasicInfo();

			// The subsystem's optimization hint status is recorded in the basic info as returned.
			int zparmStatus = HintIdentifier.isOptimizationHintseEnabled(con);

			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.infoLogTrace(className, methodName,
						new StringBuilder().append("optimization hint status for the subsystem is:")
								.append(zparmStatus).toString());
			}
			basicInfo.setZparmStatus(zparmStatus);
			basicInfo.setDb2version(db2version);
			basicInfo.setDb2platform(db2platform);
			basicInfo.setQueryno(this.hintIndentifier.getQueryno());
			basicInfo.setApplName(this.hintIndentifier.getApplName());
			basicInfo.setProgName(this.hintIndentifier.getProgName());
			basicInfo.setCollid(this.hintIndentifier.getCollid());
			basicInfo.setVersion(this.hintIndentifier.getVersion());
			basicInfo.setHintName(this.hintIndentifier.getHintName());
			basicInfo.setDb2version(db2version);
			basicInfo.setDb2platform(db2platform);

			model.setBasicInfo(basicInfo);
			model.setDb2version(db2version);
			model.setDb2platform(db2platform);

			// Deployment commits the hint rows; the finally block below removes them through
			// deletePlanHintForVPH once validation has read its data.
			IHintDeploymentResult hintGenerationResult = generatePlanHint(con, sql, sqlText,
					explainerInfoTimestamp);
			wrapper.setDepoymentResult(hintGenerationResult);

			// Only a deployed hint is explained and read back; otherwise the method skips to the
			// not-validated result.
			if (hintGenerationResult.isHintDeployed()) {
				HintGenerationResultImpl gen = new HintGenerationResultImpl();
				gen.setHintCustomizationRuleProblems(hintGenerationResult.getProblems());
				gen.setHintGenerated(true);
				gen.setGeneratedHintData((List) hintGenerationResult.getHintGenerationData());
				gen.setHintContent(hintGenerationResult.getResult());
				model.setHintGeneraionProblems(hintGenerationResult.getProblems());
				model.setHintGenerationResult(gen);

				String explainSQL = null;
				if (sqlText == null) {
					explainSQL = sql.getText();
				} else {
					explainSQL = sqlText;
				}

				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.infoLogTrace(className, methodName,
							new StringBuilder().append("explainSQL: ").append(explainSQL)
									.toString());
				}

				// The explain runs under the hint's query number and hint name, and the returned
				// warning carries the outcome.
				SQLWarning warning = ZOSExplainUtility.explainSQLWithVPH(con,
						this.hintIndentifier.getQueryno(), explainSQL,
						this.hintIndentifier.getHintName(), properties);

				// With a warning, its error code becomes the SQLCODE and its text is searched for
				// a reason code.
				if (warning != null) {
					basicInfo.setSQLCODE(new StringBuilder().append(warning.getErrorCode())
							.toString());
					basicInfo.setREASONCODE(parseReasonCode(warning.getMessage() == null ? ""
							: warning.getMessage()));
				} else {
					// With no warning, SQLCODE 0 and an empty reason are recorded.
					basicInfo.setSQLCODE("0");
					basicInfo.setREASONCODE("");
				}
				basicInfo.setSqlText(explainSQL);

				DynamicSQLExecutor executor1 = null;
				DynamicSQLExecutor executor2 = null;
				DynamicSQLExecutor executor3 = null;
				try {
					// This SQLID, taken from the connection and properties, qualifies the plan
					// table read here; deployment used the hint identifier's SQLID.
					String sqlid = Constants.getSQLID(con, properties);
					// Get maximum timestamp of the hint's QUERYNO in PLAN_TABLE.
					String query = new StringBuilder("Select max(BIND_TIME) as BIND_TIME from ")
							.append(Constants.getSQLIDPrefix(sqlid)).append("PLAN_TABLE where QUERYNO=?").toString();
					// The query number is bound as an INTEGER parameter of a prepared statement.
					executor1 = SQLExecutorFactory.newDynamicSQLExecutor(con);
					executor1.setSQLStatement(query);
					ResultSet resultSet1 = executor1.executeQueryPreparedStmt(new ParaType[] { ParaType.INTEGER },
							new Object[] { this.hintIndentifier.getQueryno() });
					// The newest BIND_TIME for the query number selects the rows of the explain
					// just run.
					if (resultSet1 != null && resultSet1.next()) {
						Timestamp timestamp = resultSet1.getTimestamp(1);
						basicInfo.setTimestamp(timestamp);

						// Reads the rows at that bind time in block, plan step and MIXOPSEQ order,
						// so the data follows the plan's order.
						String queryPlanTable = new StringBuilder("select * from ")
								.append(Constants.getSQLIDPrefix(sqlid)).append("PLAN_TABLE")
								.append(" where ").append(" QUERYNO=")
								.append(this.hintIndentifier.getQueryno())
								.append(" and BIND_TIME ='")
								.append(ZOSExplainUtility.getTimestampString(timestamp))
								.append("'  ORDER BY QUERYNO, QBLOCKNO, PLANNO, MIXOPSEQ")
								.toString();
						// Uses the same query number and bind time as the read, so it removes
						// exactly the rows that were read.
						String deletePlanTableSQL = new StringBuilder("delete from ")
								.append(Constants.getSQLIDPrefix(sqlid)).append("PLAN_TABLE")
								.append(" where ").append(" QUERYNO=")
								.append(this.hintIndentifier.getQueryno())
								.append(" and BIND_TIME ='")
								.append(ZOSExplainUtility.getTimestampString(timestamp)).append("'")
								.toString();

						executor2 = SQLExecutorFactory.newDynamicSQLExecutor(con);
						executor2.setSQLStatement(queryPlanTable);

						// Prepared here but run only in the finally block, which means it runs
						// only when a bind time was found.
						executor3 = SQLExecutorFactory.newDynamicSQLExecutor(con);
						executor3.setSQLStatement(deletePlanTableSQL);

						// The column list comes from the result metadata in select order and
						// becomes the model's columns.
						ResultSet resultSet2 = executor2.executeQuery();
						List columns = new ArrayList();
						List rows = new ArrayList();

						ResultSetMetaData setMetaData = resultSet2.getMetaData();
						int columnCount = setMetaData.getColumnCount();
						for (int i = 1; i <= columnCount; ++i) {
							columns.add(new StringBuilder().append(setMetaData.getColumnName(i))
									.toString());
						}

						String columnName = null;
						// Each row becomes a map from column name to text, with SQL NULL stored as
						// an empty string.
						while (resultSet2 != null && resultSet2.next()) {
							Map row = new HashMap();
							for (int i = 0; i < columns.size(); ++i) {
								columnName = (String) columns.get(i);
								Object value = resultSet2.getObject(columnName);
								String columnValue = (value == null) ? ""
										: new StringBuilder().append(value).toString();
								row.put(columnName,
										new StringBuilder().append(columnValue).toString());
							}
							rows.add(row);
						}

						// The model keeps the columns and rows for its XML output.
						model.setColumns(columns);
						model.setData(rows);
						model.setHintGenerated(true);
					} else {
						new RuntimeException("Failed to explain the SQL statement.");
					}
				} catch (ConnectionFailException e) {
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
					}
					// Connection and OSC SQL failures propagate unchanged after the finally
					// cleanup has run.
					throw e;
				} catch (OSCSQLException e) {
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
					}
					e.printStackTrace();
					throw e;

				} catch (SQLException e) {
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
					}
					e.printStackTrace();
					// Plain JDBC failures are wrapped in VPHCoreException.
					throw new VPHCoreException(e);
				} finally {
					try {
						// The validation explain rows and the deployed hint rows are both removed
						// after reading, or when reading failed, leaving the plan table as before
						// validation.
						if (executor3 != null) {
							executor3.executeUpdate();
						}
					} finally {
						try {
							// Nested finally blocks make the hint rows get deleted even if the
							// explain-row delete throws, and release the executors even if this
							// delete throws.
							HintIdentifier.deletePlanHintForVPH(con, this.hintIndentifier);
						} finally {
							if (executor1 != null) {
								SQLExecutorFactory.releaseSQLExecutor(executor1);
							}
							if (executor2 != null) {
								SQLExecutorFactory.releaseSQLExecutor(executor2);
							}
							if (executor3 != null) {
								SQLExecutorFactory.releaseSQLExecutor(executor3);
							}
						}
					}
				}
				// Validated means the hint was deployed and explained; the SQLCODE and reason code
				// inside the XML tell how the explain went.
				retModel.setProblems(model.getHintGeneraionProblems());
				retModel.setResult(model.toXML());
				retModel.setValidated(true);
				wrapper.setValidationResult(retModel);
				return wrapper;
			}

			// The deployment was refused by rule problems, so no explain was run and the result
			// XML is empty.
			retModel.setProblems(hintGenerationResult.getProblems());
			retModel.setResult("");
			retModel.setValidated(false);
			wrapper.setValidationResult(retModel);
			return wrapper;
		} catch (DSOEException e) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}
			// Logged and rethrown unchanged.
			throw e;
		}
		catch (Throwable e) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}
			// Anything else is wrapped in VPHCoreException.
			throw new VPHCoreException(e);
		}
	}

	/**
	 * Returns the table access rules of the first statement whose table
	 * reference matches the given plan table row; a rule property of "NULL"
	 * matches any value.
	 */
	private List<ITableAccessRelatedCustomizationRule> getAllRelatedHintRuleByTableRef(
			HintPlanTableRow row) throws VPHCoreException {
		final String methodName = "private List getAllRelatedHintRuleByTableRef(...)";
		List<ITableAccessRelatedCustomizationRule> result = new ArrayList<ITableAccessRelatedCustomizationRule>();
		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer.entryLogTrace(className, methodName, "getAllRelatedHintRuleByTableRef(...)");
		}

		IHintColumnValueConstraint constraint = null;
		// Unlike join sequence node matching, table access rules are also matched on QBLOCKNO.
		// Each row value is normalised through its constraint first.
		String qblockno = row.getValue("QBLOCKNO");

		constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("QBLOCKNO");
		qblockno = constraint.getUniformValue(qblockno, HintType.FULL_HINT);
		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer.infoLogTrace(className, methodName,
					new StringBuilder().append("The QBLOCKNO of table: ").append(qblockno)
							.toString());
		}

		// The row's CREATOR and TNAME columns are compared against the rules' TABLE_CREATOR and
		// TABLE_NAME properties.
		String table_creator = row.getValue("CREATOR");

		constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("TABLE_CREATOR");
		table_creator = constraint.getUniformValue(table_creator, HintType.FULL_HINT);
		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer.infoLogTrace(className, methodName, new StringBuilder().append(
					"The TABLE_CREATOR of table: ").append(table_creator).toString());
		}

		String table_name = row.getValue("TNAME");
		constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("TABLE_NAME");
		table_name = constraint.getUniformValue(table_name, HintType.FULL_HINT);
		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer.infoLogTrace(className, methodName,
					new StringBuilder().append("The TABLE_NAME of table: ").append(table_name)
							.toString());
		}

		String correlation_name = row.getValue("CORRELATION_NAME");

		constraint = PlanTableConstant.instance
				.getHintColumnValueConstraintByName("CORRELATION_NAME");
		correlation_name = constraint.getUniformValue(correlation_name, HintType.FULL_HINT);

		VPHLogTracer.infoLogTrace(className, methodName,
				new StringBuilder().append("The CORRELATION_NAME of table: ")
						.append(correlation_name).toString());

		String tabno = row.getValue("TABNO");

		constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("TABNO");
		tabno = constraint.getUniformValue(tabno, HintType.FULL_HINT);
		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer.infoLogTrace(className, methodName,
					new StringBuilder().append("The TABNO of table: ").append(tabno).toString());
		}

		// Requires the model to hold at least one statement.
		List<IPlanLevelCustomizationRule> rules = ((IStatementHintCustomization) this.customizationModel
				.getStatementList().get(0)).getPlanLevelRules();
		for (int i = 0; i < rules.size(); ++i) {
			IPlanLevelCustomizationRule rule = rules.get(i);
			// Only table access rules apply per row; other plan-level rules are skipped.
			if (rule instanceof ITableAccessRelatedCustomizationRule == false) {
				continue;
			}
			ITableAccessRelatedCustomizationRule rule_ = (ITableAccessRelatedCustomizationRule) rule;

			String qblockno_ = null;
			IProperty qblocknoAttr = rule_.getTableReference().getTableIdentiferPropertyByName(
					"QBLOCKNO");
			qblockno_ = qblocknoAttr == null ? "NULL" : qblocknoAttr.getValue();
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.infoLogTrace(className, methodName,
						new StringBuilder().append("The QBLOCKNO of rule: ").append(qblockno_)
								.toString());
			}

			String table_creator_ = null;
			IProperty tableCreatorAttr = rule_.getTableReference()
					.getTableIdentiferPropertyByName("TABLE_CREATOR");
			table_creator_ = tableCreatorAttr == null ? "NULL" : tableCreatorAttr.getValue();
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.infoLogTrace(className, methodName,
						new StringBuilder().append("The TABLE_CREATOR of rule: ")
								.append(table_creator_).toString());
			}

			String table_name_ = null;
			IProperty tableNameAttr = rule_.getTableReference().getTableIdentiferPropertyByName(
					"TABLE_NAME");
			table_name_ = tableNameAttr == null ? "NULL" : tableNameAttr.getValue();
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.infoLogTrace(className, methodName,
						new StringBuilder().append("The TABLE_NAME of rule: ").append(table_name_)
								.toString());
			}

			String correlation_name_ = null;
			IProperty correlationNameAttr = rule_.getTableReference()
					.getTableIdentiferPropertyByName("CORRELATION_NAME");
			correlation_name_ = correlationNameAttr == null ? "NULL" : correlationNameAttr
					.getValue();
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.infoLogTrace(className, methodName,
						new StringBuilder().append("The CORRELATION_NAME of rule: ")
								.append(correlation_name_).toString());
			}

			String tabno_ = null;
			IProperty tabnoAttr = rule_.getTableReference().getTableIdentiferPropertyByName("TABNO");
			tabno_ = tabnoAttr == null ? "NULL" : tabnoAttr.getValue();
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.infoLogTrace(className, methodName,
						new StringBuilder().append("The TABNO of node: ").append(tabno_).toString());
			}

			// Example: a rule carrying only QBLOCKNO 2 and TABLE_NAME T1 applies to every row of
			// block 2 whose TNAME is T1, whatever its creator, correlation name or TABNO.
			if ((qblockno_.equals("NULL") || qblockno_.equals(qblockno))
					&& (correlation_name_.equals("NULL") || correlation_name_
							.equals(correlation_name))
					&& (table_name_.equals("NULL") || table_name_.equals(table_name))
					&& (table_creator_.equals("NULL") || table_creator_.equals(table_creator))
					&& (tabno_.equals("NULL") || tabno_.equals(tabno))) {
				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.infoLogTrace(className, methodName, "A satified hint rule was found.");
				}

				result.add(rule_);
			}
		}

		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer.exitLogTrace(className, methodName, "getAllRelatedHintRuleByTableRef(...)");
		}
		// An empty list leaves the row as it is apart from index correction and identity stamping.
		return result;
	}
}

/*
 * Reads and writes explain-version data used by the workload comparison. getExplainVersions turns
 * each row of the explain-version query for a workload into an ExplainVersionImpl, classified from
 * its task type and subtype. getExplainVersionStatements loads the statements of one version, and
 * insertExplainVersionStatements batch-inserts such statements into the source or target Derby
 * table. getMatchedStatements runs a Derby match query whose S_ and T_ columns pair a source
 * instance and task with a target one. The three query methods return null, not an empty list,
 * when no rows come back.
 */
package com.ibm.datatools.dsoe.wapc.luw.dao;

import com.ibm.datatools.dsoe.common.da.DerbyExecutor;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonGroupID;
import com.ibm.datatools.dsoe.wapc.common.api.ExplainVersionType;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersion;
import com.ibm.datatools.dsoe.wapc.common.result.ExplainVersionImpl;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.common.workload.MatchedSQLStatement;
import com.ibm.datatools.dsoe.wapc.luw.dao.sqls.ExplainVersionManagerSQLS;
import com.ibm.datatools.dsoe.wapc.luw.dto.ExplainVersionStatement;
import com.ibm.datatools.dsoe.wcc.AnalyzeType;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.luw.task.ExplainTask;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ExplainVersionManager {
	public static final String CLASS_NAME = ExplainVersionManager.class.getName();

	public ExplainVersionManager() {
	}

	public static List<ExplainVersion> getExplainVersions(Connection conn, Workload workload)
			throws ConnectionFailException, OSCSQLException {
		String METHOD_NAME = "List<ExplainVersion> getExplainVersions(DynamicSQLExecutor executor, int wlid)";
		// This method creates its own executor and releases it in the finally block; the other
		// methods use an executor the caller passes in and leave it open.
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		sqlExecutor.setSQLStatement(ExplainVersionManagerSQLS.GET_EXPLAIN_VERSIONS);
		ResultSet rs = null;
		ParaType[] paraTypes = { ParaType.INTEGER };
		Object[] paras = { workload.getId() };
		List<ExplainVersion> results = new ArrayList<ExplainVersion>();
		int statementCount = 0;
		// A DataAccessException from the query count is swallowed, so every version then reports a
		// workload statement count of 0.
		try {
			statementCount = workload.getQueryCount();
		} catch (DataAccessException e) {
		}
		// Index 0 holds the connection profile name and index 1 the URL; both are copied onto
		// every version built below.
		String[] nameAndUrl = CompUtil.getConnProfileNameAndURL(conn);
		try {
			rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
			ExplainVersionImpl evi = null;
			while (rs.next()) {
				evi = new ExplainVersionImpl();
				evi.setTaskID(rs.getInt("TASKID"));
				evi.setBeginTime(rs.getTimestamp("START_TIME"));
				evi.setEndTime(rs.getTimestamp("END_TIME"));
				evi.setExplainedSQLNo(rs.getInt("COUNT"));
				evi.setWorkloadID(workload.getId());
				TaskType taskType = TaskType.getTaskType(rs.getInt("TYPE"));
				// Classification: EXPLAIN tasks become CAPTURE only for the four gather subtypes,
				// else REEXPLAIN; ANALYZE tasks become WIA or TEST_CANDIDATE_INDEX for the two LUW
				// subtypes and stay REEXPLAIN for any other subtype; every other task type stays
				// REEXPLAIN.
				ExplainVersionType type = ExplainVersionType.REEXPLAIN;
				if (taskType == TaskType.EXPLAIN) {
					int subtype = rs.getInt("SUBTYPE");
					if (subtype == ExplainTask.GATHER_EXPLAIN_INFO_FROM_ACTIVITY_EVENT_MONITOR
							|| subtype == ExplainTask.GATHER_EXPLAIN_INFO_FROM_EXPLAIN_TABLE
							|| subtype == ExplainTask.GATHER_EXPLAIN_INFO_FROM_PACKAGE
							|| subtype == ExplainTask.GATHER_EXPLAIN_INFO_FROM_PACKAGE_CACHE) {
						type = ExplainVersionType.CAPTURE;
					} else {
						type = ExplainVersionType.REEXPLAIN;
					}
				} else if (taskType == TaskType.ANALYZE) {
					AnalyzeType subType = AnalyzeType.getType(rs.getInt("SUBTYPE"));
					if (subType == AnalyzeType.INDEX_ADVISOR_LUW) {
						type = ExplainVersionType.WIA;
					} else if (subType == AnalyzeType.TEST_CANDIDATE_INDEXES_LUW) {
						type = ExplainVersionType.TEST_CANDIDATE_INDEX;
					}
				}
				evi.setType(type);
				evi.setWorkloadStatementCount(statementCount);
				evi.setWorkloadName(workload.getName());
				evi.setConnProfileName(nameAndUrl[0]);
				evi.setConnURL(nameAndUrl[1]);
				results.add(evi);
			}
		} catch (ConnectionFailException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to get explain versions.", new String[] {});
			throw e;
		} catch (OSCSQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to get explain versions.", new String[] {});
			throw e;
		} catch (SQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to get explain versions.", new String[] {});
			// A plain SQLException is wrapped in an OSCSQLException carrying its error code and
			// SQL state, so callers see only the two declared exception types.
			throw new OSCSQLException(e, new OSCMessage("04010201"),
					e.getErrorCode(), e.getSQLState());
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		// No rows means null, so callers must null-check rather than test for an empty list.
		if (results.size() == 0) {
			return null;
		}
		return results;
	}

	public static List<ExplainVersionStatement> getExplainVersionStatements(DynamicSQLExecutor sqlExecutor,
			ExplainVersion version) throws ConnectionFailException, OSCSQLException {
		String METHOD_NAME = "List<ExplainVersionStatement> getExplainVersionStatements(Connection conn, ExplainVersion version)";
		// The caller owns the executor: its statement is replaced here and it is not released on
		// return.
		sqlExecutor.setSQLStatement(ExplainVersionManagerSQLS.RETRIEVE_EXPLAIN_VERSION_STMTS);
		ResultSet rs = null;
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER };
		// The query takes three integer parameters; the workload id is bound twice, at the second
		// and third positions, after the task id.
		Object[] paras = { version.getTaskID(), version.getWorkloadID(), version.getWorkloadID() };
		List<ExplainVersionStatement> results = new ArrayList<ExplainVersionStatement>();
		try {
			rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
			ExplainVersionStatement evs = null;
			while (rs.next()) {
				evs = new ExplainVersionStatement();
				
				// When the short STMT_TEXT column is null, the text comes from the STMT_TEXT_LONG
				// CLOB instead; if that also yields null the row is skipped and no statement is
				// added.
				if(rs.getString("STMT_TEXT") == null){
					String Text = CompUtil.getStringFromClob(rs.getClob("STMT_TEXT_LONG"));
					if(Text == null){
						continue;
					}
					// The statement text is what is passed to setStmtHashCode;
					// insertExplainVersionStatements later reads the value back through
					// Integer.valueOf.
					evs.setStmtHashCode(Text);
				}else{
					evs.setStmtHashCode(rs.getString("STMT_TEXT"));
				}
				evs.setTaskID(version.getTaskID());
				evs.setInstid(rs.getInt("INSTID"));
				evs.setPkgname(rs.getString("PKGNAME"));
				evs.setType(rs.getInt("TYPE"));
				
				evs.setDefaultSchema(CompUtil.getXMLStringNotNull(rs.getString("DEFAULT_SCHEMA")));
				evs.setSectionNumber(rs.getLong("SECTION_NUMBER"));
				evs.setSectionType(CompUtil.getXMLStringNotNull(rs.getString("SECTION_TYPE")));
				evs.setStmtTypeID(rs.getString("STMT_TYPE_ID"));
		
				evs.setRoutineModuleName(CompUtil.getXMLStringNotNull(rs.getString("ROUTINEMODULENAME")));
				evs.setRoutineName(CompUtil.getXMLStringNotNull(rs.getString("ROUTINENAME")));
				evs.setRoutineType(CompUtil.getXMLStringNotNull(rs.getString("ROUTINETYPE")));
				results.add(evs);
			}
		} catch (ConnectionFailException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to get explain version statements.",
					new String[] {});
			throw e;
		} catch (OSCSQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to get explain version statements.",
					new String[] {});
			throw e;
		} catch (SQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to get explain version statements.",
					new String[] {});
			throw new OSCSQLException(e, new OSCMessage("04010201"),
					e.getErrorCode(), e.getSQLState());
		}
		if (results.size() == 0) {
			return null;
		}
		return results;
	}

	public static void insertExplainVersionStatements(DerbyExecutor sqlExecutor,
			List<ExplainVersionStatement> stmts, ComparisonGroupID group) throws ConnectionFailException,
			OSCSQLException {
		String METHOD_NAME = "insertMessage(DerbyExecutor sqlExecutor, List<ExplainVersionStatement> stmts, ComparisonGroupID group)";
		// SOURCE_EXPLAIN_VERSION is the default, so any group other than TARGET writes to the
		// source table.
		String tableName = "SOURCE_EXPLAIN_VERSION";
		if (group == ComparisonGroupID.TARGET)
			tableName = "TARGET_EXPLAIN_VERSION";

		// The "#" marker in the Derby insert text is replaced by the chosen table name.
		sqlExecutor.setSQLStatement(ExplainVersionManagerSQLS.INSERT_EXPLAIN_VERSION_STMTS_DERBY.replace("#", tableName));
		// Twelve parameter types, in the same order as the twelve values appended for each
		// statement in the loop below.
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.VARCHAR, ParaType.VARCHAR, ParaType.LONG, ParaType.CHAR, ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.CHAR };
		// One flat list for the whole batch: statement k fills positions 12k to 12k+11, so two
		// statements give 24 values.
		List paraData = new ArrayList();
		try {
			for (ExplainVersionStatement stmt : stmts) {
				paraData.add(stmt.getInstid());
				paraData.add(stmt.getType());
				// Integer.valueOf throws NumberFormatException on non-numeric text, and that
				// exception is not caught by the handlers below.
				paraData.add(Integer.valueOf(stmt.getStmtHashCode()));
				paraData.add(stmt.getTaskID());
				paraData.add(stmt.getPkgname());				
				paraData.add(stmt.getDefaultSchema());
				paraData.add(stmt.getSectionNumber());
				paraData.add(stmt.getSectionType());
				paraData.add(stmt.getStmtTypeID());
				
				paraData.add(stmt.getRoutineModuleName());
				paraData.add(stmt.getRoutineName());
				paraData.add(stmt.getRoutineType());
			}
			// All statements go to the database in a single batch call after the loop, not one
			// insert per statement.
			sqlExecutor.batchUpdatePreparedStmt(paraTypes, paraData.toArray());
		} catch (ConnectionFailException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to insert message.", new String[] {});
			throw e;
		} catch (OSCSQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to insert message.", new String[] {});
			throw e;
		}

	}

	public static List<MatchedSQLStatement> getMatchedStatements(DynamicSQLExecutor sqlExecutor, boolean ofSameWorkload)
			throws ConnectionFailException, OSCSQLException {
		String METHOD_NAME = "List<MatchedSQLStatement> getMatchedStatements(DynamicSQLExecutor sqlExecutor)";
		// The "#" and "%" markers are both replaced with empty strings in the different-workload
		// query; the same-workload query is used as written.
		String matchDiffSQL = ExplainVersionManagerSQLS.MATCH_SQL_DERBY_DIFF.replace("#", "").replace("%", "");

		sqlExecutor.setSQLStatement(ofSameWorkload ? ExplainVersionManagerSQLS.MATCH_SQL_DERBY_SAME : matchDiffSQL);
		ResultSet rs = null;
		List<MatchedSQLStatement> results = new ArrayList<MatchedSQLStatement>();
		try {
			rs = sqlExecutor.executeQuery();
			MatchedSQLStatement mss = null;
			// Pairs are numbered from 1 in the order the query returns them, via setNo.
			int i = 1;
			while (rs.next()) {
				mss = new MatchedSQLStatement();
				mss.setsInstid(rs.getInt("S_INSTID"));
				mss.setsTaskID(rs.getInt("S_TASKID"));
				mss.settInstid(rs.getInt("T_INSTID"));
				mss.settTaskID(rs.getInt("T_TASKID"));
				mss.setNo(i++);
				results.add(mss);
			}
		} catch (ConnectionFailException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to get explain version statements.",
					new String[] {});
			throw e;
		} catch (OSCSQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to get explain version statements.",
					new String[] {});
			throw e;
		} catch (SQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to get explain version statements.",
					new String[] {});
			throw new OSCSQLException(e, new OSCMessage("04010201"),
					e.getErrorCode(), e.getSQLState());
		}
		// As with the other readers, an empty match yields null rather than an empty list.
		if (results.size() == 0) {
			return null;
		}
		return results;
	}
}

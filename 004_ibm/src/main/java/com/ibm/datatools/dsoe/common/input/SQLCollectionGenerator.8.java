package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class is responsible for generate a collection of SQL statements from DB2 for z/OS.
 * 
 */
public class SQLCollectionGenerator {

	private static HashMap<Connection, HashMap<String, Integer[]>> zConnPackStmtCost = null;

	/**
	 * Class name for logging and tracing
	 */
	private static final String className = SQLCollectionGenerator.class.getName();
	
	/**
	 * Obtain a result set of the qualified plans (plan name, DBRM name, bound timestamp, owner
	 * and explain option) from SYSIBM.SYSSTMT and SYSIBM.SYSPLAN that satisfy the filter.
	 * 
	 * @param connection
	 * @param sqlExecutor
	 * @param filter
	 * @return
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	static ResultSet getQualifiedPlans(Connection connection, DynamicSQLExecutor sqlExecutor,
			Filter filter) throws ConnectionFailException, OSCSQLException {
		String methodName = "getQualifiedPlans()";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "begin to get the qualifed plans");
		}

		ResultSet rs = null;

		ArrayList objAndCostList = new ArrayList();
		ArrayList atList = new ArrayList();
		ArrayList orderByList = new ArrayList();

		try {

			String generatedSQL = generateQuery0ForzPlan(
					"SELECT DISTINCT A.PLNAME, A.NAME, C.BOUNDTS, C.CREATOR AS OWNER, C.EXPLAN AS EXPLAIN FROM SYSIBM.SYSSTMT A, SYSIBM.SYSPLAN C WHERE A.PLNAME = C.NAME AND A.PLCREATOR = C.CREATOR "
							+ " AND A.EXPLAINABLE in ( 'Y', '') "
							+ " AND C.VALID IN ( 'A', 'H', 'Y' ) AND C.OPERATIVE = 'Y' AND A.QUERYNO > -1 ",
					connection, filter, objAndCostList, atList, orderByList);

			if (InputConst.isTraceEnabled()) {
				InputConst.traceOnly(className, methodName,
						"The generated sql to get the qualifed plans is:" + '\n' + generatedSQL);
			}

			sqlExecutor.setSQLStatement(generatedSQL);
			rs = sqlExecutor.executeQuery();
		}

		catch (OSCSQLException e) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(e, methodName, methodName, "error occur");
			}
			throw e;
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "finish to get the qualifed plans");
		}
		return rs;

	}

	/**
	 * Obtain a result set of the qualified packages (collection id, name, bind time, owner and
	 * explain option) that are currently in the package list of a plan and satisfy the filter.
	 * 
	 * @param connection
	 * @param sqlExecutor
	 * @param filter
	 * @return
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	static ResultSet getQualifiedPacksInPlanPackList(Connection connection,
			DynamicSQLExecutor sqlExecutor, Filter filter) throws ConnectionFailException,
			OSCSQLException {
		String methodName = "getQualifiedPlans()";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"begin to get the qualifed packages in the plan's package list");
		}
		ResultSet rs = null;
		ArrayList objAndCostList = new ArrayList();
		ArrayList atList = new ArrayList();
		ArrayList orderByList = new ArrayList();
		try {

			String generatedSQL = generateQuery1ForzPlan(
					"SELECT DISTINCT C.COLLID, C.NAME, C.BINDTIME, C.OWNER, C.EXPLAIN FROM"
							+ " SYSIBM.SYSPACKSTMT A, SYSIBM.SYSPACKAGE C, SYSIBM.SYSPLAN P, SYSIBM.SYSPACKLIST L"
							+ " WHERE P.NAME=L.PLANNAME AND ((L.NAME=C.NAME AND L.COLLID=C.COLLID AND C.LOCATION = '') OR"
							+ " ( L.NAME = C.NAME AND L.COLLID ='*'  AND C.LOCATION = '') OR"
							+ " (L.NAME = '*' AND L.COLLID = C.COLLID AND C.LOCATION = ''))"
							+ " AND A.COLLID = C.COLLID AND A.LOCATION = C.LOCATION "
							+ " AND C.LOCATION = '' AND A.NAME = C.NAME AND A.VERSION = C.VERSION AND A.EXPLAINABLE in ( 'Y', '') "
							+ " AND C.VALID IN ( 'A', 'H', 'Y' ) AND C.OPERATIVE = 'Y' AND A.QUERYNO > -1 ",
					connection, filter, objAndCostList, atList, orderByList);

			if (InputConst.isTraceEnabled()) {
				InputConst
						.traceOnly(
								className,
								methodName,
								"The generated sql to get the qualifed packages in the plan's package list:"
										+ '\n' + generatedSQL);
			}

			sqlExecutor.setSQLStatement(generatedSQL);
			rs = sqlExecutor.executeQuery();
		}

		catch (OSCSQLException e) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(e, methodName, methodName, "error occur");
			}
			throw e;
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName,
					"finish to get the qualifed packages in the plan's package list");
		}
		return rs;
	}

	/**
	 * To check if need to get cost information from the statement table. Only the first
	 * condition on the EXPLAIN column is considered.
	 * 
	 * @param filter
	 * @return
	 */
	static boolean isGetCostInfoForPackPlanStmt(Filter filter) {
		boolean ret = true;
		List condList = filter.getConditions();
		int condLength = condList.size();
		String testName = "";

		if (filter.getType().equals(FilterType.PACKAGE)) {
			testName = "SYSIBM.SYSPACKAGE.EXPLAIN";
		} else
			testName = "SYSIBM.SYSPLAN.EXPLAIN";

		for (int i = 0; i < condLength; i++) {
			Condition cond = (Condition) condList.get(i);
			String colName = cond.getLhs();
			String operatorItem = cond.getOp();
			String rhs = cond.getRhs();

			if (!colName.equalsIgnoreCase(testName))
				continue;
			if (operatorItem.equals("=") && rhs.equalsIgnoreCase("N")) {
				ret = false;
			}
			break;
		}

		return ret;

	}

	/**
	 * fetch the cost information from the DSN_STATEMNT_TABLE and store the information in the cost
	 * hash
	 * 
	 * @param filter
	 * @param connection
	 * @param query
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	private static synchronized void fetchAndCachezPackStmtCostInfo(Filter filter,
			Connection connection, String[] query) throws ConnectionFailException, OSCSQLException {
		String methodName = "fetchAndCachezPackStmtCostInfo()";

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(methodName, methodName,
					"begin to fetch and cache the zOS package statement cost information");
		}

		// the hash for cache the cost information
		if (zConnPackStmtCost == null) {
			zConnPackStmtCost = new HashMap<Connection, HashMap<String, Integer[]>>();
			zConnPackStmtCost.put(connection, new HashMap<String, Integer[]>());
		}

		HashMap<String, Integer[]> temp = zConnPackStmtCost.get(connection);
		if (temp != null)
			temp.clear();
		else {
			temp = new HashMap<String, Integer[]>();
			zConnPackStmtCost.put(connection, temp);
		}

		if (isGetCostInfoForPackPlanStmt(filter)) {

			try {
				DynamicSQLExecutor sqlExGetQuaPacks = SQLExecutorFactory
						.newDynamicSQLExecutor(connection);
				ResultSet rsQualifiedPacks = getQualifiedPackages(connection, sqlExGetQuaPacks,
						filter);
				DynamicSQLExecutor sqlExecutorGetCost = null;

				while (rsQualifiedPacks.next()) {
					if (rsQualifiedPacks.getString("EXPLAIN").equalsIgnoreCase("Y")) {
						if (sqlExecutorGetCost == null) {
							sqlExecutorGetCost = SQLExecutorFactory
									.newDynamicSQLExecutor(connection);
						}

						String owner = rsQualifiedPacks.getString("OWNER").trim();
						String collid = rsQualifiedPacks.getString("COLLID").trim();
						String name = rsQualifiedPacks.getString("NAME").trim();
						String bindtime = rsQualifiedPacks.getString("BINDTIME").trim();
						Timestamp bindtimeTS = rsQualifiedPacks.getTimestamp("BINDTIME");
						ResultSet rsCostInfo = null;
						try {
							rsCostInfo = getCostInfoForPackStmt(sqlExecutorGetCost, query, owner,
									collid, name, bindtimeTS);

						} catch (ConnectionFailException e) {
							if (InputConst.isTraceEnabled()) {
								InputConst.entryTraceOnly(methodName, methodName,
										"warning:" + '\n' + owner + '\\' + collid + '\\' + name
												+ '\\' + bindtimeTS + '\n' + e.getMessage());
							}
							continue;
						} catch (OSCSQLException e) {
							if (InputConst.isTraceEnabled()) {
								InputConst.entryTraceOnly(methodName, methodName,
										"warning:" + '\n' + owner + '\\' + collid + '\\' + name
												+ '\\' + bindtimeTS + '\n' + e.getMessages());
							}
							continue;
						}

						while (rsCostInfo.next()) {
							int queryno = rsCostInfo.getInt("QUERYNO");
							Integer[] cost = new Integer[2];
							cost[0] = rsCostInfo.getInt("PROCMS");
							cost[1] = rsCostInfo.getInt("PROCSU");
							putCostInfoIntozPackStmtCostHash(connection, owner, collid, name,
									bindtime, queryno, cost);
						}

						if (rsCostInfo != null)
							rsCostInfo.close();

					}
				}
				if (sqlExecutorGetCost != null) {
					sqlExecutorGetCost.close();
					SQLExecutorFactory.releaseSQLExecutor(sqlExecutorGetCost);
				}
				rsQualifiedPacks.close();
				sqlExGetQuaPacks.close();
				SQLExecutorFactory.releaseSQLExecutor(sqlExGetQuaPacks);
			}

			catch (SQLException e) {
				throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
						e.getSQLState());
			}
		} else {
			if (InputConst.isTraceEnabled()) {
				InputConst.traceOnly(methodName, methodName,
						"there is no need to fetch the cost information");
			}
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(methodName, methodName,
					"finish to fetch and cache the zOS package statement cost information");
		}
	}

	/**
	 * Query the cost of the statements of a package from the owner's DSN_STATEMNT_TABLE, bound
	 * to the given bind time, with the predicates of query[2], query[3] and query[5].
	 */
	private static synchronized ResultSet getCostInfoForPackStmt(
			DynamicSQLExecutor sqlExecutorGetCost, String[] query, String owner, String collid,
			String name, Timestamp bindtimeTS) throws ConnectionFailException, OSCSQLException {
		String methodName = "getCostInfoForPackStmt()";
		String sqlGetCost = "";

		owner = delimitIdentifier(owner);
		name = escapeLiteral(name);
		collid = escapeLiteral(collid);

		sqlGetCost = "SELECT S.QUERYNO, S.PROCMS, S.PROCSU FROM " + owner
				+ ".DSN_STATEMNT_TABLE S " + "WHERE S.PROGNAME = '" + name + "' " + "AND S.COLLID = '"
				+ collid + "' " + "AND S.EXPLAIN_TIME = ? ";

		// refactor the predicate for PLAN_TABLE with OR operator within
		String planTabPred = "";
		int timestampCount = 0;

		if (query[2].length() > 0 && query[3].length() > 0 && query[4].equals(" OR ")) {
			sqlGetCost = "SELECT * FROM (  SELECT S.QUERYNO, S.PROCMS, S.PROCSU FROM " + owner
					+ ".DSN_STATEMNT_TABLE S " + "WHERE S.PROGNAME = '" + name + "' "
					+ "AND S.COLLID = '" + collid + "' " + "AND S.EXPLAIN_TIME = ? " + " AND "
					+ query[2];
			timestampCount = 1;

			if (query[5].length() > 0) {
				sqlGetCost += " AND S.QUERYNO IN ( SELECT P.QUERYNO FROM " + owner + ".PLAN_TABLE P "
						+ "WHERE P.PROGNAME = '" + name + "' " + "AND P.COLLID = '" + collid + "' "
						+ "AND P.BIND_TIME = ? " + " AND " + query[5] + ") ";
				timestampCount++;
			}

			if (query[5].length() > 0) {
				planTabPred = " (" + query[3] + " AND " + query[5] + " ) ";
			} else
				planTabPred = query[3];

			sqlGetCost += " UNION SELECT S.QUERYNO, S.PROCMS, S.PROCSU FROM " + owner
					+ ".DSN_STATEMNT_TABLE S " + "WHERE S.PROGNAME = '" + name + "' "
					+ "AND S.COLLID = '" + collid + "' " + "AND S.EXPLAIN_TIME = ? "
					+ " AND S.QUERYNO IN ( SELECT P.QUERYNO FROM " + owner + ".PLAN_TABLE P "
					+ "WHERE P.PROGNAME = '" + name + "' " + "AND P.COLLID = '" + collid + "' "
					+ "AND P.BIND_TIME = ? " + " AND " + planTabPred + ")) AS S ";
			timestampCount++;
			timestampCount++;

		} else {
			timestampCount = 1;
			if (query[2].length() > 0) {
				sqlGetCost += " AND " + query[2];
			}

			String temp = query[3] + query[5];

			if (temp.length() > 0) {
				if (query[3].length() > 0) {
					if (query[5].length() > 0)
						planTabPred = " ( " + query[3] + " AND " + query[5] + " ) ";
					else
						planTabPred = query[3];
				} else {
					planTabPred = query[5];
				}

				sqlGetCost += " AND S.QUERYNO IN ( SELECT P.QUERYNO FROM " + owner + ".PLAN_TABLE P "
						+ "WHERE P.PROGNAME = '" + name + "' " + "AND P.COLLID = '" + collid + "' "
						+ "AND P.BIND_TIME = ? " + " AND " + planTabPred + ") ";
				timestampCount++;

			}
		}

		sqlGetCost += " ORDER BY S.QUERYNO, S.PROCMS ASC";

		if (InputConst.isTraceEnabled()) {
			InputConst.traceOnly(className, methodName,
					"The generated query to get cost sqlGetCost is : " + '\n' + sqlGetCost
							+ "\n bindtime is " + bindtimeTS.toString());
		}

		sqlExecutorGetCost.setSQLStatement(sqlGetCost);

		ResultSet rsCostInfo = null;
		if (timestampCount == 1) {
			ParaType ehv[] = { ParaType.TIMESTAMP };
			Object edv[] = { bindtimeTS };
			rsCostInfo = sqlExecutorGetCost.executeQueryPreparedStmt(ehv, edv);
		} else if (timestampCount == 2) {
			ParaType ehv[] = { ParaType.TIMESTAMP, ParaType.TIMESTAMP };
			Object edv[] = { bindtimeTS, bindtimeTS };
			rsCostInfo = sqlExecutorGetCost.executeQueryPreparedStmt(ehv, edv);
		} else if (timestampCount == 3) {
			ParaType ehv[] = { ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP };
			Object edv[] = { bindtimeTS, bindtimeTS, bindtimeTS };
			rsCostInfo = sqlExecutorGetCost.executeQueryPreparedStmt(ehv, edv);
		} else if (timestampCount == 4) {
			ParaType ehv[] = { ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
					ParaType.TIMESTAMP };
			Object edv[] = { bindtimeTS, bindtimeTS, bindtimeTS, bindtimeTS };
			rsCostInfo = sqlExecutorGetCost.executeQueryPreparedStmt(ehv, edv);
		}

		return rsCostInfo;
	}

	/**
	 * Query the cost of the statements of a DBRM in a plan from the owner's DSN_STATEMNT_TABLE,
	 * bound to the given bind time, with the predicates of query[2], query[3] and query[5].
	 */
	private static synchronized ResultSet getCostInfoForPlanStmt(
			DynamicSQLExecutor sqlExecutorGetCost, String[] query, String owner, String planName,
			String dbrmName, Timestamp bindtimeTS) throws ConnectionFailException, OSCSQLException {
		String methodName = "getCostInfoForPackStmt()";
		String sqlGetCost = "";

		owner = delimitIdentifier(owner);
		planName = escapeLiteral(planName);
		dbrmName = escapeLiteral(dbrmName);

		sqlGetCost = "SELECT S.QUERYNO, S.PROCMS, S.PROCSU FROM " + owner
				+ ".DSN_STATEMNT_TABLE S " + "WHERE S.APPLNAME = '" + planName + "' "
				+ "AND S.PROGNAME = '" + dbrmName + "' " + "AND S.EXPLAIN_TIME = ?";

		// refactor the predicate for PLAN_TABLE with OR operator within
		String planTabPred = "";
		int timestampCount = 1;

		if (query[2].length() > 0 && query[3].length() > 0 && query[4].equals(" OR ")) {
			sqlGetCost = "SELECT * FROM (  SELECT S.QUERYNO, S.PROCMS, S.PROCSU FROM " + owner
					+ ".DSN_STATEMNT_TABLE S " + "WHERE S.APPLNAME = '" + planName + "' "
					+ "AND S.PROGNAME = '" + dbrmName + "' " + "AND S.EXPLAIN_TIME = ? " + " AND "
					+ query[2];
			timestampCount = 1;

			if (query[5].length() > 0) {
				sqlGetCost += " AND S.QUERYNO IN ( SELECT P.QUERYNO FROM " + owner + ".PLAN_TABLE P "
						+ "WHERE P.APPLNAME = '" + planName + "' " + "AND P.PROGNAME = '"
						+ dbrmName + "' " + "AND P.BIND_TIME = ? " + " AND " + query[5] + ") ";
				timestampCount++;
			}

			if (query[5].length() > 0) {
				planTabPred = " (" + query[3] + " AND " + query[5] + " ) ";
			} else
				planTabPred = query[3];

			sqlGetCost += " UNION SELECT S.QUERYNO, S.PROCMS, S.PROCSU FROM " + owner
					+ ".DSN_STATEMNT_TABLE S " + "WHERE S.APPLNAME = '" + planName + "' "
					+ "AND S.PROGNAME = '" + dbrmName + "' " + "AND S.EXPLAIN_TIME = ? "
					+ " AND S.QUERYNO IN ( SELECT P.QUERYNO FROM " + owner + ".PLAN_TABLE P "
					+ "WHERE P.APPLNAME = '" + planName + "' " + "AND P.PROGNAME = '" + dbrmName
					+ "' " + "AND P.BIND_TIME = ? " + " AND " + planTabPred + ")) AS S ";
			timestampCount++;
			timestampCount++;

		} else {
			timestampCount = 1;
			if (query[2].length() > 0) {
				sqlGetCost += " AND " + query[2];
			}

			String temp = query[3] + query[5];

			if (temp.length() > 0) {
				if (query[3].length() > 0) {
					if (query[5].length() > 0)
						planTabPred = " ( " + query[3] + " AND " + query[5] + " ) ";
					else
						planTabPred = query[3];
				} else {
					planTabPred = query[5];
				}

				sqlGetCost += " AND QUERYNO IN ( SELECT QUERYNO FROM " + owner + ".PLAN_TABLE P "
						+ "WHERE P.APPLNAME = '" + planName + "' " + "AND P.PROGNAME = '"
						+ dbrmName + "' " + "AND P.BIND_TIME = ? " + " AND " + planTabPred + " )";
				timestampCount++;

			}
		}

		sqlGetCost += " ORDER BY S.QUERYNO, S.PROCMS ASC";

		if (InputConst.isTraceEnabled()) {
			InputConst.traceOnly(className, methodName,
					"The generated query to get cost sqlGetCost is : " + '\n' + sqlGetCost
							+ "\n bindtime is " + bindtimeTS.toString());
		}

		sqlExecutorGetCost.setSQLStatement(sqlGetCost);

		ResultSet rsCostInfo = null;
		if (timestampCount == 1) {
			ParaType ehv[] = { ParaType.TIMESTAMP };
			Object edv[] = { bindtimeTS };
			rsCostInfo = sqlExecutorGetCost.executeQueryPreparedStmt(ehv, edv);
		} else if (timestampCount == 2) {
			ParaType ehv[] = { ParaType.TIMESTAMP, ParaType.TIMESTAMP };
			Object edv[] = { bindtimeTS, bindtimeTS };
			rsCostInfo = sqlExecutorGetCost.executeQueryPreparedStmt(ehv, edv);
		} else if (timestampCount == 3) {
			ParaType ehv[] = { ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP };
			Object edv[] = { bindtimeTS, bindtimeTS, bindtimeTS };
			rsCostInfo = sqlExecutorGetCost.executeQueryPreparedStmt(ehv, edv);
		} else if (timestampCount == 4) {
			ParaType ehv[] = { ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
					ParaType.TIMESTAMP };
			Object edv[] = { bindtimeTS, bindtimeTS, bindtimeTS, bindtimeTS };
			rsCostInfo = sqlExecutorGetCost.executeQueryPreparedStmt(ehv, edv);
		}

		return rsCostInfo;
	}

	/**
	 * Escape a value to be placed inside a single-quoted SQL string literal.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? "" : value.replace("'", "''");
	}

	/**
	 * Turn a schema name into a delimited SQL identifier.
	 */
	private static String delimitIdentifier(String value) {
		return "\"" + (value == null ? "" : value.replace("\"", "\"\"")) + "\"";
	}
}

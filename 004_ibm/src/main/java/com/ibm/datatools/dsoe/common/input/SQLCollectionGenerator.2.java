package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.exception.FilterManagerInitializeFailException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

public class SQLCollectionGenerator {

	/**
	 * Static exception statements are found by joining exception rows to the package catalog on
	 * collection, program, consistency token and section; the @...@ markers are replaced before
	 * the query runs.
	 */
	private static String zOSGetQMExcpStaticSQL =
	" SELECT A.SMFID,"
			+ " A.CQM_SUBSYSTEM,"
			+ " A.INTERVAL_START,"
			+ " @INTERVAL_END_TS@ AS INTERVAL_END,"
			+ "    A.DB2_SUBSYSTEM,"
			+ " A.PLAN,"
			+ " A.COLLECTION,"
			+ " A.PROGRAM,"
			+ " -1 AS STMTTYPE,"
			+ "      B.CONTOKEN,"
			+ " B.SECTNO,"
			+ " B.SECTNOI,"
			+ " B.STMTNO,"
			+ " B.STMTNOI,"
			+ " B.SEQNO,"
			+ " A.TEXT_TOKEN,"
			+ "     A.EXCEPTION_TOKEN AS METRICS_TOKEN,"
			+ " A.EXCEPTION_TIMESTMP AS METRICS_TIMESTAMP,"
			+ "    A.CORRID,"
			+ " A.AUTHID,"
			+ " C.QUALIFIER,"
			+ "    HEX(B.STMT) AS HEXSQLTEXT, HEX(SUBSTR(B.STMT, 5, 4)) AS HEXSQLLEN,"
			+ "    B.VERSION"
			+ "  @RELEASEDEPENDENTCOLS@ "
			+ " ,"
			+ "      A.SQL_CALLS AS SQL_CALLS,"
			+ " A.DB2_CPU AS DB2_CPU,"
			+ " A.DB2_ELAPSED AS DB2_ELAPSED,"
			+ " A.GETPAGES AS GETPAGES,"
			+ "    A.DB2_CPU / CAST( A.SQL_CALLS AS FLOAT) AS AVG_DB2_CPU,"
			+ "      A.DB2_ELAPSED / CAST( A.SQL_CALLS AS FLOAT) AS AVG_DB2_ELAPSED,"
			+ "    CAST( A.GETPAGES AS FLOAT ) / CAST( A.SQL_CALLS AS FLOAT ) AS AVG_GETPAGES"
			+ "  " + "FROM @QMQUALIFIER@.CQM@QMRELEASE@_EXCEPTIONS A,"
			+ "       SYSIBM.SYSPACKSTMT B," + "      SYSIBM.SYSPACKAGE C"
			/*
			 * only explainable statements of valid, operative packages with the exact
			 * package version are matched
			 */
			+ "    WHERE B.LOCATION = ' '" + "    AND A.COLLECTION = B.COLLID" + "    AND A.PROGRAM = B.NAME"
			+ "      AND A.CONSISTENCY_TOKEN = B.CONTOKEN" + "    AND A.SECTION = B.SECTNO"
			+ "       AND B.LOCATION = C.LOCATION" + "     AND B.COLLID = C.COLLID" + "     AND B.NAME = C.NAME"
			+ "     AND B.CONTOKEN = C.CONTOKEN" + "      AND B.VERSION = C.VERSION" + "     AND B.EXPLAINABLE in ( 'Y', '')"
			+ "     AND C.VALID IN ( 'A', 'H', 'Y' )" + "     AND C.OPERATIVE = 'Y'"
			+ "     AND B.QUERYNO > -1"
			// static statements have a blank text token
			+ "    AND A.TEXT_TOKEN = X'40404040404040404040'"
			+ "    AND A.INTERVAL_NUMBER IN ("
			+ "         SELECT DISTINCT A.INTERVAL_NUMBER"
			+ "         FROM @QMQUALIFIER@.CQM@QMRELEASE@_INTERVALS A," + "           @QMQUALIFIER@.CQM@QMRELEASE@_EXCEPTIONS B"
			+ "         WHERE A.SMFID = B.SMFID" + "        AND A.CQM_SUBSYSTEM = B.CQM_SUBSYSTEM"
			+ "           AND A.INTERVAL_NUMBER = B.INTERVAL_NUMBER"
			+ "           AND A.INTERVAL_START = B.INTERVAL_START" + "        @START_END_INTERVAL_PREDICATES@"
			+ " )" + "    @USERPREDICATES@ ";

	private static String zOSGetQMDynamicSQL =
	"  SELECT B.TEXT_TOKEN,"
			+ " A.METRICS_TOKEN,"
			+ " A.METRICS_TIMESTAMP,"
			+ " A.SMFID,"
			+ " A.CQM_SUBSYSTEM,"
			+ " A.INTERVAL_START,"
			+ "       @INTERVAL_END_TS@ AS INTERVAL_END,"
			+ " B.CCSID,"
			+ " A.DB2_SUBSYSTEM,"
			+ "        A.PLAN,"
			+ " A.COLLECTION,"
			+ " A.PROGRAM," + " A.SECTION AS SECTNOI,"
			+ " A.STMT AS STMTNOI," + "     A.TYPE AS STMTTYPE,"
			+ " A.CONSISTENCY_TOKEN AS CONTOKEN,"
			+ " A.SQL_CALLS," + " A.CORRID," + " A.AUTHID,"
			+ " CURRENT SCHEMA as QUALIFIER,"
			+ "      A.DB2_CPU," + " A.DB2_ELAPSED," + " ' ' AS VERSION,"
			+ "     ( A.DB2_CPU /  CAST( A.SQL_CALLS AS FLOAT ) ) AS AVG_DB2_CPU,"
			+ "      ( A.DB2_ELAPSED / CAST( A.SQL_CALLS AS FLOAT ) ) AS AVG_DB2_ELAPSED,"
			+ " A.GETPAGES AS GETPAGES," + "     CAST( A.GETPAGES AS FLOAT ) / CAST( A.SQL_CALLS AS FLOAT ) AS AVG_GETPAGES,"
			+ "    B.SQLTEXT AS STMT_TEXT" + "   FROM @QMQUALIFIER@.CQM@QMRELEASE@_SUMM_METRICS A,"
			+ "        @QMQUALIFIER@.CQM@QMRELEASE@_SUMM_TEXT B" + "    WHERE A.TEXT_TOKEN = B.TEXT_TOKEN"
			+ "     AND A.SMFID = B.SMFID" + "     AND A.CQM_SUBSYSTEM = B.CQM_SUBSYSTEM"
			+ "        AND A.INTERVAL_NUMBER = B.INTERVAL_NUMBER" + "     AND A.INTERVAL_START = B.INTERVAL_START"
			+ "         AND A.TEXT_TOKEN <> X'40404040404040404040'"
			+ "       AND A.INTERVAL_NUMBER IN ("
			+ "            SELECT DISTINCT A.INTERVAL_NUMBER"
			+ "             FROM @QMQUALIFIER@.CQM@QMRELEASE@_INTERVALS A," + "            @QMQUALIFIER@.CQM@QMRELEASE@_SUMM_METRICS B"
			+ "          WHERE A.SMFID = B.SMFID"
			+ "         AND A.CQM_SUBSYSTEM = B.CQM_SUBSYSTEM"
			+ "           AND A.INTERVAL_NUMBER = B.INTERVAL_NUMBER" + "          AND A.INTERVAL_START = B.INTERVAL_START"
			+ "           @START_END_INTERVAL_PREDICATES@ )"
			+ "     @USERPREDICATES@ ";

	/**
	 * Exception dynamic SQL has no statement number or type, so both are returned as -1.
	 */
	private static String zOSGetQMExcpDynamicSQL = "  SELECT B.TEXT_TOKEN,"
			+ "  A.EXCEPTION_TOKEN AS METRICS_TOKEN,"
			+ " A.EXCEPTION_TIMESTMP AS METRICS_TIMESTAMP,"
			+ "     A.SMFID,"
			+ " A.CQM_SUBSYSTEM,"
			+ "      A.INTERVAL_START, @INTERVAL_END_TS@ AS INTERVAL_END,"
			+ "       B.CCSID," + " A.DB2_SUBSYSTEM," + " A.PLAN,"
			+ " A.COLLECTION," + " A.PROGRAM," + " A.SECTION AS SECTNOI,"
			+ " -1 AS STMTNOI," + "     -1 AS STMTTYPE,"
			+ " A.CONSISTENCY_TOKEN AS CONTOKEN,"
			+ " A.CORRID," + " A.AUTHID," + " CURRENT SCHEMA AS QUALIFIER,"
			+ "       A.SQL_CALLS AS SQL_CALLS,"
			+ "         A.DB2_CPU AS DB2_CPU," + "      A.DB2_ELAPSED AS DB2_ELAPSED,"
			+ " ' ' AS VERSION,"
			+ "     A.DB2_CPU / CAST( A.SQL_CALLS AS FLOAT) AS AVG_DB2_CPU," + " A.GETPAGES AS GETPAGES,"
			+ "       A.DB2_ELAPSED / CAST( A.SQL_CALLS AS FLOAT) AS AVG_DB2_ELAPSED,"
			+ "     CAST( A.GETPAGES AS FLOAT ) / CAST( A.SQL_CALLS AS FLOAT ) AS AVG_GETPAGES,"
			+ "    B.SQLTEXT AS STMT_TEXT" + "     FROM @QMQUALIFIER@.CQM@QMRELEASE@_EXCEPTIONS AS A,"
			+ "        @QMQUALIFIER@.CQM@QMRELEASE@_EXCP_TEXT AS B" + "     WHERE A.TEXT_TOKEN = B.TEXT_TOKEN" + "     AND A.SMFID = B.SMFID"
			+ "     AND A.CQM_SUBSYSTEM = B.CQM_SUBSYSTEM"
			+ "        AND A.INTERVAL_NUMBER = B.INTERVAL_NUMBER" + "         AND A.INTERVAL_START = B.INTERVAL_START"
			+ "        AND A.TEXT_TOKEN <> X'40404040404040404040'"
			+ "       AND A.INTERVAL_NUMBER IN ("
			+ "       SELECT DISTINCT A.INTERVAL_NUMBER"
			+ "            FROM @QMQUALIFIER@.CQM@QMRELEASE@_INTERVALS A," + "            @QMQUALIFIER@.CQM@QMRELEASE@_EXCEPTIONS B"
			+ "          WHERE A.SMFID = B.SMFID"
			+ "          AND A.CQM_SUBSYSTEM = B.CQM_SUBSYSTEM"
			+ "                AND A.INTERVAL_NUMBER = B.INTERVAL_NUMBER" + "          AND A.INTERVAL_START = B.INTERVAL_START"
			+ "           @START_END_INTERVAL_PREDICATES@"
			+ " )" + "      @USERPREDICATES@ ";

	private static String zOSGetGenericApplSrc = " SELECT @DB2_SUBSYSTEM@  AS DB2_SUBSYSTEM, @START_INTERVAL@ AS START_INTERVAL,"
			+ "    @END_INTERVAL@ AS END_INTERVAL," + " @PLNAME@ AS PLNAME," + "    @PKGNAME@ AS PKGNAME, @COLLID@ AS COLLID,"
			+ " @CONTOKEN@ AS CONTOKEN," + "    @SECTNOI@ AS SECTNOI, @STMTNOI@ AS STMTNOI,"
			+ "     @STAT_EXEC@ AS STAT_EXEC" + "@RELEASEDEPENDENTCOLS@" + ", @STAT_CPU@ AS STAT_CPU," + " @STAT_ELAP@ AS STAT_ELAP,"
			+ "     @STAT_CPU@ / CAST( @STAT_EXEC@ AS FLOAT ) AS AVG_STAT_CPU," + "     @STAT_ELAP@ / CAST( @STAT_EXEC@ AS FLOAT ) AS AVG_STAT_ELAP,"
			+ "      @STMTID@ AS STMTID, @METRICID@ AS METRICID, @STMT_TEXT@ AS STMT_TEXT, @SEQNO@ AS SEQNO,"
			+ "    @STAT_GPAG@ AS STAT_GPAG" + "@RELEASEDEPENDENTCOLS@" + ", " + "CAST( @STAT_GPAG@ AS FLOAT ) / CAST( @STAT_EXEC@ AS FLOAT ) AS AVG_STAT_GPAG" + ",    @PRIMAUTH@ AS PRIMAUTH"
			+ ", @DEFAULT_SCHEMA@ AS DEFAULT_SCHEMA" + "    FROM @SRC_QUALIFIER@.@SRC_VIEW@ ";

	/**
	 * A trigger package is matched on name, schema, owner and creation timestamp; since the query
	 * ends in FETCH FIRST 1 ROW ONLY, at most one package comes back.
	 */
	private static String zosTriggerQuery = "SELECT P.COLLID, P.NAME, P.OWNER, P.VERSION, P.TIMESTAMP, P.QUALIFIER " + " FROM SYSIBM.SYSPACKAGE P, SYSIBM.SYSTRIGGERS T " + " WHERE T.NAME  = ? " + " AND T.SCHEMA = ? " + " AND P.NAME = T.NAME " + " AND P.COLLID = T.SCHEMA " + " AND P.OWNER = T.OWNER " + " AND P.TIMESTAMP= T.CREATEDTS " + " AND P.QUALIFIER = T.SCHEMA "
			//for trigger, schema and qualifier are the same
			+ " FETCH FIRST 1 ROW ONLY";

	/**
	 * Per-connection caches of statement cost information.
	 */
	private static HashMap<Connection, HashMap<String, Integer[]>> zConnPackStmtCost = null;
	private static HashMap<Connection, HashMap<String, Integer[]>> zConnPlanStmtCost = null;

	private static HashMap<Connection, HashMap<String, Integer[]>> zConnPackListStmtCost;

	/**
	 * Separator used when joining values into one string key.
	 */
	private static final String connector = "@%&";

	private static final String className = SQLCollectionGenerator.class.getName();

	/**
	 * Creates a SQLCollection object used to retrieve SQLs by the given filter.
	 * 
	 * @param connection
	 *            the Connection object
	 * @param filter
	 *            the Filter object
	 * @return SQLCollection object
	 * @throws ConnectionFailException
	 *             if fails to connect to the DB2 remote server.
	 * @throws OSCSQLException
	 *             if fails to execute SQL to retrieve data from DB2 remote server.
	 * @throws StaticSQLExecutorException
	 */
	public static SQLCollection create(Connection connection, Filter filter) throws ConnectionFailException, OSCSQLException,
			StaticSQLExecutorException {

		String methodName = "SQLCollection create(Connection connection, Filter filter)";

		//Trace 
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to create the SQL collection.");
		}

		//Trace
		if (InputConst.isTraceEnabled()) {
			InputConst.traceOnly(className, methodName, new StringBuilder("Filter type: ").append(filter.getType().toString())
					.append(". Filter: ").append(filter.getName()).append('.').toString());
		}

		//It is DB2 for LUW SQL collection generator
		if (filter.getType() == FilterType.LUWPACKAGE || filter.getType() == FilterType.LUWPACKAGECACHE4v95
				|| filter.getType() == FilterType.LUWPACKAGECACHE || filter.getType() == FilterType.LUWSQLPROC) {
			return SQLCollectionGeneratorLUW.create(connection, filter);
		}

		SQLCollection createdCollection = null;
		DynamicSQLExecutor sqlExecutor = null;
		ResultSet rs = null;
		// QMF collections are built from a view and never run the generated query, so sqlExecutor
		// and rs stay null on this path.
		if (filter.getType() == FilterType.QMF) {
			createdCollection = getQMFSQLsWithView(connection, filter);
		} else {
			// Index 0 of the generated query array is the main statement; PLAN and the Query
			// Monitor types also read index 1 for a second result set, and PACKAGE and PLAN use
			// indexes 2, 3 and 5.
			String[] query = generateQuery(connection, filter);
			sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
			sqlExecutor.setSQLStatement(query[0]);
			rs = sqlExecutor.executeQuery();
			// For CACHE the table schema comes from the filter's "Qualifier" property, then
			// "QUALIFIER", and only when both are missing from the current SQLID.
			if (filter.getType() == FilterType.CACHE) {
				String tableSchema = null;
				if (filter.getProperties() != null) {
					tableSchema = filter.getProperties().getProperty("Qualifier");
					if (tableSchema == null)
						tableSchema = filter.getProperties().getProperty("QUALIFIER");
				}
				if (tableSchema == null) {
					DynamicSQLExecutor executor1 = SQLExecutorFactory.newDynamicSQLExecutor(connection);
					executor1.setSQLStatement("SELECT CURRENT SQLID FROM SYSIBM.SYSDUMMY1");
					try {
						ResultSet rs1 = executor1.executeQuery();
						// Only the first row is read; failures while fetching the SQLID are traced
						// and leave an empty schema rather than stopping the collection.
						rs1.next();
						tableSchema = rs1.getString(1);
						rs1.close();
					} catch (SQLException e) {
						if (InputConst.isTraceEnabled()) {
							InputConst.exceptionTraceOnly(e, className, methodName, "Failed to get the current SQLID.");
						}
						tableSchema = "";
					} catch (OSCSQLException e) {
						if (InputConst.isTraceEnabled()) {
							InputConst.exceptionTraceOnly(e, className, methodName, "Failed to get the current SQLID.");
						}
						tableSchema = "";
					} catch (ConnectionFailException e) {
						if (InputConst.isTraceEnabled()) {
							InputConst.exceptionTraceOnly(e, className, methodName, "Failed to get the current SQLID.");
						}
						tableSchema = "";
					} finally {
						// The helper executor is released whether or not the SQLID lookup
						// succeeded.
						SQLExecutorFactory.releaseSQLExecutor(executor1);
					}
				}

				// The collection takes ownership of rs and sqlExecutor and reads rows from them
				// later, so neither is closed here.
				createdCollection = new SQLCollectionFromCache(rs, sqlExecutor, tableSchema, connection);
			} else if (filter.getType() == FilterType.QMFHPO) {

				createdCollection = new SQLCollectionFromQMFHPO(rs, sqlExecutor);
			} else if (filter.getType() == FilterType.PACKAGE) {

				// The key passed to the collection is query[2], query[3] and query[5]
				// concatenated; String.valueOf turns a null query[2] into "null" instead of
				// failing.
				createdCollection = new SQLCollectionFromPackage(rs, sqlExecutor, new StringBuilder(String.valueOf(query[2])).append(
						query[3]).append(query[5]).toString(), connection);
				// Cost information is fetched and cached for this connection after the collection
				// has been built from the main query.
				fetchAndCachezPackStmtCostInfo(filter, connection, query);
			} else if (filter.getType() == FilterType.PLAN) {
				DynamicSQLExecutor sqlExecutorForPkgList = SQLExecutorFactory.newDynamicSQLExecutor(connection);
				sqlExecutorForPkgList.setSQLStatement(query[1]);
				ResultSet rsForPkgList = sqlExecutorForPkgList.executeQuery();
				// The plan collection also owns the package-list result set and its executor
				// besides the main pair.
				createdCollection = new SQLCollectionFromPlan(rs, sqlExecutor, rsForPkgList, sqlExecutorForPkgList, new StringBuilder(
						String.valueOf(query[2])).append(query[3]).append(query[5]).toString(), connection);
				fetchAndCachezPlanStmtCostInfo(filter, connection, query);
			} else if (filter.getType() == FilterType.LUWPACKAGE) {
				// LUW packages are handled by SQLCollectionGeneratorLUW
			} else if (filter.getType() == FilterType.QUERYMONITORSTATICSQL) {
				DynamicSQLExecutor sqlExecutorForExcpSQLList = SQLExecutorFactory.newDynamicSQLExecutor(connection);
				sqlExecutorForExcpSQLList.setSQLStatement(query[1]);
				// The second result set comes from query[1] and is owned by the collection
				// together with its executor.
				ResultSet rsForExcpSQLList = sqlExecutorForExcpSQLList.executeQuery();
				createdCollection = new SQLCollectionFromQueryMonitorStaticSQL(rs, sqlExecutor, rsForExcpSQLList,
						sqlExecutorForExcpSQLList, connection);
			} else if (filter.getType() == FilterType.QUERYMONITORDYNAMICSQL) {
				DynamicSQLExecutor sqlExecutorForExcpSQLList = SQLExecutorFactory.newDynamicSQLExecutor(connection);
				sqlExecutorForExcpSQLList.setSQLStatement(query[1]);
				ResultSet rsForExcpSQLList = sqlExecutorForExcpSQLList.executeQuery();
				createdCollection = new SQLCollectionFromQueryMonitorDynamicSQL(rs, sqlExecutor, rsForExcpSQLList,
						sqlExecutorForExcpSQLList, connection);
			} else if (filter.getType() == FilterType.APPLSRC) {
				// APPLSRC filters must carry a "colmap" property; a missing one makes colmap null
				// and the next line throws.
				Hashtable<String, String> colmap = (Hashtable<String, String>) filter.getProperties().get("colmap");
				String staticSql = colmap.get("@DB2_STATIC_SQL@");
				// Static mode is chosen only when the column map's @DB2_STATIC_SQL@ entry equals
				// "Y", ignoring case; a missing entry means dynamic.
				createdCollection = new SQLCollectionFromApplsrc(rs, sqlExecutor, connection, ((staticSql != null) && (staticSql
						.equalsIgnoreCase("Y"))));
			}
		}
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.exitLogTrace(className, methodName, "Succeeded to generate the SQL collection.");
		}
		// Null is returned when the filter type matches no branch above.
		return createdCollection;
	}

	/**
	 * Creates a SQLCollection object used to retrieve SQLs from a list
	 * 
	 * @param sqlList
	 *            the list of SQL objects
	 * @return SQLCollection object
	 * 
	 */
	public static SQLCollection create(List sqlList) {
		// Wraps the list as given; no query is run and no connection is needed.
		String methodName = "SQLCollection create(List sqlList)";

		//Log && Trace
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.entryLogTrace(className, methodName, "Began to SQLCollection with a set of SQL objects.");
		}

		SQLCollectionImpl createdCollection = new SQLCollectionImpl(sqlList);

		//Log && Trace
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.exitLogTrace(className, methodName, "Began to SQLCollection with a set of SQL objects.");
		}

		return createdCollection;
	}

	/**
	 * Creates a SQLCollection object used to retrieve SQLs by the given procedure. For procedures whose origin is not
	 * native, the package is looked up by the procedure's external name.
	 * 
	 * @param connection
	 *            - the Connection
	 * @param procedure
	 *            - the procedure for finding package
	 * @return SQLCollection
	 * @throws ConnectionFailException
	 *             if fails to connect to the DB2 remote server.
	 * @throws OSCSQLException
	 *             if fails to execute SQL to retrieve data from DB2 remote server.
	 */
	public static SQLCollection create(Connection connection, Procedure procedure) throws ConnectionFailException, OSCSQLException,
			StaticSQLExecutorException {
		String methodName = "SQLCollection  create(Connection connection, Procedure procedure)";

		//Log && Trace
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.entryLogTrace(className, methodName, new StringBuilder("The procedure NAME: ").append(procedure.getName())
					.append(". CollID: ").append(procedure.getCollID()).append(". Version: ").append(procedure.getVersion()).toString());

		}

		// Package conditions are combined into a PackageFilter and handed back to
		// create(Connection, Filter), so the procedure is resolved through the same PACKAGE path
		// as any user filter.
		ArrayList condList = new ArrayList();
		condList.add(new Condition("SYSIBM.SYSPACKAGE.COLLID", "=", procedure.getCollID()));
		// Native procedures ("N" origin) have a package named after the procedure itself; any
		// other origin uses the external name as the package name.
		if ("N".equals(procedure.getOrigin())) {
			condList.add(new Condition("SYSIBM.SYSPACKAGE.NAME", "=", procedure.getName()));
		} else {
			condList.add(new Condition("SYSIBM.SYSPACKAGE.NAME", "=", procedure.getExternalName()));
		}
		boolean isv8cm = isV8CM(connection);
		// The version condition is only appended for native procedures when the server is neither V8 CM nor V8 NFM.
		boolean isv8nfm = false;
		int dbMode = ConnectionFactory.getDbMode(connection);
		int dbVersion = ConnectionFactory.getDBVersion(connection);
		// A server is treated as V8 NFM when the version is 8 and the mode lies in 5 to 9; for
		// example mode 5 counts as NFM, while mode 10 does not.
		if (dbVersion == 8 && dbMode >= 5 && dbMode < 10)
			isv8nfm = true;
		// The version condition is added only for native procedures on servers that are neither V8
		// CM nor V8 NFM, so on V8 the package is matched by collection and name alone.
		if (!isv8cm && !isv8nfm && "N".equals(procedure.getOrigin())) {
			condList.add(new Condition("SYSIBM.SYSPACKAGE.VERSION", "=", procedure.getVersion()));
		}

		FilterImpl pkgFilter = new PackageFilter();
		pkgFilter.setConditions(condList);
		pkgFilter.setType(FilterType.PACKAGE);

		try {
			// Called for its effect on FilterManager before the package filter is used; an
			// initialization failure is ignored here and creation goes on.
			FilterManager.listConditions(FilterType.PACKAGE);
		} catch (FilterManagerInitializeFailException e) {

		}

		SQLCollection sqlCol = create(connection, pkgFilter);
		SQLObject sql;
		SQLIterator sqlItr = sqlCol.iterator();
		// Every returned statement is tagged with SOURCE=PROCEDURE so consumers can tell it came
		// from a procedure rather than a plain package filter.
		while (sqlItr.hasNext()) {
			sql = (SQLObject) sqlItr.next();
			sql.setAttr("SOURCE", "PROCEDURE");
		}
		return sqlCol;
	}

}

package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;

public class SQLCollectionGenerator
{

	String QMQualifier = "SYSTOOLS";
	String QMRelease = "23";

	private static final String className = SQLCollectionGenerator.class.getName();

	protected static String[] generateQuery(Connection connection, Filter filter) throws OSCSQLException
	{
		final String methodName = "String[] generateQuery(Connection connection, Filter filter)";
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Began to generate the query with a filter.");
		if (InputConst.isTraceEnabled())
			InputConst.traceOnly(className, methodName, "The filter type: " + filter.getType().toString() + '.');

		String[] query = new String[6];

		String generatedSQL = "";
		String orderByClause = "";

		boolean isV10NFM = ConnectionFactory.isV10NFM(connection);

		if (filter.getType() == FilterType.QMF)
		{
			generatedSQL = "SELECT A.OWNER, A.NAME, A.TYPE, A.OBJECTLEVEL, A.SUBTYPE, A.RESTRICTED, A.CREATED, A.MODIFIED, A.LAST_USED, B.APPLDATA AS HEXTEXT, C.REMARKS" + " FROM Q.OBJECT_DIRECTORY A, Q.OBJECT_DATA B, Q.OBJECT_REMARKS C"
					+ " WHERE A.OWNER=B.OWNER AND A.NAME=B.NAME " + " AND A.OWNER=C.OWNER AND A.NAME=C.NAME AND A.TYPE=B.TYPE AND A.SUBTYPE IN ('SQL', '') ";
			if (filter.getConditions().size() > 0)
			{
				String predicateClaus = generateQueryPredicateQMF(connection, filter);
				orderByClause = generateOrderByClause(filter);

				if (predicateClaus.length() > 0)
					generatedSQL += (" AND " + predicateClaus);
			}

			if (orderByClause.length() != 0)
				generatedSQL += (" ORDER BY " + orderByClause + " ,A.OWNER, A.NAME ,B.SEQ");
			else
				generatedSQL += (" ORDER BY A.OWNER, A.NAME ,B.SEQ");

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.infoLogTrace(className, methodName, "The generated query for the QMF filter: " + generatedSQL + '.');
			query[0] = generatedSQL;
		}

		if (filter.getType() == FilterType.QMFHPO)
		{
			generatedSQL = "SELECT A.OBJOWNER, A.OBJNAME, A.SSID, A.FDATE, A.FTIME, A.FTSOID, A.FSQLID, HEX(A.FACTN) AS FACTN, A.FENVIRO, A.FMODE, A.LDATE, A.LTIME, A.LTSOID, A.LSQLID, HEX(A.LACTN) AS LACTN, A.LENVIRO, A.LMODE, A.LMDATE, A.LMTIME, A.LMTSOID, HEX(A.LMACTN) AS LMACTN, A.LMENVIRO, A.LMMODE, "
					+ "A.USE_CT, A.CAN_CT, A.RUN_CT, B.DATE, B.TIME, B.TSOID, B.SQLID, B.ENVIRO, B.MODE, B.ROWCT, B.CPUCT, B.SUCCESS, B.ETIME, B.SQLTEXT" + " FROM Q.OBJ_ACTIVITY_SUMM A, Q.OBJ_ACTIVITY_DTL B" + " WHERE B.OBJOWNER=A.OBJOWNER AND B.OBJNAME=A.OBJNAME ";
			if (filter.getConditions().size() > 0)
			{
				String predicateClaus = generateQueryPredicateQMF(connection, filter);
				orderByClause = generateOrderByClause(filter);

				if (predicateClaus.length() > 0)
					generatedSQL += (" AND " + predicateClaus);
			}

			if (orderByClause.length() != 0)
				generatedSQL += (" ORDER BY " + orderByClause + " , A.OBJOWNER,A.OBJNAME,B.DATE DESC,B.TIME DESC");
			else
				generatedSQL += (" ORDER BY A.OBJOWNER,A.OBJNAME,B.DATE DESC,B.TIME DESC");

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.infoLogTrace(className, methodName, "The generated query for the QMFHPO filter: " + generatedSQL + '.');
			query[0] = generatedSQL;
		}

		if (filter.getType() == FilterType.CACHE)
		{
			if (isV10NFM)
			{
				generatedSQL = "SELECT STMT_ID, STMT_TOKEN, COLLID, PROGRAM_NAME, INV_DROPALT, INV_REVOKE, INV_LRU, INV_RUNSTATS, CACHED_TS, USERS, COPIES, LINES, PRIMAUTH, CURSQLID, " + "BIND_QUALIFIER, BIND_ISO, BIND_CDATA, BIND_DYNRL, BIND_DEGRE, BIND_SQLRL, BIND_CHOLD, " + "STAT_TS, STAT_EXEC, STAT_GPAG, STAT_SYNR, STAT_WRIT, STAT_EROW, STAT_PROW, STAT_SORT, STAT_INDX, STAT_RSCN, STAT_PGRP, STAT_ELAP, STAT_CPU, "
						+ "STAT_SUS_SYNIO, STAT_SUS_LOCK, STAT_SUS_SWIT, STAT_SUS_GLCK, STAT_SUS_OTHR, STAT_SUS_OTHW, " + "STAT_RIDLIMT, STAT_RIDSTOR, EXPLAIN_TS, STMT_TEXT, GROUP_MEMBER, STAT_EXECB, STAT_GPAGB, STAT_SYNRB, STAT_WRITB, STAT_EROWB, STAT_PROWB, STAT_SORTB, "
						+ "STAT_INDXB, STAT_RSCNB, STAT_PGRPB, STAT_RIDLIMTB, STAT_RIDSTORB, LITERAL_REPL, STAT_SUS_LATCH, STAT_SUS_PLATCH, STAT_SUS_DRAIN, STAT_SUS_CLAIM, STAT_SUS_LOG, "
						+ "CASE WHEN STAT_EXECB<=0 THEN STAT_CPU WHEN STAT_EXECB>0 THEN STAT_CPU/STAT_EXECB END AS AVG_STAT_CPU, " + "CASE WHEN STAT_EXECB<=0 THEN STAT_ELAP WHEN STAT_EXECB>0 THEN STAT_ELAP/STAT_EXECB END AS AVG_STAT_ELAP, "
						+ "CASE WHEN BIND_DYNRL = 'B' THEN BIND_QUALIFIER ELSE SCHEMA END AS QUALIFIER, SCHEMA " + "FROM ";
			}
			else
			{
				generatedSQL = "SELECT STMT_ID, STMT_TOKEN, COLLID, PROGRAM_NAME, INV_DROPALT, INV_REVOKE, INV_LRU, INV_RUNSTATS, CACHED_TS, USERS, COPIES, LINES, PRIMAUTH, CURSQLID, " + "BIND_QUALIFIER, BIND_ISO, BIND_CDATA, BIND_DYNRL, BIND_DEGRE, BIND_SQLRL, BIND_CHOLD, " + "STAT_TS, STAT_EXEC, STAT_GPAG, STAT_SYNR, STAT_WRIT, STAT_EROW, STAT_PROW, STAT_SORT, STAT_INDX, STAT_RSCN, STAT_PGRP, STAT_ELAP, STAT_CPU, "
						+ "STAT_SUS_SYNIO, STAT_SUS_LOCK, STAT_SUS_SWIT, STAT_SUS_GLCK, STAT_SUS_OTHR, STAT_SUS_OTHW, " + "STAT_RIDLIMT, STAT_RIDSTOR, EXPLAIN_TS, " + "CASE WHEN STAT_EXEC<=0 THEN STAT_CPU WHEN STAT_EXEC>0 THEN STAT_CPU/STAT_EXEC END AS AVG_STAT_CPU, "
						+ "CASE WHEN STAT_EXEC<=0 THEN STAT_ELAP WHEN STAT_EXEC>0 THEN STAT_ELAP/STAT_EXEC END AS AVG_STAT_ELAP, " + "STMT_TEXT, CASE WHEN BIND_DYNRL = 'B' THEN BIND_QUALIFIER ELSE SCHEMA END AS QUALIFIER, SCHEMA " + "FROM ";
			}

			String tbQualifier = null;
			if (filter.getProperties() != null)
			{
				tbQualifier = filter.getProperties().getProperty("Qualifier");
				if (tbQualifier == null)
				{
					tbQualifier = filter.getProperties().getProperty("QUALIFIER");
				}
			}
			String tableName = (tbQualifier != null) ? "\"" + tbQualifier.replace("\"", "\"\"") + "\"" + ".DSN_STATEMENT_CACHE_TABLE" : "DSN_STATEMENT_CACHE_TABLE";
			generatedSQL += (tableName + " WHERE EXPLAIN_TS IN ( SELECT MAX(EXPLAIN_TS) FROM " + tableName + ")");

			if (filter.getConditions().size() > 0)
			{
				String predicateClaus = generateQueryPredicateCache(connection, filter);
				orderByClause = generateOrderByClause(filter);

				if (predicateClaus.length() > 0)
					generatedSQL += (" AND " + predicateClaus);
			}

			if (orderByClause.length() != 0)
				generatedSQL += (" ORDER BY " + orderByClause);

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.infoLogTrace(className, methodName, "The generated query for the Cache filter: " + generatedSQL + '.');

			query[0] = generatedSQL;
		}

		if (filter.getType() == FilterType.PLAN)
		{
			generatedSQL = " SELECT A.PLNAME, A.NAME, A.STMTNO, A.STMTNOI, A.SECTNO, A.SECTNOI, A.SEQNO," + " HEX(A.TEXT) AS HEXTEXT, HEX(SUBSTR(A.TEXT, 5, 4)) AS TLENGTH," + " TIMESTAMP(DATE(C.BOUNDTS), TIME(C.BOUNDTS)) AS TIMESTAMP, MICROSECOND(C.BOUNDTS) AS MICROSEC,"
					+ " C.CREATOR AS OWNER, C.QUALIFIER, A.EXPLAINABLE, C.EXPLAN AS EXPLAIN, A.QUERYNO," + " C.ISOLATION, C.EXPREDICATE, C.DEGREE, C.SQLRULES, C.DYNAMICRULES, C.DEFERPREP, C.PATHSCHEMAS, C.GROUP_MEMBER"
					+ " FROM SYSIBM.SYSSTMT A, SYSIBM.SYSPLAN C" + " WHERE A.PLNAME = C.NAME AND A.PLCREATOR = C.CREATOR " + " AND A.EXPLAINABLE in ( 'Y', '') " + " AND C.VALID IN ( 'A', 'H', 'Y' ) AND C.OPERATIVE = 'Y' AND A.QUERYNO > -1 ";

			ArrayList costList = new ArrayList();
			ArrayList atList = new ArrayList();
			ArrayList orderList = new ArrayList();
			if (filter.getConditions().size() > 0)
			{
				generatedSQL = generateQuery0ForzPlan(generatedSQL, connection, filter, costList, atList, orderList);
				orderByClause = generateOrderByClause(orderList);
				String[] expTabPredicates = getExplainTablePredicates(connection, costList, atList);
				query[2] = expTabPredicates[0];
				query[3] = expTabPredicates[1];
				query[4] = expTabPredicates[2];
				query[5] = expTabPredicates[3];
			}
			generatedSQL += (" ORDER BY A.PLNAME , A.NAME ,A.EXPLAINABLE, A.SECTNO,A.SECTNOI,A.SEQNO");

			if (orderByClause.length() != 0)
				generatedSQL += ("," + orderByClause);

			String queryPkgList = null;
			if (!isV10NFM)
			{
				queryPkgList = "SELECT P.NAME AS PLANNAME, A.COLLID, A.NAME, A.VERSION, A.STMTNO, A.STMTNOI, A.SECTNO, A.SECTNOI, A.SEQNO," + " HEX(A.STMT) AS HEXTEXT, HEX(SUBSTR(A.STMT, 5, 4))AS TLENGTH,"
						+ " TIMESTAMP(DATE(C.BINDTIME), TIME(C.BINDTIME)) AS TIMESTAMP, MICROSECOND(C.BINDTIME) AS MICROSEC,"
						+ " C.OWNER, C.QUALIFIER, A.EXPLAINABLE, C.EXPLAIN, A.QUERYNO, C.ISOLATION, C.DEFERPREP, C.DEGREE, C.DYNAMICRULES, C.PATHSCHEMAS, C.GROUP_MEMBER"
						+ " FROM SYSIBM.SYSPACKSTMT A, SYSIBM.SYSPACKAGE C, SYSIBM.SYSPLAN P, SYSIBM.SYSPACKLIST L" + " WHERE P.NAME=L.PLANNAME"
						+ " AND ((L.NAME=C.NAME AND L.COLLID=C.COLLID AND C.LOCATION = '')" + " OR ( L.NAME = C.NAME AND L.COLLID ='*' " + " AND C.LOCATION = '')" + " OR (L.NAME = '*' AND L.COLLID = C.COLLID AND C.LOCATION = ''))"
						+ " AND A.COLLID = C.COLLID AND A.LOCATION = C.LOCATION " + " AND C.LOCATION = ''" + " AND A.NAME = C.NAME AND A.VERSION = C.VERSION" + " AND A.EXPLAINABLE in ( 'Y', '') " + " AND C.VALID IN ( 'A', 'H', 'Y' ) AND C.OPERATIVE = 'Y' AND A.QUERYNO > -1 ";
			}
			else
			{
				queryPkgList = "SELECT P.NAME AS PLANNAME, A.COLLID, A.NAME, A.VERSION, A.STMTNO, A.STMTNOI, A.SECTNO, A.SECTNOI, A.SEQNO," + " HEX(A.STMT) AS HEXTEXT, HEX(SUBSTR(A.STMT, 5, 4))AS TLENGTH, A.STATEMENT AS STATEMENT,"
						+ " TIMESTAMP(DATE(C.BINDTIME), TIME(C.BINDTIME)) AS TIMESTAMP, MICROSECOND(C.BINDTIME) AS MICROSEC,"
						+ " C.OWNER, C.QUALIFIER, A.EXPLAINABLE, C.EXPLAIN, A.QUERYNO, C.ISOLATION, C.DEFERPREP, C.DEGREE, C.DYNAMICRULES, C.PATHSCHEMAS, C.GROUP_MEMBER"
						+ " FROM SYSIBM.SYSPACKSTMT A, SYSIBM.SYSPACKAGE C, SYSIBM.SYSPLAN P, SYSIBM.SYSPACKLIST L" + " WHERE P.NAME=L.PLANNAME"
						+ " AND ((L.NAME=C.NAME AND L.COLLID=C.COLLID AND C.LOCATION = '')" + " OR ( L.NAME = C.NAME AND L.COLLID ='*' " + " AND C.LOCATION = '')" + " OR (L.NAME = '*' AND L.COLLID = C.COLLID AND C.LOCATION = ''))"
						+ " AND A.COLLID = C.COLLID AND A.LOCATION = C.LOCATION " + " AND C.LOCATION = ''" + " AND A.NAME = C.NAME AND A.VERSION = C.VERSION" + " AND A.EXPLAINABLE in ( 'Y', '') " + " AND C.VALID IN ( 'A', 'H', 'Y' ) AND C.OPERATIVE = 'Y' AND A.QUERYNO > -1 ";
			}
			costList.clear();
			atList.clear();
			orderList.clear();

			if (!isV10NFM)
			{
				queryPkgList = generateQuery1ForzPlan("SELECT P.NAME AS PLANNAME, A.COLLID, A.NAME, A.VERSION, A.STMTNO, A.STMTNOI, A.SECTNO, A.SECTNOI, A.SEQNO," + " HEX(A.STMT) AS HEXTEXT, HEX(SUBSTR(A.STMT, 5, 4))AS TLENGTH,"
						+ " TIMESTAMP(DATE(C.BINDTIME), TIME(C.BINDTIME)) AS TIMESTAMP, MICROSECOND(C.BINDTIME) AS MICROSEC,"
						+ " C.OWNER, C.QUALIFIER, A.EXPLAINABLE, C.EXPLAIN, A.QUERYNO, C.ISOLATION, C.DEFERPREP, C.DEGREE, C.DYNAMICRULES, C.PATHSCHEMAS, C.GROUP_MEMBER"
						+ " FROM SYSIBM.SYSPACKSTMT A, SYSIBM.SYSPACKAGE C, SYSIBM.SYSPLAN P, SYSIBM.SYSPACKLIST L" + " WHERE P.NAME=L.PLANNAME"
						+ " AND ((L.NAME=C.NAME AND L.COLLID=C.COLLID AND C.LOCATION = '')" + " OR ( L.NAME = C.NAME AND L.COLLID ='*' " + " AND C.LOCATION = '')" + " OR (L.NAME = '*' AND L.COLLID = C.COLLID AND C.LOCATION = ''))"
						+ " AND A.COLLID = C.COLLID AND A.LOCATION = C.LOCATION " + " AND C.LOCATION = ''" + " AND A.NAME = C.NAME AND A.VERSION = C.VERSION" + " AND A.EXPLAINABLE in ( 'Y', '') " + " AND C.VALID IN ( 'A', 'H', 'Y' ) AND C.OPERATIVE = 'Y' AND A.QUERYNO > -1 ",
						connection, filter, costList, atList, orderList);
			}
			else
			{
				queryPkgList = generateQuery1ForzPlan("SELECT P.NAME AS PLANNAME, A.COLLID, A.NAME, A.VERSION, A.STMTNO, A.STMTNOI, A.SECTNO, A.SECTNOI, A.SEQNO," + " HEX(A.STMT) AS HEXTEXT, HEX(SUBSTR(A.STMT, 5, 4))AS TLENGTH, A.STATEMENT AS STATEMENT,"
						+ " TIMESTAMP(DATE(C.BINDTIME), TIME(C.BINDTIME)) AS TIMESTAMP, MICROSECOND(C.BINDTIME) AS MICROSEC,"
						+ " C.OWNER, C.QUALIFIER, A.EXPLAINABLE, C.EXPLAIN, A.QUERYNO, C.ISOLATION, C.DEFERPREP, C.DEGREE, C.DYNAMICRULES, C.PATHSCHEMAS, C.GROUP_MEMBER"
						+ " FROM SYSIBM.SYSPACKSTMT A, SYSIBM.SYSPACKAGE C, SYSIBM.SYSPLAN P, SYSIBM.SYSPACKLIST L" + " WHERE P.NAME=L.PLANNAME"
						+ " AND ((L.NAME=C.NAME AND L.COLLID=C.COLLID AND C.LOCATION = '')" + " OR ( L.NAME = C.NAME AND L.COLLID ='*' " + " AND C.LOCATION = '')" + " OR (L.NAME = '*' AND L.COLLID = C.COLLID AND C.LOCATION = ''))"
						+ " AND A.COLLID = C.COLLID AND A.LOCATION = C.LOCATION " + " AND C.LOCATION = ''" + " AND A.NAME = C.NAME AND A.VERSION = C.VERSION" + " AND A.EXPLAINABLE in ( 'Y', '') " + " AND C.VALID IN ( 'A', 'H', 'Y' ) AND C.OPERATIVE = 'Y' AND A.QUERYNO > -1 ",
						connection, filter, costList, atList, orderList);
			}

			queryPkgList += (" ORDER BY A.COLLID , A.NAME , A.VERSION , A.EXPLAINABLE, A.SECTNO,A.SECTNOI , A.SEQNO");

			if (orderByClause.length() != 0)
				queryPkgList += ("," + orderByClause.replaceAll("SYSIBM.SYSSTMT.QUERYNO", "SYSIBM.SYSPACKSTMT.QUERYNO"));

			costList.clear();
			atList.clear();
			orderList.clear();
			costList = null;
			atList = null;
			orderList = null;

			if (InputConst.isTraceEnabled())
				InputConst.traceOnly(className, methodName, "The 1st generated query for the plan filter: " + generatedSQL + '.');

			if (InputConst.isTraceEnabled())
				InputConst.traceOnly(className, methodName, "The 2nd generated query for the plan filter: " + queryPkgList + '.');

			query[0] = generatedSQL;
			query[1] = queryPkgList;
		}

		if (filter.getType() == FilterType.PACKAGE)
		{
			if (!isV10NFM)
			{
				generatedSQL = "SELECT A.COLLID, A.NAME, A.VERSION, A.STMTNO, A.STMTNOI, A.SECTNO, A.SECTNOI,"
						+ "      A.SEQNO, HEX(A.STMT) AS HEXTEXT, HEX(SUBSTR(A.STMT, 5, 4)) AS TLENGTH," + "      TIMESTAMP(DATE(C.BINDTIME), TIME(C.BINDTIME)) AS TIMESTAMP," + "      MICROSECOND(C.BINDTIME) AS MICROSEC, C.OWNER, C.QUALIFIER,"
						+ "      A.EXPLAINABLE, C.EXPLAIN, A.QUERYNO, C.ISOLATION, C.DEFERPREP," + "      C.DEGREE, C.DYNAMICRULES, C.PATHSCHEMAS, C.GROUP_MEMBER" + " FROM SYSIBM.SYSPACKSTMT A, "
						+ "      SYSIBM.SYSPACKAGE C " + " WHERE C.LOCATION = ''" + "      AND A.LOCATION = C.LOCATION" + "      AND A.COLLID = C.COLLID" + "      AND A.NAME = C.NAME" + "      AND A.CONTOKEN = C.CONTOKEN \t"
						+ "     AND A.VERSION = C.VERSION" + "      AND A.EXPLAINABLE in ( 'Y', '')" + "      AND C.VALID IN ( 'A', 'H', 'Y' )" + "      AND C.OPERATIVE = 'Y'" + "      AND A.QUERYNO > -1 ";
			}
			else
			{
				generatedSQL = "SELECT A.COLLID, A.NAME, A.VERSION, A.STMTNO, A.STMTNOI, A.SECTNO, A.SECTNOI,"
						+ "      A.SEQNO, HEX(A.STMT) AS HEXTEXT, HEX(SUBSTR(A.STMT, 5, 4)) AS TLENGTH," + "      A.STATEMENT AS STATEMENT," + "     TIMESTAMP(DATE(C.BINDTIME), TIME(C.BINDTIME)) AS TIMESTAMP,"
						+ "      MICROSECOND(C.BINDTIME) AS MICROSEC, C.OWNER, C.QUALIFIER," + "      A.EXPLAINABLE, C.EXPLAIN, A.QUERYNO, C.ISOLATION, C.DEFERPREP,"
						+ "      A. STMT_ID," + "     C.DEGREE, C.DYNAMICRULES, C.PATHSCHEMAS, C.GROUP_MEMBER" + " FROM SYSIBM.SYSPACKSTMT A, "
						+ "      SYSIBM.SYSPACKAGE C " + " WHERE C.LOCATION = ''" + "      AND A.LOCATION = C.LOCATION" + "      AND A.COLLID = C.COLLID" + "      AND A.NAME = C.NAME" + "      AND A.CONTOKEN = C.CONTOKEN \t"
						+ "     AND A.VERSION = C.VERSION" + "      AND A.EXPLAINABLE in ( 'Y', '')" + "      AND C.VALID IN ( 'A', 'H', 'Y' )" + "      AND C.OPERATIVE = 'Y'" + "      AND A.QUERYNO > -1 ";
			}

			if (filter.getConditions().size() > 0)
			{
				ArrayList costList = new ArrayList();
				ArrayList atList = new ArrayList();
				ArrayList orderList = new ArrayList();
				if (!isV10NFM)
					generatedSQL = generateQuery0ForzPackage(generatedSQL, connection, filter, costList, atList, orderList);
				else
					generatedSQL = generateQuery0ForzPackage(generatedSQL, connection, filter, costList, atList, orderList);
				orderByClause = generateOrderByClause(orderList);
				String[] expTabPredicates = getExplainTablePredicates(connection, costList, atList);
				query[2] = expTabPredicates[0];
				query[3] = expTabPredicates[1];
				query[4] = expTabPredicates[2];
				query[5] = expTabPredicates[3];
			}

			generatedSQL += (" ORDER BY A.COLLID , A.NAME , A.VERSION , A.EXPLAINABLE, A.SECTNO,A.SECTNOI, A.SEQNO");

			if (orderByClause.length() != 0)
				generatedSQL += ("," + orderByClause);

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.infoLogTrace(className, methodName, "The generated query for the package filter: " + generatedSQL + '.');

			query[0] = generatedSQL;
		}

		// MONITOR
		if (filter.getType() == FilterType.QUERYMONITORSTATICSQL || filter.getType() == FilterType.QUERYMONITORDYNAMICSQL)
		{
			boolean isStaticSQL = false;
			if (filter.getType() == FilterType.QUERYMONITORSTATICSQL)
				isStaticSQL = true;

			String QMQualifier = filter.getProperties().getProperty("qualifier");
			String QMRelease = filter.getProperties().getProperty("release");

			String releaseDepCols = "";
			String generatedSQL4Excp = "";
			String queryPredDep = "";

			if (isStaticSQL)
			{
				if (isV10NFM)
					releaseDepCols = ", B.STATEMENT ";

				generatedSQL = zOSGetQMStaticSQL.replaceAll("@QMQUALIFIER@", QMQualifier).replaceAll("@QMRELEASE@", QMRelease).replaceAll("@RELEASEDEPENDENTCOLS@", releaseDepCols);
				generatedSQL4Excp = zOSGetQMExcpStaticSQL.replaceAll("@QMQUALIFIER@", QMQualifier).replaceAll("@QMRELEASE@", QMRelease).replaceAll("@RELEASEDEPENDENTCOLS@", releaseDepCols);
			}
			else
			{
				generatedSQL = zOSGetQMDynamicSQL.replaceAll("@QMQUALIFIER@", QMQualifier).replaceAll("@QMRELEASE@", QMRelease);
				generatedSQL4Excp = zOSGetQMExcpDynamicSQL.replaceAll("@QMQUALIFIER@", QMQualifier).replaceAll("@QMRELEASE@", QMRelease);
			}

			String predicateClaus = "";
			if (filter.getConditions().size() > 0)
			{
				ArrayList<Condition> orderList = new ArrayList<Condition>();
				StringBuffer startEndIntervalPredicates = new StringBuffer();
				StringBuffer endIntervalTS = new StringBuffer();
				predicateClaus = generateQueryPredicateForQM(isStaticSQL, generatedSQL, connection, filter, orderList, startEndIntervalPredicates, endIntervalTS);

				queryPredDep = generateQueryPredicateDep(filter);

				orderByClause = generateOrderByClause(orderList);

				if (queryPredDep.length() > 0)
				{
					generatedSQL += (" AND " + queryPredDep.replaceAll("@@METRICS_TOKEN@@", "METRICS_TOKEN").replaceAll("@@METRICS_TIMESTAMP@@", "METRICS_TIMESTAMP").replaceAll("@QMQUALIFIER@", QMQualifier).replaceAll("@QMRELEASE@", QMRelease));
					generatedSQL4Excp += (" AND " + queryPredDep.replaceAll("SUMM_OBJECTS", "EXCP_OBJS").replaceAll("@@METRICS_TOKEN@@", "EXCEPTION_TOKEN").replaceAll("@@METRICS_TIMESTAMP@@", "EXCEPTION_TIMESTMP").replaceAll("@QMQUALIFIER@", QMQualifier).replaceAll("@QMRELEASE@",
							QMRelease));
				}

				if (predicateClaus.length() > 0)
				{
					generatedSQL = generatedSQL.replaceAll("@USERPREDICATES@", " AND " + predicateClaus);
					generatedSQL4Excp = generatedSQL4Excp.replaceAll("@USERPREDICATES@", " AND " + predicateClaus);
				}

				if (endIntervalTS.length() > 0)
				{
					generatedSQL = generatedSQL.replaceAll("@INTERVAL_END_TS@", " '" + endIntervalTS.toString() + "' ");
					generatedSQL4Excp = generatedSQL4Excp.replaceAll("@INTERVAL_END_TS@", " '" + endIntervalTS.toString() + "' ");
				}
				else
				{
					Timestamp ts = new Timestamp(Calendar.getInstance().getTimeInMillis());
					generatedSQL = generatedSQL.replaceAll("@INTERVAL_END_TS@", " '" + ts.toString() + "' ");
					generatedSQL4Excp = generatedSQL4Excp.replaceAll("@INTERVAL_END_TS@", " '" + ts.toString() + "' ");
				}

				if (startEndIntervalPredicates.length() > 0)
				{
					generatedSQL = generatedSQL.replaceAll("@START_END_INTERVAL_PREDICATES@", startEndIntervalPredicates.toString());
					generatedSQL4Excp = generatedSQL4Excp.replaceAll("@START_END_INTERVAL_PREDICATES@", startEndIntervalPredicates.toString());
				}
				else
				{
					generatedSQL = generatedSQL.replaceAll("@START_END_INTERVAL_PREDICATES@", "");
					generatedSQL4Excp = generatedSQL4Excp.replaceAll("@START_END_INTERVAL_PREDICATES@", "");
				}

			}

			if (orderByClause.length() != 0)
			{
				generatedSQL += (" ORDER BY " + orderByClause);
				generatedSQL4Excp += (" ORDER BY " + orderByClause);
			}

			generatedSQL = generatedSQL.replaceAll("QM_STATIC.SUMM_METRICS", "A").replaceAll("QM_DYNAMIC.SUMM_METRICS", "A").replaceAll("QM_STATIC.INTERVALS", "A").replaceAll("QM_DYNAMIC.INTERVALS", "A");

			generatedSQL4Excp = generatedSQL4Excp.replaceAll("QM_STATIC.SUMM_METRICS", "A").replaceAll("QM_DYNAMIC.SUMM_METRICS", "A").replaceAll("QM_STATIC.INTERVALS", "A").replaceAll("QM_DYNAMIC.INTERVALS", "A");

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.infoLogTrace(className, methodName, "\r\nThe generated query for the Query Monitor " + ((isStaticSQL) ? "static" : "dynamic") + " SQL filter: \r\n\r\n" + generatedSQL + '.' + "\r\n\r\n" + generatedSQL4Excp);

			query[0] = generatedSQL;
			query[1] = generatedSQL4Excp;
		}

		if (filter.getType() == FilterType.APPLSRC)
		{
			Hashtable<String, String> applsrcCols = (Hashtable<String, String>) filter.getProperties().get("colmap");
			
			generatedSQL = zOSGetGenericApplSrc;
			String queryPredDep = "";
			boolean isWhereAdded = false;
			String releaseDepCols = "";
			if (isV10NFM)
				releaseDepCols = "B";
			generatedSQL = generatedSQL.replaceAll("@RELEASEDEPENDENTCOLS@", releaseDepCols);
			if (filter.getConditions().size() > 0)
			{
				String predicateClaus = "";
				ArrayList<Condition> orderList = new ArrayList<Condition>();
				predicateClaus = generateQueryPredicateForApplsrc(generatedSQL, connection, filter, orderList, applsrcCols);
				queryPredDep = generateQueryPredicateDep(filter);

				orderByClause = generateOrderByClause(orderList);

				if (queryPredDep.length() > 0)
				{
					generatedSQL += (" WHERE " + queryPredDep);
					isWhereAdded = true;
				}
				if (predicateClaus.length() > 0)
				{
					generatedSQL += ((isWhereAdded ? " AND " : "WHERE") + predicateClaus);
					isWhereAdded = true;
				}

			}

			if (orderByClause.length() != 0)
			{
				generatedSQL += (" ORDER BY " + orderByClause);
			}

			generatedSQL = generatedSQL.replaceAll("METRICS.", "@SRC_QUALIFIER@.@SRC_VIEW@.");
			
			Enumeration<String> iter = applsrcCols.keys();
			String key = null;
			while (iter.hasMoreElements())
			{
				key = iter.nextElement();
				if (key.equalsIgnoreCase("@METRICID@"))
				{
					if (applsrcCols.get(key) == null || applsrcCols.get(key).trim().equals(""))
					{
						generatedSQL = generatedSQL.replaceAll(key, "' '");
						continue;
					}
				}

				generatedSQL = generatedSQL.replaceAll(key, applsrcCols.get(key));
			}

			query[0] = generatedSQL;
		}

		if (query[0] == null)
			query[0] = "";
		if (query[1] == null)
			query[1] = "";
		if (query[2] == null)
			query[2] = "";
		if (query[3] == null)
			query[3] = "";
		if (query[5] == null)
			query[5] = "";

		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName, "Succeeded to generate the query with a filter.");

		return query;
	}

}

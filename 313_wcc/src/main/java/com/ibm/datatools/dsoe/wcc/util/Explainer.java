/*
 * Runs EXPLAIN for queries on a DB2 connection and moves the resulting explain information in and
 * out of WCC repository tables as zipped XML slices. A query can be explained in three ways:
 * directly with an EXPLAIN ALL statement, through a configurable explain stored procedure, or
 * through the explain component's Explainer, which attaches an ExplainInfoImpl to the SQL object.
 * The methods that take an SQL object first look for XML already stored for the query instance and
 * load it. Only when nothing is found do they explain, serialize the result with save and zip it
 * into byte slices. Those slices are then either returned for later storage through addXMLsBatch
 * or stored at once with addXMLs. The static fields dynamicExecutor and staticExecutor are shared
 * across methods, and explainSQLForBatch must set staticExecutor before its private getXMLs reads
 * it.
 */
package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplCommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.impl.EPElementFactory;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.wcc.SecurityManager;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipInputStream;

/**
 * 
 * This class helps (a) generate explain information for a query and store the
 * information into WCC repository, and (b) retrieve explain information from
 * WCC repository.
 * 
 * 
 */

public class Explainer {

	/**
	 * Explain a query through EPSP.
	 * 
	 * @param con
	 * @param sqlId
	 * @param queryNo
	 * @param schema
	 * @param text
	 * @throws OSCSQLException
	 * @throws DataAccessException
	 */
	public synchronized static void explainByStoredProcedure(Connection con,
			String sqlId, int queryNo, String schema, char parse, String text)
			throws DataAccessException, OSCSQLException {
		String methodName = "explainByStoredProcedure(Connection con, String sqlId,"
				+ "\tint queryNo, String schema, String text)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to explain query: " + queryNo + ": " + text
							+ " by stored procedure.");

		// Default schema and name of the procedure. Either one can be overridden for a database
		// alias through EXPLAIN_SP_SCHEMA or EXPLAIN_SP_NAME in WCCConst.connectionProperties.
		String epspSchema = "SYSPROC";
		String epspName = "DSNAEXP";

		String alias = WCCConst.getDBAlias(con);
		// Each override is applied on its own, so a properties map holding only EXPLAIN_SP_NAME
		// keeps the default schema SYSPROC.
		if (WCCConst.connectionProperties.get(alias) != null) {
			HashMap conProperties = (HashMap) WCCConst.connectionProperties
					.get(alias);
			if (conProperties.get("EXPLAIN_SP_SCHEMA") != null) {
				epspSchema = (String) conProperties.get("EXPLAIN_SP_SCHEMA");
			}
			if (conProperties.get("EXPLAIN_SP_NAME") != null) {
				epspName = (String) conProperties.get("EXPLAIN_SP_NAME");
			}
		}

		// With the defaults this gives SYSPROC.DSNAEXP, and the call text becomes CALL
		// SYSPROC.DSNAEXP(?,?,?,?,?,?,?,?).
		String epsp = epspSchema + "." + epspName;

		dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);	
		// Eight markers: five inputs followed by three outputs, matching the lengths of the arrays
		// built below.
		dynamicExecutor.setSQLStatement("CALL " + epsp + "(?,?,?,?,?,?,?,?)");

		ParaType[] inTypes = new ParaType[] { ParaType.VARCHAR,
				ParaType.INTEGER, ParaType.VARCHAR, ParaType.CHAR,
				ParaType.VARCHAR, };
		// The input order must match inTypes: SQL ID, query number, statement text, the parse flag
		// sent as a one-character string, then schema.
		Object[] inParas = new Object[] { sqlId, new Integer(queryNo), text,
				String.valueOf(parse), schema };

		// The outputs are written into outParas in this order: an integer SQL code, a character
		// SQL state and a message text.
		ParaType[] outTypes = new ParaType[] { ParaType.INTEGER, ParaType.CHAR,
				ParaType.VARCHAR };
		Object[] outParas = new Object[3];

		try {
			// A connection failure and a JDBC failure of the call itself are wrapped in
			// DataAccessException with different message ids. A nonzero SQL code returned by the
			// procedure is handled separately below.
			dynamicExecutor.executeStoredProc(inTypes, inParas, outTypes,
					outParas);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to explain query using stored procedure because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} finally {
			// Released whether or not the call throws. outParas is a local array, so the results
			// can still be read afterwards.
			SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
		}
		// A null SQL code counts as 0, so a call that leaves the output empty is treated as a
		// success.
		int sqlCode = (outParas[0] != null) ? ((Integer) outParas[0])
				.intValue() : 0;
		String sqlState = (outParas[1] != null) ? outParas[1].toString() : "";
		// The message is appended straight after the state with no separator. For example, code
		// -5, state ABCDE and message M give "SQLCODE = -5\r\n SQLSTATE = ABCDEM".
		String sqlErrorStr = "SQLCODE = " + sqlCode + "\r\n SQLSTATE = "
				+ sqlState;
		String errMsg = (outParas[2] != null) ? outParas[2].toString() : "";

		if (sqlCode != 0) {
			// A -805 code is wrapped in DataAccessException, which carries no SQL code. Every
			// other nonzero code is thrown as OSCSQLException with the code and state attached for
			// the caller.
			if (-805 == sqlCode) {
				SQLException sqlEx = new SQLException(sqlErrorStr + errMsg);

				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(sqlEx, className, methodName,
							"fail to explain query using stored procedure.");

				throw new DataAccessException(sqlEx, new OSCMessage(
						"fail to explain query using stored procedure"));
			} else {
				SQLException sqlEx = new SQLException(sqlErrorStr + errMsg);

				throw new OSCSQLException(sqlEx, new OSCMessage(
						"fail to explain query using stored procedure"),
						sqlCode, sqlState);
			}
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to explain query: " + queryNo + ": " + text
							+ " by stored procedure.");

	}

	/**
	 * Explain a query.
	 * 
	 * @param con
	 * @param schema
	 * @param queryNo
	 * @param queryText
	 * @throws DataAccessException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	public synchronized static void explainSQL(Connection con, String schema,
			int queryNo, String queryText) throws DataAccessException,
			ConnectionFailException, OSCSQLException {
		String methodName = "explainSQL(Connection con, String schema, int queryNo, "
				+ "String queryText, String dynamicRules, String runSQLID)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to explain query " + queryText);

		// Stored in the shared static field. Every method that assigns this field is static
		// synchronized, so only one of them uses it at a time.
		dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);

		try {
			// For example, queryNo 7 and text SELECT 1 FROM T give EXPLAIN ALL SET QUERYNO = 7 FOR
			// SELECT 1 FROM T.
			String tempStr = "EXPLAIN ALL SET QUERYNO = " + queryNo + " FOR "
					+ queryText;
			dynamicExecutor.setSQLStatement(tempStr);
			dynamicExecutor.executeUpdate();
		} finally {
			// Released even if the statement fails. Exceptions from executeUpdate reach the caller
			// without being wrapped.
			SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to explain query " + queryText);

	}

	/**
	 * Explains a query under a temporary SQL ID, schema and function path, then puts the
	 * connection's earlier values back in the finally block whether or not the explain succeeded.
	 */
	public synchronized static void explainSQL(Connection con, String schema,
			int queryNo, String queryText, String dynamicRules, String path,
			String runSQLID, int sourceType) throws DataAccessException,
			ConnectionFailException, OSCSQLException {
		String methodName = "explainSQL(Connection con, String schema, int queryNo, "
				+ "String queryText, String dynamicRules, String runSQLID)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to explain query " + queryText);

		dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);

		// Saved values the finally block restores from. Any of them is still null if a failure
		// happens before it is read.
		String currentSQLID = null;
		String currentSchema = null;
		String currentPath = null;
		String newPath = null;

		try {

			// Read first, so the finally block can switch back even when a later step fails.
			currentSQLID = SecurityManager.getCurrentUser(con).getName();

			// support the real db2 v8
			if (ConnectionFactory.getDbMode(con) > 4
					|| !WCCConst.isRealDB2V8(con))
				currentSchema = WCCConst.getCurrentSchema(con);
			// Any double quotes in the saved path become spaces before the path is joined into new
			// text. For example, "SYSIBM","SYSFUN" becomes  SYSIBM , SYSFUN .
			currentPath = WCCConst.getCurrentPath(con);
			currentPath = currentPath.replace('"', ' ');

			// Both switches depend on DSOEConstants.ENABLE_SWTICH_SQLID. The schema switch also
			// needs the same db-mode and version test that guarded saving the schema.
			if (DSOEConstants.ENABLE_SWTICH_SQLID)
				SecurityManager.setCurrentUser(con, "DB2OSCA");

			if (ConnectionFactory.getDbMode(con) > 4
					|| !WCCConst.isRealDB2V8(con)) {
				if (DSOEConstants.ENABLE_SWTICH_SQLID)
					WCCConst.setCurrentSchema(con, schema);
			}

			// set current path per various source types
			if (sourceType == SourceType.PACKAGE.toInt().intValue()
					|| sourceType == SourceType.PLAN.toInt().intValue()) {
				// Plan and package sources with dynamic rules B put the optional path argument
				// first, then schema, then the saved path. For example, path P1, schema S and
				// saved path SYSIBM give P1,S,SYSIBM, and an empty path gives S,SYSIBM. With other
				// rules the current SQL ID leads instead.
				if (dynamicRules.compareTo("B") == 0) {
					if (path == null || path.length() == 0)
						newPath = schema + "," + currentPath;
					else
						newPath = path + "," + schema + "," + currentPath;
				} else {
					newPath = currentSQLID + "," + schema + "," + currentPath;
				}
			} else if (sourceType == SourceType.CACHE.toInt().intValue()
					|| sourceType == SourceType.MONITOR.toInt().intValue()) {
				// Cache and monitor sources take runSQLID rather than the current SQL ID when the
				// dynamic rules are not B.
				if (dynamicRules.compareTo("B") == 0) {
					newPath = schema + "," + currentPath;
				} else {
					newPath = runSQLID + "," + schema + "," + currentPath;
				}
			} else {
				// Any other source type puts the current SQL ID first, then the schema, then the
				// saved path.
				newPath = currentSQLID + "," + schema + "," + currentPath;
			}

			// An empty saved path leaves a trailing comma, which is stripped here. For example,
			// "S," becomes "S".
			if (newPath != null) {
				newPath = newPath.trim();
				if (newPath.endsWith(",")) {
					newPath = newPath.substring(0, newPath.length() - 1);
				}
			}

			// A failure to set the path is only printed, so the EXPLAIN below still runs under the
			// connection's current path.
			dynamicExecutor.setSQLStatement("SET CURRENT PATH = " + newPath);
			try {
				dynamicExecutor.executeUpdate();
			} catch (DSOEException ose) {
				ose.printStackTrace();
			}

			// Runs after the path change, so the new path is in effect while the query is
			// explained.
			String tempStr = "EXPLAIN ALL SET QUERYNO = " + queryNo + " FOR "
					+ queryText;
			dynamicExecutor.setSQLStatement(tempStr);
			dynamicExecutor.executeUpdate();
		} catch (InSufficientPrivilegeException ispe) {
			DataAccessException dae = new DataAccessException(ispe,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail set current sqlid to DB2OSC");
			throw dae;
		} finally {
			try {
				// Runs on every exit and passes currentSQLID as it was read. A failure to switch
				// back is traced but not thrown, so it does not hide an earlier exception.
				SecurityManager.setCurrentUser(con, currentSQLID);
			} catch (InSufficientPrivilegeException ispe) {
				DataAccessException dae = new DataAccessException(ispe,
						new OSCMessage("14010102"));
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(dae, className, methodName,
							"fail set current sqlid to " + currentSQLID);
			}

			if (ConnectionFactory.getDbMode(con) > 4
					|| !WCCConst.isRealDB2V8(con)) {
				if (DSOEConstants.ENABLE_SWTICH_SQLID)
					WCCConst.setCurrentSchema(con, currentSchema);
			}

			// The saved path gets the same trailing-comma trim before it is set again.
			if (currentPath != null) {
				currentPath = currentPath.trim();
				if (currentPath.endsWith(",")) {
					currentPath = currentPath.substring(0,
							currentPath.length() - 1);
				}
			}

			// Kept in its own try, so the shared executor is released even if restoring the path
			// fails.
			try {
				if (currentPath != null) {
					dynamicExecutor.setSQLStatement("SET CURRENT PATH = "
							+ currentPath);
					dynamicExecutor.executeUpdate();
				}
			} finally {
				SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
			}
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to explain query " + queryText);

	}

	/**
	 * Stop cache catalog refresh.
	 */
	public synchronized static void stopCacheCatalog() {
		String methodName = "stopCacheCatalog()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to stop cache catalog");

		// set properties
		Properties properties = new Properties();
		properties.setProperty("CHECKINTERVAL", "-1");

		// initialize the explainer with the cache catalog check disabled
		com.ibm.datatools.dsoe.explain.zos.Explainer explainer = new com.ibm.datatools.dsoe.explain.zos.Explainer();
		try {
			// The properties carry only CHECKINTERVAL. An invalid configuration is traced and
			// swallowed, and the method returns normally either way.
			explainer.initialize(properties);
		} catch (InvalidConfigurationException ice) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ice, className, methodName,
						"fail to stop cache catolog");
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to stop cache catalog");
		}

	}

	/**
	 * Return the zipped explain xml for a single sql. If the explain
	 * information is already stored in the WCC tables, it is loaded into the
	 * sql and null is returned.
	 * 
	 * @param con
	 * @param sql
	 * @param explainTimestamp
	 * @param cacheCatalog
	 * @return
	 * @throws DataAccessException
	 * @throws OSCSQLException
	 */
	public synchronized static List<byte[]> explainSQLForBatch(Connection con,
			SQL sql, Timestamp explainTimestamp, boolean cacheCatalog)
			throws DataAccessException, OSCSQLException {
		String methodName = "explainSQLForBatch(Connection con, SQL sql,"
				+ "Timestamp explainTimestamp)";

		// Without a timestamp the number comes from QUERYNO. With one it is INSTID, which is later
		// written back as QUERYNO. The attribute that is chosen must be present.
		int queryNo = -1;
		if (explainTimestamp == null)
			queryNo = (Integer) sql.getAttr("QUERYNO");
		else
			queryNo = (Integer) sql.getAttr("INSTID");
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to  retrieve explain information for query instance "
							+ queryNo + ":" + explainTimestamp);

		// Assigned only in the branch that generates new explain information. When stored XML is
		// found, the method returns null.
		List<byte[]> zippedXMLSB = null;
		StringBuffer xmlSB = null;
		Properties properties = new Properties();
		// SCHEMA can be set several times and the last value wins: DB2OSC for timestamped calls,
		// then BIND_OWNER for plans and packages, then DB2OSC again for cached statements.
		if (explainTimestamp != null && DSOEConstants.ENABLE_SWTICH_SQLID)
			properties.setProperty("SCHEMA", "DB2OSC");
		if (cacheCatalog)
			properties.setProperty("REFRESHCATALOG", "NO");
		else
			properties.setProperty("REFRESHCATALOG", "YES");
		// REEXPLAIN NO and SOURCE WCC are set on every call whatever the sql carries.
		properties.setProperty("REEXPLAIN", "NO");
		properties.setProperty("SOURCE", "WCC");

		// Created up front but used only when no stored XML is found.
		com.ibm.datatools.dsoe.explain.zos.Explainer explainer = new com.ibm.datatools.dsoe.explain.zos.Explainer();

		// set QUERYNO for the explained sql
		if (explainTimestamp != null) {
			sql.setAttr("QUERYNO", new Integer(queryNo));
			sql.setAttr("EXPLAIN_TIME", explainTimestamp);
		}

		// explain for plan or package
		Timestamp bindTime = (Timestamp) sql.getAttr("BINDTIME");
		// A bind time marks a bound statement. TYPE 1 is tagged PLAN, TYPE 2 or 207 is tagged
		// PACKAGE, and any other type changes nothing here. TYPE must be present whenever BINDTIME
		// is.
		if (bindTime != null) {
			int type = ((Integer) sql.getAttr("TYPE")).intValue();
			if (type == 1) {
				sql.setAttr("SOURCE", "PLAN");
				String bindOwner = (String) sql.getAttr("BIND_OWNER");
				if (bindOwner != null) {
					properties.setProperty("SCHEMA", bindOwner);
				}
			} else if (type == 2 || type == 207) {
				sql.setAttr("SOURCE", "PACKAGE");
				String bindOwner = (String) sql.getAttr("BIND_OWNER");

				if (bindOwner != null) {
					properties.setProperty("SCHEMA", bindOwner);
				}

			}
		}

		// explain for cache
		Timestamp cachedTs = (Timestamp) sql.getAttr("CACHED_TS");
		// Checked after the bind time, so an sql object carrying both attributes ends up with
		// SOURCE CACHE.
		if (cachedTs != null) {
			sql.setAttr("SOURCE", "CACHE");
			if (DSOEConstants.ENABLE_SWTICH_SQLID)
				properties.setProperty("SCHEMA", "DB2OSC");
		}

		// specify sqlid
		String sqlid = (String) sql.getAttr("SQLID");
		// This and each optional attribute below is copied only when present, sometimes under a
		// new key. For example, MAINTAINED TABLE TYPES becomes MQT and REFRESH AGE becomes
		// MQT_AGE.
		if (sqlid != null) {
			properties.setProperty("SQLID", sqlid);
		}

		// specify degree
		String degree = (String) sql.getAttr("DEGREE");
		if (degree != null) {
			properties.setProperty("DEGREE", degree);
		}

		// specify mqt
		String mqt = (String) sql.getAttr("MAINTAINED TABLE TYPES");
		if (mqt != null) {
			properties.setProperty("MQT", mqt);
		}

		// specify mqtAge
		String mqtAge = (String) sql.getAttr("REFRESH AGE");
		if (mqtAge != null) {
			properties.setProperty("MQT_AGE", mqtAge);
		}

		// specify temporal sys time
		String temporalSystemTime = (String) sql
				.getAttr("TEMPORAL SYSTEM_TIME");
		if (temporalSystemTime != null) {
			properties.setProperty("TEMPORAL_SYSTIME_TIME", temporalSystemTime);
		}
		// specify temporal business time
		String temporalBusinessTime = (String) sql
				.getAttr("TEMPORAL BUSINESS_TIME");
		if (temporalBusinessTime != null) {
			properties.setProperty("TEMPORAL_BUSINESS_TIME",
					temporalBusinessTime);
		}

		// specify GET Archive
		String getArchive = (String) sql.getAttr("SYSIBMADM.GET_ARCHIVE");
		if (getArchive != null) {
			properties.setProperty("GET_ARCHIVE", getArchive);
		}

		try {
			// Stored in the shared field because getXMLs reads it from there, so it must be
			// assigned before that call.
			staticExecutor = WCCConst.newStaticSQLExecutor(con);
			ExplainInfoImpl epInfo = null;

			// A non-null buffer means this instance already has stored XML, so it is loaded and no
			// explain runs.
			xmlSB = getXMLs(queryNo, explainTimestamp);
			if (xmlSB != null) {
				// The fresh object is attached to the sql before load fills it. If load fails, the
				// sql has already been given it.
				epInfo = (ExplainInfoImpl) EPElementFactory
						.generate(ExplainInfoImpl.class.getName());
				String modifiedSQLText = (String) sql
						.getAttr("MODIFIED_SQL_TEXT");
				// MODIFIED_SQL_TEXT replaces the object's SQL text whenever the two differ.
				if (sql.getAttr("MODIFIED_SQL_TEXT") != null
						&& !modifiedSQLText.equals(epInfo.getSqlText())) {
					epInfo.setSqlText(modifiedSQLText);
				}

				sql.addInfo(epInfo);
				try {
					// DSOEException and any other exception are reported the same way, with the
					// query number as the message token.
					epInfo.load(xmlSB, null);
				} catch (DSOEException e) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(
								e,
								className,
								methodName,
								"fail to load explain info for query instance "
										+ queryNo
										+ " from xml files retrieved from wcc tables.");

					String[] token = { String.valueOf(queryNo) };
					throw new DataAccessException(e, new OSCMessage(
							"14010110", token));
				} catch (Exception e) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(
								e,
								className,
								methodName,
								"fail to load explain info for query instance "
										+ queryNo
										+ " from xml files retrieved from wcc tables.");

					String[] token = { String.valueOf(queryNo) };
					throw new DataAccessException(e, new OSCMessage(
							"14010110", token));
				}

			} else {
				// look up the group member the explain info belongs to
				String member = null;
				StaticSQLExecutor staExecutor = null;

				ParaType[] hvType = new ParaType[] { ParaType.INTEGER,
						ParaType.TIMESTAMP };
				// Binds the query number and explain timestamp as the two parameters of statement
				// 1038.
				Object[] hvData = new Object[] {
						new Integer(queryNo),
						explainTimestamp  };

				// A failed lookup is traced and ignored, and explaining goes on without
				// GROUP_MEMBER.
				try {
					staExecutor = WCCConst.newStaticSQLExecutor(con);
					ResultSet rs = staExecutor.executeQuery(1038,
							hvType, hvData);
					// Only the first row is read.
					if (rs.next())
						member = rs.getString("GROUP_MEMBER");
					rs.close();
				} catch (StaticSQLExecutorException e) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, methodName,
								"Failed to get the group member.");

				} catch (ConnectionFailException e) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, methodName,
								"Failed to get the group member.");
				} catch (SQLException e) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, methodName,
								"Failed to get the group member.");
				} finally {
					SQLExecutorFactory.releaseSQLExecutor(staExecutor);
				}

				// Normalized before use. For example, " db2a " becomes "DB2A".
				if (member != null)
					properties.setProperty("GROUP_MEMBER", member.trim()
							.toUpperCase());

				try {
					// process attaches the generated ExplainInfo to sql, and it is read back from
					// there below.
					explainer.process(con, sql, properties);
				} catch (DSOEException e) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, methodName,
								"fail to generate the explain info for query instance "
										+ queryNo);

					String[] token = { String.valueOf(queryNo) };
					throw new DataAccessException(e, new OSCMessage(
							"14010110", token));
				} catch (Exception e) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, methodName,
								"fail to generate the explain info for query instance "
										+ queryNo);

					String[] token = { String.valueOf(queryNo) };
					throw new DataAccessException(e, new OSCMessage(
							"14010110", token));
				}
				StringBuffer generatedXMLSB = null;

				// retrieve explainInfo from sql object
				epInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class
						.getName());
				// The text override is applied before save, so the zipped XML carries the modified
				// text.
				String modifiedSQLText = (String) sql.getAttr("MODIFIED_SQL_TEXT");
				if (modifiedSQLText != null && !modifiedSQLText.equals(epInfo.getSqlText())) {
					epInfo.setSqlText(modifiedSQLText);
				}
				// generate xmls for explainInfo
				generatedXMLSB = epInfo.save();

				// zip xmls
				zippedXMLSB = Zip.zip(generatedXMLSB);

			}
		} catch (StaticSQLExecutorException ssee) {
			// Only a failure to create the static executor is caught here. DataAccessException and
			// OSCSQLException from the steps above pass through.
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ssee, className, methodName,
						"fail to initialize a static sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		} finally {
			// Released on every exit and set back to null in the shared field.
			SQLExecutorFactory.releaseSQLExecutor(staticExecutor);
			staticExecutor = null;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to  retrieve explain information for query instance "
							+ queryNo);

		return zippedXMLSB;
	}

	/**
	 * Retrieve XMLs from WCC tables to a StringBuffer.
	 * 
	 * @param queryNo
	 * @param explainTime
	 * @return
	 * @throws DataAccessException
	 */
	private static StringBuffer getXMLs(int queryNo, Timestamp explainTime)
			throws DataAccessException {
		String methodName = "getXMLs(PreparedStatement prepStmt, int queryNo)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve xml from wcc table for query instance "
							+ queryNo + " explain time " + explainTime);

		// Stays null when no rows match, or when an I/O error is swallowed below before it is
		// assigned.
		StringBuffer ret = null;
		Blob blobObject = null;
		InputStream inTempXML = null;
		ByteArrayOutputStream outTempStream = null;
		// Statement 1064 is bound with the query number, a fixed 1 and the explain time.
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP };
		Object[] hvData = new Object[] { new Integer(queryNo),
				new Integer(1), explainTime };
		ResultSet rs = null;
		try {
			// Uses the shared staticExecutor, which the caller must have set first.
			rs = staticExecutor.executeQuery(1064, hvType, hvData);
			byte[] buffer = new byte[1024];
			int nNumber = 0;
			// The rows are the slices of one zip archive, joined in order before it is unzipped.
			while (rs.next()) {
				blobObject = rs.getBlob(1);
				inTempXML = blobObject.getBinaryStream();
				// Created only on the first row, so if it is still null afterwards, no rows came
				// back.
				if (outTempStream == null)
					outTempStream = new ByteArrayOutputStream();
				// Each blob is copied in reads of up to 1024 bytes. A 2500-byte slice takes reads
				// of 1024, 1024 and 452 before -1 ends the loop.
				nNumber = inTempXML.read(buffer, 0, buffer.length);
				while (nNumber != -1) {
					outTempStream.write(buffer, 0, nNumber);
					nNumber = inTempXML.read(buffer, 0, buffer.length);
				}
				inTempXML.close();
			}
			if (outTempStream != null) {
				ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
				ZipInputStream zipin = new ZipInputStream(
						new ByteArrayInputStream(outTempStream.toByteArray()));
				// Positions the stream at the first zip entry. Only that entry is read, and any
				// further entries are ignored.
				zipin.getNextEntry();
				nNumber = zipin.read(buffer, 0, buffer.length);
				while (nNumber != -1) {
					byteOutputStream.write(buffer, 0, nNumber);
					nNumber = zipin.read(buffer, 0, buffer.length);
				}

				outTempStream.close();
				zipin.close();

				// The unzipped bytes are decoded with the platform default charset.
				ret = new StringBuffer(byteOutputStream.toString());
				byteOutputStream.close();
			}
			rs.close();
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to retrieve explain xml because of JDBC error");
			// JDBC, connection and executor failures become DataAccessException. File and I/O
			// errors are only traced, and the method then returns ret without rethrowing.
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} catch (FileNotFoundException fnfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(fnfe, className, methodName,
						"fail to get the xml from wcc tables.");
		} catch (IOException ioe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ioe, className, methodName,
						"fail to get the xml from wcc tables.");
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to retrieve explain info for query "
								+ queryNo
								+ " because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} finally {
			// Runs on every exit, including the success path where rs was already closed.
			try {
				if (rs != null)
					rs.close();
				if (inTempXML != null)
					inTempXML.close();
			} catch (Exception e) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"fail to close the xml stream or result set.");
			}
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve xml from wcc table for query instance "
							+ queryNo + " explain time " + explainTime);
		return ret;
	}

	/**
	 * Flattens groups of five items into a batch of six-column rows, one row per zipped slice, and
	 * stores them all with a single batch update.
	 */
	public static void addXMLsBatch(Connection conn, ArrayList data)
			throws DataAccessException, OSCSQLException {
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className,
					"addXMLsBatch(BatchStaticSQLExecutor executor, ArrayList data)",
					"Start to add explain info into wcc tables in a batch mode.");

		// Row column order: query number, info type, slice sequence, timestamp, blob, task id.
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP,
				ParaType.BLOB, ParaType.INTEGER };
		ArrayList paraData = new ArrayList();
		// each entry takes five items: queryno, timestamp, zipped xmls, task id, info type
		int size = data.size() / 5;
		// Integer division drops trailing items that do not form a full group. For example, 11
		// items give two groups.
		for (int i = 0; i < size; i++) {
			int queryno = ((Integer) data.get(i * 5)).intValue();
			Timestamp timestamp = (Timestamp) data.get(i * 5 + 1);
			List<byte[]> zippedXMLSB = (List<byte[]>) data.get(i * 5 + 2);
			int taskId = ((Integer) data.get(i * 5 + 3)).intValue();
			int inforType = ((Integer) data.get(i * 5 + 4)).intValue();
			Iterator<byte[]> sbIterator = zippedXMLSB.iterator();
			// Restarts for each group, so the slices of one query are numbered 1, 2, 3 in list
			// order.
			int count = 0;
			byte[] buffer = null;
			while (sbIterator.hasNext()) {
				count++;
				buffer = (byte[]) sbIterator.next();
				Blob blob = OSCLobFactory.createBlob(buffer);
				paraData.add(Integer.valueOf(queryno));
				paraData.add(Integer.valueOf(inforType));
				paraData.add(Integer.valueOf(count));
				paraData.add(timestamp);
				paraData.add(blob);
				paraData.add(Integer.valueOf(taskId));
			}
			// Each source list is cleared after its slices are copied, so the caller's lists are
			// empty afterwards.
			zippedXMLSB.clear();
			zippedXMLSB = null;

		}

		WCCStaticSQLExecutorImplCommon executor = null;

		try {
			// The common executor is cast to WCCStaticSQLExecutorImplCommon to reach
			// executeBatchUpdate.
			executor = (WCCStaticSQLExecutorImplCommon) WCCConst
					.getCommonStaticSQLExecutor(conn);
			// One call sends every row. With no complete groups the parameter array is empty.
			executor.executeBatchUpdate(3001,
					hvType, paraData.toArray());
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(
						cfe,
						className,
						"addXMLsBatch(BatchStaticSQLExecutor executor, ArrayList data)",
						"fail to add explain info into wcc tables in a batch mode.");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (StaticSQLExecutorException sse) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(
						sse,
						className,
						"addXMLsBatch(BatchStaticSQLExecutor executor, ArrayList data)",
						"there is no database connection");
			throw new DataAccessException(sse, new OSCMessage("14010101"));
		} finally {
			if (executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor);

			// Cleared on every exit, which drops the references to the blobs.
			paraData.clear();
			paraData = null;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className,
					"addXMLsBatch(BatchStaticSQLExecutor executor, ArrayList data)",
					"Succeeded to add explain info into wcc tables in a batch mode.");
	}

	/**
	 * Add xmls into WCC tables.
	 * 
	 * @param con
	 * @param zippedXMLSB
	 * @param queryNo
	 * @param explainTime
	 * @throws DataAccessException
	 * @throws OSCSQLException
	 */
	private static void addXMLs(Connection con, List<byte[]> zippedXMLSB,
			int queryNo, Timestamp explainTime) throws DataAccessException,
			OSCSQLException {
		String methodName = "addXMLs(Connection con, List<byte[]> zippedXMLSB, int queryNo,"
				+ "Timestamp explainTime)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to add explain info into wcc tables.");

		// Stores one row per slice with a sequence starting at 1 and a fixed 1 in the second
		// column, the same value getXMLs filters on.
		Iterator sbIterator = zippedXMLSB.iterator();
		int count = 0;
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.TIMESTAMP, ParaType.BLOB };
		// One array is reused for every row. Only the sequence and the blob change between
		// executions.
		Object[] hvData = new Object[5];
		hvData[0] = new Integer(queryNo);
		hvData[1] = new Integer(1);
		hvData[3] = explainTime;
		byte[] buffer = null;
		// This local variable shadows the static field, so storing does not touch the shared
		// executor.
		StaticSQLExecutor staticExecutor = null;
		while (sbIterator.hasNext()) {
			count++;
			try {
				buffer = (byte[]) sbIterator.next();
				hvData[2] = new Integer(count);
				hvData[4] = OSCLobFactory.createBlob(buffer);
				// Created lazily, so an empty list never opens an executor and stores nothing.
				if (staticExecutor == null)
					staticExecutor = WCCConst.newStaticSQLExecutor(con);
				staticExecutor.executeUpdate(3008, hvType, hvData);
			} catch (ConnectionFailException cfe) {
				// Every failure releases the executor before leaving, because the release after
				// the loop would be skipped.
				if (staticExecutor != null)
					SQLExecutorFactory.releaseSQLExecutor(staticExecutor);
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, methodName,
							"there is no database connection");
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (staticExecutor != null)
					SQLExecutorFactory.releaseSQLExecutor(staticExecutor);
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, methodName,
							"fail to add explain info for query " + queryNo
									+ " because of JDBC error");
				// An OSCSQLException whose SQL code equals "-904" is rethrown unchanged. Others
				// are wrapped in DataAccessException.
				if (ose.getSqlCode().equals("-904"))
					throw ose;
				else
					throw new DataAccessException(ose, new OSCMessage(
							"14010102"));
			} catch (StaticSQLExecutorException staticException) {
				if (staticExecutor != null)
					SQLExecutorFactory.releaseSQLExecutor(staticExecutor);
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(staticException, className,
							methodName, "there is no database connection");
				throw new DataAccessException(staticException, new OSCMessage(
						"14010113"));
			}

		}

		// Reached only when every slice was stored, or when the list was empty and nothing was
		// opened.
		if (staticExecutor != null) {
			SQLExecutorFactory.releaseSQLExecutor(staticExecutor);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to add explain info into wcc tables.");

	}

	/**
	 * Assigned and released by the synchronized methods that run EXPLAIN or call the stored
	 * procedure.
	 */
	private static DynamicSQLExecutor dynamicExecutor = null;// for explain sql
	/**
	 * Set by explainSQLForBatch for getXMLs and released there. explainSQL(Connection, SQL, int,
	 * int) also releases whatever it holds.
	 */
	private static StaticSQLExecutor staticExecutor = null;// for getting xmls
	// from WCC
	// tables
	private static String className = "com.ibm.db2zos.osc.dc.wcc.util.Explainer";

	/**
	 * Explain a query.
	 * 
	 * @param con
	 * @param sql
	 * @param explainTimestamp
	 * @param cacheCatalog
	 * @throws DataAccessException
	 * @throws OSCSQLException
	 */
	public static void explainSQL(Connection con, SQL sql,
			Timestamp explainTimestamp, boolean cacheCatalog)
			throws DataAccessException, OSCSQLException {
		String methodName = "explainSQL(Connection con, SQL sql,"
				+ "Timestamp explainTimestamp)";

		// Unlike explainSQLForBatch, the number always comes from INSTID, and it is copied to
		// QUERYNO together with EXPLAIN_TIME.
		int queryNo = ((Integer) sql.getAttr("INSTID")).intValue();
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to  retrieve explain information for query instance "
							+ queryNo + ":" + explainTimestamp);

		// set QUERYNO for the explained sql
		sql.setAttr("QUERYNO", new Integer(queryNo));
		sql.setAttr("EXPLAIN_TIME", explainTimestamp);
		try {
			ExplainInfoImpl epInfo = null;
			// Reads stored XML with info type 1. A non-empty buffer means it is loaded instead of
			// running an explain.
			StringBuffer infoContent = WCCUtil.getXMLs(con, queryNo,
					explainTimestamp, 1);
			if (infoContent.length() > 0) {
				// Here the object is attached only after load succeeds, whereas explainSQLForBatch
				// attaches it first.
				epInfo = new ExplainInfoImpl();
				epInfo.load(infoContent, null);
				sql.addInfo(epInfo);
			} else {
				Properties properties = new Properties();

				// SCHEMA defaults to DB2OSC when switching is enabled, and PLAN_TABLE_SCHEMA
				// overrides it whenever the sql has one.
				if (DSOEConstants.ENABLE_SWTICH_SQLID) {
					properties.setProperty("SCHEMA", "DB2OSC");
				}

				// use the plan table schema of the sql if it has one
				if (sql.getAttr("PLAN_TABLE_SCHEMA") != null) {
					properties.setProperty("SCHEMA", String.valueOf((Object) sql
							.getAttr("PLAN_TABLE_SCHEMA")));
				}

				// EXPANSION_REASON is passed only on DB2 11 connections.
				if (WCCConst.isDB2V11(con)) {
					if (sql.getAttr("EXPANSION_REASON") != null)
						properties.setProperty("EXPANSION_REASON",
								String.valueOf((Object) sql.getAttr("EXPANSION_REASON")));
				}

				if (cacheCatalog)
					properties.setProperty("REFRESHCATALOG", "NO");
				else {
					properties.setProperty("REFRESHCATALOG", "YES");
				}

				properties.setProperty("REEXPLAIN", "NO");

				String member = null;
				StaticSQLExecutor staExecutor = null;

				ParaType[] hvType = new ParaType[] { ParaType.INTEGER,
						ParaType.TIMESTAMP };
				Object[] hvData = new Object[] {
						new Integer(queryNo),
						explainTimestamp };

				// Lookup failures are traced and ignored, as in explainSQLForBatch.
				try {
					staExecutor = WCCConst.newStaticSQLExecutor(con);
					ResultSet rs = staExecutor.executeQuery(1038,
							hvType, hvData);
					if (rs.next())
						member = rs.getString("GROUP_MEMBER");
					rs.close();
				} catch (StaticSQLExecutorException e) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, methodName,
								"Failed to get the group member.");

				} catch (ConnectionFailException e) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, methodName,
								"Failed to get the group member.");
				} catch (SQLException e) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, methodName,
								"Failed to get the group member.");
				} finally {
					SQLExecutorFactory.releaseSQLExecutor(staExecutor);
				}

				if (member != null)
					properties.setProperty("GROUP_MEMBER", member.trim()
							.toUpperCase());

				try {
					// A new explainer is made for each call. process attaches the ExplainInfo to
					// sql, and it is read back below.
					com.ibm.datatools.dsoe.explain.zos.Explainer explainer = new com.ibm.datatools.dsoe.explain.zos.Explainer();
					explainer.process(con, sql, properties);
				} catch (DSOEException e) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, methodName,
								"fail to generate the explain info for query instance "
										+ queryNo);

					String[] token = { String.valueOf(queryNo) };
					// to remove information stored in sql
					sql.removeInfo(ExplainInfo.class.getName(), null);
					throw new DataAccessException(e, new OSCMessage(
							"14010110", token));
				} catch (Exception e) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, methodName,
								"fail to generate the explain info for query instance "
										+ queryNo);

					String[] token = { String.valueOf(queryNo) };
					// to remove information stored in sql
					sql.removeInfo(ExplainInfo.class.getName(), null);
					throw new DataAccessException(e, new OSCMessage(
							"14010110", token));
				}
				StringBuffer generatedXMLSB = null;

				// retrieve explainInfo from sql object
				epInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class
						.getName());
				// generate xmls for explainInfo
				generatedXMLSB = epInfo.save();

				// zip xmls
				List<byte[]> zippedXMLSB = Zip.zip(generatedXMLSB);
				// Unlike the batch variant, the zipped slices are stored right away under this
				// query number and explain time.
				addXMLs(con, zippedXMLSB, queryNo, explainTimestamp);

			}
		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ssee, className, methodName,
						"fail to initialize a static sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		} catch (DSOEException e) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(e, className, methodName,
						"fail to generate the explaininfo for the query:"
								+ queryNo);
			}
			throw new DataAccessException(e, new OSCMessage("14010102"));
		}
	}

	/**
	 * Loads stored explain XML, chosen by task id and info type, into sql. It never runs EXPLAIN,
	 * and an empty result leaves sql without ExplainInfo.
	 */
	public synchronized static void explainSQL(Connection con, SQL sql,
			int taskId, int infoType) throws DataAccessException,
			OSCSQLException {
		String methodName = "explainSQL(Connection con, SQL sql,int taskId,int infoType)";

		int queryNo = ((Integer) sql.getAttr("INSTID")).intValue();
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to  retrieve explain information for query instance "
							+ queryNo + ":" + " and taskId:" + taskId);

		// set QUERYNO for the explained sql
		sql.setAttr("QUERYNO", new Integer(queryNo));
		try {
			ExplainInfoImpl epInfo = null;

			// A non-empty buffer is parsed into a new ExplainInfoImpl, which is attached only
			// after load succeeds.
			StringBuffer infoContent = WCCUtil.getXMLs(con, queryNo, taskId,
					infoType);

			if (infoContent.length() > 0) {
				epInfo = new ExplainInfoImpl();
				epInfo.load(infoContent, null);
				sql.addInfo(epInfo);
			}

		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ssee, className, methodName,
						"fail to initialize a static sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		} catch (DSOEException e) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(e, className, methodName,
						"fail to generate the explaininfo for the query:"
								+ queryNo);
			}
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} finally {
			// Releases whatever executor the shared staticExecutor field holds at that moment.
			SQLExecutorFactory.releaseSQLExecutor(staticExecutor);
		}
	}

	/**
	 * Wraps the input in double quotes unless, after trimming, it already starts with one. The
	 * untrimmed input is what gets wrapped, so " A" becomes "\" A\"". Only the start is checked,
	 * so A" becomes "A"".
	 */
	static String addDoubleQutoesIfNot(String input)
	{
		if (!input.trim().startsWith("\""))
			input = "\"" + input + "\"";
		return input;
	}
}

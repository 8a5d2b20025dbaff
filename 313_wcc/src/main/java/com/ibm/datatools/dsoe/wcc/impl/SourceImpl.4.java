package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.util.SQLTextManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Base source that turns result-set rows into SQL objects and consolidates them into the
 * repository. The executor serves both for repository access and for detecting the DB2 version, so
 * it must be set before any of these methods run.
 */
public class SourceImpl implements Source {
	protected String name;

	protected int type = 0;

	protected StaticSQLExecutor executor = null;

	protected int newStatement = 0;

	private String className = "com.ibm.db2zos.osc.dc.wcc.impl.SourceImpl";

	/**
	 * Creates an SQL object carrying the source type and the qualifier.
	 * 
	 * @param text
	 *            String
	 * @param qualifier
	 *            String
	 * @return SQL
	 */
	protected SQL getSQL(String text, String qualifier) {
		String methodName = "getSQL(String text, String qualifier)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to create an SQL object");

		}

		Map sqlAttr = new HashMap();

		// SOURCE is the name of this source's type, so every statement built here is tagged with
		// the kind of source it came from.
		sqlAttr.put("SOURCE",
				SourceType.getSourceType(type).toString());
		sqlAttr.put("QUALIFIER", qualifier);

		// The cast always succeeds because sqlAttr is created as a HashMap.
		SQL sql = SQLManager.create(text, (HashMap) sqlAttr);

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to create an SQL object");
		}

		return sql;

	}

	/**
	 * This method is used for the source to set the common runtime properties
	 * to sql object.
	 * 
	 * @param sql
	 *            SQL
	 * @param rs
	 *            ResultSet
	 * @throws SQLException
	 */
	private void setRuntimeAttributesForCache(SQL sql, ResultSet rs)
			throws SQLException {

		// RUNTIME
		sql.setAttr("STAT_EXEC", new Integer(rs.getInt("STAT_EXEC")));
		sql.setAttr("STAT_GPAG", new Integer(rs.getInt("STAT_GPAG")));
		sql.setAttr("STAT_SYNR", new Integer(rs.getInt("STAT_SYNR")));
		sql.setAttr("STAT_WRIT", new Integer(rs.getInt("STAT_WRIT")));
		sql.setAttr("STAT_EROW", new Integer(rs.getInt("STAT_EROW")));
		sql.setAttr("STAT_PROW", new Integer(rs.getInt("STAT_PROW")));
		sql.setAttr("STAT_SORT", new Integer(rs.getInt("STAT_SORT")));
		sql.setAttr("STAT_INDX", new Integer(rs.getInt("STAT_INDX")));
		sql.setAttr("STAT_RSCN", new Integer(rs.getInt("STAT_RSCN")));
		sql.setAttr("STAT_PGRP", new Integer(rs.getInt("STAT_PGRP")));

		// Elapsed, CPU and suspension times are Floats, while the counters above are Integers.
		// getInt and getFloat turn SQL NULL into 0, so a missing statistic reads as zero.
		sql.setAttr("STAT_ELAP", new Float(rs.getFloat("STAT_ELAP")));

		sql.setAttr("STAT_CPU", new Float(rs.getFloat("STAT_CPU")));

		sql.setAttr("STAT_SUS_SYNIO", new Float(
				rs.getFloat("STAT_SUS_SYNIO")));
		sql.setAttr("STAT_SUS_LOCK", new Float(
				rs.getFloat("STAT_SUS_LOCK")));
		sql.setAttr("STAT_SUS_SWIT", new Float(
				rs.getFloat("STAT_SUS_SWIT")));
		sql.setAttr("STAT_SUS_GLCK", new Float(
				rs.getFloat("STAT_SUS_GLCK")));
		sql.setAttr("STAT_SUS_OTHR", new Float(
				rs.getFloat("STAT_SUS_OTHR")));
		sql.setAttr("STAT_SUS_OTHW", new Float(
				rs.getFloat("STAT_SUS_OTHW")));

		sql.setAttr("STAT_RIDLIMT",
				new Integer(rs.getInt("STAT_RIDLIMT")));
		sql.setAttr("STAT_RIDSTOR",
				new Integer(rs.getInt("STAT_RIDSTOR")));

		// runtime - avg
		sql.setAttr("AVG_STAT_GPAG", new Float(
				rs.getFloat("AVG_STAT_GPAG")));

		sql.setAttr("AVG_STAT_SYNR", new Float(
				rs.getFloat("AVG_STAT_SYNR")));
		sql.setAttr("AVG_STAT_WRIT", new Float(
				rs.getFloat("AVG_STAT_WRIT")));
		sql.setAttr("AVG_STAT_EROW", new Float(
				rs.getFloat("AVG_STAT_EROW")));
		sql.setAttr("AVG_STAT_PROW", new Float(
				rs.getFloat("AVG_STAT_PROW")));
		sql.setAttr("AVG_STAT_SORT", new Float(
				rs.getFloat("AVG_STAT_SORT")));
		sql.setAttr("AVG_STAT_INDX", new Float(
				rs.getFloat("AVG_STAT_INDX")));
		sql.setAttr("AVG_STAT_RSCN", new Float(
				rs.getFloat("AVG_STAT_RSCN")));
		sql.setAttr("AVG_STAT_PGRP", new Float(
				rs.getFloat("AVG_STAT_PGRP")));

		sql.setAttr("AVG_STAT_ELAP", new Float(
				rs.getFloat("AVG_STAT_ELAP")));

		sql.setAttr("AVG_STAT_CPU",
				new Float(rs.getFloat("AVG_STAT_CPU")));

		sql.setAttr("AVG_STAT_SUS_SYNIO", new Float(
				rs.getFloat("AVG_STAT_SUS_SYNIO")));
		sql.setAttr("AVG_STAT_SUS_LOCK", new Float(
				rs.getFloat("AVG_STAT_SUS_LOCK")));
		sql.setAttr("AVG_STAT_SUS_SWIT", new Float(
				rs.getFloat("AVG_STAT_SUS_SWIT")));
		sql.setAttr("AVG_STAT_SUS_GLCK", new Float(
				rs.getFloat("AVG_STAT_SUS_GLCK")));
		sql.setAttr("AVG_STAT_SUS_OTHR", new Float(
				rs.getFloat("AVG_STAT_SUS_OTHR")));
		sql.setAttr("AVG_STAT_SUS_OTHW", new Float(
				rs.getFloat("AVG_STAT_SUS_OTHW")));

		sql.setAttr("AVG_STAT_RIDLIMT", new Float(
				rs.getFloat("AVG_STAT_RIDLIMT")));
		sql.setAttr("AVG_STAT_RIDSTOR", new Float(
				rs.getFloat("AVG_STAT_RIDSTOR")));

		// The version is checked on every call. The B counters and the extra suspension times are
		// read only on DB2 V10. On other versions these attributes are never set, so readers must
		// allow them to be absent.
		boolean isV10 = WCCConst.isDB2V10(executor.getConnection());
		if (isV10) {
			sql.setAttr("STAT_EXECB", new Long(
					rs.getLong("STAT_EXECB")));
			sql.setAttr("STAT_GPAGB", new Long(
					rs.getLong("STAT_GPAGB")));
			sql.setAttr("STAT_SYNRB", new Long(
					rs.getLong("STAT_SYNRB")));
			sql.setAttr("STAT_WRITB", new Long(
					rs.getLong("STAT_WRITB")));
			sql.setAttr("STAT_EROWB", new Long(
					rs.getLong("STAT_EROWB")));
			sql.setAttr("STAT_PROWB", new Long(
					rs.getLong("STAT_PROWB")));
			sql.setAttr("STAT_SORTB", new Long(
					rs.getLong("STAT_SORTB")));
			sql.setAttr("STAT_INDXB", new Long(
					rs.getLong("STAT_INDXB")));
			sql.setAttr("STAT_RSCNB", new Long(
					rs.getLong("STAT_RSCNB")));
			sql.setAttr("STAT_PGRPB", new Long(
					rs.getLong("STAT_PGRPB")));

			sql.setAttr("STAT_RIDLIMTB", new Long(
					rs.getLong("STAT_RIDLIMTB")));
			sql.setAttr("STAT_RIDSTORB", new Long(
					rs.getLong("STAT_RIDSTORB")));

			sql.setAttr("STAT_SUS_LATCH", new Float(
					rs.getFloat("STAT_SUS_LATCH")));
			sql.setAttr("STAT_SUS_PLATCH", new Float(
					rs.getFloat("STAT_SUS_PLATCH")));
			sql.setAttr("STAT_SUS_DRAIN", new Float(
					rs.getFloat("STAT_SUS_DRAIN")));
			sql.setAttr("STAT_SUS_CLAIM", new Float(
					rs.getFloat("STAT_SUS_CLAIM")));
			sql.setAttr("STAT_SUS_LOG",
					new Float(rs.getFloat("STAT_SUS_LOG")));

		}

	}

	// QMF HPO objects are read from the generic package columns of the result set.
	private void setQMFHPOAttributes(SQL sql, ResultSet rs) throws SQLException {
		sql.setAttr("OBJOWNER", rs.getString("PLANNAME"));
		sql.setAttr("OBJNAME", rs.getString("COLLID"));
		sql.setAttr("FTIMESTAMP", rs.getTimestamp("CACHED_TS"));
		sql.setAttr("LTIMESTAMP", rs.getTimestamp("LAST_UPDATE_TS"));
	}

	// QMF objects are read from the generic package columns of the result set.
	private void setQMFAttributes(SQL sql, ResultSet rs) throws SQLException {
		sql.setAttr("OWNER", rs.getString("PLANNAME"));
		sql.setAttr("NAME", rs.getString("COLLID"));
		sql.setAttr("TYPE", rs.getString("PKGNAME"));
		sql.setAttr("SUBTYPE", rs.getString("VERSION"));
		sql.setAttr("RESTRICTED", rs.getString("BIND_CDATA"));
		sql.setAttr("CREATED", rs.getTimestamp("CACHED_TS"));
		sql.setAttr("LAST_USED", rs.getTimestamp("LAST_UPDATE_TS"));
	}

	/**
	 * This method is used for the source to set the common cache properties to sql object.
	 * 
	 * @param sql
	 *            SQL
	 * @param rs
	 *            ResultSet
	 * @throws SQLException
	 */
	private void setCacheAttributes(SQL sql, ResultSet rs) throws SQLException {
		// APPLICATION_CONTEXT
		sql.setAttr("PRIMAUTH", rs.getString("PRIMAUTH"));
		sql.setAttr("CURSQLID", rs.getString("CURSQLID"));
		sql.setAttr("BIND_ISO", rs.getString("BIND_ISO"));
		sql.setAttr("BIND_CDATA", rs.getString("BIND_CDATA"));
		sql.setAttr("BIND_DYNRL", rs.getString("BIND_DYNRL"));
		sql.setAttr("BIND_DEGRE", rs.getString("BIND_DEGRE"));
		sql.setAttr("BIND_SQLRL", rs.getString("BIND_SQLRL"));
		sql.setAttr("BIND_CHOLD", rs.getString("BIND_CHOLD"));

		// PROGRAM_NAME takes the package name of the cached statement.
		sql.setAttr("PROGRAM_NAME", rs.getString("PKGNAME"));

		// STMT_TOKEN is not read when the database is in V8 compatibility mode.
		boolean isV8CM = false;
		// If the version check fails, the exception is only traced, isV8CM stays false and
		// STMT_TOKEN is still read.
		try {
			isV8CM = ConnectionFactory.isV8CM(executor.getConnection());
		} catch (OSCSQLException e) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(e, className, "setCacheAttributes",
						"failed to get db version");
			}
		}
		if (!isV8CM) {
			sql.setAttr("STMT_TOKEN", rs.getString("STMT_TOKEN"));
		}

		// GROUP_MEMBER and LITERAL_REPL exist only for V10 connections, so the result set needs
		// those columns only there.
		boolean isV10 = WCCConst.isDB2V10(executor.getConnection());
		if (isV10) {
			sql.setAttr("GROUP_MEMBER", rs.getString("GROUP_MEMBER"));

			sql.setAttr("LITERAL_REPL", rs.getString("LITERAL_REPL"));
		}

	}

	/**
	 * This method is used for the source to set the common catalog properties to sql object.
	 * 
	 * @param sql
	 *            SQL
	 * @param rs
	 *            ResultSet
	 * @throws SQLException
	 */
	private void setCatalogAttributes(SQL sql, ResultSet rs)
			throws SQLException {
		// APPLICATION_CONTEXT
		String cname = rs.getString("PLANNAME");
		String cid = rs.getString("COLLID");
		String ptype = rs.getString("PKGNAME");
		String ccdata = rs.getString("VERSION");

		// Catalog statements always get statement number 0 and an empty creator. Null names become
		// empty strings, so these attributes are never null.
		sql.setAttr("STMTNOI", new Integer(0));
		sql.setAttr("CREATOR", "");
		sql.setAttr("PLNAME", cname == null ? "" : cname);
		sql.setAttr("COLLID", cid == null ? "" : cid);
		sql.setAttr("NAME", ptype == null ? "" : ptype);
		sql.setAttr("VERSION", ccdata == null ? "" : ccdata);
		sql.setAttr("SECTNOI", new Integer(rs.getInt("SECTNOI")));

	}

	private void setQMAttributes(SQL sql, ResultSet rs) throws SQLException {
		String cname = rs.getString("PLAN");
		String cid = rs.getString("COLLECTION");
		String ptype = rs.getString("PKGNAME");
		String ccdata = rs.getString("VERSION");
		String authid = rs.getString("AUTHID");
		String qualifier = rs.getString("QUALIFIER");

		sql.setAttr("PLNAME", cname == null ? "" : cname);
		sql.setAttr("COLLID", cid == null ? "" : cid);
		sql.setAttr("PKGNAME", ptype == null ? "" : ptype);
		sql.setAttr("VERSION", ccdata == null ? "" : ccdata);
		sql.setAttr("PRIMAUTH", authid == null ? "" : authid);
		// SECTNO is kept as a Short and SECTNOI as an Integer. getShort and getInt return 0 for
		// SQL NULL, so neither attribute is ever null.
		sql.setAttr("SECTNO",
				new Short(rs.getShort("SECTNO")));
		sql.setAttr("SECTNOI", new Integer(rs.getInt("SECTNOI")));
		sql.setAttr("STMTNO", new Short(rs.getShort("STMTNO")));
		sql.setAttr("STMTNOI", new Integer(rs.getInt("STMTNOI")));
		// The token is read as a string and parsed into an Integer. A null or non-numeric value
		// throws NumberFormatException, not SQLException.
		sql
				.setAttr("STMT_TOKEN", new Integer(
						(rs.getString("STMT_TOKEN"))));

		sql.setAttr("STAT_GPAG", new Integer(
				rs.getInt("GETPAGES")));
		sql.setAttr("AVG_STAT_GPAG", new Float(
				rs.getFloat("AVG_GETPAGES")));

		// The qualifier is stored as an empty string when the column is null. getSQL sets
		// QUALIFIER too, and this value overwrites it.
		sql.setAttr("QUALIFIER", qualifier == null ? "" : qualifier);
	}

	private void setAPPLSRCAttributes(SQL sql, ResultSet rs)
			throws SQLException {
		String cname = rs.getString("PLNAME");
		String cid = rs.getString("COLLID");
		String ptype = rs.getString("PKGNAME");
		String authid = rs.getString("PRIMAUTH");
		String qualifier = rs.getString("QUALIFIER");

		sql.setAttr("PLNAME", cname == null ? "" : cname);
		sql.setAttr("COLLID", cid == null ? "" : cid);
		sql.setAttr("PKGNAME", ptype == null ? "" : ptype);
		sql.setAttr("PRIMAUTH", authid == null ? "" : authid);
		sql.setAttr("SECTNO",
				new Short(rs.getShort("SECTNO")));
		sql.setAttr("SECTNOI", new Integer(rs.getInt("SECTNOI")));
		sql.setAttr("STMTNO", new Short(rs.getShort("STMTNO")));
		sql.setAttr("STMTNOI", new Integer(rs.getInt("STMTNOI")));
		// STMTID is parsed into an Integer the same way. A null or non-numeric value throws
		// NumberFormatException.
		sql
				.setAttr("STMT_TOKEN", new Integer(
						(rs.getString("STMTID"))));
		sql.setAttr("STAT_GPAG", new Integer(
				rs.getInt("STAT_GPAG")));
		sql.setAttr("AVG_STAT_GPAG", new Float(
				rs.getFloat("AVG_STAT_GPAG")));
		sql.setAttr("QUALIFIER", qualifier == null ? "" : qualifier);
	}

	private void setStagingTableAttributes(SQL sql, ResultSet rs)
			throws SQLException {

		String planname = rs.getString("PLANNAME");
		String collid = rs.getString("COLLID");
		String pkgname = rs.getString("PKGNAME");
		String creator = rs.getString("PRIMAUTH");
		String ccdata = rs.getString("VERSION");

		// One column can feed several keys: PLANNAME and PLNAME come from the plan name, and
		// PROGRAM, PROGRAM_NAME and PKGNAME from the package name. PRIMAUTH and CURSQLID both come
		// from the PRIMAUTH column. Each null becomes an empty string.
		sql.setAttr("PLANNAME", planname == null ? "" : planname);
		sql.setAttr("PLNAME", planname == null ? "" : planname);
		sql.setAttr("COLLID", collid == null ? "" : collid);
		sql.setAttr("PROGRAM", pkgname == null ? "" : pkgname);
		sql.setAttr("PROGRAM_NAME", pkgname == null ? "" : pkgname);
		sql.setAttr("PKGNAME", pkgname == null ? "" : pkgname);
		sql.setAttr("PRIMAUTH", creator == null ? "" : creator);
		sql.setAttr("CURSQLID", creator == null ? "" : creator);
		sql.setAttr("VERSION", ccdata == null ? "" : ccdata);
		sql.setAttr("SECTNO",
				new Short(rs.getShort("SECTNO")));
		sql.setAttr("SECTNOI", new Integer(rs.getInt("SECTNOI")));
		sql.setAttr("STMTNO", new Short(rs.getShort("STMTNO")));
		sql.setAttr("STMTNOI", new Integer(rs.getInt("STMTNOI")));

		// TEXT_TOKEN is parsed into an Integer. A null or non-numeric value throws
		// NumberFormatException.
		sql.setAttr("STMT_TOKEN", new Integer(rs
				.getString("TEXT_TOKEN")));
		sql.setAttr("STAT_GPAG", new Integer(
				rs.getInt("STAT_GPAG")));

		// runtime information
		sql.setAttr("BIND_TIME", rs.getTimestamp("BIND_TIME"));

		sql
				.setAttr("QUERYNO",
						rs.getInt("QUERYNO"));
		sql.setAttr("BIND_OWNER", rs.getString("BIND_OWNER"));

		sql.setAttr("BIND_EXPLAIN_OPTION", rs
				.getString("BIND_EXPLAIN_OPTION"));

		sql.setAttr("EXPANSION_REASON", rs
				.getString("EXPANSION_REASON"));

	}

	/**
	 * Application-source rows carry only execution, getpage, elapsed and CPU statistics, so only
	 * that subset is copied.
	 */
	private void setRuntimeAttributesForApplSrc(SQL sql, ResultSet rs)
			throws SQLException {

		// RUNTIME
		sql.setAttr("STAT_EXEC", new Integer(
				rs.getInt("STAT_EXEC")));
		sql.setAttr("STAT_GPAG", new Integer(
				rs.getInt("STAT_GPAG")));

		sql.setAttr("STAT_ELAP", new Float(
				rs.getFloat("STAT_ELAP")));

		sql.setAttr("STAT_CPU", new Float(
				rs.getFloat("STAT_CPU")));

		// runtime - avg
		sql.setAttr("AVG_STAT_ELAP", new Float(
				rs.getFloat("AVG_STAT_ELAP")));
		sql.setAttr("AVG_STAT_CPU", new Float(
				rs.getFloat("AVG_STAT_CPU")));
		sql.setAttr("AVG_STAT_GPAG", new Float(
				rs.getFloat("AVG_STAT_GPAG")));

		// The B counters are read only on DB2 V10. Otherwise they stay unset.
		boolean isV10 = WCCConst.isDB2V10(executor.getConnection());
		if (isV10) {
			sql.setAttr("STAT_EXECB", new Long(
					rs.getLong("STAT_EXECB")));
			sql.setAttr("STAT_GPAGB", new Long(
					rs.getLong("STAT_GPAGB")));
		}

	}

	/**
	 * add the SQL statement into wcc repository.
	 * 
	 * @param sql
	 *            SQL
	 * @return true: a new statement is detected. false: the statement exists
	 *         before
	 * @throws DataAccessException
	 * @throws SQLException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	boolean consolidate(SQL sql) throws DataAccessException, SQLException,
			ConnectionFailException, OSCSQLException {

		String methodName = "consolidate(SQLCollection sqls)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to  consolidate queries in source " + this.name);
		}

		boolean newQuery = false;

		int queryTextId = 0;
		String queryText = null;
		String qualifier = null;
		int queryInstanceId = 0;

		queryText = sql.getText();
		qualifier = (String) sql.getAttr("QUALIFIER");

		queryTextId = SQLTextManager.getQueryTextId(queryText, qualifier, null,
				executor);

		// A text id of 0 means this text and qualifier pair is not stored yet, so both a text row
		// and an instance row are added.
		if (queryTextId == 0) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.traceOnly(className, methodName, queryText
						+ " is new, add the query text and instance into wcc table.");
			}

			queryTextId = SQLTextManager.addQueryText(queryText, qualifier,
					new Integer(0), executor);
			// The text id is put on the SQL object before the instance is added, because
			// addQueryInstance receives nothing but the SQL object.
			sql.setAttr("STMT_TEXT_ID", new Integer(queryTextId));
			queryInstanceId = addQueryInstance(sql);
			sql.setAttr("INSTID", new Integer(queryInstanceId));
			// newStatement counts every instance this source adds, whether its text was new or
			// already stored. An existing instance only gets its timestamp updated and is not
			// counted.
			this.newStatement++;

			newQuery = true;
		} else {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.traceOnly(className, methodName, queryText
						+ " already exists, check whether the query instance exists.");
			}

			// The text id must be on the SQL object before the instance lookup, which also
			// receives only the SQL object.
			sql.setAttr("STMT_TEXT_ID", new Integer(queryTextId));
			queryInstanceId = getQueryInstanceId(sql);

			// A return of 0 means no stored instance matches. Only this branch, a known text with
			// a new instance, refreshes the estimate explain information. A brand new text skips
			// that call.
			if (queryInstanceId == 0) {// i.e. the query instance does not exist
				if (WCCConst.isTraceEnabled()) {
					WCCConst
							.traceOnly(className, methodName,
									"the query instance is new, add the query instance into wcc table.");
				}

				queryInstanceId = addQueryInstance(sql);
				sql.setAttr("INSTID", new Integer(queryInstanceId));
				this.newStatement++;

				updateEstimateExplainInfo(sql);
				newQuery = true;
			} else {
				// The INSTID the statement arrived with is copied to OLD_INSTID before it is
				// replaced by the repository instance id. Swapping these two lines would lose the
				// incoming value.
				sql.setAttr("OLD_INSTID", sql.getAttr("INSTID"));
				sql.setAttr("INSTID", new Integer(queryInstanceId));

				if (WCCConst.isTraceEnabled()) {
					WCCConst.traceOnly(className, methodName,
							"the query instance already exists.");
				}

				updateLastUpdateTimestamp(sql);
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to  consolidate queries in source " + this.name);
		}
		return newQuery;
	}

}

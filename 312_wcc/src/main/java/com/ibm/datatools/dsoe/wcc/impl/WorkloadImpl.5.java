package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Workload backed by a static SQL executor. Statements are looked up by query instance ID and
 * rebuilt as SQL objects whose attributes depend on the statement's source type.
 */
public class WorkloadImpl implements Workload
{
	/**
	 * Get a statement of this workload by its query instance ID
	 * 
	 * @param queryInstanceId
	 * @return the statement, or null if no such query instance exists
	 */
	@Override
	public SQL getStatement(int queryInstanceId) throws DataAccessException
	{

		final String methodName = "getStatement(int queryInstanceId)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace(className, methodName, new StringBuilder("starts to get statement ").append(queryInstanceId).append(" from workload ")
					.append(name).toString());
		}
		SQL sql = null;

		// from query instance ID we can get everything needed
		Clob text = null;
		String textStr = null;
		String originalQueryText = null;
		String consolidatedQueryText = null;
		String qualifier = null;
		String literals = null;
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
		Object[] hvData = new Object[] { new Integer(queryInstanceId) };
		try
		{

			// Query 1158 takes the instance ID as its single INTEGER host variable, bound from
			// hvType and hvData above.
			ResultSet rs = executor.executeQuery(1158, hvType, hvData);

			// If several rows match, the attributes and statement of the last row win. If none
			// match, sql stays null and null is returned.
			while (rs.next())
			{
				textStr = rs.getString("TEXT");
				// Short text comes from the TEXT column. When it is null, the full text is read
				// from the STMT_TEXT_LONG CLOB. getSubString is 1-based, and the int cast caps the
				// length at Integer.MAX_VALUE characters.
				if (textStr == null)// convert CLOB object to string
				{
					text = rs.getClob("STMT_TEXT_LONG");
					textStr = text.getSubString(1, (int) text.length());
				}
				// Stored text is entity-escaped, so &lt;, &gt; and &apos; are decoded here. Runs
				// of spaces are also collapsed to one, so the marker-split segments are already
				// normalised before literals are inserted.
				originalQueryText = textStr.replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll("[ ]+", " ").replaceAll("&apos;", "'");
				qualifier = rs.getString("QUALIFIER");
				literals = rs.getString("LITERALS");
				if (literals != null)
				{
					// Only &apos; is decoded in literals. Their spacing is kept as stored.
					literals = literals.replaceAll("&apos;", "'");
				}

				// reconstruct query text based on query text and literals
				if (literals == null || literals.length() == 0)
				{
					sql = getSQL(originalQueryText, qualifier);
				}
				else
				{
					consolidatedQueryText = getConsolidatedQueryText(originalQueryText, literals);
					sql = getSQL(consolidatedQueryText, qualifier);
				}

				// set query instance ID
				sql.setAttr("INSTID", new Integer(queryInstanceId));
				// set query explain status
				sql.setAttr("EXPLAIN_STATUS", ExplainStatusType.getType(rs.getInt("EXPLAIN_STATUS")).toString());

				// set sql attributes
				setSQLAttributes(sql, rs);
			}

			rs.close();

		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			// A missing connection maps to message 14010101. Both JDBC error paths below map to
			// 14010102.
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(ose, className, methodName,
						new StringBuilder("fail to retrieve query instance ").append(queryInstanceId).append(" from workload ").append(name)
								.append(" because of JDBC error").toString());
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						new StringBuilder("fail to retrieve query instance ").append(queryInstanceId).append(" from workload ").append(name)
								.append(" because of JDBC error").toString());
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exitLogTrace(className, methodName, new StringBuilder("succeeds to get statement ").append(queryInstanceId).append(" from workload ")
					.append(name).toString());
		}
		return sql;

	}

	/* get SQL object based on query text and qualifier */
	private SQL getSQL(String text, String qualifier)
	{

		final String methodName = "getSQL(String text, String qualifier)";

		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName, "starts to create an SQL object");
		}

		Map sqlAttr = new HashMap();

		// set explicit qualifier
		sqlAttr.put("QUALIFIER", qualifier);
		SQL sql = SQLManager.create(text, (HashMap) sqlAttr);

		if (WCCConst.isTraceEnabled())
		{
			WCCConst.exitTraceOnly(className, methodName, "succeeds to create an SQL object");
		}
		return sql;

	}

	/* substitute parameter markers with literals and return query text */
	private String getConsolidatedQueryText(String queryText, String literals)
	{
		final String methodName = "getConsolidatedQueryText(String queryText, String literals)";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName, "starts to merge query text and literals");
		}

		StringBuffer originalText = new StringBuffer();

		// make query text end with a space, so that split keeps the part after a trailing parameter marker
		if (queryText.charAt(queryText.length() - 1) != ' ')
		{
			queryText = new StringBuilder(queryText).append(' ').toString();
		}
		// String.split drops trailing empty strings, so the space appended above keeps the last
		// segment when the text ends in a marker. Example: "A=? AND B=?" becomes "A=? AND B=? "
		// and splits into ["A=", " AND B=", " "]. With literals "1:'x'" the result is "A=1 AND
		// B='x' ".
		String[] consolidatedText = queryText.split("[?]");
		// Literals are colon-separated and applied in marker order, left to right.
		String[] replaceLiterals = literals.split(":");
		// Substitution happens only when there is exactly one literal per marker. Otherwise the
		// padded text is returned unchanged with its markers, and an error is logged.
		if (consolidatedText.length == replaceLiterals.length + 1)
		{
			for (int i = 0; i < consolidatedText.length - 1; i++)
			{
				consolidatedText[i] = new StringBuilder(consolidatedText[i]).append(replaceLiterals[i]).toString();
				originalText.append(consolidatedText[i]);
			}
			originalText.append(consolidatedText[consolidatedText.length - 1]);
		}
		else
		{
			originalText.append(queryText);
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.errorLogTrace(className, methodName,
						new StringBuilder("fail to construct original query because ").append("the literal values are not identical to parametr markers: ").append(queryText)
								.append(": ").append(literals).toString());
			}
		}

		if (WCCConst.isTraceEnabled())
		{
			WCCConst.exitTraceOnly(className, methodName, "succeeds to merge query text and literals");
		}

		return originalText.toString();
	}

	// set sql attributes
	private void setSQLAttributes(SQL sql, ResultSet rs) throws SQLException
	{

		final String methodName = "setSQLAttributes(SQL sql, ResultSet rs)";

		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName, "starts to  set sql attributes");
		}

		// set source type
		int srcType = rs.getInt("SRCTYPE");
		// The source-specific setter below runs before the common attributes. CACHED_TS,
		// LAST_UPDATE_TS, LAST_EXPLAIN_TS and the STAT/AVG values set after it therefore overwrite
		// what it wrote. A source type matching no branch gets only the common attributes.
		sql.setAttr("SOURCE", SourceType.getSourceType(srcType).toString());

		// set other source attributes
		if (srcType == SourceType.PLAN.toInt().intValue() || srcType == SourceType.PACKAGE.toInt().intValue())
		{
			setCatalogAttributes(sql, rs);
		}
		else if (srcType == SourceType.CACHE.toInt().intValue())
		{
			setCacheAttributes(sql, rs);
		}
		else if (srcType == SourceType.QMF.toInt().intValue())
		{
			setQMFAttributes(sql, rs);
		}
		else if (srcType == SourceType.QMFHPO.toInt().intValue())
		{
			setQMFHPOAttributes(sql, rs);
		}
		else if (srcType == SourceType.QUERYMONITORSTATICSQL.toInt().intValue() || srcType == SourceType.QUERYMONITORDYNAMICSQL.toInt().intValue())
		{
			setQMAttributes(sql, rs);
		}
		else if (srcType == SourceType.APPLSRC.toInt().intValue())
		{
			setAPPLSRCAttributes(sql, rs);
		}

		sql.setAttr("LAST_UPDATE_TS", rs.getTimestamp("LAST_UPDATE_TS"));
		sql.setAttr("LAST_EXPLAIN_TS", rs.getTimestamp("LAST_EXPLAIN_TS"));
		sql.setAttr("CACHED_TS", rs.getTimestamp("CACHED_TS"));
		sql.setAttr("STAT_EXEC", new Integer(rs.getInt("STAT_EXEC")));
		sql.setAttr("STAT_CPU", new Float(rs.getFloat("STAT_CPU")));
		sql.setAttr("STAT_ELAP", new Float(rs.getFloat("STAT_ELAP")));
		sql.setAttr("STAT_SUS_SYNIO", new Float(rs.getFloat("STAT_SUS_SYNIO")));
		// set average stat elapsed time
		sql.setAttr("AVG_STAT_ELAP", new Float(rs.getFloat("AVG_STAT_ELAP")));
		sql.setAttr("AVG_STAT_CPU", new Float(rs.getFloat("AVG_STAT_CPU")));
		sql.setAttr("AVG_STAT_SUS_SYNIO", new Float(rs.getFloat("AVG_STAT_SUS_SYNIO")));
		// Marks every statement built here as coming from this workload.
		sql.setAttr("WCC_STATEMENT", "Y");

		if (WCCConst.isTraceEnabled())
		{
			WCCConst.exitTraceOnly(className, methodName, "succeeds to  set sql attributes");
		}

	}

	// set cache attributes
	private void setCacheAttributes(SQL sql, ResultSet rs) throws SQLException
	{

		sql.setAttr("PRIMAUTH", rs.getString("PRIMAUTH"));
		sql.setAttr("CURSQLID", rs.getString("CURSQLID"));
		sql.setAttr("BIND_ISO", rs.getString("BIND_ISO"));
		sql.setAttr("BIND_CDATA", rs.getString("BIND_CDATA"));
		sql.setAttr("BIND_DYNRL", rs.getString("BIND_DYNRL"));
		sql.setAttr("BIND_DEGRE", rs.getString("BIND_DEGRE"));
		sql.setAttr("BIND_SQLRL", rs.getString("BIND_SQLRL"));
		sql.setAttr("BIND_CHOLD", rs.getString("BIND_CHOLD"));

		sql.setAttr("CACHED_TS", rs.getTimestamp("CACHED_TS"));
		sql.setAttr("LAST_UPDATE_TS", rs.getTimestamp("LAST_UPDATE_TS"));
		sql.setAttr("LAST_EXPLAIN_TS", rs.getTimestamp("LAST_EXPLAIN_TS"));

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

		sql.setAttr("STAT_ELAP", new Float(rs.getFloat("STAT_ELAP")));
		sql.setAttr("STAT_CPU", new Float(rs.getFloat("STAT_CPU")));
		sql.setAttr("STAT_SUS_SYNIO", new Float(rs.getFloat("STAT_SUS_SYNIO")));
		sql.setAttr("STAT_SUS_LOCK", new Float(rs.getFloat("STAT_SUS_LOCK")));
		sql.setAttr("STAT_SUS_SWIT", new Float(rs.getFloat("STAT_SUS_SWIT")));
		sql.setAttr("STAT_SUS_GLCK", new Float(rs.getFloat("STAT_SUS_GLCK")));
		sql.setAttr("STAT_SUS_OTHR", new Float(rs.getFloat("STAT_SUS_OTHR")));
		sql.setAttr("STAT_SUS_OTHW", new Float(rs.getFloat("STAT_SUS_OTHW")));

		sql.setAttr("STAT_RIDLIMT", new Integer(rs.getInt("STAT_RIDLIMT")));
		sql.setAttr("STAT_RIDSTOR", new Integer(rs.getInt("STAT_RIDSTOR")));

		sql.setAttr("AVG_STAT_GPAG", new Float(rs.getFloat("AVG_STAT_GPAG")));
		sql.setAttr("AVG_STAT_SYNR", new Float(rs.getFloat("AVG_STAT_SYNR")));
		sql.setAttr("AVG_STAT_WRIT", new Float(rs.getFloat("AVG_STAT_WRIT")));
		sql.setAttr("AVG_STAT_EROW", new Float(rs.getFloat("AVG_STAT_EROW")));
		sql.setAttr("AVG_STAT_PROW", new Float(rs.getFloat("AVG_STAT_PROW")));
		sql.setAttr("AVG_STAT_SORT", new Float(rs.getFloat("AVG_STAT_SORT")));
		sql.setAttr("AVG_STAT_INDX", new Float(rs.getFloat("AVG_STAT_INDX")));
		sql.setAttr("AVG_STAT_RSCN", new Float(rs.getFloat("AVG_STAT_RSCN")));
		sql.setAttr("AVG_STAT_PGRP", new Float(rs.getFloat("AVG_STAT_PGRP")));

		sql.setAttr("AVG_STAT_ELAP", new Float(rs.getFloat("AVG_STAT_ELAP")));
		sql.setAttr("AVG_STAT_CPU", new Float(rs.getFloat("AVG_STAT_CPU")));
		sql.setAttr("AVG_STAT_SUS_SYNIO", new Float(rs.getFloat("AVG_STAT_SUS_SYNIO")));
		sql.setAttr("AVG_STAT_SUS_LOCK", new Float(rs.getFloat("AVG_STAT_SUS_LOCK")));
		sql.setAttr("AVG_STAT_SUS_SWIT", new Float(rs.getFloat("AVG_STAT_SUS_SWIT")));
		sql.setAttr("AVG_STAT_SUS_GLCK", new Float(rs.getFloat("AVG_STAT_SUS_GLCK")));
		sql.setAttr("AVG_STAT_SUS_OTHR", new Float(rs.getFloat("AVG_STAT_SUS_OTHR")));
		sql.setAttr("AVG_STAT_SUS_OTHW", new Float(rs.getFloat("AVG_STAT_SUS_OTHW")));

		sql.setAttr("AVG_STAT_RIDLIMT", new Float(rs.getFloat("AVG_STAT_RIDLIMT")));
		sql.setAttr("AVG_STAT_RIDSTOR", new Float(rs.getFloat("AVG_STAT_RIDSTOR")));
		sql.setAttr("PROGRAM_NAME", rs.getString("PKGNAME"));

		// If the version check fails, the error is only traced. isV8CM stays false, so STMT_TOKEN
		// is still read.
		boolean isV8CM = false;
		try
		{
			isV8CM = ConnectionFactory.isV8CM(executor.getConnection());
		}
		catch (OSCSQLException e)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(e, className, "setCacheAttributes", "failed to get db version");
			}
		}

		// The STMT_TOKEN column is read only when the connection is not V8CM.
		if (!isV8CM)
		{
			sql.setAttr("STMT_TOKEN", rs.getString("STMT_TOKEN"));
		}

		// The *B long counters and the extra suspension, group-member and literal-replacement
		// columns are read only on DB2 V10.
		boolean isV10 = WCCConst.isDB2V10(executor.getConnection());
		if (isV10)
		{
			sql.setAttr("STAT_EXECB", new Long(rs.getLong("STAT_EXECB")));
			sql.setAttr("STAT_GPAGB", new Long(rs.getLong("STAT_GPAGB")));
			sql.setAttr("STAT_SYNRB", new Long(rs.getLong("STAT_SYNRB")));
			sql.setAttr("STAT_WRITB", new Long(rs.getLong("STAT_WRITB")));
			sql.setAttr("STAT_EROWB", new Long(rs.getLong("STAT_EROWB")));
			sql.setAttr("STAT_PROWB", new Long(rs.getLong("STAT_PROWB")));
			sql.setAttr("STAT_SORTB", new Long(rs.getLong("STAT_SORTB")));
			sql.setAttr("STAT_INDXB", new Long(rs.getLong("STAT_INDXB")));
			sql.setAttr("STAT_RSCNB", new Long(rs.getLong("STAT_RSCNB")));
			sql.setAttr("STAT_PGRPB", new Long(rs.getLong("STAT_PGRPB")));

			sql.setAttr("STAT_RIDLIMTB", new Long(rs.getLong("STAT_RIDLIMTB")));
			sql.setAttr("STAT_RIDSTORB", new Long(rs.getLong("STAT_RIDSTORB")));

			sql.setAttr("STAT_SUS_LATCH", new Float(rs.getFloat("STAT_SUS_LATCH")));
			sql.setAttr("STAT_SUS_PLATCH", new Float(rs.getFloat("STAT_SUS_PLATCH")));
			sql.setAttr("STAT_SUS_DRAIN", new Float(rs.getFloat("STAT_SUS_DRAIN")));
			sql.setAttr("STAT_SUS_CLAIM", new Float(rs.getFloat("STAT_SUS_CLAIM")));
			sql.setAttr("STAT_SUS_LOG", new Float(rs.getFloat("STAT_SUS_LOG")));
			sql.setAttr("GROUP_MEMBER", rs.getString("GROUP_MEMBER"));
			sql.setAttr("LITERAL_REPL", rs.getString("LITERAL_REPL"));
		}
	}

	// set QMF HPO attributes
	private void setQMFHPOAttributes(SQL sql, ResultSet rs) throws SQLException
	{
		// For QMF HPO rows, the generic PLANNAME and COLLID columns carry the object owner and
		// name. CACHED_TS and LAST_UPDATE_TS carry the first and last timestamps.
		sql.setAttr("OBJOWNER", rs.getString("PLANNAME"));
		sql.setAttr("OBJNAME", rs.getString("COLLID"));
		sql.setAttr("FTIMESTAMP", rs.getTimestamp("CACHED_TS"));
		sql.setAttr("LTIMESTAMP", rs.getTimestamp("LAST_UPDATE_TS"));
	}

	// set QMF attributes
	private void setQMFAttributes(SQL sql, ResultSet rs) throws SQLException
	{
		// For QMF rows, the generic columns are reused. PLANNAME/COLLID hold owner/name,
		// PKGNAME/VERSION hold type/subtype, and BIND_CDATA holds the restricted flag.
		sql.setAttr("OWNER", rs.getString("PLANNAME"));
		sql.setAttr("NAME", rs.getString("COLLID"));
		sql.setAttr("TYPE", rs.getString("PKGNAME"));
		sql.setAttr("SUBTYPE", rs.getString("VERSION"));
		sql.setAttr("RESTRICTED", rs.getString("BIND_CDATA"));
		sql.setAttr("CREATED", rs.getTimestamp("CACHED_TS"));
		sql.setAttr("LAST_USED", rs.getTimestamp("LAST_UPDATE_TS"));
	}

	// set catalog attributes
	private void setCatalogAttributes(SQL sql, ResultSet rs) throws SQLException
	{
		// get raw attributes
		String plname = rs.getString("PLANNAME");
		String collid = rs.getString("COLLID");
		String pkgname = rs.getString("PKGNAME");
		String version = rs.getString("VERSION");

		// fill in proper attributes
		sql.setAttr("STMTNOI", new Integer(0));
		sql.setAttr("CREATOR", "");
		sql.setAttr("PLNAME", (plname == null ? "" : plname));
		sql.setAttr("COLLID", (collid == null ? "" : collid));
		sql.setAttr("NAME", (pkgname == null ? "" : pkgname));
		sql.setAttr("VERSION", (version == null ? "" : version));
		sql.setAttr("SECTNOI", new Integer(rs.getInt("SECTNOI")));

	}

	// set query monitor attribute
	private void setQMAttributes(SQL sql, ResultSet rs) throws SQLException
	{

		// get raw attributes
		String sourcename = rs.getString("SRCNAME");
		String plname = rs.getString("PLANNAME");
		String collid = rs.getString("COLLID");
		String pkgname = rs.getString("PKGNAME");
		String version = rs.getString("VERSION");
		String authid = rs.getString("PRIMAUTH");
		String stmt_token = rs.getString("STMT_TOKEN");

		// fill in attributes
		if (sourcename != null)
		{
			sql.setAttr("SOURCENAME", sourcename);
		}
		sql.setAttr("PLNAME", (plname == null ? "" : plname));
		sql.setAttr("COLLID", (collid == null ? "" : collid));
		sql.setAttr("PKGNAME", (pkgname == null ? "" : pkgname));
		sql.setAttr("VERSION", (version == null ? "" : version));
		sql.setAttr("PRIMAUTH", (authid == null ? "" : authid));
		sql.setAttr("STMT_TOKEN", (stmt_token == null ? "" : stmt_token));
		sql.setAttr("SECTNOI", new Integer(rs.getInt("SECTNOI")));
		sql.setAttr("STAT_GPAG", new Integer(rs.getInt("STAT_GPAG")));
		sql.setAttr("AVG_STAT_GPAG", new Float(rs.getFloat("AVG_STAT_GPAG")));

	}

	// set applsrc attribute
	private void setAPPLSRCAttributes(SQL sql, ResultSet rs) throws SQLException
	{
		// get raw attributes
		String sourcename = rs.getString("SRCNAME");
		String plname = rs.getString("PLANNAME");
		String collid = rs.getString("COLLID");
		String pkgname = rs.getString("PKGNAME");
		String authid = rs.getString("PRIMAUTH");
		String stmtToken = rs.getString("STMT_TOKEN");

		// fill in attributes
		if (sourcename != null)
		{
			sql.setAttr("SOURCENAME", sourcename);
		}
		sql.setAttr("PLNAME", (plname == null ? "" : plname));
		sql.setAttr("COLLID", (collid == null ? "" : collid));
		sql.setAttr("PKGNAME", (pkgname == null ? "" : pkgname));
		sql.setAttr("PRIMAUTH", (authid == null ? "" : authid));
		sql.setAttr("STMT_TOKEN", (stmtToken == null ? "" : stmtToken));

		sql.setAttr("STAT_GPAG", new Integer(rs.getInt("STAT_GPAG")));
		sql.setAttr("AVG_STAT_GPAG", new Float(rs.getFloat("AVG_STAT_GPAG")));

		// Only STAT_EXECB and STAT_GPAGB are read on V10 for this source.
		boolean isV10 = WCCConst.isDB2V10(executor.getConnection());

		if (isV10)
		{
			sql.setAttr("STAT_EXECB", new Long(rs.getLong("STAT_EXECB")));
			sql.setAttr("STAT_GPAGB", new Long(rs.getLong("STAT_GPAGB")));
		}

	}

	private String name = null;

	private StaticSQLExecutor executor = null;

	private String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WorkloadImpl";

}

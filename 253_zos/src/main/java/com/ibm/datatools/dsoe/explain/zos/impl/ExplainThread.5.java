package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.constants.ExplainSource;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainStoredProcedureException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExtractExplainDataException;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Properties;

public class ExplainThread extends Thread {
    private static final String className = ExplainThread.class.getName();
    

	private ExplainInfoImpl epInfo = null;
	private ExplainParameters epParas = null;
	private Connection conn = null;

	private SQL sql = null;
	private DynamicSQLExecutor dSQLExecutor = null;

	private ResultSet rs01 = null;



	boolean isLoadFromFile = false;

	
	
	private boolean isV11NFMAbove = false;


	private boolean isV10CM8Above = false;

	private Properties expKeyProp = null;


	private Boolean isStaticSQL = false;
	
	/**
	 * Reads the query number, explain time and group member of the query
	 * from the plan table and stores them in the query of the explain info.
	 */
	private void extractPlanTable()
			throws OSCSQLException, ConnectionFailException, ExplainInfoException, ExtractExplainDataException, SQLException,
			ExplainException {
		// Reads one plan-table row for the query, keyed either by QUERYNO alone (key set 1) or by
		// QUERYNO plus EXPLAIN_TIME (key set 0), and always leaves rs01 on that row. Throws
		// ExplainInfoException when no row matches, or ExtractExplainDataException when a key
		// attribute of the SQL is missing or cannot be parsed.
		String methodName = "extractPlanTable(ExplainInfoImpl epInfo)";

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to extract information from PLAN_TALE.");

		QueryImpl query = (QueryImpl) epInfo.getQuery();
		Timestamp explainTime = null;
		int queryNo = -1;
		String groupMember = null;
		// When loading from a file, groupMember stays null, and expKeyProp is not rebuilt below.
		// The file path therefore depends on expKeyProp already being set when
		// executeSQLExplainTable is called.
		if (!this.isLoadFromFile) {
			groupMember = epParas.getGroupMember();
			// A re-explain always uses the member of the current connection, even when the
			// parameters name another member, because the new plan rows are written by that
			// member.
			if (groupMember == null || groupMember.length() == 0) {
				groupMember = ConnectionFactory.getCurrentMember(conn);
			}
			else if (epParas.isREEXPLAIN())  {
				groupMember = ConnectionFactory.getCurrentMember(conn);
			}
		}
		String source = null;
		if (sql != null) {
			source = (String) sql.getAttr("SOURCE");
			// The first source other than OSC is kept as OLD_SOURCE, because SOURCE is overwritten
			// with OSC on re-explain.
			if (source != null && !source.equals("OSC"))
				sql.setAttr("OLD_SOURCE", source);
			
            // IS_STATIC_SQL is derived only once per SQL object. A value that is already set is
            // never recomputed.
            if (sql.getAttr("IS_STATIC_SQL")==null) {
                boolean isStaticSQL = false;
                
                Object old_source = sql.getAttr("SOURCE");
                // The SOURCE values PACKAGE, PLAN, CATALOG or PROCEDURE, or an SQL_TYPE or
                // SECTION_TYPE of "S" (in any case), mark the SQL as static.
                if (old_source!=null && (old_source.toString().equals("PACKAGE") || old_source.toString().equals("PLAN") 
                        || old_source.toString().equals("CATALOG") || old_source.toString().equals("PROCEDURE")))
                isStaticSQL = true;
                if(!isStaticSQL)
                {
                	if(sql.getAttr("SQL_TYPE")!=null && sql.getAttr("SQL_TYPE").toString().equalsIgnoreCase("S"))
                		isStaticSQL = true;
                	if(sql.getAttr("SECTION_TYPE")!=null && sql.getAttr("SECTION_TYPE").toString().equalsIgnoreCase("S"))
                		isStaticSQL = true;
                	
                }
                	
                sql.setAttr("IS_STATIC_SQL",isStaticSQL);
            }
			

			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName,
						new StringBuilder("The SOURCE of the SQL object is: ").append(source).toString());

		}

		// Gets the QUERYNO of an explained query.
		if (this.epParas.isREEXPLAIN()) {
			epInfo.setSource(ExplainSource.OSC);
			queryNo = epParas.getQUERYNO();
			if (!this.isLoadFromFile) {
				expKeyProp = new Properties();
				expKeyProp.put("QUERYNO", queryNo);
				expKeyProp.put("GROUP_MEMBER", groupMember);
			}
			// Re-explain looks up by QUERYNO and group member only, because the new bind time is
			// not known until the row is read.
			rs01 = this.executeSQLExplainTable(1, expKeyProp);
			if (!rs01.next()) {
				String[] tokens = { "PLAN_TABLE" };
				OSCMessage msg = new OSCMessage("03010202", tokens);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
				throw new ExplainInfoException(null, msg);
			}
			String strPBIND_TIME_val =rs01.getString("PBIND_TIME");
			// A value with a dot but no colon is not in the JDBC escape format that
			// Timestamp.valueOf accepts, so the driver converts it instead. For example,
			// "2020-01-02-03.04.05.000000" goes through getTimestamp, while "2020-01-02
			// 03:04:05.0" goes through valueOf.
			if (strPBIND_TIME_val.contains(".") && (!strPBIND_TIME_val.contains(":")))
			{
				 explainTime = rs01.getTimestamp("PBIND_TIME");
			}
			else
			{   
				explainTime = Timestamp.valueOf(strPBIND_TIME_val);
			}
			
			// The SQL object is restamped so that later lookups of it take the QUERYNO and
			// EXPLAIN_TIME branch with the new values.
			if (sql != null) {
				sql.setAttr("SOURCE", "OSC");
				sql.setAttr("QUERYNO", new Integer(queryNo));
				sql.setAttr("EXPLAIN_TIME", explainTime);
				sql.setAttr("GROUP_MEMBER", groupMember);
			}

		} else {
			// If the query is from dynamic statement cache, then it should
			// be explained by EXPLAIN STMTCACHE.
			if (source != null && source.equals("CACHE")) {
				epInfo.setSource(ExplainSource.CACHE);

				// Gets STMT_ID and CACHED_TS which are used to uniquely
				// identify a query in the plan table.
				Object value = sql.getAttr("STMT_ID");
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName,
							new StringBuilder("The attribute STMT_ID of the SQL object is: ").append(value).toString());

				// A null STMT_ID fails inside value.toString() and is reported in the same way as
				// an unparsable one.
				try {
					queryNo = Integer.valueOf(value.toString()).intValue();
				} catch (RuntimeException e) {
					String[] tokens = { "PLAN_TABLE" };
					OSCMessage msg = new OSCMessage("03010202", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
					throw new ExplainInfoException(null, msg);
				}

				value = sql.getAttr("CACHED_TS");
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName,
							new StringBuilder("The attribute CACHED_TS of the SQL object is: ").append(value).toString());

				try {
					explainTime = Timestamp.valueOf(value.toString());
				} catch (RuntimeException e) {
					String[] tokens = { "CACHED_TS" };
					OSCMessage msg = new OSCMessage("03010603", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
					throw new ExtractExplainDataException(e, msg);
				}

				if (!this.isLoadFromFile) {
					expKeyProp = new Properties();
					expKeyProp.put("QUERYNO", queryNo);
					expKeyProp.put("EXPLAIN_TIME", explainTime);
					expKeyProp.put("GROUP_MEMBER", groupMember);
				}
				rs01 = this.executeSQLExplainTable(0, expKeyProp);
			} else if (source != null && source.equals("PLAN"))
			// If the query is static SQL, then it should be explained
			// by EXPLAIN PACKAGE.
			{
				epInfo.setSource(ExplainSource.CATALOG);

				Object value = sql.getAttr("QUERYNO");
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName,
							new StringBuilder("The attribute QUERYNO of the SQL object is: ").append(value).toString());

				try {
					queryNo = Integer.valueOf(value.toString()).intValue();
				} catch (RuntimeException e) {
					String[] tokens = { "QUERYNO" };
					OSCMessage msg = new OSCMessage("03010603", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
					throw new ExtractExplainDataException(e, msg);
				}

				value = sql.getAttr("BINDTIME");
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName,
							new StringBuilder("The attribute BINDTIME of the SQL object is: ").append(value).toString());

				try {
					explainTime = Timestamp.valueOf(value.toString());
				} catch (RuntimeException e) {
					String[] tokens = { "BINDTIME" };
					OSCMessage msg = new OSCMessage("03010603", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
					throw new ExtractExplainDataException(e, msg);
				}

				if (!this.isLoadFromFile) {
					expKeyProp = new Properties();
					expKeyProp.put("QUERYNO", queryNo);
					expKeyProp.put("EXPLAIN_TIME", explainTime);
					expKeyProp.put("GROUP_MEMBER", groupMember);
				}
				rs01 = this.executeSQLExplainTable(0, expKeyProp);
			} else if (source != null && (source.equals("PACKAGE") || source.equals("PROCEDURE")))
			// If the query is static SQL, then it should be explained
			// by EXPLAIN PACKAGE.
			{
				epInfo.setSource(ExplainSource.CATALOG);

				Object value = sql.getAttr("QUERYNO");
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName,
							new StringBuilder("The attribute QUERYNO of the SQL object is: ").append(value).toString());

				try {
					queryNo = Integer.valueOf(value.toString()).intValue();
				} catch (RuntimeException e) {
					String[] tokens = { "QUERYNO" };
					OSCMessage msg = new OSCMessage("03010603", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
					throw new ExtractExplainDataException(e, msg);
				}

				value = sql.getAttr("BINDTIME");
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName,
							new StringBuilder("The attribute BINDTIME of the SQL object is: ").append(value).toString());

				try {
					explainTime = Timestamp.valueOf(value.toString());
				} catch (RuntimeException e) {
					String[] tokens = { "BINDTIME" };
					OSCMessage msg = new OSCMessage("03010603", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
					throw new ExtractExplainDataException(e, msg);
				}

				if (!this.isLoadFromFile) {
					expKeyProp = new Properties();
					expKeyProp.put("QUERYNO", queryNo);
				
					expKeyProp.put("EXPLAIN_TIME", explainTime);
					expKeyProp.put("GROUP_MEMBER", groupMember);
					// EXPANSION_REASON becomes part of the key only at V11 NFM or above and only
					// when the SQL carries it. Otherwise rows for every expansion reason can
					// match.
					if (isV11NFMAbove && sql.getAttr("EXPANSION_REASON") != null)
						expKeyProp.put("EXPANSION_REASON", sql.getAttr("EXPANSION_REASON"));
				}
				rs01 = this.executeSQLExplainTable(0, expKeyProp);
			} else if (source != null && source.equals("WORKLOAD"))
			{
				epInfo.setSource(ExplainSource.OSC);

				// Gets QUERYNO and EXPLAIN_TIME which are used to uniquely
				// identify a query in the plan table.
				Object value = sql.getAttr("QUERYNO");
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName,
							new StringBuilder("The attribute QUERYNO of the SQL object is: ").append(value).toString());

				try {
					queryNo = Integer.valueOf(value.toString()).intValue();
				} catch (RuntimeException e) {
					String[] tokens = { "QUERYNO" };
					OSCMessage msg = new OSCMessage("03010603", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
					throw new ExtractExplainDataException(e, msg);
				}
				value = sql.getAttr("EXPLAIN_TIME");
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName,
							new StringBuilder("The attribute EXPLAIN_TIME of the SQL object is: ").append(value).toString());

				try {
					explainTime = Timestamp.valueOf(value.toString());
				} catch (RuntimeException e) {
					String[] tokens = { "BOUNDTS" };
					OSCMessage msg = new OSCMessage("03010603", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
					throw new ExtractExplainDataException(e, msg);
				}

				if (!this.isLoadFromFile) {
					expKeyProp = new Properties();
					expKeyProp.put("QUERYNO", queryNo);
					expKeyProp.put("EXPLAIN_TIME", explainTime);
					expKeyProp.put("GROUP_MEMBER", groupMember);
				}
				rs01 = this.executeSQLExplainTable(0, expKeyProp);
			} else if (sql.getAttr("QUERYNO") != null && sql.getAttr("EXPLAIN_TIME") != null) {
				// Gets QUERYNO and EXPLAIN_TIME which are used to uniquely
				// identify a query in the plan table.
				epInfo.setSource(ExplainSource.OSC);

				Object value = sql.getAttr("QUERYNO");
				try {
					queryNo = Integer.valueOf(value.toString()).intValue();
				} catch (RuntimeException e) {
					String[] tokens = { "QUERYNO" };
					OSCMessage msg = new OSCMessage("03010603", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
					throw new ExtractExplainDataException(e, msg);
				}

				value = sql.getAttr("EXPLAIN_TIME");
				try {
					explainTime = Timestamp.valueOf(value.toString());
				} catch (RuntimeException e) {
					String[] tokens = { "EXPLAIN_TIME" };
					OSCMessage msg = new OSCMessage("03010603", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
					throw new ExtractExplainDataException(e, msg);
				}

				if (!this.isLoadFromFile) {
					expKeyProp = new Properties();
					expKeyProp.put("QUERYNO", queryNo);
					expKeyProp.put("EXPLAIN_TIME", explainTime);
					expKeyProp.put("GROUP_MEMBER", groupMember);
					if (isV11NFMAbove && sql.getAttr("EXPANSION_REASON") != null)
						expKeyProp.put("EXPANSION_REASON", sql.getAttr("EXPANSION_REASON"));
				}
				rs01 = this.executeSQLExplainTable(0, expKeyProp);
			} else {
				// Only QUERYNO is required here. EXPLAIN_TIME is absent, so the lookup uses key
				// set 1 and the time is filled in from the row that is found.
				if (sql.getAttr("QUERYNO") == null) {
					String[] tokens = { "QUERYNO, EXPLAIN_TIME" };
					OSCMessage msg = new OSCMessage("03010603", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
					throw new ExtractExplainDataException(null, msg);
				}

				epInfo.setSource(ExplainSource.OSC);

				Object value = sql.getAttr("QUERYNO");
				try {
					queryNo = Integer.valueOf(value.toString()).intValue();
				} catch (RuntimeException e) {
					String[] tokens = { "QUERYNO" };
					OSCMessage msg = new OSCMessage("03010603", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
					throw new ExtractExplainDataException(e, msg);
				}

				if (!this.isLoadFromFile) {
					expKeyProp = new Properties();
					expKeyProp.put("QUERYNO", queryNo);
					expKeyProp.put("GROUP_MEMBER", groupMember);
					if (isV11NFMAbove && sql.getAttr("EXPANSION_REASON") != null)
						expKeyProp.put("EXPANSION_REASON", sql.getAttr("EXPANSION_REASON"));
				}
				rs01 = executeSQLExplainTable(1, expKeyProp);
			}

			// A miss on the first lookup is only retried for statement-cache SQL and, at V10 CM8
			// or above, for package SQL, and in both cases only when this is not a re-explain.
			// Every other miss ends in the PLAN_TABLE message.
			if (!rs01.next()) {
				if (!this.epParas.isREEXPLAIN() && "CACHE".equals(source)) {
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(className, methodName,
								"The SQL is from statement cache and has not been explained by EXPLAIN STMTCACHE STMTID..");
					try {
						// The statement is explained in place with EXPLAIN STMTCACHE, and then the
						// lookup is repeated with the same STMT_ID and CACHED_TS keys.
						this.explain();

					} catch (ExplainStoredProcedureException e) {
						// won't happen
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer.exceptionTraceOnly(e, className, methodName, "Should not happen.");
					}
					// The keys are read again after explain() without a try block. This relies on
					// the parsing of STMT_ID and CACHED_TS above having already succeeded for this
					// same SQL object.
					Object value = sql.getAttr("STMT_ID");
					queryNo = Integer.valueOf(value.toString()).intValue();
					value = sql.getAttr("CACHED_TS");
					explainTime = Timestamp.valueOf(value.toString());
					if (!this.isLoadFromFile) {
						expKeyProp = new Properties();
						expKeyProp.put("QUERYNO", queryNo);
						expKeyProp.put("EXPLAIN_TIME", explainTime);
						expKeyProp.put("GROUP_MEMBER", groupMember);
					}
					rs01 = this.executeSQLExplainTable(0, expKeyProp);
					if (!rs01.next()) {
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer.traceOnly(className, methodName, "After EXPLAIN STMTCACHE STMTID..");
						String[] tokens = { "PLAN_TABLE" };
						OSCMessage msg = new OSCMessage("03010202", tokens);
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
						throw new ExplainInfoException(null, msg);
					}
				} else if (this.isV10CM8Above && !this.epParas.isREEXPLAIN() && "PACKAGE".equals(source)) {
					// The plan table has no data for the package statement,
					// so the package is explained again.
					Object value = sql.getAttr("QUERYNO");
					queryNo = Integer.valueOf(value.toString()).intValue();
					value = sql.getAttr("BINDTIME");
					explainTime = Timestamp.valueOf(value.toString());
					// delete the rows with this bind time from the plan table.
					dSQLExecutor.setSQLStatement(new StringBuilder("DELETE FROM ").append(" ").append(epInfo.getExplainTableSchema()).
							append(".PLAN_TABLE WHERE BIND_TIME = '").append(explainTime).append("'").toString());
					dSQLExecutor.executeUpdate();

					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(className, methodName,
								"The SQL is from package and has not been explained by EXPLAIN PACKAGE..");
					try {
						this.explain();

					} catch (ExplainStoredProcedureException e) {
						// won't happen
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer.exceptionTraceOnly(e, className, methodName, "Should not happen.");
					}
					if (!this.isLoadFromFile) {
						expKeyProp = new Properties();
						expKeyProp.put("QUERYNO", queryNo);
						expKeyProp.put("EXPLAIN_TIME", explainTime);
						expKeyProp.put("GROUP_MEMBER", groupMember);
						if (isV11NFMAbove && sql.getAttr("EXPANSION_REASON") != null)
							expKeyProp.put("EXPANSION_REASON", sql.getAttr("EXPANSION_REASON"));
					}
					rs01 = this.executeSQLExplainTable(0, expKeyProp);
					if (!rs01.next()) {
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer.traceOnly(className, methodName, "After EXPLAIN PACKAGE..");
						String[] tokens = { "PLAN_TABLE" };
						OSCMessage msg = new OSCMessage("03010202", tokens);
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
						throw new ExplainInfoException(null, msg);
					}
				} else {
					String[] tokens = { "PLAN_TABLE" };
					OSCMessage msg = new OSCMessage("03010202", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
					throw new ExplainInfoException(null, msg);
				}
			}
			// Only the QUERYNO-only branch leaves explainTime null. It is then taken from the row
			// that was found, so the query always ends with an explain time.
			if (explainTime == null)
				explainTime = Timestamp.valueOf(rs01.getString("PBIND_TIME"));
		}

		// All three values are set together only after a row has been found. On any exception the
		// query keeps its earlier values.
		query.setQueryNo(queryNo);
		query.setExplainTime(explainTime);
		query.setGroupMember(groupMember);

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to extract information from PLAN_TALE.");
	}
	
}

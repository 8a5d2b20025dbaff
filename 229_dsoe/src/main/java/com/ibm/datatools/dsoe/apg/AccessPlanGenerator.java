/*
 * Turns one SQL statement into access-plan XML by running it through Explainer and formatting the
 * resulting ExplainInfo with ExplainUtil.getApgXml. getAPGInformation first writes defaults into
 * the caller's Properties and sets up DSOEConstants through setupRoot. It then explains the
 * statement and deletes the new rows from thirteen explain tables, unless RETAIN is "Y".
 * getAPGByExplainInfo skips the database and only formats an ExplainInfo the caller already holds.
 * Both public methods are synchronized on the instance, so one instance serves one request at a
 * time.
 */
package com.ibm.datatools.dsoe.apg;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Explainer;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainUtil;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Properties;

public class AccessPlanGenerator {

	private static String classname = "AccessPlanGenerator";

	//table name
	final static String PLANTABLE = "PLAN_TABLE";
	final static String STMTTABLE = "DSN_STATEMNT_TABLE";
	final static String FUNCTABLE = "DSN_FUNCTION_TABLE";
	final static String COSTTABLE = "DSN_DETCOST_TABLE";
	final static String PREDTABLE = "DSN_PREDICAT_TABLE";
	final static String STRUCTABLE = "DSN_STRUCT_TABLE";
	final static String FILTABLE = "DSN_FILTER_TABLE";
	final static String SORTTABLE = "DSN_SORT_TABLE";
	final static String SORTKTABLE = "DSN_SORTKEY_TABLE";
	final static String GROUPTABLE = "DSN_PGROUP_TABLE";
	final static String TASKTABLE = "DSN_PTASK_TABLE";
	final static String PGRANGETABLE = "DSN_PGRANGE_TABLE";
	final static String VIEWREFTABLE = "DSN_VIEWREF_TABLE";

	/**
	 * Requires a non-blank SQL_TEXT, else throws DSOEException with message 88010109. A missing
	 * SOURCE, REEXPLAIN or QUERYNO is written into the caller's props as OSC, YES or 100, so that
	 * object still carries these defaults when the method returns.
	 */
	public synchronized String getAPGInformation(Connection conn, Properties props)
			throws SQLException, DSOEException {

		String result = null;
		ExplainInfo info = null;
		if (props.get("SQL_TEXT") == null
				|| props.getProperty("SQL_TEXT").trim().length() == 0) {

			OSCMessage warning = new OSCMessage("88010109");
			throw new DSOEException(new Exception(warning.getString()));

		} else {

			// INSTALL_PATH may be absent; setupRoot then falls back to the JVM temp directory.
			setupRoot((String) props.get("INSTALL_PATH"));
			if (props.get("SOURCE") == null)
				props.put("SOURCE", "OSC");

			if (props.get("REEXPLAIN") == null)
				props.put("REEXPLAIN", "YES");

			if (props.get("QUERYNO") == null)
				props.put("QUERYNO", "100");

			if (props.get("TRACE") != null
					&& (props.get("TRACE")).equals("Y"))
				setupTrace(true, props);
			else
				setupTrace(false, props);

			if (InputConst.isTraceEnabled())
				InputConst.traceOnly("Time consumption", "", "Begin APG SP");
			String stmt = props.getProperty("SQL_TEXT");
			//run apg
			HashMap sqlAttributes = new HashMap();

			SQL sqlObject = SQLManager.create(stmt, sqlAttributes);
			try {
			Explainer explainer = new Explainer();
			explainer.initialize(props);
			explainer.process(conn, sqlObject, props);
			// The explain result is read back from the SQL object under the ExplainInfo class
			// name. The rows it came from are deleted below, before the XML is built from this
			// object.
			info = (ExplainInfo) sqlObject.getInfo(ExplainInfo.class.getName());

			// Any RETAIN value other than "Y", including none at all, deletes the explain rows for
			// this query number and explain time.
			if (props.get("RETAIN") == null
					|| !props.get("RETAIN").equals("Y")) {
				removeExplainData(conn, String.valueOf(info.getNo()),
						getTimestampString(info.getQuery().getExplainTime()), info.getExplainTableSchema());
			}
			if (InputConst.isTraceEnabled()) {
				InputConst.traceOnly("Time consumption", "", "After Explainer");
			}

			result = ExplainUtil.getApgXml(info);

			if (InputConst.isTraceEnabled()) {
				InputConst.traceOnly("Time consumption", "",
						"Finish generating APG XML");
			}

			} finally {
				// Runs on every path, including when explaining or deleting throws.
				sqlObject.release();
			}
		}

		return result;
	}

	/**
	 * A null info throws ExplainInfoNotFoundException before SQL_TEXT is looked at. SQL_TEXT must
	 * still be non-blank, while the XML itself comes from info alone.
	 */
	public synchronized String getAPGByExplainInfo(Properties props, ExplainInfo info)
			throws SQLException, DSOEException {
		final String methodName = "getAPGInformation";
		String result = null;

		if (info == null) {
			OSCMessage notFoundExplainInfoMessage = new OSCMessage(
					InputConst.NOT_FOUND_EXPLAIN_INFO);
			if (InputConst.isTraceEnabled())
				InputConst.errorTrace(classname, methodName,
						"ExplainInfo isn't found.");
			throw new ExplainInfoNotFoundException(null, notFoundExplainInfoMessage);
		}

		if (props.get("SQL_TEXT") == null
				|| props.getProperty("SQL_TEXT").trim().length() == 0) {

			OSCMessage warning = new OSCMessage("88010109");
			throw new DSOEException(new Exception(warning.getString()));

		} else {

			result = ExplainUtil.getApgXml(info);

			if (InputConst.isTraceEnabled()) {
				InputConst.traceOnly("Time consumption", "",
						"Finish generating APG XML");
			}
		}

		return result;
	}

	private void removeExplainData(Connection con, String queryno, String timestamp,
			String explain_schema) throws SQLException {

		// delete the explain rows of the query
		PreparedStatement stmt = null;

		String deleteQuery = null;
		String schema = quoteIdentifier(explain_schema);

		try {

			// Rows are deleted table by table in this order, each matched by explain time and
			// query number.
			String intExpTb[] = { COSTTABLE, PREDTABLE, STRUCTABLE, FILTABLE, SORTTABLE, SORTKTABLE,
					GROUPTABLE, TASKTABLE, PGRANGETABLE, VIEWREFTABLE, PLANTABLE, STMTTABLE,
					FUNCTABLE };
			String timestampCol = "EXPLAIN_TIME";
			String timestampColInPlanTable = "BIND_TIME";
			String querynoCol = "QUERYNO";
			for (int i = 0; i < intExpTb.length; i++) {
				// PLAN_TABLE keys its time by BIND_TIME, the other tables by EXPLAIN_TIME. With
				// schema S the first statement is DELETE FROM "S".DSN_DETCOST_TABLE WHERE
				// EXPLAIN_TIME= ? AND QUERYNO= ?.
				deleteQuery = "DELETE FROM " + schema + "." + intExpTb[i] + " WHERE "
						+ ((intExpTb[i].equals(PLANTABLE)) ? timestampColInPlanTable
								: timestampCol)
						+ "= ? AND " + querynoCol + "= ?";

				if (InputConst.isTraceEnabled())
					InputConst.traceOnly(classname, "removeExplainData", deleteQuery);
				stmt = con.prepareStatement(deleteQuery);
				stmt.setString(1, timestamp);
				stmt.setLong(2, Long.parseLong(queryno.trim()));
				stmt.executeUpdate();
				stmt.close();
				// Nulling after a clean close keeps the catch and finally blocks from closing the
				// same statement again.
				stmt = null;
				// Without auto-commit each table's delete is committed separately, so a failure
				// partway leaves the earlier tables already cleared.
				if (!con.getAutoCommit()) {
					con.commit();

				}
			}

		} catch (SQLException ex) {
			if (stmt != null)
				stmt.close();
			throw ex;
		} finally {
			if (stmt != null)
				stmt.close();
		}
	}

	private static String quoteIdentifier(String name) {
		// Wraps the trimmed name in double quotes and doubles any inner quote, so my"schema
		// becomes "my""schema"; a null name yields "null".
		return "\"" + String.valueOf(name).trim().replace("\"", "\"\"") + "\"";
	}

	private String getTimestampString(Timestamp timestamp) {

		String time = timestamp.toString();
		// Timestamp.toString gives yyyy-mm-dd hh:mm:ss.f; turning colons into dots and the space
		// into a dash gives the dotted form bound in the DELETE filter.
		String timestampStr = time.replace(':', '.').replace(' ', '-');

		//pad the fraction of a second to microseconds
		int lastPointLocation = timestampStr.lastIndexOf(".");
		// The last dot now starts the fraction. A fraction ".5" has length 2, so
		// ".000000".substring(2) appends "00000", giving ".500000"; this works for up to six
		// fraction digits.
		String microSec = timestampStr.substring(lastPointLocation);
		timestampStr = timestampStr.substring(0, lastPointLocation) + microSec
				+ ".000000".substring(microSec.length());
		return timestampStr;
	}

	private void setupRoot(String install_path) {
		Properties paras = new Properties();
		String root = System.getProperty("java.io.tmpdir");
		paras.setProperty("INSTALL_PATH", install_path == null ? root : install_path);
		DSOEConstants.initialize(paras);

	}

	private void setupTrace(boolean trace, Properties inputProps) {

		Properties paras = new Properties();

		if (trace) {
			paras.setProperty("LOG_ENABLED", "true");
			paras.setProperty("TRACE_ENABLED", "true");
		} else {
			paras.setProperty("LOG_ENABLED", "false");
			paras.setProperty("TRACE_ENABLED", "false");
		}

		if (inputProps.get("TRACE_FILE_LIMIT") != null)
			paras.setProperty("TRACE_FILE_LIMIT",
					inputProps.getProperty("TRACE_FILE_LIMIT"));
		else
			paras.setProperty("TRACE_FILE_LIMIT", "50");

		if (inputProps.get("TRACE_FILE_NAME") != null) {
			paras.setProperty("TRACE_FILE_NAME",
					inputProps.getProperty("TRACE_FILE_NAME"));
			File traceFile = new File(inputProps.getProperty("TRACE_FILE_NAME"));
			// The log file sits beside the trace file, so a trace name /tmp/a/trace.txt gives
			// /tmp/a/log.txt.
			String logFilePath = traceFile.getParent() + File.separator +
					"log.txt";
			paras.setProperty("LOG_FILE_NAME", logFilePath);
		}

		if (inputProps.get("CLEAR_TRACE") != null)
			if (inputProps.get("CLEAR_TRACE").equals("Y")) {
			}
	}
}

/*
 * Explains one SQL statement for a stored-procedure style caller and returns the access-plan XML
 * from ExplainUtil.getApgXml. The options come from an XML property list. Version, filter and
 * locale arguments are checked along the way. Problems go into the caller's xml_message list
 * instead of being thrown. With RETAIN "Y" the keys that locate the kept explain rows go into
 * xmloutput; otherwise those rows are deleted. Each scalar argument is checked first, and the
 * matching key from the parsed XML is used only when that argument is absent. setupTrace records a
 * per-call trace-file suffix and a retain flag, which callers read afterwards through the two
 * getters.
 */
package com.ibm.datatools.dsoe.apg;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Explainer;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainUtil;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

public class AccessPlanGeneratorForSP {

	/**
	 * Clock value in milliseconds that the last setupTrace call appended to the trace file name; 0
	 * until the first call.
	 */
	private long trace_appendix = 0;
	/**
	 * Becomes true once any call carries RETAIN_TRACE "Y" and is never reset on this instance.
	 */
	private boolean retain_trace = false;

	private static final String classname = "AccessPlanGeneratorForSP";

	final static int LATEST_MAJOR_VERSION = 1;
	final static int LATEST_MINOR_VERSION = 0;

	/**
	 * Exact-match codes en, fr, ja, ko and es; a code with a region, such as en_US, is not in the
	 * set.
	 */
	static Set SUPPORTED_LOCALE = new HashSet();
	static {
		SUPPORTED_LOCALE.add(Locale.ENGLISH.toString());
		SUPPORTED_LOCALE.add(Locale.FRENCH.toString());
		SUPPORTED_LOCALE.add(Locale.JAPANESE.toString());
		SUPPORTED_LOCALE.add(Locale.KOREAN.toString());
		SUPPORTED_LOCALE.add("es");
	}
	/**
	 * Marks an integer argument the caller did not supply.
	 */
	private static final int NULL_INTEGER_INPUT = -1;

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
	 * Returns null when SQL_TEXT is missing or blank or when explaining throws DSOEException; the
	 * reason is then in xml_message.
	 */
	public synchronized String getAPGInformation(int major_version, int minor_version,
			String requested_locale, String xml_filter, String xml_input, Connection conn,
			Hashtable xmloutput, List xml_message) {

		setupRoot();

		String result = null;
		ExplainInfo info = null;
		// parse the input
		Properties props = new Properties();
		try {
			// parse writes the defaults before loading, so malformed input still leaves SOURCE,
			// REEXPLAIN and a random QUERYNO in props. Keys such as SQL_TEXT are lost, and
			// checkSQLText then reports that.
			parse(xml_input, props);
		} catch (ConfigurationException e) {
			EPLogTracer.exceptionTraceOnly(e, classname, "getAPGInformation", e.getMessage());
			xml_message.add(e);
		}

		if (props.get("TRACE") != null
				&& (props.get("TRACE")).equals("Y"))
			setupTrace(true, props);
		else
			setupTrace(false, props);

		//start process
		if (!checkMajorVersion(major_version, xml_message))
			checkMajorVersion(props, xml_message);

		if (!checkMinorVersion(minor_version, xml_message))
			checkMinorVersion(props, xml_message);

		checkXMLFilter(xml_filter, xml_message);

		// Locale.setDefault changes the default for the whole JVM, not only for this call.
		if (!setLocale(requested_locale, xml_message))
			setLocale(props, xml_message);

		// run apg
		EPLogTracer.traceOnly("Time consumption", "", "Begin APG SP");

		if (checkSQLText(props.getProperty("SQL_TEXT"), xml_message)) {

			String stmt = props.getProperty("SQL_TEXT");
			//run apg
			HashMap sqlAttributes = new HashMap();

			SQL sqlObject = SQLManager.create(stmt, sqlAttributes);
			Explainer explainer = new Explainer();
			try {
				explainer.process(conn, sqlObject, props);

				EPLogTracer.traceOnly("Time consumption", "", "After Explainer");

				info = (ExplainInfo) sqlObject.getInfo(ExplainInfo.class.getName());
				// Explainer warnings reach the caller along with the other messages.
				xml_message.addAll(info.getWarnings());
				// keep the explain data if retain=Y
				if (props.get("RETAIN") != null
						&& props.get("RETAIN").equals("Y")) {
					// With RETAIN "Y" the caller receives the query number, the explain time in
					// dotted form and the SQLID as schema, which together locate the kept rows.
					xmloutput.put("QUERYNO", String.valueOf(info.getNo()));
					xmloutput.put("EXPLAIN_TIME",
							getTimestampString(info.getQuery().getExplainTime()));
					xmloutput.put("EXPLAIN_SCHEMA", info.getSQLID());
					try {
						// A failing member query does not fail the call; GROUP_MEMBER is then
						// empty.
						xmloutput.put("GROUP_MEMBER", getGroupMember(conn));
					} catch (SQLException e) {
						EPLogTracer.exceptionTraceOnly(e, "", "", "");
						xmloutput.put("GROUP_MEMBER", "");
					}
				} else {
					try {
						// A delete failure is reported in xml_message and the XML is still
						// produced.
						removeExplainData(conn, String.valueOf(info.getNo()),
								getTimestampString(info.getQuery().getExplainTime()),
								info.getExplainTableSchema());
					} catch (SQLException e) {
						EPLogTracer.exceptionTraceOnly(e, classname, "getAPGInformation",
								e.getMessage());
						xml_message.add(e);
					}
				}

				result = ExplainUtil.getApgXml(info);
			} catch (DSOEException e) {
				EPLogTracer.exceptionTraceOnly(e, classname, "getAPGInformation", e.getMessage());
				xml_message.add(e);
			} finally {
				sqlObject.release();
			}
		}
		EPLogTracer.traceOnly("Time consumption", "", "Finish generating APG XML");

		return result;
	}

	/**
	 * Reads CURRENT MEMBER from the one-row SYSIBM.SYSDUMMY1 and returns "" when no row comes
	 * back.
	 */
	private String getGroupMember(Connection con) throws SQLException {
		String ret = "";
		Statement stmt = con.createStatement();
		String query = "SELECT CURRENT MEMBER FROM SYSIBM.SYSDUMMY1";

		try {
			ResultSet rs = stmt.executeQuery(query);
			if (rs.next()) {
				ret = rs.getString(1);
			}
			stmt.close();
		} catch (SQLException ex) {
			if (stmt != null)
				stmt.close();
			throw ex;
		} finally {
			if (stmt != null)
				stmt.close();
		}
		return ret;
	}

	private void removeExplainData(Connection con, String queryno, String timestamp,
			String explain_schema) throws SQLException {

		// delete the explain rows of the query
		PreparedStatement stmt = null;

		String deleteQuery = null;
		String schema = quoteIdentifier(explain_schema);

		try {

			String intExpTb[] = { COSTTABLE, PREDTABLE, STRUCTABLE, FILTABLE, SORTTABLE, SORTKTABLE,
					GROUPTABLE, TASKTABLE, PGRANGETABLE, VIEWREFTABLE, PLANTABLE, STMTTABLE,
					FUNCTABLE };
			String timestampCol = "EXPLAIN_TIME";
			String timestampColInPlanTable = "BIND_TIME";
			String querynoCol = "QUERYNO";
			for (int i = 0; i < intExpTb.length; i++) {
				// Same thirteen tables and filter as the other generator, but nothing is committed
				// here, so the connection's auto-commit setting decides when the deletes take
				// effect.
				deleteQuery = "DELETE FROM " + schema + "." + intExpTb[i] + " WHERE "
						+ ((intExpTb[i].equals(PLANTABLE)) ? timestampColInPlanTable
								: timestampCol)
						+ "= ? AND " + querynoCol + "= ?";
				EPLogTracer.traceOnly(classname, "removeExplainData", deleteQuery);
				stmt = con.prepareStatement(deleteQuery);
				stmt.setString(1, timestamp);
				stmt.setLong(2, Long.parseLong(queryno.trim()));
				stmt.executeUpdate();
				stmt.close();
				stmt = null;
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
		// Example: my"schema becomes "my""schema"; a null name yields "null".
		return "\"" + String.valueOf(name).trim().replace("\"", "\"\"") + "\"";
	}

	private String getTimestampString(Timestamp timestamp) {

		String time = timestamp.toString();
		String timestampStr = time.replace(':', '.').replace(' ', '-');

		//pad the fraction of a second to microseconds
		int lastPointLocation = timestampStr.lastIndexOf(".");
		String microSec = timestampStr.substring(lastPointLocation);
		// Pads the fraction to six digits: ".25" has length 3, so "0000" is appended, giving
		// ".250000".
		timestampStr = timestampStr.substring(0, lastPointLocation) + microSec
				+ ".000000".substring(microSec.length());
		return timestampStr;
	}

	private void setupRoot() {
		Properties paras = new Properties();
		String root = System.getProperty("java.io.tmpdir");
		// INSTALL_PATH is always the JVM temp directory for this entry point.
		paras.setProperty("INSTALL_PATH", root);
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

		// The suffix gives each call its own file under tmpdir/log, named trace.txt. followed by
		// this clock value.
		trace_appendix = System.currentTimeMillis();
		paras.setProperty("TRACE_FILE_NAME", System.getProperty("java.io.tmpdir") + "/log"
				+ "/trace.txt." + trace_appendix);

		if (inputProps.get("RETAIN_TRACE") != null
				&& inputProps.get("RETAIN_TRACE").equals("Y"))
			retain_trace = true;

	}

	public long getTraceAppendix() {
		return trace_appendix;
	}

	public boolean isRetainTrace() {
		return retain_trace;
	}

	private void parse(String s, Properties properties) throws ConfigurationException {
		// default explain settings; keys in the input XML override them
		properties.put("SOURCE", "OSC");
		properties.put("REEXPLAIN", "YES");
		// Math.random() lies in [0,1), so the default query number falls between 0 and 31999.
		int queryno = (int) (Math.random() * 32000.0);
		properties.put("QUERYNO", String.valueOf(queryno));

		XMLPropertyListConfiguration config = new XMLPropertyListConfiguration();

		EPLogTracer.traceOnly("INPUT_XML", s, "");
		config.load(new StringReader(s));
		Iterator keyIter = config.getKeys();
		while (keyIter.hasNext()) {
			String key = (String) keyIter.next();
			// Every key from the XML overwrites a default of the same name.
			properties.put(key, config.getProperty(key));
		}
	}

	/**
	 * @param major_version
	 * @param message
	 * @return whether a version was given
	 */
	private boolean checkMajorVersion(int major_version, List message) {
		// if null input, nothing to check
		if (major_version == NULL_INTEGER_INPUT)
			return false;

		//check if the version is supported by the class
		if (major_version != LATEST_MAJOR_VERSION) {
			// A version other than 1, for example 2, adds warning 88010102 with tokens "2" and
			// "1". The method still returns true, so the XML value is not consulted.
			Object[] token = new String[] { String.valueOf(major_version), String.valueOf(LATEST_MAJOR_VERSION) };
			OSCMessage warning = new OSCMessage("88010102", token);
			message.add(warning);
			return true;
		}

		return true;
	}

	/**
	 * @param props
	 * @param message
	 */
	private void checkMajorVersion(Properties props, List message) {
		// Reached only when the argument was absent. If the XML has no MAJOR_VERSION either,
		// warning 88010105 carrying 1 is added and processing continues.
		if (props.get("MAJOR_VERSION") == null) {
			Object[] token = new String[] { String.valueOf(LATEST_MAJOR_VERSION) };
			OSCMessage warning = new OSCMessage("88010105", token);
			message.add(warning);
		} else {
			//check if the version is supported by the class
			if (((Integer) props.get("MAJOR_VERSION")).intValue() != LATEST_MAJOR_VERSION) {
				Object[] token = { props.get("MAJOR_VERSION"),
						String.valueOf(LATEST_MAJOR_VERSION) };
				OSCMessage warning = new OSCMessage("88010102", token);
				message.add(warning);
			}
		}

	}

	/**
	 * @param minor_version
	 * @param message
	 * @return whether a version was given
	 */
	private boolean checkMinorVersion(int minor_version, List message) {
		// if null input, nothing to check
		if (minor_version == NULL_INTEGER_INPUT)
			return false;

		//check if the version is supported by the class
		if (minor_version != LATEST_MINOR_VERSION) {
			// Mirrors the major check: any value but 0 adds warning 88010103 and still returns
			// true.
			Object[] token = new String[] { String.valueOf(minor_version), String.valueOf(LATEST_MINOR_VERSION) };
			OSCMessage warning = new OSCMessage("88010103", token);
			message.add(warning);
			return true;
		}

		return true;
	}

	/**
	 * @param props
	 * @param message
	 */
	private void checkMinorVersion(Properties props, List message) {
		// With no minor version in either place, warning 88010106 carrying 0 is added.
		if (props.get("MINOR_VERSION") == null) {
			Object[] token = new String[] { String.valueOf(LATEST_MINOR_VERSION) };
			OSCMessage warning = new OSCMessage("88010106", token);
			message.add(warning);
		} else {
			//check if the version is supported by the class
			if (((Integer) props.get("MINOR_VERSION")).intValue() != LATEST_MINOR_VERSION) {
				Object[] token = { props.get("MINOR_VERSION"),
						String.valueOf(LATEST_MINOR_VERSION) };
				OSCMessage warning = new OSCMessage("88010103", token);
				message.add(warning);
			}
		}

	}

	/**
	 * @param xml_filter
	 * @param message
	 */
	private void checkXMLFilter(String xml_filter, List message) {
		if (xml_filter != null) {
			// Any non-null filter, even an empty one, only adds warning 88010108 and leaves the
			// output unchanged.
			OSCMessage warning = new OSCMessage("88010108");
			message.add(warning);
		}

	}

	//check if the sql text is null or empty string
	private boolean checkSQLText(String SQLText, List message) {
		if (SQLText == null || SQLText.trim().length() == 0) {
			OSCMessage warning = new OSCMessage("88010109");
			try {
				message.add(new DSOEException(new Exception(warning.getString())));
			} catch (ResourceReaderException e) {
				message.add(new DSOEException(new Exception(warning.getEnglishString())));
			}
			return false;
		}
		return true;
	}

	/**
	 * @param requested_locale
	 * @param message
	 * @return whether a locale was given
	 */
	private boolean setLocale(String requested_locale, List message) {
		// Returns true for any non-null code, supported or not, so the XML REQUESTED_LOCALE is
		// used only when this argument is null.
		if (requested_locale == null) {
			return false;
		} else if (SUPPORTED_LOCALE.contains(requested_locale)) {
			try {
				Locale.setDefault(new Locale(requested_locale));
			} catch (Exception e) {
				// The second token names the default that stays in force.
				Object[] token = new String[] { requested_locale, Locale.getDefault().toString() };
				OSCMessage warning = new OSCMessage("88010104", token);
				message.add(warning);
			}
		} else {
			Object[] token = new String[] { requested_locale, Locale.getDefault().toString() };
			OSCMessage warning = new OSCMessage("88010104", token);
			message.add(warning);
		}

		return true;
	}

	/**
	 * @param props
	 * @param message
	 */
	private void setLocale(Properties props, List message) {

		// With neither argument nor XML key, a warning carrying the current default locale is
		// added and the default is left unchanged.
		if (props.get("REQUESTED_LOCALE") == null) {
			Object[] token = new String[] { Locale.getDefault().toString() };
			OSCMessage warning = new OSCMessage("88010107", token);
			message.add(warning);
		} else if (SUPPORTED_LOCALE.contains(props.getProperty("REQUESTED_LOCALE"))) {
			try {
				Locale.setDefault(new Locale(props.getProperty("REQUESTED_LOCALE")));
			} catch (Exception e) {
				Object[] token = new String[] { props.getProperty("REQUESTED_LOCALE"),
						Locale.getDefault().toString() };
				OSCMessage warning = new OSCMessage("88010104", token);
				message.add(warning);
			}
		} else {
			Object[] token = new String[] { props.getProperty("REQUESTED_LOCALE"),
					Locale.getDefault().toString() };
			OSCMessage warning = new OSCMessage("88010104", token);
			message.add(warning);
		}
	}

}

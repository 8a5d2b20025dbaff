/*
 * Produces access plan graph (APG) XML for one SQL statement. getAPGInformation checks that
 * SQL_TEXT is present, fills in default properties and sets up tracing. It then runs the z/OS
 * Explainer on a wrapped SQL object and, unless RETAIN is "Y", deletes that query's rows from the
 * explain tables. Next it builds the XML and passes it through any user-exit modifiers in order,
 * each one getting the previous one's output. getAPGByExplainInfo only converts an ExplainInfo the
 * caller already holds. Both public methods are synchronized, so calls on one generator instance
 * run one at a time.
 */
package com.ibm.datatools.visualexplain.data;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.userexit.APGModifierFinder;
import com.ibm.datatools.dsoe.common.userexit.IAPGModifier;
import com.ibm.datatools.dsoe.common.ve.trace.VETracer;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Explainer;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

public class AccessPlanGenerator {

	/**
	 * Class name passed to every trace call made from this class.
	 */
	private static String classname = "AccessPlanGenerator";

	/**
	 * The caller's inputProperties is changed in place: missing SOURCE, REEXPLAIN and QUERYNO keys
	 * are set to "OSC", "YES" and "100", and the caller sees them afterwards.
	 */
	public synchronized String getAPGInformation(Connection dbConnection, Properties inputProperties) throws SQLException,
			DSOEException {
		String mname = "getAPGInformation(...)";
		String apgXML = null;
		ExplainInfo explainInfo = null;

		// SQL_TEXT made only of whitespace counts as missing, so a DSOEException is thrown before
		// any tracing or database work.
		if(inputProperties.get("SQL_TEXT") == null || inputProperties.getProperty("SQL_TEXT").trim().length() == 0){
			OSCMessage msg = new OSCMessage("88010109");
			throw new DSOEException(new Exception(msg.getString()));
		}
		
		if (inputProperties.get("INSTALL_PATH") != null)
			setupRoot((String) inputProperties.get("INSTALL_PATH"));
		
		if (inputProperties.get("SOURCE") == null)
			inputProperties.put("SOURCE", "OSC");

		if (inputProperties.get("REEXPLAIN") == null)
			inputProperties.put("REEXPLAIN", "YES");

		if (inputProperties.get("QUERYNO") == null)
			inputProperties.put("QUERYNO", "100");

		// Only the exact value "Y" turns tracing on. Any other value, including "y", still calls
		// setupTrace, which re-initializes the shared Tracer as disabled.
		if (inputProperties.get("TRACE") != null && inputProperties.get("TRACE").equals("Y"))
			setupTrace(true, inputProperties);
		else
			setupTrace(false, inputProperties);

		if (InputConst.isTraceEnabled())
			InputConst.traceOnly("Time consumption", "", "Begin APG SP");
		
		String stmt = inputProperties.getProperty("SQL_TEXT");
		HashMap attrs = new HashMap();
		SQL sql = SQLManager.create(stmt, attrs);
		// The try block starts after the SQL object exists, so the finally block releases it
		// whether explain, row deletion or XML generation fails.
		try {
		
		Explainer explainer = new Explainer();
		explainer.initialize(inputProperties);
		explainer.process(dbConnection, sql, inputProperties);

		// The explain result is looked up in the SQL object under the ExplainInfo class name,
		// where the Explainer left it.
		explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());

		// The delete is keyed on the query number, the explain time reformatted by
		// getTimestampString, and the schema the explain tables were written to.
		if (inputProperties.get("RETAIN") == null || !inputProperties.get("RETAIN").equals("Y")) {
			removeExplainData(dbConnection, String.valueOf(explainInfo.getNo()), getTimestampString(explainInfo.getQuery().getExplainTime()), explainInfo.getExplainTableSchema());
		}

		if (InputConst.isTraceEnabled()) 
			InputConst.traceOnly("Time consumption", "", "After Explainer");
		
		apgXML = ExplainUtil.getApgXml(explainInfo);

		infoTrace(classname, mname, "Began to invoke user exit to modify APG, if any extender found.");
		try {
			// The working copy is threaded through the modifiers: each modifier receives the XML
			// returned by the one before it.
			String originalAPGXML = apgXML;
			List<IAPGModifier> apgModifiers = APGModifierFinder.getAPGModifiers();
			if(apgModifiers != null && apgModifiers.size() != 0){
				for(IAPGModifier modifier : apgModifiers){
					infoTrace(classname, mname, new StringBuilder("Invoking user exit:").append(modifier.getClass().getName()).toString());
					infoTrace(classname, mname, new StringBuilder("APG XML before invocation:").append(originalAPGXML).toString());
					originalAPGXML = modifier.modifyAPGInformation(originalAPGXML, dbConnection, stmt, explainInfo.getExplainTableSchema(), explainInfo.getQuery().getQueryNo(),explainInfo.getQuery().getExplainTime());
					infoTrace(classname, mname, new StringBuilder("APG XML after user exit modification:").append(originalAPGXML).toString());
				}
			}else
				infoTrace(classname, mname, "No user exit extender found.");

			// apgXML changes only after every modifier has returned. A Throwable from any of them,
			// even an Error, skips this line and returns the unmodified XML, which also drops
			// changes made by earlier modifiers.
			apgXML = originalAPGXML;
		} catch (Throwable ex) {
			errorTrace(classname, mname, "Encounterred exception while invoking user exit to modify APG, the original APG XML returned.");
			exceptionTrace(classname, mname, ex);
		}

		if (InputConst.isTraceEnabled()) 
			InputConst.traceOnly("Time consumption", "", "Finish generating APG XML");
		
		} finally {
			// Released whether explain, delete or XML generation succeeds or throws.
			sql.release();
		}
		return apgXML;
	}

	/**
	 * Builds XML straight from the given ExplainInfo. It runs no explain, deletes no rows, sets up
	 * no tracing, adds no default properties and calls no user exits. A null ExplainInfo raises
	 * ExplainInfoNotFoundException, and SQL_TEXT is still required.
	 */
	public synchronized String getAPGByExplainInfo(Connection dbConnection, Properties inputProperties, ExplainInfo explainInfo) throws SQLException,
			DSOEException {
		String mname = "getAPGInformation";
		String apgXML = null;

		if(explainInfo == null){
			OSCMessage msg = new OSCMessage("05010105");
			if (InputConst.isTraceEnabled()) {
				InputConst.errorTrace(classname, mname, "ExplainInfo isn't found.");
			}
			throw new ExplainInfoNotFoundException(null, msg);
		}
		
		if(inputProperties.get("SQL_TEXT") == null || inputProperties.getProperty("SQL_TEXT").trim().length() == 0){
			OSCMessage msg = new OSCMessage("88010109");
			throw new DSOEException(new Exception(msg.getString()));
		}
		
		apgXML = ExplainUtil.getApgXml(explainInfo);
		
		if (InputConst.isTraceEnabled()) 
			InputConst.traceOnly("Time consumption", "", "Finish generating APG XML");
		
		return apgXML;
	}
	
	/**
	 * Writes to both tracers, each only when enabled: Tracer at level 5 and VETracer at level 2,
	 * with an "[INFO]: " prefix.
	 */
	private static void infoTrace(String cname, String mname,
			String message) {
		if (Tracer.isEnabled()) {
			Tracer.trace(5, cname, mname, new StringBuilder("[INFO]: ").append(message).toString() );
		}
		if (VETracer.isEnabled()) {
			VETracer.trace(2, cname, mname, new StringBuilder("[INFO]: ").append(message).toString() );
		}
	}

	private static void errorTrace(String cname, String mname,
			String message) {
		if (Tracer.isEnabled()) {
			Tracer.trace(5, cname, mname, new StringBuilder("[ERROR]: ").append(message).toString() );
		}
		if (VETracer.isEnabled()) {
			VETracer.trace(2, cname, mname, new StringBuilder("[ERROR]: ").append(message).toString() );
		}
	}
	
	/**
	 * A null Throwable is logged as an error message, so callers need not check for null first.
	 */
	private static void exceptionTrace(String cname, String mname,
			Throwable ex) {
		if (ex == null) {
			errorTrace(cname, mname, "Input exception is null");
			return;
		}

		if (Tracer.isEnabled()) {
			Tracer.trace(5, cname, mname, new StringBuilder("[ERROR]: ").append(ex.getMessage()).toString() );
			Tracer.exception(5, cname, mname, ex);
		}
		if (VETracer.isEnabled()) {
			VETracer.trace(2, cname, mname, new StringBuilder("[ERROR]: ").append(ex.getMessage()).toString() );
			VETracer.exception(2, cname, mname, ex);
		}
	}
	
	/**
	 * Deletes one query's rows from thirteen explain tables in schema explain_schema. When
	 * auto-commit is off, each delete is committed before the next one, so if a later table fails,
	 * the deletes before it stay committed.
	 */
	private void removeExplainData(Connection con, String queryno, String timestamp, String explain_schema)
	throws SQLException
	{
		
		Statement stmt = con.createStatement();
		try
		{
			final String[] intExpTb = {
					COSTTABLE,
					PREDTABLE,
					STRUCTABLE,
					FILTABLE,
					SORTTABLE,
					SORTKTABLE,
					GROUPTABLE,
					TASKTABLE,
					PGRANGETABLE,
					VIEWREFTABLE,
					PLANTABLE,
					STMTTABLE,
					FUNCTABLE
			};
			
			final String timestampCol = "EXPLAIN_TIME";
			final String timestampColInPlanTable = "BIND_TIME";
			final String querynoCol = "QUERYNO";
			
			for (int i=0; i<intExpTb.length; i++)
			{
				// PLAN_TABLE is matched on BIND_TIME and every other table on EXPLAIN_TIME. The
				// timestamp goes in quotes and queryno goes in bare, so queryno must be numeric
				// text. For example: DELETE FROM S.DSN_SORT_TABLE WHERE EXPLAIN_TIME='ts' AND
				// QUERYNO= 100.
				String deleteQuery = new StringBuilder("DELETE FROM ")
				.append(explain_schema).append(".")
				.append(intExpTb[i]).append(" WHERE ")
				.append(intExpTb[i].equals(PLANTABLE)? timestampColInPlanTable:timestampCol)
				.append("='").append(timestamp)
				.append("' AND ").append(querynoCol)
				.append("= ").append(queryno).toString();
				if (InputConst.isTraceEnabled())
				{
					InputConst.traceOnly(classname,"removeExplainData", deleteQuery);
				}
				stmt.executeUpdate(deleteQuery);
				
				if (!con.getAutoCommit())
				{
					con.commit();
				}
			}
			stmt.close();
		}
		catch (SQLException ex)
		{
			if (stmt != null)
				stmt.close();
			throw ex;
		}
		finally
		{
			if (stmt != null)
				stmt.close();
		}
	}

	/**
	 * Explain table names used to build the DELETE statements in removeExplainData.
	 */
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
	 * Formats the timestamp as yyyy-mm-dd-hh.mm.ss.ffffff with the fraction padded to six digits.
	 */
	private String getTimestampString(Timestamp ts)
	{
		// Timestamp.toString drops trailing zeros from the fraction. A time ending "05.1" becomes
		// "05.1" after ':' becomes '.' and ' ' becomes '-'. The last '.' starts microSec ".1"
		// (length 2), and ".000000".substring(2) adds "00000", giving ".100000".
		String time = ts.toString();
		String timestampStr = time.replace(':', '.').replace(' ', '-');
		int lastPointLocation = timestampStr.lastIndexOf(".");
		String microSec = timestampStr.substring(lastPointLocation);
		return timestampStr.substring(0,lastPointLocation) + microSec + ".000000".substring(microSec.length());
	}
	
	private void setupRoot(String install_path) {

		
	}

	/**
	 * Setup tracing
	 */
	private void setupTrace(boolean trace, Properties inputProps) {

		// Tracing is rebuilt from scratch on each call, with the file limit fixed at 50.
		// INSTALL_PATH supplies the trace path and TRACE_FILE_NAME the current file, both only
		// when present.
		Properties props = new Properties();
		props.setProperty("TRACE_ENABLED", String.valueOf(trace));
		props.setProperty("TRACE_FILE_LIMIT", "50");

		if (inputProps.getProperty("INSTALL_PATH") != null) {
			props.setProperty("TRACE_PATH", inputProps.getProperty("INSTALL_PATH"));

		}

		if (inputProps.getProperty("TRACE_FILE_NAME") != null) {
			props.setProperty("TRACE_CURRENT_FILE", inputProps.getProperty("TRACE_FILE_NAME"));

		}

		Tracer.init(props);

		// The clear runs after Tracer.init, so it acts on the tracer that has just been
		// configured.
		if (inputProps.get("CLEAR_TRACE") != null && inputProps.get("CLEAR_TRACE").equals("Y"))
			Tracer.clear();
	}

}

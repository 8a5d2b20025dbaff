/*
 * Exposes the tuning report through the query tuner API. Each runApi variant stores the
 * parameters, builds an HTMLReport from a connection info, a JDBC connection or an SQL object, and
 * returns that report's HTML. The report object is kept in a field, so getOutputData and
 * writeOutputToFile use whatever the latest runApi call built. Failures are logged through the
 * plugin and traced when tracing is on, then passed on to the caller.
 */
package com.ibm.datatools.dsoe.tuningreport.api;

import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.tuningreport.TuningReportPlugin;
import com.ibm.datatools.dsoe.tuningreport.htmlgenerator.HTMLReport;
import com.ibm.datatools.querytuner.api.core.util.IQTApi;

import java.sql.Connection;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * 
 * The Tuning Report api for query tuner to access its api.
 * 
 *
 */
public class TuneAndReport implements IQTApi {
	/**
	 * Null until a runApi variant builds a report; getOutputData dereferences it without a check,
	 * while writeOutputToFile checks first.
	 */
	HTMLReport		htmlreport						= null;
	static final String	className						= TuneAndReport.class.getName();
	/**
	 * Taken from the QT_PREFERENCES_FILE property and passed to the HTMLReport constructors that
	 * take a connection.
	 */
	private String		prefsFilename					= null;
	private Properties	parmlist						= null;
	
    /**
     * Constructor
     */
	public TuneAndReport() {
	}
    /**
     * Run the tuning report api
     * @see com.ibm.datatools.querytuner.api.core.util.IQTApi#runApi(org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo, java.lang.String, java.util.Properties)
     */
	public String runApi(ConnectionInfo coninfo, String sql, Properties parmlist)
			throws Exception {
		
		if (Tracer.isEnabled()) Tracer.entry(29, className, "tuneAndReport", "");
		try
		{
			// With a null parmlist the preferences file name keeps whatever the previous call
			// stored (null on a new object).
			if (parmlist != null)
				prefsFilename = (String) parmlist.getProperty("QT_PREFERENCES_FILE");
			this.parmlist = parmlist;
			this.htmlreport = new HTMLReport(coninfo, sql,prefsFilename, parmlist);
			if (Tracer.isEnabled()) Tracer.exit(29, className, "tuneAndReport", "");
			// The exit trace is written before the HTML is built, so build failures show after the
			// exit entry.
			return htmlreport.buildHTMLReport();
		} catch (Exception e)
		{
			TuningReportPlugin.writeLog(e);
			if (Tracer.isEnabled()) {
				Tracer.exception(29, className, "tuneAndReport", e);
				Tracer.exit(29, className, "tuneAndReport", "");
			}
			// Rethrown unchanged after logging.
			throw e;
		}
	}
    /**
     * Run the tuning report api
     * @see com.ibm.datatools.querytuner.api.core.util.IQTApi#runApi(java.sql.Connection, java.lang.String, java.util.Properties)
     */

	public String runApi(Connection con, String sql, Properties parmlist)
			throws Exception {

		if (Tracer.isEnabled()) Tracer.entry(29, className, "tuneAndReport", "");
		try
		{
			this.parmlist = parmlist;
			if (parmlist != null)
				prefsFilename = (String) parmlist.getProperty("QT_PREFERENCES_FILE");
			this.htmlreport = new HTMLReport(con, sql,prefsFilename, parmlist);
			if (Tracer.isEnabled()) Tracer.exit(29, className,
			"tuneAndReport", "");
			return htmlreport.buildHTMLReport();
		} catch (Exception e)
		{
			TuningReportPlugin.writeLog(e);
			if (Tracer.isEnabled()) {
				Tracer.exception(29, className, "tuneAndReport", e);
				Tracer.exit(29, className, "tuneAndReport", "");
			}
			throw e;
		}
	}
    /**
     * Run the tuning report api
     * @see com.ibm.datatools.querytuner.api.core.util.IQTApi#runApi(com.ibm.datatools.dsoe.common.input.SQL, java.util.Properties)
     */
	public String runApi(SQL analysisRS, Properties parmlist) throws Exception {
		
		if (Tracer.isEnabled()) Tracer.entry(29, className, "tuneAndReport", "");
		try
		{
			this.parmlist = parmlist;
			// This variant passes no preferences file, only the SQL object and parameters.
			this.htmlreport = new HTMLReport(analysisRS, parmlist);
			if (Tracer.isEnabled()) Tracer.exit(29, className, "tuneAndReport", "");
			return this.htmlreport.buildHTMLReport();
		} catch (Throwable e)
		{
			TuningReportPlugin.writeLog(e);
			if (Tracer.isEnabled()) {
				Tracer.exception(29, className, "tuneAndReport", e);
				Tracer.exit(29, className, "tuneAndReport", "");
			}
			// The catch above takes any Throwable, including errors, and wraps it so callers
			// always receive an Exception whose cause is the original.
			throw new Exception(e);
		}
	}
    /**
     * Run the tuning report api
     * @see com.ibm.datatools.querytuner.api.core.util.IQTApi#runApi(java.sql.Connection, java.util.Properties, com.ibm.datatools.dsoe.common.input.Notifiable)
     */
	public String runApi(Connection con, Properties prop, Notifiable caller)
			throws Exception {
		if (Tracer.isEnabled()) Tracer.entry(29, className, "tuneAndReport", "");

		// prop must be non-null; when it has no IQTAPI_SQL_TEXT, no report is built and the
		// previous one, if any, stays in place.
		if (prop.getProperty("IQTAPI_SQL_TEXT") != null)
		{
		// The same properties serve as SQL source and parameter list; the returned HTML is dropped
		// and the method returns null, so callers fetch it through getOutputData.
		this.runApi(con, prop.getProperty("IQTAPI_SQL_TEXT"), prop);
		}
		if (Tracer.isEnabled()) Tracer.exit(29, className, "tuneAndReport", "");
		return null;
	}
	 /**
     * get the output after run the api
     * @see com.ibm.datatools.querytuner.api.core.util.IQTApi#getOutputData()
     */
	public String getOutputData() throws Exception
	{
		try{
			// Builds the HTML again from the stored report on every call.
			return htmlreport.buildHTMLReport();
		}catch(Exception e) { throw e;}
	}
    /**
     * Output the result to a html file
     * @see com.ibm.datatools.querytuner.api.core.util.IQTApi#writeOutputToFile(java.lang.String, java.lang.String)
     */
    public boolean writeOutputToFile(String filename, String data) throws Exception
    {
    	boolean isSuccess = false;
 	   try{
 		  // Without a report nothing is written and false is returned.
 		  if (htmlreport != null)
 		  {
 			  // A null data argument writes freshly built HTML; otherwise the caller's text is
 			  // written as given.
 			  if (data ==null)
 			  htmlreport.writeReport(filename,htmlreport.buildHTMLReport());
 			  else
 			  htmlreport.writeReport(filename,data);
 			  isSuccess=true;
 		  }
 	   }catch(Exception e) { isSuccess = false; throw e;}
 	   return isSuccess;
    }
    /**
     * @see com.ibm.datatools.querytuner.api.core.util.IQTApi#runApi(java.sql.Connection, java.util.Properties)
     */
	public Object runApi(Connection conn, Properties prop)
			throws Exception {
		return null;
	}

}

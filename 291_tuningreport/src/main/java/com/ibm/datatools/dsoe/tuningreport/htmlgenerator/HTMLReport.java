/*
 * Builds an HTML tuning report for one SQL statement from the results of the tuning advisors. Two
 * constructors tune the statement over a connection through initPrefAndTune, and a third takes an
 * already-tuned SQL object. loadAnalysisResults then pulls the explain, annotation and advisor
 * infos out of the SQL object, picks the LUW or z/OS branch, and prepares the report data, the
 * annotated input query and the transformed query. buildHTMLReport joins the head, overview, DDL,
 * input SQL, access plan, catalog and log sections; buildOverview must run before the DDL, SQL and
 * access-plan sections because it fills the link tables, DDL arrays and index totals they read.
 * License checks set licensedFeatures, productName and Not_Licensed marks in advisorStatus, which
 * feeds the log table and getAdvisorRunInfo.
 */
package com.ibm.datatools.dsoe.tuningreport.htmlgenerator;

import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotateInfo;
import com.ibm.datatools.dsoe.annotation.formatting.impl.FormatConst;
import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisInfo;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisInfo;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseAuthority;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainStatementImpl;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlocks;
import com.ibm.datatools.dsoe.ia.luw.IndexAnalysisInfo;
import com.ibm.datatools.dsoe.parse.zos.dataType.AnnotationName;
import com.ibm.datatools.dsoe.qa.common.QueryRewriteAnalysisInfo;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalysisInfo;
import com.ibm.datatools.dsoe.sa.luw.StatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.tuningreport.ReportResource;
import com.ibm.datatools.dsoe.tuningreport.TuningReportPlugin;
import com.ibm.datatools.dsoe.tuningreport.api.DataUtils;
import com.ibm.datatools.dsoe.tuningreport.api.TuneQuery;
import com.ibm.datatools.dsoe.tuningreport.api.TuningPreferences;
import com.ibm.datatools.dsoe.tuningreport.constants.ReportConstants;
import com.ibm.datatools.dsoe.tuningreport.constants.ReportConstants.runStatusType;
import com.ibm.datatools.dsoe.tuningreport.constants.ReportTags;
import com.ibm.datatools.dsoe.tuningreport.reportgenerator.ReportGenerator;
import com.ibm.datatools.dsoe.tuningreport.utils.ReportUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.osgi.internal.util.Tokenizer;

/**
 * Each instance holds the state of one report: the constructor does all loading, and
 * buildHTMLReport then renders from the fields it filled.
 */
public class HTMLReport
{


	// This class fetches the analysis results produced by SQL Tuning APIs.
	// Generates the HTML from them.
	// input for this class is the TuningAnalysisResult and output is html version of the report
	private SQL tuningRS;
	/**
	 * Set only by initPrefAndTune once its null checks pass; stays null for the constructor that
	 * takes an SQL object.
	 */
	private Connection con = null;
	/**
	 * Parameter properties read from TuningPreferences and handed to TuneQuery; null when no
	 * tuning ran.
	 */
	Map<ReportConstants.parmtype, Properties> paramProps = null;

	/**
	 * There is one LUW slot and one z/OS slot per info type; loadAnalysisResults fills whichever
	 * ones the SQL object holds and leaves the others null.
	 */
	private AccessPathAnalysisInfo apainfo_luw = null;
	private AccessPathZOSAnalysisInfo apainfo_zos = null;
	private QueryRewriteAnalysisInfo qainfo_luw = null;
	private QueryRewriteZOSAnalysisInfo qainfo_zos = null;
	private StatisticsAnalysisInfo sainfo_luw = null;
	private com.ibm.datatools.dsoe.sa.zos.StatisticsAnalysisInfo sainfo_zos = null;
	private ExplainInfo exinfo_luw = null;
	private com.ibm.datatools.dsoe.explain.zos.ExplainInfo exinfo_zos = null;
	private IndexAnalysisInfo iainfo_luw = null;
	private com.ibm.datatools.dsoe.ia.zos.IndexAnalysisInfo iainfo_zos = null;
	private LUWAnnotateInfo aninfo_luw;
	private AnnotateInfo aninfo_zos;
	/**
	 * Set only in loadExplainReport, with LUW checked first, so at most one of the two becomes
	 * true; both are still false while initPrefAndTune and queryLicense(Connection) run in the
	 * connection constructors.
	 */
	boolean isLUW = false;
	boolean isZOS = false;
	/**
	 * This and the link tables, DDL arrays and index totals below are assigned in buildOverview
	 * and read by buildDDL, buildSQL and buildAPG, so they hold their initial values until
	 * buildOverview has run.
	 */
	private Hashtable<Integer, String> adviceHref = null;
	private Hashtable<Integer, ArrayList<QueryAdvisorWarning>> qa2queryHref = null;
	private Hashtable<String, ArrayList<AccessPathAdvisorWarning>> apa2OpidHref = null;
    private String[][] saDDLs = null;
    private String[][] iaDDLs = null;
	/**
	 * Null until loadExplainReport finds an explain info; while it is null, buildHTMLReport
	 * returns an empty string.
	 */
	private ReportGenerator data = null;
	private Double iaTotalPercentImprovement = 0.0;
	private Double iaTotalDiskUsed = 0.0;

	private String dburl = null;
	private String dataGroupMember = null; // group member for zos system
	private String dbver = null;
	/**
	 * Accumulates the HTML of the query after transformation; it is only appended to, and buildAPG
	 * passes its text to AccessPlanSummary.
	 */
	private StringBuffer transformedQuery = new StringBuffer();
	/**
	 * One row per line of the query before transformation: {line HTML, cardinality comment or
	 * empty string}.
	 */
	private List<String[]> inputQuery = new ArrayList<String[]>();
	/**
	 * Both counts stay -1 until fetchAPGInfo runs; the LUW overload sets the block count to 0 and
	 * fills only the predicate count.
	 */
	private int apgTotalPredicates = -1;
	private int apgTotalQueryBlocks = -1;
	/**
	 * Current schema captured before tuning, so initPrefAndTune can set it back if tuning leaves a
	 * different one.
	 */
	private String savedSchema = null;

	// license types
	private ProductLicense license = null;
	/**
	 * Product text for the report log, set by queryLicense from the license type and version.
	 */
	private String productName = null;
	/**
	 * Feature map chosen by queryLicense and passed to TuneQuery, so queryLicense must run before
	 * tuning.
	 */
	private Map<COMPONENT, Boolean> licensedFeatures = null;

	private Properties apiProps; // properties passed from outside user's application
	private static final String className = HTMLReport.class.getName();

	// If any of the advisor runs as null then we don't know status...
	// change status to success if you get the info back
	private runStatusType[] advisorStatus = { runStatusType.Not_Run, runStatusType.Not_Run,
			runStatusType.Not_Run, runStatusType.Not_Run };
	
	/**
	 * Entry i names the advisor whose status is advisorStatus[i]: 0 StatisticsAnalysisInfo, 1
	 * IndexAnalysisInfo, 2 QueryRewriteAnalysisInfo, 3 AccessPathAnalysisInfo, matching the order
	 * used in loadAnalysisResults. The texts are resolved once, when the class loads.
	 */
	private static final String[] advisorNames = { ReportResource.getText("SA"), ReportResource.getText("IA"),
			ReportResource.getText("QA"), ReportResource.getText("APA") };

	/**
	 * Builds a connection from the connection info, tunes the statement and loads the results. A
	 * null coninfo is logged and raises CON_IS_NULL; any Throwable from building, tuning or
	 * loading is logged and rethrown as an Exception whose message is REPORT_GENERATION_FAILED
	 * plus the text from fetchExceptionMsg, with the original kept as cause.
	 */
	public HTMLReport(ConnectionInfo coninfo, String sql, String prefFilename, Properties apiProps)
			throws Exception
	{
		final String methodName = "HTMLReport";
		if (Tracer.isEnabled()) Tracer.entry(29, className, methodName, "coninfo, sql, prefFilename");
		if (coninfo != null)
		{
			try{
			this.apiProps = apiProps;  // for later use
			// This local variable hides the field; initPrefAndTune is what stores the connection
			// in this.con.
			Connection con = ConnectionFactory.buildConnection(coninfo);
			initPrefAndTune(con, sql, apiProps); // make a connection, run SQL Tuning APIs for the sql statement input.
			loadAnalysisResults();
			}catch (Throwable e) {

				String msg = fetchExceptionMsg(e);
				TuningReportPlugin.writeLog(4, 0, msg, e);
				
				if (Tracer.isEnabled()) Tracer.exception(29, className, methodName+" - "+ReportResource.getText("REPORT_GENERATION_FAILED")+" - "+msg, e);
				throw new Exception(ReportResource.getText("REPORT_GENERATION_FAILED")+" \n"+msg,e);
			}
		} else {
			TuningReportPlugin.writeLog(4, 0, ReportResource.getText("CON_IS_NULL"), null);
			if (Tracer.isEnabled()) Tracer.trace(29, className, methodName, ReportResource.getText("CON_IS_NULL"));
			throw new Exception(ReportResource.getText("CON_IS_NULL"));
		}

		if (Tracer.isEnabled()) Tracer.exit(29, className, methodName, "coninfo, sql, prefFilename");
	}

	/**
	 * Same flow as the ConnectionInfo constructor but uses the caller's connection; a null
	 * connection fails before any work, with CON_IS_NULL.
	 */
	public HTMLReport(Connection con, String sql, String prefFilename, Properties apiProps)
			throws Exception
	{

		final String methodName = "HTMLReport";
		if (Tracer.isEnabled()) Tracer.entry(29, className, methodName+" - "+ReportResource.getText("REPORT_GENERATION_FAILED"), "con, sql, prefFilename");
		if (con == null)
		{
			TuningReportPlugin.writeLog(4, 0, ReportResource.getText("CON_IS_NULL"), null);
			if (Tracer.isEnabled()) Tracer.trace(29, className, methodName, ReportResource.getText("CON_IS_NULL"));
			throw new Exception(ReportResource.getText("CON_IS_NULL"));
		}

		try{
			this.apiProps = apiProps;  // for later use
			initPrefAndTune(con, sql, apiProps); // run SQL Tuning APIs for the sql statement input.
			loadAnalysisResults();
		}catch (Throwable e) {

			String msg = fetchExceptionMsg(e);
			TuningReportPlugin.writeLog(4, 0, msg, e);
			if (Tracer.isEnabled()) Tracer.exception(29, className, methodName+" - " + msg, e);
			throw new Exception(ReportResource.getText("REPORT_GENERATION_FAILED")+" \n"+msg,e);
		}

		if (Tracer.isEnabled()) Tracer.exit(29, className, methodName, "con.sql.prefFilename");
	}
	
	
	/**
	 * Renders a report from an SQL object that already holds tuning results, so no connection is
	 * used and nothing is tuned. advisorStatus starts as all Not_Run and only infos found in tr
	 * turn entries into Success.
	 */
	public HTMLReport(SQL tr, Properties apiProps)
			throws Exception
	{

		final String methodName = "HTMLReport";

		if (Tracer.isEnabled()) Tracer.entry(29, className, methodName, "tuningAnalysisRS, con");
		
		try{
			this.tuningRS = tr;
			loadAnalysisResults();
			// Runs after loadAnalysisResults so the license taken from the explain info by
			// loadExplainReport, and the isLUW or isZOS flag, are already set; its Not_Licensed
			// marks then override any Success set for advisors 1 to 3.
			queryLicense();

						
		}catch (Throwable e) {

			String msg = fetchExceptionMsg(e);
			TuningReportPlugin.writeLog(4, 0, msg, e);
			Tracer.exception(29, className, methodName + " - " + msg, e);
			throw new Exception(ReportResource.getText("REPORT_GENERATION_FAILED")+" \n"+msg,e);
		}


		if (Tracer.isEnabled()) Tracer.exit(29, className, methodName, "tuningAnalysisRS, con");
	}

	/**
	 * Checks the license, loads preferences, runs TuneQuery and keeps its SQL object in tuningRS.
	 * A null sql or connection is only logged and the method returns, leaving tuningRS null, so
	 * loadAnalysisResults loads nothing and buildHTMLReport later returns an empty string.
	 */
	private void initPrefAndTune(Connection con, String sql, Properties apiProps)
			throws DSOEException,  Exception

	{

		if (Tracer.isEnabled()) Tracer.entry(29, className, "initPrefAndTune", "");
		// Runs before the null checks and before tuning because TuneQuery needs licensedFeatures.
		queryLicense(con);
		
		// do a little preprocessing and validation
		if (sql == null)
		{
			TuningReportPlugin.writeLog(4, 0, ReportResource.getText("SQL_IS_NULL"), null);
			if (Tracer.isEnabled()) Tracer.exit(29, className, "initPrefAndTune", "sql statement is null.");
			return;
		}

		if (con == null)
		{
			TuningReportPlugin.writeLog(4, 0, ReportResource.getText("CON_IS_NULL"), null);
			if (Tracer.isEnabled()) Tracer.exit(29, className, "initPrefAndTune", "connection is null.");
			return;
		}

		this.con = con;

		// The schema is saved and later restored only when DataUtils.isDB2ZOSV8CM is false for
		// this connection.
		if (!DataUtils.isDB2ZOSV8CM(con))
			savedSchema = DataUtils.getCurrentSchema(con);

		// initialize preference
		if(apiProps != null)
		{
			apiProps.getProperty("QT_PREFERENCES_FILE"); 
		}
		
		TuningPreferences prefs = null;
		try {
			// Any failure building the preferences is rethrown as INIT_PREFS_FAILED with the
			// original cause.
			prefs = new TuningPreferences(con, apiProps);
			paramProps = prefs.getParamProps();
		} catch (Throwable e3) {
			throw new Exception(ReportResource.getText("INIT_PREFS_FAILED"), e3);
		}
		

		// licensedFeatures decides which advisors TuneQuery may run.
		TuneQuery result = new TuneQuery(con, sql,paramProps,licensedFeatures);
		try{
		// The returned array replaces advisorStatus as a whole, so Not_Licensed marks set earlier
		// by queryLicense are kept only if tune() reports them too.
		advisorStatus = result.tune();
		}catch (Throwable e1) {

			throw new Exception(ReportResource.getText("GET_TUNING_RESULT_FAILED"), e1);
		}
		tuningRS = result.getSqlrs();
		
		try {
			// Restores the saved schema only if the current schema now differs; a failure here
			// aborts the report with REPORT_GENERATION_FAILED.
			if (!DataUtils.isDB2ZOSV8CM(con) && !(DataUtils.getCurrentSchema(con).equals(savedSchema))) {
				// For z/OS the schema name is passed wrapped in double quotes; otherwise it is
				// passed as read.
				if (isZOS){
					DataUtils.setCurrentSchema(con, "\"" + savedSchema + "\"", true);
				}
				else DataUtils.setCurrentSchema(con, savedSchema, true);
			}
		} catch (Exception e) {
			TuningReportPlugin.writeLog(4, 0, e.getMessage(), e);
			if (Tracer.isEnabled()) Tracer.exception(29, className, "buildHTMLReport", e);
			throw new Exception(ReportResource.getText("REPORT_GENERATION_FAILED"), e);
		}
		if (Tracer.isEnabled()) Tracer.exit(29, className, "initPrefAndTune", "finished calling tuning advisors.");
	}

	/**
	 * Asks LicenseManager for the license when a connection is given; SQL and connection failures
	 * are only traced, leaving license null, which queryLicense() then treats as a basic license.
	 */
	private void queryLicense(Connection con)
	{
		// get database product and license file
		if (con != null)
		{
			try
			{
				license = LicenseManager.checkLicense(con);
			}
			catch (OSCSQLException e1)
			{
				if (Tracer.isEnabled())
					Tracer.exception(29, className, "getAuthority", e1);
			}
			catch (ConnectionFailException e1)
			{
				if (Tracer.isEnabled())
					Tracer.exception(29, className, "getAuthority", e1);
			}

		}
		
		// Always derives the features and product name, whether or not the license lookup
		// succeeded.
		queryLicense();
	}
					
	/**
	 * Maps the license field to licensedFeatures and productName. For QT, QWT and a TRIAL license
	 * on a known platform, advisorStatus is left unchanged; for a basic result, which covers a
	 * null license, the default case and a TRIAL license with neither platform flag set, entries 1
	 * to 3 become Not_Licensed and entry 0 keeps its status.
	 */
	private void queryLicense() {
		String version = "";
		if (license != null)
		{
			try
			{
				// build the display version from the 2nd and 3rd characters of the license version
				version = ReportResource.getText("VERSION") + " " + license.getVersion().substring(1, 2)
						+ "." + license.getVersion().substring(2, 3);
			}
			catch (Exception e)
			{
				// A version shorter than three characters makes substring throw, so "V9" is shown
				// as is; a null version throws too and leaves version as the empty string.
				if (license.getVersion() != null) // sanity check
					version = license.getVersion();
			}
			// Worked example: a QWT license with version "V97" gives OE_WORKLOAD and a product
			// name of the LICENSE_QWT text, a comma, then the VERSION text and " 9.7".
			switch (license.getType())
			{
				case QT:
					licensedFeatures = DatabaseAuthority.OE_SINGLE_QUERY;
					productName = ReportResource.getText("LICENSE_QT") + ", " + version;
					break;
				case QWT:
					licensedFeatures = DatabaseAuthority.OE_WORKLOAD;
					productName = ReportResource.getText("LICENSE_QWT") + ", " + version;
					break;
				// The TRIAL result depends on isZOS and isLUW, which only loadExplainReport sets,
				// so it depends on whether results were loaded before this runs.
				case TRIAL:
					if (isZOS)
					{
						licensedFeatures = DatabaseAuthority.OE_WORKLOAD;
						productName = ReportResource.getText("LICENSE_QWT") + ", " + version;
					}
					else if (isLUW)
					{
						licensedFeatures = DatabaseAuthority.OE_SINGLE_QUERY;
						productName = ReportResource.getText("LICENSE_QT") + ", " + version;
					}
					else
					{
						licensedFeatures = DatabaseAuthority.OE_BASE;
						productName = ReportResource.getText("LICENSE_BASIC");
						advisorStatus[1] = runStatusType.Not_Licensed;
						advisorStatus[2] = runStatusType.Not_Licensed;
						advisorStatus[3] = runStatusType.Not_Licensed;
					}
					break;
				default:
					licensedFeatures = DatabaseAuthority.OE_BASE;
					productName = ReportResource.getText("LICENSE_BASIC");
					advisorStatus[1] = runStatusType.Not_Licensed;
					advisorStatus[2] = runStatusType.Not_Licensed;
					advisorStatus[3] = runStatusType.Not_Licensed;
					// Index, rewrite and access plan advisors not run as basic
			} // switch
		} // if license
		else
		{ // license manager can throw dependent APIs exception, in this case should
			// enable basic advisors
			licensedFeatures = DatabaseAuthority.OE_BASE;
			// Null license: same basic setting as the default case.
			productName = ReportResource.getText("LICENSE_BASIC");
			advisorStatus[1] = runStatusType.Not_Licensed;
			advisorStatus[2] = runStatusType.Not_Licensed;
			advisorStatus[3] = runStatusType.Not_Licensed;
		}
	}


	/**
	 * Returns the full HTML page, or an empty string when no explain info was loaded. Because data
	 * is assigned only in the LUW or z/OS branch of loadExplainReport, a non-null data means one
	 * platform flag is true, which buildOverview relies on.
	 */
	public String buildHTMLReport() throws Exception
	{
		if (Tracer.isEnabled()) Tracer.entry(29, className, "buildHTMLReport", "");

		if (data == null)
		{
			return "";
		}
		else
		{// reports not null
			// trace the HTML data extracted from expinfo
			if (Tracer.isEnabled())
				Tracer.trace(29, className, "buildHTMOReport()", data
						.traceReports());
			// The section builders run outside the try below, so their exceptions reach the caller
			// as thrown; only the joining of the sections is wrapped.
			String titlepage = buildHead();
			// Must run before buildDDL, buildSQL and buildAPG, since it fills the DDL arrays, link
			// tables and index totals they read.
			String	recommendationOverview = buildOverview();
			String recommendedAction = buildDDL();
			String inputQuery = buildSQL();
			String apgSummary = buildAPG();
			String catalogInfo = buildCatalogInfo();
			String logInfo = buildLog();

			// build html string with tags for reference

			String report = null;
			try
			{
				String apgSummaryWithLegend = null;
				// The access-plan legend depends on the platform; with neither flag set, the
				// summary gets no legend.
				if (isLUW)
				{
					apgSummaryWithLegend = apgSummary + ReportTags.apgLegend_luw;
				}
				else if (isZOS)
					apgSummaryWithLegend = apgSummary + ReportTags.apgLegend_zos;
				else
					apgSummaryWithLegend = apgSummary;
				// Sections are separated by a rule and a paragraph with class pagebreak, and the
				// page is closed after the last section.
				report = titlepage + recommendationOverview + "<hr><P CLASS=\"pagebreak\">\r\n" + recommendedAction + "<hr><P CLASS=\"pagebreak\">\r\n" + inputQuery + "<hr><P CLASS=\"pagebreak\">\r\n"
						+ apgSummaryWithLegend + "<hr><P CLASS=\"pagebreak\">\r\n" + catalogInfo + "<hr><P CLASS=\"pagebreak\">\r\n" + logInfo + "<hr><P CLASS=\"pagebreak\">\r\n"
						+ "</body></html>";
			}
			catch (Throwable e)
			{
				String msg = fetchExceptionMsg(e);
				TuningReportPlugin.writeLog(4, 0, msg, e);
				
				if (Tracer.isEnabled()) Tracer.exception(29, className, "buildHTMLReport" + " - " + msg, e);
				throw new Exception(msg, e);
			}
			if (Tracer.isEnabled()) Tracer.exit(29, className, "buildHTMLReport", "");
			return report;
		} // reports not null

	}

	// extract analysis results from tuning analysis recordset and save within HTMLreport object.
	private void loadAnalysisResults() throws Exception
	{
		if (Tracer.isEnabled()) Tracer.entry(29, className, "loadAnalysisResults", "");
		// Does nothing when tuningRS is null or holds no infos, leaving data null.
		if (tuningRS != null && tuningRS.listInfo().size() > 0)
		{ // tuning rs not null
			try{
			// fetch the record for the sql statement next.
			exinfo_luw = (ExplainInfo) tuningRS.getInfo("com.ibm.datatools.dsoe.explain.luw.ExplainInfo");
			// getInfo is looked up by fully qualified class name; the slots whose infos are not in
			// the SQL object are left null.
			aninfo_luw = (LUWAnnotateInfo) tuningRS
					.getInfo("com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotateInfo");
			sainfo_luw = (StatisticsAnalysisInfo) tuningRS
					.getInfo("com.ibm.datatools.dsoe.sa.luw.StatisticsAnalysisInfo");
			apainfo_luw = (AccessPathAnalysisInfo) tuningRS
					.getInfo("com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisInfo");
			iainfo_luw = (IndexAnalysisInfo) tuningRS
					.getInfo("com.ibm.datatools.dsoe.ia.luw.IndexAnalysisInfo");
			qainfo_luw = (QueryRewriteAnalysisInfo) tuningRS
					.getInfo("com.ibm.datatools.dsoe.qa.common.QueryRewriteAnalysisInfo");

			exinfo_zos = (com.ibm.datatools.dsoe.explain.zos.ExplainInfo) tuningRS
					.getInfo("com.ibm.datatools.dsoe.explain.zos.ExplainInfo");
			aninfo_zos = (AnnotateInfo) tuningRS
					.getInfo("com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo");
			apainfo_zos = (AccessPathZOSAnalysisInfo) tuningRS
					.getInfo("com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisInfo");
			qainfo_zos = (QueryRewriteZOSAnalysisInfo) tuningRS
					.getInfo("com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalysisInfo");
			sainfo_zos = (com.ibm.datatools.dsoe.sa.zos.StatisticsAnalysisInfo) tuningRS
					.getInfo("com.ibm.datatools.dsoe.sa.zos.StatisticsAnalysisInfo");
			iainfo_zos = (com.ibm.datatools.dsoe.ia.zos.IndexAnalysisInfo) tuningRS
					.getInfo("com.ibm.datatools.dsoe.ia.zos.IndexAnalysisInfo");

			// Any advisor info that is present marks its advisor Success; the others keep the
			// status from tune() or their initial Not_Run.
			if (sainfo_luw != null || sainfo_zos != null) advisorStatus[0] = runStatusType.Success;
			if (iainfo_luw != null || iainfo_zos != null) advisorStatus[1] = runStatusType.Success;
			if (qainfo_luw != null || qainfo_zos != null) advisorStatus[2] = runStatusType.Success;
			if (apainfo_luw != null || apainfo_zos != null) advisorStatus[3] = runStatusType.Success;

			
			}catch (Throwable e) {
				String msg = fetchExceptionMsg(e);
				TuningReportPlugin.writeLog(2, 0, msg, e);				

				Tracer.exception(29, className, "loadAnalysisResults" + " - " + msg, e);
				throw new Exception(msg, e);
			}


			// generate all reports next.
			loadExplainReport(); // explain
			// Builds the annotated query lines for before and after transformation, both platforms
			// using the infos loaded above.
			extractQuery();// extract input query with annotations


		} // tuning rs not null
		if (Tracer.isEnabled()) Tracer.exit(29, className, "loadAnalysisResults", "");
	}

	/**
	 * Fills inputQuery and transformedQuery for both stages; any failure is logged and rethrown
	 * with the text from fetchExceptionMsg.
	 */
	private void extractQuery() throws Exception
	{
		if (Tracer.isEnabled()) Tracer.entry(29, className, "extractQuery", "");
		try{
		// The LUW annotation is used when present; the z/OS one only when there is no LUW
		// annotation.
		if (aninfo_luw != null)
		{
			extractAnnotatedQueryFromLUW(QueryStage.PRETRANS);
			extractAnnotatedQueryFromLUW(QueryStage.AFTERTRANS);
		}
		else if (aninfo_zos != null)
		{
			extractAnnotatedQueryFromZOS(QueryStage.PRETRANS);
			extractAnnotatedQueryFromZOS(QueryStage.AFTERTRANS);
		}
		}catch (Throwable e) {
			
			String msg = fetchExceptionMsg(e);
			TuningReportPlugin.writeLog(2, 0, msg, e);

			if (Tracer.isEnabled()) Tracer.exception(29, className, "extractQuery" + " - " + msg, e);
			throw new Exception(msg, e);
		}
		if (Tracer.isEnabled()) Tracer.exit(29, className, "extractQuery", "");
	}

	/**
	 * PRETRANS reads the LUW annotated lines into inputQuery; AFTERTRANS writes the optimized
	 * statement into transformedQuery. Each call for a stage appends to what is already there.
	 */
	private void extractAnnotatedQueryFromLUW(QueryStage type)
	{
		if (Tracer.isEnabled()) Tracer.entry(29, className, "extractAnnotatedQueryFromLUW", "");

		List annotatedQuery = null;
		String[] transQuery = null;
		Iterator iter = null;
		String linetext = null;
		String annotation = null;
		String card = null;
		com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue lineValue = null;

		if (type == QueryStage.PRETRANS)
		{
			// Expects a List of AnnotateLineValue objects; each element is cast to that type.
			annotatedQuery = aninfo_luw.getSQLWithAnnotation();
			// read pre-trans sql
			iter = annotatedQuery.iterator();
			while (iter.hasNext())
			{
				lineValue = (com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue) iter.next();
				// form string with tags
				if (lineValue.getType().equals(""))
				{
					// Lines with an empty type are indented by four non-breaking spaces; others
					// keep their text unchanged.
					linetext = "&nbsp;&nbsp;&nbsp;&nbsp;" + lineValue.getText();
				}
				else
					linetext = lineValue.getText();
				annotation = lineValue.getAnnotations();
				if (annotation.startsWith(FormatConst.CARD + "="))
				{// cardinality
					Tokenizer tokens = new Tokenizer(
							annotation);
					card = "/* " + tokens.getString(";").replaceFirst(FormatConst.CARD, ReportResource.getText("CARDINALITY")) + " */";
				}
				else
					card = "";

				if (type == QueryStage.PRETRANS) inputQuery.add(new String[] { linetext, card });
			}
		}
		else if (type == QueryStage.AFTERTRANS)
		{
		
			// The formatted optimized text is preferred; the raw optimized text is laid out here
			// only when the formatted lines are null.
			transQuery = ((ExplainStatementImpl) exinfo_luw.getExplainStatement()).getOptimizedFormattedText();
			if(transQuery == null)
			{
				String sqltext = ((ExplainStatementImpl) exinfo_luw.getExplainStatement()).getOptimizedText();
				Set<String> keywords = new HashSet<String>(Arrays.asList(ReportConstants.SQL_KEYWORDS));
				// Splits on whitespace. The first token is written without a keyword check; a
				// later token that matches SQL_KEYWORDS in upper case starts a new line, and a
				// token ending in a comma ends its line with a four-space indent. Example, if
				// SELECT and FROM are keywords, "SELECT A, B FROM T" gives SELECT, then A, with a
				// break, then B, then a break before FROM T.
				StringTokenizer tokens = new StringTokenizer(sqltext);
				if (tokens.hasMoreTokens())
					transformedQuery.append(tokens.nextToken()+"&nbsp;");
				
				String tokenValue = null;
				while (tokens.hasMoreTokens()) {
					tokenValue = tokens.nextToken();
					if(keywords.contains(tokenValue.toUpperCase())){
						transformedQuery.append("<br>"+tokenValue+"&nbsp;");
					} else {
						if(tokenValue.endsWith(",")){
							transformedQuery.append("&nbsp;"+tokenValue+"&nbsp;<br>&nbsp;&nbsp;&nbsp;&nbsp;");
						}else{
							transformedQuery.append("&nbsp;"+tokenValue+"&nbsp;");
						}
					}
				}

			}else
			{
				// Each formatted line keeps its spacing by turning spaces into &nbsp; and starts
				// on a new line with <br>.
				for (int i = 0; i < transQuery.length; i++)
				{
					String st = transQuery[i];
					st = st.replace(" ", "&nbsp;");
					transformedQuery.append("<br>" + st + "\r\n");
				}
			}
		}
		if (Tracer.isEnabled()) Tracer.exit(29, className, "extractAnnotatedQueryFromLUW", "");
	}

	/**
	 * Shared path for both z/OS stages: aninfo_zos supplies the lines for the requested stage,
	 * PRETRANS rows go to inputQuery with their cardinality comment, and AFTERTRANS lines go to
	 * transformedQuery without it.
	 */
	private void extractAnnotatedQueryFromZOS(QueryStage type)
	{
		if (Tracer.isEnabled()) Tracer.entry(29, className, "extractAnnotatedQueryFromZOS", "");



		List annotatedQuery = null;

		Iterator iter = null;
		String linetext = null;
		String annotation = null;
		String card = null;
		com.ibm.datatools.dsoe.annotation.zos.AnnotateLineValue lineValue = null;

		// read the annotated sql for the requested stage
		annotatedQuery = aninfo_zos.getSQLWithAnnotation(type);
		iter = annotatedQuery.iterator();
		while (iter.hasNext())
		{
			lineValue = (com.ibm.datatools.dsoe.annotation.zos.AnnotateLineValue) iter.next();
			// form string with tags
			if (lineValue.getType().equals(""))
			{
				linetext = "&nbsp;&nbsp;&nbsp;&nbsp;" + lineValue.getText();
			}
			else
				linetext = lineValue.getText();
			annotation = lineValue.getAnnotations();
			// Unlike the LUW path, every occurrence of the TABLE_CARDF label in the part before
			// the first ";" is replaced by the CARDINALITY text.
			if (annotation.startsWith(AnnotationName.TABLE_CARDF.toString()))
			{
				Tokenizer tokens = new Tokenizer(
						annotation);
				card = "/* "
						+ tokens.getString(";").replaceAll(AnnotationName.TABLE_CARDF.toString(),
								ReportResource.getText("CARDINALITY")) + " */";
			}
			else
				card = "";

			if (type == QueryStage.PRETRANS)
				inputQuery.add(new String[] { linetext, card });
			else if (type == QueryStage.AFTERTRANS)
				transformedQuery.append("<br>" + linetext + "\r\n");
		}

		if (Tracer.isEnabled()) Tracer.exit(29, className, "extractAnnotatedQueryFromZOS", "");

	}

	/**
	 * Chooses the platform from which explain info is present, LUW first, records the license, URL
	 * and version for later sections, creates the ReportGenerator and runs all its reports. With
	 * neither info, nothing is set and data stays null.
	 */
	private void loadExplainReport() throws Exception
	{
		if (Tracer.isEnabled()) Tracer.entry(29, className, "loadExplainReport", "");
		// Generate reports - LUW and ZOS need a forked branching
		if (exinfo_luw != null)
		{
			isLUW = true;
			// This replaces any license found through the connection; productName and
			// licensedFeatures change only when queryLicense runs again.
			license = exinfo_luw.getProductLicense();
			dburl = exinfo_luw.getDBURL();
			dbver = exinfo_luw.getDBProductVersion();
			// data is assigned before generation, so it is non-null even if generateAllReportsLUW
			// then throws and the exception is rethrown.
			data = new ReportGenerator(exinfo_luw); // initialize report generator
			try
			{
				data.generateAllReportsLUW();// call report generator now that expinfo is ready
				fetchAPGInfo(exinfo_luw); // get some info for APG later
			}
			catch (Throwable e)
			{
				String msg = fetchExceptionMsg(e);
				TuningReportPlugin.writeLog(4, 0, msg, e);
				if (Tracer.isEnabled()) Tracer.exception(29, className, "loadExplainReport" + " - " + msg, e);
				throw new Exception(msg, e);
			}

		}
		else if (exinfo_zos != null)
		{
			// The z/OS branch also keeps the group member, which buildOverview passes to the
			// overview with the URL and version.
			isZOS = true;
			license = exinfo_zos.getProductLicense();
			dburl = exinfo_zos.getDBURL(); // for later use
			dataGroupMember = exinfo_zos.getGroupMember(); // for later use
			dbver = exinfo_zos.getDBVersion(); // for later use
			data = new ReportGenerator(exinfo_zos);
			try
			{
				data.generateAllReportsZOS();
				fetchAPGInfo(exinfo_zos);
			}
			catch (Throwable e)
			{
				String msg = fetchExceptionMsg(e);
				TuningReportPlugin.writeLog(4, 0, msg, e);
				if (Tracer.isEnabled()) Tracer.exception(29, className, "loadExplainReport" + " - " + msg, e);
				throw new Exception(msg, e);
			}

		}
		if (Tracer.isEnabled()) Tracer.exit(29, className, "loadExplainReport", "");
	}

	/**
	 * Turns any Throwable into log text: a DSOEException gives its resource ID, plus " : " and the
	 * English text when that can be read; other throwables give getMessage(), which can be null; a
	 * null argument gives "n/a".
	 */
	private String fetchExceptionMsg(Throwable e)
	{
		String qtmsg = "n/a";
		// this is a general utility method - we deal with so many exception and types.
		if (e != null && e instanceof DSOEException)
		{
			StringBuffer msg = new StringBuffer();
			msg.append(((DSOEException) e).getOSCMessage().getResourceID());
			try
			{
				// A failure to get the English text is ignored, so the message falls back to the
				// resource ID alone.
				msg.append(" : " + ((DSOEException) e).getOSCMessage().getEnglishString());
			}
			catch (Exception e1)
			{
			}
			qtmsg = msg.toString();
		}
		else if (e != null)
			qtmsg = e.getMessage();

		return qtmsg;

	}

	/**
	 * Counts query blocks and sums the predicates of every block. Example: two blocks with 3 and 1
	 * predicates give 2 blocks and 4 predicates.
	 */
	private void fetchAPGInfo(com.ibm.datatools.dsoe.explain.zos.ExplainInfo exinfo)
	{
		Query expQuery = exinfo.getQuery();
		QueryBlocks qbList = expQuery.getQueryBlocks();
		QueryBlockIterator qbIter = qbList.iterator();
		QueryBlock qb = null;
		apgTotalPredicates = 0;
		apgTotalQueryBlocks = 0;
		while (qbIter.hasNext())
		{
			qb = qbIter.next();
			apgTotalQueryBlocks++;
			apgTotalPredicates += qb.getPredicates().size();
		}

	}

	/**
	 * LUW plans give only a statement-wide predicate count; the query-block count stays 0.
	 */
	private void fetchAPGInfo(ExplainInfo exinfo)
	{
		apgTotalPredicates = 0;
		apgTotalQueryBlocks = 0;
		ExplainStatement expStmt = exinfo.getExplainStatement();
		apgTotalPredicates = expStmt.getExplainPredicates().size();

	}

	// Grab titles and build the title block
	private String buildHead()
	{
		if (Tracer.isEnabled()) Tracer.entry(29, className, "buildHead", "");
		StringBuffer head = new StringBuffer();

		head.append(ReportTags.htmlHEAD1);


		// Five buttons: four jump to anchors in the page, and the save button calls lm('saveas'),
		// which the script added below defines.
		HTMLButton[] buttons = new HTMLButton[5];
				
		buttons[0] = new HTMLButton("submit", "ViewScript", ReportResource.getText("HTML_BUTTON_RECOMMENDED_ACTION"), "location.href='#script'");
		buttons[1] = new HTMLButton("submit", "ViewQuery", ReportResource.getText("HTML_BUTTON_VIEW_QUERY"), "location.href='#query'");
		buttons[2] = new HTMLButton("submit", "ViewAPG", ReportResource.getText("HTML_BUTTON_ACCESS_PLAN"),"location.href='#apg'");
		buttons[3] = new HTMLButton("submit", "ViewCatalogInfo", ReportResource.getText("HTML_BUTTON_DB_CATALOG_INFO"),"location.href='#catalogInfo'");
		buttons[4] = new HTMLButton("submit", "SaveReport", ReportResource.getText("HTML_BUTTON_SAVE_REPORT"),"lm('saveas')","ieonly");
				
		ActionButtons actions = new ActionButtons(buttons);
		head.append(actions.buildHTMLButtons());
		// lm passes its argument to document.execCommand.
		head.append("<script language=\"JavaScript\">function lm(z){document.execCommand(z);}</script>");
		
		if (Tracer.isEnabled()) Tracer.exit(29, className, "buildHead", "");
		return head.toString();
	}

	// builds the overview section - uses summary
	private String buildOverview()
	{
		// Uses the platform's advisor infos to build the overview HTML and then copies the link
		// tables, index totals and DDL arrays that later sections need. summary is null if neither
		// platform flag is set; buildHTMLReport only calls this when data is non-null, which
		// implies one flag is set.
		if (Tracer.isEnabled()) Tracer.entry(29, className, "buildOverview", "");
		StringBuffer overview = new StringBuffer();
		RecommendationOverview summary = null;
		if (isLUW)
			summary = new RecommendationOverview(data, productName, sainfo_luw, iainfo_luw,qainfo_luw, apainfo_luw);
		else if(isZOS){
			summary = new RecommendationOverview(data, productName, sainfo_zos, iainfo_zos,qainfo_zos, apainfo_zos);
		}
		// retrieve all info about recommendations
		summary.extractRecommendations();
		// build the html
		overview.append(summary.buildhtml(dburl, dataGroupMember, dbver)); // pass connxn info to overview

		// grab some data elements for later
		adviceHref = summary.getAdviceHrefTable();
		// Both DDL arrays are derived with the same adviceHref table so the DDL section can link
		// back to the overview advice.
		apa2OpidHref = summary.getApaWarningHrefTable();
		qa2queryHref = summary.getQaWarningHrefTable();
		iaTotalDiskUsed = summary.getEstDiskUsed();
		iaTotalPercentImprovement = summary.getPerformanceImproved();
		iaDDLs = summary.getIADDLs(adviceHref);
		saDDLs = summary.getSADDLs(adviceHref);


		if (Tracer.isEnabled()) Tracer.exit(29, className, "buildOverview", "");
		return overview.toString();
	}

	/**
	 * Writes the recommended-action section: two jump buttons, then the RunStats statements from
	 * saDDLs, then the CreateIndex statements from iaDDLs with the disk and improvement totals,
	 * all set by buildOverview.
	 */
	private String buildDDL()
	{
		if (Tracer.isEnabled()) Tracer.entry(29, className, "buildDDL", "");
		StringBuffer htmlstr = new StringBuffer();

		htmlstr.append("<a name=\"script\"><br><H2 ALIGN=\"LEFT\">"
				+ ReportResource.getText("HTML_RECOMMENDED_ACTION_TITLE") + "</H2>");
		htmlstr.append("<p>" + ReportResource.getText("HTML_RECOMMENDED_ACTION_DESC") + "</p>");
		HTMLButton[] buttons = new HTMLButton[2];
		buttons[0] = new HTMLButton("submit", "updateStatistics", ReportResource.getText("HTML_BUTTON_RUNSTATS"),"location.href='#runstats'");
		buttons[1] = new HTMLButton("submit", "createIndex", ReportResource.getText("HTML_BUTTON_INDEX"),"location.href='#indexes'");
		
		ActionButtons actions = new ActionButtons(buttons);
		htmlstr.append(actions.buildHTMLButtons());

		CreateIndex idxDDL = new CreateIndex(iaDDLs, iaTotalDiskUsed, iaTotalPercentImprovement);
		RunStats saDDL = new RunStats(saDDLs);

		htmlstr.append(saDDL.buildhtml());
		htmlstr.append(idxDDL.buildhtml());

		htmlstr.append(ReportTags.backToTop);


		if (Tracer.isEnabled()) Tracer.exit(29, className, "buildDDL", "");
		return htmlstr.toString();
	}

	/**
	 * Renders the annotated input query with the query-rewrite warning links and, when apiProps
	 * names a source file, its location.
	 */
	private String buildSQL()
	{
		if (Tracer.isEnabled()) Tracer.entry(29, className, "buildSQL", "");

		StringBuffer inputSQL = new StringBuffer();
		InputQuery sql = null;
		String sqlsource = null;
		// Example: QT_SQL_SOURCE_FILE "app.sql" with QT_SQL_SOURCE_LINE_NUMBER "42" gives
		// "app.sql:42"; a line number without a file is ignored.
		if (apiProps != null)
		{
			String sourcefile = apiProps.getProperty("QT_SQL_SOURCE_FILE");
			String line = apiProps.getProperty("QT_SQL_SOURCE_LINE_NUMBER");
			if (sourcefile != null)
			{
				
				if (line != null)
					sqlsource = sourcefile + ":" + line;
				else
					sqlsource = sourcefile;
			}
		}
		sql = new InputQuery(inputQuery, qa2queryHref, isZOS, sqlsource);
		inputSQL.append(sql.buildhtml());
		
		if (Tracer.isEnabled()) Tracer.exit(29, className, "buildSQL", "");
		return inputSQL.toString();
	}

	/**
	 * The four extract calls run before buildhtml, which renders what they collected with the
	 * counts from fetchAPGInfo; transformedQuery must be complete by this point.
	 */
	private String buildAPG()
	{
		if (Tracer.isEnabled()) Tracer.entry(29, className, "buildAPG", "");
		StringBuffer APGSummary = new StringBuffer();
		AccessPlanSummary apg = null;
		apg = new AccessPlanSummary(data, transformedQuery.toString(), apa2OpidHref);
		apg.extractApgQuery();
		apg.extractApgTableAccesslist();
		apg.extractApgJoinOperationlist();
		apg.extractApgPredicateList();
		APGSummary.append(apg.buildhtml(apgTotalQueryBlocks, apgTotalPredicates));
		if (Tracer.isEnabled()) Tracer.exit(29, className, "buildAPG", "");
		return APGSummary.toString();
	}

	/**
	 * Renders catalog information from the ReportGenerator alone.
	 */
	private String buildCatalogInfo()
	{
		if (Tracer.isEnabled()) Tracer.entry(29, className, "buildCatalogInfo", "");

		StringBuffer catalogInfo = new StringBuffer();
		DatabaseCatalogInfo catalog = null;

		catalog = new DatabaseCatalogInfo(data);

		catalogInfo.append(catalog.buildhtml());

		if (Tracer.isEnabled()) Tracer.exit(29, className, "buildCatalogInfo", "");

		return catalogInfo.toString();

	}

	/**
	 * Writes the log section: product license, client version, completion time, and a two-column
	 * table with each advisor's name and run status.
	 */
	private String buildLog()
	{
		if (Tracer.isEnabled()) Tracer.entry(29, className, "buildLog", "");

		StringBuffer logInfo = new StringBuffer();

		logInfo.append("<a name=\"query\"></a><br><H2 ALIGN=\"LEFT\">"
				+ ReportResource.getText("HTML_REPORT_LOG_TITLE") + "</H2>\r\n");
		logInfo.append("<p><font size=\"+0\">"+ReportResource.getText("HTML_REPORT_LOG_DESC")
				+ "<br><br>\r\n");
		logInfo.append(ReportResource.getMessage("HTML_REPORT_LOG_SERVER_LICENSE", new String[]{productName}) + "<br>\r\n");
		logInfo.append(ReportResource.getMessage("HTML_REPORT_LOG_CLIENT_VERSION", new String[]{"2011-1Q"}) + "<br>\r\n");
		// Rows are sized by advisorNames and filled by index from advisorStatus, so the two arrays
		// must keep the same length and order.
		String[][] statusTableData = new String[advisorNames.length][2];
		for (int i=0; i< advisorStatus.length; i++) {
			statusTableData[i][0] = advisorNames[i];
			// The status resource key is the enum constant's name in upper case, e.g. Not_Licensed
			// gives NOT_LICENSED.
			statusTableData[i][1] = ReportResource.getText(advisorStatus[i].name().toUpperCase());
		}
		// The completion time is the moment this section is built, in ISO format.
		logInfo.append(ReportResource.getMessage("HTML_REPORT_LOG_COMPLETION_TS", new String[]{ReportUtils.formatDateISO(new Timestamp(System.currentTimeMillis()))}) + "</font><br>\r\n");
		BuildHTMLTable statusTable = new BuildHTMLTable(new String[][][]{{{ReportResource.getText("HTML_REPORT_LOG_ADVISOR_TYPE"), "1", "1"}, 
			{ReportResource.getText("HTML_REPORT_LOG_ADVISOR_RUN_STATUS"), "1", "1"}}}, new String[]{"left", "left"}, statusTableData, "1", "300");
		logInfo.append("<br>" + statusTable.getHTMLStr() + "<br>");
		logInfo.append(ReportTags.backToTop);

		if (Tracer.isEnabled()) Tracer.exit(29, className, "buildLog", "");

		return logInfo.toString();

	}


	/**
	 * A null filename means a name in the temp directory made of a timestamp and two random
	 * characters. The file is overwritten and written as UTF-8. The writer is closed whether or
	 * not the write succeeds.
	 */
	public void writeReport(String filename, String data) throws Exception
	{
		if (Tracer.isEnabled()) Tracer.entry(29, className, "writeReport", "");
		// generate the filename
		if (filename == null)
		{// append the timestamp as part of file and finish
			// Example: TuningReport, then the formatted time, an underscore, two random characters
			// and ".html", placed in java.io.tmpdir.
			filename = System.getProperty("java.io.tmpdir") + File.separator + "TuningReport"
					+ ReportUtils.formatTS(new Date(System.currentTimeMillis())) + "_"
					+ ReportUtils.getRandomString(2) + ".html";
		}
		String file = filename;
		BufferedWriter bw = null;
		try
		{
			// FileOutputStream truncates an existing file, and the explicit UTF-8 charset makes
			// the output independent of the platform default.
			bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file),
					"UTF-8"));
			bw.write(data);
			bw.flush();
			bw.close();
		}
		catch (Exception e)
		{
			// Any failure is logged and rethrown as WRITE_REPORT_TO_FILE_FAILED with the original
			// cause.
			TuningReportPlugin.writeLog(e);
			if (Tracer.isEnabled()) Tracer.exception(29, className, "writeReport" + " - "
					+ ReportResource.getText("WRITE_REPORT_TO_FILE_FAILED"), e);
			throw new Exception(ReportResource.getText("WRITE_REPORT_TO_FILE_FAILED"), e);
		}
		finally
		{
			// Closing an already closed Writer has no effect, so this second close after a
			// successful write is harmless; errors here are ignored.
			if (bw != null) try { bw.close(); } catch (Exception e2) { }
		}


		if (Tracer.isEnabled()) Tracer.exit(29, className, "writeReport", "");
		return;
	}

	/**
	 * Lists, comma-separated, the names of all advisors whose status equals type, or the NONE text
	 * when there are none. Example: statuses {Success, Not_Licensed, Success, Not_Run} with type
	 * Success give the names at indexes 0 and 2.
	 */
	public String getAdvisorRunInfo(ReportConstants.runStatusType type) {

		if (Tracer.isEnabled()) Tracer.entry(29, className, "getAdvisorRunInfo", "");
		StringBuffer info = new StringBuffer();
		for (int i = 0; i < advisorStatus.length; i++) {
			if (advisorStatus[i] == type) {
				if(info.length()>0) info.append(", ");
				info.append(advisorNames[i]);
			}
		}
		if(info.length()==0)
			info.append(ReportResource.getText("NONE"));
		
		if (Tracer.isEnabled()) Tracer.exit(29, className, "getAdvisorRunInfo", "");
		return info.toString();
		
	}
	
	public enum QueryType{
		pre,
		post
	}


}

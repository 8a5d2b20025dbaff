/*
 * Decides whether a DB2 for Linux, UNIX and Windows database is ready for query tuning, creates
 * the tables and stored procedure that tuning needs, and tunes single queries by running the
 * explainer and a series of advisors. tuneQuery drives one tuning job: it registers the job as
 * running, records a query node and a result row, then explains the SQL and runs parser,
 * annotation, statistics, access path and index advisors in that fixed order. Each advisor is
 * started with asyncProcess, with this object as the callback, and then polled every 500 ms
 * through the shared notification field, which each step resets first. Those steps, or explain,
 * write their output through writeResultDetails under the current TUNING_START_TS and
 * TUNING_END_TS. checkConfigure and configureDB set the license and licensedVersion fields that
 * record what the current license allows, and generateWebVeModel explains a statement and caches
 * an access plan model under a session id.
 */
package com.ibm.datatools.dsoe.serv.luw;

import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotateInfo;
import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotator;
import com.ibm.datatools.dsoe.annotation.formatting.impl.LUWAnnotateInfoImpl;
import com.ibm.datatools.dsoe.apa.luw.AccessPathLUWAnalyzer;
import com.ibm.datatools.dsoe.apa.luw.impl.AccessPathLUWAnalysisInforImpl;
import com.ibm.datatools.dsoe.ape.core.APEModelGenerator;
import com.ibm.datatools.dsoe.ape.web.adaptor.APEExtender;
import com.ibm.datatools.dsoe.ape.web.cache.CacheService;
import com.ibm.datatools.dsoe.ape.web.cache.CachedEntry;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.LUWTableManager;
import com.ibm.datatools.dsoe.common.admin.StoredProcedure;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.resource.OPMOQTThreadLocale;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.serv.DBInfo;
import com.ibm.datatools.dsoe.common.serv.OQWTRepositoryService;
import com.ibm.datatools.dsoe.common.serv.RepositoryDatabase;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.Explainer;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.parse.luw.api.ParseInfo;
import com.ibm.datatools.dsoe.parse.luw.impl.Parser;
import com.ibm.datatools.dsoe.sa.luw.StatisticsAdvisorForLUW;
import com.ibm.datatools.dsoe.sa.luw.StatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.sa.luw.impl.StatisticsAnalysisInfoSaver;
import com.ibm.datatools.dsoe.serv.AbstractOQWTService;
import com.ibm.datatools.dsoe.serv.JobChainNode;
import com.ibm.datatools.dsoe.serv.PrefConfiguration;
import com.ibm.datatools.dsoe.serv.TuningJobStatusManager;
import com.ibm.datatools.dsoe.serv.exception.TuningJobCancelledException;
import com.ibm.datatools.dsoe.serv.utils.ResultInfoUtils;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.luw.impl.TAMProcessorImpl;
import com.ibm.datatools.dsoe.tap.core.model.TAPInfo;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.luw.task.ExplainTask;
import com.ibm.datatools.dsoe.wcc.luw.task.TaskLUWImpl;
import com.ibm.datatools.dsoe.wia.luw.IndexAdvisorForLUW;
import com.ibm.datatools.dsoe.wia.luw.IndexAnalysisInfoForLUW;
import com.ibm.datatools.dsoe.wia.luw.impl.IndexAnalysisInfoForLUWImpl;
import com.ibm.datatools.dsoe.wsa.luw.WorkloadStatisticsAdvisorForLUW;
import com.ibm.datatools.dsoe.wsa.luw.impl.WLStatisticsAnalysisInfoImpl;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class OQWTServiceLUW extends AbstractOQWTService {

	protected int tableEnablementStatus = -1, pkgEnablementStatus = -1;
	/**
	 * checkConfigure tests this with ">= 1" before checking workload tables and with "== 0" for
	 * the explain-only setup, so a TRIAL value of 2 is treated like a full license.
	 */
	protected int licensedVersion = 0; //QWT, QT = 1; TRIAL = 2; otherwise 0
	
	/**
	 * Class name passed to Tracer.exception and Tracer.trace in this class; the entry and exit
	 * traces use the inherited className instead.
	 */
	public static String CLASS_NAME = OQWTServiceLUW.class.getName() ;
	/**
	 * Set by checkConfigure and configureDB from LicenseManager.checkLicense; generateWebVeModel
	 * uses a local variable of the same name that hides this field.
	 */
	protected ProductLicense license = null;
	/**
	 * Method to check if the prerequisite of the QWT is properly configured.
	 * Prerequisite include the existence of the EXPLAIN tables, QT tables,
	 * workload, and required stored procedures for DB2 LUW.
	 * 
	 * @param locale
	 *            Locale
	 */
	public Properties checkConfigure(Properties input, Locale locale) throws DSOEException {
		// Trace label only; every failure in the try block below becomes the same DSOEException
		// message, with the cause sent only to the trace.
		final String METHOD_NAME = "com.ibm.datatools.dsoe.serv.OQWTService.checkConfigure()";
		// Result flags are added step by step, so which keys exist depends on how far the checks
		// get: SINGLE_QUERY_ENABLED and WORKLOAD_ENABLED are absent when the explain tables are
		// not enabled.
		Properties configProp = new Properties();
		try {
			// The thread locale is set for the whole check and removed in the finally block, even
			// when an exception is thrown.
			OPMOQTThreadLocale.set(locale);

			ProductType type = null;

			// These hold status codes returned by LUWTableManager and are compared with ENABLED
			// and TOTAL_MISSING; the WCC and WAPC codes stay 0 unless the explain tables are
			// enabled under a paid or trial license.
			int luwExplainTs = 0, luwWCCTs = 0, luwWAPCs = 0;
			//check if need to check full schema
			boolean sampleCheck = true;
			
			// Only CHECK_TYPE equal to "FULL" selects fullCheckEnabled; a null input, a missing
			// key or any other value keeps the light check, which also collects table names into
			// missingTables.
			if(input != null && input.getProperty("CHECK_TYPE") != null && input.getProperty("CHECK_TYPE").equals("FULL")) {
				sampleCheck = false;
			}
			
			//get user
			String monDBUser = "";
			// A non-empty "user" value becomes the schema for the light explain check; an empty
			// value or a missing key leaves it as the empty string, so monDBUser is never null
			// after this block.
			if (input != null && input.get("user") != null) {
				if(((String) input.get("user")).length()>0) {
					monDBUser = (String) input.get("user");
				}
			} else {
				monDBUser = "";
			}
			if (monDBUser != null) monDBUser = monDBUser.toUpperCase();
			
			// The connection comes from the inherited connInfo and is used for the license check
			// and for all table and privilege checks that follow.
			Connection conn = ConnectionFactory.buildConnection(connInfo);
			
			// The default is DISABLED; only the two enable branches below change it to ENABLED.
			configProp.setProperty("OQT_ENABLED_STATUS", "DISABLED");
			
			// The license cache is forced to refresh on this connection before checkLicense reads
			// the type, so the type reflects the database's current license.
			LicenseManager.forceCheckLicense(conn); //force license check
			license = LicenseManager.checkLicense(conn);

			type = license.getType();
			
			// Maps the license type to a label and level: TRIAL gives "TRIAL" and 2, EXPIRED gives
			// "EXPIRED" and 0, any other type outside QT and QWT gives "FREE" and 0, and QT or QWT
			// give "OQWT" and 1.
			if(type != ProductType.QT && type != ProductType.QWT) {
				if(type == ProductType.TRIAL){
					configProp.setProperty("OQWT_LICENSED_TYPE", "TRIAL");
					licensedVersion = 2;
				} else if (type == ProductType.EXPIRED) {
					configProp.setProperty("OQWT_LICENSED_TYPE", "EXPIRED");
					licensedVersion = 0;
				} else {
					configProp.setProperty("OQWT_LICENSED_TYPE", "FREE");
					licensedVersion = 0;
				}
					
			}else if(type == ProductType.QT || type == ProductType.QWT){
				configProp.setProperty("OQWT_LICENSED_TYPE", "OQWT");
				licensedVersion = 1;
			}
			
			// Filled only by the light checks with table names found missing; the list is not
			// copied into the returned properties.
			ArrayList<String> missingTables = new ArrayList<String>();
			
			//check explain tables in the monitored database
			String muserid = mdbInfo.userID;
			// The full check and the privilege check use the uppercased user ID of the monitored
			// database, while the light check uses the caller's "user" value instead.
			if (muserid != null) muserid = muserid.toUpperCase();
			
			// The caller's own schema is checked first; only when that reports TOTAL_MISSING is
			// SYSTOOLS checked. For example, a user schema with no explain tables gives
			// TOTAL_MISSING, and a SYSTOOLS check returning ENABLED then lets the licensed branch
			// run.
			luwExplainTs = sampleCheck? LUWTableManager.lightCheckEnabled(conn, monDBUser, "EXPLAIN", missingTables):LUWTableManager.fullCheckEnabled(conn, muserid, "EXPLAIN AND ADVISE");
			if (luwExplainTs == LUWTableManager.TOTAL_MISSING) {
				luwExplainTs = sampleCheck? LUWTableManager.lightCheckEnabled(conn, "SYSTOOLS", "EXPLAIN", missingTables):LUWTableManager.fullCheckEnabled(conn, "SYSTOOLS", "EXPLAIN AND ADVISE");
			}
			
			// Workload tables and the index advisor procedure matter only with explain tables
			// enabled and a QT, QWT or TRIAL license (licensedVersion 1 or 2).
			if (luwExplainTs == LUWTableManager.ENABLED && licensedVersion >= 1) {
				Connection correctConnection = conn;
				luwWCCTs = sampleCheck? LUWTableManager.lightCheckEnabled(correctConnection,DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WCC", missingTables):LUWTableManager.fullCheckEnabled(correctConnection, DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WCC");
				luwWAPCs = sampleCheck? LUWTableManager.lightCheckEnabled(correctConnection,DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WAPC", missingTables):LUWTableManager.fullCheckEnabled(correctConnection, DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WAPC");

				boolean iaSP_enabled = false;
				
				// When the database ships its own advisor procedure, DESIGN_ADVISOR is looked for
				// in the VPH schema; otherwise CALLDB2ADVIS is looked for first in the EX schema
				// and then in the IA schema.
				boolean isBuildin = ConnectionFactory.isWithBuildinDb2advisSp(conn);
				if (isBuildin) {
					iaSP_enabled = StoredProcedure.spExists(connInfo, DSOEConstants.OQT_LUW_VPH_SP_SCHEMA, "DESIGN_ADVISOR");

				} else {
					iaSP_enabled = StoredProcedure.spExists(connInfo, DSOEConstants.OQT_LUW_EX_SP_SCHEMA, "CALLDB2ADVIS");
					if ( iaSP_enabled == false )
						iaSP_enabled = StoredProcedure.spExists(connInfo, DSOEConstants.OQT_LUW_IA_SP_SCHEMA, "CALLDB2ADVIS");

				}

				// Single-query tuning needs only the advisor procedure; when the procedure is
				// missing the key is left out rather than set to false.
				if (iaSP_enabled)
					configProp.put("SINGLE_QUERY_ENABLED", new Boolean(true));

				// Workload tuning needs all three: WCC tables, WAPC tables and the advisor
				// procedure. If any is missing, WORKLOAD_ENABLED is false and OQT_ENABLED_STATUS
				// stays DISABLED.
				if (luwWCCTs == LUWTableManager.ENABLED && iaSP_enabled && luwWAPCs == LUWTableManager.ENABLED) {
					configProp.setProperty("OQT_ENABLED_STATUS", "ENABLED");
					configProp.put("WORKLOAD_ENABLED", new Boolean(true));
				} else {
					configProp.put("WORKLOAD_ENABLED", new Boolean(false));
				}
			}

			// For a free or expired license (level 0) with explain tables, tuning is marked
			// ENABLED but both single-query and workload features are switched off. For example, a
			// FREE license with SYSTOOLS explain tables returns ENABLED, false, false.
			if (luwExplainTs == LUWTableManager.ENABLED && licensedVersion == 0) {
				configProp.setProperty("OQT_ENABLED_STATUS", "ENABLED");
				configProp.put("SINGLE_QUERY_ENABLED", new Boolean(false));
				configProp.put("WORKLOAD_ENABLED", new Boolean(false));
			}

			
			//check user's explain ability
			boolean canUserExplain = (LUWTableManager.checkLUWExplainPriv(conn, muserid, muserid) == 0);
			// Set on every successful run, including when the explain tables are missing; it is
			// true only when checkLUWExplainPriv returns 0 for the monitored user acting in their
			// own schema.
			configProp.put("CAN_EXPLAIN", new Boolean(canUserExplain));
		} catch (OSCSQLException e) {
			if (Tracer.isEnabled())
				Tracer.exception(17, CLASS_NAME, METHOD_NAME, e);

			throw new DSOEException(null, new OSCMessage(
					"99040108"));

		} catch (ConnectionFailException e) {
			if (Tracer.isEnabled())
				Tracer.exception(17, CLASS_NAME, METHOD_NAME, e);

			throw new DSOEException(null, new OSCMessage(
					"99040108"));
		} catch (Exception e) {
			if (Tracer.isEnabled())
				Tracer.exception(17, CLASS_NAME, METHOD_NAME, e);

			throw new DSOEException(null, new OSCMessage(
					"99040108"));
		} finally {
			// Runs after the return value is set and also after any of the three rethrows.
			OPMOQTThreadLocale.unset();
		}
		return configProp;

	}

	/**
	 * Creates one explain task per workload source with EXPLAIN_TYPE set to gather explain info
	 * from the package; the loop body does not read the key, so the returned task is the one
	 * created on the last iteration.
	 */
	private Task createExplainTask(Workload workload, Connection conn) throws DataAccessException, ResourceNotFoundException, IllegalTaskScheduleException, InSufficientPrivilegeException, ConnectionFailException{
		if (Tracer.isEnabled())
			Tracer.entry(35, className, "createExplainTask()", "");

		// Stays null when the workload has no sources.
		Task task = null;
		Properties property = new Properties();
		Map sources = workload.getSources();
		Set<String> sourceKeys = sources.keySet();
		for (String s : sourceKeys) {
			property.setProperty("EXPLAIN_TYPE", String.valueOf(ExplainTask.GATHER_EXPLAIN_INFO_FROM_PACKAGE));
			task = WorkloadControlCenterFacade.createExplainTask(conn, workload, property, null);
		}

		if (Tracer.isEnabled())
			Tracer.trace(17, CLASS_NAME, "createExplainTask()", "Succeeded to define explain task");

		// EXPLAIN_TYPE is set inside the loop, so it is non-null only after at least one source
		// was seen; its integer value is then copied onto the task as its input source.
		String explainTypeString = null;		
		explainTypeString = property.getProperty("EXPLAIN_TYPE");		
		if (explainTypeString != null) {			
			((ExplainTask) task).setInputSource(Integer.parseInt(explainTypeString));	
		}

		if (Tracer.isEnabled())
			Tracer.exit(35, className, "createExplainTask()", "");
		return task;
	}

	/**
	 * Tunes a single query with the tuning activities given in the parameters.
	 * 
	 * @param params
	 * @param locale
	 * @throws DSOEException
	 */
	public Properties tuneQuery(Properties params, Locale locale) throws DSOEException {
		final String METHOD_NAME = "com.ibm.datatools.dsoe.serv.OQWTService.tuneQuery(Properties)";
		if (Tracer.isEnabled())
			Tracer.entry(35, className, METHOD_NAME, ""); 

		try {
			// The job key joins WTI_JOB_ID and WTI_JOB_INSTANCE_ID, for example "12" and "3" give
			// "123"; a missing ID appears as "null". The RUNNING status is registered under this
			// key before any other work.
			this.queryTuningJobIdentifier = String.valueOf(params.getProperty("WTI_JOB_ID")) + params.getProperty("WTI_JOB_INSTANCE_ID");
			TuningJobStatusManager.getInstance().setStatus(this.queryTuningJobIdentifier, TuningJobStatusManager.STATUS.RUNNING);
			OPMOQTThreadLocale.set(locale);
			// One connection is built up front and shared by license checking, explain and every
			// advisor in this job.
			Connection conn = ConnectionFactory.buildConnection(connInfo);

			// Cancellation is checked again before each stage and inside each wait loop, so a
			// cancel stops the job at the next stage boundary with TuningJobCancelledException.
			if(isSinglwQueryTuningCanceled())  {
				throw new TuningJobCancelledException(null);
			}
			
			// Without TUNING_ACTIVITIES nothing is tuned and null is returned, before any query
			// node or result row is created.
			if (params.getProperty("TUNING_ACTIVITIES") == null)
				return null;

			// This static flag is set for the whole process, not just for this job.
			DSOEConstants.RUN_IN_WEB_SERVER = true;
			//add component APA for QWT, QT and trial licenses
			String tuningActivities = params.getProperty("TUNING_ACTIVITIES");
			// The access path advisor is added for QWT, TRIAL and QT licenses, provided the
			// activity list is non-empty; for example "EXPLAIN,IA" under TRIAL becomes
			// "EXPLAIN,IA,APA".
			ProductLicense lic = LicenseManager.checkLicense(conn);
			if ( lic != null && lic.getType() != null && tuningActivities != null && tuningActivities.length()>0
					) {
				ProductType licType = lic.getType();
				if (licType == ProductType.QWT || licType == ProductType.TRIAL || licType == ProductType.QT) {
					tuningActivities += ","+COMPONENT.APA.name();
				} 
			}
			// The comma-separated names are turned into the component list that decides which run
			// steps execute below.
			String[] components = tuningActivities.split(",");

			List componentList = getComponentList(components);

			// A non-blank EXECUTABLE_ID marks the statement as coming from the package cache;
			// executableIdExists later forces the explain path instead of reusing a saved explain.
			HashMap<String, String> sqlAttributes = new HashMap<String, String>();
			boolean executableIdExists = false;
			String exec_id = params.getProperty("EXECUTABLE_ID");
			if (exec_id != null && exec_id.trim().length() > 0) {
				sqlAttributes.put("EXECUTABLE_ID", exec_id);
				sqlAttributes.put("SOURCE", "LUWPACKAGECACHE");
				executableIdExists = true;

			}
			// The SQL object collects the info objects that explain and each advisor add, and
			// later steps read them back from it.
			SQL sql = SQLManager.create(params.getProperty("SQL_TEXT"), sqlAttributes);

			// Properties rejects null values, so MONITORED_DB_PROFILE_NAME must be present here.
			params.put("MONITORED_DB_NAME", params.get("MONITORED_DB_PROFILE_NAME"));
			if (params.get("MONITORED_DB_TYPE") != null)
				params.put("MONITORED_DB_TYPE", params.get("MONITORED_DB_TYPE"));
			// TYPE is stored as a Short object; getProperty returns null for non-String values, so
			// readers must use get.
			params.put("TYPE", (short) 0);

			if(isSinglwQueryTuningCanceled())  {
				throw new TuningJobCancelledException(null);
			}
			
			
			// The repository service comes from the shared instance tied to repositoryConn.
			this.repService = OQWTRepositoryService.getInstance(repositoryConn);
			
			
			Object reexplainCheckedObj = params.get("REEXPLAIN");
			if(reexplainCheckedObj != null && reexplainCheckedObj instanceof String) {
				String reexplainChecked = (String)reexplainCheckedObj;
				boolean reexplain = reexplainChecked.equals("YES");
			}
			
			
			// Only a Boolean TRUE under RETUNE selects the retune path; a String "true" does not.
			Object reTuneObj = params.get("RETUNE");
			boolean reTune = reTuneObj!=null && reTuneObj instanceof Boolean 
			&& ((Boolean)reTuneObj).booleanValue() == true;  //retune case
			if(reTune){
				if(isSinglwQueryTuningCanceled())  {
					throw new TuningJobCancelledException(null);
				}
				// On retune the existing query node is updated; any failure is only traced and
				// tuning continues with the same parameters.
				try{
					updateQueryNode(params, locale);
				}catch(Throwable t){
					if (Tracer.isEnabled())
						Tracer.exception(35, CLASS_NAME, METHOD_NAME, t);

				}
			} else {//create/update script for one query
				if(isSinglwQueryTuningCanceled())  {
					throw new TuningJobCancelledException(null);
				}
				// A new query node is created; if the returned properties lack QUERY_ID the job
				// ends here with JOB_SUCCESS false. A null return skips this and tuning continues
				// without a QUERY_ID.
				Properties queryProps = createQueryNode(params, locale);

				if (queryProps != null) {
					if (queryProps.get("QUERY_ID") == null) {
						params.put("JOB_SUCCESS", false);
						return params;
					}

					params.put("QUERY_ID", queryProps.get("QUERY_ID"));

					if (Tracer.isEnabled())
						Tracer.trace(35, className, METHOD_NAME, "query id = " + queryProps.get("QUERY_ID"));

					params.put("TUNING_START_TS", queryProps.get("TUNING_START_TS"));
					params.put("TYPE", (short) 0);

				}

			}


			
			if(isSinglwQueryTuningCanceled())  {
				throw new TuningJobCancelledException(null);
			}
			// Creates the result row whose RESULT_ID ties every writeResultDetails call below to
			// this run.
			Properties outProps = createQueryResult(params, locale);

			// FORCE_EXPLAIN starts false and is set true on every fallback that reruns explain,
			// which tells the caller the explain was redone.
			params.put("FORCE_EXPLAIN", false);

			params.put("RESULT_ID", outProps.get("RESULT_ID"));

			// A fresh explain runs unless this is a retune with REEXPLAIN not "YES" and no
			// executable ID. For example, a retune with REEXPLAIN "NO" reuses the last saved
			// explain, while the same retune with an executable ID explains again.
			String reexplainStr = params.getProperty("REEXPLAIN");
			// A missing REEXPLAIN value counts as not asking for a re-explain.
			boolean reExp = "YES".equals(reexplainStr);
			//none retune case or (retune case but we don't actually explain)
			//If it is a retune but not asking to re-explain, we check if we have the explain info that the user used last time.
			if (reTune == false || reExp || executableIdExists) {
				if (Tracer.isEnabled())
					Tracer.trace(35, className, METHOD_NAME, "Need to reexplain and collect new explain info");

				// Cancellation is passed up unchanged. Any other explain error is traced and then
				// rethrown, except for an executable-ID run with REEXPLAIN not "YES", which is
				// retried once with REEXPLAIN set to "YES".
				try {
					explain(params, conn, sql, locale);
				} catch (DSOEException t) {
					// The cast to Object lets the instanceof test compile against the caught
					// DSOEException type.
					if( (Object)t instanceof TuningJobCancelledException ) {
						throw t;
					} else {
						if(Tracer.isEnabled()) {
							if(t!=null) {
								String msg = t.getMessage() != null ? t.getMessage() : t.getOSCMessage() != null ? t.getOSCMessage().getString() : "";
								Tracer.trace(35, className, METHOD_NAME, "EXPLAIN error = " + msg);
								if(msg != null && msg.length()>0) {
									if(msg.contains("SQLCODE=-20501")) {
										Tracer.trace(35, className, METHOD_NAME, "Explain information could not be found. Will attempt to reexplain.");
										
									}
								}
							}
						}
						
						
						// reExp was read before explain ran, so it reflects the caller's choice
						// and not any value explain may have set.
						if(executableIdExists ==true && reExp ==false ) {//get explain information from executable id cache returns exceptions.
							if(Tracer.isEnabled())
								Tracer.trace(35, className, METHOD_NAME, "Tune with executable ID and REEXPLAIN=NO, but explain info could not be found in cache. Set REEXPLAIN to YES and invoke EXPLAIN to collect new explain info.");
							// set reexplain = true and recompute the APG model
							params.put("FORCE_EXPLAIN", true);
							params.setProperty("REEXPLAIN", "YES");
							explain(params, conn, sql, locale);
						} else {
							throw t;
						}
					}

				}
			} else {
				// The last saved explain gives the explain document and its timestamps; a missing
				// StartTS falls back to TUNING_START_TS and then to now, and a missing EndTS falls
				// back to now.
				Properties expProps = fetchLatestExplainInfo(params, locale);
				if(expProps!=null && expProps.size()>0){
					String explainInfo = expProps.getProperty("ResultInfoDetails");
					String startTS = expProps.getProperty("StartTS");
					if (startTS == null) {
						startTS = params.getProperty("TUNING_START_TS");
						if(startTS == null){
							startTS = (new Timestamp(System.currentTimeMillis())).toString();
						}
					}
					String endTS = expProps.getProperty("EndTS");
					if (endTS == null) 
						endTS = (new Timestamp(System.currentTimeMillis())).toString();
					// When the saved explain document is null or empty, neither a load nor a new
					// explain happens on this path.
					if(explainInfo != null && explainInfo.length()>0){
						try {
							ExplainInfoImpl epInfo = new ExplainInfoImpl();
							// The saved document is added to the SQL only if it loads, but it is
							// written to the result details either way.
							boolean loadStatus = epInfo.load(new StringBuffer().append(explainInfo), null);
							if(loadStatus){
								sql.addInfo(epInfo);
							}
							params.setProperty("TUNING_START_TS", startTS);
							params.setProperty("TUNING_END_TS", endTS);
							
							if(isSinglwQueryTuningCanceled())  {
								throw new TuningJobCancelledException(null);
							}
							
							// A failed write falls back to a fresh explain with REEXPLAIN "YES"
							// and FORCE_EXPLAIN true.
							boolean writeSucceeded = writeResultDetails(params, locale, explainInfo, COMPONENT.EXPLAIN.name());
							if(!writeSucceeded) {
								if(Tracer.isEnabled()) {
									Tracer.trace(35, CLASS_NAME, METHOD_NAME, "Failed to write explain info to OQWT RESULT DETAILS table");
								}
								
								params.setProperty("REEXPLAIN", "YES");
								// set reexplain = true and recompute the APG model
								params.put("FORCE_EXPLAIN", true);
								explain(params, conn, sql, locale);
								
							}
							
						} catch(Throwable t){
							// Any error while loading or writing the saved explain leads to a
							// fresh explain instead of failing the job.
							if(Tracer.isEnabled()) {
								Tracer.exception(35,className, METHOD_NAME+" - " +"Failed to load LUW explain information.", t);
								Tracer.trace(35, className, METHOD_NAME, "Set REEXPLAIN to YES and invoke EXPLAIN to collect new explain info.");
							}								
							// set reexplain = true and recompute the APG model
							params.put("FORCE_EXPLAIN", true);
							params.setProperty("REEXPLAIN", "YES");
							explain(params, conn, sql, locale);
						}
					}
				}else {
					// No saved explain was found for this query, so a fresh explain is forced.
					if(Tracer.isEnabled())
						Tracer.trace(35, className, METHOD_NAME, "Cannot load last used explain info. Set REEXPLAIN to YES and invoke EXPLAIN to collect new explain info.");
					// set reexplain = true and recompute the APG model
					params.put("FORCE_EXPLAIN", true);
					params.setProperty("REEXPLAIN", "YES");
					explain(params, conn, sql, locale);
				}
			}

			// Becomes true when APG is selected or when any advisor step below returns without
			// throwing; it is reported as JOB_SUCCESS.
			boolean isOneAdvisorFinished = false;
			try {
				//If APG is selected, at least one advisor will get generated. We don't have to worry if nothing comes out at the end.
				if (componentList.contains(COMPONENT.APG)) 
					isOneAdvisorFinished = true;

				if(isSinglwQueryTuningCanceled())  {
					throw new TuningJobCancelledException(null);
				}
				
				////////////////// INVOKE PARSER  //////////////////
				if (needParser(componentList)) { // User still might have selected a component that depends on Parser, e.g. Annotation depends on Parser
					// runParser waits for the parse to finish before the later steps read parse
					// info from the same SQL object.
					runParser( conn, sql, params, locale);
				}


				//launch Annotation whenever it is selected
				if(isSinglwQueryTuningCanceled())  {
					throw new TuningJobCancelledException(null);
				}
				
				// Order matters for the shared notification field: each step resets it and waits
				// for its own callback before the next step starts.
				if(componentList.contains(COMPONENT.ANNOTATION)){
					runAnnotation(conn,  sql,  params,  locale);
					isOneAdvisorFinished = true;
				}

				if(isSinglwQueryTuningCanceled())  {
					throw new TuningJobCancelledException(null);
				}
				
				if (componentList.contains(COMPONENT.SA)){
					runSA(conn,  sql,  params,  locale);
					isOneAdvisorFinished = true;
				}

				/////////////////// INVOKE ACCESS PATH ADVISOR ///////////////


				if(isSinglwQueryTuningCanceled())  {
					throw new TuningJobCancelledException(null);
				}
				
				if(componentList.contains(COMPONENT.APA)){
					runAPA( conn,  sql,  params,  locale);
					isOneAdvisorFinished = true;
				}

				/////////////////////////////////////////////////////////////////
				////////////////// INVOKE INDEX ADVISOR 	///////////////////
				if(isSinglwQueryTuningCanceled())  {
					throw new TuningJobCancelledException(null);
				}
				
				if (componentList.contains(COMPONENT.IA)) {
					runIA( conn,  sql,  params,  locale);
					isOneAdvisorFinished = true;
				}

			} catch (TuningJobCancelledException e) {
				// This trace is written without the usual Tracer.isEnabled check; the cancellation
				// is then passed up. Other advisor errors also leave tuneQuery before updateResult
				// runs.
				Tracer.trace(35, className, METHOD_NAME, "Single query tuning job: " + this.queryTuningJobIdentifier + " is canceled. " );
				throw e;
			}

			

			try {
				// TUNING_END_TS is reset to now so the result row records the end of the whole
				// job, not of the last step; a failed update is only traced.
				params.put("TUNING_END_TS", (new Timestamp(System.currentTimeMillis())).toString());
				updateResult(params, locale);
			} catch (Throwable t1) {
				if (Tracer.isEnabled())
					Tracer.exception(35, CLASS_NAME, METHOD_NAME, t1);

			}

			// params is returned with QUERY_ID, RESULT_ID, the timestamps and FORCE_EXPLAIN added
			// along the way.
			params.put("JOB_SUCCESS", isOneAdvisorFinished);
			return params;
		} finally {
			// The locale is cleared and the exit is traced on every path, including the early null
			// return and exceptions.
			OPMOQTThreadLocale.unset();
			if (Tracer.isEnabled())
				Tracer.exit(35, className, METHOD_NAME, "");
		}

	}

	/**
	 * Runs the access path analyzer asynchronously and writes its XML as the APA result detail.
	 */
	private void runAPA(Connection conn, SQL sql, Properties params, Locale locale) throws DSOEException {
		if (Tracer.isEnabled())
			Tracer.entry(35, className, "runAPA(Connection, SQL, Properties, Locale", ""); 
		//Set APA properties and execute APA

		params.put("TUNING_START_TS", (new Timestamp(System.currentTimeMillis())).toString());
		// The start time placed just above marks the start of this component in the result detail
		// write.
		Properties props = PrefConfiguration.getConfiguration(DatabaseType.DB2LUW, COMPONENT.APA);

		try { 
			Processor apa = new AccessPathLUWAnalyzer();
			
			// Reset so a notification left by an earlier step is not read as this step's result.
			notification = null;
			apa.asyncProcess(conn, sql, props, this);
			
			// Unlike the other steps, the info is looked up by the common interface name and read
			// again on each poll.
			AccessPathLUWAnalysisInforImpl apaInfo = (AccessPathLUWAnalysisInforImpl) sql.getInfo("com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisInfo");
			// This wait ends once the info exists and its status is neither STARTED nor RUNNING,
			// without waiting for a notification. For example, a status of COMPLETED ends the loop
			// even while notification is still null, and then no error is taken from it.
			while(apaInfo==null || apaInfo.getStatus()==null ||apaInfo.getStatus().equals(SQLInfoStatus.STARTED) || apaInfo.getStatus().equals(SQLInfoStatus.RUNNING) ) { // sleep until APA tells us that it is completed			
				try {
					// Interrupts are only traced and polling continues; only cancellation breaks
					// the loop early.
					Thread.sleep(500);
				} catch (InterruptedException e) {
					if (Tracer.isEnabled())
						Tracer.trace(35, CLASS_NAME, "runAPA(Connection, SQL, Properties, Locale", "Sleep thread interrupted with "+e.getMessage());
				}
				apaInfo = (AccessPathLUWAnalysisInforImpl) sql.getInfo("com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisInfo");
				
				// Cancellation is acted on only after the info exists, since forceCancel needs it.
				if(isSinglwQueryTuningCanceled() && apaInfo != null)  {
					apaInfo.forceCancel();
					throw new TuningJobCancelledException(null);
				}
			}

			// An error reported through the callback's data is rethrown as the step's failure.
			if(notification != null && notification.data!= null && notification.data instanceof DSOEException) {
				throw (DSOEException)notification.data;
			}
			
			// The end time comes from the analyzer when it provides one, otherwise from now.
			if (apaInfo != null){
				Timestamp endTS = apaInfo.getEndTime();
				if (endTS != null)
					params.put("TUNING_END_TS", endTS.toString());
				else
					params.put("TUNING_END_TS", (new Timestamp(System.currentTimeMillis())).toString());


				boolean writeSucceeded = false;
				// A failed write is only traced and does not fail the tuning job.
				writeSucceeded = writeResultDetails(params, locale, apaInfo.toXMLString(), COMPONENT.APA.name());

				if(!writeSucceeded) {
					if(Tracer.isEnabled()) {
						Tracer.trace(35, CLASS_NAME, "runAPA(Connection, SQL, Properties, Locale", "Failed to write explain info to OQWT RESULT DETAILS table");
					}
				}


			} else
				if (Tracer.isEnabled())
					Tracer.trace(35, CLASS_NAME, "runAPA(Connection, SQL, Properties, Locale", "Failed to get IA info.");


		} catch (DSOEException e) {
				throw e;
		} finally {
			if (Tracer.isEnabled())
				Tracer.exit(35, className, "runAPA(Connection, SQL, Properties, Locale", "");
		}
	}

	private void runIA(Connection conn, SQL sql, Properties params, Locale locale) throws DSOEException{
		if (Tracer.isEnabled())
			Tracer.entry(35, className, "runIA(Connection, SQL, Properties, Locale", ""); 

		// The start time is reset here so this component's detail row gets its own start time.
		params.put("TUNING_START_TS", (new Timestamp(System.currentTimeMillis())).toString());
		//Set IA properties and execute IA
		Properties props = PrefConfiguration.getConfiguration(DatabaseType.DB2LUW, COMPONENT.IA);

		// The monitored database's credentials and alias are passed to the index advisor only when
		// they are non-null.
		if (mdbInfo.userID != null)
			props.put("USER", mdbInfo.userID);

		if (mdbInfo.password != null)
			props.put("PASSWORD", mdbInfo.password);

		if (mdbInfo.name != null)
			props.put("DB_ALIAS", mdbInfo.name);
		
		//to get if there is any WIA job is running against this monitored database:
		TuningJobStatusManager.ConnectionProfile profile = getMonitorredDBProfile();
		// The running index advisor job is registered for this monitored database profile and,
		// when the profile is non-null, unregistered in the finally block whatever the outcome.
		try {
			TuningJobStatusManager.getInstance().registerRuningWIAJob(profile);
			
			IndexAdvisorForLUW ia = new IndexAdvisorForLUW();
			
			// notification is a shared field, so it is reset before IA is started. A notification
			// left over from an earlier step would otherwise end this wait early.
			notification = null;
			ia.asyncProcess(conn, sql, props, this);

			// iaInfo is read once here and not again inside the loop; the loop watches this
			// object's status together with the notification field.
			IndexAnalysisInfoForLUWImpl iaInfo = (IndexAnalysisInfoForLUWImpl) sql.getInfo(IndexAnalysisInfoForLUW.class.getName());
			// sleep until IA tells us that it is completed
			while (!(notification != null && iaInfo != null && iaInfo.getStatus() != null && !iaInfo.getStatus().equals(SQLInfoStatus.STARTED) && !iaInfo.getStatus().equals(SQLInfoStatus.RUNNING))) {
				// Same 500 ms polling as the other steps; an interrupt is traced and polling
				// continues.
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					if (Tracer.isEnabled())
						Tracer.trace(35, CLASS_NAME, "runIA(Connection, SQL, Properties, Locale", "Sleep thread interrupted with "+e.getMessage());
				}
				
				// Here cancel is used, where the other steps call forceCancel.
				if(isSinglwQueryTuningCanceled() && iaInfo != null)  {
					iaInfo.cancel();
					throw new TuningJobCancelledException(null);
				}
			}
			
			if(notification != null && notification.data != null && notification.data instanceof DSOEException) {
				throw (DSOEException)notification.data;
			}
	
			if (iaInfo != null){
				Timestamp endTS = iaInfo.getEndTime();
				if (endTS != null)
					params.put("TUNING_END_TS", endTS.toString());
				else
					params.put("TUNING_END_TS", (new Timestamp(System.currentTimeMillis())).toString());

				boolean writeSucceeded = false;
				
				try {
					// toXML may throw IOException; it is traced and writeSucceeded stays false, so
					// only the failed-write trace follows.
					writeSucceeded = writeResultDetails(params, locale, iaInfo.toXML(), COMPONENT.IA.name());
				} catch (IOException t) {
					if (Tracer.isEnabled())
						Tracer.exception(35, className, "runIA(Connection, SQL, Properties, Locale", t);
				}
				if(!writeSucceeded) {
					if(Tracer.isEnabled()) {
						Tracer.trace(35, CLASS_NAME, "runIA(Connection, SQL, Properties, Locale", "Failed to write explain info to OQWT RESULT DETAILS table");
					}
					
				}

			} else{
				if (Tracer.isEnabled())
					Tracer.trace(35, CLASS_NAME, "runIA(Connection, SQL, Properties, Locale", "Failed to get IA info.");
			}
			
		} catch (DSOEException e) {
			throw e;
		} catch (InterruptedException e) {
			// Raised by the register or unregister calls on TuningJobStatusManager and wrapped so
			// callers see a DSOEException.
			throw new DSOEException(e);
		} finally {
			if(profile != null) {
				try {
					// An interrupt while unregistering is ignored so the finally block always
					// completes.
					TuningJobStatusManager.getInstance().unregisterRuningWIAJob(profile);
				} catch (InterruptedException e) {
					//do nothing
				}
			}
			if (Tracer.isEnabled())
				Tracer.exit(35, className, "runIA(Connection, SQL, Properties, Locale", ""); 
		}
	}

	private void runParser(Connection conn, SQL sql, Properties params,
			Locale locale) throws DSOEException {
		if (Tracer.isEnabled())
			Tracer.entry(35, className, "runParser( Connection, SQL, Properties, Locale )", ""); 

		// SCHEMA is first filled from the parameter key as spelled here and may be replaced just
		// below by a non-blank QUALIFIER.
		Properties props = PrefConfiguration.getConfiguration(DatabaseType.DB2LUW, COMPONENT.PARSER);
		// REEXPLAIN is passed through so the parser sees the same choice the explain step used.
		setParameter(props, "SCHEMA", params, "QUALFIER");
		setParameter(props, "REEXPLAIN", params, "REEXPLAIN");
		Parser parser = new Parser();
		
		if (params != null) {
			String schema = (String) params.get("QUALIFIER");
			if (schema != null && !schema.trim().equals("")) {
				props.put("SCHEMA", schema);
			}
		}	

		// Reset before starting so the wait below reacts only to this parse's callback.
		notification = null;
		parser.asyncProcess(conn, sql, props, this);

		// Read once before the loop; the wait needs both a notification and a finished status on
		// this object.
		ParseInfo sqlInfo = (ParseInfo) sql.getInfo(ParseInfo.class.getName());
		// sleep until Parser tells us that it is completed
		while (!(notification != null && sqlInfo != null && sqlInfo.getStatus() != null && !sqlInfo.getStatus().equals(SQLInfoStatus.STARTED) && !sqlInfo.getStatus().equals(SQLInfoStatus.RUNNING))) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				if (Tracer.isEnabled())
					Tracer.trace(35, CLASS_NAME, "runParser( Connection, SQL, Properties, Locale )", "Sleep thread interrupted with "+e.getMessage());
			}
			
			// A cancel stops the parser through forceCancel before leaving the step.
			if(isSinglwQueryTuningCanceled() && sqlInfo != null)  {
				sqlInfo.forceCancel();
				throw new TuningJobCancelledException(null);
			}
		}
		
		
		// Parser errors delivered through the callback are rethrown; the parser writes no result
		// details.
		if(notification != null && notification.data != null && notification.data instanceof DSOEException) {
			throw (DSOEException)notification.data;
		}

		if (Tracer.isEnabled())
			Tracer.exit(35, className, "runParser( Connection, SQL, Properties, Locale )", ""); 
	}


	//INVOKE ANNOTATION
	private void runAnnotation(Connection conn, SQL sql, Properties params, Locale locale) throws DSOEException{
		// Runs its own synchronous parse first and then the annotator asynchronously, writing the
		// annotation XML as the ANNOTATION result detail.
		if (Tracer.isEnabled())
			Tracer.entry(35, className, "runAnnotation(Connection conn, SQL sql, Properties params, Locale locale", ""); 

		params.put("TUNING_START_TS", (new Timestamp(System.currentTimeMillis())).toString());
		//Set Annotation properties and execute Annotation
		Properties props = PrefConfiguration.getConfiguration(DatabaseType.DB2LUW, COMPONENT.ANNOTATION);

		//annotation relies on parser to generate parse info
		Parser parser = new Parser();
		
		// A non-blank QUALIFIER becomes the SCHEMA for both the parse and the annotator, which
		// share these props.
		if (params != null) {
			String schema = (String) params.get("QUALIFIER");
			if (schema != null && !schema.trim().equals("")) {
				props.put("SCHEMA", schema);
			}
		}	

		// process runs synchronously, so parse info is on the SQL before the annotator starts;
		// this parse runs even when runParser already ran in the same job.
		parser.process(conn, sql, props);

		
		LUWAnnotator annotation = new LUWAnnotator();
		// Reset between the parse and the annotator so only the annotator's callback ends the
		// wait.
		notification = null;
		annotation.asyncProcess(conn, sql, props, this);

		// Read once; the loop waits for a notification and a finished status on this object.
		LUWAnnotateInfoImpl annotateInfo = (LUWAnnotateInfoImpl) sql.getInfo(LUWAnnotateInfo.class.getName());
		// sleep until annotation tells us that it is completed
		while(!(notification != null && annotateInfo!= null && annotateInfo.getStatus() != null && !annotateInfo.getStatus().equals(SQLInfoStatus.STARTED) && !annotateInfo.getStatus().equals(SQLInfoStatus.RUNNING))) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				if (Tracer.isEnabled())
					Tracer.trace(35, CLASS_NAME, "runAnnotation(Connection conn, SQL sql, Properties params, Locale locale", "Sleep thread interrupted with "+e.getMessage());
			}
			
			if(isSinglwQueryTuningCanceled() && annotateInfo != null)  {
				annotateInfo.forceCancel();
				throw new TuningJobCancelledException(null);
			}
		}
		
		if(notification != null && notification.data != null && notification.data instanceof DSOEException) {
			throw (DSOEException)notification.data;
		}
			
		if (annotateInfo != null) {
			Timestamp endTS = annotateInfo.getEndTime();
			if (endTS != null)
				params.put("TUNING_END_TS", endTS.toString());
			else
				params.put("TUNING_END_TS", (new Timestamp(System.currentTimeMillis())).toString());

			// The annotation info builds its root element in a new DOM document, which is then
			// serialized to a string for storage.
			Document xmldoc = new DocumentImpl();
			Element root = annotateInfo.toXML(xmldoc);
			xmldoc.appendChild(root);

			boolean writeSucceeded = writeResultDetails(params, locale, ResultInfoUtils.getStringFromXMLDocument(xmldoc), COMPONENT.ANNOTATION.name());
			if(!writeSucceeded) {
				if(Tracer.isEnabled()) {
					Tracer.trace(35, CLASS_NAME, "runAnnotation(Connection conn, SQL sql, Properties params, Locale locale", "Failed to write explain info to OQWT RESULT DETAILS table");
				}
			}

		} else if (Tracer.isEnabled())
			Tracer.trace(35, CLASS_NAME, "runAnnotation(Connection conn, SQL sql, Properties params, Locale locale", "Failed to annotate query:" + sql.getText());

		if (Tracer.isEnabled())
			Tracer.exit(35, className, "runAnnotation(Connection conn, SQL sql, Properties params, Locale locale", "");
	}

	/**
	 * Runs the statistics advisor asynchronously and stores its saved form as the SA result
	 * detail.
	 */
	private void runSA(Connection conn, SQL sql, Properties params, Locale locale) throws DSOEException{

		if (Tracer.isEnabled())
			Tracer.entry(35, className, "runSA(Connection, SQL, Properties, Locale)", ""); 

		params.put("TUNING_START_TS", (new Timestamp(System.currentTimeMillis())).toString());
		Properties props = PrefConfiguration.getConfiguration(DatabaseType.DB2LUW, COMPONENT.SA);

		StatisticsAdvisorForLUW sa = new StatisticsAdvisorForLUW();
		// Reset before start so a notification left by annotation does not end this wait.
		notification = null;
		sa.asyncProcess(conn, sql, props, this);

		// Read once before the loop, as in the parser and index advisor steps.
		StatisticsAnalysisInfo saInfo = (StatisticsAnalysisInfo) sql.getInfo(StatisticsAnalysisInfo.class.getName());
		//sleep till sa tells us that it's done
		while (!(notification != null && saInfo != null && saInfo.getStatus() != null && !saInfo.getStatus().equals(SQLInfoStatus.STARTED) && !saInfo.getStatus().equals(SQLInfoStatus.RUNNING))) {

			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				if (Tracer.isEnabled())
					Tracer.trace(35, CLASS_NAME, "runSA(Connection, SQL, Properties, Locale)", "Sleep thread interrupted with "+e.getMessage());
			}
			
			// A cancel is acted on only when the info exists, through forceCancel.
			if(isSinglwQueryTuningCanceled() && saInfo!= null) {
				saInfo.forceCancel();
				throw new TuningJobCancelledException(null);
			}
		}
		
		// Errors reported through the callback fail the step and propagate to tuneQuery.
		if(notification != null && notification.data != null && notification.data instanceof DSOEException) {
			throw (DSOEException)notification.data;
		}

		if (saInfo != null){
			Timestamp endTS = saInfo.getEndTime();
			if (endTS != null)
				params.put("TUNING_END_TS", endTS.toString());
			else
				params.put("TUNING_END_TS", (new Timestamp(System.currentTimeMillis())).toString());

			// StatisticsAnalysisInfoSaver produces the text form written under the SA component
			// name.
			boolean writeSucceeded = writeResultDetails(params, locale, StatisticsAnalysisInfoSaver.save(saInfo).toString(), COMPONENT.SA.name());
			if(!writeSucceeded) {
				if(Tracer.isEnabled()) {
					Tracer.trace(35, CLASS_NAME, "runSA(Connection, SQL, Properties, Locale)", "Failed to write explain info to OQWT RESULT DETAILS table");
				}
			}


		} else {
			if (Tracer.isEnabled())
				Tracer.trace(35, CLASS_NAME, "runSA(Connection, SQL, Properties, Locale)", "Failed to get SA info.");
		}

		if (Tracer.isEnabled())
			Tracer.exit(35, className, "runSA(Connection, SQL, Properties, Locale)", "");  
	}



	/**
	 * Explains the SQL asynchronously, waits for completion and, unless OPEN_VE is true, writes
	 * the explain info as the EXPLAIN result detail.
	 */
	public void explain(Properties params, Connection conn, SQL sql, Locale locale) throws InvalidConfigurationException, DSOEException {
		if (Tracer.isEnabled())
			Tracer.entry(35, className, "explain(Properties params, Connection conn, SQL sql, Locale locale)", ""); 

		// The start time is overwritten on each call, so a retried explain records the start of
		// the retry.
		params.put("TUNING_START_TS", (new Timestamp(System.currentTimeMillis())).toString());


		Explainer explainer = new Explainer();

		Properties props = new Properties();

		//re-explain by default to make sure the EP is latest
		props = new Properties();
		
		// REEXPLAIN defaults to "YES", but with a non-blank EXECUTABLE_ID a missing value becomes
		// "NO". For example, no executable ID and no value gives "YES"; an executable ID and no
		// value gives "NO"; an explicit value is always kept.
		String reexplain = params.getProperty("REEXPLAIN");
		props.setProperty("REEXPLAIN", reexplain != null? reexplain : "YES");
		
		//We don't want to reexplain if re-explain is not explicitly asked.
		String exec_id = params.getProperty("EXECUTABLE_ID");
		if (exec_id != null && exec_id.trim().length() > 0) {
			if(reexplain != null ) {
				props.setProperty("REEXPLAIN", reexplain);
			} else {
				props.setProperty("REEXPLAIN", "NO");
			}
			
		}
		
		// The catalog is always refreshed; QUALIFIER, when given, is uppercased before use as the
		// explain schema.
		props.setProperty("REFRESHCATALOG", "YES");

		String schema = params.getProperty("QUALIFIER");
		if (schema != null) {
			props.setProperty("SCHEMA", schema.toUpperCase());
		}

		props.setProperty("MAINTD_TAB_TYPES", "FEDERATED_TOOL");
		props.setProperty("REFRESH_AGE", "ANY");
		
		// The explainer is initialized with these props before the same props are passed to
		// asyncProcess.
		explainer.initialize(props);
		
		ExplainInfo epInfo = null;
		// The notification is reset before asyncProcess is started, so a callback that arrives
		// quickly is not lost. The other run methods that wait on a notification reset it the
		// same way.
		notification = null;
		explainer.asyncProcess(conn, sql, props, this);
						
		// Read once before the loop; completion needs both a notification and a finished status on
		// this object.
		epInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());

		//sleep until the explainer tells us that it is completed
		while (!(notification != null && epInfo != null && epInfo.getStatus() != null && !epInfo.getStatus().equals(SQLInfoStatus.STARTED) && !epInfo.getStatus().equals(SQLInfoStatus.RUNNING))) {

			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				if (Tracer.isEnabled())
					Tracer.trace(35, CLASS_NAME, "explain(Properties params, Connection conn, SQL sql, Locale locale)", "Sleep thread interrupted with "+e.getMessage());
			}
			
			// A cancel stops the explainer through forceCancel and leaves explain with
			// TuningJobCancelledException.
			if(isSinglwQueryTuningCanceled() && epInfo != null) {
				epInfo.forceCancel();
				throw new TuningJobCancelledException(null);
			}
		}

		// Errors from the callback are rethrown; tuneQuery and generateWebVeModel catch them to
		// decide on a forced reexplain.
		if(notification != null && notification.data != null && notification.data instanceof DSOEException) {
			throw (DSOEException)notification.data;
		}
	
				//Need to report to the UI the end time needs to set from getEndtime method of the EXPLAIN only when the execution was successful
		Object isOpenVEObj = params.get("OPEN_VE");
		boolean isOpenVE = false;
		if(isOpenVEObj instanceof Boolean )
			isOpenVE = ((Boolean)isOpenVEObj).booleanValue();
			if (epInfo != null && !isOpenVE) {
				Timestamp endTS = epInfo.getEndTime();
				if (endTS != null)
					params.put("TUNING_END_TS", endTS.toString());
				else
					params.put("TUNING_END_TS", (new Timestamp(System.currentTimeMillis())).toString());
				// A last cancel check before the write, so a cancelled job does not store explain
				// output.
				if(isSinglwQueryTuningCanceled())  {
					throw new TuningJobCancelledException(null);
				}
				
				// The saved explain form is written under the EXPLAIN component name; a failed
				// write is only traced.
				boolean writeSucceeded = writeResultDetails(params, locale, epInfo.save().toString(), COMPONENT.EXPLAIN.name());
				if(!writeSucceeded) {
					if(Tracer.isEnabled()) {
						Tracer.trace(35, CLASS_NAME, "explain(Properties params, Connection conn, SQL sql, Locale locale)", "Failed to write explain info to OQWT RESULT DETAILS table");
					}
				}
			} else {
				if (Tracer.isEnabled())
					Tracer.trace(35, CLASS_NAME, "explain(Properties params, Connection conn, SQL sql, Locale locale)", "Failed to get EXPLAIN info.");
			}


			if (Tracer.isEnabled())
				Tracer.exit(35, className, "explain(Properties params, Connection conn, SQL sql, Locale locale)", "");
		
	}

	/**
	 * Computes table access info for the workload, attaches it both to the workload and to the
	 * advisor properties, then runs the workload statistics advisor synchronously.
	 */
	private void runWSA(Workload workload, Connection conn) throws DSOEException {
		if (Tracer.isEnabled())
			Tracer.entry(35, className, "runWSA(Workload, Connection)", "");

		Properties props = PrefConfiguration.getConfiguration(DatabaseType.DB2LUW, COMPONENT.WSA);
		WorkloadStatisticsAdvisorForLUW wsa = new WorkloadStatisticsAdvisorForLUW();
		TAMProcessorImpl tamProcessor = new TAMProcessorImpl();
		// TAM info must exist before the advisor runs, since it is passed in under TAMINFO.
		TAMInfo tamInfo = tamProcessor.process(conn, workload, null);
		props.put("TAMINFO", tamInfo);
		workload.setTAMInfo(tamInfo);
		wsa.process(conn, workload, props);
		workload.getWorkloadInfo(WorkloadInfoType.WSA, WLStatisticsAnalysisInfoImpl.class.getName(), new Timestamp(System.currentTimeMillis()));

		if (Tracer.isEnabled())
			Tracer.exit(35, className, "runWSA(Workload, Connection)", "");
	}


	/**
	 * Returns the next value of the tuning batch sequence, null when the query returns no row, and
	 * 0 when any of the caught exceptions occurs.
	 */
	public static Long getWorkloadRecommendationSequenceID(Connection conn) {
		if (Tracer.isEnabled())
			Tracer.entry(35, className, "getWorkloadRecommendationSequenceID", ""); 

		String sql = "SELECT NEXT VALUE FOR SYSTOOLS.QT_WCC_TUNING_BATCH_ID FROM SYSIBM.SYSDUMMY1";
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		executor.setSQLStatement(sql);
		try {
			// A value read from the first row is returned at once; the finally block still
			// releases the executor.
			ResultSet rs = executor.executeQuery();
			if (rs.next()) {
				return rs.getLong(1);
			} else {
				rs.close();
				return null;
			}
			
		} catch (ConnectionFailException e) {
			// All three failure types are only traced, so callers get 0 and cannot tell it from a
			// real value of 0.
			if (Tracer.isEnabled())
				Tracer.exception(17, CLASS_NAME, "getWorkloadRecommendationSequenceID", e);

		} catch (OSCSQLException e) {
			if (Tracer.isEnabled())
				Tracer.exception(17, CLASS_NAME, "getWorkloadRecommendationSequenceID", e);

		} catch (SQLException e) {
			if (Tracer.isEnabled())
				Tracer.exception(17, CLASS_NAME, "getWorkloadRecommendationSequenceID", e);
		} finally {
			// Runs on every exit, including the returns inside the try block.
			SQLExecutorFactory.releaseSQLExecutor(executor);
			if (Tracer.isEnabled())
				Tracer.exit(35, className, "getWorkloadRecommendationSequenceID", "");
		}

		return new Long(0);
	}

	/**
	 * Builds a chain node that computes table access info for the workload and then runs the next
	 * node in the chain.
	 */
	protected JobChainNode getTamJob(final Connection conn,
			final Workload workload, AbstractOQWTService parent) {
		if (Tracer.isEnabled())
			Tracer.entry(35, className, "getTamJob( Connection, Workload, AbstractOQWTService )", "");   

		JobChainNode tamJob = new JobChainNode(conn, parent) {
			public void doRun() {
				final String METHOD_NAME = "com.ibm.datatools.dsoe.serv.luw.OQWTServiceLUW.tuneWorkload(...).new JobChainNode() {...}.run()";
				TAMProcessorImpl tamProcessor = new TAMProcessorImpl();
				TAMInfo tamInfo = null;
				try {
					// The TAM info is attached to the workload before the next node runs, so later
					// nodes can read it from the workload.
					tamInfo = (TAMInfo) tamProcessor.process(conn, workload, null);
					workload.setTAMInfo(tamInfo);
					// The chain continues only after TAM succeeds; on DSOEException the error is
					// traced and printed and the next node is not run.
					if (nextJob != null)
						nextJob.run();
				} catch (DSOEException e) {
					if (Tracer.isEnabled())
						Tracer.exception(17, OQWTServiceLUW.CLASS_NAME, METHOD_NAME, e);
					e.printStackTrace();
				}
			}
		};
		if (Tracer.isEnabled())
			Tracer.exit(35, className, "getTamJob( Connection, Workload, AbstractOQWTService )", "");  
		return tamJob;

	}

	//cancels the tuning task of a workload
	public boolean manageWorkload(String workloadIdentifier, String operation) throws DSOEException {
		if (Tracer.isEnabled())
			Tracer.entry(35, className, "manageWorkload(String, String)", "");

		// A null identifier returns false without touching the database.
		if (workloadIdentifier == null) return false;

		Connection conn = ConnectionFactory.buildConnection(connInfo);
		Workload workload = (Workload) WorkloadControlCenterFacade.getWorkload(conn, workloadIdentifier);
		// Only a task found by findEmbTask can be changed; when none is found the method returns
		// false.
		Task embTask = findEmbTask(workload);

		if (embTask != null) {
			// "CancelTuningTask" is the only operation acted on; it marks the task CANCELLED and
			// returns true, and any other operation returns false.
			if ("CancelTuningTask".equals(operation)){
				((TaskLUWImpl) embTask).setStatus(EventStatusType.CANCELLED, true);
				return true;
			}
		}

		if (Tracer.isEnabled())
			Tracer.exit(35, className, "manageWorkload(String, String)", "");
		return false;
	}

	/**
	 * Creates or checks the explain tables, the workload tables and the index advisor procedure,
	 * and reports what is enabled in the returned properties.
	 */
	public Properties configureDB(Map<String, Object> params, Locale locale) throws ConnectionFailException, TableManagerException, XMLParserFailException,
	OSCSQLException, Exception {
		if (Tracer.isEnabled())
			Tracer.entry(35, className, "configureDB(Map< String, Object > params, Locale locale) ", ""); 

		
		String expTBSpace = (String)params.get("EXPTBSPACE");
		String wccTBSpace = (String) params.get("WCCTBSPACE");
		// onlyExplainTables is true when isOTSLite renders as "true" or when onlyExplainTables is
		// a Boolean TRUE; for example isOTSLite "true" with onlyExplainTables FALSE still gives
		// true. A non-Boolean onlyExplainTables value fails the cast.
		Object obj = params.get("onlyExplainTables");
		Object isOTSLite_obj = params.get("isOTSLite");
		boolean onlyExplainTables = false;
		//Since 'false' string and null both result in false boolean, force the "onlyExplainTables" to false until explicit "true" is received
		if(isOTSLite_obj != null && isOTSLite_obj.toString().equals("true")) {
			onlyExplainTables = true;
		}
		
		
		if (obj != null)
			onlyExplainTables = ((Boolean) obj).booleanValue() || onlyExplainTables;
		
		
		boolean enableExplain = false;
		boolean enableWcc = false;
		boolean enableWapc = false;
		boolean enableIASp = false;
		boolean canUserExplain = false;

		// CAN_EXPLAIN is added only on paths where explain tables were found or created.
		Properties outProps = new Properties();
		
		//to invoke this function means we are not going to set Daemon's properties, hence set to true
		boolean isOPM = true;
		
		OPMOQTThreadLocale.set(locale);
		Connection conn = ConnectionFactory.buildConnection(connInfo);

		// A failed forced refresh is traced but does not stop configuration; checkLicense still
		// runs.
		try {
			LicenseManager.forceCheckLicense(conn);
		} catch (OSCSQLException e){
			if(Tracer.isEnabled())
				Tracer.exception(35, className, "configureDB(Map< String, Object > params, Locale locale) SQL exception when removing old QT license. Subsequent license check may be incorrect.", e);
		} catch (ConnectionFailException e) {
			if (Tracer.isEnabled())
				Tracer.exception(35, className, "configureDB(Map< String, Object > params, Locale locale) Connection exception when removing old QT license. Subsequent license check may be incorrect.", e);			
		}
		
		license = LicenseManager.checkLicense(conn);
		ProductType licenseType = license.getType();
		// The ProductType object itself is stored, not its name.
		outProps.put("LICENSE_TYPE", licenseType);
		if(Tracer.isEnabled())
			Tracer.trace(35, className, "configureDB(Map< String, Object > params, Locale locale) ", "license type is " + licenseType);

		// The current schema of the connection is checked first, and it is also the schema used
		// for every privilege check below.
		String explainSchema = DBUtil.getCurrentSchema(conn);
		int explainTableExists = LUWTableManager.fullCheckEnabled(conn, explainSchema, "EXPLAIN AND ADVISE");

		// With explain tables in the current schema, CAN_EXPLAIN is set and neither the create nor
		// the migration branch below runs.
		if(explainTableExists == LUWTableManager.ENABLED){
			enableExplain = true;
			canUserExplain = (LUWTableManager.checkLUWExplainPriv(conn, explainSchema, explainSchema) == 0);
			outProps.put("CAN_EXPLAIN", new Boolean(canUserExplain));
			if(Tracer.isEnabled())
				Tracer.trace(35, className, "configureDB(Map< String, Object > params, Locale locale) ", "EXPLAIN tables for schema, "+explainSchema+", are enabled and CAN_EXPLAIN = "+canUserExplain);
			
		} else {
			//check the global schema
			explainTableExists = LUWTableManager.fullCheckEnabled(conn, DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "EXPLAIN AND ADVISE");
			// The global schema is checked next; even when it is enabled, privilege is checked
			// against the current schema.
			if(explainTableExists == LUWTableManager.ENABLED) {
				enableExplain = true;
				canUserExplain = (LUWTableManager.checkLUWExplainPriv(conn, explainSchema, explainSchema) == 0);
				outProps.put("CAN_EXPLAIN", new Boolean(canUserExplain));
				if(Tracer.isEnabled())
					Tracer.trace(35, className, "configureDB(Map< String, Object > params, Locale locale) ", "SYSTOOLS EXPLAIN tables are enabled and CAN_EXPLAIN = "+canUserExplain);
			}
		}	

		if(Tracer.isEnabled())
			Tracer.trace(35, className, "configureDB(Map< String, Object > params, Locale locale) ", "Create DB2 LUW EXPLAIN tables status = " + enableExplain+"; can user explain query? " + canUserExplain);

		// At this point explainTableExists holds the global-schema status; only TOTAL_MISSING
		// there leads to creating the tables in the global schema with the EXPTBSPACE tablespace.
		if(explainTableExists == LUWTableManager.TOTAL_MISSING){
			enableExplain = LUWTableManager.enable(conn, DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "EXPLAIN AND ADVISE", expTBSpace, false);
			canUserExplain = (LUWTableManager.checkLUWExplainPriv(conn, explainSchema, explainSchema) == 0);
			outProps.put("CAN_EXPLAIN", new Boolean(canUserExplain));
			
			if(Tracer.isEnabled())
				Tracer.trace(35, className, "configureDB(Map< String, Object > params, Locale locale) ", "Explain tables missing. Just created DB2 LUW WCC tables status " + enableExplain);
		} else if(explainTableExists == LUWTableManager.NEED_MIGRATION || explainTableExists == LUWTableManager.NOT_MIGRATIBLE){
			// Tables that need migration or cannot be migrated are not created; enableExplain
			// stays false and the table list is built only for tracing.
			if(Tracer.isEnabled())
				Tracer.trace(35, className, "configureDB(Map< String, Object > params, Locale locale) ", "Cannot create EXPLAIN tables. Full check returned status "+explainTableExists);
			String errorTableNames = "";
			if(explainTableExists == LUWTableManager.NEED_MIGRATION){
				// Names come from the static oldVersionTables map of LUWTableManager, each
				// prefixed with the global schema and ended by a newline.
				for(Iterator<String> itr = LUWTableManager.oldVersionTables.keySet().iterator(); itr.hasNext();){
					errorTableNames += DSOEConstants.OQT_LUW_GLOBAL_SCHEMA + "." + itr.next() + "\n";
					if(Tracer.isEnabled())
						Tracer.trace(35, className, "configureDB(Map< String, Object > params, Locale locale) ", "Explain tables need migration: "+errorTableNames);
				}
				// The migration statements are joined with no separator, starting from the first
				// entry.
				String errorTablelist = LUWTableManager.migrateDDLs.size()>0? (String) LUWTableManager.migrateDDLs.get(0): "";
				for(int i=1; i<LUWTableManager.migrateDDLs.size();i++){
					errorTablelist += (String) LUWTableManager.migrateDDLs.get(i);
					if(Tracer.isEnabled())
						Tracer.trace(35, className, "configureDB(Map< String, Object > params, Locale locale) ", "Explain table migration DDL: "+errorTablelist);
				}
				
			} else if(explainTableExists == LUWTableManager.NOT_MIGRATIBLE){
				// Problem table names and then missing table names are joined one per line; for
				// example problem tables A and B with missing table C give "A\nB\nC\n".
				errorTableNames = LUWTableManager.problemTableNames.size()>0? (String) LUWTableManager.problemTableNames.get(0)+"\n":"";
				for(int i=1; i<LUWTableManager.problemTableNames.size();i++){
					errorTableNames += (String) LUWTableManager.problemTableNames.get(i)+"\n";
				}
				errorTableNames += (LUWTableManager.missingTableNames.size()>0? (String) LUWTableManager.missingTableNames.get(0)+"\n":"");
				for(int i=1; i<LUWTableManager.missingTableNames.size();i++){
					errorTableNames += (String) LUWTableManager.missingTableNames.get(i)+"\n";
				}
				if(Tracer.isEnabled())
					Tracer.trace(35, className, "configureDB(Map< String, Object > params, Locale locale) ", "Explain tables that are not migratable: "+errorTableNames);
			}
		}


		// WCC and WAPC tables are created in the global schema with the WCCTBSPACE tablespace.
		if(isOPM){ //not distributed daemon. configure the repository and WCC tables
			enableWcc = LUWTableManager.enable(conn, DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WCC", wccTBSpace, false);
			if(Tracer.isEnabled())
				Tracer.trace(35, className, "configureDB(Map< String, Object > params, Locale locale) ", "Create DB2 LUW WCC table status = " + enableWcc);

			
			//create the WAPC tables
			enableWapc = LUWTableManager.enable(conn, DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WAPC", wccTBSpace, false);
			if(Tracer.isEnabled())
				Tracer.trace(35, className, "configureDB(Map< String, Object > params, Locale locale) ", "Create DB2 LUW WAPC table status = " + enableWapc);
			
		}else if(onlyExplainTables == false){ //only when daemon  check QT table registry
			// These checks read the repository connection rather than the monitored database and
			// only report status without creating anything.
			int wccStatus = LUWTableManager.fullCheckEnabled(repositoryConn, DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WCC");
			if(LUWTableManager.ENABLED == wccStatus){
				enableWcc = true;
			} else{
				enableWcc = false;
			}
			
			int wapcStatus = LUWTableManager.fullCheckEnabled(repositoryConn, DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WAPC");
			if(LUWTableManager.ENABLED == wapcStatus){
				enableWapc = true;
			} else{
				enableWapc = false;
			}

		}
		
		// The index advisor procedure is needed only for single-query and workload tuning, so it
		// is skipped when only explain tables are configured.
		if(onlyExplainTables == false){
			//create and grant execution on IA SP
			boolean useBuiltinDB2advis=ConnectionFactory.isWithBuildinDb2advisSp(conn);

			// When the database has no built-in advisor procedure, CALLDB2ADVIS is created in the
			// EX schema, execute is granted, and its version is read for tracing.
			if (!useBuiltinDB2advis) {
				StoredProcedure iaSP = new StoredProcedure(connInfo);
				enableIASp = iaSP.enableSP(DSOEConstants.OQT_LUW_EX_SP_SCHEMA, "CALLDB2ADVIS");
				if(Tracer.isEnabled())
					Tracer.trace(35, className, "configureDB(Map< String, Object > params, Locale locale) ", "Was IA stored procedure created OK? "+enableIASp);

				if(enableIASp) {
					boolean grantOK = iaSP.grantPrivOnSP(DSOEConstants.OQT_LUW_EX_SP_SCHEMA, "CALLDB2ADVIS");
					
					// The version is traced as its first two numbers, or "unknown" when fewer than
					// two come back.
					int[] iaVersion = iaSP.getSPVersion(conn, DSOEConstants.OQT_LUW_EX_SP_SCHEMA, "CALLDB2ADVIS");
					if(Tracer.isEnabled())
						Tracer.trace(35, className, "configureDB(Map< String, Object > params, Locale locale) ", "Granting execute privileges on IA SP: "+ grantOK + "IA version: " +(iaVersion.length>=2?iaVersion[0]+","+iaVersion[1]:"unknown"));
				}
			} else {
				// A built-in advisor procedure counts as enabled without any creation step.
				enableIASp=true;
					if(Tracer.isEnabled())
						Tracer.trace(35, className, "configureDB(Map< String, Object > params, Locale locale) ", "No need to create IA SP because DB2 LUW version is greater than 9.7.5. Will use DB2 supplied SP.");
					
			}


		}
		
		// Each feature needs explain tables and explain privilege; single query also needs the
		// procedure, and workload also needs WCC and WAPC. For example, everything ready except
		// WCC gives SINGLE_QUERY_ENABLED true, WORKLOAD_ENABLED false and DB_CONFIG_STATUS false.
		if(onlyExplainTables == false){
			outProps.put("SINGLE_QUERY_ENABLED", new Boolean(enableExplain && enableIASp&&canUserExplain));
			outProps.put("WORKLOAD_ENABLED", new Boolean(enableExplain && enableWcc && enableWapc && enableIASp && canUserExplain));

			if(isOPM){
				outProps.put("DB_CONFIG_STATUS", new Boolean(enableExplain && enableWcc && enableWapc && enableIASp &&canUserExplain));
			} else{ //tuning focal point, only need a subset of tables to control executing WIA
				outProps.put("DB_CONFIG_STATUS", new Boolean(enableExplain && enableIASp&& canUserExplain));
			}
		} else{
			//only configure explain tables
			outProps.put("DB_CONFIG_STATUS", enableExplain && canUserExplain);
		}
		if(Tracer.isEnabled())
			Tracer.trace(35, className, "configureDB(Map< String, Object > params, Locale locale) ", "Config status: EXPLAIN="+enableExplain+"; WCC="+enableWcc+"; IA SP="+enableIASp+"; User explain priv="+canUserExplain);

		if (Tracer.isEnabled())
			Tracer.exit(35, className, "configureDB(Map< String, Object > params, Locale locale) ", "");  

		return outProps;

	}

	/**
	 * Generate APG model for VE.
	 * 
	 * @param inProps
	 * @param clientLocale
	 * @return
	 */
	public Properties generateWebVeModel(Properties inProps, Locale clientLocale) {
		// Explains the SQL text and stores the resulting access plan model in the cache, returning
		// its session id or an ERRORMSG; no exception leaves this method.
		if (Tracer.isEnabled())
			Tracer.entry(35, className, "generateWebVeModel( Properties inProps, Locale clientLocale )", ""); 

		Properties outProps = new Properties();
		// The caller learns through FORCE_EXPLAIN whether the statement had to be explained again
		// after a first failure.
		outProps.put("FORCE_EXPLAIN", false); //default: not to re-explain
		try {
			OPMOQTThreadLocale.set(clientLocale);
			String sqltext = inProps.getProperty("SQL_TEXT");
			// Null or empty SQL text fails at once and is reported through ERRORMSG by the outer
			// catch.
			if (sqltext == null || sqltext.equals(""))
				throw new Exception("SQL text is null");

			// A non-blank EXECUTABLE_ID marks the statement as coming from the package cache, as
			// in tuneQuery.
			HashMap<String, String> sqlAttributes = new HashMap<String, String>();
			boolean executableIdExists = false;
			String exec_id = inProps.getProperty("EXECUTABLE_ID");
			if (exec_id != null && exec_id.trim().length() > 0) {
				sqlAttributes.put("EXECUTABLE_ID", exec_id);
				sqlAttributes.put("SOURCE", "LUWPACKAGECACHE");
				executableIdExists = true;
			}

			SQL sql = SQLManager.create(sqltext, sqlAttributes);

			Connection conn = ConnectionFactory.buildConnection(connInfo);
			//with an executable ID, use the cached explain info instead of re-explaining
			inProps.setProperty("REEXPLAIN", executableIdExists ? "NO" : "YES");
			
			// The first attempt uses the REEXPLAIN value set just above; any failure, whatever its
			// type, triggers one retry with REEXPLAIN "YES", and a second failure goes to the
			// outer catch.
			try {
				explain(inProps, conn, sql, clientLocale);
			} catch (Throwable t) {
				if (Tracer.isEnabled()){
					Tracer.exception(35, className, "generateWebVeModel( Properties inProps, Locale clientLocale )", t);
					Tracer.trace(35, className, "generateWebVeModel( Properties inProps, Locale clientLocale )", "Failed to use executable ID to collect explain info. Need to reattempt by forcing a REEXPLAIN");
				}
				inProps.setProperty("REEXPLAIN", "YES");//if get from package cache, we need to re-explain.
				outProps.put("FORCE_EXPLAIN", true);//Force VE to use the new SQL text
				explain(inProps, conn, sql, clientLocale);
			}
			
			// The explain info left on the SQL by explain is the input to the model generator.
			SQLInfo epInfo = (SQLInfo) sql.getInfo(ExplainInfo.class.getName());
			TAPInfo apeInfo = (TAPInfo) APEModelGenerator.generate(conn, epInfo);
			// The model and the explain info are cached together under one generated session id,
			// which the client uses to fetch the model later.
			CachedEntry entry = new CachedEntry();
			entry.put("LUW_APE_INFO", apeInfo);
			entry.put("LUW_EXPLAIN_INFO", epInfo);
			String apgSessionId = CacheService.getInstance().addEntry(entry);
			// QWT and TRIAL licenses extend the model using the connection; every other type,
			// including QT, uses the variant without a license check.
			ProductLicense license = LicenseManager.checkLicense(conn);
			
			//invoke VE metric maintainer and add everything to the model
			if(license.getType() == ProductType.QWT || license.getType() == ProductType.TRIAL )
				APEExtender.extendAPE(apgSessionId, sql, conn);
			else
				APEExtender.extendAPEWithoutLicenseCheck(apgSessionId, sql);

			outProps.put("apgSessionId", apgSessionId);
		} catch (Throwable t) {
			// Traced without the usual isEnabled check. For a DSOEException the localized message
			// is preferred, with getMessage as a fallback; "NULL" is stored when no text is
			// available.
			Tracer.exception(35, className, "generateWebVeModel( Properties inProps, Locale clientLocale )", t);
			String msg = "";
			if (t instanceof DSOEException) {
				try {
					msg = ((DSOEException) t).getOSCMessage().getString();
				} catch (ResourceReaderException e) {
					msg = t.getMessage();
				}
			} else
				msg = t.getMessage();
			outProps.put("ERRORMSG", msg != null ? msg : "NULL");
		} finally {
			// The locale is cleared on both success and error paths.
			OPMOQTThreadLocale.unset();
			if (Tracer.isEnabled())
				Tracer.exit(35, className, "generateWebVeModel( Properties inProps, Locale clientLocale )", "");
		}
		return outProps;
	}

	/**
	 * Copies the connection details of a DBInfo into a new RepositoryDatabase; a null input
	 * returns null.
	 */
	public RepositoryDatabase getRepositoryDB(DBInfo opmRepDBInfo) {
		if (Tracer.isEnabled())
			Tracer.entry(35, className, "getRepositoryDB(com.ibm.datatools.dsoe.common.serv.DBInfo opmRepDBInfo)", "");  

		if (opmRepDBInfo == null)
			return null;
		RepositoryDatabase repositoryDB = new RepositoryDatabase();
		String host = opmRepDBInfo.server;
		repositoryDB.setHost(host);
		String dbName = opmRepDBInfo.name;
		repositoryDB.setDbName(dbName);
		// The port must be a decimal string, for example "50000" becomes 50000; a null or
		// non-numeric port throws NumberFormatException.
		int port = Integer.parseInt(opmRepDBInfo.port);
		repositoryDB.setPort(port);
		String version = opmRepDBInfo.version;
		repositoryDB.setVersion(version);
		String userid = opmRepDBInfo.userID;
		repositoryDB.setUserId(userid);
		String passwd = opmRepDBInfo.password;
		repositoryDB.setPwd(passwd);

		if (Tracer.isEnabled())
			Tracer.exit(35, className, "getRepositoryDB(com.ibm.datatools.dsoe.common.serv.DBInfo opmRepDBInfo)", ""); 

		return repositoryDB;
	}
}

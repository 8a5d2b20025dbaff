/*
 * Receives tuning and formatting requests from another tool and passes SQL on to the workflow
 * editor or the SQL annotation formatter. The single-query tune stores the first property set in
 * data and builds the sql object, then calls createTuneQueryProject, which resolves a connection
 * from a project or an alias and opens the editor; that method relies on data and sql being set
 * first. The workload tune checks the profile's shared connection and the server license, then
 * OpenWorkflowAssistant4WLTuning turns filter and statement property lists into workload
 * properties and SQL objects. formatSQL needs no connection and returns one property set per
 * formatted line.
 */
package com.ibm.datatools.dsoe.integration;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotateInfo;
import com.ibm.datatools.dsoe.annotation.formatting.impl.FormatConst;
import com.ibm.datatools.dsoe.annotation.util.AnnotationHelper;
import com.ibm.datatools.dsoe.bridge.IBridge;
import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.project.impl.ProjectHandler;
import com.ibm.datatools.dsoe.ui.project.util.IntegrationUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorEntryPoint;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * This bridge class implements IBridge. It opens the workflow editor to tune a single query or a workload,
 * and formats SQL text.
 */
public class DSOEDataBridge implements IBridge
{

	/**
	 * Used as the class label in every trace call here.
	 */
	private final static String CLASS_NAME = DSOEDataBridge.class.getName();

	/**
	 * Holds the first property set passed to tune(List); createTuneQueryProject reads every input
	 * value from it, so it must be assigned before that call.
	 */
	private Properties data = null;

	/**
	 * Set by createTuneQueryProject from either the alias properties or the project's connection
	 * profile, then handed to the workflow editor.
	 */
	private ConnectionInfo info;

	/**
	 * Replaced by a newly built connection on each tuning call; the workload path also overwrites
	 * it.
	 */
	private Connection conn;

	/**
	 * The single statement from the SQL property; its attributes are filled in later by
	 * createTuneQueryProject.
	 */
	private SQL sql = null;

    /**
     * @see com.ibm.datatools.dsoe.bridge.IBridge#tune(java.util.List)
     */
    public void tune(List<Properties> input) throws Exception {
		if(IntUtil.isTraceEnabled())
			IntUtil.entryTraceOnly(CLASS_NAME, "tune", "Begin to tune query.");
		// A null or empty list is rejected with message 99040101 before anything else happens;
		// only the first element is used and any others are ignored.
		if(input==null||input.isEmpty()){
			if(IntUtil.isTraceEnabled())
				IntUtil.traceOnly(CLASS_NAME, "tune", "The input parameter is empty.");
			throw new Exception(GUIUtil.getOSCMessage("99040101"));
		}
		Properties prop = input.get(0);

		// Builds a name=value; trace line from every property except PASSWORD. For example,
		// ALIAS=DB1, SQL=select 1 and PASSWORD=x trace as "ALIAS=DB1;SQL=select 1;", in whatever
		// order the property names come back.
		if (IntUtil.isTraceEnabled()) {
			Iterator<String> names = prop.stringPropertyNames().iterator();
			StringBuffer sb = new StringBuffer();
			while (names.hasNext()) {
				String name = names.next();
				if ("PASSWORD".equals(name))
					continue;
				String value = prop.getProperty(name);
				sb.append(name);
				sb.append("=");
				sb.append(value);
				sb.append(";");
			}
			IntUtil.traceOnly(CLASS_NAME, "tune", sb.toString());
		}

		// Stored in the field before validation so that createTuneQueryProject can read the same
		// values.
		this.data = prop;
		// SQL is required, together with PROJECT_NAME or ALIAS. ALIAS plus SQL passes, but
		// PROJECT_NAME without SQL fails with 99040101.
		if ((!data.containsKey("PROJECT_NAME") && !data.containsKey("ALIAS"))||!data.containsKey("SQL")) {
			if(IntUtil.isTraceEnabled())
				IntUtil.exitTraceOnly(CLASS_NAME, "tune", "The input parameter is invalid.");
			throw new Exception(GUIUtil.getOSCMessage("99040101"));
		}

		// Created with an empty property map; the source, project and schema attributes are added
		// in createTuneQueryProject.
		sql = SQLManager.create(data.getProperty("SQL"), new HashMap<String, Integer>());
		try{
			createTuneQueryProject();

			if(IntUtil.isTraceEnabled())
				IntUtil.exitTraceOnly(CLASS_NAME, "tune", "Succeeded to tune query.");
		}catch(DSOEException e){
			if(IntUtil.isTraceEnabled())
				IntUtil.exceptionTraceOnly(e, CLASS_NAME, "tune", "Failed to create a new project.");
			throw new Exception(e.getMessages());
		}
	}

	
	/* (non-Javadoc)
     * @see com.ibm.datatools.dsoe.bridge.IBridge#tune(org.eclipse.datatools.connectivity.IConnectionProfile, java.util.Properties, java.util.List, java.util.List)
     */
    public void tune(IConnectionProfile prof, Properties props,
			List<Properties> filters, List<Properties> stmtlist) throws Exception {
		final String METHOD_NAME = "tune(ConnectionProfile, Properties, List<Properties>, List<Properties>)";	

		if (Tracer.isEnabled()) 
			Tracer.entry(17, CLASS_NAME, METHOD_NAME, "Begin to tune workload.");

		// The profile and a non-empty statement list are required and fail with 99040106, while
		// filters may be null.
		if(prof==null||stmtlist==null||stmtlist.isEmpty()){
			if (Tracer.isEnabled()) 
				IntUtil.traceOnly(CLASS_NAME, METHOD_NAME, (prof==null?"Connection profile is null.\n":"Connection profile name is " + prof.getName()) + 
					(stmtlist==null?"Workload statement list is null.\n":"Workload statement count is " + stmtlist.size()));	


			throw new Exception(GUIUtil.getOSCMessage("99040106"));
		}

		ConnectionInfo coninfo = ConnectionProfileUtility.getConnectionInfo(prof); 	

		// Validate the input connection profile. 
		if(coninfo == null){
			if(Tracer.isEnabled())
				IntUtil.traceOnly(CLASS_NAME, METHOD_NAME, "The connection info is null.");
			throw new Exception(GUIUtil.getOSCMessage("99040106"));
		}
		Properties conProps = coninfo.getProperties();
		// Only the profile's shared connection is used; if it is null, the else branch fails with
		// 99040109.
		Connection con = coninfo.getSharedConnection();
		if(con !=null) {		
			try{  
				// A closed shared connection is replaced by a new one built from the same
				// connection info, held only in this local variable.
				if(con.isClosed())
					con = ConnectionFactory.buildConnection(coninfo);

				// A null license fails with 99040108, and any product type other than QT, QWT or
				// TRIAL fails with 99040107. Neither exception matches the catch clauses below, so
				// both propagate directly.
				ProductLicense lic = LicenseManager.checkLicense(con);
				if(lic==null){
					if(Tracer.isEnabled())
						Tracer.trace(17, CLASS_NAME, METHOD_NAME, "Failed to check server license for " + coninfo.getName());
					throw new Exception(GUIUtil.getOSCMessage("99040108"));
				}

				ProductType type = lic.getType();			
				if (!(type == ProductType.QT || type == ProductType.QWT || type == ProductType.TRIAL))
					throw new Exception(GUIUtil.getOSCMessage("99040107"));
			} catch (ConnectionFailException e) {
				if(Tracer.isEnabled())
					Tracer.exception(17, CLASS_NAME, METHOD_NAME, e);
				throw new Exception(GUIUtil.getOSCMessage("99040108"));
			} catch (OSCSQLException ex) {
				if(Tracer.isEnabled())
					Tracer.exception(17, CLASS_NAME, METHOD_NAME, ex);
				throw new Exception(GUIUtil.getOSCMessage("99040108"));
			}


			// get a few properties from input
			String wlDesc = props.getProperty("workload_desc");
			String wlSrcName = props.getProperty("src_name");

			// The SQLID is taken from the input when it is non-empty, otherwise from the profile's
			// user name property, and only if that is missing from the connection metadata. For
			// example, SQLID="" with the username property ADMIN yields ADMIN.
			String sqlid = props.getProperty("SQLID");
			if(sqlid==null||sqlid.equals(""))
				sqlid = conProps.getProperty("org.eclipse.datatools.connectivity.db.username");
			if(sqlid==null && con != null) {
				DatabaseMetaData md = con.getMetaData();
				if(md!=null)
					sqlid = md.getUserName();
			}
			
			
			if (Tracer.isEnabled()) 
				Tracer.trace(17, CLASS_NAME, METHOD_NAME, "Database name is " +
						coninfo.getDatabaseName() +
						"; workload desc = " + (wlDesc==null?"null":wlDesc) +
						"; workload source = " + (wlSrcName==null?"null":wlSrcName) +
						"; Number of source filter conditions is " + (filters==null?"null":filters.size()));	

			if(coninfo != null && stmtlist != null) {
				try{
					// call workflow assistant to create workload for tuning
					OpenWorkflowAssistant4WLTuning(coninfo, sqlid, stmtlist, filters, wlDesc, wlSrcName);
					if(IntUtil.isTraceEnabled())
						IntUtil.exitTraceOnly(CLASS_NAME, METHOD_NAME,"Succeeded to invoke workflow assistant.");
				}catch(DSOEException e){
					if(IntUtil.isTraceEnabled())
						IntUtil.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create a new project.");
					throw new Exception(e.getMessages());
				}
			}

			return;
		} else {
			if(Tracer.isEnabled())
				Tracer.trace(17, CLASS_NAME, METHOD_NAME, "Failed to get connection from connection profile " + coninfo.getName());

			// Reached when the profile has no shared connection.
			throw new Exception(GUIUtil.getOSCMessage("99040109"));
		}
	}

	/**
	 * Chooses where the connection comes from: a new or unnamed project resolves ALIAS, USERID and
	 * PASSWORD, while an existing project must be a pureQuery project and supplies its own
	 * connection profile. It then copies input values onto sql and opens the editor.
	 */
	private void createTuneQueryProject()throws DSOEException,Exception
	{		
		if(IntUtil.isTraceEnabled())
			IntUtil.entryTraceOnly(CLASS_NAME, "createTuneQueryProject", "Begin to build tune query project.");
		boolean projectExists = false;
		boolean isPQ = false;
		
		String projectName = data.getProperty("PROJECT_NAME");
		// Without PROJECT_NAME the project counts as non-existent, so the alias path is taken.
		if(projectName!=null){
			if(IntUtil.isTraceEnabled())
				IntUtil.traceOnly(CLASS_NAME, "createTuneQueryProject", "The project name is " + projectName);
			projectExists = ProjectHandler.checkProject(projectName);
		}else
			if(IntUtil.isTraceEnabled())
				IntUtil.traceOnly(CLASS_NAME, "createTuneQueryProject", "The project name is not specified.");

		if(!projectExists){
			// This path is also taken when PROJECT_NAME names a project that does not exist, so
			// ALIAS is read even then. A null connection info aborts with a plain message.
			info = IntUtil.getConnectionInfo(data.getProperty("ALIAS"), data.getProperty("USERID"), data.getProperty("PASSWORD"));
			if(info==null)
				throw new Exception("Connection info is not available.");
			conn = ConnectionFactory.buildConnection(info);
			String sqlid = data.getProperty("SQLID");
			// The current SQLID is set on the new connection only when the input supplies one.
			if(sqlid!=null)
				TableManager.setCurrentSQLID(conn, sqlid);
		}else{
			// An existing project that is not a pureQuery project is rejected rather than opened.
			isPQ = IntegrationUtil.checkPureQueryProject(projectName);
			if(isPQ){
				ConnectionProfile profile = IntegrationUtil.getConnProfileFromProject(projectName);			
				info = ConnectionProfileUtility.getConnectionInfo(profile);
				conn = ConnectionFactory.buildConnection(info);
				String sqlid = data.getProperty("SQLID");
				if(sqlid!=null)
					TableManager.setCurrentSQLID(conn, sqlid);	
			}
			else
				throw new Exception("Project type not supported. Only pureQuery project is supported.");				
		}		
		
		// Each attribute copies the matching input property, so missing keys are stored as null.
		if(sql!=null){
			sql.setAttr("SOURCE_FILE", data.getProperty("SOURCE_FILE"));
			sql.setAttr("PROJECT_NAME", data.getProperty("PROJECT_NAME"));
			sql.setAttr("SCHEMA", data.getProperty("SCHEMA"));
			sql.setAttr("SQLID", data.getProperty("SQLID"));
			sql.setAttr("SQL", data.getProperty("SQL"));
			sql.setAttr("LINE_NUMBER", data.getProperty("LINE_NUMBER"));
		}	
		
		ArrayList<SQL> sqls = new ArrayList<SQL>();
		sqls.add(sql);		
		// Opens mode OPQ for a pureQuery project and OPM otherwise, passing a one-element
		// statement list and empty editor properties.
		WorkflowEditorEntryPoint.openEditor(info, isPQ ? "OPQ" : "OPM", sqls, new Properties());
		if(IntUtil.isTraceEnabled())
			IntUtil.exitTraceOnly(CLASS_NAME, "createTuneQueryProject", "Succeeded to build the tune query project.");
		
	}	
    
	

	
	
	
	
	/**
	 * Collects the workload description, source name, SQLID, valid filters and non-blank
	 * statements into workload properties and a SQL list, then opens the editor in
	 * GENERIC_WORKLOAD mode on a newly built connection.
	 */
	private void OpenWorkflowAssistant4WLTuning(ConnectionInfo info, String sqlid, List<Properties> stmtlist, List<Properties> filters, String wlDesc, String wlSrcName) throws DSOEException, Exception{
		String METHOD_NAME = "createWorkloadInWorkflowAssistant( ConnectionInfo, String, List< SQL >)";		
		
		Properties wlProps = new Properties();
		
		// Null or blank values are left out of the workload properties.
		if(wlDesc != null && !wlDesc.trim().equals(""))
			wlProps.setProperty("workload_desc", wlDesc);
		if(wlSrcName != null && !wlSrcName.trim().equals("")) 
			wlProps.setProperty("src_name", wlSrcName);
		if(sqlid!=null && !sqlid.trim().equals("")) 
			wlProps.setProperty("SQLID", sqlid);
		
		
		// Overwrites the conn field. A blank but non-null sqlid is still applied to the connection
		// even though it was left out of wlProps.
		conn = ConnectionFactory.buildConnection(info);

		if (sqlid != null)
			TableManager.setCurrentSQLID(conn, sqlid);

		String rhs = null, op = null, lhs = null;
		Properties filterProps = null;
		int filterCount = 0;
		// Filter keys use the filter's position i, not the count of accepted filters, so skipped
		// filters leave gaps. With filter 0 valid, filter 1 missing its operator and filter 2
		// valid, the keys are condition0 and condition2 and the count is 2.
		if (filters != null) {
			for (int i = 0; i < filters.size(); i++) {
				filterProps = (Properties)filters.get(i);	 
				tracePropertyValues(METHOD_NAME, filterProps);
				
				lhs = filterProps.getProperty("condition");
				op = filterProps.getProperty("operator");
				rhs = filterProps.getProperty("value");
				
				if(lhs != null && !lhs.trim().equals("") &&
					op != null && !op.trim().equals("") &&
					rhs != null && !rhs.trim().equals("")) { 
					wlProps.put("condition" + i, lhs);
					wlProps.put("operator" + i, op);
					wlProps.put("value" + i, rhs);
					filterCount++;
				}
			}
		}
		// Stored as an Integer with put, so readers must use get; getProperty returns null for
		// non-String values.
		wlProps.put("src_filter_count", filterCount);	


		List<SQL> sqls = new ArrayList<SQL>();

		// process statements in workload
		int stmtCount = 0;

		if (stmtlist != null && stmtlist.size() > 0) {
					
			// begin to process statements
			Properties aStmt = null;
			// These are declared outside the loop, so values from the previous statement remain
			// until they are overwritten.
			double stat_elap = 0, stat_cpu = 0;
			int stat_exec = 0;
			String defaultSchema = null;
			String stmt_text = null;
			SQL sql = null;
			String temp_stat_elap = null;
			String temp_stat_exec = null;
			String temp_stat_cpu = null;
			
			// variables to get information for collecting actuals
			boolean collectActuals = false ;
			byte[] execID = null;
			ArrayList<Properties> activityKeysList = null;
			Properties activityKey = null;
			String applID = null;
			String uowID = null;
			String activityID = null;
			String activityEvmonName = null;
			String rowsModified = null;
			String sectionNumber = null;
			String totalCPUTime = null;
			String totalACTTime = null;
			String packageVersionID = null;
			String packageName = null;
			String rowsReturned = null;
			String lockWaitTime = null;
			String rowsRead = null;
			String creator = null;
			
			for (int i = 0; i < stmtlist.size(); i++) {
				aStmt = (Properties) stmtlist.get(i);
				defaultSchema = (String) aStmt.getProperty("default_schema");

				temp_stat_elap = (String) aStmt.getProperty("stat_elap");
				// A missing or unparsable statistic becomes 0. For example, "12.5" gives 12.5 and
				// "abc" gives 0; "3.0" for stat_exec fails the Integer parse and also gives 0.
				try {
					stat_elap = temp_stat_elap != null ? new Double(temp_stat_elap).doubleValue() : 0;
				} catch (Throwable t) {
					stat_elap = 0;
				}

				temp_stat_exec = aStmt.getProperty("stat_exec");
				try {
					stat_exec = temp_stat_exec != null ? new Integer(temp_stat_exec).intValue() : 0;
				} catch (Throwable t) {
					stat_exec = 0;
				}

				temp_stat_cpu = (String) aStmt.getProperty("stat_cpu");
				try {
					stat_cpu = temp_stat_cpu != null ? new Double(temp_stat_cpu).doubleValue() : 0;
				} catch (Throwable t) {
					stat_cpu = 0;
				}

				stmt_text = (String) aStmt.getProperty("stmt_text");
				
				// The executable id must be stored as a byte array, or this cast fails.
				execID = (byte[]) aStmt.get("EXECUTABLE_ID"); 
				
				//special case for enriched info
				if ( execID != null )
				{
					// Once set, the flag is never reset, so every later statement in the list also
					// takes the actuals branch.
					collectActuals = true;
				}
				
				//if collectActuals is enable, get necessary 
				//information from the properties
				if (collectActuals)
				{				
					// Only the first activity key is read; with no keys, the ids keep their
					// earlier values.
					activityKeysList = (ArrayList<Properties>) aStmt.get("ACTIVITY_KEYS");
										
					if (activityKeysList != null && !activityKeysList.isEmpty())
					{
						activityKey = (Properties)activityKeysList.get(0);
						applID = (String) activityKey.getProperty("APPL_ID");
						uowID = (String) activityKey.getProperty("UOW_ID");
						activityID = (String) activityKey.getProperty("ACTIVITY_ID");
						activityEvmonName = (String) activityKey.getProperty("EVENT_MONITOR_NAME");
					}
					
					// String.valueOf on a missing Long yields the text "null" rather than a null
					// attribute.
					rowsModified = String.valueOf((Long)aStmt.get("ROWS_MODIFIED"));
					sectionNumber = String.valueOf((Long)aStmt.get("SECTION_NUMBER"));
					totalCPUTime =String.valueOf( (Long)aStmt.get("TOTAL_CPU_TIME"));
					totalACTTime = String.valueOf((Long)aStmt.get("TOTAL_ACT_TIME"));
					packageVersionID = (String) aStmt.get("PACKAGE_VERSION_ID");
					packageName = (String) aStmt.get("PACKAGE_NAME");
					rowsReturned = String.valueOf((Long)aStmt.get("ROWS_RETURNED"));
					lockWaitTime = String.valueOf((Long)aStmt.get("LOCK_WAIT_TIME"));
					rowsRead = String.valueOf((Long)aStmt.get("ROWS_READ"));
					creator = (String) aStmt.get("CREATOR");
				}

				// create SQL object with statement
				if (stmt_text != null && !stmt_text.trim().equals("")) {
					HashMap<String, Integer> sqlprops = new HashMap<String,Integer>();
					sqlprops.put("stmt_id".toUpperCase(), new Integer(++stmtCount));

					sql = SQLManager.create(stmt_text, sqlprops);

					if (defaultSchema != null)
						sql.setAttr("SCHEMA", defaultSchema);

					sql.setAttr("stat_elap".toUpperCase(), stat_elap);

					sql.setAttr("stat_cpu".toUpperCase(), stat_cpu);

					sql.setAttr("stat_exec".toUpperCase(), stat_exec);
									
					// Averages are totals divided by executions, or -1 when there are none. For
					// example, stat_cpu 10 with stat_exec 4 gives 2.5, and stat_exec 0 gives -1.
					sql.setAttr("avg_cpu".toUpperCase(),
					stat_exec>0?stat_cpu/(new Double(stat_exec)).doubleValue():-1);
	
					sql.setAttr("avg_elap".toUpperCase(),
					stat_exec>0?stat_elap/(new Double(stat_exec)).doubleValue():-1);
					
					
					sql.setAttr("source".toUpperCase(), "GENERIC_WORKLOAD");
					
					// special case for enriched info
					if(collectActuals){
						// The byte id is stored in the SQL object as a hex string.
						String execIDStr = XMLUtil.bytesToHexString(execID);
						sql.setAttr("EXECUTABLE_ID", execIDStr);
						sql.setAttr("APPL_ID", applID);
						sql.setAttr("UOW_ID", uowID);
						sql.setAttr("ACTIVITY_ID", activityID);
						sql.setAttr("EVENT_MONITOR_NAME", activityEvmonName);
						sql.setAttr("ROWS_MODIFIED", rowsModified);
						sql.setAttr("SECTION_NUMBER", sectionNumber);
						sql.setAttr("TOTAL_CPU_TIME", totalCPUTime);
						sql.setAttr("TOTAL_ACT_TIME", totalACTTime);
						sql.setAttr("PACKAGE_VERSION_ID", packageVersionID);
						sql.setAttr("PACKAGE_NAME", packageName);
						sql.setAttr("ROWS_RETURNED", rowsReturned);
						sql.setAttr("LOCK_WAIT_TIME", lockWaitTime);
						sql.setAttr("ROWS_READ", rowsRead );
						sql.setAttr("CREATOR", creator );
						sql.setAttr("NUM_EXECUTIONS", stat_exec );
					}

					sqls.add(sql);
				} 
			}
		}

		// Equals the number of SQL objects added, which can be smaller than the input list.
		wlProps.put("sql_stmt_count", stmtCount);

		// call workflow assistant with the created workload 
		WorkflowEditorEntryPoint.openEditor(info, "GENERIC_WORKLOAD", sqls, wlProps);

		if (Tracer.isEnabled())
			Tracer.exit(17, CLASS_NAME, METHOD_NAME, "Succeeded to create workload for tuning." ); 
	}		
	
	/**
	 * Traces one property set in the same name=value; form as tune, omitting PASSWORD.
	 */
	private void tracePropertyValues(String METHOD_NAME, Properties filterProps) {
		if (Tracer.isEnabled()) {
			Set<String> conds = filterProps.stringPropertyNames();
			Iterator<String> iters = conds.iterator();
			StringBuffer sb = new StringBuffer();
			while (iters.hasNext()) {
				String name = iters.next();
				if ("PASSWORD".equals(name))
					continue;
				String value = filterProps.getProperty(name);
				sb.append(name);
				sb.append("=");
				sb.append(value);
				sb.append(";");
			}
			Tracer.trace(17, CLASS_NAME, METHOD_NAME, sb.toString());
		}
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.bridge.IBridge#formatSQL(org.eclipse.datatools.connectivity.IConnectionProfile,
	 *      java.util.Properties)
	 */
	public List<Properties> formatSQL(IConnectionProfile prof, Properties originalSQLProps) throws Exception {
		List<Properties> result = null;
		final String METHOD_NAME = "tune(ConnectionProfile, Properties, List<Properties>, List<Properties>)";	

		if (Tracer.isEnabled()) 
			Tracer.entry(17, CLASS_NAME, METHOD_NAME, "Begin to tune workload.");

		// TEXT must be a non-blank String; a null set, a missing TEXT or whitespace-only text
		// fails with 99040106.
		if (originalSQLProps == null || originalSQLProps.get("TEXT") == null || ((String)originalSQLProps.get("TEXT")).trim().equals("")){
			if (Tracer.isEnabled()) 
				IntUtil.traceOnly(CLASS_NAME, METHOD_NAME, (originalSQLProps == null || originalSQLProps.get("TEXT") == null  || ((String)originalSQLProps.get("TEXT")).trim().equals("")?"Input is null.\n":"Input SQL is: \n" + (String)originalSQLProps.get("TEXT")));	


			throw new Exception(GUIUtil.getOSCMessage("99040106"));
		}
		
		// Defaults to LUW. Only the vendor value exactly "DB2 UDB zSeries" switches to z/OS, and a
		// null profile keeps LUW.
		DatabaseType dbType = DatabaseType.DB2LUW;
		if(prof != null) {
			Properties props = prof.getBaseProperties();
			if (props != null && !props.isEmpty()) {
				String vendor = (String) props.get("org.eclipse.datatools.connectivity.db.vendor");
				if (vendor != null && !vendor.trim().equals("") && vendor.equals("DB2 UDB zSeries")) 
					dbType = DatabaseType.DB2ZOS;	
			}
		}
		
		String originalSQLText = ((String) originalSQLProps.get("TEXT")).trim();
		LUWAnnotateInfo formattedSQL = AnnotationHelper.getOriginalFormattedQueryInfo(dbType, originalSQLText, null, false);

		// For an invalid result, the text of the first warning becomes the error. If that text
		// cannot be read, or there are no warnings, the generic message 16210903 is used instead.
		if (!AnnotationHelper.validateLUWAnnotateInfo(formattedSQL)) {
			if (formattedSQL != null && formattedSQL.getWarnings() != null && !formattedSQL.getWarnings().isEmpty())
				try {
					throw new Exception(((OSCMessage) formattedSQL.getWarnings().get(0)).getString());
				} catch (ResourceReaderException e) {
					throw new Exception(GUIUtil.getOSCMessage("16210903"));
				}
			else
				throw new Exception(GUIUtil.getOSCMessage("16210903"));
		}

		result = new ArrayList<Properties>();

		// Produces one property set per formatted line, holding LINE_NO and TEXT, with any
		// non-blank comment appended after FormatConst.SPACE_STRING. For example, the line text
		// FROM T1 with comment c becomes FROM T1, then that separator, then c.
		for (AnnotateLineValue line : formattedSQL.getSQLWithAnnotation()) {
			Properties lineProps = new Properties();
			lineProps.put("LINE_NO", line.getLineNo());
			String text = line.getText();
			if (line.getComments() != null && !line.getComments().trim().equals(""))
				text += FormatConst.SPACE_STRING + line.getComments();
			lineProps.put("TEXT", text);
			if (Tracer.isEnabled())
				Tracer.trace(17, CLASS_NAME, METHOD_NAME, "\n" + line.getLineNo() + ": " + text); //$NON-NLS-1$
			result.add(lineProps);
		}

		if (Tracer.isEnabled())
			Tracer.exit(17, CLASS_NAME, METHOD_NAME, "Succeeded to format SQL."); //$NON-NLS-1$

		// The list is in the same order as the annotation lines returned by the formatter.
		return result;
	}
		
}

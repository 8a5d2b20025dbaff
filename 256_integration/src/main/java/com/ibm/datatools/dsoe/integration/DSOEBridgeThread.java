/*
 * Runs as a background thread that takes a string-keyed parameter map from an external monitoring
 * or development tool, validates it, shows the query tuner perspective, resolves a database
 * connection and opens the workflow editor with one statement or a workload. run() is the entry
 * point: it checks the common and then the source-specific parameters, derives the product name,
 * database type and tuning type, and then hands off to tuneQuery4OPM, tuneWorkload or tune on the
 * UI thread through syncExec. These steps communicate through shared fields (info, conn, sql,
 * sqls, job, isTuningWorkload4OMPE) and by writing PRODUCT_NAME and ALIAS back into the input map.
 * createTuneQueryProject reads the statements that the earlier steps left behind.
 */
package com.ibm.datatools.dsoe.integration;

import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.serv.IntgConnectionProfileHelper;
import com.ibm.datatools.dsoe.integration.opm.common.OPMIntgUtil;
import com.ibm.datatools.dsoe.integration.opm.contextlaunch.impl.ContextLaunch;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.util.ConnUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.wf.capture.OPM2WCCAttrMap;
import com.ibm.datatools.dsoe.web.common.util.IntegrationException;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorEntryPoint;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;

public class DSOEBridgeThread extends Thread {
	private final static String CLASS_NAME = DSOEBridgeThread.class.getName();
	
	/**
	 * ZOS/LUW and SQL/WORKLOAD are separate value domains that both use 0 and 1. The int constant
	 * SQL can coexist with the SQL type because Java keeps field names and type names apart.
	 */
	public static final int ZOS = 0;
	public static final int LUW = 1;
	public static final int SQL = 0;
	public static final int WORKLOAD = 1;
	
	/**
	 * Input parameters keyed by name. The map is also written to: run() adds PRODUCT_NAME, and the
	 * tune methods add or overwrite ALIAS.
	 */
	private Map<String, String> data = null;
	/**
	 * Set only when the perspective is shown or when openEditor is false. run() stops if it stays
	 * false.
	 */
	private boolean activated = false;
	/**
	 * Derived from the product name in run(). For example, "OPM" gives "OPM_Project_",
	 * "OPMMonitoringSQLs" and "OPM_SQL".
	 */
	private String PROJECT_PREFIX = "";
	private String STMTGROUP_PREFIX = "";
	private String STMT_PREFIX = "";
	
	private int DB_TYPE = ZOS;
	private int TUNING_TYPE = SQL;
	private ConnectionInfo info;
	private Connection conn;
	private SQL sql = null;
	private List<SQL> sqls = new ArrayList<SQL>();
	/**
	 * Set by ExtractSQLThread after static extraction. It makes createTuneQueryProject open the
	 * multi-statement branch instead of appending the single sql.
	 */
	private boolean isTuningWorkload4OMPE = false;
	
	/**
	 * Non-null only when the profile helper had to create a new profile. It drives the information
	 * dialog and the deletion of that profile if the connection cannot be built.
	 */
	private String newConnName = null;
	private IntgConnectionProfileHelper profileHelper;
	
	private boolean openEditor = true;
	private OSCJobHandler job;
	
	/**
	 * Set by checkInputSpecial for the ompe/qmon sources. When true, tune() connects with the
	 * stored profile instead of the passed USERID/PASSWORD.
	 */
	private boolean noUserIdOrPassed4QM = false;
	
	public DSOEBridgeThread(Map<String, String> data)
	{
		this.data = data;
	}
	
	/**
	 * Returns null when there is no workbench. Otherwise it returns the workbench display, whose
	 * syncExec is used to run UI work.
	 */
	private Display getDisplay()
	{
		if (PlatformUI.getWorkbench() == null)
			return null;
		return PlatformUI.getWorkbench().getDisplay();
	}
	
	public void run()
	{

		// The trace dump skips PASSWORD so credentials stay out of the log. For example, {sid=x,
		// PORT=446} is traced as "sid=x;PORT=446;", in map iteration order.
		if (IntUtil.isTraceEnabled()) {
			IntUtil.entryTraceOnly(CLASS_NAME,"run", "Begin to process for query or workload tuning.");
			Iterator<String> iter = data.keySet().iterator();
			StringBuffer sb = new StringBuffer();
			while(iter.hasNext())
			{
				String name = iter.next();
				if ("PASSWORD".equals(name))
					continue;			
				String value = data.get(name);
				sb.append(name);
				sb.append("=");
				sb.append(value);
				sb.append(";");
			}
			IntUtil.traceOnly(CLASS_NAME,"run", sb.toString());
		}
		
		// A "ver" key triggers a context launch that runs synchronously on the UI thread. Its
		// errors are shown in a dialog, and run() then continues with the normal checks rather
		// than returning.
		if(data.get("ver")!=null){
			final ContextLaunch contextLaunch = new ContextLaunch(data);
			getDisplay().syncExec(new Runnable(){
				public void run() {
					try {
						contextLaunch.capture();
					} catch (XMLParserFailException e) {
						IntUtil.exceptionTraceOnly(e, CLASS_NAME, "run", "Failed to start context launch.");
						OSCMessageDialog.showErrorDialog(e);
					} catch (IntegrationException e) {
						IntUtil.exceptionTraceOnly(e, CLASS_NAME,  "run", "Failed to start context launch.");
						OSCMessageDialog.showErrorDialog(e);
					}
				}				
			});
		}

		if (IntUtil.isTraceEnabled()) 
			IntUtil.traceOnly(CLASS_NAME,"run", "Begin to check the input parameters.");
		
		// Common checks run before source-specific ones. A failure in either ends the thread with
		// only a trace entry.
		if(!checkInputCommon())
		{
			if (IntUtil.isTraceEnabled()) 
				IntUtil.traceOnly(CLASS_NAME,"run", "The input parameter is invalid.");
			return;
		}
		
		if(!checkInputSpecial())
		{
			if (IntUtil.isTraceEnabled()) 
				IntUtil.traceOnly(CLASS_NAME,"run", "The input parameter is invalid.");
			return;
		}
		
		if (IntUtil.isTraceEnabled()) 
			IntUtil.traceOnly(CLASS_NAME,"run", "Begin to show the data perspective.");
		
		// showPerpective leaves activated false when there is no workbench window or the
		// perspective cannot be opened, and nothing further happens.
		showPerpective();
		
		if (!activated) return;
		
		String sid = data.get("sid");
		// PRODUCT_NAME is derived only when the caller did not supply it. Known source ids map to
		// short names, and any other sid is used as is.
		if (!data.containsKey("PRODUCT_NAME"))
		{
			if ("com.ibm.datatools.ompe".equals(sid)){
				data.put("PRODUCT_NAME", "OMPE");
			}else if ("com.ibm.datatools.qmon".equals(sid)){
				data.put("PRODUCT_NAME", "QMON");
			}else if("com.ibm.datatools.opm".equals(sid)){
				data.put("PRODUCT_NAME", "OPM");
			}else if("com.ibm.datatools.dsd".equals(sid)){
				data.put("PRODUCT_NAME", "DSD");
			}else{
				data.put("PRODUCT_NAME", sid);
			}
		}
	
		String productName=data.get("PRODUCT_NAME");
		PROJECT_PREFIX = productName + "_Project_";
		STMTGROUP_PREFIX = productName + "MonitoringSQLs";
		STMT_PREFIX = productName + "_SQL";
		
		String db_type = data.get("DB_TYPE");
		// A null value, "ZOS" (case-sensitive after trim) or "DB2_ZOS" (any case) select ZOS, and
		// anything else selects LUW. For example, "db2_zos" gives ZOS but "zos" gives LUW.
		if (db_type != null && !db_type.trim().equals("ZOS") && !db_type.trim().toUpperCase().equals("DB2_ZOS"))
			DB_TYPE = LUW;
		else DB_TYPE = ZOS;
		
		// run() always builds its own helper here, replacing any helper set through
		// setProfileHelper before the tune methods use it.
		profileHelper = new IntgConnectionProfileHelper(
				DB_TYPE,
				data.get("SERVER_NAME"), 
				data.get("PORT"),
				data.get("DB_NAME"),
				data.get("PRODUCT_NAME"));
		
		String tuning_type = data.get("TUNING_TYPE");
		// Only "WORKLOAD", in any case and after trim, selects workload tuning. Null or any other
		// value means single-statement tuning.
		if (tuning_type != null && tuning_type.trim().toUpperCase().equals("WORKLOAD"))
			TUNING_TYPE = WORKLOAD;
		else TUNING_TYPE = SQL;
		
		// With openEditor false, run() only validates and derives settings, leaving the tune
		// methods to be called directly.
		if (!openEditor) return;
		
		// For OPM, a blank SQL or an empty INDEX (depending on the tuning type) ends the run
		// silently, because there would be nothing to tune.
		if(productName.equals("OPM"))
		{
			if ( TUNING_TYPE == SQL && (data.get("SQL")==null || data.get("SQL").trim().equals("")))
				return;
			if ( TUNING_TYPE == WORKLOAD && (data.get("INDEX")==null || data.get("INDEX").equals("")))
				return;
			
			if ( TUNING_TYPE == SQL)
			{
				// syncExec blocks this thread until the UI thread has finished, because dialogs,
				// connection prompts and editors must run on the display thread.
				getDisplay().syncExec(new Runnable(){
					
					public void run() {
						tuneQuery4OPM();
					}
				});
			}
			else if (TUNING_TYPE == WORKLOAD)
			{
				getDisplay().syncExec(new Runnable(){
					
					public void run() {
						tuneWorkload();
					}
				});
			}
			
		}
		else if (TUNING_TYPE == WORKLOAD) 
		{
			// Non-OPM workload requests take the same workload path as OPM.
			getDisplay().syncExec(new Runnable(){
				
				public void run() {
					tuneWorkload();
				}
			});
		}
		else
		{
			// Single-statement tuning for the ompe, qmon and dsd sources goes through tune(),
			// which handles static SQL extraction and stored credentials.
			getDisplay().syncExec(new Runnable(){
				
				public void run() {
					tune();
				}
			});
		}
		
		if (IntUtil.isTraceEnabled()) 
			IntUtil.exitTraceOnly(CLASS_NAME,"run", "Succeeded to tune query.");
	}
	
	/**
	 * Resolves a connection, requires a workload-capable license, builds one SQL object for each
	 * key listed in INDEX, and opens the editor with TYPE=WORKLOAD.
	 */
	public void tuneWorkload() {		
		if (IntUtil.isTraceEnabled()) IntUtil.entryTraceOnly(CLASS_NAME,"tuneWorkload4OPM", "Begin to prepare connection, workload, project for workload tuning.");
		
		// An ALIAS without SERVER_NAME reuses that existing profile with the passed credentials.
		// Otherwise the helper finds or creates a profile from server, port and database.
		if (data.containsKey("ALIAS") && !data.containsKey("SERVER_NAME"))	info = IntUtil.getConnectionInfo(data.get("ALIAS"), data.get("USERID"), data.get("PASSWORD"));
		else
		{
			String serverName = data.get("SERVER_NAME");
			String port = data.get("PORT");
			String dbName = data.get("DB_NAME");
	
			if (IntUtil.isTraceEnabled()) IntUtil.traceOnly(CLASS_NAME,"tuneWorkload4OPM", "Begin to get the connection profile.");
			IConnectionProfile connProfile = profileHelper.getConnectionProfile();
			newConnName = profileHelper.getNewConnName();
			
			if (connProfile == null) {
				if (IntUtil.isTraceEnabled()) IntUtil.traceOnly(CLASS_NAME,"tuneWorkload4OPM", "Fail to create connection profile.");
				return;
			}
			
			promptForNewConnection();
			
			// ALIAS is overwritten with the resolved profile name, so later steps refer to the
			// same profile.
			data.put("ALIAS", connProfile.getName());
			
			if (IntUtil.isTraceEnabled()) IntUtil.traceOnly(CLASS_NAME,"tuneWorkload4OPM", "Begin to build connection.");
			info = ConnUtil.getConnectionInfo(connProfile);
			if (info == null) {
				if (IntUtil.isTraceEnabled()) IntUtil.traceOnly(CLASS_NAME,"tuneWorkload4OPM", "Fail to build data studio connection.");
				// Only a profile created in this call is deleted when the connection info cannot
				// be built, so a pre-existing profile survives. A failed deletion is only traced.
				if (newConnName != null) 
				{
					try {
						ProfileManager.getInstance().deleteProfile(connProfile);
					} catch (ConnectionProfileException e) {
						if (IntUtil.isTraceEnabled()) IntUtil.traceOnly(CLASS_NAME,"tuneWorkload4OPM", "Fail to delete connection profile.");
					}
				}
				return;
			}	
			
		}
		
		Connection conn = info.getSharedConnection();
		if(conn==null)
		{
			if (IntUtil.isTraceEnabled()) IntUtil.traceOnly(CLASS_NAME,"tuneWorkload4OPM", "Fail to get JDBC connection.");
			return;			
		}
		
		// Either license exception ends the method. The OSCSQLException case is traced only when
		// tracing is on.
		ProductLicense license =null;
		ProductType type = ProductType.NONE;
		try
		{
			license = LicenseManager.checkLicense(conn);
			type = license.getType();			
		}
		catch(OSCSQLException e)
		{
			if (IntUtil.isTraceEnabled()) IntUtil.exceptionTraceOnly(e,CLASS_NAME,"tuneWorkload4OPM", "Fail to get license type.");
			return;
		}
		catch (ConnectionFailException e)
		{
			IntUtil.exceptionTraceOnly(e,CLASS_NAME,"tuneWorkload4OPM", "Fail to get license type.");
			return;
		}
		
		boolean canPass = false;
		String errorMessage = null;
		// Only QWT and TRIAL licenses pass. NONE, BASE, QT and EXPIRED each select their own
		// upgrade or expiry message, which is shown as a warning before the method returns.
		if (type == ProductType.NONE || type == ProductType.BASE )
		{
			errorMessage = (OSCUIMessages.NO_LICENSE_UPGRADE_OQWT);
		}
		else if (type == ProductType.QT )
		{
			errorMessage = (OSCUIMessages.OQT_UPGRADE_OQWT);
		}
		else if (type == ProductType.EXPIRED)
		{
			errorMessage = (GUIUtil.getOSCMessage("99040104", new String[]{license.getInfo()+""}) );

		}
		else if (type == ProductType.QWT || type == ProductType.TRIAL)
		{
			canPass = true;
		}
		
		if (!canPass)
		{
			MessageDialog.openWarning(GUIUtil.getShell(), OSCUIMessages.DIALOG_WARNING, errorMessage);
			return;			
		}
		
		// The database version choice selects which attribute mapping addStatementParameter uses.
		boolean isDB2zXV = GUIUtil.isDB2zVXNFM(info);
		
		// Resets the list, so statements from any earlier call are discarded.
		sqls = new ArrayList<SQL>();
		String indexes = data.get("INDEX");
		if ( indexes!=null && !indexes.equals("") )
		{
			// INDEX is a ';'-separated list of parameter keys. Each key's value in data is a
			// statement text, and the key itself encodes the statement's index. Keys without a
			// value are skipped.
			String[] keys = indexes.split(";");
			for ( String key : keys )
			{
				String stmt = data.get(key);
				if (stmt != null)
				{
					HashMap<String, String> attrs = new HashMap<String, String>();
					attrs.put("STMT_TEXT", stmt);
					addStatementParameter(attrs, getIndex(key), isDB2zXV);
					sql = SQLManager.create(stmt, attrs);
					sqls.add(sql);
				}
			
			}
			
			// If no listed key had a statement, the editor is not opened.
			if (sqls.size() == 0) return;
				
			Properties props = new Properties();
			props.setProperty("TYPE", "WORKLOAD");		
		
			if (!openEditor) return;
			WorkflowEditorEntryPoint.openEditor(info, "OPM", sqls, props);
			if (IntUtil.isTraceEnabled()) 
			{
				IntUtil.traceOnly(CLASS_NAME,"tuneWorkload4OPM", "Succeeded to create tune query project.");
				IntUtil.exitTraceOnly(CLASS_NAME,"tuneWorkload4OPM", "Succeeded to prepare connection, SQL, project for query tuning.");
			}

		}	
		
	}
	
	/**
	 * Shows the information dialog only when the helper created a new connection profile, naming
	 * it together with the database, server and port it points to.
	 */
	private void promptForNewConnection()
	{
		if (newConnName != null)
		{
			MessageDialog.openInformation(
					OPMIntgUtil.getShell(),
					OSCUIMessages.INFORMATION_DIALOG_TITLE,
					IntUtil.getOSCMessage("99040105", new String[]{
							newConnName, 
							data.get("DB_NAME"), 
							data.get("SERVER_NAME"), 
							data.get("PORT")}));
		}
	}
	
	// The statement index follows a fixed 25-character key prefix and ends with "]"
	private int getIndex(String key)
	{
		// substring(25) throws if the key is shorter than the prefix, and parseInt throws if
		// anything but digits remains. For example, a 25-character prefix followed by "3]" yields
		// "3]", then "3", then 3.
		String value = key.substring(25).replaceAll("]",
				"");
		return Integer.parseInt(value);
	}
	
	
	/**
	 * Copies the indexed per-statement parameters (named like K[3] for index 3) into attrs under
	 * the names given by the OPM2WCCAttrMap tables. It also derives a total elapsed value.
	 */
	private void addStatementParameter(HashMap<String, String> attrs, int index, boolean isDB2zXV)
	{
		// The version-specific map is used when the database is DB2 z/OS V-X, and the general map
		// otherwise.
		Map<String, String> map = isDB2zXV? OPM2WCCAttrMap.OPM4OQT_VX:OPM2WCCAttrMap.OPM4OQT;
		Set<String> keys = map.keySet();
		for ( String key : keys)
		{
			if ( data.get(key+"["+index+"]")!=null )
			{

				attrs.put(map.get(key), data.get(key+"["+index+"]"));
			}
		}
		
		// Statistics values that do not parse as numbers are silently dropped. For OPM they are
		// divided by 1000, so "2500" becomes "2.5"; other products keep "2500.0".
		keys = OPM2WCCAttrMap.OPM_STAT.keySet();
		boolean isOPM = "OPM".equals(data.get("PRODUCT_NAME"));
		for (String key : keys ){
			if (data.get(key+"["+index+"]")!=null)
			{
				String value = data.get(key+"["+index+"]");
				Double temp = null;
				try{
					temp = Double.parseDouble(value);
				}
				catch(Exception e) {};
				if (temp != null)
				{
					attrs.put(OPM2WCCAttrMap.OPM_STAT.get(key), isOPM ? String.valueOf(temp/1000.0) : String.valueOf(temp));
				}
				
			}
		}
		
		// The total elapsed time is the average elapsed time times the execution count, which
		// comes from STAT_EXECB on V-X and from STAT_EXEC otherwise. For example, "2.5" and "4.0"
		// give "10.0".
		if(attrs.get("AVG_ELAP")!=null && attrs.get(isDB2zXV? "STAT_EXECB":"STAT_EXEC")!=null){
			double AVG_ELAP = Double.parseDouble(attrs.get("AVG_ELAP"));
			double STAT_EXEC = Double.parseDouble(isDB2zXV? attrs.get("STAT_EXECB"):attrs.get("STAT_EXEC"));
			attrs.put("STAT_ELAP", String.valueOf(AVG_ELAP * STAT_EXEC));
		}
		
	}
	
	/**
	 * Resolves or creates a connection profile through the helper, builds the SQL object from the
	 * SQL parameter and opens the editor. Unlike tune(), it does not wait on an extraction job, so
	 * it relies on extractSQL building sql synchronously.
	 */
	public void tuneQuery4OPM()
	{
		if (IntUtil.isTraceEnabled()) IntUtil.entryTraceOnly(CLASS_NAME,"tuneQuery4OPM", "Begin to prepare connection, SQL, project for query tuning.");
		String serverName = data.get("SERVER_NAME");
		String port = data.get("PORT");
		String dbName = data.get("DB_NAME");

		if (IntUtil.isTraceEnabled()) IntUtil.traceOnly(CLASS_NAME,"tuneQuery4OPM", "Begin to get the connection profile.");
		IConnectionProfile connProfile = profileHelper.getConnectionProfile();
		newConnName = profileHelper.getNewConnName();

		if (connProfile == null) {		
			if (IntUtil.isTraceEnabled()) IntUtil.traceOnly(CLASS_NAME,"tuneQuery4OPM", "Fail to create connection profile.");
			return;
		}
		
		promptForNewConnection();
		
		data.put("ALIAS", connProfile.getName());
		
		if (IntUtil.isTraceEnabled()) IntUtil.traceOnly(CLASS_NAME,"tuneQuery4OPM", "Begin to build connection.");
		info = ConnUtil.getConnectionInfo(connProfile);
		if (info == null) {
			if (IntUtil.isTraceEnabled()) IntUtil.traceOnly(CLASS_NAME,"tuneQuery4OPM", "Fail to build connection.");
			if (newConnName != null) 
			{
				try {
					ProfileManager.getInstance().deleteProfile(connProfile);
				} catch (ConnectionProfileException e) {
					if (IntUtil.isTraceEnabled()) IntUtil.traceOnly(CLASS_NAME,"tuneQuery4OPM", "Fail to delete connection profile.");
				}
			}
			return;
		}
		
		extractSQL();
		
		if (IntUtil.isTraceEnabled()) IntUtil.traceOnly(CLASS_NAME,"tuneQuery4OPM", "Begin to create tune query project.");
		if (!openEditor) return;
		
		createTuneQueryProject();
		if (IntUtil.isTraceEnabled()) 
		{
			IntUtil.traceOnly(CLASS_NAME,"tuneQuery4OPM", "Succeeded to create tune query project.");
			IntUtil.exitTraceOnly(CLASS_NAME,"tuneQuery4OPM", "Succeeded to prepare connection, SQL, project for query tuning.");
		}
	}
	
	private boolean checkInputCommon()
	{
		// Requires sid plus either ALIAS or the full SERVER_NAME/PORT/DB_NAME triple. For example,
		// sid with SERVER_NAME and PORT but no DB_NAME and no ALIAS fails.
		boolean b1 = data.containsKey("ALIAS");
		boolean b2 = data.containsKey("sid");
		boolean b3 = data.containsKey("SERVER_NAME") && data.containsKey("PORT") && data.containsKey("DB_NAME") ;
		
		if (b2 && (b1 || b3))	
			return true;
		
		if (IntUtil.isTraceEnabled()) 
			IntUtil.traceOnly(CLASS_NAME,"checkInputCommon", "Missing one or some of the parameters: ALIAS, sid");
		
		return false;
	}
	
	private boolean checkInputSpecial()
	{
		String sid = data.get("sid");
		
		if (IntUtil.isTraceEnabled()) 
			IntUtil.traceOnly(CLASS_NAME,"checkInputSpecial", "The source id is " + sid);
		
		// For ompe/qmon, missing credentials do not reject the request. They only set the flag
		// that makes tune() use the stored profile, and both cases go on to validate the tuning
		// type.
		if ("com.ibm.datatools.ompe".equals(sid) || "com.ibm.datatools.qmon".equals(sid) )
		{	
			if (data.containsKey("USERID") && data.containsKey("PASSWORD") ){				
				noUserIdOrPassed4QM = false;
				return checkTuneType4QM();
			}else{
				noUserIdOrPassed4QM = true;
				return checkTuneType4QM();
			}
		}
		else if ("com.ibm.datatools.opm".equals(sid))
		{
			// opm requires DB_TYPE, dsd requires SQL, and any other sid is rejected.
			if (data.containsKey("DB_TYPE"))	
				return true;
			
			
		}
		else if("com.ibm.datatools.dsd".equals(sid)){
			if(data.containsKey("SQL")){
				return true;			
			}
		}
		
		return false;
	}
	
	private boolean checkTuneType4QM()
	{
		// TUNINGTYPE takes precedence over TUNING_TYPE. If it is present but unrecognised, or
		// lacks its required keys, the request fails even when TUNING_TYPE is also set.
		// TUNING_TYPE alone is accepted without further keys.
		if (data.containsKey("TUNINGTYPE")){
			// TUNINGTYPE is matched here in any case, as DYNAMIC is later, but ExtractSQLThread and
			// initContext compare the static types in exact uppercase.
			String type = data.get("TUNINGTYPE").toUpperCase();
			if ("DYNAMIC".equals(type)){
				if (data.containsKey("SQLID") && data.containsKey("SQL"))
					return true;
			}else if("STATICPLAN".equals(type)){
				if (data.containsKey("DBRM_NAME") && data.containsKey("PLNAME") && data.containsKey("STMTNO"))
					return true;
			}else if("STATICPACKAGE".equals(type)){
				if (data.containsKey("COLLID") && data.containsKey("PKGNAME") && data.containsKey("CONTOKEN") && data.containsKey("STMTNO"))
					return true;
			}
		}else if(data.containsKey("TUNING_TYPE")){
			return true;
		}
		
		return false;
	}


	/**
	 * Single-statement path for the non-OPM sources. It builds the connection, optionally sets the
	 * current SQLID, extracts the statement (waiting for any background job) and opens the editor.
	 */
	public void tune()
	{

		if (IntUtil.isTraceEnabled()) IntUtil.entryTraceOnly(CLASS_NAME,"tune", "Begin to prepare connection, SQL, project for query tuning.");
		
		try
		{
			if (IntUtil.isTraceEnabled()) IntUtil.traceOnly(CLASS_NAME,"tune", "Begin to build connection.");
			
			// If no alias was passed, the helper's profile name is stored as ALIAS. If the helper
			// returns null, ALIAS stays absent and the lookup below finds no profile.
			if (!data.containsKey("ALIAS")){
				IConnectionProfile newProfile = profileHelper.getConnectionProfile();
				String alias = newProfile == null ? null : newProfile.getName();
				if (alias != null){
					data.put("ALIAS", alias);
				}else{
					if (IntUtil.isTraceEnabled()) IntUtil.traceOnly(CLASS_NAME,"tune", "Failed to create a new connection profile.");
				}
			}
			
			
			IConnectionProfile profile = ProfileManager
			.getInstance().getProfileByName(data.get("ALIAS"));
			// With no passed credentials the stored profile is used, and info stays null if the
			// profile is missing. Otherwise IntUtil connects by alias with the passed
			// USERID/PASSWORD.
			if(noUserIdOrPassed4QM){
				if(profile!=null){
					info = ConnUtil.getConnectionInfo(profile);
				}

			}else{				
				info = IntUtil.getConnectionInfo(data.get("ALIAS"), data.get("USERID"),
						data.get("PASSWORD"));
			}
			
			if (IntUtil.isTraceEnabled()) 
			{
				if (info != null) IntUtil.traceOnly(CLASS_NAME,"tune", "Succeeded to build data studio connection.");
				else IntUtil.traceOnly(CLASS_NAME,"tune", "Failed to build data studio connection.");
			}
			
			if (info != null)
			{
				conn = ConnectionFactory.buildConnection(info);
				
				String sqlid = data.get("SQLID");
				if (sqlid != null)
				{
					// The SQLID is applied to the JDBC connection before extraction, so catalog
					// queries by the extraction job run under it.
					TableManager.setCurrentSQLID(conn, sqlid);
				}
				
				if (IntUtil.isTraceEnabled()) IntUtil.traceOnly(CLASS_NAME,"tune", "Begin to extract SQL.");
	
				job = extractSQL();			
				
				if (job != null)
				{
					// join blocks until the static extraction job ends, so sqls and
					// isTuningWorkload4OMPE are filled in before createTuneQueryProject reads
					// them.
					job.join();
				}
				
				if (IntUtil.isTraceEnabled()) 
					IntUtil.traceOnly(CLASS_NAME,"tune", "Succeeded to extract SQL.");
				
				if (IntUtil.isTraceEnabled()) 
					IntUtil.traceOnly(CLASS_NAME,"tune", "Begin to create tune query project.");
				
				createTuneQueryProject();
				
				if (IntUtil.isTraceEnabled()) 
				{
					IntUtil.traceOnly(CLASS_NAME,"tune", "Succeeded to create tune query project.");
					IntUtil.exitTraceOnly(CLASS_NAME,"tune", "Succeeded to prepare connection, SQL, project for query tuning.");
				}
				
			}
			
			
		}
		catch(DSOEException e)
		{
			if (IntUtil.isTraceEnabled()) 
				IntUtil.exceptionTraceOnly(e, CLASS_NAME,"tune", "Failed to build a connection.");			
		}
		catch(InterruptedException e)
		{
			if (IntUtil.isTraceEnabled()) 
				IntUtil.exceptionTraceOnly(e, CLASS_NAME,"tune", "Failed to extract SQL statement.");	
		}
	}
	
	/**
	 * For dynamic SQL and for opm/dsd sources, builds sql directly with empty attributes and
	 * returns null. For static ompe/qmon requests, it schedules a non-cancelable user job, stores
	 * it in job and returns it, so the caller must join before reading sqls. An unknown sid leaves
	 * sql unchanged.
	 */
	private OSCJobHandler extractSQL()
	{
		String sid = data.get("sid");
		
		if ("com.ibm.datatools.ompe".equals(sid) || "com.ibm.datatools.qmon".equals(sid) )
		{	
			String type = data.get("TUNINGTYPE");
			if ("DYNAMIC".equalsIgnoreCase(type))
			{
				sql = SQLManager.create(data.get("SQL"), new HashMap<String, String>());
			}
			else
			{
				OSCUserThread thread = new ExtractSQLThread();
				
				job = new OSCJobHandler(new ArrayList<>(),
						OSCUIMessages.PROGRESS_RFCATALOG_RETRIEVESQL, thread);
				job.setCancelable(false);
				job.setUser(true);
				job.schedule();
				return job;
			}
		}
		else if ("com.ibm.datatools.opm".equals(sid))
		{
			sql = SQLManager.create(data.get("SQL"), new HashMap<String, String>());
		}
		else if ("com.ibm.datatools.dsd".equals(sid))
		{
			sql = SQLManager.create(data.get("SQL"), new HashMap<String, String>());
		}
		
		return null;	
	}
	
	/**
	 * Runs inside the scheduled job and writes the outer sqls list from that job's thread.
	 */
	private class ExtractSQLThread extends OSCUserThread
	{
		String CLASS_NAME = "ExtractSQLThread";
		public void run()
		{
			String type = data.get("TUNINGTYPE");
			int stmt_id = 0 ;
			// STMT_ID is optional. A missing or unparsable value leaves it at 0, and the parse
			// failure is only traced.
			if (data.containsKey( "STMT_ID"))
			{
				try
				{				
					stmt_id = Integer.parseInt(data.get("STMT_ID"));					
				}
				catch(Exception e)
				{
					IntUtil.traceOnly(CLASS_NAME,"run()", "the STMT_ID is not valid ID");	
				}
			}
			// Only the exact "STATICPLAN" uses plan extraction. Any other type, including other
			// casings, goes to package extraction. STMTNO is guaranteed present only for the types
			// that checkTuneType4QM accepted.
			if ("STATICPLAN".equals(type))
			{
				sqls = StaticSQLInfoExtractionHelper.extractStaticInfo(conn, data.get("DBRM_NAME"), data.get("PLNAME"), Integer.valueOf(data.get("STMTNO")));
				isTuningWorkload4OMPE = true;
			}
			else
			{
				sqls =  StaticSQLInfoExtractionHelper.extractStaticInfo(conn, data.get("COLLID"), data.get("PKGNAME"), data.get("CONTOKEN"), Integer.valueOf(data.get("STMTNO")), stmt_id);
				isTuningWorkload4OMPE = true;
			}
			
			// Notifies the caller that extraction has finished.
			this.getCaller().notify(new Notification());
		}
	}
	
	/**
	 * Chooses between the single-statement and extracted-statements forms of opening the editor,
	 * based on isTuningWorkload4OMPE.
	 */
	private void createTuneQueryProject()
	{
		
			if (!isTuningWorkload4OMPE)
			{					
				// sql is appended to sqls. When the list starts empty, sqls.get(0) is this
				// statement, and its context comes from initContext.
				sqls.add(sql);
				WorkflowEditorEntryPoint.openEditor(info, "OPM", sqls, initContext(null, sqls.get(0)));

			}
			else
			{
				Properties props = new Properties();
				if (data.containsKey( "SQLID"))
				{				
					props.put("SQLID", data.get("SQLID"));					
				}	
				// SCHEMA and ISOLATION are stamped onto every extracted statement rather than into
				// the shared properties.
				if(data.containsKey("SCHEMA")){
					Iterator iterator = sqls.iterator();
					while(iterator.hasNext()){
						SQL sql=(SQL)iterator.next();
						sql.setAttr("SCHEMA", data.get("SCHEMA"));
					}
					
				}
				if(data.containsKey("ISOLATION")){
					Iterator iterator = sqls.iterator();
					while(iterator.hasNext()){
						SQL sql=(SQL)iterator.next();
						sql.setAttr("ISOLATION", data.get("ISOLATION"));
					}
					
				}
				props.put("TYPE", "CONTEXT_LAUNCH_OMPE");
				if (!openEditor) return;
				
				WorkflowEditorEntryPoint.openEditor(info, "OPM", sqls, props);
			}		
		
	}
	
	/**
	 * Builds the editor context properties for one statement. Some sources write into props, while
	 * the opm source writes onto the SQL object's attributes instead. The only call passes a null
	 * statement, so the context starts from empty properties.
	 */
	private Properties initContext(IStatement statement, SQL sql)
	{
		Properties props = null;
		
		if (statement != null)
			props = statement.getContextOptions();
		else 
			props = new Properties();
		
		String sid = data.get("sid");
		if ("com.ibm.datatools.ompe".equals(sid) || "com.ibm.datatools.qmon".equals(sid) )
		{
			String type = data.get("TUNINGTYPE");
			if ("DYNAMIC".equalsIgnoreCase(type))
			{
				// For dynamic SQL, SCHEMA falls back to the SQLID when no SCHEMA was passed.
				props.put("SQLID", data.get("SQLID"));
				if(data.get("SCHEMA")!=null){
					props.put("SCHEMA", data.get("SCHEMA"));
					
				}else{
					props.put("SCHEMA", data.get("SQLID"));
				}
			}else if ("STATICPLAN".equals(type) || "STATICPACKAGE".equals(type))
			{	
				// QUERYNO comes from the statement's QUERYNO attribute, falling back to STMT_ID.
				// REEXPLAIN and EXPLAIN_MODE are fixed to "NO" and "1" for static statements.
				Object obj = sql.getAttr("QUERYNO");
				if (obj != null){
					props.put("QUERYNO", obj );
				}else{
					obj = sql.getAttr("STMT_ID");
					if (obj!= null){
						props.put("QUERYNO", obj);
					}
				}
				String qualifier = (String)sql.getAttr("QUALIFIER");
				if (qualifier != null )
				{
					props.setProperty("SCHEMA", qualifier);
				}
				props.setProperty("REEXPLAIN", "NO");
				props.setProperty("EXPLAIN_MODE", String.valueOf(1));		
			}
		}
		else if ("com.ibm.datatools.opm".equals(sid))
		{
			if(data.containsKey("SQLID" )){
				props.put("SQLID", data.get("SQLID"));
			}
			if(data.containsKey("SCHEMA")){
				sql.setAttr("SCHEMA", data.get("SCHEMA"));
			}
			if(data.containsKey("ISOLATION")){
				sql.setAttr("ISOLATION", data.get("ISOLATION"));
			}
			if(data.containsKey("EXECUTABLE_ID")){
				sql.setAttr("EXECUTABLE_ID",data.get("EXECUTABLE_ID"));
				sql.setAttr("IS_USE_EXECUTABLE_ID", "YES");
			}
			
		}
		else if ("com.ibm.datatools.dsd".equals(sid))
		{
			// For dsd, the SQLID also becomes the default SCHEMA, and an explicit SCHEMA overrides
			// it because it is written afterwards. For example, SQLID=A and SCHEMA=B give SCHEMA
			// B.
			if(data.containsKey("SQLID" )){
				props.put("SQLID", data.get("SQLID"));
				props.put("SCHEMA", data.get("SQLID"));
			}
			if(data.containsKey("SCHEMA")){
				props.put("SCHEMA", data.get("SCHEMA"));
			}
		}
		return props;
	}

	private void showPerpective()
	{
		// Without an editor, no UI is needed, so the request counts as activated at once.
		if (!openEditor){
			activated = true;
			return;
		}
		
		if (PlatformUI.getWorkbench() == null)
			return;
		
		// With no open workbench window there is nowhere to show the perspective, so activated
		// stays false.
		if( PlatformUI.getWorkbench().getWorkbenchWindowCount() <= 0)
		{
			return;
		}
		
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
			
			public void run() {
				try {
						{
							Shell shell = OPMIntgUtil.getShell();
							if (shell!= null)
							{
								shell.setVisible(true);
								shell.forceActive();
							}
							// The perspective is opened in the first workbench window after the
							// shell is made visible and forced active. activated is set only if
							// this does not throw.
							PlatformUI.getWorkbench().showPerspective("com.ibm.datatools.querytuner.perspective.id", PlatformUI.getWorkbench().getWorkbenchWindows()[0]);
						
							activated = true;
						}
				} catch (WorkbenchException e) {
					
					if (IntUtil.isTraceEnabled()) 
						IntUtil.exceptionTraceOnly(e, CLASS_NAME,"showPerpective", "Failed to show perspective com.ibm.datatools.querytuner.perspective.id");
				}
			}
			
		});
	}

	/**
	 * run() replaces this helper with its own, so the value set here takes effect only when a tune
	 * method is called directly.
	 */
	public void setProfileHelper(IntgConnectionProfileHelper profileHelper) {
		this.profileHelper = profileHelper;
	}

	/**
	 * When false, run() stops after deriving settings, and tuneWorkload and tuneQuery4OPM stop
	 * before opening the editor.
	 */
	public void setOpenEditor(boolean openEditor) {
		this.openEditor = openEditor;
	}

	public List<SQL> getSqls() {
		return sqls;
	}
	
	/**
	 * Non-null only after a static extraction job has been scheduled by extractSQL.
	 */
	public OSCJobHandler getJob() {
		return job;
	}

	public SQL getSql() {
		return sql;
	}
	
}

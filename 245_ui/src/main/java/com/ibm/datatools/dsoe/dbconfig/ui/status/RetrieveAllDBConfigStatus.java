/*
 * Collects the configuration status of a DB2 for z/OS connection. initSubsystem builds a Subsystem
 * from the connection profile. fetchZOSConfigStatus then decides the product license and runs the
 * SubsystemUtil package, explain-table, licensed-table and plan-comparison checks, keeping the
 * results in fields that the getters expose. fetchZOSConfigStatusWithProgress does the same work
 * inside a JFace progress dialog through the inner runnable, which holds the resulting subsystem
 * for the caller. The status fields mean something only after a fetch has run, and a non-z/OS
 * connection makes the fetch return null.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.status;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.SATableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;

/*
 * retrieve all DB configuration status from an existing ConnectionInfo.
 */
public class RetrieveAllDBConfigStatus{
	
	/* package group */
	public enum pkgGroup{
		BASIC,SA,QF,QA,QIA,APC,WIA,WCC,WCC_SP,WSA,WQA
	}
	
	/* table group (except explain) */
	public enum tblGroup{
		SA,APC,WIA,WCC,WSA,WQA
	}
	
	static final String className = "RetrieveAllDBConfigStatus";
	
	ConnectionInfo coninfo = null;
	Connection con = null;
	/**
	 * Passed to every SubsystemUtil status check; nothing in this class changes it from false.
	 */
	boolean useCache = false;
	
	/**
	 * These stay UNKNOWN or false until fetchZOSConfigStatus assigns them.
	 */
	StatusType pkgStatus = StatusType.UNKNOWN;
	StatusType explainStatus = StatusType.UNKNOWN;
	StatusType qtTablesStatus = StatusType.UNKNOWN;
	boolean saTableEnabled = false; // sa table
	boolean apgTableEnabled = false; // apg tables
	
	/* If coexist with OSC */
	String dbplatform = null;
	boolean dbCoexist = false;
	int dbversion = -1;
	int dbrelease = -1;
	int dbmode = -1;
	boolean isV10CM8 = false;
	boolean isV10CM9 = false;
	String dbrel = null;
	String dbrel_formatted = "";
	
	
	boolean isZOS = false;
	ProductLicense license = null;

	public RetrieveAllDBConfigStatus(ConnectionInfo coninfo){
		this.coninfo = coninfo;
		// Computed once here; fetchZOSConfigStatus returns null at once when it is false.
		isZOS = DBConUtil.isDBZOS(coninfo); //true if ZOS platform
			
	}
	
	/**
	 * Fetches the z/OS configuration status inside a progress dialog.
	 */
	public Subsystem fetchZOSConfigStatusWithProgress(String progressMsg) throws DSOEException, Exception{
		
		FetchAllDBConfigProgress progress = new FetchAllDBConfigProgress(progressMsg);
		ProgressMonitorDialog getStatusDialog = new ProgressMonitorDialog(DBCUIUtil.getShell());
		
		try {
			// Forks the runnable off the UI thread and allows cancel. A failure inside the fetch
			// reaches here wrapped in InvocationTargetException and is rethrown unchanged.
			getStatusDialog.run(true, true, progress);
		} catch (Exception e) {
			if (Tracer.isEnabled()) Tracer.exception(0, className, "getAllDBConfigProgress", e);
	        //there should be an exception thrown from our main thread.
			throw e;
		} 
		
		// The subsystem the runnable stored, which is null when the connection is not z/OS.
		return progress.getFullDBConfig();
	}
	
	/**
	 * z/OS subsystem; returns null if the connection is not z/OS.
	 */
	public Subsystem fetchZOSConfigStatus() throws DSOEException, Exception{
		
		if(!isZOS)
			return null;
		
		Subsystem subsystem = this.initSubsystem(coninfo);
		
		try {
			
			// A connection of its own, used only for the license check; the subsystem gets a
			// separate connection built in initSubsystem.
			con = ConnectionFactory.buildConnection(coninfo);
			if(con != null){
				license = LicenseManager.checkLicense(con);
			}
			
			// Outside the OQT product, the checked license is replaced by a BASE license whatever
			// the check returned.
			if(!DSOEConstants.isOQTProduct){
				ProductLicense pl = new ProductLicense();
				pl.setType(ProductType.BASE);
				license = pl;
			}
			
			// Reached when no connection was built or the check gave null. The version is built
			// from substrings: "2011-1Q" gives "2" at index 0 and "1" at index 2, so the result is
			// "V21".
			if(license == null){
				license = new ProductLicense();
				license.setType(ProductType.NONE);
				license.setVersion("V"+"2011-1Q".substring(0, 1)+"2011-1Q".substring(2, 3));
			}
			
			// Published through a static on Subsystem, so it is shared by all Subsystem objects
			// rather than kept on this one.
			if(license!=null)
				Subsystem.setDblicense(license.getType().toString());
			
			dbplatform = "DB2_ZOS";
			
			// The first element is the raw release string and the second is the formatted one.
			String[] dbrel_list = DBCFGUtil.getDBRelStrings(coninfo);
			dbrel = dbrel_list[0];
			dbrel_formatted = dbrel_list[1];
			
			/* package status */
			pkgStatus = SubsystemUtil.checkLicensedPackageStatus(subsystem, useCache);
			
			// The table checks run only when the BASIC package is bound. Otherwise explainStatus
			// stays UNKNOWN and both table flags stay false.
			if(subsystem.isPkgBound("BASIC")){
				
				/* plan_table status */
				explainStatus = SubsystemUtil.checkExplainTableStatus(subsystem, useCache, new ArrayList<>(), new ArrayList<>());
				
				/* System Analyzer Table */
				SubsystemUtil.checkLicensedTableStatus(subsystem, useCache, new ArrayList<>(), new ArrayList<>());
				
				// SA Table enabled. 
				saTableEnabled = SATableManager.checkEnabled(subsystem.getConnection());
				
				/* APG tables for Plan Comparison */
				apgTableEnabled= SubsystemUtil.checkPlanComparisonTableStatus(subsystem);
			}

			return subsystem;
			
		} catch (DSOEException e) {
			if (Tracer.isEnabled()) Tracer.exception(0, className, "retrieveDB2ZOSConfigStatus", e);
			throw e;
		}catch (Exception e) {
			if (Tracer.isEnabled()) 	Tracer.exception(0, className, "retrieveDB2ZOSConfigStatus", e);
			throw e;
		}
	}
	
	/**
	 * init subsystem
	 * @throws Exception 
	 * @throws DSOEException 
	 */
	private Subsystem initSubsystem(ConnectionInfo coninfo) throws Exception, DSOEException
	{

		Subsystem subsystem = null;

		try {
			// A local that hides the field and is computed again from the argument.
			boolean isZOS = false;
			if (coninfo != null) {
				isZOS = DBConUtil.isDBZOS(coninfo);
			}

			String[] uidpwd = null;
			String dbalias, dbname, hostname = null, portnum = null, url;
			IConnectionProfile profile = coninfo.getConnectionProfile();
			dbalias = coninfo.getName();
			dbname = ConnectionProfileUtility.getDatabaseName(profile);

			uidpwd = ConnectionProfileUtility.getUidPwd(profile);

			url = ConnectionProfileUtility.getURL(profile);

			if (url.indexOf("//") != -1) {
				StringTokenizer st = new StringTokenizer(url, "//");
				if (st.hasMoreTokens()) {
					st.nextToken();

					if (st.hasMoreTokens()) {
						StringTokenizer st1 = new StringTokenizer(st.nextToken("/"), ":");
						if (st1.hasMoreTokens()) {
							hostname = st1.nextToken();
						}
						if (st1.hasMoreTokens()) {
							portnum = st1.nextToken();
						}
					}
				}
			}

			String QTdefaultSqlid = null;
			if (isZOS) {
				// A cached explain SQLID is looked up under the connection name plus a
				// resource-defined suffix, for z/OS only.
				Properties idProps = DefaultSqlidCacheManager.readPropertiesFile();
				if (idProps != null) {
					QTdefaultSqlid = idProps.getProperty(coninfo.getName()
							+ DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX"));
				}
			}

			subsystem = new Subsystem();
			subsystem.setConinfo(coninfo);
			subsystem.setAlias(dbalias);
			subsystem.setConnected(true);
			subsystem.setCataloged(true);

			subsystem.setConnection(ConnectionFactory.buildConnection(this.coninfo));
			// The explain SQLID defaults to the user id and is replaced further down when a cached
			// value was found.
			subsystem.setExplainSQLID(uidpwd[0]);

			subsystem.setUserid(uidpwd[0]);
			subsystem.setQualifier(uidpwd[0]);
			subsystem.setPassword(uidpwd[1]);
			subsystem.setPortNumber(portnum);
			subsystem.setName(dbname);
			subsystem.setHostName(hostname);

			// Case-insensitive, so "sysadm" also counts.
			subsystem.setSysadm(uidpwd[0].toUpperCase().equals("SYSADM"));

			// One version string feeds both the numeric version and the compatibility-mode flag.
			String str = TableManager.getDBVersion(subsystem.getConnection());

			subsystem.setVersionStr(str);
			subsystem.setVersion(SubsystemUtil.getVersion(str));
			// to check if the subsystem is in Compatibility Mode
			subsystem.setCmMode(SubsystemUtil.isCM(str));

			// set userID
			subsystem.setSQLID(uidpwd[0].toUpperCase());

			if (QTdefaultSqlid != null) {
				subsystem.setExplainSQLID(QTdefaultSqlid);
			}

			// getDefaultSQLID must not return null here. When it is non-empty and differs from the
			// upper-cased user id, it becomes the SQLID.
			if (!subsystem.getDefaultSQLID().equals("") && !subsystem.getDefaultSQLID().equals(
					subsystem.getSQLID())) {
				subsystem.setSQLID(subsystem.getDefaultSQLID());
			}

		} catch (DSOEException e) {
			throw e;

		} catch (Exception e) {
			throw e;
		}
		return subsystem;
	}

	public ConnectionInfo getConinfo() {
		return coninfo;
	}

	public boolean isUseCache() {
		return useCache;
	}

	public StatusType getPkgStatus() {
		return pkgStatus;
	}

	public StatusType getExplainStatus() {
		return explainStatus;
	}

	public StatusType getQtTablesStatus() {
		return qtTablesStatus;
	}

	public boolean isSaTableEnabled() {
		return saTableEnabled;
	}

	public boolean isApgTableEnabled() {
		return apgTableEnabled;
	}

	public String getDbplatform() {
		return dbplatform;
	}

	public boolean isDbCoexist() {
		return dbCoexist;
	}

	public int getDbversion() {
		return dbversion;
	}

	public int getDbrelease() {
		return dbrelease;
	}

	public int getDbmode() {
		return dbmode;
	}

	public String getDbrel() {
		return dbrel;
	}

	public String getDbrel_formatted() {
		return dbrel_formatted;
	}

	public boolean isZOS() {
		return isZOS;
	}

	public ProductLicense getLicense() {
		return license;
	}
	
	/**
	 * Runs fetchZOSConfigStatus on the dialog's worker thread and keeps its result. Any failure is
	 * wrapped in InvocationTargetException so that ProgressMonitorDialog.run hands it back to the
	 * caller.
	 */
	class FetchAllDBConfigProgress implements IRunnableWithProgress {

		@Override
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			String taskName = this.progressMsg;
			monitor.beginTask(taskName, IProgressMonitor.UNKNOWN);
			monitor.setTaskName(taskName);
			
			try{
				subsystem = fetchZOSConfigStatus();
			}catch(DSOEException e){
				throw new InvocationTargetException(e);
			}catch(Exception e){
				throw new InvocationTargetException(e);
			}
			
			// On cancel it returns without calling done; the subsystem has already been fetched
			// and stays available.
			if(monitor != null && monitor.isCanceled()) 
			{ 
				return;
			} 
			
			// An interrupt during this pause propagates as InterruptedException out of the dialog
			// run.
			Thread.sleep(500); 
			monitor.done(); 
		}

		public Subsystem getFullDBConfig() {
			return subsystem;
		}
		private Subsystem subsystem;

		public FetchAllDBConfigProgress(String progressMsg) {
			this.progressMsg = progressMsg; 
		}
		private String progressMsg;
		
	}
}

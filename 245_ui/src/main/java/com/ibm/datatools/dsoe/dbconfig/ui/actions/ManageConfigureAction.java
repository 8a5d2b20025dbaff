/*
 * Starts database configuration for a connection picked in the UI. openConfigDialog opens a
 * connection and reads the profile's alias, database name, user id, password and URL, taking the
 * host and port from the URL. It then checks the connection with DBConUtil.reestablishConnection
 * and reconnects if the first attempt failed. For LUW it fills a Subsystem, runs ConfigureDBAction
 * with the stored callback and refreshes LUWCatalogInfoCache. For z/OS it fills a Subsystem, sets
 * the static license from the user's authority and opens ConfigWizard in a DBCWizardDialog. The
 * fields are filled by openConfigDialog before buildDBObject and getQTLicense read them, and
 * failures are traced and shown in message boxes.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.ICallBack;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseAuthority;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.ConfigWizard;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.DBCWizardDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.explain.luw.impl.LUWCatalogInfoCache;

import java.sql.Connection;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class ManageConfigureAction {
	ConnectionInfo coninfo=null; 
	Connection con = null; 
	IConnectionProfile profile = null;
	String dbname = "";
	String [] uidpwd = null;
	String dbalias ="";
	Subsystem database;
	String url = "";
	String hostname = "";
	/**
	 * Kept as the port when the URL gives no port after the host.
	 */
	String portnum = "50000";
	boolean isLUW = false;
	boolean isZOS = false;
	ICatalogObject source = null;
	/**
	 * Trace entries from this class are logged under the ShowStatusAction class name.
	 */
	String classname =ShowStatusAction.class.getName(); 
	Shell shell;	
	/**
	 * Passed to ConfigureDBAction on the LUW path, so setCallback must be called before
	 * openConfigDialog for it to arrive.
	 */
	ICallBack callback;
	
	public ManageConfigureAction(ConnectionInfo tmp, Shell shell2){
		coninfo = tmp;		
		this.shell = shell2;
	}

	public void openConfigDialog() {		
		final String methodName = "openConfigDialog";
		if (Tracer.isEnabled())
		{Tracer.entry(0,classname,methodName, "Entering show database configratuion status" );
		} 
		
		// Both flags stay false when coninfo is null, and then the method does nothing but trace
		// entry and exit.
		if (coninfo!= null){
			isZOS = DBConUtil.isDBZOS(coninfo);
			isLUW = DBConUtil.isUNO(coninfo);
		}
		// This local, not the con field, holds the connection that is checked for null below and
		// handed to the LUW cache refresh.
		Connection con = null ; 
		try {
			if (coninfo!= null){
				try {
					// A failure here is only traced, and the con == null check after the support
					// test tries once more.
					con = ConnectionFactory.buildConnection(coninfo);
				} catch (DSOEException e) {
					if (Tracer.isEnabled()) { Tracer.trace(0,classname,methodName,"failed to get database connection for " + coninfo.getDatabaseName());}
				}
			
				profile = coninfo.getConnectionProfile();
				dbalias = coninfo.getName();
				dbname = ConnectionProfileUtility.getDatabaseName(profile);
				uidpwd = ConnectionProfileUtility.getUidPwd(profile);
				url = ConnectionProfileUtility.getURL(profile); 

				if (url.indexOf("//")!=-1){
					StringTokenizer st = new StringTokenizer(url, "//"); 
					if (st.hasMoreTokens())
					{
						//get the next token which is "jdbc:db2:"
						st.nextToken();
						//get the hostname and port num
						String hostDB = "";
						if (st.hasMoreTokens())
						{
							hostDB = st.nextToken("/");
							StringTokenizer st1 = new StringTokenizer(hostDB,":");
							
							if (st1.hasMoreTokens())
							{
								hostname = st1.nextToken();
							}
							if (st1.hasMoreTokens())
							{
								portnum = st1.nextToken();
							}
						}
					}
				}
				// A false result means the database is not supported for this action, so an
				// information box is shown and the method returns before any wizard opens.
				if(!DBConUtil.reestablishConnection(coninfo, false, true, false))
				{	
					if (Tracer.isEnabled())
					{Tracer.trace(0,classname,methodName, "Show db configuration status is not supported for " +(coninfo!=null?coninfo.getDatabaseName() + coninfo.getDatabaseProductVersion():""));
					} 
					MessageBox messageBox = new MessageBox( Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION | SWT.OK);
					messageBox.setText(DBCConstants.DBSTATUS_MENU_ITEM);
					messageBox.setMessage(DBCResource.getText("DB_SHOWSTATUS_NOT_SUPPORTED"));
					messageBox.open();
					if (Tracer.isEnabled())
					{Tracer.exit(0,"ShowStatusAction","run", "Exiting show db configuration status");
					} 
					return;
				}
				// Second connection attempt. If it fails too, an error box shows the database name
				// and the exception message, and the method returns.
				if (con==null && coninfo!= null){
					if (Tracer.isEnabled()) { Tracer.trace(0,classname,methodName,"attempting to reconnect to " + coninfo.getDatabaseName());}	
					try {
						con = ConnectionFactory.buildConnection(coninfo);
					} catch (DSOEException e) {
						if (Tracer.isEnabled()) { Tracer.trace(0,classname,methodName,"failed to reestablish database connection for " + coninfo.getDatabaseName()+"\n"+ "Exception = "+ e.getMessage());}	
						MessageBox messageBox = new MessageBox( Display.getCurrent().getShells()[0], SWT.ICON_ERROR | SWT.OK);
						messageBox.setText(DBCConstants.DBSTATUS_MENU_ITEM);
						messageBox.setMessage(DBCResource.getMessage("ERROR_SHOW_DB_CONFIG",new String[]{coninfo.getDatabaseName(), e.getMessage()}));
						messageBox.open();
						if (Tracer.isEnabled())
						{Tracer.exit(0,"ShowStatusAction","run", "Exiting show db configuration status");
						} 
						return;
					}
				}

				if (isLUW)
				{
					database = new Subsystem();
					if (database!= null){
						// Both the LUW and z/OS paths pass "DB2 UDB zSeries". buildDBObject
						// therefore sets the explain SQLID from the user id and sets the SQLID,
						// qualifier, user id and sysadm flag from its uppercased form.
						buildDBObject(database, "DB2 UDB zSeries");
					}
				
					if (Tracer.isEnabled())
					{Tracer.trace(0,classname,methodName, "creating db configuration wizard");
					} 
					
					if (Tracer.isEnabled())
					{Tracer.trace(0,classname,methodName, "show db configuration status for DB2 LUW " + coninfo.getDatabaseName() );
					} 
					ConfigureDBAction cAction = new ConfigureDBAction(); 
					cAction.setConnectionInfo(coninfo);
					cAction.setDBType();
					cAction.setCallback(callback);
					cAction.run();
					if (Tracer.isEnabled())
					{Tracer.trace(0,classname,methodName, "wizard opened");
					} 
					if (Tracer.isEnabled())
					{Tracer.trace(0,classname,methodName, "Show db configuration status");
					} 
					if (Tracer.isEnabled())
					{Tracer.trace(0,classname,methodName, "Show db configuration status");
					} 
					// Runs after cAction.run() returns and uses the local connection opened above.
					LUWCatalogInfoCache.updateCacheOnce(con, true);
				}
				else if (isZOS){
					database = new Subsystem();
					if (database!= null){
						buildDBObject(database, "DB2 UDB zSeries");
					}
					{
						if (Tracer.isEnabled())
						{Tracer.trace(0,classname,methodName, "creating db configuration wizard");
						} 
						// Must follow buildDBObject, because it reads the connection info that
						// buildDBObject stored in database.
						getQTLicense();
						// The license is read from static Subsystem state, so it is whatever
						// getQTLicense or an earlier caller last set.
						ConfigWizard configure = new ConfigWizard( this.database, Subsystem.getDblicense(), 0, false, true);
						DBCWizardDialog dialog = new DBCWizardDialog(Display.getCurrent().getActiveShell(),
								configure);
						dialog.open();
						if (Tracer.isEnabled())
						{Tracer.trace(0,classname,methodName, "wizard opened");
						} 
						if (Tracer.isEnabled())
						{Tracer.trace(0,classname,methodName, "Show db configuration status");
						} 
					}	
				}
			}
		} catch(Exception e){
			// Any other exception from the steps above ends in a generic error box and the exit
			// trace.
			if (Tracer.isEnabled()) { Tracer.trace(0,classname,methodName,"Showing db configuration status exception : " + e.getMessage());}	
			MessageBox messageBox = new MessageBox( Display.getCurrent().getShells()[0], SWT.ICON_ERROR | SWT.OK);
			messageBox.setText(DBCConstants.DBSTATUS_MENU_ITEM);
			messageBox.setMessage(DBCResource.getText("ERROR_SHOW_DB_CONFIG"));
			messageBox.open();
			if (Tracer.isEnabled())
			{Tracer.exit(0,"ShowStatusAction","run", "Exiting show db configuration status");
			} 
			return;
		}
		if (Tracer.isEnabled())
		{Tracer.exit(0,"ShowStatusAction","run", "Exiting show db configuration status");
		} 
	}	
	
	/**
	 * The authority map is compared by reference with the four DatabaseAuthority constants. A map
	 * that is none of those exact instances leaves the static license unchanged.
	 */
	public void getQTLicense(){
		
		Map<COMPONENT, Boolean> map = DatabaseAuthority.getAuthority(this.database.getConinfo());
		if ( map == DatabaseAuthority.OE_BASE ){
			Subsystem.setDblicense("QT_BASIC");
		}
		else if ( map == DatabaseAuthority.OE_SINGLE_QUERY){
			Subsystem.setDblicense("QT");
		}
		else if ( map == DatabaseAuthority.OE_WORKLOAD){
			Subsystem.setDblicense("QWT");
		}
		else if ( map == DatabaseAuthority.OE_TRIAL ){
			Subsystem.setDblicense("TRIAL");
		}
	}

	/**
	 * Fills db from the fields set in openConfigDialog and opens a separate connection for it. If
	 * that fails, it is only traced and db gets no connection.
	 */
	private void buildDBObject(Subsystem db, String dbtype)
	{
		final String methodName = "buildDBObject";
		db.setConinfo(coninfo);
		db.setAlias(dbalias);
		db.setConnected(true);
		db.setCataloged(true);
		try {
			db.setConnection(ConnectionFactory.buildConnection(coninfo));
		} catch (ConnectionFailException e) {
			
			if (Tracer.isEnabled())
			{Tracer.trace(0,classname,methodName, "Connection factory failed to build connection");
			} 
		}
		
		if (dbtype.equals("DB2 UDB zSeries"))
		{
			// Needs uidpwd to hold the user id at index 0 and the password at index 1. A null
			// uidpwd throws here and is caught by openConfigDialog's catch.
			db.setExplainSQLID(uidpwd[0]);
			db.setSQLID(uidpwd[0].toUpperCase());
			db.setQualifier(uidpwd[0].toUpperCase());
			db.setUserid(uidpwd[0].toUpperCase());
			// True only when the user id matches "SYSADM" ignoring case, for example "sysadm".
			db.setSysadm(uidpwd[0].toUpperCase().equals("SYSADM"));
		}
		else if (dbtype.equals("DB2 UDB"))
		{
			db.setSQLID(uidpwd[0]);
			db.setUserid(uidpwd[0]);
		}
		db.setPassword(uidpwd[1]);
		db.setPortNumber(portnum);
		db.setName(dbname);
		db.setHostName(hostname);
		db.getAlias();
		try {
			// The version string comes from db's own connection. SubsystemUtil derives the version
			// from it and, for zSeries, the CM mode flag. A DSOEException leaves these fields
			// unset and is only traced.
			String versionStr = TableManager.getDBVersion(db.getConnection());
			db.setVersionStr(versionStr);
			db.setVersion(SubsystemUtil.getVersion(versionStr));
			if (dbtype.equals("DB2 UDB zSeries"))
				db.setCmMode(SubsystemUtil.isCM(versionStr));
		} catch (DSOEException e ) {
			if (Tracer.isEnabled())
			{Tracer.trace(0,classname,methodName, "Failed to set db version and mode");
			} 
		}		
	}
		
	/**
	 * Stores the callback that openConfigDialog later hands to ConfigureDBAction on the LUW path.
	 */
	public void setCallback(ICallBack callback) {
		this.callback = callback;
		
	}
}

/*
 * A context-menu action for the Data Source Explorer that prepares a DB2 database for query
 * tuning. Whenever the selection changes, the action resolves the selected catalog object to its
 * ConnectionInfo and enables itself for z/OS or LUW databases. When run, it fills a Subsystem from
 * the connection profile and records the license on Subsystem. A z/OS database then gets the
 * configuration wizard. An LUW database gets its EXPLAIN/ADVISE tables checked or created, and its
 * index advisor procedure checked or installed. Selection handling, run, the helpers and the UI
 * runnables all share this object's fields. setConnectionInfo, setDBType and setCallback let a
 * caller drive run without a navigator selection.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.ICallBack;
import com.ibm.datatools.dsoe.common.admin.LUWExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseAuthority;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.ConfigWizard;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.DBCWizardDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ExceptionDetailsDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.IndexAdvisorUtil;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

public class ConfigureDBAction extends AbstractAction
{
	/**
	 * Class name passed to every Tracer call in this action.
	 */
	String classname = ConfigureDBAction.class.getName();
	/**
	 * Set by isSelectionOK or setConnectionInfo and read by every later step; run does nothing at
	 * all while it is null.
	 */
	ConnectionInfo coninfo = null;
	Connection con = null;
	IConnectionProfile profile = null;
	String dbname = "";
	String[] uidpwd = null;
	String dbalias = "";
	String url = "";
	String hostname = "";
	/**
	 * Default port, kept when the profile URL names a host but no port; run restores it before
	 * each parse.
	 */
	String portnum = "50000";
	boolean isLUW = false;
	boolean isZOS = false;
	
	boolean explain_advise_enabled = false;
	boolean explain_tables_enabled = false;
	boolean advise_tables_enabled = false;
	boolean iaSP_enabled = false;
	
	/**
	 * Replaced by a fresh Subsystem on each run; getQTLicense reads its connection info, and the
	 * LUW error handler reads its version string.
	 */
	Subsystem database = null;
	/**
	 * Set by create_explain_advise_tables when the tables are found in, or created under,
	 * SYSTOOLS; the LUW result dialog then names SYSTOOLS instead of the user id.
	 */
	boolean isSYSTOOLS = false;
	
	/**
	 * Invoked with an empty argument array, and only after the LUW result dialog has been shown.
	 */
	ICallBack callback; //used to indicate the end of configuration

	/**
	 * Uses the bundled icon for both image slots and DBCConstants.MENU_ITEM for both text slots;
	 * if the icon URL is malformed, the action keeps no icon and the failure is only traced.
	 */
	protected void initialize()
	{
		final String methodName = "initialize";
		try
		{
			ImageDescriptor descr = ImageDescriptor.createFromURL(new URL(
					"platform:/plugin/com.ibm.datatools.dsoe.dbconfig.ui/icons/configdb_icon.gif")); //$NON-NLS-1$
			this.initializeAction(descr, descr, DBCConstants.MENU_ITEM, DBCConstants.MENU_ITEM);
		}
		catch (MalformedURLException e)
		{
			if (Tracer.isEnabled())
				Tracer.trace(0, this.classname, methodName,
						"failed to get image descriptor");
		}
	}

	/**
	 * Re-evaluates enablement on every selection change; the check also caches coninfo and the DB
	 * type flags that run relies on.
	 */
	public void selectionChanged(SelectionChangedEvent event)
	{
		super.selectionChanged(event);
		this.setEnabled(this.isSelectionOK(event));
	}

	/**
	 * Returns true only when a single catalog object is selected, its database has a registered
	 * connection, that database is z/OS or LUW, and the selection comes from the Data Source
	 * Explorer navigator viewer.
	 */
	private boolean isSelectionOK(SelectionChangedEvent event)
	{
		final String methodName = "isSelectionOK";
		ISelectionProvider selectionProvider = event.getSelectionProvider();
		ICatalogObject source = null;

		try
		{
			// No selection, or a selection that is not one catalog object, disables the action
			// straight away.
			source = (ICatalogObject) this.getUniqueSelection(ICatalogObject.class);
		}
		catch (NullSelectionException e)
		{
			return false;
		}

		if (source == null)
			return false;

		try
		{
			source = (ICatalogObject) this.getUniqueSelection(ICatalogObject.class);

			// If the direct lookup yields nothing, the selection is adapted to ICatalogObject
			// through IAdaptable instead.
			if (source == null)
				source = (ICatalogObject) ((IAdaptable) this
						.getUniqueSelection(IAdaptable.class)).getAdapter(ICatalogObject.class);

			if (source != null)
			{
				Database db = source.getCatalogDatabase();
				coninfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(db);
			}
		}
		catch (Exception e)
		{
			if (Tracer.isEnabled())
				Tracer.trace(0, this.classname, methodName,
						"failed to select source.");
		}

		if (coninfo == null)
			return false;

		// The type flags are refreshed before the viewer checks, so they change even when
		// enablement is refused below.
		this.isZOS = DBConUtil.isDBZOS(coninfo);
		this.isLUW = DBConUtil.isUNO(coninfo);

		if (!(selectionProvider instanceof CommonViewer))
			return false;
		if (!(isLUW || isZOS))
			return false;

		// Only the Data Source Explorer navigator enables the action, even if another CommonViewer
		// shows the same objects.
		String viewID = ((CommonViewer) selectionProvider).getNavigatorContentService()
				.getViewerId();
		if (!viewID.equals("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"))
			return false;

		return true;
	}

	public void run()
	{
		final String methodName = "run";
		
		if (Tracer.isEnabled())
			Tracer.entry(0, this.classname, methodName, methodName);

		try
		{			
			//read profile
			if (coninfo != null)
			{
				// Keeps the shared connection in con for the LUW version check below; a failure of
				// buildConnection is only traced, and run carries on.
				con = coninfo.getSharedConnection();
			  try{
			    ConnectionFactory.buildConnection(coninfo);
			  }catch(DSOEException e){
			    if (Tracer.isEnabled())
            Tracer.trace(0, this.classname, methodName,
                "failed to get database connection for "+coninfo.getDatabaseName());
			    
			  }
				profile = coninfo.getConnectionProfile();
				dbalias = coninfo.getName();
				dbname = ConnectionProfileUtility.getDatabaseName(profile);
				uidpwd = ConnectionProfileUtility.getUidPwd(profile);
				url = ConnectionProfileUtility.getURL(profile);
				// Resets host and port so that values parsed on an earlier run never carry over to
				// this one.
				hostname = "";
				portnum = "50000";
				
				// The Subsystem must hold coninfo before getQTLicense, because the license lookup
				// reads the connection info from it.
				database = new Subsystem();
				database.setConinfo(coninfo);
				getQTLicense();
				
			
				if (!url.contains("//"))
					;// no host or port to parse
				else
				{				
					StringTokenizer st = new StringTokenizer(url, "//");
					
					if (st.hasMoreTokens())
					{
						st.nextToken(); // skip jdbc
						if (st.hasMoreTokens())
						{
							StringTokenizer st1 = new StringTokenizer(st.nextToken("/"), ":");
							
							if (st1.hasMoreTokens())
								hostname = st1.nextToken();
							if (st1.hasMoreTokens())
								portnum = st1.nextToken();
						}
					}
				}

			//verify db status and continue with build	
			if (!DBConUtil.reestablishConnection(coninfo, false, true, false))
			{
				MessageBox mbox = new MessageBox(Display.getCurrent().getShells()[0],
						SWT.ICON_INFORMATION | SWT.OK);
				mbox.setText(DBCConstants.MENU_ITEM + " " + DBCConstants.INFORMATION_DIALOG_TITLE);
				mbox.setMessage(DBCResource.getText("DB_CONFIG_NOT_SUPPORTED"));
				mbox.open();
				if (Tracer.isEnabled())
					Tracer.trace(0, this.classname, methodName,
					    "DB_CONFIG_NOT_SUPPORTED");
			}
			else
			{				
				if (Tracer.isEnabled())
					Tracer.trace(0, this.classname, methodName,
							"attempting to reconnect to " + coninfo.getDatabaseName());
				// A database flagged as both LUW and z/OS takes the LUW branch; only a z/OS-only
				// database reaches the wizard.
				if (!isLUW)
				{
					if (isZOS)
					{
						if (database != null)
							buildDBObject(database, "DB2 UDB zSeries");
						
						if (Tracer.isEnabled())
							Tracer.trace(0, this.classname, methodName,
									"creating db configuration wizard");
						
						// pop-up launch configuration wizard here
						ConfigWizard wizard = new ConfigWizard(database, Subsystem.getDblicense(), 0, false, true);
						DBCWizardDialog dlg = new DBCWizardDialog(Display.getCurrent()
								.getActiveShell(), wizard);
						dlg.open();
						if (Tracer.isEnabled())
							Tracer.trace(0, this.classname, methodName,
									"wizard opened");
					}
				}
				else
				{
				    // An unsupported LUW version shows message 17020114 with the server version
				    // string and ends the run; if that message text cannot be read, the run ends
				    // without any box.
				    if (!ConnectionFactory.isSupportedVersion(con))
				    {
				      MessageBox mbox2 = new MessageBox(Display.getCurrent().getShells()[0],
		                  SWT.ICON_INFORMATION | SWT.OK);
				      mbox2.setText(DBCConstants.MENU_ITEM + " " + " " + DBCConstants.INFORMATION_DIALOG_TITLE);
		          
                 
		          String[] s =  new String[]{ConnectionFactory.getDBVersionString(con)};
		        
              
			      OSCMessage msg = new OSCMessage("17020114", s, "com.ibm.datatools.dsoe.common.resource.message");
			      try
			      {
			        mbox2.setMessage(msg.getString());
			      }
			      catch (ResourceReaderException e)
			      {
			        if (Tracer.isEnabled())
              Tracer.exception(0, "ConfigureDBAction", "run",
                  e);
	            return;
			      }
		        mbox2.open();
		        return;
				    }
					if (Tracer.isEnabled())
						Tracer.trace(0, this.classname, methodName,
								"creating explain and advisor tables");
					//find out if explain and advise tables exist and create them, if necessary
					explain_advise_enabled = this.create_explain_advise_tables();
								
					//QT and TRIAL licenses also need the Index Advisor SP
					if (Subsystem.getDblicense().equals("QT")||Subsystem.getDblicense().equals("TRIAL"))
					{
						if (database != null)
							buildDBObject(database, "DB2 UDB");
	
						//check if IA Sp exists
						iaSP_enabled = IndexAdvisorUtil.indexSPExists(coninfo);
						if (Tracer.isEnabled())
							Tracer.trace(0, this.classname, methodName,
								"IA sp existence status = "+iaSP_enabled);
						
						// A procedure that is present but not at version 1.1 counts as absent. For
						// example, {1, 0} gives "1.0", so enableIA reinstalls it. A null version
						// array leaves the existing procedure accepted.
						if(iaSP_enabled) {
						  int[] versionNo = IndexAdvisorUtil.checkIASPVersion(coninfo.getSharedConnection());
						  if(versionNo != null)  {
						    String version = versionNo[0] + "." + versionNo[1];
						    if(!version.equals("1.1")){
						      iaSP_enabled = false;						      
						    }					    
						  }
						}
						if (!iaSP_enabled && database!=null)
							iaSP_enabled = enableIA(database);
	
					}
					
					// The result dialogs run synchronously on the workbench display and read the
					// flags computed above.
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
					{
						public void run()
						{	
							String pass;
							// pass is the schema named in the result message: SYSTOOLS, otherwise
							// the upper-cased user id, otherwise "<" plus the NOT_AVAILABLE text
							// plus ">" when no user id is known.
							if (isSYSTOOLS==true)
								pass = "SYSTOOLS";
							else {
							  pass = uidpwd!=null && uidpwd[0]!=null? uidpwd[0].toUpperCase():"<"+DBCResource.getText("NOT_AVAILABLE")+">";
							}
							
							// For the other licenses, only the tables matter. Info means EXPLAIN
							// and ADVISE are both ready. A warning means the EXPLAIN tables exist
							// but the ADVISE tables do not. An error means the EXPLAIN tables are
							// missing.
							if (!Subsystem.getDblicense().equals("QT")&&!Subsystem.getDblicense().equals("TRIAL"))
							{
								if (explain_advise_enabled)
								{
	
									MessageDialog
											.openInformation(
													Display.getCurrent().getActiveShell(),
													DBCConstants.MENU_ITEM
															+ " "
															+ DBCResource
																	.getText("INFORMATION_DIALOG_TITLE"),
													DBCResource
															.getMessage("DB_CONFIGURE_SUCCESSFUL",
																	new String[] { dbname, pass })
															+ DBCResource
																	.getText("STATUS_MSG_PROCEED_TUNING"));
								}
								else if (!explain_advise_enabled)
								{
									if (explain_tables_enabled)
									{
										MessageDialog
												.openWarning(
														Display.getCurrent().getActiveShell(),
														DBCConstants.MENU_ITEM + " " + DBCConstants.DIALOG_WARNING,
														DBCResource
																.getMessage(
																		"DB_CONFIGURE_ERROR_EXPLAIN",
																		new String[] { dbname,
																				pass })
																+ DBCResource
																		.getText("STATUS_MSG_PROCEED_TUNING"));
									}
									else
									{
										MessageDialog
												.openError(
														Display.getCurrent().getActiveShell(),
														DBCConstants.MENU_ITEM + " " + DBCConstants.DIALOG_ERROR,
														DBCResource
																.getMessage(
																		"DB_CONFIGURE_ERROR_EXPLAIN",
																		new String[] { dbname,
																				pass })
																+ DBCResource
																		.getText("STATUS_MSG_NEED_CONFIGURE"));
	
									}
								}
	
							}
							else
							// need to check for both explain tables and IA SP
							{
								// QT/TRIAL outcomes: tables and procedure both ready gives info,
								// and both failing gives the combined error. A table failure alone
								// follows the same warning/error rule as above, and a procedure
								// failure alone gives a warning that names only dbname.
								if (explain_advise_enabled && iaSP_enabled)
									MessageDialog
											.openInformation(
													Display.getCurrent().getActiveShell(),
													DBCConstants.MENU_ITEM
															+ " "
															+ DBCResource
																	.getText("INFORMATION_DIALOG_TITLE"),
													DBCResource
															.getMessage("DB_CONFIGURE_SUCCESSFUL",
																	new String[] { dbname, pass })
															+ DBCResource
																	.getText("STATUS_MSG_PROCEED_TUNING"));
								else if (!explain_advise_enabled && !iaSP_enabled)
									MessageDialog.openError(
											Display.getCurrent().getActiveShell(),
											DBCConstants.MENU_ITEM + " " + DBCConstants.DIALOG_ERROR,
											DBCResource.getMessage("DB_CONFIGURE_ERROR_EXPLAIN_IASP",
													new String[] { dbname, pass })
													+ DBCResource
															.getText("STATUS_MSG_NEED_CONFIGURE"));
	
								else if (!explain_advise_enabled)
								{
	
									if (explain_tables_enabled)
									{
										MessageDialog
												.openWarning(
														Display.getCurrent().getActiveShell(),
														DBCConstants.MENU_ITEM + " " + DBCConstants.DIALOG_WARNING,
														DBCResource
																.getMessage(
																		"DB_CONFIGURE_ERROR_EXPLAIN",
																		new String[] { dbname,
																				pass })
																+ DBCResource
																		.getText("STATUS_MSG_PROCEED_TUNING"));
									}
									else
									{
										MessageDialog
												.openError(
														Display.getCurrent().getActiveShell(),
														DBCConstants.MENU_ITEM + " " + DBCConstants.DIALOG_ERROR,
														DBCResource
																.getMessage(
																		"DB_CONFIGURE_ERROR_EXPLAIN",
																		new String[] { dbname,
																				pass })
																+ DBCResource
																		.getText("STATUS_MSG_NEED_CONFIGURE"));
	
									}
								}
								else if (!iaSP_enabled)
								{
	
									MessageDialog.openWarning(Display.getCurrent().getActiveShell(),
											DBCConstants.MENU_ITEM + " " + DBCConstants.DIALOG_WARNING, DBCResource
													.getMessage("DB_CONFIGURE_ERROR_IASP",
															new String[] { dbname })
													+ DBCResource
															.getText("STATUS_MSG_PROCEED_TUNING"));
								}
	
							}
							
							// The callback fires on the UI thread once the result dialog has
							// closed; the z/OS and error paths never reach it.
							if (callback!=null) {
								callback.invoke(new Object[0]);
							}
						}
		
					});
				}
			}
			}
		}
		catch(TableManagerException e){
			if (Tracer.isEnabled())
        Tracer.trace(0, this.classname, methodName,
            "Table Manager exception = " + e.getMessage());	
	    String id = e.getOSCMessage().getResourceID();
	    final String[] token  = (String[])e.getOSCMessage().getToken();
	    if ("17020116".equals(id))
	    {
            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
                DBCUIUtil.infoLogTrace(classname, "RefreshLUWStatus()", "Incorrect version of EXPLAIN tables found. Setting the display"); //$NON-NLS-1$
            }            
            final String message = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_VERSION", new String[] {token[0]});
            // For the wrong-version case, the second token carries the ALTER statements, which are
            // shown as the details text of the dialog.
            final String alterStatements = token[1];
            PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
                
                public void run() {
                    ExceptionDetailsDialog d = new ExceptionDetailsDialog(DBCUIUtil.getShell(),
                                                                          DBCConstants.MENU_ITEM + " " + DBCConstants.ERROR_DIALOG_TITLE,
                                                                          (message),
                                                                          (alterStatements),
                                                                          null);                        
                    d.open();
                }
            });
	    }
		else if("17020115".equals(id)){
	      if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
	          DBCUIUtil.infoLogTrace(classname, "RefreshLUWStatus()", "Incorrect format of EXPLAIN tables found. It is not migratable. Setting the display"); //$NON-NLS-1$
	      }
	      final String message = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_FORMAT", new String[] {token[0]});
	      PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
	          
	          public void run() {
	              MessageDialog.openError(Display.getCurrent().getShells()[0],
	                                     DBCConstants.MENU_ITEM + " " + DBCConstants.ERROR_DIALOG_TITLE,
	                                     (message));
	          }
	      });
	    }
		else if("99030114".equals(id)){
		      if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
		          DBCUIUtil.infoLogTrace(classname, "RefreshLUWStatus()", "Incorrect format of EXPLAIN tables found. It is not migratable. Setting the display"); //$NON-NLS-1$
		      }
		      final String message = DBCResource.getMessage("99030114", new String[] {token[0]});
		      PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
		          
		          public void run() {
		              MessageDialog.openError(Display.getCurrent().getShells()[0],
		                                     DBCConstants.MENU_ITEM + " " + DBCConstants.ERROR_DIALOG_TITLE,
		                                     (message));
		          }
		      });
		    }
	    else{
			// Prefers the exception message; if there is none, the resolved OSC message text is
			// used, and if that also fails the dialog shows an empty detail.
			String msg ="";
			if (e.getMessage()!=null)
				msg = e.getMessage();
			else {
				try {
					msg = e.getOSCMessage().getString();
				} catch (ResourceReaderException e2) {
					if (DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.exceptionTraceOnly(e,"com.ibm.datatools.dsoe.dbconfig.ui.actions.ConfigureDBAction",
						"create_explain_advise_tables",
						"Exception occured for messageID : 99020108");
					}					
				}
			}
					
			MessageBox mbox2 = new MessageBox(Display.getCurrent().getShells()[0],
					SWT.ICON_ERROR | SWT.OK);
			mbox2.setText(DBCConstants.MENU_ITEM + " " + DBCConstants.ERROR_DIALOG_TITLE);
			mbox2.setMessage(DBCResource.getMessage("ERROR_ENABLE_EXPLAIN_TABLES",
					new String[] { msg }));
			mbox2.open();
			DBCUIPlugin.writeLog(e);
	    }
		}
		catch (Exception e)
		{
			// The SQL0901 version string combined with SQLCODE=-4302 gets a dedicated index
			// advisor error with details; every other failure gets the generic configuration
			// error. Both cases are logged.
			if (database.getVersionStr().contains("SQL0901") && e.getMessage().contains("SQLCODE=-4302")){ 
			    String message = DBCResource.getText("DB_CHECK_LUW_IA_FAILED_SQL_ERROR");
			    ExceptionDetailsDialog d = new ExceptionDetailsDialog(
			                                       Display.getCurrent().getShells()[0],
			                                        DBCConstants.DBSTATUS_MENU_ITEM
			                                        + " "
			                                        + DBCConstants.ERROR_DIALOG_TITLE,
			                                        (message),
			                                        (message),
			                                        null);
			                                      
                d.open(); 
	        if (Tracer.isEnabled())
					Tracer.trace(0, this.classname, methodName,
							"Table Manager exception = " + e.getMessage() + "\n"+(message));
				
			}else{
							
			MessageBox mbox2 = new MessageBox(Display.getCurrent().getShells()[0],
					SWT.ICON_ERROR | SWT.OK);
			mbox2.setText(DBCConstants.MENU_ITEM + " " + DBCConstants.ERROR_DIALOG_TITLE);
			mbox2.setMessage(DBCResource.getText("ERROR_CONFIGURE_DB_FOR_TUNING"));
			mbox2.open();
			}
			DBCUIPlugin.writeLog(e);
			if (Tracer.isEnabled())
				Tracer.trace(0, this.classname, methodName,
						"ERROR_CONFIGURE_DB_FOR_TUNING");
		}
		if (Tracer.isEnabled())
			Tracer.exit(0, this.classname, methodName, methodName);
	}
	
	/**
	 * build a DB object with default connection parameters
	 * 
	 * @param db
	 *            database to work on
	 * @param dbtype
	 *            database type (LUW/ZOS)
	 */
	private void buildDBObject(Subsystem db, String dbtype)
	{
		// Fills the Subsystem from the fields that run has already set (dbalias, uidpwd, portnum,
		// dbname, hostname), so run must set them first. uidpwd must hold the user id at [0] and
		// the password at [1].
		final String methodName = "buildDBObject";

		//set connectionDescriptor
		db.setConinfo(coninfo);

		db.setAlias(dbalias);
		db.setConnected(true);
		db.setCataloged(true);
		
		//try to get connection
		try{
		  // A connection failure is only traced, and the version lookup below then works with
		  // whatever connection the Subsystem holds.
		  db.setConnection(ConnectionFactory.buildConnection(coninfo));
		}catch(ConnectionFailException e){
			if (Tracer.isEnabled())
				Tracer.trace(0, this.classname, methodName,
						"Connection factory failed to build connection");
		}
	
		// z/OS stores the upper-cased user id as explain SQLID, SQLID, qualifier and user id, and
		// marks sysadm only for the user SYSADM. LUW keeps the case and sets only SQLID and user
		// id.
		if (dbtype.equals("DB2 UDB zSeries")){ //ZOS
			db.setExplainSQLID(uidpwd[0].toUpperCase());
			db.setSQLID(uidpwd[0].toUpperCase());
			db.setQualifier(uidpwd[0].toUpperCase());
			db.setUserid(uidpwd[0].toUpperCase());
			db.setSysadm(uidpwd[0].toUpperCase().equals("SYSADM"));
		}else if (dbtype.equals("DB2 UDB")){ //LUW
			db.setSQLID(uidpwd[0]);
			db.setUserid(uidpwd[0]);
		}

		db.setPassword(uidpwd[1]);
		db.setPortNumber(portnum);

		db.setName(dbname); //real name
		db.setHostName(hostname);
		db.getAlias();
		
		try
		{	
			// The raw version string is stored and also parsed into a version, and into CM mode
			// for z/OS; on DSOEException these stay unset and the failure is only traced.
			String str = TableManager.getDBVersion(db.getConnection()); 
			db.setVersionStr(str);
			db.setVersion(SubsystemUtil.getVersion(str));
			if (dbtype.equals("DB2 UDB zSeries")) //ZOS
				db.setCmMode(SubsystemUtil.isCM(str));
			
			
		}
		catch (DSOEException e)
		{
			if (Tracer.isEnabled())
				Tracer.trace(0, this.classname, methodName,
						"Failed to set db version and mode");
		}
	}
	
	/**
	 * Check if explain tables enabled. If not, create them
	 * @return boolean indicating the result of explain table creation.
	 * @throws TableManagerException 
	 */
	private boolean create_explain_advise_tables() throws TableManagerException
	{
		// Checks the EXPLAIN and ADVISE tables in the user's schema first and then in SYSTOOLS,
		// creating them under SYSTOOLS when neither has both; a status of 1 means a table set is
		// enabled. It returns true only when both sets are ready in one schema. Partial creation
		// is raised as 99030114.
		final String methodName ="create_explain_advise_tables";
		MessageBox mbox_exp = null;
		
			int explain =0,advise = 0;
		// Both per-set flags are reset on every call. A set found in either schema leaves its flag
		// true, even when the set is missing from the other schema.
		explain_tables_enabled = false;
		advise_tables_enabled = false;
	
		boolean enabled = false;
		if (Tracer.isEnabled())
			Tracer.trace(0, this.classname, methodName,
					"call explain table manager to check if tables are ready");
		
		try
		{							
				explain = LUWExplainTableManager.checkEnabled(coninfo.getSharedConnection(), uidpwd[0], "EXPLAIN");

			if(explain==1) explain_tables_enabled = true;
			
				advise = LUWExplainTableManager.checkEnabled(coninfo.getSharedConnection(), uidpwd[0], "ADVISE");

			if(advise==1) advise_tables_enabled = true;
			
			// Example: explain = 1 and advise = 0 sets explain_tables_enabled but leaves enabled
			// false, so the package status and SYSTOOLS checks below run.
			enabled = (explain == 1 && advise == 1);
			
			if (Tracer.isEnabled())
				Tracer.trace(0, this.classname, methodName,
						"Explain and Advise tables status for userid " + uidpwd[0] + " = " + enabled);

			if (explain == 1 && advise == 1)
				isSYSTOOLS = false;
			else // oops, no explain tables, go ahead to enable them
			{
			  LUWExplainTableManager.packageStatus expEnabledStatus = LUWExplainTableManager.checkPackageStatus(coninfo.getSharedConnection(), uidpwd[0]);
		      if (Tracer.isEnabled())
	            Tracer.trace(0, this.classname, "RefreshStatusThreadLUW()",
                "Explain and Advise tables status for userid "+uidpwd[0]+ " = " + expEnabledStatus);
		      
		      // Partially created tables stop the process here: the partial flags are traced and a
		      // TableManagerException is thrown, so the SYSTOOLS schema is never checked or
		      // created.
		      if(expEnabledStatus == LUWExplainTableManager.packageStatus.PARTIAL) {
		       
		          if (Tracer.isEnabled())
		            Tracer.trace(0, this.classname, "RefreshStatusThreadLUW()",
		                "Explain or Advise tables status for userid "+uidpwd[0]+ " are partially created.");
		       
		        Boolean explainDisabled = LUWExplainTableManager.getIsExplainPartial().booleanValue();
		        if (Tracer.isEnabled())
		            Tracer.trace(0, this.classname, "RefreshStatusThreadLUW()",
		                "Explain tables are partial for userid "+uidpwd[0]+ " = " + explainDisabled);
		       
              if (Tracer.isEnabled())
                Tracer.trace(0, this.classname, "RefreshStatusThreadLUW()",
                    "ADVISE tables are partial for userid "+uidpwd[0]+ " = " +LUWExplainTableManager.getIsAdvisePartial().booleanValue());
              
		        OSCMessage message2 = new OSCMessage("99030114",uidpwd[0].toUpperCase());
		        throw new TableManagerException(null, message2);
		        
		      } else {      
			  		
			  explain = LUWExplainTableManager.checkEnabled(coninfo.getSharedConnection(), "SYSTOOLS",
							"EXPLAIN");
					if (explain == 1)
						explain_tables_enabled = true;

					advise = LUWExplainTableManager.checkEnabled(coninfo.getSharedConnection(), "SYSTOOLS",
							"ADVISE");
					if (advise == 1)
						advise_tables_enabled = true;

					enabled = (explain == 1 && advise == 1);

					if (Tracer.isEnabled())
						Tracer.trace(0, this.classname, methodName,
								"Explain and Advise tables status for SYSTOOLS = " + enabled);

					if (explain == 1 && advise == 1)
						isSYSTOOLS = true;
					else // oops, no explain tables
					{

						// Creation always targets SYSTOOLS, not the user's schema; on success the
						// result dialog names SYSTOOLS.
						enabled = LUWExplainTableManager.enable(coninfo.getSharedConnection(), "SYSTOOLS");

						if (Tracer.isEnabled())
							Tracer.trace(0, this.classname, methodName,
									"Explain and Advise tables creation for SYSTOOLS = " + enabled);

						if (enabled == false)
						{
							// The warning box is only prepared here; it gets its title and is
							// opened once, after the branches, below.
							mbox_exp = new MessageBox(Display.getCurrent().getShells()[0],
									SWT.ICON_WARNING);
							mbox_exp.setMessage(DBCConstants.DB_NOT_READY);
						}
						else
							isSYSTOOLS = true;
					}
			  
		      }
			}
			if (mbox_exp != null)
			{
				if (Tracer.isEnabled())
					Tracer.trace(0, this.classname, methodName,
							mbox_exp.getMessage());
				mbox_exp.setText(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TITLE"));
				mbox_exp.open();
			}
		}
		catch (TableManagerException e)
		{
			DBCUIPlugin.writeLog(e);
			if (Tracer.isEnabled())
				Tracer.trace(0, this.classname, methodName,
						"Table Manager exception = " + e.getMessage());
			// Rethrown after logging, so that run can choose the dialog by message ID.
			throw e;
		}
		catch(XMLParserFailException e){
			// An XML parser failure is logged and traced, and the method returns whatever enabled
			// held at that point.
			DBCUIPlugin.writeLog(e);
			if (Tracer.isEnabled())
				Tracer.trace(0, this.classname, methodName,
						"ERROR_CONFIGURE_DB_FOR_TUNING");
		}
		
		return enabled;
	}
	
	/**
	 * Create the index advisor SP
	 * @return boolean indicating the result of SP creation.
	 */
	private boolean enableIA(Subsystem database)
	{
		// Installs the index advisor procedure through IndexAdvisorSP. Any exception is logged and
		// shown in an error box with its message, and the method then returns false.
		MessageBox mbox = null;
		IndexAdvisorSP iaSPHelper = new IndexAdvisorSP(database);
		boolean enabled = false;

		if (iaSPHelper != null && !enabled)
		{
			try
			{
				//try to install
				enabled = iaSPHelper.enableIA();
			}
			catch (IOException e)
			{
				mbox = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_ERROR | SWT.OK);
				mbox.setMessage(DBCResource.getMessage("ERROR_ENABLE_IA",
						new String[] { e.getMessage() }));
				DBCUIPlugin.writeLog(e);
			}
			catch (OSCSQLException e)
			{
				mbox = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_ERROR | SWT.OK);
				mbox.setMessage(DBCResource.getMessage("ERROR_ENABLE_IA",
						new String[] { e.getMessage() }));
				DBCUIPlugin.writeLog(e);
				
			}catch (ConnectionFailException e)
			{
				mbox = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_ERROR | SWT.OK);
				mbox.setMessage(DBCResource.getMessage("ERROR_ENABLE_IA",
						new String[] { e.getMessage() }));
				DBCUIPlugin.writeLog(e);
				
			}catch (Exception e)
			{
				mbox = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_ERROR | SWT.OK);
				mbox.setMessage(DBCResource.getMessage("ERROR_ENABLE_IA",
						new String[] { e.getMessage() }));
				DBCUIPlugin.writeLog(e);
				
			}

			if (mbox != null)
			{
				// Every failure path shares this title, which is set just before the box opens.
				mbox.setText(DBCResource.getText("PROGRESS_STATUS_ENABLING_LUWSP"));
				mbox.open();
			}
		}
		return enabled;
	}
	
	/**
	 * Get the Query tuner license authority
	 */
	public void getQTLicense()
	{
		// check QT license status

		Map<COMPONENT, Boolean> authority = DatabaseAuthority.getAuthority(this.database.getConinfo());
		// Maps the authority returned for the connection to the license string stored statically
		// on Subsystem, comparing against the constants by reference. Expired maps to QT_BASIC,
		// the same as base, and any other value leaves the stored license unchanged.
		if (authority == DatabaseAuthority.OE_BASE)
		{
			Subsystem.setDblicense("QT_BASIC");
		}
		else if (authority == DatabaseAuthority.OE_SINGLE_QUERY)
		{
			Subsystem.setDblicense("QT");
		}
		else if (authority == DatabaseAuthority.OE_WORKLOAD)
		{
			Subsystem.setDblicense("QWT");
		}
		else if (authority == DatabaseAuthority.OE_TRIAL)
		{
			Subsystem.setDblicense("TRIAL");
		}
		else if (authority == DatabaseAuthority.OE_EXPIRED)
		{
			Subsystem.setDblicense("QT_BASIC");
		}
	 
	}
	
	/**
	 * Lets a caller supply the connection without a navigator selection; run reads coninfo
	 * directly.
	 */
	public void setConnectionInfo(final ConnectionInfo connInfo) {
		this.coninfo = connInfo;
	}
	
	/**
	 * Must follow setConnectionInfo so that run picks the LUW or z/OS path; with no coninfo, the
	 * flags keep their current values.
	 */
	public void setDBType() {
				
		if (this.coninfo!=null) {
			this.isZOS = DBConUtil.isDBZOS(this.coninfo);
			this.isLUW = DBConUtil.isUNO(this.coninfo);
		}
	}
	
	/**
	 * The callback is invoked only after the LUW result dialog in run.
	 */
	public void setCallback(ICallBack callback) {
		this.callback = callback;
	}
}

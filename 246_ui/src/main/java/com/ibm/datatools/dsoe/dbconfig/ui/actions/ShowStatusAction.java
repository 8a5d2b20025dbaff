/*
 * Adds a context-menu action that shows the configuration status of the DB2 database behind a
 * selected catalog object. selectionChanged must run first: through isSelectionOK it resolves the
 * selection to a ConnectionInfo, stores it in fields together with the LUW and z/OS flags, and
 * enables the action only for those platforms in the Data Source Explorer. run then reuses those
 * fields. It opens a connection, reads credentials, host and port from the connection profile,
 * checks that the connection can be reestablished, and in the OQT product may offer a license
 * dialog. It then fills a Subsystem through buildDBObject and opens ShowConfigStatusDialog.
 * Failures are traced and shown in message boxes rather than thrown.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.ShowConfigStatusDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigInfo;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ApplyLicenseDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.explain.luw.impl.LUWCatalogInfoCache;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * This class defines the Show Database Configuration Status action
 */

public class ShowStatusAction extends AbstractAction {

	/**
	 * Assigned by isSelectionOK when the selected object's database has a registered connection,
	 * and read by run and buildDBObject. run does nothing while it is null.
	 */
	ConnectionInfo coninfo = null;
	Connection con = null;
	IConnectionProfile profile = null;
	String dbname = "";
	/**
	 * Filled by run from the connection profile; buildDBObject reads element 0 as the user ID and
	 * element 1 as the password.
	 */
	String uidpwd[] = null;
	String dbalias = "";
	String url = "";
	String hostname = "";
	/**
	 * Default that run keeps when the profile URL has no "//" host part; otherwise the parsed port
	 * replaces it.
	 */
	String portnum = "50000";
	/**
	 * Both flags are set from the connection info in isSelectionOK. run tests isLUW before isZOS,
	 * so the LUW branch wins if both are true.
	 */
	boolean isLUW = false;
	boolean isZOS = false;
	ICatalogObject source = null;
	String classname = ShowStatusAction.class.getName();
	/**
	 * Built anew in each run, in whichever platform branch is taken, and handed to
	 * ShowConfigStatusDialog.
	 */
	Subsystem database;

	/**
	 * Loads the icon from the plugin's icons folder and passes it, together with
	 * DBCConstants.DBSTATUS_MENU_ITEM, twice each to initializeAction. A malformed URL is only
	 * traced, and initializeAction is then skipped.
	 */
	protected void initialize() {
		// set menu item
		try {
			ImageDescriptor desc = ImageDescriptor.createFromURL(new URL("platform:/plugin/com.ibm.datatools.dsoe.dbconfig.ui/icons/showStatus.gif"));
			initializeAction(desc, desc, DBCConstants.DBSTATUS_MENU_ITEM, DBCConstants.DBSTATUS_MENU_ITEM);

		} catch (MalformedURLException e) {
			if (Tracer.isEnabled())
				Tracer.exception(0, "ShowStatusAction", "initialize()", e);
		}
	}

	/**
	 * Enablement is recomputed on every selection change. The same call refreshes the fields that
	 * run later reads.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		setEnabled(isSelectionOK(event));
	}

	/**
	 * Returns true only for a single catalog object whose database has a registered LUW or z/OS
	 * connection, when the event comes from the Data Source Explorer navigator. As side effects it
	 * sets source, coninfo, isLUW and isZOS.
	 */
	private boolean isSelectionOK(SelectionChangedEvent event) {
		String methodName = "isSelectionOK";
		ISelectionProvider provider = event.getSelectionProvider();
		source = null;

		// A NullSelectionException means there is no usable selection, and the action is disabled
		// at once.
		try {
			source = (ICatalogObject) getUniqueSelection(ICatalogObject.class);
		} catch (NullSelectionException e) {
			return false;
		}
		if (source != null) {
			try {
				source = (ICatalogObject) getUniqueSelection(ICatalogObject.class);
				if (source == null) {
					// then we view in the DB2 command editor.
					source = (ICatalogObject) ((IAdaptable) getUniqueSelection(IAdaptable.class)).getAdapter(
							ICatalogObject.class);
				}

				if (source != null) {
					Database db = source.getCatalogDatabase();
					coninfo = DatabaseConnectionRegistry.getInstance()
							.getConnectionForDatabase(db);
				}
			} catch (Exception e) {
				if (Tracer.isEnabled())
					Tracer
							.trace(
									0,
									classname,
									methodName,
									"Exception found when processing selected source: "
											+ e.getMessage());
			}
			if (coninfo != null) {
				isZOS = DBConUtil.isDBZOS(coninfo);
				isLUW = DBConUtil.isUNO(coninfo);
				// need to check if its command editor or data source explorer.
				if (provider instanceof CommonViewer && (isLUW || isZOS)) {
					CommonViewer viewer = (CommonViewer) provider;
					String viewID = viewer.getNavigatorContentService()
							.getViewerId();
					// The viewer ID must match exactly, so other CommonViewer-based navigators
					// leave the action disabled.
					if (viewID
							.equals("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator")) {
						return true;
					}

				}
			}
		}

		return false;
	}

	/**
	 * Relies on selectionChanged having set coninfo, isLUW and isZOS for the current selection.
	 * The method returns without doing anything when coninfo is null.
	 */
	public void run() {
		String methodName = "run";
		if (Tracer.isEnabled())
			Tracer
					.entry(0, classname, methodName,
							"Entering show database configratuion status");
		// This local connection shadows the field. It is the one used for the LUW version check
		// and the catalog cache update.
		Connection con = null;
		try {
			if (coninfo != null) {
				try {
					// A failure here is only traced. The reconnect check below decides what the
					// user sees.
					con = ConnectionFactory.buildConnection(coninfo);
				} catch (DSOEException e1) {
					if (Tracer.isEnabled()) {
						Tracer.trace(0, classname, methodName,
								"failed to get database connection for "
										+ coninfo.getDatabaseName());
					}

				}

				// Profile details are read even if the connection failed, because buildDBObject
				// needs them to fill the Subsystem.
				profile = coninfo.getConnectionProfile();
				dbalias = coninfo.getName();
				dbname = ConnectionProfileUtility.getDatabaseName(profile);
				uidpwd = ConnectionProfileUtility.getUidPwd(profile);
				url = ConnectionProfileUtility.getURL(profile);
				hostname = "";
				portnum = "50000";
				// When the URL has a "//" part, the parser's third and fourth elements become host
				// and port. A host containing a colon, such as ::1, becomes [::1]. Without "//"
				// the host stays empty and the port keeps its default.
				if (url.indexOf("//") != -1) {
					String[] result = new ConnectionFactory.DB2ConnectionURLParser()
							.parseURL(url);
					// put hostname in "[ ]" in case it's IPv6 address
					hostname = result[2];
					// A host with a colon is wrapped in brackets so an IPv6 literal stays usable.
					if (result[2].indexOf(":") != -1)
						hostname = "[" + result[2] + "]";
					portnum = result[3];
				}

				// When reestablishConnection returns false, the user gets an information box and
				// run ends without building a Subsystem or opening a dialog.
				boolean canReconnect = DBConUtil.reestablishConnection(
						coninfo, false, true, false);
				if (!canReconnect) {
					if (Tracer.isEnabled())
						Tracer
								.trace(
										0,
										classname,
										methodName,
										"Show db configuration status is not supported for "
												+ (coninfo != null ? (coninfo
														.getDatabaseName() + coninfo
														.getDatabaseProductVersion())
														: ""));
					MessageBox box = new MessageBox(Display.getCurrent()
							.getShells()[0], SWT.ICON_INFORMATION | SWT.OK);
					box.setText(DBCConstants.DBSTATUS_MENU_ITEM);
					box.setMessage(DBCResource.getText("DB_QUICK_CHECK_FAILED"));
					box.open();
					if (Tracer.isEnabled())
						Tracer.exit(0, "ShowStatusAction",
								methodName,
								"Exiting show db configuration status");
					return;
				}

				// This is a second connection attempt after the reconnect check. If it also fails,
				// the error box shows the database name and exception message, and run returns.
				if (con == null) {
					if (coninfo != null) {
						if (Tracer.isEnabled())
							Tracer.trace(0, classname,
									methodName, "attempting to reconnect to "
											+ coninfo.getDatabaseName());
						try {
							con = ConnectionFactory.buildConnection(coninfo);
						} catch (DSOEException ex) {
							if (Tracer.isEnabled())
								Tracer
										.trace(
												0,
												classname,
												methodName,
												"failed to reestablish database connection for "
														+ coninfo
																.getDatabaseName()
														+ "\n"
														+ "Exception = "
														+ ex.getMessage());
							MessageBox box = new MessageBox(Display
									.getCurrent().getShells()[0],
									SWT.ICON_ERROR | SWT.OK);
							box.setText(DBCConstants.DBSTATUS_MENU_ITEM);
							box.setMessage(DBCResource
									.getMessage(
											"ERROR_SHOW_DB_CONFIG",
											new String[] {
													coninfo.getDatabaseName(),
													ex.getMessage() }));

							box.open();
							if (Tracer.isEnabled())
								Tracer
										.exit(0,
												"ShowStatusAction", methodName,
												"Exiting show db configuration status");
							return;
						}
					}

				}

				// let user apply a license, OQT only
				DBConfigCacheManager cfmgr = new DBConfigCacheManager(coninfo);
				DBConfigInfo dbcfginfo = null;
				String databaseName = "";
				String licenseType = "";
				boolean usecache = true;
				boolean withProgress = true;

				// usecache and withProgress go straight to refreshConfigInfoFromDB. A false return
				// skips the license step but does not stop the status dialog.
				if (DSOEConstants.isOQTProduct) {
					if (cfmgr != null) {
						if (cfmgr.refreshConfigInfoFromDB(usecache, withProgress)) {

							dbcfginfo = cfmgr.getDbstatus();
							licenseType = dbcfginfo.getDB_LICENSE();
							//for BASE and NONE license, we popup a dialog to enable the license 
							if (licenseType.equals(ProductType.BASE.name())|| licenseType.equals(ProductType.NONE.name())) {
								// The dialog appears only for a BASE or NONE license whose status
								// is incorrect or disabled. Cancelling ends run before any status
								// dialog opens; any other result continues.
								if (dbcfginfo.getDB_STATUS().equals(DBConfigCacheManager.configStatusType.incorrect.name()  )
									|| dbcfginfo.getDB_STATUS().equals(DBConfigCacheManager.configStatusType.disabled.name()  )) {
									// The dialog title combines the alias and the display text:
									// alias MYDB and display text X give "MYDB (X)".
									databaseName = dbalias + " ("+ DBConUtil.getDatabaseDisplayText(coninfo)+")";
									ApplyLicenseDialog ald = new ApplyLicenseDialog(DBCUIUtil.getShell(),
											databaseName);
									int result = ald.open();
									if (result == IDialogConstants.CANCEL_ID)
										return;
								}
							}
						}
					}

				}

				// An unsupported LUW version is reported through an OSCMessage that takes the
				// version string as its token, and run returns without opening the status dialog.
				if (isLUW) {
					boolean issupport = ConnectionFactory.isSupportedVersion(con);
					if (!issupport) {
						MessageBox box = new MessageBox(Display.getCurrent()
								.getShells()[0], SWT.ICON_INFORMATION | SWT.OK);
						box.setText(DBCConstants.DBSTATUS_MENU_ITEM);
						final String ver = ConnectionFactory.getDBVersionString(con);
						String[] tokens = { ver };
						final OSCMessage msg = new OSCMessage("17020114",
								tokens,
								"com.ibm.datatools.dsoe.common.resource.message");

						try {
							box.setMessage(msg.getString());
						} catch (ResourceReaderException e1) {
							if (Tracer.isEnabled())
								Tracer.exception(0,
										"ShowStatusAction", "run", e1);
							return;
						}
						box.open();
						return;
					}

					database = new Subsystem();
					if (database != null) {
						// The LUW branch passes the LUW type, so its ID fields keep their case.
						buildDBObject(database, "DB2 UDB");
					}
					if (Tracer.isEnabled())
						Tracer.trace(0, classname, methodName,
								"creating db configuration wizard");
					if (Tracer.isEnabled()) {
						Tracer.trace(0, classname, methodName,
								"show db configuration status for DB2 LUW "
										+ coninfo.getDatabaseName());
					}
					ShowConfigStatusDialog dialog = new ShowConfigStatusDialog(
							Display.getCurrent().getActiveShell(), database);
					dialog.open();
					if (Tracer.isEnabled()) {
						Tracer.trace(0, classname, methodName,
								"wizard opened");
					}
					if (Tracer.isEnabled()) {
						Tracer.trace(0, classname, methodName,
								"Show db configuration status");
					}
					if (Tracer.isEnabled()) {
						Tracer.trace(0, classname, methodName,
								"Show db configuration status");
					}

					// This runs after dialog.open() returns and only in the LUW branch. It updates
					// the LUW catalog cache for the local connection.
					LUWCatalogInfoCache.updateCacheOnce(con, true);

				} else if (isZOS) {
					// The z/OS branch has buildDBObject uppercase the user ID, and it does not
					// touch the LUW catalog cache.
					database = new Subsystem();
					if (database != null) {
						buildDBObject(database, "DB2 UDB zSeries");
					}
					if (Tracer.isEnabled())
						Tracer.trace(0, classname, methodName,
								"creating db configuration wizard");
					ShowConfigStatusDialog dialog = new ShowConfigStatusDialog(
							Display.getCurrent().getActiveShell(), database);
					dialog.open();
					if (Tracer.isEnabled()) {
						Tracer.trace(0, classname, methodName,
								"wizard opened");
					}
					if (Tracer.isEnabled()) {
						Tracer.trace(0, classname, methodName,
								"Show db configuration status");
					}

				}

			}

		} catch (Exception e) {
			// The try body runs only inside the coninfo null check, so coninfo is non-null when
			// its name goes into this error box.
			if (Tracer.isEnabled())
				Tracer.trace(0, classname, methodName,
						"Showing db configuration status exception : "
								+ e.getMessage());
			MessageBox box = new MessageBox(Display.getCurrent().getShells()[0],
					SWT.ICON_ERROR | SWT.OK);
			box.setText(DBCConstants.DBSTATUS_MENU_ITEM);
			box.setMessage(DBCResource.getMessage("ERROR_SHOW_DB_CONFIG",
					new String[] { coninfo.getDatabaseName(), e.getMessage() }));
			box.open();
			if (Tracer.isEnabled())
				Tracer.exit(0, "ShowStatusAction", methodName,
						"Exiting show db configuration status");
			return;
		}
		if (Tracer.isEnabled())
			Tracer.exit(0, "ShowStatusAction", methodName,
					"Exiting show db configuration status");
	}

	/**
	 * Copies the connection info, alias, credentials, host, port and database name into db. It
	 * opens its own connection through ConnectionFactory instead of reusing the one run built. For
	 * "DB2 UDB zSeries" the uppercased user ID becomes the explain SQLID, SQLID, qualifier and
	 * user ID. For "DB2 UDB" only SQLID and user ID are set, with their case kept. Any other
	 * string sets no IDs.
	 */
	private void buildDBObject(Subsystem db, String dbtype) {
		String methodName = "buildDBObject";
		db.setConinfo(coninfo);
		db.setAlias(dbalias);
		db.setConnected(true);
		db.setCataloged(true);
		try {
			// A connection failure is only traced; the remaining fields are still set.
			db.setConnection(ConnectionFactory.buildConnection(coninfo));
		} catch (ConnectionFailException e) {
			if (Tracer.isEnabled())
				Tracer.trace(0, classname, methodName,
						"Connection factory failed to build connection");
		}
		if (dbtype.equals("DB2 UDB zSeries")) {
			db.setExplainSQLID(uidpwd[0].toUpperCase());
			db.setSQLID(uidpwd[0].toUpperCase());
			db.setQualifier(uidpwd[0].toUpperCase());
			db.setUserid(uidpwd[0].toUpperCase());
			// A user ID of sysadm is uppercased to SYSADM and sets the sysadm flag to true; any
			// other ID sets it false.
			db.setSysadm(uidpwd[0].toUpperCase().equals("SYSADM"));
		} else if (dbtype.equals("DB2 UDB")) {
			db.setSQLID(uidpwd[0]);
			db.setUserid(uidpwd[0]);
		}

		db.setPassword(uidpwd[1]);
		db.setPortNumber(portnum);
		db.setName(dbname);
		db.setHostName(hostname);
		db.getAlias();
		// The version string and parsed version come from db's connection, and CM mode is set only
		// for z/OS. A DSOEException is traced and leaves these fields unset.
		try {
			String str = TableManager.getDBVersion(db.getConnection());
			db.setVersionStr(str);
			db.setVersion(SubsystemUtil.getVersion(str));
			if (dbtype.equals("DB2 UDB zSeries")) {
				db.setCmMode(SubsystemUtil.isCM(str));
			}
		} catch (DSOEException e) {
			if (Tracer.isEnabled())
				Tracer.trace(0, classname, methodName,
						"Failed to set db version and mode");
		}

	}
}

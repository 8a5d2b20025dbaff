/*
 * Implements a Data Source Explorer popup action that shows the configuration status of a DB2 for
 * LUW or z/OS database. isSelectionOK runs on each selection change and stores the selected
 * catalog object, its ConnectionInfo and the LUW/z/OS flags in fields. run reads those fields, so
 * a selection change must come before it. run opens a connection and copies profile details
 * (alias, name, credentials, host, port) into fields. buildDBObject then copies those fields into
 * a Subsystem, which is shown in ShowConfigStatusDialog.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.ShowConfigStatusDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.explain.luw.impl.LUWCatalogInfoCache;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.INavigatorContentService;

public class ShowStatusAction extends AbstractAction {
	/**
	 * Set by isSelectionOK only when a selected object's database resolves to a connection, and
	 * read later by run and buildDBObject.
	 */
	ConnectionInfo coninfo = null;
	Connection con = null;
	IConnectionProfile profile = null;
	/**
	 * hostname and portnum are reset by each run and change only when run can parse them from
	 * the profile URL. Otherwise they keep their defaults.
	 */
	String dbname = "", uidpwd[] = null, dbalias = "", url = "",
			hostname = "", portnum = "50000";
	;
	/**
	 * Derived from coninfo in isSelectionOK; run uses them to pick the LUW branch or the z/OS
	 * branch.
	 */
	boolean isLUW = false, isZOS = false;
	ICatalogObject source = null;
	String classname = ShowStatusAction.class.getName();
	/**
	 * The Subsystem most recently built by run and handed to the status dialog.
	 */
	Subsystem database;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#initialize()
	 */
	@SuppressWarnings("deprecation")
	protected void initialize() {
		// If the icon URL is malformed the exception is only traced and initializeAction is
		// skipped.
		try {
			ImageDescriptor d = ImageDescriptor
					.createFromURL(new URL(
							"platform:/plugin/com.ibm.datatools.dsoe.dbconfig.ui/icons/showStatus.gif"));
			initializeAction(d, d, DBCConstants.DBSTATUS_MENU_ITEM, DBCConstants.DBSTATUS_MENU_ITEM);
		} catch (MalformedURLException e) {
			if (Tracer.isEnabled())
				Tracer.exception(0, "ShowStatusAction", "initialize()", e);
		}
	}

	@Override
	public void selectionChanged(SelectionChangedEvent pEvent) {
		// ShowStatusActionProvider.fillContextMenu calls this with the current selection before
		// adding the action to a menu, so the enabled state is recomputed each time the menu
		// opens.
		super.selectionChanged(pEvent);
		setEnabled(isSelectionOK(pEvent));
	}

	/**
	 * check to enable showStatus in popup menu
	 */
	private boolean isSelectionOK(SelectionChangedEvent pEvent) {
		String methodName = "isSelectionOK";
		ISelectionProvider sp = pEvent.getSelectionProvider();
		// Cleared first so a failed lookup cannot leave the previous selection in place.
		source = null;
		try {
			source = (ICatalogObject) getUniqueSelection(ICatalogObject.class);

		} catch (NullSelectionException e) {
			// No unique selection means the action is disabled.
			return false;
		}

		if (source != null) {
			try {
				source = (ICatalogObject) getUniqueSelection(ICatalogObject.class);
				if (source == null) {
					// When the typed lookup yields null, the selection is adapted to
					// ICatalogObject through IAdaptable.
					source = (ICatalogObject) ((IAdaptable) this
							.getUniqueSelection(IAdaptable.class)).getAdapter(ICatalogObject.class);
				}
				if (source != null) {
					Database db = source.getCatalogDatabase();
					coninfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(db);
				}
			} catch (Exception e) {
				// Any failure while resolving the database is only traced; coninfo keeps whatever
				// value it already had.
				if (Tracer.isEnabled())
					Tracer.trace(0, classname, methodName,
							"Exception found when processing selected source: " + e.getMessage());
			}

			if (coninfo != null) {

				isZOS = DBConUtil.isDBZOS(coninfo);
				isLUW = DBConUtil.isUNO(coninfo);

				// Enabled only when three checks pass: the connection is LUW or z/OS, the provider
				// is a CommonViewer, and its viewer id is the Data Source Explorer navigator.
				if (sp instanceof CommonViewer && (isLUW || isZOS)) {
					INavigatorContentService service = ((CommonViewer) sp)
							.getNavigatorContentService();
					String viewID = service.getViewerId();
					if (viewID.equals("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator")) {
						return true;
					}
				}
			}

		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.IAction#run()
	 */
	public void run() {
		String methodName = "run";
		if (Tracer.isEnabled())
			Tracer.entry(0, classname, methodName,
					"Entering show database configratuion status");

		// This local variable hides the field of the same name, and the connection built in run
		// stays local to it.
		Connection con = null;
		try {

			if (coninfo != null) {
				try {

					// A failure here is only traced; con stays null and is retried after
					// reestablishConnection below.
					con = ConnectionFactory.buildConnection(coninfo);
				} catch (DSOEException e) {
					if (Tracer.isEnabled())
						Tracer.trace(0, classname, methodName,
								"failed to get database connection for " + coninfo.getDatabaseName());
				}

				// These profile values are stored in fields because buildDBObject reads them
				// rather than taking parameters.
				profile = coninfo.getConnectionProfile();
				dbalias = coninfo.getName();
				dbname = ConnectionProfileUtility.getDatabaseName(profile);
				uidpwd = ConnectionProfileUtility.getUidPwd(profile);

				url = ConnectionProfileUtility.getURL(profile);
				hostname = "";
				portnum = "50000";
				if (url.indexOf("//") != -1) {
					StringTokenizer st = new StringTokenizer(url, "//");
					if (st.hasMoreTokens()) {
						st.nextToken(); // skip prefix
					}
					if (st.hasMoreTokens())// should be host
					{
						// nextToken("/") changes the tokenizer's delimiter set, so the host:port
						// token ends at the next slash.
						StringTokenizer s = new StringTokenizer(st.nextToken("/"), ":");
						if (s.hasMoreTokens()) {
							hostname = s.nextToken();
						}
						if (s.hasMoreTokens()) {
							portnum = s.nextToken();
						}
					}
				}

				// If the connection cannot be re-established, a warning says the function is not
				// supported and run returns before any dialog is built.
				if (!DBConUtil.reestablishConnection(coninfo, false, true, false)) {
					if (Tracer.isEnabled())
						Tracer.trace(0, classname, methodName,
								"Show db configuration status is not supported for "
										+ (coninfo != null ? coninfo.getDatabaseName()
												+ coninfo.getDatabaseProductVersion() : ""));
					MessageBox mb = new MessageBox(Display.getCurrent().getShells()[0],
							SWT.OK | SWT.ICON_WARNING);
					mb.setText(DBCConstants.DBSTATUS_MENU_ITEM);
					mb.setMessage(DBCResource.getText("DB_SHOWSTATUS_NOT_SUPPORTED"));
					mb.open();
					if (Tracer.isEnabled())
						Tracer.exit(0, "ShowStatusAction", "run",
								"Exiting show db configuration status");
					return;
				}
				// Second attempt for the case where the first buildConnection failed. If it fails
				// again, an error box shows the database name and exception message, and run
				// returns.
				if (con == null && coninfo != null) {
					if (Tracer.isEnabled())
						Tracer.trace(0, classname, methodName,
								"attempting to reconnect to " + coninfo.getDatabaseName());
					try {
						con = ConnectionFactory.buildConnection(coninfo);
					} catch (DSOEException ede) {
						if (Tracer.isEnabled())
							Tracer.trace(0, classname, methodName,
									"failed to reestablish database connection for "
											+ coninfo.getDatabaseName() + "\n" + "Exception = "
											+ ede.getMessage());
						MessageBox mb = new MessageBox(Display.getCurrent().getShells()[0],
								SWT.OK | SWT.ERROR);
						mb.setText(DBCConstants.DBSTATUS_MENU_ITEM);
						mb.setMessage(DBCResource.getMessage("ERROR_SHOW_DB_CONFIG",
								new String[] { coninfo.getDatabaseName(), ede.getMessage() }));
						mb.open();
						if (Tracer.isEnabled())
							Tracer.exit(0, "ShowStatusAction", "run",
									"Exiting show db configuration status");
						return;
					}
				}

				if (isLUW) {
					// LUW only: an unsupported server version stops the action with a warning that
					// includes the version string.
					if (!ConnectionFactory.isSupportedVersion(con)) {
						MessageBox mb = new MessageBox(Display.getCurrent().getShells()[0],
								SWT.OK | SWT.ICON_WARNING);
						mb.setText(DBCConstants.DBSTATUS_MENU_ITEM);
						String[] tks = new String[1];
						tks[0] = ConnectionFactory.getDBVersionString(con);
						OSCMessage ms = new OSCMessage("17020114", tks,
								"com.ibm.datatools.dsoe.common.resource.message");
						try {
							String msg = ms.getString();
							mb.setMessage(msg);
						} catch (ResourceReaderException rre) {
							if (Tracer.isEnabled())
								Tracer.exception(0, "ShowStatusAction", "run", rre);
							// If the message text cannot be read, run returns without opening the
							// warning box.
							return;
						}

						mb.open();
						return;
					}

					database = new Subsystem();

					if (database != null) {
						buildDBObject(database, "DB2 UDB");
					}

					if (Tracer.isEnabled())
						Tracer.trace(0, classname, methodName,
								"creating db configuration wizard");

					if (Tracer.isEnabled())
						Tracer.trace(0, classname, methodName,
								"show db configuration status for DB2 LUW "
										+ coninfo.getDatabaseName());

					// The Subsystem passed here was filled by buildDBObject with its own
					// connection, separate from con.
					ShowConfigStatusDialog dialog = new ShowConfigStatusDialog(Display.getCurrent()
							.getActiveShell(), database);
					dialog.open();
					if (Tracer.isEnabled())
						Tracer.trace(0, classname, methodName, "wizard opened");

					if (Tracer.isEnabled())
						Tracer.trace(0, classname, methodName,
								"Show db configuration status");

					if (Tracer.isEnabled())
						Tracer.trace(0, classname, methodName,
								"Show db configuration status");
					// Runs after dialog.open returns and uses the connection built in run, not the
					// Subsystem's.
					LUWCatalogInfoCache.updateCacheOnce(con, true);
				} else if (isZOS) {
					// The z/OS path skips the version check and the catalog cache update done for
					// LUW.
					database = new Subsystem();

					if (database != null) {
						buildDBObject(database, "DB2 UDB zSeries");
					}

					if (Tracer.isEnabled())
						Tracer.trace(0, classname, methodName,
								"creating db configuration wizard");

					ShowConfigStatusDialog dialog = new ShowConfigStatusDialog(Display.getCurrent()
							.getActiveShell(), database);
					dialog.open();
					if (Tracer.isEnabled())
						Tracer.trace(0, classname, methodName, "wizard opened");

					if (Tracer.isEnabled())
						Tracer.trace(0, classname, methodName,
								"Show db configuration status");
				}

			}
		} catch (Exception e) {
			// Any other exception in the flow shows a generic error box without details and ends
			// run.
			if (Tracer.isEnabled())
				Tracer.trace(0, classname, methodName,
						"Showing db configuration status exception : " + e.getMessage());
			MessageBox mb = new MessageBox(Display.getCurrent().getShells()[0], SWT.OK | SWT.ERROR);
			mb.setText(DBCConstants.DBSTATUS_MENU_ITEM);
			mb.setMessage(DBCResource.getText("ERROR_SHOW_DB_CONFIG"));
			mb.open();
			if (Tracer.isEnabled())
				Tracer.exit(0, "ShowStatusAction", "run",
						"Exiting show db configuration status");
			return;
		}
		if (Tracer.isEnabled())
			Tracer.exit(0, "ShowStatusAction", "run",
					"Exiting show db configuration status");
	}

	@SuppressWarnings("unused")
	private void buildDBObject(Subsystem db, String dbtype) {
		String methodName = "buildDBObject";
		db.setConinfo(coninfo);
		db.setAlias(dbalias);
		db.setConnected(true);
		db.setCataloged(true);
		try {
			// Builds a connection separate from the one in run; on failure the Subsystem keeps no
			// connection, and the version lookup below may then fail.
			db.setConnection(ConnectionFactory.buildConnection(coninfo));
		} catch (ConnectionFailException e) {
			if (Tracer.isEnabled())
				Tracer.trace(0, classname, methodName,
						"Connection factory failed to build connection");
		}

		// For z/OS the upper-cased user id serves as explain SQLID, SQLID, qualifier and user id.
		// Sysadm is true only for "SYSADM" in any case, e.g. "sysadm". LUW keeps the id's original
		// case and sets only SQLID and user id.
		if (dbtype.equals("DB2 UDB zSeries")) {
			db.setExplainSQLID(uidpwd[0].toUpperCase());
			db.setSQLID(uidpwd[0].toUpperCase());
			db.setQualifier(uidpwd[0].toUpperCase());
			db.setUserid(uidpwd[0].toUpperCase());
			db.setSysadm(uidpwd[0].toUpperCase().equals("SYSADM") ? true : false);
		} else if (dbtype.equals("DB2 UDB")) {
			db.setSQLID(uidpwd[0]);
			db.setUserid(uidpwd[0]);
		}
		db.setPassword(uidpwd[1]);

		db.setPortNumber(portnum);
		db.setName(dbname);
		db.setHostName(hostname);
		db.getAlias();

		try {
			// The version string is read over the Subsystem's own connection and parsed into a
			// number. The CM mode flag is set only for z/OS.
			String str = TableManager.getDBVersion(db.getConnection());
			db.setVersionStr(str);
			int v = SubsystemUtil.getVersion(str);
			db.setVersion(v);
			if (dbtype.equals("DB2 UDB zSeries")) {
				db.setCmMode(SubsystemUtil.isCM(str));
			}
		} catch (DSOEException e) {
			// On failure the version fields are left unset and only a trace is written.
			if (Tracer.isEnabled())
				Tracer.trace(0, classname, methodName, "Failed to set db version and mode");
		}

	}
}

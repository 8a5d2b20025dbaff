/*
 * Context-menu action that, for a catalog object selected in the Data Source Explorer navigator,
 * opens a privilege management dialog for its database connection. isSelectionOK resolves the
 * selection to a ConnectionInfo and sets the isLUW and isZOS flags, and it stores these in fields
 * that run later reads. run must therefore follow a selection check. run builds a connection,
 * parses the host and port from the profile URL and re-establishes the connection. It then fills a
 * Subsystem through buildDBObject and opens either a table privilege page (isLUW, after version
 * and license checks) or a configuration wizard (isZOS, when package status allows). Most failures
 * are traced and shown in message boxes rather than thrown.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseAuthority;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.ConfigWizard;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.ConfigLUWTablePrivilegePage;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.DBCWizardDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DefaultSqlidCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessageDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.util.Map;
import java.util.Properties;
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
import org.eclipse.swt.SWTException;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.navigator.CommonViewer;

public class PrivilegeManagementAction extends AbstractAction
{
	/**
	 * Set by isSelectionOK and read by run, so run acts on the connection of the last selection
	 * that was checked. It is cleared at the start of each check, so a failed database lookup
	 * leaves it null.
	 */
	ConnectionInfo coninfo = null;
	/**
	 * Connection details below are rewritten by each run from the stored coninfo and later copied
	 * into the Subsystem by buildDBObject.
	 */
	IConnectionProfile profile = null;
	String dbname = "";
	String[] uidpwd = null;
	String dbalias = "";
	String url = "";
	String hostname = "";
	/**
	 * Default port, kept whenever the profile URL carries no explicit port.
	 */
	String portnum = "50000";
	boolean isLUW = false;
	boolean isZOS = false;
	ICatalogObject source = null;
	String classname = PrivilegeManagementAction.class.getName();

	/**
	 * Subsystem built by run; buildDBObject reads its alias, so it must be assigned before
	 * buildDBObject is called.
	 */
	Subsystem database;

	protected void initialize()
	{
		try
		{
			// The icon is resolved from inside the plugin through a platform: URL; if the URL is
			// rejected, initializeAction is skipped and the action has no icon or label, with only
			// a trace entry.
			ImageDescriptor descriptor = ImageDescriptor
					.createFromURL(new URL(
							"platform:/plugin/com.ibm.datatools.dsoe.dbconfig.ui/icons/manageUsersicon.gif"));
			this.initializeAction(descriptor, descriptor,
					DBCConstants.DBPRIVILEGE_MENU_ITEM, DBCConstants.DBPRIVILEGE_MENU_ITEM);

		}
		catch (MalformedURLException e)
		{
			if (Tracer.isEnabled())
				Tracer.exception(0, "ShowStatusAction", "initialize()", e);
		}
	}

	public void selectionChanged(SelectionChangedEvent event)
	{
		super.selectionChanged(event);

		// Enablement is recomputed on every selection change, which also refreshes the coninfo and
		// platform flags that run depends on.
		setEnabled(isSelectionOK(event));
	}

	private boolean isSelectionOK(SelectionChangedEvent event)
	{
		final String methodName = "isSelectionOK";

		ISelectionProvider provider = event.getSelectionProvider();

		// Both fields are cleared first, so any early return leaves no connection from an earlier
		// selection for run to use.
		source = null;
		coninfo = null;
		try
		{
			source = (ICatalogObject) this.getUniqueSelection(ICatalogObject.class);
		}
		catch (NullSelectionException e1)
		{
			return false;
		}

		if (source != null)
		{
			// get the connection for the selected source's database
			try
			{
				source = (ICatalogObject) this.getUniqueSelection(ICatalogObject.class);
				if (source == null)
					source = (ICatalogObject) ((IAdaptable) this
							.getUniqueSelection(IAdaptable.class))
							.getAdapter(ICatalogObject.class);
				if (source != null)
				{
					// The connection is looked up from the selected object's catalog database; any
					// exception here is only traced and leaves coninfo null, which makes the check
					// fail.
					Database db = source.getCatalogDatabase();
					coninfo = DatabaseConnectionRegistry.getInstance()
							.getConnectionForDatabase(db);
				}
			}
			catch (Exception e)
			{
				if (Tracer.isEnabled())
					Tracer.trace(0, classname, methodName,
							"Exception found when processing selected source: " + e.getMessage());
			}

			if (coninfo != null)
			{
				isZOS = DBConUtil.isDBZOS(coninfo);

				isLUW = DBConUtil.isUNO(coninfo);

				// The flags are stored even when the check fails; the action is enabled only
				// inside the Data Source Explorer navigator and only for the two recognised
				// platform kinds.
				if (provider instanceof CommonViewer && (isLUW || isZOS))
				{
					String viewID = ((CommonViewer) provider).getNavigatorContentService()
							.getViewerId();
					if (viewID.equals("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"))
						return true;
				}
			}
		}

		return false;
	}

	public void run()
	{
		final String methodName = "run";

		if (Tracer.isEnabled())
		{
			Tracer.entry(0, classname, methodName,
					"Entering show database configratuion status");

		}
		Connection con = null;

		// Without a connection from the last selection check, the action does nothing.
		if (coninfo == null)
			return;

		try
		{
			// A failure here is only traced; con stays null and a second attempt is made after the
			// connection is re-established.
			con = ConnectionFactory.buildConnection(coninfo);
		}
		catch (DSOEException e)
		{
			if (Tracer.isEnabled())
				Tracer.trace(0, classname, methodName,
						"failed to get database connection for " + coninfo.getDatabaseName());
		}

		profile = coninfo.getConnectionProfile();

		dbalias = coninfo.getName();

		dbname = ConnectionProfileUtility.getDatabaseName(profile);

		uidpwd = ConnectionProfileUtility.getUidPwd(profile);

		url = ConnectionProfileUtility.getURL(profile);
		// The port is reset so a port parsed on an earlier run cannot carry over to a URL that has
		// none.
		portnum = "50000";
		// extract host name and port number from the URL
		if (url.indexOf("//") != -1)
		{
			StringTokenizer st = new StringTokenizer(url, "//");
			if (st.hasMoreTokens())
			{
				st.nextToken();
			}
			if (st.hasMoreTokens())
			{
				StringTokenizer st1 = new StringTokenizer(st.nextToken("/"), ":");
				if (st1.hasMoreTokens())
				{
					hostname = st1.nextToken();
				}
				if (st1.hasMoreTokens()){
					portnum = st1.nextToken();
				}
			}
		}

		//establish the connection first
		if (!DBConUtil.reestablishConnection(coninfo, false, true, false))
		{
			if (Tracer.isEnabled())
			{
				Tracer.trace(0, classname, methodName,
						"Show db configuration status is not supported for "
								+ ((coninfo != null) ? coninfo.getDatabaseName()
										+ coninfo.getDatabaseProductVersion() : ""));
			}

			// The first shell of the current display is the dialog parent, so this code must run
			// on the UI thread.
			MessageBox box = new MessageBox(Display.getCurrent().getShells()[0],
					SWT.ICON_INFORMATION | SWT.OK);
			box.setText(DBCResource.getText("DBPRIVILEGE_FAILED_TITLE"));
			if (isZOS)
				box.setMessage(DBCResource.getText("DBPRIVILEGE_CONN_FAILED_ZOS"));
			else if (isLUW)
				box.setMessage(DBCResource.getText("DBPRIVILEGE_CONN_FAILED_LUW"));
			box.open();

			if (Tracer.isEnabled())
				Tracer.exit(0, "PrivilegeManagementAction", "run",
						"Exiting Privilege Management");
			return;

		}

		// Retry the connection only if the first build failed; a second failure reports the
		// database name and the exception message, then returns.
		if ((con == null) && (coninfo != null))
		{
			if (Tracer.isEnabled())
				Tracer.trace(0, classname, methodName,
						"attempting to reconnect to " + coninfo.getDatabaseName());

			try
			{
				con = ConnectionFactory.buildConnection(coninfo);
			}

			catch (DSOEException ex)
			{
				if (Tracer.isEnabled())
					Tracer.trace(0, classname, methodName,
							"failed to reestablish database connection for "
									+ coninfo.getDatabaseName() + "\n" + "Exception = "
									+ ex.getMessage());
				MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_ERROR
						| SWT.OK | SWT.NONE);
				box.setText(DBCConstants.DBPRIVILEGE_MENU_ITEM_TITLE);
				box.setMessage(DBCResource.getMessage("ERROR_PRIVILEGE_MANAGEMENT", new String[] {
						(coninfo.getDatabaseName()), ex.getMessage() }));
				box.open();
				if (Tracer.isEnabled())
					Tracer.exit(0, "PrivilegeManagementAction", "run",
							"Exiting privilege management");

				return;
			}
		}

		if (isLUW)
		{
			// Only the isLUW path checks the server version; the message is read from the common
			// resource bundle with the version string as its parameter, and if it cannot be read
			// the method returns without showing any box.
			if (!ConnectionFactory.isSupportedVersion(con))
			{

				MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION
						| SWT.OK);
				box.setText(DBCConstants.DBPRIVILEGE_MENU_ITEM_TITLE);

				String[] parms = new String[] { ConnectionFactory.getDBVersionString(con) };
				OSCMessage msg = new OSCMessage("17020114", parms,
						"com.ibm.datatools.dsoe.common.resource.message");

				try
				{
					box.setMessage(msg.getString());
				}
				catch (ResourceReaderException e1)
				{
					if (Tracer.isEnabled())
						Tracer.exception(0, "ShowStatusAction", "run", e1);
					return;
				}
				box.open();
				return;
			}

			database = new Subsystem();
			if (database != null)
			{
				// buildDBObject fills connection, credentials and license data, and it opens its
				// own connection rather than reusing con.
				buildDBObject(database, "DB2 UDB");
			}

			// verify there is a workload or trial license
			if (!database.getDblicense().equals(ProductType.QWT.name())
					&& !database.getDblicense().equals(ProductType.TRIAL.name()))
			{
				MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION
						| SWT.OK);
				box.setText(DBCConstants.DBPRIVILEGE_MENU_ITEM_TITLE);
				box.setMessage(DBCResource.getText("DBPRIVILEGE_LICENSE_MISSING"));
				box.open();
				return;
			}

			ConfigLUWTablePrivilegePage dialog = new ConfigLUWTablePrivilegePage(Display
					.getCurrent().getShells()[0], database);
			dialog.open();

		}
		else if (isZOS)
		{
			database = new Subsystem();
			if (database != null)
			{
				buildDBObject(database, "DB2 UDB zSeries");
			}

			if (database != null)
			{
				// The wizard opens only for a non-tutorial subsystem whose package status is known
				// and not NO; otherwise an information box is shown.
				if (!database.isTutorial()
						&& database.getPkgStatus() != StatusType.NO
						&& database.getPkgStatus() != StatusType.UNKNOWN)
				{

					ConfigWizard wizard = new ConfigWizard(database, database.getDblicense(),
							4, true, "");
					DBCWizardDialog dialog = new DBCWizardDialog(Display.getCurrent().getShells()[0],
							wizard);
					dialog.open();
				}
				else
				{
					MessageBox box = new MessageBox(Display.getCurrent().getShells()[0],
							SWT.ICON_INFORMATION | SWT.OK);
					box.setText(DBCResource.getText("DBPRIVILEGE_FAILED_TITLE"));
					box.setMessage(DBCResource.getText("DBPRIVILEGE_FAILED"));
					box.open();
					return;
				}
			}
		}

	}

	/**
	 * Copies the stored connection fields into db and derives its SQLID, user, license and
	 * version. uidpwd must be non-null with a user id at index 0 and a password at index 1.
	 */
	private void buildDBObject(Subsystem db, String dbtype)
	{
		String methodName = "buildDBObject";
		db.setConinfo(coninfo);
		db.setAlias(dbalias);
		db.setConnected(true);
		db.setCataloged(true);
		try
		{
			// A failed connection is only traced; later steps that use db.getConnection() then run
			// without one.
			db.setConnection(ConnectionFactory.buildConnection(coninfo));
		}
		catch (ConnectionFailException e)
		{
			if (Tracer.isEnabled())
				Tracer.trace(0, classname, methodName,
						"Connection factory failed to build connection");
		}
		if (dbtype.equals("DB2 UDB zSeries"))
		{
			db.setExplainSQLID(uidpwd[0].toUpperCase());

			try
			{
				Properties sqlidvalues = DefaultSqlidCacheManager.readPropertiesFile();
				if (sqlidvalues != null)
				{
					// A cached SQLID is looked up under the alias plus a resource suffix. When the
					// file is missing, the entry is empty or absent, or reading throws, the
					// upper-cased user id is used instead, for example "admin" becomes "ADMIN".
					final String sqlid = (String) sqlidvalues.get(database.getAlias()
							+ DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX"));
					if (sqlid != null && sqlid.length() > 0)
						db.setSQLID(sqlid);
					else
						db.setSQLID(uidpwd[0].toUpperCase());
				}
				else
					db.setSQLID(uidpwd[0].toUpperCase());
			}
			catch (IOException ioex)
			{
				db.setSQLID(uidpwd[0].toUpperCase());
			}

			db.setQualifier(uidpwd[0].toUpperCase());
			db.setUserid(uidpwd[0].toUpperCase());
			// Sysadm is set only when the upper-cased user id is exactly "SYSADM".
			db.setSysadm(uidpwd[0].toUpperCase().equals("SYSADM"));
			try
			{
				SubsystemUtil.checkLicensedPackageStatus(db, false);
			}
			catch (DSOEException e)
			{
				// The error is wrapped with a user action message; the error dialog is suppressed
				// when the message contains "-4470", but the error is still traced and logged.
				e = DBCFGExceptionMapper.mapException(e,
						DBCFGExceptionMapper.addUserActionMessage("17020151"));
				if (!e.getMessage().contains("-4470"))
					DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBPRIVILEGE_MENU_ITEM_TITLE);

				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
					DBCUIUtil.exceptionLogTrace(e, classname, "RefreshStatusThread", e.getMessage());
				DBCUIPlugin.writeLog(e);
			}
			catch (Exception e)
			{
				// An SWTException ends the method early, so the password, port, name, license and
				// version are not set on db.
				if (e instanceof SWTException)
				{
					return;
				}
				DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBPRIVILEGE_MENU_ITEM_TITLE);
				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
					DBCUIUtil.exceptionLogTrace(e, classname, "RefreshStatusThread", e.getMessage());
				DBCUIPlugin.writeLog(e);
			}
		}
		else if (dbtype.equals("DB2 UDB"))
		{
			db.setSQLID(uidpwd[0].toUpperCase());
			db.setUserid(uidpwd[0].toUpperCase());
		}

		db.setPassword(uidpwd[1]);
		db.setPortNumber(portnum);
		db.setName(dbname);
		db.setHostName(hostname);
		db.getAlias();

		// The license is set through a call on the Subsystem class rather than on db, using the
		// authority read from db's connection.
		Subsystem.setDblicense(getQTLicense(db));
		try
		{
			// Version string, numeric version and, for the isZOS type, CM mode all come from the
			// connection; a failure is only traced and leaves them unset.
			String str = TableManager.getDBVersion((db.getConnection()));
			db.setVersionStr(str);
			db.setVersion(SubsystemUtil.getVersion(str));
			if (dbtype.equals("DB2 UDB zSeries"))
			{
				db.setCmMode(SubsystemUtil.isCM(str));
			}

		}
		catch (DSOEException e)
		{
			if (Tracer.isEnabled())
				Tracer.trace(0, classname, methodName,
						"Failed to set db version and mode");
		}

	}

	/**
	 * get current target query tuner license
	 */
	private String getQTLicense(Subsystem database)
	{
		// Authority is compared by reference against the DatabaseAuthority constants below.
		Map<COMPONENT, Boolean> authority = DatabaseAuthority.getAuthority(database.getConinfo());
		String dbLicense = "";

		try
		{
			// For a basic or expired authority, the license is forcibly rechecked on the
			// Subsystem's connection and the authority is read again, so an upgraded license is
			// seen; a failed recheck keeps the first value.
			if (DSOEConstants.isOQTProduct
					&& (authority == DatabaseAuthority.OE_BASE || authority == DatabaseAuthority.OE_EXPIRED))
			{
				LicenseManager.forceCheckLicense(database.getConnection());

				authority = DatabaseAuthority.getAuthority(database.getConinfo());
			}
		}
		catch (OSCSQLException e)
		{
			if (Tracer.isEnabled())
				Tracer.trace(0, classname, "getQTLicense()",
						"Failed to check the current license value" + e.getMessage());
		}
		catch (ConnectionFailException e)
		{
			if (Tracer.isEnabled())
				Tracer.trace(0, classname, "getQTLicense()",
						"Failed to check the current license value" + e.getMessage());
		}

		if (authority == DatabaseAuthority.OE_BASE)
			dbLicense = "QT_BASIC";
		else if (authority == DatabaseAuthority.OE_SINGLE_QUERY)
			dbLicense = "QT";
		else if (authority == DatabaseAuthority.OE_WORKLOAD)
			dbLicense = "QWT";
		else if (authority == DatabaseAuthority.OE_TRIAL)
			dbLicense = "TRIAL";
		else if (authority == DatabaseAuthority.OE_EXPIRED)
			dbLicense = "EXPIRED";
		else
			dbLicense = DBCResource.getText("262");

		return dbLicense;
	}

}

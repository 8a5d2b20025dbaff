package com.ibm.datatools.dsoe.common.ui.util;

import com.ibm.datatools.common.ui.dialogs.UserIdentification;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.CUResource;
import com.ibm.datatools.dsoe.common.ui.CommonUIUtilPlugin;
import com.ibm.datatools.dsoe.common.ui.util.wizard.ConnectionSelectionWizard;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Utility class to check database connection type and connection status
 */

public class DBConUtil {
	static final String className = DBConUtil.class.getName();

	public static String osName = null;
	/**
	 *  Check if the connection refers to a LUW DB instead of ZOS DB
	 *
	 * @param ci
	 * @return bool
	 */
	public static boolean isUNO(ConnectionInfo ci) {
		// All three product checks return false for a null info, definition or product name. They
		// compare the product name exactly, including case.
		if (ci == null)
			return false;
		DatabaseDefinition def = ci.getDatabaseDefinition();
		if (def == null)
			return false;
		String pdt = def.getProduct();
		if (pdt == null)
			return false;

		if (pdt.equals("DB2 UDB"))
			return true;
		else
			return false;
	}
	
	public static boolean isIDS(ConnectionInfo ci) {
		if (ci == null)
			return false;
		DatabaseDefinition def = ci.getDatabaseDefinition();
		if (def == null)
			return false;
		String pdt = def.getProduct();
		if (pdt == null)
			return false;

		if (pdt.equals("Informix"))
			return true;
		else
			return false;
	}
	
	public static boolean isDBZOS(ConnectionInfo ci) {
		if (ci == null)
			return false;
		DatabaseDefinition def = ci.getDatabaseDefinition();
		if (def == null)
			return false;
		String pdt = def.getProduct();
		if (pdt == null)
			return false;

		if (pdt.equals("DB2 UDB zSeries"))
			return true;
		else
			return false;
	}
	/**
	 * check if it is DB2 for zos V8 in compatibility mode (mod below 5)
	 * @param ci
	 * @return if it is
	 */
	public static boolean isDBZOSV8CM(ConnectionInfo ci) {
		boolean v8cm = false;
		DB2Version version = DB2Version.getSharedInstance(ci);
		v8cm = version.isDB390() && version.getVersion() == 8 && version.getMod() < 5;
		return v8cm;		
	}
	
	public static boolean isDBZOSV8AndAbove(ConnectionInfo ci) {
		// Each version check calls getDBVer, which reads connection metadata. When the version
		// cannot be read it gets -1, so the "and above" checks fail then.
		int version = getDBVer(ci);
		if (isDBZOS(ci) && version >= 8)
			return true;
		else
			return false;
	}
	
	public static boolean isDBZOSV8AndBelow(ConnectionInfo ci) {
		// An unknown version (-1) on z/OS passes this check, since -1 is not greater than 8.
		int version = getDBVer(ci);
		if (isDBZOS(ci) && version <= 8)
			return true;
		else
			return false;
	}
	
	public static boolean isDBZOSV9AndAbove(ConnectionInfo ci) {
		int version = getDBVer(ci);
		if (isDBZOS(ci) && version >= 9)
			return true;
		else
			return false;
	}
	
	/**
	 * Check if it is a Big SQL DB
	 * @param conInfo
	 * @return if it is
	 */
	public static boolean isBigSQL(ConnectionInfo conInfo) {
		if(DSOECommonUtil.isBigSQLIdentifier(conInfo.getDatabaseDefinition().getProduct()))
			return true;
		else
			return false;
	}
	
	/**
	 * Check if DB is DB2 z/OS V7 or V8
	 * @param  conInfo
	 * @return if it is
	 */
	public static boolean isDBZOSV7OrV8(ConnectionInfo conInfo){
		boolean isZOSV7OrV8=false;
		int version=getDBVer(conInfo);	
		if(isDBZOS(conInfo) && (version==8||version==7)) isZOSV7OrV8=true;					
		return isZOSV7OrV8;			
	}
	/**
	 * Check if DB is DB2 z/OS V8
	 * @param  conInfo
	 * @return if it is
	 */
	public static boolean isDBZOSV8(ConnectionInfo conInfo){
		boolean isZOSV8=false;
		int version=getDBVer(conInfo);	
		if(isDBZOS(conInfo) && version==8) isZOSV8=true;		
		return isZOSV8;			
	}
	
	/**
	 * Check if DB is DB2 z/OS V7 or above
	 * @param  ci
	 * @return if it is
	 */
	public static boolean isDBZOSV7AndAbove(ConnectionInfo ci) {
		int version = getDBVer(ci);
		if (isDBZOS(ci) && version >= 7)
			return true;
		else
			return false;
	}	

	/**
	 * Check if DB is DB2 z/OS V7 
	 * @param  ci
	 * @return if it is
	 */
	public static boolean isDBZOSV7(ConnectionInfo ci) {
		int version = getDBVer(ci);
		if (isDBZOS(ci) && version == 7)
			return true;
		else
			return false;
	}	
	
	/**
	 * Always returns false.
	 * 
	 * @param coninfo
	 * @return false
	 */
	public static boolean isConnectionOK(ConnectionInfo coninfo) {
		return false;
	}
	/**
	 * Always returns false.
	 * 
	 * @param coninfo ConnecionInfo
	 * @param isSQLJ  SQLJ
	 * @return false
	 */
	public static boolean isConnectionOK(ConnectionInfo coninfo, boolean isSQLJ) {
		return false;
	}

	/**
	 * Same as the four-argument variant with noConProceed set to false.
	 * 
	 * @param coninfo ConnecionInfo
	 * @param isSQLJ  SQLJ
	 * @param isLiveConnectionRequired has to be live connection
	 * @return true, db acceptable
	 */
	public static boolean reestablishConnection(ConnectionInfo coninfo, boolean isSQLJ, boolean isLiveConnectionRequired) {
		return reestablishConnection(coninfo, isSQLJ, isLiveConnectionRequired, false);
	}

	/**
	 * Check if the connection is usable. If needed, the user is asked for user id and password
	 * and the connection is tested. When the test fails, a cached database exists and no live
	 * connection is required, the user is asked whether to work offline with the cached database.
	 * 
	 * When working offline, false is returned if isLiveConnectionRequired is TRUE.
	 * 
	 * @param coninfo ConnecionInfo
	 * @param isSQLJ  SQLJ
	 * @param isLiveConnectionRequired has to be live connection
	 * @param noConProceed if the limited function is acceptable
	 * @return true, db acceptable
	 */
	public static boolean reestablishConnection(ConnectionInfo coninfo, boolean isSQLJ, boolean isLiveConnectionRequired, boolean noConProceed) {
		// Checked first so that an offline session never triggers a credential prompt. Offline is
		// accepted only when the caller does not require a live connection.
		if (isWorkingOffline(coninfo))
			return isLiveConnectionRequired ? false: true;

		// Credentials are prompted for only when no connection is open and the profile needs them.
		// Cancelling the prompt ends the call with false.
		if (!isInConnectedState(coninfo) && isPromptNeeded(coninfo, isSQLJ) && !promptIDPW(coninfo, null, isSQLJ)) {
			if (noConProceed) {
				if (Tracer.isEnabled())
					Tracer.trace(0, className, "reestablishConnection()", CUResource.getText("CONNECTION_ERROR_MESSAGE_LIMITEDFUNCTION")); //$NON-NLS-1$ //$NON-NLS-2$
				// Display.getCurrent() is null outside the SWT UI thread, so this method has to be
				// called on the UI thread.
				MessageDialog.openInformation(Display.getCurrent().getActiveShell(), CUResource.getText("CONNECTION_INFO_TITLE"), CUResource.getText("CONNECTION_ERROR_MESSAGE_LIMITEDFUNCTION")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return false;
		}

		boolean connectionOK = false;
		StringBuffer msg = new StringBuffer();
		// A non-empty msg is what marks failure below. testConnection can also return false with
		// msg left empty, for example on ConnectionFailException; then no dialog is shown and
		// false is returned.
		connectionOK = testConnection(coninfo, msg);

		if (msg.length() > 0) {
			// Working offline is offered only when a cached database exists (non-zero timestamp)
			// and the caller accepts a connection that is not live.
			if (coninfo.getCachedDatabaseTimestamp() != 0 && !isLiveConnectionRequired) {
				if (MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), CUResource.getText("CONNECTION_ERROR_TITLE"), NLS.bind(CUResource.getText("CONNECTION_ERROR_MESSAGE_WORKOFFLINE"), new Object[] { msg.toString() }))) { //$NON-NLS-1$ //$NON-NLS-2$
					IRunnableWithProgress op = new IRunnableWithProgress() {
						public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
							monitor.beginTask(CUResource.getText("CONNECTION_INFO_LOADING_CACHED_DB"), 100); //$NON-NLS-1$
							monitor.worked(5);
							if (Tracer.isEnabled())
								Tracer.trace(0, className, "reestablishConnection()", "loading cached db"); //$NON-NLS-1$ //$NON-NLS-2$

							DBConUtil.loadCachedDatabase(coninfo);

							if (Tracer.isEnabled())
								Tracer.trace(0, className, "reestablishConnection()", "done loading cached db"); //$NON-NLS-1$ //$NON-NLS-2$

							monitor.done();

							// Cancelling takes effect only after the cached database has been set.
							// The InterruptedException then makes the caller return false.
							if (monitor.isCanceled())
								throw new InterruptedException();
						}
					};

					try {
						ProgressMonitorDialog d = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());
						// The runnable is forked and cancelable, so it runs outside the UI thread
						// and must not touch widgets.
						d.run(true, true, op);
					} catch (InvocationTargetException e) {
						if (Tracer.isEnabled())
							Tracer.exception(0, className, "reestablishConnection()", e); //$NON-NLS-1$
						return false;
					} catch (InterruptedException e) {
						if (Tracer.isEnabled())
							Tracer.exception(0, className, "reestablishConnection()", e); //$NON-NLS-1$
						return false;
					}

					// Loading the cache does not by itself make the result true; it depends on the
					// connection state checked here.
					if (isInConnectedState(coninfo)) {
						connectionOK = true;
					} else {
						//Display warning messages after testing the presence of cached db.
						String message;
						if (noConProceed) {
							message = NLS.bind(CUResource.getText("CONNECTION_ERROR_MESSAGE_WORKOFFLINE_FAILED"), new Object[] { msg.toString() }) + "\n\n" + CUResource.getText("CONNECTION_ERROR_MESSAGE_LIMITEDFUNCTION"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
							if (Tracer.isEnabled())
								Tracer.trace(0, className, "reestablishConnection()", message); //$NON-NLS-1$
						}
						else {
							message = NLS.bind(CUResource.getText("CONNECTION_ERROR_MESSAGE"), new Object[] { msg.toString() }); //$NON-NLS-1$ 
							if (Tracer.isEnabled())
								Tracer.trace(0, className, "reestablishConnection()", message); //$NON-NLS-1$
						}
						MessageDialog.openError(Display.getCurrent().getActiveShell(), CUResource.getText("CONNECTION_ERROR_TITLE"), message); //$NON-NLS-1$
					}
				} else {
					//user declined to work offline with the cached db
					MessageDialog.openInformation(Display.getCurrent().getActiveShell(), CUResource.getText("CONNECTION_INFO_TITLE"), CUResource.getText("CONNECTION_ERROR_MESSAGE_LIMITEDFUNCTION")); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			//Don't allow user to work offline or no cached db exists.
			else {
				String message;
				if (noConProceed) {
					message = NLS.bind(CUResource.getText("CONNECTION_ERROR_MESSAGE"), new Object[] { msg.toString() }) + "\n\n" + CUResource.getText("CONNECTION_ERROR_MESSAGE_LIMITEDFUNCTION"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					if (Tracer.isEnabled())
						Tracer.trace(0, className, "reestablishConnection()", message); //$NON-NLS-1$
				} else {
					message = NLS.bind(CUResource.getText("CONNECTION_ERROR_MESSAGE"), new Object[] { msg.toString() }); //$NON-NLS-1$
					if (Tracer.isEnabled())
						Tracer.trace(0, className, "reestablishConnection()", message); //$NON-NLS-1$
				}

				MessageDialog.openError(Display.getCurrent().getActiveShell(), CUResource.getText("CONNECTION_INFO_TITLE"), message); //$NON-NLS-1$
			}
		}

		return connectionOK;
	}

	/**
	 * Determine the connection state from the closed flag of the built connection
	 *  
	 * @param coninfo	ConnectionInfo
	 * @return boolean
	 */
	public static boolean isInConnectedState(ConnectionInfo coninfo) {

		boolean isConnected = false;
		try {
			isConnected = !ConnectionFactory.buildConnection(coninfo).isClosed();
		} catch (ConnectionFailException e) {
			e.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(0, className, "isInConnectedState", e); //$NON-NLS-1$
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(0, className, "isInConnectedState", e); //$NON-NLS-1$
			return false;
		}
		return isConnected;
	}
	/**
	 * Determine if a connection can be built for the connection info
	 *   
	 * @param coninfo	ConnectionInfo
	 * @return boolean
	 */
	public static boolean isLiveConnectionState(ConnectionInfo coninfo) {
		try {
			if (ConnectionFactory.buildConnection(coninfo) != null){
				return true;
			}else return false;
		} catch (ConnectionFailException e) {
			e.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(0, className, "isLiveConnectionState()", e); //$NON-NLS-1$
			return false;
		}
	}
	/**
	 * Test if the connection online and is in connected state.
	 * 
	 * @param	coninfo ConnectionInfo object
	 * @param	msg msg explaining the reason test failed
	 * @return true if the test query succeeded
	 */
	public static boolean testConnection(ConnectionInfo coninfo, StringBuffer msg) {

		if (coninfo != null) {
			// The shared connection is reused when present. A new one is built only after the
			// profile connect returns Status.OK_STATUS.
			Connection testConn = coninfo.getSharedConnection();

			if (testConn == null) {
				try {
					if (coninfo.getConnectionProfile().connect() == Status.OK_STATUS)
					{
						testConn = ConnectionFactory.buildConnection(coninfo);
					}
					if (testConn == null) return false;
				}catch (ConnectionFailException e) {
					e.printStackTrace();
					if (Tracer.isEnabled())
						Tracer.exception(0, className, "testConnection()", e); //$NON-NLS-1$
					return false;
				} catch (Exception e) {
					// Only errors other than ConnectionFailException fill msg, and the caller
					// shows msg as the reason.
					msg.append(e.getMessage());
					return false;
				}
			}

			if (testConn != null && isIDS(coninfo)) {
				//	return true for IDS, because the JDBC driver does not
				//	support the query syntax below
				return true;
			}

			if (testConn != null) {
				// SYSIBM.SYSDUMMY1 is the DB2 one-row catalog table, so a server that answers
				// returns a single timestamp row.
				String testQuery = "SELECT CURRENT TIMESTAMP FROM SYSIBM.SYSDUMMY1"; //$NON-NLS-1$

				try {
					// A closed connection is replaced with a new raw connection from the profile.
					// The replacement is not stored back on coninfo; it is closed after the query.
					Connection openedConn = null;
					if (testConn.isClosed())
					{
						ConnectionProfile profile = (ConnectionProfile)coninfo.getConnectionProfile();
						testConn = (Connection)profile.createConnection(Connection.class.getName()).getRawConnection();
						openedConn = testConn;
					}

					ResultSet result = null;
					Statement statement = null;
					try {
						statement = testConn.createStatement();
						result = statement.executeQuery(testQuery);

						boolean hasFirst = result.next();
						if (hasFirst) {
							// The value is read only to force the fetch. An empty result still
							// counts as success.
							result.getTimestamp(1);
						}
					} finally {
						// The result set and statement are closed here, and so is a connection
						// opened above. The shared connection stays open.
						if (result != null)
							result.close();
						if (statement != null)
							statement.close();
						if (openedConn != null)
							openedConn.close();
					}
				} catch (SQLException sqle) {
					msg.append(sqle.getMessage());
					return false;
				}

				return true;
			}
		}

		return false;
	}

	public static boolean isLUWV8(ConnectionInfo conInfo) {

		DB2Version db2Version = new DB2Version(conInfo);
		int version = db2Version.getVersion();

		if (isUNO(conInfo)) {
			if (version == 8) {
				return true;
			}
		}
		return false;
	}

	public static boolean isLUWV8AndAbove(ConnectionInfo conInfo) {
		int version = getDBVer(conInfo);
		if (isUNO(conInfo))
			return version >= 8;
		else
			return false;
	}
	
	public static boolean isLUWV82AndAbove(ConnectionInfo conInfo) {
		int version = getDBVer(conInfo);
		int release = getDBRel(conInfo);
		if (isUNO(conInfo)) {
            // The release counts only for version 8: 8.1 fails, while 8.2 and every later version
            // pass.
            if ((version == 8 && release >= 2) || (version > 8))
                return true;
        }
        else
            return false;
		return false;
	}
	
	public static boolean isLUWV9AndAbove(ConnectionInfo conInfo) {
		int version = getDBVer(conInfo);
		if (isUNO(conInfo))
			return version >= 9;
		else
			return false;
	}

	public static String getVersion(ConnectionInfo ci) {
		return ci.getDatabaseDefinition().getVersion();
	}

	public static boolean isWorkingOffline(ConnectionInfo coninfo) {

		try {
			if (ConnectionFactory.buildConnection(coninfo) != null || (!isInConnectedState(coninfo)))
				return false;
		} catch (ConnectionFailException e) {
			e.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(0, className, "isWorkingOffline()", e); //$NON-NLS-1$
			return false;
		}

		return true;
	}

	public static boolean isPromptNeeded(ConnectionInfo conInfo, boolean isSQLJ) {

		IConnectionProfile profile = conInfo.getConnectionProfile();
		// Client authentication suppresses the prompt only for non-SQLJ connections. In every
		// other case a prompt is needed exactly when the profile properties are incomplete.
		boolean useClientAuth = ConnectionProfileUtility.useClientAuthentication(profile);
		boolean propertiesComplete = ConnectionProfileUtility.arePropertiesComplete(profile);

		// no prompt if client authentication is used, and not in SQLJ connection
		if (!isSQLJ && useClientAuth) {
			return false;
		} else if (isSQLJ && !propertiesComplete) {
			return true;
		} else {
			return !propertiesComplete;
		}
	}

	public static boolean isDefaultUser(ConnectionInfo conInfo) {
		IConnectionProfile profile = conInfo.getConnectionProfile();
		return ConnectionProfileUtility.useClientAuthentication(profile);
	}

	/**
	 * Pop up a dialog for user to input user and password information.
	 * 
	 * @param coninfo coninfo
	 * @param message message
	 * @param isSQLJ isSQLJ
	 * 
	 * @return boolean
	 */
	public static boolean promptIDPW(ConnectionInfo coninfo, String message, boolean isSQLJ) {
		Connection connection = null;
		try {
			connection = ConnectionFactory.buildConnection(coninfo);
		} catch (ConnectionFailException e) {
			e.printStackTrace();
			if (Tracer.isEnabled())
			Tracer.exception(0, className, "promptIDPW", e); //$NON-NLS-1$
		}

		// Loops until a connection is obtained. Each failure reopens the user dialog, and only
		// cancelling it leaves the loop, with false.
		while (connection == null) {
			try {
				IConnection jdbcConnection = coninfo.getConnectionProfile().createConnection(Connection.class.getName());
				connection = (Connection)jdbcConnection.getRawConnection();
				// Storing the connection as shared lets later calls such as testConnection reuse
				// it instead of connecting again.
				if (connection != null)
					coninfo.setSharedConnection(connection);
				else
					throw new SQLException();
			} catch (Exception e) {
				UserIdentification userDialog = new UserIdentification(coninfo.getUserName(), null, coninfo.getName());

				int rc = userDialog.open();

				// 0 is the dialog's OK code; any other code is treated as cancel.
				if (rc == 0) {
					String uid = userDialog.getUserNameInformation();
					String pw = userDialog.getPasswordInformation();

					// Null entries are stored as empty strings rather than null.
					coninfo.setUserName((uid == null) ? "" : uid); //$NON-NLS-1$
					coninfo.setPassword((pw == null) ? "" : pw); //$NON-NLS-1$
				} else
					return false;
			}
		}
		return true;
	}

	protected static boolean loadCachedDatabase(ConnectionInfo coninfo) {
		Database cachedDatabase = coninfo.getCachedDatabase();
		if (cachedDatabase != null) {
			coninfo.setSharedDatabase(cachedDatabase);
			return true;
		}
		return false;
	}

	public static String getDefaultSchema(ConnectionInfo ci) {
		String name = null;
		if (ci != null) {
			IConnectionProfile profile = ci.getConnectionProfile();
			// The profile user id is used first. The operating system user name is used only when
			// the profile has no user id or ci is null. Both go through convertAuthID.
			name = ConnectionProfileUtility.getUID(profile);

			if (name != null)
				return SQLIdentifier.convertAuthID(name, ci);
		}

		if (name == null)
			name = System.getProperty("user.name"); //$NON-NLS-1$

		return SQLIdentifier.convertAuthID(name, ci);
	}

	public static String getDBVerRel(ConnectionInfo conInfo) {
		DB2Version db2Version = new DB2Version(conInfo);
		int version = db2Version.getVersion();
		int release = db2Version.getRelease();
		int mod = db2Version.getMod();
		String dbrel = ""; //$NON-NLS-1$

		if ((db2Version != null) && (db2Version.getProduct() != null)) {
			try {
				// Example: version 9, release 1 and mod 5 give "<product> 9.1.5". A null product
				// gives "".
				dbrel = db2Version.getProduct() + " " + new Integer(version).toString() + "." //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						+ new Integer(release).toString() + "." + new Integer(mod).toString(); //$NON-NLS-1$
			} catch (NumberFormatException e) {
				if (Tracer.isEnabled())
					Tracer.trace(34, className, "getDBVerRel( ConnectionInfo )", "Invalid product string " + db2Version.getProduct()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		} else if (Tracer.isEnabled())
			Tracer.trace(34, className, "getDBVerRel( ConnectionInfo )", "Invalid product string is null."); //$NON-NLS-1$

		return dbrel;
	}

	public static ConnectionInfo requestConnectionFromUser() {
		ConnectionSelectionWizard connWizard = new ConnectionSelectionWizard();
		Shell shell = CommonUIUtilPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
		// Instantiates the wizard container with the wizard and opens it
		WizardDialog dialog = new WizardDialog(shell, connWizard);
		dialog.setBlockOnOpen(true);
		if (dialog.open() == Dialog.OK) {
			ConnectionInfo info = ConnectionProfileUtility.getConnectionInfo(connWizard.getProfile());
			return info;
		}
		return null;
	}

	public static String getDatabaseVersion(ConnectionInfo ci) {
		String productVersion = null;
		Connection connection = null;
		// Returns "" when building the connection fails and null when the factory yields no
		// connection. getDBVer, getDBRel and getDBFix treat both as unknown.
		try {
			connection = ConnectionFactory.buildConnection(ci);
		} catch (ConnectionFailException e2) {
			e2.printStackTrace();
			if (Tracer.isEnabled())
			Tracer.exception(0, className, "getDatabaseVersion()", e2); //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
		
		Connection openedConn = null;
		try {
			if (connection == null){
				return null;
			}
			
			// If the profile is null, the closed connection is kept and any SQLException from it
			// is traced, leaving the result null.
			if (connection.isClosed())
			{
				ConnectionProfile profile = (ConnectionProfile)ci.getConnectionProfile();
				if (profile != null) {
					connection = (Connection)profile.createConnection(Connection.class.getName()).getRawConnection();
					openedConn = connection;
				}
			}
			
			if (connection != null) {
				DatabaseMetaData metaData = connection.getMetaData();
				productVersion = metaData.getDatabaseProductVersion();
			}
			// Rollback is issued only for DB2 product strings, which start with DSN for z/OS or
			// SQL for LUW.
			if (productVersion!=null && (productVersion.startsWith("DSN") || productVersion.startsWith("SQL")))
				connection.rollback();
		} catch (SQLException e) {
			if (Tracer.isEnabled())
				Tracer.exception(0, "DBConUtil", "getDatabaseVersion", e); //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			if (openedConn != null) {
				try {
					openedConn.close();
				} catch (SQLException e) {
					if (Tracer.isEnabled())
						Tracer.exception(0, "DBConUtil", "getDatabaseVersion", e); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}

		return productVersion;
	}

	public static int getDBVer(ConnectionInfo conInfo) {
		String vv = "";
		try {
			// The version is read from characters 3 and 4 of the product version string:
			// "DSN09015" gives "09", that is 9.
			vv = getDatabaseVersion(conInfo);			
			// For Oracle definitions the version comes from the database definition instead, and
			// only when the product string itself starts with "Oracle".
			if (vv != null && !vv.equals("") && conInfo.getDatabaseDefinition().getProduct().compareToIgnoreCase("Oracle") != 0) {
				try {
					return new Integer(vv.substring(3, 5));
				} catch (NumberFormatException e) {
					if (Tracer.isEnabled())
						Tracer.trace(34, className, "getDBVer( ConnectionInfo )", "Invalid product string " + vv); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					return -1;
				}
			} else if (vv != null && vv.substring(0, 6).compareToIgnoreCase("Oracle") == 0){
				try {
                    return Integer.parseInt(conInfo.getDatabaseDefinition().getVersion());
                } catch (NumberFormatException e) {
                    if (Tracer.isEnabled())
                        Tracer.trace(34, className, "getDBVer( ConnectionInfo )", "Invalid Oracle product string " + vv);
                    return -1;
                }
			}
			else{
				return -1;
			}
		}catch (Exception e){
			if (Tracer.isEnabled())
				Tracer.exception(0, "DBConUtil", "getDBVer", e); //$NON-NLS-1$ //$NON-NLS-2$
			return -1;
		}
	}

	public static int getDBRel(ConnectionInfo conInfo) {
		try {
			// The release is read from characters 5 and 6: "DSN09015" gives 1. Oracle and any
			// failure give 0, not -1.
			String rr = getDatabaseVersion(conInfo);
			if (rr == null || rr.equals(""))
				return 0;
            
            if (conInfo.getDatabaseDefinition().getProduct().compareToIgnoreCase("Oracle") == 0)
                return 0;      

			else
				return new Integer(rr.substring(5, 7));
		}catch (Exception e){
			if (Tracer.isEnabled())
				Tracer.exception(0, "DBConUtil", "getDBRel", e); //$NON-NLS-1$ //$NON-NLS-2$
			return 0;
		}
    }

	public static int getDBFix(ConnectionInfo conInfo) {
		try {
			// The fix level is the single character at index 7: "DSN09015" gives 5. A missing
			// version or any failure gives 0.
			String rr = getDatabaseVersion(conInfo);
			if (rr == null || rr.equals(""))
				return 0;
			else
				return new Integer(rr.substring(7, 8));
		}catch (Exception e){
			if (Tracer.isEnabled())
				Tracer.exception(0, "DBConUtil", "getDBFix", e); //$NON-NLS-1$ //$NON-NLS-2$
			return 0;
		}
	}

	public static ArrayList<ConnectionInfo> getdblist(String dbtype) {
		ArrayList<ConnectionInfo> dbs = new ArrayList<ConnectionInfo>();
		IConnectionProfile[] conProfs = ProfileManager.getInstance().getProfiles(false);

		// A null profile array returns null rather than an empty list. A dbtype other than the two
		// product names gives an empty list.
		if (conProfs == null)
			return null;

		for (int i = 0; i < conProfs.length; i++) {
			if (conProfs[i] instanceof ConnectionProfile) {
				ConnectionProfile profile = (ConnectionProfile)conProfs[i];
				ConnectionInfo coninfo = ConnectionProfileUtility.getConnectionInfo(profile);
				if (coninfo != null) {
					if (dbtype.equals("DB2 UDB zSeries") && isDBZOS(coninfo))
						dbs.add(coninfo);
					else if (dbtype.equals("DB2 UDB") && isUNO(coninfo))
						dbs.add(coninfo);
				}
			}
		}

		return dbs;
	}

	public static ConnectionProfile getdbProfile(String alias, String dbname) {
		IConnectionProfile[] conProfs = ProfileManager.getInstance().getProfiles(false);

		if (conProfs == null)
			return null;

		for (int i = 0; i < conProfs.length; i++) {
			if (conProfs[i] instanceof ConnectionProfile) {
				ConnectionProfile profile = (ConnectionProfile)conProfs[i];
				// The first profile whose database name and connection name both match, ignoring
				// case, is returned. Connected and disconnected profiles are checked the same way.
				if (dbname.equalsIgnoreCase(ConnectionProfileUtility.getDatabaseName(profile)))
					if (profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
						ConnectionInfo coninfo = ConnectionProfileUtility.getConnectionInfo(profile, true);
						if (coninfo != null && alias.equalsIgnoreCase(coninfo.getName()) && dbname.equalsIgnoreCase(coninfo.getDatabaseName()))
							return profile;
					} else {
						ConnectionInfo coninfo = ConnectionProfileUtility.getConnectionInfo(profile, true);
						if (coninfo != null && alias.equalsIgnoreCase(coninfo.getName()) && dbname.equalsIgnoreCase(coninfo.getDatabaseName()))
							return profile;
					}
			}
		}
		return null;
	}

	public static Boolean connectAgain() {
		return false;
	}

	public static String getDBType(ConnectionProfile profile, String alias, String dbname) {
		if (profile == null)
			return null;
		// Returns null when the profile is not connected or the names do not match, and "" for a
		// matching database that is neither type.
		if (profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
			ConnectionInfo coninfo = ConnectionProfileUtility.getConnectionInfo(profile);
			if (coninfo != null && alias.equalsIgnoreCase(coninfo.getName()) && dbname.equalsIgnoreCase(coninfo.getDatabaseName())) {
				if (isUNO(coninfo))
					return "DB2 UDB";
				else if (isDBZOS(coninfo))
					return "DB2 UDB zSeries";
				else
					return "";
			}
		}
		return null;
	}

	public static ArrayList<ConnectionInfo> getdblist(String dbtype, int dbversion, boolean connected) {
		ArrayList<ConnectionInfo> dbs = new ArrayList<ConnectionInfo>();
		IConnectionProfile[] conProfs = ProfileManager.getInstance().getProfiles(false);

		if (conProfs == null)
			return null;

		for (int i = 0; i < conProfs.length; i++) {
			if (conProfs[i] instanceof ConnectionProfile) {
				ConnectionProfile profile = (ConnectionProfile)conProfs[i];
				ConnectionInfo coninfo = ConnectionProfileUtility.getConnectionInfo(profile, false);
				// getDBVer reads metadata for every profile. A version that cannot be read (-1) is
				// excluded whenever dbversion is 0 or more. A profile is kept only when its
				// connected state equals connected.
				if (coninfo != null && getDBVer(coninfo) >= dbversion && connected == profile.isConnected()) {
					if (dbtype.equals("DB2 UDB zSeries") && isDBZOS(coninfo))
						dbs.add(coninfo);
					else if (dbtype.equals("DB2 UDB") && isUNO(coninfo))
						dbs.add(coninfo);
				}
			}
		}

		return dbs;
	}

	/**
	 * When sorting connection by db version, combine the db version,
	 * release and modification into one int (version * 1000 + release * 10 + mod).
	 * Then sort by the int value.
	 * 
	 * @param conInfo
	 * @return combined version value
	 */
	public static int getDBVerRelMod_int(ConnectionInfo conInfo) {
		int version = getDBVer(conInfo);
		int release = getDBRel(conInfo);
		int mod = getDBMod(conInfo);
		// Example: version 9, release 1 and mod 5 give 9000 + 10 + 5 = 9015. An unreadable
		// connection (-1, 0, -1) gives -1001, which sorts before every real version.
		int dbrel = version * 1000 + release * 10 + mod;
		return dbrel;
	}

	public static String getDBVerRelMod_str(ConnectionInfo conInfo) {
		String methodName = "getDBVerRelMod_str( ConnectionInfo )";
		String productVersion = getDatabaseVersion(conInfo);
		StringBuffer formattedDBVersion = new StringBuffer();
		if (productVersion != null && (productVersion.startsWith("DSN") || productVersion.startsWith("SQL"))) {
			// Example: "DSN09015" becomes "DB2 for z/OS V9.1 NFM". A leading zero in the version
			// or release is dropped.
			formattedDBVersion.append("DB2 "
					+ (productVersion.startsWith("DSN") ? "for z/OS V" : "for Linux, UNIX and Windows V")
					+ (productVersion.substring(3, 4).equals("0") ? productVersion.substring(4, 5) : productVersion.substring(3, 5))
					+ "." + (productVersion.substring(5, 6).equals("0") ? productVersion.substring(6, 7) : productVersion.substring(5, 7)));
			if (productVersion.startsWith("DSN")){
				// Only a trailing "5" gives NFM; any other mod is shown as CM. This matches
				// isDBZOSV8CM, which treats a mod below 5 as compatibility mode.
				formattedDBVersion.append(productVersion.substring(7).equals("5") ? " NFM" : " CM");
			}else{
				try {
					// For LUW the mod comes from ConnectionFactory.getDBMod on a built connection.
					// If building fails, the text ends at the release.
					Connection con = ConnectionFactory.buildConnection(conInfo);
					int dbmode = ConnectionFactory.getDBMod(con);
					formattedDBVersion.append("." + String.valueOf(dbmode));
				} catch (ConnectionFailException e) {
					if (Tracer.isEnabled())
						Tracer.exception(0, className, methodName, e);
				}
			}
		} 
		// Product strings that start with neither DSN nor SQL give an empty string.
		return formattedDBVersion.toString();
	}
	
	
	public static int getDBMod(ConnectionInfo conInfo) {
		String mm = getDatabaseVersion(conInfo);
		return getDBMod(mm);
	}
	
	public static int getDBMod(String db2VersionStr) {
		// A null or empty string gives -1, the same value as an unknown mod.
		if (db2VersionStr == null || db2VersionStr.equals(""))
			return -1;
		// For LUW strings, the text from index 7 on is looked up in DBUtil.db2LuwFp. An absent key
		// gives -1.
		if(db2VersionStr.startsWith("SQL")){
			String modstr = db2VersionStr.substring(7);
			try{
				Integer modNumber = (Integer) DBUtil.db2LuwFp.get(modstr);
				return modNumber != null ? modNumber.intValue():-1;
			}
		    catch (NumberFormatException e) {
				if (Tracer.isEnabled())
					Tracer.trace(34, className, "getDBMod( String )", "Invalid product string " + db2VersionStr); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				return -1;
			}
		}
		else{
			try {
				// For other strings, the text from index 7 on is parsed as a number: "DSN09015"
				// gives 5. Text that is not numeric gives -1.
				return new Integer(db2VersionStr.substring(7));
			} catch (NumberFormatException e) {
				if (Tracer.isEnabled())
					Tracer.trace(34, className, "getDBMod( String )", "Invalid product string " + db2VersionStr); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				return -1;
			}
		}
	}
	
	// display text including the fix pack level
	public static String getDatabaseDisplayText(ConnectionInfo conInfo) {
		DatabaseDefinition dbDef = conInfo.getDatabaseDefinition();
		String dbmod = null;
		if (conInfo.getConnectionProfile() != null){
			Properties profProps = conInfo.getConnectionProfile().getBaseProperties();
			dbmod =  profProps.getProperty("com.ibm.dbtools.common.databaseFixPackLevel");
		}
		//set fix pack level at the end of the version
		StringBuilder builder = new StringBuilder();
		builder.append(conInfo.getConnectionProfile() != null ? conInfo.getConnectionProfile().getName() : conInfo.getName()).append(" ( ");
		builder.append(dbDef.getProductDisplayString()).append(" ");
		// The text has the form "name ( product version )". The fix pack level from the profile
		// property is appended after the version, so version "V9.7" with fix pack "2" gives
		// "V9.7.2". Without the property no suffix is added.
		builder.append(dbDef.getVersionDisplayString()+((dbmod == null)?"":"."+dbmod)).append(" )");
		return builder.toString();
	}
	
}

/*
 * Helpers for Visual Explain that inspect and manage a ConnectionInfo. They classify the target
 * product and version, and they test, reopen or prompt for a live connection. They also read
 * connection settings and preferences, bind the JDBC package through a generated script, and build
 * an indented SWT row. The product checks compare the database definition's product string, and
 * the version checks combine one of them with the version and release numbers from DataUtil.
 * Connection state lives in two slots on the ConnectionInfo: the shared connection marks a live
 * JDBC link and the shared database marks a loaded model, and several helpers both read and fill
 * them. All members are static.
 */
package com.ibm.datatools.visualexplain.apg.ui.util;

import com.ibm.datatools.common.ui.dialogs.UserIdentification;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.visualexplain.apg.ui.UIResource;
import com.ibm.datatools.visualexplain.apg.ui.VisualExplainAPGUIPlugin;
import com.ibm.datatools.visualexplain.apg.ui.preferences.APGPreferencePage;
import com.ibm.datatools.visualexplain.apg.ui.wizards.ConnectionSelectionWizard;
import com.ibm.datatools.visualexplain.data.util.DataUtil;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class APGUtil {

	public static String osName = null;

	/**
	 * Returns true only when the database definition names the product exactly "DB2 UDB". A null
	 * ConnectionInfo, definition or product string gives false, as in the three product checks
	 * below.
	 */
	public static boolean isUNO(ConnectionInfo ci) {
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
		return false;
	}

	/**
	 * Same null-tolerant test as isUNO, matching the product string "Informix"; testConnection
	 * uses it to accept a connection without running the test query.
	 */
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
		return false;
	}
	
	
	public static boolean isOracle(ConnectionInfo ci) {
		if (ci == null)
			return false;
		DatabaseDefinition def = ci.getDatabaseDefinition();
		if (def == null)
			return false;
		String pdt = def.getProduct();
		if (pdt == null)
			return false;

		if (pdt.equals("Oracle"))
			return true;
		return false;
	}
	

	/**
	 * Matches the product string "DB2 UDB zSeries". The zSeries version checks below all require
	 * this test, so for any other product they return false whatever the version.
	 */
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
		return false;
	}

	/**
	 * The version comes from DataUtil.getDBVer; e.g. a zSeries database reporting 10 passes, one
	 * reporting 7 does not.
	 */
	public static boolean isDBZOSV8AndAbove(ConnectionInfo ci) {
		int version = DataUtil.getDBVer(ci);
		if (isDBZOS(ci) && version >= 8)
			return true;
		return false;
	}
	
	/**
	 * Includes version 8 and everything lower, so zSeries 7 and 8 both pass while 9 fails.
	 */
	public static boolean isDBZOSV8AndBelow(ConnectionInfo ci) {
		int version = DataUtil.getDBVer(ci);
		if (isDBZOS(ci) && version <= 8)
			return true;
		return false;
	}

	public static boolean isDBZOSV9AndAbove(ConnectionInfo ci) {
		int version = DataUtil.getDBVer(ci);
		if (isDBZOS(ci) && version >= 9)
			return true;
		return false;
	}
	
	/**
	 * True for zSeries version 7 or 8 only; 6 or 9 give false.
	 */
	public static boolean isDBZOSV7OrV8(ConnectionInfo conInfo) {
    	boolean isZOSV7OrV8 = false;
        int version = DataUtil.getDBVer(conInfo);
    	if(isDBZOS(conInfo)&&(version==8||version==7))
    		isZOSV7OrV8 = true;
        return isZOSV7OrV8;
    }

    public static boolean isDBZOSV8(ConnectionInfo conInfo) {
    	boolean isZOSV8 = false;
        int version = DataUtil.getDBVer(conInfo);
    	if(isDBZOS(conInfo)&&version==8)
    		isZOSV8 = true;
        return isZOSV8;
    }
	
    public static boolean isDBZOSV7AndAbove(ConnectionInfo ci) {
    	int version = DataUtil.getDBVer(ci);
    	if(isDBZOS(ci)&&version>=7)
    		return true;
    	return false;
    }

    public static boolean isDBZOSV7(ConnectionInfo ci) {
        int version = DataUtil.getDBVer(ci);
        if(isDBZOS(ci)&&version==7)
            return true;
        return false;
    }

    public static boolean isConnectionOK(ConnectionInfo coninfo) {
        return false;
    }

    public static boolean isConnectionOK(ConnectionInfo coninfo, boolean isSQLJ) {
        return false;
    }

    /**
     * Delegates with noConProceed set to false.
     */
    public static boolean reestablishConnection(ConnectionInfo coninfo, boolean isSQLJ,
            boolean isLiveConnectionRequired) {
        return reestablishConnection(coninfo, isSQLJ, isLiveConnectionRequired, false);
    }

    /**
     * Only the connection profile and the two flags reach
     * ConnectionProfileUIUtility.reestablishConnection, and its result is returned unchanged.
     */
    public static boolean reestablishConnection(ConnectionInfo coninfo, boolean isSQLJ,
            boolean isLiveConnectionRequired, boolean noConProceed) {
        return ConnectionProfileUIUtility.reestablishConnection(coninfo.getConnectionProfile(),
                isLiveConnectionRequired, noConProceed);
    }

    /**
     * A loaded shared database model counts as connected even when no live JDBC connection exists;
     * isWorkingOffline relies on this difference.
     */
    public static boolean isInConnectedState(ConnectionInfo coninfo) {
        if (coninfo.getSharedDatabase() != null) {
            return true;
        }
        return false;
    }

    /**
     * Live means a shared JDBC connection object is present; whether it is still open is not
     * checked here.
     */
    public static boolean isLiveConnectionState(ConnectionInfo coninfo) {
        if (coninfo.getSharedConnection() != null) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the connection answers. With no shared connection, the profile is
     * connected first and the resulting shared connection is reused. The connect status is
     * compared by identity with Status.OK_STATUS, so only that exact instance counts as success.
     * On failure the exception text is appended to msg and false is returned; a null coninfo gives
     * false with msg untouched.
     */
    public static boolean testConnection(ConnectionInfo coninfo, StringBuffer msg) {
        if (coninfo != null) {
            Connection testConn = coninfo.getSharedConnection();
            if (testConn == null) {
                try {
                    if (coninfo.getConnectionProfile().connect() == Status.OK_STATUS) {
                        testConn = (Connection) coninfo.getSharedConnection();
                    }
                    if (testConn != null) {
                        // Re-use the SharedConnection
                    } else {
                        return false;
                    }
                } catch (Exception e) {
                    msg.append(e.getMessage());
                    return false;
                }
            }

            // Informix connections pass as soon as a connection object exists, without the query
            // against SYSIBM.SYSDUMMY1.
            if (testConn != null && APGUtil.isIDS(coninfo)) {
                return true;
            } else if (testConn != null) {
                String testQuery = "SELECT CURRENT TIMESTAMP FROM SYSIBM.SYSDUMMY1";
                IConnection conn = null;
                try {
                    // A closed shared connection is not reopened in place. A separate connection
                    // is made from the profile for the test and closed in the finally block,
                    // leaving the shared one as it was.
                    if (testConn.isClosed()) {
                        ConnectionProfile profile = (ConnectionProfile) coninfo.getConnectionProfile();
                        conn = profile.createConnection(Connection.class.getName());
                        testConn = (Connection) conn.getRawConnection();
                    }
                    ResultSet resultSet = executeSQL(testConn, testQuery);
                    try {
                        boolean hasFirst = resultSet.next();
                        if (hasFirst) {
                            // Read the returned value to exercise the connection
                            resultSet.getTimestamp(1);
                        }
                    } finally {
                        // executeSQL leaves its Statement open for the caller, so it is closed
                        // here through the result set, even when reading the row fails.
                        resultSet.getStatement().close();
                    }
                    return true;
                } catch (SQLException sqle) {
                    msg.append(sqle.getMessage());
                    return false;
                } finally {
                    if (conn != null)
                        conn.close();
                }
            }
        }
        return false;
    }

    /**
     * Returns true when the trimmed driver name of the shared connection equals the universal
     * driver name. With no shared connection, or on a metadata error, the result is false and
     * nothing is shown. When showMsgBox is set, a true result also opens a blocking error box on
     * the active workbench shell.
     */
    public static boolean isUniversalDriver(ConnectionInfo conInfo, boolean showMsgBox) {
        boolean result = false;
        String driver = new String();
        if (conInfo != null && conInfo.getSharedConnection() != null) {
             try {
                 driver = conInfo.getSharedConnection().getMetaData().getDriverName();
                 if (driver.trim().equals("IBM DB2 JDBC Universal Driver Architecture"))
                     result = true;
            } catch (SQLException e) {}
        }
        if (result && showMsgBox) {
        	MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.ICON_ERROR | SWT.OK);
            mb.setText(UIResource.getText("MSG_ERROR"));
            mb.setMessage(UIResource.getText("ERROR_JCC_DRIVER_LIMITATION") + "\n" +
                    UIResource.getText("RECOMMEND_USE_APP_DRIVER"));
            mb.open();
        }
        return result;
    }

    /**
     * Returns an open ResultSet whose Statement the caller must close, e.g. through
     * resultSet.getStatement().close(). If creating or running the statement fails, the statement
     * is closed before the exception is rethrown.
     */
    public static ResultSet executeSQL(Connection aCon, String sql) throws SQLException {
        ResultSet result = null;
        Statement statement = null;
        try {
            statement = aCon.createStatement();
            result = statement.executeQuery(sql);
        } catch (SQLException ex) {
            if (statement != null)
                statement.close();
            throw ex;
        }
        return result;
    }

    /**
     * Writes desc, a colon and the hex of each byte of txt, in the platform default charset, to
     * standard error with no separators. E.g. the text AB prints as 4142; a byte below 16 prints
     * as one digit, with no padding.
     */
    public static void printHex(String desc, String txt) {
        byte[] tbytes = txt.getBytes();
        System.err.print(desc);
        System.err.print(": ");
        for (int s = 0; s < tbytes.length; s++) {
            System.err.print(Integer.toHexString((int) tbytes[s]));
        }
        System.err.print("\n");
    }

    public static boolean isLUWV8(ConnectionInfo conInfo) {
        int version = DataUtil.getDBVer(conInfo);
        if (isUNO(conInfo) && version == 8)
            return true;
        return false;
    }
    public static boolean isLUWV8AndAbove(ConnectionInfo conInfo) {
        int version = DataUtil.getDBVer(conInfo);
        if (isUNO(conInfo) && version >= 8)
            return true;
        return false;
    }
    /**
     * Version 8 needs release 2 or later, while any later version passes whatever its release: 8.1
     * fails, 8.2 passes and 9.1 passes.
     */
    public static boolean isLUWV82AndAbove(ConnectionInfo conInfo) {
        int version = DataUtil.getDBVer(conInfo);
        int release = DataUtil.getDBRel(conInfo);
        if (isUNO(conInfo)
                && ((version == 8 && release >= 2) || version > 8))
            return true;
        return false;
    }
    public static boolean isLUWV9AndAbove(ConnectionInfo conInfo) {
        int version = DataUtil.getDBVer(conInfo);
        if (isUNO(conInfo) && version >= 9)
            return true;
        return false;
    }

    /**
     * Only the major version number as text, e.g. "9".
     */
    public static String getVersion(ConnectionInfo ci) {
        return new Integer(DataUtil.getDBVer(ci)).toString();
    }

    /**
     * Offline means a database model is loaded while no live JDBC connection exists.
     */
    public static boolean isWorkingOffline(ConnectionInfo coninfo) {
        if (coninfo.getSharedConnection() == null && isInConnectedState(coninfo)) {
            return true;
        }
        return false;
    }

    /**
     * Non-SQLJ callers that use client authentication never need a prompt. In every other case a
     * prompt is needed exactly when the profile's properties are incomplete. E.g. SQLJ with client
     * authentication and complete properties gives false, while non-SQLJ without client
     * authentication and with incomplete properties gives true.
     */
    public static boolean isPromptNeeded(ConnectionInfo conInfo, boolean isSQLJ) {
        IConnectionProfile profile = conInfo.getConnectionProfile();
        boolean useClientAuth = ConnectionProfileUtility.useClientAuthentication(profile);
        boolean propertiesComplete = ConnectionProfileUtility.arePropertiesComplete(profile);
        if (!isSQLJ) {
            if (useClientAuth) {
                return false;
            }
        } else {
            if (!propertiesComplete) {
                return true;
            }
        }
        return (!propertiesComplete);
    }

    /**
     * Default user here means the profile uses client authentication rather than a stored user ID.
     */
    public static boolean isDefaultUser(ConnectionInfo conInfo) {
        IConnectionProfile profile = conInfo.getConnectionProfile();
        return ConnectionProfileUtility.useClientAuthentication(profile);
    }

    /**
     * Loops until a shared connection exists. Each failed attempt opens the user ID dialog, stores
     * the entered values (null becomes empty) and retries, while cancelling returns false. On
     * success the new connection is stored as the shared connection, so later callers reuse it.
     */
    public static boolean promptIDPW(ConnectionInfo coninfo, String message, boolean isSQLJ) {
    	Connection connection = (Connection) coninfo.getSharedConnection();
        while (connection == null) {
            try {
	          	IConnection jdbcConnection = (IConnection)coninfo.getConnectionProfile().createConnection(Connection.class.getName());
	          	connection = (Connection) jdbcConnection.getRawConnection();
                if (connection != null) {
	                coninfo.setSharedConnection(connection);
	            } else {
	                // A null raw connection is turned into an exception so that it takes the same
	                // prompt path as a failed connect.
	                throw new SQLException();
	            }
            } catch (Exception e) {
                UserIdentification userDialog =
                        new UserIdentification(coninfo.getUserName(), null, coninfo.getName());
                int rc = userDialog.open();
                // Return code 0 is the dialog's OK; any other code ends the loop with false.
                if (rc == 0) {
                    String uid = userDialog.getUserNameInformation();
                    String pw = userDialog.getPasswordInformation();
                    coninfo.setUserName((uid == null) ? "" : uid);
                    coninfo.setPassword((pw == null) ? "" : pw);
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Copies the cached model into the shared database slot, which makes isInConnectedState true.
     * False means no cached model was available and nothing changed.
     */
    protected static boolean loadCachedDatabase(ConnectionInfo coninfo) {
    	
    	Database cachedDatabase = (Database)coninfo.getCachedDatabase();
    	
        if (cachedDatabase != null) {
            coninfo.setSharedDatabase(cachedDatabase);
            return true;
        }
        return false;
    }

    /**
     * Uses the profile's user ID. It falls back to the user.name system property when the
     * ConnectionInfo is null or no ID is stored. Either name goes through
     * SQLIdentifier.convertAuthID for this connection.
     */
    public static String getDefaultSchema(ConnectionInfo ci) {
        String name = null;
        if (ci != null) {
            IConnectionProfile profile = ci.getConnectionProfile();
            name = ConnectionProfileUtility.getUID(profile);
            if (name != null) {
                return SQLIdentifier.convertAuthID(name, ci);
            }
        }
        if (name == null) {
            name = System.getProperty("user.name");
        }
        return SQLIdentifier.convertAuthID(name, ci);

    }
    
    /**
     * Formats product, version, release and modification level from the shared DB2Version; e.g.
     * product P with 9, 7 and 1 gives "P 9.7.1".
     */
    public static String getDBVerRel(ConnectionInfo conInfo)
    {

    	DB2Version db2Version = DB2Version.getSharedInstance(conInfo);
        int version = db2Version.getVersion();
        int release = db2Version.getRelease();
        int mode = db2Version.getMod();
		String dbrel = db2Version.getProduct()
				+ " " + new Integer(version).toString()
				+ "." + new Integer(release).toString()
			+ "." + new Integer(mode).toString();

        return dbrel;
        
    }

	/**
	 * Opens the connection selection wizard modally on the active window. OK returns the
	 * ConnectionInfo for the chosen profile; any other result returns null.
	 */
	public static ConnectionInfo requestConnectionFromUser() {
		ConnectionSelectionWizard connWizard = new ConnectionSelectionWizard();
		Shell shell = VisualExplainAPGUIPlugin.getDefault().getWorkbench()
				.getActiveWorkbenchWindow().getShell();

		WizardDialog dialog = new WizardDialog(shell, connWizard);
		dialog.setBlockOnOpen(true);
		int result = dialog.open();

		if (result == WizardDialog.OK) {
			ConnectionInfo info = ConnectionProfileUtility.getConnectionInfo(connWizard.getProfile());
			return info;
		} else {
			return null;
		}
		
	}
	

    /**
     * Reads the wizard launch preference; when no preference store is set yet, launching defaults
     * to true.
     */
    public static boolean launchVEWizard() {
		if (APGPreferencePage.PREFERENCE_STORE != null)
			return APGPreferencePage.PREFERENCE_STORE.getBoolean("bLauncVEWizardPreference");
		else
			return true;
    }
    
    
    /**
     * The work path is the preference stored under that key, with the Java temp directory as the
     * default when no store is set.
     */
    public static String getVEWorkpath() {
		if (APGPreferencePage.PREFERENCE_STORE != null)
			return APGPreferencePage.PREFERENCE_STORE.getString("bTraceSPPreference");
		else
			return System.getProperty("java.io.tmpdir");
    }
    
    
    /**
     * Binds the JDBC package by writing a one-line db2jdbcbind script to a temp file, running it
     * and then deleting it. The URL, user and password come from the profile. A null connection
     * input or a null URL gives false without running anything. Only a positive return code from
     * the script counts as failure, and it is logged.
     */
    public static boolean bindJDBCPackage(ConnectionInfo connInfo, Connection con) {
    	
    	if (con == null || connInfo == null)
    		return false;

		IConnectionProfile profile = connInfo.getConnectionProfile();

	    String url = ConnectionProfileUtility.getURL(profile);
		String[] uidpwd = ConnectionProfileUtility.getUidPwd(profile);
		String user = uidpwd[0];
		String password = uidpwd[1];
		
		if (url == null)
			return false;
		// On Windows, a URL, user or password containing a double quote, CR or LF is refused
		// before any script is written; other platforms accept any value.
		boolean windows = System.getProperty("os.name").startsWith("Windows");
		if (!isScriptArgument(url, windows)
				|| (user != null && !isScriptArgument(user, windows))
				|| (password != null && !isScriptArgument(password, windows)))
			return false;
		// A null or empty user or password is left out of the command rather than passed as an
		// empty option.
		if (user != null && !user.equals(""))
			user = " -user " + quoteScriptArgument(user, windows);
		else
			user = "";
		if (password != null && !password.equals(""))
			password = " -password " + quoteScriptArgument(password, windows);
		else
			password = "";
    	
        String[] cmds;
    	String batfile = null;
    	cmds = new String[1];
        if (windows) {
        	// The extension matches the platform's script type: .bat on Windows, .sh elsewhere.
        	batfile = DataUtil.getTempFileName(null, null, "DS_VE_bind") + ".bat";
        }
        else {
        	batfile = DataUtil.getTempFileName(null, null, "DS_VE_bind") + ".sh";
        }

		int rc = 0;

		// Extract url
		String url4bind = null;
		String urlhead;
		// The bind URL keeps only the part before the first ';'. If that part holds a property
		// assignment, it is cut at its last ':'; e.g. A:B:k=v;x=y gives the head A:B:k=v and the
		// bind URL A:B. A head with no '=' is used whole.
		StringTokenizer toks = new StringTokenizer(url, ";");

		if (toks.hasMoreTokens())
			urlhead = toks.nextToken();
		else
			urlhead = "";
		
		if (urlhead.contains("="))
			url4bind = url.substring(0, urlhead.lastIndexOf(":"));
		else
			url4bind = urlhead;

    	// The bind runs with isolation level CS, and each value from the profile is quoted for the
    	// target shell.
    	cmds[0] = "db2jdbcbind -url " + quoteScriptArgument(url4bind, windows) + user + password + " -bindoptions \"ISOLATION CS\"";
    	DataUtil.writeFile(batfile, cmds);
    	rc = DataUtil.runSystemCmd(batfile);

        // The script, which may contain the password, is removed right after it runs, whether or
        // not the bind succeeded.
        if (batfile != null) {
        	File bfile = new File(batfile);
        	if (bfile.exists())
        		bfile.delete();
        }
        
        if (rc > 0) {
    		VisualExplainAPGUIPlugin.writeLog(IStatus.ERROR, rc, UIResource.getText("JDBC_PACKAGE_NOT_BOUND"), null);
    		return false;
    	}
    	
    	return true;
    }
    
    
    /**
     * Returns true for any value off Windows. On Windows it rejects double quotes and line breaks,
     * which would end the quoted argument or the command line in a batch file.
     */
    private static boolean isScriptArgument(String arg, boolean windows) {
    	if (!windows)
    		return true;
    	return arg.indexOf('"') < 0 && arg.indexOf('\r') < 0 && arg.indexOf('\n') < 0;
    }

    /**
     * On Windows the value is wrapped in double quotes and each % is doubled, so the batch file
     * does not expand it as a variable. Other shells get single quotes, with each ' written as
     * '\'' so that it's becomes 'it'\''s'.
     */
    private static String quoteScriptArgument(String arg, boolean windows) {
    	if (windows)
    		return "\"" + arg.replace("%", "%%") + "\"";
    	return "'" + arg.replace("'", "'\\''") + "'";
    }

    /**
   	 * Retrieves the version of the database that the current connection object uses
   	 * 
   	 * @param ci - connection info
   	 * @return version of the database
   	 */
   	public static String getDatabaseVersion(ConnectionInfo ci) {
        
        // Uses the shared connection when it is open. Otherwise a temporary connection is opened
        // from the profile; the finally block closes it, while the shared one stays open.
        String productVersion = null;
        IConnection conn = null;

        try {
            Connection connection = null;
            
            if (ci == null)
            	return null;
            	
            connection = (Connection)ci.getSharedConnection();
            if (connection == null || connection.isClosed() == true) {
            	ConnectionProfile profile = (ConnectionProfile) ci.getConnectionProfile();
				if (profile != null) {
					conn = profile.createConnection(Connection.class.getName());
					connection = (Connection) conn.getRawConnection();
				}
            }

            if (connection != null) {

                DatabaseMetaData metadata = connection.getMetaData();
                
                productVersion = metadata.getDatabaseProductVersion();
            }
            
            /*
             * For DB2 product versions, roll back the connection
             * after reading the metadata.
             */
            if(productVersion !=null && (productVersion.startsWith("DSN") || productVersion.startsWith("SQL")) )
            {
            	// The rollback runs after productVersion is set, so if the rollback fails the
            	// version is still returned after the error is logged.
            	connection.rollback();
            }

        } catch (SQLException e) {
            // Errors are logged and not rethrown; the caller gets null unless the version had
            // already been read.
            e.printStackTrace();
            VisualExplainAPGUIPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
        } finally {
            if (conn != null)
                conn.close();
        }

        return productVersion;
    }

	/**
	 * Builds a row composite inside name, not parent, with cols equal-width columns, zero vertical
	 * margin and the given horizontal spacing and side margins. Its layout data spans parentCols
	 * columns, and only the font is taken from parent.
	 */
	public static Composite createIndentedComposite(Composite parent, Composite name, int cols, int parentCols, int spaces, int marginWidth) {
		Composite line = new Composite(name, SWT.NONE);
		GridLayout layout = new GridLayout(cols,true);
		layout.numColumns = cols;
		layout.marginWidth = marginWidth;
		layout.marginHeight = 0;
		layout.horizontalSpacing = spaces;
		line.setLayout(layout);
		GridData gd = new GridData(802);
		gd.horizontalSpan = parentCols;
		line.setLayoutData(gd);
		line.setFont(parent.getFont());
		return line;
	}

}

package com.ibm.datatools.cac.repl.vsam.internal.ui.util;

import com.ibm.datatools.cac.repl.vsam.ui.ReplVsamPlugin;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;

import java.io.FileNotFoundException;
import java.sql.Connection;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.wst.rdb.connection.internal.ui.wizards.shared.UserIdentification;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.core.util.DatabaseProviderHelper;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class Utility {

	//Store the Connection Dialog Settings
	private final static String JDBCLOCATION = "ConnectionWizard.JDBC_LOCATION";

	/*
	 * Establishes a connection.
	 * If it not already connected, may promt the user to enter ID and password.
	 * If it fails to connect, errors are reported.
	 * 
	 * @param coninfo the connection whose connection shall be re-established
	 * 
	 * @return true if successful; otherwise, false
	 */
	public static boolean reEstablishConnection(ConnectionInfo coninfo) {
		// A cached database that is the same object as the shared one means the connection works
		// offline, so no connection is attempted and no prompt is shown.
		if (isWorkingOffline(coninfo)) {
			return false;
		}
		// The prompt is skipped when a shared database already exists; a cancelled prompt ends the
		// attempt without testing the connection.
		if (!isInConnectedState(coninfo) && isPromptNeeded(coninfo, false) && !promptIDPW(coninfo, null, false)) {
			return false;
		}
		StringBuffer msg = new StringBuffer();
		boolean connected = testConnection(coninfo, msg);
		// Only failures that raised an exception leave text in the buffer, so a plain false from
		// connect shows no dialog.
		if (msg.length() > 0) {
			MessageDialog.openError(Display.getCurrent().getActiveShell(), Messages.CONNECTION_ERROR_TITLE, NLS.bind(Messages.CONNECTION_ERROR_MESSAGE, new Object[] {msg.toString()}));
		}
		return connected;
	}

	/*
	 * Connects to a database and reports any errors during connection.
	 * The caller does not know the individual causes of connection failure.
	 * 
	 * @param coninfo the connection to be tested
	 * 
	 * @return true if successful; otherwise, false
	 */
	public static boolean testConnection(ConnectionInfo coninfo) {
		StringBuffer msg = new StringBuffer();
		boolean connected = testConnection(coninfo, msg);
		if (msg.length() > 0) {
			MessageDialog.openError(Display.getCurrent().getActiveShell(), Messages.CONNECTION_ERROR_TITLE, NLS.bind(Messages.CONNECTION_ERROR_MESSAGE, new Object[] {msg.toString()}));
		}
		return connected;
	}

	/*
	 * Connects to a database and returns any errors during connection.
	 * The caller can know the individual causes of connection failure.
	 * 
	 *  @params coninfo the connection to be tested
	 *  
	 *   @params msg error message if connection fails
	 *   
	 *   @return true if successful; otherwise, false
	 */
	public static boolean testConnection(ConnectionInfo coninfo, StringBuffer msg) {
		Connection con = null;
		if (coninfo != null) {
			Connection testConn = null;
			// An existing shared connection is taken as proof of success; only a missing one
			// triggers a new connect.
			testConn = coninfo.getSharedConnection();
			if (testConn == null) {
				try {
					try {
						con = coninfo.connect();
					} catch (FileNotFoundException e) {
						// Retry with the Classic JDBC driver location and remember it
						coninfo.setLoadingPath(ClassicConstants.getClassicJarPath());
						// The fallback driver path is stored in the plugin's connection wizard
						// settings so later wizards start from it; a second FileNotFoundException
						// falls through to the outer handler.
						IDialogSettings settings = DB2CACUIPlugin.getDefault().getDialogSettings();
						IDialogSettings section = settings.getSection("ConnectionWizard");
						if (section == null) {
							section = settings.addNewSection("ConnectionWizard");
						}
						section.put(JDBCLOCATION, coninfo.getLoadingPath());
						con = coninfo.connect();
					}
					if (con != null) {
						// The new connection is shared before the database model is built, and the
						// connection info is saved only after both succeed.
						coninfo.setSharedConnection(con);
						new DatabaseProviderHelper().setDatabase(con, coninfo, coninfo.getDatabaseName());
						coninfo.saveConnectionInfo();
						return true;
					} else {
						return false;
					}
				} catch (Exception ex) {
					// The message is appended for the caller and also logged, so one failure is
					// both shown and recorded.
					msg.append(ex.getMessage());
					ReplVsamPlugin.getDefault().writeLog(Status.ERROR, 0, ex.getMessage(), ex);
					return false;
				}
			}
		}
		// A null connection info and an already shared connection both count as success.
		return true;
	}

	/*
	 * Prompts the user for ID and password for that connection.
	 * 
	 * @param coninfo the connection information, including default ID and password
	 * 
	 * @message a message to be displayed in the dialog
	 * 
	 * @isSQLJ whether SQLJ access is used
	 * 
	 * @return true if successful; otherwise, false if the user cancels
	 */
	public static boolean promptIDPW(ConnectionInfo coninfo, String message, boolean isSQLJ) {

		String un = coninfo.getUserName();
		// An empty stored user name falls back to the operating system login name as the dialog
		// default.
		if (un == null || un.length() == 0) {
			un = System.getProperty("user.name");
		}

		UserIdentification idDialog = new UserIdentification(un, message);
		if (idDialog.open() == org.eclipse.jface.window.Window.OK) {
			un = idDialog.getUserNameInformation();
			String pw = idDialog.getPasswordInformation();
			// Null answers from the dialog are stored as empty strings, which keeps isDefaultUser
			// able to report true for an empty ID and password.
			coninfo.setUserName((un == null ? "" : un));
			coninfo.setPassword((pw == null ? "" : pw));
			try {
				coninfo.saveConnectionInfo();
				return true;
			} catch (Exception e) {
				// A failure to save the credentials is reported as false, the same as a cancel.
				return false;
			}
		}
		return false;
	}

	/**
	 * @param coninfo
	 *            the connection to be inspected
	 * @return true if both userid and password have zero length; otherwise, false
	 */
	public static boolean isDefaultUser(ConnectionInfo coninfo) {
		String un = coninfo.getUserName();
		String pw = coninfo.getPassword();
		if (un != null && un.length() == 0 && pw != null && pw.length() == 0)
			return true;
		else
			return false;
	}

	/**
	 * 
	 * @param coninfo
	 *            the connection to be inspected
	 * @param isSQLJ
	 *            whether or not SQLJ is to be used in subsequent processing
	 * @return true if a user id and password is required; otherwise, false.
	 */
	public static boolean isPromptNeeded(ConnectionInfo coninfo, boolean isSQLJ) {
		String un = coninfo.getUserName();
		String pw = coninfo.getPassword();
		// Whenever isSQLJ is true the whole test is true, so the first clause never changes the
		// result; without SQLJ a prompt is needed unless both ID and password are empty strings.
		if ((isSQLJ && (un == null || un.length() == 0 || pw == null || pw.length() == 0)) || isSQLJ || !isDefaultUser(coninfo))
			return true;
		else
			return false;
	}

	/**
	 * 
	 * @param coninfo
	 *            the connection to be inspected
	 * @return true if the cached and shared databases are the same object; otherwise, false
	 */
	public static boolean isWorkingOffline(ConnectionInfo coninfo) {
		Database cdb = coninfo.getCachedDatabase();
		Database sdb = coninfo.getSharedDatabase();
		// Identity, not equality, is compared: two equal but distinct database objects do not
		// count as offline.
		if (cdb != null && sdb != null && cdb == sdb)
			return true;
		else
			return false;
	}

	/**
	 * 
	 * @param coninfo
	 *            the connection to be inspected
	 * @return true if a shared database is present; otherwise, false
	 */
	public static boolean isInConnectedState(ConnectionInfo coninfo) {
		if (coninfo.getSharedDatabase() != null)
			return true;
		else
			return false;
	}

}

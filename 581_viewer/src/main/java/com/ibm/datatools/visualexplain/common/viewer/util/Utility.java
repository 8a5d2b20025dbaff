package com.ibm.datatools.visualexplain.common.viewer.util;

import com.ibm.datatools.common.ui.dialogs.UserIdentification;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.visualexplain.apg.ui.UIResource;
import com.ibm.datatools.visualexplain.apg.ui.wizards.ConnectionSelectionWizard;
import com.ibm.datatools.visualexplain.common.viewer.VEConstants;
import com.ibm.datatools.visualexplain.common.viewer.VEResource;
import com.ibm.datatools.visualexplain.common.viewer.VisualExplainCommonUIPlugin;
import com.ibm.datatools.visualexplain.data.util.DataUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.DatabaseProviderHelper;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * This is the common utility for Visual Explain
 * 
 */
public class Utility {
	
	/**
	 * Nothing in this class reads or writes this field.
	 */
	static public String osName = null;
	
	/**
	 * UNO is DB2 UDB for LUW
	 * @param ConnectionInfo
	 * @return boolean
	 */
	public static boolean isUNO( ConnectionInfo ci )
	{
		// All product checks return false on a null ConnectionInfo, definition or product name,
		// and never throw.
		if (ci == null) return false;
		DatabaseDefinition def = ci.getDatabaseDefinition();
		if (def == null) return false;
		String pdt = def.getProduct();
		if (pdt == null) return false;
		if (pdt.equals(VEConstants.DB2UDBLUW_LITERAL))
			return true;
		else
			return false;
	}
	
	/**
	 * IDS is Informix
	 * @param ConnectionInfo
	 * @return boolean
	 */
	public static boolean isIDS( ConnectionInfo ci )
	{
		if (ci == null) return false;
		DatabaseDefinition def = ci.getDatabaseDefinition();
		if (def == null) return false;
		String pdt = def.getProduct();
		if (pdt == null) return false;
		if (pdt.equals(VEConstants.IDS))
			return true;
		else
			return false;
	}
	
	/**
	 * Oracle is Oracle
	 * @param ConnectionInfo
	 * @return boolean
	 */
	public static boolean isOracle( ConnectionInfo ci )
	{
		if (ci == null) return false;
		DatabaseDefinition def = ci.getDatabaseDefinition();
		if (def == null) return false;
		String pdt = def.getProduct();
		if (pdt == null) return false;
		if (pdt.equals(VEConstants.ORACLE))
			return true;
		else
			return false;
	}
	
	/**
	 * DBZOS is DB2 for OS/390 in short.
	 * @param ConnectionInfo
	 * @return boolean
	 */
	public static boolean isDBZOS( ConnectionInfo ci )
	{
		if (ci == null) return false;
		DatabaseDefinition def = ci.getDatabaseDefinition();
		if (def == null) return false;
		String pdt = def.getProduct();
		if (pdt == null) return false;
		if (pdt.equals(VEConstants.DB2UDBZSERIES_LITERAL))
			return true;
		else
			return false;
	}

	/**
	 * DBZOS V8 is DBZOS version 8 and above in short.
	 * @param ConnectionInfo
	 * @return boolean
	 */
	public static boolean isDBZOSV8AndAbove( ConnectionInfo ci )
	{
		// The version is read before the product check, so DataUtil.getDBVer runs even for
		// connections that are not z/OS.
		int version = com.ibm.datatools.visualexplain.data.util.DataUtil.getDBVer(ci) ; 
		if (isDBZOS(ci) && version >= 8)
			return true;
		else
			return false;
	}
	
	/**
	 * DBZOSV8AndBelow
	 * @param ConnectionInfo
	 * @return boolean
	 */
	public static boolean isDBZOSV8AndBelow( ConnectionInfo ci )
	{
		int version = com.ibm.datatools.visualexplain.data.util.DataUtil.getDBVer(ci) ; 
		// Versions 7 and below also match here, so this overlaps with isDBZOSV7 and isDBZOSV7OrV8.
		if (isDBZOS(ci) && version <= 8)
			return true;
		else
			return false;
	}
	
	/**
	 * DBZOSV9AndAbove
	 * @param ConnectionInfo
	 * @return boolean
	 */
	public static boolean isDBZOSV9AndAbove( ConnectionInfo ci )
	{
		int version = com.ibm.datatools.visualexplain.data.util.DataUtil.getDBVer(ci) ; 
		if (isDBZOS(ci) && version >= 9)
			return true;
		else
			return false;
	}	
	
	/**
	 * isDBZOSV7OrV8
	 * @param ConnectionInfo
	 * @return boolean
	 */
	
	public static boolean isDBZOSV7OrV8(ConnectionInfo conInfo){
		boolean isZOSV7OrV8 = false;
		int version = com.ibm.datatools.visualexplain.data.util.DataUtil.getDBVer(conInfo); 
		
		// Only major versions 7 and 8 match exactly; 9 and above do not.
		if ((isDBZOS(conInfo)) && (((version == VEConstants.DB_VERSION_8)) 
				|| (version == VEConstants.DB_VERSION_7)))
			isZOSV7OrV8 = true;
		
		return isZOSV7OrV8;
	}
	
	/**
	 * DBZOSV7AndAbove
	 * @param ConnectionInfo
	 * @return boolean
	 */
	public static boolean isDBZOSV7AndAbove( ConnectionInfo ci )
	{
		int version = com.ibm.datatools.visualexplain.data.util.DataUtil.getDBVer(ci) ; 
		if (isDBZOS(ci) && version >= 7)
			return true;
		else
			return false;
	}
	
	/**
	 * DBZOSV7
	 * @param ConnectionInfo
	 * @return boolean
	 */
	public static boolean isDBZOSV7( ConnectionInfo ci )
	{
		int version = com.ibm.datatools.visualexplain.data.util.DataUtil.getDBVer(ci) ; 
		if (isDBZOS(ci) && version == 7)
			return true;
		else
			return false;
	}
	
	/**
	 * Obsolete; always returns false.
	 * @param ConnectionInfo
	 * @return boolean
	 * @see #isConnectionOK(ConnectionInfo coninfo, boolean isSQLJ)
	 * 
	 */
	@Deprecated
	public static boolean isConnectionOK(ConnectionInfo coninfo) {
		return false;
	}

	/**
	 * Obsolete; always returns false.
	 * @param coninfo
	 * @return boolean 
	 */
	@Deprecated
	public static boolean isConnectionOK(ConnectionInfo coninfo, boolean isSQLJ)
	{
		return false;
	}

	/**
	 * Test whether a User account has authorized the use of a ConnectionProfile
	 * Prompt for user password if required
	 * @param coninfo	ConnectionInfo
	 * @param isSQLJ	SQLJ or not
	 * @param isLiveConnectionRequired	whether a live connection is needed or not
	 * @return boolean
	 */
	public static boolean reestablishConnection(ConnectionInfo coninfo, boolean isSQLJ, boolean isLiveConnectionRequired)
	{
		return reestablishConnection(coninfo, isSQLJ, isLiveConnectionRequired, false);
	}	
	
	/**
	 * Test whether a User account has authorized the use of a ConnectionProfile
	 * Prompt for user password if required
	 * @param coninfo	ConnectionInfo
	 * @param isSQLJ	SQLJ or not
	 * @param isLiveConnectionRequired	whether a live connection is needed or not
	 * @param noConProceed	passed on to ConnectionProfileUIUtility.reestablishConnection
	 * @return boolean
	 */
	public static boolean reestablishConnection(ConnectionInfo coninfo, boolean isSQLJ, boolean isLiveConnectionRequired, boolean noConProceed)
	{
	 // Only the profile is passed on; isSQLJ is ignored. A null coninfo throws a
	 // NullPointerException.
	 return ConnectionProfileUIUtility.reestablishConnection(coninfo.getConnectionProfile(), isLiveConnectionRequired, noConProceed) ;	
	}

	/**
	 * isInConnectedState
	 * @param coninfo	ConnectionInfo
	 * @return boolean
	 */
	public static boolean isInConnectedState(ConnectionInfo coninfo) {
		// A shared Database model counts as connected even when there is no live JDBC connection.
		if (coninfo.getSharedDatabase() != null)
			return true;
		else
			return false;
	}

	/**
	 * isLiveConnectionState
	 * @param coninfo	ConnectionInfo
	 * @return boolean
	 */
	public static boolean isLiveConnectionState(ConnectionInfo coninfo) {
		if (coninfo.getSharedConnection() != null)
			return true;
		else
			return false;
	}	
	
	/**
	 * testConnection
	 * @param ConnectionInfo
	 * @param StringBuffer
	 * @return boolean
	 */
	public static boolean testConnection(ConnectionInfo coninfo,
			StringBuffer msg) {
		// The result stays true when coninfo is null or a shared connection already exists; the
		// existing connection is not probed.
		boolean ok = true;
		if (coninfo != null) {
			Connection testConn = coninfo.getSharedConnection();
			IConnectionProfile profile = coninfo.getConnectionProfile();
			IStatus status;
			String dbName = ConnectionProfileUtility.getDatabaseName(profile);

			if (testConn == null) {
				try {
					// A failed status sets false without adding text to msg; only an exception
					// appends its message.
					status = profile.connect();
					if (!status.isOK()){
						ok = false;
					} else {
						// set the database on the connection info after connecting
						testConn = coninfo.getSharedConnection();
						DatabaseProviderHelper dbHelper = new DatabaseProviderHelper();
						// After connecting, the database model is attached so that
						// isInConnectedState reports true.
						dbHelper.setDatabase(testConn, coninfo, dbName);
					}
				} catch (Exception e) {
					msg.append(e.getMessage());
					ok = false;
				}
			}
		}
		
		return ok;
	}

	/**
	 * isUniversalDriver
	 * @param ConnectionInfo
	 * @param boolean 
	 * @return boolean
	 */
	public static boolean isUniversalDriver(ConnectionInfo conInfo,
			boolean showMsgBox) {
		boolean result = false;
		// This starts as an empty string so that trim() on it cannot fail if the lookup throws
		// before assignment.
		String driver = new String();
		if (conInfo != null && conInfo.getSharedConnection() != null)
		try {
			// The driver lookup runs only when a live shared connection exists; otherwise the
			// result stays false.
			driver = conInfo.getSharedConnection().getMetaData()
			.getDriverName();
			// The driver name must match exactly after trimming; any other driver gives false.
			if (driver.trim().equals("IBM DB2 JDBC Universal Driver Architecture")) {
				result = true;
			}
			} catch (java.sql.SQLException sqle) {
			}
			
			// The error box appears only when the Universal Driver is detected, so true here means
			// the driver is limited.
			if (result && showMsgBox) {
				MessageBox mb = new MessageBox(PlatformUI
						.getWorkbench().getActiveWorkbenchWindow().getShell(),
						SWT.ICON_ERROR | SWT.OK);
				mb.setText(UIResource.getText("MSG_ERROR"));
				mb.setMessage(VEResource.getText("ERROR_JCC_DRIVER_LIMITATION") + "\n" + VEResource.getText("RECOMMEND_USE_APP_DRIVER"));
				mb.open();
			}
			
			return result;			
	}

	/**
	 * executeSQL
	 * @param Connection
	 * @param String 
	 * @return ResultSet
	 */
	public static ResultSet executeSQL(Connection aCon, String sql)
			throws SQLException {
		ResultSet result = null;

		Statement statement = null;
		try {

			// The caller owns the returned ResultSet and its Statement and must close them; the
			// statement is closed here only when an error occurs.
			statement = aCon.createStatement();

			result = statement.executeQuery(sql);
			return result;
		} catch (SQLException ex) {
			if (statement != null) {
				statement.close();
			}
			throw ex;
		}

	}
	
	/**
	 * printHex
	 * @param desc
	 * @param txt
	 * @return void
	 */
	public static void printHex(String desc, String txt){
		// This uses the platform default charset. Each byte is printed without a separator or
		// padding, and a negative byte prints as eight hex digits, for example 0xC3 becomes
		// ffffffc3.
		byte[] tbytes = txt.getBytes();
		System.err.print(desc);
		System.err.print(": ");
		for (int s=0; s<tbytes.length;s++)
			System.err.print(Integer.toHexString(tbytes[s]));
		
		System.err.print("\n");
		
	}
	
	
	/**
	 * Determine if the host connected is UNO V8.
	 * @param conInfo
	 * @return boolean
	 */
	public static boolean isUNOV8(ConnectionInfo conInfo)
	{
		int version = com.ibm.datatools.visualexplain.data.util.DataUtil.getDBVer(conInfo);
		if (isUNO(conInfo) && version == VEConstants.DB_VERSION_8)
			return true;
		else
			return false;		
	}
	
	/**
	 * Determine if the host connected is for UNO V8 and above.
	 * 
	 * @param conInfo
	 * @return boolean
	 */
	public static boolean isUNOV8AndAbove( ConnectionInfo conInfo )
	{
		int version = com.ibm.datatools.visualexplain.data.util.DataUtil.getDBVer(conInfo);
		if (isUNO(conInfo) && version >= VEConstants.DB_VERSION_8)
			return true;
		else
			return false;		
	}
	
	/**
	 * Determine if the host connected is for UNO 8.2 and above
	 * 
	 * @param conInfo
	 * @return boolean
	 */
	public static boolean isUNOV82AndAbove(ConnectionInfo conInfo)
	{
		int version = com.ibm.datatools.visualexplain.data.util.DataUtil.getDBVer(conInfo);
		int release = com.ibm.datatools.visualexplain.data.util.DataUtil.getDBRel(conInfo);
		// 8.2 and above means major version 8 with release 2 or more, or any major version above
		// 8; for example 9.1 matches and 8.1 does not.
		if (isUNO(conInfo) && ((version == VEConstants.DB_VERSION_8 && release >= 2) || version > 8))
			return true;
		else
			return false;		
	}
	
	/**
	 * Determine if the host connected is for UNO V9 and above.
	 * 
	 * @param conInfo
	 * @return boolean
	 */
	public static boolean isUNOV9AndAbove(ConnectionInfo conInfo)
	{
		int version = com.ibm.datatools.visualexplain.data.util.DataUtil.getDBVer(conInfo);
		if (isUNO(conInfo) && version >= VEConstants.DB_VERSION_9)
			return true;
		else
			return false;		
	}	
	
	/**
	 * isWorkingOffline
	 * @param ConnectionInfo
	 * @return boolean
	 */
	public static boolean isWorkingOffline(ConnectionInfo coninfo) {
		// Offline means a database model is present but there is no live JDBC connection.
		if (coninfo.getSharedConnection() == null && isInConnectedState(coninfo) )
			return true;
		else
			return false;
	}
	
	/**
	 * Determine if a user prompt is needed or not
	 * 
	 * @param conInfo
	 * @param isSQLJ
	 * @return boolean
	 */
	public static boolean isPromptNeeded(ConnectionInfo conInfo, boolean isSQLJ)
	{
		boolean useClientAuth = true;
		boolean propertiesComplete = true;
		IConnectionProfile profile = conInfo.getConnectionProfile() ;
		
		useClientAuth = ConnectionProfileUtility.useClientAuthentication(profile) ;
		
		propertiesComplete = ConnectionProfileUtility.arePropertiesComplete(profile) ;
		
		// For non-SQLJ use, client authentication never needs a prompt. In all other cases a
		// prompt is needed exactly when the profile's properties are incomplete.
		if (isSQLJ == false && useClientAuth == true)
		{
			return false ;
		}
		
		if (isSQLJ == true && propertiesComplete == false)
		{
			return true ;
		}
		
		return (!propertiesComplete) ;
	}
	
	/**
	 * Determine if use the user name of the client
	 * 
	 * @param conInfo
	 * @return boolean
	 */
	public static boolean isDefaultUser(ConnectionInfo conInfo)
	{
		boolean useDefaultUser = false ;
		IConnectionProfile profile = conInfo.getConnectionProfile() ;
		
		useDefaultUser = ConnectionProfileUtility.useClientAuthentication(profile) ;
		
		return useDefaultUser ;
	}
	
	/**
	 * Prompt for user ID and password and store them in the connection profile
	 * 
	 * @param conInfo
	 * @param message
	 * @param isSQLJ
	 * @return boolean true if the dialog was confirmed
	 */
	public static boolean promptIDPW(ConnectionInfo conInfo, String message, boolean isSQLJ){
		if (conInfo == null) return false;
		IConnectionProfile profile = conInfo.getConnectionProfile() ;
		String un = ConnectionProfileUtility.getUID(profile);
		String conname = profile.getName();
		
		// An empty or missing stored UID falls back to the OS user name as the dialog's default.
		if (un == null || un.length() == 0)
			un = System.getProperty("user.name");
		
		UserIdentification idDialog = new UserIdentification(un, message, conname);
		
		if (idDialog.open() == Window.OK) {
			// Get the username and password from the dialog
			un = idDialog.getUserNameInformation();
			String pw = idDialog.getPasswordInformation();
			// Null dialog values are stored as empty strings, so the profile never receives null.
			ConnectionProfileUtility.setUID(profile, (un == null ? "" : un)) ;
			ConnectionProfileUtility.setPassword(profile, (pw == null ? "" : pw)) ;
			
			return true ;
		}
		else
			return false;
	}
	
	/**
	 * Load the cached database. We try to use database if it has been cached.
	 * @param ConnectionInfo
	 * @return boolean
	 */
	protected static boolean loadCachedDatabase(ConnectionInfo coninfo) {
		Database cachedDatabase = coninfo.getCachedDatabase();
		if (cachedDatabase != null) {
			// A cached model is reused as the shared database, so the connection reads as
			// connected without fetching the model again.
			coninfo.setSharedDatabase(cachedDatabase);
			return true;
		} else
			return false;
	}
	
	/**
	 * Get UID from the connectionProfile
	 * @param ConnectionInfo
	 * @return default schema name
	 */
	public static String getDefaultSchema(ConnectionInfo ci)
	{
		String name = null;
	
		if (ci != null)
		{
			IConnectionProfile profile = ci.getConnectionProfile() ;
			name = ConnectionProfileUtility.getUID(profile) ;
			// The profile UID wins; the OS user name is used only when it is null, or when ci is
			// null, which then passes a null ci to convertAuthID.
			if ((name != null)){
				return SQLIdentifier.convertAuthID(name, ci);
			}
		}

		// try to get user as a last resort
		if( name == null)
		{
			name = System.getProperty("user.name");		
		}
			
		return SQLIdentifier.convertAuthID(name, ci);
	}
	
	/**
	 * Get version of the current database 
	 * @param conInfo
	 * @return String DBversion 
	 */
	public static String getDBVerRel( ConnectionInfo conInfo )
	{
		String dbrel = DataUtil.getDatabaseVersion(conInfo);
		return dbrel; 		
	}
	
	  /**
	   * Ask user for a connection
	   * @return the selected connection, or null if cancelled
	   */
	public static ConnectionInfo requestConnectionFromUser(){
		ConnectionInfo result = null;
		ConnectionSelectionWizard connWizard = new ConnectionSelectionWizard();
		Shell shell = VisualExplainCommonUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
		WizardDialog dialog = new WizardDialog(shell, connWizard);
		// open() blocks until the wizard closes; a cancel leaves the result null.
		dialog.setBlockOnOpen(true);
		if (dialog.open() == WizardDialog.OK) {
			result = ConnectionProfileUtility.getConnectionInfo(connWizard.getProfile());
		}
		return result;
	}		
}

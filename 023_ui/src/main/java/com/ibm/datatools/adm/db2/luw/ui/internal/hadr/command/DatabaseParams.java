/*
 * Holds the HADR configuration of one database for the HADR UI, together with the connection
 * profile, JDBC connection and catalog Database it came from. A constructor takes a catalog
 * Database, a connection profile or just a name. Subclasses then fill the hadr_ fields through
 * setHadrParam, by enum or by case-insensitive parameter name, and read them back through the
 * DbCfgParams getters. Host names pass through getCannonicalHostName, and numeric values keep
 * their old value when unparsable. The port parsed from the connection URL is cached for
 * isValidHadrPortNumber and getServerPortNumber.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command;

import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.HadrUIValues;
import com.ibm.dbtools.common.ConnectionService;

import java.net.InetAddress;
import java.sql.Connection;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public abstract class DatabaseParams implements DbCfgParams {

	public static String copyright() {
		return DbCfgParams.IBM_COPYRIGHT;
	}

	/**
	 * database and connection stay null when built from a name alone, or from a profile that is
	 * not connected or has no managed ConnectionInfo connection.
	 */
	Database database;
	Connection connection;
	IConnectionProfile connProfile;

	/**
	 * Defaults stay until setHadrParam supplies values, so an empty sync mode or an unparsable
	 * timeout still leaves NEARSYNC and 120.
	 */
	String hadr_db_role = "";
	String hadr_local_host = "";
	String hadr_local_svc = "";
	long   hadr_peer_window = 0;
	String hadr_remote_host = "";
	String hadr_remote_inst = "";
	String hadr_remote_svc = "";
	String hadr_syncmode = "NEARSYNC";
	long   hadr_timeout = 120;

	String dbName;
	String hadr_db_status = "";
	String localInstanceName = "";
	String hadrPortNumber = "";
	/**
	 * 0 means no explicit server port was set. cachedPortNumber stays -1 until
	 * cachePortNumberFromURL parses a port.
	 */
	int serverPortNumber = 0;
	int cachedPortNumber = -1;
	
	boolean isLocalHost = false;
	
	/**
	 * Picks whether the service name or the port number is returned as the communication
	 * parameter; null counts as the port choice.
	 */
	private HadrUIValues.HADR_COMM_SELECTION userSelectionForCommParam;

	public DatabaseParams(Database database){
		this.database = database;
		if (database instanceof ICatalogObject){
			connection = ((ICatalogObject)database).getConnection();
		}
		dbName = this.database.getName();
		connProfile = ConnectionUtil.getConnectionForEObject(database).getConnectionProfile();
	}

	public DatabaseParams(IConnectionProfile cp) {
		Properties props = cp.getBaseProperties();
		String dbName = props.getProperty("org.eclipse.datatools.connectivity.db.databaseName");
		if(dbName != null)
			this.dbName = dbName;
		connProfile = cp;
		ConnectionInfo ci = null;
		// connection and database are filled only when the profile is connected and a managed
		// ConnectionInfo connection exists.
		if (cp.getConnectionState() == IConnectionProfile.CONNECTED_STATE){
			IManagedConnection managedConnection = cp.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
			if (managedConnection != null){
				ci = (ConnectionInfo) managedConnection.getConnection().getRawConnection();
				connection = ci.getSharedConnection();
				database = ci.getSharedDatabase();
			}
		}
	}
	
	public DatabaseParams(String dbName)
	{
		this.dbName = dbName;
	}
	
	public String getDbRole() {
		return hadr_db_role;
	}

	public String getLocalHost() {
		return hadr_local_host;
	}

	public String getLocalServiceName() {
		return hadr_local_svc;
	}
	
	/**
	 * @return service name or port number as per user selection
	 */
	public String getLocalServiceNameOrPort() {
		if (userSelectionForCommParam == HadrUIValues.HADR_COMM_SELECTION.HADR_LOCAL_SVC) 
			return hadr_local_svc;
		else 
			return hadrPortNumber;
	}

	public long getPeerWindowSize() {
		return hadr_peer_window;
	}

	public String getRemoteHost() {
		return hadr_remote_host;
	}

	public String getRemoteInstance() {
		return hadr_remote_inst;
	}

	public String getRemoteServiceName() {
		return hadr_remote_svc;
	}

	public String getSyncMode() {
		return hadr_syncmode;
	}

	public long getTimeOut() {
		return hadr_timeout;
	}

	public String getDbStatus()
	{
		return hadr_db_status;
	}

	public IConnectionProfile getConnProfile() {
		return connProfile;
	}

	/**
	 * Unlike the string form, this canonicalizes the remote host.
	 */
	public void setHadrParam(HadrUIValues.HADR_PARMS param, String value) {
		switch (param){
		case HADR_DB_ROLE:
			hadr_db_role = value;
			break;
		case HADR_LOCAL_HOST:
			setLocalHostName(value);
			break;
		case HADR_LOCAL_SVC:
			hadr_local_svc = value;
			break;
		case HADR_PEER_WINDOW:
			hadr_peer_window = getPeerWindowSize(value);
			break;
		case HADR_REMOTE_HOST:
			hadr_remote_host = getCannonicalHostName(value);
			break;
		case HADR_REMOTE_INST:
			hadr_remote_inst = value;
			break;
		case HADR_REMOTE_SVC:
			hadr_remote_svc = value;
			break;
		case HADR_SYNCMODE:
			// An empty value keeps the current mode. value must be non-null because its length is
			// read.
			hadr_syncmode = (value.length() == 0) ? hadr_syncmode : value; 
			break;
		case HADR_TIMEOUT:
			hadr_timeout = getTimeOut(value);
			break;
		// The same value also ends up in hadr_db_status.
		case HADR_PORT_NUMBER:
			hadrPortNumber = value;
			//don't break. Additional code below
		case HADR_DB_STATUS:
			hadr_db_status = value;
			break;
		default:
			break;
		}
	}
	

	/**
	 * Example: "30" gives 30. "abc" or null makes parseLong throw, so the current hadr_peer_window
	 * comes back unchanged.
	 */
	private Long getPeerWindowSize(String value) {
		long lg;
		try {
			lg = Long.parseLong(value);
		} catch (Exception e) {
			lg = hadr_peer_window; // unchanged
		}
		return lg;
	}

	/**
	 * Same rule as getPeerWindowSize: unparsable input returns the current hadr_timeout.
	 */
	private Long getTimeOut(String value) {
		long lg;
		try {
			lg = Long.parseLong(value);
		} catch (Exception e) {
			lg = hadr_timeout;
		}
		return lg;
	}

	/**
	 * Names match case-insensitively and unknown names are ignored. A null local host is skipped,
	 * the remote host is stored as given, and there is no HADR_DB_STATUS branch.
	 */
	public void setHadrParam(String param, String value) {
		if (param.equalsIgnoreCase("HADR_DB_ROLE")) {
			hadr_db_role = value;
		} else if (param.equalsIgnoreCase("HADR_LOCAL_HOST")) {
			if(value != null)
				setLocalHostName(value);
		} else if (param.equalsIgnoreCase("HADR_LOCAL_SVC")) {
			hadr_local_svc = value;
		} else if (param.equalsIgnoreCase("HADR_PEER_WINDOW")) {
			hadr_peer_window = getPeerWindowSize(value);
		}
		else if (param.equalsIgnoreCase("HADR_REMOTE_HOST")) {
			hadr_remote_host = value;
		} else if (param.equalsIgnoreCase("HADR_REMOTE_INST")) {
			hadr_remote_inst = value;
		} else if (param.equalsIgnoreCase("HADR_REMOTE_SVC")) {
			hadr_remote_svc = value;
		} else if (param.equalsIgnoreCase("HADR_SYNCMODE")) {
			hadr_syncmode = (value.length() == 0) ? hadr_syncmode : value; 
		} else if (param.equalsIgnoreCase("HADR_TIMEOUT")) {
			hadr_timeout = getTimeOut(value);
		} 
		 else if (param.equalsIgnoreCase("HADR_PORT_NUMBER")) { //$NON-NLS-1$
			 hadrPortNumber = value;
		}
	}
	
	public String getDbName()
	{
		return dbName;
	}
		
	public String getHostName(){ 
		return hadr_local_host; 
	}
	
	public Database getDatabase() {
		return database;
	}
	
	public String getLocalInstanceName() {
		return localInstanceName;
	}
	
	public String getCommServiceName() {
		return userSelectionForCommParam == HadrUIValues.HADR_COMM_SELECTION.HADR_LOCAL_SVC ? hadr_local_svc: hadrPortNumber;
	}

	public void setHadrLocalInstanceName(String hadrLocalInstanceName) {
		this.localInstanceName = hadrLocalInstanceName;
	}

	public String getHadrPortNumber() {
		return hadrPortNumber;
	}
	
	/**
	 * Accepts only a positive integer that is neither the port parsed from the connection URL nor
	 * next to it.
	 */
	public boolean isValidHadrPortNumber() {
		try {
			if (hadrPortNumber.length() == 0)
				return false;
			
			int i = Integer.parseInt(hadrPortNumber);
			if (i < 1)
				return false;
			
			// Example with cachedPortNumber 50000: 49999, 50000 and 50001 are rejected and 50002
			// is accepted. A non-numeric string reaches the catch and gives false.
			if (i == cachedPortNumber || (i - cachedPortNumber) == (-1) || (i - cachedPortNumber) == 1)
				return false;
		} catch (Exception e) {
			return false;
		}		
		return true;
	}

	public void setHadrPortNumber(String hadrPortNumber) {
		this.hadrPortNumber = hadrPortNumber;
	}

	public Connection getConnection() {
		return connection;
	}
	
	public String getProfileName(){
		if(connProfile == null)
			return "";
		return connProfile.getName();
	}
	
	public void setLocalHostName(String hadr_local_host) {
		isLocalHost = true;
		this.hadr_local_host = getCannonicalHostName(hadr_local_host);
	}
	/**
	 * Returns "" for null or for a name of at most one non-blank character. A name starting with
	 * "localhost", such as "localhost.localdomain", becomes this machine's host name; if the
	 * lookup fails, the given name is kept.
	 */
	public String getCannonicalHostName(String hostname){
		String ret = null;
		ret = hostname;
		if (ret == null || ret.trim().length() <= 1)
			return "";

		if (!hostname.startsWith("localhost")) {
			return hostname;
		}

		try {
			// replace "localhost" with the name of this machine
			ret = InetAddress.getLocalHost().getHostName();
		} catch (Exception e) {
			// keep the given name
		}
		return ret;
	}
	
	public boolean isLocalHost(){
		return isLocalHost;
	}
	
	public int getServerPortNumber() {
		return getPortNumber();
	}
	public void setServerPortNumber(int serverPortNumber){
		this.serverPortNumber = serverPortNumber;
	}
	
	/**
	 * An explicit server port wins; otherwise the URL port is returned, which is -1 if none was
	 * parsed.
	 */
	private int getPortNumber(){
		if(serverPortNumber != 0)
			return serverPortNumber;
		else return cachedPortNumber;
	}

	public void setUserSelectionForCommParam(
			HadrUIValues.HADR_COMM_SELECTION userSelectionForCommParam) {
		this.userSelectionForCommParam = userSelectionForCommParam;
	}

	public HadrUIValues.HADR_COMM_SELECTION getUserSelectionForCommParam() {
		return userSelectionForCommParam;
	}
	
	protected void cachePortNumberFromURL(){
		String url = ConnectionService.getURL(connProfile);
		if (url != null && !url.trim().equals("")) {
			String tempString = url;
			//trim the url till hostname
			
			String hostName = ConnectionService.getHostName(connProfile);
			int hostNameIndex = tempString.indexOf("//" + hostName); //$NON-NLS-1$
			
			if(hostNameIndex >= 0){			
				tempString = tempString.substring(hostNameIndex + 2 + hostName.length() + 1);
				//get port number
				
				int colonIndex = tempString.indexOf("/"); //$NON-NLS-1$
	
				if(colonIndex>=0){						
					tempString = tempString.substring(0,colonIndex);
					try{
						cachedPortNumber =  Integer.parseInt(tempString);			
					}
					catch(NumberFormatException e){};
				}	
			}		
		}
	}
}

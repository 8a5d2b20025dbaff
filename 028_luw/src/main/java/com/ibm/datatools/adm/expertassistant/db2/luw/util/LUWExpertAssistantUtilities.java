/*
 * Static helpers for connection profiles and DB2 server details. They create a profile by name,
 * find database-category profiles whose database name, host and port all match, tell whether the
 * server runs Windows, pick a path separator from that, and build a DB2 JDBC URL. Both separator
 * helpers go through isWindows. isWindows answers false for a null profile or an unrecognised OS
 * string, so the Unix separators are the fallback.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.util;

import com.ibm.datatools.adm.explorer.db2.luw.util.ConnectionProfileUtilities;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.dbtools.common.ConnectionService;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;

public class LUWExpertAssistantUtilities {

	/**
	 * Private constructor stops instances being made; every member is static.
	 */
	private LUWExpertAssistantUtilities() {}
	
	/**
	 * Creates a connection profile with the given name
	 */
	public static IConnectionProfile createConnectionProfile(String connectionProfileName) {
		IConnectionProfile connectionProfile = ConnectionProfileUtilities.createConnectionProfile(connectionProfileName); 

		return connectionProfile;
		
	}
	
	/**
	 * Retrieve the list of Connection Profiles for a specific Database. This call looks for matches 
	 * based on the DB Name, Host Name and Port Number
	 */
	public static IConnectionProfile [] getConnectionProfilesForDatabase(String databaseName, String hostName, String portNumber) {

		ArrayList<IConnectionProfile > connectionProfiles = new ArrayList<IConnectionProfile>();

		// Only profiles in the DTP database category are scanned; others are never considered.
		IConnectionProfile [] allConnectionProfiles = ProfileManager.getInstance().getProfilesByCategory("org.eclipse.datatools.connectivity.db.category");
		
		for (IConnectionProfile connectionProfile: allConnectionProfiles) {
			IConnectionDescriptor connectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(connectionProfile);
			// Stored values are trimmed before comparing, but the arguments are not, and equals is
			// case-sensitive. For example, a stored "SAMPLE " matches "SAMPLE" but not "sample" or
			// " SAMPLE". If no profile matches, the result is an empty array.
			if (   connectionDescriptor.getDatabaseName().trim().equals(databaseName) 
		        && connectionDescriptor.getHostName().trim().equals(hostName)
				&& connectionDescriptor.getPortNumber().trim().equals(portNumber)) {
				
				connectionProfiles.add(connectionProfile);
			}
		}
		
		return connectionProfiles.toArray(new IConnectionProfile [connectionProfiles.size()]);
	}
	
	
    public static final String WINDOWS_FILE_SEPARATOR = "\\";
    public static final String UNIX_FILE_SEPARATOR = "/";

    public static final char WINDOWS_FILE_SEPARATOR_CHAR = '\\';
    public static final char UNIX_FILE_SEPARATOR_CHAR = '/';
    
	/**
	 * check if the DB server is running on Windows 
	 */
	public static boolean isWindows(IConnectionProfile connectionProfile) {
		
		if (connectionProfile == null) {
			return false;
		} else {
			String primaryDatabaseOperatingSystem = ConnectionService.getDataServerOS(connectionProfile);
			
			// The test ignores case, and any OS string containing "WIN" counts; that already
			// covers "WINDOWS". A null OS string gives false.
			if (primaryDatabaseOperatingSystem != null && (primaryDatabaseOperatingSystem.toUpperCase().contains("WINDOWS") || primaryDatabaseOperatingSystem.toUpperCase().contains("WIN"))) return true;
			
		}
		
		return false;
		
	}
	
	/**
	 * Returns "\\" for a Windows server and "/" otherwise, including for a null profile.
	 */
	public static String getFileSeparator(IConnectionProfile connectionProfile) {

		if (isWindows(connectionProfile)) {
			return WINDOWS_FILE_SEPARATOR;
		} 
		return UNIX_FILE_SEPARATOR;
	}
	
	/**
	 * The same choice as getFileSeparator, returned as a char.
	 */
	public static char getFileSeparatorChar(IConnectionProfile connectionProfile) {

		if (isWindows(connectionProfile)) {
			return WINDOWS_FILE_SEPARATOR_CHAR;
		} 
		return UNIX_FILE_SEPARATOR_CHAR;
	}	
	
	public static String constructURL(String databaseName, String hostName, String portNumber) {
		
		StringBuilder URLBuilder = new StringBuilder();
		URLBuilder.append("jdbc:db2://");
		URLBuilder.append(hostName);
		URLBuilder.append(":");
		URLBuilder.append(portNumber);
		URLBuilder.append("/");
		URLBuilder.append(databaseName);
		URLBuilder.append(":");
		URLBuilder.append("retrieveMessagesFromServerOnGetMessage=true");
		URLBuilder.append(";");
		
	    String url = URLBuilder.toString();
		return url;

	}
}

package com.ibm.datatools.adm.db2.luw.ui.internal.link.constructor;

import com.ibm.datatools.adm.db2.luw.link.constructor.ILUWDocumentationLinkConstructor;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.dbtools.common.DMToolsPlugin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public abstract class LUWGenericDocumentationLinkConstructor implements ILUWDocumentationLinkConstructor {

	
	protected static final String BACKUP = IAManager.EA_HELP_LINKS_LEARN_ABOUT_BACKUP;
	protected static final String CONFIG_AUTO_MAINT = IAManager.EA_HELP_LINKS_LEARN_ABOUT_CONFIGURE_AUTOMATIC_MAINTENANCE;
	protected static final String CONFIGURE = IAManager.EA_HELP_LINKS_LEARN_ABOUT_CONFIGURE_PARAMATERS;
	protected static final String REBIND_PACKAGE = IAManager.EA_HELP_LINKS_LEARN_ABOUT_REBIND_PACKAGES;
	protected static final String REORG_INDEX = IAManager.EA_HELP_LINKS_LEARN_ABOUT_REORG_INDEX;
	protected static final String REORG_TABLE = IAManager.EA_HELP_LINKS_LEARN_ABOUT_REORG_TABLE;
	protected static final String ROLLFORWARD = com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager.TA_HELP_LINKS_LEARN_ABOUT_ROLLFORWARD;
	protected static final String CREATE_DATABASE = com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager.TA_HELP_LINKS_LEARN_ABOUT_CREATE_DATABASE;
	protected static final String EXPORT = com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager.TA_HELP_LINKS_LEARN_ABOUT_EXPORT;
	protected static final String IMPORT = com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager.TA_HELP_LINKS_LEARN_ABOUT_IMPORT;
	protected static final String LOAD = com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager.TA_HELP_LINKS_LEARN_ABOUT_LOAD;
	protected static final String HADR = com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager.TA_HELP_LINKS_LEARN_ABOUT_HADR;
	protected static final String RECOVER = com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager.TA_HELP_LINKS_LEARN_ABOUT_RECOVER;
	protected static final String RESTORE = com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager.TA_HELP_LINKS_LEARN_ABOUT_RESTORE;

	
	/**
	 * Gets the full link to the HTML documentation for the command
	 */
	@Override
	public String getCommandOverviewHTMLLink(Object command) {
		// The abstract link is asked for twice, once to test it and once to use it, so an
		// implementation should return the same value on each call.
		if (getLUWCommandOverviewHTMLLink(command) != null) {
			return "<a href=\"" + getLUWBaseDocumentationURL() + getLUWCommandOverviewHTMLLink(command) + "</a>";  //$NON-NLS-1$  //$NON-NLS-2$
		}
		return null;
	}


	/**
	 * 	Gets the LUW version dependent HTML link to the overview documentation for the command
	 * 
	 * @param command
	 * @return
	 */
	protected abstract String getLUWCommandOverviewHTMLLink(Object command);

	

	
	
	
	/**
	 * Gets the full link to the HTML syntax documentation for the command
	 */
	@Override
	public String getCommandSyntaxHTMLLink(Object command) {
		// The same two-call pattern applies here as in getCommandOverviewHTMLLink.
		if (getLUWCommandSyntaxHTMLLink(command) != null) {
			return "<a href=\"" + getLUWBaseDocumentationURL() + getLUWCommandSyntaxHTMLLink(command) + "</a>";  //$NON-NLS-1$  //$NON-NLS-2$
		}
		return null;
	}


	/**
	 * 	Gets the LUW version dependent HTML link to the syntax documentation for the command
	 * 
	 * @param command
	 * @return
	 */
	protected abstract String  getLUWCommandSyntaxHTMLLink(Object command);

	

	
	
	/**
	 * get error code html link
	 * @param errorCode
	 * @return
	 */
	private String getErrorCodeHTMLLink(String errorCode){
		// A null or empty code yields null, and the replace at the call site then inserts the text
		// "null".
		if(errorCode != null && errorCode.length() > 0){
			return "<a href=\"" + getLUWBaseDocumentationURL() + getLUWErrorCodeHTMLLink(errorCode) + "\">" + errorCode + "</a>";
		}
		return null;
	} 
	
	
	
	
	/**
	 * Scans the error description looking for any matches of DB2 error codes.
	 * Each match is replace by a HTML link to more information about the error.
	 * The original error description is returned with any replacements of HTML error code links made.
	 * 
	 * @param errorDescription
	 * @return
	 */
	public String replaceErrorCodesWithHTMLLinksFromErrorDescription(String errorDescription, IConnectionProfile connectionProfile ) {
		
		// first deal with partial error codes, like SQLCODE=-601, ...
		errorDescription = handlePartialErrorCode(errorDescription, connectionProfile);
		
		// This must come after handlePartialErrorCode, because the database lookup there reuses
		// the same matcher on a different string and would otherwise replace this scan.
		errorCodeStringMatcher.setErrorDescription(errorDescription);
		
		// The matcher keeps scanning the string it was given at line 388. The replacements below
		// build a new string, so inserted link text is never rescanned.
		java.util.Set<String> linkedErrorCodes = new java.util.HashSet<String>();
		while(errorCodeStringMatcher.hasNextMatch()) {
			String errorCode = errorCodeStringMatcher.getNextMatch();
			// Worked example: "SQL601N" is padded to "SQL00601N" before the link is built, so the
			// link text shows the padded form.
			String formattedErrorCode = formatLUWErrorCode(errorCode);
			String errorCodeHTMLLink = getErrorCodeHTMLLink(formattedErrorCode);
			
			// String.replace changes every occurrence of the code, so a code repeated in the
			// description is linked each time it appears, and later duplicate matches are skipped.
			if (linkedErrorCodes.add(errorCode)) {
				errorDescription = errorDescription.replace(errorCode, errorCodeHTMLLink);
			}
		}
		
		return errorDescription;
	}
	
	/**
	 * Partial error codes within the SQLCODE=... construct in 
	 * the error message make it more difficult to extract out the error code use pattern
	 * matching.  This method will convert partial error codes within the SQLCODE=... construct
	 * into full error codes.
	 * 
	 * @param errorDescription
	 * @return
	 */
	private String handlePartialErrorCode(String errorDescription, IConnectionProfile connectionProfile) {
		// Only the first "SQLCODE=" in the description is examined; any further ones are left as
		// they are.
		if (errorDescription.toUpperCase().indexOf("SQLCODE=")>=0) { //$NON-NLS-1$
			try {
				
				int partialErorCodeStartIdx = errorDescription.toUpperCase().indexOf("SQLCODE=")+"SQLCODE=".length(); //$NON-NLS-1$ //$NON-NLS-2$
				int partialErrorCodeEndIdx = -1;
				
				// Looks at a 7-character window after "SQLCODE=" and ends the code at the first
				// comma, or else at the first space. For example, "SQLCODE=-601, SQLSTATE" gives
				// the window "-601, S" and the code "-601". A code with no comma or space in the
				// window leaves the end index at -1, and nothing is replaced.
				if (errorDescription.length() >= partialErorCodeStartIdx+7) {
					String partialErrorCode = errorDescription.substring(partialErorCodeStartIdx, partialErorCodeStartIdx+7);
					if (partialErrorCode.contains(",")) { //$NON-NLS-1$
						partialErrorCodeEndIdx = partialErrorCode.indexOf(",")+partialErorCodeStartIdx; //$NON-NLS-1$
					} 
					else if (partialErrorCode.contains(" ")) { //$NON-NLS-1$
						partialErrorCodeEndIdx = partialErrorCode.indexOf(" ")+partialErorCodeStartIdx; //$NON-NLS-1$
					}
	
					if (partialErorCodeStartIdx >=0 && partialErrorCodeEndIdx >partialErorCodeStartIdx ) {   //ex -204, SQL0601, etc
						
						partialErrorCode = errorDescription.substring(partialErorCodeStartIdx, partialErrorCodeEndIdx);  
						
						// if this is for LUW, need to convert -601 into full error code
						String fullErrorCode = getFullErrorCode(partialErrorCode, connectionProfile);
						
						if (fullErrorCode!=null && fullErrorCode.length()>0) {
							// This replaces every occurrence of the partial text anywhere in the
							// description, not only the one after "SQLCODE=".
							errorDescription = errorDescription.replace(partialErrorCode, fullErrorCode);
						}
					}
				}
			}
			catch (Exception e) {
				// leave the description unchanged
			}
		}
		return errorDescription;
	}
	
	/**
	 * Gets the full error code for a partial SQLCODE, asking the connected database
	 * when possible and falling back to the local suffix table otherwise.
	 * @param partialErrorCode
	 * @return
	 */
	private String getFullErrorCode(String partialErrorCode, IConnectionProfile connectionProfile ){

		String fullErrorCode = null;
		// Asks the database only when the profile is connected. Otherwise the local suffix table
		// decides the suffix.
		if(connectionProfile != null && connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE){
			
			IManagedConnection managedConnection = connectionProfile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
			// When a connected profile has no managed connection, the result stays null and the
			// caller makes no replacement.
			if(managedConnection != null){
				PreparedStatement statement = null;
				try{
					ConnectionInfo connectionInfo = (ConnectionInfo) managedConnection.getConnection().getRawConnection();
					Connection connection = connectionInfo.getSharedConnection();
					
					statement = connection.prepareStatement("VALUES (SYSPROC.SQLERRM (CAST(? AS INTEGER)))");
					// A non-numeric partial code makes parseInt throw, which falls through to the
					// local table below. A failure in the query does the same.
					statement.setInt(1, Integer.parseInt(partialErrorCode));
					statement.execute();
					
					ResultSet resultSet = statement.getResultSet();
					if(resultSet.next()){
						String errorMessage = resultSet.getString(1);
						if(errorMessage != null && errorMessage.length()>0){
							// If the returned message holds no recognisable code, the result is
							// "". The caller treats that like null and leaves the text unchanged.
							fullErrorCode = parserErrorCodeFromErrorMessage(errorMessage.trim());
						}
					}
				}catch(Exception e){
					fullErrorCode = LUWErrorCodesHelpUtility.getFullErrorCode(partialErrorCode);
				}finally{
					if(statement != null){
						try{
							statement.close();
						}catch(Exception e){
							// nothing more to release
						}
					}
				}
			}
		}
		else{
			fullErrorCode = LUWErrorCodesHelpUtility.getFullErrorCode(partialErrorCode);
		}
		
		return fullErrorCode;
	}
	
	
	/**
	 * Shares the matcher used by replaceErrorCodesWithHTMLLinksFromErrorDescription, so calling
	 * this resets that scan.
	 */
	private String parserErrorCodeFromErrorMessage(String errorDescription){
		errorCodeStringMatcher.setErrorDescription(errorDescription);
		if(errorCodeStringMatcher.hasNextMatch()) {
			return errorCodeStringMatcher.getNextMatch();
		}
		return "";
	}
	
	

	/**
	 * @return version qualifier appended to the DB2 LUW documentation home
	 */
	abstract protected String getLUWVersionQualifier();
	
	
	
	
	/**
	 * @return port that the LUW information center service is running on
	 */
	abstract protected String getLUWInformationCenterInstallationPort();
	

	/**
	 * @return host for the LUW information center service
	 */
	abstract protected String getLUWInformationCenterInstallationHost();
	
	
	
	/**
	 * @return base url for the DB2 LUW documentation
	 */
	protected String getLUWBaseDocumentationURL() {
		
		String baseLink = null;
		// When the preference is true, the configured documentation home plus the version
		// qualifier is used, and the host and port are ignored.
		if (DMToolsPlugin.getDefault().getPluginPreferences().getBoolean("com.ibm.dbtools.common.IC.source")) {
			baseLink = DMToolsPlugin.getDefault().getPluginPreferences().getString("com.ibm.dbtools.common.dbManual.home") + getLUWVersionQualifier(); 
		}
		else {
			
			String hostName = getLUWInformationCenterInstallationHost();
			String portNumber = getLUWInformationCenterInstallationPort();
			if (hostName != null && portNumber != null && !hostName.trim().equals("") && !portNumber.trim().equals("")) {
				baseLink = "http://" + hostName + ":" +  portNumber + "/help";
			}
			else {
				// if not configured, then go to base DB2 LUW online information center
				baseLink = DMToolsPlugin.getDefault().getPluginPreferences().getString("com.ibm.dbtools.common.dbManual.home") + getLUWVersionQualifier(); 
			}
		}
		return baseLink; 
	}

	
	/**
	 * @return relative link to the documentation page of the error code
	 */
	protected String getLUWErrorCodeHTMLLink(String errorCode) {
		
		// Codes of three characters or fewer get an empty relative path, so the link points at the
		// base URL alone.
		if (errorCode!=null && errorCode.length() > 3) {
	 		
	 		String errorCodePrefix = errorCode.substring(0, 3 );
	 		// Worked example: "SQL00601N" gives
	 		// "/topic/com.ibm.db2.luw.messages.sql.doc/doc/msql00601n.html". The prefix chooses
	 		// the messages folder, and everything is lower-cased.
	 		return "/topic/com.ibm.db2.luw.messages." + errorCodePrefix.toLowerCase() + ".doc/doc/m" + errorCode.toLowerCase() + ".html";	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		} else {
			return ""; //$NON-NLS-1$
		}  	
	}	
	
	
	/**
	 * LUW links for error codes expect a 9 character error code.
	 * This method pads the numeric part of a valid LUW error code with leading zeros
	 * until the error code is 9 characters long.
	 * @param errorCode
	 * @return correctly formatted LUW error code
	 */
	protected String formatLUWErrorCode(String errorCode) {
		// Zeros are inserted right after the three-letter prefix until the code is 9 characters
		// long. For example, "SQL601N" becomes "SQL00601N". Codes of 9 characters or more are
		// returned unchanged.
		if (errorCode != null && errorCode.length() > 3) {
			while(errorCode.length() < 9) {
				errorCode = errorCode.substring(0, 3) + "0" + errorCode.substring(3, errorCode.length());   // forced in leading 0
			}
			return errorCode;
		}
		else {
			return errorCode;
		}
	}

	
	
	/**
	 * Internal class providing string matching ability to find LUW error codes.
	 * Provides ability to sequentially find 1 or many LUW error codes in a X length String.
	 */
	class ErrorCodeStringMatcher {
		
		/**
		 * Matches comprise of
		 * 	- a prefix in the place of the ??? in (???|...)
		 *  - four or five digits in the place of \d{4,5}
		 *  - an optional suffix I, W, E, N or C
		 */
		private String regularExpression = "(ADM|AMI|ASN|AUD|CCA|CIE|CLI|CTE|DB2|DBA|DBI|DBT|DQP|EAS|EXP|GSE|ICM|LIC|MQL|SAT|SPM|SQL|XML)\\d{4,5}(I|W|E|N|C){0,1}";  //$NON-NLS-1$
		
		/**
		 * The pattern is compiled once per matcher instance and reused for every description.
		 */
		private Pattern pattern = Pattern.compile(regularExpression);
		
		/**
		 * This stays null until setErrorDescription is called. Until then hasNextMatch reports
		 * false and getNextMatch returns null.
		 */
		Matcher matcher = null;
		
		public void setErrorDescription(String errorDescription) {
			matcher = pattern.matcher(errorDescription);
		}
		
		public boolean hasNextMatch() {
			if (matcher != null) {
				// Each call moves on to the next match, so getNextMatch returns the match found by
				// the most recent hasNextMatch.
				return matcher.find();
			}
			else {
				return false; 
			}
		}

		public String getNextMatch() {
			if (matcher != null) {
				return matcher.group();
			}
			else {
				return null;
			}
		}
	}
	
	
	public String getConfigurationParameterHelpURL(String parameterName){
		// The parameter-specific part comes from LUWConfigurationParametersHelpUtility and is
		// placed between the config topic folder and ".html".
		return getLUWBaseDocumentationURL() + 
		"/topic/com.ibm.db2.luw.admin.config.doc/doc/" 
		+ LUWConfigurationParametersHelpUtility.getPartialConfigurationParameterHelpURL(parameterName) + ".html";   //$NON-NLS-1$ 
		
	}
	
	
	/**
	 * One matcher is shared by all methods of this instance, so concurrent calls on the same
	 * constructor would interfere with each other.
	 */
	private ErrorCodeStringMatcher errorCodeStringMatcher = new ErrorCodeStringMatcher();
}

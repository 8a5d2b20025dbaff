package com.ibm.datatools.db2.routines.deploy.util;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.db2.routines.deploy.DeployPlugin;
import com.ibm.datatools.db2.routines.deploy.DeployPluginMessages;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.db.api.DBAPIResult;
import com.ibm.datatools.routines.dbservices.db.api.DatabaseAPIFactory;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.impl.DB2ModelPackageImpl;
import com.ibm.db.models.db2.zSeries.impl.ZSeriesRoutineExtOptionsImpl;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.resource.impl.URIConverterImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;

/**
 * This class provides several convenient utility functions.
 *
 */
public class DeployUtility {
	public static String CONNECTIONPROFILEIDFORADMIN = "com.ibm.datatools.adm.explorer.system.connection.profile";

	/**
	 * Converting the list of routines in string format into a list of SP objects
	 * 
	 * @param routineLocationString
	 * @param workingDir
	 * @return list of SP objects
	 */
	public static ArrayList getRoutineList(String routineLocationString, String workingDir) {
		ArrayList routineList = new ArrayList();
		// Parsing string
		StringTokenizer tokens = new StringTokenizer(routineLocationString, ",");

		ArrayList<String> sps = new ArrayList<String>(tokens.countTokens());
		while (tokens.hasMoreElements()) {
			sps.add((String) tokens.nextElement());
		}
		for (int i = 0; i < sps.size(); i++) {
			// load SP model
			DB2Routine routine = loadDB2Procedure(workingDir + sps.get(i));

			// get source file for Java SP
			if (routine.getLanguage().equalsIgnoreCase("Java")) {
				DB2Source rs = (DB2Source) routine.getSource();
				String sourceFileName = rs.getFileName();

				// Prefix the source file name with the working directory
				rs.setFileName(workingDir + sourceFileName);
			}

			// Always true, so every routine loaded is copied and returned.
			boolean hasSource = true;
			if (hasSource) {
				// create a deep copy
				DB2Procedure copySp = (DB2Procedure) ModelUtil.getCopy((DB2Procedure) routine);

				copySp.setSchema(routine.getSchema());

				// If the copy lost parameters, re-add the original ones
				if (copySp.getParameters().size() != routine.getParameters().size()) {
					Iterator parmIt = routine.getParameters().iterator();
					ArrayList parmList = new ArrayList();

					// Create ArrayList of parms to be re-added to the copy
					while (parmIt.hasNext()) {
						parmList.add(parmIt.next());
					}

					// Add the parms
					Iterator alIt = parmList.iterator();
					while (alIt.hasNext()) {
						copySp.getParameters().add(alIt.next());
					}
				}

				// add to list of objects to deploy.
				routineList.add(copySp);
			}
		}
		return routineList;
	}
	
	/**
	 * Getting ExternalSecurity type
	 * 
	 * @param externalSecurity
	 * @return an integer value which represent ExternalSecurity type
	 */
	public static int getExternalSecurity(String externalSecurity){
		// "DB2" maps to 0, "USER" to 1, "DEFINER" to 2, anything else to -1
		int result=-1;
		// Case-sensitive matching: "db2" returns -1.
		if (externalSecurity.equals("DB2"))
			result=0;
		else if (externalSecurity.equals("USER"))
			result=1;
		else if (externalSecurity.equals("DEFINER"))
			result=2;

		return result;
	}
	
	/**
	 * Return if the binary deploy is supported.
	 * 
	 * @param conInfoSource
	 * @param conInfoTarget
	 * @param routine
	 * @return boolean indicate if the binary deploy is supported.
	 */
	public static boolean isBinaryDeploySupported(ConnectionInfo conInfoSource, ConnectionInfo conInfoTarget, Routine routine) {
		boolean result = false;
		DB2Version db2VersionSource = DB2Version.getSharedInstance(conInfoSource);
		DB2Version db2VersionTarget= DB2Version.getSharedInstance(conInfoTarget);
		// UDB to UDB requires the target version and release to be at least those of the source.
		if (db2VersionSource.isUNO()  && db2VersionTarget.isUNO()
				&& db2VersionTarget.isAtLeast(db2VersionSource.getVersion(), db2VersionSource.getRelease())) {
			result = true;
		} else if (db2VersionSource.isDB390()  && db2VersionSource.isAtLeast(8, -1, 5) 
				&& db2VersionTarget.isDB390() && db2VersionTarget.isAtLeast(8, -1, 5) 
				&& db2VersionTarget.isAtLeast(db2VersionSource.getVersion())) {
			result = true;
		} else if (db2VersionSource.isUNO()  && db2VersionSource.isAtLeast(8) && db2VersionTarget.isDB390() 
				&& db2VersionTarget.isAtLeast(8, -1, 5) ) {
			if (routine.getLanguage().equalsIgnoreCase("Java")) {
				result = true;
			}
		} else if (db2VersionSource.isDB400()  && db2VersionSource.isAtLeast(5, 3) 
				&& db2VersionTarget.isDB400() && db2VersionTarget.isAtLeast(5, 3) 
				&& db2VersionTarget.isAtLeast(db2VersionSource.getVersion(), db2VersionSource.getRelease())){
			// Only Java routines that are not SQLJ
			if (routine.getLanguage().equalsIgnoreCase("Java") && !Utility.isSQLJ((DB2Routine) routine)) {
				result = true;
			}
		}
		return result;
	}

	
	/**
	 * If through connection dialog, it would accept different platform;
	 * otherwise, just consider same platform.
	 * 
	 * @param db2VersionSource the source version
	 * @param db2VersionTarget the target version
	 * @param fromWizard the flag indicating from wizard or not
	 * @return flag indicating platform compatible or not
	 * @throws SQLException
	 */
	public static boolean isPlatformCompatible(DB2Version db2VersionSource ,
		DB2Version db2VersionTarget, boolean fromWizard) throws SQLException
	{
		boolean ok = false;
		// A null target is treated as incompatible; a null source is not checked here and would
		// throw.
		if (db2VersionTarget == null) {
			return false;
		}
		// If the connection is for the deploy wizard, we accept deployment from 
		// UDB to zOS, etc...
		if (fromWizard) {

			if (db2VersionSource.getProduct().equals(db2VersionTarget.getProduct())
					|| (db2VersionSource.isUNO() && (db2VersionTarget.isUNO()|| db2VersionTarget.isDB390())) 
					|| (db2VersionSource.isDB390() && db2VersionTarget.isDB390())
					|| (db2VersionSource.isDB400() && db2VersionTarget.isDB400())
					|| ((db2VersionSource.isIBMCloudscape() || db2VersionSource.isDerby()) && 
							(db2VersionTarget.isIBMCloudscape() ||  db2VersionTarget.isDerby() || 
									db2VersionTarget.isUNO() || db2VersionTarget.isDB390()) )) {
				ok = true;
			}
		} else {
			if (db2VersionSource.getProduct().equals(db2VersionTarget.getProduct())
					|| (db2VersionSource.isUNO() && db2VersionTarget.isUNO())
					|| (db2VersionSource.isDB390() && db2VersionTarget.isDB390())
					|| (db2VersionSource.isDB400() && db2VersionTarget.isDB400())
					|| ((db2VersionSource.isIBMCloudscape() || db2VersionSource.isDerby()) && 
							(db2VersionTarget.isIBMCloudscape() ||  db2VersionTarget.isDerby()) )) {
				ok = true;
			}
		}
		return ok;
	}

	/**
	 * Checking if the deploy operation is supported.
	 * 
	 * @param JDBCDriverClass - comming from DeployAdvOptsWizPage
	 * @param targetConnection
	 * @param isSQL - true disable Java options
	 * @return 1 if the deploy operation is supported, 3 if the JCC driver is not supported for the target,
	 * 4 if the target server is not supported with this driver.
	 * @throws SQLException
	 */
	public static int isSupportedOperation(String JDBCDriverClass, Connection targetConnection, boolean isSQL) 
		throws SQLException {

		int result = 1;

		DB2Version db2Version = DB2Version.getSharedInstance(targetConnection);
		// SQL routines skip the driver checks entirely and always return 1.
		if (!isSQL) {
			if (db2Version.isOracle()) {
				// Oracle supported
				result = 1;
			} else if (JDBCDriverClass.equalsIgnoreCase("com.ibm.db2.jcc.DB2Driver")) {
				if ( (db2Version.isDB390() && db2Version.isAtLeast(7)) ||
						(db2Version.isUNO() && db2Version.isAtLeast(8,2)) ||
						(db2Version.isDB400() && db2Version.isAtLeast(5,3)) ||
						(db2Version.isDerby()) || 
						(db2Version.isIBMCloudscape())) {
					// supported
					result = 1;
				} else {
					// JCC driver with a server too old for it; other drivers fall through to the
					// checks below.
					result = 3;
				}
			} else if ( db2Version.isUNO() ||
					(db2Version.isDB400() && db2Version.isAtLeast(5,3)) ||
					(db2Version.isDerby())	||
					(db2Version.isIBMCloudscape())	) {
				// supported
				result = 1;
			} else if (db2Version.isDB390() && db2Version.isAtLeast(7)) {
				// supported
				result = 1;
			} else {
				result = 4;
			}
		}

		return result;
	}

	/**
	 * Checking if connection is compatible for SP deploy
	 * @param conInfoSource - source connectionInfo
	 * @param conInfoTarget - target connectionInfo
	 * @param JDBCDriverClass - JDBC driver class, comming from DeployAdvOptsWizPage
	 * @param isSQL - true disable Java options
	 * @param fromWizard - true when targetConnection obtained from DeployConnectProcessPage. 
	 * False when selected from standard platform dialog.
	 * @return error message if the connection is NOT compatible, otherwise an empty string.
	 */
	public static String checkConnection(ConnectionInfo conInfoSource, ConnectionInfo conInfoTarget, String JDBCDriverClass, 
		boolean isSQL, boolean fromWizard) {
		
		String connectionError = "";
		
		// Null connection come only from error situation.
		if (conInfoSource == null) {
			return connectionError;
		}
		
		try {
			DB2Version db2VersionSource = DB2Version.getSharedInstance(conInfoSource);
			DB2Version db2VersionTarget= DB2Version.getSharedInstance(conInfoTarget);
			
			if (db2VersionSource != null) {
							
				if (!isPlatformCompatible(db2VersionSource, db2VersionTarget, fromWizard)) {
					connectionError = DeployPluginMessages.DEPLOY_CONNECT_INCOMPATIBLE;
				} else {
					int isSupported = isSupportedOperation(JDBCDriverClass, conInfoTarget.getSharedConnection(), isSQL);
					// 1 means the operation is supported.
					if (isSupported != 1) {
						connectionError = "";
						// Code 2 is never returned by isSupportedOperation; codes 2 and 4 both
						// produce the generic target-database message with an empty argument.
						switch (isSupported) {
							case 3:
								// JCC needs to be upgraded
								connectionError = DeployPluginMessages.UNSUPPORTED_JCC_ACTION;
								break;
								
							case 2:
								connectionError = NLS.bind(DeployPluginMessages.DW_TARGETDB_ERROR1,new Object []{""} );
								break;
								
							case 4:
								connectionError = NLS.bind(DeployPluginMessages.DW_TARGETDB_ERROR1,new Object []{""} );
								break;
						}
					}
				}
			}else {
				connectionError = DeployPlugin.getResourceString("DEPLOY_CONNECT_INCOMPATIBLE"); 
			}
		}
		catch (SQLException e) {
			connectionError = e.getMessage();
			DeployPlugin.getPlugin().writeLog(4, 0, e.getMessage(), e);
		}
		
		return connectionError;
	}

	/**
	 * 
	 * @param jdbcDriverClass
	 * @param dbname
	 * @param hostname
	 * @param port
	 * @return jdbc connection string
	 */
	public static String composeURL(String jdbcDriverClass, String dbname, String hostname, String port){
		String url = "";
		if(jdbcDriverClass.equals("COM.ibm.db2.jdbc.app.DB2Driver")||
				(jdbcDriverClass.equals("com.ibm.db2.jcc.DB2Driver")&&(port==null|| port.trim().equals("")))){
			url = "jdbc:db2:"+hostname;
		}else if(jdbcDriverClass.equals("COM.ibm.db2.jdbc.net.DB2Driver")){
			url = "jdbc:db2j:net://"+hostname+":"+port+"/"+dbname;
		}else if(jdbcDriverClass.equals("com.ibm.db2.jcc.DB2Driver")){
			url = "jdbc:db2://"+hostname+":"+port+"/"+dbname;
		}else if(jdbcDriverClass.equals("com.ibm.as400.access.AS400JDBCDriver")){
			url = "jdbc:as400:"+hostname+";prompt=false";
		}else if (jdbcDriverClass.equals("org.apache.derby.jdbc.EmbeddedDriver")) {
			url = "jdbc:derby:"+hostname+";create=true";
		}
		
		return url;
	}
	
	private static StringBuffer getSettingsFileName(ConnectionInfo conInfo){
		return getSettingsFileName(conInfo.getConnectionProfile());
	}
	
	private static StringBuffer getSettingsFileName(IConnectionProfile profile){
		String dbName = ConnectionProfileUtility.getDatabaseName(profile);
		String url = ConnectionProfileUtility.getURL(profile);
		String userID = ConnectionProfileUtility.getUID(profile);
		
		String hostName="";
	
		StringBuffer fileName = new StringBuffer();
		int index = url.indexOf("//");
		
		if(index!=-1){//network: URL has hostname
			hostName = url.substring(index+2);
			hostName=hostName.substring(0,hostName.indexOf(":"));
			fileName.append(hostName);
			fileName.append(dbName);
			fileName.append(userID);
		    
			
		}else if(url.indexOf("jdbc:db2")>-1){// local connection
			// Local URLs such as jdbc:db2:SAMPLE use the text after the last ':' as the alias,
			// followed by the user ID.
			index = url.lastIndexOf(":");
			fileName.append(url.substring(index+1)).append(userID);
		}else if(url.indexOf("jdbc:as400")>-1){
			// Skips the 11 characters of "jdbc:as400:"; the rest up to the first ';' is the host,
			// and a URL with no ';' throws.
			hostName = url.substring(11);
			hostName = hostName.substring(0, hostName.indexOf(";"));
			fileName.append(hostName).append(dbName).append(userID);
		}else if(url.indexOf("jdbc:derby")>-1){
			fileName.append(url);
		}
		return fileName;
	}
	
	/**
	 * get DB Name from URL
	 * @param url
	 * @return the database name
	 */
	public static String getDBNameFromURL(String url){
		String dbName = "";
	
		// With "//" the name is whatever follows the last '/', which includes any trailing
		// properties; otherwise it is whatever follows the last ':'.
		int index = url.indexOf("//");
		if (index != -1){
		    int lastIndexOfSlash = url.lastIndexOf("/");
		    dbName = url.substring(lastIndexOfSlash + 1);
		}else{
			index = url.lastIndexOf(":");
			dbName = url.substring(index + 1);
		}
		return dbName;
	}
	
	/**
	 * Returns the routine settings file name for the connection
	 * 
	 * @param conInfo
	 * @return file name string
	 */
	public static String getRoutineSettingsFileName(ConnectionInfo conInfo){
		// The same connection always maps to the same file, so options saved for it are loaded
		// again on the next deploy.
		return getSettingsFileName(conInfo).append("RoutineSettings.xml").toString();
	}
	
	/**
	 * Returns the routine settings file name for the connection profile
	 * 
	 * @param conProfile
	 * @return file name string
	 */
	public static String getRoutineSettingsFileName(IConnectionProfile conProfile){
		return getSettingsFileName(conProfile).append("RoutineSettings.xml").toString();
	}
	
	/**
	 * Saving RoutineOptions into a dialog setting file
	 * 
	 * @param routineList - list of routine objects
	 * @param fileName - dialog settings file name
	 * @param platform - string
	 * @param conInfo
	 */
	
	public static void saveRoutineOptions(Collection routineList, String fileName, String platform,
		String [] sqljOptions, ConnectionInfo conInfo) {
		DialogSettings routineSettings = new DialogSettings("routineOptions");
		DB2Version db2Version= DB2Version.getSharedInstance(conInfo);
		
		// Loading first keeps the sections of routines that are not in this list; a missing or
		// unreadable file just starts an empty settings tree.
		loadRoutineSettings(routineSettings, fileName);
		
		Iterator it = routineList.iterator();
		while (it.hasNext()) {
			DB2ExtendedOptions options = null;
			DB2Routine routine = (DB2Routine)it.next();
			
			if(!routine.getExtendedOptions().isEmpty())
				options = (DB2ExtendedOptions) routine.getExtendedOptions().get(0);
			
			// One section per routine name, so routines with the same name in different schemas
			// overwrite each other's saved options.
			IDialogSettings section = routineSettings.getSection(routine.getName());
			if(section == null){
				section = new DialogSettings(routine.getName());
				routineSettings.addSection(section);
			}
			if(options!= null){
				if (platform.equalsIgnoreCase("Oracle")) {
					section.put("ADVOPTS_COMPILE", options.getCompileOpts());
					section.put("ADVOPTS_PRECOMPILE", options.getPreCompileOpts());
					section.put("ADVOPTS_DEBUG", options.isForDebug());
				}
				else if (platform.equalsIgnoreCase("DB2 UDB") || 
					     platform.equalsIgnoreCase("DB2 UDB iSeries")) {
					section.put("ADVOPTS_COMPILE", options.getCompileOpts());	
													
					if (routine.getLanguage().equalsIgnoreCase("SQL")) {
						section.put("ADVOPTS_PRECOMPILE", options.getPreCompileOpts());
						// Debug option only for UDB and for iSeries 5.4 or later.
						if (platform.equalsIgnoreCase("DB2 UDB") || (platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5,4))) {
							section.put("ADVOPTS_DEBUG", options.isForDebug());
						}
					}
					else if (routine.getLanguage().equalsIgnoreCase("Java") && Utility.isSQLJ(routine))
					{
						// sqljOptions must hold at least two entries: the translator class and
						// then the translator path.
						section.put("ADVOPTS_SQLJTRANSLATORCLASS", sqljOptions[0]);
						section.put("ADVOPTS_SQLJTRANSLATORPATH", sqljOptions[1]);
						// We need to know what the 'last set' value for the specific setting is						
						if (platform.equalsIgnoreCase("DB2 UDB")) {
							section.put("ADVOPTS_BINDENVJ", options.getBindOpts());
							
							if(db2Version.isAtLeast(8,2))
								section.put("ADVOPTS_COLLECTIONID", options.getColid());
							
								DB2Source theSource = (DB2Source) routine.getSource();								
								if (theSource != null)
									section.put("ADVOPTS_ROOTPKG", theSource.getDb2PackageName());
								
							}
	
						else if (platform.equalsIgnoreCase("DB2 UDB iSeries")) {
							if(db2Version.isAtLeast(5,3)){
								DB2Source theSource = (DB2Source) routine.getSource();
								if (theSource != null) {
									section.put("ADVOPTS_ROOTPKG", theSource.getDb2PackageName());
								}
							}
						}
					}
				}
				else if (platform.equalsIgnoreCase("DB2 UDB zSeries")) {
					
					ZSeriesRoutineExtOptionsImpl zSeriesOptions = null;
					if(options instanceof ZSeriesRoutineExtOptionsImpl)
						zSeriesOptions = (ZSeriesRoutineExtOptionsImpl) options;
					
					// A zSeries routine holding non-zSeries options is skipped; the rest of
					// the list is still processed and the settings file is still written.
					if (zSeriesOptions == null) {
						continue;
					}
										
					if (routine.getLanguage().equalsIgnoreCase("SQL") ||
					    routine.getLanguage().equalsIgnoreCase("SQLgeneratedC") ||
						routine.getLanguage().equalsIgnoreCase("SQLnative"))
					{
						DB2Procedure procedure = (DB2Procedure) routine;
						// V9 or later with a procedure version set gets the reduced option set

						if(db2Version.isAtLeast(9) && ((procedure.getVersion()!=null) && (!procedure.getVersion().equals(""))))
						{
							section.put("ADVOPTS_WLMENVJ", zSeriesOptions.getWlm());
							section.put("ADVOPTS_ASUTIMELIMIT", zSeriesOptions.getAsuTimeLimit());
							section.put("ADVOPTS_BUILDOWNER", zSeriesOptions.getBuildOwner());
							section.put("ADVOPTS_BINDENVJ", zSeriesOptions.getBindOpts());
							section.put("ADVOPTS_DEBUG", zSeriesOptions.isForDebug());
						}
						else
						{
							section.put("ADVOPTS_COLLECTIONID", zSeriesOptions.getColid());
							section.put("ADVOPTS_WLMENVJ", zSeriesOptions.getWlm());
							section.put("ADVOPTS_ASUTIMELIMIT", zSeriesOptions.getAsuTimeLimit());
							section.put("ADVOPTS_RUNTIME", zSeriesOptions.getRunTimeOpts());
							section.put("ADVOPTS_STAYRESIDENT", zSeriesOptions.isStayResident());
							section.put("ADVOPTS_EXTERNALSECURITY", zSeriesOptions.getExternalSecurity());
							section.put("ADVOPTS_BUILDER", zSeriesOptions.getBuildName());
							section.put("ADVOPTS_BUILDSCHEMA", zSeriesOptions.getBuildSchema());
							if(db2Version.isAtLeast(8,-1,5))
								section.put("ADVOPTS_BUILDOWNER", zSeriesOptions.getBuildOwner());
							section.put("ADVOPTS_PRECOMPILE", zSeriesOptions.getPreCompileOpts());
							section.put("ADVOPTS_COMPILE", zSeriesOptions.getCompileOpts());	
							section.put("ADVOPTS_ADVOPTS_PRELINK", zSeriesOptions.getPrelinkOpts());
							section.put("ADVOPTS_LINK", zSeriesOptions.getLinkOpts());
							section.put("ADVOPTS_BINDENVJ", zSeriesOptions.getBindOpts());
							section.put("ADVOPTS_DEBUG", zSeriesOptions.isForDebug());
						}
					}
					
					else if (routine.getLanguage().equalsIgnoreCase("Java")) {
		
							// Java for zSeries				
							section.put("ADVOPTS_COLLECTIONID", zSeriesOptions.getColid());
							
							// Starts as true so that a null build name ends up false through the
							// nested else branch; a non-null, non-empty build name gives true, and
							// an empty build name gives false.
							boolean isUseDSNTJSPP = true;
							if (zSeriesOptions.getBuildName() != null)
								if (zSeriesOptions.getBuildName().equals(""))
									isUseDSNTJSPP = false;
							else isUseDSNTJSPP = true;
							else isUseDSNTJSPP = false;
								
							section.put("ADVOPTS_DSNTJSPP", isUseDSNTJSPP);
							// ADVOPTS_WLMENVJ is used if using DSNTJSPP.  Otherwise, ADVOPTS_WLMENVJU is used.
							if (isUseDSNTJSPP)
								section.put("ADVOPTS_WLMENVJ", zSeriesOptions.getWlm());
							else
								section.put("ADVOPTS_WLMENVJU", zSeriesOptions.getWlm());
		
							section.put("ADVOPTS_ASUTIMELIMIT", zSeriesOptions.getAsuTimeLimit());
							section.put("ADVOPTS_STAYRESIDENT", zSeriesOptions.isStayResident());
							section.put("ADVOPTS_EXTERNALSECURITY", zSeriesOptions.getExternalSecurity());
							section.put("ADVOPTS_BUILDER", zSeriesOptions.getBuildName());
							section.put("ADVOPTS_BUILDSCHEMA", zSeriesOptions.getBuildSchema());
							// ADVOPTS_COMPENVJ is used if using DSNTJSPP.  Otherwise, ADVOPTS_COMPENVJU is used.
							if (isUseDSNTJSPP)
								section.put("ADVOPTS_COMPENVJ", zSeriesOptions.getCompileOpts());
							else
								section.put("ADVOPTS_COMPENVJU", zSeriesOptions.getCompileOpts());
		
								// ADVOPTS_BINDENVJ is used if using DSNTJSPP.  Otherwise, ADVOPTS_BINDENVJU is used.
								if (isUseDSNTJSPP)
									section.put("ADVOPTS_BINDENVJ", zSeriesOptions.getBindOpts());
								else
									section.put("ADVOPTS_BINDENVJU", zSeriesOptions.getBindOpts());
		
							if(Utility.isSQLJ(routine))
							{
								DB2Source theSource = (DB2Source) routine.getSource();
								section.put("ADVOPTS_ROOTPKG", theSource.getDb2PackageName());
								section.put("ADVOPTS_SQLJTRANSLATORCLASS", sqljOptions[0]);
								section.put("ADVOPTS_SQLJTRANSLATORPATH", sqljOptions[1]);
							}
							section.put("ADVOPTS_VERBOSE", zSeriesOptions.isVerbose());
					}
				}
				else{
					if(Utility.isIBMCloudscape(conInfo))
						if(((DB2Procedure)routine).getJavaOptions().getJar() != null){
							section.put("jarname", ((DB2Procedure)routine).getJavaOptions().getJar().getName());
						}
				}
			}			
		}
		try {
			routineSettings.save(fileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns false only when the load throws an IOException, which includes a missing file.
	 */
	public static boolean loadRoutineSettings(DialogSettings routineSettings, String fileName){
		try{
			routineSettings.load(fileName);
		}catch (IOException e) {
			//return false if the file could not be read
			return false;
		}
		return true;
	}
	
/**
 * Loading SP object.
 * model
 * 
 * @param aFileName
 * @return load SP object.
 */
@Deprecated
protected static Resource load(String aFileName) {
		Resource res = null;

		if (aFileName != null) {
			// Create a resource set.
			//
			ResourceSet rs = new ResourceSetImpl();
			URIConverterImpl uriConverter = new URIConverterImpl();
			rs.setURIConverter(uriConverter);

			// Retrieve the default factory singleton
			//
			Map extMap = rs.getResourceFactoryRegistry()
					.getExtensionToFactoryMap();

			// Add our interested "xmi" file extensions to the extension map.
			extMap.put("spxmi", new XMIResourceFactoryImpl());
			extMap.put("spsql", new XMIResourceFactoryImpl());
			extMap.put("javaspsql", new XMIResourceFactoryImpl());
			extMap.put("udfxmi", new XMIResourceFactoryImpl());
			extMap.put("udfsql", new XMIResourceFactoryImpl()); 
			
			// Initializing resource
			//
			DB2ModelPackageImpl.init();

			// Normalize the file path
			URI uri = URI.createFileURI(aFileName);

			// Loads the file when it is asked for; a missing or malformed file surfaces as an
			// unchecked exception from EMF.
			res = rs.getResource(uri, true);
		}

		return res;
	}

	/**
	 * Read 'theStoredProcedure' out of 'thefile'
	 * 
	 * @param aFileName
	 * @return DB2Procedure
	 * @deprecated replaced by
	 *             com.ibm.datatools.project.dev.routines.util.RoutinePersistence
	 */
@Deprecated
public static DB2Procedure loadDB2Procedure(String aFileName) {
		return RoutinePersistence.loadDB2Procedure(aFileName);
	}
	
	
	
	/**
	 * Returns the connection infos with the same filterProduct and filterVersion,
	 * ignoring Mod, for UDF, returns zos V8 as well, except if the filter point to a Jar file,
	 * but if it is a zOs v7, returns just the servers that are above v8
	 * @param filterProduct the product to filter (never empty)
	 * @param filterVersion the version to filter (never empty)
	 * @param conInfoCurrentServer the current server, used if the action is take on a connection knew already
	 * for example to deploy an object from a server to the same server or to deploy a Jar from a server to the same server
	 * @param isUDF true if the filter point to a UDF SQL or Java, even if contains a Jar object, if 
	 * that Jar object is UDF only
	 * @param isJars to filter Jar container only
	 * @return connection infos that match same filterProduct and filterVersion,
                ignoring Mod, for UDF, returns zos V8 as well
	 */
	public static IConnectionProfile[] getConnections(String filterProduct, String filterVersion, 
			ConnectionInfo conInfoCurrentServer, boolean isUDF, boolean isJars) {
		
		//cannot be null
		IConnectionProfile currentProfile = conInfoCurrentServer.getConnectionProfile();

		// instantiate the utility object
		DB2Version db2originalVersion = DB2Version.getSharedInstance(filterProduct, filterVersion);
		
		Vector filteredInfosCollection = new Vector();
		IConnectionProfile[] filteredInfos = null;
		IConnectionProfile[] allInfos = ProfileManager.getInstance().getProfiles();
		
		int infoLength = allInfos.length;
		
		// cycle through all infos to extract only the ones with matching product and version
		// (ignoring Mod part), except for UDF on zOs V8 that match also zOs V7
		for (int i = 0; i < infoLength; i++){
			DatabaseDefinition definition = ConnectionProfileUtility.getDatabaseDefinition(allInfos[i]);

			// A null conInfoCurrentServer would already have failed on the getConnectionProfile
			// call above, so the null test here never takes effect.
			if ((conInfoCurrentServer == null || !currentProfile.equals(allInfos[i]))
					&& definition != null){
				
				String product = definition.getProduct();
				String version = definition.getVersion();
				
				// deploy object on same product, even Jars
				// UDF on zOs V8 matching zOs V7 but only if not Jars object
				if(product.equalsIgnoreCase(filterProduct)){

					// Create a version object and set the version.
					
					DB2Version db2Version = DB2Version.getSharedInstance(product, version);
					// If it is UDF on zOs V8, it matches V7
					if(product.equalsIgnoreCase("DB2 UDB zSeries") && 
							db2Version.isExactly(7) && (db2originalVersion.isAtLeast(8))){
						filteredInfosCollection.add(allInfos[i]);
					}

					// Deliberately not an else branch: a zOS v7 profile matching the rule above
					// can also pass this test and then appear twice in the result.
					if(db2Version.isAtLeast(
							db2originalVersion.getVersion(),
							db2originalVersion.getRelease())){
						filteredInfosCollection.add(allInfos[i]);
					}
				// deploy Jars or Java or SQL objects
				}else if(!isJars){					
					// if filterProduct is UDB (for Jars, Java or SQL objects)
					// we deploy to UDF on zOs
					if(filterProduct.equalsIgnoreCase("DB2 UDB")){
						if(product.equalsIgnoreCase("DB2 UDB zSeries")
								&& !isUDF){
							filteredInfosCollection.add(allInfos[i]);
						}						
					// if filterProduct is Cloudscape or Derby (for Java or SQL objects)
					// we deploy to UDB or UDF on zOs
					}else if(filterProduct.equalsIgnoreCase("IBM Cloudscape") || 
					         filterProduct.equalsIgnoreCase("Derby")){
						if(product.equalsIgnoreCase("DB2 UDB")
								|| product.equalsIgnoreCase("DB2 UDB zSeries"))
							filteredInfosCollection.add(allInfos[i]);
					}
				}

				// Copy the filtered connections and from the collection to the array.
				filteredInfos = new IConnectionProfile[filteredInfosCollection.size()];
				filteredInfosCollection.copyInto(filteredInfos);
			}
		}
		
		return filteredInfos;
	}
	
	/**
	 * Returns the connection infos with the same filterProduct and filterVersion,
	 * ignoring Mod, for UDF, returns zos V8 as well, except if the filter point to a Jar file,
	 * but if it is a zOs v7, returns just the servers that are V8 mod 5 or later
	 * @param filterProduct the product to filter (never empty)
	 * @param filterVersion the version to filter (never empty)
	 * @param conProfileCurrentServer the current profile (if any), used if the action is take on a connection 
	 * knew already for example to deploy an object from a server to the same server, or to deploy a Jar from a 
	 * server to the same server
	 * @param isUDF true if the filter point to a UDF SQL or Java, even if contain a Jar object, if 
	 * that Jar object is UDF only
	 * @param isJars true if the filter point to a Jar file only
	 * @return connection profiles that match same filterProduct and filterVersion,
                ignoring Mod, for UDF, returns zos V8 as well except if the filter point to a Jar file
                but if it is a zOs v7, returns just the servers that are V8 mod 5 or above
	 */
	public static IConnectionProfile[] getConnectionProfiles(String filterProduct, String filterVersion, 
			IConnectionProfile conProfileCurrentServer, boolean isUDF, boolean isJars){

		// just call the forked method, but return always false for the PL/SQL parameter
		return getConnectionProfiles(filterProduct, filterVersion, conProfileCurrentServer, isUDF, isJars, false);
	}

	/**
	 * Returns the connection profiles with the same filterProduct and filterVersion,
	 * ignoring Mod, for UDF, returns zos V8 as well except if the filter point to a Jar file
	 * but if it is a zOs v7, returns just the servers that are V8 mod 5 or above
	 * @param filterProduct the product to filter (never empty)
	 * @param filterVersion the version to filter (never empty)
	 * @param conProfileCurrentServer the current profile (if any), used if the action is take on a connection 
	 * knew already for example to deploy an object from a server to the same server, or to deploy a Jar from a 
	 * server to the same server
	 * @param isUDF true if the filter point to a UDF SQL or Java, even if contain a Jar object, if 
	 * that Jar object is UDF only
	 * @param isJars true if the filter point to a Jar file only
	 * @param isPLSQL true for PL/SQL objects; not used by the filter
	 * @return connection profiles that match same filterProduct and filterVersion,
               ignoring Mod, for UDF, returns zos V8 as well except if the filter point to a Jar file
               but if it is a zOs v7, returns just the servers that are V8 mod 5 or above
	 */
	public static IConnectionProfile[] getConnectionProfiles(String filterProduct, 
			  											  String filterVersion, 
			  											  IConnectionProfile conProfileCurrentServer, 
			  											  boolean isUDF, 
			  											  boolean isJars,
			  											  boolean isPLSQL){
		
		// instantiate the utility object
		DB2Version db2originalVersion = DB2Version.getSharedInstance(filterProduct, filterVersion);
		
		Vector filteredInfosCollection = new Vector();
		IConnectionProfile[] filteredInfos = null;
		IConnectionProfile[] allInfos = ProfileManager.getInstance().getProfiles();
		
		int infoLength = allInfos.length;
		
		// cycle through all infos to extract only the ones with matching product and version
		// (ignoring Mod part), except for UDF on zOs V8 that match also zOs V7
		// also except if the current profile is an admin profile
		for (int i = 0; i < infoLength; i++){
			
			// skip admin profiles
			if (allInfos[i].getProperties(CONNECTIONPROFILEIDFORADMIN).isEmpty()){	
				
				DatabaseDefinition definition = ConnectionProfileUtility.getDatabaseDefinition(allInfos[i]);
	
				if ((conProfileCurrentServer == null || !conProfileCurrentServer.equals(allInfos[i]))
						&& definition != null){
					
					String product = definition.getProduct();
					String version = definition.getVersion();
										
					// deploy object on same product, even Jars
					if(product.equalsIgnoreCase(filterProduct)){
	
						// Create a version object and set the version.
						
						DB2Version db2Version = DB2Version.getSharedInstance(product, version);
						// On zOs, a source of V8 or lower matches a V7 target
						if(product.equalsIgnoreCase("DB2 UDB zSeries") && 
								db2originalVersion.isAtMost(8) && db2Version.isExactly(7)){
							filteredInfosCollection.add(allInfos[i]);
						}
						// based on the DB2Version.isAtLeast() comparison
						else if(db2Version.isAtLeast(
								db2originalVersion.getVersion(),
								db2originalVersion.getRelease())){
							filteredInfosCollection.add(allInfos[i]);
						}
						// on zOs, one version lower is accepted if the target is Mod 5 or above and the source below Mod 5
						else if(product.equalsIgnoreCase("DB2 UDB zSeries") && 
								db2originalVersion.getVersion()-db2Version.getVersion() == 1 && 
								db2originalVersion.getMod() < 5 &&
								db2Version.getMod() >= 5){
							filteredInfosCollection.add(allInfos[i]);
						}
					
					}
					// Copy the filtered connections and from the collection to the array.
					filteredInfos = new IConnectionProfile[filteredInfosCollection.size()];
					filteredInfosCollection.copyInto(filteredInfos);
				}
			}
		}
		
		return filteredInfos;
	}

	/**
	 * Get JVM version on the server.
	 * @param conInfo - ConnectionInfo
	 * @param shell Shell
	 * @return String specifying jvm version of declared server.
	 */
	public static String getServerJREVersion(ConnectionInfo conInfo, Shell shell)throws Exception
	{
		Connection con;
		boolean ok = true;
		IConnectionProfile profile = conInfo.getConnectionProfile();
		
		// Passes only if the connection can be reestablished; otherwise the result is an empty
		// string.
		if (ConnectionProfileUIUtility.reestablishConnection(profile,true,false,shell)){
			conInfo = ConnectionProfileUtility.getConnectionInfo(profile);
			con = conInfo.getSharedConnection();
	        // When the shared connection is null, connects and takes the raw connection from the
	        // managed ConnectionInfo; if that is still null, an empty string is returned.
	        if (con == null){
	        	// get a shared connection as a last resort
	        	
	        	conInfo.getConnectionProfile().connect();
	        	IManagedConnection imc = conInfo.getConnectionProfile().getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
	        	if (imc != null)
	        		con = (Connection)imc.getConnection().getRawConnection();
	        	if (con == null)
	        		return "";
	        }
	        
	        DB2Version version = DB2Version.getSharedInstance(conInfo);
	
			Vector parms = new Vector();
			parms.add("VARCHAR");
			
			DBAPIResult apiresult = DatabaseAPIFactory.GetInstance(conInfo, con).getSpecificUDF("SYSTOOLS","GETJAVASYSTEMPROPERTY",parms);
			// A nonzero return code from the lookup skips both the create and the query, and an
			// empty string is returned.
			ok = apiresult.getReturnCode() == 0;
		
			// If the function does not exist, create it
			if (ok)
			{
				String sn = apiresult.getSpecificName();
				// The UDF is created only when no function with this specific name exists; it
				// calls System.getProperty on the server JVM.
				if (sn == null || !sn.equals("GETJAVASYSTEMPROPERTY")){
					ReuseStringBuffer sb = ReuseStringBuffer.getBuffer();
					sb.append("CREATE FUNCTION SYSTOOLS.GETJAVASYSTEMPROPERTY(VARCHAR(20))")
							.append(" RETURNS VARCHAR(100) FENCED NO SQL LANGUAGE JAVA")
							.append(" SPECIFIC GETJAVASYSTEMPROPERTY")
							.append(" EXTERNAL NAME 'java.lang.System.getProperty(java.lang.String)'")
							.append(" NO FINAL CALL PROGRAM TYPE SUB PARAMETER STYLE JAVA");
									
					// Might need WLM ENVIRONMENT for sysplex
					if (version.isDB390())
						sb.append(" WLM ENVIRONMENT WLMJAVA");
		
					JdbcUtil.execute(con, ReuseStringBuffer.toString(sb));
					}
				}
				
			if (ok)
			{
				String callstmt;
				// zOS has no VALUES statement, so the query selects from SYSIBM.SYSDUMMY1 instead.
				if (version.isDB390())
					callstmt = "SELECT SYSTOOLS.GETJAVASYSTEMPROPERTY('java.version') FROM SYSIBM.SYSDUMMY1"; 
				else
					callstmt = "VALUES SYSTOOLS.GETJAVASYSTEMPROPERTY('java.version')";
	        ResultSet rs = JdbcUtil.runScalarUDF(con, callstmt);
	        Statement stmt = rs.getStatement();
	
			// The result of next() is not checked; the scalar query is expected to return exactly
			// one row.
			try {
				rs.next();
				return rs.getString(1);
			} finally {
				rs.close();
				if (stmt != null)
					stmt.close();
			}
			}
		}
		return "";
	}
	

}

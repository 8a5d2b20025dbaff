/*
 * Runs a trial creation of a wrapper, server and nickname for one data source and, unless that
 * trial ends with error code -10013, gathers the remote servers its discovery plugin reports. The
 * constructor reads the existing wrapper names from the catalog, runs the trial through
 * examineClients and execute, drops the trial server, and only then calls discoverServers.
 * discoverServers builds a Discovery and hands its results to runDiscovery, which turns them into
 * LUWDiscoveredServer model objects. Results collect in allDiscoveredServers, which
 * getDiscoveredServers sorts in place and can split by a connection filter. Wrapper config files
 * and the server kinds config are loaded lazily and cached per instance.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui;

import com.ibm.datatools.db2.luw.serverdiscovery.GUIOption;
import com.ibm.datatools.db2.luw.serverdiscovery.WrapperConfigFile;
import com.ibm.datatools.db2.luw.serverdiscovery.model.DiscoveredServerFactory;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerTypeVersions;
import com.ibm.datatools.db2.luw.serverdiscovery.models.Server;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.uimodels.UIWrapper;
import com.ibm.db.models.db2.luw.impl.LUWDatabaseImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public class DiscoveredServersProvider {		
	
    /**
     * Title and text of the error dialog shown when the trial creation returns -10013.
     */
    private static final String NO_CLIENT = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_ERROR_SERVER_DISCOVERY_NO_CLIENTS;
    private static final String DB2_MSG = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_DB2_MSG;
    
    private ServerKindsConfig 						 serverKindsConfig = null;
    private	WrapperConfigFile 						 wrapperConfigFile;
    private LUWDatabaseImpl 						 db;
	/**
	 * Cache of WrapperConfigFile objects keyed by library name, filled by getWrapperConfigFile so
	 * each library is loaded from WrapperConfigManager at most once per instance.
	 */
	private Hashtable wrapperConfigs = new Hashtable();
	private Discovery discovery;
	protected static Vector types;
	protected static Vector requiredOptions;
	/**
	 * Grows with every discoverServers call and is not cleared here; getDiscoveredServers sorts
	 * this same Vector in place.
	 */
	Vector allDiscoveredServers = new Vector();
	/**
	 * Wrapper names read from syscat.wrappers in the constructor; a name found here keeps the
	 * create wrapper statement from being built.
	 */
	Vector existingWrappers = new Vector();
	String dataSourceName = new String();
	/**
	 * Both lists are rebuilt on every filtered getDiscoveredServers call, holding the servers
	 * whose names do or do not match a filter pattern.
	 */
	Vector filteredServersToInclude;
	Vector filteredServersToExclude;
	
	/**
	 * Throws whatever discoverServers throws; a failure to read the wrapper ID is only traced,
	 * leaving wrapperID empty so none of the trial branches below matches.
	 */
	public  DiscoveredServersProvider (LUWDatabaseImpl db, String dataSourceName) throws Exception
	{
		this.dataSourceName = dataSourceName;				
		DataSourceManager mgr = new DataSourceManager ();
		WrapperConfigFile wrapperConfig = mgr.getWrapperConfigFile (dataSourceName);
		String wrapperID = new String ();
		try {			
			wrapperID = wrapperConfig.getWrapperID ();			
		}catch (Exception e)  {
			UiPlugin.getDefault().trace("Exception: " + e.toString());
		}
		
		this.db = db;
	
		// The registry's shared connection is used and left open; only the statement is closed.
		ConnectionInfo  connInfo =   DatabaseConnectionRegistry.getInstance().getConnectionForDatabase (db);
		Connection con = connInfo.getSharedConnection ();
		String query = "select distinct wrapname from syscat.wrappers";
		try 
		{
		 PreparedStatement stmt = con.prepareStatement(query);
		 try {
		 ResultSet rs = stmt.executeQuery();	
		 while (rs.next()) 
		 {
		   String wrapperName = rs.getString("wrapname");		  
		   existingWrappers.add (wrapperName);
         } // end while
		 } finally {
		   closeStatement(stmt);
		 }
		} // end try
		catch (SQLException e)
		{
			// Walks the chained SQLExceptions so every linked error is traced; a failed catalog
			// read leaves existingWrappers partly or wholly empty and construction goes on.
			for (SQLException ex = e; ex != null; ex = ex.getNextException()) 
				{
				UiPlugin.getDefault().trace("retrieving wrappers: Message" + ex.getMessage());				
				UiPlugin.getDefault().trace("retrieving wrappers: SQLState"  + ex.getSQLState());
				UiPlugin.getDefault().trace("retrieving wrappers: ErrorCode" + ex.getErrorCode());			
				}	
		}
		
		// The config may name the SQL Server wrapper mssql3, but the trial uses mssqlodbc3;
		// runDiscovery repeats this mapping.
		if (wrapperID.equalsIgnoreCase ("mssql3"))
			wrapperID = "mssqlodbc3";
		String serverPre = "IBM_CHECK_DS_INST_";		
		String serverN = new String ();
		String nicknameN = new String();		
		String nicknamePre = "IBM_CHECK_DS_INST_";
		int RC = 0;
		String wrapperStmt = new String ();
		
		// When the wrapper already exists, wrapperStmt stays an empty string instead of a create
		// statement.
		if (!existingWrappers.contains(wrapperID))
			wrapperStmt = "create wrapper " + wrapperID;
		
		// For drda only the wrapper statement runs and RC stays 0, so the -10013 check below
		// cannot stop discovery.
		if (wrapperID.equalsIgnoreCase ("drda")) {
			execute (wrapperStmt);
		}
		// Each branch names the trial objects IBM_CHECK_DS_INST_ plus the wrapper ID, for example
		// IBM_CHECK_DS_INST_net8 for net8, and points the nickname at the placeholder remote
		// object A.B on the trial server; only the server type, version and options differ between
		// wrappers.
		if (wrapperID.equalsIgnoreCase ("informix")) { 
			serverN = serverPre + wrapperID;
			String serverStmt = "CREATE SERVER " + serverN + " TYPE INFORMIX VERSION '9' WRAPPER " + wrapperID + " OPTIONS ( ADD NODE 'A', DBNAME 'B' )";					
			nicknameN = nicknamePre + wrapperID;
			String nicknameStmt = "CREATE NICKNAME " + nicknameN + " FOR " + serverN + ".A.B";
			RC = examineClients (wrapperStmt, serverStmt, nicknameStmt); 				  				
		}
		if (wrapperID.equalsIgnoreCase ("net8")) { 			
			serverN = serverPre + wrapperID;
			String serverStmt = "CREATE SERVER " + serverN + " TYPE ORACLE VERSION '9i' WRAPPER " + wrapperID + " OPTIONS ( ADD NODE 'A')";					
			nicknameN = nicknamePre + wrapperID;
			String nicknameStmt = "CREATE NICKNAME " + nicknameN + " FOR " + serverN + ".A.B";
			RC = examineClients (wrapperStmt, serverStmt, nicknameStmt); 				  				
		}
		if (wrapperID.equalsIgnoreCase ("ctlib")) { 			
			serverN = serverPre + wrapperID;
			String serverStmt = "CREATE SERVER " + serverN + " TYPE SYBASE VERSION '11.9' WRAPPER " + wrapperID + " OPTIONS ( ADD NODE 'A', DBNAME 'B')";					
			nicknameN = nicknamePre + wrapperID;
			String nicknameStmt = "CREATE NICKNAME " + nicknameN + " FOR " + serverN + ".A.B";
			RC = examineClients (wrapperStmt, serverStmt, nicknameStmt); 				  				
		}
		if (wrapperID.equalsIgnoreCase ("odbc")) {			
			serverN = serverPre + wrapperID;
			String serverStmt = "CREATE SERVER " + serverN + " TYPE ODBC VERSION '3.0' WRAPPER " + wrapperID + " OPTIONS ( ADD NODE 'A')";					
			nicknameN = nicknamePre + wrapperID;
			String nicknameStmt = "CREATE NICKNAME " + nicknameN + " FOR " + serverN + ".A.B";
			RC = examineClients (wrapperStmt, serverStmt, nicknameStmt); 				  				
		}
		if (wrapperID.equalsIgnoreCase ("mssqlodbc3")) {			
			serverN = serverPre + wrapperID;
			String serverStmt = "CREATE SERVER " + serverN + " TYPE MSSQLSERVER VERSION '2000' WRAPPER " + wrapperID + " OPTIONS ( ADD NODE 'A', DBNAME 'B')";					
			nicknameN = nicknamePre + wrapperID;
			String nicknameStmt = "CREATE NICKNAME " + nicknameN + " FOR " + serverN + ".A.B";
			RC = examineClients (wrapperStmt, serverStmt, nicknameStmt); 				  				
		}
		
		if (wrapperID.equalsIgnoreCase ("teradata")) { 
			serverN = serverPre + wrapperID;
			String serverStmt = "CREATE SERVER " + serverN + " TYPE TERADATA VERSION '2.4' WRAPPER " + wrapperID + " OPTIONS ( ADD NODE 'A')";					
			nicknameN = nicknamePre + wrapperID;
			String nicknameStmt = "CREATE NICKNAME " + nicknameN + " FOR " + serverN + ".A.B";
			RC = examineClients (wrapperStmt, serverStmt, nicknameStmt); 				  				
		}
				
		// The trial server is dropped whatever RC was; for drda or an unmatched wrapper ID serverN
		// is still empty.
		String dropServer = "DROP SERVER " + serverN;		
		execute (dropServer);
		
		// Checked after the drop so the trial server is removed even when the dialog ends
		// construction early; in that case no discovery runs and allDiscoveredServers stays empty.
		if (RC == -10013) {
			MessageDialog.openError(Display.getDefault().getActiveShell(), DB2_MSG, NO_CLIENT );
			return;
		}
		// calling the discover method
		try {
            
		    this.discoverServers (wrapperConfig);
		} catch (Exception e) {
			throw e;
		}
		
	} 
	/**
	 * Runs the three statements in order, going on only while each returns 0 or -601, and returns
	 * the first other code or else the nickname's code. For example wrapper 0, server -601 and
	 * nickname -10013 gives -10013, while a wrapper result of -1 is returned at once without
	 * running the server or nickname statements.
	 */
	private int examineClients (String wrapperStmt, String serverStmt, String nicknameStmt)
	{
		int wrapperRC = execute (wrapperStmt);
		int serverRC;
		if ((wrapperRC == 0) || (wrapperRC == -601 )) {
			serverRC = execute (serverStmt);
			
			if ((serverRC == 0) || (serverRC == -601)) {
				int nicknameRC = execute (nicknameStmt);
				return nicknameRC;
				
			}
			else return serverRC;
		}
		return wrapperRC;
	}
	/**
	 * Close failures are only traced so they never replace the caller's result or exception.
	 */
	private static void closeStatement (PreparedStatement stmt)
	{
		try {
			stmt.close();
		} catch (SQLException e) {
			UiPlugin.getDefault().trace("Exception: " + e.toString());
		}
	}
	/**
	 * Looks up the shared connection for db on every call, which is why the constructor assigns db
	 * before its first execute; the statement is closed in the finally block whether the update
	 * succeeds or throws.
	 */
	private int execute (String stmt)
	{
		// runs the statement; returns 0 on success, otherwise the SQL error code
		ConnectionInfo  connInfo =   DatabaseConnectionRegistry.getInstance().getConnectionForDatabase (db);
		Connection con = connInfo.getSharedConnection ();
		try
		{
	        PreparedStatement preparedStatement = con.prepareStatement(stmt);
	        try {
	        	preparedStatement.executeUpdate();
	        } finally {
	        	closeStatement(preparedStatement);
	        }
	        return 0;
		}
		catch (SQLException ex)
		{
			{
		      
		      UiPlugin.getDefault().trace("Message"   + ex.getMessage());
		      UiPlugin.getDefault().trace("SQLState"  + ex.getSQLState());
		      UiPlugin.getDefault().trace("ErrorCode" + ex.getErrorCode());
		      return ex.getErrorCode ();
		   }	
		} 
		
	}
	
	/**
	 * Must run before runDiscovery, which uses the discovery field created here. The value 8 is
	 * the same object type mask later passed to callDiscoverDataObjects; if the plugin does not
	 * support it, or returns null, nothing is added.
	 */
	public void discoverServers (WrapperConfigFile wrapperConfig) throws Exception 
	{
		
		discovery = new Discovery (wrapperConfig);
		if (discovery.isDiscoverySupportedFor (8)) {
			try {
			  Vector serverObjs = runDiscovery (wrapperConfig);				
			  if (serverObjs != null){
				  allDiscoveredServers.addAll(serverObjs);
			  }
			}
			catch (Exception e)
			{
				 throw e;
			}
		}
	}	
	
	
	/**
	 * Turns each Server from the plugin into an LUWDiscoveredServer tied to db and the wrapper ID,
	 * and returns null when the plugin returned null. A server that reports both type and version
	 * gets just that one type-version pair; otherwise it gets every type in the config with its
	 * versions, plus one option per GUI option in the config.
	 */
	public Vector runDiscovery (WrapperConfigFile wrapperConfig) throws Exception
	{
		
		 Vector returnedServers= null;
		 Vector discoveredServers = new Vector();
		 String wrapperID = null;
		 String wrapperLib = null;
		try {			
			wrapperID = wrapperConfig.getWrapperID ();	
			if (wrapperID.equalsIgnoreCase ("mssql3"))
				wrapperID = "mssqlodbc3";
			
			wrapperLib = wrapperConfig.getLibname ();			
		}catch (Exception ev)  {
			UiPlugin.getDefault().trace("Exception: "+ ev.toString() );
		}
		
		UIWrapper wrapper = new UIWrapper ();
		// The name is passed upper-cased, so net8 becomes NET8, while the wrapper ID stored on
		// each discovered server keeps the config's case after the mssql3 mapping.
		wrapper.setName (wrapperID.toUpperCase());
		wrapper.setLibrary (wrapperLib);
		try {
		  returnedServers = discovery.callDiscoverDataObjects(null, 8,
		    wrapper, null, db);
		}catch (Exception e) {
			throw e;
		}
		if (returnedServers == null) {
			return null;
		}
		for (int i = 0; i < returnedServers.size() ; i++)
		{
			Server serv = (Server) returnedServers.elementAt (i);
			LUWDiscoveredServer discoveredServer = DiscoveredServerFactory.eINSTANCE
	 			.createLUWDiscoveredServer();
			discoveredServer.setName(serv.getName());
			LUWDiscoveredServerTypeVersions typeVersions = DiscoveredServerFactory.eINSTANCE
			.createLUWDiscoveredServerTypeVersions ();
            if (serv.getType() != null && serv.getVersion() != null) {
				typeVersions.setType(serv.getType());
				typeVersions.getVersions().add(serv.getVersion());
				discoveredServer.getTypeVersions().add (typeVersions);
			}			
			discoveredServer.setLUWDatabase(db);
			discoveredServer.setWrapperID(wrapperID);			
			// Any exception while filling the fallback types or options is printed and the server
			// is still added below, possibly with only some of its type-versions or options.
			if (serv.getType() == null || serv.getVersion() == null) {
			try {				
				Enumeration servTypes = wrapperConfig.getServerTypes ();
				Vector versions = new Vector ();
				if (servTypes != null) {
					if (servTypes.hasMoreElements()) {
						types = new Vector ();						
						while (servTypes.hasMoreElements()) 	{				
							typeVersions = DiscoveredServerFactory.eINSTANCE
							.createLUWDiscoveredServerTypeVersions ();
							String aType = (String)servTypes.nextElement();
							typeVersions.setType (aType);										
							versions = wrapperConfig.getServerVersionsByType (aType);
							typeVersions.getVersions().addAll (versions);
							discoveredServer.getTypeVersions ().add (typeVersions);
						}					
					}
				}
				
				// A value the discovered server already reported wins and is stored alone;
				// otherwise every candidate value listed in the config is copied. A server
				// reporting NODE as abc gets the single value abc, while an option it did not
				// report gets the config's full value list.
				Vector guiOptions = wrapperConfig.getServerOptionsVector ();
				Hashtable ops = serv.getOptions();
				for (int k = 0; k < guiOptions.size(); k++){
					GUIOption opt = (GUIOption) guiOptions
						.elementAt(k);
					String optName = opt.getName();
					Vector optValues = opt.getValues();
					String optValue = null;
					if (ops.containsKey(optName)){
						optValue = (String) ops.get(optName);						
					}
					
					String optDes = opt.getDescription();
					String optHint = opt.getHints();
					boolean required = opt.isRequired();
					String defaultValue = opt.getDefaultValue();
					LUWDiscoveredServerOption option = DiscoveredServerFactory.eINSTANCE
						.createLUWDiscoveredServerOption();
					option.setName(optName);
					if (optValue != null)
						option.getValues().add(optValue);
					else
						option.getValues().addAll(optValues);
					option.setDescription(optDes);
					option.setHint(optHint);
					option.setIsRequired(required);
					option.setDefaultValue(defaultValue);
					discoveredServer.getDiscoveredOptions().add(option);

				}
			} catch (Exception ev) { ev.printStackTrace ();
			}
		} 
			discoveredServers.add(discoveredServer);
		} return discoveredServers;
	}
	
	

	/**
	 * Loads the server kinds config first if needed, then returns the cached file for libName or
	 * loads and caches it. Any failure resets serverKindsConfig to null so the next call reloads
	 * it, and the exception is rethrown. The wrapperConfigFile field holds the last file loaded,
	 * which on a cache hit may belong to another library.
	 */
	public  WrapperConfigFile getWrapperConfigFile(String libName)throws Exception {
		try {
		if (serverKindsConfig == null) {
			getServerKindsConfig();
		}	
		if (!wrapperConfigs.containsKey(libName)) {
			
			WrapperConfigManager wcm = WrapperConfigManager.getInstance(db);
			wrapperConfigFile= wcm.getWrapperConfigFile(libName);			
			wrapperConfigs.put(libName, wrapperConfigFile);
			return wrapperConfigFile;
		} else
			return (WrapperConfigFile)wrapperConfigs.get(libName);
		}
		catch (Exception e)
		{
			serverKindsConfig = null;
			throw e;
		}
	}

	/**
	 * Loads the config once through WrapperConfigManager and returns the cached copy afterwards;
	 * on failure the field stays null and the exception propagates, so a later call tries again.
	 */
	public  ServerKindsConfig getServerKindsConfig() throws Exception 	{	
		
		ServerKindsConfig config = null;
		if (serverKindsConfig == null) {
			
			try {
				WrapperConfigManager wcm = WrapperConfigManager.getInstance(db);		
				config = wcm.getServerKindsConfig();
			}
			catch (Exception e)
			{
			   	serverKindsConfig = null;
			   	throw e;
			}
		   	
			serverKindsConfig = config;			
		}
		return serverKindsConfig;		
	}
		
	/**
	 * Sorts in place by name using String.compareTo, which is case-sensitive, swapping any later
	 * smaller element into position i, and returns the same Vector. Names b, a, c become a, b, c
	 * after the first outer pass.
	 */
	private Vector sort (Vector servers)
	{
		int n = servers.size();
		for (int i = 0; i < n - 1; i++) {
            for (int j = i + 1; j < n; j++) {
                LUWDiscoveredServer ti = (LUWDiscoveredServer)servers.elementAt(i);
                LUWDiscoveredServer tj = (LUWDiscoveredServer)servers.elementAt(j);
                if ((ti.getName()).compareTo(tj.getName())> 0) {
                    servers.setElementAt(tj, i);
                    servers.setElementAt(ti, j);
                }
            }
		} return servers;
	}
		
	/**
	 * Without a filter returns every server sorted by name. With one, looks up the connection
	 * filter stored under the database name, the data source name and
	 * DatatoolsDiscoveredServerFilterPredicate joined by ::, and compares its pattern elements to
	 * server names as exact strings, not wildcards.
	 */
	public  Vector getDiscoveredServers(boolean filterSpecified) {		
		   	
		Vector sortedServers = sort (allDiscoveredServers);
		if (!filterSpecified)
		   	 return sortedServers;
		else {		   		 				
		   	ConnectionInfo connectionInfo =
				DatabaseConnectionRegistry.getInstance().getConnectionForDatabase (db);   		   	 	
		   	ConnectionFilter filter =
			   	connectionInfo.getFilter(db.getName() + "::" + dataSourceName +"::" + "DatatoolsDiscoveredServerFilterPredicate");
		   	 if (filter == null)
		   		 filter = connectionInfo.getFilter(db.getName() + "::" + dataSourceName +"::" + "DatatoolsDiscoveredServerFilterPredicate");
			  	String[] patterns;
			  	Vector   patternVector = new Vector ();
			 	if (filter != null)
			  	{
			  	 patterns = filter.getPatternElements();
			  	for (int i = 0 ; i < patterns.length; i++)
			  	 	{
			  		patternVector.add (patterns[i]);		  		
			  		 }
			  	}
			   	// With no filter, value is false and the pattern list is empty, so every server
			   	// lands in the exclude list and the whole sorted list comes back. With the pattern
			   	// S1 and servers S1 and S2, an inclusive filter returns S1 and an exclusive one
			   	// returns S2.
			   	boolean value = filter != null && filter.isOperatorInclusive ();
			    filteredServersToInclude = new Vector ();
			    filteredServersToExclude = new Vector ();
			    for (int i  = 0; i < sortedServers.size(); i++) {	         
			             LUWDiscoveredServer aServer =
			               (LUWDiscoveredServer)sortedServers.elementAt (i);					                					                      					            
			     	     if (patternVector.contains(aServer.getName()))
			     	      	filteredServersToInclude.add (aServer);			     	      	
			     	     else	filteredServersToExclude.add (aServer);
			    }
			    if (value) 	return filteredServersToInclude;
			    else      	return filteredServersToExclude;
			    					    
		 }	       
			   	
	}      
}

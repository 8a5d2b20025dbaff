package com.ibm.datatools.db2.luw.federation.ui.ddl;

import com.ibm.datatools.core.db2.luw.ddl.builder.LUWDdlBuilder;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogFederatedServer;
import com.ibm.datatools.core.fe.ExtendDdlBuilder;
import com.ibm.datatools.db2.luw.federation.ui.FederationUIResources;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWWrapper;

import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;

/**
 * Builds the DDL for a federated remote server. Only LUWServer objects produce output; any other
 * object gives an empty string.
 */
public class RemoteServerBuilder extends LUWDdlBuilder implements  ExtendDdlBuilder 
{

	protected static final String SERVER = "SERVER";           //$NON-NLS-1$  
	protected static final String VERSION = "VERSION";         //$NON-NLS-1$
	protected static final String WRAPPER = "WRAPPER";         //$NON-NLS-1$
	protected static final String OPTIONS = "OPTIONS";		 //$NON-NLS-1$
	protected static final String AUTHID = "AUTHORIZATION";     //$NON-NLS-1$
	protected static final String PASSWORD = "PASSWORD";   //$NON-NLS-1$
	
	protected static final String DRDA = "DRDA";				//$NON-NLS-1$
	protected static final String LIBRARY = "LIBRARY";			//$NON-NLS-1$
	
	/**
	 * Used as the PASSWORD value when no password was entered, so the statement always carries a
	 * placeholder rather than an empty password.
	 */
	protected static final String ASTERISKS = "******";				//$NON-NLS-1$
	
	// Server types that need AUTHORIZATION and PASSWORD in the CREATE SERVER statement
	protected static final String[] DB_REQUIRE_AUTHID = {
		"DB2/UDB", "DB2/6000", "DB2/AIX", "DB2/HPUX", "DB2/HP", "DB2/NT",	//$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		"DB2/EEE", "DB2/SUN", "DB2/PE", "DB2/2", "DB2/LINUX", "DB2/PTX",    //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
		"DB2/SCO", "DB2/400", "DB2/ZOS", "DB2/390", "DB2/ISERIES",	//$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$
		"DB2/MVS", "DB2/VM", "DB2/VSE", "SQL/DS"	//$NON-NLS-18$ //$NON-NLS-19$ //$NON-NLS-20$ //$NON-NLS-21$
												
	}; 
	

    /******************************************
     * Constructor
     ******************************************/
    public RemoteServerBuilder() 
    {
        
    }

    /******************************************
     * Returns the string to be used as an 'option' for this extension.
     * Overriding abstract function in ExtendDdlBuilder
     ********************************************/
    public String getOption() 
    {
        return FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_REMOTESERVER_TITLE;
    }

    /******************************************
     * Returns the description of the 'option' for this extension.
     ********************************************/
    public String getOptionDescription() 
    {
        return FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_REMOTESERVER_DESCRIPTION;
    }

    
    /******************************************
     * qualifyNames is not used for now...
     ********************************************/
    public String buildDropStatement(Object sqlobject,	
			                         boolean quoteIdentifiers,
			                         boolean qualifyNames) 
    {
        String statement = ""; //$NON-NLS-1$
        
		if (sqlobject instanceof LUWServer) 
		{
			// qualifyNames is passed through, but getServerName ignores it, so server names are
			// never qualified.
			statement = dropRemoteServerName ((LUWServer) sqlobject, quoteIdentifiers, qualifyNames);
		}
        
        return statement;
    }

    
    /******************************************
     * Returns the CREATE statement for the object
     ********************************************/
    public String buildCreateStatement(Object sqlobject,
            						   boolean quoteIdentifiers,
            						   boolean qualifyNames) 
    {
        String statement = ""; //$NON-NLS-1$
        
		if (sqlobject instanceof LUWServer) 
		{
			statement = createRemoteServerName ((LUWServer) sqlobject, quoteIdentifiers, qualifyNames);
		}
        
        return statement;
    }


    /******************************************
     * Returns the comment statement for the object
     ********************************************/
    public String buildCommentOnStatement(Object sqlobject,
            					          boolean quoteIdentifiers,
            					          boolean qualifyNames) 
    {
        String statement = ""; //$NON-NLS-1$
        
		if (sqlobject instanceof LUWServer) 
		{
			statement = commentOnServerName ((LUWServer) sqlobject, quoteIdentifiers, qualifyNames);
		}
        
        return statement;
    }
    

    /******************************************
     * Returns a COMMENT ON statement, or null if the server has no description
     ********************************************/
    private String commentOnServerName(LUWServer remoteServer,
			 boolean quoteIdentifiers,
			 boolean qualifyNames) 
	{
		// A null or empty description gives null rather than an empty string, so callers must
		// check for null before appending.
		String comment = remoteServer.getDescription();
		if (comment != null && comment.length() != 0) 
		{
			String name = getName(remoteServer, quoteIdentifiers);
			return "COMMENT ON " + SERVER + " " + name + " " +  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"IS" + NEWLINE  +  //$NON-NLS-1$
			getSingleQuotedString(comment);
		}
		return null;
	}    
    
    
	/******************************************
	 * Returns a DROP SERVER statement
	 ********************************************/
	private String dropRemoteServerName(LUWServer remoteServer,	boolean quoteIdentifiers, boolean qualifyNames) 
	{
		return "DROP " + SERVER + " " + 
					    getServerName(remoteServer, quoteIdentifiers, qualifyNames); //$NON-NLS-1$ //$NON-NLS-2$	
	}
	
	
	/******************************************
	 * Returns a CREATE SERVER statement
	 ********************************************/
	private String createRemoteServerName(LUWServer remoteServer, boolean quoteIdentifiers, boolean qualifyNames) 
	{
	    //get type, version and name
	    LUWWrapper wrapper = remoteServer.getWrapper();
        // The server type must not be null here, because its length is read below and it is passed
        // to getWrapperName and equalsIgnoreCase.
        String serverType = getCorrectValueWithDoubleQuotes(remoteServer.getServerType(), quoteIdentifiers );
        // The server version must be non-null, because only its length decides whether a VERSION
        // clause is written.
        String serverVersion = remoteServer.getServerVersion();
        String serverName = getServerName(remoteServer, quoteIdentifiers, qualifyNames);

        //Currently Generating DDL for ServerName, ServerType, ServerVersion, wrapper and options
		String statement = ""; //$NON-NLS-1$
		statement += "CREATE " + SERVER + " " + serverName; //$NON-NLS-1$ //$NON-NLS-2$

		if (serverType.length() > 0) 
		{
			statement += NEWLINE + "\t" + "TYPE" + " " + serverType; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}

		// The version goes inside single quotes without escaping, so a quote in the version would
		// end the literal early.
		if (serverVersion.length() > 0) 
		{
			statement += NEWLINE + "\t" + VERSION + " " + "'" + serverVersion + "'";  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}

		//wrapper has to be specified!
		statement += NEWLINE + "\t" + WRAPPER + " "; //$NON-NLS-1$ //$NON-NLS-2$
		
		// With no wrapper object on the model, the default wrapper for the server type is used. An
		// unknown type gives an empty name, which leaves a bare WRAPPER keyword (or "" when
		// quoting).
		if (wrapper != null)
			statement += getCorrectValueWithDoubleQuotes(wrapper.getName(), quoteIdentifiers); 
		else
		{
			statement += getCorrectValueWithDoubleQuotes(getWrapperName(remoteServer.getServerType()), quoteIdentifiers);
		}
		
		statement += NEWLINE + "\t"; //$NON-NLS-1$
		
		// Only the listed DB2 and SQL/DS types get AUTHORIZATION and PASSWORD. The match ignores
		// case, and break stops at the first hit, so the clause is written at most once.
		for (int i = 0; i < DB_REQUIRE_AUTHID.length; i++)
		{
			String serverTypeInArray = DB_REQUIRE_AUTHID[i];
			if (serverTypeInArray.equalsIgnoreCase(remoteServer.getServerType()))
			{
			    // Add AUTHORIZATION and PASSWORD, defaulting the user to the connection profile's user name
		        String userName = ""; //$NON-NLS-1$
		        String userPasswrd = ""; //$NON-NLS-1$
			    
			    // Only catalog-loaded servers can reach a connection profile. For other servers
			    // the dialog opens with an empty user name.
			    if (remoteServer instanceof LUWCatalogFederatedServer)
			    {
			        ConnectionInfo connInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(
			                ((LUWCatalogFederatedServer)remoteServer).getCatalogDatabase());
			        if (connInfo != null)
			        {
						IConnectionProfile connProf = connInfo.getConnectionProfile();	
						if (connProf != null)
						{
							Properties profProps = connProf.getBaseProperties();
							if (profProps != null)
							{
								// get username from profile
								userName = profProps.getProperty("org.eclipse.datatools.connectivity.db.username"); //$NON-NLS-1$
								// A blank profile user name becomes "", and a real one is
								// upper-cased.
								if (userName != null && userName.trim().length() > 0)
									userName = userName.toUpperCase();
								else
									userName = ""; //$NON-NLS-1$
								userPasswrd = ""; //$NON-NLS-1$
							}
						}
			        }
			    }
			    
			    // This blocks until the user closes the dialog on the UI thread. Result 0 means
			    // the dialog's values were accepted; any other result keeps the profile user name
			    // and an empty password.
			    SelectUserRunnable selectUser = new SelectUserRunnable(remoteServer.getName(), remoteServer.getUserMappings(), userName);
			    int userChange = selectUser.runOnUIThread();
			    if (userChange == 0)
			    {
			        userName = selectUser.authID;
			        userPasswrd = selectUser.password;
			    }

				// When quoting is on, an empty user name still becomes "" because
				// getCorrectValueWithDoubleQuotes quotes any length.
				userName = getCorrectValueWithDoubleQuotes(userName, quoteIdentifiers);
								
				if (userPasswrd.length() == 0)
				    userPasswrd = ASTERISKS;
				    
				// The password is written in double quotes without escaping. The clause ends with
				// a newline and tab so that OPTIONS lines up after it.
				statement += AUTHID + " " + userName + NEWLINE + "\t" + PASSWORD + " " + "\"" + userPasswrd + "\"" + NEWLINE + "\t"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					

				break;
			}
		
		}
		
		// This adds nothing when the server has no options, so the statement then ends with a
		// trailing newline and tab.
		statement += buildRemoteServerOptions (remoteServer);
		
		return statement;
	}
	
	
	/******************************************
	 * Generate all options from Remote Server
	 ********************************************/
	private String buildRemoteServerOptions(LUWServer remoteServer) 
	{
		List options;

		String statement = ""; //$NON-NLS-1$
		String opt = ""; //$NON-NLS-1$
		
		// Assumes getOptions never returns null, because the list is iterated without a check.
		options = (List) remoteServer.getOptions();
		
		Iterator it = options.iterator();		
		
		LUWOption option;
		while (it.hasNext()) 
		{
			option = (LUWOption) it.next();
			// Option values go inside single quotes using the quoting helper. Each pair is separated by a
			// comma and indentation. For example, two options give NODE 'n1', then a newline, then
			// DBNAME 'd1'.
			opt += option.getName() + " " + getSingleQuotedString(option.getValue()); //$NON-NLS-1$
			
			if (it.hasNext()) 
			{
				opt += ", " + NEWLINE + "\t" + "\t"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		}
		
		if (opt.length() > 0)
		{
			statement += OPTIONS + " (" + NEWLINE + "\t" + "\t" + "ADD" + " " + opt + NEWLINE + "\t" + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
		}
		
		return statement;
	}
	
	
	/******************************************************************************************************************
	 * Utility Routine
	 *****************************************************************************************************************/
	
	/******************************************
	 * Returns the server name, quoted if requested
	 ********************************************/
	private String getServerName(LUWServer remoteServer, boolean quoteIdentifiers, boolean qualifyNames) 
	{
		return getCorrectValueWithDoubleQuotes(remoteServer.getName(), quoteIdentifiers);
	}

	/******************************************
	 * Returns the value in double quotes if quoting is requested
	 ********************************************/
	private String getCorrectValueWithDoubleQuotes (String defaultString, boolean quote) 
	{
		String newName = defaultString;
		// length() >= 0 is always true, so the value is quoted whenever quote is set. A null value
		// throws here.
		if (quote && newName.length() >= 0)
			newName = getDoubleQuotedString(newName);
		return newName;
	}

	/******************************************
	 * Returns the default wrapper name for a server type
	 ********************************************/
	public static String getWrapperName ( String aType )
	{
		String type = ""; //$NON-NLS-1$
		
		// Matching ignores case. The DB2 family types in DB_REQUIRE_AUTHID map to DRDA. Any other
		// type not listed maps to an empty string, and a null type throws.
		if ( aType.equalsIgnoreCase("DB2/UDB")) //$NON-NLS-1$
			type = DRDA;

		else if ( aType.equalsIgnoreCase("Informix")) //$NON-NLS-1$
			type = "INFORMIX"; //$NON-NLS-1$

		else if ( aType.equalsIgnoreCase("Oracle")) //$NON-NLS-1$
			type = "NET8"; //$NON-NLS-1$

		else if ( aType.equalsIgnoreCase("Sybase")) //$NON-NLS-1$
			type = "CTCLIB"; //$NON-NLS-1$

		else if ( aType.equalsIgnoreCase("MSSQLServer")) //$NON-NLS-1$
			type = "MSSQLODBC3"; //$NON-NLS-1$

		else if ( aType.equalsIgnoreCase("Teradata")) //$NON-NLS-1$
			type = "TERADATA"; //$NON-NLS-1$

		else if (aType.equalsIgnoreCase("Odbc")) //$NON-NLS-1$
			type = "ODBC"; //$NON-NLS-1$

		for (int i = 0; i < DB_REQUIRE_AUTHID.length && type.length() == 0; i++)
		{
			if (DB_REQUIRE_AUTHID[i].equalsIgnoreCase(aType))
				type = DRDA;
		}

		return type;		
	}
    
}

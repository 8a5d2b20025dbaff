package com.ibm.datatools.db2.luw.federation.ui.ddl;

import com.ibm.datatools.core.db2.luw.ddl.builder.LUWDdlBuilder;
import com.ibm.datatools.core.fe.ExtendDdlBuilder;
import com.ibm.datatools.db2.luw.federation.ui.FederationUIResources;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWUserMapping;

import java.util.Iterator;
import java.util.List;

/**
 * Builds DDL for user mappings. Only LUWUserMapping objects produce output; any other object gives
 * an empty string.
 */
public class UserMappingBuilder extends LUWDdlBuilder implements ExtendDdlBuilder 
{

	protected static final String OPTIONS = "OPTIONS";		 //$NON-NLS-1$
	protected static final String SERVER = "SERVER";           //$NON-NLS-1$  
	protected static final String USER_MAPPING = "USER MAPPING";        //$NON-NLS-1$  
	public static final String REMOTE_AUTHID = "REMOTE_AUTHID";     //$NON-NLS-1$
	protected static final String REMOTE_PASSWORD = "REMOTE_PASSWORD"; //$NON-NLS-1$
	
	protected static final String ASTERISKS = "******" ;             //$NON-NLS-1$
	

    /******************************************
     * Constructor
     ******************************************/
	public UserMappingBuilder() {
		super();
	}

	/******************************************
	 * Returns the string to be used as an 'option' for this extension.
	 * Overriding abstract function in ExtendDdlBuilder
	 ********************************************/
	public String getOption() 
	{
	    return FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_USERMAPPING_TITLE;		
	}

	/******************************************
	 * Returns the description of the 'option' for this extension.
	 ********************************************/
	public String getOptionDescription() 
	{
	    return FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_USERMAPPING_DESCRIPTION;		
		
	}

    /******************************************
     * qualifyNames is not used for now...
     ********************************************/
    public String buildDropStatement(Object sqlobject,	
			                         boolean quoteIdentifiers,
			                         boolean qualifyNames) 
    {
        String statement = ""; //$NON-NLS-1$
        
		if (sqlobject instanceof LUWUserMapping) 
		{
			statement = dropUserMappingName ((LUWUserMapping) sqlobject, quoteIdentifiers, qualifyNames);			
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
        
		if (sqlobject instanceof LUWUserMapping) 
		{
			statement = createUserMappingName ((LUWUserMapping) sqlobject, quoteIdentifiers, qualifyNames);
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
        
		if (sqlobject instanceof LUWUserMapping) 
		{
			statement = commentOnUserMappingName ((LUWUserMapping) sqlobject, quoteIdentifiers, qualifyNames);
		}
        
        return statement;
    }
    

    /******************************************
     * Returns a COMMENT ON statement, or null if the user mapping has no description
     ********************************************/
    private String commentOnUserMappingName(LUWUserMapping userMapping,
                                            boolean quoteIdentifiers,
                                            boolean qualifyNames) 
	{
		// A missing or empty description gives null, not an empty string.
		String comment = userMapping.getDescription();
		if (comment != null && comment.length() != 0) 
		{
			String name = getName(userMapping, quoteIdentifiers);
			return "COMMENT ON " + USER_MAPPING + " " + name + " " +  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"IS" + NEWLINE +  //$NON-NLS-1$
			getSingleQuotedString(comment);
		}
		return null;
	}    
    
    
	/******************************************
	 * Returns a DROP USER MAPPING statement
	 ********************************************/
	private String dropUserMappingName(LUWUserMapping userMapping, boolean quoteIdentifiers, boolean qualifyNames) 
	{
		// Gives null for a null mapping. Assumes the mapping's server is not null.
		String jobStatement = null;
		
		if (userMapping != null) 
		{
			LUWServer luwServer = userMapping.getServer();
			jobStatement = "DROP " + USER_MAPPING + " FOR" + " " + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			getCorrectValueWithDoubleQuotes(userMapping.getLocalAuthId(), quoteIdentifiers) +
			" " + SERVER + " " +  //$NON-NLS-1$ //$NON-NLS-2$
			getCorrectValueWithDoubleQuotes(luwServer.getName(), quoteIdentifiers) + " ";			 //$NON-NLS-1$
		}
		
		return jobStatement;
	}
	
	
	/******************************************
	 * Returns a CREATE USER MAPPING statement, or null if no options could be built
	 ********************************************/
	private String createUserMappingName(LUWUserMapping userMapping, boolean quoteIdentifiers, boolean qualifyNames) 
	{
		String jobStatement = null;
		String jobOptions = null;
		
		if (userMapping != null) 
		{
			LUWServer luwServer = userMapping.getServer();
						
			jobStatement = "CREATE " + USER_MAPPING + " FOR" + " " +  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			getCorrectValueWithDoubleQuotes(userMapping.getLocalAuthId(), quoteIdentifiers) +
			" " + SERVER + " " + //$NON-NLS-1$ //$NON-NLS-2$
			getCorrectValueWithDoubleQuotes(luwServer.getName(), quoteIdentifiers) + " "; //$NON-NLS-1$
			
			// add the user mapping options to this
			jobOptions = buildUserMappingOptions (userMapping, quoteIdentifiers);
			// A null from the options builder means no local ID or no server, so the whole CREATE
			// statement is dropped and null is returned.
			if (jobOptions == null)
				jobStatement = null;
			else
				jobStatement += jobOptions;
		}
		
		return jobStatement;
	}
	

	/******************************************
	 * Generate all options for the user mapping 
	 ********************************************/
	private String buildUserMappingOptions(LUWUserMapping userMapping, boolean quoteIdentifiers) 
	{
		List options;

		String statement = "";   //$NON-NLS-1$
		String opt = "";         //$NON-NLS-1$
		
		// A null options list gives an empty string, not null, so the statement is then emitted
		// without OPTIONS.
		options = (List) userMapping.getOptions();
		
		if (options != null)
		{
		    Iterator it = options.iterator();		
			
			LUWOption option;
			while (it.hasNext()) 
			{
				option = (LUWOption) it.next();
				// the remote user and password are asked for and added below
				if (option.getName().equalsIgnoreCase(REMOTE_PASSWORD))
				    continue;
				else if (option.getName().equalsIgnoreCase(REMOTE_AUTHID))
				    continue;
				opt += option.getName() + " " + "'" + String.valueOf(option.getValue()).replace("'", "''") + "'" ; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				
				// REMOTE_AUTHID always follows, so every option needs a separator
				opt += ", " + NEWLINE + "\t" + "\t";  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			
			LUWServer luwServer = userMapping.getServer();
			String authID = userMapping.getLocalAuthId();
			String remoteName = ""; //$NON-NLS-1$
			String remotePassword = ""; //$NON-NLS-1$
			if (luwServer != null)
			{
			    String serverName = luwServer.getName();
			    // A blank local authorization ID gives null without opening the dialog. A null ID
			    // throws here.
			    if (authID.trim().length() > 0)
			    {
		            
		            SelectUserMappingRunnable selectUser = new SelectUserMappingRunnable(serverName, authID, options,false);
		            
		            int userChange = selectUser.runOnUIThread();
					// The remote user name is kept even when the dialog is cancelled, but the
					// password is then left empty and becomes the asterisks placeholder below.
					if (userChange == 0) 
					{
						remotePassword = selectUser.password;
						remoteName = selectUser.remoteUserName;
					}
					else {
						remoteName = selectUser.remoteUserName;
					}
			    }
			    else
			    {
			        return null;
			    }
			}
			else
			{
			    return null;
			}
			
			// The remote name and password go inside single quotes, with embedded quotes doubled. If the dialog
			// gave a null user name, the text null is written.
			opt += REMOTE_AUTHID + " " + "'"+String.valueOf(remoteName).replace("'", "''")+"'" + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			", " +  //$NON-NLS-1$
			NEWLINE + "\t" + "\t"; //$NON-NLS-1$ //$NON-NLS-2$

			if (remotePassword.length() == 0)
			    remotePassword = ASTERISKS;

			opt += REMOTE_PASSWORD + " " + "'"+remotePassword.replace("'", "''")+"'";  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			
			// This is always true here, because the REMOTE_PASSWORD entry has just been appended.
			if (opt.length() > 0)
			{
				statement += OPTIONS + " (" + NEWLINE + "\t" + "\t" + "ADD" + " " + opt + NEWLINE + "\t" + ")";  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
			}
		}
		
		return statement;
	}
	
	
	private String getCorrectValueWithDoubleQuotes (String defaultString, boolean quote) 
	{
		String newName = defaultString;
		if (quote && newName.length() >= 0)
			newName = getDoubleQuotedString(newName);
		return newName;
	}
	
	
    
}

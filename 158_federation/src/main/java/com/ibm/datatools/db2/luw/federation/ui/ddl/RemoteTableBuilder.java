package com.ibm.datatools.db2.luw.federation.ui.ddl;

import com.ibm.datatools.core.db2.luw.ddl.builder.LUWDdlBuilder;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogFederatedServer;
import com.ibm.datatools.core.fe.ExtendDdlBuilder;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatRemoteDatabaseImpl;

import java.util.Properties;
import java.util.ResourceBundle;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

/**
 * Builds nickname DDL for remote catalog tables. Only ECatRemoteTable objects produce output, and
 * they are handled as BaseTable.
 */
public class RemoteTableBuilder extends LUWDdlBuilder implements ExtendDdlBuilder 
{
    private ResourceBundle resource = ResourceBundle
            .getBundle("com.ibm.datatools.db2.luw.federation.ui.ddl.Federation"); //$NON-NLS-1$

    // In a Create nickname statement.
    protected static final String NICKNAME = "NICKNAME";//$NON-NLS-1$
    protected static final String SERVER = "SERVER"; //$NON-NLS-1$
    /**
     * Constructor
     */
    public RemoteTableBuilder() 
    {

    }

    /**
     * Returns the string to be used as an 'option' for this extension. Overriding
     * abstract function in ExtendDdlBuilder
     *
     */
    public String getOption() 
    {
        return resource.getString("NICKNAME_REMOTETABLE"); //$NON-NLS-1$
    }

    /**
     * Returns the description of the 'option' for this extension.
     */
    public String getOptionDescription() 
    {
        return resource.getString("NICKNAME_REMOTETABLE_DESCRIPTION"); //$NON-NLS-1$
    }

    /**
     * Returns the DROP statement for the object
     */
    public String buildDropStatement(Object sqlobject, boolean quoteIdentifiers,
            boolean qualifyNames) 
    {
        String statement = "";//$NON-NLS-1$
        if (sqlobject instanceof ECatRemoteTable) 
        {
            // The cast relies on every ECatRemoteTable also being a BaseTable.
            statement = dropNickname((BaseTable) sqlobject, quoteIdentifiers,
                    qualifyNames);
        }
        return statement;
    }

    /**
     * Returns the CREATE statement for the object
     */
    public String buildCreateStatement(Object sqlobject, boolean quoteIdentifiers,
            boolean qualifyNames) 
    {
        String statement = "";//$NON-NLS-1$
        
		if (sqlobject instanceof ECatRemoteTable) 
		{
			statement = createNickname((BaseTable) sqlobject,quoteIdentifiers, qualifyNames);
		}
        
        return statement;
    }

    /**
     * Returns the comment statement for the object
     */
    public String buildCommentOnStatement(Object sqlobject, boolean quoteIdentifiers,
            boolean qualifyNames) 
    {
        String statement = "";//$NON-NLS-1$
        
		if (sqlobject instanceof ECatRemoteTable) 
		{
			statement = commentOn((BaseTable) sqlobject, quoteIdentifiers,qualifyNames);
		}
        
        return statement;
    }

	/**
	 * Returns a DROP NICKNAME statement
	 */
	private String dropNickname(BaseTable table, boolean quoteIdentifiers, boolean qualifyNames) 
	{
	    return "DROP "+NICKNAME+" "+getLocalName(table,quoteIdentifiers,qualifyNames); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Returns a CREATE NICKNAME statement
	 */
	private String createNickname(BaseTable table, boolean quoteIdentifiers, boolean qualifyNames) 
	{
	    String nnCreate="CREATE "+NICKNAME+" "; //$NON-NLS-1$ //$NON-NLS-2$
	    nnCreate += getLocalName(table,quoteIdentifiers, qualifyNames);
        nnCreate += " FROM "+getRemoteName(table,quoteIdentifiers,true); //$NON-NLS-1$
	    
		return nnCreate;
	}

    /**
     * Get the generated local name for the remote table (with schema)
     */
	private String getLocalName(BaseTable table, boolean quoteIdentifiers, boolean qualifyNames) 
	{
        // the schema is the connection profile's user name, else the system user name
        ECatRemoteDatabaseImpl database = (ECatRemoteDatabaseImpl) table.getSchema().getDatabase();
        // The schema comes from the profile user name, upper-cased. If no profile user is found,
        // the JVM user.name is used, also upper-cased.
        String userName = null;
        // Assumes the table's database is an ECatRemoteDatabaseImpl whose server is a
        // LUWCatalogFederatedServer. Any other type throws ClassCastException.
        ConnectionInfo c = DatabaseConnectionRegistry.getInstance().
        getConnectionForDatabase(((LUWCatalogFederatedServer)database.getLUWServer()).getCatalogDatabase());
        if (c != null)
        {
        	IConnectionProfile connProf = c.getConnectionProfile();	
			if (connProf != null)
			{
				Properties profProps = connProf.getBaseProperties();
				if (profProps != null)
				{
					// get username from profile
					String otherUsername = profProps.getProperty("org.eclipse.datatools.connectivity.db.username"); //$NON-NLS-1$
					if ((otherUsername != null) && (otherUsername.trim().length() > 0))
					{
					    userName = otherUsername.toUpperCase();
					}
				}
			}
        }
        if (userName == null)
            userName = System.getProperty("user.name").toUpperCase(); //$NON-NLS-1$

	    String owner = getCorrectValueWithDoubleQuotes(userName, quoteIdentifiers);
	    String name = getCorrectValueWithDoubleQuotes(table.getName(), quoteIdentifiers);
	    // The owner is worked out even when it is not used. It is prefixed only when qualifyNames
	    // is set, for example JOE.T1.
	    if (qualifyNames)
	    {
	        name = owner +"."+name; //$NON-NLS-1$
	    }
        
	    return name;
	}

	/**
	 * Get the full cataloged name of the remote table
	 */
	private String getRemoteName(BaseTable table, boolean quoteIdentifiers, boolean qualifyNames) 
	{
        //use database.schema.table
        String database  = getCorrectValueWithDoubleQuotes(table.getSchema().getDatabase().getName(), quoteIdentifiers);
        String schema  = getCorrectValueWithDoubleQuotes(table.getSchema().getName(), quoteIdentifiers);
        String tablename  = getCorrectValueWithDoubleQuotes(table.getName(), quoteIdentifiers);

        // With qualifying on, the name has three parts: remote database, then schema, then table,
        // for example DB1.S1.T1. Otherwise only the table name is used.
        if (qualifyNames)
        {
            tablename = database + "." + schema + "." + tablename;//$NON-NLS-1$ //$NON-NLS-2$
        }
        
        return tablename;
	}		
	
	private String getCorrectValueWithDoubleQuotes (String defaultString, boolean quote) 
	{
		String newName = defaultString;
		// The length test always passes, so quote alone decides. A null value throws.
		if (quote && newName.length() >= 0)
			newName = getDoubleQuotedString(newName);
		return newName;
	}
	
}

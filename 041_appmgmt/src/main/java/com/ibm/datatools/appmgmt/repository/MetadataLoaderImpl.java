/*
 * Extends the base metadata loader with SQL parsing, statement classification and dependency
 * writing for a repository load. The constructors fill in the "IBMPDQ" schema and a default
 * connection when none is given, and keep the shared Database model from the connection info if
 * there is one. load stores the default schema and builds a fresh SQLParser before handing the
 * stream to the base loader, then commits. parseQuery, getStatementType and writeDependencies use
 * that parser or its results, so they need load to have created it first. Failed parses leave
 * their error messages in a map keyed by the SQL text.
 */
package com.ibm.datatools.appmgmt.repository;

import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.metadata.sql.DependenciesWriter;
import com.ibm.datatools.appmgmt.metadata.sql.DependencyException;
import com.ibm.datatools.appmgmt.metadata.sql.SQLParser;
import com.ibm.datatools.appmgmt.common.all.ConnectionException;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.BaseMetadataLoader;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.RepositorySetupException;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.SavedExplainData;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.osgi.util.NLS;

public class MetadataLoaderImpl extends BaseMetadataLoader
{
    /**
     * Bound to the metadata schema in the constructor and used for every statement's dependencies.
     */
    private DependenciesWriter dependenciesWriter;
    private SQLParser parser;
    /**
     * Maps the SQL text of each statement that failed to parse to its error messages.
     */
    private HashMap<String, List<String>> parseErrors = null;
    /**
     * Reused buffer that the parser fills for the current statement.
     */
    private ArrayList<String> tempParseErrorList = null;
    private Database database = null;
    /** The default schema of the statements of the source being loaded. */
    private String defaultSchema = null;
    
    public MetadataLoaderImpl(String projectName) throws MetadataException {
        // Null connection and connection info lead to the default connection, the "IBMPDQ" schema
        // and no application name or version.
        this((Connection) null, (ConnectionInfo) null, projectName);
    }

    public MetadataLoaderImpl(String appName, String appVersion, String projectName) throws MetadataException {
        this(null, null, "IBMPDQ", appName, appVersion, projectName);        
    }
    
    public MetadataLoaderImpl(Connection connection, ConnectionInfo connectionInfo, String projectName) throws MetadataException {
    	  this(connection, connectionInfo, "IBMPDQ", null, null, projectName);        
    }	
    
    public MetadataLoaderImpl(Connection connection, ConnectionInfo connectionInfo, String metadataSchema, String appName, String appVersion, String projectName) throws MetadataException
    {            
        // The base class gets the possibly null connection first; a null one is then replaced
        // through setConnection.
        super(connection, metadataSchema, appName, appVersion, projectName);
        
        if (connection == null) {
            try {
	        	setConnection(Utility.getDefaultConnection(metadataSchema));
            } catch (ConnectionException e) {
                throw new MetadataException (ResourceLoader.CANNOT_CONNECT_RESPOSITORY, e);
            } catch (RepositorySetupException e) {
                throw new MetadataException (ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
            }
	    }
        tempParseErrorList = new ArrayList<String>();
        parseErrors = new HashMap<String, List<String>>();
        
        dependenciesWriter = new DependenciesWriter(metadataSchema);
        // Without connection info the database stays null and is passed as null to each SQLParser.
        if (connectionInfo != null) {
            database = (Database)connectionInfo.getSharedDatabase();
        }
    }

    /**
     * Returns the loader's own map, so later loads keep adding to what the caller holds.
     */
    public HashMap<String, List<String>> getParseErrors() {
    	return parseErrors;
    }
    
    /**
     * Reads the saved explain data for the project from the repository over the current connection
     * and stores it in the metadata cache; an SQLException is wrapped with the project name in the
     * message.
     */
    public void saveExplainData () throws MetadataException {
       SavedExplainData explainData = new SavedExplainData();
       try {
           explainData.retrieveData(projectName, connection, metadataSchema);
       } catch (SQLException e) {
           throw new MetadataException (NLS.bind(ResourceLoader.CANNOT_SAVE_EXPLAIN_DATA, projectName), e);
       }
       getMetadataCache().setSavedExplainData(explainData);
    }
    
	protected String getStatementType(Object parseResults)
	{
	   String statementTypeString = null;
	   // The null check that follows only catches a null parseResults, since
	   // getStatementTypeString itself returns "OTHER" for unknown objects.
	   if (parseResults != null) {
	      statementTypeString = parser.getStatementTypeString(parseResults);
	   }
	   if (statementTypeString == null) {// problems parsing with resolved text
	      statementTypeString = "OTHER";
	   }
	   return statementTypeString;
	}

    protected Object parseQuery(String text) 
    {
        Object parseResults = null;
        // Cleared first so the buffer holds only this statement's messages.
        tempParseErrorList.clear();
        parseResults = parser.parse(defaultSchema, text, tempParseErrorList);
        
        // Only failed parses are recorded, and the buffer is copied so the stored list survives
        // the next clear; parsing the same text twice overwrites its entry.
        if (parseResults == null) {
            @SuppressWarnings("unchecked")
            List<String> msgs = (List)tempParseErrorList.clone();
            parseErrors.put(text, msgs);                
        }
        return parseResults;
    }

    protected void writeDependencies (Connection connection, int stmtKey, Object parseResults) throws MetadataException {
        // A failed parse writes no dependencies, and a non-null result is passed on as a
        // QueryStatement.
        if (parseResults != null) {
        	try {
        	   dependenciesWriter.writeDependencies(connection, stmtKey, (QueryStatement) parseResults);
        	} catch (DependencyException e) {
        	   throw new MetadataException (ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
        	}
        }
    }
    
	@Override
    public void load(InputStream stream, String currentSourceName, String defaultSchemaForSQLStatements, String callPath) throws MetadataException {
		// The schema is set and the parser rebuilt before the base load runs, so every statement
		// parsed during this load uses this schema and call path.
		defaultSchema = defaultSchemaForSQLStatements;
		parser = new SQLParser (database, defaultSchemaForSQLStatements, callPath);
        super.load(stream, currentSourceName, defaultSchemaForSQLStatements, callPath);
        try {
        // One commit follows the whole base load; a failure is wrapped as a repository commit
        // error.
        getConnection().commit();
        } catch (SQLException e) {
            throw new MetadataException (ResourceLoader.CANNOT_COMMIT_REPOSITORY, e);
        }
    }    
}

package com.ibm.datatools.appmgmt.repository;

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
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.osgi.util.NLS;

/**
 * Loads metadata for SQL statements into the repository. Use loadAndSaveContent 
 * to load each set of metadata to be written to the repository.
 *
 */
public class MetadataLoaderImpl extends BaseMetadataLoader
{
    /**
     * Builds a row-writing helper for the metadata schema passed to the constructor; used once per
     * parsed statement that yields a QueryStatement.
     */
    private DependenciesWriter dependenciesWriter;
    /**
     * Null until loadAndSaveContent runs, so getStatementType and parseQuery must only be reached
     * from within that call.
     */
    private SQLParser parser; 
    // created on each loadAndSaveContent call, used for every statement of that content
    private HashMap<String, List<String>> parseErrors = null; // query, list of errors
    /**
     * Scratch list reused for every parse; it is cleared before each parse, and a copy is stored
     * on failure, so entries in parseErrors never share this list.
     */
    private ArrayList<String> tempParseErrorList = null; //used to collect errors
    /**
     * Stays null when no ConnectionInfo is given; the parser is then built without a shared
     * database model.
     */
    private Database database = null;

    /**
     * Create a MetadataLoader using the default database connection and the "IBMPDQ" metadata schema.
     * Equivalent to calling MetadataLoaderImpl(null, null, "IBMPDQ", null, null, projectName).
     * @param projectName the name of the project to which the metadata belongs
     * @throws MetadataException 
     */
    public MetadataLoaderImpl(String projectName) throws MetadataException
    {
        this((Connection)null, (ConnectionInfo)null, projectName);
    }
    
    /**
     * Create a MetadataLoader using the default database connection and the "IBMPDQ" metadata schema.
     * Equivalent to calling MetadataLoaderImpl(null, null, "IBMPDQ", appName, appVersion, projectName).
     * @param appName the application
     * @param appVersion the application version
     * @param projectName project name for this application
     * @throws MetadataException 
     */
    public MetadataLoaderImpl(String appName, String appVersion, String projectName) throws MetadataException
    {
        this(null, null, "IBMPDQ", appName, appVersion, projectName);
    }
    
    /**
     * Create a MetadataLoader optionally using the specified database connection (if one is not specified,
     * the default database connection will be used) and the "IBMPDQ" metadata schema.
     * 
     * Equivalent to calling MetadataLoaderImpl(connection, connectionInfo, "IBMPDQ", null, null, projectName).
     * @param projectName the name of the project to which the metadata belongs
     * @throws MetadataException 
     */
    public MetadataLoaderImpl(Connection connection, ConnectionInfo connectionInfo, String projectName) throws MetadataException
    {
        this(connection, connectionInfo, "IBMPDQ", null, null, projectName);
        }
        
        /**
         * Create a MetadataLoader optionally using the specified database connection (if one is not specified,
         * the default database connection will be used) and the specified metadata schema.
         * @param metadataSchema the metadata schema
         * @param appName the application
         * @param appVersion the application version
         * @param projectName the name of the project to which the metadata belongs
         * @throws MetadataException 
         */
        public MetadataLoaderImpl(Connection connection, ConnectionInfo connectionInfo, String metadataSchema, String appName, String appVersion, String projectName) throws MetadataException
        {
        super(connection, metadataSchema, appName, appVersion, projectName);
        
        // The superclass receives the caller's connection as given; when it is null, a default
        // connection for the metadata schema replaces it here.
        if (connection == null)
        {
            try
            {            
                setConnection(Utility.getDefaultConnection(metadataSchema));
            }
            catch(ConnectionException e)
            {
                throw new MetadataException(ResourceLoader.CANNOT_CONNECT_RESPOSITORY, e);
            }
            catch(RepositorySetupException e)
            {
                throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
            }
        }
        
        // Both error collections are created once per loader, so parse errors build up across
        // several loadAndSaveContent calls on the same loader.
        this.tempParseErrorList = new ArrayList<String>(); 
        this.parseErrors = new HashMap<String, List<String>>();
        this.dependenciesWriter = new DependenciesWriter(metadataSchema);
        
        if (connectionInfo != null)
        {
            database = connectionInfo.getSharedDatabase();
        }
    }
    
    /**
     * Get parse errors. This method should be called only after loadAndSaveContent 
     * is called on the loader object for which the errors are required.
     */
    public HashMap<String, List<String>> getParseErrors() 
    {
        // Returns the live map rather than a copy: it is keyed by statement text, and a later
        // failure of the same text replaces the earlier error list.
        return parseErrors;
    }

    /**
     * Save EXPLAIN data for the project to the metadata cache.
     * @throws MetadataException
     */
    public void saveExplainData() throws MetadataException
    {
        SavedExplainData explainData = new SavedExplainData();
        
        try
        {
            explainData.retrieveData(projectName, connection, metadataSchema);
        }
        catch(SQLException e)
        {
            // the explain retrieval failed 
            throw new MetadataException(NLS.bind(ResourceLoader.CANNOT_SAVE_EXPLAIN_DATA, projectName), e);
        }
        
        getMetadataCache().setSavedExplainData(explainData);
    }
    
    protected String getStatementType(Object parseResults)
    {
        String statementTypeString = null;
        // Any result that is not a QueryStatement, including null from a failed parse, is reported
        // as "OTHER", as is a null type string from the parser.
        if (parseResults != null && parseResults instanceof QueryStatement)
        {
            QueryStatement queryStatement = (QueryStatement)parseResults;
            
            statementTypeString = parser.getStatementTypeString(queryStatement);
        }
        
        if(statementTypeString == null)
        {
            statementTypeString = "OTHER";
        }
        
        return statementTypeString;
        
    }

    /**
     * Returns null when the statement cannot be parsed; the errors are then stored under the
     * statement text instead of being thrown.
     */
    protected Object parseQuery(String defaultSchema, String text)
    {
        QueryStatement queryStatement = null;
        tempParseErrorList.clear(); //clear temporary parse error list     

        queryStatement = parser.parse(defaultSchema, text, tempParseErrorList);

        if (queryStatement == null)
        {
            // A copy is needed because tempParseErrorList is cleared on the next parse, which
            // would otherwise empty the stored list.
            List<String> msgs = (List<String>)tempParseErrorList.clone();
            parseErrors.put(text, msgs);
        }
        return queryStatement;
    }

    protected void writeDependencies(Connection connection, int stmtKey, Object parseResults) throws MetadataException
    {
        // Statements that failed to parse get no dependency rows written and raise no error here.
        if (parseResults != null && parseResults instanceof QueryStatement)
        {
            QueryStatement queryStatement = (QueryStatement)parseResults;
            
            try
            {
                dependenciesWriter.writeDependencies(connection, stmtKey, queryStatement);
            }
            catch(DependencyException e)
            {
                throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
            }
        }
    }

    @Override
    public void loadAndSaveContent(InputStream stream, String currentSourceName, String defaultSchemaForSQLStatements, String callPath) throws MetadataException 
    {
        // A fresh parser is built for each content load, so each call uses its own default schema;
        // it must exist before the superclass starts calling parseQuery.
        parser = new SQLParser(database, defaultSchemaForSQLStatements);
        super.loadAndSaveContent(stream, currentSourceName, defaultSchemaForSQLStatements, callPath);
        
        try
        {
            // Commits everything the superclass wrote for this content, so each loadAndSaveContent
            // call is its own unit of work.
            getConnection().commit();
        }
        catch(SQLException e)
        {
            throw new MetadataException(ResourceLoader.CANNOT_COMMIT_REPOSITORY, e);
        }
    }
    
}

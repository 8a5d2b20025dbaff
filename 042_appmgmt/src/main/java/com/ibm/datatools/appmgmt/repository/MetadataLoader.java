/*
 * Loads artifact source into the metadata repository, supplying the SQL-specific hooks parseQuery,
 * getStatementType and writeDependencies to the base loader. load creates a new SQLParser and sets
 * the default schema on every call, so the hooks that use the parser need load to have run first.
 * Statements that fail to parse are recorded with their messages in a map that callers can read
 * through getParseErrors. When load finishes, it commits the repository connection. When no
 * connection is given, the constructor opens the default repository connection for the metadata
 * schema.
 */
package com.ibm.datatools.appmgmt.repository;

import com.ibm.datatools.appmgmt.common.all.ConnectionException;
import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.BaseMetadataLoader;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.RepositorySetupException;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.SavedExplainData;
import com.ibm.datatools.appmgmt.metadata.sql.DependenciesWriter;
import com.ibm.datatools.appmgmt.metadata.sql.DependencyException;
import com.ibm.datatools.appmgmt.metadata.sql.SQLParser;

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

public class MetadataLoader extends BaseMetadataLoader {
	
	private DependenciesWriter dependenciesWriter;
	private SQLParser parser;
	private String defaultSchema;
	
	/**
	 * Maps the text of each statement that failed to parse to its error messages. If the same text
	 * fails again, the newer entry replaces the earlier one.
	 */
	private HashMap<String,List<String>> parseErrors = null;

	/**
	 * Scratch list that is reused for every parse and cleared before each call.
	 */
	private ArrayList<String> tempParseErrorList = null;

	/**
	 * Shared database model from the ConnectionInfo, or null when none was given; it is passed to
	 * each new SQLParser.
	 */
	private Database database = null;
	
    public MetadataLoader(String projectName) throws MetadataException{
        this((Connection)null, (ConnectionInfo)null, projectName);
    }

    /**
     * Uses the IBMPDQ metadata schema and a null connection, so the default repository connection
     * is opened.
     */
    public MetadataLoader(String appName, String appVersion, String projectName) throws MetadataException {
    	this(null, null, "IBMPDQ", appName, appVersion, projectName);
    }
    
    public MetadataLoader(Connection connection, ConnectionInfo con, String projectName) throws MetadataException {
    	this(connection, con, "IBMPDQ", null, null, projectName);
    }
    
    public MetadataLoader(Connection connection, ConnectionInfo con, String metadataSchema,
    		String appName, String appVersion, String projectName) throws MetadataException {
    	super(connection, metadataSchema, appName, appVersion, projectName);
    	// With no explicit connection, the default connection for metadataSchema is used, and each
    	// connection or setup failure is wrapped with its own message.
    	if (connection == null) {
    		//If explicit connection not set, use default repository connection
    		try {
    			setConnection(Utility.getDefaultConnection(metadataSchema));
    		} catch (ConnectionException e) {
    			throw new MetadataException(ResourceLoader.CANNOT_CONNECT_RESPOSITORY, e);
    		} catch (RepositorySetupException e) {
    			throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
    		}
    	}
    	tempParseErrorList = new ArrayList<String>();
    	parseErrors = new HashMap<String, List<String>>();
    	// The writer is bound to the same metadata schema as the loader.
    	dependenciesWriter = new DependenciesWriter(metadataSchema);

        if(con != null){
            database = con.getSharedDatabase();
        }
    }
    
    public HashMap<String,List<String>> getParseErrors(){
    	return this.parseErrors;
    }


	/**
	 * Reads the project's explain data through the loader's connection and schema and stores it in
	 * the metadata cache. An SQL failure is reported with the project name.
	 */
	public void saveExplainData() throws MetadataException {
		SavedExplainData explainData = new SavedExplainData();
		try {
			explainData.retrieveData(projectName, connection, metadataSchema);
		} catch (SQLException e) {
			throw new MetadataException(NLS.bind(ResourceLoader.CANNOT_SAVE_EXPLAIN_DATA,
					projectName), e);
		}
		getMetadataCache().setSavedExplainData(explainData);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.appmgmt.common.all.metadata.loader.BaseMetadataLoader#getStatementType(java.lang.Object)
	 */
	protected String getStatementType(Object parseResults) {
		String statementTypeString = null;
		// Anything other than a QueryStatement, including null, skips the parser and falls through
		// to OTHER.
		if(parseResults != null && parseResults instanceof QueryStatement){
			QueryStatement queryStatement = (QueryStatement) parseResults;
			statementTypeString = parser.getStatementTypeString(queryStatement);
		}
		// Also covers a parser that returns no type string for a QueryStatement.
		if(statementTypeString == null){
			statementTypeString = "OTHER";
		}
		return statementTypeString;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.appmgmt.common.all.metadata.loader.BaseMetadataLoader#parseQuery(java.lang.String)
	 */
	protected Object parseQuery(String text) {
		QueryStatement queryStatement = null;
		// Without this clear, messages from the previous parse would be added to this statement's
		// errors.
		tempParseErrorList.clear();
		Object parseResults = parser.parse(defaultSchema, text, tempParseErrorList);
		queryStatement = parseResults instanceof QueryStatement ? (QueryStatement) parseResults : null;
		if (queryStatement == null) {
			@SuppressWarnings("unchecked")
			List<String> msgs = 
				(List<String>)tempParseErrorList.clone();	
			parseErrors.put(text, msgs);
		}
		return queryStatement;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.appmgmt.common.all.metadata.loader.BaseMetadataLoader#writeDependencies(java.sql.Connection, int, java.lang.Object)
	 */
	protected void writeDependencies(Connection connection, int stmtKey,
			Object parseResults) throws MetadataException {
		// Results that did not parse into a QueryStatement write no dependencies.
		if (parseResults != null && parseResults instanceof QueryStatement) {
			QueryStatement queryStatement = (QueryStatement) parseResults;
			try {
				dependenciesWriter.writeDependencies(connection, stmtKey, queryStatement);
			} catch (DependencyException e) {
				throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
			}
		}
	}

	/**
	 * Load the artifact and commit the repository connection afterwards.
	 *
	 * @param stream The InputStream containing the artifact source
	 * @param currentSourceName - The name that this content should use within
	 *                            the repository
	 * @param defaultSchemaForSQLStatements - schema name to be used for SQL statements with
	 *                                        no explicit schema. May be null
	 * @param callPath The name of the dependency call path
	 * @throws MetadataException
	 */
	@Override
	public void load(InputStream stream, String currentSourceName,
			String defaultSchemaForSQLStatements, String callPath)
			throws MetadataException {
	    // The parser is rebuilt on each load so that this call's default schema and call path
	    // apply to it.
	    parser = new SQLParser(database, defaultSchemaForSQLStatements, callPath);
	    defaultSchema = defaultSchemaForSQLStatements;
	    super.load(stream, currentSourceName, defaultSchemaForSQLStatements, callPath);
		
		try{
		    // The commit runs only if the base load returned normally; a commit failure is wrapped
		    // as a repository commit error.
		    this.getConnection().commit();

        } catch (SQLException e) {
            throw new MetadataException(ResourceLoader.CANNOT_COMMIT_REPOSITORY, e);
        }
    
	}
}

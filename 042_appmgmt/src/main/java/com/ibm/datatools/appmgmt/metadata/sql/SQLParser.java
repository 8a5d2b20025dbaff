package com.ibm.datatools.appmgmt.metadata.sql;

import com.ibm.db.models.util.ModelManagerFactory;
import com.ibm.db.models.util.ModelManagerForSQLQueryModel;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParseError;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QueryDeleteStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryInsertStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryMergeStatement;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryUpdateStatement;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Wraps the SQL parser and model writer API provided by DTP.
 */
//Note: This class is a good place to set a breakpoint in when dealing
//with SQL parsing problems.  There are some issues with caching of queries,
//etc. 
public class SQLParser {

	private ModelManagerForSQLQueryModel mgr = null;
	private ParserManager parserMgr = null;
	
	public SQLParser(Database database, String schema) {
		// The parser is made with a default DatabaseTypeAndVersion, not one taken from the
		// database argument.
		DatabaseTypeAndVersion dbv = new DatabaseTypeAndVersion();
		
		parserMgr = ParserManagerFactory.getInstance().getParserManager(dbv);

		ModelManagerFactory modelMgrFactory = ModelManagerFactory.getInstance();
		mgr = (ModelManagerForSQLQueryModel) 
			modelMgrFactory.getModelManager(parserMgr, database, schema);
	}
	
	/**
	 * Parses the given SQL query and returns the associated model object. 
	 * @param defaultSchema The default schema to use while parsing the SQL.
	 * @param sql The SQL to parse.
	 * @param errorMsgs A List object that will be populated with the errors found
	 * while parsing the SQL.  If no errors are found, this list will be untouched.
	 * @return The model object that corresponds to the given SQL statement.
	 */
	public QueryStatement parse(String defaultSchema, String sql, List<String> errorMsgs) {
		// The two schemas count as the same only when both are null or they are equal; that spares
		// a reset of the model manager for each statement.
		String currentDefaultSchema = mgr.getDefaultSchemaName();
		boolean defaultSchemaDifferent = true;
		if (currentDefaultSchema != null && 
			defaultSchema != null && 
			currentDefaultSchema.equals(defaultSchema)) {
			defaultSchemaDifferent = false;
		}
		else if (currentDefaultSchema == null && defaultSchema == null) {
			defaultSchemaDifferent = false;
		}
		if (defaultSchemaDifferent) {
			// Changing the default schema also resets the semantic processors and source format,
			// so the manager is set up fresh for the new schema.
			mgr.setDefaultSchemaName(defaultSchema); //Sets caching parameters
			//Initialize SemanticProcessors
			mgr.setSemanticProcessorList(null);
			//Specify a query statement (vs. a query expression) for parsing and model population,
			//but not semantic analysis.
			mgr.setSourceFormat(null);
		}	
		
		// The parser and model manager are shared state, so one SQLParser must not parse on two
		// threads at once.
		parserMgr.setSource(sql);
		List<ParseError> eList = mgr.fullParse();
		//When there were errors, populate the passed in list with the error messages
		if (errorMsgs != null && eList != null) {
			for (ParseError pe : eList) {
				String formattedErrMsg = parserMgr.getFormattedMessage(pe);
				errorMsgs.add(formattedErrMsg);
			}
		}
		
		return (QueryStatement)mgr.getModel();
	}
	
	/**
	 * Gets the SQL statement type for the given query statement.
	 * @param queryStatement the statement to check.
	 * @return A string representation of the given statement.
	 */
	public String getStatementTypeString(QueryStatement queryStatement) {
		if (queryStatement instanceof QuerySelectStatement) {
			return "SELECT"; //$NON-NLS-1$
		}
		else if (queryStatement instanceof QueryInsertStatement) {
			return "INSERT"; //$NON-NLS-1$
		}
		else if (queryStatement instanceof QueryUpdateStatement) {
			return "UPDATE"; //$NON-NLS-1$
		}
		else if (queryStatement instanceof QueryDeleteStatement) {
			return "DELETE"; //$NON-NLS-1$
		}
		else if (queryStatement instanceof QueryMergeStatement) {
			return "MERGE"; //$NON-NLS-1$
		}
		return "OTHER"; //$NON-NLS-1$
	}
}

package com.ibm.pdq.runtime.internal.repository.metadata.loader.dataAccess;

import com.ibm.pdq.runtime.exception.DataRuntimeException;
import com.ibm.pdq.runtime.internal.repository.MetadataException;
import com.ibm.pdq.runtime.internal.repository.manager.RepositoryDataFactory;
import com.ibm.pdq.runtime.internal.repository.metadata.loader.dataAccess.derby.StmtWriter_Derby;
import com.ibm.pdq.runtime.internal.repository.sql.pkg.pk1.AccessMetaData;
import com.ibm.pdq.runtime.internal.repository.sql.pkg.pk1.Stmt_t;
import com.ibm.pdq.runtime.internal.resources.Messages;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Database-neutral code for inserting a new statement into the repository statement table.
 *
 */
public abstract class StmtWriter {

	/**
	 * Repository schema given to the constructor and kept for subclasses.
	 */
	protected String schema;

	public StmtWriter(String schema) {
		this.schema = schema;
	}

	public static StmtWriter getInstance(String schema)
	{
		if (DataAccessFactory.DBType.DB2.equals( DataAccessFactory.getDbType() ) ) {
			return new StmtWriter_Derby( schema );
		} else {
			return new StmtWriter_Derby( schema );
		}
	}

	/**
	 * Short form: every explain, default schema, path, special register, execution count and
	 * last-used timestamp value is passed as null.
	 */
	public int createStmt (Connection connection,
						   String expression,
						   String queryText,
						   String processedSql,
						   String statementType,
						   char expressionType,
						   char queryTextType,
						   int sectionNum,
						   String id,
						   Integer dbPkg_key,
						   char charStmtIsBindable) throws MetadataException
	{
		return createStmt(connection, expression, queryText, processedSql, statementType, expressionType, queryTextType, sectionNum, id, dbPkg_key, charStmtIsBindable, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * Inserts a statement and related information into the STMT table
	 *
	 * @param connection  									The DB connection
	 * @param expression                                     The statement expression
	 * @param queryText                                      The query text
	 * @param processedSql                               	The processed SQL text
	 * @param statementType                                  The statement type
	 * @param expressionType                                  Indicates how stmt was formed
	 * @param queryTextType                                  Indicates what text the user can query
	 * @param sectionNum                                    	The section number
	 * @param id                                             The statement id
	 * @param dbPkg_key                                  	The foreign key to the DBPKG table
	 * @param charStmtIsBindable                    Indicates bindable state of stmt (' ' for none)
	 * @return The key to the STMT entry
	 * @throws MetadataException
	 */
	public int createStmt (Connection connection,
						   String expression,
						   String queryText,
						   String processedSql,
						   String statementType,
						   char expressionType,
						   char queryTextType,
						   int sectionNum,
						   String id,
						   Integer dbPkg_key,
						   char charStmtIsBindable,
						   Double explainTotalCost,
						   Long explainCardinality,
						   Integer explainJoinCount,
						   Integer explainTableScanCount,
						   Integer explainIndexScanCount,
						   String defaultSchemaForSQLStatements,
						   String callPath,
						   String specReg,
						   Integer executionCount,
						   String lastUsedTimestamp) throws MetadataException
	{
		// A DataRuntimeException from the insert is rethrown as MetadataException, so a failed
		// insert never returns this -1.
		int key = -1;
		AccessMetaData data = RepositoryDataFactory.getData( AccessMetaData.class, connection );
		try
		{
			Stmt_t stmt_t = new Stmt_t();
			stmt_t.setExpression(expression);
			stmt_t.setQuerytext(queryText);
			stmt_t.setProcessedsqltext(processedSql);
			stmt_t.setStatementtype(statementType);
			stmt_t.setExpressiontype(Character.toString(expressionType));
			stmt_t.setQuerytexttype(Character.toString(queryTextType));
			stmt_t.setSectionnum(sectionNum);
			stmt_t.setId(id);

			stmt_t.setDbpkg_key(dbPkg_key);
			// A blank ' ' means no bindable state and is stored as null. Any other char is stored
			// as a one-character string.
			stmt_t.setIs_bindable(charStmtIsBindable!=' '? Character.toString(charStmtIsBindable) : null);
			stmt_t.setTotalcost(explainTotalCost);
			// Only cardinalities above Integer.MAX_VALUE (2147483647) are checked. Null or smaller
			// values pass through unchanged.
			if (explainCardinality != null && explainCardinality > Integer.MAX_VALUE)
			{
				String version = "";
				try
				{
					// If the metadata lookup throws SQLException, version stays "" and matches
					// none of the patterns below, so the cardinality is kept as given.
					version = connection.getMetaData().getDatabaseProductVersion().toUpperCase();
				}
				catch (SQLException e) { /* Ignore - will use default */}
				// Older DSN versions get the cardinality capped at Integer.MAX_VALUE
				if (version.startsWith("DSN08") || version.startsWith("DSN07") || version.matches("DSN09\\d\\d[0-4]"))
				{
					// For example, 5000000000 is stored as 2147483647.
					explainCardinality = Long.valueOf(Integer.MAX_VALUE);
				}
			}
			stmt_t.setCardinality(explainCardinality);
			stmt_t.setJoincount(explainJoinCount);
			stmt_t.setTbscancount(explainTableScanCount);
			stmt_t.setIxscancount(explainIndexScanCount);
			stmt_t.setDefaultschema(defaultSchemaForSQLStatements);
			stmt_t.setPath(callPath);
			stmt_t.setSpecreg(specReg);
			stmt_t.setExecount(executionCount);
			stmt_t.setLastusedts(lastUsedTimestamp);

			data.insertStmtW(stmt_t);
			key = stmt_t.getStmt_key();
		}
		catch (DataRuntimeException e)
		{
			throw new MetadataException (Messages.getText("ERR_CANNOT_WRITE_METADATA_INFO"), e);
		}

		return key;
	}

	/**
	 * Inserts a statement and related information into the STMT table
	 *
	 * @param connection  									The DB connection
	 * @param expression                                     The statement expression
	 * @param queryText                                      The query text
	 * @param processedSql                               	The processed SQL text
	 * @param statementType                                  The statement type
	 * @param expressionType                                  Indicates how stmt was formed
	 * @param queryTextType                                  Indicates what text the user can query
	 * @param sectionNum                                    	The section number
	 * @param id                                             The statement id
	 * @param dbPkg_key                                  	The foreign key to the DBPKG table
	 * @param charStmtIsBindable                    Indicates bindable state of stmt (' ' for none)
	 * @param explainTotalCost                       Explain cost
	 * @param explainCardinality                            Explain cardinality
	 * @param explainJoinCount                               Number of joins in explain
	 * @param explainTableScanCount                               Number of table scans in explain
	 * @param explainIndexScanCount                               Number of index scans in explain
	 * @return The key to the STMT entry
	 * @throws MetadataException
	 */
	public int createStmtV221 (Connection connection,
											   String expression,
											   String queryText,
											   String processedSql,
											   String statementType,
											   char expressionType,
											   char queryTextType,
											   int sectionNum,
											   String id,
											   Integer dbPkg_key,
											   char charStmtIsBindable,
											   Double explainTotalCost,
											   Long explainCardinality,
											   Integer explainJoinCount,
											   Integer explainTableScanCount,
											   Integer explainIndexScanCount) throws MetadataException
	 {
	  // Same steps as createStmt, but written through insertStmtW2 with only the first sixteen
	  // fields. Default schema, path, special registers, execution count and last-used timestamp
	  // are left unset.
	  AccessMetaData data = RepositoryDataFactory.getData( AccessMetaData.class, connection );
	  int key = -1;
	  try
	  {
		  Stmt_t stmt_t = new Stmt_t();
		  stmt_t.setExpression(expression);
		  stmt_t.setQuerytext(queryText);
		  stmt_t.setProcessedsqltext(processedSql);
		  stmt_t.setStatementtype(statementType);
		  stmt_t.setExpressiontype(Character.toString(expressionType));
		  stmt_t.setQuerytexttype(Character.toString(queryTextType));
		  stmt_t.setSectionnum(sectionNum);
		  stmt_t.setDbpkg_key(dbPkg_key);
		  stmt_t.setId(id);
		  stmt_t.setIs_bindable(charStmtIsBindable!=' '? Character.toString(charStmtIsBindable) : null);
		  stmt_t.setTotalcost(explainTotalCost);
		  // Keep this cardinality cap identical to the one in createStmt; change both together.
		  if (explainCardinality != null && explainCardinality >Integer.MAX_VALUE) {
			   String version = "";
			   try
			   {
				   version = connection.getMetaData().getDatabaseProductVersion().toUpperCase();
			   }
			   catch (SQLException e) { /* Ignore - will use default */}
			   // Older DSN versions get the cardinality capped at Integer.MAX_VALUE
			   if (version.startsWith("DSN08") || version.startsWith("DSN07") || version.matches("DSN09\\d\\d[0-4]"))
			   {
				   explainCardinality = Long.valueOf(Integer.MAX_VALUE);
			   }
		   }
		  stmt_t.setCardinality(explainCardinality);
		  stmt_t.setJoincount(explainJoinCount);
		  stmt_t.setTbscancount(explainTableScanCount);
		  stmt_t.setIxscancount(explainIndexScanCount);
		  data.insertStmtW2(stmt_t);
		  key = stmt_t.getStmt_key();
	  }
	  catch (DataRuntimeException e)
	  {
		  throw new MetadataException (Messages.getText("ERR_CANNOT_WRITE_METADATA_INFO"), e);
	  }
	  return key;
	 }

	abstract public void removeStmtsForProject(Connection connection, String projectID) throws MetadataException ;

	public void removeOrphanedStmtEntries(Connection connection) {
		AccessMetaData data = RepositoryDataFactory.getData( AccessMetaData.class, connection );
		data.deleteSW2();
	}

	public int removeProjectExplainData(Connection connection, String projectName) {
		AccessMetaData data = RepositoryDataFactory.getData( AccessMetaData.class, connection );
		return data.updateStmtW( projectName );
	}

	public int removeStmtsForMetadataSource(Connection connection, int metadataSrcKey) {
		AccessMetaData data = RepositoryDataFactory.getData( AccessMetaData.class, connection );
		return data.deleteSW_byMetadataSource( metadataSrcKey );
	}


}

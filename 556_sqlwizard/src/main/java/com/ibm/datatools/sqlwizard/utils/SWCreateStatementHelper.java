package com.ibm.datatools.sqlwizard.utils;

import org.eclipse.datatools.modelbase.sql.query.QueryDeleteStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryInsertStatement;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryUpdateStatement;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.impl.SQLQueryModelFactoryImpl;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * This class is used to help create statements
 * 
 */
public class SWCreateStatementHelper {
	StatementHelper createStmtHelper;
	Database database;
	
	/**
	 * constructor is to be called for constructing an instance
	 */
	public SWCreateStatementHelper(Database db) {
		database = db;
		createStmtHelper  = new StatementHelper(database);
	}
	public QueryDeleteStatement createDeleteStatement() {
		QueryDeleteStatement deleteStmt = SQLQueryModelFactoryImpl.eINSTANCE.createQueryDeleteStatement();
		deleteStmt.setName("tempXXX");
		return deleteStmt;
	}
	public QueryInsertStatement createInsertStatement() {
		QueryInsertStatement insertStmt = SQLQueryModelFactoryImpl.eINSTANCE.createQueryInsertStatement();
		insertStmt.setName("tempXXX");
		return insertStmt;
	}
	public QuerySelectStatement createSelectStatement() {
		QuerySelectStatement selectStmt = SQLQueryModelFactoryImpl.eINSTANCE.createQuerySelectStatement();
		selectStmt.setName("tempXXX");
		return selectStmt;
	}
	
    /**
     * Creates a new Query Statement according to the type given.  
     * @param selectedType one of the following 
     * <ul><li>1 - select
     *     <li>2 - insert
     *     <li>3 - update
     *     <li>4 - delete
     *     <li>5 - select distinct
     * </ul> 
     * Any other value creates a select statement.
     * @return a newly created Query Statement.
     */
    public static QueryStatement createNewStatement(int selectedType, Database db) {
        QueryStatement stmt = null;
        // The created helper is discarded; every branch below uses static StatementHelper factory
        // methods.
        new SWCreateStatementHelper(db);
        switch (selectedType) {
            case 1 :
                // A select needs its expression root and QuerySelect body created in this order,
                // since the body is attached under the root.
                stmt = StatementHelper.createQuerySelectStatement("TempXXX");
                StatementHelper.createQueryExpressionRoot((QuerySelectStatement) stmt);
                StatementHelper.createQuerySelect((QuerySelectStatement)stmt);
                break;
            case 2 :
                stmt = StatementHelper.createInsertStatement("TempInsert");
            break;
            case 3 :
                stmt = StatementHelper.createUpdateStatement("UpdateStmt");
                break;
            case 4 :
                stmt = StatementHelper.createDeleteStatement("DeleteStmt");
                break;
            case 5 :
                stmt = StatementHelper.createQuerySelectStatement("TempXXX");
                StatementHelper.createQueryExpressionRoot((QuerySelectStatement) stmt);
                // Type 5 differs from type 1 only in the DISTINCT flag on the QuerySelect body.
                StatementHelper.createQuerySelect((QuerySelectStatement)stmt).setDistinct(true);
                break;
            // Any value outside 1 to 5, including 0 and negatives, yields a plain select.
            default : // The default is always Query Select statement
                stmt = StatementHelper.createQuerySelectStatement("TempXXX");
                StatementHelper.createQueryExpressionRoot((QuerySelectStatement) stmt);
                StatementHelper.createQuerySelect((QuerySelectStatement)stmt);

        }

        return stmt;

    }
    
    /**
     * Creates a Query Update Statement 
     * @return a newly created Query Update Statement 
     */
	public QueryUpdateStatement createUpdateStatement() {
		QueryUpdateStatement updateStmt = SQLQueryModelFactoryImpl.eINSTANCE.createQueryUpdateStatement();
		updateStmt.setName("tempXXX");
		return updateStmt;
	}
}

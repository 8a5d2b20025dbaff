package com.ibm.datatools.appmgmt.metadata.sql;

import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.Deptab;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.query.MergeSourceTable;
import org.eclipse.datatools.modelbase.sql.query.MergeTargetTable;
import org.eclipse.datatools.modelbase.sql.query.QueryDeleteStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryExpressionBody;
import org.eclipse.datatools.modelbase.sql.query.QueryExpressionRoot;
import org.eclipse.datatools.modelbase.sql.query.QueryInsertStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryMergeStatement;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryUpdateStatement;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.helper.TableHelper;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;

/**
 * Turns a parsed statement into rows of the dependencies table: one row per referenced column, or
 * one table-level row when no columns are found.
 */
public class DependenciesWriter {

	private String schema = null;
	
	public DependenciesWriter(String schema) {
		this.schema = schema;
	}
	
	/**
	 * Writes the dependencies of the given SQL statement into the
	 * dependencies table.
	 * @param connection
	 * @param key
	 * @param statement
	 * @throws DependencyException
	 */
	public void writeDependencies(Connection connection, int key, QueryStatement statement) throws DependencyException {
		// Any other statement type writes nothing and does not throw.
		if (statement instanceof QuerySelectStatement) {
			// Process SELECT statement
			processSelectStatement(connection, key, (QuerySelectStatement) statement);
		} else if (statement instanceof QueryInsertStatement) {
			// Process INSERT statement
			processInsertStatement(connection, key, (QueryInsertStatement) statement);
		} else if (statement instanceof QueryUpdateStatement) {
			// Process UPDATE statement
			processUpdateStatement(connection, key, (QueryUpdateStatement) statement);
		} else if (statement instanceof QueryDeleteStatement) {
			// Process DELETE statement
			processDeleteStatement(connection, key, (QueryDeleteStatement) statement);
		} else if (statement instanceof QueryMergeStatement) {
			//Process MERGE statement
			processQueryMergeStatement(connection, key, (QueryMergeStatement)statement);
		}
	}
	
	private void processQueryMergeStatement(Connection connection, int key, QueryMergeStatement statement) throws DependencyException {
		Set depCols = TableHelper.findColumnReferencesInQueryMergeStatement(statement);
		// Columns are written first; the target and source tables then get extra table-level rows,
		// so a MERGE can produce both kinds.
		writeDependencies(connection, key, new ArrayList(depCols), null);
		
		//Also create one for target table
		MergeSourceTable sourceTable = statement.getSourceTable();
		MergeTargetTable targetTable = statement.getTargetTable();
		// Target and source rows are added only when they resolve to a real catalog table; derived
		// tables give null and are skipped.
		if (targetTable.getTableExpr() != null) {
			Table t = TableHelper.getTableForTableExpression(targetTable.getTableExpr());
			if (t != null)
				writeDependentTable(connection, key, t);
		}
		
		//Also create one in case the source table is really a real table 
		List l = TableHelper.getTableExpressionsInTableReference(sourceTable.getTableRef());
		if (l != null && l.size() > 0) {
			for (Iterator sourceIt = l.iterator(); sourceIt.hasNext();) {
				Table t = TableHelper.getTableForTableExpression((TableExpression) sourceIt.next());
				if (t != null)
					writeDependentTable(connection, key, t);
			}
		}
		
	}
	
	/*
	 * Processes the given statement by finding its dependencies and then
	 * pushing them into the persistence layer via SUD queries.
	 */
	private void processSelectStatement(Connection connection, int key, QuerySelectStatement statement) throws DependencyException {
		Set depCols = TableHelper.findColumnReferencesInQuerySelectStatement(statement);
		List starColumns = null;
		
		// A select list with no items is treated as SELECT *, and the effective result columns
		// stand in for the explicit ones.
		if (isStarQuery(statement)) {
			// uh oh, we have a star query : ie. SELECT * !
			// We need to add all columns to our dependency list.
			starColumns = new ArrayList();
			
			starColumns = StatementHelper.getEffectiveResultColumns(statement);
		}
		
		// Table-level rows are written only when neither explicit nor star columns were found, so
		// the two kinds never mix for a SELECT.
		if ((depCols != null && depCols.size() > 0)
				|| (starColumns != null && starColumns.size() > 0)) {
			// depCols is assumed non-null here whenever only starColumns is non-empty.
			writeDependencies(connection, key, new ArrayList(depCols), starColumns);
		} else {
			// We didn't find any dependant columns, look for dependant tables.

			List tableRefList = StatementHelper.getTablesForStatement(statement);
			// Cycle through the tables to display their associations.
			for (Iterator tableIt = tableRefList.iterator(); tableIt.hasNext();) {
				TableExpression tblExpr = (TableExpression) tableIt.next();
				Table t = TableHelper.getTableForTableExpression(tblExpr);

				if (t != null) {
					writeDependentTable(connection, key, t);						
				}
			}
		}
	}
	
	/*
	 * Processes the given INSERT statement by looking at the list
	 * of columns which were inserted into and if none, just gets
	 * the table names.  Once dependencies have been found, they
	 * it processes them via SUD queries.
	 */
	private void processInsertStatement(Connection connection, int key, QueryInsertStatement statement) throws DependencyException {
		EList list = statement.getTargetColumnList();
		
		// Insert statement with target columns listed
		if (list != null && list.size() > 0) {
			// For INSERT INTO T (A, B) VALUES ..., rows are written for A and B only.
			writeDependencies(connection, key, list, null);
		} else {
			// No columns listed, || statement is of the form INSERT INTO TAB1 VALUES (...)
			TableInDatabase table = statement.getTargetTable();
			List allColumnNames = table.getColumnList();
			
			// Without a column list, all catalog columns of the target are recorded; a table with
			// no known columns falls back to one table row.
			if (allColumnNames.size() > 0) {
				// we know which columns might be updated
				writeDependencies(connection, key, null, allColumnNames);
			} else {
				writeDependentTable(connection, key, statement.getTargetTable().getDatabaseTable());
			}
		}
	}
	
	/*
	 * Processes the given UPDATE statement by looking at the the list
	 * of dependent columns and then process whthose dependencies.
	 */
	private void processUpdateStatement(Connection connection, int key, QueryUpdateStatement statement) throws DependencyException {
		Set depCols = TableHelper.findColumnReferencesInQueryUpdateStatement(statement);
		
		// Process the columns
		if (depCols != null) {
			
			writeDependencies(connection, key, new ArrayList(depCols), null);
		}
	}
	
	/*
	 * Processes the given DELETE statement by looking at the table names
	 * and where clause (if available) and then relates them as dependencies.
	 */
	private void processDeleteStatement(Connection connection, int key, QueryDeleteStatement statement) throws DependencyException {
		// Look at the WHERE clause first
		QuerySearchCondition condition = statement.getWhereClause();
		// With a WHERE clause, only the referenced columns are recorded; a DELETE with no WHERE
		// records the whole target table.
		if (condition != null) {

			// DELETE statement has a where clause, iterate and look for column references in the query
			Set depCols = TableHelper.findColumnReferencesInSearchCondition(condition);
			
			// Process the dependencies
			writeDependencies(connection, key, new ArrayList(depCols), null);
		} else {
			// the table that we delete from depends on this query
			writeDependentTable(connection, key, statement.getTargetTable().getDatabaseTable());
		}
	}
	
	/*
	 * Writes dependent columns to the depednencies table by creating one entry
	 * for each column that is encapsulated in those columns.  This might be used
	 * if something is deleted or dropped later.
	 */
	private void writeDependencies(Connection connection, int key, List dependentColumns, List starColumns) throws DependencyException {
		DeptabData data = new DeptabData(schema);
		
		if (dependentColumns != null) {
			for (Iterator iterator = dependentColumns.iterator(); iterator.hasNext();) {
				ValueExpressionColumn valueExpressionColumn = (ValueExpressionColumn) iterator.next();
				
				Deptab dependentData = new Deptab();

				dependentData.setColumnname(valueExpressionColumn.getName());
				
				Table table = TableHelper.getTableForTableExpression(valueExpressionColumn.getTableExpr());
				boolean temporaryQueryColumn = false;
				if (table != null) {
					dependentData.setTablename(table.getName());
					Schema schema = table.getSchema();
					if (schema != null) {
						dependentData.setSchemaname(schema.getName());
					}
				} else {
					TableExpression te = valueExpressionColumn.getTableExpr();
					
					// A column from a derived table or subquery is not stored, because it has no
					// real table behind it; a column whose table is unknown is still stored with
					// null table and schema.
					temporaryQueryColumn = (te != null && !(te instanceof TableInDatabase));
					
					dependentData.setTablename(null);
					dependentData.setSchemaname(null);
				}
				
				if (!temporaryQueryColumn) {
					dependentData.setStmt_key(key);
					createDeptab(data, connection, dependentData);
				}
			}
		}
		
		// Star columns are always stored, even when the table can't be resolved, in which case
		// table and schema stay null.
		if (starColumns != null) {
			for (Iterator starColumnIterator = starColumns.iterator(); starColumnIterator
					.hasNext();) {
				ValueExpressionColumn column = (ValueExpressionColumn) starColumnIterator.next();
				
				Deptab dependentData = new Deptab();
				
				dependentData.setColumnname(column.getName());
				dependentData.setTablename(null);
				dependentData.setSchemaname(null);
				TableInDatabase tidb = column.getTableInDatabase();
				if (tidb != null) {
					Table table = tidb.getDatabaseTable();
					if (table != null) {
						dependentData.setTablename(table.getName());
						Schema schema = table.getSchema();
						if (schema != null) {
							dependentData.setSchemaname(schema.getName());
						}
					}
				}
				
				dependentData.setStmt_key(key);
				createDeptab(data, connection, dependentData);
				
			}
		}
	}
	
	/*
	 * Writes the dependent table to the dependencies table.  No columns
	 * will be written.
	 */
	private void writeDependentTable(Connection connection, int key, Table table) throws DependencyException {
		
		if (table == null)
			return;
		DeptabData data = new DeptabData(schema);
		// Requires the table to have a schema; a null schema would throw a NullPointerException
		// here.
		createDeptab(data, connection, key, table.getSchema().getName(), table.getName());
			
	}
	
	/**
	 * Checks for queries of the form: 
	 * 		SELECT * FROM MYTAB
	 * @param querySelectStmt	A QuerySelectStatement object containing a SQL Query Model.
	 * @return	true if a Star Query is detected, false otherwise.
	 */
	private boolean isStarQuery(QuerySelectStatement querySelectStmt) {
		
		boolean isStarQuery = false;
		
		QueryExpressionRoot queryExprRoot = querySelectStmt.getQueryExpr();

		QueryExpressionBody queryExprBody = queryExprRoot.getQuery();

		if (queryExprBody instanceof QuerySelect) {

			QuerySelect querySelect = (QuerySelect) queryExprBody;

			List selectClauseList = querySelect.getSelectClause();

			// An empty select clause is how the model shows SELECT *, so size zero marks a star
			// query.
			if (selectClauseList.size() == 0) {
				isStarQuery = true;
			}
		}
		
		return isStarQuery;
	}

	private static void createDeptab(DeptabData data, Connection connection, Deptab row) throws DependencyException {
		try {
			data.createDeptab(connection, row);
		} catch (SQLException e) {
			throw new DependencyException(e);
		}
	}

	private static void createDeptab(DeptabData data, Connection connection, int key, String schema, String table) throws DependencyException {
		try {
			data.createDeptab(connection, key, schema, table, null);
		} catch (SQLException e) {
			throw new DependencyException(e);
		}
	}
}

/*
 * Checks what SWCreateStatementHelper.createNewStatement returns for each statement type number.
 * Type 2 gives an insert, 3 an update, 4 a delete, 5 a DISTINCT select and 0 a plain select. The
 * distinct select is then given a FROM table through the query model and written back as SQL.
 */
package com.ibm.datatools.sqlwizard.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.modelbase.sql.query.QueryDeleteStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryInsertStatement;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryUpdateStatement;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.helper.TableHelper;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

/** A new statement of the type chosen in the wizard, then built up in the query model and read back as SQL. */
class SWCreateStatementHelperTest {

	/** the platform's extension registry (the SQL writers look up their vendor writers there) */
	@BeforeAll
	static void registry() throws Exception {
		// Installed once for the class, before any getSQL call writes SQL.
		DefinitionRegistryStandIn.install();
	}

	@Test
	void aSelectDistinctBuiltOnATableReadsAsSQL() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		Schema hr = SQLSchemaFactory.eINSTANCE.createSchema();
		hr.setName("HR");
		db.getSchemas().add(hr);
		PersistentTable emp = SQLTablesFactory.eINSTANCE.createPersistentTable();
		emp.setName("EMP");
		hr.getTables().add(emp);

		// Type 5 gives a QuerySelect with DISTINCT set and no FROM entry; the table is added to it
		// below.
		QueryStatement stmt = SWCreateStatementHelper.createNewStatement(5, db);
		QuerySelect select = (QuerySelect) ((QuerySelectStatement) stmt).getQueryExpr().getQuery();
		assertTrue(select.isDistinct());
		TableInDatabase from = TableHelper.createTableExpressionForTable(emp);
		select.getFromClause().add(from);
		// With no result columns the select is written with *, and the table is qualified by its
		// schema; runs of whitespace collapse before the comparison.
		assertEquals("SELECT DISTINCT * FROM HR.EMP", stmt.getSQL().replaceAll("\\s+", " ").trim());
	}

	@Test
	void eachTypeGivesItsStatement() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		assertTrue(SWCreateStatementHelper.createNewStatement(2, db) instanceof QueryInsertStatement);
		assertTrue(SWCreateStatementHelper.createNewStatement(3, db) instanceof QueryUpdateStatement);
		assertTrue(SWCreateStatementHelper.createNewStatement(4, db) instanceof QueryDeleteStatement);
		// Type 0 is none of 2 to 5 and still gives a select statement, with DISTINCT off.
		QuerySelectStatement other = (QuerySelectStatement) SWCreateStatementHelper.createNewStatement(0, db);
		assertTrue(!((QuerySelect) other.getQueryExpr().getQuery()).isDistinct());
	}
}

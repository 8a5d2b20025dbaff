/*
 * Checks the query model manager against a small in-memory catalog. A parsed SELECT's table
 * reference must resolve to the very table object in the database. Statements without a query
 * model, or that fail to parse, must give null models and errors. The last good model must survive
 * a failing edit. A syntax-only check and the alternative model must still give query models.
 */
package com.ibm.db.models.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

import com.ibm.db.parsers.util.ParseError;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;

class ModelManagerTest {

	@Test
	void queryModelIsResolvedAgainstTheDatabase() {
		// One schema S1 holding one table T1 with one column C1; the manager gets "S1" too, and
		// the unqualified T1 below must resolve to this table.
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setVendor("DB2 UDB");
		db.setVersion("V9.7");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("S1");
		db.getSchemas().add(schema);
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("T1");
		Column c1 = SQLTablesFactory.eINSTANCE.createColumn();
		c1.setName("C1");
		table.getColumns().add(c1);
		schema.getTables().add(table);

		ParserManager pm = ParserManagerFactory.getInstance().getParserManager();
		ModelManager mgr = ModelManagerFactory.getInstance().getModelManager(pm, db, "S1");
		// Three statements on three lines: a SELECT, a DROP, and a SELECT missing both its column
		// list and its table.
		pm.setSource("SELECT C1 FROM T1;\nDROP TABLE T1;\nSELECT FROM;");
		List<ParseError> errors = mgr.fullParse();

		QuerySelectStatement stmt = (QuerySelectStatement) mgr.getModel(0);
		TableInDatabase from = (TableInDatabase) ((QuerySelect) stmt.getQueryExpr().getQuery()).getFromClause().get(0);
		// assertSame, not a name match: the FROM reference must be bound to the catalog's own
		// table instance.
		assertSame(table, from.getDatabaseTable());
		assertNull(mgr.getModel(1));
		assertNull(mgr.getModel(2));
		assertEquals(1, errors.size());
		assertEquals(3, errors.get(0).getStartLineIndex());
		assertTrue(mgr instanceof ModelManagerForSQLQueryModel);

		// while the statement being edited does not parse, its last model stays at hand
		pm.setSource("SELECT C1 FROM T1 WHERE C1 =;");
		mgr.fullParse();
		// Offset 20 falls inside WHERE of the only statement, which now has no model, while
		// getLastGoodModel(0) still returns the earlier object.
		assertNull(mgr.getModel(mgr.getStatementIndexForLocation(20)));
		assertSame(stmt, mgr.getLastGoodModel(0));
	}

	/** The SQL editor checks a script's syntax only (no table references): its models are built all the same, for content assist to resolve aliases. */
	@Test
	void aSyntaxCheckBuildsTheModels() {
		ParserManager pm = ParserManagerFactory.getInstance().getParserManager();
		// An empty database and no schema, so no table reference can resolve.
		ModelManager mgr = ModelManagerFactory.getInstance().getModelManager(pm, SQLSchemaFactory.eINSTANCE.createDatabase(), null);
		pm.setSource("SELECT E.NAME FROM APP.EMPLOYEE E"); //$NON-NLS-1$
		mgr.validate(false, false);
		// The parse-job completion event is delivered by hand after validate, and the model is
		// read only after it.
		mgr.propertyChange(new org.eclipse.jface.util.PropertyChangeEvent(pm, ParserManager.PARSE_JOB_STATUS_PROPERTY, null,
				ParserManager.PARSE_JOB_STATUS_COMPLETED));

		assertTrue(mgr.getLastGoodModel(0) instanceof QuerySelectStatement);
	}

	/** Content assist after an alias and its dot: the statement, which does not parse so, is read with the alias's tables. */
	@Test
	void theAlternativeModelReadsAStatementEndingAQualifierAtItsDot() {
		ParserManager pm = ParserManagerFactory.getInstance().getParserManager();
		ModelManagerForSQLQueryModel mgr = (ModelManagerForSQLQueryModel) ModelManagerFactory.getInstance().getModelManager(pm,
				SQLSchemaFactory.eINSTANCE.createDatabase(), null);
		// "C." ends at its dot, so the statement gets no plain model, but the alternative model
		// still holds the FROM clause with correlation C.
		pm.setSource("SELECT C. FROM APP.CUST C"); //$NON-NLS-1$
		mgr.fullParse();

		assertNull(mgr.getModel(0));
		QuerySelectStatement stmt = (QuerySelectStatement) mgr.getAlternativeModel(0);
		assertEquals("C", ((TableInDatabase) ((QuerySelect) stmt.getQueryExpr().getQuery()).getFromClause().get(0)).getTableCorrelation().getName()); //$NON-NLS-1$
	}
}

/*
 * Builds tables of schema HR in a plain SQL database, links them by foreign keys, and checks the
 * order SQLObjectPrioritizerImpl gives their keys with and without a cycle; the other two tests
 * pin how ModelPrimitives quotes identifiers and character constants and how it undoes that
 * quoting.
 */
package com.ibm.dbtools.cme.sql.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;

import java.util.Arrays;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

/**
 * Tables ordered by their dependencies; identifiers delimited for DDL.
 */
class SQLObjectPrioritizerTest {

	/**
	 * JUnit makes a new instance for each test, so each test starts with an empty database and an
	 * unnamed schema.
	 */
	private final Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
	private final Schema hr = SQLSchemaFactory.eINSTANCE.createSchema();

	@Test
	void referencedTablesComeFirst() {
		hr.setName("HR");
		db.getSchemas().add(hr);
		PersistentTable emp = table("EMP");
		PersistentTable dept = table("DEPT");
		PersistentTable loc = table("LOC");
		refer(emp, dept);
		refer(dept, loc);
		// GONE names no table in HR, so it gets no dependencies and keeps its place among the
		// tables that need nothing.
		List<SQLTablePKey> keys = Arrays.asList(key("EMP"), key("DEPT"), key("LOC"), key("GONE"));
		// Traced: EMP needs DEPT, DEPT needs LOC, LOC and GONE need nothing; each pass takes the
		// first key whose needs are already ordered, giving LOC, then DEPT, then EMP, then GONE.
		assertEquals(Arrays.asList(key("LOC"), key("DEPT"), key("EMP"), key("GONE")),
				Arrays.asList(SQLObjectPrioritizerImpl.INSTANCE.getOrderedPkeys(db, false, keys)));
		// a cycle: ordered only when cycles may be broken
		refer(loc, emp);
		// With LOC now needing EMP, GONE is taken first; after that no key is ready, and without
		// removeCycles the loop stops, so only GONE comes back.
		assertEquals(Arrays.asList(key("GONE")), Arrays.asList(SQLObjectPrioritizerImpl.INSTANCE.getOrderedPkeys(db, false, keys)));
		// With cycles broken, the first key left in insertion order, EMP, is taken; LOC (needing
		// EMP) and then DEPT (needing LOC) follow.
		assertEquals(Arrays.asList(key("GONE"), key("EMP"), key("LOC"), key("DEPT")),
				Arrays.asList(SQLObjectPrioritizerImpl.INSTANCE.getOrderedPkeys(db, true, keys)));
	}

	@Test
	void identifiersAreDelimitedWhereNeeded() {
		assertEquals("EMP_1", ModelPrimitives.delimitedIdentifier("EMP_1"));
		// A lowercase name is quoted so that it keeps its case.
		assertEquals("\"emp\"", ModelPrimitives.delimitedIdentifier("emp"));
		// An embedded double quote is doubled inside the delimiters.
		assertEquals("\"A\"\"B\"", ModelPrimitives.delimitedIdentifier("A\"B"));
		assertEquals("'it''s'", ModelPrimitives.characterConstant("it's"));
	}

	@Test
	void aDelimitedIdentifierWithAnEmbeddedQuoteIsNormalizedBackToItsName() {
		assertEquals("A\"B", ModelPrimitives.normalizeIdentifier(ModelPrimitives.delimitedIdentifier("A\"B")));
		// The outer quotes are stripped and the doubled pair inside is undone, so """emp" becomes
		// "emp.
		assertEquals("\"emp", ModelPrimitives.normalizeIdentifier("\"\"\"emp\""));
	}

	private static SQLTablePKey key(String name) {
		return SQLTablePKey.factory("HR", name);
	}

	private PersistentTable table(String name) {
		PersistentTable t = SQLTablesFactory.eINSTANCE.createPersistentTable();
		t.setName(name);
		hr.getTables().add(t);
		return t;
	}

	private static void refer(PersistentTable child, PersistentTable parent) {
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		fk.setName(child.getName() + "_FK");
		child.getConstraints().add(fk);
		// The foreign key names its parent through setReferencedTable alone, with no unique
		// constraint.
		fk.setUniqueConstraint(null);
		fk.setReferencedTable(parent);
	}
}

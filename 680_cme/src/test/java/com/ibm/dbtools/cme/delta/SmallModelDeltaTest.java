/*
 * Builds a model SAMPLE with schema HR and table EMP, copies it twice, changes one copy, and
 * checks the differences that SmallModelDeltaImpl finds by key between the original and the
 * changed copy. It then applies those differences to the second untouched copy and checks the
 * target by key lookups. Last, it checks that a new delta between the changed model and the target
 * finds nothing.
 */
package com.ibm.dbtools.cme.delta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.dbtools.sql.internal.pkey.PKeyProviderImpl;
import com.ibm.dbtools.sql.internal.pkey.SQLColumnPKey;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;

/**
 * The differences of two models found by key, and made in a third model.
 */
class SmallModelDeltaTest {

	private final PKeyProvider provider = new PKeyProviderImpl();

	@Test
	void theDeltaOfTwoModelsTurnsAThirdLikeTheFirstIntoTheSecond() {
		Database original = model();
		Database changed = copy(original);
		// Both copies have the same names as the original but objects of their own, so keys match
		// across the three models while objects do not.
		Database target = copy(original);
		Schema hr = (Schema) changed.getSchemas().get(0);
		PersistentTable emp = (PersistentTable) hr.getTables().get(0);
		// EMP.NAME gets longer, EMP.ID goes, EMP.DEPT and the table DEPT come, EMP refers to DEPT
		((CharacterStringDataType) ((Column) emp.getColumns().get(1)).getContainedType()).setLength(40);
		// The length is set first because index 1 is NAME only while ID still stands at index 0;
		// after this removal NAME moves to index 0.
		emp.getColumns().remove(0);
		column(emp, "DEPT", 3);
		PersistentTable dept = table(hr, "DEPT");
		column(dept, "NAME", 20);
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		fk.setName("EMP_DEPT");
		emp.getConstraints().add(fk);
		// The foreign key is the only link from EMP to DEPT, so applying it must carry a reference
		// into the target.
		fk.setReferencedTable(dept);

		SmallModelDeltaImpl delta = new SmallModelDeltaImpl(provider, original, changed);
		List<String> kinds = new ArrayList<String>();
		// Each difference becomes its class name and its key's name, e.g. "DiffDrop ID", so the
		// checks below need no order.
		for (Diff diff : delta.getDiffs()) {
			kinds.add(diff.getClass().getSimpleName() + " " + diff.getPkey().getName());
		}
		assertTrue(kinds.contains("DiffDrop ID"), kinds.toString());
		assertTrue(kinds.contains("DiffCreate DEPT"), kinds.toString());
		assertTrue(kinds.contains("DiffCreate EMP_DEPT"), kinds.toString());
		// NAME going from VARCHAR(20) to VARCHAR(40) shows on its contained type, not on the
		// column.
		assertTrue(kinds.contains("DiffNumericIncrease containedType"), kinds.toString());

		delta.apply(changed, target);
		assertNull(SQLColumnPKey.factory("HR", "EMP", "ID").find(target));
		Column name = (Column) SQLColumnPKey.factory("HR", "EMP", "NAME").find(target);
		assertEquals(40, ((CharacterStringDataType) name.getContainedType()).getLength());
		EObject targetDept = SQLTablePKey.factory("HR", "DEPT").find(target);
		assertNotNull(SQLColumnPKey.factory("HR", "DEPT", "NAME").find(target));
		// The created DEPT in the target is a new object, not the changed model's table.
		assertTrue(targetDept != dept);
		ForeignKey targetFk = (ForeignKey) ((PersistentTable) SQLTablePKey.factory("HR", "EMP").find(target)).getForeignKeys().get(0);
		assertSame(targetDept, targetFk.getReferencedTable(), "the copy refers to the target's table, not the changed model's");
		// The second delta is built again only to print its differences if the count is not zero.
		assertEquals(0, new SmallModelDeltaImpl(provider, changed, target).getDiffs().size(),
				new SmallModelDeltaImpl(provider, changed, target).getDiffs().toString());
	}

	/**
	 * SAMPLE.HR.EMP with ID VARCHAR(4) and NAME VARCHAR(20).
	 */
	private static Database model() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("SAMPLE");
		Schema hr = SQLSchemaFactory.eINSTANCE.createSchema();
		hr.setName("HR");
		db.getSchemas().add(hr);
		PersistentTable emp = table(hr, "EMP");
		column(emp, "ID", 4);
		column(emp, "NAME", 20);
		return db;
	}

	private static PersistentTable table(Schema schema, String name) {
		PersistentTable t = SQLTablesFactory.eINSTANCE.createPersistentTable();
		t.setName(name);
		schema.getTables().add(t);
		return t;
	}

	/**
	 * Each column gets a VARCHAR type of its own, held by the column, which is where the length
	 * difference is found.
	 */
	private static Column column(PersistentTable table, String name, int length) {
		Column c = SQLTablesFactory.eINSTANCE.createColumn();
		c.setName(name);
		CharacterStringDataType type = SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
		type.setName("VARCHAR");
		type.setLength(length);
		c.setContainedType(type);
		table.getColumns().add(c);
		return c;
	}

	private static Database copy(Database db) {
		List<EObject> all = new ArrayList<EObject>();
		all.add(db);
		for (Object s : db.getSchemas()) {
			all.add((EObject) s);
			all.addAll(((Schema) s).getTables());
		}
		// copyAll copies each listed object with what it contains, and copyReferences then points
		// references among the listed objects at their copies.
		EcoreUtil.Copier copier = new EcoreUtil.Copier();
		copier.copyAll(all);
		copier.copyReferences();
		return (Database) copier.get(db);
	}
}

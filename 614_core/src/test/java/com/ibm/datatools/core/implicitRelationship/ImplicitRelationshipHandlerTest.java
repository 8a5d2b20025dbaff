/*
 * Checks that ImplicitRelationshipHandler.INSTANCE.FindAndCreate adds an unenforced foreign key to
 * a table whose column matches another table's primary key column by name and type name. It also
 * checks that running it again adds no second key, and that names passed to setColumnNamesToIgnore
 * are skipped in either case. The two helpers build an in-memory schema of tables and columns. The
 * handler is a shared singleton, so its ignore list is reset in a finally block and later calls do
 * not inherit it.
 */
package com.ibm.datatools.core.implicitRelationship;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

/** The relationships a schema does not declare, found from its tables' keys and column names. */
class ImplicitRelationshipHandlerTest {

	/**
	 * Every column gets the same data type class, a character string type, so only the type name
	 * set here (for example "CHAR" against "INTEGER") tells one column's type from another's.
	 */
	private static Column column(BaseTable t, String name, String type) {
		Column c = SQLTablesFactory.eINSTANCE.createColumn();
		c.setName(name);
		PredefinedDataType dt = SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
		dt.setName(type);
		c.setContainedType(dt);
		t.getColumns().add(c);
		return c;
	}

	/**
	 * The table is added to the schema, which is where FindAndCreate looks for tables.
	 */
	private static PersistentTable table(Schema s, String name) {
		PersistentTable t = SQLTablesFactory.eINSTANCE.createPersistentTable();
		t.setName(name);
		s.getTables().add(t);
		return t;
	}

	@Test
	void aTableWithAnotherTablesKeyColumnsRefersToIt() {
		Schema s = SQLSchemaFactory.eINSTANCE.createSchema();
		PersistentTable dept = table(s, "DEPT");
		Column deptNo = column(dept, "DEPTNO", "CHAR");
		column(dept, "NAME", "VARCHAR");
		// DEPT's primary key has the single member DEPTNO, the key the other tables' columns are
		// matched against.
		PrimaryKey pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		pk.getMembers().add(deptNo);
		dept.getConstraints().add(pk);
		PersistentTable emp = table(s, "EMP");
		Column empDept = column(emp, "DEPTNO", "CHAR");
		column(emp, "NAME", "VARCHAR");
		// OTHER has a column named DEPTNO, but its type name is INTEGER and not CHAR, so a name
		// match alone must not make a key.
		PersistentTable other = table(s, "OTHER");
		column(other, "DEPTNO", "INTEGER");

		ImplicitRelationshipHandler.INSTANCE.FindAndCreate(s);

		// EMP gets exactly one key, from its DEPTNO CHAR column; NAME is in no key, so it makes no
		// relationship.
		assertEquals(1, emp.getForeignKeys().size());
		ForeignKey fk = (ForeignKey) emp.getForeignKeys().get(0);
		assertFalse(fk.isEnforced(), "an implicit relationship is not enforced");
		assertSame(pk, fk.getUniqueConstraint());
		// The key's members are exactly EMP's DEPTNO column, a list of one.
		assertEquals(Arrays.asList(empDept), fk.getMembers());
		assertEquals(0, other.getForeignKeys().size(), "a column of another type does not match");

		// A second run over the same schema must find the key already made and leave the count at
		// one.
		ImplicitRelationshipHandler.INSTANCE.FindAndCreate(s);
		assertEquals(1, emp.getForeignKeys().size(), "an existing relationship is not made twice");

		PersistentTable proj = table(s, "PROJ");
		// PROJ has both "deptno" and "DEPTNO". Ignoring "deptno" must exclude both columns, and
		// this is how the test shows that the ignore list matches in any case.
		column(proj, "deptno", "CHAR");
		column(proj, "DEPTNO", "CHAR");
		ImplicitRelationshipHandler.INSTANCE.setColumnNamesToIgnore(Arrays.asList("deptno"));
		try {
			ImplicitRelationshipHandler.INSTANCE.FindAndCreate(s);
		} finally {
			// The list is reset to null so the singleton does not carry it into later calls.
			ImplicitRelationshipHandler.INSTANCE.setColumnNamesToIgnore(null);
		}
		assertEquals(0, proj.getForeignKeys().size(), "ignored column names, in any case, make no relationship");
	}
}

package com.ibm.datatools.javatool.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

/** Show Table of the Java editor: the table or columns of the database that a statement names at the cursor. */
class ReferencedColTableTest {

	private static PersistentTable table(Schema schema, String name, String... columns) {
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName(name);
		table.setSchema(schema);
		for (String c : columns) {
			Column column = SQLTablesFactory.eINSTANCE.createColumn();
			column.setName(c);
			column.setTable(table);
		}
		return table;
	}

	@Test
	void tableOrColumnsNamedAtTheCursor() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		Schema hr = SQLSchemaFactory.eINSTANCE.createSchema();
		hr.setName("HR"); //$NON-NLS-1$
		hr.setDatabase(db);
		PersistentTable emp = table(hr, "EMP", "ID", "NAME", "DEPT"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		PersistentTable dept = table(hr, "DEPT", "ID", "NAME"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ConnectionInfo.class },
				(p, m, a) -> m.getName().equals("getSharedDatabase") ? db : null); //$NON-NLS-1$

		String sql = "SELECT E.NAME, D.NAME FROM HR.EMP E, HR.DEPT D WHERE E.DEPT = D.ID"; //$NON-NLS-1$
		// the table by its name, and by its correlation name
		assertEquals(List.of(emp), SQLHelper.getReferencedColTable(sql, sql.indexOf("EMP") + 1, info, null)); //$NON-NLS-1$
		assertEquals(List.of(dept), SQLHelper.getReferencedColTable(sql, sql.indexOf(" D ") + 1, info, null)); //$NON-NLS-1$
		// a column qualified by a correlation name is that table's
		List<SQLObject> found = SQLHelper.getReferencedColTable(sql, sql.indexOf("D.NAME") + 3, info, null); //$NON-NLS-1$
		assertEquals(1, found.size());
		assertSame(dept, ((Column) found.get(0)).getTable());
		// an unqualified column is the column of that name of every table read
		String plain = "SELECT NAME FROM HR.EMP, HR.DEPT"; //$NON-NLS-1$
		assertEquals(2, SQLHelper.getReferencedColTable(plain, 8, info, null).size());
		// a keyword names nothing of the database
		assertTrue(SQLHelper.getReferencedColTable(plain, 2, info, null).isEmpty());
	}

	/** Show in SQL Outline: what the statement names at the offset, else every table it reads, or the procedure it calls. */
	@Test
	void objectsTheStatementNames() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		Schema hr = SQLSchemaFactory.eINSTANCE.createSchema();
		hr.setName("HR"); //$NON-NLS-1$
		hr.setDatabase(db);
		PersistentTable emp = table(hr, "EMP", "ID", "NAME"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		PersistentTable dept = table(hr, "DEPT", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		Procedure raise = SQLRoutinesFactory.eINSTANCE.createProcedure();
		raise.setName("RAISE"); //$NON-NLS-1$
		raise.setSchema(hr);
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ConnectionInfo.class },
				(p, m, a) -> m.getName().equals("getSharedDatabase") ? db : null); //$NON-NLS-1$
		ConnectionSettings hrSettings = new ConnectionSettings();
		hrSettings.setSchema("HR"); //$NON-NLS-1$

		String sql = "SELECT E.NAME FROM EMP E, HR.DEPT D WHERE E.ID = D.ID"; //$NON-NLS-1$
		// the offset on a keyword: every table read, the unqualified one in the current schema
		assertEquals(List.of(emp, dept), SQLHelper.getReferencedSQLObjects(sql, 0, info, hrSettings));
		assertEquals(List.of(dept), SQLHelper.getReferencedSQLObjects(sql, sql.indexOf("DEPT") + 1, info, hrSettings)); //$NON-NLS-1$
		assertEquals(List.of(raise), SQLHelper.getReferencedSQLObjects("CALL HR.RAISE(?, ?)", 0, info, null)); //$NON-NLS-1$
		assertEquals(List.of(raise), SQLHelper.getReferencedSQLObjects("{call raise(?)}", 0, info, hrSettings)); //$NON-NLS-1$
	}
}

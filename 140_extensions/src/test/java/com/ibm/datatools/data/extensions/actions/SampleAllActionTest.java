/*
 * Checks SampleAllAction against an in-memory H2 database. Selection events built by selectionOf
 * feed the action first a schema, which it does not take as its table, and then a table, which it
 * does. The statement the action builds for that table must then read all three rows of a table
 * whose mixed-case schema and quoted name need delimited identifiers.
 */
package com.ibm.datatools.data.extensions.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

/**
 * Return All Rows of a table selected in the explorer: the statement names the table by its
 * schema and name as delimited identifiers, so mixed-case names are found, and returns every row.
 */
class SampleAllActionTest {

	/**
	 * Wraps one element in the event a viewer sends when its selection changes; the provider
	 * answers the same one-element selection each time, and its listener and setter methods do
	 * nothing.
	 */
	private static SelectionChangedEvent selectionOf(Object element) {
		ISelectionProvider provider = new ISelectionProvider() {
			public void addSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener listener) {
			}

			public org.eclipse.jface.viewers.ISelection getSelection() {
				return new StructuredSelection(element);
			}

			public void removeSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener listener) {
			}

			public void setSelection(org.eclipse.jface.viewers.ISelection selection) {
			}
		};
		return new SelectionChangedEvent(provider, provider.getSelection());
	}

	@Test
	void theSelectedTablesRowsAreAllReturned() throws Exception {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("Sales");
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		// The name holds double quotes, which must be doubled inside a delimited identifier, as
		// the CREATE TABLE below does.
		table.setName("Order \"A\"");
		table.setSchema(schema);

		SampleAllAction action = new SampleAllAction();
		assertEquals("Return All Rows", action.getText());
		action.selectionChanged(selectionOf(schema));
		// A schema is not a table, so selecting it leaves the action with no table.
		assertNull(action.getSelectedTable());
		action.selectionChanged(selectionOf(table));
		assertSame(table, action.getSelectedTable());

		// A named in-memory H2 database lasts only while a connection to it is open, so each run
		// starts with an empty database.
		try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:returnall", "sa", "");
				Statement statement = connection.createStatement()) {
			statement.execute("CREATE SCHEMA \"Sales\"");
			statement.execute("CREATE TABLE \"Sales\".\"Order \"\"A\"\"\" (ID INT)");
			statement.execute("INSERT INTO \"Sales\".\"Order \"\"A\"\"\" VALUES (1), (2), (3)");
			int rows = 0;
			// All three inserted rows must come back, so the statement has to name the exact table
			// and must not cut the rows short.
			try (ResultSet result = statement.executeQuery(SampleAllAction.getStatement(table))) {
				while (result.next())
					rows++;
			}
			assertEquals(3, rows);
		}
	}
}

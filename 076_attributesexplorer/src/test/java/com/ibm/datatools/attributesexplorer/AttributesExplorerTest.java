/*
 * Runs the attributes explorer's query over an in-memory H2 table and checks its result's shape,
 * column types and values. It also checks that a failed query leaves an empty result with an error
 * message. A separate case shows the Data Source Explorer action enabling on a catalog-object
 * selection and disabling on anything else.
 */
package com.ibm.datatools.attributesexplorer;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.attributesexplorer.actions.ShowVisualAttributesAction;
import com.ibm.datatools.attributesexplorer.utils.Query;

class AttributesExplorerTest {

	/** The editor's input: the rows of a table, column by column, typed by their SQL types. */
	@Test
	void editorQueryOfTableRows() throws SQLException {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:attrs")) {
			try (Statement s = c.createStatement()) {
				s.execute("CREATE TABLE EMP (ID INTEGER, DEPT VARCHAR(10), SALARY DECIMAL(8,2))");
				s.execute("INSERT INTO EMP VALUES (1,'A',10),(2,'A',20),(3,'B',30),(4,'B',NULL)");
			}
			Query query = new Query(c);
			query.setSql("SELECT * FROM EMP");
			// Four rows are inserted but at most three are read, so the row count below is three.
			query.setMaximumRows(3);
			query.execute();
			assertEquals(3, query.getColumnCount());
			assertEquals(3, query.getRowCount());
			assertEquals("SALARY", query.getColumnName(2));
			// Column indexes start at zero. The DECIMAL column SALARY (index 2) comes back as
			// Double, and the VARCHAR column DEPT (index 1) comes back as String.
			assertEquals(Double.class, query.getColumnClass(2));
			assertEquals(String.class, query.getColumnClass(1));
			// Row 1 is the second row, whose SALARY of 20 is read as 20.0.
			assertEquals(20.0, query.getValueAt(1, 2));
		}
	}

	/** A failing query leaves no half-filled result behind and keeps the database's message. */
	@Test
	void failedQueryClearsResult() throws SQLException {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:attrs2")) {
			Query query = new Query(c);
			query.setSql("SELECT * FROM NO_SUCH_TABLE");
			assertThrows(SQLException.class, query::execute);
			// Right after the failure the column count is zero, so no columns from a partial read
			// remain.
			assertEquals(0, query.getColumnCount());
			assertFalse(query.getErrorMessage().isEmpty());
		}
	}

	/** The Data Source Explorer action is enabled on catalog objects only. */
	@Test
	void actionEnabledOnCatalogObjects() {
		ShowVisualAttributesAction delegate = new ShowVisualAttributesAction();
		// Action is abstract, so an empty anonymous subclass stands as the action whose enabled
		// state the delegate sets.
		Action action = new Action() {};
		// The proxy implements only ICatalogObject, and every method call on it returns null.
		Object catalogObject = Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ICatalogObject.class }, (p, m, a) -> null);
		delegate.selectionChanged(action, new StructuredSelection(catalogObject));
		assertTrue(action.isEnabled());
		delegate.selectionChanged(action, new StructuredSelection("not a catalog object"));
		assertFalse(action.isEnabled());
	}
}

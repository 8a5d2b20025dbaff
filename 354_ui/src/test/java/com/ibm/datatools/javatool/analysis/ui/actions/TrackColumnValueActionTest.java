/*
 * Builds an in-memory database model, with schema HR holding table EMP and three columns, and a
 * ConnectionInfo proxy handing it out. Tests then check which SQL object
 * TrackColumnValueAction.getEntityAtOffset and SQLHelper resolve at a caret offset in a query. The
 * model is built once and shared by all tests, so assertSame compares against emp's own column
 * objects. The last test reads plugin.xml from the classpath to check a toolbar contribution of
 * the Analysis view.
 */
package com.ibm.datatools.javatool.analysis.ui.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.javatool.analysis.ColumnSpec;
import com.ibm.datatools.javatool.analysis.SQLHelper;
import com.ibm.datatools.javatool.core.util.ConnectionSettings;

import java.lang.reflect.Proxy;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** The column whose value is tracked: the one at the caret in the query, known as the database's column. */
class TrackColumnValueActionTest {

	private static PersistentTable emp;
	private static ConnectionInfo conInfo;
	private static ConnectionSettings settings;

	@BeforeAll
	static void database() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("SAMPLE");
		Schema hr = SQLSchemaFactory.eINSTANCE.createSchema();
		hr.setName("HR");
		db.getSchemas().add(hr);
		emp = SQLTablesFactory.eINSTANCE.createPersistentTable();
		emp.setName("EMP");
		hr.getTables().add(emp);
		for (String name : new String[] { "EMPNO", "NAME", "SALARY" }) {
			Column c = SQLTablesFactory.eINSTANCE.createColumn();
			c.setName(name);
			emp.getColumns().add(c);
		}
		// The proxy returns db for getSharedDatabase and null for any other method of the
		// interface.
		conInfo = (ConnectionInfo) Proxy.newProxyInstance(TrackColumnValueActionTest.class.getClassLoader(),
				new Class<?>[] { ConnectionInfo.class }, (p, m, a) -> "getSharedDatabase".equals(m.getName()) ? db : null);
		settings = new ConnectionSettings();
		// The settings name HR as the schema; the query in referencesOutsideTheSelectList names
		// EMP without one.
		settings.setSchema("HR");
	}

	/** The caret on a select list column: the table's column is tracked; on an aliased expression, the result column. */
	@Test
	void theColumnAtTheCaretIsTheTablesColumn() {
		String sql = "SELECT EMPNO, NAME, SALARY * 12 AS YEARLY FROM HR.EMP";
		// Offsets point inside a word, here at its second character. Columns were added in the
		// order EMPNO, NAME, SALARY, so index 1 is NAME.
		SQLObject name = TrackColumnValueAction.getEntityAtOffset(sql, sql.indexOf("NAME") + 1, conInfo, settings);
		assertSame(emp.getColumns().get(1), name);
		// The caret on SALARY, inside the aliased expression, yields the result column YEARLY, not
		// the table's SALARY column; its name is compared upper-cased.
		SQLObject yearly = TrackColumnValueAction.getEntityAtOffset(sql, sql.indexOf("SALARY") + 1, conInfo, settings);
		assertEquals("YEARLY", ((ResultColumn) yearly).getName().toUpperCase());
	}

	/** A statement starting with blanks: the caret still picks the column under it. */
	@Test
	void leadingBlanksDoNotMoveTheCaret() {
		String sql = "\n        SELECT EMPNO, NAME FROM HR.EMP";
		// The newline and eight blanks count in the offset: SELECT starts at 9 and EMPNO at 16, so
		// the caret is at 17.
		assertSame(emp.getColumns().get(0), TrackColumnValueAction.getEntityAtOffset(sql, sql.indexOf("EMPNO") + 1, conInfo, settings));
	}

	/** An unaliased computed column is tracked by its expression's text. */
	@Test
	void anUnaliasedExpressionColumnIsNamedByItsText() {
		String sql = "SELECT SALARY * 12 FROM HR.EMP";
		// indexOf("12") is the expression's first digit. The column has no alias, so ColumnSpec
		// names it by its text, in lower case.
		ResultColumn yearly = (ResultColumn) TrackColumnValueAction.getEntityAtOffset(sql, sql.indexOf("12"), conInfo, settings);
		assertEquals("salary * 12", new ColumnSpec(yearly).name());
	}

	/** Outside the select list: the column or table referred to there; nothing where there is none. */
	@Test
	void referencesOutsideTheSelectList() {
		String sql = "SELECT NAME FROM EMP WHERE SALARY > 100";
		// The caret lies inside SALARY in the WHERE clause; the result is the table's third
		// column.
		List<SQLObject> salary = SQLHelper.getReferencedColTable(sql, sql.indexOf("SALARY") + 2, conInfo, settings);
		assertEquals(List.of(emp.getColumns().get(2)), salary);
		// The first "EMP" in this query is the table after FROM, so the table itself is returned.
		assertEquals(List.of(emp), SQLHelper.getReferencedColTable(sql, sql.indexOf("EMP") + 1, conInfo, settings));
		// On the ">" operator nothing is referred to, giving an empty list.
		assertEquals(List.of(), SQLHelper.getReferencedColTable(sql, sql.indexOf(">"), conInfo, settings));
		// NAME is the first select list item, so numbering starts at 1, and the lower-case name
		// matches it.
		assertEquals(1, SQLHelper.getColumnNumberInQuery(sql, "name", conInfo, settings));
		// The literal 100 refers to no column, so no entity is found.
		assertNull(TrackColumnValueAction.getEntityAtOffset(sql, sql.indexOf("100"), conInfo, settings));
	}

	/** The progress item getAction finds by its id in the Analysis view's toolbar is contributed there, by a view action. */
	@Test
	void theProgressItemIsOnTheAnalysisViewsToolbar() throws Exception {
		// Parses plugin.xml as a DOM and takes every viewContribution element.
		NodeList contributions = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(TrackColumnValueAction.class.getResourceAsStream("/plugin.xml")).getElementsByTagName("viewContribution");
		boolean found = false;
		for (int i = 0; i < contributions.getLength(); i++) {
			Element contribution = (Element) contributions.item(i);
			// Only contributions targeting the Analysis view count.
			if (!"com.ibm.datatools.javatool.analysis.ui.views.AnalysisView".equals(contribution.getAttribute("targetID")))
				continue;
			NodeList actions = contribution.getElementsByTagName("action");
			for (int j = 0; j < actions.getLength(); j++) {
				Element action = (Element) actions.item(j);
				// The action must carry the progress action's id and a non-empty toolbarPath,
				// which places it on the toolbar.
				if ("com.ibm.datatools.javatool.analysis.ui.actions.AnalysisProgressAction".equals(action.getAttribute("id"))
						&& !action.getAttribute("toolbarPath").isEmpty()) {
					found = true;
					// The contributed class is loaded by name and must implement
					// IViewActionDelegate, as a view action does.
					assertTrue(org.eclipse.ui.IViewActionDelegate.class.isAssignableFrom(Class.forName(action.getAttribute("class"))));
				}
			}
		}
		// Fails when no contribution of that view held such an action.
		assertTrue(found);
	}
}

/*
 * Runs the XML table function wizard's helpers on a small document written to a temporary
 * directory. XMLImportDoc finds the table path, row element and column elements. An
 * XMLUdfBuildInfo with one VARCHAR(20) column then goes to XMLUdfMgr, which writes a column
 * definitions file and builds the SELECT that shreds the rows with XUDFS.XSHREDDER and
 * XSHREDCOLUMN. The file is read back through XMLUdfUtil tag lookups. A second test drives
 * XMLUdfColumnGUI's Move Down button after updateParms has replaced its columns.
 */
package com.ibm.datatools.routines.xmludf.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.xmludf.ui.wizard.column.AColumnGUI;
import com.ibm.datatools.routines.xmludf.ui.wizard.column.XMLUdfColumnGUI;
import com.ibm.datatools.routines.xmludf.ui.wizard.util.XMLImportDoc;
import com.ibm.datatools.routines.xmludf.ui.wizard.util.XMLUdfUtil;

/**
 * The XML table function wizard's job from a sample document: its table, row and column paths, the
 * function's query shredding the rows into the columns, and the column definitions file read back.
 */
class XMLUdfMgrTest {

	/**
	 * JUnit gives each test a fresh directory and deletes it afterwards, so the document and the
	 * .def file never clash between runs.
	 */
	@TempDir
	Path dir;

	@BeforeAll
	static void definitions() throws Exception {
		// Only the definitions are installed here. The second test gets its display through its
		// own Shell.
		DefinitionRegistryStandIn.install();
	}

	@Test
	void aSampleDocumentGivesTheFunctionsQueryAndDefinitions() throws Exception {
		File doc = dir.resolve("orders.xml").toFile(); //$NON-NLS-1$
		// Two order rows under /shop/orders, each with an id attribute and customer and total
		// child elements.
		Files.write(doc.toPath(), ("<shop><orders>" //$NON-NLS-1$
				+ "<order id=\"1\"><customer>Ann</customer><total>12</total></order>" //$NON-NLS-1$
				+ "<order id=\"2\"><customer>Bob</customer><total>7</total></order>" //$NON-NLS-1$
				+ "</orders></shop>").getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$

		XMLImportDoc imported = new XMLImportDoc();
		assertEquals(0, imported.buildTableFromDoc(doc.getPath(), null));
		// The table path is the element that holds the repeated rows. The row and column names are
		// relative to it: the attribute as "@id", then the child elements in document order.
		assertEquals(Arrays.asList("/shop/orders"), imported.getTablePaths()); //$NON-NLS-1$
		assertEquals(Arrays.asList("order"), imported.getRowElementsFor(0)); //$NON-NLS-1$
		assertEquals(Arrays.asList("@id", "customer", "total"), imported.getColumnElementsFor(0)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7"); //$NON-NLS-1$ //$NON-NLS-2$
		// The definition's valid parameter types; getParameterTypeForString picks the VARCHAR
		// entry from this list.
		Vector types = ParameterUtil.getValidParameters(def);
		RoutineParameter customer = new RoutineParameter(def, "SQL", 7); //$NON-NLS-1$
		customer.setSqlName("CUSTOMER"); //$NON-NLS-1$
		customer.setDatatype(XMLUdfUtil.getParameterTypeForString("VARCHAR", types)); //$NON-NLS-1$
		customer.setLength(20);
		// This relative path is the one that appears in the XSHREDCOLUMN call of the query.
		customer.setRelPath("customer"); //$NON-NLS-1$
		Vector columns = new Vector();
		columns.add(customer);

		XMLUdfBuildInfo info = new XMLUdfBuildInfo();
		info.setXmlDocType(1);
		info.setTableXpath((String) imported.getTablePaths().get(0));
		info.setRowXpath((String) imported.getRowElementsFor(0).get(0));
		info.setReturnTable(columns);
		XMLUdfMgr manager = new XMLUdfMgr();
		// getSelectClause at 473 is given no build info, yet its query carries this column and
		// these paths. The query is therefore built from what this call left in the manager, so
		// this call must come first.
		manager.saveColumnDefinitions(info, dir.resolve("orders.def").toString()); //$NON-NLS-1$

		String query = manager.getSelectClause(false, null).toString();
		// The shredded text is cast to the column's type with its length: VARCHAR(... ,20) from
		// setLength(20).
		assertTrue(query.startsWith(" SELECT VARCHAR(XUDFS.XSHREDCOLUMN(T.XROW, 'customer') ,20)"), query); //$NON-NLS-1$
		assertTrue(query.endsWith("FROM TABLE (XUDFS.XSHREDDER(XMLDOC , '/shop/orders' , 'order') ) AS T"), query); //$NON-NLS-1$

		String definitions = XMLUdfUtil.readInFile(dir.resolve("orders.def").toString(), false, null).toString(); //$NON-NLS-1$
		assertEquals("/shop/orders", XMLUdfUtil.getTagValue("<TABLE_XPATH>", definitions)); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("order", XMLUdfUtil.getTagValue("<ROW_XPATH>", definitions)); //$NON-NLS-1$ //$NON-NLS-2$
		// The length is stored in the file as text, so 20 reads back as "20".
		assertEquals("20", XMLUdfUtil.getTagValue("<LENGTH>", definitions)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** Move Down after the columns were set anew (no row selected) moves nothing. */
	@Test
	void moveDownWithNoColumnSelectedLeavesTheColumns() {
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7"); //$NON-NLS-1$ //$NON-NLS-2$
		Shell shell = new Shell(Display.getDefault());
		try {
			// The GUI starts with columns ID and NAME.
			XMLUdfColumnGUI gui = new XMLUdfColumnGUI(shell, SWT.NONE, null, 0, columns(def, "ID", "NAME"), null); //$NON-NLS-1$ //$NON-NLS-2$
			gui.createGUI(); // the first row selected, Move Down enabled
			RoutineParameterUtil columns = columns(def, "CUSTOMER", "TOTAL"); //$NON-NLS-1$ //$NON-NLS-2$
			// updateParms swaps in a new column list. The test keeps that list so it can check its
			// order after Move Down.
			gui.updateParms(null, 0, "SQL", columns); //$NON-NLS-1$

			// Fires the Move Down button's selection listeners directly, with no user click.
			gui.getButton(AColumnGUI.MOVEDOWN_BUTTON_ID).notifyListeners(SWT.Selection, new Event());

			assertEquals("CUSTOMER", columns.get(0).getSqlName()); //$NON-NLS-1$
			assertEquals("TOTAL", columns.get(1).getSqlName()); //$NON-NLS-1$
		} finally {
			shell.dispose();
		}
	}

	/**
	 * Builds a list of INTEGER columns, one per name, each with its relative path set to the
	 * lower-cased name, e.g. "CUSTOMER" gives "customer".
	 */
	private static RoutineParameterUtil columns(DatabaseDefinition def, String... names) {
		Vector types = ParameterUtil.getValidParameters(def);
		RoutineParameterUtil columns = new RoutineParameterUtil();
		for (String name : names) {
			RoutineParameter column = new RoutineParameter(def, "SQL", 7); //$NON-NLS-1$
			column.setSqlName(name);
			column.setDatatype(XMLUdfUtil.getParameterTypeForString("INTEGER", types)); //$NON-NLS-1$
			column.setRelPath(name.toLowerCase());
			columns.add(column);
		}
		return columns;
	}
}

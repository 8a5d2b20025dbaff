/*
 * Builds a two-row, three-column result set, has DB2ExternalResultSetViewerProvider configure its
 * viewer on a new shell, and checks what the cells show. The @BeforeAll method sets up the results
 * plug-in once. @BeforeEach makes a fresh shell and viewer for each test and @AfterEach disposes
 * the shell, so a hex conversion in one test does not carry over to the next. The tests cover the
 * label texts, the first context menu action, and the ellipsis listener for a cut value.
 */
package com.ibm.datatools.data.extensions.samplecontent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.data.extensions.actions.ConvertRowsToHexAction;
import com.ibm.datatools.data.extensions.listeners.DefaultEllipsisListener;
import com.ibm.datatools.data.extensions.listeners.EllipsisListenerFactory;
import com.ibm.datatools.data.extensions.listeners.IEllipsisListener;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Types;
import java.util.Arrays;

import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultSetObject;
import org.eclipse.datatools.sqltools.result.ResultSetRow;
import org.eclipse.datatools.sqltools.result.ResultsViewPlugin;
import org.eclipse.datatools.sqltools.result.internal.model.ResultInstance;
import org.eclipse.datatools.sqltools.result.ui.view.ResultsViewControl;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * A result set as the SQL Results view shows it through the contributed DB2 viewer provider: row numbers, values
 * cut to 60 characters, binary values in hexadecimal, NULLs; Convert to Hexadecimal of its context menu; the "..."
 * button's listener with the whole value.
 */
class DB2TableViewerTest {

	/**
	 * 70 characters is more than the 60 a cell shows, so this value is cut in its cell and the
	 * ellipsis listener must give back all 70.
	 */
	private static final String LONG = "x".repeat(70); //$NON-NLS-1$

	private Shell shell;
	private ResultSetObject result;
	private TableViewer viewer;

	/** The results plug-in as the workbench starts it (its bundle answers its name), which result sets log through. */
	@BeforeAll
	static void resultsPlugin() throws Exception {
		// Only sets the plug-in up when no default exists yet, so one already installed in the
		// same run is kept.
		if (ResultsViewPlugin.getDefault() == null) {
			ResultsViewPlugin plugin = new ResultsViewPlugin();
			// The bundle answers getSymbolicName with the results plug-in ID and every other
			// method with zero, false or null by its return type; a null for a primitive return
			// type would fail on unboxing.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(p, m, a) -> "getSymbolicName".equals(m.getName()) ? ResultsViewPlugin.PLUGIN_ID //$NON-NLS-1$
							: m.getReturnType() == int.class ? Integer.valueOf(0) : m.getReturnType() == long.class ? Long.valueOf(0)
									: m.getReturnType() == boolean.class ? Boolean.FALSE : null);
			// Plugin keeps its bundle in a private field and ResultsViewPlugin its default
			// instance in a private static one, so both are set by reflection (null target for the
			// static field).
			Field field = org.eclipse.core.runtime.Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(plugin, bundle);
			field = ResultsViewPlugin.class.getDeclaredField("plugin"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(null, plugin);
		}
	}

	@BeforeEach
	void showResult() {
		shell = new Shell(Display.getDefault());
		// Row one holds decimal 255, the 70-character string and the bytes 01 AB; row two holds
		// integer 16, the string <a/> and a null binary value.
		result = new ResultSetObject(Arrays.asList(new ResultSetRow(new Object[] { new BigDecimal("255"), LONG, new byte[] { 1, (byte) 0xAB } }), //$NON-NLS-1$
				new ResultSetRow(new Object[] { Integer.valueOf(16), "<a/>", null })), //$NON-NLS-1$
				new String[] { "ID", "NOTE", "DATA" }, new int[] { Types.DECIMAL, Types.VARCHAR, Types.VARBINARY }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				new int[] { 10, 100, 10 }, new String[] { "DECIMAL", "VARCHAR", "VARCHAR FOR BIT DATA" }, 2); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		ResultInstance instance = new ResultInstance(null,
				new OperationCommand(OperationCommand.ACTION_EXECUTE, "SELECT * FROM T", "test", "profile", "SAMPLE"), null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		DB2ExternalResultSetViewerProvider provider = new DB2ExternalResultSetViewerProvider();
		// The input is set after configuration; the rows the assertions read come from setInput.
		provider.configureViewer(shell, instance, result, true, new ResultsViewControl());
		viewer = provider.getViewer();
		viewer.setInput(result);
	}

	@AfterEach
	void close() {
		shell.dispose();
	}

	@Test
	void showsRowsWithNumbersCutValuesAndHex() {
		Table table = viewer.getTable();
		// A row number column comes before the three result columns, so a result column's table
		// index is one more than its result index.
		assertEquals(4, table.getColumnCount());
		assertEquals("1", table.getItem(0).getText(0)); //$NON-NLS-1$
		assertEquals("255", table.getItem(0).getText(1)); //$NON-NLS-1$
		// The 70-character value shows as only its first 60 characters.
		assertEquals(LONG.substring(0, 60), table.getItem(0).getText(2));
		// The bytes 1 and 0xAB show as 0x followed by two lower-case hex digits for each byte.
		assertEquals("0x01ab", table.getItem(0).getText(3)); //$NON-NLS-1$
		assertEquals("NULL", table.getItem(1).getText(3)); //$NON-NLS-1$
		DB2ResultSetLabelProvider labels = (DB2ResultSetLabelProvider) viewer.getLabelProvider();
		// isSnippet takes the row index that the content provider gives as the element, and column
		// 2 is NOTE's table column: row 0's long value was cut, row 1's four-character value was
		// not.
		assertTrue(labels.isSnippet(Integer.valueOf(0), 2));
		assertFalse(labels.isSnippet(Integer.valueOf(1), 2));
	}

	@Test
	void convertsChosenColumnsToHexadecimal() {
		// The first item of the viewer's context menu is the Convert to Hexadecimal action.
		ConvertRowsToHexAction action = (ConvertRowsToHexAction) ((ActionContributionItem) ((DB2TableViewer) viewer)
				.getMenuManager().getItems()[0]).getAction();
		// Indices 0 and 1 are the result's ID and NOTE columns, shown in table columns 1 and 2:
		// 255 becomes 0xff, 16 becomes 0x10, and the characters of <a/> become their code values
		// 3c 61 2f 3e.
		action.convert(new int[] { 0, 1 });
		assertEquals("0xff", viewer.getTable().getItem(0).getText(1)); //$NON-NLS-1$
		assertEquals("0x10", viewer.getTable().getItem(1).getText(1)); //$NON-NLS-1$
		assertEquals("0x3c612f3e", viewer.getTable().getItem(1).getText(2)); //$NON-NLS-1$
	}

	@Test
	void ellipsisOfALongValueGivesItWhole() {
		// Row 0, table column 2 holds the cut NOTE value; for VARCHAR the factory gives the
		// default listener, whose value is the whole 70-character string.
		IEllipsisListener listener = EllipsisListenerFactory.getInstance().createListener(viewer, "VARCHAR", 0, 2); //$NON-NLS-1$
		assertTrue(listener instanceof DefaultEllipsisListener);
		assertEquals(LONG, ((DefaultEllipsisListener) listener).getValue());
	}
}

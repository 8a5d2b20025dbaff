package com.ibm.datatools.javatool.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.junit.jupiter.api.Test;

/** The SQL to Java type mapping table of the data access preferences. */
class PreferencesTableViewerTest {

	@Test
	void aJavaTypeChosenFromTheListReplacesTheRowsType() {
		Shell shell = new Shell(Display.getDefault());
		try {
			PreferencesTableViewer viewer = new PreferencesTableViewer(shell);
			String[] decimal = { "DECIMAL", "BigDecimal" }; //$NON-NLS-1$ //$NON-NLS-2$
			String[] xml = { "DB2TYPE_XML", "org.w3c.dom.Node" }; //$NON-NLS-1$ //$NON-NLS-2$
			List<Object> rows = new ArrayList<Object>(Arrays.asList(decimal, xml));
			viewer.setInput(rows);
			TableItem[] items = viewer.getTable().getItems();
			assertEquals(2, items.length);
			assertEquals("BigDecimal", items[0].getText(1)); //$NON-NLS-1$

			ICellModifier modifier = viewer.getCellModifier();
			assertFalse(modifier.canModify(decimal, PreferencesTableViewer.SQL_TYPE));
			assertTrue(modifier.canModify(decimal, PreferencesTableViewer.JAVA_TYPE));
			// the combo shows the row's type; a type not in the list shows the first entry
			int bigDecimal = Arrays.asList(DataUIPlugin.JAVATYPES).indexOf("BigDecimal"); //$NON-NLS-1$
			assertEquals(bigDecimal, modifier.getValue(decimal, PreferencesTableViewer.JAVA_TYPE));
			assertEquals(0, modifier.getValue(xml, PreferencesTableViewer.JAVA_TYPE));

			int string = Arrays.asList(DataUIPlugin.JAVATYPES).indexOf("String"); //$NON-NLS-1$
			modifier.modify(items[1], PreferencesTableViewer.JAVA_TYPE, Integer.valueOf(string));
			assertEquals("String", xml[1]); //$NON-NLS-1$
			assertEquals("String", viewer.getTable().getItem(1).getText(1)); //$NON-NLS-1$
			assertEquals("DB2TYPE_XML", xml[0]); //$NON-NLS-1$
		} finally {
			shell.dispose();
		}
	}
}

/*
 * Exercises the IDMS detail sections of a classic table's property page on a real SWT shell: a
 * database name field and a table of the table's record path. The shell and widget factory are
 * built once for the class and disposed after all tests. The test builds a two-record path chain
 * and creates both sections on one form-layout composite. It then loads the table into each
 * section, types into the name field and reads back the path rows.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.idms;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.db2.cac.ui.properties.PropertiesPlatform;
import com.ibm.db.models.db2.cac.CACIDMSPath;
import com.ibm.db.models.db2.cac.CACIDMSTable;
import com.ibm.db.models.db2.cac.CACModelFactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The IDMS details of a classic table: its database name (normalised as typed, stored on leaving the field) and its record path. */
class IdmsTableDetailsTest {

	/**
	 * Parent of every composite the test creates, so disposing it in tearDown disposes them too.
	 */
	private static Shell shell;
	private static TabbedPropertySheetWidgetFactory factory;

	@BeforeAll
	static void setUp() throws Exception {
		PropertiesPlatform.install();
		shell = new Shell(Display.getDefault());
		factory = new TabbedPropertySheetWidgetFactory();
	}

	@AfterAll
	static void tearDown() {
		factory.dispose();
		shell.dispose();
	}

	/**
	 * Builds one path element; a null set name is allowed and shows as an empty cell in the path
	 * table.
	 */
	private static CACIDMSPath path(String record, String set, int length) {
		CACIDMSPath p = CACModelFactory.eINSTANCE.createCACIDMSPath();
		p.setRecordName(record);
		p.setSetName(set);
		p.setRecordLength(length);
		return p;
	}

	@Test
	void databaseNameAndPath() {
		CACIDMSTable table = CACModelFactory.eINSTANCE.createCACIDMSTable();
		CACIDMSPath employee = path("EMPLOYEE", null, 116);
		CACIDMSPath expertise = path("EXPERTISE", "EMP-EXPERTISE", 24);
		// Chaining EXPERTISE after EMPLOYEE gives the path table its second row.
		employee.setNextPath(expertise);
		table.setCACIDMSPath(employee);

		Composite composite = new Composite(shell, SWT.NONE);
		composite.setLayout(new FormLayout());
		IdmsDatabase database = new IdmsDatabase(composite, factory, null);
		IdmsPathInfo pathInfo = new IdmsPathInfo(composite, factory, database.getAttachedControl());
		database.update(table, false);
		pathInfo.update(table, false);

		Text text = (Text) database.getAttachedControl();
		// The field rewrites text as it is typed: lower case becomes upper case and the hyphen and
		// space are dropped, so "emp-db 1" reads back as "EMPDB1" before any focus change.
		text.setText("emp-db 1");
		assertEquals("EMPDB1", text.getText());
		// The model is read only after a synthetic focus-out, the event on which the name is
		// stored.
		text.notifyListeners(SWT.FocusOut, new org.eclipse.swt.widgets.Event());
		assertEquals("EMPDB1", table.getDatabaseName());

		Table rows = (Table) pathInfo.getAttachedControl();
		// Columns read are 0 for the record name, 1 for the set name and 3 for the record length;
		// row 0 is the first record of the chain, whose null set shows as an empty string.
		assertEquals(2, rows.getItemCount());
		assertEquals("EMPLOYEE", rows.getItem(0).getText(0));
		assertEquals("", rows.getItem(0).getText(1));
		assertEquals("EMP-EXPERTISE", rows.getItem(1).getText(1));
		assertEquals("24", rows.getItem(1).getText(3));
	}
}

/*
 * Drives the pages of GenMultipleTableCodeWizard on a shell. The first test wires the defaults
 * page's SQL page to default generation data. It clicks statement check boxes through SWT events
 * and checks that each choice is copied to every table's GenCodeData, except a table that marked
 * that statement as changed. The second test builds two tables in an HR schema and lets the
 * customize page derive each table's data from the defaults. It checks the container, package,
 * field counts, interface name and bean name validation.
 */
package com.ibm.datatools.javatool.ui.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.ui.UnstartedWorkbench;
import com.ibm.datatools.javatool.ui.generate.BeanInfo;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Table;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * Code generation for several tables (Xvfb): a statement chosen or dropped on the defaults page reaches the
 * generation data of every table that was not customized for it, and of no other.
 */
class GenMultipleTableCodeWizardTest {

	/**
	 * setSelection sends no event, so Selection is notified afterwards and the page's listener
	 * reacts as to a user click.
	 */
	private static void click(Button box, boolean selected) {
		box.setSelection(selected);
		box.notifyListeners(SWT.Selection, new Event());
	}

	@Test
	void statementsChosenForAllTablesReachTheTablesNotCustomized() throws Exception {
		UnstartedWorkbench.install();
		Shell shell = new Shell(Display.getDefault());
		// An empty table list and no connection info; the test adds the two generation data
		// objects itself.
		GenMultipleTableCodeWizard wizard = new GenMultipleTableCodeWizard(new ArrayList<>(), null);
		wizard.addPages();
		GenMultipleTableDefaultWizardPage page = (GenMultipleTableDefaultWizardPage) wizard.getPages()[0];
		page.defaultBeanData = new GenCodeData();
		GenCodeData plain = new GenCodeData();
		GenCodeData customized = new GenCodeData();
		// This data now has its own merge-by-object choice, so a change on the defaults page is
		// not pushed to it.
		customized.setMergeByObjectChanged(true);
		wizard.getBeanDataList().add(plain);
		wizard.getBeanDataList().add(customized);

		try {
			GenTableCodeSQLPage sqlPage = page.genTableCodeSQLPage();
			sqlPage.setBeanData(page.defaultBeanData);
			// The defaults are set before the controls are built, so the check boxes act on
			// page.defaultBeanData.
			sqlPage.createControl(shell);

			// someSQL is selected before the individual statement boxes are clicked.
			click(sqlPage.someSQL, true);
			click(sqlPage.mergeByObject, true);
			assertTrue(page.defaultBeanData.isMergeByObject());
			assertTrue(plain.isMergeByObject());
			// customized stays false because its merge-by-object flag was marked changed.
			assertFalse(customized.isMergeByObject());

			click(sqlPage.deleteByParameters, true);
			assertTrue(plain.isDeleteByParameters());
			// Neither data marked delete-by-parameters as changed, so both follow it, on and then
			// off.
			assertTrue(customized.isDeleteByParameters());
			click(sqlPage.deleteByParameters, false);
			assertFalse(plain.isDeleteByParameters());
			assertFalse(customized.isDeleteByParameters());
		} finally {
			shell.dispose();
		}
	}

	/**
	 * Each column is linked to the table through setTable; the field counts below, 2 and 1, rely
	 * on those links.
	 */
	private static Table table(Schema schema, String name, String... columns) {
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
	void eachTableGetsItsGenerationDataFromTheDefaultsAndItsOwnNames() throws Exception {
		UnstartedWorkbench.install();
		DefinitionRegistryStandIn.install();
		// Only when no instance exists, a new DataCorePlugin gets its preferences field set
		// directly to an in-memory store.
		if (DataCorePlugin.getDefault() == null) {
			// the data access core plug-in, its preferences (the suffix of the generated interfaces) in memory
			Preferences preferences = new Preferences();
			// This suffix is what turns EMP_ADDRESS into the interface name Emp_addressData below.
			preferences.setValue("generateMethodInterfaceSuffix", "Data"); //$NON-NLS-1$ //$NON-NLS-2$
			Field field = Plugin.class.getDeclaredField("preferences"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(new DataCorePlugin(), preferences);
		}
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7"); //$NON-NLS-1$ //$NON-NLS-2$
		// Only getDatabaseDefinition answers, giving the wizard the DB2 UDB V9.7 definition; every
		// other method returns null.
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ConnectionInfo.class },
				(p, m, a) -> m.getName().equals("getDatabaseDefinition") ? def : null); //$NON-NLS-1$
		Schema hr = SQLSchemaFactory.eINSTANCE.createSchema();
		hr.setName("HR"); //$NON-NLS-1$
		List<Table> tables = List.of(table(hr, "EMP_ADDRESS", "ID", "CITY"), table(hr, "DEPT", "ID")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		Shell shell = new Shell(Display.getDefault());
		try {
			GenMultipleTableCodeWizard wizard = new GenMultipleTableCodeWizard(tables, info);
			wizard.addPages();
			GenMultipleTableDefaultWizardPage page = (GenMultipleTableDefaultWizardPage) wizard.getPages()[0];
			page.defaultBeanData = new GenCodeData();
			BeanInfo defaultBean = new BeanInfo();
			defaultBean.setPackageName("com.acme.hr"); //$NON-NLS-1$
			// A modifiable list holding one bean, whose package each table's bean takes.
			page.defaultBeanData.setResultSets(new ArrayList<>(List.of(defaultBean)));
			page.defaultBeanData.setContainerName("hr/src"); //$NON-NLS-1$
			page.defaultBeanData.setSelectAll(true);

			GenMultipleTableCustomizeWizardPage customize = wizard.getCustomizeWizardPage();
			// Building the customize page creates the data of each table, two entries in table
			// order.
			customize.createControl(shell);
			List<GenCodeData> data = wizard.getBeanDataList();
			assertEquals(2, data.size());
			// Index 1 is DEPT: one field from ID. Index 0 is EMP_ADDRESS: two fields from ID and
			// CITY.
			BeanInfo dept = (BeanInfo) data.get(1).getResultSets().get(0);
			assertEquals("hr/src", data.get(1).getContainerName()); //$NON-NLS-1$
			assertTrue(data.get(1).isSelectAll());
			assertEquals("com.acme.hr", dept.getPackageName()); //$NON-NLS-1$
			assertEquals(1, dept.getFieldInfo().length);
			assertEquals(2, ((BeanInfo) data.get(0).getResultSets().get(0)).getFieldInfo().length);

			// the second table's bean renamed on the page; an invalid name keeps the page from completing
			customize.tableList.select(1);
			// Selecting row 1 and notifying makes DEPT the table whose names the page's text
			// fields edit.
			customize.tableList.notifyListeners(SWT.Selection, new Event());
			// setText sends a Modify event, and through it the new name reaches the DEPT bean.
			customize.beanName.setText("Department"); //$NON-NLS-1$
			assertEquals("Department", dept.getBeanName()); //$NON-NLS-1$
			// The table name with its first letter upper case and the rest lower case, plus the
			// suffix: EMP_ADDRESS becomes Emp_address, then Emp_addressData.
			assertEquals("Emp_addressData", data.get(0).getInterfaceName()); //$NON-NLS-1$
			assertTrue(customize.isPageComplete());
			// A name that starts with a digit is not a valid Java identifier, so the page can no
			// longer complete.
			customize.beanName.setText("1Dept"); //$NON-NLS-1$
			assertFalse(customize.isPageComplete());
		} finally {
			// Disposed in finally, so the shell and its pages are released even when an assertion
			// fails.
			shell.dispose();
		}
	}
}

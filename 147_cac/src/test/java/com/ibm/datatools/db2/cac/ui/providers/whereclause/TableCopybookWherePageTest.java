/*
 * Tests the where clause page of a copybook table mapping wizard, which takes its columns and
 * table name from the page before it through IWhereClauseSource. The first test runs both pages in
 * a real wizard dialog, checks the view name derived from the table name and builds a SELECT from
 * two conditions. The second test skips the dialog and overrides the page's column lookup to check
 * how condition values are turned into SQL literals.
 */
package com.ibm.datatools.db2.cac.ui.providers.whereclause;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.db2.cac.ui.properties.PropertiesPlatform;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACModelFactory;
import com.ibm.db.models.db2.cac.CACSchema;

import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** The where clause page of a table mapping wizard: the view it defines over the columns the page before it maps. */
class TableCopybookWherePageTest {

	/** The column page of a mapping wizard: two columns of the copybook, mapped to table EMPLOYEE_RECORD. */
	static class ColumnPage extends WizardPage implements IWhereClauseSource {
		/**
		 * Order matters: DEPT is element 0 and SALARY element 1, which the column lookup of the
		 * second test indexes directly.
		 */
		final Vector columns = new Vector();

		ColumnPage() {
			super("columns");
			CACColumn dept = CACModelFactory.eINSTANCE.createCACColumn();
			dept.setName("DEPT");
			// A character type for DEPT and a fixed precision type for SALARY; the second test's
			// literal assertions are made against columns with these types.
			dept.setContainedType(SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType());
			CACColumn salary = CACModelFactory.eINSTANCE.createCACColumn();
			salary.setName("SALARY");
			salary.setContainedType(SQLDataTypesFactory.eINSTANCE.createFixedPrecisionDataType());
			columns.add(dept);
			columns.add(salary);
		}

		public void createControl(Composite parent) {
			setControl(new Composite(parent, SWT.NONE));
		}

		public boolean isCopybookSelectionChanged() {
			return true;
		}

		public Vector getColumns() {
			return columns;
		}

		public Vector getSelectedColsWith88Elements() {
			return new Vector();
		}

		/**
		 * Fifteen characters long, so the 13-character cut of the view name is exercised:
		 * EMPLOYEE_RECO plus _VIEW.
		 */
		public String getTableName() {
			return "EMPLOYEE_RECORD";
		}

		public CACSchema getSchema() {
			return CACModelFactory.eINSTANCE.createCACSchema();
		}
	}

	@Test
	void viewOverTheMappedColumns() throws Exception {
		PropertiesPlatform.install();
		// the classic tools' plug-in, whose image registry the page's field decorations use
		new com.ibm.datatools.cac.CDAPlugin();
		Shell shell = new Shell(Display.getDefault());
		ColumnPage columnPage = new ColumnPage();
		TableCopybookWherePage wherePage = new TableCopybookWherePage(null);
		Wizard wizard = new Wizard() {
			public void addPages() {
				addPage(columnPage);
				addPage(wherePage);
			}

			public boolean performFinish() {
				return true;
			}
		};
		WizardDialog dialog = new WizardDialog(shell, wizard);
		try {
			// create builds the controls of both pages before showPage moves to the where page.
			dialog.create();
			dialog.showPage(wherePage);

			// the view is named after the table (13 characters of it at most)
			assertEquals("EMPLOYEE_RECO_VIEW", wherePage.getViewName());

			// Each condition's AND/OR joins it to the next one: DEPT's AND precedes the SALARY
			// line, and SALARY, the last row, sets none.
			WhereClauseObject dept = wherePage.addNewRow();
			dept.setColName("DEPT");
			dept.setOperator("=");
			dept.setValue("D11");
			dept.setAnd_or("AND");
			WhereClauseObject salary = wherePage.addNewRow();
			salary.setColName("SALARY");
			salary.setOperator("BETWEEN");
			// A BETWEEN value with its own AND is expected in the statement unquoted.
			salary.setValue("1000 AND 2000");
			// The statement uses the platform line separator, so the expected text does too; the
			// continuation line starts with two tabs and the last condition ends with a space.
			String nl = System.getProperty("line.separator");
			assertEquals("SELECT * FROM \"CAC\".\"EMPLOYEE_RECORD\"" + nl + "\tWHERE \"DEPT\" = 'D11' AND" + nl
					+ "\t\t\"SALARY\" BETWEEN 1000 AND 2000 " + nl, wherePage.getSelectStatement("CAC", "EMPLOYEE_RECORD"));
		} finally {
			// Runs in finally so a failed assertion still closes the dialog, disposes the shell
			// and clears the plug-in instance for later tests.
			dialog.close();
			shell.dispose();
			// the other tests of this run parse copybooks with no classic plug-in (default mappings)
			java.lang.reflect.Field plugin = com.ibm.datatools.cac.CDAPlugin.class.getDeclaredField("plugin");
			plugin.setAccessible(true);
			plugin.set(null, null);
		}
	}

	@Test
	void valuesAreWrittenAsSqlLiterals() throws Exception {
		PropertiesPlatform.install();
		ColumnPage columnPage = new ColumnPage();
		// Column lookup replaced: DEPT maps to element 0 and every other name to element 1, so no
		// wizard or dialog is needed.
		TableCopybookWherePage wherePage = new TableCopybookWherePage(null) {
			public CACColumn getColumn(String colName) {
				return (CACColumn) columnPage.getColumns().get(colName.equals("DEPT") ? 0 : 1);
			}
		};
		WhereClauseObject dept = new WhereClauseObject(wherePage);
		dept.setColName("DEPT");
		dept.setOperator("=");
		dept.setValue("O'HARA");
		// The apostrophe in the character value is doubled and the whole value quoted, as SQL
		// string literals require.
		assertEquals("'O''HARA'", dept.getValue());
		WhereClauseObject salary = new WhereClauseObject(wherePage);
		salary.setColName("SALARY");
		salary.setOperator("IN");
		salary.setValue("(1000, 2000)");
		// A parenthesised IN list for the numeric column is kept as written.
		assertEquals("(1000, 2000)", salary.getValue());
	}
}

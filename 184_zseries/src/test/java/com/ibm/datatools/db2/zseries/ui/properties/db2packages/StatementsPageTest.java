/*
 * Fills a StatementsPage from a package with two statements and reads the resulting table back
 * through tableOf. The second statement has no SQL set, so its text cell is expected to be empty.
 * The factory and the shell are disposed in finally, whether or not the assertions pass.
 */
package com.ibm.datatools.db2.zseries.ui.properties.db2packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2PackageStatement;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;

/**
 * The statements of a z/OS package are listed with their statement number, section and SQL text,
 * in the package's order.
 */
class StatementsPageTest {

	/**
	 * Returns the first Table found depth-first under the composite, or null if there is none; in
	 * that case the test fails with a NullPointerException on the null table.
	 */
	private static Table tableOf(Composite composite) {
		for (Control child : composite.getChildren()) {
			if (child instanceof Table) {
				return (Table) child;
			}
			if (child instanceof Composite) {
				Table table = tableOf((Composite) child);
				if (table != null) {
					return table;
				}
			}
		}
		return null;
	}

	@Test
	@SuppressWarnings("unchecked")
	void listsThePackageStatements() {
		ZSeriesDatabasePackage pkg = ZSeriesFactory.eINSTANCE.createZSeriesDatabasePackage();
		DB2PackageStatement select = DB2ModelFactory.eINSTANCE.createDB2PackageStatement();
		// The statement number is shown in column 0 and the section number in column 1, as the
		// assertions below read them.
		select.setStatementNumber(120);
		select.setSectionNumber(1);
		select.setSqlStatement("SELECT NAME FROM EMP"); //$NON-NLS-1$
		DB2PackageStatement unparsed = DB2ModelFactory.eINSTANCE.createDB2PackageStatement();
		unparsed.setStatementNumber(140);
		unparsed.setSectionNumber(2);
		pkg.getStatements().add(select);
		pkg.getStatements().add(unparsed);

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			StatementsPage page = new StatementsPage(shell, factory);
			page.update(pkg, true);
			Table table = tableOf(shell);
			// There is one row per statement, in list order: row 0 reads 120, 1 and the SELECT
			// text, and row 1 reads 140, 2 and an empty SQL cell.
			assertEquals(2, table.getItemCount());
			assertEquals("120", table.getItem(0).getText(0)); //$NON-NLS-1$
			assertEquals("SELECT NAME FROM EMP", table.getItem(0).getText(2)); //$NON-NLS-1$
			assertEquals("2", table.getItem(1).getText(1)); //$NON-NLS-1$
			assertEquals("", table.getItem(1).getText(2)); //$NON-NLS-1$
		} finally {
			factory.dispose();
			shell.dispose();
		}
	}
}

/*
 * Checks that the filter page, given a selection holding a schema's MQT folder node, fills its
 * check table with only that schema's materialized query tables. The schema holds one ordinary
 * table and one MQT, so exactly one row, ORDER_TOTALS, must appear after populateSelectionTable.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual.MQTFolderNode;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesMaterializedQueryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;

/**
 * The filter of a z/OS schema's materialized query tables folder chooses among that schema's MQTs
 * (its other tables are not offered).
 */
class FilterWizardPageTest {

	@Test
	@SuppressWarnings("unchecked")
	void theMaterializedQueryTablesOfTheSchemaAreOffered() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SALES"); //$NON-NLS-1$
		// ORDERS is a plain z/OS table, and it is here to show that tables which are not MQTs are
		// left out.
		ZSeriesTable orders = ZSeriesFactory.eINSTANCE.createZSeriesTable();
		orders.setName("ORDERS"); //$NON-NLS-1$
		schema.getTables().add(orders);
		ZSeriesMaterializedQueryTable totals = ZSeriesFactory.eINSTANCE.createZSeriesMaterializedQueryTable();
		totals.setName("ORDER_TOTALS"); //$NON-NLS-1$
		schema.getTables().add(totals);
		MQTFolderNode folder = new MQTFolderNode("MQTs", "MQTs", schema); //$NON-NLS-1$ //$NON-NLS-2$
		FilterWizardPage page = new FilterWizardPage("filter", "Filter", null, new StructuredSelection(folder)); //$NON-NLS-1$ //$NON-NLS-2$

		// The shell only parents the table widget. It is disposed in finally, so a failed
		// assertion still releases it.
		Shell shell = new Shell(Display.getDefault());
		try {
			Table table = new Table(shell, SWT.CHECK);
			page.populateSelectionTable(table);
			// One row: the MQT and not ORDERS, although both are in schema.getTables().
			assertEquals(1, table.getItemCount());
			assertEquals("ORDER_TOTALS", table.getItem(0).getText()); //$NON-NLS-1$
		} finally {
			shell.dispose();
		}
	}
}

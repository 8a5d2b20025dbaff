/*
 * Builds a small z/OS model in memory, makes its table the user's selection through
 * OMConnectionUtil, then creates the Source Migration tab and checks the names it wrote into the
 * options. The shared selection is reset in the finally block so it does not leak into other
 * tests.
 */
package com.ibm.datatools.om.ui.tabs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.om.common.OMOptions;
import com.ibm.datatools.om.common.OMOptionsKeys;
import com.ibm.datatools.om.ui.util.OMConnectionUtil;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

/** The Source Migration tab takes the z/OS placement of the copies from the selected source table: database, storage group, table space. */
class SourceMigrationTabTest {

	@Test
	void placementComesFromTheSelectedZosTable() {
		ZSeriesFactory z = ZSeriesFactory.eINSTANCE;
		ZSeriesDatabaseInstance database = z.createZSeriesDatabaseInstance();
		database.setName("PAYDB");
		ZSeriesTableSpace tableSpace = z.createZSeriesTableSpace();
		tableSpace.setName("PAYTS");
		// The table reaches its database only through its table space: PAYROLL to PAYTS to PAYDB.
		tableSpace.setDatabaseInstance(database);
		ZSeriesTable table = z.createZSeriesTable();
		table.setName("PAYROLL");
		table.setTableSpace(tableSpace);
		ZSeriesStorageGroup storageGroup = z.createZSeriesStorageGroup();
		storageGroup.setName("PAYSG");
		ZSeriesPartition partition = z.createZSeriesPartition();
		// The storage group is tied to the table only through a partition of an index on that
		// table, so PAYSG can reach the options only by way of the table's indexes.
		partition.setStorageGroup(storageGroup);
		ZSeriesIndex index = z.createZSeriesIndex();
		index.setTable(table);
		index.getPartitions().add(partition);
		OMConnectionUtil.setUsrSelObjects(new SQLObject[] { table });

		Shell shell = new Shell(Display.getDefault());
		try {
			OMOptions options = new OMOptions();
			// createTab reads the selection and fills the options; nothing else is called before
			// the assertions.
			new SourceMigrationTab(new TabFolder(shell, SWT.NONE), options, null).createTab();

			assertEquals("PAYDB", options.getOmOptions().get(OMOptionsKeys.Database_Name));
			assertEquals("PAYSG", options.getOmOptions().get(OMOptionsKeys.Stogroup_Name));
			assertEquals("PAYTS", options.getOmOptions().get(OMOptionsKeys.Tablespace_Name_For_Tables));
		} finally {
			shell.dispose();
			OMConnectionUtil.setUsrSelObjects(null);
		}
	}
}

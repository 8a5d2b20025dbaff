/*
 * Checks that the TableSpacePartitions element still lists a table space's containers when the
 * table space has no enclosing database. The element is built directly on a shell, and its table
 * is found through the widget tree.
 */
package com.ibm.datatools.db2.luw.ui.properties.tablespace;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

/**
 * The containers of a table space and the partitions each is on.
 */
class TableSpacePartitionsTest {

	@Test
	void aTableSpaceOutsideADatabaseShowsItsContainers() {
		LUWTableSpace tablespace = LUWFactory.eINSTANCE.createLUWTableSpace();
		LUWDatabaseContainer container = LUWFactory.eINSTANCE.createLUWDatabaseContainer();
		container.setName("C1"); //$NON-NLS-1$
		tablespace.getContainers().add(container);
		Shell shell = new Shell(Display.getDefault());
		try {
			new TableSpacePartitions(shell, new TabbedPropertySheetWidgetFactory(), null).update(tablespace, false);
			// Relies on the nesting the element creates: a Group as the shell's first child, with
			// the container Table as the Group's first child; a change in that layout breaks these
			// casts.
			Table table = (Table) ((Group) shell.getChildren()[0]).getChildren()[0];
			assertEquals("C1", table.getItem(0).getText(0)); //$NON-NLS-1$
		} finally {
			shell.dispose();
		}
	}
}

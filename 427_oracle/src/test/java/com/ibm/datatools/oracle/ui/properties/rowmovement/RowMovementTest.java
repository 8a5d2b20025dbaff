/*
 * Checks that ticking the check box RowMovement builds on a shell turns on the table's
 * enable-row-movement flag. update binds the new control to an empty OracleTable, and the box is
 * then taken as the shell's first child. A Selection event is sent by hand because SWT's
 * setSelection notifies no listener.
 */
package com.ibm.datatools.oracle.ui.properties.rowmovement;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.oracle.ui.OutsideWorkbench;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OracleTable;

/** The Enable row movement property of an Oracle table. */
class RowMovementTest {

	@BeforeAll
	static void platform() throws Exception {
		OutsideWorkbench.install();
	}

	@Test
	void rowMovementIsEnabledOnTheTable() {
		OracleTable table = OracleModelFactory.eINSTANCE.createOracleTable();
		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			new RowMovement(shell, factory, null).update(table, false);
			Button box = (Button) shell.getChildren()[0];
			box.setSelection(true);
			box.notifyListeners(SWT.Selection, null);

			assertTrue(table.isEnableRowMovement());
		} finally {
			// Disposed in finally, so a failed assertion still frees the widget factory and the
			// shell.
			factory.dispose();
			shell.dispose();
		}
	}
}

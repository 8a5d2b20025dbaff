/*
 * Builds the Parallel section on a shell for a new Oracle table, ticks its check box and enters a
 * degree through events sent by hand, then reads both attributes.
 */
package com.ibm.datatools.oracle.ui.properties.parallel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.oracle.ui.OutsideWorkbench;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OracleTable;

/** The Parallel property of an Oracle table: the check box makes it parallel, the text sets the degree. */
class ParallelTest {

	@BeforeAll
	static void platform() throws Exception {
		OutsideWorkbench.install();
	}

	@Test
	void aTableIsMadeParallelWithADegree() {
		OracleTable table = OracleModelFactory.eINSTANCE.createOracleTable();
		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			Parallel parallel = new Parallel(shell, factory, null);
			parallel.update(table, false);
			Button box = null;
			Text degree = null;
			// The loop keeps the last Button and the last Text child, and these are taken as the
			// section's check box and degree field.
			for (Control c : shell.getChildren()) {
				if (c instanceof Button)
					box = (Button) c;
				else if (c instanceof Text)
					degree = (Text) c;
			}
			box.setSelection(true);
			// The box is set and its Selection event is sent before the degree is entered.
			box.notifyListeners(SWT.Selection, null);
			degree.setText("4"); //$NON-NLS-1$
			// The focus-out listener commits the text, and the degree is expected as the int 4.
			degree.notifyListeners(SWT.FocusOut, null);

			assertTrue(table.isParallel());
			assertEquals(4, table.getDegreeOfParallelism());
		} finally {
			factory.dispose();
			shell.dispose();
		}
	}
}

/*
 * Builds an LUW table with three columns and two masks, then runs the picker's selection check on
 * chosen columns and reads back only the severity of the returned status. The pick helper stands
 * in for the properties page with an anonymous provider that reports the current mask and whether
 * masks may swap. Each call builds a fresh dialog under the one shared shell, so no selection
 * state carries over between asserts.
 */
package com.ibm.datatools.db2.internal.ui.properties.FGAC;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.Platform;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTable;

/**
 * The mask column picker takes one column: the current mask's own column or a free one; a column
 * another mask covers is refused, or only warned of where the page swaps masks.
 */
class DB2MaskColumnPickerDialogTest {

	/**
	 * This is the shared parent for every dialog built here. It is made once after the platform
	 * starts and disposed after all tests.
	 */
	private static Shell shell;

	@BeforeAll
	static void platform() throws Exception {
		// The platform is started before the shell is made and before any model factory is used.
		Platform.start();
		shell = new Shell(Display.getDefault());
	}

	@AfterAll
	static void close() {
		shell.dispose();
	}

	/**
	 * Creates a named column and attaches it to the table, so it can serve as a mask subject or as
	 * a selection.
	 */
	private static LUWColumn column(LUWTable table, String name) {
		LUWColumn column = LUWFactory.eINSTANCE.createLUWColumn();
		column.setName(name);
		table.getColumns().add(column);
		return column;
	}

	/**
	 * Creates a mask over one subject column and adds it to the table's masks. A later pick of
	 * that column then meets a column that is already masked.
	 */
	private static DB2Mask mask(LUWTable table, LUWColumn subject) {
		DB2Mask mask = DB2ModelFactory.eINSTANCE.createDB2Mask();
		mask.setSubjectColumn(subject);
		table.getMasks().add(mask);
		return mask;
	}

	/**
	 * The selection is varargs, so single and multiple picks take the same path; only the status
	 * from validateSelection is returned.
	 */
	private static IStatus pick(final DB2Mask current, final boolean swap, Object... selection) {
		IDB2MaskPropertiesProvider provider = new IDB2MaskPropertiesProvider() {
			public DB2Mask getCurrentMask() {
				return current;
			}

			public boolean supportsSwap() {
				return swap;
			}
		};
		DB2MaskColumnPickerDialog dialog = new DB2MaskColumnPickerDialog(shell, new DB2MaskColumnPickerLabelProvider(),
				new DB2MaskColumnPickerContentProvider(), provider);
		return dialog.validateSelection(selection);
	}

	@Test
	void aColumnOfAnotherMaskIsRefusedUnlessMasksSwap() {
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		LUWColumn salary = column(table, "SALARY"); //$NON-NLS-1$
		LUWColumn phone = column(table, "PHONE"); //$NON-NLS-1$
		LUWColumn name = column(table, "NAME"); //$NON-NLS-1$
		mask(table, salary);
		DB2Mask current = mask(table, phone);

		assertEquals(IStatus.OK, pick(current, false, phone).getSeverity());
		assertEquals(IStatus.OK, pick(current, false, name).getSeverity());
		// SALARY belongs to the first mask, not the current one. It is refused while swapping is
		// off, and in the next line only warned of once the provider allows swapping.
		assertEquals(IStatus.ERROR, pick(current, false, salary).getSeverity());
		assertEquals(IStatus.WARNING, pick(current, true, salary).getSeverity());
		// Two columns at once are refused even though each is accepted alone, since the picker
		// takes one column.
		assertEquals(IStatus.ERROR, pick(current, false, name, phone).getSeverity());
	}
}

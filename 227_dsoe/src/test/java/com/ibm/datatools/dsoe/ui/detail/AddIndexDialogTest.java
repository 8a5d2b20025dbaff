/*
 * Opens the dialog on a real shell with one table, without blocking, and reaches its private
 * widgets by reflection. It checks the only key column and presses OK through the protected
 * buttonPressed method. The first press uses the name of an index in the defined list and expects
 * one error shell and no result. The second press uses a free name and expects a new non-unique
 * index on CUST, added to the list of custom tables.
 */
package com.ibm.datatools.dsoe.ui.detail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.model.UIColumn;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UITable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * The candidate index dialog of the workload test of candidate indexes (under Xvfb): a new index may
 * not take the name of a candidate index already defined; with a free name it is added to the table's
 * customized copy.
 */
class AddIndexDialogTest {

	@Test
	void aNameTakenByADefinedCandidateIndexIsRefused() throws Exception {
		UITable orders = new UITable("APP", "ORDERS");
		UIColumn cust = new UIColumn();
		cust.setName("CUST");
		orders.setCols(new UIColumn[] { cust });
		List<UIIndex> defined = new ArrayList<UIIndex>(Arrays.asList(new UIIndex("IX1")));
		List<UITable> customTables = new ArrayList<UITable>();
		Shell shell = new Shell(Display.getDefault());
		List<String> errors = new ArrayList<String>();
		try {
			AddIndexDialog dialog = new AddIndexDialog(shell, new UITable[] { orders }, false, DatabaseType.DB2LUW, true);
			dialog.setCustomTables(customTables);
			dialog.setCustomIndexNames(defined);
			// Without this, open would run the event loop until the dialog closed, and the test
			// would not go on.
			dialog.setBlockOnOpen(false);
			dialog.open();
			((Table) field(dialog, "keyTable")).getItem(0).setChecked(true);
			Text name = (Text) field(dialog, "nameText");

			name.setText("IX1");
			// the error shown is closed once read
			Display.getDefault().asyncExec(() -> {
				for (Shell open : Display.getDefault().getShells())
					if (open != shell && open != dialog.getShell() && !open.isDisposed() && open.isVisible()) {
						errors.add(open.getText());
						open.close();
					}
			});
			press(dialog, IDialogConstants.OK_ID);
			assertEquals(1, errors.size());
			assertNull(dialog.getNewIndex());
			assertTrue(customTables.isEmpty());

			name.setText("IX2");
			press(dialog, IDialogConstants.OK_ID);
			assertEquals("IX2", dialog.getNewIndex().getName());
			assertEquals(1, customTables.size());
			assertEquals("CUST", dialog.getNewIndex().getCols().get(0).getName());
			assertFalse(dialog.getNewIndex().isUnique());
		} finally {
			shell.dispose();
		}
	}

	private static Object field(AddIndexDialog dialog, String name) throws Exception {
		Field field = AddIndexDialog.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(dialog);
	}

	private static void press(AddIndexDialog dialog, int button) throws Exception {
		// buttonPressed is protected on Dialog, so it is looked up there and made accessible;
		// invoking it runs the dialog's OK handling as a click would.
		java.lang.reflect.Method pressed = org.eclipse.jface.dialogs.Dialog.class.getDeclaredMethod("buttonPressed", int.class);
		pressed.setAccessible(true);
		pressed.invoke(dialog, button);
	}
}

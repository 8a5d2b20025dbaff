/*
 * Tests handle validation on its own, then opens the dialog without blocking, fakes a tick on a
 * table row and expects the handle to be appended to the typed text.
 */
package com.ibm.datatools.application.debug.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.application.debug.ApplicationMessages;

/** The application handles typed in the Debug Connected Application dialog. */
class InputApplicationHandleDialogTest {

	@Test
	void handlesMustBeNumbersAndAtMostTen() {
		assertNull(InputApplicationHandleDialog.validateHandles("12, 15,7"));
		assertEquals(ApplicationMessages.APPLICATION_HANDLE_MUST_BE_NUMBER, InputApplicationHandleDialog.validateHandles("12,abc"));
		assertEquals(ApplicationMessages.EXCEED_APPLICATION_NUMBER_ERROR, InputApplicationHandleDialog.validateHandles("1,2,3,4,5,6,7,8,9,10,11"));
	}

	@Test
	void checkingARetrievedApplicationAddsItsHandleToTheTypedOnes() {
		Shell parent = new Shell(Display.getDefault());
		// The null connection is never used because Retrieve is not pressed.
		InputApplicationHandleDialog dialog = new InputApplicationHandleDialog(parent, null, null, null);
		// Non-blocking open returns at once, so the test can drive the widgets while the shell is
		// showing.
		dialog.setBlockOnOpen(false);
		dialog.open();
		try {
			Text handles = find(dialog.getShell(), Text.class);
			Table table = find(dialog.getShell(), Table.class);
			handles.setText("12");
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(new String[] { "15", "app", "USER1", "*LOCAL.app", "SAMPLE" });
			item.setChecked(true);
			Event e = new Event();
			e.item = item;
			e.detail = SWT.CHECK;
			// A selection event with detail SWT.CHECK runs the table's listener the same way a
			// real tick does.
			table.notifyListeners(SWT.Selection, e);
			assertEquals("12,15", handles.getText());
		} finally {
			dialog.close();
			parent.dispose();
		}
	}

	/**
	 * Depth-first search through the children that returns the first control of the type, or null
	 * if none is found.
	 */
	private static <T extends Control> T find(Composite c, Class<T> type) {
		for (Control child : c.getChildren()) {
			if (type.isInstance(child))
				return type.cast(child);
			if (child instanceof Composite) {
				T found = find((Composite) child, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}

/*
 * Checks that rows added to the table list come back in the order they were added, each with the
 * full text it was given.
 */
package com.ibm.datatools.javatool.plus.ui.editors.dialogs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.File;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** The right list of the bindable entries dialog: each capture file row keeps its own full path. */
class TableListTest {

	@Test
	void captureFilesOfTheSameNameKeepTheirOwnPaths() {
		// The shell is disposed in finally, so a failed assertion still releases it.
		Shell shell = new Shell(Display.getDefault());
		try {
			// Both paths share the file name orders.pdqxml and differ only in their folder.
			String first = File.separator + "app" + File.separator + "orders.pdqxml";
			String second = File.separator + "lib" + File.separator + "orders.pdqxml";
			TableList list = new TableList(shell);
			list.addRow(first, true);
			list.addRow(second, true);
			list.addRow("com.example.OrderData", true);
			assertArrayEquals(new String[] { first, second, "com.example.OrderData" }, list.getItems());
		} finally {
			shell.dispose();
		}
	}
}

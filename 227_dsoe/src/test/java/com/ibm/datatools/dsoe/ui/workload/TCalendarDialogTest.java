/*
 * Opens the time dialog without blocking on a December timestamp, presses OK, and checks that the
 * returned date keeps its year, month and day.
 */
package com.ibm.datatools.dsoe.ui.workload;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Calendar;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** The time dialog of the workload schedules (under Xvfb): the time it gives back on OK. */
class TCalendarDialogTest {

	@Test
	void aDecemberDateIsGivenBackInItsOwnYear() {
		Shell shell = new Shell(Display.getDefault());
		TCalendarDialog dialog = new TCalendarDialog(shell, "2024-12-10 05:30:00.000", null);
		try {
			// A non-blocking open returns at once. The update and the drain loop below let pending
			// paint and layout events run before okPressed reads the fields.
			dialog.setBlockOnOpen(false);
			dialog.open();
			dialog.getShell().update();
			while (Display.getDefault().readAndDispatch()) {
			}
			dialog.okPressed();

			Calendar cal = Calendar.getInstance();
			cal.setTime(dialog.getTimestamp());
			assertEquals(2024, cal.get(Calendar.YEAR));
			assertEquals(Calendar.DECEMBER, cal.get(Calendar.MONTH));
			assertEquals(10, cal.get(Calendar.DATE));
		} finally {
			dialog.close();
			shell.dispose();
		}
	}
}

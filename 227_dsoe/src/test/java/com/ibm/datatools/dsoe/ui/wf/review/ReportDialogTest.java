/*
 * Opens the report dialog without blocking on a throwaway parent shell, then either selects a
 * button by its label or closes the dialog, and reads the return code. The short and normal
 * buttons must give 11 and 10, and a plain close must give Window.CANCEL.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.TestControls;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The choice of a z/OS workload's summary report (under Xvfb): the short report button gives the
 * code the summary report view generates a short report for; closing the dialog gives neither.
 */
class ReportDialogTest {

	/**
	 * Selects the button whose text equals label, with the last match winning, and returns the
	 * code the dialog is left with. Disposing the parent in finally also disposes the dialog's
	 * shell.
	 */
	private static int press(String label) {
		Shell shell = new Shell(Display.getDefault());
		ReportDialog dialog = new ReportDialog(shell);
		try {
			// Without this, open() would run its own event loop and not return until the dialog
			// closed.
			dialog.setBlockOnOpen(false);
			dialog.open();
			List<Button> buttons = new ArrayList<Button>();
			TestControls.find(dialog.getShell(), Button.class, buttons);
			Button pressed = null;
			for (Button b : buttons)
				if (label.equals(b.getText()))
					pressed = b;
			pressed.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
			return dialog.getReturnCode();
		} finally {
			shell.dispose();
		}
	}

	@Test
	void theShortReportButtonAsksForTheShortReport() {
		assertEquals(11, press(OSCUIMessages.REVIEW_WORKLOAD_SUMMARY_REPORT_DIALOG_SHORT));
		assertEquals(10, press(OSCUIMessages.REVIEW_WORKLOAD_SUMMARY_REPORT_DIALOG_NORMAL));
	}

	@Test
	void closingTheDialogGeneratesNoReport() {
		Shell shell = new Shell(Display.getDefault());
		ReportDialog dialog = new ReportDialog(shell);
		dialog.setBlockOnOpen(false);
		dialog.open();
		dialog.getShell().close();
		assertEquals(Window.CANCEL, dialog.getReturnCode());
		shell.dispose();
	}
}

/*
 * Drives the new-mapping dialog on a real SWT Display, creating it without opening it. A stored
 * capture point is first set on a TempRORM_I2I. One test calls okPressed with the fields untouched
 * and expects getObjectCapturePoint to stay null. The other finds the first Spinner in the
 * dialog's widget tree and expects it to show the microseconds part of the stored time.
 */
package com.ibm.datatools.cac.repl.i2i.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM_I2I;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.junit.jupiter.api.Test;

/**
 * The dialog that edits a new replication mapping (under Xvfb): a stored capture point shows its
 * microseconds, and one that the user leaves as it is is not sent again.
 */
public class ModifySingleNewDBDDialogTest {

	@Test
	public void anUnchangedCapturePointIsNotSentAgain() {
		// The dialog needs a parent shell. Disposing it in finally also disposes the dialog's
		// shell under it.
		Shell shell = new Shell(Display.getDefault());
		try {
			TempRORM_I2I rorm = CACServerFactory.eINSTANCE.createTempRORM_I2I();
			rorm.setTRMapply(ApplyType.STANDARD_APPLY_LITERAL);
			rorm.setSRMcapturePoint("2010-05-06-12.30.45.123456");
			ModifySingleNewDBDDialog dialog = new ModifySingleNewDBDDialog(shell, rorm);
			dialog.create();
			// Called without editing anything, so the capture point shown is the stored one.
			dialog.okPressed();
			assertNull(dialog.getObjectCapturePoint());
		} finally {
			shell.dispose();
		}
	}

	@Test
	public void aStoredCapturePointShowsItsMicroseconds() {
		Shell shell = new Shell(Display.getDefault());
		try {
			TempRORM_I2I rorm = CACServerFactory.eINSTANCE.createTempRORM_I2I();
			rorm.setTRMapply(ApplyType.STANDARD_APPLY_LITERAL);
			rorm.setSRMcapturePoint("2010-05-06-12.30.45.123456");
			ModifySingleNewDBDDialog dialog = new ModifySingleNewDBDDialog(shell, rorm);
			dialog.create();
			// The stored point ends in .123456, and the spinner holds those six digits as the
			// number 123456.
			assertEquals(123456, findSpinner(dialog.getShell()).getSelection());
		} finally {
			shell.dispose();
		}
	}

	/**
	 * Searches depth-first in child order and returns the first Spinner met, so a second spinner
	 * is never checked.
	 */
	private static Spinner findSpinner(Composite parent) {
		for (Control child : parent.getChildren()) {
			if (child instanceof Spinner)
				return (Spinner) child;
			if (child instanceof Composite) {
				Spinner found = findSpinner((Composite) child);
				if (found != null)
					return found;
			}
		}
		// Null when this subtree holds no Spinner, so the caller goes on with the next child.
		return null;
	}
}

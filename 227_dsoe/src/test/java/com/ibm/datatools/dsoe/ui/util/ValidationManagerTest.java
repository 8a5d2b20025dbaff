/*
 * Registers a digits-only validator for a text field with a validation manager and records each
 * event sent to a listener. It checks that setText triggers validation and that the failure
 * message reaches the listener as the event data. It also checks that an explicit validate() after
 * disabling the field reports success.
 */
package com.ibm.datatools.dsoe.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/** The option fields of the tuning dialogs are checked as typed; the dialog hears the first failure or success. */
class ValidationManagerTest {

	@Test
	void listenersHearEachEditsOutcome() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try {
			Text rows = new Text(shell, SWT.BORDER);
			ValidationManager vm = new ValidationManager();
			vm.addValidator(rows, text -> {
				ValidationEvent e = new ValidationEvent();
				e.valid = text.matches("\\d+");
				e.data = e.valid ? null : "not a number: " + text;
				return e;
			});
			List<ValidationEvent> heard = new ArrayList<ValidationEvent>();
			vm.addValidationListner(heard::add);

			// This passes although the spaces would fail \d+, so the text reaches the validator
			// without them.
			rows.setText(" 12 ");
			assertTrue(heard.get(heard.size() - 1).valid);
			rows.setText("12x");
			assertFalse(heard.get(heard.size() - 1).valid);
			assertEquals("not a number: 12x", heard.get(heard.size() - 1).data);

			// a disabled field no longer blocks the dialog
			rows.setEnabled(false);
			// validate() runs the check again; the invalid text is still present, yet the disabled
			// field counts as valid.
			vm.validate();
			assertTrue(heard.get(heard.size() - 1).valid);
		} finally {
			shell.dispose();
		}
	}
}

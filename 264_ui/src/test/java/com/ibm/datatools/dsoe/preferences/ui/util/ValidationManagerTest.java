/*
 * Runs two checks on a throwaway shell. One registers an IntegerValidator for 1 to 100 on a text
 * field and records each outcome the validation manager reports. The other registers a field with
 * its starting value on the change manager and counts the change notifications.
 */
package com.ibm.datatools.dsoe.preferences.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/** The fields of an advisor's option page are checked as they are typed; a changed field tells the page when it loses the focus. */
class ValidationManagerTest {

	@Test
	void aFieldOutOfItsRangeMakesThePageInvalidUntilItIsDisabled() {
		Shell shell = new Shell(Display.getDefault());
		try {
			Text pages = new Text(shell, SWT.BORDER);
			ValidationManager vm = new ValidationManager();
			vm.addValidator(pages, new IntegerValidator(1, 100));
			List<Boolean> outcomes = new ArrayList<Boolean>();
			vm.addValidationListner(event -> outcomes.add(event.valid));

			// Four outcomes are expected: one from each of the three setText calls and one from
			// validate, so disabling the field reports nothing by itself.
			pages.setText("50");
			// 500 is above the upper bound of 100, and "abc" is not an integer, so both report
			// false.
			pages.setText("500");
			pages.setText("abc");
			pages.setEnabled(false);
			// Once the field is disabled, validating again reports true even though it still holds
			// "abc".
			vm.validate();
			assertEquals(List.of(true, false, false, true), outcomes);
		} finally {
			shell.dispose();
		}
	}

	@Test
	void aChangedFieldIsReportedOnceWhenItLosesTheFocus() {
		Shell shell = new Shell(Display.getDefault());
		try {
			Text limit = new Text(shell, SWT.BORDER);
			limit.setText("10");
			PrefValueChangeManager changes = new PrefValueChangeManager();
			// "10" is the baseline that later focus-outs compare the text against.
			changes.addFocusListener(limit, limit.getText());
			int[] updates = new int[1];
			changes.addPrefValueListner(() -> updates[0]++);

			// The text still equals the baseline, so this focus-out reports nothing.
			limit.notifyListeners(SWT.FocusOut, new Event());
			assertEquals(0, updates[0]);
			limit.setText("20");
			limit.notifyListeners(SWT.FocusOut, new Event());
			// The second focus-out with the unchanged "20" is not reported again, so the count
			// stays at 1.
			limit.notifyListeners(SWT.FocusOut, new Event());
			assertEquals(1, updates[0]);
		} finally {
			shell.dispose();
		}
	}
}

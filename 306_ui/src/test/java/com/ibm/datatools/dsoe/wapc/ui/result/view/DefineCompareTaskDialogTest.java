/*
 * Opens the compare task dialog without blocking and works its buttons as a user would, firing
 * each selection so the dialog's listeners react. OK starts enabled while start-now is selected.
 * It becomes disabled once scheduling is chosen without a time, and enabled again after a time is
 * typed and the schedule choice is fired again. Pressing OK then leaves the parsed timestamp and
 * the notification choice on the dialog.
 */
package com.ibm.datatools.dsoe.wapc.ui.result.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.wapc.ui.Messages;

import java.sql.Timestamp;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The start of a package comparison task (ListTaskThread asks it): now by default; scheduled only
 * once a time is chosen, then given as that timestamp, with the user's choice to be told when it
 * ends.
 */
class DefineCompareTaskDialogTest {

	private Shell shell;

	@AfterEach
	void close() {
		if (shell != null)
			shell.dispose();
	}

	/**
	 * Finds the first control of the given type depth-first; when a text is given, only a Button
	 * with exactly that text matches, so a Text control is found only with null.
	 */
	private static <T extends Control> T find(Control c, Class<T> type, String text) {
		if (type.isInstance(c) && (text == null || (c instanceof Button && text.equals(((Button) c).getText()))))
			return type.cast(c);
		if (c instanceof Composite)
			for (Control child : ((Composite) c).getChildren()) {
				T found = find(child, type, text);
				if (found != null)
					return found;
			}
		return null;
	}

	/**
	 * setSelection alone sends no event, so Selection is fired to run the dialog's listeners.
	 */
	private static void select(Button button, boolean selected) {
		button.setSelection(selected);
		button.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
	}

	@Test
	void aScheduledTaskStartsAtTheChosenTime() {
		PreferenceStore store = new PreferenceStore();
		// Preferences come from an empty in-memory store that the anonymous plugin returns.
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		shell = new Shell(Display.getDefault());
		DefineCompareTaskDialog dialog = new DefineCompareTaskDialog(shell, null);
		// open then returns at once instead of running its own event loop, so the test can press
		// buttons afterwards.
		dialog.setBlockOnOpen(false);
		dialog.open();
		Shell dialogShell = dialog.getShell();
		Button ok = find(dialogShell, Button.class, IDialogConstants.OK_LABEL);
		assertTrue(ok.isEnabled());

		select(find(dialogShell, Button.class, Messages.VIEW_DIALOG_TASK_START), false);
		Button schedule = find(dialogShell, Button.class, Messages.VIEW_DIALOG_TASK_SCHEDULE);
		select(schedule, true);
		assertFalse(ok.isEnabled());

		// The first Text in the dialog receives the time; the trailing .000 milliseconds give a
		// timestamp equal to the whole-second value checked at the end.
		find(dialogShell, Text.class, null).setText("2030-01-02 03:04:05.000");
		// Fired again after the text is set; OK is checked only after this.
		select(schedule, true);
		assertTrue(ok.isEnabled());
		select(find(dialogShell, Button.class, OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION), true);
		select(ok, true);

		assertEquals(Window.OK, dialog.getReturnCode());
		assertEquals(Timestamp.valueOf("2030-01-02 03:04:05"), dialog.getScheduleTimestamp());
		// notify is read directly as a field.
		assertTrue(dialog.notify);
	}
}

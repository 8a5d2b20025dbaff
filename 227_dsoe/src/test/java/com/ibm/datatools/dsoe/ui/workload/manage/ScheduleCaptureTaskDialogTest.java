/*
 * Builds the capture scheduling dialog on a real shell with a WorkloadSubsystem whose clock fields
 * are set by reflection. They pair a subsystem time of 10:00 with the present local moment. Each
 * test switches the schedule combo to its third entry and finds the interval and name texts among
 * the dialog's Text widgets. It then follows the OK button's enablement as texts are edited. The
 * first test also checks the default stop and the interval of the capture that gets created.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.ui.TestControls;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * Scheduling a statement cache capture into a new workload (under Xvfb): a periodic capture stops
 * 65 minutes after the subsystem's current time by default, and can be confirmed only while at least one
 * interval fits between its start and its stop.
 */
class ScheduleCaptureTaskDialogTest {

	/**
	 * Looks only at fields declared by the target's own runtime class, so an inherited field would
	 * make it throw NoSuchFieldException.
	 */
	private static void set(Object target, String name, Object value) throws Exception {
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	@Test
	void aPeriodicCaptureNeedsOneIntervalBeforeItsStop() throws Exception {
		UnstartedWorkbench.install();
		Shell shell = new Shell(Display.getDefault());
		List<String> names = new ArrayList<String>();
		names.add("WORKLOAD_1");
		// the subsystem's clock as last read: 10:00 on its side, now on ours
		WorkloadSubsystem subsystem = new WorkloadSubsystem();
		set(subsystem, "subsystemCurrentTimestamp", java.sql.Timestamp.valueOf("2030-01-01 10:00:00"));
		set(subsystem, "localCurrentTimestamp", Long.valueOf(System.currentTimeMillis()));
		// Declaring the dialog with var keeps the anonymous type, and with it ok(), visible. ok()
		// exposes the protected getButton for the OK button.
		var dialog = new ScheduleCaptureTaskDialog(shell, shell, subsystem, names) {
			Button ok() {
				return getButton(IDialogConstants.OK_ID);
			}
		};
		try {
			dialog.create();
			List<Combo> combos = new ArrayList<Combo>();
			TestControls.find(dialog.getShell(), Combo.class, combos);
			Combo schedule = combos.get(0);
			// In SWT, select does not send a Selection event, so the listener is notified by hand
			// to make the dialog react to the new entry.
			schedule.select(2);
			schedule.notifyListeners(SWT.Selection, new Event());

			List<Text> texts = new ArrayList<Text>();
			TestControls.find(dialog.getShell(), Text.class, texts);
			Text interval = null;
			Text stop = null;
			for (Text t : texts) {
				// The interval is recognised by its default "30" and the stop by its leading date.
				// If several texts match, the last one wins.
				if ("30".equals(t.getText()))
					interval = t;
				else if (t.getText().matches("\\d{4}-\\d{2}-\\d{2}.*"))
					stop = t;
			}
			assertNotNull(interval);
			assertNotNull(stop);
			// the stop is 65 minutes after the subsystem's time, not the local one
			assertTrue(stop.getText().startsWith("2030-01-01 11:05"), stop.getText());

			// A 70-minute interval is longer than the 65 minutes up to the default stop at 11:05,
			// so no interval fits and OK turns off. Each setText fires Modify, which re-runs the
			// check, and 30 fits again.
			interval.setText("70");
			assertFalse(dialog.ok().getEnabled());
			interval.setText("30");
			assertTrue(dialog.ok().getEnabled());
			// The capture built from the dialog carries the interval as the number 30.
			assertEquals(30, dialog.createCapture().interval);
		} finally {
			dialog.close();
			shell.dispose();
		}
	}

	@Test
	void aPeriodicCaptureWithAnIntervalThatIsNoNumberCannotBeConfirmedAfterTheNameIsEdited() throws Exception {
		UnstartedWorkbench.install();
		Shell shell = new Shell(Display.getDefault());
		List<String> names = new ArrayList<String>();
		names.add("WORKLOAD_1");
		WorkloadSubsystem subsystem = new WorkloadSubsystem();
		set(subsystem, "subsystemCurrentTimestamp", java.sql.Timestamp.valueOf("2030-01-01 10:00:00"));
		set(subsystem, "localCurrentTimestamp", Long.valueOf(System.currentTimeMillis()));
		var dialog = new ScheduleCaptureTaskDialog(shell, shell, subsystem, names) {
			Button ok() {
				return getButton(IDialogConstants.OK_ID);
			}
		};
		try {
			dialog.create();
			List<Combo> combos = new ArrayList<Combo>();
			TestControls.find(dialog.getShell(), Combo.class, combos);
			Combo schedule = combos.get(0);
			schedule.select(2);
			schedule.notifyListeners(SWT.Selection, new Event());

			List<Text> texts = new ArrayList<Text>();
			TestControls.find(dialog.getShell(), Text.class, texts);
			// The first Text found is taken as the workload name field, so this depends on the
			// order in which TestControls collects the texts.
			Text name = texts.get(0);
			Text interval = null;
			for (Text t : texts) {
				if ("30".equals(t.getText()))
					interval = t;
			}
			assertNotNull(interval);

			interval.setText("ten");
			assertFalse(dialog.ok().getEnabled());
			// Editing the name must not re-enable OK while the interval is still not a number.
			name.setText("WORKLOAD_9");
			assertFalse(dialog.ok().getEnabled());
		} finally {
			dialog.close();
			shell.dispose();
		}
	}
}

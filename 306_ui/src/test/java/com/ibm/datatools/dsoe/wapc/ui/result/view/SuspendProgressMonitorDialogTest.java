/*
 * Runs a comparison in the suspend progress dialog that polls isSuspended every 10 ms for up to 20
 * seconds, while a display timer presses the dialog's Suspend button after 300 ms. The test passes
 * only if the run saw the suspension and stopped early.
 */
package com.ibm.datatools.dsoe.wapc.ui.result.view;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.wapc.ui.result.service.AbstractComparisonThread;

import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Suspend in the progress dialog of a comparison stops the run at its next step. */
class SuspendProgressMonitorDialogTest {

	private Shell shell;

	@AfterEach
	void close() {
		if (shell != null)
			shell.dispose();
	}

	@Test
	void suspendStopsTheRunningComparison() throws Exception {
		final Display display = Display.getDefault();
		shell = new Shell(display);
		final SuspendProgressMonitorDialog dialog = new SuspendProgressMonitorDialog(shell);
		// Atomic because the forked thread writes it and the UI thread reads it afterwards.
		final AtomicBoolean stoppedBySuspend = new AtomicBoolean();
		AbstractComparisonThread comparison = new AbstractComparisonThread() {
			public void run(IProgressMonitor monitor) throws InterruptedException {
				monitor.beginTask("Comparing", IProgressMonitor.UNKNOWN); //$NON-NLS-1$
				// The 20-second cap ends the loop if suspension never arrives, so the test fails
				// at the assertion instead of hanging.
				long end = System.currentTimeMillis() + 20000;
				while (System.currentTimeMillis() < end) {
					if (isSuspended()) {
						stoppedBySuspend.set(true);
						break;
					}
					Thread.sleep(10);
				}
				monitor.done();
			}
		};
		// Runs on the UI thread while the dialog's run keeps the event loop going.
		display.timerExec(300, new Runnable() {
			public void run() {
				Button suspend = find(dialog.getShell(), "Suspend"); //$NON-NLS-1$
				suspend.notifyListeners(SWT.Selection, new Event());
			}
		});
		// With fork true the comparison runs on another thread, and run returns once it has
		// finished.
		dialog.run(true, true, comparison);
		assertTrue(stoppedBySuspend.get());
	}

	/**
	 * Returns the first Button found depth-first whose text matches exactly, or null.
	 */
	private static Button find(Control control, String text) {
		if (control instanceof Button && text.equals(((Button) control).getText()))
			return (Button) control;
		if (control instanceof Composite)
			for (Control child : ((Composite) control).getChildren()) {
				Button found = find(child, text);
				if (found != null)
					return found;
			}
		return null;
	}
}

/*
 * Runs a DBCFGJobHandler marked not cancelable against a monitor that is already cancelled. It
 * checks that the job still ends with an OK status and that the worker is not marked cancelled.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.DBCFGUserThread;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

/** A job that is not cancelable runs its worker to the end, even when its progress monitor is cancelled. */
class DBCFGJobHandlerTest {

	@Test
	void aCancelledMonitorLeavesTheWorkerOfAnUncancelableJob() {
		// Makes sure a default SWT display exists on this thread before the handler is built.
		Display.getDefault();
		DBCFGUserThread worker = new DBCFGUserThread() {
			public void run() {
				try {
					// Keeps the worker running for 1.5 s, with the monitor already cancelled the
					// whole time, before it notifies its caller.
					Thread.sleep(1500);
				} catch (InterruptedException e) {
					// ends at once
				}
				getCaller().notify(new Notification());
			}
		};
		DBCFGJobHandler job = new DBCFGJobHandler("Bind packages", worker);
		job.setCancelable(false);
		job.ignoreException();
		NullProgressMonitor monitor = new NullProgressMonitor();
		monitor.setCanceled(true);

		IStatus status = job.run(monitor);

		assertEquals(IStatus.OK, status.getSeverity());
		assertFalse(worker.isCanceled());
	}
}

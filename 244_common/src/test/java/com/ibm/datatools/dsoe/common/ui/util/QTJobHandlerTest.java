/*
 * Checks that a job running a piece of work ends with the status the work reports through its
 * caller's notification: OK when the data is null, ERROR carrying the same exception when the work
 * reports a failure.
 */
package com.ibm.datatools.dsoe.common.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dsoe.common.input.Notification;

import org.eclipse.core.runtime.IStatus;
import org.junit.jupiter.api.Test;

/** A tuning job ends when its work notifies; a failure the work reports ends the job with an error. */
class QTJobHandlerTest {

	/**
	 * Runs one work item to completion; join blocks until the job has finished, so getResult is
	 * read only after the work has notified.
	 */
	private static IStatus run(final Object outcome) throws Exception {
		QTUserThread work = new QTUserThread() {
			public void run() {
				Notification n = new Notification();
				n.data = outcome;
				getCaller().notify(n);
			}
		};
		QTJobHandler job = new QTJobHandler("re-initialize", work);
		job.setCancelable(false);
		job.schedule();
		job.join();
		return job.getResult();
	}

	@Test
	void theJobEndsWithTheOutcomeOfItsWork() throws Exception {
		assertEquals(IStatus.OK, run(null).getSeverity());
		IllegalStateException failure = new IllegalStateException("no connection");
		IStatus status = run(failure);
		assertEquals(IStatus.ERROR, status.getSeverity());
		// assertSame rather than assertEquals: the status must carry the very exception the work
		// put in the notification's data.
		assertSame(failure, status.getException());
	}
}

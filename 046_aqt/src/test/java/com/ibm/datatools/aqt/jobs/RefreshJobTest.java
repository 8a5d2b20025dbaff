/*
 * Checks that a refresh run while refreshing is not allowed is cancelled and remembered, and that
 * a run once it is allowed again goes through and clears that memory. CountingJob counts a refresh
 * only when the base run does not return the cancel status.
 */
package com.ibm.datatools.aqt.jobs;

import static org.junit.jupiter.api.Assertions.*;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.junit.jupiter.api.Test;

class RefreshJobTest {

	private static class CountingJob extends RefreshJob {
		int refreshes;

		CountingJob() {
			super("refresh"); //$NON-NLS-1$
		}

		@Override
		public IStatus run(org.eclipse.core.runtime.IProgressMonitor monitor) {
			// Compared by identity: the test expects the base run to return the shared
			// Status.CANCEL_STATUS object itself, as assertSame checks below.
			if (super.run(monitor) == Status.CANCEL_STATUS) {
				return Status.CANCEL_STATUS;
			}
			refreshes++;
			return Status.OK_STATUS;
		}
	}

	@Test
	void aRefreshAskedForWhileNotAllowedIsHeldAndRemembered() {
		CountingJob job = new CountingJob();
		job.setRefreshAllowed(false);
		assertSame(Status.CANCEL_STATUS, job.run(new NullProgressMonitor()));
		assertEquals(0, job.refreshes);
		assertTrue(job.isJobScheduledDuringNotAllowedPhase());

		job.setRefreshAllowed(true);
		assertTrue(job.run(new NullProgressMonitor()).isOK());
		assertEquals(1, job.refreshes);
		assertFalse(job.isJobScheduledDuringNotAllowedPhase());
	}
}

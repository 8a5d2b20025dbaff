package com.ibm.datatools.metadata.mapping.edit.action.find;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.ui.progress.UIJob;

/**
 * Simple search to be done through the whole input
 * 
 */
 final class FindDialogClosure6 extends Job {

	/**
	 * @param aDialog FindDialog
	 * @param aJobName String
	 * @param aSearchString String
	 */
	FindDialogClosure6(FindDialog aDialog, String aJobName, String aSearchString) {
		super(aJobName);
		dialog = aDialog;
		findString = aSearchString;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	protected IStatus run(IProgressMonitor fmeas) {
		// Runs outside the UI thread, so results must be posted through a UIJob.
		boolean result = dialog.findNext(findString, dialog
				.isForwardSearch(), dialog
				.isCaseSensitiveSearch(), dialog
				.isWrapSearch(), dialog.isHiddenSearch());
		// The dialog may have closed during the search; then there is nothing to report to.
		if (dialog.getShell() == null)
			return Status.OK_STATUS;
		UIJob finishedJob = new FindDialogResultJob(this, dialog.getShell().getDisplay(), "", result);
		// A system job, so it does not appear in the progress views.
		finishedJob.setSystem(true);
		finishedJob.schedule();

		return Status.OK_STATUS;
	}

	/** The find String */
	private final String findString;
	final FindDialog dialog;
}

package com.ibm.datatools.cac.common;

/**
 * Convenience class for use of the ProgressDialog.
 */
public class ProgressDialogIndicator implements IProgressIndicator
{
	/** The progress dialog. */
	private ProgressDialog progressDialog;
	
	/** The is dialog opened. */
	private boolean isDialogOpened = false;
	
	/**
	 * Instantiates a new progress dialog indicator.
	 *
	 * @param progressDialog the progress dialog
	 */
	public ProgressDialogIndicator(ProgressDialog progressDialog)
	{
		// Holds the dialog it was given; every call below is forwarded to it, so a null dialog
		// fails on the first call, not here.
		this.progressDialog = progressDialog;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.cac.common.IProgressIndicator#taskStart()
	 */
	public void taskStart()
	{
		// isDialogOpened starts false and is only ever set to false, so this check always passes
		// and every call reaches the dialog's taskStart.
		if (!isDialogOpened)
		{
			progressDialog.taskStart();
			isDialogOpened = false;
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.cac.common.IProgressIndicator#taskEnd()
	 */
	public void taskEnd()
	{
		// Forwarded whether or not taskStart was called first; the dialog itself decides how to
		// handle an unmatched end.
		progressDialog.taskEnd();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.cac.common.IProgressIndicator#reportProgress(java.lang.String)
	 */
	public void reportProgress(String message)
	{
		progressDialog.reportProgress(message);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.cac.common.IProgressIndicator#updateProgress()
	 */
	public void updateProgress()
	{
		progressDialog.updateProgress();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.cac.common.IProgressIndicator#updateProgress(java.lang.String)
	 */
	public void updateProgress(String text)
	{
		progressDialog.updateProgress(text);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.cac.common.IProgressIndicator#updateProgress(java.lang.String, int)
	 */
	public void updateProgress(String text, int count)
	{
		progressDialog.updateProgress(text, count);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.cac.common.IProgressIndicator#updateProgress(int)
	 */
	public void updateProgress(int count)
	{
		progressDialog.updateProgress(count);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.cac.common.IProgressIndicator#addMessage(int, java.lang.String[])
	 */
	public void addMessage(int level, String[] messages)
	{
		progressDialog.addMessage(level, messages);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.cac.common.IProgressIndicator#addMessage(java.lang.String)
	 */
	public void addMessage(String message)
	{
		progressDialog.addMessage(message);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.cac.common.IProgressIndicator#reportError(java.lang.String)
	 */
	public void reportError(String message)
	{
		progressDialog.reportError(message);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.cac.common.IProgressIndicator#reportWarning(java.lang.String)
	 */
	public void reportWarning(String message)
	{
		progressDialog.reportWarning(message);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.cac.common.IProgressIndicator#setErrorContext(java.lang.String)
	 */
	public void setErrorContext(String context)
	{
		progressDialog.setErrorContext(context);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.cac.common.IProgressIndicator#setProgressMonitor(com.ibm.datatools.cac.common.IProgressDetailMonitor)
	 */
	public void setProgressMonitor(IProgressDetailMonitor monitor)
	{
		// Uses the same dialog setter as setMonitor below, so both methods replace one shared
		// monitor.
		progressDialog.setMonitor(monitor);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.cac.common.IProgressIndicator#addHeading(java.lang.String)
	 */
	public void addHeading(String message)
	{
		progressDialog.addHeading(message);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.cac.common.IProgressIndicator#getProgressMonitor()
	 */
	public IProgressDetailMonitor getProgressMonitor()
	{
		// Returns whatever monitor was last set through either setProgressMonitor or setMonitor.
		return progressDialog.getMonitor();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.cac.common.IProgressIndicator#hasErrors()
	 */
	public boolean hasErrors()
	{
		// Error state is kept by the dialog, so it covers errors reported through any indicator
		// wrapping the same dialog.
		return progressDialog.hasErrors();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.cac.common.IProgressIndicator#setMaximum(int)
	 */
	public void setMaximum(int maximum)
	{
		progressDialog.setMaximum(maximum);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.cac.common.IProgressIndicator#addMessage(int, java.lang.String)
	 */
	public void addMessage(int type, String text)
	{
		progressDialog.addMessage(type, text);
	}

	/**
	 * Same effect as setProgressMonitor; both write the dialog's single monitor.
	 */
	public void setMonitor(IProgressDetailMonitor monitor)
	{
		progressDialog.setMonitor(monitor);
	}

	/**
	 * Lets callers allow or block closing the dialog while work is still running.
	 */
	public void enableCloseButton(boolean enabled) {
		progressDialog.setCloseButtonEnabled(enabled);
	}
}

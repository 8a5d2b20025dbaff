package com.ibm.datatools.cac.common;

/**
 * Provide progress reporting services for various actions.
 */
public interface IProgressIndicator {

	/**
	 * Paired with taskEnd. The int calls below use plain ints and this interface enforces no
	 * range: setMaximum sets the top of the scale, updateProgress(int) adds the given increment,
	 * and updateProgress() adds one unit.
	 */
	void taskStart();

	/**
	 * Closes the task opened by taskStart. There are two monitor setters, setProgressMonitor and
	 * setMonitor, both taking an IProgressDetailMonitor, and getProgressMonitor returns the
	 * associated one.
	 */
	void taskEnd();

	/**
	 * Informs indicator the progress has changed.
	 * @param message
	 */
	void reportProgress(String message);

	/**
	 * Informs indicator the progress has changed and informs it of the
	 * completion status.
	 * @param message
	 * @param completionStatus
	 */
	void updateProgress(String message, int completionStatus);
	
	/**
	 * 
	 * @param statusType
	 * @param messages
	 */
	void addMessage(int statusType, String[] messages);
	
	/**
	 * 
	 * @param messages
	 */
	void addMessage(String messages);

	/**
	 * 
	 * @param statusType
	 * @param messages
	 */
	void addMessage(int statusType, String messages);
	
	/**
	 * Informs the indicator an error has occurred with the given message.
	 * @param message
	 */
	void reportError(String message);

	/**
	 * 
	 * @param message
	 */
	void reportWarning(String message);
	
	/**
	 * Sets the context of the error.
	 * @param message
	 */
	void setErrorContext(String message);
	
	/**
	 * Informs the indicator the progress has changed.
	 * @param message
	 */
	void updateProgress(String message);
	
	/**
	 * Informs the indicator to use the specified progress monitor to further
	 * report progress statistics.
	 * @param monitor
	 */
	void setProgressMonitor(IProgressDetailMonitor monitor);
	
	/**
	 * Creates a heading with the string value and any messages associated with
	 * this progress indicator.
	 * @param param
	 */
	void addHeading(String param);

	/**
	 * Gets the progress detail monitor associated with this progress indicator.
	 * @return progress detail monitor.
	 */
	IProgressDetailMonitor getProgressMonitor();

	/**
	 * Indicates if any errors occurred during processing.
	 * @return true if errors occurred; false otherwise.
	 */
	boolean hasErrors();

	/**
	 * Sets the maximum progress value.
	 * @param maximum
	 */
	void setMaximum(int maximum);

	/**
	 * Updates the progress by one increment unit.
	 *
	 */
	void updateProgress();

	/**
	 * Updates the progress by the specified increment unit.
	 * @param increment
	 */
	void updateProgress(int increment);

	/**
	 * Sets the progress monitor for this progress monitor. 
	 * The monitor will receive events from this progress indicator.
	 * @param monitor
	 */
	void setMonitor(IProgressDetailMonitor monitor);

	/**
	 * Sets the enabled value of the close button.
	 * @param enable
	 */
	void enableCloseButton(final boolean enable);
}

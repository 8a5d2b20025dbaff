package com.ibm.datatools.routines.core.ui.dialogs.run;

import org.eclipse.core.runtime.IStatus;

/**
 * Told when a routine run of {@link RunRoutine} has finished, with how it ended.
 */
public interface ICompletionListener {

	/**
	 * @param status OK when the routine ran, ERROR (with the message of the server or the
	 *               services) when it failed, CANCEL when the run dialog was cancelled
	 */
	public void runCompleted(IStatus status);
}

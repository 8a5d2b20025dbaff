/*
 * Lets callers run a script job synchronously and receive its status.
 */
package com.ibm.datatools.sqlxeditor.execute;

import org.eclipse.core.runtime.IStatus;

public interface IExecuteScriptJob {
	public IStatus runAndReturnStatus();
}

/*
 * Runs a SQL script through the inherited SQLExecuteScriptJob logic with no extra setup, and turns
 * any exception into an error status.
 */
package com.ibm.datatools.sqlxeditor.execute;

import java.sql.Connection;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;

public class ZSeriesScriptExecuteJob extends SQLExecuteScriptJob implements IExecuteScriptJob {

	public ZSeriesScriptExecuteJob(String name, IConnectionProfile conProfile, IProgressMonitor monitor, String parentName, List<String> script, List<String> stmtWithHostVar, Connection conn, boolean stopOnError) {
		super(name, conProfile, monitor, parentName, script, stmtWithHostVar, conn, stopOnError); 
	}

	/**
	 * Runs on the calling thread and passes null as the progress monitor.
	 */
	public IStatus runAndReturnStatus() {
		return run(null);
	}

	protected IStatus run(IProgressMonitor monitor) {
		// The initial CANCEL_STATUS is never returned, because the try returns directly and the
		// catch replaces it with an ERROR status.
		IStatus result = Status.CANCEL_STATUS;
		try {
			IStatus status = super.run(monitor);
			return status;
		} catch (Exception e) {
			e.printStackTrace();
			result = new Status(IStatus.ERROR, getClass().getPackage().getName(), e.getMessage(), e);
		}
				
		return result;
	}
	
}

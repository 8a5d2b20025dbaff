/*
 * Looks up the server named by the model's webServerName through DSWSServerUtil and stops it only
 * when one is found and started, first logging the step and showing it as the monitor's subtask.
 * In every case it then reports 100 units of work and returns OK.
 */
package com.ibm.datatools.dsws.tooling.commands;

import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.DSWSToolingMessages;
import com.ibm.datatools.dsws.tooling.shared.DSWSServerUtil;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;
import org.eclipse.wst.server.core.IServer;

/** Stops the web server of the job's model (webServerName) when it runs, so that its modules can be changed. */
public class StopWebServerCommand extends DSWSCommand {

	public StopWebServerCommand() {
		super();
		setName(DSWSToolingMessages.TASK_LABEL_DSWS_STOP_WEB_SERVER);
		setDescription(DSWSToolingMessages.TASK_LABEL_DSWS_STOP_WEB_SERVER);
	}

	public IStatus execute(IProgressMonitor monitor) {
		String webServerName = (String) model.get("webServerName"); //$NON-NLS-1$
		IServer server = DSWSServerUtil.getWebServer(webServerName);
		// A name with no server, or a server already stopped, is passed over, so the job goes on.
		if (server != null && DSWSServerUtil.isStarted(server)) {
			String msg = NLS.bind(DSWSToolingMessages.PROGRESS_INFO_DSWS_STOP_WEB_SERVER, new Object[] { webServerName });
			DSWSTooling.getDefault().writeLog(IStatus.INFO, 0, msg, null);
			monitor.subTask(msg);
			server.stop(false);
		}
		// Work is reported even when nothing was stopped, so the job's progress still advances.
		monitor.worked(100);
		return Status.OK_STATUS;
	}
}

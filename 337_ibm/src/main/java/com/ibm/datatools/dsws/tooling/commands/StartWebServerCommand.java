/*
 * Looks up the named server and, when it is found and not yet started, starts it in run mode,
 * after logging and showing a progress line. An unknown or already running server is left as it is
 * and reported OK. A CoreException from the start becomes an ERROR status.
 */
package com.ibm.datatools.dsws.tooling.commands;

import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.DSWSToolingMessages;
import com.ibm.datatools.dsws.tooling.shared.DSWSServerUtil;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;
import org.eclipse.wst.server.core.IServer;

/** Starts the web server of the job's model (webServerName) unless it runs already. */
public class StartWebServerCommand extends DSWSCommand {

	public StartWebServerCommand() {
		super();
		setName(DSWSToolingMessages.TASK_LABEL_DSWS_START_WEB_SERVER);
		setDescription(DSWSToolingMessages.TASK_LABEL_DSWS_START_WEB_SERVER);
	}

	public IStatus execute(IProgressMonitor monitor) {
		String webServerName = (String) model.get("webServerName"); //$NON-NLS-1$
		IServer server = DSWSServerUtil.getWebServer(webServerName);
		try {
			// Both skips return before any progress line, so the log records only real starts.
			if (server == null || DSWSServerUtil.isStarted(server)) {
				return Status.OK_STATUS;
			}
			String msg = NLS.bind(DSWSToolingMessages.PROGRESS_INFO_DSWS_START_WEB_SERVER, new Object[] { webServerName });
			DSWSTooling.getDefault().writeLog(IStatus.INFO, 0, msg, null);
			monitor.subTask(msg);
			// "run" is the launch mode, as opposed to debug or profile.
			server.start("run", monitor); //$NON-NLS-1$
			return Status.OK_STATUS;
		} catch (CoreException e) {
			DSWSTooling.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			return new Status(IStatus.ERROR, DSWSTooling.PLUGIN_ID, 0,
					NLS.bind(DSWSToolingMessages.MSG_ERROR_CANNOT_START_WEB_SERVER, new Object[] { webServerName, e.getMessage() }), e);
		} finally {
			// Counts the work for skipped, started and failed runs alike.
			monitor.worked(100);
		}
	}
}

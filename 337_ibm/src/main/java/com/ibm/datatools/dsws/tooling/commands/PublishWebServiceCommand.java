/*
 * Looks up the server by name and runs an incremental publish, which sends only what changed. An
 * unknown server is skipped as success. An error or cancel status from the publish is handed back
 * as it is, and any other result, warnings included, counts as OK.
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

/** Publishes the modules of the job's web server (webServerName), so that the server runs what was added or removed. */
public class PublishWebServiceCommand extends DSWSCommand {

	public PublishWebServiceCommand() {
		super();
		setName(DSWSToolingMessages.TASK_LABEL_DSWS_PUBLISH_WEB_SERVICE);
		setDescription(DSWSToolingMessages.TASK_LABEL_DSWS_PUBLISH_WEB_SERVICE);
	}

	public IStatus execute(IProgressMonitor monitor) {
		String webServiceName = (String) model.get("webServiceName"); //$NON-NLS-1$
		String webServerName = (String) model.get("webServerName"); //$NON-NLS-1$
		IServer server = DSWSServerUtil.getWebServer(webServerName);
		if (server != null) {
			String msg = NLS.bind(DSWSToolingMessages.PROGRESS_INFO_DSWS_PUBLISH_WEB_SERVICE, new Object[] { webServiceName, webServerName });
			DSWSTooling.getDefault().writeLog(IStatus.INFO, 0, msg, null);
			monitor.subTask(msg);
			IStatus publishStatus = server.publish(IServer.PUBLISH_INCREMENTAL, monitor);
			// matches is true when the severity is either ERROR or CANCEL; a null status is
			// treated like success.
			if (publishStatus != null && publishStatus.matches(IStatus.ERROR | IStatus.CANCEL)) {
				return publishStatus;
			}
		}
		// Reached only on a skip or a success, so an error or cancel return counts no work.
		monitor.worked(100);
		return Status.OK_STATUS;
	}
}

package com.ibm.datatools.dsws.tooling.commands;

import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;

import java.net.URL;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.PlatformUI;

/**
 * Opens the web service description (WSDL) of a deployed service in a workbench browser, where its operations can
 * be looked at and tried.
 */
public class LaunchWebServiceExplorerCommand extends DSWSCommand {

	/** The path of a service's description under its context root. */
	public static final String WSDL_PATH = "wsdl"; //$NON-NLS-1$

	private boolean delayStart;

	public LaunchWebServiceExplorerCommand() {
		this(false);
	}

	/** delayStart: the server was just restarted (Tomcat), so the service may answer a moment later. */
	public LaunchWebServiceExplorerCommand(boolean delayStart) {
		super();
		this.delayStart = delayStart;
	}

	public IStatus execute(IProgressMonitor monitor) {
		ToolingServiceMetadata metadata = (ToolingServiceMetadata) model.get("toolingServiceMetadata"); //$NON-NLS-1$
		if (metadata == null || !metadata.hasServer()) {
			return Status.OK_STATUS;
		}
		String url = DSWSTooling.buildURL(metadata, WSDL_PATH);
		try {
			if (delayStart) {
				Thread.sleep(2000);
			}
			PlatformUI.getWorkbench().getBrowserSupport().createBrowser(metadata.getContextRoot()).openURL(new URL(url));
		} catch (Exception exc) {
			DSWSTooling.getDefault().writeLog(IStatus.ERROR, 0, exc.getMessage(), exc);
		}
		return Status.OK_STATUS;
	}
}

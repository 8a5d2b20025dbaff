/*
 * For each selected web service folder, runs a launch-web-service-explorer command against the
 * service's web server, with a null progress monitor. The command is given a data model that holds
 * the metadata and an Eclipse environment under fixed keys. No test-client or generator check is
 * made here. Nothing runs when the metadata has no server or the server lookup returns null; the
 * status is then OK, and run ignores it.
 */
package com.ibm.datatools.dsws.tooling.ui.actions;

import com.ibm.datatools.dsws.tooling.commands.LaunchWebServiceExplorerCommand;
import com.ibm.datatools.dsws.tooling.models.DSWSDataModel;
import com.ibm.datatools.dsws.tooling.shared.DSWSServerUtil;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.wst.command.internal.env.core.context.TransientResourceContext;
import org.eclipse.wst.command.internal.env.eclipse.EclipseEnvironment;
import org.eclipse.wst.command.internal.env.ui.eclipse.EclipseStatusHandler;
import org.eclipse.wst.server.core.IServer;

public class LaunchWebServiceExplorerAction extends AbstractDSWSAction {

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.dsws.tooling.ui.actions.AbstractDSWSAction#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		Object[] objects = getSelectedObjects();
		for (int i=0; i<objects.length; i++) {
			Object object = objects[i];

			if (object instanceof WebServiceFolder) {
				doLaunchWebServiceExplorerCommand((WebServiceFolder)object, new NullProgressMonitor());
			}
		} // end for...
	}

	/**
	 * Starts from OK and returns it unchanged on either early exit, or the command's status once
	 * the command has run.
	 */
	private static IStatus doLaunchWebServiceExplorerCommand( WebServiceFolder folder, IProgressMonitor monitor) {
		
		IStatus status = Status.OK_STATUS;
		ToolingServiceMetadata metadata = folder.getMetadata();

		if( !metadata.hasServer())
		{
			return status;
		}
		
		IServer server = DSWSServerUtil.getWebServer(metadata.getServerName());
		// Only the presence of the server is checked; unlike the test client launch, whether it is
		// started is not checked.
		if (server == null)
			return status;
		
		EclipseEnvironment environment = new EclipseEnvironment(null, new TransientResourceContext(),
				new EclipseStatusHandler());
		DSWSDataModel model = new DSWSDataModel();
		// The command reads the metadata and the environment from the model under these two key
		// strings.
		model.put("toolingServiceMetadata", metadata);
		model.put("environment", environment);
		
		LaunchWebServiceExplorerCommand cmd = new LaunchWebServiceExplorerCommand(false); 
		
		cmd.setModel(model);
		
		status = cmd.execute(monitor);
		
		return status;
	}

}

/*
 * For each selected web service folder whose metadata asks for a test client and uses the J2EE
 * artifact generator, runs a launch-test-client command against that service's web server. The
 * command is given a data model that holds the metadata and an Eclipse environment under fixed
 * keys, and it runs with a null progress monitor. Nothing is launched when the metadata has no
 * server, the server lookup returns null, or the server is not started. In those cases the status
 * is OK, and run ignores the returned status either way.
 */
package com.ibm.datatools.dsws.tooling.ui.actions;

import com.ibm.datatools.dsws.tooling.commands.LaunchTestClientCommand;
import com.ibm.datatools.dsws.tooling.models.DSWSDataModel;
import com.ibm.datatools.dsws.tooling.shared.DSWSServerUtil;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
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

public class LaunchTestClientAction extends AbstractDSWSAction {

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.dsws.tooling.ui.actions.AbstractDSWSAction#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		Object[] objects = getSelectedObjects();
		for (int i=0; i<objects.length; i++) {
			Object object = objects[i];

			if (object instanceof WebServiceFolder) {
				ToolingServiceMetadata metadata = ((WebServiceFolder)object).getMetadata();
				if( metadata.isIncludeTestClient()
					&& metadata.isArtifactGeneratorJ2EEInstance()
				)
				{
					doLaunchTestClientCommand(
						(WebServiceFolder)object,
						new NullProgressMonitor());
				}
			}
		} // end for...
	}

	/**
	 * Returns OK without doing anything unless the service has a server that can be found and is
	 * running; otherwise returns the command's status.
	 */
	private static IStatus doLaunchTestClientCommand( WebServiceFolder folder, IProgressMonitor monitor) {
		ToolingServiceMetadata metadata = folder.getMetadata();
		
		if( !metadata.hasServer())
		{
			return Status.OK_STATUS;
		}
		
		
		IStatus status = Status.OK_STATUS;
		// The server is looked up by the name stored in the metadata, and a null result is treated
		// the same as a stopped server.
		IServer server = DSWSServerUtil.getWebServer(metadata.getServerName());
		
		if (server != null && DSWSToolingUI.isWebServerStarted(server)) {
			
			// The environment is built with a null first argument, a new transient resource
			// context and an Eclipse status handler for reporting.
			EclipseEnvironment environment = 
				new EclipseEnvironment(
					null, 
					new TransientResourceContext(),
					new EclipseStatusHandler() );
			
			DSWSDataModel model = new DSWSDataModel();
			// The command finds its inputs in the model under these two key strings.
			model.put("toolingServiceMetadata", metadata);
			model.put("environment", environment);
			
			LaunchTestClientCommand cmd = 
				new LaunchTestClientCommand(false); 
			
			cmd.setModel(model);
			
			// This status replaces the OK default and is what the caller gets back.
			status = cmd.execute(monitor);
		}
		
		return status;
	}
	
}

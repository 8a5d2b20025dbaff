package com.ibm.datatools.deployment.manager.ui.view.provider.label;

import com.ibm.datatools.deployment.manager.ui.DeploymentManagerUIPlugin;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Asks the workbench to decorate the Deployment Manager view's elements again when a server
 * profile they show changes (its error decorator).
 */
public class DeploymentManagerErrorDecoratorManager {
	public static void fireLabelDecorateEvent(IServerProfile profile) {
		if (!PlatformUI.isWorkbenchRunning()) {
			return;
		}
		Display display = PlatformUI.getWorkbench().getDisplay();
		display.asyncExec(() -> PlatformUI.getWorkbench().getDecoratorManager()
				.update(DeploymentManagerUIPlugin.DEPLOYMENT_MANAGER_ERROR_DECORATOR_ID));
	}
}

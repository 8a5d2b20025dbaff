// Stand-in for org.eclipse.wst.command.internal.env.eclipse.EclipseEnvironment (web tools command environment): the
// workbench environment of commands: its resource context and status handler (the command manager is not served).
package org.eclipse.wst.command.internal.env.eclipse;

import org.eclipse.wst.command.internal.env.core.context.ResourceContext;
import org.eclipse.wst.common.environment.IEnvironment;
import org.eclipse.wst.common.environment.IStatusHandler;

public class EclipseEnvironment implements IEnvironment {

	private final ResourceContext resourceContext;

	private final IStatusHandler statusHandler;

	public EclipseEnvironment(Object commandManager, ResourceContext resourceContext, IStatusHandler statusHandler) {
		this.resourceContext = resourceContext;
		this.statusHandler = statusHandler;
	}

	public ResourceContext getResourceContext() {
		return resourceContext;
	}

	public IStatusHandler getStatusHandler() {
		return statusHandler;
	}
}

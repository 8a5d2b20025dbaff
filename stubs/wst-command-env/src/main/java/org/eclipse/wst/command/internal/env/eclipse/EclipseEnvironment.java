// Stand-in for org.eclipse.wst.command.internal.env.eclipse.EclipseEnvironment (web tools command environment): the
// workbench environment of commands: its status handler (the command manager and resource context are not served).
package org.eclipse.wst.command.internal.env.eclipse;

import org.eclipse.wst.command.internal.env.core.context.ResourceContext;
import org.eclipse.wst.common.environment.IEnvironment;
import org.eclipse.wst.common.environment.IStatusHandler;

public class EclipseEnvironment implements IEnvironment {

	private final IStatusHandler statusHandler;

	public EclipseEnvironment(Object commandManager, ResourceContext resourceContext, IStatusHandler statusHandler) {
		this.statusHandler = statusHandler;
	}

	public IStatusHandler getStatusHandler() {
		return statusHandler;
	}
}

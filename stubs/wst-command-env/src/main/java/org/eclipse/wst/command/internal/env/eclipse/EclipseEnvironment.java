// Stand-in for org.eclipse.wst.command.internal.env.eclipse.EclipseEnvironment (web tools command environment): the
// workbench environment of commands (the command manager, resource context and status handler are read by no caller).
package org.eclipse.wst.command.internal.env.eclipse;

import org.eclipse.wst.command.internal.env.core.context.ResourceContext;
import org.eclipse.wst.common.environment.IEnvironment;
import org.eclipse.wst.common.environment.IStatusHandler;

public class EclipseEnvironment implements IEnvironment {

	public EclipseEnvironment(Object commandManager, ResourceContext resourceContext, IStatusHandler statusHandler) {
	}
}

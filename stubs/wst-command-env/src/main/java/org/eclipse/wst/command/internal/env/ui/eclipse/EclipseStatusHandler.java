// Stand-in for org.eclipse.wst.command.internal.env.ui.eclipse.EclipseStatusHandler (web tools command environment):
// the workbench's status handler of an environment; nothing here reports through it.
package org.eclipse.wst.command.internal.env.ui.eclipse;

import org.eclipse.wst.common.environment.IStatusHandler;

public class EclipseStatusHandler implements IStatusHandler {
}

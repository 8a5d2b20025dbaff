// Stand-in for org.eclipse.wst.command.internal.env.ui.eclipse.EclipseStatusHandler (web tools command environment):
// problems of commands go to the workbench log.
package org.eclipse.wst.command.internal.env.ui.eclipse;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.wst.common.environment.IStatusHandler;

public class EclipseStatusHandler implements IStatusHandler {

	public void reportError(IStatus status) {
		report(status);
	}

	public void reportInfo(IStatus status) {
		report(status);
	}

	private void report(IStatus status) {
		if (Platform.isRunning()) {
			Platform.getLog(EclipseStatusHandler.class).log(status);
		}
	}
}

// Stand-in for org.eclipse.wst.command.internal.env.core.common.StatusUtils (web tools command environment): statuses
// of the command environment's plug-in.
package org.eclipse.wst.command.internal.env.core.common;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public final class StatusUtils {

	static final String PLUGIN_ID = "org.eclipse.wst.command.env.core";

	private StatusUtils() {
	}

	public static IStatus errorStatus(String message) {
		return new Status(IStatus.ERROR, PLUGIN_ID, 0, message, null);
	}

	public static IStatus errorStatus(String message, Throwable exc) {
		return new Status(IStatus.ERROR, PLUGIN_ID, 0, message, exc);
	}
}

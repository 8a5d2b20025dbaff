// Stand-in for org.eclipse.gmf.runtime.common.core.util.Log of the graphical modelling runtime (not served):
// writes to a plug-in's log.
package org.eclipse.gmf.runtime.common.core.util;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;

public final class Log {

	private Log() {
	}

	public static void log(Plugin plugin, int severity, int code, String message, Throwable throwable) {
		plugin.getLog().log(new Status(severity, plugin.getBundle().getSymbolicName(), code,
				message == null ? "" : message, throwable)); //$NON-NLS-1$
	}

	public static void warning(Plugin plugin, int code, String message) {
		log(plugin, IStatus.WARNING, code, message, null);
	}

	public static void warning(Plugin plugin, int code, String message, Throwable throwable) {
		log(plugin, IStatus.WARNING, code, message, throwable);
	}

	public static void error(Plugin plugin, int code, String message, Throwable throwable) {
		log(plugin, IStatus.ERROR, code, message, throwable);
	}
}

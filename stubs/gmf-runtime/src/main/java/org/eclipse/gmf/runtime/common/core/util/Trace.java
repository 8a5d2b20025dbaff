// Stand-in for org.eclipse.gmf.runtime.common.core.util.Trace of the graphical modelling runtime (not
// served): trace output of a plug-in, written when the plug-in is debugging (and the option, if given, is
// "true").
package org.eclipse.gmf.runtime.common.core.util;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;

public final class Trace {

	private Trace() {
	}

	public static boolean shouldTrace(Plugin plugin, String option) {
		if (!plugin.isDebugging()) {
			return false;
		}
		return option == null || "true".equalsIgnoreCase(Platform.getDebugOption(option)); //$NON-NLS-1$
	}

	public static void trace(Plugin plugin, String message) {
		if (shouldTrace(plugin, null)) {
			System.out.println("[" + plugin.getBundle().getSymbolicName() + "] " + message); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public static void catching(Plugin plugin, String option, Class clazz, String methodName, Throwable throwable) {
		if (shouldTrace(plugin, option)) {
			System.out.println("[" + plugin.getBundle().getSymbolicName() + "] caught in " + clazz.getName() //$NON-NLS-1$ //$NON-NLS-2$
					+ "." + methodName + ": " + throwable); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}

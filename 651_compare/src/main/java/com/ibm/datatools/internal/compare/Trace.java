package com.ibm.datatools.internal.compare;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;

/**
 * Debug tracing of the compare plug-ins: a message is printed when the plug-in runs in debug mode
 * and its trace option ("&lt;plug-in id&gt;/debug" or the option given) is "true".
 */
public class Trace {

	private Trace() {
	}

	private static boolean isTracing(Plugin plugin, String option) {
		if (plugin == null || !plugin.isDebugging()) {
			return false;
		}
		String id = plugin.getBundle().getSymbolicName();
		String value = Platform.getDebugOption(option.indexOf('/') >= 0 ? option : id + "/" + option); //$NON-NLS-1$
		return "true".equalsIgnoreCase(value); //$NON-NLS-1$
	}

	public static void trace(Plugin plugin, String message) {
		if (isTracing(plugin, "debug")) { //$NON-NLS-1$
			System.out.println("[" + plugin.getBundle().getSymbolicName() + "] " + message); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public static void entering(Plugin plugin, String option, Class clazz, String method) {
		if (isTracing(plugin, option)) {
			System.out.println("[" + plugin.getBundle().getSymbolicName() + "] > " + clazz.getName() + "#" + method); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	public static void exiting(Plugin plugin, String option, Class clazz, String method) {
		if (isTracing(plugin, option)) {
			System.out.println("[" + plugin.getBundle().getSymbolicName() + "] < " + clazz.getName() + "#" + method); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}
}

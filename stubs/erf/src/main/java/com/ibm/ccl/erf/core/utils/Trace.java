// Stands in for com.ibm.ccl.erf.core.utils.Trace of another product's report framework (not served): debug
// tracing of a plug-in, printed when the plug-in is run with debugging on.
package com.ibm.ccl.erf.core.utils;

import org.eclipse.core.runtime.Plugin;

public class Trace {

	public static void trace(Plugin plugin, String message) {
		if (plugin != null && plugin.isDebugging())
			System.out.println("[" + plugin.getBundle().getSymbolicName() + "] " + message); //$NON-NLS-1$ //$NON-NLS-2$
	}
}

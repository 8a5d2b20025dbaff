// Stand-in for com.ibm.xtools.transform.core.internal.TransformCorePlugin of the transformation framework (another
// product, not served): the framework's plug-in, whose log its callers trace to.
package com.ibm.xtools.transform.core.internal;

import org.eclipse.core.runtime.Plugin;

public class TransformCorePlugin extends Plugin {

	private static TransformCorePlugin plugin;

	public TransformCorePlugin() {
		plugin = this;
	}

	/** The running plug-in (one made for callers outside the platform). */
	public static synchronized TransformCorePlugin getPlugin() {
		if (plugin == null) {
			plugin = new TransformCorePlugin();
		}
		return plugin;
	}
}

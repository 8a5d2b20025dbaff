// Stand-in for com.ibm.xtools.uml.ui.internal.UmlUIPlugin of the UML modeller's UI (another product, not served):
// the plug-in whose log its dialogs write to, and its id.
package com.ibm.xtools.uml.ui.internal;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class UmlUIPlugin extends Plugin {

	private static UmlUIPlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/** The started plug-in, or null outside the workbench. */
	public static UmlUIPlugin getDefault() {
		return plugin;
	}

	/** The id of the plug-in (its bundle's). */
	public static String getPluginId() {
		return plugin == null ? "com.ibm.xtools.uml.ui" : plugin.getBundle().getSymbolicName(); //$NON-NLS-1$
	}
}

package com.ibm.datatools.project.radv6;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the older project migration wizards: its dialog settings keep the project page's
 * last choices.
 */
public class RADv6MigratePlugin extends AbstractUIPlugin {

	private static RADv6MigratePlugin plugin;

	public RADv6MigratePlugin() {
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static RADv6MigratePlugin getDefault() {
		return plugin;
	}
}

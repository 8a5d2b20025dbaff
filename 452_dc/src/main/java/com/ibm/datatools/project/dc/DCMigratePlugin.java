package com.ibm.datatools.project.dc;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the older development project migration wizard: its dialog settings keep the
 * picker page's last choices.
 */
public class DCMigratePlugin extends AbstractUIPlugin {

	private static DCMigratePlugin plugin;

	public DCMigratePlugin() {
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static DCMigratePlugin getDefault() {
		return plugin;
	}
}

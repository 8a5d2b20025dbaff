package com.ibm.datatools.naming.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The naming standards UI plug-in: its bundle names the status results of the dialogs' validators
 * and holds the images the editor and the property sections show.
 */
public class UiPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.naming.ui"; //$NON-NLS-1$

	private static UiPlugin plugin;

	public UiPlugin() {
		plugin = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static UiPlugin getDefault() {
		return plugin;
	}
}

package com.ibm.datatools.aqt.acceleditor;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the accelerator editor: its shared instance keeps the editor's preferences
 * (the SQL monitoring columns and sort order, the skipped checks).
 */
public class Activator extends AbstractUIPlugin {

	/** The plug-in ID the editor's statuses name. */
	public static final String PLUGIN_ID = "com.ibm.datatools.aqt.acceleditor"; //$NON-NLS-1$

	private static Activator plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}
}

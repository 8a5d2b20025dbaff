package com.ibm.datatools.dsoe.vph.joinsequence.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/** The join sequence diagram plug-in: its icons are read from its bundle. */
public class JoinSequenceUIPlugin extends AbstractUIPlugin {
	public static final String PLUGIN_ID = "com.ibm.datatools.dsoe.vph.joinsequence.ui"; //$NON-NLS-1$

	private static JoinSequenceUIPlugin plugin;

	public JoinSequenceUIPlugin() {
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static JoinSequenceUIPlugin getDefault() {
		return plugin;
	}
}

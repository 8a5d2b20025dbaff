package com.ibm.datatools.visualexplain.common.viewer;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of visual explain's common viewer helpers (launching visual explain from an editor,
 * their texts and constants).
 */
public class VisualExplainCommonUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.visualexplain.common.viewer"; //$NON-NLS-1$

	private static VisualExplainCommonUIPlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static VisualExplainCommonUIPlugin getDefault() {
		return plugin;
	}
}

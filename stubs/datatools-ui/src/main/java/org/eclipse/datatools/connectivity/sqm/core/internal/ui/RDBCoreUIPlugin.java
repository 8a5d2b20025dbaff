// Stands in for the data tools RDBCoreUIPlugin (connectivity.sqm.core.ui): the plug-in class of this
// bundle, which callers ask for its bundle (to find its icons).
package org.eclipse.datatools.connectivity.sqm.core.internal.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class RDBCoreUIPlugin extends AbstractUIPlugin {
	public static final String PLUGIN_ID = "org.eclipse.datatools.connectivity.sqm.core.ui"; //$NON-NLS-1$

	private static RDBCoreUIPlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static RDBCoreUIPlugin getDefault() {
		return plugin;
	}
}

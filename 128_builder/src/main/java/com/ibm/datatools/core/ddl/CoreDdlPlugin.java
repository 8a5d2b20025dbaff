package com.ibm.datatools.core.ddl;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the DDL builders; it declares the extension point through which other plug-ins
 * give the builder of each model class (ElementDdlBuilder).
 */
public class CoreDdlPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.core.ddl"; //$NON-NLS-1$

	private static CoreDdlPlugin plugin;

	public CoreDdlPlugin() {
		plugin = this;
	}

	public static CoreDdlPlugin getDefault() {
		return plugin;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}
}

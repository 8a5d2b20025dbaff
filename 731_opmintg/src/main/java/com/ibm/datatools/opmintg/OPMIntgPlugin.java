package com.ibm.datatools.opmintg;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The performance manager integration plug-in: it keeps the performance manager profiles (the repository
 * connection and the monitor server of each) in its state location.
 */
public class OPMIntgPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.opmintg"; //$NON-NLS-1$

	private static OPMIntgPlugin instance;

	public OPMIntgPlugin() {
		instance = this;
	}

	public static OPMIntgPlugin getInstance() {
		return instance;
	}

	public void stop(BundleContext context) throws Exception {
		instance = null;
		super.stop(context);
	}
}

/*
 * Eclipse plugin activator for the tuning service web bundle. On start it runs the base start,
 * touches ResourceActivator's default instance and starts the ResourceManager singleton before it
 * publishes itself as the static default. Stop undoes these steps in reverse order.
 */
package com.ibm.datatools.dsoe.tuningservice.web.activator;

import com.ibm.datatools.dsoe.resource.ResourceActivator;
import com.ibm.datatools.dsoe.tuningservice.web.util.ResourceManager;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class TuningServiceWebActivator extends Plugin {
	
	/**
	* bundle PLUGIN_ID
	*/
	public static final String PLUGIN_ID = "com.ibm.datatools.dsoe.tuningservice.web"; //$NON-NLS-1$
	
	/**
	 * Constructor
	 */
	public TuningServiceWebActivator() {	

	}
	
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		ResourceActivator.getDefault();
		ResourceManager.getInstance().start();	
		plugin = this;
	}
	
	@Override
	public void stop(BundleContext context) throws Exception {
		// The default is cleared before ResourceManager stops, so getDefault already returns null
		// during shutdown.
		plugin = null;
		ResourceManager.getInstance().stop();
		super.stop(context);
	}

	/**
	 * Get the plugin context
	 * @return TuningServiceWebActivator
	 */
	public static TuningServiceWebActivator getDefault() {
		// Returns null before start has finished and after stop has begun.
		return plugin;
	}

	private static TuningServiceWebActivator plugin;	
}

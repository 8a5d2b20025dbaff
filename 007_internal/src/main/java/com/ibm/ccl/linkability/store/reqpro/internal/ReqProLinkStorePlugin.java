package com.ibm.ccl.linkability.store.reqpro.internal;

import com.ibm.cic.licensing.common.LicenseCheck;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * ReqPro link store plugin class
 */
public class ReqProLinkStorePlugin extends AbstractUIPlugin {
	
	//The single plug-in instance
	private static ReqProLinkStorePlugin plugin;
	
	/**
	 * Plugin constructor
	 * 
	 */
	public ReqProLinkStorePlugin() {
		super();
		// The instance is published as soon as the framework constructs the plugin, so getDefault
		// works before start runs.
		plugin = this;
	}
	
	/**
	 * Starts up this plugin
	 * 
	 * @param context - the bundle context for this plugin
	 * @throws Exception in cases of any exception during startup
	 */
	public void start(BundleContext context) throws Exception {
		// The superclass must start first so the bundle is fully initialized before the license
		// request uses it.
		super.start(context);
		
		// Require a license
	    LicenseCheck.requestLicense(this, "com.ibm.ccl.linkability.ide", //$NON-NLS-1$
        "7.0.0");		 //$NON-NLS-1$
	}
	
	/**
	 * Shuts down this plugin and clears the default instance
	 * 
	 * @param context - the bundle context for this plugin
	 * @throws Exception in cases of any exception during shutdown
	 */
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
		// Clearing the instance after the superclass stops makes getDefault return null once the
		// bundle is stopped.
		plugin = null;
	}
	
	/**
	 * Retrieves the default plugin instance
	 * 
	 * @return The default plugin instance
	 */
	public static ReqProLinkStorePlugin getDefault() {
		return plugin;
	}
	
    /** Returns an image descriptor for the image file at the given plug-in relative path
     *
     * @param path the path
     * @return the image descriptor
     */
    public static ImageDescriptor getImageDescriptor(String path) {
        // The bundle id is fixed here, so paths are resolved inside this plugin only, never the
        // caller's.
        return AbstractUIPlugin.imageDescriptorFromPlugin("com.ibm.ccl.linkability.store.reqpro", path); //$NON-NLS-1$
    }
}

/*
 * Plug-in activator that keeps the running instance in a static field for as long as the bundle is
 * active, and resolves image descriptors from this bundle's own files.
 */
package com.ibm.datatools.core.ui.ldm.enablement;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Driving class for the plugin
 * 
 */
public class LdmEnablementActivator extends AbstractUIPlugin {
    
    public static final String PLUGIN_ID = "com.ibm.datatools.core.ui.ldm.enablement"; //$NON-NLS-1$
    
    /**
     * The shared instance.
     */
    private static LdmEnablementActivator plugin;
	
	public LdmEnablementActivator() { }

	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after the superclass start succeeds, so getDefault returns null until then.
		plugin = this;
	}
	
	private boolean checkRDA() {
		return false;
	}

	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stops, so callers of getDefault see null during and after
		// shutdown.
		plugin = null;
		super.stop(context);
	}
	
	public static LdmEnablementActivator getDefault() {
        return plugin;
    }
	
    public static ImageDescriptor getImageDescriptor(String path) {
        return AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, path);
    }

}

/*
 * Eclipse UI plug-in activator that keeps the running instance in a static field from start until
 * stop, so getDefault returns null outside that window, and loads images from this bundle.
 */
package com.ibm.datatools.logical.ui.ldm.enablement;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class LdmEnablementActivator extends AbstractUIPlugin {
    public static final String PLUGIN_ID = "com.ibm.datatools.logical.ui.ldm.enablement";
    
    private static LdmEnablementActivator plugin;

    public void start(BundleContext context) throws Exception {
        super.start(context);
        // Assigned only after the superclass start succeeds.
        plugin = this;
    }

    private boolean checkRDA() {
        return false;
    }
    
    public void stop(BundleContext context) throws Exception {
        // Cleared before the superclass stop, so callers see null during shutdown.
        plugin = null;
        super.stop(context);
    }

    public static LdmEnablementActivator getDefault() {
        return plugin;
    }

    public static ImageDescriptor getImageDescriptor(String path) {
        // The path is resolved against this bundle's root.
        return imageDescriptorFromPlugin(PLUGIN_ID, path);
    }
    
    
}

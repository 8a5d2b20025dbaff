package com.ibm.datatools.project.ui.ldm.enablement;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plug-in activator that publishes itself as the shared instance between start and stop;
 * getDefault returns null outside that window.
 */
public class LdmEnablementActivator extends AbstractUIPlugin {

    // The plug-in ID
    public static final String PLUGIN_ID = "com.ibm.datatools.project.ui.ldm.enablement"; //$NON-NLS-1$

    // The shared instance
    private static LdmEnablementActivator plugin;
      
    /**
     * The constructor
     */
    public LdmEnablementActivator() {
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    public void start(BundleContext context) throws Exception {
        super.start(context);
        // Set only after the superclass start succeeds, so a failed start never leaves a
        // half-started shared instance visible.
        plugin = this;   
    }
    
    /**
     * Installation check that is disabled; always reports that nothing was found.
     */
    private boolean checkRDA(){         
        return false;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    public void stop(BundleContext context) throws Exception {
        // Cleared before the superclass stop so callers stop reaching this instance while it shuts
        // down.
        plugin = null;
        super.stop(context);
    }

    /**
     * Returns the shared instance
     *
     * @return the shared instance
     */
    public static LdmEnablementActivator getDefault() {
        return plugin;
    }

    /**
     * Returns an image descriptor for the image file at the given
     * plug-in relative path
     *
     * @param path the path
     * @return the image descriptor
     */
    public static ImageDescriptor getImageDescriptor(String path) {
        return imageDescriptorFromPlugin(PLUGIN_ID, path);
    }
}

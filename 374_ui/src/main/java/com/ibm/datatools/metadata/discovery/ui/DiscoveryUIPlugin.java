package com.ibm.datatools.metadata.discovery.ui;

import com.ibm.datatools.metadata.discovery.ui.registry.DiscoveryUiRegistry;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class DiscoveryUIPlugin extends AbstractUIPlugin {

    /**
     * Set by the constructor and cleared in stop, so getDefault returns null before construction
     * and after the bundle stops.
     */
    private static DiscoveryUIPlugin plugin;

    private DiscoveryUiRegistry fDiscoveryUiRegistry;

    /**
     * The constructor.
     */
    public DiscoveryUIPlugin() {
        super();
        plugin = this;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    public void start(BundleContext context) throws Exception {
        super.start(context);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    public void stop(BundleContext context) throws Exception {
        super.stop(context);
        plugin = null;
    }

    /**
     * Returns the shared instance.
     */
    public static DiscoveryUIPlugin getDefault() {
        return plugin;
    }

    /**
     * Returns an image descriptor for the image file at the given plug-in relative path
     * 
     * @param path
     *            the path
     * @return the image descriptor
     */
    public static ImageDescriptor getImageDescriptor(String path) {
        return AbstractUIPlugin.imageDescriptorFromPlugin("com.ibm.datatools.metadata.discovery.ui", //$NON-NLS-1$
                path);
    }

    /**
     * Returns the <code>DiscoveryUiRegistry</code>
     * 
     * @return DiscoveryUiRegistry
     */
    public DiscoveryUiRegistry getDiscoveryUiRegistry() {
        // Built lazily on first request and loaded once; later calls return the same instance
        // without reloading.
        if (this.fDiscoveryUiRegistry == null) {
            this.fDiscoveryUiRegistry = new DiscoveryUiRegistry();
            this.fDiscoveryUiRegistry.loadRegistry();
        }

        return this.fDiscoveryUiRegistry;
    }

    /**
     * Returns the plugin ID
     * 
     * @return the symbolic name of the bundle
     */
    public static String getPluginId() {
        // Throws NullPointerException when called before construction or after stop, because
        // getDefault is then null.
        return getDefault().getBundle().getSymbolicName();
    }
    
    /**
     * Trace routine for bringing up diagnostic output. 
     * This takes effect only if the plugin is running in debug mode (-debug) and if the debug
     * property com.ibm.datatools.project.integration.ui/debug is set within the .options file. 
     * @param message
     */
    public void trace(String message) {
        // Tracing needs both the plugin debug flag and the debug option; a missing option parses
        // as false, so nothing prints.
        if(plugin.isDebugging() && Boolean.valueOf(Platform.getDebugOption("com.ibm.datatools.project.integration.ui/debug")).booleanValue()){ //$NON-NLS-1$
            // Index 1 of the stack trace is the caller of trace, not trace itself, so the printed
            // class and method are the caller's.
            String classname = new Throwable().getStackTrace()[1].getClassName();
            String methodname = new Throwable().getStackTrace()[1].getMethodName();
            // Nothing prints when the filter option is not set. A value of "*" prints every
            // class; otherwise the caller's class name must appear inside the filter text.
            String filter = Platform.getDebugOption("com.ibm.datatools.project.integration.ui/debug/filter"); //$NON-NLS-1$
            if (filter != null && (filter.trim().equals("*") || filter.indexOf(classname) != -1)) //$NON-NLS-1$
                System.out.println(classname+"."+methodname+": "+message); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }
    
    /**
     * Logs exception with message and exception.
     * 
     * @param message
     *            the message to log.
     * @param exception
     *            the exception for the log.
     */
    public void log(String message, Throwable exception) {
        // Falls back to the exception's message and then to an empty string, so the logged status
        // always has a non-null message. A null message with a null exception throws here.
        if (message == null) {
            message = exception.getMessage();
        }
        if (message == null) {
            message = ""; //$NON-NLS-1$
        }

        log(message, IStatus.ERROR, exception, false);
    }
    
    /**
     * Logs exception with message and exception.
     * 
     * @param message
     *            the message to log.
     * @param severity
     *            the plugin status objects severity - like IStatus.OK, IStatus.ERROR or IStatus.WARNING
     * @param exception
     *            the exception for the log.
     * @param show
     *            true if a message dialog should be displayed.
     */
    public void log(String message, int severity, Throwable exception,
        boolean show) {
        if (message == null) {
            message = ""; //$NON-NLS-1$
        }

        // The status code is always 0; only severity, message and exception vary between calls.
        IStatus status = new Status(severity, 
        		DiscoveryUIPlugin.getDefault().getBundle().getSymbolicName(),
                0, message, exception);
        DiscoveryUIPlugin.getDefault().getLog().log(status);

        if (show) {
            // Passing a null shell, title and message lets the dialog take its text from the
            // status.
            ErrorDialog.openError(null, null, null, status);
        }
    }

}

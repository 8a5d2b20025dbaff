package com.ibm.datatools.cac.console.ui;

import com.ibm.datatools.cac.console.ui.explorer.content.ConsoleExplorerRefreshListener;
import com.ibm.datatools.cac.server.oper.CACOperPlugin;

import java.net.URL;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Console UI Plug-in class
 */
public class ConsoleUIPlugin extends AbstractUIPlugin 
{	
	/** The Consoles UI plug-in instance, required to be a singleton */
    private static ConsoleUIPlugin plugin;   

    /** The refresh listener for the Consoles tree */
    private ConsoleExplorerRefreshListener refreshListener;
   
    /**
     * The constructor.
     */
    public ConsoleUIPlugin() 
    {
        super();
        // The platform creates this class once per bundle activation, so the constructor records
        // the instance for getDefault; before that runs, getDefault returns null.
        plugin = this;
    }

    /**
     * Returns the console UI plug-in singleton.
     * 
     * @return ConsoleUIPlugin The console UI plugin instance
     */
    public static ConsoleUIPlugin getDefault() 
    {
        return plugin;
    }
    
    /**
     * Returns the plug-in's installation URL.
     * 
     * @return URL to the plugin installation directory
     */
    public static URL getInstallURL() 
    {
        return getDefault().getBundle().getEntry("/"); //$NON-NLS-1$
    }           


    /* (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    public void start(BundleContext context) throws Exception 
    {
        super.start(context);
        
        // The listener is kept in a field so stop can remove the same instance; the null first
        // argument is passed unchanged to both add and remove.
        CACOperPlugin.getDefault().getRefreshManager().AddListener(null, refreshListener = new ConsoleExplorerRefreshListener());
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    public void stop(BundleContext context) throws Exception 
    {     
        super.stop(context);
        
        // Runs after super.stop, so the oper plug-in must still be reachable at that point for the
        // listener to be removed.
        CACOperPlugin.getDefault().getRefreshManager().removeListener(null, refreshListener);
    }

    /**
     * Gets the specified icon
     * 
     * @param key The icon name
     * @return The descriptor for the icon
     */
	/**
	 * Logs the message with the class and method it comes from (where the exception was thrown,
	 * else the caller).
	 */
	public void writeLog(int severity, int code, String message, Throwable exception) {
		if (message == null)
			message = ""; //$NON-NLS-1$
		StackTraceElement at = exception != null && exception.getStackTrace().length > 0
				? exception.getStackTrace()[0] : new Throwable().getStackTrace()[1];
		getLog().log(new Status(severity, getBundle().getSymbolicName(), code,
				at.getClassName() + " : " + at.getMethodName() + " : " + message, exception)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public ImageDescriptor getImageDescriptor(String key) {
		try {			
			// Icons are resolved relative to this bundle's icons folder, e.g. key "x.gif" becomes
			// "icons/x.gif"; any failure yields null rather than an exception, so callers must
			// handle null.
			return AbstractUIPlugin.imageDescriptorFromPlugin(getBundle().getSymbolicName(),"icons/"+key); //$NON-NLS-1$
		}
		catch (Exception e) {
			return null;
		}
	}
}

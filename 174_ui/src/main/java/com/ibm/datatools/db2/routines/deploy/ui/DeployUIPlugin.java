package com.ibm.datatools.db2.routines.deploy.ui;

import com.ibm.datatools.common.ui.trace.TraceManager;

import java.net.URL;
import java.util.MissingResourceException;
import java.util.logging.Level;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Plugin activator for the deploy UI; a single instance is created by the OSGi runtime and exposed
 * through getDefault().
 */
public class DeployUIPlugin extends AbstractUIPlugin {

    
    /** Icons path **/
    public static final IPath ICONS_PATH=new Path("icons"); //$NON-NLS-1$
    
    /**
     * Set by the constructor, so it is null until the runtime instantiates this class; callers of
     * getDefault() must allow for that.
     */
    private static DeployUIPlugin plugin;
    
    //Static Trace object
    private static TraceManager traceManager;
	

    /**
     * OSGI lifecycle take care.
     */
    public DeployUIPlugin()
    {
        plugin = this;
    }

    public void start(BundleContext context) throws Exception
    {
        // Must run first so the bundle is active before getBundle() and getLog() are used to build
        // the trace manager.
        super.start(context);
        //Tracing code insert - start
        traceManager = new TraceManager(getDefault().getBundle().getSymbolicName(), 
        		                        getLog());
        //Tracing code insert - end
        
        //Tracing code insert - start
        if (traceManager.isTraceable("plugin_startup", Level.FINER))
            traceManager.entering(getClass().getName(), "startup()"); 
        //Tracing code insert - end
        
        //Tracing code insert - start
        if (traceManager.isTraceable("plugin_startup", Level.FINER))
            traceManager.exiting(getClass().getName(), "startup()");   
        //Tracing code insert - end
                
    }


    /**
     * traceManager is assigned only in start(), so calling stop() on an instance that never
     * started would throw a NullPointerException here.
     */
    public void stop(BundleContext context) throws Exception
    {
        //Tracing code insert - start
        if (traceManager.isTraceable("plugin_shutdown", Level.FINER))
            traceManager.entering(getClass().getName(), "shutdown()");   
        //Tracing code insert - end
        
        //Tracing code insert - start
        if (traceManager.isTraceable("plugin_shutdown", Level.FINER))
            traceManager.exiting(getClass().getName(), "shutdown()");   
        //Tracing code insert - end
        
        super.stop(context);
    }

    public static DeployUIPlugin getDefault()
    {
        return plugin;
    }

    /**
	 * Returns the string from the plugin's resource bundle,
	 * or 'key' if not found.
	 */
	public static String getResourceString(String key) {
		try {
			// Guards calls made before activation, returning the key itself instead of failing.
			if(getDefault()==null) return key;
			Bundle b=getDefault().getBundle();
			return (b!=null) ? Platform.getResourceString(b, key) : key;
		} catch (MissingResourceException e) {
			// A missing entry in the bundle's resource file falls back to the key rather than
			// propagating the exception.
			return key;
		}
	}
	/**
	 * @return the Image for the specified key
	 */
	public Image getImage(String key)
	{
		    // Images are cached in the plugin's registry, so repeated calls for the same key share
		    // one Image that the registry owns and disposes; callers must not dispose it.
		    ImageRegistry registry = getImageRegistry();
		    Image image = registry.get(key);
		    if (image == null) {
		    	// Loaded lazily on first request; on later calls the cached image is returned
		    	// without touching the bundle again.
		    	registry.put(key, getImageDescriptor(key));
		    	image=registry.get(key);
		    }
		    return image;
	}
	/**
	 * @return the ImageDescriptor for the specified key
	 */
	public ImageDescriptor getImageDescriptor(String key) {
        // The key is a bare file name without extension, e.g. "deploy" resolves to
        // icons/deploy.gif inside this bundle.
        IPath imagePath = ICONS_PATH.append(key+".gif"); //$NON-NLS-1$
        // Returns null when the file is not in the bundle, which is then passed straight to
        // createFromURL.
        URL imgURL = FileLocator.find(getBundle(), imagePath, null);
        ImageDescriptor imageDescriptor = ImageDescriptor.createFromURL(imgURL);
        return imageDescriptor;
    }
	
    /**
     * Wraps the message in a Status tagged with this bundle's symbolic name and writes it to the
     * plugin log.
     */
    public void writeLog(int severity, int code, String message, Throwable exception){
        // A null message is replaced with an empty string before the Status is built.
        if(message == null)
        	message = ""; //$NON-NLS-1$
         getLog().log(new Status(severity, getBundle().getSymbolicName(), code, message, exception));   
    }
	
    /**
     * Null until start() has run.
     */
    public static TraceManager getTraceManager(){
        return traceManager;
    }

}

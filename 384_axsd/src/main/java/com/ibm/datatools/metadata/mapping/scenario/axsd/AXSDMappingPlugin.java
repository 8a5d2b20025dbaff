package com.ibm.datatools.metadata.mapping.scenario.axsd;

import com.ibm.datatools.common.ui.trace.TraceManager;
import com.ibm.datatools.metadata.mapping.scenario.axsd.properties.ITruncateListener;

import java.util.logging.Level;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the AXSD mapping scenario.
 * 
 *
 */
public class AXSDMappingPlugin extends AbstractUIPlugin {
	
	/**
	 * The singleton instance of this class.
	 * 
	 */
    private static AXSDMappingPlugin plugin;
    
    /**
     * The trace manager.
     * 
     */
    private static TraceManager traceManager;
    
    /**
     * A listener for the checkbox of whether or not truncation should occur
     * in the "Truncate" tab.
     * 
     */
    private ITruncateListener truncateListener;
    
    
    /**
     * The ID of this plug-in.
     * 
     */
    public final static String SCENARIO_ID = "com.ibm.datatools.metadata.mapping.scenario.axsd"; //$NON-NLS-1$
	
	
	/**
	 * The constructor.
	 * 
	 */
	public AXSDMappingPlugin() {
		// The static instance is set here rather than in start() so getDefault() works as soon as
		// the framework constructs the plug-in, including inside start() below.
		super();
		
		// must set this when plugin loads
		plugin = this;
	}
	
	/**
	 * This method is called upon plug-in activation.
	 * 
	 * @param context the plug-in context.
	 * 
	 * @throws Exception if an exception occurs during the activation of the plug-in.
	 * 
	 */
    public void start(final BundleContext context) throws Exception {
    	// start the bundle
		super.start(context);
		
  	 	// create the trace manager with a listener on this plugin's log file.
    	traceManager = new TraceManager(getDefault().getBundle().getSymbolicName(), getLog());

		// plugin startup trace
		if (traceManager.isTraceable("plugin_startup", Level.FINER)) { //$NON-NLS-1$
			// The entering and exiting traces are logged back to back, so they only mark that
			// start ran; work added between them would fall inside the traced span.
			traceManager.entering(getClass().getName(), "start(BundleContext)"); //$NON-NLS-1$
		}
		
		// plugin startup trace
		if (traceManager.isTraceable("plugin_startup", Level.FINER)) { //$NON-NLS-1$
			traceManager.exiting(getClass().getName(), "start(BundleContext)"); //$NON-NLS-1$
		}
    }

    /**
     * This method is called upon plug-in deactivation.
     * 
     * @param context a plugin context.
     * 
     * @throws Exception if an exception occurs during the deactivation of the plugin.
     */
    public void stop(final BundleContext context) throws Exception {
    	// plugin shutdown trace
		if (traceManager.isTraceable("plugin_shutdown", Level.FINER)) { //$NON-NLS-1$
			traceManager.entering(getClass().getName(), "stop(BundleContext)"); //$NON-NLS-1$
		}
		
    	// plugin shutdown trace
		if (traceManager.isTraceable("plugin_shutdown", Level.FINER)) { //$NON-NLS-1$
			traceManager.exiting(getClass().getName(), "stop(BundleContext)"); //$NON-NLS-1$
		}
        
    	// The superclass is stopped before the instance is cleared, so getDefault() still returns
    	// this plug-in while the superclass shuts down; afterwards it returns null until the next
    	// construction.
    	super.stop(context);
    	plugin = null;
    	
   }

	/**
	 * Returns the default instance.
	 */
	public static AXSDMappingPlugin getDefault() {
		// Returns null before the plug-in is constructed and after stop().
		return plugin;
	}

	/**
	 * Returns an image descriptor for the image file at the given
	 * plug-in relative path.
	 *
	 * @param path the path.
	 * 
	 * @return the image descriptor.
	 */
	private static ImageDescriptor getImageDescriptor(final String path) {
		// Looks up the image in the bundle named by SCENARIO_ID, so the path must be relative to
		// that bundle's root.
		return AbstractUIPlugin.imageDescriptorFromPlugin(SCENARIO_ID, path);
	}
	
	/**
	 * Retrieves the image from the registry if it is available or creates it and
	 * adds it to the registry if it has not yet been created.
	 * 
	 * @param path - the path of the image file; relative from the plugin root folder.
	 * 
	 * @return The requested image.
	 */
	public Image getImage(final String path) {
		// Images are keyed by their path, so every caller asking for the same path shares one
		// Image owned by the registry; callers must not dispose it.
		ImageRegistry imageRegistry = getImageRegistry();
		Image result = imageRegistry.get(path);
		if (result == null) {
			imageRegistry.put(path, getImageDescriptor(path));
			result = imageRegistry.get(path);
		}
		
		return result;
	}
	
	
	/**
	 * Gets the trace manager.
	 * 
	 * @return the trace manager.
	 */
	public static TraceManager getTraceManager() {
		return traceManager;
	}
	
	
	/**
	 * log an error to the plugin's error log.
	 *
	 * @param message  the message to add to the log entry.
	 * @param throwable  the exception or error to add to the log entry.
	 */
	public void log(String message, Throwable throwable) {
		// Falls back to the throwable's message, then to an empty string. A null message with a
		// null throwable throws a NullPointerException here.
		if (message == null) {
			message = throwable.getMessage();
		}
   		
		if (message == null) {
			message = ""; //$NON-NLS-1$
		}
		
		// log and don't show the user
		log(message, IStatus.ERROR, throwable, false);
	}
	
	/**
	 * log an error to the plugin's error log.
	 *
	 * @param message  the message to add to the log entry.
	 * @param log_level	the log level of the message of the logged message.
	 * @param throwable  the exception or error to add to the log entry.
	 * @param show_to_user	<code>true</code> if the user should be shown the message.
	 * <code>false</code> otherwise.
	 */
	public void log(String message, int log_level,
					Throwable throwable, boolean show_to_user) {
		// The Status needs a non-null message, so null becomes an empty string.
		if (message == null) {
			message = ""; //$NON-NLS-1$
		}
   		
		// create the status object.
		IStatus status = new Status(	log_level,
				getDefault().getBundle().getSymbolicName(),    // plug-in ID
				0,                          // code
				message, throwable);
		
		// log it.
		getDefault().getLog().log(status);
		
		if (show_to_user) {
			// A null parent shell and title let the dialog use its defaults; this opens a modal
			// dialog and so must run on the UI thread.
			ErrorDialog.openError(null, null, null, status);
		}
	}
	
	/**
	 * Only one listener is held; adding another replaces the previous one.
	 */
	public void addTruncateListener(ITruncateListener truncateListener) {
		this.truncateListener = truncateListener;
	}
	
	public void removeTruncateListener() {
		this.truncateListener = null;
	}
	
	public void notifyTruncateListener(String truncateMethod) {
		// Nothing is sent when no listener is registered or the method is null, so a null method
		// does not count as blank.
		if(this.truncateListener != null && truncateMethod != null) {
			// tell the listener whether truncateMethod is blank
			boolean truncateDisable = (truncateMethod.trim().length() == 0);
			// For example, "  " trims to length 0 and sends true, while "end" sends false.
			this.truncateListener.notifyChanged(truncateDisable);
		}
	}
}

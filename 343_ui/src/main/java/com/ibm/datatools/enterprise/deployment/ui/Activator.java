package com.ibm.datatools.enterprise.deployment.ui;

import java.util.Dictionary;
import java.util.Hashtable;

import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.service.debug.DebugOptions;
import org.eclipse.osgi.service.debug.DebugOptionsListener;
import org.eclipse.osgi.service.debug.DebugTrace;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plugin activator for the Enterprise Deployment UI plugin.
 * <p>
 * Keeps track of the debug and performance options of this plugin.
 */
public class Activator extends AbstractUIPlugin implements DebugOptionsListener {
	public static final String PLUGIN_ID = "com.ibm.datatools.enterprise.deployment.ui"; //$NON-NLS-1$
	
	// The shared instance
	private static Activator plugin;
	// Identifier for debug options for this plugin
	public static final String FUNCTION_NAME = "Enterprise_Deployment"; //$NON-NLS-1$
	// The trace object :
	public static DebugTrace TRACE = null;
	
	/** Option flag for debug messages */	
	public static boolean logging = false;
	/** Option flag for performance messages */
	public static boolean performance = false;
	
	/**
	 * Constructor
	 */
	public Activator() {
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The instance is published only after super.start returns, so getDefault yields null
		// until then and stays null if start fails.
		plugin = this;
		
		//initial options
		if (isDebugging()) {
			// The debug flag is read only when the platform reports this plugin as debugging; the
			// performance flag below is read regardless.
			String testTrace = Platform.getDebugOption(PLUGIN_ID + "/debug"); //$NON-NLS-1$
			if (testTrace != null) {
				// Only the exact string "true" turns logging on; any other value turns it off, and
				// a missing option keeps the current value.
				logging = testTrace.equals("true"); //$NON-NLS-1$
			}
		}
		
		String testPerformance = Platform.getDebugOption(Activator.PLUGIN_ID + "/performance"); //$NON-NLS-1$
		if (testPerformance != null) {
			performance = testPerformance.equals("true"); //$NON-NLS-1$
		}
		
		//register an optionslistener with the platform
		Dictionary<String, String> props = new Hashtable<String, String>(4);
		// The listener is keyed by FUNCTION_NAME, which is why optionsChanged reads options under
		// that prefix rather than PLUGIN_ID.
		props.put(DebugOptions.LISTENER_SYMBOLICNAME, FUNCTION_NAME);
		context.registerService(DebugOptionsListener.class.getName(), this, props);		
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {		
		// Cleared before super.stop so getDefault returns null while shutdown runs.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}
	
	/**
	 * This method is called by the platform whenever debug options
	 * are changed.
	 */
	public void optionsChanged(DebugOptions options) {
		// Fetch a trace for this plugin
		TRACE = options.newDebugTrace(PLUGIN_ID);
		
		// Fetch a (boolean) option and save it to a static boolean
		// so we can check it from anywhere in our code without having to
		// call the options processing code again.
		logging = options.getBooleanOption((FUNCTION_NAME + "/debug"), false); //$NON-NLS-1$
		
		// Copies the value to the PLUGIN_ID key, the key that start reads.
		options.setOption(PLUGIN_ID + "/debug", String.valueOf(logging)); //$NON-NLS-1$

		performance = options.getBooleanOption((FUNCTION_NAME + "/performance"), false); //$NON-NLS-1$
		options.setOption(PLUGIN_ID + "/performance", String.valueOf(performance)); //$NON-NLS-1$
	}
}

/*
 * Serves as the plugin's activator and as its single shared instance. Through it other classes
 * reach the preference store, the platform log, debug tracing and a lazily built discovery
 * registry. The constructor records itself as the shared instance, and start recreates the three
 * static hashtables. Tracing prints to standard output only when debugging and the debug option
 * are both on. It filters by the caller's class name.
 */
package com.ibm.datatools.metadata.discovery;

import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class DiscoveryPlugin extends AbstractUIPlugin {

	//The shared instance.
	private static DiscoveryPlugin plugin;

	//Resource bundle.
	private ResourceBundle resourceBundle;

	// metric index and algorithm index for matching algorithms
	public static Hashtable MetricIndex;
	public static Hashtable MatchingAlgoIndex;
	
	// sampling agent index for sampling agent
	public static Hashtable SamplingAgentIndex;
	
	/**
	 * The constructor.
	 */
	public DiscoveryPlugin() {
		super();

		// The framework-created instance overwrites any instance that getDefault made earlier, so
		// the static always ends up pointing at the latest construction.
		plugin = this;
		try {
			resourceBundle = ResourceBundle.getBundle("com.ibm.datatools.metadata.discovery.DiscoveryPluginResources"); //$NON-NLS-1$
		} catch (MissingResourceException x) {
			// A missing bundle leaves resourceBundle null instead of failing plugin construction.
			resourceBundle = null;
		}
	}
	
	/** 
	 * this method is called upon plug-in activation
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);

		// initialize indices
		MetricIndex = new Hashtable();
		// These indexes are static and rebuilt on every start, so entries added before a restart
		// are dropped. They stay null until start has run.
		MatchingAlgoIndex = new Hashtable();
		SamplingAgentIndex = new Hashtable();
	}

	/** 
	 * this method is called upon plug-in deactivation
	 */
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}
	
	/**
	 * Get the default plug-in instance.
	 */
	public static DiscoveryPlugin getDefault() {
		// Called before the framework constructs the plugin, this makes an instance outside
		// activation, whose bundle and log may not be available.
		if (plugin == null)
			plugin = new DiscoveryPlugin();
		return plugin;
	}
	
	/** 
	 * Log an exception message.
	 */
	public void log(String message, Throwable throwable) {
		// The message falls back first to the throwable's text and then to an empty string. A null
		// message with a null throwable throws NullPointerException here.
		if(message == null)message = throwable.getMessage();
		if(message == null)message = "";
		log(message, IStatus.ERROR, throwable, false);
	}
	
	public void log(String message, int severity, Throwable throwable, boolean showDialog) {
		IStatus status=new Status(severity, "com.ibm.datatools.metadata.discovery", 0, message, throwable); //$NON-NLS-1$
		try {			
			// Failures while logging are swallowed, so log never throws back to its caller.
			plugin.getLog().log(status);
		}
		catch(Exception e) {			
		}
	}
	
	public void trace(String message){
		// Both the plugin debug flag and the "/debug" option must be set. Boolean.valueOf returns
		// false for an absent (null) option.
		if (!plugin.isDebugging()) return;
		boolean b = Boolean.valueOf(Platform.getDebugOption("com.ibm.datatools.metadata.discovery/debug")).booleanValue(); //$NON-NLS-1$
		if (!b) return;
		// Stack frame 1 is the caller of trace. When trace is called from traceAndLog, that caller
		// is DiscoveryPlugin.traceAndLog itself.
		String classname = new Throwable().getStackTrace()[1].getClassName();
		String methodName = new Throwable().getStackTrace()[1].getMethodName();

         String logfilter = Platform.getDebugOption("com.ibm.datatools.metadata.discovery/debug/filter"); //$NON-NLS-1$
         // A null or "*" filter prints everything. Otherwise the caller's class name must appear
         // inside the filter text: filter "a.B;a.C" matches class "a.B".
         if (logfilter == null || logfilter.trim().equals("*") || logfilter.indexOf(classname) != -1){ //$NON-NLS-1$
             System.out.println(classname + "." + methodName + ": " + message); //$NON-NLS-1$ //$NON-NLS-2$
         }
	}

	/** 
	 * Traces and logs an exception
	 */
	public void traceAndLog(Exception e) {
		String msg = e.getMessage();
		String classname = new Throwable().getStackTrace()[1].getClassName();
		String methodName = new Throwable().getStackTrace()[1].getMethodName();
		// Produces a message such as "com.x.Foo:run:oops", where frame 1 is the method that called
		// traceAndLog.
		DiscoveryPlugin.getDefault().log(classname + ':' + methodName + ':' + msg, e);
		DiscoveryPlugin.getDefault().trace(msg);
	}

	/** 
	 * Traces and logs error message
	 */
	public void traceAndLog(String msg) {
		String classname = new Throwable().getStackTrace()[1].getClassName();
		String methodName = new Throwable().getStackTrace()[1].getMethodName();
		// A null throwable is passed, so log keeps this non-null message as is.
		DiscoveryPlugin.getDefault().log(classname + ':' + methodName + ':' + msg, null);
		DiscoveryPlugin.getDefault().trace(msg);
	}

	private DiscoveryRegistry fDiscoveryRegistry;
	
	public DiscoveryRegistry getDiscoveryRegistry() {
		// The field is assigned before loadRegistry runs. A binding constructed during loading
		// that calls back into getDiscoveryRegistry therefore gets this same registry. If loading
		// throws, the partly filled registry stays cached and is not rebuilt.
		if (fDiscoveryRegistry == null) {
			fDiscoveryRegistry = new DiscoveryRegistry();
			fDiscoveryRegistry.loadRegistry();
		}
		return fDiscoveryRegistry;
	}
	/**
	 * @return the plugin id for the Discovery plugin 
	 */
	public static String getPluginId() {
		// The symbolic name is the namespace DiscoveryRegistry uses to find its extension point.
		return getDefault().getBundle().getSymbolicName();
	}
	
	
	
	
}

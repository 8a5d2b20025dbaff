package com.ibm.datatools.metadata.server.browser.core;

import com.ibm.datatools.routines.dbservices.DbservicesPlugin;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

@SuppressWarnings("nls")
public class ServerBrowserPlugin extends Plugin {

	//The shared instance.
	private static ServerBrowserPlugin plugin;

	private ResourceBundle resourceBundle;

	/**
	 * The constructor.
	 */
	public ServerBrowserPlugin() {
		// The instance registers itself so getDefault and the static helpers reach the one the
		// platform creates.
		plugin = this;

		try {
			resourceBundle = ResourceBundle
					.getBundle("com.ibm.datatools.metadata.server.browser.core.plugin");
		} catch (MissingResourceException x) {
			// A missing bundle is tolerated; getResourceString then returns keys unchanged.
			resourceBundle = null;
		}
	}

	/**
	 * This method is called upon plug-in activation
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	/**
	 * This method is called when the plug-in is stopped
	 */
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 * 
	 * @return plugin
	 */
	public static ServerBrowserPlugin getDefault() {
		// Outside the platform getDefault builds an instance itself, which is never started.
		if (plugin == null) {
			plugin = new ServerBrowserPlugin();
		}
		return plugin;
	}

	/**
	 * Returns the string from the plugin's resource bundle, or 'key' if not
	 * found.
	 * 
	 * @param key
	 * @return
	 */
	public static String getResourceString(String key) {
		ResourceBundle bundle = ServerBrowserPlugin.getDefault()
				.getResourceBundle();
		try {
			return (bundle != null) ? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/**
	 * Returns the plugin's resource bundle,
	 * 
	 * @return
	 */
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	/**
	 * Writes a trace message to the standard output and to the trace manager
	 * when debugging is enabled.
	 * 
	 * @param str
	 */
	public void trace(String str) {
		trace(str, null);
	}

	public void trace(String str, Throwable t) {
		if (!plugin.isDebugging()) {
			return;
		}
		boolean traceOn = Boolean.valueOf(
				Platform.getDebugOption("com.ibm.datatools.metadata.server.browser.core/debug")).booleanValue();
		if (!traceOn) {
			return;
		}
		String classname;
		String methodname;
		if (t == null) {
			// With no throwable, index 2 skips this frame and trace(String) to reach the caller;
			// callers of trace(str, null) directly get one frame too far.
			classname = new Throwable().getStackTrace()[2].getClassName();
			methodname = new Throwable().getStackTrace()[2].getMethodName();
		} else {
			// With a throwable, index 1 is the frame below where it was created, so t must come
			// from the code being traced.
			classname = t.getStackTrace()[1].getClassName();
			methodname = t.getStackTrace()[1].getMethodName();
		}
		// Nothing is traced when the filter option is not set; "*" matches every class, otherwise
		// any class whose name contains is matched by substring.
		String debugFilter = Platform.getDebugOption(
				"com.ibm.datatools.metadata.server.browser.core/debug/filter");
		if (debugFilter == null) {
			return;
		}
		debugFilter = debugFilter.trim();
		if (debugFilter.equals("*") || debugFilter.indexOf(classname) != -1) {
			System.out.println(classname + "." + methodname + ": " + str);

			if (t != null) {
				t.printStackTrace();
			}
		}
		// Trace manager output is independent of the console filter above and failures there are
		// ignored.
		if (DbservicesPlugin.getTraceManager().isTraceable(
				"*")) {
			try {
				DbservicesPlugin.getTraceManager().fine(
						classname + "." + methodname + ": " + str);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * log to eclipse log file
	 * 
	 * @param msg
	 * @param t
	 */
	public void log(String msg, Throwable t) {
		// With msg null, t must be non-null.
		if (msg == null)
			msg = t.getMessage();
		log(msg, Status.ERROR, t, false);
	}

	/**
	 * log to eclipse log file.
	 * 
	 * @param msg
	 * @param severity
	 * @param t
	 * @param popup
	 */
	public void log(String msg, int severity, Throwable t, boolean popup) {
		IStatus status = new Status(severity, "com.ibm.datatools.metadata.server.browser.core", 0,
				msg, t);

		try {
			plugin.getLog().log(status);
		} catch (Exception e) {
		}
	}
}

package com.ibm.datatools.compare;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.osgi.framework.BundleContext;

/**
 * The compare engine's plug-in. Compare options ("ignore_column_order", "ignore_label",
 * "highlight_synced_objects" ...) are the boolean preferences the compare preference pages keep
 * under the node com.ibm.datatools.compare.ui.
 */
public class ComparePlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.compare"; //$NON-NLS-1$

	/** the preference node that holds the compare options */
	public static final String OPTIONS_NODE = "com.ibm.datatools.compare.ui"; //$NON-NLS-1$

	private static ComparePlugin plugin;

	public ComparePlugin() {
		plugin = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static ComparePlugin getDefault() {
		return plugin;
	}

	/**
	 * @param option the option's key
	 * @return the option's value, from the instance or default scope; false when unset or when no
	 *         platform runs
	 */
	public static boolean isCompareOption(String option) {
		if (!Platform.isRunning()) {
			return false;
		}
		IPreferencesService service = Platform.getPreferencesService();
		return service != null && service.getBoolean(OPTIONS_NODE, option, false, null);
	}

	/**
	 * Logs an error of the engine to the plug-in's log, or to standard error when no platform runs.
	 */
	public static void log(String message, Throwable e) {
		if (plugin != null && Platform.isRunning()) {
			plugin.getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, IStatus.ERROR, message, e));
		} else {
			System.err.println(message);
			if (e != null) {
				e.printStackTrace();
			}
		}
	}
}

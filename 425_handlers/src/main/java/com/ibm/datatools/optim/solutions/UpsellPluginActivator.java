package com.ibm.datatools.optim.solutions;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.Status;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.activities.IWorkbenchActivitySupport;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the upgrade offers: its commands open the offer's page, its preferences say
 * which offers show.
 */
public class UpsellPluginActivator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.optim.solutions"; //$NON-NLS-1$

	/** The activity holding the offers' commands and actions (hidden to show only data management). */
	public static final String OFFERS_ACTIVITY_ID = PLUGIN_ID + ".activity"; //$NON-NLS-1$

	private static UpsellPluginActivator plugin;

	/** The workbench is shared with another offering: the appearance options are not shown. */
	public static boolean isShellSharingMode = false;

	/** Only the data management views and actions show (the administrative preference's default). */
	public static boolean showOnlyDataManagement = true;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static UpsellPluginActivator getDefault() {
		return plugin;
	}

	/**
	 * Writes a status of the given severity and code to the plug-in's log.
	 */
	public void writeLog(int severity, int code, String message, Throwable exception) {
		getLog().log(new Status(severity, PLUGIN_ID, code, message == null ? "" : message, exception)); //$NON-NLS-1$
	}

	/**
	 * Enables the offers' activity, or disables it when only data management shows, in the given
	 * activity support (null: the workbench's).
	 */
	public static void enableActivities(IWorkbenchActivitySupport support) {
		if (support == null) {
			if (!PlatformUI.isWorkbenchRunning()) {
				return; // activities live in the running workbench only
			}
			support = PlatformUI.getWorkbench().getActivitySupport();
		}
		Set enabled = new HashSet(support.getActivityManager().getEnabledActivityIds());
		if (showOnlyDataManagement) {
			enabled.remove(OFFERS_ACTIVITY_ID);
		} else {
			enabled.add(OFFERS_ACTIVITY_ID);
		}
		support.setEnabledActivityIds(enabled);
	}
}

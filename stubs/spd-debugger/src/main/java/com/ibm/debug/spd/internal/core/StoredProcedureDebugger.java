// Stand-in for com.ibm.debug.spd.internal.core.StoredProcedureDebugger, the plug-in of the stored
// procedure debugger engine (served by no registry): its preference store, the shell of its dialogs,
// error reports and the lock that launches take.
package com.ibm.debug.spd.internal.core;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class StoredProcedureDebugger extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.debug.spd"; //$NON-NLS-1$

	/** Taken by a launch while it makes its debug target. */
	public static final Object SPDLaunchConfigurationDelegateLock = new Object();

	private static StoredProcedureDebugger plugin;
	private PreferenceStore detachedStore;

	public StoredProcedureDebugger() {
		plugin = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public static synchronized StoredProcedureDebugger getDefault() {
		if (plugin == null)
			new StoredProcedureDebugger();
		return plugin;
	}

	/** The plug-in's preferences; outside a running platform, preferences kept in memory. */
	public synchronized IPreferenceStore getPreferenceStore() {
		if (getBundle() != null)
			return super.getPreferenceStore();
		if (detachedStore == null)
			detachedStore = new PreferenceStore();
		return detachedStore;
	}

	public Shell getShell() {
		return SPDUtils.getShell();
	}

	/** Shows an error of the debugger to the user (logged when there is no display). */
	public static void reportError(final String message) {
		SPDUtils.logText("error: " + message); //$NON-NLS-1$
		final Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		display.syncExec(new Runnable() {
			public void run() {
				MessageDialog.openError(SPDUtils.getShell(), SPDMessages.SPDLaunchConfigurationMainTab_errorTitle, message);
			}
		});
	}
}

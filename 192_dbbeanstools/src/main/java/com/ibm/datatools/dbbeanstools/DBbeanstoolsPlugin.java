/*
 * Keeps one shared instance of the plug-in and loads image descriptors from its icons folder. It
 * also writes statuses to the plug-in's log. When no bundle is attached, error statuses go to
 * standard error instead.
 */
package com.ibm.datatools.dbbeanstools;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/** The plug-in of the JavaBean generation from SQL statements and stored procedures: its log and images. */
public class DBbeanstoolsPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.dbbeanstools"; //$NON-NLS-1$

	/**
	 * The shared instance, set by the constructor and again by start; getDefault creates one on
	 * demand when neither has run.
	 */
	private static DBbeanstoolsPlugin plugin;

	public DBbeanstoolsPlugin() {
		plugin = this;
	}

	/**
	 * Outside the running platform nothing has constructed the plug-in yet, so a new one is made;
	 * its constructor stores itself in plugin, so this never returns null.
	 */
	public static DBbeanstoolsPlugin getDefault() {
		if (plugin == null) {
			plugin = new DBbeanstoolsPlugin();
		}
		return plugin;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public static IWorkspace getWorkspace() {
		return ResourcesPlugin.getWorkspace();
	}

	/** The image icons/NAME.gif of this plug-in. */
	public ImageDescriptor getImageDescriptor(String name) {
		// The name is given without folder or extension: "toolbar" becomes icons/toolbar.gif
		// inside this plug-in.
		return imageDescriptorFromPlugin(PLUGIN_ID, "icons/" + name + ".gif"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public void writeLog(int severity, int code, String message, Throwable exception) {
		writeLog(new Status(severity, PLUGIN_ID, code, message, exception));
	}

	/**
	 * Without a bundle there is no platform log. Only ERROR statuses are then printed, and only
	 * their message: warnings, info and the attached exception are dropped.
	 */
	public void writeLog(IStatus status) {
		if (getBundle() != null) {
			getLog().log(status);
		} else if (status.getSeverity() == IStatus.ERROR) {
			System.err.println(status.getMessage());
		}
	}
}

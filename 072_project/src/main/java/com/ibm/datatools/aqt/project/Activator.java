package com.ibm.datatools.aqt.project;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the accelerator projects: its shared instance (dialog settings of its wizards) and the
 * names of the workspace's accelerator projects.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.aqt.project"; //$NON-NLS-1$

	private static Activator plugin;

	private static final Set<String> projectNames = Collections.synchronizedSet(new HashSet<String>());

	public Activator() {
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

	public static Activator getDefault() {
		if (plugin == null) {
			plugin = new Activator();
		}
		return plugin;
	}

	/** Notes a project as an accelerator project. */
	public static void registerProjectName(String name) {
		projectNames.add(name);
	}

	/** Forgets an accelerator project's name (it was renamed or deleted). */
	public static void unregisterProjectName(String name) {
		projectNames.remove(name);
	}

	/** Whether a project of the name was noted as an accelerator project. */
	public static boolean isRegisteredProjectName(String name) {
		return projectNames.contains(name);
	}
}

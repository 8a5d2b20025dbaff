package com.ibm.datatools.project.ui;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the Data Project Explorer's user interface.
 */
public class ProjectUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.project.ui"; //$NON-NLS-1$

	private static final String ICONS_PATH = "icons/"; //$NON-NLS-1$

	private static ProjectUIPlugin plugin;

	public ProjectUIPlugin() {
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

	public static ProjectUIPlugin getDefault() {
		return plugin;
	}

	/**
	 * Remembers that the project of this name, now closed, is a data design project: a closed
	 * project's natures cannot be read. Kept in the plug-in's dialog settings.
	 */
	public static void registerProjectName(String projectName) {
		plugin.getDialogSettings().put(projectName, true);
	}

	public static void unregisterProjectName(String projectName) {
		plugin.getDialogSettings().put(projectName, false);
	}

	/**
	 * Whether the closed project of this name was registered as a data design project.
	 */
	public static boolean isRegisteredProjectName(String projectName) {
		return plugin.getDialogSettings().getBoolean(projectName);
	}

	/**
	 * The image of a path under the plug-in's icons folder, e.g. "elcl16/expandall.gif".
	 */
	public ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, ICONS_PATH + path);
	}
}

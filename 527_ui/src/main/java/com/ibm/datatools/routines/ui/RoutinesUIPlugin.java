package com.ibm.datatools.routines.ui;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

import com.ibm.datatools.common.ui.trace.TraceManager;
import com.ibm.datatools.routines.RoutinesPlugin;

/**
 * The plug-in class of the routines UI. Its code is built in one bundle with the routines plug-in
 * (com.ibm.datatools.routines), so this class is the bundle's activator and starts the routines
 * plug-in class with it; trace, working folder and icons are the routines plug-in's.
 */
public class RoutinesUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.routines.ui"; //$NON-NLS-1$

	// The shared instance
	private static RoutinesUIPlugin plugin;

	private final RoutinesPlugin routinesPlugin = new RoutinesPlugin();

	public RoutinesUIPlugin() {
		plugin = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		routinesPlugin.start(context);
	}

	public void stop(BundleContext context) throws Exception {
		try {
			routinesPlugin.stop(context);
		} finally {
			plugin = null;
			super.stop(context);
		}
	}

	public static RoutinesUIPlugin getDefault() {
		return plugin;
	}

	/** The icon of this key (icons/KEY.gif), registered on first use. */
	public static Image getImage(String key) {
		ImageRegistry registry = getDefault().getImageRegistry();
		if (registry.get(key) == null) {
			registry.put(key, getDefault().getImageDescriptor(key));
		}
		return registry.get(key);
	}

	/** The icon icons/NAME.gif (NAME may end in .gif). */
	public ImageDescriptor getImageDescriptor(String name) {
		URL url = FileLocator.find(getBundle(), RoutinesPlugin.ICONS_PATH.append(name.endsWith(".gif") ? name : name + ".gif"), null); //$NON-NLS-1$ //$NON-NLS-2$
		return ImageDescriptor.createFromURL(url);
	}

	public static TraceManager getTraceManager() {
		return RoutinesPlugin.getTraceManager();
	}

	public static String getWorkingDir() {
		return RoutinesPlugin.getWorkingDir();
	}
}

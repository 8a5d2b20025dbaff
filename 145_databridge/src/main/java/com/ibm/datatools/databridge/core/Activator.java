package com.ibm.datatools.databridge.core;

import com.ibm.datatools.databridge.core.execute.ExecuteManager;
import com.ibm.datatools.databridge.core.server.StartupManager;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plugin life cycle
 */
public class Activator extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.datatools.databridge.core";

	// The shared instance
	private static Activator plugin;

	private ExecuteManager manager;

	/**
	 * The constructor
	 */
	public Activator() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext
	 * )
	 */
	public void start(BundleContext context) throws Exception {
		// The shared instance is set only after the superclass has started, and the execute
		// manager is created and initialised on every bundle start.
		super.start(context);
		plugin = this;
		manager = new ExecuteManager();
		manager.init();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext
	 * )
	 */
	public void stop(BundleContext context) throws Exception {
		// The server is stopped first, so no request arrives after the shared instance is cleared.
		StartupManager.stop();

		// Clearing the shared instance makes getDefault return null to any late caller
		// during shutdown.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * Returns an image descriptor for the image file at the given plug-in relative
	 * path
	 *
	 * @param path the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	public ExecuteManager getExecuteManager() {
		return manager;
	}
	
	public String getBundleRoot() {
		
		// If the bundle or its root entry is missing, or resolving fails, this stays empty and an
		// empty path is returned.
		String root = "";
		Bundle bundle = Platform.getBundle(PLUGIN_ID);
		if ( bundle != null ) {
			URL url = bundle.getEntry("/");
			if ( url != null ) {
				try {
					root = FileLocator.resolve(url).getFile(); 
				} catch (IOException e) {
					getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, "Unable to resolve bundle root", e));
				}	
			}
		}
		return removePrefix(root);
	}
	
	/**
	 * Leading slashes are removed, so "/opt/app/" becomes "opt/app/".
	 */
	public String getInstallLocation() {
		String root = Platform.getInstallLocation().getURL().getPath();
		return removePrefix(root);
	}
	
	public String getConfigurationLocation() {
		String root = Platform.getConfigurationLocation().getURL().getPath();
		return removePrefix(root);
	}
	
	// Strips all leading '/' characters from the path
	private String removePrefix(String root) {
		int i;
		// All leading slashes are removed, not just one: "//c:/x" gives "c:/x", and "///" gives
		// "".
		for(i=0; i<root.length();i++) {
			if ( root.charAt(i) != '/' ) {
				break;
			}
		}
		String path = root.substring(i);
		return path;
	}
		

	// Prints the message and stack trace only when running in debug mode
	public void print(String s, Throwable e) {

		// Outside debug mode, both the message and the exception are dropped without output.
		if (Platform.inDebugMode()) {
			System.out.println(s);
			if (e != null) {
				e.printStackTrace(System.err);
			}
		}
	}
}

package com.ibm.datatools.dsoe.preferences.ui;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.resource.ResourceActivator;

import java.io.File;
import java.util.Properties;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * the plugin class
 */
public class PrefUIPlugin extends AbstractUIPlugin {
	// The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.datatools.dsoe.preferences.ui"; 

	// Shared instance
	private static PrefUIPlugin plugin;

	/**
	 * The constructor
	 */
	public PrefUIPlugin() {
		// The shared instance is set as soon as the plugin is constructed. PrefResource and the
		// pages read it through getDefault().
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		ResourceActivator.getDefault();
		
		Properties props = new Properties();
		props.setProperty("INSTALL_PATH", DSOEConstants.INSTALL_PATH);
		
		String workspaceDir = ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString();
		// Adds a trailing separator so names can be appended directly, for example "/ws" becomes
		// "/ws/".
		if (!workspaceDir.endsWith(File.separator)) workspaceDir += File.separator;
		props.setProperty("RUNTIME_WORKSPACE_PATH", workspaceDir);
		
		System.out.println("UI install path = " + props.getProperty("INSTALL_PATH"));
		System.out.println("Runtime workspace path = " + props.getProperty("RUNTIME_WORKSPACE_PATH"));

		// Constants are initialized from these two properties on every start, after the base
		// plugin has started.
		PrefConstants.initialize(props);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared before the base stop, so getDefault() returns null from here on. writeLog and
		// the pages need a started plugin.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Return the shared instance
	 * 
	 * @return the shared instance
	 */
	public static PrefUIPlugin getDefault() {
		return plugin;
	}
	
	/**
	 * for the image path
	 * @param path
	 * @return
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
	/**
	 * log the message by the log level
	 * @param severity
	 * @param code
	 * @param message
	 * @param e
	 */
	public static void writeLog(int severity, int code, String message, Throwable e){
		// A null message is logged as empty text.
		if(message==null){
			message ="";
		}
		getDefault().getLog().log(new Status(severity,getDefault().getBundle().getSymbolicName(), code, message, e));
	}
	
	/**
	 * write the exception to the log
	 * @param e
	 */
	public static void writeLog(Throwable e) {
		// Exceptions logged this way get INFO severity and code 0, with the exception text as the
		// message.
		writeLog(IStatus.INFO, 0, e.toString(), e);
	}
}

/*
 * Eclipse UI plug-in activator that keeps a static reference to the running instance and, while
 * active, registers a workspace resource change listener for routine artifacts. start registers
 * the listener before publishing the instance, and stop clears the instance before unregistering
 * it. writeLog sends messages to the plug-in log under the bundle's symbolic name.
 */
package com.ibm.datatools.deployment.provider.routines;

import com.ibm.datatools.deployment.provider.routines.listener.RoutinesArtifactResourceChangeListener;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class RoutinesProviderPlugin extends AbstractUIPlugin {

	/** The plug-in ID.*/
	public static final String PLUGIN_ID = "com.ibm.datatools.deployment.provider.routiness";
	/**
	 * Set only between start and stop; getDefault returns null outside that window.
	 */
	private static RoutinesProviderPlugin plugin;
	
	// Listen for changes on artifacts
	protected RoutinesArtifactResourceChangeListener		resourceChangeListener;

	public RoutinesProviderPlugin() {
		super();
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		addArtifactResourceChangeListener();  
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		removeArtifactResourceChangeListener();		
		super.stop(context);
	}
	
	public static RoutinesProviderPlugin getDefault() {
		return plugin;
	}

	public void writeLog(int severity, int code, String message, Throwable exception){
		if( message == null ){
			// A null message becomes empty so the Status always carries a string.
			message =  "";
		}
		getLog().log(new Status(severity, getBundle().getSymbolicName(), code, message, exception));
	}	
	// listener support
	
	public void addArtifactResourceChangeListener() {
		// Created lazily and kept after removal, so a later add re-registers the same listener
		// object.
		if( resourceChangeListener == null ){
			resourceChangeListener = new RoutinesArtifactResourceChangeListener();
		}
		ResourcesPlugin.getWorkspace().addResourceChangeListener(resourceChangeListener);
	}	
	
	public void removeArtifactResourceChangeListener() {
		if( resourceChangeListener != null ){
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(resourceChangeListener);
		}
	}
	
}

/*
 * Bootstraps the plug-in: start records the running instance as a static singleton, builds the
 * instance-scoped preference store and copies its optimVersion string into OptimUtilities, while
 * stop clears the singleton.
 */
package com.ibm.datatools.optim.core;

import com.ibm.datatools.optim.core.util.OptimUtilities;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.optim.core";
	private static Activator plugin;
	/**
	 * Created lazily by getPreferenceStore and read directly by start, so start must fill it
	 * before reading it.
	 */
	private IPreferenceStore datatoolsOptimCorePreferenceStore;
	 

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext
	 * )
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		// Called only to fill the field read on the next line; it must come after the assignment
		// above because getPreferenceStore reaches the bundle through getDefault.
		plugin.getPreferenceStore();
		OptimUtilities.getInstance().setOptimRuntimeVersionId(datatoolsOptimCorePreferenceStore.getString("optimVersion"));
		
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext
	 * )
	 */
	public void stop(BundleContext context) throws Exception {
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
	 * Returns the symbolic name of the plugin's bundle
	 * 
	 * @return the plugin ID
	 */
	public static String getPluginID() {
		// Depends on start having run, since before start or after stop getDefault returns null.
		return getDefault().getBundle().getSymbolicName();
	}

	public IPreferenceStore getPreferenceStore() {
		if (datatoolsOptimCorePreferenceStore == null) {
        	datatoolsOptimCorePreferenceStore = new ScopedPreferenceStore(new InstanceScope(), getDefault().getBundle().getSymbolicName());
        }
        return datatoolsOptimCorePreferenceStore; 
	}
	
	protected void initializeDefaultPreferences(IPreferenceStore store) {
		store.setDefault("optimVersion", "");
		store.setDefault("useGenericOptimProps", true);
	}	

}

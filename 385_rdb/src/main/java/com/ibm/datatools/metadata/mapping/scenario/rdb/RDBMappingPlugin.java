package com.ibm.datatools.metadata.mapping.scenario.rdb;

import com.ibm.data.licensecheck.DataLicenseCheck;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The Mapping Scenario for RDB plugin controlling life-cycle.
 *
 */
public class RDBMappingPlugin extends AbstractUIPlugin {
	public static final String SCENARIO_ID = "com.ibm.datatools.metadata.mapping.scenario.rdb";
	/**
	 * Set by the constructor and cleared in stop, so getDefault returns null before the plugin is
	 * created and after it stops.
	 */
	private static RDBMappingPlugin plugin = null;
	

			//The constructor.
	public RDBMappingPlugin() {
		plugin = this;
	}

	/**
	 * @see org.eclipse.core.runtime.Plugin#start(BundleContext)
	 */
	
	public void start(BundleContext context) throws Exception {
		super.start(context);

		// Runs after super.start so the plugin is fully started before the license check receives
		// it.
		DataLicenseCheck
				.licenseCheck(this, "com.ibm.datatools.mappingeditor.rdb", "1.0.0");
	}

	/**
	 * @see org.eclipse.core.runtime.Plugin#stop(BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
		// Cleared after super.stop so the singleton stays available while the superclass shuts
		// down.
		plugin = null;
	}
	
	/**
	 * Accesses the plugin singleton.
	 */
	public static RDBMappingPlugin getDefault() {
		return plugin;
	}
	
	/**
	 * Returns an image descriptor for the image file at the given
	 * plug-in relative path
	 * 
	 * @param path the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		// Images are resolved against the bundle id given here, which is not SCENARIO_ID.
		return AbstractUIPlugin.imageDescriptorFromPlugin("com.ibm.datatools.metadata.mapping.rdb", path); //$NON-NLS-1$
	}
}

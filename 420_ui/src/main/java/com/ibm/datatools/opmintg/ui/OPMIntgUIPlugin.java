/*
 * Acts as the UI bundle's activator, giving the rest of the UI a static handle to itself, a lazily
 * created preference store, logging helpers and cached images. The framework constructs the class,
 * and the constructor publishes the instance, so the static helpers work only after that. start
 * additionally records the bundle context. The preference store and each image are created on
 * first request and reused afterwards.
 */
package com.ibm.datatools.opmintg.ui;

import com.ibm.datatools.opmintg.OPMIntgPlugin;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.osgi.framework.BundleContext;

public class OPMIntgUIPlugin extends AbstractUIPlugin {
	//The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.datatools.opmintg.ui";  //$NON-NLS-1$
	
	// The ID of the category for database connections wizards.
	public static final String DatabaseConnectionsCategoryID = "org.eclipse.datatools.connectivity.db.category";  //$NON-NLS-1$

	
	/**
	 * Set in the constructor rather than in start, so getInstance returns null until the framework
	 * has created the plug-in. Every static helper below dereferences it.
	 */
	private static OPMIntgUIPlugin PluginInstance;
	private BundleContext bundleContext;
	
	private IPreferenceStore opmIntgPreferenceStore;
	
	public static OPMIntgUIPlugin getInstance() {
		return PluginInstance;  
	}


	public OPMIntgUIPlugin() {
		PluginInstance = this;
	}

	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		
		bundleContext = context;
	}
	
	
	public BundleContext getBundleContext() {
		return bundleContext;
	}
	
	public IPreferenceStore getOPMIntgPreferenceStore() {
		if (opmIntgPreferenceStore == null) {
			// The store is keyed by the symbolic name of the OPMIntgPlugin bundle, not this one.
			// Values read or written through it therefore live in that plug-in's instance-scope
			// preferences.
			opmIntgPreferenceStore = new ScopedPreferenceStore(new InstanceScope(), 
					OPMIntgPlugin.getInstance().getBundle().getSymbolicName());
		}
		
		return opmIntgPreferenceStore;
	}

	
	
	/**
	 * Log a status with the given severity to the Workbench .Log file.
	 */
	public static void writeLog(int errorLevel, int errorCode, String errorMessage, Throwable e) {
		getInstance().getLog().log(
				new Status(errorLevel, getInstance().getBundle().getSymbolicName(), errorCode, errorMessage, e));
	}

	
	public static void writeLogInfo(String msg) {
		writeLog(IStatus.INFO, 0, msg, null);
	}
	
	
	/**
	 * Log an error to the Workbench .Log file.
	 */
	public static void writeLog(Throwable e) {
		// Uses e.toString() as the message, so e must be non-null.
		writeLog(IStatus.ERROR, 0, e.toString(), e);
	}
	
	
	public static Image getImage(String key) {
		ImageRegistry imageRegistry = getInstance().getImageRegistry();
		Image image = imageRegistry.get(key);
		
		//Assumes that if key references an image, it's a valid key
		if (image == null) {
			// On a miss, the descriptor is registered under the same key and the image is fetched
			// again, which makes the registry create and cache it. Later calls return that same
			// Image, which the registry owns, so callers must not dispose it.
			imageRegistry.put(key, getImageDescriptor(key));
			image = imageRegistry.get(key);		
		}

		return image;
	}
	

	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path); 
	}

	
}

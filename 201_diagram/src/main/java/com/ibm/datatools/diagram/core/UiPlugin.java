package com.ibm.datatools.diagram.core;

import com.ibm.data.licensecheck.DataLicenseCheck;

import java.net.URL;

import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 *  
 *
 *         <p>
 *         Data Tools Platform common UI diagramming plugin class
 *         </p>
 * 
 */
public class UiPlugin extends AbstractUIPlugin {
	
	/**
	 * Set by the constructor when the platform instantiates the bundle activator, and never
	 * cleared, so getDefault returns null only before that.
	 */
	private static UiPlugin plugin;

	/**
	 * The constructor.
	 */
	public UiPlugin() {
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	/**
     * <p>
     * Performs the license check and registers the ER diagram preference store
     * </p>
     * 
     * @param context
     * @throws Exception
     */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The license check runs only after super.start has initialised the bundle, since it is
		// passed this plugin instance.
		DataLicenseCheck.licenseCheck(this, "com.ibm.datatools.base.diagram", "1.1.0"); //$NON-NLS-1$ //$NON-NLS-2$
		// The same hint string is used by AbstractViewElementAction when it builds creation
		// requests, so both must stay identical or new views will not find this preference store.
		PreferencesHint hint = new PreferencesHint("ER_DIAGRAM_PREFERENCES"); //$NON-NLS-1$
		PreferencesHint.registerPreferenceStore(hint, getPreferenceStore());

	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}

	/**
	 * Returns the singleton plugin instance, primarily for use obtaining resources.
	 * @return the DiagramCoreUI plugin instance.
	 */
	public static UiPlugin getDefault() {
		return plugin;
	}

	/**
	 * <p>
	 * Get installation URL for this plug-in.
	 * </p>
	 * 
	 * @return A <code>java.net.URL</code> object
	 */
	public static URL getInstallURL() {
		// Fails with a NullPointerException if called before the plugin has been constructed,
		// because getDefault would still be null.
		return getDefault().getBundle().getEntry("/"); //$NON-NLS-1$
	}

}

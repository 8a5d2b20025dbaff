package com.ibm.datatools.sqlxeditor.extensions;

import java.net.URL;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plugin activator
 */
public class Activator extends AbstractUIPlugin {
	public static String PROJECT_NAME = ".sqlxeditor_project";
	
	public static String UTF_8 = "UTF-8";
	
	// The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.datatools.sqlxeditor.extensions";
	
	public static final String EDITOR_ID = "com.ibm.datatools.sqlxeditor.SQLXEditor";
	
	// The shared instance
	private static Activator plugin;
	
	protected final static String PROPERTIES = "com/ibm/datatools/sqlxeditor/extensions/nl1/ExternalEditorResources";

	protected static ResourceBundle properties = null;


	protected final static IPath ICONS_PATH = new Path("icons");
	

	/**
	 * The constructor
	 */
	public Activator() {
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// The shared instance is cleared before the superclass stops, so getDefault returns null
		// once shutdown begins.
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
     * Get ImageDescriptor for a given Image
     *
     * @param imageName desired Image
     * @return ImagesDescriptor
     */
    public ImageDescriptor getImageDescriptor(String imageName) {
        ImageDescriptor descriptor = null;
        ImageRegistry imageRegistry = getImageRegistry();       
        descriptor = imageRegistry.getDescriptor(imageName);
        if (descriptor == null) {
        	// Image not in the image registry; load it.
        	IPath path = ICONS_PATH.append(imageName + ".gif");
            // Icons are looked up under "icons/<name>.gif" in this bundle; e.g. "run" resolves to
            // icons/run.gif. The registry key is the bare name, without folder or extension.
            URL imageURL = FileLocator.find(getBundle(), path, null);
            descriptor = ImageDescriptor.createFromURL(imageURL);
            // Only a non-null descriptor is cached, so a failed lookup is retried on the next call
            // rather than stored.
            if (descriptor != null) {
            	// Put it in the imageRegistry
            	imageRegistry.put(imageName, descriptor);
            }
        }
        return descriptor;
    }
    
	/**
	 * Get the current ResourceBundle for localization
	 * 
	 * @return ResourceBundle
	 */
	public static ResourceBundle getResourceBundle() {
		// The bundle is loaded lazily on first use and kept in a static field. If loading fails,
		// it stays null, so the next call tries again.
		if (properties == null) {
			try {				
				properties = ResourceBundle.getBundle(PROPERTIES);
			} catch (MissingResourceException e) {
				// Logging goes through the shared instance, which is null before construction and
				// after stop.
				getDefault().writeLog(IStatus.ERROR, 0, "Activator:getResourceBundle.", e);
			}
		}
		return properties;
	}
	
	/**
	 * Obtain a localized string for a given key.
	 * 
	 * @param key String key to lookup
	 * @return String corresponding to the given key
	 */
	public static String getString(String key) {
		return getString(key, null);
	}
	
	/**
	 * Get a message string corresponding to a given key and set substitutions.
	 * 
	 * @param key String key
	 * @param substitutions Substitution values
	 * @return String formatted message
	 */
	public static String getString(String key, Object[] substitutions) {
		// The bundle can be null when loading failed, and getString throws
		// MissingResourceException for an unknown key; neither case is handled here.
		String str = getResourceBundle().getString(key);
		// With null substitutions the raw text is returned, so MessageFormat quoting and braces
		// are left untouched; with any array, even an empty one, the text is formatted.
		if (substitutions != null) {
			str = MessageFormat.format(str, substitutions);
		}
		return str;
	}
	
	public void writeLog(int status, int code, String message, Throwable e) {		 
		// Entries are tagged with this bundle's symbolic name as the plug-in id.
		getLog().log(new Status(status, getBundle().getSymbolicName(), code, message, e));
	}
	
}

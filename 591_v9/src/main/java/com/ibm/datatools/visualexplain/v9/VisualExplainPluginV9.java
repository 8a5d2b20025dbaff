/*
 * Serves as the UI plug-in's activator and shared singleton: the constructor stores the instance
 * in a static field, which getDefault and getPlugin return, and loads the resource bundle that the
 * string lookups read. The OS name and the client path are cached in static fields on first use.
 * Icons are read as GIF files from the bundle's icons folder and kept in the plug-in image
 * registry, and errors are written to the plug-in log through writeLog.
 */
package com.ibm.datatools.visualexplain.v9;

import com.ibm.datatools.externalservices.ClientUtil;

import java.net.URL;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class VisualExplainPluginV9 extends AbstractUIPlugin {
	private static VisualExplainPluginV9 plugin;
	private ResourceBundle resourceBundle;
	public static String db2Path = null;
	public static String osName = null;
	public VisualExplainPluginV9() {
		super();
		plugin = this;
		try {
			resourceBundle = ResourceBundle.getBundle("com.ibm.datatools.visualexplain.VisualExplainPluginResources"); //$NON-NLS-1$
		} catch (MissingResourceException x) {
			// With a null bundle, getResourceString returns every key unchanged.
			resourceBundle = null;
		}
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}

	public static VisualExplainPluginV9 getDefault() {
		return plugin;
	}

	public static String getResourceString(String key) {
		// Returns the key itself when no bundle was loaded or when the bundle has no entry for the
		// key.
		ResourceBundle bundle = getDefault().getResourceBundle();
		try {
			return (bundle != null ? bundle.getString(key) : key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}
	public static VisualExplainPluginV9 getPlugin() {
		return plugin;
	}

	public static String getOSName(){
		if (osName == null)
			osName = System.getProperty("os.name"); //$NON-NLS-1$
		return osName;
	}
	
	public static boolean isWindows() {
		  boolean isWindows = false;
		  
		  if (getOSName().startsWith("Windows")) //$NON-NLS-1$
		    isWindows = true;
		  
		  return isWindows;
	}

	public static String getDB2Path() {
		// Resolved only on Windows. On other systems it stays null, and a null result is looked up
		// again on each call.
		if (db2Path == null){
			if (isWindows()){
				db2Path = ClientUtil.getDB2Path();
			}
		}
		return db2Path;
	}

	public Image getImage(String imageName) {
		
		ImageRegistry imageRegistry = getImageRegistry();
		Image image = imageRegistry.get(imageName);
		// On a miss the descriptor is registered under the same name, so later calls get the
		// cached image.
		if (image == null) {
			imageRegistry.put(imageName, getImageDescriptor(imageName));
			image = imageRegistry.get(imageName);
		}
		return image;
	}

	public ImageDescriptor getImageDescriptor(String imageName) {
		try {
			StringBuffer iconPath = new StringBuffer("icons"); //$NON-NLS-1$
			iconPath.append('/');
			// For the name "plan" the relative path is icons/plan.gif, resolved against the
			// bundle's root entry.
			iconPath.append(imageName);
			iconPath.append(".gif");//$NON-NLS-1$
			URL installURL = getDefault().getBundle().getEntry("/"); //$NON-NLS-1$
			URL url = new URL(installURL, iconPath.toString());
			return ImageDescriptor.createFromURL(url);
		} catch (Exception e) {
			getPlugin().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			return null;
		}
	}
	  
	public void writeLog(int severity, int code, String message, Throwable t) {
		// A null message, as from an exception that has none, is replaced with an empty string so
		// the status always has text.
		if( message==null ) message = "";
		IStatus statusObj = new Status(severity, getDefault().getBundle().getSymbolicName(), code, message, t);
		getLog().log( statusObj);
	}

	static public String getString( String key ) {
		ResourceBundle bundle = getPlugin().getResourceBundle();
		// Unlike getResourceString there is no fallback, so a missing key raises
		// MissingResourceException.
		String value = bundle.getString(key);
		return value;
	}

	static public String getString( String key, Object[] substitutions ) {
		// For a stored value "Cannot open {0}" and substitutions {"x"}, returns "Cannot open x".
		return MessageFormat.format( getString(key), substitutions );
	}
}

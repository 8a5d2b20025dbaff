/*
 * Eclipse UI plugin that registers its instance on construction, loads a localized string bundle,
 * and offers helpers for strings, icons and log entries. The static helpers reach the plugin
 * through getDefault, so they depend on the constructor having run first. writeLog prefixes each
 * message with the class and method that threw or called.
 */
package com.ibm.datatools.cac.change.capture.ui;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class ClassicRepPlugin extends AbstractUIPlugin {
	private static ClassicRepPlugin plugin;
	private ResourceBundle resourceBundle;

	public ClassicRepPlugin() {
		super();
		plugin = this;
		try {
			resourceBundle = ResourceBundle.getBundle("com.ibm.datatools.cac.change.capture.ui.UiPluginResources");
		} catch (MissingResourceException x) {
			// A missing bundle leaves the field null, and getResourceString then returns keys
			// unchanged.
			resourceBundle = null;
		}
	}

	/**
	 * @see org.eclipse.core.runtime.Plugin#start(BundleContext)
	 */

	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	/**
	 * @see org.eclipse.core.runtime.Plugin#stop(BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}

	/**
	 * @return the default plugin instance.
	 */
	public static ClassicRepPlugin getDefault() {
		return plugin;
	}

    /**
     * get the localized resource string
     * @param name
     * @return
     */
    public static String getResourceString(String name){
        ResourceBundle resBundle = ClassicRepPlugin.getDefault().getResourceBundle();
        try {
            // With no bundle, or no entry for name, the key itself is returned as the text.
            return (resBundle != null) ? resBundle.getString(name) : (String) name;
        } catch (MissingResourceException e) {
            return name;
        }
    }

    
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	} 

	/**
	 * Returns an image descriptor for the given file.
	 * 
	 * @param imageName
	 *            file name
	 * @return the ImageDescriptor of the named image file, or <code>null</code>
	 *         if not defined
	 */
	public ImageDescriptor getImageDescriptor(String imageName) {
		try {
			// Icons are resolved under the icons folder of this bundle, and any failure yields
			// null, so callers must check the result.
			return imageDescriptorFromPlugin(getBundle().getSymbolicName(), "icons/" + imageName);
		} catch (Exception e) {
			return null;
		}
	}

	
	public void writeLog(int severity, int code, String message, Throwable ex) {
		if(message == null) { message = ""; }
		
		String className = null;
		String methodName = null;
		if(ex != null) {
			// With an exception, the location is the top frame of its stack trace, where it was
			// thrown.
			className = ex.getStackTrace()[0].getClassName();
			methodName = ex.getStackTrace()[0].getMethodName();
		} else {
			// Frame 0 of a fresh Throwable is writeLog itself, so frame 1 is its caller.
			className = new Throwable().getStackTrace()[1].getClassName();
			methodName = new Throwable().getStackTrace()[1].getMethodName();
		}
		
		message = className + " : " + methodName + " : " + message;
		// The status is tagged with this bundle's symbolic name and keeps the original exception,
		// if any.
		getDefault().getLog().log(new Status(severity, getSymbolicName(), code, message, ex));
	}
	
	public static String getSymbolicName() {
		return getDefault().getBundle().getSymbolicName();
	}
}

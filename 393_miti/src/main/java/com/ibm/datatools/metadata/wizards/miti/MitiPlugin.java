package com.ibm.datatools.metadata.wizards.miti;

import com.ibm.data.licensecheck.DataLicenseCheck;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;

import java.io.File;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class MitiPlugin extends AbstractUIPlugin {
    //The shared instance.
    private static MitiPlugin plugin;
    //Resource bundle.
    private ResourceBundle resourceBundle;
    public static final String PLUGIN_ID = "com.ibm.datatools.metadata.wizards.miti";
    
    /**
	 * The constructor.
	 */
	public MitiPlugin() {
		super();
		// The static field is set on construction, so getDefault() can return this instance before
		// start() has run.
		plugin = this;
		try {
			resourceBundle = ResourceBundle.getBundle("com.ibm.datatools.metadata.wizards.mitiimport.MitiimportPluginResources");
		} catch (MissingResourceException x) {
			// A missing bundle is tolerated; getResourceString then falls back to returning the
			// key itself.
			resourceBundle = null;
		}
	}

    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        // The license check runs only after super.start, so the bundle is fully started when it is
        // invoked.
        DataLicenseCheck.licenseCheck(this, "com.ibm.datatools.miti", "1.1.0");
    }
    
    @Override
    public void stop(BundleContext context) throws Exception {
        super.stop(context);
    }
    
    /**
     * Returns the shared instance.
     */
    public static MitiPlugin getDefault() {
        return plugin;
    }
    
	/**
     * Returns the string from the plugin's resource bundle,
     * or 'key' if not found.
     */
    public static String getResourceString(String key) {
        // Relies on getDefault() being non-null, so this is usable only after the plugin has been
        // constructed.
        ResourceBundle bundle = MitiPlugin.getDefault().getResourceBundle();
        try {
            return (bundle != null) ? bundle.getString(key) : key;
        } catch (MissingResourceException e) {
            return key;
        }
    }

	/**
	 * Returns the plugin's resource bundle.
	 */
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}
	
	/**
	 * Prints a trace message to the console.
	 * Should basically only be using this for development purposes.  If
	 * you find a good reason to leave a trace statement in, use the tracer
	 * from dbservices instead.
	 * 
	 * @param message the message to print; messages will be prepended with useful information
	 */
	public void trace(String message) {
		// Both the platform debug flag and the plugin's own "/debug" option must be on before
		// anything is printed.
		if (!getDefault().isDebugging())
			return;
		if (! Boolean.valueOf(Platform.getDebugOption(PLUGIN_ID + "/debug")))
            return;
		// Stack index 1 is the caller of trace, so the printed class and method are those of the
		// caller, not this method.
		String classname = new Throwable().getStackTrace()[1].getClassName();
		String methodName = new Throwable().getStackTrace()[1].getMethodName();
		// A "*" filter prints every class; otherwise the filter is matched as a substring of the
		// caller's class name.
		String filter = Platform.getDebugOption(PLUGIN_ID + "/debug/filter");
		if (filter == null)
			return;
		filter = filter.trim();
		if (filter.equals("*")  || (filter.indexOf(classname) != -1)) {
			System.out.println(classname + "." + methodName + ":" + " " + message);
		}
		if (DbservicesPlugin.getTraceManager().isTraceable("*"))
		{
			try{
				// Failures in the dbservices tracer are swallowed so tracing can never break the
				// caller.
				DbservicesPlugin.getTraceManager().fine(classname + "." + methodName + ": " + message);
			}catch(Exception e){}
		}
	}
	
	/**
	 * Used to log an exception.
	 * <br>
	 * By default this writes a message and stack trace to the .log file.
	 * 
	 * @param message a short user-friendly message to explain the error
	 * @param throwable the original exception to log
	 */
	public void log(String message, Throwable throwable) {
		if(message == null) {
			// With no message, the throwable's own message is used; this requires the throwable to
			// be non-null.
			message = throwable.getMessage();
		}
		log(message, IStatus.ERROR, throwable, false);
	}
	
	/**
	 * Used to log an exception.
	 * <br>
	 * By default this writes a message and stack trace to the .log file.
	 * 
	 * @param message a short user-friendly message to explain the error
	 * @param severity the severity of the message.
	 * @param exception the original exception to log
	 * @param showDialog currently ignored
	 * 
	 * @see org.eclipse.core.runtime.IStatus
	 */
	public void log(String message, int severity, Throwable exception, boolean showDialog) {
		IStatus status = new Status(severity, PLUGIN_ID, 0, message, exception);
		try {
			// Logging failures are swallowed so that reporting an error never raises a new one.
			getDefault().getLog().log(status);
		} catch (Exception e) {}
	}
	
	/**
	 * Gets the URL for the location where this plugin has been installed.
	 * If possible, this location should not be used directly, and instead should
	 * be resolved to a physical File location through <code>Platform.resolve(url)</code>. 
	 */
	public static URL getInstallURL() {
		return getDefault().getBundle().getEntry("/");
	}
	
	/**
	 * Get the path where this plugin was installed.  It will end with and extra / or \.
	 * If there is a failure of any kind, this method will return null.
	 */
	public static IPath getInstallLocation() {
		try {
            // Any failure here, including an unresolvable URL, is caught below and turned into a
            // null result.
            String path = Platform.resolve(getInstallURL()).getFile();
            String p;
            // Ensures exactly one trailing separator, e.g. "/opt/x" becomes "/opt/x/" while
            // "/opt/x/" is kept.
            if (path.endsWith(File.separator))
                p = path;
            else
                p = path + File.separator;
            return new Path(p);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
	}

}

package com.ibm.datatools.metadata.generation;

import com.ibm.data.licensecheck.DataLicenseCheck;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * Plugin Class
 */
public class GenerationPlugin extends Plugin
{

    // The shared instance.
    private static GenerationPlugin plugin;

    // Resource bundle.
    private ResourceBundle resourceBundle;

    /**
     * Constructor
     */
    public GenerationPlugin()
    {
        super();
        // The shared instance is set in the constructor, so getDefault() returns null before the
        // platform creates the plugin.
        plugin = this;
        try
        {
            resourceBundle = ResourceBundle
                    .getBundle("com.ibm.datatools.metadata.generation.GenerationPluginResources");
        }
        catch (MissingResourceException x)
        {
            // A missing bundle is tolerated, and getResourceString then returns keys unchanged.
            resourceBundle = null;
        }
    }

    /**
     * @see Plugin#start(BundleContext)
     */
    public void start(BundleContext context) throws Exception
    {
        super.start(context);
        // Runs the license check after the base start, so a failing check makes start throw.
        DataLicenseCheck.licenseCheck(this, "com.ibm.datatools.mappingeditor.rdb", "1.0.0");
    }

    /**
     * @see Plugin#stop(BundleContext)
     */
    public void stop(BundleContext context) throws Exception
    {
        super.stop(context);
    }

    /**
     * Returns the shared instance.
     */
    public static GenerationPlugin getDefault()
    {
        return plugin;
    }

    /**
     * Returns a string from the plugin's resource bundle.
     * 
     * @param key
     * @return String
     */
    public static String getResourceString(String key)
    {
        // Falls back to the key itself when there is no bundle or the key is absent, so callers
        // always get a non-null string for a non-null key.
        ResourceBundle bundle = GenerationPlugin.getDefault().getResourceBundle();
        try
        {
            return (bundle != null) ? bundle.getString(key) : key;
        }
        catch (MissingResourceException e)
        {
            return key;
        }
    }

    /**
     * Returns the plugin's resource bundle.
     */
    public ResourceBundle getResourceBundle()
    {
        return resourceBundle;
    }

    
    /**
     * Prints the message with the calling class and method when debug tracing
     * is enabled and the caller matches the debug filter.
     * 
     * @param aText
     */
    public void trace(String aText)
    {
        // If the plugin is not in debug mode then should not go further
        if (!GenerationPlugin.getDefault().isDebugging())
        {
            return;
        }

        // Checking 'debug=true' option flag for trace method
        boolean aDebugVal = Boolean.valueOf(
                Platform.getDebugOption("com.ibm.datatools.metadata.generation/debug")).booleanValue();
        if (!aDebugVal)
        {
            return;
        }

        // Stack frame 1 is the caller of trace, whose class and method label the output.
        String aMethodFullName = new Throwable().getStackTrace()[1].getClassName();
        String aMethodName = new Throwable().getStackTrace()[1].getMethodName();
        // debug.filter option value for trace
        String aFilterVal = Platform.getDebugOption("com.ibm.datatools.metadata.generation/debug/filter");
        if (aFilterVal == null)
        {
            return;
        }
        aFilterVal = aFilterVal.trim();

        // Wildcard for debug.filter option value and Skip if it's no matching
        // with filter value
        if (!(aFilterVal.equals("*")) && !(aFilterVal.indexOf(aMethodFullName) != -1))
        {
            return;
        }
        else
        {
            System.out.println(aMethodFullName + ":" + aMethodName + ": " + aText);
        }

    }
}

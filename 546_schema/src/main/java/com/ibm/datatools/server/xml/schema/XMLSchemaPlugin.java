/*
 * Acts as the plugin's activator. The constructor records the single instance for getDefault() and
 * loads the plugin's resource bundle once, and both the static string lookup and the log method go
 * through that instance. A missing bundle is kept as null instead of failing, and lookups then
 * return their keys unchanged.
 */
package com.ibm.datatools.server.xml.schema;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The XML Schema Plugin Class. 
 * Provides access to the plugin's resources and bundles 
 */
public class XMLSchemaPlugin extends AbstractUIPlugin {
	/**
	 * Set by the constructor and null until the platform creates the plugin, so getResourceString
	 * must not run before that.
	 */
	private static XMLSchemaPlugin plugin;
    private ResourceBundle resourceBundle;

    public XMLSchemaPlugin() {
        super();
        plugin = this;
        try {
            resourceBundle = ResourceBundle
                    .getBundle("com.ibm.datatools.server.xmlschema.XmlschemaPluginResources");
        } catch (MissingResourceException ex) {
            // A missing bundle leaves the plugin usable, and every later lookup falls back to the
            // key itself.
            resourceBundle = null;
        }
    }

    public void start(BundleContext context) throws Exception {
        super.start(context);
    }

    public void stop(BundleContext context) throws Exception {
        super.stop(context);
    }

    public static XMLSchemaPlugin getDefault() {
        return plugin;
    }

    /**
     * @param key
     * @return the value of the string for the key passed
     */
    public static String getResourceString(String key) {
        ResourceBundle bundle = XMLSchemaPlugin.getDefault().getResourceBundle();
        try {
            // Without a bundle, or when the key is absent, the key is returned as the text, e.g.
            // "X" gives "X".
            if (bundle != null)
                return bundle.getString(key);
            else
                return key;
        } catch (MissingResourceException e) {
            return key;
        }
    }

    /**
     * Returns the plugin's resource bundle,
     */
    public ResourceBundle getResourceBundle() {
        return resourceBundle;
    }

    /**
     * Global log method.
     */
    public void writeLog(int severity, int code, String message, Throwable exception){
    	String errorMsg = message;
        
    	// A null message becomes an empty string before it goes into the Status.
    	if(errorMsg == null){
    		errorMsg = "";
        }
    	getLog().log(new Status(
                severity, 
                getBundle().getSymbolicName(),
                code,
                errorMsg,
                exception));
    }

}

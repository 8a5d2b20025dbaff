package com.ibm.datatools.metadata.ec;

import com.ibm.datatools.metadata.ec.metadataAdapters.ODBCDataSourceConfigurationFactory;
import com.ibm.datatools.metadata.ec.metadataAdapters.ODBCPasswordManager;
import com.ibm.datatools.metadata.ec.typemapping.DataTypeMapper;
import com.ibm.datatools.metadata.ec.util.DataTypeCodeToNameMapper;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * OSGi plugin activator for this bundle; it holds lazily created shared helpers and routes trace
 * output and log entries.
 */
public class EnterpriseCatalogPlugin extends Plugin {

    /**
     * Set in the constructor, so getDefault() returns the last instance the platform created.
     */
    private static EnterpriseCatalogPlugin plugin;
    private ResourceBundle resourceBundle;
    private DataTypeMapper dataTypeMapper;
    private ODBCDataSourceConfigurationFactory odbcDataSourceConfigurationFactory;
    private ODBCPasswordManager odbcPasswordManager;
    private DataTypeCodeToNameMapper typeCodeToNameMapper;

    public EnterpriseCatalogPlugin() {
        super();
        // Publish the instance before the bundle lookup so static helpers can reach it as soon as
        // construction finishes.
        plugin = this;
        try {
            resourceBundle = ResourceBundle.getBundle("com.ibm.datatools.metadata.ec.EnterpriseCatalogPluginResources");
        } catch (MissingResourceException e) {
            // A missing bundle is allowed; getResourceString then returns keys unchanged.
            resourceBundle = null;
        }
    }

    public void start(BundleContext context) throws Exception {
        super.start(context);
    }

    public void stop(BundleContext context) throws Exception {
        super.stop(context);
    }

    public static EnterpriseCatalogPlugin getDefault() {
        return plugin;
    }

    /**
     * Returns the key itself when there is no bundle or the key is missing, so callers always get
     * a non-null display string for a non-null key.
     */
    public static String getResourceString(String key) {
        ResourceBundle bundle = EnterpriseCatalogPlugin.getDefault().getResourceBundle();
        try {
            return (bundle != null) ? bundle.getString(key) : key;
        } catch (MissingResourceException e) {
            return key;
        }
    }

    public ResourceBundle getResourceBundle() {
        return resourceBundle;
    }

    /**
     * Created on first use, with no synchronization, so two threads arriving at once may each
     * build an instance.
     */
    public DataTypeMapper getDataTypeMapper() {
        if (dataTypeMapper == null) dataTypeMapper = new DataTypeMapper();
        return dataTypeMapper;
    }

    public ODBCDataSourceConfigurationFactory getODBCDataSourceConfigurationFactory() {
        if (odbcDataSourceConfigurationFactory == null) odbcDataSourceConfigurationFactory = new ODBCDataSourceConfigurationFactory();
        return odbcDataSourceConfigurationFactory;
    }

    public ODBCPasswordManager getODBCPasswordManager() {
        if (odbcPasswordManager == null) odbcPasswordManager = new ODBCPasswordManager();
        return odbcPasswordManager;
    }

    public DataTypeCodeToNameMapper getTypeCodeToNameMapper() {
        if (typeCodeToNameMapper == null) typeCodeToNameMapper = new DataTypeCodeToNameMapper();
        return typeCodeToNameMapper;
    }

    /**
     * Prints only when the plugin is in debug mode and the debug option is "true"; the filter
     * option then limits output to matching class names, or to all classes with "*".
     */
    public void trace(String message) {
        if (!plugin.isDebugging()) return;
        
        if (!Boolean.valueOf(Platform.getDebugOption("com.ibm.datatools.metadata.enterprisecatalog/debug")).booleanValue()) return;
        
        // Index 1 of a fresh stack trace is the method that called trace, not trace itself.
        String className = new Throwable().getStackTrace()[1].getClassName();
        String methodName = new Throwable().getStackTrace()[1].getMethodName();
        String filter = Platform.getDebugOption("com.ibm.datatools.metadata.enterprisecatalog/debug/filter");
        if (filter == null) return;
        filter = filter.trim();
        // The filter is a substring match on the fully qualified class name, so a package prefix
        // matches every class under it.
        if (filter.equals("*") || filter.indexOf(className) != -1) {
            System.out.println(className + "." + methodName + ": " + message);
        }
    }

    /**
     * Dump a Throwable using the plugin's log file.
     * 
     * @param message
     *            The message to be written to the log
     * @param exception
     *            The exception to be written to the log
     */
    public void log(String message, Throwable exception) {

        // If a message was not provided, use
        // the Throwable's localized message
        if (message == null) message = exception.getLocalizedMessage();

        // Log the exception
        log(message, IStatus.ERROR, exception);
    }

    /**
     * Dump a Throwable, a String or both to the plugin's log file.
     * 
     * @param message
     *            The message to be written to the log or NULL if no message is to be recorded.
     * @param severity
     *            The severity of the Throwable
     * @param exception
     *            The exception to be written to the log or NULL is no exception is to be recorded.
     */
    public void log(String message, int severity, Throwable exception) {

        // Create a status entry
        IStatus status = new Status(severity, plugin.getBundle().getSymbolicName(), 0, message, exception);

        // Log the exception
        plugin.getLog().log(status);
    }

}

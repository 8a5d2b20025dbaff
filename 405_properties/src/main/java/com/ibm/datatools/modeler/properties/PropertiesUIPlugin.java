/*
 * Eclipse UI plug-in whose constructor records the instance for static access through getDefault,
 * and which writes status entries to the plug-in's log.
 */
package com.ibm.datatools.modeler.properties;

import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class PropertiesUIPlugin extends AbstractUIPlugin
{
    private static PropertiesUIPlugin plugin;

    /**
     * Constructor for PropertiesUIPlugin.
     */
    public PropertiesUIPlugin()
    {
        super();
        // getDefault returns null until this constructor has run.
        plugin = this;
    }

    /**
     * Returns the shared instance.
     */
    public static PropertiesUIPlugin getDefault()
    {
        return plugin;
    }

    public void start(BundleContext context) throws Exception
    {
        super.start(context);
    }

    public void writeLog(int severity, int code, String message, Throwable exception)
    {
        if (message == null)
        {
            // A null message is replaced so the logged Status always carries a string.
            message = "";
        }
        getLog().log(new Status(severity, getBundle().getSymbolicName(), code, message, exception));
    }

}

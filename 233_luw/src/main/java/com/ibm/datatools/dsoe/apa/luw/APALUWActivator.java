/*
 * The framework calls start and stop; start publishes the instance in a static field that
 * getDefault and writeLog read, and stop clears it before the bundle shuts down.
 */
package com.ibm.datatools.dsoe.apa.luw;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The LUW access path analysis bundle; writes the analysis' errors to its log.
 */
public class APALUWActivator extends Plugin
{
    public static final String PLUGIN_ID = "com.ibm.datatools.dsoe.apa.luw"; //$NON-NLS-1$

    private static APALUWActivator plugin;

    public void start(BundleContext context) throws Exception
    {
        super.start(context);
        plugin = this;
    }

    public void stop(BundleContext context) throws Exception
    {
        plugin = null;
        super.stop(context);
    }

    public static APALUWActivator getDefault()
    {
        return plugin;
    }

    public static void writeLog(int severity, int code, String message, Throwable exception)
    {
        // Before start or after stop the entry is dropped silently; a null message becomes an
        // empty string in the Status.
        if (plugin != null)
            plugin.getLog().log(new Status(severity, PLUGIN_ID, code, message == null ? "" : message, exception)); //$NON-NLS-1$
    }
}

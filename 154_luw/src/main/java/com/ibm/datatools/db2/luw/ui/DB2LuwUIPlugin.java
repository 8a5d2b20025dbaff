/*
 * Keeps the plugin instance in a static field when the platform constructs it, so getDefault and
 * getInstallURL can reach it; both depend on the constructor having run.
 */
package com.ibm.datatools.db2.luw.ui;

import java.net.URL;

import org.eclipse.ui.plugin.AbstractUIPlugin;

public class DB2LuwUIPlugin extends AbstractUIPlugin 
{

    public DB2LuwUIPlugin() {
        plugin = this;
    }
    
    /**
     * Returns the shared plugin instance.
     */
    public static DB2LuwUIPlugin getDefault() 
    {
        return plugin;
    }
    
	public static URL getInstallURL()
	{
		return plugin.getBundle().getEntry("/");
	}

	private static DB2LuwUIPlugin plugin = null;
}

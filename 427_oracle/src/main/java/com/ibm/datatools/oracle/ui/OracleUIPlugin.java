/*
 * UI plug-in that stores itself statically on construction; getDefault returns that instance, or
 * null before then.
 */
package com.ibm.datatools.oracle.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;

public class OracleUIPlugin extends AbstractUIPlugin {
    private static OracleUIPlugin plugin;
    
    public OracleUIPlugin() {
        super();
        plugin = this;
    }
    
    public static OracleUIPlugin getDefault() {
        return plugin;
    }
}

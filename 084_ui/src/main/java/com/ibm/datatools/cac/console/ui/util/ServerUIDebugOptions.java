/*
 * A typed constant for a debug-option path, built from the console UI plugin's bundle symbolic
 * name.
 */
package com.ibm.datatools.cac.console.ui.util;

import com.ibm.datatools.cac.console.ui.ConsoleUIPlugin;

public class ServerUIDebugOptions {
    private String value;
    private ServerUIDebugOptions(String value) {
        this.value = value;
    }
    public String getValue() {
        return value;
    }
    /**
     * Must stay above SERVER_EXPLORER_LOG, because static initialisers run in textual order and
     * PLUGIN would still be null there.
     */
    private static final String PLUGIN = 
        ConsoleUIPlugin.getDefault().getBundle().getSymbolicName();
    public static final ServerUIDebugOptions SERVER_EXPLORER_LOG = 
        new ServerUIDebugOptions(PLUGIN + "/consoleExplorer/log");
}

/*
 * Plugin activator that keeps its constructed instance in a static field for the two static
 * accessors.
 */
package com.ibm.datatools.db2.zseries.ui;

import java.net.URL;

import org.eclipse.ui.plugin.AbstractUIPlugin;

@SuppressWarnings("deprecation")
public class UiPlugin extends AbstractUIPlugin {
  private static UiPlugin plugin;
  
  public UiPlugin() {
    super();
    plugin = this;
  }

  static public UiPlugin getDefault() {
    return plugin;
  }

  static public URL getInstallURL() {
    // Fails with a NullPointerException if no instance has been constructed yet.
    return plugin.getBundle().getEntry("/");
  }

}

package com.ibm.datatools.db2.zseries.storage.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The z/OS storage UI plug-in: the runtime creates the single instance; ResourceLoader reads its bundle.
 */
public class UiPlugin extends AbstractUIPlugin {
  public static final String PLUGIN_ID = "com.ibm.datatools.db2.zseries.storage.ui"; //$NON-NLS-1$

  private static UiPlugin plugin;

  public UiPlugin() {
    super();
    plugin = this;
  }

  static public UiPlugin getDefault() {
    return plugin;
  }
}

package com.ibm.datatools.dsoe.tutorial.ui;

import com.ibm.datatools.dsoe.common.TutorialConstants;

import java.net.URL;
import java.util.Properties;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Bundle activator that records the plug-in's install folder as the demo root and hands it to
 * TutorialConstants as DEMO_PATH.
 */
public class PluginUI extends AbstractUIPlugin
{

  public static final String PLUGIN_ID = "com.ibm.datatools.dsoe.tutorial.ui";
  private static PluginUI plugin;
  public String root;

  public void start(BundleContext context) throws Exception
  {
    super.start(context);
    plugin = this;

    // Root path for demo working folder
    root = "";
    Bundle bundle = this.getBundle();
    if (bundle != null)
    {
      URL url = bundle.getEntry("/");
      if (url != null)
      {
        // The bundle root URL is resolved to a file URL so its path can be used as a folder on
        // disk.
        root = FileLocator.resolve(url).getFile();
      }
    }
    // Trim leading '/'
    int p = 0;
    // Strips every leading slash before a drive letter, so "/C:/x/" becomes "C:/x/"; other paths
    // keep one leading slash; root stays empty when no bundle entry resolves.
    for (p = 0; p < root.length() && root.charAt(p) == '/'; p++)
    {
    }
    root = root.substring(root.indexOf(':') == p + 1 ? p : Math.max(p - 1, 0));

    Properties props = new Properties();
    props.setProperty("DEMO_PATH", root);
    // Runs on every start, so DEMO_PATH always matches this bundle's current location.
    TutorialConstants.initialize(props);
  }

  public void stop(BundleContext context) throws Exception
  {
    plugin = null;
    super.stop(context);
  }

  public static PluginUI getDefault()
  {
    return plugin;
  }
}

package com.ibm.datatools.aqt;

import com.ibm.datatools.aqt.ui.widgets.PopupMenuButtonFactory;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.statushandlers.StatusManager;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;

/**
 * The activator of the com.ibm.datatools.aqt plug-in.
 */
public class Activator extends AbstractUIPlugin {

  /**
   * The ID of the bundle.
   */
  public static final String PLUGIN_ID = "com.ibm.datatools.aqt"; //$NON-NLS-1$


  //Shared instance.
  private static Activator plugin;

  /**
   * The constructor.
   */
  public Activator() {
    super();
  }



  /**
   * This method is called upon plug-in activation
   */
  @Override
  public void start(BundleContext context) throws Exception {
    super.start(context);
    // Must be set before logPluginVersion(), which reaches the bundle through getDefault(). In the
    // other order that call would throw a NullPointerException.
    plugin = this;

    logPluginVersion();

    activateDatabaseSupportPlugin();
  }

  /**
   * Activates the Database support plug-in and reports an error if it failed.
   */
  private void activateDatabaseSupportPlugin() {
    Bundle databaseSupportBundle = Platform.getBundle("com.ibm.datatools.aqt.dbsupport"); //$NON-NLS-1$
    if(databaseSupportBundle != null) {
      try {
        // A failed start is only logged, so this plug-in still activates. If the bundle is not
        // installed, nothing is started or reported. It is started for this session only: started
        // persistently, the platform started it first on the next launch, its providers activated
        // this plug-in, and this start of the bundle while it was starting failed.
        databaseSupportBundle.start(Bundle.START_TRANSIENT);
      } catch (BundleException e) {
        StatusManager.getManager().handle(new Status(IStatus.ERROR, PLUGIN_ID, e.toString(), e), StatusManager.LOG);
      }
    }
  }

  /**
   * Logs the symbolic name and version of this plug-in.
   *
   * @return the logged version information
   */
  public String logPluginVersion() {

    @SuppressWarnings("unchecked")
    String verString = (String) getDefault().getBundle().getHeaders().get("Bundle-Version"); //$NON-NLS-1$
    String pluginId = getDefault().getBundle().getSymbolicName();
    String pluginIdWithVersion = "IBM DB2 Analytics Accelerator Studio Plug-in Version: " + //$NON-NLS-1$
        pluginId + " " + //$NON-NLS-1$
        verString;

    ErrorHandler.logInfo(pluginIdWithVersion);

    return pluginIdWithVersion;
  }

  /**
   * This method is called when the plug-in is stopped
   */
  @Override
  public void stop(BundleContext context) throws Exception {
    // Cleared first, so getDefault() returns null for the rest of shutdown and afterwards.
    plugin = null;
    super.stop(context);
    PopupMenuButtonFactory.dispose();
  }

  /**
   * Returns the shared instance.
   */
  public static Activator getDefault() {
    return plugin;
  }
}

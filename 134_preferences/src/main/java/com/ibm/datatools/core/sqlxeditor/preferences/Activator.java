package com.ibm.datatools.core.sqlxeditor.preferences;

import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.ui.IEditorRegistry;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin implements IStartup
{
  // The plug-in ID
  public static final String PLUGIN_ID = "com.ibm.datatools.core.sqlxeditor.preferences";

  public static final String EDITOR_ID = "com.ibm.datatools.core.sqlxeditor.extensions.SQLXEditor2";
  
  // The shared instance
  private static Activator plugin;
  
  /**
   * The constructor
   */
  public Activator() {
  }

  /* (non-Javadoc)
   * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
   */
  public void start(BundleContext context) throws Exception {
    super.start(context);
    plugin = this;
  }

  /* (non-Javadoc)
   * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
   */
  public void stop(BundleContext context) throws Exception {
    // Cleared before super.stop so getDefault returns null once the bundle is shutting down.
    plugin = null;
    super.stop(context);
  }

  /**
   * Returns the shared instance
   *
   * @return the shared instance
   */
  public static Activator getDefault() {
    return plugin;
  }

  /**
   * Hides the default SQL editor preference pages and makes the SQLX editor
   * the default editor for SQL and DDL files.
   */
  public void earlyStartup()
  {
    IWorkbench workbench = PlatformUI.getWorkbench();
    
    PreferenceManager pManager = workbench.getPreferenceManager();
    
    // The workbench preference tree is walked by fixed node IDs; find and findSubNode return null
    // when the node is absent, in which case the connectivity preference pages are not
    // installed and nothing is hidden.
    IPreferenceNode s1 = 
      pManager.find("org.eclipse.datatools.connectivity.ui.preferences.dataNode");

    IPreferenceNode s2 = s1 == null ? null :
      s1.findSubNode("org.eclipse.datatools.connectivity.sqm.core.internal.ui.preferences.data");
    
    // Removing these nodes only hides them from the Preferences dialog for this session;
    // earlyStartup runs on every launch, so the removal is repeated each time.
    if (s2 != null) {
      s2.remove("org.eclipse.datatools.sqltools.sqleditor.preferences.GeneralPreferencePage");
      s2.remove("org.eclipse.datatools.sqltools.sqleditor.preferences.SQLEditor");
    }

    IEditorRegistry editorReg = workbench.getEditorRegistry();
    // Keyed by file-name pattern, this makes EDITOR_ID the editor opened by default for .sql
    // files, and the next line does the same for .ddl files.
    editorReg.setDefaultEditor("*.sql", EDITOR_ID);
    editorReg.setDefaultEditor("*.ddl", EDITOR_ID);
  }
}

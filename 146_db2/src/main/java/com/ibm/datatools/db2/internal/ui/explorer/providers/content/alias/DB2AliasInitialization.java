/*
 * Runs when the extension is instantiated and reads the virtual-connection preference: when it is
 * on, it builds alias connection profiles from the client and registers a listener for deleted
 * names; when it is off, it removes alias profiles that were never connected. A profile counts as
 * never connected when its workspace marker is still "not_connected", as set by DB2AliasManager
 * and not yet replaced with "connected" by DB2AliasConnectedObjects.
 */
package com.ibm.datatools.db2.internal.ui.explorer.providers.content.alias;

import com.ibm.datatools.db2.ui.UiPlugin;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;

/**
 * Creates virtual connections or aliases to the host database
 */

public class DB2AliasInitialization implements IExecutableExtension {
  /**
   * Creates the DB2 Alias objects when virtual connections are enabled,
   * otherwise deletes the unused aliases.
   * 
   * @param config
   *          - Configuration Element
   * @param propertyName
   *          - Property Name
   * @param data
   *          - Data
   */
  public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {

    UiPlugin plugin = UiPlugin.getDefault();
    // If the plugin or its preferences are unavailable, nothing is created or deleted.
    if (plugin != null) {
      Preferences pref = plugin.getPluginPreferences();
      if (pref != null) {
        boolean aliasDiscoveryEnabled = pref.getBoolean("com.ibm.datatools.db2.ui.preferences.virtual_connection");
        if (aliasDiscoveryEnabled) {
          // A fresh manager is built on each call, so its areAliasesCreated guard only stops
          // repeats within this one instance.
          DB2AliasManager db2Alias = new DB2AliasManager();
          db2Alias.createAliasObjects();
          DB2AliasDeletedNames delNames = new DB2AliasDeletedNames();
          delNames.addListener();
        } else {
          deleteUnusedAliases();
        }
      }
    }
  }

  /**
   * Delete the aliases that are not connected to a database
   */

  private void deleteUnusedAliases() {
    IConnectionProfile[] profiles = InternalProfileManager.getInstance().getProfiles(false);
    ResourcesPlugin.getPlugin();
    IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
    // The try wraps the whole loop, so one exception silently skips every remaining profile.
    try {
      for (int i = 0; i < profiles.length; i++) {
        IConnectionProfile profile = profiles[i];
        QualifiedName qName_connect = new QualifiedName("com.ibm.datatools.db2.ui.connectedAlias", profile.getName());
        // The marker key uses the profile name, so a profile without a marker is kept.
        String persValue = root.getPersistentProperty(qName_connect);
        if (persValue != null) {
          if (persValue.equals("not_connected")) {
            InternalProfileManager.getInstance().deleteProfile(profile);
            // Setting the property to null removes the marker, so a later alias discovery treats
            // the name as new and writes "not_connected" again.
            root.setPersistentProperty(qName_connect, null);
          }
        }
      }
    } catch (Exception e) {
    }
  }
}

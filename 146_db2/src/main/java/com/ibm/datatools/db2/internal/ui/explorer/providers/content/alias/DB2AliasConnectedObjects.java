package com.ibm.datatools.db2.internal.ui.explorer.providers.content.alias;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.datatools.connectivity.ConnectEvent;
import org.eclipse.datatools.connectivity.IConnectListener;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ui.IAddConnectListener;

/**
 * This class is for managing the virtual-connections that have successfully
 * connected to the database.
 */

public class DB2AliasConnectedObjects implements IAddConnectListener {

  /**
   * Records a profile as connected when its connection is opened.
   */

  public IConnectListener connListener = new IConnectListener() {

    // Mark the alias as connected

    public void openConnection(ConnectEvent event) throws CoreException {
      // Only the opening of a connection is recorded; closing leaves the workspace property as it
      // is, so an alias stays marked connected once it has connected.
      handleProfileConnected(event.getConnectionProfile());
    }

    // Nothing to do when the connection is closed

    public void closeConnection(ConnectEvent event) throws CoreException {
    }

    // Closing is always allowed

    public boolean okToClose(ConnectEvent event) {
      return true;
    }
  };

  /**
   * Registers the connect listener on the profile
   * 
   * @param profile
   */

  public void addConnectListener(IConnectionProfile profile) {
    profile.addConnectListener(connListener);
  }

  /**
   * No information is needed from the connection; only the opening of the
   * connection is noted
   * 
   * @param profile
   *          - the profile we are managing
   */

  protected void handleProfileConnected(IConnectionProfile profile) {
    ResourcesPlugin.getPlugin();
    IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
    // The key is the profile name under the connectedAlias qualifier, which matches the alias name
    // used by DB2AliasManager only when the profile was not renamed with a numeric suffix.
    QualifiedName qName_connect = new QualifiedName("com.ibm.datatools.db2.ui.connectedAlias", profile.getName());
    try {
      // Overwrites the "not_connected" mark set at alias creation, so DB2AliasInitialization no
      // longer deletes this profile. A failure to write the property is ignored and the alias
      // stays marked not connected.
      root.setPersistentProperty(qName_connect, "connected");
    } catch (Exception e) {
    }
  }

}

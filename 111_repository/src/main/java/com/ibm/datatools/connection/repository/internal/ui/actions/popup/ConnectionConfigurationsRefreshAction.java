package com.ibm.datatools.connection.repository.internal.ui.actions.popup;

import com.ibm.datatools.connection.internal.repository.util.RepositoryUtils;
import com.ibm.datatools.connection.repository.internal.ui.util.RepositoryUIUtils;
import com.ibm.datatools.connection.ui.databases.util.ConnectionUtils;
import com.ibm.icu.text.MessageFormat;

import java.sql.Connection;
import java.util.Iterator;
import java.util.Properties;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Pulls each selected profile's configuration from its associated repository connection and offers
 * to reconnect. It puts a marker on profiles whose update failed or whose properties could not be
 * loaded.
 */
public class ConnectionConfigurationsRefreshAction extends Action {

  protected SelectionChangedEvent event;

  protected CommonViewer viewer;

  public ConnectionConfigurationsRefreshAction() {
    super();
    setText(Messages.getString("ConnectionConfigurationsRefreshAction.MenuText")); //$NON-NLS-1$
    setToolTipText(Messages.getString("ConnectionConfigurationsRefreshAction.TooltipText")); //$NON-NLS-1$
  }

  /**
   * Requires selectionChanged to have been called first, because event is read without a null
   * check. Must run on the UI thread, since every dialog takes its shell from
   * Display.getCurrent().
   */
  public void run() {
    // Get the selected connection profile
    ISelection selection = event.getSelection();

    // Used to indicate if the selected objects and the associated
    // configuration are current
    boolean isAllDataSourcesCurrent = true;

    // Handle the selection (if any)
    if (selection != null && selection instanceof TreeSelection) {
      TreeSelection treeSelections = ((TreeSelection)selection);

      for (Iterator treeSelectionIterator = treeSelections.iterator(); treeSelectionIterator.hasNext();) {
        Object treeSelection = treeSelectionIterator.next();

        // Elements that are not connection profiles are skipped and do not affect the result.
        if (treeSelection instanceof IConnectionProfile) {
          // Get the connection
          IConnectionProfile dbConnectionProfile = (IConnectionProfile)treeSelection;

          // Remove any markers
          RepositoryUIUtils.getInstance().removeRepositoryMarkers(dbConnectionProfile);

          RepositoryUtils utils = RepositoryUtils.getInstance();

          // Get the repository connection associated with this profile
          IConnectionProfile repositoryConnection = utils.getAssociatedRepositoryConnection(dbConnectionProfile);

          // If we have a connection to the repository
          if (repositoryConnection != null) {
            // May prompt the user. A null result skips this profile without creating a marker.
            Connection activeConnection = ConnectionUtils.getInstance().getActiveRepositoryConnectionWithPrompting(
                Display.getCurrent().getActiveShell(),
                Messages.getString("ConnectionConfigurationsRefreshAction.DialogTitleText"), repositoryConnection); //$NON-NLS-1$

            // Any exception for this profile is printed, and the loop moves on to the next
            // selected element.
            try {
              // Check if we have a connection
              if (activeConnection != null) {
                // Check if the connection is closed
                if (!activeConnection.isClosed()) {
                  // A null configuration path skips the profile without a marker.
                  String path = utils.getConfigurationPath(dbConnectionProfile);
                  if (path != null) {
                    Properties dataSourceProperties = utils.getDataSourceProperties(path, activeConnection);

                    if (dataSourceProperties != null) {
                      // Update the datasource using the repository properties
                      boolean isDataSourceCurrent =
                          utils.updateDBConnectionWithRepositoryProperties(dbConnectionProfile, dataSourceProperties);

                      // A false result becomes an error marker below. A true result only asks
                      // about reconnecting, and only when the profile is connected.
                      if (isDataSourceCurrent) {
                        // We have sucesssfully refreshed the connection
                        // properties from the
                        // repository - See if we should disconnect & reconnect
                        if (dbConnectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
                          // Ask the user if they wish to disconnect and
                          // reconnect
                          boolean result =
                              MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), Messages
                                  .getString("ConnectionConfigurationsRefreshAction.MessageDialogTitle"), //$NON-NLS-1$
                                  Messages.getString("ConnectionConfigurationsRefreshAction.ReconnectMessageDialogText") + dbConnectionProfile.getName() + " have been changed. \n Do you want to reconnect the server?"); //$NON-NLS-1$ //$NON-NLS-2$

                          if (result) {
                            // Disconnect comes before connect so the profile reopens with the
                            // refreshed properties. Null passes no job change listener.
                            dbConnectionProfile.disconnect(null);
                            dbConnectionProfile.connect(null);
                          }
                        }
                      } else {
                        // Create a marker
                        IWorkspace currentWorkspace = ResourcesPlugin.getWorkspace();
                        // The marker is created on the workspace root rather than on a resource.
                        // The profile name attribute is what ties it to this profile.
                        IMarker marker =
                            currentWorkspace.getRoot().createMarker(
                                "com.ibm.datatools.connection.repository.ui.repositoryProblem"); //$NON-NLS-1$
                        marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
                        marker.setAttribute("com.ibm.datatools.connection.repository.ui.connectionProfileName", //$NON-NLS-1$
                            dbConnectionProfile.getName());
                        marker.setAttribute(IMarker.LOCATION, MessageFormat.format(Messages
                            .getString("ConnectionConfigurationsRefreshAction.MarkerLocationText"), //$NON-NLS-1$
                            new Object[] {dbConnectionProfile.getName()}));
                        marker.setAttribute(IMarker.MESSAGE, Messages
                            .getString("ConnectionConfigurationsRefreshAction.NotUpdatedMarkerMessageText")); //$NON-NLS-1$

                        // Force a refresh of the viewer
                        viewer.refresh(dbConnectionProfile);

                        // Add a listener to remove the marker when the
                        // datasource is
                        // deleted
                        RepositoryUIUtils.getInstance().addConnectionProfileDeleteListenerForMarker(
                            dbConnectionProfile, marker);

                        // The datasource is not current
                        isAllDataSourcesCurrent = false;
                      }
                    } else {
                      // We were not able to load the properties
                      IWorkspace currentWorkspace = ResourcesPlugin.getWorkspace();
                      // The properties could not be loaded from the configuration path. This uses
                      // the same marker type as the update failure, but at warning severity and
                      // with its own location and message keys.
                      IMarker marker =
                          currentWorkspace.getRoot().createMarker(
                              "com.ibm.datatools.connection.repository.ui.repositoryProblem"); //$NON-NLS-1$
                      marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_WARNING);
                      marker.setAttribute("com.ibm.datatools.connection.repository.ui.connectionProfileName", //$NON-NLS-1$
                          dbConnectionProfile.getName());
                      marker.setAttribute(IMarker.LOCATION, MessageFormat.format(Messages
                          .getString("ConnectionConfigurationsRefreshAction.MarkerLocationMessageText"), //$NON-NLS-1$
                          new Object[] {dbConnectionProfile.getName()}));
                      marker.setAttribute(IMarker.MESSAGE, Messages
                          .getString("ConnectionConfigurationsRefreshAction.CannotLocateMarkerMessageText")); //$NON-NLS-1$

                      // Force a refresh of the viewer
                      viewer.refresh(dbConnectionProfile);

                      // Add a listener to remove the marker when the datasource
                      // is
                      // deleted
                      RepositoryUIUtils.getInstance().addConnectionProfileDeleteListenerForMarker(dbConnectionProfile,
                          marker);

                      // The datasource is not current
                      isAllDataSourcesCurrent = false;
                    }
                  }
                }

              }
            } catch (Exception e) {
              // Output the exception to the standard error stream
              e.printStackTrace();

              // The datasource is not current
              isAllDataSourcesCurrent = false;
            }
          }

        }
      }
    }

    // If we updated all connections then display a success message. If we
    // didn't
    // then let the user know that we have created markers
    if (isAllDataSourcesCurrent) {
      // run() is called directly, so the dialog opens on the current thread before this method
      // returns.
      new DisplayMessage(
          Display.getCurrent().getActiveShell(),
          Messages.getString("ConnectionConfigurationsRefreshAction.MessageDialogTitle"), Messages.getString("ConnectionConfigurationsRefreshAction.PropertiesAreConsistentMessageText")).run(); //$NON-NLS-1$ //$NON-NLS-2$
    } else {
      new DisplayMessage(
          Display.getCurrent().getActiveShell(),
          Messages.getString("ConnectionConfigurationsRefreshAction.MessageDialogTitle"), Messages.getString("ConnectionConfigurationsRefreshAction.PropertiesNotConsistentMessageText")).run(); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * Holds the shell, title and text for an information dialog. It is only used by calling run()
   * directly.
   */
  private class DisplayMessage implements Runnable {
    String title;

    String message;

    Shell shell = null;

    public DisplayMessage(Shell shell, String aTitle, String aMessage) {
      super();
      title = aTitle;
      message = aMessage;
      this.shell = shell;
    }

    public void run() {
      MessageDialog.openInformation(shell, title, message);
    }

  }

  /**
   * Set by the provider on every context-menu fill, and used to refresh profiles that receive a
   * marker.
   */
  public void setCommonViewer(CommonViewer aViewer) {
    viewer = aViewer;
  }

  /**
   * Stores the event whose selection is used by run().
   * 
   * @param aEvent
   */
  public void selectionChanged(SelectionChangedEvent aEvent) {
    event = aEvent;
  }
}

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
 * Compares each selected profile with its repository configuration without changing the profile.
 * It marks profiles that differ or whose properties could not be loaded.
 */
public class ConnectionConfigurationsValidateAction extends Action {

  protected SelectionChangedEvent event;

  protected CommonViewer viewer;

  public ConnectionConfigurationsValidateAction() {
    super();
    setText(Messages.getString("ConnectionConfigurationsValidateAction.MenuText")); //$NON-NLS-1$
    setToolTipText(Messages.getString("ConnectionConfigurationsValidateAction.TooltipText")); //$NON-NLS-1$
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

          // Remove the marker
          RepositoryUIUtils.getInstance().removeRepositoryMarkers(dbConnectionProfile);

          RepositoryUtils utils = RepositoryUtils.getInstance();

          // Get the repository connection associated with this profile
          IConnectionProfile repositoryConnection = utils.getAssociatedRepositoryConnection(dbConnectionProfile);

          // If we have a connection to the repository
          if (repositoryConnection != null) {
            // Get an active connection to the repository, prompting the user
            // if required
            Connection activeConnection =
                ConnectionUtils.getInstance().getActiveRepositoryConnectionWithPrompting(
                    Display.getCurrent().getActiveShell(),
                    Messages.getString("ConnectionConfigurationsValidateAction.DialogTitleText"), repositoryConnection); //$NON-NLS-1$

            // Any exception for this profile is printed, and the loop moves on to the next
            // selected element.
            try {
              // Check if we have a connection
              if (activeConnection != null) {
                // Check if the connection is closed
                if (!activeConnection.isClosed()) {
                  String path = utils.getConfigurationPath(dbConnectionProfile);
                  // A null configuration path, or a null or closed connection, skips the profile
                  // without a marker and leaves the result flag true.
                  if (path != null) {
                    Properties dataSourceProperties = utils.getDataSourceProperties(path, activeConnection);

                    if (dataSourceProperties != null) {
                      // Read-only comparison: unlike the refresh action, a current profile gets no
                      // reconnect prompt and a stale one is not updated.
                      boolean isDataSourceCurrent = utils.isDataSourceCurrent(dbConnectionProfile, dataSourceProperties);

                      if (!isDataSourceCurrent) {
                        IWorkspace currentWorkspace = ResourcesPlugin.getWorkspace();
                        // Error-severity marker on the workspace root, tied to the profile through
                        // the profile name attribute.
                        IMarker marker =
                            currentWorkspace.getRoot().createMarker(
                                "com.ibm.datatools.connection.repository.ui.repositoryProblem"); //$NON-NLS-1$
                        marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
                        marker.setAttribute("com.ibm.datatools.connection.repository.ui.connectionProfileName", //$NON-NLS-1$
                            dbConnectionProfile.getName());
                        marker.setAttribute(IMarker.LOCATION, MessageFormat.format(Messages
                            .getString("ConnectionConfigurationsValidateAction.MarkerLocationText"), //$NON-NLS-1$
                            new Object[] {dbConnectionProfile.getName()}));
                        marker.setAttribute(IMarker.MESSAGE, Messages
                            .getString("ConnectionConfigurationsValidateAction.MarkerNotCurrentMessageText")); //$NON-NLS-1$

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
                      // Warning severity for properties that could not be loaded. It shares the
                      // location key with the error branch, and only the message key differs.
                      IMarker marker =
                          currentWorkspace.getRoot().createMarker(
                              "com.ibm.datatools.connection.repository.ui.repositoryProblem"); //$NON-NLS-1$
                      marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_WARNING);
                      marker.setAttribute("com.ibm.datatools.connection.repository.ui.connectionProfileName", //$NON-NLS-1$
                          dbConnectionProfile.getName());
                      marker.setAttribute(IMarker.LOCATION, MessageFormat.format(Messages
                          .getString("ConnectionConfigurationsValidateAction.MarkerLocationText"), //$NON-NLS-1$
                          new Object[] {dbConnectionProfile.getName()}));
                      marker.setAttribute(IMarker.MESSAGE, Messages
                          .getString("ConnectionConfigurationsValidateAction.MarkerUncalbeToLocateMessageText")); //$NON-NLS-1$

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

              // The datasource could not be validated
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
      new DisplayMessage(Display.getCurrent().getActiveShell(), Messages
          .getString("ConnectionConfigurationsValidateAction.MessageTitleText"), Messages.getString("ConnectionConfigurationsValidateAction.PropertiesAreConsistentMessageText")).run(); //$NON-NLS-1$ //$NON-NLS-2$
    } else {
      new DisplayMessage(Display.getCurrent().getActiveShell(), Messages
          .getString("ConnectionConfigurationsValidateAction.MessageTitleText"), Messages.getString("ConnectionConfigurationsValidateAction.PropertiesAreNotConsistentMessageText")).run(); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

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

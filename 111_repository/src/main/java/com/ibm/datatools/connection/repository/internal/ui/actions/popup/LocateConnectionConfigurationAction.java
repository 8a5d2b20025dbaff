package com.ibm.datatools.connection.repository.internal.ui.actions.popup;

import com.ibm.datatools.connection.internal.repository.util.RepositoryUtils;
import com.ibm.datatools.connection.repository.internal.ui.util.RepositoryUIUtils;
import com.ibm.datatools.connection.repository.ui.nodes.DataSourceNode;
import com.ibm.datatools.connection.ui.databases.util.ConnectionUtils;

import java.sql.Connection;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Selects the connection configuration of the selected connection profile
 * in the repository tree.
 */
public class LocateConnectionConfigurationAction extends Action {

  /**
   * The current selection event
   */
  protected SelectionChangedEvent event;

  /**
   * The current shared viewer
   */
  protected CommonViewer viewer;

  /**
   * Constructor
   */
  public LocateConnectionConfigurationAction(){

    setText(Messages.getString("LocateConnectionConfigurationAction.menuItemText")); //$NON-NLS-1$

    setToolTipText(Messages.getString("LocateConnectionConfigurationAction.tooltipText")); //$NON-NLS-1$

  }

  /**
   * Runs the Locate Connection Configuration action
   */
  @Override
  public void run(){

   // Precondition: selectionChanged has been called. The event is null until then.
   ISelection selection = event.getSelection();
   // Only tree selections are handled. Any other selection makes the action do nothing.
   if(selection == null || !(selection instanceof TreeSelection))
   {
      return;
   }

 TreeSelection treeSelections = (TreeSelection)selection;

 // Iterate through the selections
 Iterator treeSelectionIterator = treeSelections.iterator();
 while(treeSelectionIterator.hasNext())
 {
    Object treeSelection = treeSelectionIterator.next();
    // Only care about nodes representing Database Connection Instances
    if(treeSelection instanceof IConnectionProfile)
    {
        // Erase the existing error markers
        IConnectionProfile dbConnectionProfile = (IConnectionProfile)treeSelection;
        // Markers are removed for every selected profile, including profiles with no associated
        // repository connection.
        RepositoryUIUtils.getInstance().removeRepositoryMarkers(dbConnectionProfile);
        RepositoryUtils utils = RepositoryUtils.getInstance();

        IConnectionProfile repositoryConnection = utils.getAssociatedRepositoryConnection(dbConnectionProfile);

        // Only handle profiles that have Repository Connections associated
        // with them
        if(repositoryConnection != null)
        {
                // This must run on the UI thread, because Display.getCurrent() returns null on
                // other threads. The call may prompt the user to connect. A null or closed
                // connection skips this profile without a message.
                Connection activeConnection =
                   ConnectionUtils.getInstance().getActiveRepositoryConnectionWithPrompting(
                         Display.getCurrent().getActiveShell(),
                         Messages.getString("ConnectionConfigurationsValidateAction.DialogTitleText"),
                         repositoryConnection);
                try
                {
                    // Locate the configuration if the Repository Connection
                    // associated with the profile is connected
                    if(activeConnection != null && !activeConnection.isClosed())
                    {
                        String path = utils.getConfigurationPath(dbConnectionProfile);
                        if (path != null)
                        {
                            String selectedNodePath = path;
                            // With the repository connection ready and the configuration path known, select it in the repository tree.
                            // The selection is based on matching the URI path.
                            TreeItem[] treeItems = viewer.getTree().getItems();
                            // Only the root items of the tree are compared. Deeper items are never
                            // visited.
                            for (int i=0;i<treeItems.length;i++)
                            {
                                Object treeItemData = treeItems[i].getData();
                                if (treeItemData instanceof DataSourceNode)
                                {
                                    // The paths must match exactly. A null path throws here and is
                                    // caught below, which ends the search for this profile.
                                    String treeItemPath = ((DataSourceNode)treeItemData).getDataSourceReference().getPath();
                                    if (treeItemPath.equals(selectedNodePath))
                                    {
                                        // The selection is set on the SWT tree directly, so the
                                        // viewer's selection listeners are not notified. The first
                                        // matching item wins.
                                        viewer.getTree().setSelection(treeItems[i]);
                                        break;
                                    }
                                }
                            }
                        }

                    }
                }
                catch(Exception e)
                {
                    // A failure while checking the connection or searching the tree is printed,
                    // and the loop goes on to the next selected element.
                    e.printStackTrace();
                }
            }// if repositoryConnection
        }//if DB Configuration
    }//while
  }//method

  private class DisplayMessage implements Runnable
  {

    String title;
    String message;
    Shell shell = null;

    public DisplayMessage(Shell shell, String title, String message)
    {
      this.title = title;
      this.message = message;
      this.shell = shell;
    }

    public void run()
    {
      MessageDialog.openInformation(shell, title, message);
    }
  }

  /**
   * Sets the current common viewer.
   * @param viewer The viewer to set.
   */
  public void setCommonViewer(CommonViewer viewer) {
    this.viewer = viewer;
  }

  /**
   * Stores the current selection event.
   */
  public void selectionChanged(SelectionChangedEvent event) {
    // This only stores the event. Unlike NewGroupAction, it leaves the enabled state unchanged.
    this.event = event;
  }

}

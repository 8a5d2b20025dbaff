package com.ibm.datatools.connection.repository.internal.ui.actions.popup;

import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSourceException;
import com.ibm.datatools.appmgmt.connectionconfig.group.Group;
import com.ibm.datatools.appmgmt.connectionconfig.group.RootGroup;
import com.ibm.datatools.connection.internal.repository.util.RepositoryUtils;
import com.ibm.datatools.connection.repository.internal.ui.dialogs.NewGroupDialog;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Creates a new group under the selected group or repository connection.
 */
public class NewGroupAction extends Action {

  /**
   * Menu item text.
   */
  private static final String TEXT =
    Messages.getString("NewGroupAction.NewGroupMenuText");

  /**
   * The current selection event
   */
  protected SelectionChangedEvent event;

  /**
   * The current shared viewer
   */
  protected CommonViewer viewer;

  public NewGroupAction(){

    setText(TEXT);
    
    setToolTipText(TEXT);
  }

  /**
   * Sets the common viewer
   * 
   * @param viewer The viewer
   */
  public void setCommonViewer(CommonViewer viewer) {
    
    this.viewer = viewer;
  }
 
  /**
   * Handles the selection changed event
   * 
   * @param event The new selection changed event
   */
  public void selectionChanged(SelectionChangedEvent event) {
    
    // run reads this same event, so selectionChanged must be called before the action can run.
    this.event = event;

    // Default to enabled
    boolean enabled = true;

    ISelection selection = this.event.getSelection();
    if(selection != null && selection instanceof TreeSelection)
    {
      TreeSelection treeSelection = (TreeSelection)selection;

      // Only the first selected element decides the state. Groups and other elements leave the
      // action enabled.
      if(treeSelection.getFirstElement() instanceof IConnectionProfile)
      {
        IConnectionProfile connectionProfile = (IConnectionProfile)treeSelection.getFirstElement();
        
        // If we have a disconnected Repository Connection, disable this action
        if(connectionProfile.getConnectionState() == IConnectionProfile.DISCONNECTED_STATE) {
          enabled = false;
        }
      }
    }

    setEnabled(enabled);
  }

  /**
   * Runs the New Group action.
   */
  @Override
  public void run()
  {
    // Resolve the selection to database
    // objects
    ISelection selection = this.event.getSelection();
    if(selection != null && selection instanceof TreeSelection)
    {
      // If the first element is neither a Group nor a connection profile, run does nothing.
      TreeSelection treeSelection = (TreeSelection)selection;
      // If this is a Group, create a sub-group
      if(treeSelection.getFirstElement() instanceof com.ibm.datatools.appmgmt.connectionconfig.group.Group)
      {
        com.ibm.datatools.appmgmt.connectionconfig.group.Group group =
          (Group)treeSelection.getFirstElement();

        try
        {
            // Show a modal dialog with the New Group
            // dialog
            NewGroupDialog dialog =
              new NewGroupDialog(this.viewer.getControl().getShell());
            dialog.setHelpAvailable(false);
            // The dialog reopens after each failed create so the user can change the name. The
            // loop ends only on Cancel or after a successful create.
            while(dialog.open() == IDialogConstants.OK_ID) 
            {
              try 
              { 
                // Create the Group under the selected group.
                group.createGroup(new com.ibm.datatools.appmgmt.connectionconfig.group.Group(dialog.getGroupName()));
                break;
              }
              catch(Exception e) 
              {
                // The SQL state and vendor error code together pick the message. The permission
                // check comes before the duplicate-name check, so an error matching both reports
                // missing authority.
                if(e instanceof SQLException)
                {
                  SQLException sqle = (SQLException)e;
                  // Check for permission and duplicate name errors
                  String state = sqle.getSQLState();
                  int errorCode = sqle.getErrorCode();
                  
                  if(RepositoryUtils.isPermissionsError(state,errorCode))
                  {
                    DisplayMessage info =
                      new DisplayMessage(Messages.getString("NewGroupAction.NewGroupMessageTitle"),
                          Messages.getString("NewGroupAction.NoAuthorityMessageText"));
                    info.run();
                  }
                  else if(RepositoryUtils.isUniqueNameError(state,errorCode))
                  {
                    DisplayMessage info =
                      new DisplayMessage(Messages.getString("NewGroupAction.NewGroupMessageTitle"),
                          Messages.getString("NewGroupAction.NameMustBeUniqueMessageText"));
                    info.run();
                  }
                  else
                  {
                    DisplayMessage info =
                      new DisplayMessage(Messages.getString("NewGroupAction.NewGroupMessageTitle"),
                          Messages.getString("NewGroupAction.GenericFailureMessageText"));
                    info.run();
                  }
                }
                // If this is a DataSource exception, report the relevant error
                // message
                else if(e instanceof DataSourceException)
                {
                  // The exception's own message is shown unchanged.
                  DisplayMessage info =
                                  new DisplayMessage(Messages.getString("NewGroupAction.NewGroupMessageTitle"),
                                      e.getMessage());
                                info.run();
                }
                // Default error message for other failures
                else
                {
                  DisplayMessage info =
                    new DisplayMessage(Messages.getString("NewGroupAction.NewGroupMessageTitle"),
                        Messages.getString("NewGroupAction.GenericFailureMessageText"));
                  info.run();
                }
              }// end try-catch
            }// end while
        }// end try
        catch(Exception e) 
        {
          // This is reached only if creating or opening the dialog fails. The failure is printed
          // and the refresh below still runs.
          e.printStackTrace();
        }
        // The refresh also runs after Cancel, so the group's children are re-read in every case.
        this.viewer.refresh(group);
      }// end if group 
      // If this is a Repository Connection, createGroup the Group on the Repository Connection
      else if(treeSelection.getFirstElement() instanceof IConnectionProfile)
      {
        IConnectionProfile connectionProfile = (IConnectionProfile)treeSelection.getFirstElement();

        try 
        {
            // Show a modal dialog with the New Group
            // dialog
            NewGroupDialog dialog =
              new NewGroupDialog(this.viewer.getControl().getShell());
            dialog.setHelpAvailable(false);
            while(dialog.open() == IDialogConstants.OK_ID) 
            {
              // The root group is fetched again on every OK, from the raw JDBC connection of the
              // profile's repository managed connection. Any failure while getting it goes through
              // the same catch as a failed create.
              try 
              { 
            	// we are creating a new group. Get the root group from the connection
            	// and then create the new group
                RootGroup group = RootGroup.getRootGroup((java.sql.Connection)connectionProfile.getManagedConnection("com.ibm.datatools.connection.repository.Connection").getConnection().getRawConnection());
                group.createGroup(new com.ibm.datatools.appmgmt.connectionconfig.group.Group(dialog.getGroupName()));
                break;
              } 
              catch(Exception e) 
              {
                if(e instanceof SQLException)
                {
                  SQLException sqle = (SQLException)e;
                  // Check for permission and duplicate name errors
                  String state = sqle.getSQLState();
                  int errorCode = sqle.getErrorCode();
                  
                  if(RepositoryUtils.isPermissionsError(state,errorCode))
                  {
                    DisplayMessage info =
                      new DisplayMessage(Messages.getString("NewGroupAction.NewGroupMessageTitle"),
                          Messages.getString("NewGroupAction.NoAuthorityMessageText"));
                    info.run();
                  }
                  else if(RepositoryUtils.isUniqueNameError(state,errorCode))
                  {
                    DisplayMessage info =
                      new DisplayMessage(Messages.getString("NewGroupAction.NewGroupMessageTitle"),
                          Messages.getString("NewGroupAction.NameMustBeUniqueMessageText"));
                    info.run();
                  }
                  else
                  {
                    DisplayMessage info =
                      new DisplayMessage(Messages.getString("NewGroupAction.NewGroupMessageTitle"),
                          Messages.getString("NewGroupAction.GenericFailureMessageText"));
                    info.run();
                  }
                }
                // If this is a DataSource exception, report the relevant error
                // message
                else if(e instanceof DataSourceException)
                {
                  DisplayMessage info =
                                  new DisplayMessage(Messages.getString("NewGroupAction.NewGroupMessageTitle"),
                                      e.getMessage());
                                info.run();
                }
                // Default error message for other failures
                else
                {
                  DisplayMessage info =
                    new DisplayMessage(Messages.getString("NewGroupAction.NewGroupMessageTitle"),
                        Messages.getString("NewGroupAction.GenericFailureMessageText"));
                  info.run();
                }
              }// end try-catch
            }// end while
        }// end try
        catch(Exception e) 
        {
          // This is reached only if creating or opening the dialog fails. The connection profile
          // is still refreshed afterwards.
          e.printStackTrace();
        }
        // Refresh the selected connection profile
        this.viewer.refresh(connectionProfile);
      }//end if connection profile
    }// end if treeSelection
  }// end run
  
  /**
   * Convenience class to display a message to the user.
   *
   */
  private class DisplayMessage implements Runnable
  {
    protected String title;
    protected String message;

    public DisplayMessage(String title, String message)
    {
      this.title = title;
      this.message = message;
    }

    public void run()
    {
      // Messages are parented to the viewer's shell, so setCommonViewer must have been called
      // before any message is shown.
      MessageDialog.openInformation(NewGroupAction.this.viewer.getControl().getShell(), title, message);
    }
  }// end DisplayMessage
}// end NewGroupAction

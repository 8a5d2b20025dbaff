/*
 * Lets the user rename one selected repository group or data source from the tree's context menu.
 * updateSelection enables the action only for a single Group or DataSourceNode. run then opens a
 * RenameDialog seeded with the current name and asks RepositoryUtils to do the rename. On success
 * it refreshes the parent tree node; on failure it shows a message and reopens the dialog. The
 * viewer must be set with setCommonViewer before run, because dialogs, messages and the refresh
 * all use it.
 */
package com.ibm.datatools.connection.repository.internal.ui.actions.popup;

import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSourceException;
import com.ibm.datatools.appmgmt.connectionconfig.group.Group;
import com.ibm.datatools.connection.internal.repository.util.RepositoryUtils;
import com.ibm.datatools.connection.repository.internal.ui.dialogs.RenameDialog;
import com.ibm.datatools.connection.repository.ui.nodes.DataSourceNode;

import java.sql.SQLException;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Action to rename groups and DataSources. Pops up a dialog window to get a
 * new name, then renames the selected object in the repository. This action
 * implements the following abstract class: SelectionListenerAction
 */
public class RenameRepositoryObjectsAction extends SelectionListenerAction
{
	private SelectionChangedEvent event;
	/**
	 * Tree viewer that parents the dialogs and message boxes and is refreshed after a rename; it
	 * stays null until setCommonViewer is called.
	 */
	private CommonViewer viewer;

	private Shell shell;
	private EditRepositoryObjectsActionProvider actionProvider;
	
    public RenameRepositoryObjectsAction(Shell shell, EditRepositoryObjectsActionProvider actionProvider)
    {
    	super(Messages.getString("RenameRepositoryObjectsAction.MenuItemText"));
        this.shell = shell;
        this.actionProvider = actionProvider;
        setToolTipText(Messages.getString("RenameRepositoryObjectsAction.TooltipText"));
        setId("RepositoryRenameAction");

    }

    public void setCommonViewer(CommonViewer viewer)
    {
    	this.viewer = viewer;
    }

	/**
	 * The action is enabled only if the base class accepts the selection, exactly one element is
	 * selected, and that element is a Group or DataSourceNode; for example, two selected groups
	 * leave it disabled.
	 */
	protected boolean updateSelection(IStructuredSelection selection) 
	{
		if (super.updateSelection(selection)) 
		{
			if (selection != null && selection.size() == 1) 
			{
				if (isValidSelection(selection)) return true;
			}
		}
		return false;
	}

    public void run() 
    {
    	// get(0) relies on updateSelection having enabled the action for exactly one non-resource
    	// element, so the list is not empty here.
    	List selectedNonResources = getSelectedNonResources();
    	Object selection = selectedNonResources.get(0);

		if(selection instanceof Group)
		{
			Group group = (Group)selection;
			// The parent is read before the rename because the group is removed from it once the
			// rename succeeds.
			Group parent = group.getParent();

			RenameDialog dialog = new RenameDialog(viewer.getControl().getShell(), group.getName());
			dialog.setHelpAvailable(false);
			
			int nStat;
			// The dialog is reopened after each failed rename so the user can try another name;
			// the loop ends only on cancel or on success.
			for (;;)
			{
				nStat = dialog.open();
				if (nStat != RenameDialog.OK)
				{
					break;
				}
				
				String newName = dialog.getNewName();
				try
				{
					// The repository rename comes first; the tree is changed only if it returns
					// without throwing.
					RepositoryUtils.getInstance().renameGroup(group, newName);
					
					try
					{
						// A failure here is only printed, so the refresh below still runs.
						parent.removeGroup(group);
					}
					catch (SQLException e)
					{
						e.printStackTrace();
					}
					// Refreshes the data of the selected tree item's parent so the renamed child
					// is reloaded; this expects a selected item that has a parent item.
					viewer.refresh(viewer.getTree().getSelection()[0].getParentItem().getData());
					break;
				}
				catch (Exception e)
				{
					// Chooses the message by failure kind: permission and duplicate-name SQL
					// errors get specific texts, other SQL errors a generic one,
					// DataSourceException its own message, and anything else the generic text. The
					// loop then reopens the dialog.
					if (e instanceof SQLException)
					{
						String sqlState = ((SQLException)e).getSQLState();
						int sqlCode = ((SQLException)e).getErrorCode();

						// display error to the user depending on what SQL error was returned
						if (RepositoryUtils.isPermissionsError(sqlState, sqlCode))
						{
							(new DisplayMessage(Messages.getString("RenameRepositoryObjectsAction.NewGroupMessageTitle"), Messages.getString("RenameRepositoryObjectsAction.NoAuthorityMessageText"))).run();
						}
						else if (RepositoryUtils.isUniqueNameError(sqlState, sqlCode))
						{
							(new DisplayMessage(Messages.getString("RenameRepositoryObjectsAction.NewGroupMessageTitle"), Messages.getString("RenameRepositoryObjectsAction.NameMustBeUniqueMessageText"))).run();
						}
						else
						{
							(new DisplayMessage(Messages.getString("RenameRepositoryObjectsAction.NewGroupMessageTitle"), Messages.getString("RenameRepositoryObjectsAction.GenericFailureMessageText"))).run();
						}
					}
					else if (e instanceof DataSourceException)
					{
						(new DisplayMessage(Messages.getString("RenameRepositoryObjectsAction.NewGroupMessageTitle"), e.getMessage())).run();
					}
					else
					{
						(new DisplayMessage(Messages.getString("RenameRepositoryObjectsAction.NewGroupMessageTitle"), Messages.getString("RenameRepositoryObjectsAction.GenericFailureMessageText"))).run();
					}
				}
			}
		}
		else if(selection instanceof DataSourceNode)
		{
			DataSourceNode dataSourceNode = (DataSourceNode)selection;

			RenameDialog dialog = new RenameDialog(viewer.getControl().getShell(), dataSourceNode.getDataSource().getName());
			dialog.setHelpAvailable(false);
			
			int nStat;
			for (;;)
			{
				nStat = dialog.open();
				if (nStat != RenameDialog.OK)
				{
					break;
				}
				
				String newName = dialog.getNewName();
				try
				{
					// A data source is renamed within the parent group of its reference, which is
					// also passed to the repository call.
					RepositoryUtils.getInstance().renameDataSource(dataSourceNode.getDataSource(), dataSourceNode.getDataSourceReference().getParent(), newName);
					viewer.refresh(viewer.getTree().getSelection()[0].getParentItem().getData());
					break;
				}
				catch (Exception e)
				{
					if (e instanceof SQLException)
					{
						String sqlState = ((SQLException)e).getSQLState();
						int sqlCode = ((SQLException)e).getErrorCode();

						// display error to the user depending on what SQL error was returned
						if (RepositoryUtils.isPermissionsError(sqlState, sqlCode))
						{
							(new DisplayMessage(Messages.getString("RenameRepositoryObjectsAction.NewGroupMessageTitle"), Messages.getString("RenameRepositoryObjectsAction.NoAuthorityMessageText"))).run();
						}
						else if (RepositoryUtils.isUniqueNameError(sqlState, sqlCode))
						{
							(new DisplayMessage(Messages.getString("RenameRepositoryObjectsAction.NewGroupMessageTitle"), Messages.getString("RenameRepositoryObjectsAction.NameMustBeUniqueMessageText"))).run();
						}
						else
						{
							(new DisplayMessage(Messages.getString("RenameRepositoryObjectsAction.NewGroupMessageTitle"), Messages.getString("RenameRepositoryObjectsAction.GenericFailureMessageText"))).run();
						}
					}
					else if (e instanceof DataSourceException)
					{
						(new DisplayMessage(Messages.getString("RenameRepositoryObjectsAction.NewGroupMessageTitle"), e.getMessage())).run();
					}
					else
					{
						(new DisplayMessage(Messages.getString("RenameRepositoryObjectsAction.NewGroupMessageTitle"), Messages.getString("RenameRepositoryObjectsAction.GenericFailureMessageText"))).run();
					}
				}
			}
		}

    }
    
    /**
     * Only the first element is checked; updateSelection has already limited the selection to one
     * element.
     */
    private boolean isValidSelection(IStructuredSelection selection)
    {
        boolean isValid = true;
 
        if (!(selection.getFirstElement() instanceof DataSourceNode  || selection.getFirstElement() instanceof Group))
        {
        	isValid = false;
        }
        
		return isValid;
	}
    
	/**
	 * Holds a title and message and shows them in an information box on the viewer's shell; the
	 * callers above invoke run directly, so the box opens at once on the calling thread.
	 */
	private class DisplayMessage implements Runnable
	{
		protected String title, message;
		
		public DisplayMessage(String title, String message)
		{
			this.title = title;
			this.message = message;
		}

		public void run() 
	    {
			MessageDialog.openInformation(viewer.getControl().getShell(), title, message);
	    }
	}
}

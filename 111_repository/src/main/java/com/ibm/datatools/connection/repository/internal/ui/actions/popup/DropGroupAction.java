/*
 * Deletes the repository groups selected in the navigator, after a single confirmation. The
 * SelectionListenerAction base calls updateSelection, which enables the action only when every
 * selected element is a Group with the same parent as the first. run takes the selection from the
 * viewer, asks once, and calls removeGroup for each selected group. It shows a message for each
 * failure and carries on, then refreshes the whole viewer at the end. setCommonViewer must be
 * called before run, because run and DisplayMessage both use that viewer.
 */
package com.ibm.datatools.connection.repository.internal.ui.actions.popup;

import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSourceException;
import com.ibm.datatools.appmgmt.connectionconfig.group.Group;
import com.ibm.datatools.connection.internal.repository.util.RepositoryUtils;

import java.sql.SQLException;
import java.util.Iterator;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * This action class manages the drop group process in Connection Configuration
 * Repository.
 */
public class DropGroupAction extends SelectionListenerAction
{
	private static final String TEXT = Messages.getString("DropGroupAction.DeleteGroupMenuText"); //$NON-NLS-1$

	/**
	 * Set through setCommonViewer; it supplies the selection, the message shell and the final
	 * refresh.
	 */
	protected CommonViewer viewer;
	
    /**
     * Creates a DropGroupAction object.
     * @param shell
     * @param actionProvider
     */
    public DropGroupAction(Shell shell, DropGroupActionProvider actionProvider)
    {
        // The same text serves as the menu label and the tooltip.
        super(TEXT);
        setToolTipText(TEXT);
    }

    /**
     * Sets the CommonViewer object.
     * @param viewer
     */
	public void setCommonViewer(CommonViewer viewer)
	{
		this.viewer = viewer;
	}

	/**
	 * Checks if the current selection is valid.
	 */
    protected boolean updateSelection(IStructuredSelection selection)
    {
        // The base class check runs first, and the action stays disabled if it fails.
        if (!super.updateSelection(selection))
        {
            return false;
        }
        
        // A zero-size selection disables the action.
        if (selection == null || selection.size() <= 0)
        {
            //Nothing is selected
            return false;
        }
        
        // A selection holding anything but sibling groups disables the action.
        if (!isValidSelection(selection))
        {
            //Only groups sharing one parent can be deleted together
            return false;
        }

        return true;    	 
    }
    
	/**
	 * Drop group action will delete the selected group from the repository.
	 */
	public void run()
	{
		// Reads the selection from the viewer, not the selection that updateSelection checked.
		ISelection selection = viewer.getSelection();
		if (selection != null && selection instanceof TreeSelection)
		{
			// The iterator is created before the question but is read only if the user confirms.
			Iterator treeSelectionIterator = ((TreeSelection)selection).iterator();
			
			// One question covers every selected group; answering No deletes nothing and skips the
			// refresh.
			boolean isProceedWithDelete = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), 
					Messages.getString("DropGroupAction.MessageTitle"), //$NON-NLS-1$
					Messages.getString("DropGroupAction.AreYouSureDeleteMessageText") //$NON-NLS-1$
			);    
			
			if (isProceedWithDelete)
			{
				while (treeSelectionIterator.hasNext())
				{
					Object treeSelection = treeSelectionIterator.next();
					// Non-group elements are skipped without a message.
					if (treeSelection instanceof Group)
					{
						Group group = (Group)treeSelection;
						try {
							// The group is passed to its own removeGroup call; any exception is
							// reported below and the loop goes on to the next group.
							group.removeGroup(group);
						} 
						catch (Exception e)
						{
							// SQL errors are sorted by state and code into permission, unique-name
							// and generic messages; a DataSourceException shows its own text, and
							// anything else gets the generic message.
							if(e instanceof SQLException)
	                    	{
	                    	    SQLException sqle = (SQLException)e;
	                    	    String state = sqle.getSQLState();
	                    	    int code = sqle.getErrorCode();
	                    	    if(RepositoryUtils.isPermissionsError(state, code))
	                    	    {
	                   			   new DisplayMessage(Messages.getString("DropGroupAction.MessageTitleText"), //$NON-NLS-1$
	                   			           Messages.getString("DropGroupAction.NoAuthorityMessageText")).run(); //$NON-NLS-1$
	                    	    }
	                    	    else if(RepositoryUtils.isUniqueNameError(state, code) )
	                    	    {
	               				   new DisplayMessage(Messages.getString("DropGroupAction.MessageTitleText"), //$NON-NLS-1$
	               						   Messages.getString("DropGroupAction.MustBeUniqueMessageText")).run(); //$NON-NLS-1$
	                    	    }
	                    	    else 
	                    	    {
	                    		   new DisplayMessage(Messages.getString("DropGroupAction.MessageTitleText"), //$NON-NLS-1$
	                    				   Messages.getString("DropGroupAction.GenericFailureMessageText")).run();  //$NON-NLS-1$
	                    	    }
	                    	}
	                    	else if(e instanceof DataSourceException)
	                    	{
	                    		new DisplayMessage(Messages.getString("DropGroupAction.MessageTitleText"), ((DataSourceException)e).getMessage()).run(); //$NON-NLS-1$
	                    	}
	                    	else 
	                    	{
	                    		new DisplayMessage(Messages.getString("DropGroupAction.MessageTitleText"), //$NON-NLS-1$
	                    				Messages.getString("DropGroupAction.GenericFailureMessageText")).run();  //$NON-NLS-1$
                        	}
						}
					}
				}
				// A single full refresh runs after all deletes, including when some of them
				// failed.
				viewer.refresh();
			}
		}
	}
	
	/**
	 * Valid only when the first element is a Group and every element is a Group with an equal
	 * parent. For example, two subgroups of one group pass, while a group plus a data source node
	 * fails.
	 */
	private boolean isValidSelection(IStructuredSelection selection)
	{
		boolean isValid = true;
		if (selection.getFirstElement() instanceof Group)
		{
			Object parent = ((Group)selection.getFirstElement()).getParent();
			Iterator selectedObjects = selection.iterator();
	        while (selectedObjects.hasNext())
	        {
	            Object selectedObject = selectedObjects.next();
	            if (!((selectedObject instanceof Group) && ((Group)selectedObject).getParent().equals(parent)))
				{
					isValid = false;
					break;
				}
	        }
		}
		
		else isValid = false;
		
		// Any first element that is not a Group falls to the last branch and is rejected.
		return isValid;
	}
	
	/**
	 * Private inner class for display messages.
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
			// Blocks until the user closes the dialog, so each failure message is seen before the
			// next group is processed.
			MessageDialog.openInformation(viewer.getControl().getShell(), title, message);
		}
	}
}

/*
 * Lets the user cut a set of repository tree items by placing them in a cut-mode clipboard held by
 * the shared action provider. The SelectionListenerAction base calls updateSelection when the
 * selection changes, and that call enables the action only for a non-empty selection that is
 * either all data source nodes or all groups sharing one parent. run copies the tree's selected
 * items into a new RepositoryClipboard and hands it to the provider. setCommonViewer must be
 * called before run.
 */
package com.ibm.datatools.connection.repository.internal.ui.actions.popup;

import com.ibm.datatools.appmgmt.connectionconfig.group.Group;
import com.ibm.datatools.connection.repository.ui.nodes.DataSourceNode;

import java.util.Iterator;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * This action class manages moving objects within Connection Configuration
 * Repository using the cut and paste
 */
public class CutRepositoryObjectsAction extends SelectionListenerAction
{
    private static final String TEXT = "Cut"; //$NON-NLS-1$
    private CommonViewer viewer;
    private Shell shell;
    /**
     * Owns the clipboard, and each run replaces it.
     */
    private EditRepositoryObjectsActionProvider actionProvider;
    private SelectionChangedEvent event;

    /**
     * Creates a CutRepositoryObjectsAction object.
     * 
     * @param shell
     * @param actionProvider
     */
    public CutRepositoryObjectsAction(Shell shell, EditRepositoryObjectsActionProvider actionProvider)
    {
        super(Messages.getString("CutRepositoryObjectsAction.menuItemText")); //$NON-NLS-1$
        this.shell = shell;
        this.actionProvider = actionProvider;
        setToolTipText(Messages.getString("CutRepositoryObjectsAction.tooltipText")); //$NON-NLS-1$
		// This fixed ID identifies the action among the editing actions.
		setId("RepositoryCutAction"); //$NON-NLS-1$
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
	  * The base class check runs first, and the action stays disabled if it fails.
	  */
	 protected boolean updateSelection(IStructuredSelection selection)
	    {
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
		 
		 if (!isValidSelection(selection))
	        {
	            //Only data sources, or groups sharing one parent, can be cut
	            return false;
	        }

	        return true;    	 
	    }

	public void run()
	{
		// The items come straight from the viewer's tree, not from the selection that
		// updateSelection checked.
		TreeItem[] treeItemsSelection = viewer.getTree().getSelection();
		
		RepositoryClipboard clipboard = new RepositoryClipboard();
		// Every run builds a fresh clipboard in cut mode, so an earlier cut is dropped when the
		// provider receives this one.
		clipboard.setObjects(treeItemsSelection, RepositoryClipboard.CUT_MODE);
		
		actionProvider.setClipboard(clipboard);
	}
	
	/**
	 * The type of the first element picks the rule. For example, two data source nodes are valid;
	 * a data source node mixed with a group is not; and two groups with different parents are not.
	 */
	private boolean isValidSelection(IStructuredSelection selection)
	{
		boolean isValid = true;
		if (selection.getFirstElement() instanceof DataSourceNode)
		{
	        // Check if all the selected items are of type DataSourceNode
	        Iterator selectedObjects = selection.iterator();
	        while (selectedObjects.hasNext())
	        {
	            Object selectedObject = selectedObjects.next();
	            if (!(selectedObject instanceof DataSourceNode))
				{
					isValid = false;
					break;
				}
	        }
		}

		else if (selection.getFirstElement() instanceof Group)
		{
			// Every selected element must be a Group whose parent equals this first group's parent
			// under equals.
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
		
		// Any first element that is neither a DataSourceNode nor a Group falls to the last branch
		// and is rejected.
		return isValid;
	}
}

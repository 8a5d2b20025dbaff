package com.ibm.datatools.db2.cac.ui.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.project.ui.node.IModel;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Base for model explorer popup actions: keeps the last selection, exposes the shared command
 * factory and runs commands through the plugin's command manager.
 */
abstract class ClassicAbstractAction extends AbstractAction implements IViewActionDelegate{

	protected ISelection selection;
	protected static final CommandFactory commandFactory = CommandFactory.INSTANCE;
	
	/**
   	* Returns all elements of the current selection.
   	*
	* @return    the selected model nodes
   	*/
    protected Object[] getSelection()
    {
	    List list = new LinkedList();

	    if (selection instanceof IStructuredSelection)
	    {
	    	for (Iterator iterator = ((IStructuredSelection)selection).iterator(); iterator.hasNext();)
	    	{
		    	list.add(iterator.next());
	    	}
	    }

		// The array is typed IModel, so a selected element that is not an IModel makes toArray
		// throw ArrayStoreException.
		return list.toArray(new IModel[list.size()]);
	}

   /**
   	* Returns the first element in the selection.
   	*
	* @return    the first element in the selection
   	*/
    protected Object getSingleSelection()
    {
		if (selection instanceof IStructuredSelection)
		{
			// Returns null for an empty structured selection, as for a non-structured one; callers
			// cast it straight away.
			return ((IStructuredSelection)selection).getFirstElement();
		}

		return null;
	}

   /**
   	* Constructor.
   	*/
    public ClassicAbstractAction() {}

   /**
	* initialize.
	*
	* @param    action
    */
	public void init(IAction action) {}

   /**
   	* dispose.
   	*/
	public void dispose() {}

   /**
   	* init.
   	*
	* @param    view
    */
	public void init(IViewPart view) {}

	/**
	 * Stores the current selection.
	 *
	 * @param action the action proxy
	 * @param selection the new selection
   	*/
	public void selectionChanged(IAction action, ISelection selection)
	{
		// Stored unchecked; the getters above handle non-structured selections.
		this.selection = selection;
	}

	/**
	 * Executes the command through the plugin's command manager.
	 *
	 * @param command the command to execute
   	*/
	protected void execute(ICommand command) throws ExecutionException
	{
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
	}
}

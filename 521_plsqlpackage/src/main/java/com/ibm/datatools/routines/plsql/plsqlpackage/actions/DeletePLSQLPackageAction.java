package com.ibm.datatools.routines.plsql.plsqlpackage.actions;

import com.ibm.datatools.project.dev.plsql.nodes.PLSQLPackageNode;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLMessages;
import com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLPackagePluginActivator;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Event;

/**
 * This action expects a structured selection of {@link PLSQLPackageNode} objects.
 */
public class DeletePLSQLPackageAction extends Action implements ISelectionChangedListener {
	protected ISelectionProvider provider;
	protected IStructuredSelection selection;

	public DeletePLSQLPackageAction() {
		super();
	}
	
	/**
	 * Create an action with the given label and selection provider.
	 * 
	 * @param label the string used as the label for the action
	 * @param sp the selection provider used to determine the selection
	 */
	public DeletePLSQLPackageAction(String label, ISelectionProvider sp) {
		super(label);
		provider = sp;
	}
	
	/**
	 * When the selection changes remember the new selection.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		ISelection select =  event.getSelection();
		if(select instanceof IStructuredSelection)
			selection = (IStructuredSelection)select;
		else
			selection = StructuredSelection.EMPTY;
	}
	
	/**
	 * Removes the listener from the provider.
	 */
	public void dispose() {
		if (provider != null)
			provider.removeSelectionChangedListener(this);
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.IAction#runWithEvent(org.eclipse.swt.widgets.Event)
	 */
	public void runWithEvent(Event event) {
		super.runWithEvent(event);
	}
	
	public void run(){
		ArrayList deleteList = new ArrayList();
		boolean isPLSQLPackage = false;
		PLSQLPackageNode item = null;
		System.out.println("Open Package Action Invoked !");
		
		if(provider != null)
		{
			// A provider, when present, overrides the selection remembered by selectionChanged.
			selection = (IStructuredSelection) provider.getSelection();
		}
		// guard -- should not happen
		if(selection == null)
		{
			return;
		}
		Iterator resources = selection.iterator();
		while(resources.hasNext())
		{
			Object obj = resources.next();
			
			if(obj instanceof PLSQLPackageNode)
			{
				item = (PLSQLPackageNode)obj;
				isPLSQLPackage = true;
				deleteList.add(item);
			}
		}
		
		if(!deleteList.isEmpty()&&isPLSQLPackage)
		{
			// The user is asked to confirm only when the selection holds at least one package.
			boolean confirmDelete = MessageDialog.openQuestion(
			    		PLSQLPackagePluginActivator.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
			    		PLSQLMessages.DELETE_ACTION_CONFIRM_TITLE,
			    		PLSQLMessages.DELETE_ACTION_CONFIRM_MESSAGE
			    		);
			if (!confirmDelete)
				return;
			deletePLSQLPackage(deleteList);
		}
	}
	
	private void deletePLSQLPackage(ArrayList deleteList)
	{
		boolean delete = true;
		ArrayList removedList = new ArrayList();

		if(delete)
		{
			//we have a package that we can delete
			for(int i = 0;i<deleteList.size();i++)
			{
				PLSQLPackageNode deletePackage = (PLSQLPackageNode)deleteList.get(i);
				try {
					// The first argument forces deletion even when the resource is out of sync
					// with the file system; a failure on one package does not stop the rest of the
					// loop.
					deletePackage.getResource().delete(true, new NullProgressMonitor());
					removedList.add(deletePackage);
				} catch (Exception exc) {
					// The bound message is shown to the user so a failed delete is reported.
					MessageDialog.openError(
							PLSQLPackagePluginActivator.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
							RoutinesMessages.MSG_ERROR,
							NLS.bind(PLSQLMessages.DELETE_ACTION_FAILURE_MESSAGE,
							new Object[] {deletePackage.getResource().getLocation().toFile(),exc.toString()}));
				}
			}
			// Only nodes whose resource delete succeeded are removed from the viewer.
			PLSQLPackagePluginActivator.getDefault().getCommonViewer().remove(removedList.toArray());
		}
	}
}

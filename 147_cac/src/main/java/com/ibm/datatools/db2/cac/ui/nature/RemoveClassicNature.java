/*
 * Action that removes the Classic nature from the selected project. selectionChanged records the
 * project when the first selected element is a DatabaseDesignProject. run executes removeSupport
 * inside a WorkspaceModifyOperation and logs any failure instead of rethrowing it. removeSupport
 * writes the shortened nature list back only if the workspace validates it, and otherwise throws
 * with the validation status.
 */
package com.ibm.datatools.db2.cac.ui.nature;

import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject;

import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class RemoveClassicNature implements IActionDelegate {

	/**
	 * Set only by selectionChanged, and kept unchanged when the new selection is not a design
	 * project.
	 */
	protected IProject selectedProject;

	public void run(IAction action) {

        WorkspaceModifyOperation op = new WorkspaceModifyOperation () {
            protected void execute(IProgressMonitor monitor) throws CoreException {           
            		removeSupport(this);            }
        };
        try {
            op.run(new NullProgressMonitor());
        } catch (Exception e) {
            // Validation failures and other errors from the operation end here and are logged, so
            // the caller sees no exception.
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
            return;
        }
				
	}

	public void selectionChanged(IAction action, ISelection selection) {
		Object selected = getSelection(selection);		
		if (selected instanceof DatabaseDesignProject)
			selectedProject = (IProject)((DatabaseDesignProject)selected).getAdapter(IProject.class);
	}

	private void removeSupport (IRunnableWithProgress op) throws CoreException {
		
		IProjectDescription description = selectedProject.getProject().getDescription();		
		String[] natures = description.getNatureIds();		
		
		int j = 0;
		// Has exactly one fewer slot than the current list, so the Classic nature is expected to
		// appear once. Example: [A, Classic, B] becomes [A, B]. The j bound stops the copy once
		// the array is full.
		String[] newIds = new String[natures.length-1];
		
		for (int i=0; i<natures.length && j<newIds.length;i++)
		{
			if ((natures[i]).equals("com.ibm.datatools.db2.cac.ui.ClassicNature")) //$NON-NLS-1$
				continue;
			
			newIds[j] = natures[i];
			j++;
		}
				
		// Lets the workspace check that the remaining natures are consistent before anything is
		// written.
		IStatus status = ResourcesPlugin.getWorkspace().validateNatureSet(newIds);
	
		// check the status and decide what to do
		if (status.isOK()) {
			description.setNatureIds(newIds);
			selectedProject.setDescription(description, null);
		}
		else
		{
			System.out.println("Can't remove Classic nature!");   //$NON-NLS-1$
			throw (new CoreException (status));
		}
				
	}
	
	/**
	 * Returns the first element of a structured selection; null for a null, empty or
	 * non-structured selection.
	 */
	protected static Object getSelection(ISelection selection) {
		  if (selection == null)
		   return null;
		  Object result = null;
		  if (selection instanceof IStructuredSelection) {
		   IStructuredSelection structuredSelection = (IStructuredSelection) selection;
		   Iterator selections = structuredSelection.iterator();
		   if (selections.hasNext())
		    result = selections.next();
		  }
		  return result;
		 }
		 
	
}

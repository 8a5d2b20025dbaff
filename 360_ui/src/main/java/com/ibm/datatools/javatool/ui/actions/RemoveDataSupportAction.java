package com.ibm.datatools.javatool.ui.actions;

import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.PluginUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * An action to remove pureQuery Data Development Support from a java project.
 * An object may be selected in the project explorer or package explorer and then 
 * this action is used to remove Data Development support from that project.
 */
public class RemoveDataSupportAction implements IObjectActionDelegate
{
    /** selected project */
    protected IProject selectedProject;
	
    /**
     * @see IObjectActionDelegate#setActivePart(IAction, IWorkbenchPart)
     */
    public void setActivePart(IAction action, IWorkbenchPart targetPart)
    {
    }

    /**
     * @see org.eclipse.ui.IActionDelegate#run(IAction)
     */
    public void run(IAction action)
    {
        /* Display message box to confirm this action on user selection of Yes button in dialog
         * box. No will bring the dialog box down and no further action is taken. */
        MessageBox messageBox = new MessageBox(DataUIPlugin.getShell(),
                SWT.PRIMARY_MODAL | SWT.ICON_QUESTION | SWT.YES | SWT.NO);
        messageBox.setText(ResourceLoader.RemoveDataSupportAction_ConfirmTitle);
        messageBox.setMessage(ResourceLoader.RemoveDataSupportAction_ConfirmMsg);
        // Only an explicit Yes proceeds; closing the box counts as No.
        int remove = messageBox.open();
        if (remove == SWT.YES)
        {
	        WorkspaceModifyOperation op = new WorkspaceModifyOperation() 
	        {
	        	protected void execute(IProgressMonitor pm) throws CoreException 
	            {
	        		removeSupport();
                    	        	    
                    // The SQL outline is refreshed after the natures change so it stops showing
                    // the project's data content.
                    PluginUtil.refreshSqlOutline();
	            }
            };
            
            try
            {
                op.run(new NullProgressMonitor());
            }
            catch (Exception ex)
            {
            	DataUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..RemoveDataSupportAction:run()..Exception..", ex); //$NON-NLS-1$
            }
        }
    }	

    /**
     * @see org.eclipse.ui.IActionDelegate#selectionChanged(IAction, ISelection)
     */
    public void selectionChanged(IAction action, ISelection selection)
    {
        // Selections that are neither a Java project nor a project leave selectedProject
        // unchanged, so the last valid project stays selected.
        Object obj = getSelection(selection);
        if (obj instanceof IJavaProject)
            selectedProject = ((IJavaProject)obj).getProject();
        else if (obj instanceof IProject)
           selectedProject = (IProject)obj;
    }

    /**
     * Remove pureQuery Data Development from the selected project.
     * 
     * @throws CoreException
     */
    protected void removeSupport() throws CoreException
    {
    	// Get the selected project to operate on
    	IProject project = selectedProject.getProject();
        // selectedProject must have been set by selectionChanged; if it is null the call fails
        // before anything is removed.
        removeSupport(project);
    }

    /**
     * Remove pureQuery Data Development from the specified project.
     * 
     * @param project the valid IProject to remove Data Development from.
     * @throws CoreException
     */
    public void removeSupport(IProject project) throws CoreException
    {
        // Get the project description information
        IProjectDescription description = project.getDescription();

        // Remember the current natures
        String[] natures = description.getNatureIds();

        // Build a list omitting the data nature
        ArrayList<String> newNaturesList = new ArrayList<String>();
        for (int i = 0; i < natures.length; i++) 
        {
            // Every occurrence of the data nature id is removed; all other natures keep their
            // order.
            if (!natures[i].equals("com.ibm.datatools.javatool.core.datanature")) //$NON-NLS-1$
            	newNaturesList.add(natures[i]);
        }

        // Build the new set of natures ids
        String[] newNatures = newNaturesList.toArray(new String[newNaturesList.size()]);

        // Update the project description
        description.setNatureIds(newNatures);

        // Commit the updates to the project
        project.setDescription(description, null);

     // Remove the data-specific connection info from the project if there are no
		// database-oriented nature is left
		if (!project.hasNature("com.ibm.datatools.project.dev.DatabaseDevelopmentNature")) { //$NON-NLS-1$
			// Connection metadata is kept while the database development nature remains, since
			// that nature still uses it.
			removeConnectionSupport(project);
		}
    }
   /**
    * This routine removes the Meta-info data stored in .project file..
	* @param project : IProject
	* @throws CoreException
	*/
       private void removeConnectionSupport( IProject project) throws CoreException{
              
              //Removes the Meta-info data stored in  .project file..
              ProjectHelper.removeProjProperty(project);
              //removes the .conInfo incase of schema attach.
              IResource con = project.findMember(".conInfo"); //$NON-NLS-1$
              if (con != null) {
                     // Deletion is forced, so the file is removed even when it is out of sync with
                     // the file system.
                     con.delete(true, null);
              }
              //removes the .projInfo incase of java bean bindings
              IResource proj = project.findMember(".projInfo"); //$NON-NLS-1$
              if (proj != null) {
                     proj.delete(true, null);
              }
       }
    /**
     * Obtain a single selection from an ISelection.
     * 
     * @param selection the ISelection to get the single object from
     * @return the first selected object, or null if there is none.
     */
    protected static Object getSelection(ISelection selection)
    {
        // Unlike the base action helper, this returns the first element even when several are
        // selected; an empty selection gives null.
        if( selection == null) 
            return null;
        Object result = null;

        if( selection instanceof IStructuredSelection )
        {
            IStructuredSelection es = (IStructuredSelection)selection;
            Iterator i = es.iterator();
            if( i.hasNext() )
            {
                result = i.next();
            }
        }
        return result;
    }
}

/*
 * Renames the selected accelerator project through the wrapped workbench RenameResourceAction,
 * then updates the project registry. The inherited WorkspaceAction selection controls enablement
 * and what run checks, while the wrapped action gets its selection separately through
 * selectionChangedTo, so callers must supply both. The rename does not return the renamed
 * IProject, so run compares the workspace project lists before and after the rename to find it.
 */
package com.ibm.datatools.aqt.project.actions;

import com.ibm.datatools.aqt.project.AcceleratorProjectFactory;
import com.ibm.datatools.aqt.project.Activator;
import com.ibm.datatools.aqt.project.IAcceleratorProject;

import java.util.ArrayList;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.RenameResourceAction;
import org.eclipse.ui.actions.WorkspaceAction;

public class RenameAcceleratorProjectAction extends  WorkspaceAction {

    private RenameResourceAction renameResourceAction;
    
	public RenameAcceleratorProjectAction(IWorkbenchWindow window) {
		super(window, "org.eclipse.ui.RenameAcceleratorProjectAction"); //$NON-NLS-1$
		
		renameResourceAction = new RenameResourceAction(window);
	}

	protected String getOperationMessage(){
		return AqtActionMessages.RENAME;
	}
	
    /**
     * Turns off WorkspaceAction's pruning of selected resources, so the selection is used as
     * given.
     */
    protected boolean shouldPerformResourcePruning() {
        return false;
    }
	
    public void selectionChangedTo(IStructuredSelection selection) {
    	renameResourceAction.selectionChanged(selection);
    }
    
	/**
	 * Enabled only when the superclass accepts the selection and exactly one element is selected.
	 */
	protected boolean updateSelection(IStructuredSelection selection){
		
		if(super.updateSelection(selection)){
			if(selection.size() == 1){
				return true;
			}
		}
		return false;
	}
	
	public void run() {
		Object obj = getStructuredSelection().getFirstElement();
		
		if (obj instanceof IAcceleratorProject){
			String oldPrjName = ((IAcceleratorProject)obj).getProject().getName();
			// Hack, cannot get hold of modified IProject (closure allowed) so 
			// just list all projects in workspace and update ProjectRegistry when
			// changed    			
			ArrayList prvProjects = getWorkspaceProjects();
	        // For example, projects [A, B, C] before renaming B to D become [A, C, D] afterwards,
	        // and removing the earlier list leaves [D]. If the rename is cancelled or changes
	        // nothing, the remainder is empty and the registry is left untouched.
	        renameResourceAction.run();
	        ArrayList curProjects = getWorkspaceProjects();
	        // here we remove all prvProjects from curProjects
	        for (IProject iProject : (ArrayList<IProject>)prvProjects) {
				curProjects.remove(iProject);
			}
	        // what is left with is the new name of the project
	        if (!curProjects.isEmpty()){
		        AcceleratorProjectFactory.getInstance().getIAcceleratorProject((IProject)curProjects.get(0) , true);
		        // The old name is unregistered before the new name is registered, so the registry
		        // moves to the new name.
		        Activator.unregisterProjectName(oldPrjName);
		        Activator.registerProjectName(((IProject)curProjects.get(0)).getName());
	        }
		} else {
			return;
		}
			
	}
	
	
    /**
     * List all workspace projects
     */
    public static ArrayList<IProject> getWorkspaceProjects () {
		ArrayList<IProject> iProjects = new ArrayList<IProject>();
    	IProject[] pList = ResourcesPlugin.getWorkspace().
		   getRoot().getProjects();
		
		for (int i = 0; i < pList.length; i++) {
			 iProjects.add(pList[i]);
		}
    	return iProjects;
    }

}

/*
 * Runs the new stored procedure wizard when it is launched from a server connection. On Finish,
 * performFinish takes the project name from the start page and records the active part's site. It
 * then moves focus to the project explorer view. If the named project already exists in the
 * workspace, it selects and expands that project before the inherited finish logic runs. canFinish
 * leaves the decision to the start page's project check.
 */
package com.ibm.datatools.server.routines.wizard;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.internal.core.ProjectExplorer;
import com.ibm.datatools.routines.ui.wizard.NewSPLauncherWizard;
import com.ibm.datatools.server.routines.ServerRoutinesPlugin;
import com.ibm.datatools.server.routines.wizard.pages.SpCreateFromServerPageStart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ISetSelectionTarget;

public class NewSPFromServerLauncherWizard extends NewSPLauncherWizard {

  /**
   * Site of the active workbench part, set in performFinish; getSite returns it, so it is null
   * until Finish runs.
   */
  IWorkbenchPartSite site;
  IProject newProject;
	public NewSPFromServerLauncherWizard(String id, String projectName, ConnectionInfo connInfo) {
		super(id, projectName, connInfo);
		// Previous and Next buttons then appear only when the wizard has more than one page.
		setForcePreviousAndNextButtons(false);
	}
	
	public boolean performFinish() {
		if (ServerRoutinesPlugin.getTraceManager().isTraceable("actions",Level.FINER)) //$NON-NLS-1$
			ServerRoutinesPlugin.getTraceManager().entering(this.getClass().getName(), "performFinish()"); //$NON-NLS-1$
		// The name typed on the start page is stored on the wizard before the inherited finish
		// runs; the cast requires the first page to be an SpCreateFromServerPageStart.
		String projectName = ((SpCreateFromServerPageStart)getStartingPage()).getProjectName();
		setProjectName(projectName);
		IWorkbench workbench = PlatformUI.getWorkbench();
		IWorkbenchWindow aw = null;
		
		if (workbench != null ) {
			aw = workbench.getActiveWorkbenchWindow();
			if (aw != null) {
	            // focusExplorer gets its page through getSite, so site must be set first; it is
	            // read again afterwards because activating the explorer changes the active part.
	            site = aw.getPartService().getActivePart().getSite();
				this.focusExplorer("com.ibm.datatools.project.ui.projectExplorer");
	            site = aw.getPartService().getActivePart().getSite();
			}
	    } 
		aw = workbench.getActiveWorkbenchWindow();
	    // Only a project already present in the workspace is selected and expanded; a new name
	    // skips this step.
	    if (projectExists(projectName)) {
		    IProject projectHandle = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
			selectAndReveal(projectHandle, aw);
			expandProject(projectHandle, aw);
		}		

		boolean bResult = super.performFinish();
		if (ServerRoutinesPlugin.getTraceManager().isTraceable("actions",Level.FINER))
			ServerRoutinesPlugin.getTraceManager().exiting(this.getClass().getName(), "performFinish()"); //$NON-NLS-1$
		return bResult;
	}

	public boolean canFinish() {
		SpCreateFromServerPageStart createPageStart = 
            (SpCreateFromServerPageStart)getStartingPage();
        // Finish is enabled only while the start page accepts the project choice, whatever later
        // pages hold.
        return createPageStart.validateProject();
	}
	
	/**
	 * From project Wizard, focus ProjectExplorerView
	 * @param explorerID
	 */
	private boolean focusExplorer(String explorerID)
	{
		// Returns true only when the view with this id is found on the site's page and is a
		// ProjectExplorer, after activating it and focusing its tree.
		if( EclipseUtilities.getActivePage() != null ) {
			IViewPart explorer = this.getSite().getPage().findView(explorerID);
			if( explorer != null && explorer instanceof ProjectExplorer) {
				//need to activate Project explorer
				EclipseUtilities.getActivePage().activate(explorer);
				((ProjectExplorer)explorer).getCommonViewer().getTree().setFocus();
			    return true;
			}
		}
	    return false;
	}
	
	 public IWorkbenchPartSite getSite(){
	    	return site;
	 }



	    private boolean projectExists(String prjName) {
	        // Null or blank names count as missing; otherwise the workspace root gives a handle
	        // for the name, and exists tells whether that project is really there.
	        if (prjName != null && prjName.trim().length() > 0) {
	            final IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(prjName);
	           if(project != null && project.exists() ){
	        	   return true;
	           }else{
	        	   return false;
	           }
	        } else {
	            return false;
	        }
	    }
	    
	    public static void selectAndReveal(IResource resource, IWorkbenchWindow window) {
			if (window != null && resource != null) {
				// validate the input
				IWorkbenchPage page = window.getActivePage();
				if (page == null) {
					return;
				}

				// get all the view and editor parts
				List parts = new ArrayList();
				// getPart(false) returns only parts already created, so views and editors not yet
				// opened are not restored just to be checked.
				IViewReference[] viewReferences = page.getViewReferences();
				for (int i = 0; i < viewReferences.length; i++) {
					IWorkbenchPart part = viewReferences[i].getPart(false);
					if (part != null) {
						parts.add(part);
					}
				}
				IEditorReference[] editorReferences = page.getEditorReferences();
				for (int i = 0; i < editorReferences.length; i++) {
					if (editorReferences[i].getPart(false) != null) {
						parts.add(editorReferences[i].getPart(false));
					}
				}
			
				// select and reveal the resource
				final StructuredSelection selection = new StructuredSelection(resource);
				Iterator enumParts = parts.iterator();
				while (enumParts.hasNext() ) {
					IWorkbenchPart part = (IWorkbenchPart) enumParts.next();
					ISetSelectionTarget target = null;
					// A part may offer selection targeting itself or through its adapter; either
					// way only a ProjectExplorer target is used.
					if (part instanceof ISetSelectionTarget) {
						target = (ISetSelectionTarget) part;
					} else {
						target = (ISetSelectionTarget) part.getAdapter(ISetSelectionTarget.class);
					}
					if (target != null) {
						final ISetSelectionTarget finalTarget = target;
						if (target instanceof ProjectExplorer) {
							// asyncExec defers selectReveal to the display thread after the
							// current call chain, including the expandProject call that follows,
							// has returned.
							window.getShell().getDisplay().asyncExec(new Runnable() {
								public void run() {
									finalTarget.selectReveal(selection);
								}
							});
						}
					}
				}
			}
		}

	    /**
		 * Given a project, it will expand the project in project explorer
		 * @param project
		 * @param window
		 */
		public void expandProject(IProject project, IWorkbenchWindow window) {
			// Only top-level items of each created ProjectExplorer tree are searched; the first
			// development project wrapping the given project is expanded one level, and the break
			// ends the scan of that tree.
			if (window != null && project != null) {
				// validate the input
				IWorkbenchPage page = window.getActivePage();
				if (page == null) {
					return;
				}
				// get all the view and editor parts
				IViewReference[] viewReferences = page.getViewReferences();
				for (int i = 0; i < viewReferences.length; i++) {
					IWorkbenchPart part = viewReferences[i].getPart(false);
					if (part != null && part instanceof ProjectExplorer){
						ProjectExplorer prjExpor = (ProjectExplorer)part;
						Tree tree = prjExpor.getCommonViewer().getTree();
						TreeItem treeItems [] = tree.getItems();
						for(int j = 0; j < treeItems.length; j++)
						{
							TreeItem treeItem = treeItems[j];
							Object data = treeItem.getData();
							if ( data instanceof IDatabaseDevelopmentProject){
								IDatabaseDevelopmentProject prj = (IDatabaseDevelopmentProject)data;
								if ( prj.getProject().equals(project))
								{
									prjExpor.getCommonViewer().expandToLevel(prj,1);
									break;
								}
							}
						}
					}
				}
			}
		}
}

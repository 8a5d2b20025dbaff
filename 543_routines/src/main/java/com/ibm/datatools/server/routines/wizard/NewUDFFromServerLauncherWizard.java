/*
 * Runs the new user-defined function wizard when it is launched from a server connection, without
 * Previous/Next buttons or a progress monitor. On Finish, it stores the start page's project name
 * and saves the active part's site. It then activates the project explorer. When the project
 * already exists, it selects and opens that project one level in the explorer, and then defers to
 * the inherited finish. canFinish depends only on the start page's project check.
 */
package com.ibm.datatools.server.routines.wizard;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.internal.core.ProjectExplorer;
import com.ibm.datatools.routines.ui.wizard.NewUDFLauncherWizard;
import com.ibm.datatools.server.routines.ServerRoutinesPlugin;
import com.ibm.datatools.server.routines.wizard.pages.UdfCreateFromServerPageStart;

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

public class NewUDFFromServerLauncherWizard extends NewUDFLauncherWizard {

	/**
	 * Set in performFinish from the active part and returned by getSite; focusExplorer depends on
	 * it, so it must be assigned before that call.
	 */
	IWorkbenchPartSite site;
	IProject newProject;

	public NewUDFFromServerLauncherWizard(String id, String projectName, ConnectionInfo connInfo) {
		super(id, projectName, connInfo);
		// Previous and Next stay hidden unless the wizard holds more than one page.
		setForcePreviousAndNextButtons(false);
		// The dialog reserves no progress monitor area.
		setNeedsProgressMonitor(false);
	}

	public boolean performFinish() {
		if (ServerRoutinesPlugin.getTraceManager().isTraceable("actions",Level.FINER)) //$NON-NLS-1$
			ServerRoutinesPlugin.getTraceManager().entering(this.getClass().getName(), "performFinish()"); //$NON-NLS-1$
		// The cast assumes the first page is a UdfCreateFromServerPageStart; its project name is
		// set on the wizard before the inherited finish.
		String projectName = ((UdfCreateFromServerPageStart)getStartingPage()).getProjectName();
		setProjectName(projectName);
		IWorkbench workbench = PlatformUI.getWorkbench();
        IWorkbenchWindow aw = null;
        
		if (workbench != null ) {
			aw = workbench.getActiveWorkbenchWindow();
			if (aw != null) {
	            // Assigned before focusExplorer so getSite can reach the page, then refreshed
	            // because the explorer becomes the active part.
	            site = aw.getPartService().getActivePart().getSite();
				this.focusExplorer("com.ibm.datatools.project.ui.projectExplorer");
	            site = aw.getPartService().getActivePart().getSite();
			}
	    } 
		aw = workbench.getActiveWorkbenchWindow();
	    // A name not yet in the workspace leaves the explorer untouched.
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
		UdfCreateFromServerPageStart createPageStart = 
            (UdfCreateFromServerPageStart)getStartingPage();
        // Later pages have no say: the start page's project validation alone enables Finish.
        return createPageStart.validateProject();
	}
	
	private boolean focusExplorer(String explorerID)
	{
		// When the active page exists and the view with the given id on the site's page is a
		// ProjectExplorer, it is activated and its tree focused, and true is returned; otherwise
		// false.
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

	    private boolean projectExists(String projectName) {
	        // Null or whitespace-only names give false; otherwise a workspace handle is made and
	        // exists checks the project is actually there.
	        if (projectName != null && projectName.trim().length() > 0) {
	            final IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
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
				// Views and editors are gathered with getPart(false), so parts not yet created are
				// skipped, not restored.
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
					// Selection targets come from the part itself or its adapter, but only
					// ProjectExplorer targets receive the selection.
					if (part instanceof ISetSelectionTarget) {
						target = (ISetSelectionTarget) part;
					} else {
						target = (ISetSelectionTarget) part.getAdapter(ISetSelectionTarget.class);
					}
					if (target != null) {
						final ISetSelectionTarget finalTarget = target;
						if (target instanceof ProjectExplorer) {
							// The selection runs later on the display thread, after performFinish
							// has moved on to expandProject.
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
			// Scans only the top-level items of each created ProjectExplorer tree, expands by one
			// level the first IDatabaseDevelopmentProject whose project equals the argument, then
			// stops that tree's scan.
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

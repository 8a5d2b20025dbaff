/*
 * Keeps a Project Explorer tree in step with workspace changes. Each resource delta is walked with
 * this visitor: project deltas go to updateProject and file deltas with a supported extension go
 * to updateFile. Both update the content provider's model and schedule WorkbenchJobs that change
 * the viewer on the UI thread, using the affected project as the scheduling rule. Deleted files
 * also have their open editors closed. Bursts of project refreshes are merged into one through a
 * background thread that shares refreshContinue, refreshCount and lock with the notifying thread.
 * The viewer and content provider must be set, by the constructor or init, before any event
 * arrives.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.impl;

import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.INodeServiceFactory;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.services.IServiceManager;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectPersistence;
import com.ibm.datatools.project.internal.core.ProjectExplorerViewer;
import com.ibm.datatools.sqlxeditor.SQLXEditorFileEditorInput;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.WorkbenchJob;

/**
 * This class listens to resource changes in the workspace. It is needed to refresh
 * explorer in order update the viewer or undate project nature registration
 */
public class ResourceListener implements IResourceChangeListener, IResourceDeltaVisitor
{
	/**
	 * Shared by all instances; builds the tree nodes for added projects and for added files with
	 * node-backed extensions.
	 */
	private static INodeServiceFactory nodeFactory = IServiceManager.INSTANCE.getNodeServiceFactory();
	private ProjectExplorerViewer viewer;
	private ProjectExplorerContentProvider contentProvider;
	/**
	 * Background thread that waits for a burst of project changes to end and then schedules one
	 * refresh; it is replaced only after the refresh job has reset refreshCount to zero.
	 */
	private Thread refreshTimer = null;
	/**
	 * Volatile so that a set made on the notifying thread is seen by the timer thread; each change
	 * sets it to true and the timer clears it before every sleep.
	 */
	private volatile boolean refreshContinue = false;
	/**
	 * Number of project changes merged since the last refresh job ran; it is guarded by lock and
	 * reset to zero by that job.
	 */
	private int refreshCount = 0;
	/**
	 * Guards refreshCount and the decision to drop the finished refreshTimer.
	 */
	private Object lock = new Object();

	/**
	 * @param viewer
	 * @param contentProvider
	 */
	public ResourceListener(ProjectExplorerViewer viewer, ProjectExplorerContentProvider contentProvider)
	{
		this.viewer = viewer;
		this.contentProvider = contentProvider;
	}
	
	
	/**
	 * Replaces both collaborators. Pending jobs read them through the getters when they run, so
	 * they use the values set here.
	 */
	public void init(ProjectExplorerViewer viewer, ProjectExplorerContentProvider contentProvider) {
		this.viewer = viewer;
		this.contentProvider = contentProvider;		
	}

	/**
	 * Checks for DatabaseDevelopment nature from project opening....
	 * @param project
	 * @return
	 */
	private boolean hasProjectDevelopmentNature(IProject project)
	{
		// The open check comes first because asking a closed project for its natures throws
		// CoreException, which would otherwise be logged.
		if (project.isOpen() && hasProjectDataNature(project, "com.ibm.datatools.project.dev.DatabaseDevelopmentNature"))
		{
			return true;
		}

		return false;
	}

	/**
	 * @param project
	 * @return
	 */
	private boolean hasProjectDataNature(IProject project, String nature)
	{
		try
		{
			// A CoreException is logged and the project is treated as lacking the nature.
			return project.hasNature(nature);

		}
		catch (CoreException e)
		{
			// org.osgi.service.log.LogService.LOG_ERROR -> 4
			DevPlugin.writeLog(4, 0, e.getMessage(), e);
		}

		return false;
	}
	
	/**
	 * Looks only at the project's direct members, since members() is not recursive, and closes
	 * editors for those whose extension is supported. A CoreException is ignored, so editors stay
	 * open.
	 */
	public void closeOpenEditor(IProject aProject) {
		try {
			IResource[] aFileResources = aProject.members();
			for (int i=0; i<aFileResources.length; i++) {
				IResource resource = aFileResources[i];
				
	    		IDatabaseDevelopmentProject devProject = getContentProvider().getRootProject(aProject);
	    		// Uses the two-argument check, so extensions declared by the project's visible
	    		// folders count as well as the fixed list.
	    		if ( isExtensionSupported(resource, devProject))
	    		{
	    			closeOpenEditor(resource);
	    		}
			}
			
		} catch (CoreException e) {
		}
	}

	/**
	 * Closes every instantiated editor, in every window and page, whose file location matches the
	 * resource's location once both are encoded. It returns early when the resource or its
	 * location is null.
	 */
	private void closeOpenEditor(IResource aFileResource) {
		
	        if (aFileResource == null || aFileResource.getLocation() == null)
	            return;
	        ReuseStringBuffer sb = new ReuseStringBuffer();
	        // The location is encoded, and so is each editor file's location below, so both sides
	        // of the comparison are encoded the same way.
	        ProjectPersistence.nameEncoding( sb, aFileResource.getLocation().toString());
	        final String encodedFileName = sb.toString();
	        
	        IWorkbenchWindow[] wbWindows = PlatformUI.getWorkbench().getWorkbenchWindows();
	        for (int i = 0; i<wbWindows.length; i++)
	        {
	            IWorkbenchPage[] pages = wbWindows[i].getPages();
	            for (int j = 0; j < pages.length; j++)
	            {
	            	final IWorkbenchPage page = pages[j];
	            	
	                IEditorReference[] editors = page.getEditorReferences();
	                for (int k = 0; k < editors.length; k++) {
	                	// Passing false does not restore editors that were never instantiated;
	                	// they return null and are skipped.
	                	final IEditorPart editor = editors[k].getEditor(false);
	                	IFile file = null;
	            		if (!(editor == null) ) {
	            			IEditorInput ie = editor.getEditorInput();
	                		// The SQLX input is tested before the generic IFileEditorInput, so its
	                		// own getFile is the one used.
	                		if(ie instanceof SQLXEditorFileEditorInput)
	                		{
	                			file = ((SQLXEditorFileEditorInput)ie).getFile();
	                		}
	                		else
	                		{
	                			if (ie instanceof IFileEditorInput) {
		                			IFileEditorInput fe = (IFileEditorInput)ie;
		                			file = fe.getFile();
	                			}
	                		}
	            		}
	            		
	            		if (!(file == null) ) {
		                	ReuseStringBuffer editorSb = new ReuseStringBuffer();
		                	ProjectPersistence.nameEncoding(editorSb, file.getLocation().toString());
		                	if (editorSb.toString().equals(encodedFileName))
		                	{
		                		// syncExec runs the close on the UI thread and waits. When the
		                		// caller is already on the UI thread, as in the REMOVED job, it
		                		// runs directly. Passing false closes without a save prompt, so
		                		// unsaved changes are dropped.
		                		Display.getDefault().syncExec(new Runnable() {
		                			public void run() {
		                				page.closeEditor(editor, false);
		                			}
		                		});
		                	}
	            		}
	                }
	            }
	        }
		
	}


	/**
	 * @param delta
	 */
	private void updateFile(IResourceDelta delta)
	{

        // Called only for files whose extension passed the one-argument check. The delta kind
        // decides whether a node is added, removed or relabelled.
        IResource resource = delta.getResource();
        switch (delta.getKind()) {
        // An added file is shown only when the content provider knows its parent; with a null
        // parent nothing happens.
        case IResourceDelta.ADDED:
        	if( isExtensionSupported(resource))
        	{
                final Object parent = getContentProvider().getParent(resource);
                if (parent != null)
                {
                	Object[] addedResourcesTemp = null;
                	// sql, ddl, launch and routine files get a full node. For example, "a.sql"
                	// goes to makeNode, "a.xsd" to makeXSDFileNode, and "a.wsdl" is stored as the
                	// bare IFile in the parent's children.
                	if(shouldCreateNodeForResource(resource))
                	{
                		addedResourcesTemp = new Object[] {nodeFactory.makeNode(resource, (INode)parent)};                		
                	}
                	else
                	{
                		// This comparison is case-sensitive, so "A.XSD" passes the supported check
                		// but lands in the bare-file branch.
                		if(resource.getFileExtension().equals("xsd"))             		
                		{
                			addedResourcesTemp = new Object[] {nodeFactory.makeXSDFileNode(resource, (INode)parent)};                		                			                		
                		}
                		else
                		{
                			// Other resources that we don't know how to handle
                			addedResourcesTemp = new Object[] {(IFile)resource};
                			((INode)parent).getChildren().add((IFile)resource);                			
                		}
                	}
                	final Object[] addedResources = addedResourcesTemp;
                    // The viewer add and the one-level expand run on the UI thread, so the new
                    // child is visible under its parent.
                    WorkbenchJob wbJob = new WorkbenchJob("file resource added") {
                        public IStatus runInUIThread(IProgressMonitor monitor) {
                        	getViewer().add(parent, addedResources);
                            getViewer().expandToLevel(parent, 1);
                            return Status.OK_STATUS;
                        }
                    };
                    // The project rule keeps this job from running at the same time as other jobs
                    // holding the same project rule.
                    wbJob.setRule(resource.getProject());
                    wbJob.schedule();
                }
        	}
            break;

        case IResourceDelta.REMOVED:
        	if( isExtensionSupported(resource))
        	{
                // All removal work runs inside the UI job: the parent lookup, closing editors, EMF
                // cleanup and the model change.
                WorkbenchJob wbJob = new WorkbenchJob("file resource removed") {
                    public IStatus runInUIThread(IProgressMonitor monitor) {
                        final Object parent = getContentProvider().getParent(resource);

                		// An editor is closed only when the file is deleted. A move reports
                		// MOVED_TO, alone or with other flags, and in that case the editor is left open.
                		if ((delta.getFlags() & IResourceDelta.MOVED_TO) == 0)
                			closeOpenEditor((IResource)resource);
                		// Removes the file's EMF resource from its resource set so that a stale
                		// model is not kept after the file is gone.
                		EMFUtilities2.cleanUpAndRemoveFromResourceSet(resource);
                        // The model is changed only under an IVirtual parent. The child node is
                        // removed if one exists, otherwise the bare IFile entry is removed, and
                        // then the whole viewer is refreshed.
                        if (parent instanceof IVirtual)
                        {
                            IVirtual parentFolder = (IVirtual) parent;
                        	INode node = parentFolder.getChildNode(resource);
                        	if( node != null)
                    		{
                        		parentFolder.getChildren().remove(node);                        	
                    		}
                        	else
                        	{
                        		// Other files we wasn't updated under the tree
                        		parentFolder.getChildren().remove(resource);
                        	}
                            getViewer().refresh();
                        }

                        return Status.OK_STATUS;
                    }
                };
                wbJob.setRule(resource.getProject());
                wbJob.schedule();
        	}
            break;
        // For example, a delta that only changes markers lacks the CONTENT flag and is ignored;
        // the return has the same effect as the break.
        case IResourceDelta.CHANGED:
        	if( isExtensionSupported(resource))
        	{

        		// Only content changes are handled
	            if ((delta.getFlags() & IResourceDelta.CONTENT) != IResourceDelta.CONTENT) {
	                return;
	            }  		
	        	
            
                final Object parent = getContentProvider().getParent(resource);
           	   // Only a file held as a node under an IVirtual parent gets its label updated; bare
           	   // IFile entries are left alone.
           	   if (parent instanceof IVirtual)
           	   { 
           		   // Update the label of the node held by the parent
           		   
    	            IVirtual parentFolder = (IVirtual) parent;
    	        	final INode node = parentFolder.getChildNode(resource);
    	        	if( node != null)
    	    		{
    	                WorkbenchJob wbJob = new WorkbenchJob("file resource changed") {
    	                    public IStatus runInUIThread(IProgressMonitor monitor) {

    	                    	// The update is skipped while the workbench is shutting down.
    	                    	if(( PlatformUI.getWorkbench() != null) && (PlatformUI.getWorkbench().isClosing() == false )) 
    	                    			getViewer().update(node, null);
    	                        return Status.OK_STATUS;
    	                    }

    	                };
    	                wbJob.setRule(resource.getProject());
    	                wbJob.schedule();
    	    		}
            }
            }
            break;
        }
	}


	/**
	 * Whether NODE should be created for this resource based on its file extension
	 * @param resource
	 * @return
	 */
	private boolean shouldCreateNodeForResource(IResource resource) {
		// getFileExtension is not null-checked here. Every caller first passes the one-argument
		// isExtensionSupported, which returns false for a null extension. "routine" is matched
		// case-sensitively, unlike the other three.
		if( resource.getFileExtension().equalsIgnoreCase("sql") || resource.getFileExtension().equalsIgnoreCase("ddl") ||
				resource.getFileExtension().equalsIgnoreCase("launch") || resource.getFileExtension().equals("routine"))
			return true;
		else
			return false;
	}


	/**
	 * @param resource
	 * @return
	 */
	private boolean isExtensionSupported(IResource resource)
	{
		// A file with no extension gives null and is unsupported. sql, db2, ddl and launch match
		// in any case; the remaining extensions match only in lower case.
		if(resource.getFileExtension() != null)
		{
			if( resource.getFileExtension().equalsIgnoreCase("sql") ||  
				resource.getFileExtension().equalsIgnoreCase("db2") ||
				resource.getFileExtension().equalsIgnoreCase("ddl") ||					
				resource.getFileExtension().equalsIgnoreCase("launch") ||
				resource.getFileExtension().equals("xml") || resource.getFileExtension().equals("xsd")
				|| resource.getFileExtension().equals("wsdl") || resource.getFileExtension().equals("map")
				|| resource.getFileExtension().equals("xsl") || resource.getFileExtension().equals("routine"))
					return true;
			else
				return false;			
		}
		return false;
	}
	
	/**
	 * This method checks if a particular resource has extension that is allows for use in the
	 * Database Development Project.
	 * 
	 * @param IResource resource, IDatabaseDevelopmentProject databaseProject
	 * @return boolean
	 * 
	 **/
	private boolean isExtensionSupported(final IResource resource, final IDatabaseDevelopmentProject databaseProject) {
		
		// Falls back to the extensions of the visible folders registered for this project node.
		// For example, with "proc.xyz" and a folder listing "XYZ", the case-insensitive match
		// returns true.
		boolean isSupported = isExtensionSupported(resource);
		if (!isSupported && databaseProject!=null && resource!=null){
			String fileExtension = resource.getFileExtension();
			if(fileExtension != null && fileExtension.length() > 0) {
				Map map = DevPlugin.getDefault().getVisibleFolders();
				// A project with no entry in the visible-folders map keeps the result of the fixed
				// list.
				List entries = (List)map.get(databaseProject);
				if (entries != null) {
					Iterator it = entries.iterator();
					while (it.hasNext()) {
						Object obj = it.next();
						IGenericFolder genfo = (IGenericFolder)obj;
						List exts = genfo.getSupportedFileExtensions();
						Iterator extIt = exts.iterator();
						while (extIt.hasNext()) {
							String ext = (String)extIt.next();
							if (fileExtension.equalsIgnoreCase(ext)) {
								isSupported = true;
								break;
							}
						}
						if (isSupported)
							break;
					}
				}
			}
		}
		return isSupported;
		
	}
	

	/**
	 * @param delta
	 */
	private void updateProject(IResourceDelta delta)
	{

        // Only PROJECT deltas reach here, so the cast holds.
        IProject project = (IProject)delta.getResource();
        switch (delta.getKind()) {
        // Only open projects with the development nature are added; an existing root node is
        // reused, so a repeated ADDED does not register it twice.
        case IResourceDelta.ADDED:
            if (hasProjectDevelopmentNature(project)) {
                IDatabaseDevelopmentProject devProjNode = getContentProvider().getRootProject(project);
                if (devProjNode == null) {
                    devProjNode = nodeFactory.makeDatabaseDevelopmentProjectNode(project);
                    getContentProvider().addProject( devProjNode);
                }
                final Object[] addedResources = new Object[] {devProjNode};
                final Object parent = getContentProvider().getParent(project);
                WorkbenchJob wbJob = new WorkbenchJob("Project resource added") {
                    public IStatus runInUIThread(IProgressMonitor monitor) {
                        getViewer().add(parent, addedResources);
                        getViewer().refresh();
                        return Status.OK_STATUS;
                    }
                };
                wbJob.setRule(project);
                wbJob.schedule();
            }
            break;

        case IResourceDelta.REMOVED:
            // Removal applies only to projects the content provider already holds as root nodes.
            IDatabaseDevelopmentProject devProject = getContentProvider().getRootProject(project);
            if (devProject != null) {
                // check if project registered with a DB Connection and if so delete depend project from DB connection.
                ConnectionInfo conInfo = ProjectHelper.getConnectionInfo((IProject)delta.getResource());
                if(conInfo != null)
                {
                	conInfo.removeDependentProject((IProject)delta.getResource());
                }
                
                // If DevelopmentProjectHelper was deleted we need to delete the property.
                ProjectHelper.removeProjProperty( (IProject)delta.getResource());
                getContentProvider().removeProject(devProject);
                // Remove all cached data
                DevPlugin.getDefault().getVisibleFolders().remove(devProject);
                WorkbenchJob wbJob = new WorkbenchJob("Project resource removed") {
                    public IStatus runInUIThread(IProgressMonitor monitor) {
                        getViewer().refresh();
                        return Status.OK_STATUS;
                    }
                };
                wbJob.setRule(project);
                wbJob.schedule();
            }
            break;
        case IResourceDelta.CHANGED:

            devProject = getContentProvider().getRootProject(project);
            if (devProject != null)
            {
            	// OPEN marks an open or close, DESCRIPTION a description change, and zero flags a
            	// change with nothing else flagged.
            	boolean projectOpenStateChanged = ( (delta.getFlags() & IResourceDelta.OPEN) != 0);
            	boolean projectDescriptionChanged = ( (delta.getFlags() & IResourceDelta.DESCRIPTION) != 0);
              	boolean projectStateChangedforRefreshOnly = (delta.getFlags() == 0);
              	
              	if(projectOpenStateChanged)
              	{
                	final IDatabaseDevelopmentProject devProj = devProject;

                	// A project that is now closed has its name registered with DevPlugin; a
                	// reopened one has it unregistered, before the refresh is scheduled.
                	if (!project.isOpen())
            		{
            			DevPlugin.registerProjectName(devProj.getProject().getName());
            		}
            		else
            		{
            			DevPlugin.unregisterProjectName(devProj.getProject().getName());
            		}
           
                    WorkbenchJob wbJob = new WorkbenchJob("Project resource changed") {
                        public IStatus runInUIThread(IProgressMonitor monitor) {                       
                        	if(( PlatformUI.getWorkbench() != null) && (PlatformUI.getWorkbench().isClosing() == false)) 
                        		getViewer().refresh();
                        	return Status.OK_STATUS;
                        }
                    };
                    wbJob.setRule(project);
                    wbJob.schedule();
              	}
              	else if (projectStateChangedforRefreshOnly || projectDescriptionChanged) {
              		// Coalesce bursts of project changes into a single refresh
              		synchronized (lock) {
						refreshContinue = true;
						if(refreshCount == 0)
							refreshTimer = null;						
						refreshCount++;
					}
					// Read outside the lock: a non-null timer means a thread is already waiting,
					// so none is started.
					if (refreshTimer == null) {
						refreshTimer = new Thread(new Runnable() {
							public void run() {
								// wait time milliseconds to refresh or exit if started again. 
								while (refreshContinue) {			
									try {
										// upcoming call to the project change can come now again resetting refreshContinue so it will run again
										refreshContinue = false;
										// An interrupt is ignored, and the loop then continues or
										// exits by the flag.
										Thread.sleep(100);
									} catch (Exception e) {
									}

									
								}
								
		            			WorkbenchJob wbJob = new WorkbenchJob("Project resource refreshed") {
		                            public IStatus runInUIThread(IProgressMonitor monitor) {
		                            	synchronized (lock)
		                            	{
		                            		// Resetting the count lets the next change drop this
		                            		// finished thread and start a new one.
		                            		refreshCount=0;
		                            	}
				                        if(( PlatformUI.getWorkbench() != null) && (PlatformUI.getWorkbench().isClosing() == false)) 
				                        	getViewer().refresh();                        
		                                return Status.OK_STATUS;
		                            }
		                        };
                                wbJob.setRule(project);
		                        wbJob.schedule();
							}
						}, "refresh tree view");
						refreshTimer.start();
					}
              	}
            }
            break;
        }
	
	}

	/**
	 * Visits resource for deltas and updates the tree accordingly.
	 * 
	 * @param delta The resource delta.
	 */
	public boolean visit(IResourceDelta delta) {
		
		// Returns true for every delta, so all children are visited. Folders and other types are
		// not handled themselves, but their descendants are still reached.
		IResource resource = delta.getResource();
		if (resource != null)
		{
	        if (resource.getType() == IResource.PROJECT) {
	            updateProject(delta);
	        }
	        else if (resource.getType() == IResource.FILE) { 
	        	// Extensions known only through visible folders fail this one-argument check, so
	        	// their files are not passed to updateFile.
	        	if( isExtensionSupported(resource) == true)
	        		updateFile(delta);
	        }
		}
        return true;
	}


	/**
	 * Called when a change in a resource is detected.
	 * 
	 * @event The resource change event.
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		IResourceDelta delta = event.getDelta();
		// Events with no delta, such as pre-close and pre-delete notices, are ignored.
		if (delta == null)
			return;
		try {
			// Walks the root delta and then its descendants, calling visit for each one; a
			// CoreException ends the walk and is logged.
			delta.accept(this);
		} catch (CoreException e) {
			// org.osgi.service.log.LogService.LOG_ERROR -> 4
			DevPlugin.writeLog(4, 0, e.getMessage(), e);
		}
	}

    /**
     * @return Returns the contentProvider.
     */
    private ProjectExplorerContentProvider getContentProvider() {
        return contentProvider;
    }

    /**
     * @return Returns the viewer.
     */
    public ProjectExplorerViewer getViewer() {
        // Jobs call this when they run rather than capturing the viewer, so a later init changes
        // which viewer they update.
        return viewer;
    }
}

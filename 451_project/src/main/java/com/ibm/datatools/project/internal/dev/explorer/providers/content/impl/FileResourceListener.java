/*
 * Keeps the Project Explorer tree in step with workspace changes to files whose extensions a
 * subclass accepts. init must supply the viewer and content provider before events arrive, because
 * updateFile relies on both. resourceChanged walks the event's delta tree through visit, and each
 * matching file delta reaches updateFile. That method adds a node, removes one, or refreshes one.
 * Viewer work is posted to the display thread with asyncExec. A removal also closes editors open
 * on the file and drops it from the EMF resource set.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.impl;

import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.INodeServiceFactory;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.services.IProjectExplorerResourceListener;
import com.ibm.datatools.project.dev.services.IServiceManager;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.datatools.project.dev.util.ProjectPersistence;
import com.ibm.datatools.project.internal.core.ProjectExplorerViewer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public abstract class FileResourceListener implements IProjectExplorerResourceListener
{
    /**
     * Set only by init and read through getViewer from the posted runnables.
     */
    protected ProjectExplorerViewer viewer;
    protected ProjectExplorerContentProvider contentProvider;

    /**
     * Static, so one factory obtained at class initialisation is shared by every listener
     * instance.
     */
    protected static INodeServiceFactory nodeFactory = IServiceManager.INSTANCE.getNodeServiceFactory();

    public FileResourceListener()
    {
    }

    public void init(ProjectExplorerViewer viewer, ProjectExplorerContentProvider contentProvider)
    {
        this.viewer = viewer;
        this.contentProvider = contentProvider;
    }

    public void resourceChanged(IResourceChangeEvent event)
    {
        IResourceDelta delta = event.getDelta();
        if (delta != null)
        {
            try
            {
                // Visits the whole delta tree. Children are reached because visit returns true.
                delta.accept(this);
            }
            catch (CoreException e)
            {
                // A visiting failure is logged to DevPlugin and not rethrown to the workspace.
                DevPlugin.writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
            }
        }
    }

    /**
     * Visits Project Explorer related delta resources.
     */
    public boolean visit(IResourceDelta delta)
    {
        IResource resource = delta.getResource();
        if (resource != null)
        {
            // Projects and folders are only traversed. Only files with supported extensions are
            // handled.
            if (resource.getType() == IResource.FILE && isExtensionSupported(resource))
            {
                updateFile(delta);
            }
        }
        return true;
    }
    
    /**
     * Checks the extension of the input IResource and returns true
     * if it is any of the supported extensions
     * @param resource - The file resource in question
     */
    public abstract boolean isExtensionSupported(IResource resource);
    
    /**
     * Only sql, launch and ddl files get a full INode, compared case-insensitively, so "Query.SQL"
     * qualifies.
     */
    private boolean shouldCreateNodeForResource(IResource resource) {
    	if (!resource.getFileExtension().equalsIgnoreCase("sql")
    			&& !resource.getFileExtension().equalsIgnoreCase("launch")
        		&& !resource.getFileExtension().equalsIgnoreCase("ddl")) {
        	return false;
        }
    	return true;
    }

    /**
     * Updates input file
     * @param delta 
     */
    protected void updateFile(IResourceDelta delta)
    {
        // Final so that the REMOVED runnable can capture it.
        final IResource resource = delta.getResource();
        
        Display display;
        switch (delta.getKind())
        {
        case (IResourceDelta.ADDED):
            if(isExtensionSupported(resource))
            {
                // For additions the parent is found on the event thread, before posting. If the
                // content provider has no parent, nothing is added.
                Object parent = getContentProvider().getParent(resource);
                if(parent != null)
                {
                    Object[] addedResourcesTemp = null;
                    
                    // XSD files get an XSD node. Other supported extensions go into the tree as
                    // the bare IFile.
                    if (shouldCreateNodeForResource(resource)) {
                        addedResourcesTemp = new Object[]{nodeFactory.makeNode(resource, (INode)parent)};
                    }
                    else if (resource.getFileExtension().equalsIgnoreCase("xsd"))
                    {
                    	addedResourcesTemp = new Object[]{nodeFactory.makeXSDFileNode(resource, (INode)parent)};
                    }
                    else
                    {
                        addedResourcesTemp = new Object[]{(IFile)resource};
                    }
                    final Object[] addedResources = addedResourcesTemp;
                    final Object finalParent = parent;
                    
                    display = Display.getCurrent();
                    
                    // getCurrent is non-null only on the UI thread. Otherwise the default display
                    // is used, and either way the update is posted asynchronously.
                    if(display !=null || (display = Display.getDefault()) != null)
                    {
                        display.asyncExec(new Runnable()
                        {
                            public void run(){
                                getViewer().add(finalParent, addedResources);
                                // Expands the parent one level so the new child is visible right
                                // after it is added.
                                getViewer().expandToLevel(finalParent, 1);
                            }
                        });
                    }
                    
                }
            }
            break;
        case (IResourceDelta.REMOVED):
            if(isExtensionSupported(resource))
            {
                display = Display.getCurrent();
                
                if(display !=null || (display = Display.getDefault()) != null)
                {
                    display.asyncExec(new Runnable()
                    {
                        public void run(){
                            // For removals the parent is looked up inside the runnable, on the UI
                            // thread. Open editors are closed before the EMF cleanup runs.
                            Object parent = getContentProvider().getParent(resource);
                            closeOpenEditor(resource);		
                            EMFUtilities2.cleanUpAndRemoveFromResourceSet(resource);
                            // A node is detached only from IVirtual parents that still hold one
                            // for the resource, and then the whole viewer is refreshed.
                            if(parent instanceof IVirtual)
                            {
                                IVirtual parentFolder = (IVirtual) parent;
                                INode node = parentFolder.getChildNode(resource);
                                if(node != null)
                                {
                                    parentFolder.getChildren().remove(node);
                                    getViewer().refresh();
                                }
                            }
                        }
                    });
                }
            }
            break;
        case (IResourceDelta.CHANGED):
            // Only content changes count. For example, flags CONTENT|MARKERS mask to CONTENT and
            // pass, while a markers-only change is ignored. Delta kinds other than these three
            // cases are ignored.
            if(isExtensionSupported(resource) && 
               (delta.getFlags() & IResourceDelta.CONTENT) == IResourceDelta.CONTENT)
            {

                Object parent = getContentProvider().getParent(resource);
                if(parent instanceof IVirtual)
                {
                    IVirtual parentFolder = (IVirtual) parent;
                    final INode node = parentFolder.getChildNode(resource);
                    
                    if(node != null)
                    {
                        display = Display.getCurrent();
                        
                        if(display !=null || (display = Display.getDefault()) != null)
                        {
                            display.asyncExec(new Runnable()
                            {
                                public void run(){
                                    // Updates only that node's presentation, not the whole tree.
                                    getViewer().update(node, null);
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    
    protected ProjectExplorerContentProvider getContentProvider()
    {
        return contentProvider;
    }
    
    protected ProjectExplorerViewer getViewer()
    {
        return viewer;
    }	

    protected void closeOpenEditor(IResource aFileResource)
    {
    	// Resources without a local location cannot be matched to editors and are skipped.
    	if ((aFileResource == null) || (aFileResource.getLocation() == null)) return;
    	
    	final ReuseStringBuffer sb = new ReuseStringBuffer();
    	// The file's location and each editor's file location pass through the same nameEncoding,
    	// so the comparison is like-for-like.
    	ProjectPersistence.nameEncoding(sb, aFileResource.getLocation().toString());
    	String encodedFileName = sb.toString();
    	final IWorkbenchWindow[] wbWindows = PlatformUI.getWorkbench().getWorkbenchWindows();
    	
    	for(int i = 0; i < wbWindows.length; i++) {
    		final IWorkbenchPage[] pages = wbWindows[i].getPages();

    		for (int j = 0; j < pages.length; j++) {
    			final IWorkbenchPage page = pages[j];
    			final IEditorReference[] editors = page.getEditorReferences();

    			for (int k = 0; k < editors.length; k++) {
    				// getEditor(false) does not restore editors that are not yet instantiated, so
    				// those are not checked.
    				IEditorPart editor = editors[k].getEditor(false);
    				if (editor !=null && editor.getEditorInput() instanceof IFileEditorInput) {
    					IFileEditorInput editorInput = ((IFileEditorInput) editor.getEditorInput());
    					final ReuseStringBuffer editorSb = new ReuseStringBuffer();
    					ProjectPersistence.nameEncoding(editorSb, editorInput.getFile().getLocation().toString());
    					if (editorSb.toString().equals(encodedFileName)) {
    						final IEditorPart editorFinal = editor;
    						// Closing is posted to the UI thread with save=false, so unsaved
    						// changes in that editor are discarded.
    						Display.getDefault().asyncExec(new Runnable() {
    							public void run() {
    								page.closeEditor(editorFinal, false);
    							}
    						});
    					}
    				}
    			}
    		}	
    	}
    }
        
}

/*
 * Workspace listener that keeps the explorer tree in step when files with supported extensions are
 * added or removed. resourceChanged walks each delta with this object as the visitor, and visit
 * passes matching files to updateFileResource. That method asks the content provider which folder
 * the file belongs to, then adds a new node under it or removes the resource from the viewer.
 * Viewer changes run on the UI thread through syncExec and use the viewer the provider captured in
 * inputChanged.
 */
package com.ibm.datatools.db2.cac.ui.nature;

import com.ibm.datatools.cac.utils.LogUtils;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonViewer;

public class ResourceListener 
implements IResourceChangeListener, 
IResourceDeltaVisitor 
{
	/**
	 * Lowercase union of the provider's five extension arrays; only files with these extensions
	 * reach updateFileResource.
	 */
	private static final String[] ALL_EXT = { "cpy", "sch", "sub", "dbd", "mac", "inc", "mto" };
	private static INodeServiceFactory nodeFactory = 
			IServiceManager.INSTANCE.getNodeServiceFactory();
	
    protected ProjectExplorerContentProvider cp;
    
    public ResourceListener(ProjectExplorerContentProvider aProvider){
        super();
        this.cp = aProvider;
    }
    
    private CommonViewer getViewer() {
    	return cp.getViewer();    		
    }
    
	/**
	 * Any CoreException from hasNature is logged and treated as false.
	 */
	private boolean hasClassicNature (IProject selectedProject)
	{
		try {						
			if(selectedProject.hasNature("com.ibm.datatools.db2.cac.ui.ClassicNature"))
					return true;
		} 
		catch (CoreException e) 
		{
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
			return false;
		}
		
		return false;
	}
  
    /**
     * Only ADDED and REMOVED deltas are handled; other kinds fall through the switch and do
     * nothing.
     */
    private void updateFileResource (IResourceDelta delta){
    	    	
    	IResource iRes = delta.getResource(); 
    	
    	switch (delta.getKind()) 
    	{
    	case IResourceDelta.ADDED :
    		// A new file has no registered node yet, so getParent falls back to the folder for its
    		// extension. That is null when the project's folders have not been built.
    		Object parent = cp.getParent((IResource)iRes);
    		// only file
    		
    		// need to know its folder, for example copybook
    		if (parent != null) {
    			// Matches on concrete folder classes, so a parent of any other class leaves arr
    			// null and nothing is added.
    			Object[] arr = null;
    			
    			if (parent instanceof CopyBookFolder) 
    				arr = new Object[] {nodeFactory.makeCopyBook(iRes, (ICopyBookFolder)parent)};    			
    			else if (parent instanceof RefIMSFolder)
    				arr = new Object[] {nodeFactory.makeImsRef(iRes, (IRefIMSFolder)parent)};
    			else if (parent instanceof RefIDMSFolder)
    				arr = new Object[] {nodeFactory.makeIdmsRef(iRes, (IRefIDMSFolder)parent)};
    			else if (parent instanceof IncludeFolder)
    				arr = new Object[] {nodeFactory.makeIncludeFile(iRes, (IIncludeFolder)parent)};
    			else if (parent instanceof ConfigFolder)
    				arr = new Object[] {nodeFactory.makeConfigFile(iRes, (IConfigFolder)parent)};
    			    			
    			if (arr != null )
    			 	addResource(parent, arr);    			 		
    		}
    						
    		return;
    	case IResourceDelta.REMOVED : 
    		// check parent
    		// node corresponding to the resource could be a folder, for example copybook
    	    parent = cp.getParent((IResource)iRes);    				
    		if (parent != null) {    		
    			// The IResource itself, not its node, is passed to the viewer for removal.
    			if (parent instanceof CopyBookFolder || parent instanceof RefIMSFolder ||
    					parent instanceof RefIDMSFolder || parent instanceof IncludeFolder || 
    					parent instanceof ConfigFolder) 
    			{
    				Object[] arr = { iRes };    		      
    				deleteResource (arr);
    			}    			 			
    		}
    		return;    		    		
    	}
    }
    
    
	 private void addResource (final Object parent, final Object[] arr) 
	 {
		 // syncExec blocks the listener thread until the UI thread has applied the change. The
		 // full refresh afterwards re-queries the content provider, which rescans the affected
		 // folders.
		 Display.getDefault().syncExec(new Runnable() {
				public void run()
				{
					getViewer().add(parent, arr);
					getViewer().refresh();    				
				}
		 });
	 }
		 
	 private void deleteResource(final Object[] arr)
	 {
		 Display.getDefault().syncExec(new Runnable() {
				public void run()
				{
					getViewer().remove(arr);
					getViewer().refresh();
				}
		 });
	 }
	    
	 /**
	  * A null extension, as on a file without a dot, yields false.
	  */
	 private boolean isExtensionSupported(IResource iRes) {
		 String ext = iRes.getFileExtension();
		 if (ext != null) {
			 ext = ext.toLowerCase();
			 for (int i = 0; i < ALL_EXT.length; i++) {
				 if (ALL_EXT[i].equalsIgnoreCase(ext))
					 return true;
			 }
		 } else
			 return false;


		 return false;
	 }
	 
	/**
	 * Always returns true so the visit continues into every project and folder in the delta.
	 */
	public boolean visit(IResourceDelta delta) {
		IResource resource = delta.getResource();
		
		if (resource != null && resource.getType() == IResource.FILE && isExtensionSupported(resource))
				updateFileResource(delta);		
		
		return true;
	}

	/**
	 * A null delta is skipped; visitor errors are logged instead of propagating to the workspace.
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		IResourceDelta delta = event.getDelta();
		if (delta != null) {
			try {
				delta.accept(this);
			} catch (CoreException e) {
				LogUtils.getInstance().writeTrace(e.getMessage(), e);				
			}
		}
	}

}

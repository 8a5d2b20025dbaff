package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node;

import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.logical.internal.ui.imports.LogicalImportHelper;
import com.ibm.db.models.logical.Package;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.swt.widgets.Display;

/**
 * Keeps an import node in sync with its imported package. It listens on both the package and its
 * resource, and reacts when the file holding the import is removed from the workspace.
 */
public class LogicalImportAdapter extends AdapterImpl
{
    private static final IEditorService editor = IDataToolsUIServiceManager.INSTANCE.getEditorService();
    private static IEMFExplorerAdapters adapter = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("ldm"); //$NON-NLS-1$ 
    private static final LogicalImportHelper                helper                              = new LogicalImportHelper();
    private LogicalImport imports;
    private Package   thePackage;

    
    /**
     * @param imports
     */
    LogicalImportAdapter(LogicalImport imports)
    {
        this.imports = imports;
        new ImportedModelResourceChangeListener(imports, this);
        startListening();
    }

    /**
     * This method allows this node to listen for changes in the underlying imported package
     * and be notified about changes and be updated automatically.
     */
     public void startListening()
    {
        /** Get the underlying package / model **/
        if (imports.isLoaded() && !imports.isBroken())
        {
                // Reference 0 of the annotation is assumed to be the imported Package.
                thePackage = (Package) imports.getEAnnotation().getReferences().get(0);
                // The contains check prevents adding the adapter twice when startListening is
                // called repeatedly, such as from load and resolve.
                if (!thePackage.eAdapters().contains(this))
                {
                    thePackage.eAdapters().add(this);
                    thePackage.eResource().eAdapters().add(this);
                }
            
        }
    }

    /**
     * Allows removal of the adapter i.e. this node listens for the underlying package if loaded to be notified of
     * changes.
     */
    public void stopListening()
    {
        // If the import was never loaded, thePackage stays null. This guard is what keeps
        // thePackage from being dereferenced in that case.
        if (imports.isLoaded() && !imports.isBroken())
        {
            if (thePackage.eAdapters().contains(this))
            {
                thePackage.eAdapters().remove(this);
                thePackage.eResource().eAdapters().remove(this);
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.emf.common.notify.impl.AdapterImpl#notifyChanged(org.eclipse.emf.common.notify.Notification)
     */
    public void notifyChanged(Notification notification)
    {
       // Only SET changes whose old value is a String or URI count as a rename or relocation.
       // Those changes mark the owning model dirty.
       if ( notification.getEventType() == Notification.SET )
           {
               Object object = notification.getOldValue();
               if (object instanceof String || object instanceof URI)
               {
                   // If the import name changes set the annotation's owner resource as dirty
                   editor.setAsDirty(imports.getEAnnotation().eResource());          // Set the model as dirty
                   // update the node.
                   updateImportExplorerNode(imports);
               }
           }
       else if( notification.getEventType() == Notification.REMOVING_ADAPTER 
               && notification.getNotifier().equals(thePackage) )  // If this adapter is being removed from the target package, then unload it.
       {
           // The adapter is being removed from the package itself, so the import is unloaded to
           // match.
           editor.setAsDirty(imports.getEAnnotation().eResource());
           helper.unloadImport(imports.getEAnnotation());
           updateImportExplorerNode(imports);
       }
       
    }
    
    /**
     * @param imports
     */
    private void updateImportExplorerNode(final LogicalImport imports)
    {
        // syncExec runs the explorer update on the UI thread and blocks the caller until it
        // finishes, because notifications may arrive off the UI thread.
        Display.getDefault().syncExec(new Runnable() {
        	public void run() {
        	    adapter.updateNode(imports);
        	}
        	});
    }

    /**
     * 
     * This resource resource change listener allows you to listen for model folder changes and accordingly
     * remove the imported model and attach the model in the actual location if the model gets moved to
     * a different location within the imported project.
     */
    public class ImportedModelResourceChangeListener implements IResourceChangeListener
    {
        LogicalImport imports;
        LogicalImportAdapter importAdapter;
        public ImportedModelResourceChangeListener(LogicalImport imports, LogicalImportAdapter importAdapter)
        {
            this.imports = imports;
            this.importAdapter = importAdapter;
            IWorkspace ws = ResourcesPlugin.getWorkspace();
            // Registered for the lifetime of the node. It is removed only when the imported model
            // file itself is removed.
            ws.addResourceChangeListener(this);
        }
        public void resourceChanged(IResourceChangeEvent event) {
            int eventType = event.getType();
            // If not a post-change event, return
            if (eventType != IResourceChangeEvent.POST_CHANGE) 
                return;
            IResourceDelta delta = event.getDelta();
            // Lets get the project name information first from the current model.
            String projPathString = imports.getImportedModelLocation();
                
            if (projPathString == null)
                return;
            // The last segment is dropped to get the folder containing the model. For example,
            // "proj/dir/m.ldm" becomes "proj/dir". A location without '/' is ignored.
            int lastMatch = projPathString.lastIndexOf('/');
            if (lastMatch < 0)  
                return;
            projPathString = projPathString.substring(0, lastMatch);
            // Collect the deleted resources
            final List removed = new ArrayList();
            //  Create a resource delta visitor to accept the deleted element
            IResourceDeltaVisitor visitor = new IResourceDeltaVisitor() {
                public boolean visit(IResourceDelta delta) {
                    // Only removed resources are of interest
                    if (delta.getKind() != IResourceDelta.REMOVED)
                        return true;
                    IResource resource = delta.getResource();
                    // If it is a LDM file and is removed, collect the information.
                    if (resource.getType() == IResource.FILE && "ldm".equalsIgnoreCase(resource.getFileExtension())) { //$NON-NLS-1$
                        removed.add(resource);
                        return false;
                    } 
                    return true;
                }
            };
            // Get the resource delta of the project
            IResourceDelta projDelta = delta.findMember(new Path(projPathString));
            // If it exists, then continue on.
            if (projDelta != null ) {
                try {
                    // The visitor runs only under the imported model's folder, so deletions
                    // elsewhere are not collected.
                    projDelta.accept(visitor); // accept the visitor to compute the resource further.
                } catch (CoreException e) {    // We catch the void core exception here
                }
                
            }
            Iterator iter = removed.iterator();
            while (iter.hasNext()) {
                // Each removed model is checked separately, so the node may be updated more than
                // once per event.
                handleRemovedModel ((IResource)iter.next());     // collect all the events, we might end up calling the update model code multiple times
            }
        }
        
        private void handleRemovedModel (IResource removedModel) {
            // The absolute file-system location is compared with the import's stored location by
            // trailing segments only.
            IPath removedModelPath = removedModel.getLocation();
            IPath importedModelPath = new Path (imports.getImportedModelLocation());   
            // Do the imported model paths match the target path where the model was removed ?
            if (importedModelPathsEqual(removedModelPath, importedModelPath)) {
                IWorkspace ws = ResourcesPlugin.getWorkspace();
                // The imported model itself was removed, so stop listening for resource changes.
                ws.removeResourceChangeListener(this);   
                // The listener is removed before load, so this node reacts to at most one removal.
                imports.load();     // This should load the linked package into the memory and from henceforth
                                    // it will be a LinkedPackage.
                updateImportExplorerNode(imports);  // Update the explorer node to illustrate the corresponding change.
            }
        }
        
        /**
         * @param path1
         * @param path2
         * @return true if the trailing segments of both paths are equal
         */
        private boolean importedModelPathsEqual(IPath path1, IPath path2) {
            // Only concrete Path instances are compared. Any other IPath implementation yields
            // false.
            if (path1 instanceof Path && path2 instanceof Path) {
                // We need to find out the number of segments to remove from either paths so
                // that the correctness in the comparision can be ensured without
                // the effects of relocations on either a / multiple folder(s) levels up.
                int nSegments = path1.segmentCount() - path2.segmentCount();
                // Do we need to remove the first segment from path1 or from path2 so that
                // both the paths will effectively be the same.
                if (nSegments > 0) { // Remove the first segment from path1
                    path1 = path1.removeFirstSegments(nSegments);
                } else {             // Remove the first segment from path2 since nSegments is negative.
                    path2 = path2.removeFirstSegments(-nSegments);
                }
                
                // Now perform the actual checks on both the adjusted paths.
                for (int i = 0; i < path1.segmentCount(); i++) 
                    if (!path1.segment(i).equals(path2.segment(i)))
                    {
                        return false;
                    }
                return true;   // since all the segments are equal at this point, return true.
            }
            return false;
        }
    }
}

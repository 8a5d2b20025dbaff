package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node;

import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.logical.internal.ui.partition.LogicalPartitionHelper;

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
 * This class listens the source submodel for changes and takes action, it also listens the workspace for 
 * submodel deletes
 * 
 */
public class LogicalPartitionAdapter extends AdapterImpl
{
	private static final IEditorService editor = IDataToolsUIServiceManager.INSTANCE.getEditorService();

	private static IEMFExplorerAdapters adapter = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("ldm");

	private static final LogicalPartitionHelper helper = new LogicalPartitionHelper();
	
	private LogicalPartition partition;
	private com.ibm.db.models.logical.Package thePackage;

	
	/**
	 * Constructor
	 */
	LogicalPartitionAdapter(LogicalPartition partition)
	{
		this.partition = partition;
		// The listener registers itself with the workspace in its constructor. It is unregistered
		// only when its submodel file is removed.
		new SubModelResourceChangeListener(partition, this);
		startListening();
	}

	
	/**
	 * Start listening
	 */
	public void startListening()
	{
		if (partition.isLoaded() && !partition.isBroken())
		{
			// The package is cached here; stopListening detaches from this cached instance.
			thePackage = (com.ibm.db.models.logical.Package) partition.getEAnnotation().getReferences().get(0);
			// Only the package list is checked, and the resource is added under the same check, so
			// both lists gain the adapter together.
			if (!thePackage.eAdapters().contains(this)) {
				thePackage.eAdapters().add(this);
				thePackage.eResource().eAdapters().add(this);
			}
		}
	}

	
	/**
	 * Stop listening
	 */
	public void stopListening()
	{
		if (partition.isLoaded() && !partition.isBroken())
		{
			if (thePackage.eAdapters().contains(this)) {
				thePackage.eAdapters().remove(this);
				thePackage.eResource().eAdapters().remove(this);
			}
		}
	}

	
	/**
	 * This method listens the submodel to handle changes
	 * @param notification
	 */
	public void notifyChanged(Notification notification)
	{
		if (notification.getEventType() == Notification.SET)
		{
			Object object = notification.getOldValue();
		
			// Only a SET whose old value is a String or URI marks the annotation's resource dirty
			// and refreshes the node.
			if (object instanceof String || object instanceof URI)
			{
				editor.setAsDirty(partition.getEAnnotation().eResource());
				adapter.updateNode(partition);
			}
		}
		else if(notification.getEventType() == Notification.REMOVING_ADAPTER && notification.getNotifier().equals(thePackage)){
			editor.setAsDirty(partition.getEAnnotation().eResource());
			helper.unloadPartition(partition.getEAnnotation());
			adapter.updateNode(partition);	
		}	
		
	}

	
	/**
	 * Represent the nested class that listens the workspace for submodel removals
	 * 
	 *
	 */
	public class SubModelResourceChangeListener implements IResourceChangeListener
	{
		LogicalPartition partition;
		LogicalPartitionAdapter partitionAdapter;

		
		/**
		 * Constructor
		 * 
		 * @param partition
		 * @param adapter
		 */
		public SubModelResourceChangeListener(LogicalPartition partition, LogicalPartitionAdapter adapter)
		{
			this.partition = partition;
			partitionAdapter = adapter;
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			workspace.addResourceChangeListener(this);
		}


		
		/**
		 * Resource change events listener
		 * 
		 * @param event
		 */
		public void resourceChanged(IResourceChangeEvent event)
		{
			if (event.getType() != IResourceChangeEvent.POST_CHANGE)
				return;
			IResourceDelta deltaRoot = event.getDelta();

			// Get the location of the partition
			String projPathString = partition.getSubmodelLocation();

			if (projPathString == null)
				return;

			// Strip partition name from location (ie: keep /project)
			int endIndex = projPathString.lastIndexOf('/');
			if (endIndex < 0)
				return;
			projPathString = projPathString.substring(0, endIndex);

			// visitor to populate removed submodels
			final List<IResource> removed = new ArrayList<IResource>();
			IResourceDeltaVisitor visitor = new IResourceDeltaVisitor() {
				public boolean visit(IResourceDelta delta)
				{
					if (delta.getKind() != IResourceDelta.REMOVED) {
						return true;
					}

					IResource resource = delta.getResource();
					// Returning false stops descent below a removed .ldm file. Removed folders are
					// still descended, so .ldm files inside them are collected.
					if ((resource.getType() == IResource.FILE)
							 && "ldm".equalsIgnoreCase(resource.getFileExtension())) { //$NON-NLS-1$
						removed.add(resource);
						return false;
					} 
					else {
						return true;
					}
				}
			};

			// get the delta for the partition's project
			IResourceDelta delta = deltaRoot.findMember(new Path(projPathString));
			if (delta != null) {
				try {
					delta.accept(visitor);
				} 
				catch (CoreException e) { }
			}
			
			// for all removed submodels( not very likely but may be more than one)
			//  try to matching with source partition
			for(Iterator iter = removed.iterator(); iter.hasNext();){
				IResource element = (IResource)iter.next();
				handleRemovedModel(element);
			}
			
		}


		
		/**
		 * handle removing of submodels
		 * 
		 * @param removedModel
		 *          removed submodel
		 */
		private void handleRemovedModel(IResource removedModel) {			
			// does the removed model match the current partition path
			IPath removedModelPath = removedModel.getLocation();
			IPath partitionSubModelPath = new Path(partition.getSubmodelLocation());
			if (subModelPathsEqual(removedModelPath, partitionSubModelPath)) {				
				IWorkspace workspace = ResourcesPlugin.getWorkspace();
				// The listener unregisters on the first match, so later removals at the same path
				// go unseen.
				workspace.removeResourceChangeListener(this);
				partition.load();
				updatePartitionExplorerNode(partition);
			}
		}


		
		/**
		 * Test if two paths are found the same file
		 * 
		 * @param path1
		 * @param path2
		 * 
		 * @return if two variables paths are found the same file
		 */
		private boolean subModelPathsEqual(IPath path1, IPath path2) {
			// A null location fails the instanceof check, and the paths count as different.
			if( !(path1 instanceof Path) || !(path2 instanceof Path))
				return false;
			
			int segmentDiff;
			// The longer path loses its leading segments so that only the trailing segments are
			// compared. For example, /home/u/ws/proj/a.ldm (5 segments) against /proj/a.ldm (2)
			// drops 3 and compares proj/a.ldm.
			if( (segmentDiff = path1.segmentCount() - path2.segmentCount()) >0 )
				path1 = path1.removeFirstSegments(segmentDiff);
			else
				path2 = path2.removeFirstSegments(-segmentDiff);
			
			// optimistic assumption
			for (int i = 0; i < path1.segmentCount(); i++) {
				if(!(path1.segment(i).equals(path2.segment(i))) )
					return false;
			}
			return true;
		}


		
		/**
		 * Update the node
		 * 
		 * @param partition
		 *          the node to update
		 */
		private void updatePartitionExplorerNode(final LogicalPartition partition) {
			// syncExec runs the update on the UI thread and blocks this thread until it finishes.
			Display.getDefault().syncExec(new Runnable() {

				public void run() {
					adapter.updateNode(partition);
				}
			});
		}
	}
}

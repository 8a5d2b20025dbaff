/*
 * Contributes no tree elements itself; instead it adds the database design nature to workspace
 * projects that hold data model files. When the viewer's input becomes the workspace root,
 * inputChanged scans the root's members, stamps the nature on the first project that gains it, and
 * refreshes the viewer. init registers a post-build resource listener that repeats the check on
 * root deltas unless some open project already has the nature, and dispose unregisters it. The
 * viewer kept by inputChanged is shared with that listener.
 */
package com.ibm.datatools.project.ui.external;

import org.eclipse.core.internal.resources.WorkspaceRoot;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

/**
 * This is a ContentProvider class for the Database Explorer view to filter
 * The content of the view tree in "Database Explorer" view tree
 */

public class ExplorerContentProviderForExternalProject implements ICommonContentProvider {
	/**
	 * Nature id appended by setNature; its presence is what hasDataNature tests.
	 */
	private static final String DATA_PROJECT_DESIGN_NATURE = "com.ibm.datatools.core.ui.DatabaseDesignNature";
	/**
	 * Matched case-insensitively in containsDataModel, so "DBM" also counts.
	 */
	private static final String PHYSICAL_DATA_MODEL_EXTENSION = "dbm";
	private static final String LOGICAL_DATA_MODEL_EXTENSION = "ldm";
	/**
	 * Shared empty result from getChildren and getElements, so this provider adds no nodes of its
	 * own.
	 */
	protected static final Object[] EMPTY_ELEMENT_ARRAY = new Object[] {};
	/**
	 * Set by inputChanged, read by the listener to schedule refreshes, cleared by dispose.
	 */
	private Viewer _viewer;
	/**
	 * Created once in init; the null check there prevents registering a second listener.
	 */
	private ResourceListener	_resourceListener;
	  
	  public void inputChanged(Viewer viewer, Object oldInput, Object newInput) 
	  {
		    // A null viewer keeps the previous one so later refreshes still have a target.
		    if(viewer != null){
		    	_viewer = viewer;
		    }
		    if (newInput != null) 
		    {	
		    	if(newInput instanceof WorkspaceRoot)
		    	{
		    		WorkspaceRoot root = (WorkspaceRoot)newInput;
		    		try 
		    		{
						// add the data design nature to the first project containing a data model
						// and refresh the view
						IResource[] resources = root.members();
						// setNature returns true only when it actually added the nature, so
						// projects that already have it do not end the scan; the break limits each
						// call to one changed project.
						boolean refreshView = false;
						for(int i=0;i<resources.length;i++)
						{
							IResource rsc = resources[i];
							int rscType = rsc.getType();
							if( rscType == IResource.PROJECT)
							{
								IProject proj = (IProject)rsc;
								if(containsDataModel(proj))
								{
									if(setNature(proj, DATA_PROJECT_DESIGN_NATURE))
									{
										refreshView = true;
										break;
									}
								}
							} else if( rscType == IResource.FILE) 
							{
								IFile file = (IFile)rsc;
								// A file member is handled through its owning project, with no
								// extension check.
								if(setNature(file.getProject(),DATA_PROJECT_DESIGN_NATURE))
								{
									refreshView = true;
									break;
								}
							}
						}
						if(refreshView)
						{
							// Refresh only when a project description was changed.
							_viewer.refresh();
						}
					} catch (CoreException e) {
						// A failure from members() abandons the scan without refreshing.
						e.printStackTrace();
					}
		    	}
		    }
	  }
	  
	  public void init(ICommonContentExtensionSite extSite) {
		  if(_resourceListener == null)
		  {
			  _resourceListener = new ResourceListener();
			  // Only post-build events reach the listener.
			  ResourcesPlugin.getWorkspace().addResourceChangeListener(_resourceListener, 
					  	IResourceChangeEvent.POST_BUILD);
		  }
	  }
	  
	  /*
	   * return true if the passing in resource is containing a data model
	   * 
	   */
		private boolean containsDataModel(IResource resource) {
			// Depth-first search that returns at the first match; any exception, such as members()
			// on a closed project, is printed and counts as no match.
			try {
				int rscType = resource.getType();
				if(rscType == IResource.FILE)
				{
					IFile file = (IFile)resource;
					String fileExt = file.getFileExtension();
					// getFileExtension is null for names without a dot; "model.LDM" gives true,
					// "readme" gives false.
					if (fileExt != null
							&& (fileExt
									.equalsIgnoreCase(PHYSICAL_DATA_MODEL_EXTENSION) ||
									fileExt.equalsIgnoreCase(LOGICAL_DATA_MODEL_EXTENSION)))
							return true;
					else
						return false;
				} else if( rscType == IResource.FOLDER)
				{
					IFolder folder = (IFolder)resource;
					IResource[] folderMembers =  folder.members();
					for(int i=0;i<folderMembers.length;i++)
					{
						IResource folderMem = folderMembers[i];
						if(containsDataModel(folderMem))
							return true;
					}
				} else if( rscType == IResource.PROJECT)
				{
					IProject proj = (IProject)resource;
					IResource[] projMembers = proj.members();
					for(int i=0;i<projMembers.length;i++)
					{
						IResource projMem = projMembers[i];
						if(containsDataModel(projMem))
							return true;
					}
				}
			}catch(Exception e)
			{
				e.printStackTrace();
			}
			// Reached for the root type, for empty folders and projects, and after an exception.
			return false;
		}
		
		/*
		 * Set project nature 
		 * 
		 */
		private boolean setNature(IProject project,String natureStr) {

			try {
				// Only a project lacking the nature is changed; otherwise false is returned
				// without touching the description.
				if (project.getNature(natureStr) == null) {
					IProjectDescription description = project.getDescription();
					String[] prevNatures = description.getNatureIds();
					// With existing ids {"a","b"} the new array has length 3 and the design nature
					// at index 2.
					String[] newNatures = new String[prevNatures.length + 1];
					System.arraycopy(prevNatures, 0, newNatures, 0,
							prevNatures.length);
					newNatures[prevNatures.length] = DATA_PROJECT_DESIGN_NATURE;
					description.setNatureIds(newNatures);
					// Persists the description with no progress monitor; a CoreException here is
					// caught and yields false.
					project.setDescription(description, null);
					return true;
				}
			} catch (CoreException e) {
				e.printStackTrace();
			}
			return false;
		}
		
		/**
		 * 
		 *  Class to listen to any project change events.
		 * 
		 */
		class ResourceListener implements IResourceChangeListener
		{
			public void resourceChanged(IResourceChangeEvent event)
			{
				IResourceDelta delta = event.getDelta();

				// Deltas that only remove resources are ignored.
				if (delta.getKind() == IResourceDelta.ADDED
						|| delta.getKind() == IResourceDelta.CHANGED)
				{
					IResource resource = delta.getResource();

					// delta on workspaceRoot
					// get the project from the delta at this time
					// need to update the view
					int rscType = -1;
					if (resource != null) {
						rscType = resource.getType();
						if (rscType == IResource.ROOT) {
							WorkspaceRoot root = (WorkspaceRoot) resource;

							// Once any open project carries the nature, the listener does nothing
							// further.
							if (hasDataNature(root))
								return;

							IProject[] projects = root.getProjects();
							// Unlike inputChanged, no break: every open project with a data model
							// that gains the nature schedules its own refresh.
							for (int i = 0; i < projects.length; i++) {
								IProject aProj = projects[i];
								// dont set nature to project if its closed
								if (aProj.isOpen()
										&& containsDataModel(aProj))
									if (setNature(aProj,
											DATA_PROJECT_DESIGN_NATURE)) {
										// the listener runs in the build's thread: the view is refreshed in the UI's
										final Viewer viewer = _viewer;
										viewer.getControl().getDisplay().asyncExec(new Runnable() {
											public void run() {
												// The runnable may run after the control is gone, so
												// disposal is checked first.
												if (!viewer.getControl().isDisposed())
													viewer.refresh();
											}
										});
									}
							}
						}
					}
				}
			}
		}
		
		/**
		 * check if any of the projects has the data nature.
		 */
		private boolean hasDataNature(WorkspaceRoot root) {
			// True at the first open project with the nature; an exception is printed and gives
			// false.
			try {
				IProject[] projects = root.getProjects();
				for (int i = 0; i < projects.length; i++) {
					IProject proj = projects[i];
					if (hasDataNature(proj))
						return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}

		/**
		 * check if a project has the data nature
		 */
		private boolean hasDataNature(IProject proj) {
			try {
				// isOpen is tested first because getNature fails on a closed project.
				if (proj.isOpen()
						&& proj.getNature(DATA_PROJECT_DESIGN_NATURE) != null)
					return true;
			} catch (CoreException e) {
				e.printStackTrace();
			}
			return false;
		}


	@Override
	public Object[] getChildren(Object arg0) {
		// No children are contributed for any element.
		return EMPTY_ELEMENT_ARRAY;
	}

	@Override
	public Object getParent(Object arg0) {
		return null;
	}

	@Override
	public boolean hasChildren(Object arg0) {
		return false;
	}

	@Override
	public Object[] getElements(Object arg0) {
		return EMPTY_ELEMENT_ARRAY;
	}

	@Override
	public void dispose() {
		// Stops post-build notifications; the viewer reference is dropped afterwards.
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(_resourceListener);
		_viewer = null;
	}

	@Override
	public void restoreState(IMemento memento) {
		
	}

	@Override
	public void saveState(IMemento memento) {
		
	}
	  
}

package com.ibm.datatools.project.ui.internal.common;

import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerContentProvider;
import com.ibm.datatools.project.ui.node.IDatabaseProject;
import com.ibm.datatools.project.ui.node.IModelFolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.IAdaptable;

/**
 * This content provider is only for Project Explorer in Common Navigator. It is
 * not used in Project Explorer in Data Perspective.
 * 
 */
public class CommonExplorerContentProvider extends
		ProjectExplorerContentProvider {

	// Map of project or other parent node to its data folder.
	private static final Map projectsFolderMap = new HashMap();
	
	// Map of projects to the element that Common Nav uses as their "parent"
	private static final Map projectAdapterMap = new HashMap();

	
	/**
	 * Return project data folder
	 */
	private IModelFolder getProjectDataFolder(Object parentElement) {
		// Check which parent is being used, IProject or Adapter
		Object correctParent = projectAdapterMap.containsKey(parentElement)?
				projectAdapterMap.get(parentElement) : parentElement;
		// Resolved from the element as passed, not from correctParent, so the check below can tell
		// whether the folder is now reached through a different parent.
		Object project=getProject(parentElement);

		// If the project's folder is now reached through another parent,
		// update the maps, don't create a new folder
		if (project!=null && !project.equals(parentElement) && !projectAdapterMap.containsKey(project) && projectsFolderMap.containsKey(project)) {
			// Keeps the same folder node and re-keys it under the new parent, so a second data
			// folder is not created for one project and its children stay with it.
			projectAdapterMap.put(project, parentElement);
			IModelFolder folderNode = (IModelFolder)projectsFolderMap.get(project);
			projectsFolderMap.remove(project);
			projectsFolderMap.put(parentElement, folderNode);
			folderNode.setParent(parentElement);
			return folderNode;
		}
		// Check if the data folder for this parent already exists
		else if (projectsFolderMap.containsKey(correctParent)) {
			// Both maps are static, so a folder made by any instance of this provider is reused
			// here.
			return (IModelFolder)projectsFolderMap.get(correctParent);
		}

		// Create and save a folder for this parent
		String MODEL_FOLDER = ProjectExplorerContentProvider.getModelFolderString();

		// The folder hangs off the adapter element when one is used, which keeps getParent
		// consistent with the element Common Navigator shows for the project.
		IModelFolder folderNode = nodeFactory.makeModelFolder(MODEL_FOLDER, MODEL_FOLDER, correctParent);
		if (!(correctParent instanceof IProject))
			projectAdapterMap.put(getProject(correctParent), correctParent);
		projectsFolderMap.put(correctParent, folderNode);
		return folderNode;
	}

	private Object[] getModelFolderChildren(Object parentElement) {
		
		// May be null if the element does not adapt to IProject; callers reach here only after
		// isProject succeeds.
		IProject project = getProject(parentElement);
		return getModelFolderChildren(project, getModels(), getProjectDataFolder(parentElement));
	}

	private boolean isProject(Object parentElement) {
		if (getProject(parentElement) != null)
			return true;
		return false;
	}
	
	/** This method converts parentElement toProject
	 * 
	 * @param parentElement 
	 * 	the parentElement that may be a IProject or an IAdaptable
	 * @return
	 * 	the IProject itself, or the IProject adapter of an IAdaptable, otherwise null
	 */
	private IProject getProject(Object parentElement) {
		// An IAdaptable that gives no IProject adapter yields null, which isProject treats as not
		// a project.
		return (IProject)(parentElement instanceof IProject? parentElement
				: parentElement instanceof IAdaptable ? ((IAdaptable) parentElement)
						.getAdapter(IProject.class)
						: null);
	}
	
	protected IEMFExplorerAdapter getEMFAdapter() {
		if (emfAdapter == null) {
			emfAdapter = new CommonExplorerEMFAdapter(this);
		}
		return emfAdapter;
	}

	public void addDatabaseProject(IDatabaseProject p) {
		
	}
	public List getModels() {
		return cpeModelsList;
	}

	protected List getOtherModelsList() {
		return dpeModelsList;
	}
	public boolean isDPE() {
		return false;
	}

	public Object[] getChildren(Object parentElement) {
		    
		// if parentElement is a workspace root, contribute no children
		if (parentElement instanceof IWorkspaceRoot) {
		    // Data folders appear only under projects, never at the top level.
		    return EMPTY_ELEMENT_ARRAY;
		}
		
		//is parentElement a project or adaptable 
		if (isProject(parentElement)) {
			// show the project data folder only if it has any models
		    Object[] models =getModelFolderChildren(parentElement);
		    // When the project has no models, it falls through to the superclass so its normal
		    // children still show.
		    if (models.length != 0)
		    	return new Object[]{getProjectDataFolder(parentElement)}; 
		}
		else if (parentElement instanceof IModelFolder) // if parentElement is a folder, then return its children
			return  ((IModelFolder)parentElement).getChildrenArray();
		
		return super.getChildren(parentElement);
	}

	public Object getParent(Object element) {

		if (element instanceof IModelFolder)
			return ((IModelFolder) element).getParent();
		
	    // Supported model files report the project's data folder as their parent, matching the
	    // tree that getChildren builds.
	    if (element instanceof IFile && super.isSupported((IFile)element)) 
	    		return getProjectDataFolder(((IFile)element).getProject());
	    
		return super.getParent(element);
	}

	/**
	 * Return <code>true</code> if an element has children
	 */
	public boolean hasChildren(Object element) {
		if (isProject(element)) {
			// Only models decide this; other project content handled by the superclass is not
			// counted.
			if (getModelFolderChildren(element).length != 0)
		    	return true;
		    return false;
		}
		return super.hasChildren(element);
	}
}

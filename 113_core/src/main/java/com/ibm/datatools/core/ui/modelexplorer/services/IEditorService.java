package com.ibm.datatools.core.ui.modelexplorer.services;

import com.ibm.datatools.core.ui.services.IEditorEventListener;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.IEditorPart;

/**
 * This service will manage model explorer editors associated with the resource.
 * The refresh of the diagrams of the editors and forms can be controlled via
 * this service.
 * 
 *
 */
public interface IEditorService
{
	/**
	 * Returns true if the file has an associated editor, false otherwise.
	 * @param file
	 * @return
	 */
	public boolean hasEditor(IFile file);
	
	/**
	 * Returns true if the resource has an associated editor, false otherwise.
	 * @param resource
	 * @return
	 */
	public boolean hasEditor(Resource resource);
	
	/**
	 * Close editors for a model/project.
	 * @param project
	 * @param save
	 */
	public void closeFile(IFile project, boolean save);
	
	/**
	 * Close editors for a resource.
	 * @param resource
	 * @param save
	 */
	public void closeFile(Resource resource, boolean save);
	
	/**
	 * Delete the file associated with the model explorer model/resource.
	 * @param project
	 */
	public void deleteFile(IFile project);
	
	/**
	 * Delete the file associated with the model explorer model/resource.
	 * @param resource
	 */
	public void deleteFile(Resource resource);
	
	/**
	 * Open the editor.
	 * @param model
	 */
	public void openFile(IFile model);
	
	/**
	 * Open the editor.
	 * @param resource
	 */
	public void openFile(Resource resource);

	/**
	 * Set the editor to dirty.
	 * @param resource
	 */
	public void setAsDirty(Resource resource);
	
	/**
	 * Set the editor to dirty
	 * @param file
	 */
	 public void setAsDirty(IFile file);
	
	/**
	 * Force the editor to clean (not be dirty)
	 * @param file
	 */
	public void forceClean(IFile file);
	
	/**
	 * Force an editor to clean (not be dirty)
	 * @param project
	 */
	public void forceClean(IProject project);
	
	/**
	 * Returns true if the file has an editor and is dirty, false otherwise
	 * @param file
	 * @return
	 */
	public boolean isEditorDirty(IFile file);
	
	/**
	 * Returns true if the resource has an editor and is dirty, false otherwise
	 * @param resource
	 * @return
	 */
	public boolean isEditorDirty(Resource resource);

/**
 * Select the tab of the editor.
 * @param file
 */
	public void setFocus(IFile file);
	
	/**
	 * Select the tab of the editor.
	 * @param resource
	 */
	public void setFocus(Resource resource);

	/**
	 * Refresh the forms of the editors for the project.
	 * @param project
	 */
	public void refreshForms(IProject project);

	/**
	 * Save the editor of the file.
	 * @param file
	 */
	public void saveEditor(IFile file);
	
	/**
	 * Save the editor of the resource.
	 * @param resource
	 */
	public void saveEditor(Resource resource);

	
	/**
	 * Update the resource in the EMF Explorer forms and diagrams.
	 * @param resource
	 */
	public void refreshForm(Resource resource);
	
	/**
	 * Update the file in the EMF Explorer forms and diagrams.
	 * @param file
	 */
	public void refreshForm(IFile file);
	
	/**
	 * Returns the description for the resource, if one exists.
	 * @param resource
	 * @return
	 */
	public String getIntellectualPropertyDescription(Resource resource);
	
	/**
	 * Returns the description for the file, if one exists.
	 * @param file
	 * @return
	 */
	public String getIntellectualPropertyDescription(IFile file);
	
	/**
	 * Register an editor event listener on the resource.
	 * @param listener
	 * @param resource
	 */
	public void registerEventListener(IEditorEventListener listener, Resource resource);
	
	/**
	 * Unregister an editor event listener on the resource.
	 * @param listener
	 * @param resource
	 */
	public void unregisterEventListener(IEditorEventListener listener, Resource resource);
	
	/**
	 * Returns the IEditorPart associated with the file.
	 * @param file
	 * @return
	 */
	public IEditorPart getEditor(IFile file);
}

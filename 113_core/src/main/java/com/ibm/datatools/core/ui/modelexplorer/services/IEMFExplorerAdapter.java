package com.ibm.datatools.core.ui.modelexplorer.services;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Contract for the model explorer tree: opening and closing models, keeping nodes in step with EMF
 * changes, and sending explorer events to registered adapters.
 */
public interface IEMFExplorerAdapter
{
	/**
	 * Open a model.  Model is if a Data Model Management model to be opened.
	 * The model must be the root (parent) model type. 
	 * @param folder
	 * @param resource
	 * @param checkEditor
	 */
	public void openModel(IFile folder, Resource resource, boolean checkEditor);
	
	/**
	 * Close the model.  Should be called before calling delete() on the same resource.
	 * @param folder
	 */
	public void closeModel(IFile folder, EObject rootObject);
	
	/**
	 * Return an EMF Explorer model.
	 * @param sqlObject
	 * @return
	 */
	public Object getModel(SQLObject sqlObject);
	
	/**
	 * Add child into the parent.
	 * @param parent
	 * @param child
	 */
	public void addChild(Object parent, Object child);
	
	/**
	 * Add diagram under Diagrams node.
	 * @param parent
	 * @param object
	 */
	public void addDiagram(Object parent, Diagram object);
	
	/**
	 * Remove diagram from its parent node.
	 * @param parent
	 * @param object
	 */
	public void removeDiagram(Object parent, Diagram object);
	
	/**
	 * Remove child from parent.
	 * @param parent
	 * @param child
	 */
	public void removeChild(EObject parent, Object child);
	
	/**
	 * Returns an adapter for the object.
	 * @param object
	 * @return
	 */
	public Object getAdapter(Object object);
	
	/**
	 * Update node label and properties when node's attributes change on EMF model.  
	 * @param modelObject
	 */
	public void updateNode(Object modelObject);
	
	/**
	 * Expand a node on the EMF tree viewer.
	 * @param tag
	 */
	public void expandNode(ISelection tag);
	
	/**
	 * Expand the parent of the child and select the child.
	 * @param child
	 */
	public void expandParentAndSelect(Object child);
	
	/**
	 * Return open models associated with an emf explorer project.
	 * @param folder
	 * @return
	 */
	public SQLObject[] getOpenedModels(IProject folder);
	
	/**
	 * Return open projects (created within the EMF explorer view).
	 * @return
	 */
	public Object[] getOpenedProjects();

	/**
	 * Select a model element from the Model Explorer
	 * @param model
	 */
	public void selectNode(ISelection model);
	
	/**
	 * Send event to adapters registered for Create Overview Diagram event.
	 * @param model
	 * @param isEditorOpen
	 */
	public void sendCreateOverviewDiagramEvent(SQLObject model, boolean isEditorOpen);
	
	/**
	 * Send Pre Saved Model Event to adapters registered for the event.
	 * @param resource 
	 */
	public void sendPreSavedModelEvent(Resource resource);
	
	/**
	 * Send new Root Event.
	 * @param root
	 */
	public void sendNewRootEvent(SQLObject root);
	
	/**
	 * Releases what the explorer adapter holds; no call on it should follow.
	 */
	public void dispose();
	
	/**
	 * get the viewer
	 * @return CommonViewer
	 */
	public CommonViewer getViewer();
	/**
	 * Unqueue model in background and diagrams
	 *
	 */
	public void unqueueOpenedModel();
	
	/**
	 * Open the editor with this object.
	 * @param object
	 */
	public void openEditor(Object object);
	
	/**
	 * returns the extension id of the EMF Explorer that implemented the interface.
	 * @return
	 */
	public String getExplorerID();
	
	/**
	 * Determines if a project should be created.
	 * @return
	 */
	public boolean shouldCreateDefaultProject();
	
	/**
	 * Creates a project.  Returns IProject if created, null otherwise.
	 * @return
	 */
	public IProject createDefaultProject();
	
	/**
	 * Enable or disable a node from being updated by the UI listener.
	 * @param b
	 */
	public void setEnableNodeUpdate(boolean b);
	
	/**
	 * Returns the EnableNodeUpdate flag.
	 * @return
	 */
	public boolean getEnableNodeUpdate();
}

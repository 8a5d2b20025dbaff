/*
 * Forwards explorer EMF events for model files to the diagram provider given at construction.
 * Adapting a workspace file yields its diagram model, and opening or closing a model file reloads
 * or clears that model. Adding or removing a diagram reaches the provider through the parent
 * object's EMF resource. The remaining callbacks do nothing, and no default project is requested.
 */
package com.ibm.datatools.project.ui.internal.extensions.explorer.providers.content.diagram;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerEMFAdapter;
import com.ibm.datatools.project.ui.node.IModel;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ISelection;

public class DiagramEMFAdapter extends ProjectExplorerEMFAdapter {
	/**
	 * Casts the inherited field, which the constructor fills through the superclass with the
	 * diagram provider.
	 */
	private IDiagramModelProvider getContentProvider() {
		return (IDiagramModelProvider) contentProvider;
	}
	
	public DiagramEMFAdapter(IDiagramModelProvider contentProvider) {
		super(contentProvider);
	}

	/**
	 * Only files are mapped, to their diagram model, which may be null; any other object comes
	 * back unchanged.
	 */
	public Object getAdapter(Object object) { 
		return object instanceof IFile ? 
				getContentProvider().getDiagramModel((IFile)object) : object;
	}
	
	/**
	 * The select flag is not used; the provider reloads the model found for the file.
	 */
	public void openModel(IFile file, Resource emfResource, boolean select) {
		getContentProvider().openModel(file, emfResource);
	}
	
	public void closeModel(IFile file, EObject root) {
		// Closing is skipped when no provider is set; the model is found through the root's
		// resource.
		if (getContentProvider() != null) {
			getContentProvider().closeModel(file, root.eResource());			
		}
	}
	
	public void addDiagram(Object parent, Diagram diagram) {
		// The parent must be an EObject, or the cast fails; its containing resource locates the
		// diagram model.
		getContentProvider().addDiagram((Resource)((EObject)parent).eResource(), diagram);
	}
	
	public void removeDiagram(Object parent, Diagram diagram) {
		getContentProvider().removeDiagram((Resource)((EObject)parent).eResource(), diagram);
	}

	// empty methods below
	public void addChild(Object parent, Object addedChild) {
    	    
	}
    
	public void removeChild(EObject parent, Object removedChild) {
	}

	public void openEditor(Object object) {
		;
	}

	public void sendModelCloseEvent(IModel model, SQLObject[] root) {
	}

	public void selectNode(ISelection selection) { }

	public void sendPreSavedModelEvent(Resource resource) {
		;
	}

	public void sendOpenModelEvent(IModel model) {
	}

	public boolean shouldCreateDefaultProject() { return false; }

	public void sendCreateOverviewDiagramEvent(SQLObject root,
			boolean inferRelationship) {
	
	}
}

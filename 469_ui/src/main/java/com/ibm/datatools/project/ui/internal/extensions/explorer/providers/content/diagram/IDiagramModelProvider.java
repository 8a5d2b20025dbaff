package com.ibm.datatools.project.ui.internal.extensions.explorer.providers.content.diagram;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.IDataContentProvider;
import com.ibm.datatools.project.ui.extensions.explorer.virtual.IDiagramModel;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * A content provider of the Data Project Explorer that shows the data models of a project with their diagrams:
 * what its resource listener and EMF adapter tell it when model files come and go, open and close, and when
 * diagrams are added to or removed from a model.
 */
public interface IDiagramModelProvider extends IDataContentProvider {

	/** The diagram model node of a model file, or null when the file is not shown. */
	IDiagramModel getDiagramModel(IFile file);

	void addDiagramModel(IFile file);

	void removeDiagramModel(IFile file);

	void openModel(IFile file, Resource resource);

	void closeModel(IFile file, Resource resource);

	void addDiagram(Resource resource, Diagram diagram);

	void removeDiagram(Resource resource, Diagram diagram);
}

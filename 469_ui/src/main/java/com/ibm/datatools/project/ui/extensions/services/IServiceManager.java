package com.ibm.datatools.project.ui.extensions.services;

import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.project.ui.internal.extensions.explorer.services.ServiceManager;
import com.ibm.datatools.project.ui.node.IModel;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IEditorPart;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * IServiceManager provides access to various services related to manipulating models and
 * their related diagrams.
 * 
 *
 */
public interface IServiceManager {

        /**
         * Single shared instance created when this interface is first initialised, so every caller
         * sees the same open-diagram and SQL-statement-editor registries. Its constructor attaches
         * a part listener only if an active page exists at that moment; otherwise editors closed
         * by the user are never removed from the registry automatically.
         */
        public static final IServiceManager INSTANCE = new ServiceManager();

	/**
	 * Opens a diagram in the default editor for its type
	 * 
	 * @param diagram The diagram to open
	 *  
	 * @return The {@link IDiagramWorkbenchPart} encapsulating the diagram open (or already open).
	 */
	public IDiagramWorkbenchPart openEditor(Diagram diagram);
	
	/**
	 * Opens a diagram in an editor
	 * 	 
	 * @param diagram The diagram to open
	 * @param editorID The ID of the editor used to open the diagram
	 * 
	 * @return The {@link IDiagramWorkbenchPart} encapsulating the diagram open (or already open).
	 */
	public IDiagramWorkbenchPart openEditor(Diagram diagram, String editorID);
	
	/**
	 * Registers a diagram, already opened, to be managed by this diagram registry.
	 * 
	 * @param diagram The diagram to register as open.
	 */
	public void registerOpenedDiagram(IDiagram diagram);
	
	/**
	 * Closes the editor associated to a diagram.
	 *  
	 * @param diagram The diagram from which to close the editor.
	 */
	public void closeEditor(Diagram diagram);
	
	/**
	 * Closes all the editors opened for the specified underlying SQL objects.  This method
	 * is typically called when an underlying SQL object has been removed from the containment tree
	 * and the editors openened need to be closed.  
	 */
	public void cleanupEditor(SQLObject root);

	/**
	 * Retrieve a list containing all {@link IDiagram} objects for all diagrams related to the specified model.
	 * 
	 * @param model The model for which we want to access the associated diagrams.
	 * 
	 * @return A list containing all {@link IDiagram} objects for the model (empty if none found)
	 */
	public IDiagram[] getDiagrams(IModel model);

	/**
	 * Retrieve a list containing all {@link IDiagram} objects for all diagrams related to the specified Resource.
	 * 
	 * @param resource The Resource we want to look into for diagrams.
	 * 
	 * @return A list containing all {@link IDiagram} objects for the Resource (empty if none found)
	 */
	public IDiagram[] getDiagrams(Resource resource);

	/**
	 * Retrieve a list containing all {@link IDiagram} objects for all diagrams related to the specified model file.
	 * 
	 * @param file The model file for which we want to access the associated diagrams.
	 * 
	 * @return A list containing all {@link IDiagram} objects for the model file (empty if none found)
	 */
	public IDiagram[] getDiagrams(IFile file);

	/**
	 * Retrieve a list containing all {@link IDiagram} objects for all diagrams related to the specified model file,
	 * placed under the given parent node.
	 * 
	 * @param file The model file for which we want to access the associated diagrams.
	 * @param parent The parent node for the diagrams, or null to create a diagram folder.
	 * 
	 * @return A list containing all {@link IDiagram} objects for the model file (empty if none found)
	 */
	public IDiagram[] getDiagrams(IFile file, IVirtualNode parent);


	/**
	 * Retrieve a list containing all {@link IDiagram} objects for all diagrams related to the specified Resource but
	 * where not yet opened.
	 * 
	 * @param resource The Resource we want to look into for diagrams.
	 * 
	 * @return A list containing all {@link IDiagram} objects for the Resource (empty if none found or already opened)
	 */
	public IDiagram[] getClosedDiagrams(Resource resource);

	/**
	 * Retrieve a list containing all {@link IDiagram} objects for all diagrams related to the specified model
	 * and where already opened.
	 * 
	 * @param model The model we want to look into for opened diagrams.
	 * 
	 * @return A list containing all {@link IDiagram} objects for the model (empty if none found or not opened)
	 */
	public IDiagram[] getOpenedDiagrams(IModel model);
	
	/**
	 * Retrieve a list containing all {@link IDiagram} objects for all diagrams related to the specified resource and
	 * where already opened.
	 * 
	 * @param resource The Resource we want to look into for opened diagrams.
	 * 
	 * @return A list containing all {@link IDiagram} objects for the resource (empty if none found or not opened)
	 */
	public IDiagram[] getOpenedDiagrams(Resource resource);

	/**
	 * Retrieve a list containing all {@link IDiagram} objects for all diagrams related to the specified file and
	 * where already opened.
	 * 
	 * @param file The IFile we want to look into for opened diagrams.
	 * 
	 * @return A list containing all {@link IDiagram} objects for the file (empty if none found or not opened)
	 */
	public IDiagram[] getOpenedDiagrams(IFile file);

	/**
	 *  Registers an editorPart and its context to enable future deletion.
	 * 
	 * @param sqlObject The container of the SQL statement
	 * @param editorPart
	 */
	public void registerSQLStatementOpenedEditor(SQLObject sqlObject, IEditorPart editorPart);
	
        /**
        *
        * Unregisters an editorPart opened for a SQL Statement.
        *
        * @param editorPart
        */
        public void unregisterSQLStatementEditor(IEditorPart editorPart);

        /**
         * Closes an editorPart opened for a SQL Statement.
         *
         * @param editor
         */
        void closeSQLStatementEditor(IEditorPart editor);

}

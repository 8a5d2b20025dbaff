package com.ibm.datatools.diagram.core.services;

import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.internal.core.services.RegistrationManager;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IEditorPart;

/**
 * An interface to provide registry for related Eclipse artifacts: editors,
 * <code>IVirtualNode</code>'s and <code>SQLObject</code>'s
 * 
 */

public interface IRegistrationManager
{
	/**
	 * Singleton
	 */
	public static IRegistrationManager INSTANCE = new RegistrationManager();

	/**
	 * This method will try to open an existing <code>IDiagramWorkbenchPart</code>
	 *          corresponding to specified <code>Diagram</code>
	 * @param diagram
	 *          The destinated <code>Diagram</code>
	 * @return The existing editor, if the editor is not open then a new one is
	 *         opened
	 */
	public IDiagramWorkbenchPart openEditor(Diagram diagram);

	/**
	 * This works like openEditor(Diagram), and the extra argument names the perspective to show
	 * the editor in.
	 */
	public IDiagramWorkbenchPart openEditor(Diagram diagram, String targetPerspectiveId);

	/**
	 * This method will register an <code>IDiagram</code> into the internal
	 * registry so on when a <code>Diagram</code> is deleted, all of its
	 * virtual instances will be deleted as well
	 * @param diag
	 *          {@link IDiagram}
	 */
	public void registerOpenedDiagram(IDiagram diag);

	/**
	 * This method will unregister all <code>IDiagram</code>'s pointing to
	 * specified <code>Diagram</code> and close all the corresponding editors
	 * @param diagram
	 *          The destinated <code>Diagram</code>
	 */
	public void closeEditor(Diagram diagram);

	/**
	 * This method will unregister and close all editors registered with this
	 * SQLObject
	 * @param eObject
	 *          {@link SQLObject}
	 */
	public void cleanupEditor(SQLObject eObject);

	/**
	 * This method will find all of the <code>IDiagram</code>'s whose resource is
	 * the same as the currently closing editor's resource is disposed based on
	 * the sqldatatools model resource
	 * @param resource
	 *          Resource
	 * @return {@link IDiagram}[]
	 */
	public IDiagram[] getDiagrams(Resource resource);

	/**
	 * This method will find all of the <code>IDiagram</code>'s by the resource
	 * @param resource
	 *          {@link IFile}
	 * @return {@link IDiagram}[]
	 */
	public IDiagram[] getDiagrams(IFile resource);

	/**
	 * This method will find all of the <code>IDiagram</code>'s by the resource
	 * @param resource
	 *          IFile
	 * @param parent
	 *          {@link IVirtualNode}
	 * @return {@link IDiagram}[]
	 */
	public IDiagram[] getDiagrams(IFile resource, IVirtualNode parent);

	/**
	 * This method will retrieve all of the closed diagrams registered with
	 * <code>Resource</code>
	 * @param resource
	 *          Resource resource where diagrams are stored
	 */
	public IDiagram[] getClosedDiagrams(Resource resource);

	/**
	 * This method will retrieve all of the opened diagrams registered with
	 * <code>Resource</code>
	 * @param resource
	 *          {@link Resource} resource where diagrams are stored
	 */
	public IDiagram[] getOpenedDiagrams(Resource resource);

	/**
	 * This method will retrieve all opened diagrams registered with
	 * <code>IFile</code>
	 * @param file
	 *          IFile
	 */
	public IDiagram[] getOpenedDiagrams(IFile file);

	/**
	 * This method will register the editor to the registry of diagrams.
	 * @param eObject
	 *          {@link SQLObject}
	 * @param editor
	 *          IEditorPart
	 */
	public void registerSQLStatementOpenedEditor(SQLObject eObject, IEditorPart editor);

	/**
	 * This method will remove the registered editor from the registry of
	 * diagrams.
	 * @param editor
	 *          IEditor Part
	 */
	public void unregisterSQLStatementEditor(IEditorPart editor);

	/**
	 * This method will close the registered editor.
	 * @param editor
	 *          IEditor Part
	 */
	public void closeSQLStatementEditor(IEditorPart editor);

	/**
	 * This method will create the {@link IVirtualNode}'s node for the diagram on
	 * the Virtual Diagram Navigator.
	 * @param diagram
	 */
	public void registerDiagram(Diagram diagram);

}

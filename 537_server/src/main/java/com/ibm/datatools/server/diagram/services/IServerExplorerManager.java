package com.ibm.datatools.server.diagram.services;

import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;

import org.eclipse.datatools.connectivity.sqm.server.internal.ui.layout.IServerExplorerLayoutExtensionProvider;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Tracks diagrams opened from the server explorer so their editors, bookmarks and temporary
 * resources can be found and released later.
 */
public interface IServerExplorerManager {
	
	/**
	 * Enable a {@link IServerExplorerLayoutExtensionProvider.Layout}.
	 * @param layout The layout to enable
	 */
	public void enableLayout(IServerExplorerLayoutExtensionProvider.Layout layout);
	
	/**
	 * Add the diagram temporary saved in the db model to the model.
	 * @param diagramNode
	 */
	public void addOverviewDiagram(IDiagram diagramNode);

	/**
	 * Update the diagram temporary saved in the db model.
	 * @param diagramNode
	 */
	public void updateOverviewDiagram(IDiagram diagramNode);
	
	/**
	 * Register an opened {@link IDiagram}.
	 * @param diagramNode The node that represents the opened diagram
	 */
	public void registerOpenedDiagram(IDiagram diagramNode);
	
	/**
	 * Register an opened {@link Diagram}.
	 * @param diagramNode The node that represents the opened diagram
	 */
	public void registerOpenedDiagram(Diagram diagramNode);
	
	/**
	 * Register an opened {@link Diagram}.
	 * @param parent The parent of the opened diagram
	 * @param diagramNode The node that represents the opened diagram
	 */
	public void registerOpenedDiagram(Diagram diagramNode, Object parent);
	
	/**
	 * Register an opened {@link Diagram}.
	 * @param parent The parent of the opened diagram
	 * @param diagramNode The node that represents the opened diagram
	 * @param editor The editor which the diagram is opened on
	 */
	public void registerOpenedDiagram(Diagram diagramNode, Object parent, IDiagramWorkbenchPart editor);
	/**
	 * Get an array of currently opened {@link Diagram}
	 */
	public IDiagram[] getOpenedDiagrams();
	
	/**
	 * Get the editor for the input diagram.
	 * @param diagramNode a diagram which its editor is required
	 * @return the editor which the diagram is opened on, <code>null</code> if it's not yet opened
	 */
	public IWorkbenchPart getEditor(Diagram diagramNode);

	/**
	 * Get the editor an IDiagram for the input diagram id.
	 * <br>
	 * Note: The input diagram id is not the real diagram id but the result of the method: IDiagram.getDiagram().getChildren().iterator().getEObject(((XMLResource) eResource()).getID(eObject));
	 * @param diagramID an id of a diagram which its editor is required
	 * @return the IDiagram which the diagram is defiened with; <code>null</code> if it's not yet opened
	 */
	public IDiagram getDiagram(String diagramID);

	
	/**
	 * Add the diagram temporary saved in the db model to the model and open a editor.
	 * @param diagramNode
	 * @param editorID the editor ID
	 */
	public void openAddOverviewDiagram(IDiagram diagramNode, String editorID) throws Exception;
	
	/**
	 * Update the diagram temporary saved in the db model and open a editor.
	 * @param diagramNode
	 * @param editorID the editor ID
	 */
	public void openUpdateOverviewDiagram(IDiagram diagramNode, String editorID) throws Exception;
}

/*
 * Popup action that opens the overview diagram for the single selected overview node. It finds the
 * owning schema, which is either the node's direct parent or the parent of a virtual node between
 * them. It then passes that schema's tables, a fresh DiagramCreationCommand and a
 * RelationshipDiagramHelper to the diagram service. If the node holds a diagram afterwards, the
 * server explorer manager updates and registers it. run(String) ignores its argument and always
 * returns null.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.diagram.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.internal.core.popups.INewDiagramAction;
import com.ibm.datatools.diagram.internal.core.util.RelationshipDiagramHelper;
import com.ibm.datatools.server.diagram.services.IServerExplorerManager;
import com.ibm.datatools.server.diagram.services.IServiceManager;
import com.ibm.datatools.viz.sqlmodel.ui.internal.diagram.DiagramCreationCommand;
import com.ibm.xtools.umlnotation.UMLDiagramKind;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.gmf.runtime.notation.Diagram;

public class OpenOverviewDiagramAction extends AbstractAction  implements INewDiagramAction {

	private static final IServerExplorerManager explorer = IServiceManager.INSTANCE
			.getServerExplorerManager();

	
	public OpenOverviewDiagramAction() {
		super();
	}
	
	protected void initialize() {
		// don't need to do anything here
	}

	/**
	 * Run with a given parameter. Ignore the parameter and run().
	 */
	public Diagram run(String nullParameter) {
		// ignore parameter
		run();
		return null;
	}

	/**
	 * Open the overview diagram and register it when it exists.
	 */
	public void run() {
		try {
			// A NullSelectionException thrown here is caught below and only printed, so the action
			// then does nothing.
			IOverviewDiagramNode node = (IOverviewDiagramNode)
				getUniqueSelection(IOverviewDiagramNode.class);
			Schema schema;
			if (node.getParent() instanceof Schema) {
				schema = (Schema) node.getParent();
			} else {
				// the node sits under a virtual node whose parent is the schema
				schema = (Schema) ((IVirtualNode)node.getParent()).getParent();
			}
			com.ibm.datatools.diagram.core.services.IServiceManager.INSTANCE.openOverviewDiagram(
					new DiagramCreationCommand(),
					node,
					"SQLModelDiagramTransitoryEditor",
					UMLDiagramKind.CLASS_LITERAL.getName(),
					null,
					null,
					null,
					"ServerExplorerDiagram",
					schema.getTables(),
					new RelationshipDiagramHelper());
			// The node is checked after the call instead of a return value; a node still without a
			// diagram is neither updated nor registered.
			if (node.getDiagram() != null) {
				explorer.updateOverviewDiagram(node);
				explorer.registerOpenedDiagram(node);
			}
		} catch (NullSelectionException ex) {
			ex.printStackTrace();
		}
	}

	public void setOpenState(boolean shouldOpen) {
		// do nothing
	}

	public void setViewId(String viewId) {
		// do nothing
	}
}

/*
 * Reopens an overview diagram node selected in the server explorer, rebuilding its diagram from
 * the tables of the schema that owns it. The owning schema is either the node's direct parent or
 * one level higher, through a virtual folder. After the diagram core service opens the node, a
 * node diagram that is present gets a state annotation, and the server explorer manager then
 * updates it and registers it as opened.
 */
package com.ibm.datatools.server.internal.diagram.explorer.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.internal.core.popups.INewDiagramAction;
import com.ibm.datatools.diagram.internal.core.util.DiagramAnnotationUtil;
import com.ibm.datatools.diagram.internal.core.util.RelationshipDiagramHelper;
import com.ibm.datatools.server.diagram.services.IServerExplorerManager;
import com.ibm.datatools.server.diagram.services.IServiceManager;
import com.ibm.datatools.viz.sqlmodel.ui.internal.diagram.DiagramCreationCommand;
import com.ibm.xtools.umlnotation.UMLDiagramKind;

import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class OpenOverviewDiagramAction extends AbstractAction
		implements
			INewDiagramAction {

	private static final IServerExplorerManager explorer = IServiceManager.INSTANCE
			.getServerExplorerManager();

	protected void initialize() {
	}

	/**
	 * Returns null whatever the outcome; the opened diagram is reached through the selected node
	 * instead.
	 */
	public Diagram run(String string) {
		run();
		return null;
	}

	public void run() {
		try {
			IOverviewDiagramNode selection = (IOverviewDiagramNode) getUniqueSelection(IOverviewDiagramNode.class);
			Schema schema = null;
			if (selection.getParent() instanceof Schema) {
				schema = (Schema) selection.getParent();
			} else { // the node sits in a virtual folder below the schema
				schema = (Schema) ((IVirtualNode) selection
						.getParent()).getParent();
			}
			// Unlike the add action, this passes the selected node itself and the UML class
			// diagram kind name instead of a schema name.
			com.ibm.datatools.diagram.core.services.IServiceManager.INSTANCE
					.openOverviewDiagram(new DiagramCreationCommand(),
							selection,
							"SQLModelDiagramTransitoryEditor", //$NON-NLS-1$
							UMLDiagramKind.CLASS_LITERAL.getName(), null,
							null, null, "ServerExplorerDiagram", //$NON-NLS-1$
							schema.getTables(), new RelationshipDiagramHelper());
			// A null diagram after opening leaves the explorer state and annotations unchanged.
			if (selection.getDiagram() != null) {
				DiagramAnnotationUtil
						.createDiagramStateEAnnotation(selection.getDiagram());
				explorer.updateOverviewDiagram(selection);
				explorer.registerOpenedDiagram(selection);
			}
		} catch (NullSelectionException e) {
			// A NullSelectionException from the selection lookup is only printed; nothing is
			// opened or registered.
			e.printStackTrace();
		}
	}

	public void setOpenState(boolean state) {
		return;
	}

	public void setViewId(String viewId) {
		return;
	}
}

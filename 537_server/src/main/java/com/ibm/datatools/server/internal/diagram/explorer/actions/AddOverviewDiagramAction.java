/*
 * Creates a new overview diagram for the schema that owns the selected schema diagram folder,
 * filling it with that schema's tables. The diagram core service builds the diagram node. When it
 * returns one, the server explorer manager records the node and marks it opened, and a diagram
 * state annotation is attached to its notation diagram. The server explorer manager is looked up
 * once, at class load, and shared by all instances.
 */
package com.ibm.datatools.server.internal.diagram.explorer.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.core.explorer.virtual.ISchemaDiagramFolder;
import com.ibm.datatools.diagram.internal.core.popups.INewDiagramAction;
import com.ibm.datatools.diagram.internal.core.util.DiagramAnnotationUtil;
import com.ibm.datatools.diagram.internal.core.util.RelationshipDiagramHelper;
import com.ibm.datatools.server.diagram.services.IServerExplorerManager;
import com.ibm.datatools.server.diagram.services.IServiceManager;
import com.ibm.datatools.viz.sqlmodel.ui.internal.diagram.DiagramCreationCommand;

import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.action.IAction;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class AddOverviewDiagramAction extends AbstractAction
		implements
			INewDiagramAction {

	private static final IServerExplorerManager explorer = IServiceManager.INSTANCE
			.getServerExplorerManager();

	protected void initialize() {
	}

	/**
	 * Delegates to the inherited no-argument run and returns null whatever gets created, so
	 * callers get no Diagram from this entry point.
	 */
	public Diagram run(String string) {
		run();
		return null;
	}

	public void run(IAction action) {
		try {
			ISchemaDiagramFolder selection = (ISchemaDiagramFolder) getUniqueSelection(ISchemaDiagramFolder.class);
			// The cast assumes the folder's parent is a Schema; any other parent throws a
			// ClassCastException here.
			Schema schema = (Schema) selection.getParent();
			IOverviewDiagramNode newDiagram = com.ibm.datatools.diagram.core.services.IServiceManager.INSTANCE
					.addOverviewDiagram(new DiagramCreationCommand(),
							selection, schema.getName(),
							"SQLModelDiagramTransitoryEditor", //$NON-NLS-1$
							false, null, null, null,
							"ServerExplorerDiagram", schema //$NON-NLS-1$
									.getTables(), false, false,
							new RelationshipDiagramHelper());
			// A null node means nothing was created, so the explorer and annotations are left
			// untouched.
			if (newDiagram != null) {
				explorer.addOverviewDiagram(newDiagram);
				explorer.registerOpenedDiagram(newDiagram);
				DiagramAnnotationUtil.createDiagramStateEAnnotation(newDiagram
						.getDiagram());
			}
		} catch (NullSelectionException e) {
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

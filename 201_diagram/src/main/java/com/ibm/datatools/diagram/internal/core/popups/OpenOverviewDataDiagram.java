package com.ibm.datatools.diagram.internal.core.popups;

import java.util.Collections;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.core.services.IServiceManager;
import com.ibm.datatools.diagram.internal.core.commands.DiagramCreationCommand;
import com.ibm.datatools.diagram.internal.core.util.RelationshipDiagramHelper;

/**
 * The explorer action that opens the selected overview diagram node in the physical diagram editor
 * (IE notation), showing the tables of the node's schema; the diagram opened is kept on the node. An overview diagram already open in an editor is left as it is.
 */
public class OpenOverviewDataDiagram implements IObjectActionDelegate {

	private static final String SERVER_EXPLORER_ID = "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"; //$NON-NLS-1$

	private static final String EDITOR_ID = "ERPhysicalDiagramEditor"; //$NON-NLS-1$

	private IStructuredSelection selection;

	private String viewId;

	/** The explorer view the action runs in. */
	public void setViewId(String viewId) {
		this.viewId = viewId;
	}

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	public void selectionChanged(IAction action, ISelection selection) {
		this.selection = selection instanceof IStructuredSelection ? (IStructuredSelection) selection : null;
	}

	public void run(IAction action) {
		if (selection == null || !(selection.getFirstElement() instanceof IOverviewDiagramNode)) {
			return;
		}
		IOverviewDiagramNode node = (IOverviewDiagramNode) selection.getFirstElement();
		DataDiagramViewKind viewKind = SERVER_EXPLORER_ID.equals(viewId) ? DataDiagramViewKind.SERVER_EXPLORER_LITERAL
				: DataDiagramViewKind.PROJECT_EXPLORER_LITERAL;
		IServiceManager.INSTANCE.openOverviewDiagram(new DiagramCreationCommand(), node, EDITOR_ID,
				DataDiagramNotation.IE_CROW_FOOT_LITERAL.getName(), DataDiagramNotation.IE_CROW_FOOT_LITERAL,
				DataDiagramKind.PHYSICAL_LITERAL, viewKind, null, getTables(node), new RelationshipDiagramHelper());
	}

	/** The tables of the schema the node stands under, directly or in a folder of the schema. */
	private static List getTables(IOverviewDiagramNode node) {
		Object parent = node.getParent();
		if (!(parent instanceof Schema) && parent instanceof IVirtualNode) {
			parent = ((IVirtualNode) parent).getParent();
		}
		return parent instanceof Schema ? ((Schema) parent).getTables() : Collections.EMPTY_LIST;
	}
}

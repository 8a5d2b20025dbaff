package com.ibm.datatools.diagram.internal.core.popups.pdm;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.core.icons.ImageDescription;
import com.ibm.datatools.diagram.core.services.IServiceManager;
import com.ibm.datatools.diagram.internal.core.commands.DiagramCreationCommand;
import com.ibm.datatools.diagram.internal.core.util.RelationshipDiagramHelper;
import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;

/**
 * The explorer action that shows the selected databases, schemas or tables in an overview diagram
 * of their database: the user chooses what to show and the diagram opens in the physical diagram
 * editor, as a diagram of the explorer the action runs in.
 */
public class AddToOverviewDataDiagram extends AbstractAction {

	private static final String SERVER_EXPLORER_ID = "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"; //$NON-NLS-1$

	private static final String EDITOR_ID = "ERPhysicalDiagramEditor"; //$NON-NLS-1$

	private String viewId;

	protected void initialize() {
		initializeAction(ImageDescription.getERDiagramOverviewDescriptor(), null,
				ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_ADD_TO_OVERVIEW,
				ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_ADD_TO_OVERVIEW);
	}

	/** The explorer view the action runs in. */
	public void setViewId(String viewId) {
		this.viewId = viewId;
	}

	public void run() {
		IStructuredSelection selection = event != null && event.getSelection() instanceof IStructuredSelection
				? (IStructuredSelection) event.getSelection() : StructuredSelection.EMPTY;
		if (selection.isEmpty()) {
			return;
		}
		DataDiagramViewKind viewKind = SERVER_EXPLORER_ID.equals(viewId) ? DataDiagramViewKind.SERVER_EXPLORER_LITERAL
				: DataDiagramViewKind.PROJECT_EXPLORER_LITERAL;
		IServiceManager.INSTANCE.addDBOverviewDiagram(new DiagramCreationCommand(), selection, EDITOR_ID,
				DataDiagramNotation.IE_CROW_FOOT_LITERAL, DataDiagramKind.PHYSICAL_LITERAL, viewKind, null, false, false,
				new RelationshipDiagramHelper());
	}
}

package com.ibm.datatools.server.internal.diagram.explorer.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.internal.core.popups.OpenOverviewDataDiagram;
import com.ibm.datatools.server.internal.diagram.util.ResourceLoader;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * The explorer's context menu action on an overview diagram node: opens the node's overview diagram in the physical
 * diagram editor, as opening the node does (the explorer's open listener), told the view it runs in.
 */
public class OverviewDiagramAction extends AbstractAction {

	private String viewId;

	protected void initialize() {
		initializeAction(null, null,
				ResourceLoader.INSTANCE.queryString("DATATOOLS.SERVER.DIAGRAM.EXPLORER.OPEN_OVERVIEW"), null); //$NON-NLS-1$
	}

	public void setViewId(String viewId) {
		this.viewId = viewId;
	}

	/** Enabled on one selected overview diagram node. */
	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		IStructuredSelection selection = event.getSelection() instanceof IStructuredSelection
				? (IStructuredSelection) event.getSelection() : null;
		setEnabled(selection != null && selection.size() == 1 && selection.getFirstElement() instanceof IOverviewDiagramNode);
	}

	public void run() {
		if (!isEnabled()) {
			return;
		}
		OpenOverviewDataDiagram action = new OpenOverviewDataDiagram();
		action.setViewId(viewId);
		action.selectionChanged(null, event.getSelection());
		action.run(null);
	}
}

// Stand-in for org.eclipse.gmf.runtime.diagram.ui.actions.internal.SelectConnectionEndAction of the graphical
// modelling runtime (not served): on a selected connection, selects (and reveals) its source or its target.
package org.eclipse.gmf.runtime.diagram.ui.actions.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.diagram.ui.actions.DiagramAction;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionEditPart;
import org.eclipse.ui.IWorkbenchPage;

public class SelectConnectionEndAction extends DiagramAction {

	private final boolean source;

	public SelectConnectionEndAction(IWorkbenchPage workbenchPage, boolean source) {
		super(workbenchPage);
		this.source = source;
	}

	protected Request createTargetRequest() {
		return null;
	}

	protected boolean isSelectionListener() {
		return true;
	}

	/** The selected connections. */
	protected List getOperationSet() {
		List set = new ArrayList();
		for (Iterator it = getSelectedObjects().iterator(); it.hasNext();) {
			Object part = it.next();
			if (part instanceof ConnectionEditPart) {
				set.add(part);
			}
		}
		return set;
	}

	protected boolean calculateEnabled() {
		return !getOperationSet().isEmpty();
	}

	/** The end of the connection to select: its source or its target. */
	protected EditPart getConnectionEndEditPart(ConnectionEditPart connection) {
		return connection == null ? null : source ? connection.getSource() : connection.getTarget();
	}

	protected void doRun(IProgressMonitor progressMonitor) {
		List set = getOperationSet();
		EditPart end = set.isEmpty() ? null : getConnectionEndEditPart((ConnectionEditPart) set.get(0));
		if (end != null) {
			end.getViewer().reveal(end);
			end.getViewer().select(end);
		}
	}
}

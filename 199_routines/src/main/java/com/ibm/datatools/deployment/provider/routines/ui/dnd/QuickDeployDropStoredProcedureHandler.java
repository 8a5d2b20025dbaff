/*
 * Lets routine nodes be dropped on a server profile. validateDrop checks the target and the local
 * selection, and handleDrop then deploys the dropped data on the calling thread while a busy
 * cursor shows.
 */
package com.ibm.datatools.deployment.provider.routines.ui.dnd;

import com.ibm.datatools.project.dev.plsql.inodes.IPLSQLRoutineNode;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

/**
 * Accepts the drop of routines of data development projects on a server profile and deploys them
 * to its server at once (RoutineQuickDeployRunnable).
 */
public class QuickDeployDropStoredProcedureHandler extends CommonDropAdapterAssistant {

	@Override
	public IStatus handleDrop(CommonDropAdapter dropAdapter, DropTargetEvent dropTargetEvent, Object target) {
		// The event's own data comes first; when it is null, the local selection transfer's
		// selection is used, the same selection that validateDrop read.
		Object data = dropTargetEvent.data != null ? dropTargetEvent.data : LocalSelectionTransfer.getTransfer().getSelection();
		BusyIndicator.showWhile(null, new RoutineQuickDeployRunnable(data, target));
		// OK is returned whatever the deploy did, so its outcome is not carried by this status.
		return Status.OK_STATUS;
	}

	/** A server profile accepts a selection holding routine nodes. */
	@Override
	public IStatus validateDrop(Object target, int operation, TransferData transferType) {
		ISelection selection = LocalSelectionTransfer.getTransfer().getSelection();
		if (target instanceof IServerProfile && selection instanceof IStructuredSelection) {
			// One routine node is enough, even among other objects; a target that is not a server
			// profile, or a selection with no routine node, gives CANCEL_STATUS.
			for (Object o : ((IStructuredSelection) selection).toArray()) {
				if (o instanceof IRoutineNode || o instanceof IPLSQLRoutineNode) {
					return Status.OK_STATUS;
				}
			}
		}
		return Status.CANCEL_STATUS;
	}
}

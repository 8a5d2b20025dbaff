package com.ibm.datatools.javatool.core;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * This class is to listen the save of the workspace
 */
public class WorkspaceSaveResourceListener implements IResourceChangeListener, IResourceDeltaVisitor {

	protected ConnectionInfo[] allInfos;

	/**
	 * Handles a resource change event
	 * 
	 * @param event - the event
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		// Only POST_BUILD events are looked at, and the delta obtained here is not used further.
		if (event.getType() == IResourceChangeEvent.POST_BUILD) {
			event.getDelta();
		}
	}

	/**
	 * Interface method - visit a delta
	 * 
	 * @param delta
	 *            IResourceDelta
	 * @return boolean
	 */
	public boolean visit(IResourceDelta delta) {
		// Returning true makes the visitor descend into every child delta; the kind is read but
		// not used.
		delta.getKind();
		return true;
	}
}

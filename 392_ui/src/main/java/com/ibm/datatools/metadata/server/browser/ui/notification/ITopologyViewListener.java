package com.ibm.datatools.metadata.server.browser.ui.notification;

import org.eclipse.ui.IEditorPart;

/**
 * Told when a server browser (topology) editor opens (event type 0) or closes (event type 1).
 */
public interface ITopologyViewListener {

	public void notifyTopologyViewChanged(IEditorPart topologyEditorPart, int eventType);
}

package com.ibm.datatools.metadata.server.browser.ui.editpolicy;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;

/**
 * The connection policy of a browser node: its links are those of the model it shows (made as the
 * node is expanded), so no link is drawn or moved by hand.
 */
public class DiagramNodeEditPolicy extends GraphicalNodeEditPolicy {

	protected Command getConnectionCompleteCommand(CreateConnectionRequest request) {
		return null;
	}

	protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
		return null;
	}

	protected Command getReconnectSourceCommand(ReconnectRequest request) {
		return null;
	}

	protected Command getReconnectTargetCommand(ReconnectRequest request) {
		return null;
	}
}

package com.ibm.datatools.metadata.server.browser.ui.editpolicy;

import com.ibm.datatools.metadata.server.browser.core.model.RelationshipLink;
import com.ibm.datatools.metadata.server.browser.ui.commands.RelationshipConnectionCommand;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ConnectionEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

/**
 * The policy to handle link deletion.
 */
public class RelationshipLinkEditPolicy extends ConnectionEditPolicy {
	
	/**
	 * Returns the command to delete this connection from its source and target
	 * endpoints.
	 * 
	 * @param request the delete request.
	 * @return the command to disconnect the underlying model.
	 */
	protected Command getDeleteCommand(GroupRequest request) {
		// The host is a connection whose model must be a RelationshipLink; the command acts on
		// that link only.
		RelationshipConnectionCommand cmd = new RelationshipConnectionCommand();
		cmd.setLink((RelationshipLink) getHost().getModel());
		return cmd;
	}
}

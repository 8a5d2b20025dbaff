package com.ibm.datatools.metadata.server.browser.ui.editpolicy;

import com.ibm.datatools.metadata.server.browser.ui.commands.HideNodesCommand;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

/**
 * The component policy of a browser node: deleting it hides it (and its children) from the
 * browser; the model is not changed.
 */
public class NodeComponentEditPolicy extends ComponentEditPolicy {

	protected Command createDeleteCommand(GroupRequest deleteRequest) {
		HideNodesCommand command = new HideNodesCommand();
		command.setEditPart(getHost());
		return command;
	}
}

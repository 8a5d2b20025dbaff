package com.ibm.datatools.metadata.server.browser.ui.editpolicy;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.RootComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

/**
 * The component policy of the browser diagram itself: the diagram can't be deleted.
 */
public class DiagramRootComponentEditPolicy extends RootComponentEditPolicy {

	protected Command createDeleteCommand(GroupRequest deleteRequest) {
		return null;
	}
}

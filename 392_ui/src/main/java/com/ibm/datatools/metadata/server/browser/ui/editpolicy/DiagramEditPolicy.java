package com.ibm.datatools.metadata.server.browser.ui.editpolicy;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ContainerEditPolicy;
import org.eclipse.gef.requests.CreateRequest;

/**
 * Container edit policy that provides no create command.
 */
public class DiagramEditPolicy extends ContainerEditPolicy {
	/**
	 * Returning null tells GEF no create command exists, so create requests on this container are
	 * not executable.
	 */
	protected Command getCreateCommand(CreateRequest request) {
		return null;
	}
}

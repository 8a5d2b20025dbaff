/*
 * Before delegating to the GMF default delete command, it turns off the information dialog on
 * keyboard delete requests, so deleting a view with the Delete key proceeds without that prompt.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ViewComponentEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.GroupRequestViaKeyboard;

/**
 * This is to handle the table deletion by keyboard delete button.
 */
public class ERViewComponentEditPolicy extends ViewComponentEditPolicy {

	protected Command getDeleteCommand(GroupRequest request) {
		if (request instanceof GroupRequestViaKeyboard) {
			boolean shouldShowPrompt = ((GroupRequestViaKeyboard) request)
					.isShowInformationDialog();
			if (shouldShowPrompt) {
				((GroupRequestViaKeyboard) request)
						.setShowInformationDialog(false);
			}
		}
		return super.getDeleteCommand(request);
	}

}

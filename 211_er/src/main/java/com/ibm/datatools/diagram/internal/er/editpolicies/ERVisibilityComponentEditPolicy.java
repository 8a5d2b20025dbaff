/*
 * Before delegating to GMF's createDeleteViewCommand, it turns off the information dialog on
 * keyboard delete requests, so removing a view with the Delete key runs without that prompt.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.VisibilityComponentEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.GroupRequestViaKeyboard;

public class ERVisibilityComponentEditPolicy extends VisibilityComponentEditPolicy{

	protected Command createDeleteViewCommand(GroupRequest deleteRequest) {
		if (deleteRequest instanceof GroupRequestViaKeyboard ) {
			boolean shouldShowPrompt = ((GroupRequestViaKeyboard) deleteRequest).isShowInformationDialog();
			if ( shouldShowPrompt )
				((GroupRequestViaKeyboard) deleteRequest).setShowInformationDialog(false);
		}
		return super.createDeleteViewCommand(deleteRequest);
	}
}

/*
 * Passes connection requests to the GMF connection policy, first turning off the information
 * dialog for group requests made through the keyboard.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies.relationships;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.internal.editpolicies.ConnectionEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.GroupRequestViaKeyboard;

public class ERNullElementConnectionEditPolicy extends ConnectionEditPolicy {

	public ERNullElementConnectionEditPolicy() {
		super();
	}
	
	public Command getCommand(Request request) {
		// Every other request type reaches super.getCommand unchanged, so only keyboard group
		// requests lose the dialog.
		if (request instanceof GroupRequestViaKeyboard){
			GroupRequestViaKeyboard groupRequestViaKeyboard = (GroupRequestViaKeyboard) request;
			// deleting via keyboard: don't show the information dialog, just delete
			groupRequestViaKeyboard.setShowInformationDialog(false);
		}			
		return super.getCommand(request);
	}
}

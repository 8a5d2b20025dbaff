/*
 * Model helper for instance-level configure commands. It takes the generic command-creation path
 * outside pureScale environments, and it supplies a new instance configure command from the
 * factory as its command object.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.configure;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandFactory;

import org.eclipse.jface.viewers.IStructuredSelection;

public class LUWConfigureInstanceCommandModelHelper extends
		LUW98ConfigureCommandModelHelper {

	@Override
	public AdminCommand createAdminCommand(IStructuredSelection selection) {
		// The environment check uses only the first selected element.
		if (!isPureScaleEnvironment(selection.getFirstElement())) {
			AdminCommand command = super.createGenericAdminCommand(selection);
			return command;		
		}
		else
			return super.createAdminCommand(selection);
	}

	@Override
	protected AdminCommand getAdminCommand() {
		return LUWConfigureCommandFactory.eINSTANCE.createLUWConfigureInstanceCommand();
	}
	
	

}

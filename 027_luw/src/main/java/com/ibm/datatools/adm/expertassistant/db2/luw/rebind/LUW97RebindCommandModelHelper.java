/*
 * Overrides the factory hook of LUWRebindCommandModelHelper so the shared rebind helper logic
 * operates on a command created by LUW97RebindCommandFactory.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.rebind;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.LUW97RebindCommandFactory;

public class LUW97RebindCommandModelHelper extends LUWRebindCommandModelHelper {

	@Override
	protected AdminCommand getAdminCommand() {
		return LUW97RebindCommandFactory.eINSTANCE.createLUW97RebindCommand();
	}
	
}

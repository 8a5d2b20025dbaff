/*
 * Overrides the factory hook of LUWRebindCommandModelHelper so the shared selection, naming and
 * attribute logic works on a command created by LUW91RebindCommandFactory.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.rebind;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.LUW91RebindCommandFactory;

public class LUW91RebindCommandModelHelper extends LUWRebindCommandModelHelper {


	protected AdminCommand getAdminCommand() {
		return LUW91RebindCommandFactory.eINSTANCE.createLUW91RebindCommand();
	}
	
}

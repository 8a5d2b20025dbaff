/*
 * Overrides the factory hook of LUWReorgIndexCommandModelHelper so the shared reorg-index logic
 * works on a command from LUW91ReorgCommandFactory.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgCommandFactory;

public class LUW91ReorgIndexCommandModelHelper extends LUWReorgIndexCommandModelHelper {

	@Override
	protected AdminCommand getAdminCommand() {
		return LUW91ReorgCommandFactory.eINSTANCE.createLUW91ReorgIndexCommand();
	}
	
}

/*
 * Overrides the factory hook of LUWReorgIndexCommandModelHelper so the shared reorg-index logic
 * works on a command from LUW97ReorgCommandFactory.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgCommandFactory;

public class LUW97ReorgIndexCommandModelHelper extends LUWReorgIndexCommandModelHelper {

	@Override
	protected AdminCommand getAdminCommand() {
		return LUW97ReorgCommandFactory.eINSTANCE.createLUW97ReorgIndexCommand();
	}
	
}

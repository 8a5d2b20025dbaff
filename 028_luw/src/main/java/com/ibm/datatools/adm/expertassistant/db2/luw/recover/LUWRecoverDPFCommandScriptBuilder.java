/*
 * Builds recover scripts for partitioned databases. It reuses the whole recover script flow,
 * including the disconnect and reconnect handling, and substitutes a DPF-specific adapter that
 * generates the statements.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.recover;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.recover.LUWRecoverCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.recover.LUWRecoverDPFCommandScriptBuilderAdapter;

public class LUWRecoverDPFCommandScriptBuilder extends LUWRecoverCommandScriptBuilder {
	
	@Override
	public LUWRecoverCommandScriptBuilderAdapter createSharedScriptBuilder(AdminCommand adminCommand) {
		return new LUWRecoverDPFCommandScriptBuilderAdapter(adminCommand, this);
	}
	
	public static String copyright() { 
		return "Licensed Materials - Property of Example Corp. \ufffd Copyright Example Corp. 2005, 2013. All Rights Reserved.";
	}
	
}

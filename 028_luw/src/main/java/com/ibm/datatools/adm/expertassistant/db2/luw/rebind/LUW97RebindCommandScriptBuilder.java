/*
 * Adds an APREUSE clause to each generated REBIND PACKAGE statement by overriding the base
 * builder's empty clause hook. The clause holds the literal of the command's reuse type, and the
 * command must be an LUW97RebindCommand because it is cast without a check.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.rebind;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.LUW97RebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.LUWApReuseType;

public class LUW97RebindCommandScriptBuilder extends LUWRebindCommandScriptBuilder {
	
	@Override
	protected void generateApreuseClause(LUWRebindCommand rebindCommand, StringBuffer stringBuffer) {
		
		// When the type is NOT_SPECIFIED nothing is appended, so the statement matches the base
		// builder's output. Otherwise " APREUSE <literal>" goes after the VERSION clause and
		// before RESOLVE and REOPT.
		if (((LUW97RebindCommand)rebindCommand).getApReuseType() != LUWApReuseType.NOT_SPECIFIED){
			stringBuffer.append(" ");
			stringBuffer.append("APREUSE");
			stringBuffer.append(" ");
			stringBuffer.append(((LUW97RebindCommand)rebindCommand).getApReuseType().getLiteral());
		}
	}
}

/*
 * Adds an APREUSE clause to the rebind statement by overriding the generateApreuseClause hook,
 * which the base builder leaves empty.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.rebind;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.LUW97RebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.LUWApReuseType;

public class LUW97RebindCommandBuilder extends LUWRebindCommandBuilder {
	
	protected void generateApreuseClause(LUWRebindCommand rebindCommand, StringBuffer stringBuffer) {

		// NOT_SPECIFIED adds nothing; any other value appends " APREUSE " and then its literal.
		// The command must be an LUW97RebindCommand, or the cast throws.
		if (((LUW97RebindCommand)rebindCommand).getApReuseType() != LUWApReuseType.NOT_SPECIFIED) {
			stringBuffer.append(" ");
			stringBuffer.append("APREUSE");
			stringBuffer.append(" ");
			stringBuffer.append(((LUW97RebindCommand)rebindCommand).getApReuseType().getLiteral());
		}
	}

}

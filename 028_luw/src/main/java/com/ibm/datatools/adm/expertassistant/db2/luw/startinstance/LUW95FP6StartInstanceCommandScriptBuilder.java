/*
 * Supplies the version-specific admin-mode text for 9.5 FP6 start-instance scripts. It returns "
 * RESTRICTED ACCESS" when the command is of that type and asks for restricted access, and an empty
 * string otherwise.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.startinstance;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance95fp6.LUW95FP6StartInstanceCommand;

public class LUW95FP6StartInstanceCommandScriptBuilder extends LUWStartInstanceCommandScriptBuilder {

	@Override
	protected String generateVersionSpecificAdminModeOptions(LUWStartInstanceCommand startInstanceCommand) {
		// Adds RESTRICTED ACCESS when requested on a 9.5 FP6 command
		if (startInstanceCommand instanceof LUW95FP6StartInstanceCommand && ((LUW95FP6StartInstanceCommand) startInstanceCommand).isRestrictedAccessInAdminMode()) {
			// The leading space lets the caller join this text straight onto the preceding clause.
			return " RESTRICTED ACCESS";
		}
		else {
			// Any other command type, or a false flag, yields an empty string, so the caller adds
			// no extra text.
			return "";
		}
	}
	
	public static String copyright() {
	    return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
}

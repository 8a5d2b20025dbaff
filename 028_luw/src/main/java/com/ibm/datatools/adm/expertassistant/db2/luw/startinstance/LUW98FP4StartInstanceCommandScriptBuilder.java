/*
 * Adds the 9.8 FP4 restricted-access clause to the pureScale script builder. The override is
 * reached through generateStartInstanceInAdminModeOption, so the text only lands on the
 * whole-database-manager db2start line when admin mode is on.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.startinstance;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4.LUW98FP4StartInstanceCommand;

public class LUW98FP4StartInstanceCommandScriptBuilder extends LUWStartDatabaseManagerPureScaleCommandScriptBuilder {

	@Override
	protected String generateVersionSpecificAdminModeOptions(LUWStartInstanceCommand startInstanceCommand) {
		// Adds RESTRICTED ACCESS when requested on a 9.8 FP4 command
		if (startInstanceCommand instanceof LUW98FP4StartInstanceCommand && ((LUW98FP4StartInstanceCommand) startInstanceCommand).isRestrictedAccessInAdminMode()) {
			// The leading space keeps this clause separate from the ADMIN MODE text it follows.
			return " RESTRICTED ACCESS";
		}
		else {
			return "";
		}
	}
	
	public static String copyright() {
	    return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
}

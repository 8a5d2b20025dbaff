/*
 * Makes the start-instance helper build a 9.5 FP6 command model, while keeping all other behaviour
 * of the base start-instance helper.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.startinstance;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance95fp6.LUW95FP6StartInstanceCommandFactory;

public class LUW95FP6StartInstanceCommandModelHelper extends LUWStartInstanceCommandModelHelper {

	@Override
	protected AdminCommand getAdminCommand() {
		// A new command object is created on each call.
		return LUW95FP6StartInstanceCommandFactory.eINSTANCE.createLUW95FP6StartInstanceCommand();
	}
	
	public static String copyright() {
	    return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
}

/*
 * Chooses which start-instance command model this helper builds. When the first selected element
 * is in a pureScale environment, it keeps the parent helper's 9.8 FP4 command; otherwise it
 * creates a 9.7 FP2 command.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.startinstance;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.LUW97FP2StartInstanceCommandFactory;

public class LUW101StartInstanceCommandModelHelper extends LUW98FP4StartInstanceCommandModelHelper {

	@Override
	protected AdminCommand getAdminCommand() {
		// Only the first element of the selection decides which model is built.
		Object selectedObject = selection.getFirstElement();
		
		if (isPureScaleEnvironment(selectedObject)) {
			return super.getAdminCommand();
		}
		else {
			// Non-pureScale instances use the 9.7 FP2 model
			return LUW97FP2StartInstanceCommandFactory.eINSTANCE.createLUW97FP2StartInstanceCommand();
		}
	}

  /**
  *
  * Returns the copyright.
  *
  * @return the copyright.
  */
  public static String copyright() {
   return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }
}

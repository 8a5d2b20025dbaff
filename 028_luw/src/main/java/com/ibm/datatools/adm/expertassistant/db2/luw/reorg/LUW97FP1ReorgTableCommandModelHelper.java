/*
 * Supplies the empty command model that the table reorg helper fills. It creates an
 * LUW97FP1ReorgTableCommand where its parent LUW97ReorgTableCommandModelHelper creates an
 * LUW97ReorgTableCommand, and inherits everything else.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.LUW97FP1ReorgCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.LUW97FP1ReorgTableCommand;

public class LUW97FP1ReorgTableCommandModelHelper extends LUW97ReorgTableCommandModelHelper {

	// ///////////////////////////////////////
	// /////////////////////////STATIC METHODS//
	// ///////////////////////////////////////
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-L29 \ufffd Copyright Example Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	// ///////////////////////////////////////
	// ///////////////////////////CONSTRUCTORS//
	// ///////////////////////////////////////
	public LUW97FP1ReorgTableCommandModelHelper() {
		super();
	}

	// ///////////////////////////////////////
	// //////////////////////////MODEL BUILDER//
	// ///////////////////////////////////////
	@Override
	protected AdminCommand getAdminCommand() {
		// Each call builds a fresh command from the reorg97fp1 factory singleton, so every caller
		// gets a new model and none is shared.
		LUW97FP1ReorgTableCommand luw97FP1ReorgTableCommand = LUW97FP1ReorgCommandFactory.eINSTANCE.createLUW97FP1ReorgTableCommand();
		AdminCommandModelChangeNotifier adminCommandModelChangeNotifier = new AdminCommandModelChangeNotifier();
		// A new change notifier is attached before the command is returned, so each model carries
		// its own notifier and callers never receive one without it.
		luw97FP1ReorgTableCommand.setModelChangeNotifier(adminCommandModelChangeNotifier);
		return luw97FP1ReorgTableCommand;
	}
}

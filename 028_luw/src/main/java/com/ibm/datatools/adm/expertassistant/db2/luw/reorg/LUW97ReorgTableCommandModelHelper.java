/*
 * Provides the command model for table reorg helpers by creating an LUW97ReorgTableCommand through
 * the reorg97 factory, overriding getAdminCommand of LUWReorgTableCommandModelHelper.
 * LUW97FP1ReorgTableCommandModelHelper extends this class and overrides the method again to create
 * its own command type with the same notifier setup.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgTableCommand;

public class LUW97ReorgTableCommandModelHelper extends LUWReorgTableCommandModelHelper {

	// ///////////////////////////////////////
	// /////////////////////////STATIC METHODS//
	// ///////////////////////////////////////
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-L29 \ufffd Copyright Example Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	// ///////////////////////////////////////
	// ///////////////////////////CONSTRUCTORS//
	// ///////////////////////////////////////
	public LUW97ReorgTableCommandModelHelper() {
		super();
	}

	// ///////////////////////////////////////
	// //////////////////////////MODEL BUILDER//
	// ///////////////////////////////////////
	@Override
	protected AdminCommand getAdminCommand() {
		// Each call makes a new command; the helper keeps no reference to it between calls.
		LUW97ReorgTableCommand luw97ReorgTableCommand = LUW97ReorgCommandFactory.eINSTANCE.createLUW97ReorgTableCommand();
		// The notifier is set before the command is returned, so callers never see a model without
		// one. Each model gets its own notifier instance.
		AdminCommandModelChangeNotifier adminCommandModelChangeNotifier = new AdminCommandModelChangeNotifier();
		luw97ReorgTableCommand.setModelChangeNotifier(adminCommandModelChangeNotifier);
		return luw97ReorgTableCommand;
	}
}

/*
 * Extends the LUW97 generator, so every builder choice made there carries over. Start and stop
 * instance commands that are pureScale database manager subtypes get pureScale builders, and all
 * other start or stop commands are passed up to the parent. A static method returns a fixed legal
 * notice string.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.startinstance.LUWStartDatabaseManagerPureScaleCommandBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.stopinstance.LUWStopDatabaseManagerPureScaleCommandBuilder;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandBuilder;

public class LUW98CommandGenerator extends LUW97CommandGenerator {

	@Override
	protected AbstractCommandBuilder getDDLBuilder(final LUWStartInstanceCommand command) {
		// Checks the runtime subtype, because the parameter's declared type also covers ordinary
		// start commands that must keep the inherited builder.
		if (command instanceof LUWStartDatabaseManagerPureScaleCommand)
			return new LUWStartDatabaseManagerPureScaleCommandBuilder();
		else
			return super.getDDLBuilder(command);
	}

	@Override
	protected AbstractCommandBuilder getDDLBuilder(final LUWStopInstanceCommand command) {
		// Same subtype check as for start commands: only a pureScale stop command gets the
		// pureScale builder.
		if (command instanceof LUWStopDatabaseManagerPureScaleCommand)
			return new LUWStopDatabaseManagerPureScaleCommandBuilder();
		else
			return super.getDDLBuilder(command);
	}
	

	/**
	 * Returns a constant notice string built from literals. Nothing in this class calls it.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 " + //$NON-NLS-1$
				"\u00a9 Copyright IBM Corp. 2005, 2009. All Rights Reserved. " + //$NON-NLS-1$
				"US Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
				"disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}

/*
 * Writes the extent-reclaim clause of a REORG TABLE command string from an LUW97ReorgTableCommand
 * by overriding a hook of LUWReorgTableCommandScriptBuilder. The LUW101 and LUW97FP1 table
 * builders both extend it; the LUW101 one replaces this clause text.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgTableCommand;

public class LUW97ReorgTableCommandScriptBuilder extends LUWReorgTableCommandScriptBuilder {

	// ///////////////////////////////////////
	// /////////////////////////STATIC METHODS//
	// ///////////////////////////////////////
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-L29 \ufffd Copyright Example Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	// ///////////////////////////////////////
	// ///////////////////////////CONSTRUCTORS//
	// ///////////////////////////////////////
	public LUW97ReorgTableCommandScriptBuilder() {
		super();
	}

	// ///////////////////////////////////////
	// ////////////STRING SQL BUILDER METHODS//
	// ///////////////////////////////////////
	@Override
	protected void generateReclaimExtentsOnlyOption(AdminCommand adminCommand, StringBuffer changeCommandStringBuffer) {
		// The caller must pass an LUW97ReorgTableCommand; any other AdminCommand fails the cast.
		LUW97ReorgTableCommand luw97ReorgTableCommand = (LUW97ReorgTableCommand) adminCommand;
		if (luw97ReorgTableCommand.isReclaimExtentsOnly()) {
			// With the flag set, the buffer gains " RECLAIM EXTENTS ONLY"; with it clear, nothing
			// is appended.
			changeCommandStringBuffer.append(" "); //$NON-NLS-1$
			changeCommandStringBuffer.append("RECLAIM EXTENTS ONLY"); //$NON-NLS-1$
		}
	}
}

/*
 * Writes the extent-reclaim clause of a REORG TABLE command string from an LUW97ReorgTableCommand.
 * It overrides the one hook of LUW97ReorgTableCommandScriptBuilder so the clause reads RECLAIM
 * EXTENTS instead of RECLAIM EXTENTS ONLY.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgTableCommand;

public class LUW101ReorgTableCommandScriptBuilder extends LUW97ReorgTableCommandScriptBuilder {

	// ///////////////////////////////////////
	// /////////////////////////STATIC METHODS//
	// ///////////////////////////////////////
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-L29 \ufffd Copyright Example Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	// ///////////////////////////////////////
	// ///////////////////////////CONSTRUCTORS//
	// ///////////////////////////////////////
	public LUW101ReorgTableCommandScriptBuilder() {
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
			// The leading space separates the clause from the text already in the buffer. When the
			// flag is false, nothing is appended.
			changeCommandStringBuffer.append(" ");
			changeCommandStringBuffer.append("RECLAIM EXTENTS"); //$NON-NLS-1$
		}
	}
}

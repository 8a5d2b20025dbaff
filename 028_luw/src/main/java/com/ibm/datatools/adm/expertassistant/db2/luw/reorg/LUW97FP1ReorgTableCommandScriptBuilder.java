/*
 * Emits the partition clause of a REORG TABLE command string from an LUW97FP1ReorgTableCommand. It
 * overrides only the on-data-partition hook of LUW97ReorgTableCommandScriptBuilder and takes every
 * other clause, including the extent-reclaim one, from the parent.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.LUW97FP1ReorgTableCommand;

public class LUW97FP1ReorgTableCommandScriptBuilder extends LUW97ReorgTableCommandScriptBuilder {

	// ///////////////////////////////////////
	// /////////////////////////STATIC METHODS//
	// ///////////////////////////////////////
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-L29 \ufffd Copyright Example Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	// ///////////////////////////////////////
	// ///////////////////////////CONSTRUCTORS//
	// ///////////////////////////////////////
	public LUW97FP1ReorgTableCommandScriptBuilder() {
		super();
	}

	// ///////////////////////////////////////
	// ////////////STRING SQL BUILDER METHODS//
	// ///////////////////////////////////////
	@Override
	protected void generateOnDataPartitionOption(AdminCommand adminCommand, StringBuffer changeCommandStringBuffer) {
		// The caller must pass an LUW97FP1ReorgTableCommand; any other command fails the cast.
		LUW97FP1ReorgTableCommand luw97FP1ReorgTableCommand = (LUW97FP1ReorgTableCommand) adminCommand;
		// A null or empty partition name skips the clause, so a bare ON DATA PARTITION is never
		// written.
		if (luw97FP1ReorgTableCommand.getOnDataPartition() != null && !luw97FP1ReorgTableCommand.getOnDataPartition().isEmpty()) {
			changeCommandStringBuffer.append(" "); //$NON-NLS-1$
			// The partition name is appended exactly as stored, with no quoting. For example, a
			// value of PART1 adds " ON DATA PARTITION PART1" to the buffer.
			changeCommandStringBuffer.append(new StringBuilder("ON DATA PARTITION ") //$NON-NLS-1$
					.append(luw97FP1ReorgTableCommand.getOnDataPartition()).toString());
		}
	}
}

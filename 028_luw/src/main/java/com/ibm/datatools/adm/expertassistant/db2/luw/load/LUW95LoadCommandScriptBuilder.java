package com.ibm.datatools.adm.expertassistant.db2.luw.load;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadReplaceModeDictionaryOptionEnum;

/**
 * This class contains special logic to build scripts for LOAD admin command models for DB2 for
 * LUW V9.5.
 */
public class LUW95LoadCommandScriptBuilder extends LUWLoadCommandScriptBuilder {
	/**
	 * This method adds the load mode portion of a script based on a model populated with LOAD args.
	 * @param commandBuffer
	 * 		the buffer in which the built command will be added
	 */
	@Override
	protected void addLoadMode(StringBuffer commandBuffer) {
		// The generic mode text goes first; the dictionary keyword only makes sense right after
		// it.
		super.addLoadMode(commandBuffer);
		// The dictionary option is only added in REPLACE mode and only when it is not DEFAULT, so
		// the script stays minimal. This assumes the model is an LUW95LoadCommand.
		if (loadCommand.getLoadMode().equals(LUWLoadModeEnum.REPLACE) && 
				!((LUW95LoadCommand) loadCommand).getReplaceModeDictionaryOption().equals(LUWLoadReplaceModeDictionaryOptionEnum.DEFAULT)) {
			// The enum literal is written as is, with a leading space to separate it from the mode
			// keyword.
			commandBuffer.append(" ").append(((LUW95LoadCommand) loadCommand).getReplaceModeDictionaryOption().getLiteral()); //$NON-NLS-1$
		}
	}

	public static String copyright() { 
		return "Licensed Materials - Property of Example Corp. 5724-L29 \ufffd Copyright Example Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}

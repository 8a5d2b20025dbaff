package com.ibm.datatools.adm.expertassistant.db2.luw.stopdatabase;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.stopdatabase.LUWStopDatabaseCommandScriptBuilderAdapter;

import java.util.ArrayList;

/**
 * Script builder for the stop database command; statement generation is delegated to an adapter.
 */
public class LUWStopDatabaseCommandScriptBuilder extends
		LUWGenericCommandScriptBuilder {

	LUWStopDatabaseCommandScriptBuilderAdapter sharedScriptBuilder;

	/**
	 * Factory method to create a new LUWStopDatabaseCommandScriptBuilderAdapter to be used by this script builder
	 * @param adminCommand - the admin command that is used to create the script statements
	 * @return the new LUWStopDatabaseCommandScriptBuilderAdapter to be used by this script builder
	 */
	public LUWStopDatabaseCommandScriptBuilderAdapter createSharedScriptBuilder(AdminCommand adminCommand) {
		return new LUWStopDatabaseCommandScriptBuilderAdapter(adminCommand, this);
	}

	/**
	 * Method used to generate script statements that correspond to the admin command model
	 * @param adminCommand - the admin command that is used to create the script statements
	 * @return An array list of script statements that correspond to the admin command model
	 */
	public ArrayList<String> generateScriptStatements(AdminCommand adminCommand) {
		// A new adapter is built for every call and replaces the previous one, so the field always
		// reflects the last command passed in.
		sharedScriptBuilder = createSharedScriptBuilder(adminCommand);
		return sharedScriptBuilder.generateScriptStatements(adminCommand);
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

}

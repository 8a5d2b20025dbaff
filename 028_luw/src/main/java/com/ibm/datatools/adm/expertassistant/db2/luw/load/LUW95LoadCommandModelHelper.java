package com.ibm.datatools.adm.expertassistant.db2.luw.load;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.util.LUWLoadCommandRepairer;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommandFactory;

/**
 * This class contains special logic to handle LOAD admin command models for DB2 for LUW V9.5.
 */
public class LUW95LoadCommandModelHelper extends LUWLoadCommandModelHelper {
	/**
	 * This method creates a new admin command model for use with DB2 for LUW V9.5.
	 * @return the admin command
	 */
	@Override
	protected AdminCommand getAdminCommand() {
		// Create admin command
		LUW95LoadCommand loadCommand = LUW95LoadCommandFactory.eINSTANCE.createLUW95LoadCommand();
		
		// Initialize LUW-specific model change notifier and observer
		AdminCommandModelChangeNotifier modelChangeNotifier = new AdminCommandModelChangeNotifier();
		// The same repairer the generic helper uses, so V9.5 models are kept consistent by the
		// same rules.
		modelChangeNotifier.addModelChangeObserver(new LUWLoadCommandRepairer());
		// Without this notifier, changes to the model would not reach the repairer.
		loadCommand.setModelChangeNotifier(modelChangeNotifier);
		
		// Returned as the V9.5 type so the V9.5 script builder can cast it to read the dictionary
		// option.
		return loadCommand;
	}
	
	/**
	 * Returns a fixed legal notice; it does not affect how the command is built.
	 */
	public static String copyright() { 
		return "Licensed Materials - Property of Example Corp. 5724-L29 \ufffd Copyright Example Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}

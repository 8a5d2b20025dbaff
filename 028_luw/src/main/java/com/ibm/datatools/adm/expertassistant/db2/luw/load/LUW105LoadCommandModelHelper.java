package com.ibm.datatools.adm.expertassistant.db2.luw.load;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.util.LUWLoadCommandRepairer;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load105.LUW105LoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load105.LUW105LoadCommandFactory;

/**
 * This class contains special logic to handle LOAD admin command models for DB2 for LUW V10.5.
 */
public class LUW105LoadCommandModelHelper extends LUWLoadCommandModelHelper {
	/**
	 * This method creates a new admin command model for use with DB2 for LUW V10.5.
	 * @return the admin command
	 */
	@Override	
	protected AdminCommand getAdminCommand() {
		// Create admin command
		LUW105LoadCommand loadCommand = LUW105LoadCommandFactory.eINSTANCE.createLUW105LoadCommand();
		
		// Initialize LUW-specific model change notifier and observer
		AdminCommandModelChangeNotifier modelChangeNotifier = new AdminCommandModelChangeNotifier();
		// The repairer observes later model edits, so it must be attached before the command is
		// handed out.
		modelChangeNotifier.addModelChangeObserver(new LUWLoadCommandRepairer());		
		// The notifier is set on the V10.5 command so changes made through its setters reach the
		// repairer.
		loadCommand.setModelChangeNotifier(modelChangeNotifier);
		
		// The V10.5 model type lets version-specific options be stored, while shared setup stays
		// in the parent helper.
		return loadCommand;
	}

	/**
	 * Returns a fixed legal notice; it does not affect how the command is built.
	 */
	public static String copyright() { 
		return "Licensed Materials - Property of Example Corp. 5724-L29 \ufffd Copyright Example Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}

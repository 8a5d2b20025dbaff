/*
 * Supplies the unquiesce command's model to the generic LUW command framework. Most work goes to
 * one shared adapter, built on first use from the same adminCommand and this helper. The command's
 * name, title, description and selected-object handling all come from that adapter. Initialization
 * runs the inherited steps first and the adapter's second. Which runners are offered depends on
 * what the command refers to: an Instance keeps the superclass list, and anything else is limited
 * to JDBC and CLP.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.unquiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnquiesceCommandFactory;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.unquiesce.LUWUnQuiesceCommandModelHelperAdapter;
import com.ibm.datatools.adm.explorer.model.Instance;

public class LUWUnQuiesceCommandModelHelper extends LUWGenericCommandModelHelper {

	/**
	 * Starts null and is filled by getSharedModelHelper; read it through that getter so callers
	 * never see null.
	 */
	LUWUnQuiesceCommandModelHelperAdapter sharedModelHelper = null;
	
	public LUWUnQuiesceCommandModelHelperAdapter getSharedModelHelper() {
		if (sharedModelHelper == null) {
			// Built once with the current adminCommand and this helper, then the same adapter is
			// returned on every later call.
			sharedModelHelper = new LUWUnQuiesceCommandModelHelperAdapter(adminCommand, this);	
		}
		return sharedModelHelper;
	}
	
	
	public AdminCommandExecutionRunner[] getSupportedRunners() {		
		// Example: a command that refers to an Instance gets the superclass's runners, while one
		// that refers to any other object gets exactly JDBC and CLP.
		if (ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand) instanceof Instance) {
			return super.getSupportedRunners();
		}
		else {
			return new AdminCommandExecutionRunner [] {AdminCommandExecutionRunner.JDBC, AdminCommandExecutionRunner.CLP};
		}
	}
	
	public void initializeModel() {
		// The generic setup runs before the adapter's own initialization, so the adapter's steps
		// always come after it.
		super.initializeModel();
		getSharedModelHelper().initializeModel();
	}
	
	protected void addSelectedObjectsToAdminCommand() {
		// Selected-object handling is left entirely to the adapter; nothing is added here.
		getSharedModelHelper().addSelectedObjectsToAdminCommand();
	}

	@Override
    protected AdminCommand getAdminCommand() {
        // The factory creates a new unquiesce command object on each call.
        return LUWUnquiesceCommandFactory.eINSTANCE.createLUWUnQuiesceCommand();
    }
	
    protected AdminCommandAttributes getAdminCommandAttributes() {
        // Uses the generic attributes object from the common factory rather than a
        // command-specific one.
        return AdminCommandsFactory.eINSTANCE.createAdminCommandAttributes();
    }
	
    protected String getAdminCommandName() {
        // Name, title and description all come from the shared adapter, which creates it on first
        // use if needed.
        return getSharedModelHelper().getAdminCommandName();
    }

    protected String getAdminCommandTitle() {
        return getSharedModelHelper().getAdminCommandTitle();
    }

    protected String getAdminCommandDescription() {
        return getSharedModelHelper().getAdminCommandDescription();
    }
	static public String copyright() { return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; }

}

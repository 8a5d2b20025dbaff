package com.ibm.datatools.adm.expertassistant.db2.luw.stopdatabase;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase.LUWStopDatabaseCommandFactory;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.stopdatabase.LUWStopDatabaseCommandModelHelperAdapter;

/**
 * Model helper for the stop database command; name, title, description and selected-object
 * handling are all delegated to one shared adapter.
 */
public class LUWStopDatabaseCommandModelHelper extends LUWGenericCommandModelHelper {

	private LUWStopDatabaseCommandModelHelperAdapter sharedModelHelper;

    /**
     * Factory method to create a new LUWStopDatabaseCommandModelHelperAdapter to be used by this helper
     *
     * @return the new LUWStopDatabaseCommandModelHelperAdapter to be used by this helper
     */
    public LUWStopDatabaseCommandModelHelperAdapter createSharedModelHelper() {
    	// Each call builds a fresh adapter bound to the current adminCommand field, so callers
    	// wanting the cached one should use getSharedModelHelper instead.
    	return new LUWStopDatabaseCommandModelHelperAdapter(adminCommand, this);
    }

    /**
     * Gets the LUWStopDatabaseCommandModelHelperAdapter to be used by this helper
     *
     * @return the LUWStopDatabaseCommandModelHelperAdapter to be used by this helper
     */
    public LUWStopDatabaseCommandModelHelperAdapter getSharedModelHelper() {
    	// The adapter is created lazily on first use and then reused, so it keeps whatever
    	// adminCommand was set at that moment.
    	if (this.sharedModelHelper == null) {
    		this.sharedModelHelper = createSharedModelHelper();
    	}
        return this.sharedModelHelper;
    }

	/**
	 * Method used to add selected objects to the admin command model
	 */
	protected void addSelectedObjectsToAdminCommand() {
		getSharedModelHelper().addSelectedObjectsToAdminCommand();
	}

	/**
	 * Method used to return a new admin command model for the admin command
	 *
	 * @return A new instance of an admin command model
	 */
	@Override
	protected AdminCommand getAdminCommand() {
		// A new stop database command is created on every call; nothing is cached here.
		return LUWStopDatabaseCommandFactory.eINSTANCE.createLUWStopDatabaseCommand();
	}

	/**
	 * Method used to return a new AdminCommandAttributes that has the missing model elements
	 *
	 * @return A new instance of an AdminCommandAttributes that has the missing model elements
	 */
	protected AdminCommandAttributes getAdminCommandAttributes() {
		return AdminCommandsFactory.eINSTANCE.createAdminCommandAttributes();
	}

	/**
	 * Method used to return the description for the admin command
	 *
	 * @return The description for the admin command
	 */
	protected String getAdminCommandDescription() {
		return getSharedModelHelper().getAdminCommandDescription();
	}

	/**
	 * Method used to return the name for the admin command
	 *
	 * @return The name for the admin command
	 */
	protected String getAdminCommandName() {
		return getSharedModelHelper().getAdminCommandName();
	}

	/**
	 * Method used to return the title for the admin command
	 *
	 * @return The title for the admin command
	 */
	protected String getAdminCommandTitle() {
		return getSharedModelHelper().getAdminCommandTitle();
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}

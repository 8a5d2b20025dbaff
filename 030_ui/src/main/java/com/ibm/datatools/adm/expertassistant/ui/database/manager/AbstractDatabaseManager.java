package com.ibm.datatools.adm.expertassistant.ui.database.manager;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.explorer.ui.model.InstanceInformation;

/**
 * This class is the base interface for all database
 * managers in the application. It is expected that any extension provider
 * wishing to add an implementation of the database manager will extend this class
 * with their implementation. Specifically the data model for the data will be added here
 */

public abstract class AbstractDatabaseManager extends InstanceInformation {

	/**
	 * Obtain the product name associated with the instance. This must return a text short version of the
	 * product name
	 * @return
	 */
	public abstract String getProductName();
	
	/**
	 * Obtain the product name as will be displayed in the application
	 * suitable for display. The value this returns will be exactly the value that is
	 * displayed to the end user on the wizard page
	 * @return
	 */
	public abstract String getProductNameDisplayString();

	
	/**
	 * This method should be called to manage the current state of the instance information
	 * following the construction of the instance information class. This is done as a separate
	 * method rather than expected as part of the extension because of the complexity and typing
	 * issues required even if done as a separate API.
	 *
	 */
	public abstract void populateFromSelection(AdminCommand adminCommand);

}

/*
 * Creates the drop-database command model and supplies its name, title and description text
 * through the generic helper's protected methods. It also answers two questions that the drop
 * script builder in this package asks: which database to drop, and which connection profile to
 * disconnect and delete once the drop script has run. Both answers come from the inherited
 * selection and connection-profile utilities fields, not from the command model.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.dropdatabase;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.LUWDropDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.LUWDropDatabaseCommandFactory;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.db.models.db2.luw.LUWDatabase;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class LUWDropDatabaseCommandModelHelper extends LUWGenericCommandModelHelper {

	@Override
	protected AdminCommand getAdminCommand() {
		// Each new command gets its own change notifier before it is returned.
		LUWDropDatabaseCommand dropDatabaseCommand = LUWDropDatabaseCommandFactory.eINSTANCE.createLUWDropDatabaseCommand();
		AdminCommandModelChangeNotifier modelChangeNotifier = new AdminCommandModelChangeNotifier();
		dropDatabaseCommand.setModelChangeNotifier(modelChangeNotifier);
		return dropDatabaseCommand;
	}

	protected AdminCommandAttributes getAdminCommandAttributes() {
		return AdminCommandsFactory.eINSTANCE.createAdminCommandAttributes();
	}

	/**
	 * No selected objects are copied into the command; getDatabaseName reads the selection
	 * whenever it is needed.
	 */
	protected void addSelectedObjectsToAdminCommand() {
	}

	protected String getAdminCommandName() {
		// The name and the title bind the same template with the referenced object's name, so they
		// are always identical.
		return bindTitleAndReferenceObjectName(IAManager.DROP_DATABASE_TITLE_WITH_NAME);
	}

	protected String getAdminCommandTitle() {
		return bindTitleAndReferenceObjectName(IAManager.DROP_DATABASE_TITLE_WITH_NAME);
	}

	protected String getAdminCommandDescription() {
		return IAManager.DROP_DATABASE_TITLE_DESCRIPTION;
	}

	/**
	 * Get the name of the database to be dropped.  The selection is either the database
	 * or a connection profile; the name is taken from whichever one was selected.
	 */
	public String getDatabaseName() {
		// Stays null when the first selected element is neither a connection profile nor an
		// LUWDatabase.
		String databaseName = null;
		Object selectedObject = selection.getFirstElement();
		if (selectedObject instanceof IConnectionProfile) {
			// For a profile selection, the name comes from the inherited profile utilities rather
			// than from the selected object.
			databaseName = connectionProfileUtilities.getDatabaseNameFromProfile();
		} else if (selectedObject instanceof LUWDatabase) {
			databaseName = ((LUWDatabase)selectedObject).getName();
		}
		return databaseName;
	}
	
	/** 
	 * Get the profile that is the target of this command
	 */
	public IConnectionProfile getDatabaseProfile() {
		// Returned whatever the selection type is; the script builder attaches the disconnect and
		// delete-profile jobs to this profile.
		return connectionProfileUtilities.getConnectionProfile();
	}
	
	/**
	 * Standard copyright string.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 0000-000 \ufffd Copyright Example Vendor Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp."; //$NON-NLS-1$
	}
	
}

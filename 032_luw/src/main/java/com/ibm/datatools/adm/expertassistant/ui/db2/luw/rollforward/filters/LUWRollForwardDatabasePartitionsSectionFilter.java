package com.ibm.datatools.adm.expertassistant.ui.db2.luw.rollforward.filters;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;

/**
 * An extension of the #LUWRollForwardSectionFilter which is used to ensure that
 * a UI element is shown only when the target admin command is a
 * LUWRollForwardCommand and that the referenced database object is a
 * partitioned database.
 */

public class LUWRollForwardDatabasePartitionsSectionFilter extends
		LUWRollForwardSectionFilter {

	/**
	 * Default constructor. Delegates to its super class' constructor.
	 */
	public LUWRollForwardDatabasePartitionsSectionFilter() {
		super();
	}

	/**
	 * Only show the UI element when
	 * <ul>
	 * <li>The input object is a LUWRollForwardCommand.</li>
	 * <li>The referenced database object is partitioned.</li>
	 * 
	 * </ul>
	 */
	public boolean select(Object objectToTest) {
		// Narrows the super filter. A restore command gets this far only if its single subsequent
		// command is a roll forward command.
		boolean rollForward = super.select(objectToTest);
		if (rollForward) {
			// The cast holds because super.select accepts only roll forward and restore commands.
			// For a restore command, partitioning is checked on the object the restore command
			// references, not on its roll forward command.
			AdminCommand adminCommand = (AdminCommand) objectToTest;
			return LUWGenericCommandModelHelper
					.isDatabasePartitioned(ExpertAssistantUtilities
							.getAdminCommandReferencedObject(adminCommand));
		} else {
			return false;
		}
	}
}

package com.ibm.datatools.adm.expertassistant.ui.db2.luw.rollforward.filters;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardType;

/**
 * A filter to determine whether a particular UI element is shown given the
 * target admin command. Requirements is that the target object must be
 * <ul>
 *  <li>valid target for section (see super.select())</li>
 *  <li>cannot be a COMPLETE or CANCEL roll forward type command</li>
 * </ul>
 */

public class LUWRollForwardSectionNonCompleteFilter extends
		LUWRollForwardSectionFilter {

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	/**
	 * Default constructor. Delegates to its super class' constructor.
	 */
	public LUWRollForwardSectionNonCompleteFilter() {
		super();
	}

	/**
	 * Returns true when the object to be tested is a LUWRollForwardCommand
	 * whose roll forward type is not COMPLETE or CANCEL. For a
	 * LUWRestoreCommand, the single subsequent LUWRollForwardCommand must meet
	 * these conditions.
	 */
	public boolean select(Object objectToTest) {
		boolean rollForward = super.select(objectToTest);
		if (rollForward) {
			// A restore command is judged by the type of its single subsequent roll forward
			// command, not by anything on the restore itself.
			LUWRollForwardCommand rfCommand = null;
			if (objectToTest instanceof LUWRollForwardCommand) {
				rfCommand = (LUWRollForwardCommand)objectToTest;
			}
			else if (objectToTest instanceof LUWRestoreCommand) {
				rfCommand = getRollForwardCommandFromRestoreCommand((LUWRestoreCommand)objectToTest);
			}
			
			if (rfCommand != null) {
				// Both COMPLETE and CANCEL hide the element. Any other type, including an unset
				// one, shows it.
				if (rfCommand.getRollForwardType() != LUWRollForwardType.COMPLETE &&
					rfCommand.getRollForwardType() != LUWRollForwardType.CANCEL) {
					return true;
				}
				else {
					return false;
				}
			}
		}
		// Returns false when the super filter rejected the object. It would return true here only
		// if no roll forward command could be resolved after the super filter accepted it.
		return rollForward;
	}
}

/*
 * Filters objects for the start-instance admin-mode section: it accepts start-instance commands
 * but rejects those that are also pureScale commands.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.startinstance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;

import org.eclipse.jface.viewers.IFilter;

public class LUWStartInstanceInAdminModeSectionFilter implements IFilter {

	
	/**
	 * A plain LUWStartInstanceCommand gives true, and one that is also an
	 * LUWStartDatabaseManagerPureScaleCommand gives false. Any other object gives false, and so
	 * does null, because instanceof fails on null.
	 */
	public boolean select(Object objectToTest) {
		if (objectToTest instanceof LUWStartInstanceCommand) {
			if (objectToTest instanceof LUWStartDatabaseManagerPureScaleCommand) {
				// if this is a pureScale command, do not show the in admin mode section
				return false;
			}
			return true;
		} else {
			return false;
		}
	}
	
	
	public static java.lang.String copyright() {
		return "Licensed Materials - Property of IBM " + //$NON-NLS-1$
				"5724-X85 " //$NON-NLS-1$
				+ "\u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved." //$NON-NLS-1$ //$NON-NLS-2$
				+ " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}


}

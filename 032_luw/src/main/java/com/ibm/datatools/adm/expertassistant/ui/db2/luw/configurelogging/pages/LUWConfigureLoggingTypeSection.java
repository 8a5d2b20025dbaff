package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configurelogging.pages;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.expertassistant.ui.util.AbstractExpertAssistantUIUpdaterSection;

import org.eclipse.swt.widgets.Composite;

/**
 * This is the LUWConfigureLoggingTypeSection class.
 * 
 */
public class LUWConfigureLoggingTypeSection extends AbstractExpertAssistantUIUpdaterSection {

	/**
	 * Copyright notice.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

	/**
	 * Instantiates a new logging type section.
	 */
	public LUWConfigureLoggingTypeSection() {
		// addGUIElements casts the given command to LUWConfigureLoggingCommand, so this section
		// only works for a configure logging command. Any other command type throws a
		// ClassCastException when the page is built.
		super();
	}

	/**
	 * Creates the GUI elements for the section.
	 * 
	 * @param parentComposite
	 *            the parent's composite
	 * @param adminCommand
	 *            the configure logging command
	 */
	protected void addGUIElements(Composite parentComposite,AdminCommand adminCommand) {
		// Create a composite
		Composite theComposite = getWidgetFactory().createFlatFormComposite(parentComposite);

		// Create main component
		addGUIElement(new LUWConfigureLoggingTypePage(theComposite, getWidgetFactory(), (LUWConfigureLoggingCommand) adminCommand));
	}

}

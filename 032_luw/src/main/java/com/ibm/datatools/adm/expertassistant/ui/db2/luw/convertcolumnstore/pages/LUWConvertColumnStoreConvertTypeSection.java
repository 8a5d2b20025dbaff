/*
 * Builds the section for choosing the column-store conversion type: a flat form composite holding
 * one conversion type page bound to the command.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.convertcolumnstore.pages;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommand;
import com.ibm.datatools.adm.expertassistant.ui.util.AbstractExpertAssistantUIUpdaterSection;

import org.eclipse.swt.widgets.Composite;

public class LUWConvertColumnStoreConvertTypeSection extends AbstractExpertAssistantUIUpdaterSection {


	/**
	 * The admin command is cast to the conversion command, so only that command type can be passed
	 * here.
	 */
	protected void addGUIElements(Composite parentComposite,AdminCommand adminCommand) {
		// Create a composite
		Composite theComposite = getWidgetFactory().createFlatFormComposite(parentComposite);

		// Create main component
		addGUIElement(new LUWConvertColumnStoreConvertTypePage(theComposite,  getWidgetFactory(), (LUWConvertColumnStoreCommand) adminCommand));
	}

}

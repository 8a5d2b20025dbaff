/*
 * Builds the set integrity options tab: after the inherited setup, a flat form composite is made
 * and, on an expert assistant sheet only, the options page is added for the command taken from the
 * sheet's input. On any other sheet the composite stays empty.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.settableintegrity.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Section that shows the options page of a set integrity command.
 */
public class LUWSetTableIntegrityOptionsSection extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage psp) {
		super.createControls(parent, psp.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		if (psp instanceof ExpertAssistantPropertySheetPage) {
			// The input is cast to ExpertAssistantInput and its admin command to a set integrity
			// command, so the sheet's input must hold that command; any other type throws
			// ClassCastException.
			ExpertAssistantInput input = (ExpertAssistantInput) ((ExpertAssistantPropertySheetPage) psp).getInput();
			addGUIElement(new LUWSetTableIntegrityOptionsPage(composite, psp.getWidgetFactory(), (LUWSetTableIntegrityCommand) input.getAdminCommand()));
		}
	}
}

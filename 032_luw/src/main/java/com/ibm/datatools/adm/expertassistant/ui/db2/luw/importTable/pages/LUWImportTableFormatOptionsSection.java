/*
 * Builds the format-options tab of a table import. When the property sheet page is the expert
 * assistant's and its input holds an LUWImportCommand, it places an
 * LUWImportTableFormatOptionsPage for that command on a flat form composite.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.importTable.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * A tab of a table import: shows the LUWImportTableFormatOptionsPage of its command.
 */
public class LUWImportTableFormatOptionsSection extends AbstractDMDetailsSection {

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		// The base class is handed the sheet's widget factory; the composite on the next line is
		// created through getWidgetFactory.
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
			IEditorInput input = ((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage).getInput();
			// A non-import command or a different input type leaves only the empty composite.
			if (input instanceof ExpertAssistantInput && ((ExpertAssistantInput) input).getAdminCommand() instanceof LUWImportCommand) {
				addGUIElement(new LUWImportTableFormatOptionsPage(composite, tabbedPropertySheetPage.getWidgetFactory(),
						(LUWImportCommand) ((ExpertAssistantInput) input).getAdminCommand()));
			}
		}
	}
}

/*
 * Adds the new database details page to a property section, but only on an Expert Assistant sheet
 * whose input carries a new database command; otherwise the section holds just an empty composite.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.newdatabase.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The details tab of creating a database: shows the LUWNewDatabaseDetailsPage of the task assistant's
 * new database command.
 */
public class LUWNewDatabaseDetailsSection extends AbstractDMDetailsSection {

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		// Created unconditionally, so the section has its composite even when no page is added.
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
			IEditorInput input = ((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage).getInput();
			// Both instanceof tests guard the casts below, so other inputs or commands are skipped
			// instead of throwing.
			if (input instanceof ExpertAssistantInput
					&& ((ExpertAssistantInput) input).getAdminCommand() instanceof LUWNewDatabaseCommand) {
				LUWNewDatabaseCommand command = (LUWNewDatabaseCommand) ((ExpertAssistantInput) input).getAdminCommand();
				addGUIElement(new LUWNewDatabaseDetailsPage(composite, tabbedPropertySheetPage.getWidgetFactory(), command));
			}
		}
	}
}

/*
 * Builds the automatic maintenance options tab by creating a flat form composite, reading the
 * admin command from the editor input and adding one options page built on that composite. The
 * page chosen depends on the command's type, and each page reads the current settings and creates
 * its widgets as soon as it is constructed.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configureAutomaticMaintenance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWConfigureAutomaticMaintenanceOptionsSection extends
		AbstractDMDetailsSection {

	public void createControls(Composite aParent, TabbedPropertySheetPage aPage) {
		super.createControls(aParent, aPage.getWidgetFactory());
		Composite composite = getWidgetFactory()
				.createFlatFormComposite(aParent);
		// Only this page type supplies the editor input, so for any other page the composite is
		// left empty.
		if (aPage instanceof ExpertAssistantPropertySheetPage) {
			IEditorInput input = ((ExpertAssistantPropertySheetPage) aPage)
					.getInput();
			// The casts assume the input is an ExpertAssistantInput holding an automatic
			// maintenance command; any other input fails here with a ClassCastException.
			LUWConfigureAutomaticMaintenanceCommand command = (LUWConfigureAutomaticMaintenanceCommand) ((ExpertAssistantInput) input)
					.getAdminCommand();
			// A 9.5 command gets its own page, and every other command falls through to the
			// general page.
			if (command instanceof LUW95ConfigureAutomaticMaintenanceCommand) {
				addGUIElement(new LUW95ConfigureAutomaticMaintenanceOptionsPage(
						composite, aPage.getWidgetFactory(),
						(LUW95ConfigureAutomaticMaintenanceCommand) command));
			} else {
				addGUIElement(new LUWConfigureAutomaticMaintenanceOptionsPage(
						composite, aPage.getWidgetFactory(), command));
			}
		}
	}

}

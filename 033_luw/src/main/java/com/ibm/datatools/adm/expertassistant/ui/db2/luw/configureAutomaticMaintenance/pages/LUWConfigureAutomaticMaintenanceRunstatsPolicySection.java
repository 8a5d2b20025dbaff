/*
 * Builds the property-sheet section that shows a
 * LUWConfigureAutomaticMaintenanceRunstatsPolicyPage, bound to the automatic-maintenance command
 * carried by the expert-assistant editor input.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configureAutomaticMaintenance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWConfigureAutomaticMaintenanceRunstatsPolicySection extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		// Made ahead of the type check, so when the property page is not an
		// ExpertAssistantPropertySheetPage this composite stays empty.
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		if(tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage){
			IEditorInput editorInput = ((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getInput();
			// Neither cast is checked: a different input class or admin command class throws
			// ClassCastException at this point.
			LUW95ConfigureAutomaticMaintenanceCommand configureAutoCommand = (LUW95ConfigureAutomaticMaintenanceCommand)((ExpertAssistantInput)editorInput).getAdminCommand();
			// addGUIElement registers the new page; it gets the same widget factory as the parent
			// section.
			addGUIElement(new LUWConfigureAutomaticMaintenanceRunstatsPolicyPage(composite,
			        tabbedPropertySheetPage.getWidgetFactory(),
			        configureAutoCommand));
		}
	}

}

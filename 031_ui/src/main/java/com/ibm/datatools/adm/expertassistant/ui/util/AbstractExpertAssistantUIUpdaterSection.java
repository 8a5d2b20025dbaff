package com.ibm.datatools.adm.expertassistant.ui.util;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

/**
 * A tabbed section of a task assistant: its GUI elements are made on the admin command of the
 * task assistant editor the page belongs to, and updated with the section.
 */
public abstract class AbstractExpertAssistantUIUpdaterSection extends AbstractDMDetailsSection {

	/** Adds the section's GUI elements (addGUIElement) for the command, in the section's composite. */
	protected abstract void addGUIElements(Composite parentComposite, AdminCommand adminCommand);

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage
				&& ((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage).getInput() instanceof ExpertAssistantInput) {
			AdminCommand adminCommand = ((ExpertAssistantInput) ((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage).getInput()).getAdminCommand();
			addGUIElements(parent, adminCommand);
		}
	}
}

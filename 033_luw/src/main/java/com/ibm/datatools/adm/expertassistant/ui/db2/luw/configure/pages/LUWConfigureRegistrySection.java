/*
 * Property-sheet section that wraps a flat form composite around a registry configuration page
 * built from the editor input's configure command.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWConfigureRegistrySection extends AbstractDMDetailsSection {	

	/**
	 * Creates the registry configuration page for the editor's configure command.
	 */
	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		// Only an expert-assistant property sheet exposes the editor input; for any other sheet
		// the composite stays empty. The input is cast to ExpertAssistantInput and its admin
		// command to LUWConfigureCommand, so any other input or command type throws
		// ClassCastException.
		if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage){
			IEditorInput editorInput = ((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getInput(); 
			LUWConfigureCommand command = (LUWConfigureCommand) ((ExpertAssistantInput)editorInput).getAdminCommand();
			this.addGUIElement(new LUWConfigureRegistryPage(composite, tabbedPropertySheetPage.getWidgetFactory(), command));
		}
	}
}

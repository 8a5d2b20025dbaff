/*
 * Builds the logging-type property section the same way as the size section: a flat form composite
 * is created, and only for an ExpertAssistantPropertySheetPage is the configure-logging command
 * read from its editor input and a LUWConfigureLoggingTypePage added on it. Other sheet types
 * leave the composite empty.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configurelogging.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWConfigureLoggingTypeSection extends AbstractDMDetailsSection {

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());	    	    
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
			IEditorInput editorInput= ((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage).getInput();
			// Fails with ClassCastException unless the input is an ExpertAssistantInput whose
			// admin command is a LUWConfigureLoggingCommand.
			LUWConfigureLoggingCommand command=(LUWConfigureLoggingCommand)((ExpertAssistantInput)editorInput).getAdminCommand();
			// The composite is passed as both parent and attached control.
			addGUIElement(new LUWConfigureLoggingTypePage(composite,tabbedPropertySheetPage.getWidgetFactory(),composite,command));
		}
	}	
}

/*
 * Builds the size property section: a flat form composite is created under the parent, and only
 * when the tabbed sheet is an ExpertAssistantPropertySheetPage is the configure-logging command
 * taken from its editor input and a LUWConfigureLoggingSizePage built on it. For any other sheet
 * type the composite stays empty.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configurelogging.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWConfigureLoggingSizeSection extends AbstractDMDetailsSection {

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());	    	    
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
			IEditorInput editorInput= ((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage).getInput();
			// Both casts assume the editor input is an ExpertAssistantInput holding a
			// LUWConfigureLoggingCommand; any other input throws ClassCastException here.
			LUWConfigureLoggingCommand command=(LUWConfigureLoggingCommand)((ExpertAssistantInput)editorInput).getAdminCommand();
			// The same composite serves as parent and attached control; the page is registered
			// with this section through addGUIElement.
			addGUIElement(new LUWConfigureLoggingSizePage(composite,tabbedPropertySheetPage.getWidgetFactory(),composite,command));
		}
	}	
}

/*
 * Property section for the instance configure tab: when shown on an
 * ExpertAssistantPropertySheetPage it takes the LUWConfigureCommand from the editor input and adds
 * a LUWConfigureInstancePage in a flat form composite, with no tab switching.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWConfigureInstanceSection extends AbstractDMDetailsSection {
	
	@Override	
	public void createControls(Composite parent,TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		
		Composite composite = getWidgetFactory().createFlatFormComposite(parent); 
		
		// Other kinds of sheet page get only the empty composite.
		if(tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
			IEditorInput editorInput = 
				((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getInput();
            // Assumes the input is an ExpertAssistantInput holding a LUWConfigureCommand; the
            // casts throw otherwise.
            LUWConfigureCommand command = (LUWConfigureCommand)
				((ExpertAssistantInput)editorInput).getAdminCommand();
			
			addGUIElement(new LUWConfigureInstancePage(composite,tabbedPropertySheetPage.getWidgetFactory(), command));
		}
	}
}

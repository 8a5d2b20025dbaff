/*
 * A property section that creates a flat form composite. When it is hosted in an
 * ExpertAssistantPropertySheetPage, it nests an LUWQuiesceOptionsPage built with the quiesce
 * command from the editor input.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.quiesce.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWQuiesceOptionsSection extends AbstractDMDetailsSection {	
	
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);

        // Under any other property sheet page, no options page is built and the composite stays
        // empty.
        if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
        	
        	IEditorInput editorInput = ((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage).getInput();
        	LUWQuiesceCommand luwQuiesceCommand = (LUWQuiesceCommand) ((ExpertAssistantInput) editorInput).getAdminCommand();
        	// The page takes the LUWQuiesceCommand itself, so no further cast is made here, unlike
        	// LUW95QuiesceOptionsSection and LUW97QuiesceOptionsSection.
        	addGUIElement(new LUWQuiesceOptionsPage(composite, tabbedPropertySheetPage.getWidgetFactory(), luwQuiesceCommand));
        }
	}
}

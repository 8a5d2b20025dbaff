/*
 * A property section that places the LUW95QuiesceOptionsPage on a flat form composite. It reads
 * the quiesce command from the editor input of the hosting property sheet.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.quiesce.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.LUW95FP6QuiesceCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Creates empty composite under which the Quiesce options page
 * is nested.
 * 
 */
public class LUW95QuiesceOptionsSection extends AbstractDMDetailsSection {
	
	public static String copyright() { 
		return "Licensed Materials - Property of Example Corp. Copyright Example Corp. All Rights Reserved.";
	}
	
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        
        // With any other kind of property sheet page, the composite is left empty and no options
        // page is added.
        if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
        	IEditorInput editorInput = ((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage).getInput();
        	// The editor input must be an ExpertAssistantInput, and the command must be an
        	// LUW95FP6QuiesceCommand for the cast below. Otherwise a ClassCastException is thrown.
        	LUWQuiesceCommand luwQuiesceCommand = (LUWQuiesceCommand) ((ExpertAssistantInput) editorInput).getAdminCommand();
        	addGUIElement(new LUW95QuiesceOptionsPage(
        			composite, tabbedPropertySheetPage.getWidgetFactory(), (LUW95FP6QuiesceCommand) luwQuiesceCommand));
        }
	}
}

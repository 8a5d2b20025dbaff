/*
 * Builds the property-sheet section that holds the target-list page of the multiple HADR setup
 * assistant. When the sheet page is an ExpertAssistantPropertySheetPage, it reads the admin
 * command from the page input, casts it to LUWSetupMultipleHADRCommand, and builds an
 * LUWSetupMultipleHADRTargetListPage on a new composite. It then registers that page and, if the
 * owning editor is an ExpertAssistant, links the page to the editor's assistant page and reflows
 * it. The casts assume the input is an ExpertAssistantInput holding that exact command type.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.setupmultiplehadr.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.ExpertAssistant;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWSetupMultipleHADRTargetListSection extends AbstractDMDetailsSection {
	
	/**
	 * The super call runs first so that getWidgetFactory() below has a factory to return.
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage psp) {  
		super.createControls(parent, psp.getWidgetFactory()); 
		
		// Create a top level composite to save our new section widgets
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// FillLayout makes the single page child fill the composite, leaving a 7-pixel border on
		// each side.
		FillLayout fillLayout = new FillLayout();
		fillLayout.marginHeight = 7;
		fillLayout.marginWidth = 7;
		composite.setLayout(fillLayout);
		// With any other property sheet page the composite stays empty and no page is registered.
		if(psp instanceof ExpertAssistantPropertySheetPage){
		    ExpertAssistantInput input = (ExpertAssistantInput)((ExpertAssistantPropertySheetPage)psp).getInput();
		    LUWSetupMultipleHADRCommand command = (LUWSetupMultipleHADRCommand)input.getAdminCommand();			    	    
		    LUWSetupMultipleHADRTargetListPage page = new LUWSetupMultipleHADRTargetListPage(composite, psp.getWidgetFactory(), command);
		    addGUIElement(page);
		    IEditorPart editorPart = ((ExpertAssistantPropertySheetPage)psp).getEditor();
		    // The page is linked and the reflow runs only after the page exists, so the editor
		    // lays out the new controls.
		    if(editorPart != null && editorPart instanceof ExpertAssistant){
		    	page.setExpertAssistantPage(((ExpertAssistant)editorPart).getExpertAssistantPage());
		    	((ExpertAssistant)editorPart).getExpertAssistantPage().reflow(true);		    	
		    }
		}		
	}
	
	
	/**
	 * Returns the same fixed legal notice string on every call; the NON-NLS markers keep its parts
	 * out of translation.
	 */
	public static java.lang.String copyright() {
		return "Licensed Materials - Property of IBM " + //$NON-NLS-1$
				"5724-X85 " + "\u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved." //$NON-NLS-1$ //$NON-NLS-2$
				+" US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}


}

/*
 * Builds the admin-mode section of the start-instance assistant. When the sheet page is an
 * ExpertAssistantPropertySheetPage, it casts the input's admin command to LUWStartInstanceCommand
 * and builds an LUWStartInstanceInAdminModePage on a new composite. It then registers that page
 * through addGUIElement.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.startinstance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWStartInstanceInAdminModeSection extends AbstractDMDetailsSection {
	
	/**
	 * The widget factory has to be set up by super.createControls before the composite is made.
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage psp) {  
		super.createControls(parent, psp.getWidgetFactory()); 
		
		// Create a top level composite to save our new section widgets
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		// Any other page type leaves only an empty composite.
		if(psp instanceof ExpertAssistantPropertySheetPage){
		    ExpertAssistantInput input = (ExpertAssistantInput)((ExpertAssistantPropertySheetPage)psp).getInput();
		    LUWStartInstanceCommand command = (LUWStartInstanceCommand)input.getAdminCommand();
		    
		    // Unlike the other sections, this page also receives the property sheet page itself,
		    // cast to ExpertAssistantPropertySheetPage.
		    LUWStartInstanceInAdminModePage page = new LUWStartInstanceInAdminModePage(composite, (ExpertAssistantPropertySheetPage)psp, psp.getWidgetFactory(), command);
		    addGUIElement(page);		    
		}		
	}
	
	
	public static java.lang.String copyright() {
		return "Licensed Materials - Property of IBM " + //$NON-NLS-1$
				"5724-X85 " + "\u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved." //$NON-NLS-1$ //$NON-NLS-2$
				+" US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}


}

/*
 * Builds the summary section of the start-database assistant. When the sheet page is an
 * ExpertAssistantPropertySheetPage, it takes the admin command from the page input, casts it to
 * LUWStartDatabaseCommand, builds an LUWStartDatabaseSummaryPage on a new flat-form composite and
 * registers it with addGUIElement.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.startdatabase.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.LUWStartDatabaseCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWStartDatabaseSummarySection extends AbstractDMDetailsSection {
	
	/**
	 * super.createControls must run first because the composite below comes from
	 * getWidgetFactory().
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage psp) {  
		super.createControls(parent, psp.getWidgetFactory()); 
		
		// Create a top level composite to save our new section widgets
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// For any other sheet page type nothing is built beyond the empty composite.
		if(psp instanceof ExpertAssistantPropertySheetPage){
		    ExpertAssistantInput input = (ExpertAssistantInput)((ExpertAssistantPropertySheetPage)psp).getInput();
		    LUWStartDatabaseCommand command = (LUWStartDatabaseCommand)input.getAdminCommand();
		    
		    
            
		    // The page gets the widget factory and the command, so the summary it shows is tied to
		    // that command object.
		    LUWStartDatabaseSummaryPage page = new LUWStartDatabaseSummaryPage(composite, psp.getWidgetFactory(), command);
		    addGUIElement(page);
		}		
	}
	
	
	public static java.lang.String copyright() {
		return "Licensed Materials - Property of IBM " + //$NON-NLS-1$
				"5724-X85 " + "\u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved." //$NON-NLS-1$ //$NON-NLS-2$
				+" US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}


}

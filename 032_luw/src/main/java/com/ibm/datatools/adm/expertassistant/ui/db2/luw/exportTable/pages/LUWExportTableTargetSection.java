/*
 * Builds the export-target tab of a tabbed property sheet by placing an LUWExportTableTargetPage
 * on a flat form composite. The base section is set up with the sheet's widget factory first, and
 * the composite is then created from that factory. The export command is fetched from the editor
 * input of an ExpertAssistantPropertySheetPage and handed to the target page. With any other sheet
 * page type, the composite stays empty.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.exportTable.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWExportTableTargetSection extends AbstractDMDetailsSection {
	
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		
		// Called first so that getWidgetFactory below returns a factory set up for this section.
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		// Only this sheet page type exposes getInput, which is the route to the export command;
		// other sheets get no target page.
		if(tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage){
			ExpertAssistantPropertySheetPage sheetPage = (ExpertAssistantPropertySheetPage)tabbedPropertySheetPage;
			
			IEditorInput iEditorInput =	sheetPage.getInput();
			
			// The casts are unchecked, so any other input or command type fails with
			// ClassCastException before the page is built.
			LUWExportCommand exportCommand = (LUWExportCommand)((ExpertAssistantInput)iEditorInput).getAdminCommand();
		
			
			LUWExportTableTargetPage exportTableTargetPage = new LUWExportTableTargetPage(composite, tabbedPropertySheetPage.getWidgetFactory(), exportCommand);
			 addGUIElement(exportTableTargetPage);
			
		}
	}
	
	/**
	 * Returns the copyright.
	 * 
	 * @return java.lang.String
	 */
	public static java.lang.String copyright() {
		return "Licensed Materials - Property of Northwind Labs 5724-X85 \u00a9 Copyright Northwind Labs 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";
	}

}

/*
 * Builds the export-options tab of a tabbed property sheet by placing an LUWExportTableOptionsPage
 * on a flat form composite. createControls first sets up the base section with the sheet's widget
 * factory and then creates the composite from it. The export command comes from the sheet page's
 * editor input. Because of that, the page is only built when the sheet is an
 * ExpertAssistantPropertySheetPage; on any other sheet the composite is created but left empty.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.exportTable.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWExportTableOptionsSection extends AbstractDMDetailsSection {

	
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		
		// Runs before getWidgetFactory is used below, so the base section is set up with this
		// sheet's factory before any control is made.
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		if(tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage){
			ExpertAssistantPropertySheetPage sheetPage = (ExpertAssistantPropertySheetPage)tabbedPropertySheetPage;
			
			IEditorInput iEditorInput =	sheetPage.getInput();
			
			// Both casts are unchecked: an input that is not an ExpertAssistantInput, or a command
			// that is not an LUWExportCommand, throws ClassCastException here.
			LUWExportCommand exportCommand = (LUWExportCommand)((ExpertAssistantInput)iEditorInput).getAdminCommand();
		
			
			LUWExportTableOptionsPage exportTableOptionsPage = new LUWExportTableOptionsPage(composite, tabbedPropertySheetPage.getWidgetFactory(), exportCommand);
			 // Registers the page with the base section; without this call the controls are still
			 // drawn in the composite, but the section does not hold the page.
			 addGUIElement(exportTableOptionsPage);
			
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

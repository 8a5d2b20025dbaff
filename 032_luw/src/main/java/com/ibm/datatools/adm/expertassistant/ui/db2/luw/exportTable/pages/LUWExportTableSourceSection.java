/*
 * Builds the export-source tab of a tabbed property sheet by placing an LUWExportTableSourcePage
 * on a flat form composite. The steps match the other export sections: the base section is set up
 * first, then the composite is created. The export command is then read from the editor input of
 * an ExpertAssistantPropertySheetPage. With any other kind of sheet page, only the empty composite
 * is created and no source page is added.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.exportTable.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWExportTableSourceSection extends AbstractDMDetailsSection {
	
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		
		// Must come first, because the composite on the next line is made by the widget factory
		// the base section now holds.
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		if(tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage){
			ExpertAssistantPropertySheetPage sheetPage = (ExpertAssistantPropertySheetPage)tabbedPropertySheetPage;
			
			IEditorInput iEditorInput =	sheetPage.getInput();
			
			// The editor input must be an ExpertAssistantInput whose admin command is an
			// LUWExportCommand; otherwise the unchecked casts throw ClassCastException.
			LUWExportCommand exportCommand = (LUWExportCommand)((ExpertAssistantInput)iEditorInput).getAdminCommand();
		
			
			// The source page gets the same widget factory and the command instance read from the
			// input, so it works on the command the editor holds.
			LUWExportTableSourcePage exportTableSourcePage = new LUWExportTableSourcePage(composite, tabbedPropertySheetPage.getWidgetFactory(), exportCommand);
			 addGUIElement(exportTableSourcePage);
			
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

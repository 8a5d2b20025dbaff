/*
 * Builds the unload-target tab of a tabbed property sheet. It wraps an
 * LUWHighPerformanceUnloadTargetPage around the high performance unload command held by the
 * editor. createControls sets up the base section and creates a flat form composite. Only when the
 * sheet is an ExpertAssistantPropertySheetPage does it read the command from the editor input,
 * build the target page on the composite and register it. For other sheet types, the composite
 * stays empty.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.highperformanceunload.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWHighPerformanceUnloadTargetSection extends AbstractDMDetailsSection {

	
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		
		// Must run before getWidgetFactory is called, since the composite is made with the factory
		// the base section holds after this call.
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		if(tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage){
			ExpertAssistantPropertySheetPage sheetPage = (ExpertAssistantPropertySheetPage)tabbedPropertySheetPage;
			
			IEditorInput iEditorInput =	sheetPage.getInput();
			
			// Unchecked casts: an input that is not an ExpertAssistantInput, or a different
			// command type, throws ClassCastException here.
			LUWHighPerformanceUnloadCommand hpuCommand = (LUWHighPerformanceUnloadCommand)((ExpertAssistantInput)iEditorInput).getAdminCommand();
		
			
			// The target page shares the unload command instance with the editor input;
			// addGUIElement then registers the page with the section.
			LUWHighPerformanceUnloadTargetPage unloadTargetPage = new LUWHighPerformanceUnloadTargetPage(composite, tabbedPropertySheetPage.getWidgetFactory(), hpuCommand);
			 addGUIElement(unloadTargetPage);
			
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

/*
 * Builds the scope section shown for stopping an instance in a pureScale setup. createControls
 * casts the editor input's admin command to LUWStopDatabaseManagerPureScaleCommand. It builds a
 * LUWStopInstanceScopeOnPureScalePage from that command on a flat form composite and registers the
 * page through addGUIElement.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.stopinstance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWStopInstanceScopeOnPureScaleSection extends
		AbstractDMDetailsSection {

	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		// The superclass gets the widget factory first; the composite and page below are built
		// from getWidgetFactory() and this.factory.
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// With any other property sheet page type no page is built and the composite stays empty.
		if(tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage){
			IEditorInput editorInput = ((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getInput();
			// Requires an ExpertAssistantInput holding that command type, or a ClassCastException
			// is thrown.
			LUWStopDatabaseManagerPureScaleCommand stopInstance = 
				(LUWStopDatabaseManagerPureScaleCommand)((ExpertAssistantInput)editorInput).getAdminCommand();
			LUWStopInstanceScopeOnPureScalePage page = new LUWStopInstanceScopeOnPureScalePage(composite, this.factory, stopInstance);
			addGUIElement(page);
		}
	}
	
	/**
	 * Method returns the IBM Copyright string.
	 * 
	 * @return The copyright string.
	 */
	   public static String copyright() {
		        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
		    }
}

/*
 * Builds the property section for the logging location. It calls the base setup, then creates a
 * flat form composite under the parent. Only when the hosting page is an expert assistant property
 * sheet page does it take the configure-logging command from that page's editor input and add a
 * location page bound to that command. Any other page type leaves the composite empty.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configurelogging.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This is the LUWConfigureLoggingLocationSection class.
 * 
 */
public class LUWConfigureLoggingLocationSection extends AbstractDMDetailsSection {

	/**
	 * Copyright notice.
	 */
	public static String copyright(){
		 return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

	/**
	 * Creates the controls.
	 * 
	 * @param parent
	 *            the parent
	 * @param aTabbedPropertySheetPage
	 *            the tabbed property sheet page
	 */
	public void createControls(Composite parent,TabbedPropertySheetPage aTabbedPropertySheetPage) {
		// The base section is set up first, with the page's widget factory, before that factory is
		// used to build the composite below.
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// With any other page type there is no editor input to read, so no page is added.
		if (aTabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
			IEditorInput input = ((ExpertAssistantPropertySheetPage) aTabbedPropertySheetPage).getInput();

			// The input must be an ExpertAssistantInput holding a configure-logging command; any
			// other type fails here with a ClassCastException.
			LUWConfigureLoggingCommand theCommand = (LUWConfigureLoggingCommand) ((ExpertAssistantInput) input).getAdminCommand();
			
			addGUIElement(new LUWConfigureLoggingLocationPage(composite, aTabbedPropertySheetPage.getWidgetFactory(), theCommand));
		}
	}

}

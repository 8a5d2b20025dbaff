/*
 * Builds the summary section of the verify cluster status editor. The flow is createControls, then
 * getOptionPage, then addGUIElement. createControls reads the command from the editor input and
 * asks getOptionPage for a page. getOptionPage picks the page from the command's attribute type.
 * Subclasses can override getOptionPage to supply another page.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.verifydb2pureclusterstatus.pages;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.modeler.properties.common.IGUIElement;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWVerifyDB2PureClusterStatusSummarySection extends
		AbstractDMDetailsSection {

	public void createControls(Composite aParentComposite,
			final TabbedPropertySheetPage tabbedPropertySheetPage) {
		// This must precede getWidgetFactory, which returns the factory stored by the base call.
		super.createControls(aParentComposite, tabbedPropertySheetPage
				.getWidgetFactory());
		Composite optionsComposite = getWidgetFactory()
				.createFlatFormComposite(aParentComposite);

		// When the sheet page is not an ExpertAssistantPropertySheetPage, the section holds only
		// an empty composite.
		if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
			IEditorInput input = ((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage)
					.getInput();
			LUWVerifyDB2PureClusterStatusCommand verifyDB2PureClusterStatusCommand = (LUWVerifyDB2PureClusterStatusCommand) ((ExpertAssistantInput) input)
					.getAdminCommand();
			
			IGUIElement optionPage = getOptionPage(optionsComposite,
					tabbedPropertySheetPage, verifyDB2PureClusterStatusCommand);
			
			// getOptionPage as written here always returns a page, but an override may return null
			// to add nothing.
			if(optionPage!=null){
			    addGUIElement(optionPage);
			}

		}
	}

	/**
	 * Chooses the summary page that matches the attributes of the command.
	 */
	protected IGUIElement getOptionPage(Composite optionsComposite,
			TabbedPropertySheetPage tabbedPropertySheetPage,
			LUWVerifyDB2PureClusterStatusCommand verifyDB2PureClusterStatusCommand) {
		// The attribute object's runtime class decides which summary page is built.
		AdminCommandAttributes attributes = ExpertAssistantUtilities
				.getAdminCommandAttributes(verifyDB2PureClusterStatusCommand);
		IGUIElement page = null;
		// Attributes of the LUW105 type get the LUW105 summary page.
		if (attributes instanceof LUW105VerifyDB2PureClusterStatusCommandAttributes) {
			page = new LUW105VerifyDB2PureClusterStatusSummaryPage(
					optionsComposite,
					tabbedPropertySheetPage.getWidgetFactory(),
					verifyDB2PureClusterStatusCommand);
		} else {
			// Any other attribute type, including a null result, falls back to the generic summary
			// page, whose summary hook is empty.
			page = new LUWVerifyDB2PureClusterStatusSummaryPage(
					optionsComposite,
					tabbedPropertySheetPage.getWidgetFactory(),
					verifyDB2PureClusterStatusCommand);
		}
		return page;
	}

	/**
	 * Returns the copyright.
	 * 
	 * @return the copyright statement.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
}

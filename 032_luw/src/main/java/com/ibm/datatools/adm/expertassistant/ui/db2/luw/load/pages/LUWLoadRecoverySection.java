package com.ibm.datatools.adm.expertassistant.ui.db2.luw.load.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Section for LUWLoadRecoveryPage
 * 
 *  
 *
 */
public class LUWLoadRecoverySection extends AbstractDMDetailsSection{

	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		// Runs first so the base section holds the sheet's widget factory before children are
		// made.
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

	    // Created regardless of sheet type; without a matching sheet it stays empty.
	    Composite container = getWidgetFactory().createFlatFormComposite(parent);

	    // check cast is a good practice!
	    if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
	      // The input must be an ExpertAssistantInput and its command an LUWLoadCommand, otherwise
	      // the next cast throws ClassCastException.
	      IEditorInput input = ((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getInput();
		  // Cast it to the specific type that this editor needs
		  LUWLoadCommand command = (LUWLoadCommand)((ExpertAssistantInput)input).getAdminCommand();
		  // Add the GUI element for the specific command
		  addGUIElement(new LUWLoadRecoveryPage(container, tabbedPropertySheetPage.getWidgetFactory(), command));
	    }
	}

	/**
	 * Static accessor; the value never varies and no field is read.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

}

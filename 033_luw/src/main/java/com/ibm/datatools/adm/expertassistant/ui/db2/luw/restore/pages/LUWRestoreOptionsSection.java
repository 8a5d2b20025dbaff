/*
 * Builds the options tab of the tabbed property sheet. It creates a flat form composite, takes the
 * restore command from the editor input, puts an LUWRestoreOptionsPage on that composite, and
 * passes the page to addGUIElement.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

    public class LUWRestoreOptionsSection extends AbstractDMDetailsSection
    {

    	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) 
    	{
    		// The base setup runs with the sheet's widget factory before that factory is asked for
    		// the composite on the next line.
    		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
    		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
    		
    		IEditorInput input = null;
    		// Only an ExpertAssistantPropertySheetPage provides the input; for any other page,
    		// input stays null and the getAdminCommand call below throws NullPointerException.
    		if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage)
    		{
    			ExpertAssistantPropertySheetPage page = (ExpertAssistantPropertySheetPage)tabbedPropertySheetPage;
    			input = page.getInput();
    		}
    		
    		// The editor input must be an ExpertAssistantInput whose admin command is an
    		// LUWRestoreCommand, or these casts throw ClassCastException.
    		LUWRestoreCommand restoreCommand = (LUWRestoreCommand)((ExpertAssistantInput)input).getAdminCommand();
    		LUWRestoreOptionsPage optionsPage = new LUWRestoreOptionsPage(composite, tabbedPropertySheetPage.getWidgetFactory(), restoreCommand);
    		// Registering the page as a GUI element attaches it to this section.
    		addGUIElement(optionsPage);  		
    	}

        public static String copyright() {
            return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
        }
}

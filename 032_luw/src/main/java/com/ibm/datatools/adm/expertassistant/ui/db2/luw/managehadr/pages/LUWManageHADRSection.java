/*
 * Builds the property sheet section for an LUWManageHADRCommand. createControls gives the base
 * section the sheet's widget factory and creates a flat form container. Only for an
 * ExpertAssistantPropertySheetPage does it read the command from the editor input and add a
 * LUWManageHADRPage for that command through addGUIElement.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.managehadr.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Section for LUWManageHADRPage
 * 
 *  
 *
 */
public class LUWManageHADRSection extends AbstractDMDetailsSection {
 
	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
		  
    public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {       
        // Initialises the base section with the sheet's widget factory before the container is
        // made.
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

        // Created before the type check, so a sheet of any other type shows an empty container.
        Composite container = getWidgetFactory().createFlatFormComposite(parent);

        // check cast is a good practice!
        if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
            // The input is cast to ExpertAssistantInput and its command to LUWManageHADRCommand
            // without checks, so any other type throws ClassCastException instead of adding the
            // page.
            IEditorInput input = ((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getInput();
            // Cast it to the specific type that this editor needs
            LUWManageHADRCommand command =
                (LUWManageHADRCommand)((ExpertAssistantInput)input).getAdminCommand();
            // Add the GUI element for the specific command
            addGUIElement(new LUWManageHADRPage(container, tabbedPropertySheetPage.getWidgetFactory(),command));
        }
    }

}

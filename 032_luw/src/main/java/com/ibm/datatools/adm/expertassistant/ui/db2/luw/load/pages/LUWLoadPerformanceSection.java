package com.ibm.datatools.adm.expertassistant.ui.db2.luw.load.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Section for LUWLoadPerformancePage
 * 
 *  
 *
 */
public class LUWLoadPerformanceSection extends AbstractDMDetailsSection{
	   
    /**
     * Makes the container unconditionally and adds the page only for an
     * ExpertAssistantPropertySheetPage whose input holds an LUWLoadCommand; a wrong input or
     * command type throws ClassCastException at the casts.
     */
    public void createControls(Composite parent,
    		TabbedPropertySheetPage tabbedPropertySheetPage) {
        // Gives the base section the factory before any widget is created.
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

        Composite container = getWidgetFactory().createFlatFormComposite(parent);

        // check cast is a good practice!
        if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
            IEditorInput input = ((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getInput();
            // Cast it to the specific type that this editor needs
            LUWLoadCommand command = 
                (LUWLoadCommand)((ExpertAssistantInput)input).getAdminCommand();
            // Add the GUI element for the specific command
            addGUIElement(new LUWLoadPerformancePage(container, tabbedPropertySheetPage.getWidgetFactory(), command));
        }
    }

    /**
     * Returns the same constant notice on every call.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}

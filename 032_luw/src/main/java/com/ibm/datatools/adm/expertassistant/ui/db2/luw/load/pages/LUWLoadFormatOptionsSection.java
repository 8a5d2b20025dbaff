package com.ibm.datatools.adm.expertassistant.ui.db2.luw.load.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Section for LUWLoadFormatOptionsPage
 * 
 *  
 *
 */
public class LUWLoadFormatOptionsSection extends AbstractDMDetailsSection{
	   
	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */	
    public void createControls(Composite parent,
            TabbedPropertySheetPage tabbedPropertySheetPage) {
        // The base section is given the factory first, before the container and page are built
        // under parent.
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

        // Made before the type check, so a sheet of another type still gets an empty container.
        Composite container = getWidgetFactory().createFlatFormComposite(parent);

        // check cast is a good practice!
        if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
            // The editor input must be an ExpertAssistantInput carrying an LUWLoadCommand, or the
            // casts that follow throw ClassCastException.
            IEditorInput input = ((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getInput();
            // Cast it to the specific type that this editor needs
            LUWLoadCommand command = 
                (LUWLoadCommand)((ExpertAssistantInput)input).getAdminCommand();
            // Add the GUI element for the specific command
            addGUIElement(new LUWLoadFormatOptionsPage(container, tabbedPropertySheetPage.getWidgetFactory(), command));
        }
    }

    /**
     * Static, so it can be called without an instance; the result never changes.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}

package com.ibm.datatools.adm.expertassistant.ui.db2.luw.load.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.common.LUWDatabasePartitionsPage;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Section for LUWDatabasePartitionsPage of the load command
 * 
 *  
 *
 */
public class LUWLoadPartitionSection extends AbstractDMDetailsSection{
	   
	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */	
    public void createControls(Composite parent,
            TabbedPropertySheetPage tabbedPropertySheetPage) {
        // Initialises the base section with the sheet's widget factory before anything is built
        // under parent.
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

        // Built before the type check, so a sheet of another type leaves this container empty.
        Composite container = getWidgetFactory().createFlatFormComposite(parent);

        // check cast is a good practice!
        if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
            // The casts assume an ExpertAssistantInput holding an LUWLoadCommand. Unlike the other
            // sections, the page receives the inherited factory field rather than the sheet's
            // factory, and command.getPartitions() is read once when the page is constructed.
            IEditorInput input = ((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getInput();
            // Cast it to the specific type that this editor needs
            LUWLoadCommand command = 
                (LUWLoadCommand)((ExpertAssistantInput)input).getAdminCommand();
            // Add the GUI element for the specific command
            addGUIElement(new LUWDatabasePartitionsPage(container, factory, command, 
              		IAManager.LOAD_CHOOSE_PARTITIONS_ON_WHICH_LOAD_IS_PERFORMED,
              		command.getPartitions(),true));            
        }
    }

    /**
     * Static and constant; it touches no instance state.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

}

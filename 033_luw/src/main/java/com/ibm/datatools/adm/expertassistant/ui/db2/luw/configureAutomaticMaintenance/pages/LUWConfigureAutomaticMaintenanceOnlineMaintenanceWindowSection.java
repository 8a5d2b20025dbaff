/*
 * Property-sheet section for the online maintenance window. createControls sets up the section
 * through the superclass and creates a flat form body. Only when the sheet page is an
 * ExpertAssistantPropertySheetPage does it take the admin command from its editor input and build
 * a LUWConfigureAutomaticMaintenanceOnlineMaintenanceWindowPage on that body; that page edits the
 * command's online maintenance policy.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configureAutomaticMaintenance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The section for this page in the property viewer
 */
public class LUWConfigureAutomaticMaintenanceOnlineMaintenanceWindowSection extends AbstractDMDetailsSection {

    /**
     * Creates the controls for the online maintenance window section
     */
    public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory()); 

        Composite body = getWidgetFactory().createFlatFormComposite(parent);
        // Any other sheet page type leaves the body empty.
        if(tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
            IEditorInput editorInput=((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getInput();
            // The casts assume an ExpertAssistantInput carrying a
            // LUW95ConfigureAutomaticMaintenanceCommand; anything else throws ClassCastException.
            LUW95ConfigureAutomaticMaintenanceCommand command=(LUW95ConfigureAutomaticMaintenanceCommand)((ExpertAssistantInput)editorInput).getAdminCommand();
            addGUIElement(new LUWConfigureAutomaticMaintenanceOnlineMaintenanceWindowPage(body,tabbedPropertySheetPage.getWidgetFactory(),command));
        }
    }

}

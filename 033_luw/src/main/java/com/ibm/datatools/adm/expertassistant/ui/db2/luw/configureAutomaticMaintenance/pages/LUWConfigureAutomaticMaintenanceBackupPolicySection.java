/*
 * Property-sheet section that shows the named backup policy page. createControls sets up the
 * section through the superclass and creates a flat form body. Only when the sheet page is an
 * ExpertAssistantPropertySheetPage does it read the admin command from its editor input and build
 * a LUWConfigureAutomaticMaintenanceBackupPolicyPage on that body.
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
 * The named backup policy page
 */
public class LUWConfigureAutomaticMaintenanceBackupPolicySection extends AbstractDMDetailsSection {

    /**
     * Creates a new editor for this section.
     */
    public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory()); 

        Composite body = getWidgetFactory().createFlatFormComposite(parent);
        // For any other sheet page type the body is left empty.
        if(tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
            IEditorInput editorInput=((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getInput();
            // The input must be an ExpertAssistantInput holding a
            // LUW95ConfigureAutomaticMaintenanceCommand; any other type throws ClassCastException
            // here.
            LUW95ConfigureAutomaticMaintenanceCommand command=(LUW95ConfigureAutomaticMaintenanceCommand)((ExpertAssistantInput)editorInput).getAdminCommand();
            addGUIElement(new LUWConfigureAutomaticMaintenanceBackupPolicyPage(body,tabbedPropertySheetPage.getWidgetFactory(),command));
        }
    }

}

/*
 * Builds the Manage HADR tab for a manage-multiple-HADR command: on an Expert Assistant property
 * sheet it creates LUWManageMultipleHADRPage over the editor input's command, registers it, and
 * hands it the editor's Expert Assistant page when there is one.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.managemultiplehadr.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.ExpertAssistant;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Section for LUWManageMultipleHADRPage: the Manage HADR tab of the command that manages a
 * primary and its standbys (DB2 10.1 and later).
 */
public class LUWManageMultipleHADRSection extends AbstractDMDetailsSection {

    public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
        // The container is created even on other property sheets, where it stays empty.
        Composite container = getWidgetFactory().createFlatFormComposite(parent);
        if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
            IEditorInput input = ((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getInput();
            // Requires the input to be an ExpertAssistantInput holding this command type; the
            // casts throw ClassCastException otherwise.
            LUWManageMultipleHADRCommand command =
                (LUWManageMultipleHADRCommand)((ExpertAssistantInput)input).getAdminCommand();
            LUWManageMultipleHADRPage page = new LUWManageMultipleHADRPage(container, tabbedPropertySheetPage.getWidgetFactory(), command);
            addGUIElement(page);
            // the editor's page reflows when the page shows the primary or a standby
            IEditorPart editor = ((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getEditor();
            // Only an ExpertAssistant editor supplies that page; with any other editor the page
            // gets none.
            if (editor instanceof ExpertAssistant) {
                page.setExpertAssitantPage(((ExpertAssistant) editor).getExpertAssistantPage());
            }
        }
    }

}

/*
 * Builds the quiesce property section. It sets up the base section controls and adds a flat form
 * composite. When the hosting sheet is an ExpertAssistantPropertySheetPage, it takes the backup
 * command from that sheet's editor input and places an LUWBackupQuiescePage in the composite.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Quiesce section for LUW Backup Command.
 */
public class LUWBackupQuiesceSection extends AbstractDMDetailsSection {
    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    }

    /**
     * creates quiesce section for luw backup command.
     * 
     * @param parent : {@link Composite}
     * @param tabbedPropertySheetPage : {@link TabbedPropertySheetPage}
     */
    public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

        // Passes the sheet's widget factory up to the base section; the next step then creates the
        // composite with getWidgetFactory().
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

        Composite flatFormComposite = getWidgetFactory().createFlatFormComposite(parent);

        // With any other sheet type, the composite stays empty and no page is created.
        if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
            IEditorInput editorInput = ((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage).getInput();

            // The casts assume the editor input is an ExpertAssistantInput holding an
            // LUWBackupCommand; any other input throws a ClassCastException.
            LUWBackupCommand luwBackupCommand = (LUWBackupCommand) ((ExpertAssistantInput) editorInput).getAdminCommand();

            // The page is registered with the section through addGUIElement rather than being kept
            // in a field here.
            addGUIElement(new LUWBackupQuiescePage(flatFormComposite, tabbedPropertySheetPage.getWidgetFactory(), luwBackupCommand));
        }

    }
}

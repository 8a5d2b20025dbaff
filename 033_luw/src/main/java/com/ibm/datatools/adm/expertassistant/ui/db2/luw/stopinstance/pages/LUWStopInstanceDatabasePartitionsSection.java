/*
 * Builds the database-partitions section of the stop-instance property sheet. createControls
 * prepares the base section and adds a flat form composite to the parent. When the sheet is an
 * ExpertAssistantPropertySheetPage, it reads the admin command from that sheet's editor input and
 * places an LUWDatabasePartitionsPage on the composite with the stop-instance partition
 * instructions.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.stopinstance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.common.LUWDatabasePartitionsPage;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWStopInstanceDatabasePartitionsSection extends AbstractDMDetailsSection {

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite,
     *      org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
     */
    public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        // Hands the sheet's widget factory to the base section before any widget is created here.
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

        // The composite is created for every sheet type; for sheets of any other type it stays
        // empty.
        Composite c = getWidgetFactory().createFlatFormComposite(parent);

        if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
                IEditorInput editorInput = ((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage).getInput();
                // Both casts assume the editor input is an ExpertAssistantInput holding an
                // LUWGenericCommand; any other input raises ClassCastException.
                LUWGenericCommand genericCommand = (LUWGenericCommand) ((ExpertAssistantInput)editorInput).getAdminCommand();
                addGUIElement(
                        new LUWDatabasePartitionsPage(
                                c, factory,
                                genericCommand,
                                IAManager.STOP_INSTANCE_INSTRUCTIONS_FOR_DPF
                        )
                );

        }

    }

    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2009. All Rights Reserved. US Government Users "
                + "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }
}

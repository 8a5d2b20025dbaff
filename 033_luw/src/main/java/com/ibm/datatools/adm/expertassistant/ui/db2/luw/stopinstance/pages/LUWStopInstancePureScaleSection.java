/*
 * Builds the pureScale section of the stop-instance property sheet. createControls prepares the
 * base section and adds a flat form composite. When the sheet is an
 * ExpertAssistantPropertySheetPage, it takes the admin command from the sheet's editor input and
 * places an LUWStopInstancePureScalePage for that command on the composite.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.stopinstance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWStopInstancePureScaleSection extends AbstractDMDetailsSection {

    /* (non-Javadoc)
     * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
     */
    public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

        // Created for every sheet type; it stays empty unless the sheet check below passes.
        Composite c = getWidgetFactory().createFlatFormComposite(parent);

        if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
            IEditorInput editorInput = ((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage).getInput();
            // Assumes the input is an ExpertAssistantInput whose admin command is an
            // LUWStopDatabaseManagerPureScaleCommand; anything else raises ClassCastException.
            LUWStopDatabaseManagerPureScaleCommand stopInstancePureScaleCommand = (LUWStopDatabaseManagerPureScaleCommand) ((ExpertAssistantInput) editorInput)
                    .getAdminCommand();
            // The page registers itself on the command while it is built, and addGUIElement hands
            // it to the base section.
            addGUIElement(new LUWStopInstancePureScalePage(c, factory, stopInstancePureScaleCommand));
        }

    }

    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2009. All Rights Reserved. US Government Users "
                + "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }
}

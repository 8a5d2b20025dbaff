/*
 * Builds the final state section, the part of the roll forward editor that covers the COMPLETE and
 * CANCEL roll forward types. After the inherited setup it creates a flat form composite and, for
 * an Expert Assistant sheet, attaches a LUWRollForwardFinalStatePage bound to the resolved roll
 * forward command.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.rollforward.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Implementation of a property section used to display the elements related to
 * the ROLL FORWARD DATABASE command database final state (rollforward type
 * complete/cancel).
 */
public class LUWRollForwardFinalStateSection extends
        AbstractLUWRollForwardSection
{
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

    public void createControls(Composite rollForwardComposite,
            TabbedPropertySheetPage tabbedPropertySheetPage)
    {
        // The inherited setup receives the sheet's widget factory first, and getWidgetFactory() is
        // then used for the composite.
        super.createControls(rollForwardComposite, tabbedPropertySheetPage
                .getWidgetFactory());
        Composite composite = getWidgetFactory().createFlatFormComposite(
                rollForwardComposite);
        // Other sheet page types leave the composite empty, because the lookup casts the sheet's
        // input to ExpertAssistantInput.
        if(tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage)
        {
            // Gives the command itself, or a restore command's single subsequent roll forward
            // command, or null.
            LUWRollForwardCommand luwRollForwardCommand = getLUWRollForwardCommand((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage);
            addGUIElement(new LUWRollForwardFinalStatePage(composite,
                    tabbedPropertySheetPage.getWidgetFactory(),
                    luwRollForwardCommand));
        }
    }
}

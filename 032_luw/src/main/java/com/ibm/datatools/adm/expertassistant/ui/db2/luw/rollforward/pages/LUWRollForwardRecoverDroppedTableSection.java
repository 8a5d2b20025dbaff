/*
 * Builds the section for choosing the table to recover after a dropped table. Following the
 * inherited setup and a flat form composite, an Expert Assistant sheet gets a
 * LUWRollForwardRecoverDroppedTablePage tied to the resolved roll forward command.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.rollforward.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Implementation of a property section used to display the elements related to
 * the ROLL FORWARD DATABASE command table to recover from a DROPPED TABLE
 * recover error.
 */
public class LUWRollForwardRecoverDroppedTableSection extends
        AbstractLUWRollForwardSection
{
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

    public void createControls(Composite parentComposite,
            TabbedPropertySheetPage tabbedPropertySheetPage)
    {
        // Runs the inherited setup with the sheet's factory before getWidgetFactory() is asked for
        // the composite.
        super.createControls(parentComposite, tabbedPropertySheetPage
                .getWidgetFactory());
        Composite composite = getWidgetFactory().createFlatFormComposite(
                parentComposite);

        // Guards the cast in the command lookup: only this sheet type holds an
        // ExpertAssistantInput, so any other sheet ends with an empty composite.
        if(tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage)
        {
            // Resolves a direct roll forward command or the single roll forward command that
            // follows a restore; null otherwise.
            LUWRollForwardCommand luwRollForwardCommand = getLUWRollForwardCommand((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage);
            addGUIElement(new LUWRollForwardRecoverDroppedTablePage(composite,
                    tabbedPropertySheetPage.getWidgetFactory(),
                    luwRollForwardCommand));
        }

    }
}

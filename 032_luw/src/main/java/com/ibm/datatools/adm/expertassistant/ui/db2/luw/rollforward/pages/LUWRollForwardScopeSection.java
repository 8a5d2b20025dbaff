/*
 * Builds the scope section of the roll forward editor. It runs the inherited setup, creates a flat
 * form composite and, for an Expert Assistant sheet, binds a LUWRollForwardScopePage to the
 * resolved roll forward command.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.rollforward.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Implementation of a property section used to display the elements related to
 * the ROLL FORWARD DATABASE command scope.
 */
public class LUWRollForwardScopeSection extends AbstractLUWRollForwardSection
{
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

    public void createControls(Composite parentComposite,
            TabbedPropertySheetPage tabbedPropertySheetPage)
    {
        // The inherited setup gets the sheet's widget factory before this method calls
        // getWidgetFactory().
        super.createControls(parentComposite, tabbedPropertySheetPage
                .getWidgetFactory());
        Composite composite = getWidgetFactory().createFlatFormComposite(
                parentComposite);

        // The command lookup casts the sheet's input to ExpertAssistantInput, so other sheet page
        // types are skipped and keep an empty composite.
        if(tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage)
        {
            // Either the command itself or, for a restore command, its sole subsequent roll
            // forward command; null when neither is found.
            LUWRollForwardCommand luwRollForwardCommand = getLUWRollForwardCommand((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage);
            addGUIElement(new LUWRollForwardScopePage(composite,
                    tabbedPropertySheetPage.getWidgetFactory(),
                    luwRollForwardCommand));
        }
    }
}

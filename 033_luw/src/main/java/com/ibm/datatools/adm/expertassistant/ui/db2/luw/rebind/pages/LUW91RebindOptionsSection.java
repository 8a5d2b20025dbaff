/*
 * Builds the property-sheet section that hosts the 9.1 rebind options form. createControls takes
 * the admin command from the editor input of the owning page and hands a new form, bound to that
 * command, to the section.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.rebind.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.LUW91RebindCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUW91RebindOptionsSection extends AbstractDMDetailsSection {

    public void createControls(Composite parent,
            TabbedPropertySheetPage aTabbedPropertySheetPage)
    {
        super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);

        // Only an ExpertAssistantPropertySheetPage exposes the editor input; with any other page
        // the flat composite stays empty and no form is built.
        if (aTabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage)
        {
            ExpertAssistantPropertySheetPage abstPage = (ExpertAssistantPropertySheetPage) aTabbedPropertySheetPage;
            IEditorInput input = abstPage.getInput();
            ExpertAssistantInput raInput = (ExpertAssistantInput) input;

            // The input must hold a 9.1 rebind command, since any other command type fails this
            // cast with a ClassCastException.
            final LUW91RebindCommand rebindCommand = (LUW91RebindCommand) raInput.getAdminCommand();

            LUW91RebindOptionsPage runstatsPage = new LUW91RebindOptionsPage(composite, aTabbedPropertySheetPage.getWidgetFactory(),
            		rebindCommand);
            addGUIElement(runstatsPage);
        }
    }
}

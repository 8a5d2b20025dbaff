/*
 * Builds the quiesce options tab inside a tabbed property sheet. It creates a flat form composite
 * and, when the sheet is an ExpertAssistantPropertySheetPage, takes the quiesce command from the
 * sheet's editor input and adds an LUWQuiesceOptionsPage bound to it. For any other sheet type the
 * composite is left empty.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.quiesce.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Quiesce Section class.
 */
public class LUWQuiesceOptionsSection extends AbstractDMDetailsSection {
    @Override
    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
        super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
        // this is for the options page and for its buttons
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);

        if (aTabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
            ExpertAssistantPropertySheetPage pages = (ExpertAssistantPropertySheetPage) aTabbedPropertySheetPage;
            IEditorInput editorInput = pages.getInput();
            // These casts throw ClassCastException unless the input is an ExpertAssistantInput
            // whose admin command is an LUWQuiesceCommand.
            LUWQuiesceCommand quiesceCommand = (LUWQuiesceCommand) ((ExpertAssistantInput) editorInput)
                    .getAdminCommand();
            addGUIElement(new LUWQuiesceOptionsPage(composite, aTabbedPropertySheetPage.getWidgetFactory(),
                    quiesceCommand));
        }
    }
}

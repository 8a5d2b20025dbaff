/*
 * Hooks the 9.7 index reorg options into a tabbed property section: it creates a flat form
 * composite, takes the reorg index command from the editor input and registers a new
 * LUW97ReorgIndexOptionsPage built on them.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.reorg.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUW97ReorgIndexOptionsSection extends AbstractDMDetailsSection {
    
    public void createControls(Composite parent, TabbedPropertySheetPage page) {
        super.createControls(parent, page.getWidgetFactory());
        Composite mainComposite = getWidgetFactory().createFlatFormComposite(parent);
        // Other page types leave the composite empty; otherwise the input must be an
        // ExpertAssistantInput holding an LUWReorgIndexCommand, or the casts throw
        // ClassCastException.
        if (page instanceof ExpertAssistantPropertySheetPage) {
            IEditorInput input = ((ExpertAssistantPropertySheetPage)page).getInput();
            LUWReorgIndexCommand reorgIndexCommand = (LUWReorgIndexCommand) ((ExpertAssistantInput)input).getAdminCommand();
            addGUIElement(new LUW97ReorgIndexOptionsPage(mainComposite,page.getWidgetFactory(), reorgIndexCommand));
        }
    }
}

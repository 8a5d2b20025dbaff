/*
 * A property sheet section for the backup options tab. Inside a new flat form composite it builds
 * an options page tied to the backup command of the editor being shown, but only when the host is
 * the expert assistant property sheet. The page is handed to addGUIElement.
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
 * LUWBackupOptionsSection class for the Backup option Page 
 * Provides a handle to the LUWBackupOptionsPage from the ExpertAssistantPropertySheetPage
 *  
 */
public class LUWBackupOptionsSection  extends AbstractDMDetailsSection  {
   
    public LUWBackupOptionsSection() {
        super();
    }
    
    public void createControls(Composite parent,TabbedPropertySheetPage tabbedPropertySheetPage) {
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
        // The composite is created before the type check, so a different host page leaves it
        // without content.
        Composite rightComposite = getWidgetFactory().createFlatFormComposite(parent);
        if(tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
            IEditorInput editorInput = ((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getInput();
            // Both casts must hold: the input must be an ExpertAssistantInput, and its admin
            // command must be an LUWBackupCommand, or ClassCastException is thrown.
            LUWBackupCommand backupCommand = (LUWBackupCommand) ((ExpertAssistantInput)editorInput).getAdminCommand();
            addGUIElement(new LUWBackupOptionsPage(rightComposite,tabbedPropertySheetPage.getWidgetFactory(),backupCommand));
        }
    }

       
}

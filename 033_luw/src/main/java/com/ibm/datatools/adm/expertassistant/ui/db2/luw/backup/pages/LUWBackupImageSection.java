/*
 * A property sheet section for the backup image tab. It creates a flat form composite and, when
 * the hosting page is the expert assistant property sheet, places a backup image page inside it.
 * That page is bound to the backup command of the open editor and registered through
 * addGUIElement.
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
 * LUWBackupImageSection class for the Backup Image page. 
 * Provides a handle to the LUWBackupImagePage from the ExpertAssistantPropertySheetPage
 *  
 */

public class LUWBackupImageSection  extends AbstractDMDetailsSection  {
   
    public LUWBackupImageSection() {
        super();
    }
    
    public void createControls(Composite parent,TabbedPropertySheetPage tabbedPropertySheetPage) {
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
        // The composite is created even when the page type check below fails, in which case it
        // stays empty.
        Composite rightComposite = getWidgetFactory().createFlatFormComposite(parent);
        
        if(tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
            IEditorInput editorInput = ((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getInput();
            // The casts assume the editor input is an ExpertAssistantInput holding an
            // LUWBackupCommand. Any other input or command type throws ClassCastException here.
            LUWBackupCommand backupCommand = (LUWBackupCommand) ((ExpertAssistantInput)editorInput).getAdminCommand();
            // The page gets the property sheet's widget factory so that its controls match the
            // tab's styling.
            addGUIElement(new LUWBackupImagePage(rightComposite,tabbedPropertySheetPage.getWidgetFactory(),backupCommand));
        }
        
    }

       
}

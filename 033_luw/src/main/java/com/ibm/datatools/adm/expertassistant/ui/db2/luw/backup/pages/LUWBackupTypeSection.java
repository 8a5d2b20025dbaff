/*
 * A property sheet section for the default backup tab. It reads the backup command from the expert
 * assistant editor input and places a backup type page for that command into a new flat form
 * composite, registering the page through addGUIElement.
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
 * LUWBackupTypeSection class for the default Backup page
 * Provides a handle to the LUWBackupTypePage from the ExpertAssistantPropertySheetPage
 * 
 *  
 */
public class LUWBackupTypeSection  extends AbstractDMDetailsSection  {
   
    
    public void createControls(Composite parent,TabbedPropertySheetPage tabbedPropertySheetPage) {
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

        // The page built below is parented to this composite, not to the parent passed in.
        Composite rightComposite = getWidgetFactory().createFlatFormComposite(parent);
      
        LUWBackupCommand command = null;
        IEditorInput editorInput = null;
        if(tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
            // The input is taken from the page only when the host is the expert assistant property
            // sheet.
            editorInput = ((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage).getInput();
        }
        command = (LUWBackupCommand) ((ExpertAssistantInput)editorInput).getAdminCommand();
        // The third constructor argument is passed as null here, and the command goes in the
        // fourth position.
        addGUIElement(new LUWBackupTypePage(rightComposite,tabbedPropertySheetPage.getWidgetFactory(),null,command));
    }

       
}

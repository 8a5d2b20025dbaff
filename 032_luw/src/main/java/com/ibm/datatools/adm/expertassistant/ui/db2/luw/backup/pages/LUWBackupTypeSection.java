/*
 * Builds the backup type section. It creates a flat form composite, has the layout helper adjust
 * it for the sheet, and, when the sheet is an ExpertAssistantPropertySheetPage, adds an
 * LUWBackupTypePage for that sheet's backup command.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This class is a section page for backup command type.In this class type of the backup
 * information is displayed.
 */
public class LUWBackupTypeSection extends AbstractLUWBackupSection {

	/**
	 * Method to create controls
	 */
	@Override
    public void createControls(Composite parent,
            TabbedPropertySheetPage tabbedPropertySheetPage) {
    	
    	// The base section is set up first with the sheet's widget factory, which
    	// getWidgetFactory() then uses to build the composite.
    	super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
    	
    	Composite backupComposite = this.getWidgetFactory().createFlatFormComposite(parent);
        // The composite's layout is adjusted for the hosting sheet before any page content is
        // added to it.
        ExpertAssistantUIUtilities.fixExpertAssistantSectionLayout(backupComposite,
                tabbedPropertySheetPage);
        // With other sheet types, the composite stays empty and no type page is added.
        if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
        	// getLUWBackupCommand is inherited from AbstractLUWBackupSection and reads the command
        	// from the expert assistant sheet.
        	LUWBackupCommand luwBackupCommand = this.getLUWBackupCommand((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage);
        	// The third constructor argument is passed as null; the page is built on the composite
        	// laid out above.
        	LUWBackupTypePage backupTypePage = new LUWBackupTypePage(backupComposite, tabbedPropertySheetPage.getWidgetFactory(), null, luwBackupCommand);
            addGUIElement(backupTypePage);
        }
    }

}

/*
 * Builds the backup image section of a backup property tab. After the base class takes the widget
 * factory, a flat form composite is created under the parent. An LUWBackupImagePage bound to the
 * sheet's backup command is then added to that composite.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

@SuppressWarnings("restriction")
public class LUWBackupImageSection extends AbstractLUWBackupSection {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite sectionComposite = getWidgetFactory().createFlatFormComposite(parent);

		// For any other sheet type the composite stays empty and no page is registered.
		if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
			LUWBackupCommand backupCommand = getLUWBackupCommand((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage);
			addGUIElement(new LUWBackupImagePage(sectionComposite, tabbedPropertySheetPage.getWidgetFactory(), backupCommand));
		}
	}
}

/*
 * Builds the performance section of a backup property tab for any LUWBackupCommand. The base class
 * is given the widget factory and a flat form composite is created. An LUWBackupPerformancePage is
 * added when the sheet is an ExpertAssistantPropertySheetPage.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

@SuppressWarnings("restriction")
public class LUWBackupPerformanceSection extends AbstractLUWBackupSection {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite sectionComposite = getWidgetFactory().createFlatFormComposite(parent);

		if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
			LUWBackupCommand backupCommand = getLUWBackupCommand((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage);
			// The section composite is passed both as the page's parent and as a separate
			// argument, in the same way as the LUW97BackupPerformancePage call.
			addGUIElement(new LUWBackupPerformancePage(sectionComposite, tabbedPropertySheetPage.getWidgetFactory(), sectionComposite, backupCommand));
		}
	}
}

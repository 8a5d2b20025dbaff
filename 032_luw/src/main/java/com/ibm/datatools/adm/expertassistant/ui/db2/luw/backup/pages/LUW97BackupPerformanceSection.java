/*
 * Builds the performance section of a backup property tab for LUW97FP3BackupCommand models. The
 * base class receives the widget factory, then a flat form composite is made under the parent. The
 * page is added only when the sheet is an ExpertAssistantPropertySheetPage.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

@SuppressWarnings("restriction")
public class LUW97BackupPerformanceSection extends AbstractLUWBackupSection {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite sectionComposite = getWidgetFactory().createFlatFormComposite(parent);

		if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
			LUWBackupCommand backupCommand = getLUWBackupCommand((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage);
			// The cast requires the backup command to be an LUW97FP3BackupCommand; any other
			// LUWBackupCommand throws ClassCastException here.
			addGUIElement(new LUW97BackupPerformancePage(sectionComposite, tabbedPropertySheetPage.getWidgetFactory(), sectionComposite, (LUW97FP3BackupCommand)backupCommand));
		}
	}
}

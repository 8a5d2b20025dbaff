/*
 * Builds the options section of a backup property tab. The base class gets the widget factory, a
 * flat form composite is created and its layout adjusted by ExpertAssistantUIUtilities. An
 * LUWBackupOptionsPage bound to the backup command is then added to it.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

@SuppressWarnings("restriction")
public class LUWBackupOptionsSection extends AbstractLUWBackupSection {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite sectionComposite = getWidgetFactory().createFlatFormComposite(parent);
		// The layout fix is applied before the page creates any controls in the composite, and it
		// runs even when no page is added.
		ExpertAssistantUIUtilities.fixExpertAssistantSectionLayout(sectionComposite, tabbedPropertySheetPage);

		if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
			LUWBackupCommand backupCommand = getLUWBackupCommand((ExpertAssistantPropertySheetPage)tabbedPropertySheetPage);
			addGUIElement(new LUWBackupOptionsPage(sectionComposite, tabbedPropertySheetPage.getWidgetFactory(), backupCommand));
		}
	}
}

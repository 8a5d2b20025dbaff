/*
 * Builds a read-only page: an explanatory form text, then label and value rows stacked one below
 * another, each attached to the label of the row above. The database name comes from the
 * connection profile and is shown even when the command has no attributes. The other four rows
 * come from the attributes and are left out when the attributes are null.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * What the backup starts from: the database, its state, its last backup, whether automatic
 * backups are on, and its logging type (archive logging allows online backups), as the command's
 * attributes hold them.
 */
public class LUWBackupInformationPage extends ExpertAssistantPage {

	public LUWBackupInformationPage(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, LUWBackupCommand command) {
		super(parent, widgetFactory, IAManager.DB_BACKUP_INTRO_HEADING);
		FormText details = createFormText(outerMostComposite, IAManager.DB_BACKUP_INTRO_DETAILS);
		// The form text is attached to the container on both sides and becomes the anchor of the
		// first row.
		attachControlBelowPreviousControl(details, null, AttachmentType.CONTAINER, AttachmentType.CONTAINER);
		LUWBackupCommandAttributes attributes = (LUWBackupCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(command);
		String database = ExpertAssistantUtilities.getAdminCommandModelHelper(command).getConnectionProfileUtilities().getDatabaseNameFromProfile();
		// Each row returns its label, and the next row is placed below that label.
		Control previous = row(IAManager.DB_BACKUP_INTRO_DATABASE_LABEL, database, details);
		if (attributes != null) {
			previous = row(IAManager.DB_BACKUP_INTRO_DBSTATE_LABEL, attributes.getDatabaseState(), previous);
			previous = row(IAManager.DB_BACKUP_INTRO_LASTBACKUP_LABEL, attributes.getLastBackupTime(), previous);
			// The boolean setting is shown as the localized on or off text.
			previous = row(IAManager.DB_BACKUP_INTRO_AUTODBBACKUP_LABEL,
					attributes.isAutomaticBackupEnabled() ? IAManager.DB_BACKUP_INFORMATION_ON : IAManager.DB_BACKUP_INFORMATION_OFF, previous);
			row(IAManager.DB_BACKUP_INTRO_LOGTYPE_LABEL, attributes.getDatabaseLoggingType(), previous);
		}
	}

	/** A label and its value beside it, below the previous row. */
	private Control row(String label, String value, Control previous) {
		Label name = createLabelBelowPreviousControl(outerMostComposite, label, previous);
		// A null value is shown as empty text instead of being passed to the label.
		createLabelBesidePreviousControl(outerMostComposite, value == null ? "" : value, name); //$NON-NLS-1$
		return name;
	}
}

package com.ibm.datatools.adm.expertassistant.ui.db2.luw.setuphadr.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.images.LUWBackupImageSelectionWidget;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.images.LUWShowOnlyEntireDatabaseBackupImagesFilter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The backup image table of the restore that creates a standby database: the standby is a copy of
 * the whole primary database, so only images of the entire database are listed; HADR runs on a
 * primary that archives its logs, so the table is described as for archive logging.
 */
public class LUWSetupHADRBackupImageSelectionWidget extends LUWBackupImageSelectionWidget
{
	public LUWSetupHADRBackupImageSelectionWidget(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, LUWRestoreCommand restoreCommand)
	{
		super(parent, widgetFactory, restoreCommand);
		addFilter(new LUWShowOnlyEntireDatabaseBackupImagesFilter());
	}

	@Override
	protected String getDetailsText()
	{
		return IAManager.RESTORE_IMAGES_TYPE_FROM_TABLE_DETAILS_ARCHIVE;
	}
}

package com.ibm.datatools.adm.expertassistant.ui.db2.luw.setuphadr.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.images.LUWRestoreManualBackupImageDetailsWidget;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.pages.LUWRestoreObjectsPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The backup image given by hand for the restore that creates a standby database (on the restore
 * standby database page of Setup HADR): the standby is seeded from a full image of the entire
 * primary database, so the image given is taken as one.
 */
public class LUWSetupHADRManualBackupImageDetailsWidget extends LUWRestoreManualBackupImageDetailsWidget
{
	/**
	 * @param page the restore standby database page the widget sits on
	 */
	public LUWSetupHADRManualBackupImageDetailsWidget(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, LUWRestoreCommand restoreCommand,
			LUWRestoreObjectsPage page)
	{
		super(parent, widgetFactory, restoreCommand);
		LUWRestoreCommandAttributes attributes = (LUWRestoreCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(restoreCommand);
		LUWBackupImage image = attributes == null ? null : attributes.getManuallySpecifiedBackupImage();
		if (image != null)
		{
			AbstractCommandModelHelper.setModelSingleFeatureValue(image, LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_EntireDatabaseBackup(), true);
			AbstractCommandModelHelper.setModelSingleFeatureValue(image, LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_BackupType(), LUWBackupType.FULL);
		}
	}
}

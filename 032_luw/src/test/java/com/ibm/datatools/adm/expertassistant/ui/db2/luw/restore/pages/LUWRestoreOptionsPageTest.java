package com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.pages;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseLoggingType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreObjectTypeEnum;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.restore.LUWRestoreCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;

/**
 * The restore Options tab offers what the restore allows: online only for table spaces and not
 * from a snapshot, without rolling forward only for the entire database from an offline image,
 * replacing the history file unless the history file is what is restored.
 */
public class LUWRestoreOptionsPageTest {

	private static Shell shell;

	@BeforeAll
	public static void platform() throws Exception {
		TestPlatform.install();
		shell = new Shell(Display.getDefault());
		// the error decoration's icon (platform: addresses are not read outside the workbench)
		String key = IconManager.DB2_LUW_UI_ICONS_FOLDER_URL + "error_decorate.gif";
		if (Activator.getDefault().getImageRegistry().getDescriptor(key) == null)
			Activator.getDefault().getImageRegistry().put(key, ImageDescriptor.getMissingImageDescriptor());
	}

	@AfterAll
	public static void close() {
		shell.dispose();
	}

	private static LUWRestoreCommand command(LUWBackupMediaType media, LUWBackupDatabaseAvailabilityType availability) {
		final LUWRestoreCommand command = LUWRestoreCommandFactory.eINSTANCE.createLUWRestoreCommand();
		AdminCommandAnnotation annotation = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		annotation.setKey(ExpertAssistantUtilities.adminCommandModelHelperID);
		annotation.setValue(new LUWRestoreCommandModelHelper() {
			{
				adminCommand = command;
				// no connection here: the page reads its descriptor only to browse the host's files
				connectionProfileUtilities = new ConnectionProfileUtilities(command) {
					public IConnectionDescriptor getConnectionDescriptor() {
						return null;
					}
				};
			}
		});
		command.getAnnotations().add(annotation);
		AdminCommandAnnotation attributes = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		attributes.setKey(ExpertAssistantUtilities.adminCommandAttributesID);
		LUWRestoreCommandAttributes archiveLogging = LUWRestoreCommandFactory.eINSTANCE.createLUWRestoreCommandAttributes();
		archiveLogging.setDatabaseLoggingType(LUWDatabaseLoggingType.ARCHIVE);
		attributes.setValue(archiveLogging);
		command.getAnnotations().add(attributes);
		LUWBackupImage image = LUWRestoreCommandFactory.eINSTANCE.createLUWBackupImage();
		LUWBackupMedia backupMedia = LUWBackupCommandFactory.eINSTANCE.createLUWBackupMedia();
		backupMedia.setMediaType(media);
		image.setMedia(backupMedia);
		image.setDatabaseAvailabilityType(availability);
		command.getBackupImages().add(image);
		return command;
	}

	private static Button button(Control control, String text) {
		if (control instanceof Button && text.equals(((Button) control).getText()))
			return (Button) control;
		if (control instanceof Composite)
			for (Control child : ((Composite) control).getChildren()) {
				Button found = button(child, text);
				if (found != null)
					return found;
			}
		return null;
	}

	@Test
	public void optionsFollowWhatIsRestored() {
		LUWRestoreCommand command = command(LUWBackupMediaType.FILE_SYSTEM, LUWBackupDatabaseAvailabilityType.OFFLINE);
		Composite parent = new Composite(shell, SWT.NONE);
		LUWRestoreOptionsPage page = new LUWRestoreOptionsPage(parent, new TabbedPropertySheetWidgetFactory(), command);
		Button online = button(parent, IAManager.RESTORE_OPTIONS_ONLINE);
		Button withoutRollforward = button(parent, IAManager.RESTORE_WITHOUT_ROLLFORWARD);
		Button replaceHistory = button(parent, IAManager.RESTORE_OPTIONS_REPLACE_HISTORY_FILE);

		page.update(command, false);
		assertFalse(online.getEnabled());
		assertTrue(withoutRollforward.getEnabled());
		assertTrue(replaceHistory.getEnabled());

		command.setObjectType(LUWRestoreObjectTypeEnum.SELECTED_TABLE_SPACES);
		page.update(command, false);
		assertTrue(online.getEnabled());
		assertFalse(withoutRollforward.getEnabled());

		command.setObjectType(LUWRestoreObjectTypeEnum.HISTORY_FILE);
		page.update(command, false);
		assertFalse(online.getEnabled());
		assertFalse(replaceHistory.getEnabled());
	}

	@Test
	public void snapshotsAreRestoredOfflineAndOnlineImagesRollForward() {
		LUWRestoreCommand snapshot = command(LUWBackupMediaType.SNAPSHOT, LUWBackupDatabaseAvailabilityType.OFFLINE);
		snapshot.setObjectType(LUWRestoreObjectTypeEnum.SELECTED_TABLE_SPACES);
		Composite parent = new Composite(shell, SWT.NONE);
		LUWRestoreOptionsPage page = new LUWRestoreOptionsPage(parent, new TabbedPropertySheetWidgetFactory(), snapshot);
		page.update(snapshot, false);
		assertFalse(button(parent, IAManager.RESTORE_OPTIONS_ONLINE).getEnabled());

		LUWRestoreCommand online = command(LUWBackupMediaType.FILE_SYSTEM, LUWBackupDatabaseAvailabilityType.ONLINE);
		parent = new Composite(shell, SWT.NONE);
		page = new LUWRestoreOptionsPage(parent, new TabbedPropertySheetWidgetFactory(), online);
		page.update(online, false);
		assertFalse(button(parent, IAManager.RESTORE_WITHOUT_ROLLFORWARD).getEnabled());
	}
}

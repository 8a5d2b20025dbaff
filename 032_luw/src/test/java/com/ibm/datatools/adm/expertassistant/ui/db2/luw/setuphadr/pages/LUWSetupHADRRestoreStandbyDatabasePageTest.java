/*
 * Builds a restore command with a manually given, incremental, file-system image marked for a
 * remote location, and a Setup HADR command whose primary and standby host names differ only in
 * case. Constructing LUWSetupHADRRestoreStandbyDatabasePage on the two is enough to change the
 * restore: the assertions check that the image becomes a full backup of the entire database and
 * that the remote location flag is cleared. No update or click is made after construction.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.setuphadr.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseLoggingType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandFactory;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.restore.LUWRestoreCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;

/**
 * The restore that creates a standby database of Setup HADR: a backup image given by hand is
 * taken as a full image of the entire database, and with primary and standby on one system no
 * copy of the images to the standby is asked for.
 */
public class LUWSetupHADRRestoreStandbyDatabasePageTest {

	/**
	 * One shell for the class, disposed with its children in close.
	 */
	private static Shell shell;

	@BeforeAll
	public static void platform() throws Exception {
		TestPlatform.install();
		shell = new Shell(Display.getDefault());
		TestPlatform.icons("error_decorate.gif");
	}

	@AfterAll
	public static void close() {
		shell.dispose();
	}

	/**
	 * Wraps any value in an annotation under the given key and adds it to the command's
	 * annotations; it is used for both the model helper and the attributes.
	 */
	private static void annotate(AdminCommand command, String key, org.eclipse.emf.ecore.EObject value) {
		AdminCommandAnnotation annotation = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		annotation.setKey(key);
		annotation.setValue(value);
		command.getAnnotations().add(annotation);
	}

	@Test
	public void aStandbyIsSeededFromAFullImageOfTheEntireDatabase() {
		final LUWRestoreCommand restore = LUWRestoreCommandFactory.eINSTANCE.createLUWRestoreCommand();
		// The helper points at the restore and has no connection descriptor, as on the restore
		// pages.
		annotate(restore, ExpertAssistantUtilities.adminCommandModelHelperID, new LUWRestoreCommandModelHelper() {
			{
				adminCommand = restore;
				connectionProfileUtilities = new ConnectionProfileUtilities(restore) {
					public IConnectionDescriptor getConnectionDescriptor() {
						return null;
					}
				};
			}
		});
		LUWRestoreCommandAttributes attributes = LUWRestoreCommandFactory.eINSTANCE.createLUWRestoreCommandAttributes();
		attributes.setDatabaseLoggingType(LUWDatabaseLoggingType.ARCHIVE);
		// ARCHIVE logging attributes, which hold the image below as the manually specified one.
		annotate(restore, ExpertAssistantUtilities.adminCommandAttributesID, attributes);
		LUWBackupImage image = LUWRestoreCommandFactory.eINSTANCE.createLUWBackupImage();
		LUWBackupMedia media = LUWBackupCommandFactory.eINSTANCE.createLUWBackupMedia();
		media.setMediaType(LUWBackupMediaType.FILE_SYSTEM);
		image.setMedia(media);
		// The backup type is set to INCREMENTAL, and the remote location flag to true, before the
		// page exists, so the assertions show that the page changed both.
		image.setBackupType(LUWBackupType.INCREMENTAL);
		restore.getBackupImages().add(image);
		attributes.setManuallySpecifiedBackupImage(image);
		restore.setUseRemoteBackupImageLocation(true);

		LUWSetupHADRCommand setupHADR = LUWSetupHADRCommandFactory.eINSTANCE.createLUWSetupHADRCommand();
		// The Setup HADR command also gets an attributes annotation and a change notifier before
		// the page is built.
		annotate(setupHADR, ExpertAssistantUtilities.adminCommandAttributesID,
				LUWSetupHADRCommandFactory.eINSTANCE.createLUWSetupHADRCommandAttributes());
		setupHADR.setModelChangeNotifier(new com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier());
		setupHADR.setPrimaryHostName("db2host");
		// The same host name in a different case: the page takes primary and standby as one
		// system, and the remote location flag ends up false.
		setupHADR.setStandbyHostName("DB2HOST");

		Composite parent = new Composite(shell, SWT.NONE);
		// Only the constructor runs, so every change asserted below comes from it; the INCREMENTAL
		// type given above comes back as FULL.
		new LUWSetupHADRRestoreStandbyDatabasePage(parent, new TabbedPropertySheetWidgetFactory(), setupHADR, restore);

		assertTrue(image.isEntireDatabaseBackup());
		assertEquals(LUWBackupType.FULL, image.getBackupType());
		assertFalse(restore.isUseRemoteBackupImageLocation());
	}
}

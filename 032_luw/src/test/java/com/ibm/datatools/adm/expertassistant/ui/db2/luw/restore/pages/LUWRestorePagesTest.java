/*
 * Builds restore commands that carry a model helper with no connection descriptor, archive logging
 * attributes and one backup image, then puts the restore pages on fresh composites of a shared
 * shell. For the Options page, each test changes the command, calls update, and reads which
 * buttons, found by their IAManager labels, are enabled. For the manual image widget, the test
 * types into the text fields and drives the media-type combo, then reads the changes back from the
 * image in the command's list.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.images.LUWRestoreManualBackupImageDetailsWidget;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;

/**
 * A backup image given by hand on the restore Objects tab is written into the restore command.
 * The restore Options tab offers what the restore allows: online only for table spaces and not
 * from a snapshot, without rolling forward only for the entire database from an offline image,
 * replacing the history file unless the history file is what is restored.
 */
public class LUWRestorePagesTest {

	/**
	 * Shared by all tests and disposed in close, taking every test's composite with it.
	 */
	private static Shell shell;

	@BeforeAll
	public static void platform() throws Exception {
		TestPlatform.install();
		shell = new Shell(Display.getDefault());
		// Registered once, before any page of the class is built.
		TestPlatform.icons("error_decorate.gif");
	}

	@AfterAll
	public static void close() {
		shell.dispose();
	}

	/**
	 * Builds a restore command wired the way the pages need: a model helper annotation, an
	 * attributes annotation with ARCHIVE logging, and one backup image of the given media type and
	 * availability.
	 */
	private static LUWRestoreCommand command(LUWBackupMediaType media, LUWBackupDatabaseAvailabilityType availability) {
		final LUWRestoreCommand command = LUWRestoreCommandFactory.eINSTANCE.createLUWRestoreCommand();
		AdminCommandAnnotation annotation = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		annotation.setKey(ExpertAssistantUtilities.adminCommandModelHelperID);
		// An anonymous helper whose initializer points adminCommand at this command and swaps in a
		// ConnectionProfileUtilities with no descriptor.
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
		// The same image object goes into the command's list and becomes the manually specified
		// image, so whatever the manual widget writes into it is read back through
		// command.getBackupImages().get(0).
		command.getBackupImages().add(image);
		archiveLogging.setManuallySpecifiedBackupImage(image);
		return command;
	}

	/**
	 * The same depth-first label search as on the other pages: it returns the first matching
	 * Button, or null, and the label must not be null.
	 */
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
		// A file-system image taken offline, with the object type left as the new command has it:
		// online is off, while restoring without roll forward and replacing the history file are
		// offered.
		LUWRestoreCommand command = command(LUWBackupMediaType.FILE_SYSTEM, LUWBackupDatabaseAvailabilityType.OFFLINE);
		Composite parent = new Composite(shell, SWT.NONE);
		LUWRestoreOptionsPage page = new LUWRestoreOptionsPage(parent, new TabbedPropertySheetWidgetFactory(), command);
		Button online = button(parent, IAManager.RESTORE_OPTIONS_ONLINE);
		Button withoutRollforward = button(parent, IAManager.RESTORE_WITHOUT_ROLLFORWARD);
		Button replaceHistory = button(parent, IAManager.RESTORE_OPTIONS_REPLACE_HISTORY_FILE);

		// Every change to the command is followed by update before the buttons are read; the page
		// is built once and updated in place.
		page.update(command, false);
		assertFalse(online.getEnabled());
		assertTrue(withoutRollforward.getEnabled());
		assertTrue(replaceHistory.getEnabled());

		// For table spaces, online becomes available and restoring without roll forward does not.
		command.setObjectType(LUWRestoreObjectTypeEnum.SELECTED_TABLE_SPACES);
		page.update(command, false);
		assertTrue(online.getEnabled());
		assertFalse(withoutRollforward.getEnabled());

		// For the history file, neither online nor replacing the history file is offered.
		command.setObjectType(LUWRestoreObjectTypeEnum.HISTORY_FILE);
		page.update(command, false);
		assertFalse(online.getEnabled());
		assertFalse(replaceHistory.getEnabled());
	}

	@Test
	public void snapshotsAreRestoredOfflineAndOnlineImagesRollForward() {
		LUWRestoreCommand snapshot = command(LUWBackupMediaType.SNAPSHOT, LUWBackupDatabaseAvailabilityType.OFFLINE);
		// Even for table spaces, a snapshot image keeps online off.
		snapshot.setObjectType(LUWRestoreObjectTypeEnum.SELECTED_TABLE_SPACES);
		Composite parent = new Composite(shell, SWT.NONE);
		LUWRestoreOptionsPage page = new LUWRestoreOptionsPage(parent, new TabbedPropertySheetWidgetFactory(), snapshot);
		page.update(snapshot, false);
		assertFalse(button(parent, IAManager.RESTORE_OPTIONS_ONLINE).getEnabled());

		LUWRestoreCommand online = command(LUWBackupMediaType.FILE_SYSTEM, LUWBackupDatabaseAvailabilityType.ONLINE);
		// A fresh composite and page are made for the second command, since each page is built on
		// the command it was given.
		parent = new Composite(shell, SWT.NONE);
		page = new LUWRestoreOptionsPage(parent, new TabbedPropertySheetWidgetFactory(), online);
		page.update(online, false);
		// An online image of the entire database cannot be restored without rolling forward.
		assertFalse(button(parent, IAManager.RESTORE_WITHOUT_ROLLFORWARD).getEnabled());
	}

	@Test
	public void aBackupImageGivenByHandIsWrittenIntoTheCommand() {
		LUWRestoreCommand command = command(LUWBackupMediaType.FILE_SYSTEM, LUWBackupDatabaseAvailabilityType.OFFLINE);
		Composite parent = new Composite(shell, SWT.NONE);
		parent.setLayout(new org.eclipse.swt.layout.FillLayout());
		new LUWRestoreManualBackupImageDetailsWidget(parent, new TabbedPropertySheetWidgetFactory(), command);
		// texts collects the Text fields in tree order; the first takes the backup location and
		// the second the image timestamp.
		org.eclipse.swt.widgets.Text[] texts = texts(parent).toArray(new org.eclipse.swt.widgets.Text[0]);
		texts[0].setText("/db2/backups");
		// Fourteen digits in yyyyMMddHHmmss form are parsed into the image's timestamp, and
		// formatting that timestamp with the same pattern gives the same digits back.
		texts[1].setText("20261215103000");
		LUWBackupImage image = command.getBackupImages().get(0);
		assertEquals("/db2/backups", image.getMedia().getBackupLocations().get(0).getBackupLocation());
		assertEquals("20261215103000", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(image.getTimeStamp()));
		// A value of only ten digits does not parse, and the timestamp is cleared to null rather
		// than kept from before.
		texts[1].setText("2026121510");
		assertNull(image.getTimeStamp());

		org.eclipse.swt.custom.CCombo mediaType = combo(parent);
		// The combo is selected by the enum's integer value, so its items must follow the enum's
		// order. Selecting from code sends no event in SWT, so Selection is fired by hand to reach
		// the widget's listener.
		mediaType.select(LUWBackupMediaType.VENDOR_DLL.getValue());
		mediaType.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
		assertEquals(LUWBackupMediaType.VENDOR_DLL, image.getMedia().getMediaType());
		// After switching to a vendor library, the text typed as location is kept as the library
		// and the list of backup locations is emptied.
		assertEquals("/db2/backups", image.getMedia().getLibrary());
		assertTrue(image.getMedia().getBackupLocations().isEmpty());
	}

	/**
	 * Collects every Text at or below the control, depth first, with each control taken before its
	 * children.
	 */
	private static java.util.List<org.eclipse.swt.widgets.Text> texts(Control control) {
		java.util.List<org.eclipse.swt.widgets.Text> texts = new java.util.ArrayList<org.eclipse.swt.widgets.Text>();
		if (control instanceof org.eclipse.swt.widgets.Text)
			texts.add((org.eclipse.swt.widgets.Text) control);
		if (control instanceof Composite)
			for (Control child : ((Composite) control).getChildren())
				texts.addAll(texts(child));
		return texts;
	}

	/**
	 * Returns the first CCombo met depth first, or null.
	 */
	private static org.eclipse.swt.custom.CCombo combo(Control control) {
		if (control instanceof org.eclipse.swt.custom.CCombo)
			return (org.eclipse.swt.custom.CCombo) control;
		if (control instanceof Composite)
			for (Control child : ((Composite) control).getChildren()) {
				org.eclipse.swt.custom.CCombo found = combo(child);
				if (found != null)
					return found;
			}
		return null;
	}
}

/*
 * Builds an online file-system backup command whose model helper answers host file checks from
 * this machine's disk, and makes the Image page for it on a shared shell. It types into the
 * location field by setting the text and firing a focus-out. The media's backup locations and the
 * change commands made by LUW97CommandGenerator are then read from the command, so the page and
 * the generator share nothing but the model.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.pages;

import static com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUWBackupCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUW97CommandGenerator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;
import com.ibm.dbtools.changecmd.ChangeCommand;

/**
 * The backup Image tab: the location typed on the database's host (here this machine) becomes the
 * media's backup location, which the generated BACKUP writes to; a location not on the host is not kept.
 */
public class LUWBackupImagePageTest {

	private static Shell shell;

	/**
	 * JUnit makes a new directory for each test and removes it afterwards, so the location typed
	 * first always exists.
	 */
	@TempDir
	Path dir;

	@BeforeAll
	public static void platform() throws Exception {
		TestPlatform.install();
		shell = new Shell(Display.getDefault());
		// The page's error decoration icon has to be in this plug-in's image registry before the
		// page is built.
		TestPlatform.icons("error_decorate.gif");
	}

	@AfterAll
	public static void close() {
		shell.dispose();
	}

	/** The host's files, answered from this machine's. */
	private static FileSystemService localFiles() throws Exception {
		Properties properties = new Properties();
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:db2://localhost:50000/SAMPLE");
		// A proxy profile: getBaseProperties gives the properties above and getName gives "local".
		// Every other call answers null, which throws NullPointerException for any method that
		// returns a primitive.
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(LUWBackupImagePageTest.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class },
				(p, m, a) -> "getBaseProperties".equals(m.getName()) ? properties : "getName".equals(m.getName()) ? "local" : null);
		return new FileSystemService(profile) {
			// Access to the host always succeeds, and a path counts as existing only if it exists
			// on this machine. So the temporary directory passes the check and its missing child
			// fails it.
			public boolean checkAccess(IConnectionProfile host, IProgressMonitor monitor) {
				return true;
			}

			public boolean exists(IConnectionProfile host, String path, IProgressMonitor monitor) {
				return new File(path).exists();
			}
		};
	}

	private static LUWBackupCommand backup() throws Exception {
		final LUWBackupCommand command = LUWBackupCommandFactory.eINSTANCE.createLUWBackupCommand();
		command.setExecutionRunner(AdminCommandExecutionRunner.CLP);
		command.setDatabaseAvailabilityType(LUWBackupDatabaseAvailabilityType.ONLINE);
		LUWBackupMedia media = LUWBackupCommandFactory.eINSTANCE.createLUWBackupMedia();
		media.setMediaType(LUWBackupMediaType.FILE_SYSTEM);
		command.setMedia(media);
		final FileSystemService files = localFiles();
		AdminCommandAnnotation annotation = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		annotation.setKey(ExpertAssistantUtilities.adminCommandModelHelperID);
		// The helper is attached to the command under the model helper key. Its instance
		// initializer sets the command and a profile utilities object that gives the database name
		// SAMPLE and a profile name without any connection.
		annotation.setValue(new LUWBackupCommandModelHelper() {
			{
				adminCommand = command;
				connectionProfileUtilities = new ConnectionProfileUtilities(command) {
					public String getDatabaseNameFromProfile() {
						return "SAMPLE";
					}

					public String getConnectionProfileName() {
						return "SAMPLEPROFILE";
					}
				};
			}

			// The database is not partitioned, and file checks go to the local service made above.
			public boolean isDatabasePartitioned() {
				return false;
			}

			public FileSystemService getFileSystemService() {
				return files;
			}
		});
		command.getAnnotations().add(annotation);
		return command;
	}

	private static void type(Text text, String value) {
		// Sets the text, then fires FocusOut with event.widget set to the field, as leaving the
		// field does, so the page's listeners see a focus-out from that field.
		text.setText(value);
		Event event = new Event();
		event.widget = text;
		text.notifyListeners(SWT.FocusOut, event);
	}

	@Test
	public void backupToTheLocationTyped() throws Exception {
		LUWBackupCommand command = backup();
		Composite parent = new Composite(shell, SWT.NONE);
		new LUWBackupImagePage(parent, new TabbedPropertySheetWidgetFactory(), command);
		Text location = find(parent, Text.class, "LUWBackupImagePage.backupLocationText");

		type(location, dir.toString());
		assertEquals(1, command.getMedia().getBackupLocations().size());
		assertEquals(dir.toString(), command.getMedia().getBackupLocations().get(0).getBackupLocation());
		List<String> texts = new ArrayList<String>();
		// Collects each change command's text. The first must be the BACKUP statement, with SAMPLE
		// from the profile utilities, ONLINE from the availability type and the typed directory in
		// quotes.
		for (ChangeCommand c : new LUW97CommandGenerator().generateBaseAdminCommandChangeCommands(command, new NullProgressMonitor()))
			texts.add(c.toString());
		assertTrue(texts.get(0).startsWith("BACKUP DATABASE SAMPLE ONLINE TO \"" + dir + "\""), texts.toString());

		// The child directory is never created, so the check fails. The location typed before is
		// dropped as well, which leaves the list empty instead of keeping the old value.
		type(location, dir.resolve("missing").toString());
		assertTrue(command.getMedia().getBackupLocations().isEmpty());
	}
}

/*
 * Builds a backup command set to online and attaches three annotations: the model helper,
 * attributes that record circular logging, and an expert assistant command whose main command is
 * this one. It then makes the Options page and reads its two availability buttons. Only the
 * widgets are checked: online disabled and unselected, offline selected, even though the model was
 * set online.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.pages;

import static com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform.find;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsFactory;
import com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUWBackupCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;

/**
 * The Options tab of the Backup assistant on a database with circular logging, as the backup model helper records
 * it: the database can be backed up offline only.
 */
public class LUWBackupOptionsPageTest {

	/**
	 * Shared by the class's one test, made before it and disposed after it.
	 */
	private static Shell shell;

	@BeforeAll
	public static void platform() throws Exception {
		TestPlatform.install();
		shell = new Shell(Display.getDefault());
	}

	@AfterAll
	public static void close() {
		shell.dispose();
	}

	@Test
	public void aCircularLoggedDatabaseIsBackedUpOfflineOnly() {
		final LUWBackupCommand command = LUWBackupCommandFactory.eINSTANCE.createLUWBackupCommand();
		// Starts online, so a selected offline button cannot come from the model's initial value.
		command.setDatabaseAvailabilityType(LUWBackupDatabaseAvailabilityType.ONLINE);
		LUWBackupCommandAttributes attributes = LUWBackupCommandFactory.eINSTANCE.createLUWBackupCommandAttributes();
		// the logging type the backup model helper sets when both log archive methods are off
		attributes.setDatabaseLoggingType(IAManager.DB_LOGGING_TYPE_CIRCULAR);
		// Each annotation is found on the command by its key, and the helper, the attributes and
		// the assistant command each get their own.
		AdminCommandAnnotation helper = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		helper.setKey(ExpertAssistantUtilities.adminCommandModelHelperID);
		helper.setValue(new LUWBackupCommandModelHelper() {
			{
				adminCommand = command;
				// Plain profile utilities for the command, with nothing overridden, unlike the
				// helpers of the other page tests.
				connectionProfileUtilities = new ConnectionProfileUtilities(command);
			}
		});
		command.getAnnotations().add(helper);
		AdminCommandAnnotation attributesAnnotation = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		attributesAnnotation.setKey(ExpertAssistantUtilities.adminCommandAttributesID);
		attributesAnnotation.setValue(attributes);
		command.getAnnotations().add(attributesAnnotation);
		ExpertAssistantCommand assistantCommand = ExpertAssistantCommandsFactory.eINSTANCE.createExpertAssistantCommand();
		// The assistant command holds this backup command as its main command, and the annotation
		// below links it back from the command.
		assistantCommand.setMainCommand(command);
		AdminCommandAnnotation assistantAnnotation = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		assistantAnnotation.setKey(ExpertAssistantUtilities.expertAssistantCommandID);
		assistantAnnotation.setValue(assistantCommand);
		command.getAnnotations().add(assistantAnnotation);

		Composite parent = new Composite(shell, SWT.NONE);
		// Building the page is the only step; no button is clicked before the checks.
		new LUWBackupOptionsPage(parent, new TabbedPropertySheetWidgetFactory(), command);
		Button online = find(parent, Button.class, "LUWBackupOptionsPage.databaseOnlineButton");
		// The online button is greyed out as well as unselected, so it cannot be picked.
		assertFalse(online.getEnabled());
		assertFalse(online.getSelection());
		assertTrue(find(parent, Button.class, "LUWBackupOptionsPage.databaseOfflineButton").getSelection());
	}
}

/*
 * Builds a Configure Logging command with LOGRETAIN as its first archive method and empty archive
 * paths, and attaches a model helper and fresh attributes under their keys. It then constructs the
 * logging type page on a shell shared by the class. The one check reads the command's infinite
 * logging flag right after construction, so whatever the page does to the model while it is built
 * decides the result.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configurelogging.pages;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth1;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.configureLogging.LUWConfigureLoggingCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;

/**
 * The logging type tab of the Configure Logging assistant on a database that archives its logs
 * by hand (log retain): infinite logging stays off.
 */
public class LUWConfigureLoggingTypePageTest {

	/**
	 * Made once before the test and disposed after it.
	 */
	private static Shell shell;

	@BeforeAll
	public static void platform() throws Exception {
		TestPlatform.install();
		shell = new Shell(Display.getDefault());
		// The page's error decoration icon must be in the image registry before the page is built.
		TestPlatform.icons("error_decorate.gif");
	}

	@AfterAll
	public static void close() {
		shell.dispose();
	}

	@Test
	public void manualArchivingKeepsInfiniteLoggingOff() {
		final LUWConfigureLoggingCommand command = LUWConfigureLoggingCommandFactory.eINSTANCE.createLUWConfigureLoggingCommand();
		command.setLogArchMeth1(LUWLogArchMeth1.LOGRETAIN);
		// The archive paths are empty strings, not null.
		command.setPrimaryArchiveLogPath("");
		command.setFailureArchiveLogPath("");
		AdminCommandAnnotation helper = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		helper.setKey(ExpertAssistantUtilities.adminCommandModelHelperID);
		helper.setValue(new LUWConfigureLoggingCommandModelHelper() {
			{
				adminCommand = command;
				connectionProfileUtilities = new ConnectionProfileUtilities(command) {
					// The helper gets no connection descriptor, so no connection information can
					// come from it.
					public IConnectionDescriptor getConnectionDescriptor() {
						return null;
					}
				};
			}
		});
		command.getAnnotations().add(helper);
		AdminCommandAnnotation attributes = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		attributes.setKey(ExpertAssistantUtilities.adminCommandAttributesID);
		// The attributes are freshly made, with nothing set.
		attributes.setValue(LUWConfigureLoggingCommandFactory.eINSTANCE.createLUWConfigureLoggingCommandAttributes());
		command.getAnnotations().add(attributes);

		// Constructing the page is the whole action; no widget is touched.
		new LUWConfigureLoggingTypePage(new Composite(shell, SWT.NONE), new TabbedPropertySheetWidgetFactory(), command);
		assertFalse(command.isInfiniteLogging());
	}
}

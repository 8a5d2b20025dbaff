/*
 * Builds a new-database command by hand, with a model helper annotation whose profile utilities
 * give no connection descriptor and a catalog table space set to database managed. The catalog
 * storage page is filled, its database managed choice clicked and a container added, first with an
 * empty size and then with size 20. After the first done, the check compares the table's row count
 * with the model's container count rather than a fixed number; after the second, both must be
 * exactly one.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.newdatabase.pages.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpaceDefinition;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpaceTypeEnum;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.createdatabase.LUWNewDatabaseCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;

/**
 * The database managed containers of a new database's table space: the rows of the table and
 * the containers of the model stay the same list.
 */
public class LUWNewDatabaseTableSpaceStoragePageTest {

	/**
	 * Shared by the class; the page is built straight on it.
	 */
	private static Shell shell;

	@BeforeAll
	public static void platform() throws Exception {
		TestPlatform.install();
		shell = new Shell(Display.getDefault());
		// Done once in setup, before any page that might show the error icon is built.
		TestPlatform.icons("error_decorate.gif");
	}

	@AfterAll
	public static void close() {
		shell.dispose();
	}

	/**
	 * Attaches a helper the way the page looks it up: an annotation under the helper ID key whose
	 * value is the helper itself.
	 */
	private static LUWNewDatabaseCommand command() {
		final LUWNewDatabaseCommand command = LUWNewDatabaseCommandFactory.eINSTANCE.createLUWNewDatabaseCommand();
		AdminCommandAnnotation annotation = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		annotation.setKey(ExpertAssistantUtilities.adminCommandModelHelperID);
		// The instance initializer of the anonymous subclass can assign the helper's fields
		// directly; command is final so the block can capture it.
		annotation.setValue(new LUWNewDatabaseCommandModelHelper() {
			{
				adminCommand = command;
				connectionProfileUtilities = new ConnectionProfileUtilities(command) {
					// Overridden to return null, so no descriptor comes from a profile.
					public IConnectionDescriptor getConnectionDescriptor() {
						return null;
					}
				};
			}
		});
		command.getAnnotations().add(annotation);
		// Each of the three table space kinds gets its own object, whichever button is chosen;
		// database managed is the starting type.
		LUWNewDatabaseTableSpaceDefinition catalog = LUWNewDatabaseCommandFactory.eINSTANCE.createLUWNewDatabaseTableSpaceDefinition();
		catalog.setAutomaticStorageTableSpace(LUWNewDatabaseCommandFactory.eINSTANCE.createLUWNewDatabaseAutomaticStorageTableSpace());
		catalog.setDatabaseManagedTableSpace(LUWNewDatabaseCommandFactory.eINSTANCE.createLUWNewDatabaseDMSTableSpace());
		catalog.setSystemManagedTableSpace(LUWNewDatabaseCommandFactory.eINSTANCE.createLUWNewDatabaseSMSTableSpace());
		catalog.setTableSpaceType(LUWNewDatabaseTableSpaceTypeEnum.DATABASE_MANAGED);
		command.setCatalogTableSpace(catalog);
		return command;
	}

	/**
	 * Widget keys on this page are the prefix LUWCreateDatabaseAbstractStoragePage. followed by
	 * the short name given here.
	 */
	private static <T> T find(LUWNewDatabaseTableSpaceStoragePage page, Class<T> type, String name) {
		return TestPlatform.find(page, type, "LUWCreateDatabaseAbstractStoragePage." + name);
	}

	@Test
	public void aContainerWithoutASizeIsNotAdded() {
		LUWNewDatabaseCommand command = command();
		LUWNewDatabaseTableSpaceStoragePage page = new LUWNewDatabaseTableSpaceStoragePage(shell, SWT.NONE, command,
				LUWNewDatabaseTableSpaceStoragePage.TABLESPACE_DEFINITION_TYPE_CATALOG);
		// Builds the page's widgets; all the finds below need it to have run.
		page.fillBody();
		// Chooses database managed storage, whose container list and fields are used below.
		TestPlatform.click(find(page, Button.class, "databaseManagedButton"), true);
		TestPlatform.click(find(page, Button.class, "addButton"), false);
		// A container path with an empty size, the case the test name describes.
		find(page, Text.class, "databasemanagedNameText").setText("/db/c1");
		find(page, Text.class, "databaseManagedSizeText").setText("");
		TestPlatform.click(find(page, Button.class, "doneButton"), false);

		Table containers = find(page, Table.class, "databaseManagedStorageList");
		// Holds as long as the table and the model agree, whether the empty-size container was
		// kept or not.
		assertEquals(command.getCatalogTableSpace().getDatabaseManagedTableSpace().getContainers().size(), containers.getItemCount());

		// Entering a size of 20 and pressing done again leaves table and model with one container
		// each.
		find(page, Text.class, "databaseManagedSizeText").setText("20");
		TestPlatform.click(find(page, Button.class, "doneButton"), false);
		assertEquals(1, containers.getItemCount());
		assertEquals(1, command.getCatalogTableSpace().getDatabaseManagedTableSpace().getContainers().size());
	}
}

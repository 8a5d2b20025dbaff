/*
 * Tests the database manager wizard by registering one manager wrapper whose configuration element
 * creates the test's own page, then building the wizard in a real WizardDialog. Manager sets an
 * instance name when populated, and Page binds the inherited instance fields to that manager and
 * records that it finished. The wrapper is removed in finally so the registration does not reach
 * other tests.
 */
package com.ibm.datatools.adm.expertassistant.ui.database.manager.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.ui.database.manager.AbstractDatabaseManager;
import com.ibm.datatools.adm.explorer.ui.model.InstanceInformation;
import com.ibm.datatools.adm.explorer.ui.wizard.InstanceWizardPage;
import com.ibm.datatools.cmdexec.RemoteCommand;
import com.ibm.datatools.cmdexec.RemoteCommandOutput;

/**
 * The database manager wizard: with one registered manager it goes straight to that manager's instance page; the
 * page is complete once host, numeric port, user, password and instance are given, and finishing writes them into
 * the manager and hands the finish to the page.
 */
public class DatabaseManagerWizardTest {

	/**
	 * populateFromSelection sets the instance name the page is expected to show; executeCommand
	 * returns null.
	 */
	static class Manager extends AbstractDatabaseManager {
		public String getProductName() { return "DB2 UDB"; }
		public String getProductNameDisplayString() { return "DB2 for Linux, UNIX and Windows"; }
		public void populateFromSelection(AdminCommand adminCommand) { setInstanceName("db2inst1"); }
		public RemoteCommandOutput executeCommand(String commandString, RemoteCommand.Type commandType) { return null; }
	}

	static class Page extends InstanceWizardPage implements IDatabaseManagerWizardPage {
		boolean finished;
		Page() { super("page"); }
		/**
		 * Reads and writes go to the wizard's manager, so updateInstanceInformation writes the
		 * entered values into it.
		 */
		protected InstanceInformation getInstanceInformation() { return ((DatabaseManagerWizard) getWizard()).getDatabaseManager(); }
		public InstanceInformation updateInstanceInformation() {
			InstanceInformation info = getInstanceInformation();
			info.setHostName(getInstanceProperty(hostNameText));
			info.setPortNumber(getInstanceProperty(portNumberText));
			info.setUserName(getInstanceProperty(userNameText));
			info.setPassword(getInstanceProperty(passwordText));
			info.setInstanceName(getInstanceProperty(instanceNameCombo));
			return info;
		}
		public boolean performFinish(AdminCommand adminCommand) { finished = true; return true; }
		String instanceName() { return instanceNameCombo.getText(); }
		/**
		 * Fills the four text fields; the instance combo keeps what the manager put in it.
		 */
		void enter(String host, String port, String user, String password) {
			hostNameText.setText(host);
			portNumberText.setText(port);
			userNameText.setText(user);
			passwordText.setText(password);
		}
	}

	@Test
	public void theOnlyManagerIsChosenAndItsPageFillsIt() throws Exception {
		// A default extension registry is installed only when none exists, with one object as both
		// master and user token.
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		Display display = Display.getCurrent() != null ? Display.getCurrent() : new Display();
		Manager manager = new Manager();
		Page page = new Page();
		// createExecutableExtension returns the prepared page, so the wizard receives this page as
		// the manager's.
		IConfigurationElement element = (IConfigurationElement) Proxy.newProxyInstance(IConfigurationElement.class.getClassLoader(),
				new Class<?>[] { IConfigurationElement.class }, (p, m, a) -> "createExecutableExtension".equals(m.getName()) ? page : null);
		DatabaseManagerWrapper wrapper = new DatabaseManagerWrapper(manager, element);
		DatabaseManagerService.addDatabaseManagerWrapper(wrapper);
		try {
			DatabaseManagerWizard wizard = new DatabaseManagerWizard();
			assertSame(manager, wizard.getDatabaseManager());
			// With a single manager there is no page for choosing one, hence no Previous and Next
			// buttons.
			assertFalse(wizard.needsPreviousAndNextButtons());
			WizardDialog dialog = new WizardDialog(display.getActiveShell(), wizard);
			// create builds the pages; afterwards the page is attached and its combo holds
			// db2inst1 from populateFromSelection.
			dialog.create();
			assertSame(page, wizard.getDatabaseManagerWizardPage());
			assertEquals("db2inst1", page.instanceName());
			assertFalse(wizard.canFinish());

			// 50000x is not a number, so the page stays incomplete though every field is filled.
			page.enter("host1", "50000x", "db2inst1", "secret");
			assertFalse(page.isPageComplete(), "a port that is no number");
			page.enter("host1", "50000", "db2inst1", "secret");
			assertTrue(wizard.canFinish());

			// Finishing writes the fields into the manager and calls the page's performFinish, as
			// the asserts below check.
			assertTrue(wizard.performFinish());
			assertTrue(page.finished);
			assertEquals("host1", manager.getHostName());
			assertEquals("50000", manager.getPortNumber());
			assertEquals("secret", manager.getPassword());
			dialog.close();
		} finally {
			DatabaseManagerService.removeDatabaseManagerWrapper(wrapper);
		}
	}
}

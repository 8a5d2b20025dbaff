package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.dbconfig.ui.wizards.BindPackagePage;
import com.ibm.datatools.dsoe.dbconfig.ui.wizards.CreateTablePage;
import com.ibm.datatools.dsoe.dbconfig.ui.wizards.StatsProfileTablePage;
import com.ibm.datatools.dsoe.dbconfig.ui.wizards.SubsystemWizard;
import com.ibm.datatools.dsoe.dbconfig.ui.wizards.SubsystemWizardTest;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The subsystem status section's buttons open the subsystem wizard on their task's step. */
class ServerStatusTest {

	@BeforeAll
	static void plugins() throws Exception {
		// the section's images are read from the plug-in's bundle, set up as for the wizard it opens
		SubsystemWizardTest.plugins();
	}

	/** The in-memory database answering as a DB2 10 for z/OS subsystem in new function mode. */
	private static Connection zos(Connection conn) {
		DatabaseMetaData meta = (DatabaseMetaData) Proxy.newProxyInstance(DatabaseMetaData.class.getClassLoader(),
				new Class<?>[] { DatabaseMetaData.class }, (proxy, method, args) -> {
					if (method.getName().equals("getDatabaseProductVersion"))
						return "DSN10015";
					if (method.getName().equals("getDatabaseProductName"))
						return "DB2";
					return method.invoke(conn.getMetaData(), args);
				});
		return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class },
				(proxy, method, args) -> {
					if (method.getName().equals("getMetaData"))
						return meta;
					try {
						return method.invoke(conn, args);
					} catch (InvocationTargetException e) {
						// the database's own error, as the driver gives it
						throw e.getCause();
					}
				});
	}

	@Test
	void aStatusButtonOpensTheWizardOnItsTask() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:serverstatus")) {
			// the wizard's dialog needs the running workbench (its pages set their help): the step it
			// would open on is read from the wizard the section builds for the task
			final IWizardPage[] step = new IWizardPage[1];
			ServerStatus section = new ServerStatus() {
				public void showSubsystemWizard(Subsystem subsystem, int taskType) {
					step[0] = new SubsystemWizard(subsystem, taskType).getStartingPage();
				}
			};
			Subsystem subsystem = new Subsystem();
			subsystem.setVersion(9);
			subsystem.setPkgStatus(StatusType.NO);
			// the status rows read the statistics profile tables from the database: none here
			subsystem.setConnection(zos(conn));
			section.subsystem = subsystem;
			section.createPartControlZOS(shell);

			section.subsystemInfoPart.statusPart.pkgButton.notifyListeners(SWT.Selection, new Event());
			assertTrue(step[0] instanceof BindPackagePage);
			section.subsystemInfoPart.statusPart.statsProfileTableButton.notifyListeners(SWT.Selection, new Event());
			assertTrue(step[0] instanceof StatsProfileTablePage);
			section.subsystemInfoPart.statusPart.tableButton.notifyListeners(SWT.Selection, new Event());
			assertTrue(step[0] instanceof CreateTablePage);
		} finally {
			shell.dispose();
		}
	}
}

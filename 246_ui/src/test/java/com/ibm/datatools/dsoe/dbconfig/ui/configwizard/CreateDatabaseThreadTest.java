/*
 * Runs CreateDatabaseThread on the test thread against a proxy connection that records every
 * statement and refuses CREATE DATABASE. It then checks the notification it reports and the order
 * of the statements. The thread switches to the SQLID it is given, tries the create for the
 * dialog's name and, after the failure, resets the subsystem's own SQLID as its last statement.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.CreateDatabaseDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.wizards.SubsystemWizardTest;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Creating a database from the configuration wizard under another SQLID. */
class CreateDatabaseThreadTest {

	@BeforeAll
	static void plugins() throws Exception {
		// Sets up the plug-in bundle the same way as the subsystem wizard tests do.
		SubsystemWizardTest.plugins();
	}

	/** a connection that keeps every statement it runs and refuses CREATE DATABASE */
	private static Connection refusingCreate(List<String> statements) {
		Statement statement = (Statement) Proxy.newProxyInstance(CreateDatabaseThreadTest.class.getClassLoader(),
				new Class[] { Statement.class }, (p, m, a) -> {
					if (m.getName().equals("executeUpdate")) {
						// Statements are stored trimmed, but the refusal tests the untrimmed text,
						// so only a CREATE DATABASE with no leading whitespace fails.
						statements.add(((String) a[0]).trim());
						if (((String) a[0]).startsWith("CREATE DATABASE"))
							throw new SQLException("not authorized", "42501", -551);
					}
					// Any other call answers false, zero or null according to its return type.
					return m.getReturnType() == boolean.class ? Boolean.FALSE : m.getReturnType() == int.class ? 0 : null;
				});
		return (Connection) Proxy.newProxyInstance(CreateDatabaseThreadTest.class.getClassLoader(),
				new Class[] { Connection.class }, (p, m, a) -> {
					if (m.getName().equals("createStatement"))
						return statement;
					// Autocommit is reported as on.
					if (m.getName().equals("getAutoCommit"))
						return Boolean.TRUE;
					return m.getReturnType() == boolean.class ? Boolean.FALSE : m.getReturnType() == int.class ? 0 : null;
				});
	}

	@Test
	void aFailedCreateRestoresTheSubsystemsSQLID() throws Exception {
		List<String> statements = new ArrayList<String>();
		Subsystem subsystem = new Subsystem();
		subsystem.setConnection(refusingCreate(statements));
		// OWNER is the subsystem's own SQLID, which must come back after the failure.
		subsystem.setSQLID("OWNER");
		Shell shell = new Shell(Display.getDefault());
		try {
			CreateDatabaseDialog dialog = new CreateDatabaseDialog(shell, "DSNDB1", subsystem);
			// the name the dialog gives once the user pressed OK
			Field name = CreateDatabaseDialog.class.getDeclaredField("dbName");
			// The field is set through reflection because the dialog is never opened, so okPressed
			// never fills it.
			name.setAccessible(true);
			name.set(dialog, "DSNDB1");
			// ADMIN is the SQLID the thread switches to before creating.
			CreateDatabaseThread thread = new CreateDatabaseThread(subsystem, null, "ADMIN", dialog, shell);
			Notification[] got = new Notification[1];
			thread.setCaller(n -> got[0] = n);
			thread.run();

			// The refused statement reaches the caller wrapped as an OSCSQLException.
			assertTrue(got[0].data instanceof OSCSQLException);
			assertEquals("SET CURRENT SQLID = 'ADMIN'", statements.get(0));
			assertTrue(statements.get(1).startsWith("CREATE DATABASE DSNDB1"));
			// Only the first, second and last statements are pinned; anything run between the
			// create and the reset is not checked.
			assertEquals("SET CURRENT SQLID = 'OWNER'", statements.get(statements.size() - 1));
		} finally {
			shell.dispose();
		}
	}
}

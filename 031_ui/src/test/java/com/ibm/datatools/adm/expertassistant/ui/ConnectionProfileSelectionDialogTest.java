/*
 * Tests the dialog that picks which of an instance's databases to connect through, opening it
 * without blocking and reaching its private list and dialog area by reflection. Every database is
 * an IConnectionProfile proxy from profile, which records each connect call and can lead, through
 * connection and connection-info proxies, to a real JDBC connection. Each test drains the
 * display's event queue at its end.
 */
package com.ibm.datatools.adm.expertassistant.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.expertassistant.ui.util.ConnectionProfileSelectionDialog;
import com.ibm.datatools.adm.explorer.model.Instance;

/**
 * A task assistant started on an instance first asks which of its databases to work through: the
 * chosen profile is connected (so it becomes the instance's current one) before the assistant opens.
 */
public class ConnectionProfileSelectionDialogTest {

	/**
	 * A profile with no database behind it, so getManagedConnection answers null.
	 */
	private static IConnectionProfile profile(String name, java.util.List<String> connected) {
		return profile(name, connected, null);
	}

	/** A profile whose connection, once made, is the given database's. */
	@SuppressWarnings("restriction")
	private static IConnectionProfile profile(String name, java.util.List<String> connected, java.sql.Connection database) {
		// The connection-info proxy answers only getSharedConnection, with the given database, and
		// null for every other method.
		Object info = Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(), new Class<?>[] { org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo.class },
				(p, m, a) -> "getSharedConnection".equals(m.getName()) ? database : null);
		// The IConnection proxy answers only getRawConnection, with the connection-info proxy.
		Object connection = Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(), new Class<?>[] { org.eclipse.datatools.connectivity.IConnection.class },
				(p, m, a) -> "getRawConnection".equals(m.getName()) ? info : null);
		// A one-element array holds the connected flag because a lambda captures only effectively
		// final locals; connect sets it and getConnectionState reads it.
		boolean[] state = { false };
		java.util.Properties base = new java.util.Properties();
		return (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> switch (m.getName()) {
				case "getName" -> name;
				case "getBaseProperties" -> base;
				// No database means no managed connection; otherwise a new IManagedConnection
				// proxy whose getConnection returns the IConnection proxy.
				case "getManagedConnection" -> database == null ? null : Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
						new Class<?>[] { org.eclipse.datatools.connectivity.IManagedConnection.class }, (q, n, b) -> "getConnection".equals(n.getName()) ? connection : null);
				case "getConnectionState" -> state[0] ? IConnectionProfile.CONNECTED_STATE : IConnectionProfile.DISCONNECTED_STATE;
				case "connect" -> {
					state[0] = true;
					// Adds the name to the caller's list, so a test sees which profiles were
					// connected and in what order.
					connected.add(name);
					yield Status.OK_STATUS;
				}
				// Identity hashCode and equals let the proxy be found in lists by contains or
				// indexOf; returning null for hashCode's int result would throw.
				case "hashCode" -> System.identityHashCode(p);
				case "equals" -> p == a[0];
				default -> null;
				});
	}

	@Test
	public void theChosenDatabaseIsConnectedAndBecomesTheInstancesCurrentOne() throws Exception {
		Display display = Display.getCurrent() != null ? Display.getCurrent() : new Display();
		java.util.List<String> connected = new ArrayList<String>();
		Instance instance = new Instance("db2inst1");
		IConnectionProfile sample = profile("SAMPLE", connected);
		IConnectionProfile sales = profile("sales", connected);
		instance.getDatabases().add(sample);
		instance.getDatabases().add(sales);

		ConnectionProfileSelectionDialog dialog = new ConnectionProfileSelectionDialog(null, instance);
		// With blocking off, open returns once the shell exists, so the test can read and press
		// the dialog itself.
		dialog.setBlockOnOpen(false);
		dialog.open();
		Field listField = ConnectionProfileSelectionDialog.class.getDeclaredField("profileList");
		listField.setAccessible(true);
		org.eclipse.swt.widgets.List list = (org.eclipse.swt.widgets.List) listField.get(dialog);
		// listed by name, without regard to case
		assertEquals(java.util.List.of("sales", "SAMPLE"), java.util.List.of(list.getItems()));
		// Index 1 of the sorted items "sales", "SAMPLE" is SAMPLE, the profile the assertions
		// below expect.
		list.setSelection(1);
		// buttonPressed is protected in Dialog, so it is called by reflection to press OK.
		java.lang.reflect.Method ok = org.eclipse.jface.dialogs.Dialog.class.getDeclaredMethod("buttonPressed", int.class);
		ok.setAccessible(true);
		ok.invoke(dialog, org.eclipse.jface.dialogs.IDialogConstants.OK_ID);

		assertEquals(Window.OK, dialog.getReturnCode());
		assertSame(sample, dialog.getSelectedProfile());
		// Only the chosen profile is connected; sales is never touched.
		assertEquals(java.util.List.of("SAMPLE"), connected);
		assertSame(sample, instance.getCurrentConnectionProfile());
		// Runs pending events, such as work queued with asyncExec, before the display is reused.
		while (display.readAndDispatch()) {
		}
	}

	@Test
	public void anUnnamedInstanceIsToldByItsPortAndTakesTheChosenDatabasesClusterMembers() throws Exception {
		Display display = Display.getCurrent() != null ? Display.getCurrent() : new Display();
		// An instance made from no profile has no name, so the dialog's label names it by its
		// port.
		Instance instance = new Instance((IConnectionProfile) null);
		instance.setPort("50000");
		IConnectionProfile shop = profile("SHOP", new ArrayList<String>());
		shop.getBaseProperties().setProperty("com.ibm.dbtools.cme.db.sdClusterInformation", "0:hosta:hosta:STARTED:MEMBER:NO:0:0:hosta;");
		instance.getDatabases().add(shop);

		ConnectionProfileSelectionDialog dialog = new ConnectionProfileSelectionDialog(null, instance);
		dialog.setBlockOnOpen(false);
		dialog.open();
		Field area = org.eclipse.jface.dialogs.Dialog.class.getDeclaredField("dialogArea");
		area.setAccessible(true);
		org.eclipse.swt.widgets.Label label = (org.eclipse.swt.widgets.Label) ((org.eclipse.swt.widgets.Composite) area.get(dialog)).getChildren()[0];
		assertEquals("Choose the database to connect through for instance Port 50000", label.getText());
		java.lang.reflect.Method ok = org.eclipse.jface.dialogs.Dialog.class.getDeclaredMethod("buttonPressed", int.class);
		ok.setAccessible(true);
		ok.invoke(dialog, org.eclipse.jface.dialogs.IDialogConstants.OK_ID);

		// the task assistants read the instance's cluster members (a pureScale instance's start and stop)
		assertEquals("0:hosta:hosta:STARTED:MEMBER:NO:0:0:hosta;", instance.getProperties().getProperty("com.ibm.dbtools.cme.db.sdClusterInformation"));
		while (display.readAndDispatch()) {
		}
	}

	@Test
	public void aDatabaseFirstConnectedByTheChoiceGivesTheInstanceItsClusterMembersAtOnce() throws Exception {
		Display display = Display.getCurrent() != null ? Display.getCurrent() : new Display();
		// An in-memory H2 database with SYSIBMADM.DB2_MEMBER and DB2_CF tables holding one member
		// row and one CF row, which OK is expected to read through the profile's connection.
		java.sql.Connection database = java.sql.DriverManager.getConnection("jdbc:h2:mem:");
		database.createStatement().execute("CREATE SCHEMA SYSIBMADM; CREATE TABLE SYSIBMADM.DB2_MEMBER(ID SMALLINT, HOME_HOST VARCHAR(9), CURRENT_HOST VARCHAR(9), STATE VARCHAR(9),"
				+ " ALERT VARCHAR(9), DB_PARTITION_NUM SMALLINT, LOGICAL_PORT SMALLINT, NETNAME VARCHAR(9)); INSERT INTO SYSIBMADM.DB2_MEMBER VALUES (0, 'hosta', 'hosta', 'STARTED', 'NO', 0, 0, 'hosta');"
				+ " CREATE TABLE SYSIBMADM.DB2_CF(ID SMALLINT, CURRENT_HOST VARCHAR(9), STATE VARCHAR(9), ALERT VARCHAR(9)); INSERT INTO SYSIBMADM.DB2_CF VALUES (128, 'hostcf', 'PRIMARY', 'NO')");
		Instance instance = new Instance("db2inst1");
		instance.getDatabases().add(profile("SHOP", new ArrayList<String>(), database));

		ConnectionProfileSelectionDialog dialog = new ConnectionProfileSelectionDialog(null, instance);
		dialog.setBlockOnOpen(false);
		dialog.open();
		java.lang.reflect.Method ok = org.eclipse.jface.dialogs.Dialog.class.getDeclaredMethod("buttonPressed", int.class);
		ok.setAccessible(true);
		Field listField = ConnectionProfileSelectionDialog.class.getDeclaredField("profileList");
		listField.setAccessible(true);
		((org.eclipse.swt.widgets.List) listField.get(dialog)).setSelection(0);
		ok.invoke(dialog, org.eclipse.jface.dialogs.IDialogConstants.OK_ID);

		// its connection's listener has not yet read them: the task assistant created next takes them
		assertEquals("0:hosta:hosta:STARTED:MEMBER:NO:0:0:hosta;128:hostcf:hostcf:PRIMARY:CF:NO:0:0:;", instance.getProperties().getProperty("com.ibm.dbtools.cme.db.sdClusterInformation"));
		// Closing the only connection to an unnamed in-memory H2 database discards it.
		database.close();
		while (display.readAndDispatch()) {
		}
	}
}

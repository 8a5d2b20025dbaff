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

	private static IConnectionProfile profile(String name, java.util.List<String> connected) {
		boolean[] state = { false };
		java.util.Properties base = new java.util.Properties();
		return (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> switch (m.getName()) {
				case "getName" -> name;
				case "getBaseProperties" -> base;
				case "getConnectionState" -> state[0] ? IConnectionProfile.CONNECTED_STATE : IConnectionProfile.DISCONNECTED_STATE;
				case "connect" -> {
					state[0] = true;
					connected.add(name);
					yield Status.OK_STATUS;
				}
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
		dialog.setBlockOnOpen(false);
		dialog.open();
		Field listField = ConnectionProfileSelectionDialog.class.getDeclaredField("profileList");
		listField.setAccessible(true);
		org.eclipse.swt.widgets.List list = (org.eclipse.swt.widgets.List) listField.get(dialog);
		// listed by name, without regard to case
		assertEquals(java.util.List.of("sales", "SAMPLE"), java.util.List.of(list.getItems()));
		list.setSelection(1);
		java.lang.reflect.Method ok = org.eclipse.jface.dialogs.Dialog.class.getDeclaredMethod("buttonPressed", int.class);
		ok.setAccessible(true);
		ok.invoke(dialog, org.eclipse.jface.dialogs.IDialogConstants.OK_ID);

		assertEquals(Window.OK, dialog.getReturnCode());
		assertSame(sample, dialog.getSelectedProfile());
		assertEquals(java.util.List.of("SAMPLE"), connected);
		assertSame(sample, instance.getCurrentConnectionProfile());
		while (display.readAndDispatch()) {
		}
	}

	@Test
	public void anUnnamedInstanceIsToldByItsPortAndTakesTheChosenDatabasesClusterMembers() throws Exception {
		Display display = Display.getCurrent() != null ? Display.getCurrent() : new Display();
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
}

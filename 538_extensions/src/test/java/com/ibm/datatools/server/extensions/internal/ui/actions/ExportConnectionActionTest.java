package com.ibm.datatools.server.extensions.internal.ui.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewSite;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.dbdescriptor.util.DBDescriptorManager;

/** Export Connection...: a (disconnected) profile's descriptor written where the file dialog chose; nothing on cancel. */
public class ExportConnectionActionTest {

	@Test
	public void writesTheProfilesDescriptorWhereChosenAndNothingOnCancel(@TempDir Path dir) throws Exception {
		DefinitionRegistryStandIn.install();
		// the descriptors' schema is copied from the installed plug-in folder, which a test has not: put it there
		Files.copy(ExportConnectionActionTest.class.getResourceAsStream("/xmlSchema/DBDescriptor.xsd"), dir.resolve("DBDescriptor.xsd"));
		Properties props = new Properties();
		props.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:db2://shophost:50000/SHOPX");
		props.setProperty("org.eclipse.datatools.connectivity.db.databaseName", "SHOPX");
		props.setProperty("org.eclipse.datatools.connectivity.db.username", "db2inst1");
		props.setProperty("org.eclipse.datatools.connectivity.db.vendor", "DB2 UDB");
		props.setProperty("org.eclipse.datatools.connectivity.db.version", "V9.7");
		props.setProperty("org.eclipse.datatools.connectivity.driverDefinitionID", "DriverDefn.db2.jcc");
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> switch (m.getName()) {
				case "getName" -> "Shop";
				case "getBaseProperties", "getProperties" -> props;
				case "getConnectionState" -> IConnectionProfile.DISCONNECTED_STATE;
				default -> null;
				});
		Display display = Display.getCurrent() != null ? Display.getCurrent() : new Display();
		Shell shell = new Shell(display);
		IViewSite site = (IViewSite) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IViewSite.class },
				(p, m, a) -> "getShell".equals(m.getName()) ? shell : null);
		ExportConnectionAction action = new ExportConnectionAction();
		action.init((IViewPart) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IViewPart.class },
				(p, m, a) -> "getViewSite".equals(m.getName()) ? site : null));
		action.selectionChanged(null, new StructuredSelection(profile));
		List<File> folders = new ArrayList<>();
		new DBDescriptorManager() { // notes the folder of each export
			{
				singleton = this;
			}

			protected void copyDescriptorSchema(File path) throws CoreException {
				folders.add(path);
				super.copyDescriptorSchema(path);
			}
		};
		try {
			export(action, display, dir + "/shop"); // a name without .xml
			export(action, display, null);
		} finally {
			shell.dispose();
		}
		assertEquals(List.of(dir.toFile()), folders); // the cancelled dialog exports nothing
		String written = new String(Files.readAllBytes(dir.resolve("shop.xml")), StandardCharsets.UTF_8);
		assertTrue(written.contains("url=\"jdbc:db2://shophost:50000/SHOPX\"") && written.contains("dbName=\"SHOPX\"")
				&& written.contains("<property key=\"user\" value=\"db2inst1\"/>"), written);
	}

	/** Runs the action, answering its native file dialog as a user would until it closes: the path typed in and Return, or Escape. */
	private static void export(ExportConnectionAction action, Display display, String path) {
		Runnable keys = new Runnable() {
			public void run() {
				if (path != null) {
					post(display, SWT.KeyDown, SWT.CTRL, '\0');
					post(display, SWT.KeyDown, 0, 'a');
					post(display, SWT.KeyUp, 0, 'a');
					post(display, SWT.KeyUp, SWT.CTRL, '\0');
					for (char c : path.toCharArray()) {
						post(display, SWT.KeyDown, 0, c);
						post(display, SWT.KeyUp, 0, c);
					}
				}
				post(display, SWT.KeyDown, path != null ? SWT.CR : SWT.ESC, '\0');
				post(display, SWT.KeyUp, path != null ? SWT.CR : SWT.ESC, '\0');
				display.timerExec(2000, this);
			}
		};
		display.timerExec(1000, keys);
		action.run(null);
		display.timerExec(-1, keys);
	}

	private static void post(Display display, int type, int keyCode, char character) {
		Event key = new Event();
		key.type = type;
		key.keyCode = keyCode;
		key.character = character;
		display.post(key);
	}
}

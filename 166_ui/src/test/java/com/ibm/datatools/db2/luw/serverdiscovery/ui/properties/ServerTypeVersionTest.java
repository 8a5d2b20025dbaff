/*
 * Tests the property section of a discovered server, which shows its type and version in two text
 * fields. The type field is found as the shell's other Text child. The section is updated once
 * with only a type set and once after a version is added.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer;
import com.ibm.datatools.db2.luw.serverdiscovery.model.ModelFactory;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.ServerDiscoveryUIResources;

/**
 * The discovered server's section shows its type and version; what the server does not say is
 * shown as unknown.
 */
class ServerTypeVersionTest {

	@Test
	void showsTheTypeAndVersionOfTheServer() {
		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			// The attached control is the version field, and the type field is told apart from it
			// only by being a different Text.
			ServerTypeVersion element = new ServerTypeVersion(shell, factory, null);
			Text version = (Text) element.getAttachedControl();
			Text type = null;
			// If the shell held several other Text children, the last one found would be taken as
			// the type field.
			for (Control child : shell.getChildren()) {
				if (child instanceof Text && child != version) {
					type = (Text) child;
				}
			}
			LUWDiscoveredServer server = ModelFactory.eINSTANCE.createLUWDiscoveredServer();
			server.setServerType("ORACLE"); //$NON-NLS-1$
			element.update(server, true);
			assertEquals("ORACLE", type.getText()); //$NON-NLS-1$
			// The version was never set, so the field must show the unknown label rather than an
			// empty text.
			assertEquals(ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_PROPERTIES_UNKNOWN, version.getText());

			server.setServerVersion("11"); //$NON-NLS-1$
			// A second update must refresh the version field to the new value.
			element.update(server, true);
			assertEquals("11", version.getText()); //$NON-NLS-1$
		} finally {
			factory.dispose();
			shell.dispose();
		}
	}
}

/*
 * Checks that NewModelWizard.getNextPage, called on the existing connections page with a profile
 * that is not yet connected, connects that profile once and moves on to the object selection page.
 * The proxy profile counts connect calls and reports itself connected only after at least one, so
 * the wizard sees a disconnected profile until it calls connect.
 */
package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.core.internal.ui.wizards.AbstractSelectWizardPage;

import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/** Reverse engineering from a connection that is not connected yet connects it and goes on to the schema page. */
class ReverseEngineerClosedConnectionTest {

	@Test
	void aClosedConnectionIsConnectedAndItsSchemasOffered() throws Exception {
		// outside the workbench: an extension registry with this plug-in's extension points
		Object token = new Object();
		// The same token serves as master and user token and is given back as the key for
		// addContribution.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		try (InputStream in = NewModelWizard.class.getResourceAsStream("/plugin.xml")) { //$NON-NLS-1$
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.core.ui"), false, null, null, token); //$NON-NLS-1$
		}
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// the plug-in whose bundle the wizard's texts are read from: this build's classes
		File classes = new File(DMPlugin.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		// DMPlugin gets a stub bundle through Plugin's private field; getEntry(path) resolves
		// against this build's classes directory, and every other call answers null.
		Field bundle = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		bundle.setAccessible(true);
		bundle.set(new DMPlugin(), Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(p, m, a) -> "getEntry".equals(m.getName()) ? new File(classes, (String) a[0]).toURI().toURL() : null)); //$NON-NLS-1$
		// An AtomicInteger gives the lambda a counter it can change while the variable itself
		// stays effectively final.
		AtomicInteger connects = new AtomicInteger();
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> switch (m.getName()) {
				case "connect" -> { connects.incrementAndGet(); yield Status.OK_STATUS; } //$NON-NLS-1$
				case "getConnectionState" -> connects.get() > 0 ? IConnectionProfile.CONNECTED_STATE : IConnectionProfile.DISCONNECTED_STATE; //$NON-NLS-1$
				default -> null;
				});
		Display.getDefault(); // the wizard's image registry is the display's (Xvfb)
		NewModelWizard wizard = new NewModelWizard();
		// The real name page is used, with null as its second argument.
		wizard.specifyModelNamePage = new NewModelWizardPage("model", null); //$NON-NLS-1$
		// Only getSelectedConnection is overridden; the page keeps the wizard's name for the
		// existing connections page.
		wizard.specifyExistingConnectionsPage = new SpecifyExistingConnectionsWizardPage(
				NewModelWizard.SPECIFY_EXISTING_CONNECTIONS_WIZARD_PAGE_NAME) {
			public IConnectionProfile getSelectedConnection() {
				return profile;
			}
		};
		// The object page accepts any connection info and selects nothing.
		wizard.selectObjectsPage = new AbstractSelectWizardPage("objects") { //$NON-NLS-1$
			public void initialize(ConnectionInfo connectionInfo) {
			}

			public SQLObject[] getSelectedObjects() {
				return new SQLObject[0];
			}

			public void createControl(Composite parent) {
			}
		};
		// Moving on from the connections page must land on the object selection page instance set
		// above.
		assertSame(wizard.selectObjectsPage, wizard.getNextPage(wizard.specifyExistingConnectionsPage));
		// Exactly one connect is expected; a second call would make the count 2 and fail this
		// check.
		assertEquals(1, connects.get());
	}
}

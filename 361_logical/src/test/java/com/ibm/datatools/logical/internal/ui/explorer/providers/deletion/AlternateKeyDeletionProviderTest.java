/*
 * Builds a small logical model outside the workbench and checks what deleting an entity's primary
 * key does to it. The test first makes the platform usable without a running workbench: a registry
 * with the containment extensions, the core plug-in instance, and a preferences store in a
 * temporary folder. It then adds entity PARTY, with key PARTY_PK on attribute PARTY_ID, and
 * subtype PERSON to an in-memory resource through the core command manager. It runs the key's
 * delete command through that manager and undoes it through the platform's operation history,
 * under the manager's undo context. A listener on the attribute counts how often its name is set
 * again.
 */
package com.ibm.datatools.logical.internal.ui.explorer.providers.deletion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.PrimaryKey;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.internal.preferences.PreferencesOSGiUtils;
import org.eclipse.core.internal.registry.RegistryProviderFactory;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.osgi.service.datalocation.Location;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Deleting the primary key of a logical model's entity: the specializations of its entity go with it, its
 * attributes are announced again (their key status is derived from the entity's keys), and undo brings all back.
 */
class AlternateKeyDeletionProviderTest {

	@Test
	void primaryKeyDeletedWithSpecializationsAndAttributesRefreshed() throws Exception {
		// A registry is reused only when it already offers the logicalContainment extension point;
		// otherwise one is built here.
		IExtensionRegistry current = RegistryFactory.getRegistry();
		if (current == null || current.getExtensionPoint("org.eclipse.datatools.connectivity.sqm.core", "logicalContainment") == null) {
			if (current != null) {
				// The default provider already set is released so that a new default provider can
				// be set below.
				RegistryProviderFactory.releaseDefault();
			}
			// outside the workbench: the containment of the data tools, which the delete command reads
			Object token = new Object();
			// The same token serves as master and user key, and is passed again to
			// addContribution.
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			URL jar = ContainmentServiceImpl.class.getProtectionDomain().getCodeSource().getLocation();
			// A code source ending in .jar is read through a jar: URL to its plugin.xml; otherwise
			// plugin.xml is resolved against the code source folder.
			try (InputStream in = (jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml")).openStream()) {
				registry.addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token);
			}
			// The lambda is the registry provider; later RegistryFactory.getRegistry() calls
			// answer with this registry.
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		// The getDefault() calls below rely on a constructed DataToolsPlugin being the default
		// one.
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		preferencesOutsideWorkbench();
		// the delete prompt is an information dialog only: off, so that the test needs no one to close it
		new InstanceScope().getNode("com.ibm.datatools.core.ui").putBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.DELETE_PROMPT", false);
		// A memory: URI is enough because the resource is never saved; adding it to the editing
		// domain's resource set puts it where the manager's commands work.
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/parties.ldm"));
		DataToolsPlugin.getDefault().getCommandManager().getEditingDomain().getResourceSet().getResources().add(resource);
		LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
		Entity party = f.createEntity();
		party.setName("PARTY");
		Attribute id = f.createAttribute();
		id.setName("PARTY_ID");
		party.getAttributes().add(id);
		PrimaryKey key = f.createPrimaryKey();
		key.setName("PARTY_PK");
		party.getKeys().add(key);
		// PARTY_ID becomes a member of PARTY_PK, so its key status changes when the key goes.
		key.getAttributes().add(id);
		Entity person = f.createEntity();
		person.setName("PERSON");
		// PERSON is made a subtype of PARTY; the assertion after undo expects this generalization
		// in PARTY's specializations.
		Generalization isA = f.createGeneralization();
		isA.setSupertype(party);
		isA.setSubtype(person);
		// The three objects are added through the command manager, the generalization last, after
		// both its ends are in the resource.
		DataToolsPlugin.getDefault().getCommandManager().addContents(resource, party);
		DataToolsPlugin.getDefault().getCommandManager().addContents(resource, person);
		DataToolsPlugin.getDefault().getCommandManager().addContents(resource, isA);

		List<Notification> heard = new ArrayList<>();
		id.eAdapters().add(new AdapterImpl() {
			public void notifyChanged(Notification msg) {
				// Only SET notifications whose new value is the name PARTY_ID are counted, that
				// is, the attribute's name being set again.
				if (msg.getEventType() == Notification.SET && "PARTY_ID".equals(msg.getNewValue())) heard.add(msg);
			}
		});
		// Executed through the manager, the command lands in the operation history under the
		// manager's undo context, which the undo below uses.
		DataToolsPlugin.getDefault().getCommandManager().execute(new AlternateKeyDeletionProvider().createDeleteCommand("Delete", key));
		assertTrue(party.getKeys().isEmpty());
		assertTrue(party.getSpecializations().isEmpty());
		// One count: the delete announces PARTY_ID once.
		assertEquals(1, heard.size());

		OperationHistoryFactory.getOperationHistory().undo(DataToolsPlugin.getDefault().getCommandManager().getUndoContext(), null, null);
		// assertSame: undo restores the very key object, not a copy.
		assertSame(key, party.getPrimaryKey());
		assertEquals(List.of(isA), party.getSpecializations());
		// Undo announces the attribute once more, so the count goes from 1 to 2.
		assertEquals(2, heard.size());
	}

	/** The platform's preferences, outside the workbench: its configuration and instance areas in a new folder. */
	private static void preferencesOutsideWorkbench() throws Exception {
		// A new temporary folder on each call, so preference files of earlier runs are not read.
		URL area = Files.createTempDirectory("prefs").toUri().toURL();
		// The proxy location answers getURL with the folder, false for every boolean method (a
		// null there would fail when unboxed), and null otherwise.
		Location location = (Location) Proxy.newProxyInstance(Location.class.getClassLoader(), new Class<?>[] { Location.class },
				(proxy, method, args) -> "getURL".equals(method.getName()) ? area
						: method.getReturnType() == boolean.class ? Boolean.FALSE : null);
		// Every call on this context answers null; it serves only to construct the trackers.
		BundleContext context = (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
				new Class<?>[] { BundleContext.class }, (proxy, method, args) -> null);
		for (String name : new String[] { "configurationLocationTracker", "instanceLocationTracker" }) {
			Field field = PreferencesOSGiUtils.class.getDeclaredField(name);
			field.setAccessible(true);
			// Each of the two private tracker fields of the default PreferencesOSGiUtils is
			// replaced by a tracker whose getService returns the proxy location, so configuration
			// and instance preferences both live in the same folder.
			field.set(PreferencesOSGiUtils.getDefault(), new ServiceTracker<Object, Object>(context, FrameworkUtil.createFilter("(type=area)"), null) {
				public Object getService() {
					return location;
				}
			});
		}
	}
}

/*
 * Sets up enough of the Eclipse platform outside OSGi for a naming-model copy to run, then pastes
 * a word from one glossary onto another and checks the outcome. The one-time setup builds an
 * extension registry from every plugin.xml on the class path and creates each core plug-in
 * singleton that is still absent. It also gives the core UI plug-in a proxy bundle, since no
 * framework supplies one. The test puts a naming standard into a resource of the core editing
 * domain, asks NDMTransferFactory for a transfer, runs it as a copy and checks both glossaries.
 */
package com.ibm.datatools.project.ui.ndm.internal.extensions.explorer.providers.dnd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.ITransfer;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingModelFactory;
import com.ibm.db.models.naming.NamingStandard;
import com.ibm.db.models.naming.Word;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Enumeration;
import java.util.jar.Manifest;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.swt.dnd.DND;
import org.osgi.framework.Bundle;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A word of one glossary pasted (copied) onto another glossary of a naming model: a word of its name lands there. */
class NDMTransferFactoryTest {

	@BeforeAll
	static void platform() throws Exception {
		// Each step is guarded by a null check, so when several test classes share one JVM the
		// first one's registry and plug-ins are reused, not replaced.
		if (RegistryFactory.getRegistry() == null) {
			// One token serves as both master and user key of the registry, and each
			// addContribution below passes the same token back.
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			// The logicalContainment extension point is contributed first, under the sqm core's
			// contributor id, so extensions read from the plugin.xml files below have a point to
			// attach to.
			String points = "<plugin><extension-point id=\"logicalContainment\" name=\"logicalContainment\"/></plugin>"; //$NON-NLS-1$
			registry.addContribution(new ByteArrayInputStream(points.getBytes("UTF-8")), //$NON-NLS-1$
					ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token); //$NON-NLS-1$
			// Every plugin.xml the class loader can see, one per jar or class directory, is
			// contributed under the bundle name that bundleName reads from the manifest beside it.
			Enumeration<URL> pluginXmls = NDMTransferFactoryTest.class.getClassLoader().getResources("plugin.xml"); //$NON-NLS-1$
			while (pluginXmls.hasMoreElements()) {
				URL pluginXml = pluginXmls.nextElement();
				try (InputStream in = pluginXml.openStream()) {
					registry.addContribution(in, ContributorFactorySimple.createContributor(bundleName(pluginXml)), false, null, null, token);
				}
			}
			// From here on RegistryFactory.getRegistry returns this registry, so the guard above
			// is false on any later run.
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
		if (DMPlugin.getDefault() == null) {
			// the core UI plug-in, its icons found in its jar
			DMPlugin ui = new DMPlugin();
			// The jar or class directory that holds DMPlugin.
			URL location = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> {
						// getEntry returns that same location whatever path it is asked for.
						if (method.getName().equals("getEntry")) return location; //$NON-NLS-1$
						if (method.getName().equals("getSymbolicName")) return "com.ibm.datatools.core.ui"; //$NON-NLS-1$ //$NON-NLS-2$
						Class<?> type = method.getReturnType();
						// Any other call gets a neutral value for its return type: false, 0 or 0L
						// for boolean, int and long, because a null would throw when unboxed to a
						// primitive; every other type gets null.
						return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : type == long.class ? Long.valueOf(0) : null;
					});
			// Plugin keeps its bundle in a private field, so the proxy is written in through
			// reflection with access checks lifted.
			Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(ui, bundle);
		}
	}

	/** The symbolic name of the bundle whose plugin.xml this is (its manifest beside it), else the file's address. */
	private static String bundleName(URL pluginXml) {
		// The manifest is resolved relative to the plugin.xml URL, so .../classes/plugin.xml leads
		// to .../classes/META-INF/MANIFEST.MF.
		try (InputStream in = new URL(pluginXml, "META-INF/MANIFEST.MF").openStream()) { //$NON-NLS-1$
			String name = new Manifest(in).getMainAttributes().getValue("Bundle-SymbolicName"); //$NON-NLS-1$
			if (name != null) {
				// The symbolic name may carry directives after a semicolon: "a.b.c;
				// singleton:=true" gives "a.b.c".
				return name.split(";")[0].trim(); //$NON-NLS-1$
			}
		} catch (IOException e) {
			// no manifest beside it
		}
		// Also reached when a manifest exists but has no Bundle-SymbolicName; contributions from
		// that file are then registered under its URL text.
		return pluginXml.toString();
	}

	@Test
	void aWordPastedOnAnotherGlossary() throws Exception {
		NamingModelFactory f = NamingModelFactory.eINSTANCE;
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/terms.ndm")); //$NON-NLS-1$
		// The resource joins the resource set of the core command manager's editing domain before
		// any content goes into it.
		DataToolsPlugin.getDefault().getCommandManager().getEditingDomain().getResourceSet().getResources().add(resource);
		NamingStandard standard = f.createNamingStandard();
		Glossary finance = f.createGlossary();
		finance.setName("Finance"); //$NON-NLS-1$
		Glossary sales = f.createGlossary();
		sales.setName("Sales"); //$NON-NLS-1$
		standard.getGlossaries().add(finance);
		standard.getGlossaries().add(sales);
		Word account = f.createWord();
		account.setName("Account"); //$NON-NLS-1$
		finance.getWords().add(account);
		// The standard enters the resource through the command manager instead of a direct add to
		// the resource's contents list.
		DataToolsPlugin.getDefault().getCommandManager().addContents(resource, standard);

		// The source is the word alone and the target the other glossary; a non-null transfer
		// means the factory accepted this pair.
		ITransfer transfer = new NDMTransferFactory().getTransfer(new SQLObject[] { account }, sales);
		assertNotNull(transfer);
		transfer.execute(DND.DROP_COPY, new NullProgressMonitor(), false);

		// Sales gains exactly one word, a distinct object named Account, while Finance still holds
		// its one word, so the copy neither moved the source nor shared it.
		assertEquals(1, sales.getWords().size());
		Word copy = (Word) sales.getWords().get(0);
		assertEquals("Account", copy.getName()); //$NON-NLS-1$
		assertNotSame(account, copy);
		assertEquals(1, finance.getWords().size());
	}
}

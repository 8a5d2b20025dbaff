/*
 * Loads the plugin.xml of the navigator bundle and of this plug-in into a standalone extension
 * registry. It then finds the navigatorContent element whose class is FindInvalidPackagesProvider
 * and turns its enablement child into an expression. The expression is evaluated against a Schemas
 * folder node and a Stored Procedures folder node, without a running OSGi platform.
 */
package com.ibm.datatools.db2.databasepackage.internal.ui.actions.popup.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.expressions.EvaluationResult;
import org.eclipse.core.expressions.Expression;
import org.eclipse.core.expressions.ExpressionConverter;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.SchemaNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.StoredProcedureNode;
import org.eclipse.ui.navigator.CommonNavigator;
import org.junit.jupiter.api.Test;

/** Find Invalid Packages... on the explorer's folders, as the navigator enables its action provider from plugin.xml. */
class FindInvalidPackagesEnablementTest {

	@Test
	void offeredOnTheSchemasFolderNotOnAStoredProceduresFolder() throws Exception {
		Object token = new Object();
		// The same token serves as master and user token, and addContribution below must be given
		// that token to be accepted.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// The navigator's own plugin.xml is added first, so the registry also holds the
		// navigator's contribution alongside this plug-in's.
		contribute(registry, CommonNavigator.class, "org.eclipse.ui.navigator", token);
		contribute(registry, FindInvalidPackagesProvider.class, "com.ibm.datatools.db2.databasepackage.ui", token);
		Expression enablement = null;
		for (IConfigurationElement element : registry.getConfigurationElementsFor("org.eclipse.ui.navigator.navigatorContent")) {
			if (element.getAttribute("class").equals(FindInvalidPackagesProvider.class.getName())) {
				// Only the first enablement child of the matching element is converted; the last
				// matching element wins if there are several.
				enablement = ExpressionConverter.getDefault().perform(element.getChildren("enablement")[0]);
			}
		}
		try {
			// The warm-up uses a plain Object as the default variable.
			enablement.evaluate(new EvaluationContext(null, new Object()));
		} catch (NullPointerException noBundle) {
			// the type cache of instanceof is made at the first evaluation, which then fails outside OSGi on
			// registering its bundle listener; the cache stays and serves the evaluations below
		}
		// A SchemaNode as the default variable must enable the provider.
		assertEquals(EvaluationResult.TRUE, enablement.evaluate(new EvaluationContext(null, new SchemaNode("Schemas", "Schemas", null))));
		// A StoredProcedureNode, although also a folder of the explorer, must not enable it.
		assertEquals(EvaluationResult.FALSE, enablement.evaluate(new EvaluationContext(null,
				new StoredProcedureNode("Stored Procedures", "Stored Procedures", null))));
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// Classes from a jar give a jar URL to plugin.xml inside it; classes from a directory give
		// the plugin.xml next to their output root.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			// The contributor is named by the bundle id, persist is false, and no translation
			// bundle or user token beyond the shared token is passed.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}
}

/*
 * Before any test, sets up the data tools core plug-in and an in-memory extension registry that
 * maps the classic database and subscription model classes to containment providers. It then asks
 * ServerExplorerContentProvider for a classic database's children and expects one Subscriptions
 * folder whose own children are the database's subscriptions. Making this registry the default
 * means code that asks RegistryFactory for the registry sees these contributions.
 */
package com.ibm.datatools.cac.repl.vsam.internal.ui.explorer.providers.content;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.cac.change.capture.ui.virtual.ICACSubscriptionNode;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACModelFactory;
import com.ibm.db.models.db2.cac.CACSubscription;

/**
 * The Data Source Explorer shows a classic database with a Subscriptions folder listing its
 * subscriptions.
 */
class ServerExplorerContentProviderTest {

	/** the data tools core plug-in and the classic containment of 148_cac (databases, subscriptions) */
	@BeforeAll
	static void registry() throws Exception {
		// The core plug-in is made only when getDefault returns null, so a later run in the same
		// JVM reuses the existing instance.
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
		Object token = new Object();
		// One object serves as both master and user token, so the same object later authorizes
		// addContribution.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		String cac = "http:///com/ibm/db/models/db2/cac.ecore";
		// Declares the logicalContainment point and maps CACDatabase and CACSubscription of the
		// cac.ecore package to their containment providers.
		String plugin = "<plugin><extension-point id=\"logicalContainment\" name=\"logicalContainment\"/>"
				+ "<extension point=\"org.eclipse.datatools.connectivity.sqm.core.logicalContainment\">"
				+ "<containment package=\"" + cac + "\" class=\"CACDatabase\" provider=\"com.ibm.datatools.db2.cac.containment.ClassicDatabaseContainmentProvider\"/>"
				+ "<containment package=\"" + cac + "\" class=\"CACSubscription\" provider=\"com.ibm.datatools.db2.cac.containment.ClassicSubscriptionContainmentProvider\"/>"
				+ "</extension></plugin>";
		// Contributed under the core plug-in's name so the point's full id matches the extension's
		// point attribute; false keeps the contribution from being persisted.
		registry.addContribution(new ByteArrayInputStream(plugin.getBytes("UTF-8")),
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token);
		// From here on, RegistryFactory.getRegistry returns this registry.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@Test
	void aClassicDatabaseShowsItsSubscriptions() {
		CACDatabase database = CACModelFactory.eINSTANCE.createCACDatabase();
		database.setName("CACSRV");
		database.setVersion("V9");
		CACSubscription orders = CACModelFactory.eINSTANCE.createCACSubscription();
		orders.setName("ORDERS");
		database.getSubscriptions().add(orders);

		ServerExplorerContentProvider content = new ServerExplorerContentProvider();
		content.init(null); // as the navigator does when it makes the content
		// The database holds one subscription, ORDERS, so a single folder named Subscriptions
		// listing it is expected.
		Object[] folders = content.getChildren(database);
		assertEquals(1, folders.length);
		assertTrue(folders[0] instanceof ICACSubscriptionNode);
		assertEquals("Subscriptions", ((ICACSubscriptionNode) folders[0]).getDisplayName());
		assertArrayEquals(new Object[] { orders }, content.getChildren(folders[0]));
	}
}

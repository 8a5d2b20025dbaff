/*
 * Tests the summary of a logical model that ServicesManager builds for a resource. Setup adds the
 * plugin.xml contributions of the core containment, the data tools core and the logical model
 * containment to a new extension registry, and creates DataToolsPlugin if none exists. The test
 * builds a root package with a nested sales package. The entity party, with attributes ID and
 * NAME, sits in root. The entity customer, with one attribute and a generalization to party, sits
 * in sales. It then checks each count the summary gives.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.services;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.project.ui.ldm.extensions.services.ILogicalSummary;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.logical.containment.LogicalModelContainment;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The summary of a logical data model that the model's explorer and editor show: its packages, entities,
 * attributes and generalizations counted through the nested packages.
 */
class LogicalSummaryTest {

	/** Outside the workbench: the containment of the data tools, the core and the logical model. */
	@BeforeAll
	static void platform() throws Exception {
		// Every step is guarded, so a registry or plug-in made earlier in the same run is reused.
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token); //$NON-NLS-1$
			contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
			contribute(registry, LogicalModelContainment.class, "com.ibm.datatools.logical", token); //$NON-NLS-1$
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
	}

	/**
	 * Loads plugin.xml from the class's jar through a jar: URL, or from its classes directory when
	 * the location is not a .jar. For example, file:/x/classes/ becomes
	 * file:/x/classes/plugin.xml.
	 */
	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	@Test
	void countsTheModelsElementsThroughNestedPackages() {
		LogicalDataModelFactory factory = LogicalDataModelFactory.eINSTANCE;
		Package root = factory.createPackage();
		Package sales = factory.createPackage();
		root.getChildren().add(sales);
		Entity party = factory.createEntity();
		Entity customer = factory.createEntity();
		// Gives party two attributes, ID and NAME.
		for (String name : new String[] { "ID", "NAME" }) { //$NON-NLS-1$ //$NON-NLS-2$
			Attribute attribute = factory.createAttribute();
			attribute.setName(name);
			party.getAttributes().add(attribute);
		}
		Attribute since = factory.createAttribute();
		customer.getAttributes().add(since);
		// The generalization is owned by customer and points to party as its supertype, which
		// makes it the model's only generalization.
		Generalization generalization = factory.createGeneralization();
		generalization.setSupertype(party);
		customer.getGeneralizations().add(generalization);
		root.getContents().add(party);
		// party sits directly in root while customer sits in the nested sales package, so the
		// summary has to descend into sales to count customer.
		sales.getContents().add(customer);
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/sales.ldm")); //$NON-NLS-1$
		resource.getContents().add(root);

		ILogicalSummary summary = new ServicesManager().getLogicalModelSummary(resource);

		// The expected values follow from the model: 2 packages (root and sales), 2 entities, 3
		// attributes (2 on party and 1 on customer), 1 generalization, and no domains.
		assertEquals(2, summary.getPackageNumber());
		assertEquals(2, summary.getEntityNumber());
		assertEquals(3, summary.getAttributeNumber());
		assertEquals(1, summary.getGeneralizationNumber());
		assertEquals(0, summary.getDomainNumber());
	}
}

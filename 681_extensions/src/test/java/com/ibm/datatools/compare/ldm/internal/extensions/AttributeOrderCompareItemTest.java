/*
 * Builds an extension registry outside the workbench from the plugin.xml files of three bundles
 * and makes it the default one before any test runs. Each test then compares two packages that
 * each hold one entity E and checks the AttributeOrderCompareItem children of the entity
 * comparison.
 */
package com.ibm.datatools.compare.ldm.internal.extensions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ComparePlugin;
import com.ibm.datatools.compare.DataModelComparator;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Two logical entities compared: the order of their shared attributes.
 */
class AttributeOrderCompareItemTest {

	/**
	 * Outside the workbench: the data tools' logical containment, the compare engine's extension
	 * points and this plug-in's factory.
	 */
	@BeforeAll
	static void registry() throws Exception {
		// The same token is given as master and user token, and addContribution below must be
		// given it too.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, token, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core");
		contribute(registry, token, DataModelComparator.class, ComparePlugin.PLUGIN_ID);
		contribute(registry, token, AttributeOrderCompareItem.class, "com.ibm.datatools.compare.ldm");
		// From here the platform's registry lookups, and so the compare engine's search for item
		// factories, read this registry; that is why it is set up once before all tests.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	/** Adds the plugin.xml of the jar or folder that holds the class. */
	private static void contribute(IExtensionRegistry registry, Object token, Class<?> type, String id) throws Exception {
		String location = type.getProtectionDomain().getCodeSource().getLocation().toString();
		// A jar is read through a jar: URL to its plugin.xml; a class folder URL ends with a
		// slash, so appending the file name gives e.g. .../classes/plugin.xml.
		URL xml = location.endsWith(".jar") ? new URL("jar:" + location + "!/plugin.xml") : new URL(location + "plugin.xml");
		try (InputStream in = xml.openStream()) {
			// The contributor is named by the bundle id the plugin.xml belongs to; false adds the
			// contribution without persisting it.
			registry.addContribution(in, ContributorFactorySimple.createContributor(id), false, null, null, token);
		}
	}

	/**
	 * Package P holding entity E with the attributes in the given order.
	 */
	private static Package model(String... attributes) {
		Package pkg = LogicalDataModelFactory.eINSTANCE.createPackage();
		pkg.setName("P");
		Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();
		entity.setName("E");
		pkg.getContents().add(entity);
		for (String name : attributes) {
			Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
			attribute.setName(name);
			entity.getAttributes().add(attribute);
		}
		return pkg;
	}

	/** @return the comparison of the two models' entities */
	private static CompareItem entityItem(Package left, Package right) {
		// The two entities are compared with no ancestor.
		CompareItem item = DataModelComparator.getInstance().compare((Entity) left.getContents().get(0),
				(Entity) right.getContents().get(0), null);
		assertNotNull(item);
		return item;
	}

	private static List<?> orderItems(CompareItem entity) {
		// Only the attribute order items among the entity item's children count.
		return Arrays.asList(entity.getChildren().stream().filter(c -> c instanceof AttributeOrderCompareItem).toArray());
	}

	@Test
	void reorderedAttributesGiveAnAttributeOrderItem() {
		Package left = model("ID", "NAME", "CITY");
		Package right = model("CITY", "ID", "NAME");

		// All three names are shared, so the values are the full orders ID, NAME, CITY and CITY,
		// ID, NAME, which differ, giving exactly one order item.
		List<?> items = orderItems(entityItem(left, right));

		assertEquals(1, items.size());
		AttributeOrderCompareItem item = (AttributeOrderCompareItem) items.get(0);
		assertEquals(Arrays.asList("ID", "NAME", "CITY"), item.getLeftValue());
		assertEquals(Arrays.asList("CITY", "ID", "NAME"), item.getRightValue());
		assertEquals("Attribute order", item.getName());
	}

	@Test
	void anAddedAttributeAloneIsNoReordering() {
		Package left = model("ID", "NAME");
		Package right = model("ID", "CODE", "NAME");

		// Only ID and NAME are shared; right's ID, CODE, NAME narrows to ID, NAME, the same as
		// left, so no order item comes and the entity item has one child.
		CompareItem entity = entityItem(left, right);

		assertTrue(orderItems(entity).isEmpty());
		assertEquals(1, entity.getChildren().size());
	}
}

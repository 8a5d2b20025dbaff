/*
 * Tests which attributes LogicalDiagramSearchLocator treats as shown on an entity's shape, and
 * when their data types produce matches. The entity ORDER has a key attribute ORDER_ID of type
 * INTEGER and a non-key attribute NOTE of type VARCHAR(200). It is drawn as one node on a diagram
 * whose compartment style shows only the key compartment and whose attribute style shows data
 * types. getContainedElements is checked first. Then locateAdditionalProperties is called with a
 * matcher set by hand, and the number of matches in one result object is followed as each case is
 * added. Setup registers only the core containment contribution and creates the two core plug-ins
 * and the display.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataAttributeStyle;
import com.ibm.datatools.datanotation.DataCompartmentStyle;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.project.ui.search.DatatoolsSearchMatchLocator;
import com.ibm.datatools.project.ui.search.DatatoolsSearchResult;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.PrimaryKey;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Search in logical diagrams: the attributes an entity's shape shows (key compartment, other
 * attributes, as the diagram's compartment style says) and their data types when the diagram shows
 * them are matched.
 */
class LogicalDiagramSearchLocatorTest {

	/** Outside the workbench: the data tools' containment (the diagram registration the locator keeps reads it). */
	@BeforeAll
	static void platform() throws Exception {
		// Skipped when a registry already exists, for example one built by another test class
		// earlier in the same run.
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			URL jar = ContainmentServiceImpl.class.getProtectionDomain().getCodeSource().getLocation();
			// The jar: URL reads plugin.xml from inside the jar that holds ContainmentServiceImpl.
			try (InputStream in = new URL("jar:" + jar + "!/plugin.xml").openStream()) { //$NON-NLS-1$ //$NON-NLS-2$
				registry.addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token); //$NON-NLS-1$
			}
			// Makes this registry the one that RegistryFactory.getRegistry returns from now on.
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		// a match carries the diagram's icon
		Display.getDefault();
	}

	/**
	 * The shape is one node whose element is ORDER. The two styles on the diagram decide what the
	 * locator treats as visible.
	 */
	@Test
	void shownAttributesAndTheirDataTypesAreSearched() throws Exception {
		LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
		Entity order = f.createEntity();
		order.setName("ORDER"); //$NON-NLS-1$
		Attribute id = f.createAttribute();
		id.setName("ORDER_ID"); //$NON-NLS-1$
		id.setDataType("INTEGER"); //$NON-NLS-1$
		Attribute note = f.createAttribute();
		note.setName("NOTE"); //$NON-NLS-1$
		note.setDataType("VARCHAR(200)"); //$NON-NLS-1$
		order.getAttributes().add(id);
		order.getAttributes().add(note);
		PrimaryKey pk = f.createPrimaryKey();
		// Putting ORDER_ID in the primary key makes it the key attribute, which leaves NOTE as the
		// only non-key attribute.
		pk.getAttributes().add(id);
		order.getKeys().add(pk);

		DataDiagram diagram = DatanotationFactory.eINSTANCE.createDataDiagram();
		DataCompartmentStyle compartments = DatanotationFactory.eINSTANCE.createDataCompartmentStyle();
		compartments.setShowKeyCompartment(true);
		// With the non-key compartment hidden, NOTE is not shown on the shape.
		compartments.setShowNonKeyCompartment(false);
		diagram.getStyles().add(compartments);
		DataAttributeStyle attributes = DatanotationFactory.eINSTANCE.createDataAttributeStyle();
		attributes.setShowDataType(true);
		diagram.getStyles().add(attributes);
		Node shape = NotationFactory.eINSTANCE.createNode();
		shape.setElement(order);
		// insertChild places the node on the diagram, and setElement ties it to the entity.
		diagram.insertChild(shape);
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/orders.ldm")); //$NON-NLS-1$
		resource.getContents().add(diagram);

		LogicalDiagramSearchLocator locator = new LogicalDiagramSearchLocator();
		// only the key compartment is shown
		Collection<?> shown = locator.getContainedElements(diagram, order);
		// Only ORDER_ID is expected, because only the key compartment is shown.
		assertEquals(1, shown.size());
		assertTrue(shown.contains(id));

		// a data type shown on the diagram is found
		// the search text, as init makes it (without the containment service it also fetches)
		Field matcher = DatatoolsSearchMatchLocator.class.getDeclaredField("fMatcher"); //$NON-NLS-1$
		matcher.setAccessible(true);
		// The pattern INT, ignoring case, is put into the private fMatcher field by reflection.
		// The empty string is only the matcher's initial input.
		matcher.set(locator, Pattern.compile("INT", Pattern.CASE_INSENSITIVE).matcher("")); //$NON-NLS-1$ //$NON-NLS-2$
		DatatoolsSearchResult result = new DatatoolsSearchResult(null);
		// INTEGER contains INT, so this call adds the first match.
		locator.locateAdditionalProperties(diagram, result, null, order, id, shape, false);
		assertEquals(1, result.getMatchCount());
		locator.locateAdditionalProperties(diagram, result, null, order, note, shape, false);
		// VARCHAR(200) does not contain INT, and NOTE is not shown either, so the count stays at
		// 1.
		assertEquals(1, result.getMatchCount());

		// not shown, not found
		attributes.setShowDataType(false);
		// With data types hidden, the same INTEGER attribute adds no match, so the count is still
		// 1.
		locator.locateAdditionalProperties(diagram, result, null, order, id, shape, false);
		assertEquals(1, result.getMatchCount());
		// The collection returned earlier still holds ORDER_ID.
		assertEquals(new ArrayList<>(shown).get(0), id);
	}
}

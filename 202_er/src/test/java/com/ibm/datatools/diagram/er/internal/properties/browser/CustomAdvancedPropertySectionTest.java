/*
 * Builds a notation node with a sorting style and a filtering style and gets its property
 * descriptors from CustomAdvancedPropertySection. It indexes them by display name and checks that
 * the sorting keys and filtering descriptors are read-only. It also checks that a sorted object
 * descriptor exists and that Visible stays editable.
 */
package com.ibm.datatools.diagram.er.internal.properties.browser;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.gmf.runtime.emf.ui.properties.descriptors.EMFCompositeSourcePropertyDescriptor;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.junit.jupiter.api.Test;

/** The Advanced tab of a diagram's shapes: all properties of the view and its styles, the sorting and filtering ones read-only. */
class CustomAdvancedPropertySectionTest {

	@Test
	void sortingAndFilteringPropertiesAreReadOnly() {
		Node shape = NotationFactory.eINSTANCE.createNode();
		// The styles are added so that their properties appear among the node's descriptors
		// alongside the view's own.
		shape.getStyles().add(NotationFactory.eINSTANCE.createSortingStyle());
		shape.getStyles().add(NotationFactory.eINSTANCE.createFilteringStyle());

		// Each descriptor is cast to EMFCompositeSourcePropertyDescriptor below, so a descriptor
		// of another type fails with ClassCastException.
		IPropertyDescriptor[] descriptors = new CustomAdvancedPropertySection().getPropertySource(shape).getPropertyDescriptors();
		// The merge function keeps the first descriptor when two share a display name, so
		// duplicate names do not throw.
		Map<String, EMFCompositeSourcePropertyDescriptor> byName = Arrays.stream(descriptors)
				.map(d -> (EMFCompositeSourcePropertyDescriptor) d)
				.collect(Collectors.toMap(d -> d.getDisplayName(), d -> d, (a, b) -> a));

		// The message lists every display name found, which shows what was there when the lookup
		// returns null.
		assertTrue(byName.get(CustomAdvancedPropertySection.SORTING_KEYS).isReadOnly(), byName.keySet().toString());
		assertTrue(byName.get(CustomAdvancedPropertySection.FILTERING).isReadOnly());
		assertNotNull(byName.get(CustomAdvancedPropertySection.SORTED_OBJECT));
		// Visible is a property of the view itself, so it is expected to remain editable.
		assertFalse(byName.get("Visible").isReadOnly()); //$NON-NLS-1$
	}
}

/*
 * Supplies the advanced properties tab with property sources from the inherited provider, after
 * marking some descriptors read-only. The section returns itself as provider, so every lookup
 * passes through getPropertySource. That method matches each descriptor's display name against a
 * fixed list of labels loaded through ResourceLoader.
 */
package com.ibm.datatools.diagram.er.internal.properties.browser;

import com.ibm.datatools.diagram.er.internal.properties.util.ResourceLoader;

import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.gmf.runtime.diagram.ui.properties.sections.AdvancedPropertySection;
import org.eclipse.gmf.runtime.emf.ui.properties.descriptors.EMFCompositeSourcePropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;

/**
 * Advanced property section that acts as its own property source provider and
 * flags the sorting, filtering, layout and measurement properties as read-only.
 */
public class CustomAdvancedPropertySection extends AdvancedPropertySection implements IPropertySourceProvider {

	
	/**
	 * Each label is compared by string equality with descriptor display names, so it must be the
	 * exact text those descriptors show.
	 */
	public static final String SORTING_KEYS = ResourceLoader.DATATOOLS_ER_UI_ADVANCE_PROPERTY_SORTINGKEYS;

	public static final String SORTED_OBJECT = ResourceLoader.DATATOOLS_ER_UI_ADVANCE_PROPERTY_SORTEDOBJECTS;

	public static final String SORTING = ResourceLoader.DATATOOLS_ER_UI_ADVANCE_PROPERTY_SORTING;

	public static final String FILTERING_KEYS = ResourceLoader.DATATOOLS_ER_UI_ADVANCE_PROPERTY_FILTERINGKEYS;

	public static final String FILTERING_OBJECT = ResourceLoader.DATATOOLS_ER_UI_ADVANCE_PROPERTY_FILTERINGOBJECTS;

	public static final String FILTERING = ResourceLoader.DATATOOLS_ER_UI_ADVANCE_PROPERTY_FILTERING;

	public static final String GRAPH_LAYOUT = ResourceLoader.DATATOOLS_ER_UI_ADVANCE_PROPERTY_GRAPHLAYOUT;

	public static final String LINK_LAYOUT = ResourceLoader.DATATOOLS_ER_UI_ADVANCE_PROPERTY_LINKLAYOUT;

	public static final String LABEL_LAYOUT = ResourceLoader.DATATOOLS_ER_UI_ADVANCE_PROPERTY_LABELLAYOUT;

	public static final String MEASUREMENT_UNIT = ResourceLoader.DATATOOLS_ER_UI_ADVANCE_PROPERTY_MEASUREMENT;

	// set this property source provider as current provider
	protected IPropertySourceProvider getPropertySourceProvider() {
		// Returning this sends every property source request to getPropertySource below instead of
		// the default provider.
		return this;
	};

	/**
	 * Raw list of the ten labels to lock. contains() uses String.equals, so a descriptor whose
	 * label differs in case or wording stays editable.
	 */
	private static ArrayList displayName = new ArrayList(Arrays.asList(new String[]{SORTING_KEYS, SORTED_OBJECT, SORTING, GRAPH_LAYOUT, MEASUREMENT_UNIT, LINK_LAYOUT, LABEL_LAYOUT, FILTERING, FILTERING_KEYS, FILTERING_OBJECT}));

	public IPropertySource getPropertySource(Object object) {

		// propertiesProvider is the inherited default provider. A null result skips the loop and
		// null is returned.
		IPropertySource propSource = propertiesProvider.getPropertySource(object);

		if (propSource != null) {

			IPropertyDescriptor[] propDescriptors = propSource.getPropertyDescriptors();

			for (int i = 0; i < propDescriptors.length; i++) {
				
				if (displayName.contains(propDescriptors[i].getDisplayName())) {
					// Descriptors of other types are left editable even when the name matches. The
					// flag is set on the descriptor objects the source hands out.
					if (propDescriptors[i] instanceof EMFCompositeSourcePropertyDescriptor) {
						((EMFCompositeSourcePropertyDescriptor) propDescriptors[i]).setReadOnly(true);
					}
				}
			}
			return propSource;
		}
		
		return propSource;

	}

}

/*
 * Pairs each appearance style feature of ER shapes with a string property id built from that
 * feature. The feature constants are read from the data notation and GMF notation package
 * singletons. Each id constant is then computed by id() from its feature, so an id carried in a
 * request and the feature a handler sets cannot drift apart. Static fields initialize in textual
 * order, which is why every feature is declared before the id that reads it.
 */
package com.ibm.datatools.diagram.internal.er.util;

import com.ibm.datatools.datanotation.DatanotationPackage;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.notation.NotationPackage;

/**
 * The appearance properties of ER diagram shapes: the property ids that property change requests
 * carry ("nsPrefix.Class.feature", as the property handler resolves them) and the style features
 * they set.
 */
public final class ERProperties {

	/**
	 * The first five features belong to the data attribute style. Sorting and filtering come from
	 * GMF's sorting and filtering styles, and the last feature from the connection layer style.
	 */
	public static final EStructuralFeature SHOW_DATA_TYPE_FEATURE = DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowDataType();

	public static final EStructuralFeature SHOW_FOREIGN_KEY_FEATURE = DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowForeignKey();

	public static final EStructuralFeature SHOW_ALTERNATE_KEY_FEATURE = DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowAlternateKey();

	public static final EStructuralFeature SHOW_LABEL_FEATURE = DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowLabel();

	public static final EStructuralFeature SHOW_NULLABLE_FEATURE = DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowNullable();

	public static final EStructuralFeature SORTING_FEATURE = NotationPackage.eINSTANCE.getSortingStyle_Sorting();

	public static final EStructuralFeature SORTING_KEYS_FEATURE = NotationPackage.eINSTANCE.getSortingStyle_SortingKeys();

	public static final EStructuralFeature FILTERING_FEATURE = NotationPackage.eINSTANCE.getFilteringStyle_Filtering();

	public static final EStructuralFeature FILTERING_KEYS_FEATURE = NotationPackage.eINSTANCE.getFilteringStyle_FilteringKeys();

	public static final EStructuralFeature DISPLAY_CONNECTION_ON_TOP_FEATURE = DatanotationPackage.eINSTANCE.getConnectionLayerStyle_ConnectionsOnTop();

	/**
	 * Each id must stay below its feature. If it were moved above, id() would receive a feature
	 * field that is still null, and class initialization would fail with a NullPointerException.
	 */
	public static final String SHOW_DATA_TYPE = id(SHOW_DATA_TYPE_FEATURE);

	public static final String SHOW_FOREIGN_KEY = id(SHOW_FOREIGN_KEY_FEATURE);

	public static final String SHOW_ALTERNATE_KEY = id(SHOW_ALTERNATE_KEY_FEATURE);

	public static final String SHOW_LABEL = id(SHOW_LABEL_FEATURE);

	public static final String SHOW_NULLABLE = id(SHOW_NULLABLE_FEATURE);

	public static final String SORTING = id(SORTING_FEATURE);

	public static final String SORTING_KEYS = id(SORTING_KEYS_FEATURE);

	public static final String FILTERING = id(FILTERING_FEATURE);

	public static final String FILTERING_KEYS = id(FILTERING_KEYS_FEATURE);

	public static final String DISPLAY_CONNECTION_ON_TOP = id(DISPLAY_CONNECTION_ON_TOP_FEATURE);

	/**
	 * The class holds constants only, so it cannot be instantiated.
	 */
	private ERProperties() {
	}

	/** The property id of a feature: its package's prefix, its class and its name. */
	private static String id(EStructuralFeature feature) {
		// The three parts are joined by dots. For example, a feature named sorting in class
		// SortingStyle of a package with prefix p yields p.SortingStyle.sorting. Features with the
		// same name in different classes or packages therefore get different ids.
		return feature.getEContainingClass().getEPackage().getNsPrefix() + '.' + feature.getEContainingClass().getName() + '.'
				+ feature.getName();
	}
}

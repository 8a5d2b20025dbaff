/*
 * Supplies the localized strings for the ER diagram property pages as public static String fields.
 * When the class is first loaded, its static initializer hands the bundle name and this class to
 * Eclipse NLS. NLS reads the matching properties file and assigns each value to the field whose
 * name equals its key. Callers read the fields directly, with no lookup method, and the values are
 * set once by that single load.
 */
package com.ibm.datatools.diagram.er.internal.properties.util;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS lets initializeMessages fill the fields of this class by reflection; the class is
 * final and keeps no instance state.
 */
public final class ResourceLoader extends NLS {
	/**
	 * Dotted base name of the properties file on the class path; NLS also uses locale-suffixed
	 * variants of this base name when they exist, so translations sit beside the default file
	 * under the same base.
	 */
	private static final String BUNDLE_NAME =
		"com.ibm.datatools.diagram.er.internal.properties.l10n.DatatoolsERProperties"; //$NON-NLS-1$
	/**
	 * Each field must stay public, static and non-final, and its name must match a key in the
	 * properties file exactly, because NLS assigns values by field name. If a field is renamed
	 * without renaming its key, it ends up holding a missing-message placeholder instead of the
	 * text.
	 */
	public static String DATATOOLS_ER_UI_DIAGRAM_TYPE;
	public static String DATATOOLS_ER_UI_DIAGRAM_NAME;
	public static String DATATOOLS_ER_UI_COMPARTMENT_GROUP;
	public static String DATATOOLS_ER_UI_SIGNATURE_NAME;
	public static String DATATOOLS_ER_UI_TABLE_GROUP;
	public static String DATATOOLS_ER_UI_SHOW_INDEX;
	public static String DATATOOLS_ER_UI_SHOW_COLUMN;
	public static String DATATOOLS_ER_UI_SHOW_TRIGGER;
	public static String DATATOOLS_ER_UI_SHOW_KEY;
	public static String DATATOOLS_ER_UI_COLUMN_DATATYPE;
	public static String DATATOOLS_ER_UI_SHOW_PARENT;
	public static String DATATOOLS_ER_UI_LABEL;
	public static String DATATOOLS_ER_UI_SHOW_ATTRIBUTE_LABEL;
	public static String DATATOOLS_ER_UI_SHOW_ATTRIBUTE_NULLABLE;
	public static String DATATOOLS_ER_UI_SHOW_ATTRIBUTE_FK;
	public static String DATATOOLS_ER_UI_RELATIONSHIP_GROUP;
	public static String DATATOOLS_ER_UI_RELATIONSHIP_NAME;
	public static String DATATOOLS_ER_UI_RELATIONSHIP_RI;
	public static String DATATOOLS_ER_UI_RELATIONSHIP_ROLE_NAME;
	public static String DATATOOLS_ER_UI_RELATIONSHIP_LABEL;
	public static String DATATOOLS_ER_UI_FORMAT_TABLE_GROUP;
	public static String DATATOOLS_ER_UI_FORMAT_RELATIONSHIP_GROUP;
	public static String DATATOOLS_ER_UI_FORMAT_TABLE_COLOR;
	public static String DATATOOLS_ER_UI_FORMAT_VIEW_COLOR;
	public static String DATATOOLS_ER_UI_FORMAT_IMPLICIT_COLOR;
	public static String DATATOOLS_ER_UI_FORMAT_FK_COLOR;
	public static String DATATOOLS_ER_UI_FORMAT_COLUMN_GROUP;
	public static String DATATOOLS_ER_UI_IENOTATION;
	public static String DATATOOLS_ER_UI_IDEF1XNOTATION;
	public static String DATATOOLS_ER_UI_UMLNOTATION;
	public static String DATATOOLS_ER_UI_STORAGEDIAGRAM;
	public static String DATATOOLS_ER_UI_DIAGRAM_NAME_UPDATE;
	public static String DATATOOLS_ER_UI_FORMAT_NONPERSISTENT_COLOR;
	public static String DATATOOLS_ER_UI_FORMAT_SAME_APPEARANCE_ON_DIAGRAMS;
	public static String DATATOOLS_ER_UI_SHOW_NATURAL_ORDER_SORTING;
	public static String DATATOOLS_ER_UI_SHOW_NATURALPK_ORDER_SORTING;
	public static String DATATOOLS_ER_UI_SHOW_ALPHABETICAL_ORDER_SORTING;
	public static String DATATOOLS_ER_UI_SHOW_ALPHABETICAL_DESC_ORDER_SORTING;
	public static String DATATOOLS_ER_UI_SHOW_DATATYPE_ORDER_SORTING;
	public static String DATATOOLS_ER_UI_COMPARTMENT_SORTING_GROUP;
	public static String DATATOOLS_ER_UI_SHOW_NATURAL_ORDER_SORTING_TOOLTIP;
	public static String DATATOOLS_ER_UI_SHOW_NATURALPK_ORDER_SORTING_TOOLTIP;
	public static String DATATOOLS_ER_UI_SHOW_RELATIONSHIP_CARDINALITY;
	public static String DATATOOLS_ER_UI_FILTERING_GROUP;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NULL_FOREIGNKEY_GROUP;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_GROUP;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_DATATYPE_GROUP;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_HIDE_NULL_COLUMNS;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_HIDE_NOT_NULL_COLUMNS;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_HIDE_FOREIGNKEY_COLUMNS;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_HIDE_NON_FOREIGNKEY_COLUMNS;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_BY_DATATYPE;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_SHOW_TEXT;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_HIDE_TEXT;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_FILTER_BUTTON_TEXT;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_BY_NAME;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_LABEL;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_CRITERIA_LABEL;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_STARTS_WITH;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_CONTAIN;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_ENDS_WITH;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_IS_EQUAL_TO;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_NOT_STARTS_WITH;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_NOT_CONTAIN;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_NOT_ENDS_WITH;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_NOT_EQUAL_TO;
	public static String DATATOOLS_ER_UI_ADVANCE_PROPERTY_SORTINGKEYS;
	public static String DATATOOLS_ER_UI_ADVANCE_PROPERTY_SORTEDOBJECTS;
	public static String DATATOOLS_ER_UI_ADVANCE_PROPERTY_SORTING;
	public static String DATATOOLS_ER_UI_ADVANCE_PROPERTY_FILTERINGKEYS;
	public static String DATATOOLS_ER_UI_ADVANCE_PROPERTY_FILTERINGOBJECTS;
	public static String DATATOOLS_ER_UI_ADVANCE_PROPERTY_FILTERING;
	public static String DATATOOLS_ER_UI_ADVANCE_PROPERTY_GRAPHLAYOUT;
	public static String DATATOOLS_ER_UI_ADVANCE_PROPERTY_LINKLAYOUT;
	public static String DATATOOLS_ER_UI_ADVANCE_PROPERTY_LABELLAYOUT;
	/**
	 * The order of declarations does not matter to loading, since NLS matches fields by name. A
	 * new string needs both a field here and a key with the same name in the bundle file.
	 */
	public static String DATATOOLS_ER_UI_ADVANCE_PROPERTY_MEASUREMENT;
	/**Compress Diagram Name*/
	public static String DATATOOLS_ER_UI_DIAGRAM_GENERAL_COMPRESS_DIAGRAM_LABEL;
	/**Compress Diagram Tooltip*/
	public static String DATATOOLS_ER_UI_DIAGRAM_GENERAL_COMPRESS_DIAGRAM_TOOLTIP;


	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}

	/**
	 * Private so that no instance is ever created; the first access to any field runs the static
	 * initializer, so the strings are loaded before a caller can read them.
	 */
	private ResourceLoader() {
	}
}

/*
 * Fills each public static String field below from the properties bundle entry with the same key,
 * once, when the class is first loaded. Callers then read the fields directly as display texts.
 * The class holds no other state and cannot be instantiated.
 */
package com.ibm.datatools.routines.xmludf;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the XML table function wizard (its pages, the column dialog and the sample result), from
 * NewXMLUDFWizard.properties. Two are names the function's SQL uses: XML_INPUT_PAGE_PARM_NAME and
 * XML_XSLINPUT_PAGE_PARM_NAME name its parameters, XML_SUMMARY_PAGE_VARCHAR and XML_SUMMARY_PAGE_CLOB
 * their SQL types. Written from its callers in xmludf.ui.wizard; it was in no part.
 */
public final class NewXMLUDFWizard extends NLS {

	/**
	 * The bundle's base name is resolved as a properties file on the class path. It has to match
	 * that file's package and name, or the fields are left unbound.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.routines.xmludf.NewXMLUDFWizard"; //$NON-NLS-1$

	/**
	 * Each field's name is its key in the bundle. The fields are not final because NLS assigns
	 * them by reflection, so renaming a field means renaming its key as well.
	 */
	public static String COLUMN_EXISTS;
	public static String COMMON_SUMMARY_PAGE_COLUMNS;
	public static String COMMON_SUMMARY_PAGE_DESCRIPTION;
	public static String COMMON_SUMMARY_PAGE_TITLE;
	public static String WZ_ADD_TITLE;
	public static String XML_COLUMN_PAGE_CHANGE;
	public static String XML_COLUMN_PAGE_COLUMNS;
	public static String XML_COLUMN_PAGE_DESC;
	public static String XML_COLUMN_PAGE_HEADING_DATA_TYPE;
	public static String XML_COLUMN_PAGE_SAMPLE;
	public static String XML_COLUMN_PAGE_TITLE;
	public static String XML_DESC_PAGE_DEF_FILE;
	public static String XML_DESC_PAGE_DESC;
	public static String XML_DESC_PAGE_DFILENAME;
	public static String XML_DESC_PAGE_FILENAME;
	public static String XML_DESC_PAGE_IMPORT;
	public static String XML_DESC_PAGE_ROW;
	public static String XML_DESC_PAGE_SOURCE_TITLE;
	public static String XML_DESC_PAGE_SPECIFY_PATH;
	public static String XML_DESC_PAGE_TABLE;
	public static String XML_DESC_PAGE_TITLE;
	public static String XML_DESC_PAGE_XPATH_TITLE;
	public static String XML_FIELD_DEF_COLUMN_APPLY;
	public static String XML_FIELD_DEF_COLUMN_NAME;
	public static String XML_FIELD_DEF_COLUMN_XPATH;
	public static String XML_IMPORT_DOC_INVALID;
	public static String XML_INPUT_PAGE_CLOB;
	public static String XML_INPUT_PAGE_CSIZE;
	public static String XML_INPUT_PAGE_DESC;
	/**
	 * This text goes into the function's SQL as a parameter name, so its bundle entry has to stay
	 * a valid SQL identifier in every translation.
	 */
	public static String XML_INPUT_PAGE_PARM_NAME;
	public static String XML_INPUT_PAGE_SIZE;
	public static String XML_INPUT_PAGE_TITLE;
	public static String XML_INPUT_PAGE_TYPE_TITLE;
	public static String XML_INPUT_PAGE_UNIT;
	public static String XML_INPUT_PAGE_VARCHAR;
	public static String XML_MSG_ERROR_ENCOUNTERED;
	public static String XML_MSG_ERROR_READ_DEF;
	public static String XML_NO_DATA;
	public static String XML_OPTIONS_PAGE_CLOB;
	public static String XML_OPTIONS_PAGE_CSIZE;
	public static String XML_OPTIONS_PAGE_DESC4;
	public static String XML_OPTIONS_PAGE_FILENAME;
	public static String XML_OPTIONS_PAGE_SAVE_DEFINITION;
	public static String XML_OPTIONS_PAGE_SIZE;
	public static String XML_OPTIONS_PAGE_TITLE;
	public static String XML_OPTIONS_PAGE_UNIT;
	public static String XML_OPTIONS_PAGE_VARCHAR;
	public static String XML_RESULT_HEADING_COLUMN;
	public static String XML_RESULT_HEADING_VALUE;
	public static String XML_RESULT_TITLE;
	public static String XML_SUMMARY_PAGE_CLOB;
	public static String XML_SUMMARY_PAGE_DELETE;
	public static String XML_SUMMARY_PAGE_FILENAME;
	public static String XML_SUMMARY_PAGE_ROW;
	public static String XML_SUMMARY_PAGE_SAVE_DEFINITION;
	public static String XML_SUMMARY_PAGE_TABLE;
	public static String XML_SUMMARY_PAGE_VARCHAR;
	public static String XML_SUMMARY_PAGE_XSL_TRANSFORM;
	public static String XML_WIZARD_TITLE;
	public static String XML_XSLINPUT_PAGE_PARM_NAME;
	public static String XML_XSLINPUT_PAGE_PARM_TYPE;
	public static String XML_XSLINPUT_PAGE_XSL_TRANSFORM;

	static {
		// Runs once per class load and picks the bundle variant for the default locale, falling
		// back to the base properties file.
		NLS.initializeMessages(BUNDLE_NAME, NewXMLUDFWizard.class);
	}

	/**
	 * Private so that the class serves only as a holder of its static texts.
	 */
	private NewXMLUDFWizard() {
	}
}

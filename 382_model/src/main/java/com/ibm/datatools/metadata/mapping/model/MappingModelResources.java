/*
 * Holds localized message strings for the mapping model as public static fields. When the class
 * loads, NLS.initializeMessages fills each field from the properties bundle named by BUNDLE_NAME,
 * matching entries by field name.
 */
package com.ibm.datatools.metadata.mapping.model;

import org.eclipse.osgi.util.NLS;

public final class MappingModelResources extends NLS {
  /**
   * Bundle base name; its properties keys must equal the field names below for them to be filled.
   */
  private static final String BUNDLE_NAME = "com.ibm.datatools.metadata.mapping.model.MappingModelResources"; //$NON-NLS-1$

  public static String datatools_metadata_mapping_model_COULD_NOT_OPEN_RESOURCE;
	public static String datatools_metadata_mapping_model_ERROR_OPENING_RESOURCE;
	public static String datatools_metadata_mapping_model_INVALID_INPUT_PATH;
	public static String datatools_metadata_mapping_model_INVALID_OUTPUT_PATH;
	public static String datatools_metadata_mapping_model_INVALID_MAPPING_PATH;
	public static String datatools_metadata_mapping_model_NULL_URI;
	public static String datatools_metadata_mapping_model_COLON;
	public static String datatools_metadata_mapping_model_OPEN_RESOURCE;
	public static String datatools_metadata_mapping_model_CANNOT_RESOLVE_LOCATION;
	public static String datatools_metadata_mapping_model_NULL_RESOURCE_AT;
	public static String datatools_metadata_mapping_model_TRANSFORMATION_MISSING;
	public static String datatools_metadata_mapping_model_JOIN_MISSING;
	
  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, MappingModelResources.class);
  }

  /**
   * Private so the class is only used through its static fields.
   */
  private MappingModelResources() {
  }
}

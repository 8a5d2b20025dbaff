/*
 * Holds the zSeries plug-in's localized UI strings as public static fields. When the class is
 * first initialized, its static block passes the bundle name and this class to Eclipse NLS. NLS
 * then fills each field whose name matches a key in the bundle's properties files. Other code
 * reads the fields directly, for example as base texts for unique object names or as property,
 * command and dialog labels. The class only carries fields and cannot be instantiated.
 */
package com.ibm.datatools.db2.zseries.internal.ui.util;

import org.eclipse.osgi.util.NLS;

public final class ResourceLoader extends NLS
{
	/**
	 * Dotted base name of the message properties files. The field names below must match keys in
	 * those files.
	 */
	private static final String BUNDLE_NAME = 
		"com.ibm.datatools.db2.zseries.ui.l10n.db2zSeriesUI"; //$NON-NLS-1$
	
	/**
	 * Each field name is its lookup key. A field renamed without renaming its key in every
	 * properties file is no longer filled from the bundle.
	 */
	public static String DATATOOLS_DB2_ZSERIES_EXPLORER_MQT;
	public static String DATATOOLS_DB2_ZSERIES_EXPLORER_ALIAS;
	public static String DATATOOLS_DB2_ZSERIES_UI_COMMAND_FILTER;
	public static String DATATOOLS_DB2_ZSERIES_EXPLORER_VERSIONS ;
	public static String DATATOOLS_DB2_ZSERIES_EXPLORER_PACKAGE_VERSIONS ;
	public static String DATATOOLS_DB2_ZSERIES_EXPLORER_VERSIONS_Active ;
	public static String DATATOOLS_DB2_ZSERIES_EXPLORER_XML_SCHEMAS ;
	/**
	 * Base texts for naming new objects. ZSeriesCommandFactory passes them to the shared
	 * unique-name helper, which derives a name not already used by sibling objects.
	 */
	public static String UNIQUE_OBJECT_NAME_BASE_TEXT_STORAGE_GROUP;
	public static String UNIQUE_OBJECT_NAME_BASE_TEXT_TABLESPACE;
	public static String UNIQUE_OBJECT_NAME_BASE_TEXT_DATABASEINSTANCE;
	public static String UNIQUE_OBJECT_NAME_BASE_TEXT_SYNONYM;
	public static String UNIQUE_OBJECT_NAME_BASE_TEXT_PARTITION;
	public static String EDIT_PROCEDURE_PROPERTY_LABEL_TEXT_UI_;
	public static String AUDIT_PROPERTY_LABEL_TEXT_UI_;
	public static String DATA_CAPTURE_PROPERTY_LABEL_TEXT_UI_;	
	public static String ENCODING_PROPERTY_LABEL_TEXT_UI_;
	public static String VALID_PROCEDURE_PROPERTY_LABEL_TEXT_UI_;	
	/**
	 * Labels for the commands that set these table properties, kept separate from the property
	 * labels above.
	 */
	public static String AUDIT_SET_COMMAND_LABEL;
	public static String DATA_CAPTURE_SET_COMMAND_LABEL;
	public static String EDIT_PROCEDURE_SET_COMMAND_LABEL;
	public static String ENCODING_SET_COMMAND_LABEL;
	public static String VALID_PROCEDURE_SET_COMMAND_LABEL;
	
	public static String DATATOOLS_DB2_ZSERIES_UI_COMMAND_ADD_SYNONYM;
	public static String SYNONYM_TABLE_LABEL;
	public static String SYNONYM_TABLE_SELECTION_DIALOG_TITLE;
	public static String SYNONYM_TABLE_CHANGE;	
	
	/**
	 * Strings for the partitions property page: field labels, default values, button texts, and
	 * labels for the commands that change a partition's settings.
	 */
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_INDEX;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_STORAGEGROUP;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_PRIMARY;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_SECONDARY;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_FREEPAGE;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_PCTFREE;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_COMPRESS;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_USENOPARTITIONS;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_USEPARTITIONS;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_USESTORAGEGROUP;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_USEVCAT;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_STORAGEGROUP2;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_VCAT;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHOOSER_TITLE;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_STORAGEGROUP;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_PRIMARY;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_SECONDARY;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_FREEPAGE;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_PCTFREE;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_ADDPARTITION;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DELETEPARTITION;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_USEPARTITION;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_USENOPARTITION;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_NUMBER;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_STORAGEGROUP_VCAT;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_PRIMARY;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_SECONDARY;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_FREEPAGE;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_PCTFREE;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_COMPRESS;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_NO_STORAGEGROUP;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_STORAGEGROUP2;
	public static String UNIQUE_OBJECT_NAME_BASE_TEXT_VCAT;
	
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_MOVEUP;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_MOVEDOWN;

	
	/**
	 * Holds the Class object passed to NLS. It has no initializer, so it is still null when the
	 * static block runs.
	 */
	static Class resourceLoaderClass;
	
	static 
	{
		// load message values from bundle file		
		Class theClass;
		// The static block runs only once, and this test is true on that run, so the class is
		// always looked up by name.
		if ( (theClass = resourceLoaderClass) == null )
	      {
	        try
	        {
	        	// Looking up this class by its own name from inside its initializer returns the
	        	// class already being initialized and does not start a second initialization.
	        	theClass = Class.forName("com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader"); //$NON-NLS-1$
	        }
	        catch (ClassNotFoundException ex)
	        {
	        	// A missing class is rethrown as an Error, so class initialization fails rather
	        	// than leaving every string unset.
	        	throw new NoClassDefFoundError(ex.getMessage());
	        }
	        resourceLoaderClass = theClass;
	      }
	      // Assigns the bundle values to the matching static fields. Because this runs in the
	      // static initializer, it finishes before any field can be read from outside.
	      NLS.initializeMessages(BUNDLE_NAME, theClass);
	}	
	
	
	
	/**
	 * Private constructor: the class is used only through its static fields.
	 */
	private ResourceLoader() {
		// prevents instantiation
	}

}

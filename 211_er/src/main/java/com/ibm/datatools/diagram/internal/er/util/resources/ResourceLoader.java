/*
 * Holds the localized strings of the ER diagram plug-in as public static String fields that
 * Eclipse NLS fills in once, when the class is first loaded. The static block passes the bundle
 * name and this class's Class object to NLS.initializeMessages, which reads the properties bundle
 * and assigns each value to the field whose name equals its key. The Class object comes from
 * resourceLoaderClass(), which looks it up by name and caches it. Callers only read the fields,
 * and no instance is ever created.
 */
package com.ibm.datatools.diagram.internal.er.util.resources;

import org.eclipse.osgi.util.NLS;

/*
 *  Resource Loader for DataTools Diagram
 * 
 */
public final class ResourceLoader extends NLS

{
	// The plug-in resource bundle name for the properties, 
	// so the resource bundle accessor class can load them
	private static final String BUNDLE_NAME = "com.ibm.datatools.diagram.er.l10n.DatatoolsProjectERCore"; //$NON-NLS-1$

	// $-BEGIN-$
	
	/* Project Explorer */
	public static String DATATOOLS_PROJECT_UI_EXPLORER_DIAGRAM;
	
	/* ER Diagram Palette */
	public static String DATATOOLS_DIAGRAM_ER_PALETTE_IDENTIFYING;
	public static String DATATOOLS_DIAGRAM_ER_PALETTE_NONIDENTIFYING;
	public static String DATATOOLS_DIAGRAM_ER_PALETTE_NONIDENTIFYING_OPTIONAL;
	public static String DATATOOLS_DIAGRAM_ER_PALETTE_NONIDENTIFYING_MANDATORY;
	public static String DATATOOLS_DIAGRAM_ER_PALETTE_NONIDENTIFYING_ONE_TO_ONE;
	public static String DATATOOLS_DIAGRAM_ER_PALETTE_DELETE_FK_RELATIONSHIP;
	public static String DATATOOLS_DIAGRAM_ER_PALETTE_TABLE;
	public static String DATATOOLS_DIAGRAM_ER_PALETTE_DIAGRAM;
	public static String DATATOOLS_DIAGRAM_ER_PALETTE_VIEW;
	public static String DATATOOLS_DIAGRAM_ER_PALETTE_DERIVED_TABLE;
	public static String DATATOOLS_DIAGRAM_ER_PALETTE_INDEX;
	public static String DATATOOLS_DIAGRAM_ER_PALETTE_TRIGGER;
	public static String DATATOOLS_DIAGRAM_ER_FILTER_COMPARTMENT_ITEMS;
	public static String DATATOOLS_DIAGRAM_ER_SORT_COMPARTMENT_ITEMS;
	public static String DATATOOLS_DIAGRAM_ER_PALETTE_COLUMN;
	public static String DATATOOLS_DIAGRAM_ER_PALETTE_KEY;
	public static String DATATOOLS_DIAGRAM_ER_PALETTE_VIEW_RELATIONSHIP;
	public static String DATATOOLS_DIAGRAM_ER_DELETE;
	public static String DATATOOLS_DIAGRAM_ER_PARSER_NAME;	
	public static String DATATOOLS_DIAGRAM_ER_SHOW_RELATED;
	
	// Field names on DataList
	public static String DATATOOLS_DIAGRAM_ER_COLUMN_TITLE;
	public static String DATATOOLS_DIAGRAM_ER_KEY_TITLE;
	public static String DATATOOLS_DIAGRAM_ER_INDEX_TITLE;
	public static String DATATOOLS_DIAGRAM_ER_TRIGGER_TITLE;
	
	// Decorations
	public static String DATATOOLS_DIAGRAM_ER_PARSER_DECORATION_FK;
	public static String DATATOOLS_DIAGRAM_ER_PARSER_DECORATION_NL;
	
	/**
	 * Like every field between the markers, this one gets its text from the properties key with
	 * exactly the same name, so renaming a field means renaming its key as well.
	 */
	public static String DATATOOLS_DIAGRAM_ER_COMPLETION_ERROR;

	public static String DATATOOLS_DIAGRAM_ER_ACTIVATE_DIAGRAM_PROGRESS;
	public static String DATATOOLS_DIAGRAM_ER_ACTIVATE_DIAGRAM_ENABLE_PAGEBREAKS;
	public static String DATATOOLS_DIAGRAM_ER_ACTIVATE_DIAGRAM_SUBTASK;
	public static String DATATOOLS_DIAGRAM_ER_ADD_VIRTUAL_PAGE_BREAKS;
	public static String DATATOOLS_DIAGRAM_ER_REMOVE_VIRTUAL_PAGE_BREAKS;
	public static String DATATOOLS_DIAGRAM_ER_UPDATE_DIAGRAMS_UPDATING_DIAGRAMS_PROGRESS;
	public static String DATATOOLS_DIAGRAM_ER_UPDATE_DIAGRAMS_COMPRESSING_DIAGRAMS_PROGRESS;
	public static String DATATOOLS_DIAGRAM_ER_UPDATE_DIAGRAMS_SUBTASK_CREATE_VIEW_COMPARTMENT_ITEMS;
	public static String DATATOOLS_DIAGRAM_ER_UPDATE_DIAGRAMS_SUBTASK_DIAGRAM_COLON_DIAGRAMNAME;
	public static String DATATOOLS_DIAGRAM_ER_UPDATING_DIAGRAMS_ERROR;
	public static String DATATOOLS_DIAGRAM_ER_COMPRESS_DIAGRAMS_ERROR;
	public static String DATATOOLS_DIAGRAM_ER_UPDATING_DIAGRAM_ERROR;
	public static String DATATOOLS_ER_UI_ADD_GLOBAL_STYLE_ANNOTATION;
	public static String DATATOOLS_ER_UI_UPDATE_GLOBAL_STYLE_ANNOTATION;
	public static String DATATOOLS_ER_UI_REMOVE_GLOBAL_STYLE_ANNOTATION;
	public static String DATATOOLS_ER_UI_INTERSECTION_WARNING;
	public static String DATATOOLS_ER_UI_INTERSECTION_UNNAMED_WARNING;

	// $-END-$

	/*--------------------------------------------------------------------------
	 * Resource Loading
	 *------------------------------------------------------------------------*/
	/**
	 * Constructor
	 */
	private ResourceLoader()
	{
		// Don't instantiate
	}

	// Initialize the resource bundles
	static
	{
		// This runs during class initialization, before any field can be read, so readers always
		// see the loaded text; NLS needs the Class object to find the fields to fill by
		// reflection.
		NLS.initializeMessages(BUNDLE_NAME, resourceLoaderClass());
	} 
	/**
	 * This cache has no initializer, so the value stored while the static block runs is not reset
	 * afterwards by field initialization order.
	 */
	static Class resourceLoaderClass;
	/**
	 * On the first call, loads the class by its fully qualified name and caches it; that string
	 * must follow any rename of the package or class.
	 */
	static Class resourceLoaderClass()
	{
	  Class c = resourceLoaderClass;
	  if (c == null)
	  {
		try
		{
		  c = Class.forName("com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader"); //$NON-NLS-1$
		}
		catch (ClassNotFoundException e)
		{
			// The static initializer cannot throw a checked exception, so a missing class is
			// rethrown as an unchecked error with the same message.
			throw new NoClassDefFoundError(e.getMessage());
		}
		resourceLoaderClass = c;
	  }
	  
	  return c;
	}
	
	
}

/*
 * Maps logical, physical and naming model elements to GIF icon file names, with DEFAULT as a
 * generic entry. The values are bare file names with no directory part, and the class holds only
 * static constants, so nothing ever needs an instance.
 */
package com.ibm.datatools.oslc.domain.data;

/**
 * Stores Icons resource for OSLC Data
 */
public class IDataIcons {
	
	public static final String DEFAULT = "default.gif";
	
	
	/** Logical Data Model */
	public static final String LOGICAL_ENTITY        = "entity.gif";
	public static final String LOGICAL_PACKAGE       = "package.gif";	
	public static final String LOGICAL_ATTRIBUTE     = "attribute.gif";
	

	/** Physical Data Model */
	public static final String PHYSICAL_ZOS_DATABASE  = "zosdatabase.gif";
	public static final String PHYSICAL_DATABASE      = "database.gif";	
	public static final String PHYSICAL_SCHEMA        = "schema.gif";
	public static final String PHYSICAL_VIEW          = "view.gif";
	public static final String PHYSICAL_TABLE         = "table.gif";
	public static final String PHYSICAL_COLUMN        = "column.gif";
	public static final String PHYSICAL_TRIGGER       = "trigger.gif";
	public static final String PHYSICAL_INDEX         = "index.gif";

	/** Naming Dictionary */
	public static final String NAMING_NAMINGSTANDARD  = "namingstandard.gif";
	public static final String NAMING_WORD             = "word.gif";
}

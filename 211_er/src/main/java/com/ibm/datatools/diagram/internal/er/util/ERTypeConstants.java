/*
 * String ids equal to the ids of the ERType constants, so that code can compare type ids in switch
 * or if statements without loading ERType.
 */
package com.ibm.datatools.diagram.internal.er.util;

/**
 * Constants for ER diagram element types that are useful for using
 * in switch or if statements.
 *
 */
public class ERTypeConstants {
	
	/**
	 * The column and key ids map to types that share the Column EClass, so these strings are what
	 * distinguish them.
	 */
	public static final String ER_COLUMN_ID = "sql.column";
	public static final String ER_KEY_ID = "sql.key";
	public static final String ER_INDEX_ID = "sql.index";
	public static final String ER_TRIGGER_ID = "sql.trigger";
	public static final String ER_BASE_TABLE_ID = "sql.baseTable";
	public static final String ER_VIEW_TABLE_ID = "sql.view";
	public static final String ER_DERIVED_TABLE_ID = "sql.derivedTable";
	public static final String ER_NON_IDENTIFYING_OPTIONAL = "sql.nonIdentifyingOptional";
	public static final String ER_NON_IDENTIFYING_MANDATORY = "sql.nonIdentifyingMandatory";
	public static final String ER_NON_IDENTIFYING_ONE_TO_ONE = "sql.nonIdentifyingOneToOne";
	/**
	 * Has no ER_ prefix, like DIAGRAM, but is used the same way.
	 */
	public static final String VIEW_RELATIONSHIP = "sql.viewRelationship";
	public static final String ER_IDENTIFYING = "sql.identifying";
	public static final String DIAGRAM = "ie.diagram";

}

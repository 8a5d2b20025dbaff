package com.ibm.datatools.core.internal.ui.command.compare;

/**
 * Holds the keys for COMPARE_CONFIG_PROPERTIES entries; each constant is only a name, and the
 * meaning and type of its value are given in the comment above it.
 */
public class CompareConstants {
	/**
	 * The COMPARE_CONFIG_PROPERTIES name for the transform to physical compare editor is
	 * exclusively used by Data Tools to figure out whether the transformation configuration
	 * wants to append new colums to the end of the exisiting columns in the physical data model
	 * or does it want the transformation feature to interspurse the new columns no matter what, 
	 * with the goal to put the columns in the same position as the logical data model.The value of 
	 * the id has to be a boolean object.
	 */
	public static final String TRANSFORM_TO_PHYSICAL_APPEND_NEW_COLUMNS = "com.ibm.datatools.transform.ui.appendNewColumns"; //$NON-NLS-1$
	/**
	 * The COMPARE_CONFIG_PROPERTIES name for the transform to physical compare editor is
	 * exclusively used by Data Tools to figure out how the physical key columns are going to
	 * be ordered when the logical attributes owning a certain entity do not have the same 
	 * ordinal position values. 
	 */
	public static final String TRANSFORM_TO_PHYSICAL_KEY_COLUMN_ORDER = "com.ibm.datatools.transform.ui.keyColumnOrder"; //$NON-NLS-1$
	/**
	 * The COMPARE_CONFIG_PROPERTIES name for the transform to physical compare editor is
	 * exclusively used by Data Tools to figure out whether the actions on the compare view should 
	 * change only logical stuff or also non-logical stuff. 
	 */	
	public static final String FILTER_OUT_NON_LOGICAL_STUFF = "com.ibm.datatools.compare.ui.filterOutNonLogical"; //$NON-NLS-1$
	
	/**
	 * The COMPARE_CONFIG_PROPERTIES name for the transform to physical compare editor is
	 * exclusively used by Data Tools to listen to the pre close event sent by the Eclipse 
	 * compare editor. 
	 */
	public static final String COMPARE_EDITOR_PRE_CLOSE_LISTENER = "com.ibm.datatools.compare.ui.editorPreCloseListener"; //$NON-NLS-1$
	
	/**
	 * The COMPARE_CONFIG_PROPERTIES name for the transform to physical compare editor is
	 * exclusively used by Data Tools to get the attribute column mapping.
	 */
	public static final String TRANSFORM_TO_LOGICAL_ATTRIBUTE_COLUMN_MAP= "com.ibm.datatools.transform.ui.attributeColumnMap"; //$NON-NLS-1$
}

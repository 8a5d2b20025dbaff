/*
 * String hint keys used by the ER diagram framework to tell relationship roles, element kinds and
 * foreign key kinds apart.
 */
package com.ibm.datatools.diagram.internal.er.util;

/**
 * Contains hints used by the ER diagram framework.
 */
public class ERHint
{

	public static final String CHILD_ROLE_NAME = "ChildRoleName";
	public static final String PARENT_ROLE_NAME = "ParentRoleName";

	public static final String CHILD_RI_NAME = "ChildRiName";

	public static final String TABLE_NAME = "TableName";

	public static final String FK_RELATIONSHIP_NAME = "FKRelationshipName";

	/**
	 * Element kind hints; each value is the constant's name written in mixed case.
	 */
	public static final String KEY = "Key";
	public static final String COLUMN = "Column";
	public static final String INDEX = "Index";
	public static final String TRIGGER = "Trigger";
	
	// FKs
	public static final String IDENTIFYING = "Identifying";
	/**
	 * Pairs with IDENTIFYING to tell the two foreign key kinds apart.
	 */
	public static final String NON_IDENTIFYING = "NonIdentifying";
	
	// ViewDependency
	public static final String VIEW_RELATIONSHIP = "ViewRelationship";
	
	public static final String NULL_ELEMENT_RELATOINSHIP = "NullElementRelationship";

	public static final String COPYRIGHT_NOTE = "note.copyright";
}

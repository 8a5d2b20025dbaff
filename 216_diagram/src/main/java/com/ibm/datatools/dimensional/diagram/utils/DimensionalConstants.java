/*
 * String constants for dimensional diagrams: the IDs of the physical and logical diagram editors,
 * type names for the four dimensional kinds and hierarchy in both a Table form and an Entity form,
 * the IE and ER hierarchy compartment types, and names for the two diagram styles and the ER table
 * semantic.
 */
package com.ibm.datatools.dimensional.diagram.utils;

public class DimensionalConstants {

	public final static String DIMENSIONAL_PHYSICAL_EDITOR_ID = "DimensionalERPhysicalDiagramEditor";//$NON-NLS-1$
	public final static String DIMENSIONAL_LOGICAL_EDITOR_ID = "DimensionalERLogicalDiagramEditor";//$NON-NLS-1$

	/**
	 * The Table and Entity names come in matching pairs, one pair per kind: Facts, Dimension,
	 * Outrigger, Bridge and Hierarchy.
	 */
	public static final String TABLE_FACTS = "Table.Facts"; //$NON-NLS-1$

	public static final String TABLE_DIMENSION = "Table.Dimension"; //$NON-NLS-1$

	public static final String TABLE_OUTRIGGER = "Table.Outrigger"; //$NON-NLS-1$

	public static final String TABLE_BRIDGE = "Table.Bridge"; //$NON-NLS-1$

	public static final String TABLE_HIERARCHY = "Table.Hierarchy"; //$NON-NLS-1$

	public static final String ENTITY_FACTS = "Entity.Facts"; //$NON-NLS-1$

	public static final String ENTITY_DIMENSION = "Entity.Dimension"; //$NON-NLS-1$

	public static final String ENTITY_OUTRIGGER = "Entity.Outrigger"; //$NON-NLS-1$

	public static final String ENTITY_BRIDGE = "Entity.Bridge"; //$NON-NLS-1$

	public static final String ENTITY_HIERARCHY = "Entity.Hierarchy"; //$NON-NLS-1$

	public static final String IE_HIERARCHY_COMPARTMENT = "IE.Hierarchy.Compartment"; //$NON-NLS-1$

	public static final String ER_HIERARCHY_COMPARTMENT = "ER.Hierarchy.Compartment"; //$NON-NLS-1$
	
	public static final String DIMENSIONAL_IE_DIAGRAM = "Dimensional.IE.Diagram";//$NON-NLS-1$
	
	public static final String DIMENSIONAL_ER_DIAGRAM = "Dimensional.ER.Diagram";//$NON-NLS-1$
	
	public static final String DIMENSIONAL_ER_TABLE_SEMANTIC = "Dimensional.ER.Tables";//$NON-NLS-1$
}

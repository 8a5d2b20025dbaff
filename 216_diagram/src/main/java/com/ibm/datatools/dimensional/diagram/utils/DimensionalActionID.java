/*
 * Fixed string identifiers for the dimensional diagram's actions, all under the
 * com.ibm.datatools.dimensional.diagram prefix, kept as constants so code that refers to an action
 * can share one spelling.
 */
package com.ibm.datatools.dimensional.diagram.utils;

public class DimensionalActionID {
	
	public final static String SHOW_HIERARCHY_ACTION = "com.ibm.datatools.dimensional.diagram.showHierarchy";//$NON-NLS-1$
	public final static String ADD_HIERARCHY_ACTION = "com.ibm.datatools.dimensional.diagram.addHierarchy";//$NON-NLS-1$
	public final static String ADD_FACTS_ACTION = "com.ibm.datatools.dimensional.diagram.addFacts";//$NON-NLS-1$
	public final static String ADD_DIMENSION_ACTION = "com.ibm.datatools.dimensional.diagram.addDimension";//$NON-NLS-1$
	public final static String ADD_BRIDGE_ACTION = "com.ibm.datatools.dimensional.diagram.addBridge";//$NON-NLS-1$
	public final static String ADD_OUTRIGGER_ACTION = "com.ibm.datatools.dimensional.diagram.addOutrigger";//$NON-NLS-1$
	
	/**
	 * These three name actions that add generic entities, tables and views, rather than the
	 * dimensional kinds above.
	 */
	public final static String ADD_ENTITY_ACTION = "com.ibm.datatools.dimensional.diagram.addEntity";//$NON-NLS-1$
	public final static String ADD_TABLE_ACTION = "com.ibm.datatools.dimensional.diagram.addTable";//$NON-NLS-1$
	public final static String ADD_VIEW_ACTION = "com.ibm.datatools.dimensional.diagram.addView";//$NON-NLS-1$
}

/*
 * Holds shared string identifiers for connector-arranging actions and an editor.
 */
package com.ibm.datatools.diagram.internal.core.util;

public class ERConstants{
	
	/**
	 * Only the "toolbar" prefix distinguishes this from ARRANGE_CONNECTOR.
	 */
	public static final String TOOLBAR_ARRRANGE_CONNECTOR = "toolbararrangeSelectedConnectors";
	public static final String ARRANGE_CONNECTOR = "arrangeSelectedConnectors";
	public static final String ER_EDITOR = "ERPhysicalDiagramEditor";
}

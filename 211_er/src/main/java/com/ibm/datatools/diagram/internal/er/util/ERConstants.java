/*
 * Holds fixed string keys for the ER diagram code; the NON-NLS markers keep them out of
 * translation.
 */
package com.ibm.datatools.diagram.internal.er.util;

public class ERConstants {
	/**
	 * Differs from ARRANGE_CONNECTOR only by its prefix, so the two keys stay distinct.
	 */
	public final static String TOOLBAR_ARRRANGE_CONNECTOR = "toolbararrangeSelectedConnectors"; //$NON-NLS-1$
	public final static String ARRANGE_CONNECTOR = "arrangeSelectedConnectors"; //$NON-NLS-1$
	public final static String ER_EDITOR = "ERPhysicalDiagramEditor"; //$NON-NLS-1$
}

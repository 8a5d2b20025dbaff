/*
 * Holds one string constant naming the ER logical diagram editor.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.util;

public class ERConstants {

	public static final String ER_LOGICAL_DIAGRAM = "ERLogicalDiagramEditor";
}

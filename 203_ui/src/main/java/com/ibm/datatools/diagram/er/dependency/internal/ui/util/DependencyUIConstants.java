/*
 * Holds the editor id used to open dependency diagrams and to enable their Find action.
 */
package com.ibm.datatools.diagram.er.dependency.internal.ui.util;

public class DependencyUIConstants {
	public static final String DEPENDENCY_EDITOR = "DataDependencyDiagramEditor";//$NON-NLS-1$

}

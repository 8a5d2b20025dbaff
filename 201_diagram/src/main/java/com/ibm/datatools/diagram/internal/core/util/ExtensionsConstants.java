/*
 * Groups string constants shared by the diagram code: a blank diagram id, words for diagram and
 * overview-diagram URIs, the dbm model extension, a Project Explorer view id and four editor ids.
 * As static final literals they are inlined where used, so dependent classes need recompiling
 * after any change.
 */
package com.ibm.datatools.diagram.internal.core.util;

public class ExtensionsConstants {

	public final static String SQL_BLANK_DIAGRAM_ID = "SQLModelBlankDiagram"; //$NON-NLS-1$

	public final static String DIAGRAM_URI = "diagram"; //$NON-NLS-1$

	public final static String DIAGRAM_URI_SUFFIX = "Diagram"; //$NON-NLS-1$

	public final static String OVERVIEW_DIAGRAM_URI = "overviewDiagram"; //$NON-NLS-1$

	public final static String MODEL_EXTENSION = "dbm"; //$NON-NLS-1$

	public final static String PROJECT_EXPLORER_VIEW = "com.ibm.datatools.project.ui.projectExplorer"; //$NON-NLS-1$

	public final static String LOGICAL_EDITOR = "ERLogicalDiagramEditor"; //$NON-NLS-1$

	public final static String PHYSICAL_EDITOR = "ERPhysicalDiagramEditor"; //$NON-NLS-1$

	public final static String DIMENSIONAL_LOGICAL_EDITOR = "DimensionalERLogicalDiagramEditor"; //$NON-NLS-1$

	public final static String DIMENSIONAL_PHYSICAL_EDITOR = "DimensionalERPhysicalDiagramEditor"; //$NON-NLS-1$
}

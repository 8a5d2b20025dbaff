/*
 * Holds fixed string values shared across the plug-in, including a blank SQL diagram ID, diagram
 * URI fragments, a model file extension, a view ID and two diagram editor names, all as
 * compile-time constants.
 */
package com.ibm.datatools.project.ui.internal.extensions.util;

/**
 * Class to specify constants which can be used throughout the plug-in.
 */
public class ExtensionsConstants {
	
	public static final String SQL_BLANK_DIAGRAM_ID = "SQLModelBlankDiagram";
	
	public static final String DIAGRAM_URI = "diagram";
	public static final String DIAGRAM_URI_SUFFIX = "Diagram";
	public static final String OVERVIEW_DIAGRAM_URI = "overviewDiagram";
	public static final String MODEL_EXTENSION = "dbm";
	
	public static final String PROJECT_EXPLORER_VIEW = "com.ibm.datatools.project.ui.projectExplorer";
	public static final String LOGICAL_EDITOR = "ERLogicalDiagramEditor";
	public static final String PHYSICAL_EDITOR = "ERPhysicalDiagramEditor";

}

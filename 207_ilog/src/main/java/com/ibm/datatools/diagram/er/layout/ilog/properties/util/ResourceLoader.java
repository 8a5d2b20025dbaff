/*
 * Holds the plug-in's localised strings as static fields, which NLS fills from a properties bundle
 * when the class is first loaded. Callers read the fields directly and need no lookup call.
 */
package com.ibm.datatools.diagram.er.layout.ilog.properties.util;

import org.eclipse.osgi.util.NLS;

public final class ResourceLoader extends NLS {
	/**
	 * Base name of the properties files in the l10n package; NLS picks the locale variant of the
	 * bundle.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.diagram.er.layout.ilog.properties.l10n.ILogDatatoolsERProperties";//$NON-NLS-1$

	/**
	 * Each public static String is bound to the bundle key with exactly the same spelling, so
	 * renaming a field needs the same change in the properties files.
	 */
	public static String DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_ERROR_MSG_LAYOUT_FAILED;
	public static String DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_PROGRESS_DIALOG_TITLE;
	public static String DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_PROGRESS_DIALOG_MSG;
	public static String DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_WARNING_LINESTYLE_RECTILINER;
	public static String DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_WARNING_LINESTYLE_OBLIQUE;
	public static String DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_WARNING_BOTH_GRAPHANDLINK_SELECTED;
	public static String DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_QUESTION_DESELECT_LAYOUT;
	public static String DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_GRAPH_LAYOUT_LABEL;
	public static String DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_LINK_LAYOUT_LABEL;
	public static String DATATOOLS_DIAGRAM_PREFERENCES_DEFAULT_LAYOUT_CONF;
	public static String DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_MESSAGE_GRAPH_LAYOUT_PARA1;
	public static String DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_MESSAGE_GRAPH_LAYOUT_PARA2;
	public static String DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_MESSAGE_LINK_LAYOUT_PARA1;
	public static String DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_MESSAGE_LINK_LAYOUT_PARA2;
	public static String DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_MESSAGE_LABEL_LAYOUT_PARA1;
	public static String DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_MESSAGE_LABEL_LAYOUT_PARA2;
	public static String DATATOOLS_ER_UI_LAYOUT_GROUP;
	public static String DATATOOLS_ER_UI_LAYOUT_HIERARCHICAL;
	public static String DATATOOLS_ER_UI_LAYOUT_TREE;
	public static String DATATOOLS_ER_UI_LAYOUT_RADIAL_TREE;
	public static String DATATOOLS_ER_UI_LAYOUT_UNIFORM_LENGTH_EDGE;
	public static String DATATOOLS_ER_UI_LAYOUT_LAYOUT_COMMAND;
	public static String DATATOOLS_ER_UI_LAYOUT_AUTO_ARRANGE_COMMAND;
	public static String DATATOOLS_ER_UI_LAYOUT_AUTO_LAYOUT;
	public static String DATATOOLS_ER_UI_LAYOUT_SET_SPACE_COMMAND;
	public static String DATATOOLS_ER_UI_LAYOUT_SET_SPACE;
	public static String DATATOOLS_ER_UI_LAYOUT_DIRECTION;
	public static String DATATOOLS_ER_UI_LAYOUT_LINK_TYPE;
	public static String DATATOOLS_ER_UI_TOP_BOTTOM;
	public static String DATATOOLS_ER_UI_LEFT_RIGHT;
	public static String DATATOOLS_ER_UI_SHORT_LINK;
	public static String DATATOOLS_ER_UI_LONG_LINK;
	

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}

	/**
	 * Private because the class is only used through its static fields.
	 */
	private ResourceLoader() {
	}
}

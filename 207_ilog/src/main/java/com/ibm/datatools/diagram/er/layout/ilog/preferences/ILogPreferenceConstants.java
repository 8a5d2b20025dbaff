package com.ibm.datatools.diagram.er.layout.ilog.preferences;

import ilog.views.eclipse.graphlayout.runtime.IlvDirection;
import ilog.views.eclipse.graphlayout.runtime.grid.IlvGridLayout;
import ilog.views.eclipse.graphlayout.runtime.hierarchical.IlvHierarchicalLayout;
import ilog.views.eclipse.graphlayout.runtime.link.IlvLinkLayout;
import ilog.views.eclipse.graphlayout.runtime.link.shortlink.IlvShortLinkLayout;
import ilog.views.eclipse.graphlayout.runtime.tree.IlvTreeLayout;
import ilog.views.eclipse.graphlayout.runtime.uniformlengthedges.IlvUniformLengthEdgesLayout;

/**
 * The layout setting values that the layout preferences keep by their position: a preference holds the index of
 * its value in the array of its setting (the order of the choices the preference pages show), and
 * ILOGPreferencesHelper turns it into the layout's value and back.
 */
public interface ILogPreferenceConstants {

	/** Left, Right, Top, Bottom (the pages' IlvFourDirectionEditor choices). */
	int[] FLOW_DIRECTION_VALUES = { IlvDirection.Left, IlvDirection.Right, IlvDirection.Top, IlvDirection.Bottom };

	/** Center, Left, Right, Top, Bottom. */
	int[] LEVEL_JUSTIFICATION_VALUES = { IlvHierarchicalLayout.CENTER, IlvDirection.Left, IlvDirection.Right,
			IlvDirection.Top, IlvDirection.Bottom };

	/** Optimal, semi-optimal, higher levels, lower levels, spread out. */
	int[] LEVELLING_STRATEGY_VALUES = { IlvHierarchicalLayout.OPTIMAL, IlvHierarchicalLayout.SEMI_OPTIMAL,
			IlvHierarchicalLayout.HIGHER_LEVELS, IlvHierarchicalLayout.LOWER_LEVELS, IlvHierarchicalLayout.SPREAD_OUT };

	/** Mixed, polyline, orthogonal, straight line, no reshape. */
	int[] GRAPH_HIER_LINK_STYLE_VALUES = { IlvHierarchicalLayout.MIXED_STYLE, IlvHierarchicalLayout.POLYLINE_STYLE,
			IlvHierarchicalLayout.ORTHOGONAL_STYLE, IlvHierarchicalLayout.STRAIGHT_LINE_STYLE,
			IlvHierarchicalLayout.NO_RESHAPE_STYLE };

	/** Fixed width grid, fixed height grid, rows, columns. */
	int[] GRAPH_GRID_LAYOUT_MODES = { IlvGridLayout.TILE_TO_GRID_FIXED_WIDTH, IlvGridLayout.TILE_TO_GRID_FIXED_HEIGHT,
			IlvGridLayout.TILE_TO_ROWS, IlvGridLayout.TILE_TO_COLUMNS };

	/** The node orderings of the grid layout, by their persistent names (none, automatic, by area, height, width). */
	String[] GRAPH_GRID_COMPARATORS = { "NONE", "AUTOMATIC", "AREA_ASCENDING", "AREA_DESCENDING", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"HEIGHT_ASCENDING", "HEIGHT_DESCENDING", "WIDTH_ASCENDING", "WIDTH_DESCENDING" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/** Center, left, right. */
	int[] GRAPH_GRID_HORIZONTAL_ALIGNMENT = { IlvGridLayout.CENTER, IlvDirection.Left, IlvDirection.Right };

	/** Center, top, bottom. */
	int[] GRAPH_GRID_VERTICAL_ALIGNMENT = { IlvGridLayout.CENTER, IlvDirection.Top, IlvDirection.Bottom };

	/** Free, level, tip-over, radial (the dimensional diagrams' default). */
	int[] GRAPH_TREE_LAYOUT_MODES = { IlvTreeLayout.FREE, IlvTreeLayout.LEVEL, IlvTreeLayout.TIP_OVER, IlvTreeLayout.RADIAL };

	/** No reshape, straight line, orthogonal, mixed. */
	int[] GRAPH_TREE_LINK_STYLE_VALUES = { IlvTreeLayout.NO_RESHAPE_STYLE, IlvTreeLayout.STRAIGHT_LINE_STYLE,
			IlvTreeLayout.ORTHOGONAL_STYLE, IlvTreeLayout.MIXED_STYLE };

	/** Incremental, non-incremental, fast multilevel. */
	int[] GRAPH_UNIFORM_EDGES_LAYOUT_MODES = { IlvUniformLengthEdgesLayout.INCREMENTAL_MODE,
			IlvUniformLengthEdgesLayout.NON_INCREMENTAL_MODE, IlvUniformLengthEdgesLayout.FAST_MULTILEVEL_MODE };

	/** No reshape, straight line. */
	int[] GRAPH_UNIFORM_EDGES_LINK_STYLES = { IlvUniformLengthEdgesLayout.NO_RESHAPE_STYLE,
			IlvUniformLengthEdgesLayout.STRAIGHT_LINE_STYLE };

	/** Orthogonal, direct, mixed links. */
	int[] LINK_SHORT_LINK_STYLES = { IlvLinkLayout.ORTHOGONAL_STYLE, IlvLinkLayout.DIRECT_STYLE, IlvLinkLayout.MIXED_STYLE };

	/** Two bends, three bends. */
	int[] LINK_SHORT_SELF_LINK_STYLE = { IlvShortLinkLayout.TWO_BENDS_ORTHOGONAL_STYLE,
			IlvShortLinkLayout.THREE_BENDS_ORTHOGONAL_STYLE };

	/** Fixed offset, evenly spaced, automatic pins, mixed. */
	int[] LINK_SHORT_CONNECTOR_STYLE = { IlvShortLinkLayout.FIXED_OFFSET_PINS, IlvShortLinkLayout.EVENLY_SPACED_PINS,
			IlvShortLinkLayout.AUTOMATIC_PINS, IlvShortLinkLayout.MIXED_PINS };

	/** Free, fixed, mixed connection points. */
	int[] LINK_SHORT_EXTREMITY_MODES = { IlvLinkLayout.FREE_PIN, IlvLinkLayout.FIXED_PIN, IlvLinkLayout.MIXED_PIN };

	/** Orthogonal, direct links. */
	int[] LINK_LONG_LINK_STYLES = { IlvLinkLayout.ORTHOGONAL_STYLE, IlvLinkLayout.DIRECT_STYLE };

	/** Free, fixed connection points. */
	int[] LINK_LONG_EXTREMITY_MODES = { IlvLinkLayout.FREE_PIN, IlvLinkLayout.FIXED_PIN };
}

/*
 * Converts the ILog layout settings kept in a per-diagram-kind OSGi preference node into
 * name/value maps, and writes a live layout object's settings back into that node. Each reader
 * gets the node for the diagram kind and reads an integer selector (graph_layout, link_layout or
 * label_layout). It then calls one private initializer, which fills a map with a "layout" entry
 * holding the layout class name plus one entry per setting, using a built-in default for any key
 * that is missing. Each writer stores the selector as the layout class's position in one of three
 * static lists, then calls a per-class setter that stores every setting under the keys the readers
 * use. Enumerated settings are kept as positions in ILogPreferenceConstants arrays: getIndex turns
 * a layout's constant into a position on write, and the array lookup turns it back on read.
 */
package com.ibm.datatools.diagram.er.layout.ilog.properties.util;

import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.er.layout.ilog.preferences.ILogPreferenceConstants;
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferencesUtil;

import ilog.views.eclipse.graphlayout.persistence.GridLayoutNodeComparatorPersistenceHelper;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphLayout;
import ilog.views.eclipse.graphlayout.runtime.grid.IlvGridLayout;
import ilog.views.eclipse.graphlayout.runtime.hierarchical.IlvHierarchicalLayout;
import ilog.views.eclipse.graphlayout.runtime.labellayout.IlvLabelLayout;
import ilog.views.eclipse.graphlayout.runtime.labellayout.annealing.IlvAnnealingLabelLayout;
import ilog.views.eclipse.graphlayout.runtime.link.longlink.IlvLongLinkLayout;
import ilog.views.eclipse.graphlayout.runtime.link.shortlink.IlvShortLinkLayout;
import ilog.views.eclipse.graphlayout.runtime.tree.IlvTreeLayout;
import ilog.views.eclipse.graphlayout.runtime.uniformlengthedges.IlvUniformLengthEdgesLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.osgi.service.prefs.Preferences;

/**
 * Reads and stores the settings of the supported ILog layouts in the diagram preferences
 * 
 */
@SuppressWarnings("deprecation")
public class ILOGPreferencesHelper {

	/**
	 * List of supported graph layouts
	 */
	private final static List<String> graphLayouts = new ArrayList<String>();
	/**
	 * List of supported link layouts
	 */
	private final static List<String> linkLayouts = new ArrayList<String>();
	/**
	 * List of supported label layouts
	 */
	private final static List<String> labelLayouts = new ArrayList<String>();
	static {
		// Position 0 holds null, so a stored selector of 0 means no graph layout. Positions 1 to 4
		// match the cases of the switch in getGraphLayoutPreferences (1 grid, 2 hierarchical, 3
		// tree, 4 uniform length edges). Reordering this list would make saved selectors pick a
		// different layout on the next read.
		graphLayouts.add(null);
		graphLayouts.add(IlvGridLayout.class.getName());
		graphLayouts.add(IlvHierarchicalLayout.class.getName());
		graphLayouts.add(IlvTreeLayout.class.getName());
		graphLayouts.add(IlvUniformLengthEdgesLayout.class.getName());
		// Same scheme for links: 0 none, 1 short, 2 long, 3 hierarchical, matching
		// getLinkLayoutPreferences. The hierarchical class is in both this list and the graph
		// list, so one class is saved under selector 2 as a graph layout and under 3 as a link
		// layout.
		linkLayouts.add(null);
		linkLayouts.add(IlvShortLinkLayout.class.getName());
		linkLayouts.add(IlvLongLinkLayout.class.getName());
		linkLayouts.add(IlvHierarchicalLayout.class.getName());
		// Label selector positions: 0 none, 1 annealing, matching the cases in
		// getLabelLayoutPreferences.
		labelLayouts.add(null);
		labelLayouts.add(IlvAnnealingLabelLayout.class.getName());
	}

	/**
	 * Gets a map with the settings of graph layout for an specific diagram kind
	 * @param diagramKind The diagram kind
	 * @return A map with the settings of graph layout
	 */
	public static Map<String, Object> getGraphLayoutPreferences(DataDiagramKind diagramKind) {
		// Every reader and writer asks for the node of the given diagram kind, so settings saved
		// for one kind never reach another kind's map.
		Preferences diagramPreferences = DiagramPreferencesUtil.INSTANCE.getPreferencesByDiagramKind(diagramKind);
		Map<String, Object> graphLayoutConfiguration = new HashMap<String, Object>();
		// Selector 2 is the hierarchical case; the two dimensional kinds default to 3, the tree
		// case. For example, a dimensional logical diagram with no stored graph_layout gets 3, so
		// the tree initializer runs, and it also picks the dimensional default for the tree layout
		// mode.
		int defaultGraphLayoutType = 2;
		if ((DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL == diagramKind)
				|| (DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL == diagramKind)) {
			// Set default value as Tree Graph for Dimensional ER Diagram
			defaultGraphLayoutType = 3;
		}
		// getInt returns the default both when the key is absent and when its stored text cannot
		// be read as an integer.
		int graphLayoutType = diagramPreferences.getInt("graph_layout", defaultGraphLayoutType);
		switch (graphLayoutType) {
		case 1: {
			initializeGridGraphLayout(graphLayoutConfiguration, diagramPreferences, diagramKind);
			break;
		}
		case 2: {
			initializeHieararchialGraphLayout(graphLayoutConfiguration, diagramPreferences, diagramKind);
			break;
		}
		case 3: {
			initializeTreeGraphLayout(graphLayoutConfiguration, diagramPreferences, diagramKind);
			break;
		}
		case 4: {
			initializeUniformLengthEdgesGraphLayout(graphLayoutConfiguration, diagramPreferences, diagramKind);
			break;
		}
		// 0 is the value a writer stores for a null layout; it leaves the map empty, and the empty
		// map is returned as is.
		case 0: {
			break;
		}
		// Any other number, including the -1 a writer stores for an unlisted class, falls back to
		// the hierarchical layout instead of an empty map.
		default:
			initializeHieararchialGraphLayout(graphLayoutConfiguration, diagramPreferences, diagramKind);
			break;
		}
		return graphLayoutConfiguration;
	}

	/**
	 * Gets a map with the settings of link layout for an specific diagram kind
	 * @param diagramKind The diagram kind
	 * @return A map with the settings of link layout
	 */
	public static Map<String, Object> getLinkLayoutPreferences(DataDiagramKind diagramKind) {
		Preferences diagramPreferences = DiagramPreferencesUtil.INSTANCE.getPreferencesByDiagramKind(diagramKind);
		Map<String, Object> linklayoutConfiguration = new HashMap<String, Object>();
		// The default 0 means no link layout, so a node with no stored link settings yields an
		// empty map.
		int linkLayoutType = diagramPreferences.getInt("link_layout", 0);
		// Unlike the graph reader, this switch has no default branch: a selector outside 1 to 3,
		// such as -1, also yields an empty map.
		switch (linkLayoutType) {
		case 1: {
			initializeShortLinkLayout(linklayoutConfiguration, diagramPreferences, diagramKind);
			break;
		}
		case 2: {
			initializeLongLinkLayout(linklayoutConfiguration, diagramPreferences, diagramKind);
			break;
		}
		case 3: {
			initializeHierarchicalLinkLayout(linklayoutConfiguration, diagramPreferences, diagramKind);
			break;
		}
		case 0: {
			break;
		}
		}
		return linklayoutConfiguration;

	}

	/**
	 * Gets a map with the settings of label layout for an specific diagram kind
	 * @param diagramKind The diagram kind
	 * @return A map with the settings of label layout
	 */
	public static Map<String, Object> getLabelLayoutPreferences(DataDiagramKind diagramKind) {
		Preferences diagramPreferences = DiagramPreferencesUtil.INSTANCE.getPreferencesByDiagramKind(diagramKind);
		Map<String, Object> labellayoutConfiguration = new HashMap<String, Object>();
		// Only selector 1 fills the map with annealing settings; 0 and every other value leave it
		// empty.
		int labelLayoutType = diagramPreferences.getInt("label_layout", 0);
		switch (labelLayoutType) {
		case 1: {
			initializeAnnealingLabelLayout(labellayoutConfiguration, diagramPreferences, diagramKind);
			break;
		}
		case 0: {
			break;
		}
		}
		return labellayoutConfiguration;

	}

	/**
	 * Sets the default hierarchical graph layout settings
	 * @param glConfiguration The graph layout
	 * @param diagramPreferences The diagram preference
	 * @param diagramKind The diagram kind
	 */
	private static void initializeHieararchialGraphLayout(Map<String, Object> glConfiguration,
			Preferences diagramPreferences, DataDiagramKind diagramKind) {
		// The "layout" entry holds the class name in the same form the static lists use; every
		// other entry is a setting for that class.
		glConfiguration.put("layout", IlvHierarchicalLayout.class.getName());
		// Enumerated settings are stored as array positions and used directly as the index, so the
		// stored number must lie within the constant array's bounds. The default 2 selects the
		// third flow-direction value.
		glConfiguration.put("flowDirection", ILogPreferenceConstants.FLOW_DIRECTION_VALUES[diagramPreferences.getInt(
				"graph_hier_flow_direction", 2)]);
		glConfiguration.put("levelJustification",
				ILogPreferenceConstants.LEVEL_JUSTIFICATION_VALUES[diagramPreferences.getInt(
						"graph_hier_level_justification",
						0)]);
		glConfiguration.put("levelingStrategy", ILogPreferenceConstants.LEVELLING_STRATEGY_VALUES[diagramPreferences
				.getInt("graph_hier_levelling_strategry",
						1)]);
		// Offsets are read as floats and go into the map boxed as Float. The graph defaults are
		// 1000 between nodes, 500 between nodes and links, and 150 between links.
		glConfiguration.put("horizontalNodeOffset", diagramPreferences
				.getFloat("graph_hier_offset_nodes_hor", 1000));
		glConfiguration.put("verticalNodeOffset", diagramPreferences.getFloat(
				"graph_hier_offset_nodes_ver", 1000));
		glConfiguration.put("horizontalNodeLinkOffset", diagramPreferences.getFloat(
				"graph_hier_offset_nodes_links_hor", 500));
		glConfiguration.put("verticalNodeLinkOffset", diagramPreferences.getFloat(
				"graph_hier_offset_nodes_links_ver", 500));
		glConfiguration.put("horizontalLinkOffset", diagramPreferences.getFloat(
				"graph_hier_offset_links_hor", 150));
		glConfiguration.put("verticalLinkOffset", diagramPreferences.getFloat(
				"graph_hier_offset_links_ver", 150));
		// Dimensional kinds default to position 3 of the hierarchical link-style array and all
		// other kinds to 2; a stored value overrides either default.
		int defaultLinkStyle = 2;
		if ((DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL == diagramKind)
				|| (DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL == diagramKind)) {
			// Dimensional ER Diagrams use a different default link style
			defaultLinkStyle = 3;
		}
		glConfiguration.put("globalLinkStyle", ILogPreferenceConstants.GRAPH_HIER_LINK_STYLE_VALUES[diagramPreferences
				.getInt("graph_hier_offset_link_style", defaultLinkStyle)]);
	}

	/**
	 * Sets the default Grid graph layout settings
	 * @param glConfiguration The graph layout
	 * @param diagramPreferences The diagram preference
	 * @param diagramKind The diagram kind
	 */
	private static void initializeGridGraphLayout(Map<String, Object> glConfiguration, Preferences diagramPreferences,
			DataDiagramKind diagramKind) {
		glConfiguration.put("layout", IlvGridLayout.class.getName());
		// Grid mode defaults to position 0 of GRAPH_GRID_LAYOUT_MODES.
		glConfiguration.put("layoutMode", ILogPreferenceConstants.GRAPH_GRID_LAYOUT_MODES[diagramPreferences.getInt(
				"graph_grid_layout_mode", 0)]);
		// The ordering position, default 1, picks an entry of GRAPH_GRID_COMPARATORS, which
		// GridLayoutNodeComparatorPersistenceHelper turns into the value put in the map.
		// setGridGraphLayout writes no graph_grid_ordering key, so from this class that key stays
		// at whatever was stored before, or at the default.
		glConfiguration.put("nodeComparator", new GridLayoutNodeComparatorPersistenceHelper()
				.getValueForPersistentObject(ILogPreferenceConstants.GRAPH_GRID_COMPARATORS[diagramPreferences.getInt(
						"graph_grid_ordering", 1)]));
		// All four margins default to 100 and both grid offsets to 1000.
		glConfiguration.put("leftMargin", diagramPreferences.getFloat(
				"graph_grid_margin_left", 100));
		glConfiguration.put("rightMargin", diagramPreferences.getFloat(
				"graph_grid_margin_right", 100));
		glConfiguration.put("topMargin", diagramPreferences
				.getFloat("graph_grid_margin_top", 100));
		glConfiguration.put("bottomMargin", diagramPreferences.getFloat(
				"graph_grid_margin_bottom", 100));
		glConfiguration.put("horizontalGridOffset", diagramPreferences.getFloat(
				"graph_grid_offset_horizontal", 1000));
		glConfiguration.put("verticalGridOffset", diagramPreferences.getFloat(
				"graph_grid_offset_vertical", 1000));
		// Horizontal and vertical alignment each have their own constant array and default to
		// position 0.
		glConfiguration.put("globalHorizontalAlignment",
				ILogPreferenceConstants.GRAPH_GRID_HORIZONTAL_ALIGNMENT[diagramPreferences.getInt(
						"graph_grid_justification_horizontal",
						0)]);
		glConfiguration.put("globalVerticalAlignment",
				ILogPreferenceConstants.GRAPH_GRID_VERTICAL_ALIGNMENT[diagramPreferences.getInt(
						"graph_grid_justification_vertical",
						0)]);
		// allowedTime is read as an int with default 600000, and the node-per-row-or-column limit
		// defaults to Integer.MAX_VALUE.
		glConfiguration.put("allowedTime", diagramPreferences.getInt(
				"graph_grid_allowed_time", 600000));
		glConfiguration.put("maxNumberOfNodesPerRowOrColumn", diagramPreferences.getInt(
				"graph_grid_max_nodes", Integer.MAX_VALUE));
	}

	/**
	 * Sets the default Tree graph layout settings
	 * @param glConfiguration The graph layout
	 * @param diagramPreferences The diagram preference
	 * @param diagramKind The diagram kind
	 */
	private static void initializeTreeGraphLayout(Map<String, Object> glConfiguration, Preferences diagramPreferences,
			DataDiagramKind diagramKind) {
		glConfiguration.put("layout", IlvTreeLayout.class.getName());
		// Layout mode defaults to position 0, or 3 for the two dimensional kinds. Together with
		// the selector default this gives dimensional diagrams a different tree setup when nothing
		// is stored.
		int defaultLayoutMode = 0;
		if ((DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL == diagramKind)
				|| (DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL == diagramKind)) {
			// Dimensional ER Diagrams use a different default layout mode
			defaultLayoutMode = 3;
		}
		glConfiguration.put("layoutMode", ILogPreferenceConstants.GRAPH_TREE_LAYOUT_MODES[diagramPreferences.getInt(
				"graph_tree_layout_mode", defaultLayoutMode)]);
		// Flow direction uses the same FLOW_DIRECTION_VALUES array as the hierarchical layout but
		// its own graph_tree key, default 2.
		glConfiguration.put("flowDirection", ILogPreferenceConstants.FLOW_DIRECTION_VALUES[diagramPreferences.getInt(
				"graph_tree_flow_direction", 2)]);
		// All four tree offsets (branch, parent-child, sibling, tip-over branch) default to 1000.
		glConfiguration.put("branchOffset", diagramPreferences.getFloat(
				"graph_tree_offset_branch", 1000));
		glConfiguration.put("parentChildOffset", diagramPreferences.getFloat(
				"graph_tree_offset_parent_child", 1000));
		glConfiguration.put("siblingOffset", diagramPreferences.getFloat(
				"graph_tree_offset_sibling", 1000));
		glConfiguration.put("tipOverBranchOffset", diagramPreferences.getFloat(
				"graph_tree_offset_tipover_branch", 1000));
		// Tree link style defaults to position 2 of its own array for every diagram kind.
		glConfiguration.put("globalLinkStyle", ILogPreferenceConstants.GRAPH_TREE_LINK_STYLE_VALUES[diagramPreferences
				.getInt("graph_tree_global_link_style",
						2)]);
	}

	/**
	 * Sets the default Uniform edges graph layout settings
	 * @param glConfiguration The graph layout
	 * @param diagramPreferences The diagram preference
	 * @param diagramKind The diagram kind
	 */
	private static void initializeUniformLengthEdgesGraphLayout(Map<String, Object> glConfiguration,
			Preferences diagramPreferences, DataDiagramKind diagramKind) {
		// Keys for this layout use the graph_fd prefix; setUniformEdgeLayout writes the same four
		// keys plus graph_fd_allowed_time.
		glConfiguration.put("layout", IlvUniformLengthEdgesLayout.class.getName());
		glConfiguration.put("layoutMode", ILogPreferenceConstants.GRAPH_UNIFORM_EDGES_LAYOUT_MODES[diagramPreferences
				.getInt("graph_fd_layout_mode",
						0)]);
		// Preferred link length defaults to 1000, respecting node sizes defaults to true, and the
		// link style to position 1.
		glConfiguration.put("preferredLinksLength", diagramPreferences.getFloat(
				"graph_fd_link_length", 1000));
		glConfiguration.put("respectNodeSizes", diagramPreferences.getBoolean(
				"graph_fd_respect_node_size", true));
		glConfiguration.put("linkStyle", ILogPreferenceConstants.GRAPH_UNIFORM_EDGES_LINK_STYLES[diagramPreferences
				.getInt("graph_fd_link_style",
						1)]);
		glConfiguration.put("allowedTime", diagramPreferences.getInt(
				"graph_fd_allowed_time", 600000));
	}

	/**
	 * Sets the default hierarchical link layout settings
	 * @param linklayoutConfiguration The link layout
	 * @param diagramPreferences The diagram preference
	 * @param diagramKind The diagram kind
	 */
	private static void initializeHierarchicalLinkLayout(Map<String, Object> linklayoutConfiguration,
			Preferences diagramPreferences, DataDiagramKind diagramKind) {
		// Same setting names as the hierarchical graph initializer, but read from link_hier keys,
		// so the graph and link uses of this class keep separate stored values.
		linklayoutConfiguration.put("layout", IlvHierarchicalLayout.class.getName());
		linklayoutConfiguration.put("flowDirection", ILogPreferenceConstants.FLOW_DIRECTION_VALUES[diagramPreferences
				.getInt("link_hier_flow_direction", 2)]);
		linklayoutConfiguration.put("levelJustification",
				ILogPreferenceConstants.LEVEL_JUSTIFICATION_VALUES[diagramPreferences.getInt(
						"link_hier_level_justification",
						0)]);
		linklayoutConfiguration.put("levelingStrategy", ILogPreferenceConstants.LEVELLING_STRATEGY_VALUES[diagramPreferences
				.getInt("link_hier_levelling_strategry",
						1)]);
		linklayoutConfiguration.put("horizontalNodeOffset", diagramPreferences.getFloat(
				"link_hier_offset_nodes_hor", 1000));
		linklayoutConfiguration.put("verticalNodeOffset", diagramPreferences.getFloat(
				"link_hier_offset_nodes_ver", 1000));
		// Here node-to-link offsets default to 150 and link-to-link offsets to 500, the reverse of
		// the hierarchical graph defaults. The link style defaults to 2 for every diagram kind,
		// with no dimensional case.
		linklayoutConfiguration.put("horizontalNodeLinkOffset", diagramPreferences.getFloat(
				"link_hier_offset_nodes_links_hor", 150));
		linklayoutConfiguration.put("verticalNodeLinkOffset", diagramPreferences.getFloat(
				"link_hier_offset_nodes_links_ver", 150));
		linklayoutConfiguration.put("horizontalLinkOffset", diagramPreferences.getFloat(
				"link_hier_offset_links_hor", 500));
		linklayoutConfiguration.put("verticalLinkOffset", diagramPreferences.getFloat(
				"link_hier_offset_links_ver", 500));
		linklayoutConfiguration.put("globalLinkStyle", ILogPreferenceConstants.GRAPH_HIER_LINK_STYLE_VALUES[diagramPreferences
				.getInt("link_hier_offset_link_style",
						2)]);
	}

	/**
	 * Sets the default Short link layout settings
	 * @param linklayoutConfiguration The link layout
	 * @param diagramPreferences The diagram preference
	 * @param diagramKind The diagram kind
	 */
	private static void initializeShortLinkLayout(Map<String, Object> linklayoutConfiguration,
			Preferences diagramPreferences, DataDiagramKind diagramKind) {
		linklayoutConfiguration.put("layout", IlvShortLinkLayout.class.getName());
		// Both inter-graph link modes default to true and come back as Boolean values.
		linklayoutConfiguration.put("interGraphLinksMode", diagramPreferences.getBoolean(
				"link_short_intergraph_link_mode", true));
		linklayoutConfiguration.put("combinedInterGraphLinksMode", diagramPreferences.getBoolean(
				"link_short_combined_intergraph_link_mode", true));
		// Link offset defaults to 50 and the minimum final segment to 250.
		linklayoutConfiguration.put("linkOffset", diagramPreferences.getFloat(
				"link_short_link_offset", 50));
		linklayoutConfiguration.put("minFinalSegmentLength", diagramPreferences.getFloat(
				"link_short_min_length_final_segment", 250));
		// Link style and self-link style each index their own array, both with default position 0.
		linklayoutConfiguration.put("globalLinkStyle", ILogPreferenceConstants.LINK_SHORT_LINK_STYLES[diagramPreferences
				.getInt("link_short_global_link_style",
						0)]);
		linklayoutConfiguration.put("globalSelfLinkStyle", ILogPreferenceConstants.LINK_SHORT_SELF_LINK_STYLE[diagramPreferences
				.getInt("link_short_global_self_link_style",
						0)]);
		linklayoutConfiguration.put("sameShapeForMultipleLinks", diagramPreferences.getBoolean(
				"link_short_shape_for_multiple_labels", false));
		// Connector style defaults to position 2 of LINK_SHORT_CONNECTOR_STYLE.
		linklayoutConfiguration.put("globalConnectorStyle", ILogPreferenceConstants.LINK_SHORT_CONNECTOR_STYLE[diagramPreferences
				.getInt("link_short_connector_style",
						2)]);
		// Origin and destination point modes share LINK_SHORT_EXTREMITY_MODES but have separate
		// keys, each defaulting to position 0.
		linklayoutConfiguration.put("globalOriginPointMode", ILogPreferenceConstants.LINK_SHORT_EXTREMITY_MODES[diagramPreferences
				.getInt("link_short_extremity_mode_origin",
						0)]);
		linklayoutConfiguration.put("globalDestinationPointMode", ILogPreferenceConstants.LINK_SHORT_EXTREMITY_MODES[diagramPreferences
				.getInt("link_short_extremity_mode_destination",
						0)]);
		// Every short link map ends with allowedTime, default 600000, read as an int.
		linklayoutConfiguration.put("allowedTime", diagramPreferences.getInt(
				"link_short_allowed_time", 600000));
	}

	/**
	 * Sets the default Long link layout settings
	 * @param linklayoutConfiguration The link layout
	 * @param diagramPreferences The diagram preference
	 * @param diagramKind The diagram kind
	 */
	private static void initializeLongLinkLayout(Map<String, Object> linklayoutConfiguration,
			Preferences diagramPreferences, DataDiagramKind diagramKind) {
		linklayoutConfiguration.put("layout", IlvLongLinkLayout.class.getName());
		linklayoutConfiguration.put("interGraphLinksMode", diagramPreferences.getBoolean(
				"link_long_intergraph_link_mode", true));
		linklayoutConfiguration.put("combinedInterGraphLinksMode", diagramPreferences.getBoolean(
				"link_long_combined_intergraph_link_mode", true));
		// Long link grid defaults: offsets 100, bases 0, minimum offsets and node-corner offset
		// 80, start and end segment minimums 250.
		linklayoutConfiguration.put("horizontalGridOffset", diagramPreferences.getFloat(
				"link_long_grid_offset_hor", 100));
		linklayoutConfiguration.put("verticalGridOffset", diagramPreferences.getFloat(
				"link_long_grid_offset_ver", 100));
		linklayoutConfiguration.put("horizontalGridBase", diagramPreferences.getFloat(
				"link_long_grid_base_hor", 0));
		linklayoutConfiguration.put("verticalGridBase", diagramPreferences.getFloat(
				"link_long_grid_base_ver", 0));
		linklayoutConfiguration.put("horizontalMinOffset", diagramPreferences.getFloat(
				"link_long_min_offset_hor", 80));
		linklayoutConfiguration.put("verticalMinOffset", diagramPreferences.getFloat(
				"link_long_min_offset_ver", 80));
		linklayoutConfiguration.put("minNodeCornerOffset", diagramPreferences.getFloat(
				"link_long_min_node_corner_offset", 80));
		linklayoutConfiguration.put("minStartSegmentLength", diagramPreferences.getFloat(
				"link_long_min_length_start_segment", 250));
		linklayoutConfiguration.put("minEndSegmentLength", diagramPreferences.getFloat(
				"link_long_min_length_end_segment", 250));
		// Link style and both point modes index the LINK_LONG arrays, all defaulting to position
		// 0; the point modes share one array.
		linklayoutConfiguration.put("globalLinkStyle", ILogPreferenceConstants.LINK_LONG_LINK_STYLES[diagramPreferences
				.getInt("link_long_global_link_style",
						0)]);
		linklayoutConfiguration.put("globalOriginPointMode", ILogPreferenceConstants.LINK_LONG_EXTREMITY_MODES[diagramPreferences
				.getInt("link_long_extremity_mode_origin",
						0)]);
		linklayoutConfiguration.put("globalDestinationPointMode", ILogPreferenceConstants.LINK_LONG_EXTREMITY_MODES[diagramPreferences
				.getInt("link_long_extremity_mode_destination",
						0)]);
		linklayoutConfiguration.put("allowedTime", diagramPreferences.getInt(
				"link_long_allowed_time", 600000));
	}

	/**
	 * Sets the default Annealing label layout settings
	 * @param labellayoutConfiguration The label layout
	 * @param diagramPreferences The diagram preference
	 * @param diagramKind The diagram kind
	 */
	private static void initializeAnnealingLabelLayout(Map<String, Object> labellayoutConfiguration,
			Preferences diagramPreferences, DataDiagramKind diagramKind) {
		// Only annealing reaches this method, from selector 1 in getLabelLayoutPreferences.
		labellayoutConfiguration.put("layout", IlvAnnealingLabelLayout.class.getName());
		// Both label and obstacle offsets default to 0.
		labellayoutConfiguration.put("labelOffset", diagramPreferences.getFloat(
				"annealinglabel_offset_labels", 0));
		labellayoutConfiguration.put("obstacleOffset", diagramPreferences.getFloat(
				"annealinglabel_offset_label_obstacle", 0));
		labellayoutConfiguration.put("allowedTime", diagramPreferences.getInt(
				"annealinglabel_allowed_time", 600000));
		// Iteration controls default to 500 allowed iterations, a 5-iteration window, a minimum
		// improvement of 0.5 to continue, and 20 failed iterations.
		labellayoutConfiguration.put("allowedNumberOfIterations", diagramPreferences.getInt(
				"annealinglabel_allowed_iterations", 500));
		labellayoutConfiguration.put("numberIterationsForMinImprovement", diagramPreferences.getInt(
				"annealinglabel_iterations_for_min_improvement", 5));
		labellayoutConfiguration.put("minImprovementPercentageToContinue", diagramPreferences.getFloat(
				"annealinglabel_min_improvement_percentage", 0.5f));
		labellayoutConfiguration.put("maxNumberOfFailIterations", diagramPreferences.getInt(
				"annealinglabel_max_fail_iterations", 20));
		// The seed flag defaults to false and the seed value to 0; each is read from its own key
		// and goes into the map on its own.
		labellayoutConfiguration.put("useSeedValueForRandomGenerator", diagramPreferences.getBoolean(
				"annealinglabel_seed_value_enable", false));
		labellayoutConfiguration.put("seedValueForRandomGenerator", diagramPreferences.getInt(
				"annealinglabel_seed_value", 0));
	}

	/**
	 * Sets the GraphLayout to the Preference store
	 * @param graphLayout The ilogGraph layout
	 * @param diagramKind The diagram kind
	 */
	public static void setGraphLayoutToPreferences(IlvGraphLayout graphLayout, DataDiagramKind diagramKind) {
		// A null layout stores selector 0 and returns without touching any per-layout key.
		// Settings saved earlier for each layout stay in the node and are used again if that
		// layout is selected later.
		Preferences preferences = DiagramPreferencesUtil.INSTANCE.getPreferencesByDiagramKind(diagramKind);
		if(graphLayout == null){
			preferences.putInt("graph_layout", 0);
			return;
		}
		// The selector is found by exact class name, so a subclass of a listed layout is stored as
		// -1, which getGraphLayoutPreferences reads as hierarchical. The instanceof chain below
		// still saves that subclass's settings. These puts change the node only in memory; this
		// class never calls flush.
		preferences.putInt("graph_layout", graphLayouts.indexOf(graphLayout.getClass().getName()));
		// Only the keys of the matched class are rewritten; the keys of the other graph layouts
		// keep their earlier values.
		if(graphLayout instanceof IlvHierarchicalLayout){
			IlvHierarchicalLayout layout = (IlvHierarchicalLayout)graphLayout;
			setHierarchicalGraphLayout(layout,preferences);
		}
		else if(graphLayout instanceof IlvUniformLengthEdgesLayout){
			IlvUniformLengthEdgesLayout layout = (IlvUniformLengthEdgesLayout)graphLayout;
			setUniformEdgeLayout(layout,preferences);
		}
		else if(graphLayout instanceof IlvGridLayout){
			IlvGridLayout layout = (IlvGridLayout)graphLayout;
			setGridGraphLayout(layout,preferences);
		}
		else if(graphLayout instanceof IlvTreeLayout){
			IlvTreeLayout layout = (IlvTreeLayout)graphLayout;
			setTreeGraphLayout(layout, preferences);
		}
		
	}

	/**
	 * Sets the LabelLayout to the Preference store
	 * @param labelLayout The ilogLabel layout
	 * @param diagramKind The diagram kind
	 */
	public static void setLabelLayoutToPreferences(IlvLabelLayout labelLayout, DataDiagramKind diagramKind) {
		Preferences preferences = DiagramPreferencesUtil.INSTANCE.getPreferencesByDiagramKind(diagramKind);
		if(labelLayout == null){
			preferences.putInt("label_layout", 0);
			return;
		}
		// Exact class-name lookup again: an unlisted class stores -1, which the label reader turns
		// into an empty map.
		preferences.putInt("label_layout",labelLayouts.indexOf(labelLayout.getClass().getName()));
		if(labelLayout instanceof IlvAnnealingLabelLayout){
			IlvAnnealingLabelLayout layout = (IlvAnnealingLabelLayout)labelLayout;
			setAnnealingLabelLayout(layout,preferences);
		}
	}

	/**
	 * Sets the LinkLayout to the Preference store
	 * @param linkLayout The ilogLink layout
	 * @param diagramKind The diagram kind
	 */
	public static void setLinkLayoutToPreferences(IlvGraphLayout linkLayout, DataDiagramKind diagramKind) {
		Preferences preferences = DiagramPreferencesUtil.INSTANCE.getPreferencesByDiagramKind(diagramKind);
		if(linkLayout == null){
			preferences.putInt("link_layout", 0);
			return;
		}
		// An unlisted class stores -1 here, and the link reader's switch has no case for it, so
		// the next read returns an empty map.
		preferences.putInt("link_layout", linkLayouts.indexOf(linkLayout.getClass().getName()));
		if(linkLayout instanceof IlvLongLinkLayout){
			IlvLongLinkLayout layout = (IlvLongLinkLayout)linkLayout;
			setLongLinkLayout(layout,preferences);
		}
		else if(linkLayout instanceof IlvShortLinkLayout){
			IlvShortLinkLayout layout = (IlvShortLinkLayout) linkLayout;
			setShortLinkLayout(layout,preferences);
		}
		else if(linkLayout instanceof IlvHierarchicalLayout){
			IlvHierarchicalLayout layout = (IlvHierarchicalLayout)linkLayout;
			setHieararchicalLinkLayout(layout,preferences);
		}
	}

	/**
	 * Set Hierachical layout Graph preferences
	 * @param layout The ilogGraph layout
	 * @param preferences The preference store
	 */
	private static void setHierarchicalGraphLayout(IlvHierarchicalLayout layout, Preferences preferences) {
		// Each enumerated getter value is turned back into its position in the same array the
		// reader indexes, so a value written here is read back as the same constant. A value
		// missing from the array is stored as -1.
		preferences.putInt("graph_hier_flow_direction",getIndex(ILogPreferenceConstants.FLOW_DIRECTION_VALUES,layout.getFlowDirection()));
		preferences.putInt("graph_hier_level_justification",getIndex(ILogPreferenceConstants.LEVEL_JUSTIFICATION_VALUES,layout.getLevelJustification()));
		preferences.putInt("graph_hier_levelling_strategry",getIndex(ILogPreferenceConstants.LEVELLING_STRATEGY_VALUES,layout.getLevelingStrategy()));
		// The float offsets are copied straight from the layout's getters; each key is
		// independent, so the order of the puts does not matter.
		preferences.putFloat("graph_hier_offset_nodes_hor",layout.getHorizontalNodeOffset());
		preferences.putFloat("graph_hier_offset_nodes_ver",layout.getVerticalNodeOffset());
		preferences.putFloat("graph_hier_offset_links_hor",layout.getHorizontalLinkOffset());
		preferences.putFloat("graph_hier_offset_links_ver",layout.getVerticalLinkOffset());
		preferences.putFloat("graph_hier_offset_nodes_links_hor",layout.getHorizontalNodeLinkOffset());
		preferences.putFloat("graph_hier_offset_nodes_links_ver",layout.getVerticalNodeLinkOffset());
		preferences.putInt("graph_hier_offset_link_style",getIndex(ILogPreferenceConstants.GRAPH_HIER_LINK_STYLE_VALUES,layout.getGlobalLinkStyle()));
	}

	/**
	 * Set Tree graph layout preferences
	 * @param layout The ilogGraph layout
	 * @param preferences The preference store
	 */
	private static void setTreeGraphLayout(IlvTreeLayout layout, Preferences preferences){
		// Writes the same seven keys that initializeTreeGraphLayout reads, converting layout mode,
		// flow direction and link style to array positions.
		preferences.putInt("graph_tree_layout_mode", getIndex(ILogPreferenceConstants.GRAPH_TREE_LAYOUT_MODES,layout.getLayoutMode()));
		preferences.putInt("graph_tree_flow_direction", getIndex(ILogPreferenceConstants.FLOW_DIRECTION_VALUES,layout.getFlowDirection()));
		preferences.putFloat("graph_tree_offset_branch", layout.getBranchOffset());
		preferences.putFloat("graph_tree_offset_parent_child", layout.getParentChildOffset());
		preferences.putFloat("graph_tree_offset_sibling", layout.getSiblingOffset());
		preferences.putFloat("graph_tree_offset_tipover_branch", layout.getTipOverBranchOffset());
		preferences.putInt("graph_tree_global_link_style", getIndex(ILogPreferenceConstants.GRAPH_TREE_LINK_STYLE_VALUES,layout.getGlobalLinkStyle()));
	}
	
	/**
	 * Set Uniform edges layout preferences
	 * @param layout The ilogGraph layout
	 * @param preferences The preference store
	 */
	private static void setUniformEdgeLayout(IlvUniformLengthEdgesLayout layout, Preferences preferences) {
		// Writes the graph_fd keys read by initializeUniformLengthEdgesGraphLayout, with layout
		// mode and link style stored as positions.
		preferences.putInt("graph_fd_layout_mode", getIndex(ILogPreferenceConstants.GRAPH_UNIFORM_EDGES_LAYOUT_MODES,layout.getLayoutMode()));
		preferences.putFloat("graph_fd_link_length", layout.getPreferredLinksLength());
		preferences.putBoolean("graph_fd_respect_node_size", layout.isRespectNodeSizes());
		preferences.putInt("graph_fd_link_style", getIndex(ILogPreferenceConstants.GRAPH_UNIFORM_EDGES_LINK_STYLES,layout.getLinkStyle()));
		preferences.putLong("graph_fd_allowed_time", layout.getAllowedTime());
	}

	/**
	 * Set Grid graph layout preferences
	 * @param gridLayout The ilogGraph layout
	 * @param preferences The preference store
	 */
	private static void setGridGraphLayout(IlvGridLayout gridLayout, Preferences preferences) {
		// Writes the grid mode, margins, offsets, alignments, allowed time and node limit. It
		// writes no graph_grid_ordering key, so the comparator read back keeps its earlier stored
		// or default value.
		preferences.putInt("graph_grid_layout_mode", getIndex(ILogPreferenceConstants.GRAPH_GRID_LAYOUT_MODES,gridLayout.getLayoutMode()));
		preferences.putFloat("graph_grid_margin_left", gridLayout.getLeftMargin());
		preferences.putFloat("graph_grid_margin_right", gridLayout.getRightMargin());
		preferences.putFloat("graph_grid_margin_top", gridLayout.getTopMargin());
		preferences.putFloat("graph_grid_margin_bottom", gridLayout.getBottomMargin());
		preferences.putFloat("graph_grid_offset_horizontal" ,gridLayout.getHorizontalGridOffset());
		preferences.putFloat("graph_grid_offset_vertical", gridLayout.getVerticalGridOffset());
		preferences.putInt("graph_grid_justification_horizontal", getIndex(ILogPreferenceConstants.GRAPH_GRID_HORIZONTAL_ALIGNMENT,gridLayout.getGlobalHorizontalAlignment()));
		preferences.putInt("graph_grid_justification_vertical", getIndex(ILogPreferenceConstants.GRAPH_GRID_VERTICAL_ALIGNMENT,gridLayout.getGlobalVerticalAlignment()));
		preferences.putLong("graph_grid_allowed_time", gridLayout.getAllowedTime());
		preferences.putInt("graph_grid_max_nodes", gridLayout.getMaxNumberOfNodesPerRowOrColumn());
	}

	/**
	 * Sets the Annealing label layout preferences
	 * @param layout The ilogLabel layout
	 * @param preferences The preference store
	 */
	private static void setAnnealingLabelLayout(IlvAnnealingLabelLayout layout, Preferences preferences) {
		// Stores every annealing value that initializeAnnealingLabelLayout reads, under the same
		// keys; none of these is an array position, so getIndex is not needed.
		preferences.putFloat("annealinglabel_offset_labels" ,layout.getLabelOffset());
		preferences.putFloat("annealinglabel_offset_label_obstacle" ,layout.getObstacleOffset());
		preferences.putLong("annealinglabel_allowed_time" ,layout.getAllowedTime());
		preferences.putInt("annealinglabel_allowed_iterations" ,layout.getAllowedNumberOfIterations());
		preferences.putInt("annealinglabel_iterations_for_min_improvement" ,layout.getNumberIterationsForMinImprovement());
		preferences.putFloat("annealinglabel_min_improvement_percentage" ,layout.getMinImprovementPercentageToContinue());
		preferences.putInt("annealinglabel_max_fail_iterations" ,layout.getMaxNumberOfFailIterations());
		preferences.putBoolean("annealinglabel_seed_value_enable" ,layout.isUseSeedValueForRandomGenerator());
		preferences.putLong("annealinglabel_seed_value" ,layout.getSeedValueForRandomGenerator());
		
	}

	/**
	 * Sets the Hierarchical link layout preferences
	 * @param layout The ilogLink layout
	 * @param preferences The preference store
	 */
	private static void setHieararchicalLinkLayout(IlvHierarchicalLayout layout, Preferences preferences) {
		// Mirrors setHierarchicalGraphLayout key for key, with the link_hier prefix in place of
		// graph_hier.
		preferences.putInt("link_hier_flow_direction",getIndex(ILogPreferenceConstants.FLOW_DIRECTION_VALUES,layout.getFlowDirection()));
		preferences.putInt("link_hier_level_justification",getIndex(ILogPreferenceConstants.LEVEL_JUSTIFICATION_VALUES,layout.getLevelJustification()));
		preferences.putInt("link_hier_levelling_strategry",getIndex(ILogPreferenceConstants.LEVELLING_STRATEGY_VALUES,layout.getLevelingStrategy()));
		preferences.putFloat("link_hier_offset_nodes_hor",layout.getHorizontalNodeOffset());
		preferences.putFloat("link_hier_offset_nodes_ver",layout.getVerticalNodeOffset());
		preferences.putFloat("link_hier_offset_links_hor",layout.getHorizontalLinkOffset());
		preferences.putFloat("link_hier_offset_links_ver",layout.getVerticalLinkOffset());
		preferences.putFloat("link_hier_offset_nodes_links_hor",layout.getHorizontalNodeLinkOffset());
		preferences.putFloat("link_hier_offset_nodes_links_ver",layout.getVerticalNodeLinkOffset());
		preferences.putInt("link_hier_offset_link_style",getIndex(ILogPreferenceConstants.GRAPH_HIER_LINK_STYLE_VALUES,layout.getGlobalLinkStyle()));
	}

	/**
	 * Sets the Short link layout preferences
	 * @param layout The ilogLink layout
	 * @param preferences The preference store
	 */
	private static void setShortLinkLayout(IlvShortLinkLayout layout, Preferences preferences) {
		// Booleans and floats are copied as they are; the five enumerated styles and modes are
		// stored as positions in the LINK_SHORT arrays.
		preferences.putBoolean("link_short_intergraph_link_mode",layout.isInterGraphLinksMode());
		preferences.putBoolean("link_short_combined_intergraph_link_mode",layout.isCombinedInterGraphLinksMode());
		preferences.putFloat("link_short_link_offset", layout.getLinkOffset());
		preferences.putFloat("link_short_min_length_final_segment", layout.getMinFinalSegmentLength());
		preferences.putInt("link_short_global_link_style", getIndex(ILogPreferenceConstants.LINK_SHORT_LINK_STYLES,layout.getGlobalLinkStyle()));
		preferences.putInt("link_short_global_self_link_style", getIndex(ILogPreferenceConstants.LINK_SHORT_SELF_LINK_STYLE,layout.getGlobalSelfLinkStyle()));
		preferences.putBoolean("link_short_shape_for_multiple_labels", layout.isSameShapeForMultipleLinks());
		preferences.putInt("link_short_connector_style", getIndex(ILogPreferenceConstants.LINK_SHORT_CONNECTOR_STYLE,layout.getGlobalConnectorStyle()));
		preferences.putInt("link_short_extremity_mode_origin", getIndex(ILogPreferenceConstants.LINK_SHORT_EXTREMITY_MODES,layout.getGlobalOriginPointMode()));
		preferences.putInt("link_short_extremity_mode_destination", getIndex(ILogPreferenceConstants.LINK_SHORT_EXTREMITY_MODES,layout.getGlobalDestinationPointMode()));
		preferences.putLong("link_short_allowed_time", layout.getAllowedTime());
	}

	/**
	 * Sets the Long link layout preferences
	 * @param layout The ilogLink layout
	 * @param preferences The preference store
	 */
	private static void setLongLinkLayout(IlvLongLinkLayout layout, Preferences preferences) {
		// Copies the long link grid, offset and segment values, then stores the link style and
		// both point modes as positions in the LINK_LONG arrays.
		preferences.putBoolean("link_long_intergraph_link_mode",layout.isInterGraphLinksMode());
		preferences.putBoolean("link_long_combined_intergraph_link_mode",layout.isCombinedInterGraphLinksMode());
		preferences.putFloat("link_long_grid_offset_hor", layout.getHorizontalGridOffset());
		preferences.putFloat("link_long_grid_offset_ver",layout.getVerticalGridOffset());
		preferences.putFloat("link_long_grid_base_hor", layout.getHorizontalGridBase());
		preferences.putFloat("link_long_grid_base_ver",layout.getVerticalGridBase());
		preferences.putFloat("link_long_min_offset_hor", layout.getHorizontalMinOffset());
		preferences.putFloat("link_long_min_offset_ver", layout.getVerticalMinOffset());
		preferences.putFloat("link_long_min_node_corner_offset", layout.getMinNodeCornerOffset());
		preferences.putFloat("link_long_min_length_start_segment", layout.getMinStartSegmentLength());
		preferences.putFloat("link_long_min_length_end_segment", layout.getMinEndSegmentLength());
		preferences.putInt("link_long_global_link_style", getIndex(ILogPreferenceConstants.LINK_LONG_LINK_STYLES,layout.getGlobalLinkStyle()));
		preferences.putInt("link_long_extremity_mode_origin", getIndex(ILogPreferenceConstants.LINK_LONG_EXTREMITY_MODES,layout.getGlobalOriginPointMode()));
		preferences.putInt("link_long_extremity_mode_destination", getIndex(ILogPreferenceConstants.LINK_LONG_EXTREMITY_MODES,layout.getGlobalDestinationPointMode()));
		preferences.putLong("link_long_allowed_time", layout.getAllowedTime());
	}

	/**
	 * Returns the position of the value in the array, or -1 if it is not found
	 */
	private static int getIndex(int[] values, int value) {
		// A null array is treated like a missing value and gives -1.
		if(values == null)
			return -1;
		// A linear scan returns the first match, so if an array held the same constant twice, the
		// earlier position would be saved. For example, values {5, 7, 7} with value 7 give 1, and
		// value 9 gives -1.
		for(int i=0;i<values.length;i++){
			if(values[i] == value){
				return i;
			}
		}
		return -1;
	}
}

/*
 * Builds one tab of hierarchical graph layout settings for a given diagram kind and writes them
 * back to that kind's preference node. createTabContents reads the stored values and passes them
 * to combos and spinners grouped by topic. createLinkStyleGroup then adds the link style combo,
 * and when line_style_affects_routing is set, observeLineStyleChanges wires a warning that follows
 * the combo. setPreferences reads the values collected from the controls, converts them and
 * flushes the node, and initializeDefaults supplies the same defaults in the same encoding. Each
 * choice list holds localized names whose array index is the stored integer, and offsets travel as
 * floats scaled by 1000 into ints.
 */
package com.ibm.datatools.diagram.er.layout.ilog.preferences;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.er.layout.ilog.properties.util.ResourceLoader;
import com.ibm.datatools.diagram.internal.core.preferences.AbstractTabbedPreferencePage;
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferencesUtil;

import ilog.views.beans.editor.IlvFourDirectionEditor;
import ilog.views.eclipse.graphlayout.runtime.hierarchical.IlvHierarchicalLayout;
import ilog.views.eclipse.graphlayout.runtime.hierarchical.beans.editor.IlvHierarchicalLevelJustificationEditor;
import ilog.views.eclipse.graphlayout.runtime.hierarchical.beans.editor.IlvHierarchicalLevelingStrategyEditor;
import ilog.views.eclipse.graphlayout.runtime.hierarchical.beans.editor.IlvHierarchicalLinkStyleEditor;
import ilog.views.util.IlvResourceUtil;

import java.util.Locale;
import java.util.Map;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

public class HierarchialGraphLayoutPreferencePage extends
		AbstractTabbedPreferencePage {

	/**
	 * Warning texts shown when the chosen link style conflicts with the connector line style
	 * stored under Connectors.lineStyle.
	 */
	private static final String DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_WARNING_LINESTYLE_RECTILINER = ResourceLoader.DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_WARNING_LINESTYLE_RECTILINER;
	private static final String DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_WARNING_LINESTYLE_OBLIQUE = ResourceLoader.DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_WARNING_LINESTYLE_OBLIQUE;
	/**
	 * Help context id returned by getHelpContextID.
	 */
	private static final String INFOPOP = "com.ibm.datatools.diagram.core.hier_prefs";
	/**
	 * Group titles and control labels come from the layout library's customizer form bundle. They
	 * are resolved once at class load with the default locale, so a later locale change is not
	 * reflected.
	 */
	private static final String GeometryGroup = IlvResourceUtil.getString(
			"GeometryGroup", "IlvHierarchicalLayoutCustomizerForm",
			IlvHierarchicalLayout.class, Locale.getDefault());

	private static final String BasicGroup = IlvResourceUtil.getString(
			"BasicGroup", "IlvHierarchicalLayoutCustomizerForm",
			IlvHierarchicalLayout.class, Locale.getDefault());

	private static final String NodeOffsetGroup = IlvResourceUtil.getString(
			"NodeOffsetGroup", "IlvHierarchicalLayoutCustomizerForm",
			IlvHierarchicalLayout.class, Locale.getDefault());

	private static final String LinkOffsetGroup = IlvResourceUtil.getString(
			"LinkOffsetGroup", "IlvHierarchicalLayoutCustomizerForm",
			IlvHierarchicalLayout.class, Locale.getDefault());

	private static final String NodeLinkOffsetGroup = IlvResourceUtil
			.getString("NodeLinkOffsetGroup",
					"IlvHierarchicalLayoutCustomizerForm",
					IlvHierarchicalLayout.class, Locale.getDefault());
	private static final String LinkStyleGroup = IlvResourceUtil.getString(
			"LinkStyleGroup", "IlvHierarchicalLayoutCustomizerForm",
			IlvHierarchicalLayout.class, Locale.getDefault());

	/**
	 * The position of each entry is the integer stored in preferences, so reordering these arrays
	 * changes the meaning of saved values. Here index 2 is the Top direction, which is the default
	 * flow.
	 */
	private static String[] directions = new String[] {
			"IlvFourDirectionEditor.Left", "IlvFourDirectionEditor.Right",
			"IlvFourDirectionEditor.Top", "IlvFourDirectionEditor.Bottom" };

	/**
	 * Index 2 is the orthogonal style and index 3 the straight line style. The per-kind defaults
	 * and the warning checks in observeLineStyleChanges rely on those positions.
	 */
	private static String[] linkStyles = new String[] {
			"IlvHierarchicalLinkStyleEditor.MIXED_STYLE",
			"IlvHierarchicalLinkStyleEditor.POLYLINE_STYLE",
			"IlvHierarchicalLinkStyleEditor.ORTHOGONAL_STYLE",
			"IlvHierarchicalLinkStyleEditor.STRAIGHT_LINE_STYLE",
			"IlvHierarchicalLinkStyleEditor.NO_RESHAPE_STYLE" };

	/**
	 * Index 0, the center justification, is the default level justification.
	 */
	private static String[] levelJustificationValues = new String[] {
			"IlvHierarchicalLevelJustificationEditor.Center",
			"IlvHierarchicalLevelJustificationEditor.Left",
			"IlvHierarchicalLevelJustificationEditor.Right",
			"IlvHierarchicalLevelJustificationEditor.Top",
			"IlvHierarchicalLevelJustificationEditor.Bottom" };

	/**
	 * Index 1, the semi-optimal strategy, is the default leveling strategy.
	 */
	private static String[] levelingStrategyValues = new String[] {
			"IlvHierarchicalLevelingStrategyEditor.OPTIMAL",
			"IlvHierarchicalLevelingStrategyEditor.SEMI_OPTIMAL",
			"IlvHierarchicalLevelingStrategyEditor.HIGHER_LEVELS",
			"IlvHierarchicalLevelingStrategyEditor.LOWER_LEVELS",
			"IlvHierarchicalLevelingStrategyEditor.SPREAD_OUT" };

	/**
	 * Control labels, looked up from the same bundle as the group titles.
	 */
	private static final String flowDirectionDisplayedName = IlvResourceUtil
			.getString("flowDirectionDisplayedName",
					"IlvHierarchicalLayoutCustomizerForm",
					IlvHierarchicalLayout.class, Locale.getDefault());
	private static final String levelJustificationDisplayedName = IlvResourceUtil
			.getString("levelJustificationDisplayedName",
					"IlvHierarchicalLayoutCustomizerForm",
					IlvHierarchicalLayout.class, Locale.getDefault());
	private static final String levelingStrategyDisplayedName = IlvResourceUtil
			.getString("levelingStrategyDisplayedName",
					"IlvHierarchicalLayoutCustomizerForm",
					IlvHierarchicalLayout.class, Locale.getDefault());
	private static final String horizontalLinkOffsetDisplayedName = IlvResourceUtil
			.getString("horizontalLinkOffsetDisplayedName",
					"IlvHierarchicalLayoutCustomizerForm",
					IlvHierarchicalLayout.class, Locale.getDefault());
	private static final String verticalLinkOffsetDisplayedName = IlvResourceUtil
			.getString("verticalLinkOffsetDisplayedName",
					"IlvHierarchicalLayoutCustomizerForm",
					IlvHierarchicalLayout.class, Locale.getDefault());
	private static final String verticalNodeLinkOffsetDisplayedName = IlvResourceUtil
			.getString("verticalNodeLinkOffsetDisplayedName",
					"IlvHierarchicalLayoutCustomizerForm",
					IlvHierarchicalLayout.class, Locale.getDefault());
	private static final String horizontalNodeLinkOffsetDisplayedName = IlvResourceUtil
			.getString("horizontalNodeLinkOffsetDisplayedName",
					"IlvHierarchicalLayoutCustomizerForm",
					IlvHierarchicalLayout.class, Locale.getDefault());
	private static final String horizontalNodeOffsetDisplayedName = IlvResourceUtil
			.getString("horizontalNodeOffsetDisplayedName",
					"IlvHierarchicalLayoutCustomizerForm",
					IlvHierarchicalLayout.class, Locale.getDefault());
	private static final String verticalNodeOffsetDisplayedName = IlvResourceUtil
			.getString("verticalNodeOffsetDisplayedName",
					"IlvHierarchicalLayoutCustomizerForm",
					IlvHierarchicalLayout.class, Locale.getDefault());
	private static final String globalLinkStyleDisplayedName = IlvResourceUtil
			.getString("globalLinkStyleDisplayedName",
					"IlvHierarchicalLayoutCustomizerForm",
					IlvHierarchicalLayout.class, Locale.getDefault());

	// replace the resource keys with their localized display texts
	static {
		// Each loop overwrites its array in place with the text found under the enum key for that
		// entry. This happens once per class load, so every page instance shares the already
		// localized arrays.
		for (int indice = 0; indice < directions.length; indice++) {

			directions[indice] = IlvResourceUtil.getString(directions[indice],
					"enum", IlvFourDirectionEditor.class, Locale.getDefault());
		}

		for (int indice = 0; indice < linkStyles.length; indice++) {

			linkStyles[indice] = IlvResourceUtil.getString(linkStyles[indice],
					"enum", IlvHierarchicalLinkStyleEditor.class,
					Locale.getDefault());
		}
		for (int indice = 0; indice < levelJustificationValues.length; indice++) {

			levelJustificationValues[indice] = IlvResourceUtil.getString(
					levelJustificationValues[indice], "enum",
					IlvHierarchicalLevelJustificationEditor.class,
					Locale.getDefault());
		}
		for (int indice = 0; indice < levelingStrategyValues.length; indice++) {

			levelingStrategyValues[indice] = IlvResourceUtil.getString(
					levelingStrategyValues[indice], "enum",
					IlvHierarchicalLevelingStrategyEditor.class,
					Locale.getDefault());
		}
	}

	/**
	 * Creates the hierarchical layout controls for the given diagram kind.
	 * 
	 * @param parent
	 * @param type
	 */
	protected void createTabContents(Composite parent, DataDiagramKind type) {

		// Fill in both directions so the tab's groups can use all the space the tabbed page gives.
		parent.setLayout(new GridLayout());
		parent.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.FILL_BOTH | GridData.VERTICAL_ALIGN_FILL));

		// Every read below comes from this diagram kind's preference node, the same node
		// setPreferences writes to. The second argument of each get is the default used when
		// nothing is stored.
		Preferences diagramPreferences = DiagramPreferencesUtil.INSTANCE
				.getPreferencesByDiagramKind(type);

		// The combos receive the stored index: flow direction defaults to 2 (Top), level
		// justification to 0 (Center) and leveling strategy to 1 (semi-optimal), matching
		// initializeDefaults.
		Group basicgroup = createGroup(parent, BasicGroup, 2);
		// flow direction combo
		createCombo(basicgroup, directions, diagramPreferences.getInt(
				"graph_hier_flow_direction", 2),
				flowDirectionDisplayedName,
				"graph_hier_flow_direction");
		// level justification combo
		createCombo(basicgroup, levelJustificationValues, diagramPreferences
				.getInt("graph_hier_level_justification", 0),
				levelJustificationDisplayedName,
				"graph_hier_level_justification");
		// leveling strategy combo
		createCombo(basicgroup, levelingStrategyValues, diagramPreferences.getInt(
				"graph_hier_levelling_strategry", 1),
				levelingStrategyDisplayedName,
				"graph_hier_levelling_strategry");

		// Geometry holds three nested offset groups (node to node, link to link, node to link),
		// each with a horizontal and a vertical spinner.
		Group geometrygroup = createGroup(parent, GeometryGroup, 1);

		// Each stored float is multiplied by 1000 and cast to int. The default 1000.0 becomes
		// 1000000, and 12.3456 becomes 12345 because the cast drops digits past the third decimal.
		// setPreferences divides by 1000 to undo this.
		Group offsetbetweenNodes = createGroup(geometrygroup, NodeOffsetGroup,
				4);
		// offset between nodes in hor direction
		createFloatSpinner(
				offsetbetweenNodes,
				horizontalNodeOffsetDisplayedName,
				3,
				(int) (diagramPreferences.getFloat(
						"graph_hier_offset_nodes_hor", 1000.0F) * 1000),
				100, "graph_hier_offset_nodes_hor", true);
		// offset between nodes in ver direction
		createFloatSpinner(
				offsetbetweenNodes,
				verticalNodeOffsetDisplayedName,
				3,
				(int) (diagramPreferences.getFloat(
						"graph_hier_offset_nodes_ver", 1000.0F) * 1000),
				100, "graph_hier_offset_nodes_ver", true);

		// Link offsets default to 150.0, passed as 150000.
		Group offsetbetweenlinks = createGroup(geometrygroup, LinkOffsetGroup, 4);
		// offset between links in hor direction
		createFloatSpinner(
				offsetbetweenlinks,
				horizontalLinkOffsetDisplayedName,
				3,
				(int) (diagramPreferences.getFloat(
						"graph_hier_offset_links_hor", 150.0F) * 1000),
				100, "graph_hier_offset_links_hor", true);
		// offset between links in ver direction
		createFloatSpinner(
				offsetbetweenlinks,
				verticalLinkOffsetDisplayedName,
				3,
				(int) (diagramPreferences.getFloat(
						"graph_hier_offset_links_ver", 150.0F) * 1000),
				100, "graph_hier_offset_links_ver", true);

		// Node to link offsets default to 500.0, passed as 500000.
		Group offsetbetweenlinkandnode = createGroup(geometrygroup,
				NodeLinkOffsetGroup, 4);
		// offsets between nodes and links in hor direction
		createFloatSpinner(
				offsetbetweenlinkandnode,
				horizontalNodeLinkOffsetDisplayedName,
				3,
				(int) (diagramPreferences.getFloat(
						"graph_hier_offset_nodes_links_hor", 500.0F) * 1000),
				100, "graph_hier_offset_nodes_links_hor",
				true);

		// offsets between nodes and links in ver direction
		createFloatSpinner(
				offsetbetweenlinkandnode,
				verticalNodeLinkOffsetDisplayedName,
				3,
				(int) (diagramPreferences.getFloat(
						"graph_hier_offset_nodes_links_ver", 500.0F) * 1000),
				100, "graph_hier_offset_nodes_links_ver",
				true);

		// The link style group is built separately because its default depends on the diagram
		// kind.
		createLinkStyleGroup(parent, diagramPreferences, type);
	}

	/**
	 * Adds the labelled link style combo and selects the stored style or the per-kind default. It
	 * tags the combo with its preference key, and only when line_style_affects_routing is true
	 * does it add the conflict warning.
	 */
	private void createLinkStyleGroup(Composite parent,
			Preferences diagramPreferences, DataDiagramKind type) {
		Group linkstylegroup = createGroup(parent, LinkStyleGroup, 2);
		Label comboLabel = new Label(linkstylegroup, SWT.H_SCROLL);
		comboLabel.setText(globalLinkStyleDisplayedName);
		// Read-only, so the user can only pick a listed style, whose index is what gets stored.
		final Combo linkStyleCombo = new Combo(linkstylegroup, SWT.DROP_DOWN
				| SWT.READ_ONLY);
		// Inserting each entry at the running index keeps combo positions equal to array
		// positions, so the selection index is the link style value.
		int i = 0;
		for (String string : linkStyles) {
			linkStyleCombo.add(string, i++);
		}
		// Logical and physical diagrams default to 2 (orthogonal) and all other kinds to 3
		// (straight line), the same split as initializeDefaults.
		if (DataDiagramKind.LOGICAL_LITERAL == type
				|| DataDiagramKind.PHYSICAL_LITERAL == type) {
			// for LDM and PDM
			linkStyleCombo.select(diagramPreferences.getInt(
					"graph_hier_offset_link_style", 2));
		} else {
			linkStyleCombo.select(diagramPreferences.getInt(
					"graph_hier_offset_link_style", 3));
		}

		// Tags the combo with its preference key. setPreferences expects this key,
		// graph_hier_offset_link_style, in the map that collectPreferences returns.
		linkStyleCombo.setData("PREF_NAME",
				"graph_hier_offset_link_style");

		// With the default of false, no warning row is created and the combo gets no listener.
		boolean shouldLineStyleAffectRouting = diagramPreferences.getBoolean(
				"line_style_affects_routing", false);

		if (shouldLineStyleAffectRouting) {
			observeLineStyleChanges(diagramPreferences, linkstylegroup,
					linkStyleCombo);
		}
	}

	/**
	 * Adds a warning row below the link style combo and keeps it in sync with
	 * the combo selection.
	 * 
	 * @param diagramPreferences
	 * @param linkstylegroup
	 * @param linkStyleCombo
	 */
	private void observeLineStyleChanges(Preferences diagramPreferences,
			Group linkstylegroup, final Combo linkStyleCombo) {
		// the warning is shown when the straight line link style is combined
		// with the rectilinear line style, or the orthogonal link style with
		// the oblique line style
		final Text text = new Text(linkstylegroup, SWT.BORDER | SWT.WRAP);
		// The width and height hints give the wrapped warning a starting size of 400 by 30, and
		// the span of 2 lets it cover two grid columns with a 10 pixel indent.
		final GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.horizontalIndent = 10;
		data.horizontalSpan = 2;
		data.heightHint = 30;
		data.widthHint = 400;
		text.setLayoutData(data);
		text.setEditable(false);
		// The pale background Color holds an operating system resource that SWT does not free on
		// its own, so the dispose listener below releases it together with the text.
		final Color background = new Color(text.getDisplay(), new RGB(250, 250, 210));
		text.setBackground(background);
		text.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				background.dispose();
			}
		});
		// The decoration puts an icon at the left of the warning and is shown or hidden together
		// with the text.
		final ControlDecoration decoration = new ControlDecoration(text, SWT.LEFT);
		decoration.setImage(com.ibm.datatools.diagram.internal.core.util.ResourceLoader.INSTANCE
				.queryAbsolutePathImageFromRegistry("quickassist.gif"));

		// The initial check uses the combo's selection, which already holds the saved link style or
		// the per-kind default.
		final int linkStyle = linkStyleCombo.getSelectionIndex();
		// The line style is read once, with default 1, and captured by the listener, so a change
		// to Connectors.lineStyle while the page is open is not seen here.
		final int lineStyle = diagramPreferences.getInt("Connectors.lineStyle", 1);
		// For a kind other than logical or physical with nothing stored, the combo holds 3 and the
		// line style defaults to 1, so the rectilinear warning shows from the start. Any other
		// pairing besides 2 with 0 hides the text and icon.
		if (3 == linkStyle && 1 == lineStyle) {
			text.setText(DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_WARNING_LINESTYLE_RECTILINER);
		} else if (2 == linkStyle && lineStyle == 0) {
			text.setText(DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_WARNING_LINESTYLE_OBLIQUE);
		} else {
			// Hiding does not remove the text from the grid layout, so its row keeps its space.
			text.setVisible(false);
			decoration.hide();
		}

		// Add a listener to the combo box for "selection" events
		linkStyleCombo.addSelectionListener(new SelectionAdapter() {
			/** 
			 * event handler to respond to link style combobox change
			 */
			public void widgetSelected(SelectionEvent e) {
				// Repeats the initial check on the new selection. The setVisible and show calls
				// are needed because the initial check may have hidden both widgets.
				final int linkStyle = linkStyleCombo.getSelectionIndex();
				if (3 == linkStyle && 1 == lineStyle) {
					text.setText(DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_WARNING_LINESTYLE_RECTILINER);
					text.setVisible(true);
					decoration.show();
				} else if (2 == linkStyle && lineStyle == 0) {
					text.setText(DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_WARNING_LINESTYLE_OBLIQUE);
					text.setVisible(true);
					decoration.show();
				} else {
					text.setVisible(false);
					decoration.hide();
				}
			}
		});
	}

	/**
	 * Writes the values collected from the controls to this kind's preference node and flushes it.
	 */
	protected void setPreferences(DataDiagramKind type) {

		Preferences diagramPreferences = DiagramPreferencesUtil.INSTANCE
				.getPreferencesByDiagramKind(type);

		// The map holds strings. A missing key or a non-integer value makes Integer.parseInt throw
		// NumberFormatException, which ends the method before the flush.
		Map<String, String> preferences = collectPreferences(type);
		diagramPreferences.putInt("graph_hier_flow_direction",
				Integer.parseInt(preferences
						.get("graph_hier_flow_direction")));
		diagramPreferences
				.putInt("graph_hier_level_justification",
						Integer.parseInt(preferences
								.get("graph_hier_level_justification")));
		diagramPreferences
				.putInt("graph_hier_levelling_strategry",
						Integer.parseInt(preferences
								.get("graph_hier_levelling_strategry")));
		// Dividing by 1000F reverses the spinner scaling: 150000 becomes 150.0 and 12345 becomes
		// 12.345.
		diagramPreferences
				.putFloat("graph_hier_offset_nodes_hor",
						Integer.parseInt(preferences
								.get("graph_hier_offset_nodes_hor")) / 1000F);
		diagramPreferences
				.putFloat("graph_hier_offset_nodes_ver",
						Integer.parseInt(preferences
								.get("graph_hier_offset_nodes_ver")) / 1000F);
		diagramPreferences
				.putFloat("graph_hier_offset_links_hor",
						Integer.parseInt(preferences
								.get("graph_hier_offset_links_hor")) / 1000F);
		diagramPreferences
				.putFloat("graph_hier_offset_links_ver",
						Integer.parseInt(preferences
								.get("graph_hier_offset_links_ver")) / 1000F);
		diagramPreferences
				.putFloat("graph_hier_offset_nodes_links_hor",
						Integer.parseInt(preferences
								.get("graph_hier_offset_nodes_links_hor")) / 1000F);
		diagramPreferences
				.putFloat("graph_hier_offset_nodes_links_ver",
						Integer.parseInt(preferences
								.get("graph_hier_offset_nodes_links_ver")) / 1000F);
		// The link style index is stored unchanged: 2 for orthogonal, 3 for straight line.
		int selectedLinkStyle = Integer.parseInt(preferences
				.get("graph_hier_offset_link_style"));
		diagramPreferences.putInt("graph_hier_offset_link_style",
				selectedLinkStyle);

		// Flush persists the node. A BackingStoreException is logged and not rethrown, leaving the
		// new values only in the in-memory node.
		try {
			diagramPreferences.flush();
		} catch (BackingStoreException e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}

	/**
	 * Fills the defaults map in the encoding the controls use: indexes for the choices, and
	 * offsets already multiplied by 1000, so 1000.0 is put as 1000000.0. The values match the
	 * defaults createTabContents reads with.
	 */
	protected void initializeDefaults(Map<String, String> defaultValues,
			DataDiagramKind type) {

		defaultValues.put("graph_hier_flow_direction",
				String.valueOf(2));
		defaultValues.put("graph_hier_level_justification",
				String.valueOf(0));
		defaultValues.put("graph_hier_levelling_strategry",
				String.valueOf(1));
		defaultValues.put("graph_hier_offset_nodes_hor",
				String.valueOf(1000000.0F));
		defaultValues.put("graph_hier_offset_nodes_ver",
				String.valueOf(1000000.0F));
		defaultValues.put("graph_hier_offset_links_hor",
				String.valueOf(150000.0F));
		defaultValues.put("graph_hier_offset_links_ver",
				String.valueOf(150000.0F));
		defaultValues.put("graph_hier_offset_nodes_links_hor",
				String.valueOf(500000.0F));
		defaultValues.put("graph_hier_offset_nodes_links_ver",
				String.valueOf(500000.0F));
		// Same per-kind split as createLinkStyleGroup: 2 for logical and physical diagrams, 3
		// otherwise.
		if (DataDiagramKind.LOGICAL_LITERAL == type
				|| DataDiagramKind.PHYSICAL_LITERAL == type) {
			defaultValues.put("graph_hier_offset_link_style",
					String.valueOf(2));
		} else {
			defaultValues.put("graph_hier_offset_link_style",
					String.valueOf(3));
		}
	}

	@Override
	protected String getHelpContextID() {
		return INFOPOP;
	}
}

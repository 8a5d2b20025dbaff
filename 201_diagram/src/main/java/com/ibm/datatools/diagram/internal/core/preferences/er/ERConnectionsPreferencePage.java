/*
 * Builds one tab of the connections preference page for a given diagram kind and stores its
 * choices in that kind's preference node. createTabContents lays out a line-style combo and two
 * checkboxes from the stored values. When isILogInstalled is true, it also adds a hidden warning
 * box and a listener. The listener compares the combo choice with the link style of the saved
 * automatic layout, checking graph layout before link layout, and shows the warning when the two
 * conflict. setPreferences writes the collected values back and flushes them, and
 * initializeDefaults supplies the same per-kind defaults the tab reads with.
 */
package com.ibm.datatools.diagram.internal.core.preferences.er;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.internal.core.preferences.AbstractTabbedPreferencePage;
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferencesUtil;
import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;

import java.util.Map;

import org.eclipse.gmf.runtime.diagram.ui.l10n.DiagramUIMessages;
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * Connections preferences for the ER diagrams
 *
 */

public class ERConnectionsPreferencePage extends AbstractTabbedPreferencePage {
	
	
	/**
	 * Combo labels. Manual is added first and Rectilinear second, so each combo index equals the
	 * stored lineStyle value: 0 is NO_RESHAPE_LINK and 1 is STRAIGHT_LINE_LINKS.
	 */
	private static final String CONNECTIONS_PREFERENCE_PAGE_CONNECTION_VIEW_RECTILINEAR_TEXT = DiagramUIMessages.ConnectionsPreferencePage_ConnectionView_Rectilinear_text; 
	private static final String CONNECTIONS_PREFERENCE_PAGE_CONNECTION_VIEW_MANUAL_TEXT = DiagramUIMessages.ConnectionsPreferencePage_ConnectionView_Manual_text;
	
	/**
	 * The help context ID for the Connections-Preference Page
	 */
	private static final String INFOPOP = "com.ibm.datatools.diagram.core.infopop.diag_conn"; //$NON-NLS-1$
	
	/**
	 * Reads the kind's stored preferences into the controls and tags each control with its key
	 * under "PREF_NAME", the same keys setPreferences reads from the collected map.
	 */
	@Override
	protected void createTabContents(Composite parent, DataDiagramKind type) {
		parent.setLayout(new GridLayout());
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));
		Preferences diagramPreferences = DiagramPreferencesUtil.INSTANCE.getPreferencesByDiagramKind(type);
		Group lineStyleGroup = createGroup(parent, ResourceLoader.DATATOOLS_DIAGRAM_LINESTYLE_HEADER, 2);
		Label comboLabel = new Label(lineStyleGroup, SWT.HORIZONTAL);
		comboLabel.setText(ResourceLoader.DATATOOLS_DIAGRAM_LINESTYLE);
		Combo lineStyleCombo = new Combo(lineStyleGroup, SWT.DROP_DOWN|SWT.READ_ONLY);
		lineStyleCombo.add(CONNECTIONS_PREFERENCE_PAGE_CONNECTION_VIEW_MANUAL_TEXT);
		lineStyleCombo.add(CONNECTIONS_PREFERENCE_PAGE_CONNECTION_VIEW_RECTILINEAR_TEXT);

		// Logical and physical diagrams default to rectilinear lines; all other diagrams default to manual
		if(DataDiagramKind.LOGICAL_LITERAL == type || DataDiagramKind.PHYSICAL_LITERAL == type){
			// The stored int is used directly as the combo index, so it must stay 0 or 1 to match
			// the two items added above.
			lineStyleCombo.select(diagramPreferences.getInt(
					"Connectors.lineStyle", STRAIGHT_LINE_LINKS)); //$NON-NLS-1$
		}
		else{
		    lineStyleCombo.select(diagramPreferences.getInt(
				"Connectors.lineStyle", NO_RESHAPE_LINK)); //$NON-NLS-1$
		}
		lineStyleCombo.setData("PREF_NAME", "Connectors.lineStyle"); //$NON-NLS-1$ //$NON-NLS-2$
		// The checkbox spans both grid columns because the group was created with 2 columns, so it
		// sits on its own row below the label and combo.
		Button lineStyleAffectRoutingCheckbox = new Button(lineStyleGroup, SWT.CHECK);
		lineStyleAffectRoutingCheckbox.setData("PREF_NAME", "line_style_affects_routing"); //$NON-NLS-1$ //$NON-NLS-2$
		lineStyleAffectRoutingCheckbox.setText(ResourceLoader.DATATOOLS_DIAGRAM_LINESTYLE_AFFECTS_ROUTING);
		lineStyleAffectRoutingCheckbox.setSelection(diagramPreferences.getBoolean("line_style_affects_routing", false)); //$NON-NLS-1$
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.horizontalSpan = 2;
		lineStyleAffectRoutingCheckbox.setLayoutData(gridData);
		
		createCheckbox(lineStyleGroup, ResourceLoader.DATATOOLS_DIAGRAM_CONNECTION_ON_TOP, diagramPreferences.getBoolean("connection_on_top", false), "connection_on_top"); //$NON-NLS-1$ //$NON-NLS-2$

		// The routing-conflict warning is only wired up when isILogInstalled is true; without it
		// the page shows just the three controls.
		if (DiagramPreferencesUtil.INSTANCE.isILogInstalled()) {
			observeLineStyleChanges(diagramPreferences, lineStyleGroup, lineStyleCombo, lineStyleAffectRoutingCheckbox);
		}
	}
	
	/**
	 * Link-style codes returned by the layout lookups below. Only 0 and 1 can also be combo
	 * selections. MIXED_LINKS never matches either warning condition in widgetSelected.
	 */
	private static final int STRAIGHT_LINE_LINKS = 1;
	private static final int NO_RESHAPE_LINK = 0;
	private static final int ORTHOGONAL_LINKS = 2;
	private static final int DIRECT_LINKS = 4;
	private static final int POLYLINE_LINKS = 3;
	private static final int MIXED_LINKS = 99;
	
	/**
	 * Adds a read-only, wrapping warning box below the controls. It starts hidden and is only
	 * recomputed on a selection event, so an existing conflict stays hidden until the user touches
	 * the combo or the checkbox.
	 */
	private void observeLineStyleChanges(Preferences diagramPreferences, Group lineStyleGroup, Combo lineStyleCombo, Button lineStyleAffectRoutingCheckbox) {
		Text text = new Text(lineStyleGroup, SWT.WRAP|SWT.BORDER);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.horizontalIndent = 10;
		data.horizontalSpan = 2;
		data.heightHint = 40;
		data.widthHint = 400;
		text.setLayoutData(data);
		text.setEditable(false);
		// This Color is created here and is disposed together with the text control.
		final Color background = new Color(text.getDisplay(), new RGB(250, 250, 210));
		text.setBackground(background);
		text.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				background.dispose();
			}
		});
		ControlDecoration decoration = new ControlDecoration(text, SWT.LEFT);
		decoration.setImage(ResourceLoader.INSTANCE.queryAbsolutePathImageFromRegistry("quickassist.gif")); //$NON-NLS-1$
		text.setVisible(false);
		decoration.hide();
		
		// One listener instance serves both controls, so toggling the checkbox re-evaluates the
		// warning against the current combo choice.
		RoutingStyleChangeListener routingListener = new RoutingStyleChangeListener(text, lineStyleCombo, decoration, diagramPreferences, lineStyleAffectRoutingCheckbox);
		lineStyleCombo.addSelectionListener(routingListener);
		lineStyleAffectRoutingCheckbox.addSelectionListener(routingListener);	
	}

	/**
	 * Holds the controls and the preference node it needs to decide, on each selection, whether
	 * the warning box and its decoration are shown.
	 */
	private class RoutingStyleChangeListener extends SelectionAdapter {
		private final Text text;
		private final Combo lineStyleCombo;
		private final ControlDecoration decoration;
		private final Preferences diagramPreferences;
		private final Button lineStyleAffectRoutingCheckbox;
		private RoutingStyleChangeListener(Text text, Combo lineStyleCombo, ControlDecoration decoration, Preferences diagramPreferences, Button lineStyleAffectRoutingCheckbox) {
			this.text = text;
			this.lineStyleCombo = lineStyleCombo;
			this.decoration = decoration;
			this.diagramPreferences = diagramPreferences;
			this.lineStyleAffectRoutingCheckbox = lineStyleAffectRoutingCheckbox;
		}
		
		/**
		 * @see
		 * org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse
		 * .swt.events.SelectionEvent)
		 */
		public void widgetSelected(SelectionEvent e) {
			// With the checkbox cleared, no conflict is reported whatever the combo holds.
			if (!lineStyleAffectRoutingCheckbox.getSelection()) {
				text.setVisible(false);
				decoration.hide();
				return;
			}
			String selectedLayout = ""; //$NON-NLS-1$
			String selectedLinkStyle = ""; //$NON-NLS-1$
			int linkStyleSelection = 0;
			int selection = lineStyleCombo.getSelectionIndex();
			// A nonzero graph_layout wins over link_layout. If neither is set, there is no layout
			// style to compare against and the warning is hidden.
			if (diagramPreferences.getInt("graph_layout", 0) != 0) { //$NON-NLS-1$
				selectedLayout = ResourceLoader.DATATOOLS_DIAGRAM_CORE_CONNECTION_GRAPH_LAYOUT;
				linkStyleSelection = getGraphLayoutLinkStylePreference(diagramPreferences);
			} else if (diagramPreferences.getInt("link_layout", 0) != 0) { //$NON-NLS-1$
				selectedLayout = ResourceLoader.DATATOOLS_DIAGRAM_CORE_CONNECTION_LINK_LAYOUT;
				linkStyleSelection = getLinkLayoutLinkStylePreference(diagramPreferences);				
			} else {
				text.setVisible(false);
				decoration.hide();
				return;
			}
			selectedLinkStyle = getSelectedLinkStyleName(linkStyleSelection);
			
			// Example: graph_layout 3 with graph_tree_global_link_style 1 gives ORTHOGONAL_LINKS.
			// With Manual (index 0) selected, the first warning is shown, naming the graph layout.
			if (selection == NO_RESHAPE_LINK && ORTHOGONAL_LINKS == linkStyleSelection) {
				text.setText(ResourceLoader.bind(ResourceLoader.DATATOOLS_DIAGRAM_CORE_CONNECTION_WARNING_LINESTYLE_STRAIGHT, new String[]{selectedLayout}));
				text.setVisible(true);
				decoration.show();					
			} else if (STRAIGHT_LINE_LINKS == selection && (STRAIGHT_LINE_LINKS == linkStyleSelection || POLYLINE_LINKS == linkStyleSelection || DIRECT_LINKS == linkStyleSelection)) {
				text.setText(ResourceLoader.bind(ResourceLoader.DATATOOLS_DIAGRAM_CORE_CONNECTION_WARNING_LINESTYLE_OBLIQUE, new String[]{selectedLinkStyle, selectedLayout, selectedLayout}));	
				text.setVisible(true);
				decoration.show();
			} else {
				text.setVisible(false);
				decoration.hide();
			}							 
		}
	}
	/**
	 * Copies the collected control values into the preference node. Integer.parseInt needs a
	 * numeric string for Connectors.lineStyle and throws on null. A missing boolean key parses as
	 * false.
	 */
	@Override
	protected void setPreferences(DataDiagramKind type) {
		Preferences diagramPreferences = DiagramPreferencesUtil.INSTANCE.getPreferencesByDiagramKind(type);
		Map<String, String> preferences = collectPreferences(type);
		diagramPreferences.putInt("Connectors.lineStyle", Integer.parseInt(preferences.get("Connectors.lineStyle"))); //$NON-NLS-1$ //$NON-NLS-2$
		diagramPreferences.putBoolean("connection_on_top", Boolean.parseBoolean(preferences.get("connection_on_top"))); //$NON-NLS-1$ //$NON-NLS-2$
		diagramPreferences.putBoolean("line_style_affects_routing", Boolean.parseBoolean(preferences.get("line_style_affects_routing"))); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			// Flush persists the node. A BackingStoreException is only logged, so the method
			// returns normally even when nothing reached storage.
			diagramPreferences.flush();
		} catch (BackingStoreException e) {
			Logger.log(this,e,CoreUIDebugOptions.LOG_ME);
		}
	}
	/**
	 * Must match the fallbacks in createTabContents: rectilinear (1) for logical and physical
	 * diagrams, manual (0) otherwise, and both checkboxes off.
	 */
	@Override
	protected void initializeDefaults(Map<String, String> defaultValues, DataDiagramKind type) {
        // Logical and physical diagrams default to rectilinear lines; all other diagrams default to manual

		if(DataDiagramKind.LOGICAL_LITERAL == type || DataDiagramKind.PHYSICAL_LITERAL == type){
		    defaultValues.put("Connectors.lineStyle", String.valueOf(STRAIGHT_LINE_LINKS)); //$NON-NLS-1$
	    }
	    else{
    	    defaultValues.put("Connectors.lineStyle", String.valueOf(NO_RESHAPE_LINK)); //$NON-NLS-1$
    }
		defaultValues.put("connection_on_top", String.valueOf(false)); //$NON-NLS-1$
		defaultValues.put("line_style_affects_routing", String.valueOf(false)); //$NON-NLS-1$
	}

	/**
	 * Each stored link-style preference is an index into the array for the active graph layout,
	 * and the array element is the link-style code. An index outside the array throws
	 * ArrayIndexOutOfBoundsException. Any graph_layout other than 2, 3 or 4 yields
	 * NO_RESHAPE_LINK, which never triggers a warning.
	 */
	private int getGraphLayoutLinkStylePreference(Preferences diagramPreferences) {
		final int[] GRAPH_HIER_LINK_STYLE_VALUES = new int[] { MIXED_LINKS, POLYLINE_LINKS, ORTHOGONAL_LINKS, STRAIGHT_LINE_LINKS, NO_RESHAPE_LINK };
		final int[] GRAPH_TREE_LINK_STYLE_VALUES = new int[] { MIXED_LINKS, ORTHOGONAL_LINKS, STRAIGHT_LINE_LINKS, NO_RESHAPE_LINK };
		final int[] GRAPH_UNIFORM_EDGES_LINK_STYLES = new int[] { NO_RESHAPE_LINK, STRAIGHT_LINE_LINKS };
		int graphLayoutType = diagramPreferences.getInt("graph_layout", 1); //$NON-NLS-1$
		final int GRAPH_TYPE = graphLayoutType;
		switch (GRAPH_TYPE) {
			// The default is chosen by comparing the node's name with the kind name. For a logical
			// node, index 2 gives ORTHOGONAL_LINKS; for other kinds, index 3 gives
			// STRAIGHT_LINE_LINKS.
			case 2: {
				// Unsaved, the link style is the Hierarchical page's default: orthogonal for logical and
				// physical diagrams, straight lines for the others.
				int defaultLinkStyle = DataDiagramKind.LOGICAL_LITERAL.getName().equals(diagramPreferences.name())
						|| DataDiagramKind.PHYSICAL_LITERAL.getName().equals(diagramPreferences.name()) ? 2 : 3;
				return GRAPH_HIER_LINK_STYLE_VALUES[diagramPreferences.getInt("graph_hier_offset_link_style", defaultLinkStyle)]; //$NON-NLS-1$
			}
			case 3: {
				return GRAPH_TREE_LINK_STYLE_VALUES[diagramPreferences.getInt("graph_tree_global_link_style", 0)]; //$NON-NLS-1$
			}
			case 4: {
				return GRAPH_UNIFORM_EDGES_LINK_STYLES[diagramPreferences.getInt("graph_fd_link_style", 1)]; //$NON-NLS-1$
			}
			default: {
				return NO_RESHAPE_LINK;
			}
		}
	}
	/**
	 * Same index-to-code mapping as the graph lookup, for link_layout values 3, 2 and 1. The long
	 * and short arrays hold the same codes. Any other value falls through to MIXED_LINKS, so no
	 * warning is raised.
	 */
	private int getLinkLayoutLinkStylePreference(Preferences diagramPreferences) {
		final int[] LINK_HIER_LINK_STYLE_VALUES = new int[] { MIXED_LINKS, POLYLINE_LINKS, ORTHOGONAL_LINKS, STRAIGHT_LINE_LINKS, NO_RESHAPE_LINK };
		final int[] LINK_LONG_LINK_STYLES = new int[] { ORTHOGONAL_LINKS, DIRECT_LINKS, MIXED_LINKS };
		final int[] LINK_SHORT_LINK_STYLES = new int[] { ORTHOGONAL_LINKS, DIRECT_LINKS, MIXED_LINKS };
		int linkLayoutType = diagramPreferences.getInt("link_layout", 0); //$NON-NLS-1$
		final int LINK_LAYOUT_TYPE = linkLayoutType;
		switch (LINK_LAYOUT_TYPE) {
			case 3 : {
				return LINK_HIER_LINK_STYLE_VALUES[diagramPreferences.getInt("link_hier_offset_link_style", 0)]; //$NON-NLS-1$
			}
			case 2 : {
				return LINK_LONG_LINK_STYLES[diagramPreferences.getInt("link_long_global_link_style", 0)]; //$NON-NLS-1$
			}
			case 1 : {
				return LINK_SHORT_LINK_STYLES[diagramPreferences.getInt("link_short_global_link_style", 0)]; //$NON-NLS-1$
			}
			default: {
				break;
			}
		}
		return MIXED_LINKS;
	}
	/**
	 * Turns a link-style code into its display label for the warning text. An unrecognised code
	 * gets the no-link label, the same as NO_RESHAPE_LINK.
	 */
	private String getSelectedLinkStyleName(int linkStyle) {
		switch (linkStyle) {
			case NO_RESHAPE_LINK : {
				return ResourceLoader.DATATOOLS_DIAGRAM_CORE_CONNECTION_NO_LINK;
			}
			case DIRECT_LINKS : {
				return ResourceLoader.DATATOOLS_DIAGRAM_CORE_CONNECTION_DIRECT_LINK;	
			}
			case MIXED_LINKS : {
				return ResourceLoader.DATATOOLS_DIAGRAM_CORE_CONNECTION_MIXED_LINK;	
			}
			case ORTHOGONAL_LINKS : {
				return ResourceLoader.DATATOOLS_DIAGRAM_CORE_CONNECTION_ORTHOGONAL_LINK;
			}
			case POLYLINE_LINKS : {
				return ResourceLoader.DATATOOLS_DIAGRAM_CORE_CONNECTION_POLYLINE_LINK;
			}
			case STRAIGHT_LINE_LINKS : {
				return ResourceLoader.DATATOOLS_DIAGRAM_CORE_CONNECTION_STRAIGHT_LINE_LINK;
			}
			default: {				
				break;
			}
		}
		return ResourceLoader.DATATOOLS_DIAGRAM_CORE_CONNECTION_NO_LINK;
	}
	
	/**
	 * Supplies the help context ID stored in INFOPOP for this page.
	 */
	@Override
	protected String getHelpContextID() {
		return INFOPOP;
	}
	
}

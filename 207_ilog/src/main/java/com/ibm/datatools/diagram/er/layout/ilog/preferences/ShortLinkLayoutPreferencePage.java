/*
 * Builds and saves one preference tab holding the short-link layout settings for a single diagram
 * kind. createTabContents reads the current values from the Preferences node for that kind and
 * builds labelled groups of checkboxes, spinners and combos, each tagged with its preference key.
 * setPreferences takes the values the page collects, converts them back to typed preferences and
 * flushes the node. initializeDefaults supplies default strings under the same keys. Float
 * settings are shown and collected as integers scaled by 1000, and every conversion between the
 * two forms relies on that factor. An optional warning field can watch the link-style combo when
 * the diagram's line style is set to affect routing.
 */
package com.ibm.datatools.diagram.er.layout.ilog.preferences;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.er.layout.ilog.properties.util.ResourceLoader;
import com.ibm.datatools.diagram.internal.core.preferences.AbstractTabbedPreferencePage;
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferencesUtil;

import ilog.views.eclipse.graphlayout.runtime.link.shortlink.IlvShortLinkLayout;
import ilog.views.eclipse.graphlayout.runtime.link.shortlink.beans.editor.IlvShortLinkConnectionPointModeEditor;
import ilog.views.eclipse.graphlayout.runtime.link.shortlink.beans.editor.IlvShortLinkConnectorStyleEditor;
import ilog.views.eclipse.graphlayout.runtime.link.shortlink.beans.editor.IlvShortLinkStyleEditor;
import ilog.views.eclipse.graphlayout.runtime.link.shortlink.beans.editor.IlvShortSelfLinkStyleEditor;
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * Defines a preference page of the layout short link layout properties.
 */
public class ShortLinkLayoutPreferencePage extends
		AbstractTabbedPreferencePage {

	/**
	 * Help context id, handed to the superclass through getHelpContextID.
	 */
	private static final String INFOPOP = "com.ibm.datatools.diagram.core.slr_prefs"; //$NON-NLS-1$
	
	/**
	 * Group titles come from the layout library's own customizer-form resource bundle for the
	 * default locale, and are resolved once when the class loads.
	 */
	private static final String BasicGroup = 			IlvResourceUtil.getString("BasicGroup", "IlvShortLinkLayoutCustomizerForm", IlvShortLinkLayout.class, Locale.getDefault()); //$NON-NLS-1$
	private static final String LinkConnectionGroup =	IlvResourceUtil.getString("LinkConnectionGroup", "IlvShortLinkLayoutCustomizerForm", IlvShortLinkLayout.class, Locale.getDefault()); //$NON-NLS-1$
	private static final String GeometryGroup =			IlvResourceUtil.getString("GeometryGroup", "IlvShortLinkLayoutCustomizerForm", IlvShortLinkLayout.class, Locale.getDefault()); //$NON-NLS-1$
	private static final String ExpertGroup =			IlvResourceUtil.getString("ExpertGroup", "IlvShortLinkLayoutCustomizerForm", IlvShortLinkLayout.class, Locale.getDefault()); //$NON-NLS-1$
	private static final String GlobalPointModeGroup =	IlvResourceUtil.getString("GlobalPointModeGroup", "IlvShortLinkLayoutCustomizerForm", IlvShortLinkLayout.class, Locale.getDefault()); //$NON-NLS-1$	
	private static final String LinkStyleGroup =		IlvResourceUtil.getString("LinkStyleGroup", "IlvShortLinkLayoutCustomizerForm", IlvShortLinkLayout.class, Locale.getDefault()); //$NON-NLS-1$	
	
	/**
	 * Field labels are looked up from the same bundle as the group titles, also once per class
	 * load.
	 */
	private static final String interGraphLinksModeDisplayedName =				IlvResourceUtil.getString("interGraphLinksModeDisplayedName", "IlvShortLinkLayoutCustomizerForm", IlvShortLinkLayout.class, Locale.getDefault()); //$NON-NLS-1$
	private static final String combinedInterGraphLinksModeDisplayedName =		IlvResourceUtil.getString("combinedInterGraphLinksModeDisplayedName", "IlvShortLinkLayoutCustomizerForm", IlvShortLinkLayout.class, Locale.getDefault()); //$NON-NLS-1$
	private static final String linkOffsetDisplayedName =						IlvResourceUtil.getString("linkOffsetDisplayedName", "IlvShortLinkLayoutCustomizerForm", IlvShortLinkLayout.class, Locale.getDefault()); //$NON-NLS-1$
	private static final String minFinalSegmentLengthDisplayedName = 			IlvResourceUtil.getString("minFinalSegmentLengthDisplayedName", "IlvShortLinkLayoutCustomizerForm", IlvShortLinkLayout.class, Locale.getDefault()); //$NON-NLS-1$
	private static final String sameShapeForMultipleLinksDisplayedName =		IlvResourceUtil.getString("sameShapeForMultipleLinksDisplayedName", "IlvShortLinkLayoutCustomizerForm", IlvShortLinkLayout.class, Locale.getDefault()); //$NON-NLS-1$
	private static final String globalLinkStyleDisplayedName = 					IlvResourceUtil.getString("globalLinkStyleDisplayedName", "IlvShortLinkLayoutCustomizerForm", IlvShortLinkLayout.class, Locale.getDefault()); //$NON-NLS-1$
	private static final String globalSelfLinkStyleDisplayedName = 				IlvResourceUtil.getString("globalSelfLinkStyleDisplayedName", "IlvShortLinkLayoutCustomizerForm", IlvShortLinkLayout.class, Locale.getDefault()); //$NON-NLS-1$
	private static final String globalConnectorStyleDisplayedName = 			IlvResourceUtil.getString("globalConnectorStyleDisplayedName", "IlvShortLinkLayoutCustomizerForm", IlvShortLinkLayout.class, Locale.getDefault()); //$NON-NLS-1$
	private static final String globalOriginPointModeDisplayedName =			IlvResourceUtil.getString("globalOriginPointModeDisplayedName", "IlvShortLinkLayoutCustomizerForm", IlvShortLinkLayout.class, Locale.getDefault()); //$NON-NLS-1$
	private static final String globalDestinationPointModeDisplayedName =		IlvResourceUtil.getString("globalDestinationPointModeDisplayedName", "IlvShortLinkLayoutCustomizerForm", IlvShortLinkLayout.class, Locale.getDefault()); //$NON-NLS-1$
	private static final String allowedTimeDisplayedName =						IlvResourceUtil.getString("allowedTimeDisplayedName", "IlvShortLinkLayoutCustomizerForm", IlvShortLinkLayout.class, Locale.getDefault()); //$NON-NLS-1$
	
	/**
	 * Warning texts copied from the plugin's ResourceLoader and shown by observeLineStyleChanges.
	 */
	private static final String DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_WARNING_LINESTYLE_RECTILINER = ResourceLoader.DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_WARNING_LINESTYLE_RECTILINER;
	private static final String DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_WARNING_LINESTYLE_OBLIQUE = ResourceLoader.DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_WARNING_LINESTYLE_OBLIQUE;
	
	/**
	 * Each entry starts as a resource key and is replaced with its localized label by the static
	 * block; the position of an entry is the index compared against getSelectionIndex in
	 * observeLineStyleChanges.
	 */
	private static final String[] linkStyles = { "IlvShortLinkStyleEditor.Orthogonal_links",  //$NON-NLS-1$
												 "IlvShortLinkStyleEditor.Direct_links",  //$NON-NLS-1$
												 "IlvShortLinkStyleEditor.Mixed_links" }; //$NON-NLS-1$

	private static final String[] selfLinkStyles = { "IlvShortSelfLinkStyleEditor.Two_bends",  //$NON-NLS-1$
													 "IlvShortSelfLinkStyleEditor.Three_bends" }; //$NON-NLS-1$
	
	private static final String[] connectorStyles = { "IlvShortLinkConnectorStyleEditor.Fixed_offset_pins",  //$NON-NLS-1$
													  "IlvShortLinkConnectorStyleEditor.Evenly_spaced_pins",  //$NON-NLS-1$
													  "IlvShortLinkConnectorStyleEditor.Automatic_pins",  //$NON-NLS-1$
													  "IlvShortLinkConnectorStyleEditor.Mixed_style" }; //$NON-NLS-1$
	
	/**
	 * One array feeds both the origin and the destination point-mode combos, so they list the same
	 * choices in the same order.
	 */
	private static final String[] extremityModes = { "IlvShortLinkConnectionPointModeEditor.Free",  //$NON-NLS-1$
													 "IlvShortLinkConnectionPointModeEditor.Fixed",  //$NON-NLS-1$
													 "IlvShortLinkConnectionPointModeEditor.Mixed" }; //$NON-NLS-1$
	
	static {
		// Each array is overwritten in place with localized labels, so after class loading the
		// keys are gone and only display text remains, in the original order.
		for (int i = 0; i < selfLinkStyles.length; i++) {
			selfLinkStyles[i] = IlvResourceUtil.getString(selfLinkStyles[i], "enum", IlvShortSelfLinkStyleEditor.class, Locale.getDefault()); //$NON-NLS-1$
		}
		for (int i = 0; i < connectorStyles.length; i++) {
			connectorStyles[i] = IlvResourceUtil.getString(connectorStyles[i], "enum", IlvShortLinkConnectorStyleEditor.class, Locale.getDefault()); //$NON-NLS-1$
		}
		for (int i = 0; i < linkStyles.length; i++) {
			linkStyles[i] = IlvResourceUtil.getString(linkStyles[i], "enum", IlvShortLinkStyleEditor.class, Locale.getDefault()); //$NON-NLS-1$
		}
		for (int i = 0; i < extremityModes.length; i++) {
			extremityModes[i] = IlvResourceUtil.getString(extremityModes[i], "enum", IlvShortLinkConnectionPointModeEditor.class, Locale.getDefault()); //$NON-NLS-1$
		}
	}
	
	/**
	 * @see com.ibm.datatools.diagram.internal.core.preferences.AbstractTabbedPreferencePage#createTabContents(org.eclipse.swt.widgets.Composite, com.ibm.datatools.datanotation.DataDiagramKind)
	 */
	@Override
	protected void createTabContents(Composite parent, DataDiagramKind type) {
		// A one-column grid stacks the groups vertically, and the fill flags let the tab stretch
		// with the dialog.
		parent.setLayout(new GridLayout());
		parent.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.FILL_BOTH));

		// Get the preferences
		Preferences diagramPreferences = DiagramPreferencesUtil.INSTANCE.getPreferencesByDiagramKind(type);
		
		// Two-column group, one column for the label and one for the control when helpers add
		// paired widgets.
		Group basicGroup = createGroup(parent, BasicGroup, 2);
		final Button intergraphLinks = new Button(basicGroup, SWT.CHECK);
		// Tags the button with its preference key, and setPreferences looks up the same key in the
		// collected map; the default read below must match the one in initializeDefaults.
		intergraphLinks.setData("PREF_NAME", "link_short_intergraph_link_mode"); //$NON-NLS-1$ //$NON-NLS-2$
		intergraphLinks.setText(interGraphLinksModeDisplayedName);
		intergraphLinks.setSelection(diagramPreferences.getBoolean("link_short_intergraph_link_mode", true)); //$NON-NLS-1$
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.FILL_BOTH);
		gridData.horizontalSpan = 2;
		intergraphLinks.setLayoutData(gridData);
		final Button combinedIntergraphLinks = new Button(basicGroup, SWT.CHECK);
		combinedIntergraphLinks.setData("PREF_NAME", "link_short_combined_intergraph_link_mode"); //$NON-NLS-1$ //$NON-NLS-2$
		combinedIntergraphLinks.setText(combinedInterGraphLinksModeDisplayedName);
		combinedIntergraphLinks.setSelection(diagramPreferences.getBoolean("link_short_combined_intergraph_link_mode", true)); //$NON-NLS-1$
		// The same GridData instance is reused, so both checkboxes span the two columns.
		combinedIntergraphLinks.setLayoutData(gridData);
		// The combined option only makes sense with the intergraph option on, so it starts
		// disabled when the stored intergraph value is false.
		if (!intergraphLinks.getSelection()) {
			combinedIntergraphLinks.setEnabled(false);
		}
		// Keeps the enabled state of the combined checkbox in step with each toggle; its checked
		// state is left alone, so a disabled box can still hold true.
		intergraphLinks.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				if (intergraphLinks.getSelection()) {
					combinedIntergraphLinks.setEnabled(true);				
				} else {
					combinedIntergraphLinks.setEnabled(false);		
				}			
			}
		});
		Group geometry = createGroup(parent, GeometryGroup, 2);
		// Stored floats are scaled by 1000 for a spinner with 3 digits, for example the default
		// 50.0f becomes 50000 and displays as 50.000, stepping by 100, which is 0.1.
		createFloatSpinner(geometry, linkOffsetDisplayedName, 3, (int) (diagramPreferences.getFloat("link_short_link_offset", 50.0f) * 1000), 100, "link_short_link_offset", true); //$NON-NLS-1$ //$NON-NLS-2$
		// Same scaling, so the default 250.0f becomes 250000, shown as 250.000.
		createFloatSpinner(geometry, minFinalSegmentLengthDisplayedName, 3, (int) (diagramPreferences.getFloat("link_short_min_length_final_segment", 250.0f) * 1000), 100, "link_short_min_length_final_segment", true); //$NON-NLS-1$ //$NON-NLS-2$
		
		Group marginGroup = createGroup(parent, LinkStyleGroup, 2);
		// The combo is kept in a local because observeLineStyleChanges attaches its listener to
		// it.
		Combo linkStyleCombo = createCombo(marginGroup, linkStyles, diagramPreferences.getInt("link_short_global_link_style", 0), globalLinkStyleDisplayedName, "link_short_global_link_style"); //$NON-NLS-1$ //$NON-NLS-2$
		// The warning field is only built when this flag is true, and the flag defaults to false,
		// so by default no warning appears.
		boolean shouldLineStyleAffectRouting = diagramPreferences.getBoolean("line_style_affects_routing", false); //$NON-NLS-1$
		if (shouldLineStyleAffectRouting) {
			observeLineStyleChanges(diagramPreferences, marginGroup, linkStyleCombo);
		}
		// A stored index of 0 selects the first self-link style, which matches the default in
		// initializeDefaults.
		createCombo(marginGroup, selfLinkStyles, diagramPreferences.getInt("link_short_global_self_link_style", 0), globalSelfLinkStyleDisplayedName, "link_short_global_self_link_style"); //$NON-NLS-1$ //$NON-NLS-2$
		createCheckbox(marginGroup, sameShapeForMultipleLinksDisplayedName, diagramPreferences.getBoolean("link_short_shape_for_multiple_labels", false), "link_short_shape_for_multiple_labels"); //$NON-NLS-1$ //$NON-NLS-2$

		
		
		Group connectionStyleGroup = createGroup(parent, LinkConnectionGroup, 2);
		// The default index 2 selects the third connectorStyles entry, the same default that
		// initializeDefaults writes.
		createCombo(connectionStyleGroup, connectorStyles, diagramPreferences.getInt("link_short_connector_style", 2), globalConnectorStyleDisplayedName, "link_short_connector_style"); //$NON-NLS-1$ //$NON-NLS-2$
		// Nested inside the connection group; setting horizontalSpan to 2 makes it cover both
		// columns of that parent, and the cast relies on createGroup giving the group GridData.
		Group extremityGroup = createGroup(connectionStyleGroup, GlobalPointModeGroup, 2);
		((GridData)extremityGroup.getLayoutData()).horizontalSpan = 2;
		createCombo(extremityGroup, extremityModes, diagramPreferences.getInt("link_short_extremity_mode_origin", 0), globalOriginPointModeDisplayedName, "link_short_extremity_mode_origin"); //$NON-NLS-1$ //$NON-NLS-2$
		createCombo(extremityGroup, extremityModes, diagramPreferences.getInt("link_short_extremity_mode_destination", 0), globalDestinationPointModeDisplayedName, "link_short_extremity_mode_destination"); //$NON-NLS-1$ //$NON-NLS-2$
		
		Group expertGroup = createGroup(parent, ExpertGroup, 2);
		// This setting is a plain integer, so unlike the float spinners it is not scaled; it steps
		// by 100 from a default of 600000.
		createIntegerSpinner(expertGroup, allowedTimeDisplayedName, diagramPreferences.getInt("link_short_allowed_time", 600000), 100, "link_short_allowed_time"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Adds a read-only warning line under the link-style combo and toggles it as the combo
	 * changes, comparing the combo against the connector line style read when the page is built.
	 */
	private void observeLineStyleChanges(Preferences diagramPreferences, Group linkstylegroup, final Combo linkStyleCombo) {		
		// Wrapping text with a 30-pixel height hint leaves room for a two-line warning inside the
		// 400-pixel width hint.
		final Text text = new Text(linkstylegroup, SWT.BORDER | SWT.WRAP);  
		GridData data = new GridData();  
		data.horizontalAlignment = SWT.FILL;  
		data.horizontalIndent = 10;
        data.horizontalSpan = 2; 
        data.heightHint = 30;
        data.widthHint = 400;
		text.setLayoutData(data);
		// The field only displays messages, so editing is switched off.
		text.setEditable(false);
		// light yellow (warning color) for the background
		final Color warningColor = new Color(text.getDisplay(), new RGB(250, 250, 210));
		// The Color holds a native resource that SWT does not free by itself, so the dispose
		// listener below releases it when the text widget goes away.
		text.setBackground(warningColor);
		text.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				warningColor.dispose();
			}
		});
        // The decoration draws an icon on the left edge of the text field and is shown or hidden
        // together with the field.
        final ControlDecoration decoration = new ControlDecoration(text, SWT.LEFT);
        decoration.setImage(com.ibm.datatools.diagram.internal.core.util.ResourceLoader.INSTANCE.queryAbsolutePathImageFromRegistry("quickassist.gif")); //$NON-NLS-1$
        
        // The initial check uses the value stored under the link_short key. Only the listener looks
        // at this page's combo.
        final int linkStyle = diagramPreferences.getInt("link_short_global_link_style",0); //$NON-NLS-1$
        // Read once, and the listener uses this captured value, so a change to the line style made
        // while the page is open is not seen until the page is rebuilt.
        final int lineStyle = diagramPreferences.getInt("Connectors.lineStyle",1); //$NON-NLS-1$
        
        // Example: a stored link style of 1 together with the default line style of 1 shows the
        // first warning; a stored link style of 0 with a line style of 0 shows the second; any
        // other pair hides the field.
        if (1 == linkStyle && 1 == lineStyle) {
        	// rectiliner style combos with oblique lines
        	text.setText(DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_WARNING_LINESTYLE_RECTILINER);
        } else if (linkStyle == 0 && lineStyle == 0) {
        	// oblique style combos with rectiliner lines
        	text.setText(DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_WARNING_LINESTYLE_OBLIQUE);
        } else {
        	// hide the text field
        	text.setVisible(false);
        	// Hiding only the text would leave the icon floating, so the decoration is hidden with
        	// it.
        	decoration.hide();
        }
        
        linkStyleCombo.addSelectionListener(new SelectionAdapter() {
        	@Override
			public void widgetSelected(final SelectionEvent e) {
        		// getSelectionIndex returns -1 when nothing is selected, which matches neither
        		// branch and hides the warning.
        		final int combolinkstyle = linkStyleCombo.getSelectionIndex();
        		if (1 == combolinkstyle && 1 == lineStyle) {
        			// rectiliner combo with oblique lines
                	text.setText(DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_WARNING_LINESTYLE_RECTILINER);
                	// The field may have been hidden by an earlier selection or by the initial
                	// check, so it is made visible again along with the icon.
                	text.setVisible(true);
                	decoration.show();
                } else if (combolinkstyle == 0 && lineStyle == 0) {
                	// oblique combo with rectiliner lines
                	text.setText(DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_WARNING_LINESTYLE_OBLIQUE);
                	// Same reason as above: the second warning may follow a state where the field
                	// was hidden.
                	text.setVisible(true);
                	decoration.show();
                } else {
                	// Any other combination clears the warning; the text keeps its last message
                	// but is not shown.
                	text.setVisible(false);
                	decoration.hide();
                }	
			}
		});        
	}
	
	/**
	 * @see com.ibm.datatools.diagram.internal.core.preferences.AbstractTabbedPreferencePage#setPreferences(com.ibm.datatools.datanotation.DataDiagramKind)
	 */
	@Override
	protected void setPreferences(DataDiagramKind type) {
		// Writes go to the same per-kind node that createTabContents read from, so the next time
		// the page opens it shows these values.
		final Preferences diagramPreferences = DiagramPreferencesUtil.INSTANCE.getPreferencesByDiagramKind(type);
		// The map is keyed by the preference names tagged on the widgets, with every value as a
		// string.
		final Map<String, String> preferences = collectPreferences(type);
		// A missing key gives null, and Boolean.parseBoolean returns false for null, so an absent
		// checkbox value is stored as false.
		diagramPreferences.putBoolean("link_short_intergraph_link_mode", Boolean.parseBoolean(preferences.get("link_short_intergraph_link_mode"))); //$NON-NLS-1$ //$NON-NLS-2$
		diagramPreferences.putBoolean("link_short_combined_intergraph_link_mode", Boolean.parseBoolean(preferences.get("link_short_combined_intergraph_link_mode"))); //$NON-NLS-1$ //$NON-NLS-2$
		// Reverses the spinner scaling, for example "50000" becomes 50.0f; a missing or
		// non-integer value makes Integer.parseInt throw NumberFormatException before anything is
		// flushed.
		diagramPreferences.putFloat("link_short_link_offset", (float) Integer.parseInt(preferences.get("link_short_link_offset")) / 1000); //$NON-NLS-1$ //$NON-NLS-2$
		diagramPreferences.putFloat("link_short_min_length_final_segment", (float) Integer.parseInt(preferences.get("link_short_min_length_final_segment")) / 1000); //$NON-NLS-1$ //$NON-NLS-2$
		// The stored int is the combo index, the same number createTabContents passes back when it
		// rebuilds the combo.
		diagramPreferences.putInt("link_short_global_link_style", Integer.parseInt(preferences.get("link_short_global_link_style"))); //$NON-NLS-1$ //$NON-NLS-2$
		diagramPreferences.putInt("link_short_global_self_link_style", Integer.parseInt(preferences.get("link_short_global_self_link_style"))); //$NON-NLS-1$ //$NON-NLS-2$
		diagramPreferences.putBoolean("link_short_shape_for_multiple_labels", Boolean.parseBoolean(preferences.get("link_short_shape_for_multiple_labels"))); //$NON-NLS-1$ //$NON-NLS-2$
		diagramPreferences.putInt("link_short_connector_style", Integer.parseInt(preferences.get("link_short_connector_style"))); //$NON-NLS-1$ //$NON-NLS-2$
		diagramPreferences.putInt("link_short_extremity_mode_origin", Integer.parseInt(preferences.get("link_short_extremity_mode_origin"))); //$NON-NLS-1$ //$NON-NLS-2$
		diagramPreferences.putInt("link_short_extremity_mode_destination", Integer.parseInt(preferences.get("link_short_extremity_mode_destination"))); //$NON-NLS-1$ //$NON-NLS-2$
		// Stored unscaled, matching the integer spinner.
		diagramPreferences.putInt("link_short_allowed_time", Integer.parseInt(preferences.get("link_short_allowed_time"))); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			// put calls only change the node in memory; flush writes them to the backing store.
			diagramPreferences.flush();
		} catch (BackingStoreException e) {			
			// A failed flush is logged and not rethrown, so the page still closes and the
			// in-memory values stay as set.
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}		
	}

	/**
	 * @see com.ibm.datatools.diagram.internal.core.preferences.AbstractTabbedPreferencePage#initializeDefaults(java.util.Map, com.ibm.datatools.datanotation.DataDiagramKind)
	 */
	@Override
	protected void initializeDefaults(Map<String, String> defaultValues, DataDiagramKind type) {
		// The keys and values mirror the defaults passed to the getters in createTabContents, so
		// restoring defaults and a fresh node give the same page.
		defaultValues.put("link_short_intergraph_link_mode", String.valueOf(true)); //$NON-NLS-1$
		defaultValues.put("link_short_combined_intergraph_link_mode", String.valueOf(true)); //$NON-NLS-1$
		// Float defaults are given in the spinner's scaled form, 50.0 times 1000 and 250.0 times
		// 1000, not as the stored float.
		defaultValues.put("link_short_link_offset", String.valueOf(50000f)); //$NON-NLS-1$
		defaultValues.put("link_short_min_length_final_segment", String.valueOf(250000f)); //$NON-NLS-1$
		defaultValues.put("link_short_global_link_style", String.valueOf(0)); //$NON-NLS-1$
		defaultValues.put("link_short_global_self_link_style", String.valueOf(0)); //$NON-NLS-1$
		defaultValues.put("link_short_shape_for_multiple_labels", String.valueOf(false)); //$NON-NLS-1$
		// Index 2, the same connector-style default used when the page reads the node.
		defaultValues.put("link_short_connector_style", String.valueOf(2)); //$NON-NLS-1$
		defaultValues.put("link_short_extremity_mode_origin", String.valueOf(0)); //$NON-NLS-1$
		defaultValues.put("link_short_extremity_mode_destination", String.valueOf(0)); //$NON-NLS-1$
		// The same unscaled default used by the integer spinner.
		defaultValues.put("link_short_allowed_time", String.valueOf(600000)); //$NON-NLS-1$
	}


	/**
	 * @see com.ibm.datatools.diagram.internal.core.preferences.AbstractTabbedPreferencePage#getHelpContextID()
	 */
	@Override
	protected String getHelpContextID() {
		// Lets the superclass link this page to its help topic.
		return INFOPOP;
	}

	
}

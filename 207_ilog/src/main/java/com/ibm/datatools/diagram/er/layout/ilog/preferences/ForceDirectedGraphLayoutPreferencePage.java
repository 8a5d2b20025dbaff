/*
 * Builds one settings tab per diagram kind for the uniform-length-edges (force-directed) layout
 * and writes the values back to that kind's preferences. createTabContents reads stored values
 * from DiagramPreferencesUtil to seed a combo, a float spinner, a checkbox, a hand-built
 * link-style combo and an integer spinner, each given its preference key; setPreferences later
 * asks collectPreferences for the same keys, converts them to int, float or boolean and flushes.
 * Combo selections are stored as indexes into the localized layoutModes and linkStyles arrays, so
 * the order of those arrays must not change.
 */
package com.ibm.datatools.diagram.er.layout.ilog.preferences;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.er.layout.ilog.properties.util.ResourceLoader;
import com.ibm.datatools.diagram.internal.core.preferences.AbstractTabbedPreferencePage;
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferencesUtil;

import ilog.views.eclipse.graphlayout.runtime.uniformlengthedges.IlvUniformLengthEdgesLayout;
import ilog.views.eclipse.graphlayout.runtime.uniformlengthedges.beans.editor.IlvUniformLinksLayoutModeEditor;
import ilog.views.eclipse.graphlayout.runtime.uniformlengthedges.beans.editor.IlvUniformLinksStyleEditor;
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

public class ForceDirectedGraphLayoutPreferencePage extends AbstractTabbedPreferencePage {
	/**
	 * Warning text shown by observeLinkStyleChanges when the straight-line link style meets
	 * connector line style 1.
	 */
	private static final String DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_WARNING_LINESTYLE_RECTILINER = ResourceLoader.DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_WARNING_LINESTYLE_RECTILINER;
	
	protected static final String INFOPOP = "com.ibm.datatools.diagram.core.fd_prefs";  //$NON-NLS-1$

	/**
	 * Group and field captions are looked up once, at class load, from the layout library's
	 * customizer-form resources for the default locale in effect at that time.
	 */
	private static final String BasicGroup = IlvResourceUtil.getString(
            "BasicGroup",
            "IlvUniformLengthEdgesLayoutCustomizerForm",
            IlvUniformLengthEdgesLayout.class,
            Locale.getDefault());
	private static final String LinkStyleGroup = IlvResourceUtil.getString(
            "LinkStyleGroup",
            "IlvUniformLengthEdgesLayoutCustomizerForm",
            IlvUniformLengthEdgesLayout.class,
            Locale.getDefault());
	private static final String ExpertGroup = IlvResourceUtil.getString(
            "ExpertGroup",
            "IlvUniformLengthEdgesLayoutCustomizerForm",
            IlvUniformLengthEdgesLayout.class,
            Locale.getDefault());
	private static final String layoutModeDisplayedName = IlvResourceUtil.getString(
            "layoutModeDisplayedName",
            "IlvUniformLengthEdgesLayoutCustomizerForm",
            IlvUniformLengthEdgesLayout.class,
            Locale.getDefault());
    private static final String preferredLinksLengthDisplayedName = IlvResourceUtil.getString(
            "preferredLinksLengthDisplayedName",
            "IlvUniformLengthEdgesLayoutCustomizerForm",
            IlvUniformLengthEdgesLayout.class,
            Locale.getDefault());
    private static final String respectNodeSizesDisplayedName = IlvResourceUtil.getString(
            "respectNodeSizesDisplayedName",
            "IlvUniformLengthEdgesLayoutCustomizerForm",
            IlvUniformLengthEdgesLayout.class,
            Locale.getDefault());
    private static final String linkStyleDisplayedName = IlvResourceUtil.getString(
            "linkStyleDisplayedName",
            "IlvUniformLengthEdgesLayoutCustomizerForm",
            IlvUniformLengthEdgesLayout.class,
            Locale.getDefault());
    private static final String allowedTimeDisplayedName = IlvResourceUtil.getString(
            "allowedTimeDisplayedName",
            "IlvUniformLengthEdgesLayoutCustomizerForm",
            IlvUniformLengthEdgesLayout.class,
            Locale.getDefault());
    
    /**
     * These start as resource keys; the static block below overwrites each entry in place with its
     * localized text, and because a combo's selected index is what gets stored, index 1 of
     * linkStyles stands for the straight-line style.
     */
    private static final String[] layoutModes = {
        "IlvUniformLinksLayoutModeEditor.INCREMENTAL_MODE",
        "IlvUniformLinksLayoutModeEditor.NON_INCREMENTAL_MODE",
        "IlvUniformLinksLayoutModeEditor.FAST_MULTILEVEL_MODE",
    };
    
    private static final String[] linkStyles = {
        "IlvUniformLinksStyleEditor.NO_RESHAPE_STYLE",
        "IlvUniformLinksStyleEditor.STRAIGHT_LINE_STYLE"
    };

    // I18n valued names resource retrieval
    static {
    	for (int i = 0; i < layoutModes.length; i++) {
    		layoutModes[i] = IlvResourceUtil.getString(layoutModes[i],"enum",
    				IlvUniformLinksLayoutModeEditor.class, Locale.getDefault());
    	}
    	for (int i = 0; i < linkStyles.length; i++) {
    		linkStyles[i] = IlvResourceUtil.getString(linkStyles[i],"enum",
    				IlvUniformLinksStyleEditor.class, Locale.getDefault());
    	}
    }
    
	public ForceDirectedGraphLayoutPreferencePage() {
		super();
	}
	
	/**
	 * Reads the preferences of the given diagram kind and adds the Basic, Link Style and Expert
	 * groups in that order; each getter's second argument is used when the key has no stored
	 * value.
	 */
	protected void createTabContents(Composite parent, DataDiagramKind type) {
		parent.setLayout(new GridLayout());
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));

		Preferences diagramPreferences = DiagramPreferencesUtil.INSTANCE
				.getPreferencesByDiagramKind(type);

		// create "Basic" group
		Group basicGroup = createGroup(parent, BasicGroup, 2);
		createCombo(basicGroup, layoutModes,
					diagramPreferences.getInt("graph_fd_layout_mode",
							0),
					layoutModeDisplayedName,
					"graph_fd_layout_mode");
		// The spinner works in thousandths: a stored length of 1000.0 becomes 1000000 here with 3
		// digits shown, and setPreferences divides by 1000 to get 1000.0 back.
		createFloatSpinner(basicGroup,
							preferredLinksLengthDisplayedName,
							3,
							(int) (diagramPreferences.getFloat("graph_fd_link_length",
							        1000.0F) * 1000),
							100,
							"graph_fd_link_length",
							true);
		createCheckbox(basicGroup,
				respectNodeSizesDisplayedName, 
				diagramPreferences.getBoolean("graph_fd_respect_node_size",
								  true),
				"graph_fd_respect_node_size");
		
		createLinkStyleGroup(parent, diagramPreferences);
		// create "Expert" group
		Group expertGroup = createGroup(parent, ExpertGroup, 2);
		createIntegerSpinner(expertGroup,
				allowedTimeDisplayedName,
				diagramPreferences.getInt("graph_fd_allowed_time",
						                  600000),
				100, 
				"graph_fd_allowed_time");

	}
	
	private void createLinkStyleGroup(Composite parent, Preferences diagramPreferences) {
		Group linkStyleGroup = createGroup(parent, LinkStyleGroup, 2);

		Label l = new Label(linkStyleGroup, SWT.HORIZONTAL);
		l.setText(linkStyleDisplayedName);

		// Items are added in linkStyles order, so the selection index equals the stored value.
		final Combo c = new Combo(linkStyleGroup, SWT.READ_ONLY | SWT.DROP_DOWN);
		int index = 0;
		for (String s : linkStyles) {
			c.add(s, index++);
		}
		
		// With nothing stored, the default 1 selects the straight-line style.
		c.select(diagramPreferences.getInt("graph_fd_link_style",
						                   1));
		// Tags the combo with the same key that setPreferences later asks collectPreferences for.
		c.setData("PREF_NAME", "graph_fd_link_style"); //$NON-NLS-1$
		// The warning area is created only when line_style_affects_routing is set; otherwise the
		// group holds just the label and the combo.
		final boolean lineStyle = diagramPreferences.getBoolean("line_style_affects_routing", false);
		if(lineStyle){
			 observeLinkStyleChanges(diagramPreferences, linkStyleGroup, c);
		}
	}

	/**
	 * Adds a read-only, pale-yellow text spanning both columns plus a decoration icon, both hidden
	 * unless link style 1 meets connector line style 1; the check runs once from stored values and
	 * again on every combo selection.
	 */
	private void observeLinkStyleChanges(Preferences diagramPreferences,
			Group linkStyleGroup, final Combo c) {
		 final Text text = new Text(linkStyleGroup, SWT.BORDER | SWT.WRAP);
		 GridData gd = new GridData();
		 gd.horizontalAlignment = GridData.FILL;
		 gd.horizontalIndent = 10;
		 gd.horizontalSpan = 2;
		 gd.heightHint = 30;
		 gd.widthHint = 400;
		 text.setLayoutData(gd);
		 text.setEditable(false);
		 // The Color holds a native resource, so the dispose listener frees it together with the
		 // text widget.
		 final Color background = new Color(text.getDisplay(), new RGB(250, 250, 210));
		 text.setBackground(background);
		 text.addDisposeListener(new DisposeListener() {
			 public void widgetDisposed(DisposeEvent e) {
				 background.dispose();
			 }
		 });
		 final ControlDecoration decoration = new ControlDecoration(text, SWT.LEFT);
		 decoration.setImage(com.ibm.datatools.diagram.internal.core.util.ResourceLoader.INSTANCE.queryAbsolutePathImageFromRegistry("quickassist.gif"));
         text.setVisible(false);
         decoration.hide();
         // The first check uses the stored link style rather than the combo's selection, though
         // both come from the same key and default.
         final int linkStyle = diagramPreferences.getInt("graph_fd_link_style", 1);
		 // Read once here; the listener below keeps using this captured value, so a later change
		 // to the connector line style is not seen until the page is built again.
		 final int lineStyle = diagramPreferences.getInt("Connectors.lineStyle", 1);
         // Warn when the straight line link style is combined with line style 1
         if(1 == linkStyle && 1 == lineStyle){
        	 text.setText(DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_WARNING_LINESTYLE_RECTILINER);
 			 text.setVisible(true);
 			 decoration.show();
         }else{
        	text.setVisible(false);
        	decoration.hide();
         }
         
         c.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent ev) {
					// Example: picking index 1 while lineStyle is 1 shows the warning; picking
					// index 0 hides it again.
					int selection = c.getSelectionIndex();
					
					if(1 == selection && 1 == lineStyle){
						 text.setText(DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_WARNING_LINESTYLE_RECTILINER);
			   			 text.setVisible(true);
			   			 decoration.show();
			   			}else{
			   		        text.setVisible(false);
			   		        decoration.hide();
			   			}
				}
			});
	}

	protected String getHelpContextID() {
		return INFOPOP;
	}

	@Override
	protected void setPreferences(DataDiagramKind type) {
		// Each map value must parse as its type, or Integer.parseInt throws NumberFormatException
		// before flush is reached.
		Preferences diagramPreferences = DiagramPreferencesUtil.INSTANCE.getPreferencesByDiagramKind(type);
		Map<String, String> preferences = collectPreferences(type);
		diagramPreferences.putInt("graph_fd_layout_mode",
				Integer.parseInt(preferences.get("graph_fd_layout_mode")));
		// Converts the spinner's thousandths back, so "1000000" gives 1000.0.
		diagramPreferences.putFloat("graph_fd_link_length",
				Integer.parseInt(preferences.get("graph_fd_link_length")) / (float)1000);
		diagramPreferences.putBoolean("graph_fd_respect_node_size",
				Boolean.parseBoolean(preferences.get("graph_fd_respect_node_size")));
		diagramPreferences.putInt("graph_fd_link_style",
				Integer.parseInt(preferences.get("graph_fd_link_style")));
		diagramPreferences.putInt("graph_fd_allowed_time",
				Integer.parseInt(preferences.get("graph_fd_allowed_time")));
		// flush writes the node to its backing store; a BackingStoreException is only logged and
		// not rethrown, so the page shows no error.
		try {
			diagramPreferences.flush();
		} catch (BackingStoreException e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		} 
	}

	@Override
	protected void initializeDefaults(Map<String, String> defaultValues,
			DataDiagramKind type) {
		// Defaults are in the page's string form: indexes as integers, the link length in spinner
		// thousandths (1E06 is 1000.0 times 1000) and an allowed time of 600000, in line with the
		// getter defaults in createTabContents.
		defaultValues.put("graph_fd_layout_mode", 
				String.valueOf(0));
		defaultValues.put("graph_fd_link_length", 
				String.valueOf(1E06F));
		defaultValues.put("graph_fd_respect_node_size", 
				String.valueOf(true));
		defaultValues.put("graph_fd_link_style", 
				String.valueOf(1));
		defaultValues.put("graph_fd_allowed_time",
				String.valueOf(600000));
	}
}

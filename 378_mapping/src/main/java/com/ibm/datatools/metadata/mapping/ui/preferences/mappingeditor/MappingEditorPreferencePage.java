/*
 * Lets the user choose the mapping editor's line colors and line width, and optionally whether
 * expressions are validated, then pushes the stored choices into the shared GraphicsConstants that
 * draw mapping lines. init attaches the MSLEditorPlugin preference store before createFieldEditors
 * builds the editors, so each editor loads from and saves to that store. initializeDefaults seeds
 * the store's defaults from GraphicsConstants' default colors. OK, Apply and Restore Defaults each
 * finish by calling updateColors, which reads the store and installs new Color objects and the
 * width. The same literal keys appear in createFieldEditors, initializeDefaults and updateColors
 * and must stay identical in all three.
 */
package com.ibm.datatools.metadata.mapping.ui.preferences.mappingeditor;

import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;

import org.eclipse.emf.mapping.presentation.util.GraphicsConstants;
import org.eclipse.jface.preference.ColorFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * The Mapping Editor Preference Page
 * 
 */
public class MappingEditorPreferencePage extends FieldEditorPreferencePage
		implements IWorkbenchPreferencePage,IMappingEditorPreferences
{
	/**
	 * Labels are copied from MappingUIResources once, when the class loads, so every page instance
	 * shows the same text.
	 */
	private static String MAPPING_EDITOR_PREF_TITLE =
		MappingUIResources.MAPPING_EDITOR_PREF_PAGE_TITLE;
	private static String MAPPING_UNSELECTED_LINE_COLOR_TITLE =
		MappingUIResources.MAPPING_EDITOR_PREF_PAGE_MAPPING_UNSELECTED_LINE_COLOR_TEXT;
	private static String MAPPING_SELECTED_LINE_COLOR_TITLE =
		MappingUIResources.MAPPING_EDITOR_PREF_PAGE_MAPPING_SELECTED_LINE_COLOR_TEXT;
	private static String MAPPING_GROUP_UNSELECTED_LINE_COLOR_TITLE =
		MappingUIResources.MAPPING_EDITOR_PREF_PAGE_MAPPING_GROUP_UNSELECTED_LINE_COLOR_TEXT;
	private static String MAPPING_GROUP_SELECTED_LINE_COLOR_TITLE =
		MappingUIResources.MAPPING_EDITOR_PREF_PAGE_MAPPING_GROUP_SELECTED_LINE_COLOR_TEXT;
	private static String DISCOVERED_MAPPING_UNSELECTED_LINE_COLOR_TITLE =
		MappingUIResources.MAPPING_EDITOR_PREF_PAGE_DISCOVERED_MAPPING_UNSELECTED_LINE_COLOR_TEXT;
	private static  String DISCOVERED_MAPPING_SELECTED_LINE_COLOR_TITLE =
		MappingUIResources.MAPPING_EDITOR_PREF_PAGE_DISCOVERED_MAPPING_SELECTED_LINE_COLOR_TEXT;
	private static String INVALID_MAPPING_UNSELECTED_LINE_COLOR_TITLE =
		MappingUIResources.MAPPING_EDITOR_PREF_PAGE_INVALID_MAPPING_UNSELECTED_LINE_COLOR_TEXT;
	private static String INVALID_MAPPING_SELECTED_LINE_COLOR_TITLE =
		MappingUIResources.MAPPING_EDITOR_PREF_PAGE_INVALID_MAPPING_SELECTED_LINE_COLOR_TEXT;
	private static String MAPPING_LINE_WIDTH_TITLE =
		MappingUIResources.MAPPING_EDITOR_PREF_PAGE_MAPPING_LINE_WIDTH_TEXT;
	private static String VALIDATE_EXPRESSIONS_TITLE =
		MappingUIResources.MAPPING_EDITOR_PREF_PAGE_VALIDATE_EXPRESSIONS_TEXT;
	
	/**
	 * Passed as the radio group's column count, so the two width choices sit side by side on one
	 * row.
	 */
	private static int LINE_WIDTH_NUMBER_OF_CHOICES = 2;
	/**
	 * These strings serve both as the radio values written to the store and as the label text
	 * after the '&' prefix; updateColors parses them with Integer.parseInt, so they must stay
	 * numeric.
	 */
	private static String ONE   = "1";
	private static String TWO   = "2";

  /**
   * Constructor
   * 
   */
  public MappingEditorPreferencePage() {
	    // GRID lays the field editors out in a grid of label and control columns; the other
	    // constructors let callers pick the style themselves.
	    super(FieldEditorPreferencePage.GRID);
  }

  /**
   * Constructor
   * 
   */
  public MappingEditorPreferencePage(int style) {
    super(style);
  }

  /**
   * Constructor
   * 
   */
  public MappingEditorPreferencePage(String title, int style) {
    super(title, style);
  }

  /**
   * Constructor
   * 
   */
  public MappingEditorPreferencePage(String title, ImageDescriptor image, int style) {
    super(title, image, style);
  }
  
  /*
   * Used to create help F1 context
   * (non-Javadoc)
   * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createControl(org.eclipse.swt.widgets.Composite)
   */
  public void createControl(Composite parent) {
  	super.createControl(parent);
    // Runs after super.createControl because getControl() returns the control that call creates;
    // the context id binds F1 help to the whole page.
    PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(),
    												  "com.ibm.datatools.metadata.mapping.ui.mdmgr_maped_pref");
  }
  
  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors()
   */
  protected void createFieldEditors() {
	
	// Each color editor saves its choice under the given key as an RGB value; updateColors later
	// reads these keys back through PreferenceConverter.getColor.
	addField
	(
	  new ColorFieldEditor
		(
		  "mappingeditorpreferences.mapping.unselected.line.color",
		  MAPPING_UNSELECTED_LINE_COLOR_TITLE, 
		  getFieldEditorParent()
		)
	);
	
	addField
	(
	  new ColorFieldEditor
		(
		  "mappingeditorpreferences.mapping.selected.line.color",
		  MAPPING_SELECTED_LINE_COLOR_TITLE, 
		  getFieldEditorParent()
		)
	);
	
	addField
	(
	  new ColorFieldEditor
		(
		  "mappingeditorpreferences.mapping.group.unselected.line.color",
		  MAPPING_GROUP_UNSELECTED_LINE_COLOR_TITLE, 
		  getFieldEditorParent()
		)
	);
	
	addField
	(
	  new ColorFieldEditor
		(
		  "mappingeditorpreferences.mapping.group.selected.line.color",
		  MAPPING_GROUP_SELECTED_LINE_COLOR_TITLE, 
		  getFieldEditorParent()
		)
	);
	
	addField
	(
	  new ColorFieldEditor
		(
		  "mappingeditorpreferences.discovered.mapping.unselected.line.color",
		  DISCOVERED_MAPPING_UNSELECTED_LINE_COLOR_TITLE, 
		  getFieldEditorParent()
		)
	);
	
	addField
	(
	  new ColorFieldEditor
		(
		  "mappingeditorpreferences.discovered.mapping.selected.line.color",
		  DISCOVERED_MAPPING_SELECTED_LINE_COLOR_TITLE, 
		  getFieldEditorParent()
		)
	);
	
	addField
	(
	  new ColorFieldEditor
		(
		  "mappingeditorpreferences.invalid.mapping.unselected.line.color",
		  INVALID_MAPPING_UNSELECTED_LINE_COLOR_TITLE, 
		  getFieldEditorParent()
		)
	);
	
	addField
	(
	  new ColorFieldEditor
		(
		  "mappingeditorpreferences.invalid.mapping.selected.line.color",
		  INVALID_MAPPING_SELECTED_LINE_COLOR_TITLE, 
		  getFieldEditorParent()
		)
	);
	
	// Labels become "&1" and "&2", so the digit is the keyboard mnemonic, while the stored values
	// stay "1" and "2"; the final true draws the choices inside a titled group.
	addField
	(
      new RadioGroupFieldEditor
        (
          "mappingeditorpreferences.mapping.line.width",
          MAPPING_LINE_WIDTH_TITLE,
          LINE_WIDTH_NUMBER_OF_CHOICES,
          new String[][]
            {{new StringBuffer().append("&").append(ONE).toString(),ONE},
             {new StringBuffer().append("&").append(TWO).toString(),TWO}}, 
          getFieldEditorParent(), true
        )
	);
	
    //only offer expression validation when a validator is available
    if ( MappingModelPlugin.INSTANCE.getScenarioRegistry().isExpressionValidatorAvailable() )
    {
		// When no validator is available this editor is never added, so the key keeps whatever the
		// store already holds, which is false unless set earlier.
		addField
		(
		  new CheckBoxFieldEditor
			(
			  "mappingeditorpreferences.validate.expressions",
			  VALIDATE_EXPRESSIONS_TITLE, 
			  getFieldEditorParent()
			)
		);
    }
  }
  
  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.preference.FieldEditorPreferencePage#performOk()
   */
  public boolean performOk() {
	// super.performOk writes the editor values into the store first; updateColors runs afterwards
	// so it reads the values just saved, and the parent's result is still returned.
	boolean returnValue = super.performOk();
	updateColors();
    return returnValue;
  }
	
  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.preference.PreferencePage#performApply()
   */
  public void performApply() {
    super.performApply();
	// Pushes the stored values into GraphicsConstants so an open editor can use them without the
	// dialog closing.
	updateColors();
  } 
  
  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.preference.FieldEditorPreferencePage#performDefaults()
   */
  public void performDefaults() {
	// super.performDefaults resets the editors to the store's defaults; updateColors then reads
	// the store, not the editors.
	super.performDefaults();
	updateColors();	
  }
  
  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
   */
  public void init(IWorkbench workbench) {
    setDescription(MAPPING_EDITOR_PREF_TITLE);
	// Set here, before the field editors are created and loaded, so they read from this plugin
	// store rather than the page's default one.
	setPreferenceStore(MSLEditorPlugin.getDefault().getPreferenceStore());
  }
  
  /**
   * Initializes the values in the Mapping Editor Preference Page
   * 
   */
  public static void initializeDefaults() {
	// Static and independent of any page, so it can run before the page is opened; editors fall
	// back on these defaults when the store has no value of its own.
	IPreferenceStore store = MSLEditorPlugin.getDefault().getPreferenceStore();
	// Each default comes from the matching GraphicsConstants default color, taken as an RGB value
	// so the store holds plain numbers rather than an SWT Color.
	PreferenceConverter.setDefault(store,"mappingeditorpreferences.mapping.unselected.line.color",GraphicsConstants.defaultMappingUnselectedLineColor.getRGB());
	PreferenceConverter.setDefault(store,"mappingeditorpreferences.mapping.selected.line.color",GraphicsConstants.defaultMappingSelectedLineColor.getRGB());
	PreferenceConverter.setDefault(store,"mappingeditorpreferences.mapping.group.unselected.line.color",GraphicsConstants.defaultMappingGroupUnselectedLineColor.getRGB());
	PreferenceConverter.setDefault(store,"mappingeditorpreferences.mapping.group.selected.line.color",GraphicsConstants.defaultMappingGroupSelectedLineColor.getRGB());
	PreferenceConverter.setDefault(store,"mappingeditorpreferences.discovered.mapping.unselected.line.color",GraphicsConstants.defaultDiscoveredMappingUnselectedLineColor.getRGB());
	PreferenceConverter.setDefault(store,"mappingeditorpreferences.discovered.mapping.selected.line.color",GraphicsConstants.defaultDiscoveredMappingSelectedLineColor.getRGB());
	PreferenceConverter.setDefault(store,"mappingeditorpreferences.invalid.mapping.unselected.line.color",GraphicsConstants.defaultInvalidMappingUnselectedLineColor.getRGB());
	PreferenceConverter.setDefault(store,"mappingeditorpreferences.invalid.mapping.selected.line.color",GraphicsConstants.defaultInvalidMappingSelectedLineColor.getRGB());
	// Stored as the string "1" to match the radio value ONE; updateColors parses it back to the
	// int 1.
	store.setDefault("mappingeditorpreferences.mapping.line.width",Integer.toString(1));
	// Defaults to off, so expression validation happens only once the user ticks the checkbox.
	store.setDefault("mappingeditorpreferences.validate.expressions",false);
  }
  
  /**
   * Takes the values from the Mapping Editor Preference Page and updates
   * the values in the GraphicsConstants.
   */
  public static void updateColors() {
  	// Reads the same plugin store the page writes, so it can be called without a page, for example
  	// right after initializeDefaults.
  	IPreferenceStore store = MSLEditorPlugin.getDefault().getPreferenceStore();
  	// Each call builds a new SWT Color from the stored RGB; the null device means SWT uses the
  	// default display.
  	GraphicsConstants.setMappingUnselectedLineColor(new Color(null,PreferenceConverter.getColor(store,"mappingeditorpreferences.mapping.unselected.line.color")));
  	GraphicsConstants.setMappingSelectedLineColor(new Color(null,PreferenceConverter.getColor(store,"mappingeditorpreferences.mapping.selected.line.color")));
  	GraphicsConstants.setMappingGroupUnselectedLineColor(new Color(null,PreferenceConverter.getColor(store,"mappingeditorpreferences.mapping.group.unselected.line.color")));
  	GraphicsConstants.setMappingGroupSelectedLineColor(new Color(null,PreferenceConverter.getColor(store,"mappingeditorpreferences.mapping.group.selected.line.color")));
  	GraphicsConstants.setDiscoveredMappingUnselectedLineColor(new Color(null,PreferenceConverter.getColor(store,"mappingeditorpreferences.discovered.mapping.unselected.line.color")));
  	GraphicsConstants.setDiscoveredMappingSelectedLineColor(new Color(null,PreferenceConverter.getColor(store,"mappingeditorpreferences.discovered.mapping.selected.line.color")));
  	GraphicsConstants.setInvalidMappingUnselectedLineColor(new Color(null,PreferenceConverter.getColor(store,"mappingeditorpreferences.invalid.mapping.unselected.line.color")));
  	// A stored width that is not a whole number makes Integer.parseInt throw
  	// NumberFormatException, and the setter that follows is then not reached; the radio editor
  	// only stores "1" or "2".
  	GraphicsConstants.setMappingLineWidth(Integer.parseInt(store.getString("mappingeditorpreferences.mapping.line.width")));
  	GraphicsConstants.setInvalidMappingSelectedLineColor(new Color(null,PreferenceConverter.getColor(store,"mappingeditorpreferences.invalid.mapping.selected.line.color")));
  }
}

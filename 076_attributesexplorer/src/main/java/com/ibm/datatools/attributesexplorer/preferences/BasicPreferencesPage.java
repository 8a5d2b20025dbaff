/*
 * Provides the workbench preference page for the sampling size, the scale label font and six
 * colours. All of these are kept in the plugin's preference store under fixed string keys. The
 * constructor binds the store and sets up its defaults before the field editors are created,
 * because the editors load their values from that store. Each editor writes its value back under
 * its key when the page is applied.
 */
package com.ibm.datatools.attributesexplorer.preferences;

import com.ibm.datatools.attributesexplorer.AttributesExplorerPlugin;

import org.eclipse.jface.preference.ColorFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.FontFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class BasicPreferencesPage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	public BasicPreferencesPage() {
		// GRID places each editor's label and control in aligned grid columns.
		super(GRID);
		
		// The store must be set before initializeDefaults, which reads it through
		// getPreferenceStore.
		setPreferenceStore(AttributesExplorerPlugin.getDefault().getPreferenceStore());
		setDescription(AttributesExplorerPlugin.getResourceString("preferencePage.Basic.Desc"));

		initializeDefaults();
	}

	private void initializeDefaults() {
		IPreferenceStore store = getPreferenceStore();
		AttributesExplorerPlugin.initializePreferenceDefaults(store);
	}

	@Override
	public void createFieldEditors() {
		// editor for the sampling size
		IntegerFieldEditor editor = new IntegerFieldEditor(
				"sampling-size", 
				AttributesExplorerPlugin.getResourceString("preferencePage.Datasampling.SamplingSize"),
				getFieldEditorParent());
		// Values below 1, including 0 and negative numbers, are rejected, and the page shows an
		// error and stays invalid until the entry is back in range.
		editor.setValidRange(1, Integer.MAX_VALUE);
		addField(editor);
		
		// editor for the label font
		addField(new FontFieldEditor("font-scale-labels", 
				AttributesExplorerPlugin.getResourceString("preferencePage.Appearance.Font.ScaleLabel"), getFieldEditorParent()));

		// editor for the background color
		addField(new ColorFieldEditor("background", AttributesExplorerPlugin
				.getResourceString("preferencePage.Appearance.Back"), getFieldEditorParent()));
		
		// editor for the foreground color
		addField(new ColorFieldEditor("foreground", AttributesExplorerPlugin
				.getResourceString("preferencePage.Appearance.Fore"), getFieldEditorParent()));
		
		// editor for the bars background color
		addField(new ColorFieldEditor("bar-background", AttributesExplorerPlugin
				.getResourceString("preferencePage.Appearance.Bar.Back"), getFieldEditorParent()));

		// editor for the selected bars background color
		addField(new ColorFieldEditor("bar-background-selected", AttributesExplorerPlugin
				.getResourceString("preferencePage.Appearance.Bar.Selected.Back"), getFieldEditorParent()));

		// editor for the selector background color
		addField(new ColorFieldEditor("selector-background-selected", AttributesExplorerPlugin
				.getResourceString("preferencePage.Appearance.Selector.Selected.Back"), getFieldEditorParent()));

		// editor for the selector background color (unfocused)
		addField(new ColorFieldEditor("selector-background-selected-nofocus", AttributesExplorerPlugin
				.getResourceString("preferencePage.Appearance.Selector.Selected.NoFocus.Back"), getFieldEditorParent()));
		
	}

	/**
	 * @see IWorkbenchPreferencePage#init(IWorkbench)
	 */
	public void init(IWorkbench workbench) {
	}

}

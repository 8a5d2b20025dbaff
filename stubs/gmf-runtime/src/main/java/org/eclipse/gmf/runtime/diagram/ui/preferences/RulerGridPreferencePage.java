// Stand-in for org.eclipse.gmf.runtime.diagram.ui.preferences.RulerGridPreferencePage of the graphical
// modelling runtime (not served): whether diagrams show rulers and the grid, snap to it, and the grid's
// spacing, kept in the page's preference store.
package org.eclipse.gmf.runtime.diagram.ui.preferences;

import org.eclipse.gmf.runtime.common.ui.preferences.AbstractPreferencePage;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.swt.widgets.Composite;

public class RulerGridPreferencePage extends AbstractPreferencePage {

	protected void addFields(Composite parent) {
		addField(new BooleanFieldEditor(IPreferenceConstants.PREF_SHOW_RULERS, "Show rulers", parent)); //$NON-NLS-1$
		addField(new BooleanFieldEditor(IPreferenceConstants.PREF_SHOW_GRID, "Show grid", parent)); //$NON-NLS-1$
		addField(new BooleanFieldEditor(IPreferenceConstants.PREF_SNAP_TO_GRID, "Snap to grid", parent)); //$NON-NLS-1$
		IntegerFieldEditor spacing = new IntegerFieldEditor(IPreferenceConstants.PREF_GRID_SPACING, "Grid spacing (pixels):", parent); //$NON-NLS-1$
		spacing.setValidRange(1, 1000);
		addField(spacing);
	}

	protected void initHelp() {
	}

	/** No rulers nor grid by default; snapping on; a 12 pixel grid. */
	public static void initDefaults(IPreferenceStore store) {
		store.setDefault(IPreferenceConstants.PREF_SHOW_RULERS, false);
		store.setDefault(IPreferenceConstants.PREF_SHOW_GRID, false);
		store.setDefault(IPreferenceConstants.PREF_SNAP_TO_GRID, true);
		store.setDefault(IPreferenceConstants.PREF_GRID_SPACING, 12);
	}
}

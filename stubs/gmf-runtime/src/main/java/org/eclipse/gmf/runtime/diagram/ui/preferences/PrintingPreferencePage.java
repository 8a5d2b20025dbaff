// Stand-in for org.eclipse.gmf.runtime.diagram.ui.preferences.PrintingPreferencePage of the graphical
// modelling runtime (not served): the page settings diagrams print with (orientation, fit to one page),
// kept in the page's preference store.
package org.eclipse.gmf.runtime.diagram.ui.preferences;

import org.eclipse.gmf.runtime.common.ui.preferences.AbstractPreferencePage;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Composite;

public class PrintingPreferencePage extends AbstractPreferencePage {

	protected void addFields(Composite parent) {
		addField(new BooleanFieldEditor(IPreferenceConstants.PREF_PRINT_LANDSCAPE, "Landscape", parent)); //$NON-NLS-1$
		addField(new BooleanFieldEditor(IPreferenceConstants.PREF_PRINT_FIT_TO_PAGE, "Fit the diagram to one page", parent)); //$NON-NLS-1$
	}

	protected void initHelp() {
	}

	/** Portrait pages, the diagram at its size, by default. */
	public static void initDefaults(IPreferenceStore store) {
		store.setDefault(IPreferenceConstants.PREF_PRINT_LANDSCAPE, false);
		store.setDefault(IPreferenceConstants.PREF_PRINT_FIT_TO_PAGE, false);
	}
}

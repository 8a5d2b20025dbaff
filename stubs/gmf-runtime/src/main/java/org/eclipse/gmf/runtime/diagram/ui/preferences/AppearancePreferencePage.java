// Stand-in for org.eclipse.gmf.runtime.diagram.ui.preferences.AppearancePreferencePage of the graphical
// modelling runtime (not served): the default font and the font, fill and line colours of new diagram
// elements, kept in the page's preference store.
package org.eclipse.gmf.runtime.diagram.ui.preferences;

import org.eclipse.gmf.runtime.common.ui.preferences.AbstractPreferencePage;
import org.eclipse.jface.preference.ColorFieldEditor;
import org.eclipse.jface.preference.FontFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;

public class AppearancePreferencePage extends AbstractPreferencePage {

	protected void addFields(Composite parent) {
		addField(new FontFieldEditor(IPreferenceConstants.PREF_DEFAULT_FONT, "Default font:", parent)); //$NON-NLS-1$
		addField(new ColorFieldEditor(IPreferenceConstants.PREF_FONT_COLOR, "Font color:", parent)); //$NON-NLS-1$
		addField(new ColorFieldEditor(IPreferenceConstants.PREF_FILL_COLOR, "Fill color:", parent)); //$NON-NLS-1$
		addField(new ColorFieldEditor(IPreferenceConstants.PREF_LINE_COLOR, "Line color:", parent)); //$NON-NLS-1$
	}

	protected void initHelp() {
	}

	/** The default appearance: a 9 point sans font, black text, white fill, grey lines. */
	public static void initDefaults(IPreferenceStore store) {
		PreferenceConverter.setDefault(store, IPreferenceConstants.PREF_DEFAULT_FONT, new FontData("Sans", 9, 0)); //$NON-NLS-1$
		PreferenceConverter.setDefault(store, IPreferenceConstants.PREF_FONT_COLOR, new RGB(0, 0, 0));
		PreferenceConverter.setDefault(store, IPreferenceConstants.PREF_FILL_COLOR, new RGB(255, 255, 255));
		PreferenceConverter.setDefault(store, IPreferenceConstants.PREF_LINE_COLOR, new RGB(128, 128, 128));
	}
}

// Stand-in for org.eclipse.gmf.runtime.diagram.ui.preferences.ConnectionsPreferencePage of the graphical
// modelling runtime (not served): the line style (oblique or rectilinear) of new connections, kept in the
// page's preference store.
package org.eclipse.gmf.runtime.diagram.ui.preferences;

import org.eclipse.gmf.runtime.common.ui.preferences.AbstractPreferencePage;
import org.eclipse.gmf.runtime.diagram.ui.l10n.DiagramUIMessages;
import org.eclipse.gmf.runtime.notation.Routing;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.swt.widgets.Composite;

public class ConnectionsPreferencePage extends AbstractPreferencePage {

	protected void addFields(Composite parent) {
		addField(new RadioGroupFieldEditor(IPreferenceConstants.PREF_LINE_STYLE, "Line style", 1, new String[][] { //$NON-NLS-1$
				{ DiagramUIMessages.ConnectionsPreferencePage_ConnectionView_Manual_text, String.valueOf(Routing.MANUAL) },
				{ DiagramUIMessages.ConnectionsPreferencePage_ConnectionView_Rectilinear_text,
						String.valueOf(Routing.RECTILINEAR) } },
				parent, true));
	}

	protected void initHelp() {
	}

	/** New connections are oblique by default. */
	public static void initDefaults(IPreferenceStore store) {
		store.setDefault(IPreferenceConstants.PREF_LINE_STYLE, Routing.MANUAL);
	}
}

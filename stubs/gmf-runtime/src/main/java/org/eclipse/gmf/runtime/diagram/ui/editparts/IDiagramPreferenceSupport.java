// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.IDiagramPreferenceSupport of the graphical
// modelling runtime (not served): an edit part that holds the preferences hint of its diagram.
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;

public interface IDiagramPreferenceSupport {

	PreferencesHint getPreferencesHint();

	void setPreferencesHint(PreferencesHint preferenceHint);
}

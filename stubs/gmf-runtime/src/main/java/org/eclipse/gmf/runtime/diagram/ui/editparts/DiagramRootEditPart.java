// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart of the graphical modelling
// runtime (not served): the freeform GEF root edit part (served GEF 3.2) of a diagram viewer, which holds
// the diagram's preferences hint and map mode.
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gef.editparts.FreeformGraphicalRootEditPart;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;

public class DiagramRootEditPart extends FreeformGraphicalRootEditPart implements IDiagramPreferenceSupport {

	private PreferencesHint preferencesHint = PreferencesHint.USE_DEFAULTS;

	public PreferencesHint getPreferencesHint() {
		return preferencesHint;
	}

	public void setPreferencesHint(PreferencesHint preferenceHint) {
		this.preferencesHint = preferenceHint;
	}

	public IMapMode getMapMode() {
		return MapModeUtil.getMapMode(getFigure());
	}
}

// Stand-in for org.eclipse.gmf.runtime.diagram.ui.printing.render.util.RenderedDiagramPrinter of the graphical
// modelling runtime (not served): prints diagrams rendered as images (see DiagramPrinter).
package org.eclipse.gmf.runtime.diagram.ui.printing.render.util;

import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.printing.internal.util.DiagramPrinter;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;

public class RenderedDiagramPrinter extends DiagramPrinter {

	public RenderedDiagramPrinter(PreferencesHint preferencesHint, IMapMode mapMode) {
		super(preferencesHint, mapMode);
	}
}

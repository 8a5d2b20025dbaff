// Stand-in for org.eclipse.gmf.runtime.diagram.ui.printing.render.internal.JPSDiagramPrinter of the graphical
// modelling runtime (not served): the Java print service's diagram printer; here it prints through the SWT
// printer as the rendered one does (see DiagramPrinter).
package org.eclipse.gmf.runtime.diagram.ui.printing.render.internal;

import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.printing.internal.util.DiagramPrinter;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;

public class JPSDiagramPrinter extends DiagramPrinter {

	public JPSDiagramPrinter(PreferencesHint preferencesHint, IMapMode mapMode) {
		super(preferencesHint, mapMode);
	}
}

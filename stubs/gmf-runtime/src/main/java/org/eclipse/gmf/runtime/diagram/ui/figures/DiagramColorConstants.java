// Stand-in for org.eclipse.gmf.runtime.diagram.ui.figures.DiagramColorConstants of the graphical modelling
// runtime (not served): the colours diagrams draw with.
package org.eclipse.gmf.runtime.diagram.ui.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.graphics.Color;

public class DiagramColorConstants implements ColorConstants {

	public static final Color diagramGray = new Color(null, 128, 128, 128);

	public static final Color diagramLightGray = new Color(null, 192, 192, 192);

	public static final Color diagramDarkGray = new Color(null, 64, 64, 64);

	public static final Color diagramLightRed = new Color(null, 255, 128, 128);
}

// Stand-in for org.eclipse.gmf.runtime.diagram.ui.figures.DiagramColorConstants of the graphical modelling
// runtime (not served): the colours diagrams draw with.
package org.eclipse.gmf.runtime.diagram.ui.figures;

import org.eclipse.draw2d.ColorConstants;

public class DiagramColorConstants implements ColorConstants {

}

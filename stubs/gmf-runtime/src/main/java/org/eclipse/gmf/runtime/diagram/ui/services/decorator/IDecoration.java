// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoration of the graphical modelling
// runtime (not served): a decoration figure shown on a diagram element.
package org.eclipse.gmf.runtime.diagram.ui.services.decorator;

import org.eclipse.draw2d.IFigure;

public interface IDecoration extends IFigure {
}

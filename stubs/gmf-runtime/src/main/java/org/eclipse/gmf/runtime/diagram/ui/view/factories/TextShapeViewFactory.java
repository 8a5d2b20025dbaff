// Stand-in for org.eclipse.gmf.runtime.diagram.ui.view.factories.TextShapeViewFactory of the graphical
// modelling runtime (not served): makes a text shape (a shape with its own text and font).
package org.eclipse.gmf.runtime.diagram.ui.view.factories;

public class TextShapeViewFactory extends AbstractShapeViewFactory {
}

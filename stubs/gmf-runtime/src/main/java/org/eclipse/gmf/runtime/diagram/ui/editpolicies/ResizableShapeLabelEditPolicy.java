// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.ResizableShapeLabelEditPolicy of the
// graphical modelling runtime (not served): moves and resizes a shape that carries a label.
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

public class ResizableShapeLabelEditPolicy extends ResizableShapeEditPolicy {
}

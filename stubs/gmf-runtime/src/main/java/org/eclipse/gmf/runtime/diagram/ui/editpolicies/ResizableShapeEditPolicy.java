// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.ResizableShapeEditPolicy of the graphical
// modelling runtime (not served): the edit policy that moves and resizes a shape (GEF's, served 3.2).
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.gef.editpolicies.ResizableEditPolicy;

public class ResizableShapeEditPolicy extends ResizableEditPolicy {
}

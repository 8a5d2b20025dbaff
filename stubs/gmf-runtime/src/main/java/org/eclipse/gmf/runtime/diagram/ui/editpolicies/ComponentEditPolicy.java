// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.ComponentEditPolicy of the graphical
// modelling runtime (not served): GEF's component policy (served 3.2) of a diagram element.
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

public class ComponentEditPolicy extends org.eclipse.gef.editpolicies.ComponentEditPolicy {
}

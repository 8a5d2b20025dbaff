// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.SortFilterCompartmentItemsEditPolicy of the
// graphical modelling runtime (not served): sorting and filtering of a shape's list compartments, set by
// property change requests of the sorting and filtering styles (on the host's view).
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

public class SortFilterCompartmentItemsEditPolicy extends PropertyHandlerEditPolicy {
}

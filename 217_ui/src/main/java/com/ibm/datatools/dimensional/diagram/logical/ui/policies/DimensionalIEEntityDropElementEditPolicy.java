package com.ibm.datatools.dimensional.diagram.logical.ui.policies;

import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.IEEntityDropElementEditPolicy;

/**
 * The drop policy of entity shapes on logical dimensional diagrams: attributes (measures too) dropped on an
 * entity shape are moved to its entity, as on IE diagrams.
 */
public class DimensionalIEEntityDropElementEditPolicy extends IEEntityDropElementEditPolicy {
}

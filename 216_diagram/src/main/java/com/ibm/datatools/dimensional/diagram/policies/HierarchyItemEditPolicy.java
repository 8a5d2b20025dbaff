/*
 * Item edit policy for hierarchies that adds nothing to the inherited item behaviour.
 */
package com.ibm.datatools.dimensional.diagram.policies;

import com.ibm.datatools.diagram.internal.er.editpolicies.AbstractItemEditPolicy;

public class HierarchyItemEditPolicy extends AbstractItemEditPolicy {
}

package com.ibm.datatools.diagram.internal.er.editpolicies;

import org.eclipse.gmf.runtime.diagram.ui.editpolicies.SortFilterCompartmentItemsEditPolicy;

/**
 * <p>
* Sort and filter edit policy for ER table compartments, using the behaviour of
* <code>SortFilterCompartmentItemsEditPolicy</code> unchanged.
* 
* </p>
 */
public class ERTableSortFilterEditPolicy
		  extends SortFilterCompartmentItemsEditPolicy {

}

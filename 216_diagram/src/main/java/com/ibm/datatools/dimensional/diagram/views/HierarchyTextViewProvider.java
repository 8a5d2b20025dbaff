/*
 * Reuses the ER text compartment view unchanged; the class adds no members.
 */
package com.ibm.datatools.dimensional.diagram.views;

import com.ibm.datatools.diagram.internal.er.views.compartments.ERTextCompartmentView;

public class HierarchyTextViewProvider extends ERTextCompartmentView {
}

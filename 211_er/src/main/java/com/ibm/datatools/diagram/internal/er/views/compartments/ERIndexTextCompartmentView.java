package com.ibm.datatools.diagram.internal.er.views.compartments;

/**
 * Makes an index line of a table's index compartment.
 */
public class ERIndexTextCompartmentView extends ERTextCompartmentView {
}

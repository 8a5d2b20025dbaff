package com.ibm.datatools.diagram.internal.er.views.compartments;

/**
 * Makes a trigger line of a table's trigger compartment.
 */
public class ERTriggerTextCompartmentView extends ERTextCompartmentView {
}

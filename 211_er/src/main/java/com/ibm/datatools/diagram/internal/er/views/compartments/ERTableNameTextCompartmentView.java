package com.ibm.datatools.diagram.internal.er.views.compartments;

/**
 * Makes the name text of a table shape.
 */
public class ERTableNameTextCompartmentView extends ERTextCompartmentView {
}

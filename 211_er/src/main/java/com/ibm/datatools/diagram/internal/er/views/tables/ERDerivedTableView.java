package com.ibm.datatools.diagram.internal.er.views.tables;

/**
 * Makes the shape of a derived table on an ER diagram; it is shown like a view.
 */
public class ERDerivedTableView extends ERViewTableView {
}

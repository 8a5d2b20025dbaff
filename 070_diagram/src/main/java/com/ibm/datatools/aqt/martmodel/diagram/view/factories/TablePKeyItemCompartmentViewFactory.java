package com.ibm.datatools.aqt.martmodel.diagram.view.factories;


import org.eclipse.gmf.runtime.diagram.ui.view.factories.ListCompartmentViewFactory;

/**
 * Makes the view of a table's primary key compartment (type 5002).
 */
public class TablePKeyItemCompartmentViewFactory extends ListCompartmentViewFactory {
}

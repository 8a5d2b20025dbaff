package com.ibm.datatools.aqt.martmodel.diagram.view.factories;


import org.eclipse.gmf.runtime.diagram.ui.view.factories.ListCompartmentViewFactory;

/**
 * Makes the view of a table's column compartment (type 5001).
 */
public class TableColumnItemCompartmentViewFactory extends ListCompartmentViewFactory {
}

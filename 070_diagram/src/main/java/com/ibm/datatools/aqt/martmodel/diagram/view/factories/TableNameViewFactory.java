package com.ibm.datatools.aqt.martmodel.diagram.view.factories;


import org.eclipse.gmf.runtime.diagram.ui.view.factories.BasicNodeViewFactory;

/**
 * Makes the view of a table's name label (type 4001).
 */
public class TableNameViewFactory extends BasicNodeViewFactory {
}

package com.ibm.datatools.aqt.martmodel.diagram.view.factories;


import org.eclipse.gmf.runtime.diagram.ui.view.factories.BasicNodeViewFactory;

/**
 * Makes the view of a column that is not part of the primary key (type 2001).
 */
public class NonPKColumnViewFactory extends BasicNodeViewFactory {
}

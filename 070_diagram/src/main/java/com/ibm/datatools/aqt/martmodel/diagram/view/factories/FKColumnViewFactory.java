package com.ibm.datatools.aqt.martmodel.diagram.view.factories;


import org.eclipse.gmf.runtime.diagram.ui.view.factories.BasicNodeViewFactory;

/**
 * Makes the view of a foreign key column (type 2003).
 */
public class FKColumnViewFactory extends BasicNodeViewFactory {
}

package com.ibm.datatools.aqt.martmodel.diagram.view.factories;


import org.eclipse.gmf.runtime.diagram.ui.view.factories.BasicNodeViewFactory;

/**
 * Makes the view of a primary key column (type 2002).
 */
public class PKColumnViewFactory extends BasicNodeViewFactory {
}

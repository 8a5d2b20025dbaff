package com.ibm.datatools.aqt.martmodel.diagram.view.factories;


import org.eclipse.gmf.runtime.diagram.ui.view.factories.ConnectionViewFactory;

/**
 * Makes the view of a 1:n reference line (type 3001).
 */
public class ReferenceViewFactory extends ConnectionViewFactory {
}

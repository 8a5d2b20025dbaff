package com.ibm.datatools.aqt.martmodel.diagram.view.factories;


import org.eclipse.gmf.runtime.diagram.ui.view.factories.ConnectionViewFactory;

/**
 * Makes the view of an n:m reference line (type 3002).
 */
public class Reference2ViewFactory extends ConnectionViewFactory {
}

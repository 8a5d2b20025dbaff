package com.ibm.datatools.exprbuilder.ui;

import com.ibm.datatools.exprbuilder.ui.sourceviewer.ExpressionTextViewer;

import org.eclipse.swt.widgets.Composite;

/**
 * An extra panel of an expression builder dialog, shown below its expression editor (for example
 * buttons that insert operators into the expression).
 */
public interface IExprPanel {

	/**
	 * The expression editor the panel works on; given before the panel is created.
	 */
	void setExpressionText(ExpressionTextViewer expressionText);

	Composite createComposite(Composite parent);
}

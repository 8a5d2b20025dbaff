package com.ibm.datatools.diagram.internal.er.views.compartments;

import java.util.List;

import org.eclipse.gmf.runtime.diagram.ui.view.factories.BasicNodeViewFactory;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes a text item of an ER diagram (a name, a column, key, index or trigger line): a node with
 * a font style, showing its container's element or its own.
 */
public class ERTextCompartmentView extends BasicNodeViewFactory {

	protected List createStyles(View view) {
		List styles = super.createStyles(view);
		styles.add(NotationFactory.eINSTANCE.createFontStyle());
		return styles;
	}
}

package com.ibm.datatools.modeler.properties.index;

import org.eclipse.jface.viewers.LabelProvider;

/** Labels of an index's expression members: the expression's SQL text. */
public class IndexExpressionLabelProvider extends LabelProvider {

	public String getText(Object element) {
		return element == null ? "" : element.toString(); //$NON-NLS-1$
	}
}

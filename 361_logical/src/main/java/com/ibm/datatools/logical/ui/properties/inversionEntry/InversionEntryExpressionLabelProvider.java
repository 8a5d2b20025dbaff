package com.ibm.datatools.logical.ui.properties.inversionEntry;

import org.eclipse.jface.viewers.LabelProvider;

/** Labels of an inversion entry's expression members: the expression's SQL text. */
public class InversionEntryExpressionLabelProvider extends LabelProvider {

	public String getText(Object element) {
		return element == null ? "" : element.toString(); //$NON-NLS-1$
	}
}

package com.ibm.datatools.exprbuilder.ui;

import com.ibm.datatools.exprbuilder.EBElement;
import com.ibm.datatools.exprbuilder.EBElementContainer;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the function tree: an element's label, a category with the category image and a
 * function with the function image.
 */
public class EBTreeLabelProvider extends LabelProvider {

	public String getText(Object element) {
		if (element instanceof EBElement) {
			String label = ((EBElement) element).getLabel();
			return label == null ? "" : label; //$NON-NLS-1$
		}
		return super.getText(element);
	}

	public Image getImage(Object element) {
		if (element instanceof EBElementContainer)
			return ExpressionBuilderUIPlugin.getImage("category.gif"); //$NON-NLS-1$
		if (element instanceof EBElement)
			return ExpressionBuilderUIPlugin.getImage("function.gif"); //$NON-NLS-1$
		return null;
	}
}

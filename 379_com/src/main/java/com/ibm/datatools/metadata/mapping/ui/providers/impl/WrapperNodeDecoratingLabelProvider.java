package com.ibm.datatools.metadata.mapping.ui.providers.impl;

import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;

import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The labels of the mapping editor's source and target trees: the view provider's text and image of each
 * wrapper node, decorated (problem markers and the like) as the workbench decorates the model object the node
 * wraps.
 */
public class WrapperNodeDecoratingLabelProvider extends DecoratingLabelProvider {

	public WrapperNodeDecoratingLabelProvider(ILabelProvider provider, ILabelDecorator decorator) {
		super(provider, decorator);
	}

	public String getText(Object element) {
		String text = getLabelProvider().getText(element);
		ILabelDecorator decorator = getLabelDecorator();
		Object data = element instanceof IWrapperNode ? ((IWrapperNode) element).getData() : element;
		if (decorator != null && data != null) {
			String decorated = decorator.decorateText(text, data);
			if (decorated != null) {
				return decorated;
			}
		}
		return text;
	}

	public Image getImage(Object element) {
		Image image = getLabelProvider().getImage(element);
		ILabelDecorator decorator = getLabelDecorator();
		Object data = element instanceof IWrapperNode ? ((IWrapperNode) element).getData() : element;
		if (decorator != null && data != null && image != null) {
			Image decorated = decorator.decorateImage(image, data);
			if (decorated != null) {
				return decorated;
			}
		}
		return image;
	}
}

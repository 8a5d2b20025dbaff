package com.ibm.datatools.project.internal.dev.explorer.providers.content.impl;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The label provider of a navigator content that only drops objects on the development project
 * and its folders: it labels nothing, so the project's own contents give the labels.
 */
public class DropOnlyLabelProvider extends LabelProvider {

	public String getText(Object element) {
		return null;
	}

	public Image getImage(Object element) {
		return null;
	}
}

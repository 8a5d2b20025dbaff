package com.ibm.datatools.core.ui.properties;

import org.eclipse.swt.graphics.Image;

/**
 * An object the property view labels by the text and image it carries.
 */
public class PropertyLabelAdaptor {
	private String text;
	private Image image;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
	}
}

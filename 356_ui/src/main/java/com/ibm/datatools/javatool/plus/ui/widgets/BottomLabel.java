/*
 * Composite that shows an image beside a line of text in a two-column grid; the constructor builds
 * both labels, and setImage and setText update them afterwards.
 */
package com.ibm.datatools.javatool.plus.ui.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class BottomLabel extends Composite {

	private Label image;
	private Label text;

	public BottomLabel(Composite parent, int style) {
		super(parent, style);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		setLayout(layout);
		GridData gd = new GridData();
		setLayoutData(gd);
		create(this);

	}

	private void create(Composite composite) {

		image = new Label(composite, SWT.NONE);
		GridData imageData = new GridData();
		// The image column keeps its natural size while the text column fills the remaining width,
		// so the text sits just right of the icon.
		imageData.grabExcessHorizontalSpace = false;
		imageData.grabExcessVerticalSpace = false;
		image.setLayoutData(imageData);

		text = new Label(composite, SWT.NONE);
		GridData textData = new GridData(GridData.FILL_HORIZONTAL);
		textData.grabExcessHorizontalSpace = true;
		text.setLayoutData(textData);
	}

	public void setImage(Image image) {
		this.image.setImage(image);
	}
	public void setText(String s) {
		text.setText(s);
	}

}

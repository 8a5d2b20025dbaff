/*
 * Composite holding a label above a single-line bordered text field, with helpers that read and
 * write the field as a positive integer. The constructor builds an outer grid, then an inner
 * composite that holds both widgets.
 */
package com.ibm.datatools.javatool.plus.ui.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class LabeledEntryField extends Composite {

	private Text control;

	public LabeledEntryField(Composite parent, int style, String label) {
		super(parent, style);
		createControls(label);
	}

	private void createControls(String label) {
		Composite parent = this;
		GridLayout gridLayout = new GridLayout();
		// The outer grid adds no side margin, and the inner composite's default layout supplies
		// the spacing.
		gridLayout.marginWidth = 0;
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);

		parent.setLayout(gridLayout);
		parent.setLayoutData(gd);
		create(parent, label);
	}

	private void create(Composite composite, String label) {
		Composite thresholdComposite = new Composite(composite, SWT.NONE);
		GridLayout layout = new GridLayout();
		thresholdComposite.setLayout(layout);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		thresholdComposite.setLayoutData(gd);

		Label labelWidget = new Label(thresholdComposite, SWT.NONE);
		gd = new GridData();
		labelWidget.setLayoutData(gd);
		labelWidget.setText(label);

		control = new Text(thresholdComposite, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		control.setLayoutData(gd);
	}

	public String getText() {
		return control.getText();
	}

	public void setText(String s) {
		control.setText(s);
	}

	/**
	 * Shows positive numbers as digits and leaves zero or negative values blank.
	 */
	public void setInt(int number) {
		if (number > 0) {
			setText(Integer.toString(number));
		} else {
			setText("");
		}
	}

	/**
	 * Returns -1 when the text cannot be parsed as an int, which covers blank text, non-digits and
	 * values out of int range. So setInt(0) followed by getInt() gives -1, not 0.
	 */
	public int getInt() {
		String text = getText();
		try {
			return Integer.parseInt(text);
		} catch (Exception e) {
			return -1;
		}
	}
}

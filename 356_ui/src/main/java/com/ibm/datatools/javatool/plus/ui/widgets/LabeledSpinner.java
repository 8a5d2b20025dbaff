/*
 * Composite with a label in an inner composite and a spinner below it in the outer grid, limited
 * to the given bounds. getNumber and setNumber read and write the spinner's selection.
 */
package com.ibm.datatools.javatool.plus.ui.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

public class LabeledSpinner extends Composite {

	private Spinner control;

	public LabeledSpinner(Composite parent, int style, String label, int lowerBound, int upperBound) {
		super(parent, style);
		createControls(label, lowerBound, upperBound);
	}

	private void createControls(String label, int lowerBound, int upperBound) {
		Composite parent = this;
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 0;
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);

		parent.setLayout(gridLayout);
		parent.setLayoutData(gd);
		create(parent, label, lowerBound, upperBound);
	}

	private void create(Composite composite, String label, int lowerBound, int upperBound) {
		Composite thresholdComposite = new Composite(composite, SWT.NONE);
		GridLayout layout = new GridLayout();
		thresholdComposite.setLayout(layout);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		thresholdComposite.setLayoutData(gd);

		Label labelWidget = new Label(thresholdComposite, SWT.NONE);
		gd = new GridData();
		labelWidget.setLayoutData(gd);
		labelWidget.setText(label);

		// The spinner's parent is the outer composite, not thresholdComposite, so it lays out
		// below the label's composite rather than beside the label.
		control = new Spinner(this, SWT.NONE);
		// SWT ignores a maximum that is not above the current minimum and a minimum that is not
		// below the current maximum. Setting the maximum first lets, for example, bounds 150 to
		// 300 apply despite the default range of 0 to 100.
		control.setMaximum(upperBound);
		control.setMinimum(lowerBound);
		gd = new GridData();
		control.setLayoutData(gd);
	}

	public int getNumber() {
		return control.getSelection();
	}

	/**
	 * SWT moves a value outside the minimum and maximum back into that range.
	 */
	public void setNumber(int number) {
		control.setSelection(number);
	}

}

package com.ibm.datatools.opmintg.ui.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

/**
 * LabeledSpinner can contain a number.
 * 
 */

public class LabeledSpinner extends Composite {

	private Spinner control;

	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            The parent SWT component, an SWT Composite
	 * @param style
	 *            The SWT style bits for this Composite
	 * @param label
	 *            The text of the label shown with the spinner
	 * @param lowerBound
	 *            The minimum value of the spinner
	 * @param upperBound
	 *            The maximum value of the spinner
	 */
	public LabeledSpinner(Composite parent, int style, String label,
			int lowerBound, int upperBound) {
		super(parent, style);
		createControls(label, lowerBound, upperBound);
	}

	/**
	 * Create all the controls and layout for this UI element.
	 */
	private void createControls(String label, int lowerBound, int upperBound) {
		Composite parent = this;
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 0;
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		parent.setLayout(gridLayout);
		// This sets its own GridData, so the parent composite must use a GridLayout.
		parent.setLayoutData(gd);

		create(parent, label, lowerBound, upperBound);
	}

	private void create(Composite composite, String label, int lowerBound,
			int upperBound) {
		Composite thresholdComposite = new Composite(composite, SWT.NONE);
		GridLayout layout = new GridLayout();
		thresholdComposite.setLayout(layout);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		thresholdComposite.setLayoutData(gd);
		Label l = new Label(thresholdComposite, SWT.NONE);
		gd = new GridData();
		l.setLayoutData(gd);
		l.setText(label);

		// The spinner is a child of this composite, not of the label's composite, so the
		// one-column grid puts it on the row below the label.
		control = new Spinner(this, SWT.NONE);
		// The maximum is set before the minimum because SWT ignores a bound that would cross the
		// other one. This order lets ranges above the default take effect.
		control.setMaximum(upperBound);
		control.setMinimum(lowerBound);
		
		gd = new GridData();
		control.setLayoutData(gd);
	}

	public int getNumber() {
		return control.getSelection();
	}
	
	public void setNumber(int number) {
		control.setSelection(number);
	}

}

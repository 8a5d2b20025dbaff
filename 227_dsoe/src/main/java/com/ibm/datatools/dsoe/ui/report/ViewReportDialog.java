/*
 * A JFace dialog that shows where a generated report was written and asks whether to open it, with
 * radio buttons to choose the system browser or the workbench browser. Clicks on the radio buttons
 * set the matching boolean. Callers read those booleans after the user answers with the relabelled
 * Yes or No button.
 */
package com.ibm.datatools.dsoe.ui.report;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import org.eclipse.datatools.sqltools.sqlbuilder.util.ViewUtility;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class ViewReportDialog extends Dialog implements SelectionListener {
	/**
	 * Inserted into the message label as its only argument.
	 */
	String reportLocation;
	Button systemBrowserButton;
	Button workbenchBrowserButton;
	/**
	 * Both flags start false and stay false until a radio button is clicked or a setter is called.
	 */
	boolean systemBrowser;
	boolean workbenchBrowser;

	/**
	 * Constructor
	 */
	public ViewReportDialog(Shell shell, String location) {
		super(shell);
		reportLocation = location;
	}

	/**
	 * Creates the dialog area and sets the dialog title
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// If the parent has no shell, a new one is created so the title can still be set.
		Shell thisShell = parent.getShell();
		if (thisShell == null)
			thisShell = createShell();
		thisShell.setText(OSCUIMessages.REPORT_VIEW_TITLE);

		Composite composite = createControl(parent);

		Dialog.applyDialogFont(parent);
		return composite;
	}

	/**
	 * Make the following controls: 1. A label that states the location of the
	 * report; 2. Radio buttons for choosing the browser
	 */
	public Composite createControl(Composite parent) {
		Composite control = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		control.setLayout(gridLayout);

		String text = GUIUtil.getOSCMessage("99010516", new String[]{reportLocation});

		ViewUtility.createVerticalFiller(control, 2);
		ViewUtility.createLabel(control, text);
		ViewUtility.createVerticalFiller(control, 1);

		Composite comp = ViewUtility.createComposite(control, 2);
		// Each blank label fills the first column of the two-column composite, which indents the
		// radio button beside it.
		ViewUtility.createLabel(comp, "   ");
		systemBrowserButton = ViewUtility.createRadioButton(comp, OSCUIMessages.REPORT_QUERY_BROWSER);
		systemBrowserButton.addSelectionListener(this);
		ViewUtility.createLabel(comp, "   ");
		// This dialog listens to both radio buttons, so the browser flags follow their selection.
		workbenchBrowserButton = ViewUtility.createRadioButton(comp, OSCUIMessages.REPORT_WORKBENCH_BROWSER);
		workbenchBrowserButton.addSelectionListener(this);
		return control;
	}

	@Override
	protected Control createButtonBar(Composite parent) {
		Control control = super.createButtonBar(parent);
		// Index 0 is the OK button and index 1 is the Cancel button from JFace's default button
		// bar; only their labels change, so the return codes stay OK and Cancel.
		getButton(0).setText("Yes");
		getButton(1).setText("No");
		return control;
	}

	public void widgetDefaultSelected(SelectionEvent e) {

	}

	/**
	 * When a browser button is clicked, its boolean takes the button's selection
	 */
	public void widgetSelected(SelectionEvent e) {
		// The two radios share a parent, so SWT deselects one when the other is chosen and sends
		// events to both, which keeps the flags from both being true.
		if (e.getSource() == systemBrowserButton)
			systemBrowser = systemBrowserButton.getSelection();
		else if (e.getSource() == workbenchBrowserButton)
			workbenchBrowser = workbenchBrowserButton.getSelection();

	}

	// Getters and Setters

	public boolean isSystemBrowser() {
		return systemBrowser;
	}

	public void setSystemBrowser(boolean systemBrowser) {
		this.systemBrowser = systemBrowser;
	}

	public boolean isWorkbenchBrowser() {
		return workbenchBrowser;
	}

	/**
	 * Sets the workbench browser flag.
	 */
	public void Browser(boolean workbenchBrowser) {
		this.workbenchBrowser = workbenchBrowser;
	}
}

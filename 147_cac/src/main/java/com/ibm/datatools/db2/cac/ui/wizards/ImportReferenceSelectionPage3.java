/*
 * A wizard page that, on its first createControl call, fills the given parent with an empty
 * two-column grid container and makes it the page control. It remembers that first parent so that
 * subclasses can reach it through getParentComposite. The selection and owning wizard are kept
 * from construction.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Generic container page.
 */

public class ImportReferenceSelectionPage3 extends WizardPage implements SelectionListener {
	private ISelection selection = null;

	private ImportReferenceWizard parentWizard = null;

	private Composite mainParent = null;

	public ImportReferenceSelectionPage3(ISelection selection, ImportReferenceWizard parentWizard) {
		super("ReferenceWizardPage");
		this.selection = selection;
		this.parentWizard = parentWizard;
	}

	public void widgetSelected(SelectionEvent e) { /* Do Nothing */
	}

	public void widgetDefaultSelected(SelectionEvent e) { /* Do Nothing */
	}

	/**
	 * Creates the page content.
	 */
	public void createControl(Composite parent) {

		// Only the first call builds the container; later calls make the passed parent itself the
		// control, while mainParent keeps the first parent.
		if (mainParent == null) {
			mainParent = parent;
			Composite container = new Composite(parent, SWT.NULL);
			GridLayout layout = new GridLayout();
			container.setLayout(layout);
			// Setting columns after setLayout still works, since GridLayout reads these fields
			// when it lays out.
			layout.numColumns = 2;
			layout.verticalSpacing = 10;

			// Set the focus and content
			setControl(container);
		} else {
			setControl(parent);
		}

	}

	/**
	 * Returns null until createControl has run.
	 */
	protected Composite getParentComposite() {
		return mainParent;
	}

}

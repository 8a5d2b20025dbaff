package com.ibm.datatools.sqlj.wizard;

import com.ibm.datatools.sqlj.ResourceHandler;

import org.eclipse.jdt.internal.ui.util.SWTUtil;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;

/**
 * A wizard page's list of elements to check: its label, the checkbox table, Select All and Deselect All, and a
 * count of the elements checked (updateCounter, which a page overrides to validate itself on each change).
 */
public class WizardCheckboxTablePart {

	private final String mainLabel;
	private CheckboxTableViewer viewer;
	private Label counterLabel;

	public WizardCheckboxTablePart(String mainLabel) {
		this.mainLabel = mainLabel;
	}

	/** Makes the part in the parent, which has a grid layout of two columns: the table, then its buttons. */
	public void createControl(Composite parent) {
		Label label = new Label(parent, SWT.NONE);
		label.setText(mainLabel);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);

		Table table = new Table(parent, SWT.CHECK | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		viewer = new CheckboxTableViewer(table);
		viewer.addCheckStateListener(event -> updateCounter(viewer.getCheckedElements().length));

		Composite buttons = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		buttons.setLayout(layout);
		buttons.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		createButton(buttons, ResourceHandler.WizardCheckboxTablePart_selectAll, true);
		createButton(buttons, ResourceHandler.WizardCheckboxTablePart_deselectAll, false);

		counterLabel = new Label(parent, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		counterLabel.setLayoutData(gd);
	}

	private void createButton(Composite parent, String text, final boolean checked) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = SWTUtil.getButtonWidthHint(button);
		button.setLayoutData(gd);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				viewer.setAllChecked(checked);
				updateCounter(viewer.getCheckedElements().length);
			}
		});
	}

	public CheckboxTableViewer getTableViewer() {
		return viewer;
	}

	/** The table. */
	public Control getControl() {
		return viewer.getControl();
	}

	/** Checks the given elements (only them) and counts them. */
	public void setSelection(Object[] elements) {
		viewer.setCheckedElements(elements);
		updateCounter(viewer.getCheckedElements().length);
	}

	public Object[] getSelection() {
		return viewer.getCheckedElements();
	}

	public int getSelectionCount() {
		return viewer.getCheckedElements().length;
	}

	/** Shows how many of the listed elements are checked. */
	public void updateCounter(int currentCount) {
		if (counterLabel != null && !counterLabel.isDisposed()) {
			counterLabel.setText(NLS.bind(ResourceHandler.WizardCheckboxTablePart_counter,
					new Object[] { Integer.valueOf(currentCount), Integer.valueOf(viewer.getTable().getItemCount()) }));
		}
	}
}

/*
 * Offers a read-only drop-down of the workload names held by the enclosing WorkloadWizard and
 * turns the chosen name into a filter condition. createFilterPart builds the combo and must run
 * before check, setEditable, update or getConditions, since those use the combo it creates.
 * Choosing an entry calls check, which marks the page complete only while a name is shown. update
 * preselects a name taken from existing conditions, and getConditions hands the current choice
 * back as a single NAME condition.
 */
package com.ibm.datatools.dsoe.ui.wcc.wizard;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wf.capture.FilterPage;
import com.ibm.datatools.dsoe.ui.wf.capture.View;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class WorkloadFilterPage extends FilterPage {
	//<Combo> workload name selector
	private Combo workloadName;

	public WorkloadFilterPage(View view) {
		super(view, false);
	}

	protected void createFilterPart(Composite parent) {
		//create filter frames
		createWorkloadFrame(parent);
	}

	/*
	 * Create the workload name frame and its subordinate widgets.
	 * 
	 * @param parent the parent composite
	 * @return the created frame
	 */
	private Composite createWorkloadFrame(Composite parent) {
		Composite client = new Composite(parent, SWT.NONE);
		client.setLayoutData(GUIUtil.createGrabBoth());
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		client.setLayout(layout);

		Label label = new Label(client, SWT.LEFT);
		label.setText(OSCUIMessages.WCC_FILTER_PAGE_WORKLOAD_NAME);
		workloadName = new Combo(client, SWT.READ_ONLY | SWT.BORDER);
		workloadName.setLayoutData(GUIUtil.createGrabHorizon());
		workloadName.setBackground(ImageEntry.getWhiteBackground());
		// The page must sit inside a WorkloadWizard, or this cast throws ClassCastException.
		List wl = ((WorkloadWizard) getWizard()).workloads;
		workloadName.setItems((String[]) wl.toArray(new String[wl.size()]));
		// Selecting the first entry lets the page start complete; an empty list leaves the text as
		// "", so check reports the page incomplete.
		if (workloadName.getItemCount() > 0)
			workloadName.select(0);
		workloadName.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				check();
			}
		});
		return client;
	}

	public void check() {
		setErrorMessage(null);
		boolean empty = workloadName.getText().trim().equals("");
		setPageComplete(!empty);
	}

	public void setEditable(boolean isEditable) {
		workloadName.setEnabled(isEditable);
	}

	/**
	 * Only the first condition whose left side is NAME is used, e.g. NAME = "W1" selects W1 if the
	 * combo holds it. A name not in the list, or no NAME condition, leaves the current selection
	 * as it is.
	 */
	public void update(Condition[] conds) {
		String workloadName = "";
		boolean bFound = false;
		for (int i = 0; i < conds.length; i++) {
			if ("NAME".equals(conds[i].getLhs())) {
				workloadName = conds[i].getRhs();
				bFound = true;
				break;
			}
		}

		if (bFound) {
			// The local variable hides the field, so "this." is needed to reach the combo.
			int i = this.workloadName.indexOf(workloadName);
			if (i != -1) {
				this.workloadName.select(i);
			}
		}
	}

	public List getConditions() {
		List ret = new ArrayList();
		// The trimmed text goes out with "=" as the operator; with nothing selected the condition
		// carries an empty name.
		ret.add(new Condition("NAME", "=", workloadName.getText().trim()));
		return ret;
	}

}

/*
 * Lets the user pick one existing workload as a capture filter and turns that choice into
 * conditions. A read-only combo is filled from the owning WorkloadWizard's workloads list, and the
 * first entry is preselected. Each selection runs check(), which marks the page complete only when
 * the combo shows a non-blank name. update() restores a selection from saved conditions, and
 * getConditions() turns the current choice back into a single NAME condition.
 */
package com.ibm.datatools.dsoe.ui.workload.wizard;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wf.capture.FilterPage;
import com.ibm.datatools.dsoe.ui.wf.capture.View;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

public class WorkloadFilterPage extends FilterPage {

	/**
	 * Read-only, so its text is the selected item, or empty when the list has no items.
	 */
	private Combo workloadName;
	
	public WorkloadFilterPage(View view) {
		super(view, false);
		setTitle(OSCUIMessages.CAPTURE_WORKLOAD_WIZARD_FILTER_TITLE_ANOTHERWORKLOAD);
		setDescription(OSCUIMessages.CAPTURE_WORKLOAD_WIZARD_FILTER_DESC_ANOTHERWORKLOAD);
	}

	protected void createFilterPart(Composite parent){
		createWorkloadFrame(parent);
	}

	private Composite createWorkloadFrame(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(GUIUtil.createGrabBoth());
		GridLayout layout = new GridLayout();
		layout.numColumns=2;
		composite.setLayout(layout);
		
		Label l = new Label(composite, SWT.LEFT);
		l.setText(OSCUIMessages.WCC_FILTER_PAGE_WORKLOAD_NAME);
		
		workloadName = new Combo(composite, SWT.READ_ONLY | SWT.BORDER);
		workloadName.setLayoutData(GUIUtil.createGrabHorizon());
		workloadName.setBackground(ImageEntry.getWhiteBackground());
		// The page must already belong to a WorkloadWizard when its controls are built, or this
		// cast fails.
		List workloads = ((WorkloadWizard)getWizard()).workloads;
		workloadName.setItems((String[]) workloads.toArray(new String[workloads.size()]));
		// select the first one by default
		if (workloadName.getItemCount()>0)
				workloadName.select(0);
		
		workloadName.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				check();
			}
		});
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.selectwrkld"); //$NON-NLS-1$
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT,parent);
		return composite;
	}

	public void check() {
		setErrorMessage(null);
		
		// Blank text, as when the wizard supplied no workloads, leaves the page incomplete without
		// an error message.
		setPageComplete(!workloadName.getText().trim().equals("")); //$NON-NLS-1$
	}

	public void setEditable(boolean editable){
		workloadName.setEnabled(editable);
	}
	
	/**
	 * Only the first NAME condition is used; if there is none, or its value is not among the
	 * items, the current selection stays as it was.
	 */
	public void update(Condition[] conditions){
		String wname = ""; //$NON-NLS-1$
		boolean find = false;
		for (int i = 0; i<conditions.length; i++){
			if ("NAME".equals(conditions[i].getLhs())){ //$NON-NLS-1$
				wname = conditions[i].getRhs();
				find = true;
				break;
			}
		}
		if (find){
			int idx = workloadName.indexOf(wname);
			if (idx!=-1)
				workloadName.select(idx);
		}
	}
	public List getConditions(){
		List conditions = new ArrayList();
		// Always exactly one condition; with nothing selected the right-hand side is an empty
		// string.
		conditions.add(new Condition("NAME","=",workloadName.getText().trim())); //$NON-NLS-1$ //$NON-NLS-2$
		return conditions;
	}
	
}

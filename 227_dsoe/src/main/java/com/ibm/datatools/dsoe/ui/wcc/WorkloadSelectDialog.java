/*
 * Modal dialog that lets the user pick one workload from a given array through a read-only
 * drop-down. Each entry is labelled with the names of the workload's grandparent, parent and the
 * workload itself, joined by " / ". The labels are kept in workloadStrings in the same order as
 * the workloads array, so a label's index maps straight back to its workload. selectedWorkload is
 * set only when OK is pressed, and callers read it through getSelectedWorkload after the dialog
 * closes.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class WorkloadSelectDialog extends Dialog {
	private static final String CLASS_NAME = WorkloadSelectDialog.class.getName();
	
	private IWorkload[] workloads;
	
	private ArrayList<String> workloadStrings;
	
	private Combo cbWorkloadList;
	
	private IWorkload selectedWorkload;
	
	protected WorkloadSelectDialog(Shell parentShell, IWorkload[] workloads) {
		super(parentShell);
		this.workloads = workloads;
	}
	
	/**
	 * Create panel
	 */
	protected Control createDialogArea(Composite parent) {		
		Composite panel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginWidth = 5;
		layout.marginTop = 15;
		panel.setLayout(layout);
		panel.setLayoutData(GUIUtil.createGrabBoth());

		Label label = new Label(panel, SWT.NONE);
		label.setText(OSCUIMessages.WORKLOADVIEW_CHOOSE_LOCAL_WORKLOAD_TEXT);

		cbWorkloadList = new Combo(panel, SWT.READ_ONLY | SWT.DROP_DOWN);
		cbWorkloadList.setItems(getWorkloadItems());
		// Preselects the first workload; with an empty array the list has no items and OK leaves
		// the selection null.
		cbWorkloadList.select(0);
		cbWorkloadList.setLayoutData(GUIUtil.createGrabHorizon());
				
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this.getShell(), "com.ibm.datatools.dsoe.ui.add_workload_to_group");
		return panel;
	}

	/**
	 * Rebuilds workloadStrings on each call, so it always matches the current workloads array
	 * index for index.
	 */
	private String[] getWorkloadItems(){
		workloadStrings = new ArrayList<String>();
		StringBuilder buffer = null;
		for(IWorkload workload : this.workloads){
			buffer = new StringBuilder();	
			buffer.append(workload.getParent().getParent().getName());
			buffer.append(" / ");
			buffer.append(workload.getParent().getName());
			buffer.append(" / ");
			buffer.append(workload.getName());
			workloadStrings.add(buffer.toString());
		}
		String[] workloadStrItems = new String[workloadStrings.size()];
		workloadStrings.toArray(workloadStrItems);
		return workloadStrItems;
	}

	protected void okPressed() {		
		String workloadName = cbWorkloadList.getText();
		// indexOf finds the first equal label, so if two workloads produce the same label the
		// earlier one in the array is chosen.
		int index = workloadStrings.indexOf(workloadName);
		selectedWorkload = index >= 0 ? workloads[index] : null;
		
		super.okPressed();
	}

	public IWorkload getSelectedWorkload() {
		return selectedWorkload;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		this.createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		this.createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}
	
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(OSCUIMessages.WORKLOADVIEW_SELECT_TITLE_TEXT);
		newShell.setSize(420, 150);
		// Centres the 420 by 150 shell by subtracting half its size from the screen centre; on a
		// 1920 by 1080 screen the location is 960 - 210 = 750 and 540 - 75 = 465.
		int[] pixel = GUIUtil.getSystemResolution();
		newShell.setLocation(pixel[0] / 2 - 210, pixel[1] / 2
				- 75);
	}	
}

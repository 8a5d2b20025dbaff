/*
 * Dialog that lets the user choose how a workload comparison is run: two radio buttons pick
 * snapshot or workload comparison, and a check box asks for a re-explain. Selection listeners copy
 * each choice into fields as the user clicks, and callers read those fields through getSelectedOpt
 * and isReExplain once the dialog returns.
 */
package com.ibm.datatools.dsoe.ui.workload.compare;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.ui.util.DialogUtil;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class InvokeOptionsDialog extends Dialog {

	// to identify the selected method
	private int selectedOption = 0;
	/**
	 * Mirrors the check box, which starts unchecked, so this stays false until the user ticks it.
	 */
	private boolean reExplain = false;

	private Button snapshotBtn;
	private Button workloadBtn;
	private Button reExplianButton;

	// the db type
	private DatabaseType dbtype;
	
	/**
	 * Width in horizontal dialog units, converted to pixels and used only in the high-contrast
	 * layout.
	 */
	private final int DEFAULT_DIALOG_WIDTH = 550;
	
	private Composite parent;
	
	/**
	 * The parent shell is kept so configureShell can position the dialog relative to it; resize
	 * and maximize are added to the default shell style.
	 */
	protected InvokeOptionsDialog(Shell parentShell, DatabaseType type) {

		super(parentShell);
		this.parent = parentShell;
		this.dbtype = type;

		setShellStyle(getShellStyle() | SWT.RESIZE | SWT.MAX);	
	}
	
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		GUIUtil.positionShell(shell, parent);
	}	

	
	@Override
	protected Control createDialogArea(Composite parent) {
		//Get HC
		boolean isHighContrast = PlatformUI.getWorkbench().getDisplay()
		.getHighContrast();	

		getShell().setText(OSCUIMessages.WORKLOAD_COMPARE_METHOD_DIALOG_TITLE);

		Composite composite = (Composite) super.createDialogArea(parent);
		Composite selectOptionComp = new Composite(composite, SWT.NULL);
		GridLayout layout = new GridLayout(1, false);
		selectOptionComp.setLayout(layout);
		selectOptionComp.setLayoutData(GUIUtil.createGrabBoth());
		
		GridData data = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL
				| GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_CENTER);
		Group group = new Group(selectOptionComp, SWT.NULL);
		group.setLayoutData(data);
		group.setLayout(new GridLayout(1, false));		
		group.setText(OSCUIMessages.WORKLOAD_COMPARE_METHOD_OPTIONS);

		// The spacer sits between the option group and the re-explain check box.
		DialogUtil.createSpacer(1, selectOptionComp);
		
	    GridData buttonLabelData = new GridData(GridData.GRAB_HORIZONTAL
		| GridData.GRAB_VERTICAL);	
		// In high-contrast mode each radio button gets a fixed height of 75 pixels (15 * 5) and a
		// width of 550 dialog units converted to pixels; otherwise the layout sizes them.
		if(isHighContrast) {
			buttonLabelData.heightHint = (15 * 5);
			buttonLabelData.widthHint = convertHorizontalDLUsToPixels(DEFAULT_DIALOG_WIDTH);
		}
			
	
	
		snapshotBtn = new Button(group, SWT.RADIO);
		snapshotBtn.setText(OSCUIMessages.WORKLOAD_COMPARE_METHOD_SNAPSHOT);
		snapshotBtn.setLayoutData(buttonLabelData);
		snapshotBtn.addSelectionListener(new SelectionAdapter() {
			
			public void widgetSelected(SelectionEvent e) {
				
				selectionChange(e.getSource());
			}
		});
		// Snapshot starts selected, matching selectedOption's initial 0, so a user who changes
		// nothing gets the snapshot option.
		snapshotBtn.setSelection(true);


		workloadBtn = new Button(group, SWT.RADIO);
		workloadBtn.setText(OSCUIMessages.WORKLOAD_COMPARE_METHOD_WORKLOAD);
		workloadBtn.setLayoutData(buttonLabelData);
		workloadBtn.addSelectionListener(new SelectionAdapter() {
		
			public void widgetSelected(SelectionEvent e) {
				
				selectionChange(e.getSource());
			}
		});

		// The check box is placed outside the radio group, so it is set independently of the radio
		// choice.
		reExplianButton  = new Button(selectOptionComp, SWT.CHECK);
		reExplianButton.setText(OSCUIMessages.WORKLOAD_COMPARE_REEXPLAIN_WORKLOAD);
		reExplianButton.addSelectionListener(new SelectionAdapter() {
		
			public void widgetSelected(SelectionEvent e) {
				
				reExplain = ((Button) e.getSource()).getSelection();
			}
		});

		applyDialogFont(composite);
		return composite;
	}

	/**
	 * Returns 0 after the snapshot button was chosen and 1 after the workload button.
	 */
	public int getSelectedOpt() {

		return selectedOption;
	}

	/**
	 * Reads the field, not the button, so it stays usable after the dialog's widgets are disposed
	 * on close.
	 */
	public boolean isReExplain() {

		return reExplain;
	}

	/**
	 * Maps the event source to an option number; any other source leaves the value unchanged.
	 */
	private void selectionChange(Object o) {

		if (o == snapshotBtn)
			selectedOption = 0;
		else if (o == workloadBtn)
			selectedOption = 1;

	}
}

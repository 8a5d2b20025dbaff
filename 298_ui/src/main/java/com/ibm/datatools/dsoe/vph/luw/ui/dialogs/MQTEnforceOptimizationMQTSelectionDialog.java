/*
 * Lets the user pick one MQT name from a supplied list and an enforce type (NORMAL, REPLICATED or
 * ALL), and returns both as a two-element array. Both combos are read-only, and each change calls
 * fireUserInputChange, which runs checkStatus so OK is enabled only while an MQT is chosen.
 * Pressing OK copies the combo texts into selectedMQT and type, clears isCanceled and closes.
 * Callers check isCanceled before getResult, because the result fields hold null until OK collects
 * the input.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.dialogs;

import com.ibm.datatools.dsoe.vph.common.ui.dialogs.BaseDialog;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.vph.core.util.Utility;
import com.ibm.datatools.dsoe.vph.luw.ui.Messages;
import com.ibm.datatools.dsoe.vph.luw.ui.UIConstants;

import java.util.List;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class MQTEnforceOptimizationMQTSelectionDialog extends BaseDialog  {

	/**
	 * Starts true, so any close that does not go through the OK button's widgetSelected reports a
	 * cancel.
	 */
	private boolean isCanceled = true;
	private List<String> availableMQTs = null;

	private Combo mqtCombo = null;
	private Combo typeCombo = null;
	private Button okButton = null;

	private String selectedMQT = null;
	private String type = null;

	public MQTEnforceOptimizationMQTSelectionDialog(List<String> availableMQTs ){
		
		super(Messages.MQTENFORCE_OPTIMIZATION_MQT_SELECTION_DIALOG_TITLE);
		this.availableMQTs = availableMQTs;
	}

	public boolean isCanceled() {
		return isCanceled;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (shell != null) {
			shell.setImage(UIConstants.IMG_OPTIMIZATION_GUIDELINES_NODE);
 
			// Fixed initial size of 450 by 300 pixels, set after the superclass has configured the
			// shell.
			shell.setSize(450, 300);
		}
	}

	protected Control createDialogArea(Composite parent) {

		Composite container = (Composite) super.createDialogArea(parent);

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		container.setLayout(layout);

		Label descLabel = new Label(container, SWT.FLAT | SWT.WRAP);
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		descLabel.setLayoutData(gd);
		descLabel.setText(Messages.MQTENFORCE_OPTIMIZATION_MQT_SELECTION_DIALOG_DESC);
		
		Label sep = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd1 = new GridData();
		gd1.horizontalSpan = 2;
		gd1.grabExcessHorizontalSpace = true;
		gd1.horizontalAlignment = GridData.FILL;
		sep.setLayoutData(gd1);
		
		Label label = new Label(container, SWT.FLAT);
		GridData gd2 = new GridData();
		gd2.horizontalSpan = 1;
		gd2.horizontalAlignment = GridData.BEGINNING;
		label.setLayoutData(gd2);
		label.setText(Messages.MQT_TO_SELECT_COMOBO_LABEL);

		this.mqtCombo = new Combo(container ,SWT.BORDER | SWT.READ_ONLY);
		GridData gd3 = new GridData();
		gd3.horizontalSpan = 1;
		gd3.grabExcessHorizontalSpace = true;
		gd3.horizontalAlignment = GridData.FILL;
		this.mqtCombo.setLayoutData(gd3);

		// A null or empty list leaves the combo without entries, so its text stays empty and
		// checkStatus keeps OK disabled.
		if (availableMQTs != null && availableMQTs.size() > 0) {
			for (String mqt : availableMQTs) {
				this.mqtCombo.add(mqt);
			}
		}

		// Re-evaluates the OK button each time the chosen MQT changes.
		this.mqtCombo.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				
				fireUserInputChange();
				
			}

		});
		
		
		Label label1 = new Label(container, SWT.FLAT);
		GridData gd4 = new GridData();
		gd4.horizontalSpan = 1;
		gd4.horizontalAlignment = GridData.BEGINNING;
		label1.setLayoutData(gd4);
		label1.setText(Messages.MQT_ENFORCE_TYPE_COMBO_LABEL);

		typeCombo = new Combo(container ,SWT.BORDER | SWT.READ_ONLY);
		GridData gd5 = new GridData();
		gd5.horizontalSpan = 1;
		gd5.grabExcessHorizontalSpace = true;
		gd5.horizontalAlignment = GridData.FILL;
		typeCombo.setLayoutData(gd5);

		typeCombo.add("NORMAL");
		typeCombo.add("REPLICATED");
		typeCombo.add("ALL");
		
		typeCombo.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				
				fireUserInputChange();
				
			}

		});
		
		// Preselects NORMAL, so the type combo never has an empty text when OK is pressed.
		typeCombo.select(0);
		
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, container);

		return container;
	

	}

	/**
	 * Enables OK only when the MQT combo text is non-empty; with no selection the text is "" and
	 * OK is disabled. The null checks let this run before the OK button exists.
	 */
	private void checkStatus() {

		String selected = mqtCombo.getText();
		
		if(Utility.isEmptyString(selected)) {
			if(okButton != null) {
				okButton.setEnabled(false);
			}
		}
		else {
			if(okButton != null) {
				okButton.setEnabled(true);
			}
		}
	}

	private void collectUserInput() {
		selectedMQT = mqtCombo.getText();
		type = typeCombo.getText();
	}

	/**
	 * Index 0 is the MQT name and index 1 the enforce type; both are null until collectUserInput
	 * has run.
	 */
	public String[] getResult() {

		String[] result = new String[2];
		result[0] = selectedMQT;
		result[1] = type;

		return result;

	}
	
	public void fireUserInputChange(){
		
		checkStatus();
		
	}

	protected void createButtonsForButtonBar(Composite parent) {

		okButton = createButton(parent, 10001, com.ibm.datatools.dsoe.vph.common.ui.Messages.OK_LABEL, true);
		// Checked right after the button is created, so OK starts disabled when no MQT is chosen
		// yet.
		checkStatus();

		okButton.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {

				// The flag is cleared before the input is copied and the dialog closes, so the
				// caller sees a confirmed selection.
				isCanceled = false;
				collectUserInput();
				close();
			}

			public void widgetDefaultSelected(SelectionEvent e) {

				collectUserInput();
				close();
			}

		});

		// Cancel closes without collecting input, so getResult keeps whatever the fields held
		// before.
		Button cancealButton = createButton(parent, 10002, com.ibm.datatools.dsoe.vph.common.ui.Messages.CANCEL_LABEL, false);

		cancealButton.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {

				isCanceled = true;
				close();
			}

			public void widgetDefaultSelected(SelectionEvent e) {

				isCanceled = true;
				close();
			}

		});

	}

}

/*
 * Shows a read-only combo of the MQT names it was given and keeps OK disabled until one is chosen.
 * Pressing OK clears the cancel flag and stores the combo's text as the dialog result; any other
 * way of closing leaves the flag set and no result. The base dialog supplies the title, the OK
 * button and the result field.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.dialogs;

import com.ibm.datatools.dsoe.vph.common.ui.dialogs.BaseDialog;
import com.ibm.datatools.dsoe.vph.core.util.Utility;
import com.ibm.datatools.dsoe.vph.luw.ui.Messages;
import com.ibm.datatools.dsoe.vph.luw.ui.UIConstants;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Lets the user pick one of the MQTs for the MQT optimization of the global hints; callers read
 * isCanceled and then getResult.
 */
public class MQTOptimizationMQTSelectionDialog extends BaseDialog {

	/**
	 * Starts true, so only okPressed clears it; Cancel or closing the window leaves it true.
	 */
	private boolean isCanceled = true;

	private List<String> availableMQTs = null;

	private Combo mqtCombo = null;


	public MQTOptimizationMQTSelectionDialog(List<String> availableMQTs) {
		super(Messages.MQT_OPTIMIZATION_MQT_SELECTION_DIALOG_TITLE);
		this.availableMQTs = availableMQTs;
	}

	public boolean isCanceled() {
		return isCanceled;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (shell != null)
			shell.setImage(UIConstants.IMG_OPTIMIZATION_GUIDELINES_NODE);
	}

	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout(2, false));

		Label descLabel = new Label(container, SWT.WRAP);
		descLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		descLabel.setText(Messages.MQT_OPTIMIZATION_MQT_SELECTION_DIALOG_DESC);

		new Label(container, SWT.NONE).setText(Messages.MQT_TO_SELECT_COMOBO_LABEL);
		mqtCombo = new Combo(container, SWT.BORDER | SWT.READ_ONLY);
		mqtCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// A null list leaves the combo empty, so OK can never be enabled.
		if (availableMQTs != null)
			for (String mqt : availableMQTs)
				mqtCombo.add(mqt);
		// OK is enabled only while an MQT is chosen
		mqtCombo.addModifyListener(e -> getOkButton().setEnabled(!Utility.isEmptyString(mqtCombo.getText())));
		return container;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// The combo starts with no selection, so OK starts disabled; the modify listener enables
		// it once the combo has text.
		getOkButton().setEnabled(false);
	}

	protected void okPressed() {
		// The flag and the result are set before the base okPressed runs, so both are in place
		// once the dialog has closed.
		isCanceled = false;
		setResult(mqtCombo.getText());
		super.okPressed();
	}

	/** The MQT chosen; null unless OK closed the dialog. */
	public String getResult() {
		return (String) result;
	}
}

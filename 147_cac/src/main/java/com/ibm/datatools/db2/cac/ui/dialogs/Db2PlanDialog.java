/*
 * Prompts for a Db2 plan name and a subsystem ID and keeps OK disabled until both fields hold
 * non-blank text. The constructor prefills the subsystem ID from its argument, createDialogArea
 * builds two length-limited text fields whose modify listeners call validateUserEntry, and
 * initializeBounds disables OK once the buttons exist. okPressed copies both trimmed values for
 * the getters.
 */
package com.ibm.datatools.db2.cac.ui.dialogs;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A dialog widget that prompts the user to choose a Db2 plan and subsystemID.
 */
public class Db2PlanDialog extends Dialog
{

    /** Db2 plan text */
    private Text db2PlanText = null;

    /** Db2 Subsystem ID text */
    private Text db2SubsystemIdText = null;

    private String title = null;
	private String db2Plan = null;
	private String db2SubsystemId = null;
		
	public Db2PlanDialog(Shell parentShell, String title, String subsystemId)
	{
		super(parentShell);
		setShellStyle(SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM | SWT.RESIZE);
		this.title = title;
		// subsystemId must not be null. It is kept only if its trimmed length is under 5, so
		// "DSN1" is kept while a 6-character value becomes "", in line with the 4-character limit
		// of the field.
		if (subsystemId.trim().length() < 5)
			db2SubsystemId = subsystemId;
		else
			db2SubsystemId = "";
	}

	protected Control createDialogArea(Composite parent)
	{
		getShell().setText(title);

		Composite parentComposite = new Composite(parent, SWT.NONE);

		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = convertVerticalDLUsToPixels(7);
		gridLayout.marginWidth = convertHorizontalDLUsToPixels(7);
		gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 9;

		GridData data =
			new GridData(
				GridData.FILL_BOTH
			);
		data.widthHint = 300;
		parentComposite.setLayoutData(data);

		parentComposite.setLayout(gridLayout);
		
		(new Label(parentComposite, SWT.NONE)).setText(Messages.Db2PlanDialog_0);
		db2PlanText = new Text(parentComposite, SWT.SINGLE | SWT.BORDER);
		db2PlanText.setTextLimit(8);
		
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);		
		db2PlanText.setLayoutData(gd);
		
		// validate the plan
		db2PlanText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				validateUserEntry();
			}
		});

		(new Label(parentComposite, SWT.NONE)).setText(Messages.Db2PlanDialog_3);
		db2SubsystemIdText = new Text(parentComposite, SWT.SINGLE | SWT.BORDER);
		db2SubsystemIdText.setTextLimit(4);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		db2SubsystemIdText.setLayoutData(gd);
		// The prefill is set before the listener is added, so it does not call validateUserEntry
		// before the buttons have been created.
		db2SubsystemIdText.setText(db2SubsystemId);
		db2SubsystemIdText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				validateUserEntry();
			}
		});
		return parentComposite;
	}
	
	/**
	 * Enables OK only when both trimmed texts are non-empty; a plan made only of spaces counts as
	 * empty.
	 */
	protected void validateUserEntry()
	{
		if (db2PlanText.getText().trim().length() > 0
		    && db2SubsystemIdText.getText().trim().length() > 0)
			getButton(IDialogConstants.OK_ID).setEnabled(true);
		else
			getButton(IDialogConstants.OK_ID).setEnabled(false);
	}
		
	protected void initializeBounds()
	{
		super.initializeBounds();
		// OK starts disabled even with a prefilled subsystem ID, because the plan field is still
		// empty at this point.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
		getButton(IDialogConstants.OK_ID).setText(Messages.Db2PlanDialog_1);
		getButton(IDialogConstants.CANCEL_ID).setText(Messages.Db2PlanDialog_2);
	}

	protected void okPressed()
	{
		db2Plan = db2PlanText.getText().trim();
		db2SubsystemId = db2SubsystemIdText.getText().trim();
		close();
	}
			
	/**
	 * Returns an empty string rather than null when OK was never pressed.
	 */
	public String getDb2Plan() {
		if (db2Plan == null) {
			db2Plan = new String();
		}
		return db2Plan;
	}
	/**
	 * If OK was never pressed, this returns the value prepared in the constructor, not an empty
	 * string.
	 */
	public String getSubsystemId() {
		if (db2SubsystemId == null) {
			db2SubsystemId = new String();
		}
		return db2SubsystemId;
	}
	
}

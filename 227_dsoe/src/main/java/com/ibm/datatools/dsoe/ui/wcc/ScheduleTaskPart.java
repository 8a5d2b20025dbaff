/*
 * Builds a client-or-admin scheduler radio pair and an authorization group with user ID and
 * password fields inside the given parent. Both fields get a non-empty validator on the caller's
 * ValidationManager. The admin option is enabled and preselected only when adminEnabled is true,
 * and the fields are then prefilled from the subsystem. Construction and every radio change call
 * update, which enables the fields to match the admin choice and reruns vm.validate, so the
 * owner's listener gets the result. The getters read live widget state and must be called before
 * the widgets are disposed.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.ui.util.Validator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ScheduleTaskPart
{

	private Composite parent;

	private boolean adminEnabled;

	private ValidationManager vm;

	private Button admin;

	private Button client;

	private Text useridText;

	private Text passwordText;

	private Group group;

	private Subsystem subsystem;

	/**
	 * Outer composite holding all the widgets; setVisible resizes it.
	 */
	Composite content;

	public ScheduleTaskPart(Subsystem sub, Composite parent, boolean admin, ValidationManager vm)
	{
		this.subsystem = sub;
		this.parent = parent;
		this.adminEnabled = admin;
		this.vm = vm;
		createContents();
	}

	/**
	 * Hiding shrinks the composite to 0x0; showing restores its preferred size.
	 */
	public void setVisible(boolean visible)
	{
		content.setVisible(visible);
		if (visible)
		{
			content.setSize(content.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		}
		else
		{
			content.setSize(0, 0);
		}
	}

	private void createContents()
	{

		content = new Composite(parent, SWT.NONE);
		content.setLayoutData(GUIUtil.createGrabHorizon());

		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;

		content.setLayout(layout);

		client = GUIUtil.createButton(content, OSCUIMessages.WCC_SCHEDULE_USE_CLIENT_SCHEDULER,
				SWT.RADIO);
		client.setToolTipText(OSCUIMessages.WCC_SCHEDULE_USE_CLIENT_SCHEDULER_tooltip);
		admin = GUIUtil.createButton(content, OSCUIMessages.WCC_SCHEDULE_USE_ADMIN_SCHEDULER,
				SWT.RADIO);
		admin.setToolTipText(OSCUIMessages.WCC_SCHEDULE_USE_ADMIN_SCHEDULER_tooltip);

		Composite temp = new Composite(content, SWT.NONE);
		layout = new GridLayout();
		layout.marginLeft = 15;
		temp.setLayout(layout);
		temp.setLayoutData(GUIUtil.createGrabHorizon());

		group = new Group(temp, SWT.NONE);
		group.setText(OSCUIMessages.ADMIN_SCHEDULER_AUTH_INFO);
		group.setLayoutData(GUIUtil.createGrabHorizon());

		layout = new GridLayout(2, false);
		layout.horizontalSpacing = 20;
		group.setLayout(layout);
		GridData data = new GridData();
		data.widthHint = 550;
		// Replaces the grab-horizontal layout data set just above, so the group keeps a fixed
		// width hint of 550.
		group.setLayoutData(data);

		Label label = new Label(group, SWT.LEFT);
		label.setText(OSCUIMessages.CONNECT_PAGE_USERID);

		useridText = new Text(group, SWT.BORDER);
		data = new GridData();
		data.widthHint = 150;
		useridText.setLayoutData(data);
		// Registered on the shared manager, so results reach the listener the owning dialog added.
		vm.addValidator(useridText, new StringNotEmptyValidator());

		label = new Label(group, SWT.LEFT);
		label.setText(OSCUIMessages.CONNECT_PAGE_PASSWORD);

		passwordText = new Text(group, SWT.BORDER | SWT.PASSWORD);
		data = new GridData();
		data.widthHint = 150;
		passwordText.setLayoutData(data);
		vm.addValidator(passwordText, new StringNotEmptyValidator());

		// When admin scheduling is not available, the admin radio is disabled and the client radio
		// is selected.
		admin.setEnabled(adminEnabled);
		admin.setSelection(adminEnabled);
		client.setSelection(!adminEnabled);
		if (adminEnabled)
		{
			useridText.setText(subsystem.getUserid());
			passwordText.setText(subsystem.getPassword());
		}

		SelectionListener sl = new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				update();
			}
		};

		admin.addSelectionListener(sl);
		client.addSelectionListener(sl);

		GUIUtil.createSpacer(content);
		// The first update syncs field enablement and runs the first validation. The owner must
		// add its listener to vm before constructing this part.
		update();
		Dialog.applyDialogFont(parent);
	}

	private void update()
	{
		boolean adminSelected = admin.getSelection();
		group.setEnabled(adminSelected);
		useridText.setEnabled(adminSelected);
		passwordText.setEnabled(adminSelected);
		vm.validate();
	}

	public boolean useAdminScheduler()
	{
		return admin.getSelection();
	}

	public String getUserid()
	{
		// Trimmed and upper-cased: " admin1 " becomes "ADMIN1".
		return useridText.getText().trim().toUpperCase();
	}

	public String getPassword()
	{
		// Returned exactly as typed, without trimming.
		return passwordText.getText();
	}

	class StringNotEmptyValidator implements Validator
	{

		public ValidationEvent validate(String text)
		{
			ValidationEvent ve = new ValidationEvent();
			// Only an exactly empty string is invalid: "  " counts as valid, and so does null,
			// since equalsIgnoreCase returns false for it.
			ve.valid = !"".equalsIgnoreCase(text);
			return ve;
		}

	}
}

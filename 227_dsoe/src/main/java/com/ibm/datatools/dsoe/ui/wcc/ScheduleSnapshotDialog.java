/*
 * Collects the settings for scheduling a snapshot: scheduler choice and credentials from
 * ScheduleTaskPart, members from DataMemberPart, the checked monitor profile names from the input
 * array, and a start time. Two ValidationManagers report into isScheduleValid and isTimeValid.
 * updateButton combines these flags with "at least one profile checked" to enable OK. On OK the
 * values are copied into package-visible fields for the caller to read after the dialog closes. In
 * tutorial mode OK only shows a notice and closes without filling them.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.TimestampValidator;
import com.ibm.datatools.dsoe.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ScheduleSnapshotDialog extends Dialog
{

	/**
	 * The control the dialog is opened for; configureShell positions the shell relative to it.
	 */
	private Control parent;

	/**
	 * Profile names, one table row each; each row's text is the name itself.
	 */
	private String[] input;

	private Subsystem subsystem;

	private Text timeText;

	/**
	 * Checked profile names, filled in okPressed; null until then.
	 */
	List names;

	Timestamp timestamp;

	private Table table;

	/**
	 * These three fields are set in okPressed; userid and password are only assigned when the
	 * admin scheduler is chosen.
	 */
	boolean useAdminScheduler;

	String userid;

	String password;

	/**
	 * Computed from the subsystem's connection in the constructor; it decides whether the admin
	 * scheduler option can be selected.
	 */
	private boolean isAdminSchedulerEnabled = false;

	private ValidationManager vm;

	private ScheduleTaskPart stp;

	private DataMemberPart dmp;

	/**
	 * Starts false and is set by the scheduler part's validation.
	 */
	private boolean isScheduleValid;

	/**
	 * Starts true, so until the time validator reports, OK depends only on the other conditions.
	 */
	private boolean isTimeValid = true;

	/**
	 * Constructor
	 * 
	 * @param parent
	 * @param subsystem
	 * @param input
	 */
	public ScheduleSnapshotDialog(Control parent, Subsystem subsystem, String[] input)
	{
		super(parent.getShell());
		this.parent = parent;
		this.input = input;
		this.subsystem = subsystem;
		isAdminSchedulerEnabled = WorkloadControlCenterFacade.isAdminSchedulerEnabled(subsystem
				.getConnection());
	}

	protected Control createDialogArea(Composite parent)
	{
		ScrolledComposite scrolledComposite = new ScrolledComposite(parent, SWT.H_SCROLL
				| SWT.V_SCROLL);
		scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());
		// In high-contrast mode the scrolled area keeps a minimum height of 150.
		if (PlatformUI.getWorkbench().getDisplay().getHighContrast())
			scrolledComposite.setMinHeight(150);
		Composite top = new Composite(scrolledComposite, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.horizontalSpacing = 20;
		layout.marginWidth = 30;
		layout.marginHeight = 10;
		top.setLayout(layout);
		top.setLayoutData(GUIUtil.createGrabBoth());

		Label label = new Label(top, SWT.LEFT);
		label.setText(OSCUIMessages.SCHEDULE_SNAPSHOT_DIALOG_DESC);
		vm = new ValidationManager();
		vm.addValidationListner(new ValidationListner()
		{

			public void validateOccured(ValidationEvent vd)
			{
				isScheduleValid = vd.valid;
				updateButton();
			}

		});
		// The listener is added before the part is built because the part's constructor runs a
		// first validation, which sets isScheduleValid. updateButton returns early then, since the
		// viewer does not exist yet.
		stp = new ScheduleTaskPart(subsystem, top, isAdminSchedulerEnabled, vm);
		dmp = new DataMemberPart(top, subsystem);
		Composite composite = new Composite(top, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 3;
		layout.horizontalSpacing = 20;
		layout.verticalSpacing = 10;
		layout.marginWidth = 0;
		composite.setLayout(layout);

		GridData data = GUIUtil.createGrabHorizon();
		composite.setLayoutData(data);

		label = new Label(composite, SWT.TOP);
		label.setText(OSCUIMessages.SCHEDULE_SNAPSHOT_DIALOG_MONITOR_PROFILES);
		data = new GridData();
		data.verticalAlignment = SWT.BEGINNING;
		label.setLayoutData(data);

		// Rows have check boxes; the checked rows, not the selected row, decide whether OK is
		// enabled.
		viewer = CheckboxTableViewer.newCheckList(composite, SWT.SINGLE | SWT.FULL_SELECTION
				| SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
		table = viewer.getTable();
		table.setToolTipText("");
		TableColumn column = new TableColumn(table, SWT.NONE);
		column.setWidth(200);
		column.setText("COLUMN");
		viewer.setLabelProvider(new MonitorLabelProvider());
		viewer.setContentProvider(new MonitorContentProvider());

		data = GUIUtil.createGrabHorizon();
		data.horizontalSpan = 2;
		// Sized to show eight rows before scrolling.
		data.heightHint = table.getItemHeight() * 8;
		table.setLayoutData(data);

		// Toggling a check box also fires a selection event, so the button state follows each
		// check change.
		table.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				updateButton();
			}
		});

		timeText = createTimePanel(composite, OSCUIMessages.SCHEDULE_SNAPSHOT_DIALOG_START_TIME);

		// A separate local manager validates the start time. Its result is cached in isTimeValid,
		// so an invalid time disables OK.
		ValidationManager vm = new ValidationManager();
		vm.addValidator(timeText, new TimestampValidator());

		vm.addValidationListner(new ValidationListner()
		{

			public void validateOccured(ValidationEvent vd)
			{
				isTimeValid = vd.valid;
				updateButton();
			}

		});

		// Set after both providers, so the content provider turns the String array into rows.
		viewer.setInput(input);
		if (PlatformUI.getWorkbench().getDisplay().getHighContrast())
		{
			label = new Label(top, SWT.NONE);
			label.setText("");
			GridData gdata = GUIUtil.createGrabHorizon();
			gdata.heightHint = 30;
			label.setLayoutData(gdata);
		}
		applyDialogFont(top);
		top.layout();
		// The content is sized to its preferred size before it is handed to the ScrolledComposite,
		// which then scrolls when the dialog is smaller.
		top.setSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		scrolledComposite.setContent(top);
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.dsoe.ui.snapshot");
		return scrolledComposite;
	}

	/**
	 * OK is enabled only when at least one profile is checked and the scheduler fields and start
	 * time are valid.
	 * Before the table viewer exists this does nothing.
	 */
	protected void updateButton()
	{
		if (viewer == null)
			return;
		// Example: one profile checked and valid scheduler fields with an invalid time give false,
		// so OK stays disabled.
		boolean isFinish = viewer.getCheckedElements() != null
				&& viewer.getCheckedElements().length > 0 ? true : false;
		isFinish = isFinish && isScheduleValid && isTimeValid;
		updateButton(isFinish);
	}

	protected void updateButton(boolean enabled)
	{
		Button button = getButton(IDialogConstants.OK_ID);
		// The button does not exist before the button bar is created and is disposed after the
		// dialog closes; both cases are skipped.
		if (button != null && !button.isDisposed())
			button.setEnabled(enabled);

	}

	private class MonitorLabelProvider extends LabelProvider implements ITableLabelProvider
	{
		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}

		public String getColumnText(Object element, int columnIndex)
		{
			// Each element is a profile name and is shown as is; anything else shows as blank.
			if (element instanceof String)
				return (String) element;
			return "";
		}
	}

	private class MonitorContentProvider implements IStructuredContentProvider
	{
		public Object[] getElements(Object inputElement)
		{
			// Input that is not a String array gives an empty table.
			if (inputElement instanceof String[])
				return (String[]) inputElement;
			return new Object[0];
		}

		public void dispose()
		{
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
		}
	}

	/**
	 * Null until createDialogArea runs; updateButton relies on this to skip updates during
	 * construction.
	 */
	private CheckboxTableViewer viewer;

	/**
	 * Members returned by DataMemberPart, set in okPressed.
	 */
	List members;

	/**
	 * Create a time panel
	 * 
	 * @param composite
	 * @param labelText
	 * @return
	 */
	private Text createTimePanel(Composite composite, String labelText)
	{
		Label label = new Label(composite, SWT.LEFT);
		label.setText(labelText);

		final Text text = new Text(composite, SWT.BORDER);

		text.setToolTipText(OSCUIMessages.SCHEDULE_SNAPSHOT_DIALOG_START_TIME_TOOLTIP);
		text.setLayoutData(GUIUtil.createGrabHorizon());

		final Button button = GUIUtil.createButton(composite, OSCUIMessages.CHANGE_TIME_BUTTON,
				OSCUIMessages.CHANGE_TIME_BUTTON_TOOLTIP);
		text.setData("BUTTON", button);
		button.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				DateTimeUtil.setValidScheduleTime(button, text, subsystem);
			}
		});

		return text;
	}

	@Override
	protected void okPressed()
	{
		// In tutorial mode the notice is parented to the display's first shell and the dialog
		// closes with OK. names, members and timestamp stay null.
		if (subsystem != null && subsystem.isTutorial())
		{
			MessageBox box = new MessageBox(Display.getCurrent().getShells()[0],
					SWT.ICON_INFORMATION);
			box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
			box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
			box.open();
			super.okPressed();
			return;
		}
		// All values are read before super.okPressed closes the dialog and disposes its widgets.
		useAdminScheduler = stp.useAdminScheduler();
		if (useAdminScheduler)
		{
			userid = stp.getUserid();
			password = stp.getPassword();
		}
		members = dmp.getMembers();
		names = new ArrayList();
		// Walks every row and keeps the text of checked ones, which equals the input string for
		// that row.
		for (int i = 0; i < table.getItemCount(); i++)
		{
			TableItem item = table.getItem(i);
			if (item.getChecked())
			{
				names.add(item.getText(0));
			}

		}

		// The trimmed text is converted to a Timestamp; OK is only enabled while the time
		// validator last reported valid or had not reported yet.
		timestamp = DateTimeUtil.getTimestamp(timeText.getText().trim());
		super.okPressed();
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(OSCUIMessages.SCHEDULE_SNAPSHOT_DIALOG_TITLE);
		GUIUtil.positionShell(shell, parent);
	}

	protected Control createButtonBar(Composite parent)
	{
		Control ctrl = super.createButtonBar(parent);
		// OK starts disabled and is enabled only through updateButton once a profile is checked
		// and both validations pass.
		updateButton(false);
		return ctrl;
	}
}

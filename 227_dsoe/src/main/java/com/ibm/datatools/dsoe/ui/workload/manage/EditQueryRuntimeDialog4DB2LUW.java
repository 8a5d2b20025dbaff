/*
 * Lets the user edit a statement's execution count, total execution time and total CPU time, and
 * after OK passes the trimmed entries back through the public fields. The constructor seeds the
 * original values from the SQL attributes. createDialogArea builds the fields and calls reset, and
 * both reset and the manual-edit checkbox go through doSync, which records the values on screen as
 * scaling references. While manual editing is off, typing a count rescales both totals from those
 * references. Every field change is validated, and OK is disabled while any field is invalid. The
 * nested thread writes edited values to an LUW workload and notifies its caller.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.task.WorkloadListStatementThread;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLUWImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class EditQueryRuntimeDialog4DB2LUW extends Dialog
{
	private Control parent;
	private Composite composite;
	private Text executionCountText;
	private Text totalExecTimeText;
	private Text totalCpuTimeText;
	private Button manuallyEdit;
	private Button restoreButton;
	
	public String executionCount;
	public String totalExecTime;
	public String totalCpuTime;

	/**
	 * Scaling references captured by doSync each time manual editing is off; they stay null until
	 * the first doSync runs.
	 */
	private String refCountString;

	private String refTotalExecTimeString;
	
	private String refTotalCpuTimeString;
	
	/**
	 * Values read from the SQL; reset restores them, and doSync puts them back in place of
	 * unparseable or negative entries.
	 */
	private String originalExecutionCount = "";

	private String originalTotalExecTime = "";

	private String originalTotalCpuTime = "";
	private Label errorLabel;
	
	/**
	 * Maps each currently invalid Text to its message; invalidControls holds the same controls in
	 * the order they became invalid, and the last one's message is the one shown.
	 */
	private Map invalidMsgs = new HashMap();
	
	private List invalidControls = new ArrayList();

	public EditQueryRuntimeDialog4DB2LUW(Control parent,SQL sql)
	{
		super(parent.getShell());
		this.parent = parent;
		
		// A missing attribute defaults the count to 1 and each total to 0; present values become
		// text through String.valueOf, whatever their type.
		if(sql.getAttr("NUM_EXECUTIONS")!=null){
			originalExecutionCount = String.valueOf(sql.getAttr("NUM_EXECUTIONS"));
		}
		else
			originalExecutionCount = "1";
		
		if(sql.getAttr("STMT_EXEC_TIME")!=null){
			originalTotalExecTime = String.valueOf(sql.getAttr("STMT_EXEC_TIME"));
		}
		else
			originalTotalExecTime = "0";
		
		if(sql.getAttr("TOTAL_CPU_TIME")!=null){
			originalTotalCpuTime = String.valueOf(sql.getAttr("TOTAL_CPU_TIME"));
		}
		else
			originalTotalCpuTime = "0";
	}
	

	public Control createDialogArea(Composite parent)
	{
		composite = new Composite(parent, SWT.NULL);

		GridLayout layout = new GridLayout();
		layout.marginWidth = 10;
		layout.marginHeight = 10;
		composite.setLayout(layout);

		composite.setLayoutData(GUIUtil.createGrabBoth());

		Label descLabel = new Label(composite, SWT.LEFT|SWT.WRAP);
		descLabel.setText(OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_DESC_DB2LUW);
		descLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		errorLabel = new Label(composite, SWT.LEFT|SWT.WRAP);
		 errorLabel.setForeground(ColorConstants.red);
		 errorLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		 errorLabel.setBackground(errorLabel.getParent().getBackground());
		 errorLabel.setVisible(false);
		

		Composite top = new Composite(composite, SWT.NULL);
		layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.horizontalSpacing = 20;
		layout.marginHeight = 30;
		layout.numColumns = 2;
		top.setLayout(layout);
		top.setLayoutData(GUIUtil.createGrabBoth());

		Label label = new Label(top, SWT.LEFT);
		label.setText(OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_EXECUTION_COUNT);
		executionCountText = new Text(top, SWT.BORDER);
		executionCountText.setLayoutData(GUIUtil.createGrabHorizon());
		executionCountText.setToolTipText(OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_EXECUTION_COUNT_TOOLTIP);

		// The checkbox spans both grid columns so it sits on a row of its own; the cast relies on
		// GUIUtil.createButton having set GridData on it.
		manuallyEdit =  GUIUtil.createButton(top, OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_MANUALLY_EDIT, SWT.CHECK);
		GridData data = (GridData) manuallyEdit.getLayoutData();
		data.horizontalSpan = 2;
		
		label = new Label(top, SWT.LEFT);
		label.setText("    "
						+ OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_TOTAL_EXEC_TIME);
		totalExecTimeText = new Text(top, SWT.BORDER);
		totalExecTimeText.setLayoutData(GUIUtil.createGrabHorizon());
		totalExecTimeText.setToolTipText(OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_TOTAL_EXEC_TIME_TOOLTIP);
		
		label = new Label(top, SWT.LEFT);
		label.setText("    "
				+ OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_TOTAL_CPU_TIME);
		totalCpuTimeText = new Text(top, SWT.BORDER);
		totalCpuTimeText.setLayoutData(GUIUtil.createGrabHorizon());
		totalCpuTimeText.setToolTipText(OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_TOTAL_CPU_TIME_TOOLTIP);

		
		
      executionCountText.addModifyListener(new ModifyListener(){

			public void modifyText(ModifyEvent event) {
				// Automatic scaling: each total becomes rint(referenceTotal * current /
				// referenceCount). With reference count 4, time 1000 and CPU 300, typing 6 gives a
				// ratio of 1.5, so the totals become 1500 and 450.
				if (!manuallyEdit.getSelection()) {
					try {
						long current = Long.parseLong(executionCountText.getText().trim());
						long refExecCount = Long.parseLong(refCountString);
						// A zero or negative count on either side skips scaling, which also keeps
						// a zero reference count out of the division.
						if (current <= 0 || refExecCount <= 0) {
							// nothing to scale; validate below reports invalid input
						} else {
							double ratio = ((double) 0.0);
							ratio = ((double) current / refExecCount);
							
							long refTotalExecTime = Long.parseLong(refTotalExecTimeString);
							long totalExecTime = ((Double) Math.rint(refTotalExecTime * ratio)).longValue();
							// Setting the totals fires their own modify listeners, so the
							// rewritten fields are validated as well.
							totalExecTimeText.setText(String.valueOf(totalExecTime));	
							
							
							long refTotalCpuTime = Long.parseLong(refTotalCpuTimeString);
							long totalCpuTime = ((Double) Math.rint(refTotalCpuTime * ratio)).longValue();
							totalCpuTimeText.setText(String.valueOf(totalCpuTime));	
							
						}

					}
					catch (NumberFormatException nfe) {
						if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
							GUIUtil.exceptionLogTrace(nfe, 
							"EditQueryRuntimeDialog4DB2LUW", 
							"modifyText", 
							"Failed to edit runtime information automatically.");
						}
					}
				}
				
					// The count field itself is validated whether or not scaling took place.
					Text t = (Text) event.getSource();
					validate(t);
			
			
				
			}
      });
      
      totalExecTimeText.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent event) {
		
									Text t = (Text) event.getSource();
									validate(t);
						
			
				
			}
      });
      
      totalCpuTimeText.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent event) {
		
									Text t = (Text) event.getSource();
									validate(t);
						
			
				
			}
      });
      
		
		manuallyEdit.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				doSync();

			}
		});
		
		// reset runs after the listeners are attached, so the initial values are validated and
		// doSync records the first references.
		reset();

		applyDialogFont(composite);

		return composite;
	}
	
	
	/**
	 * Enables the total fields only in manual mode. When manual mode is off, it stores each
	 * field's trimmed text as that field's reference, writing the original back if the text is not
	 * a long or is negative; zero is kept. Example: after manual edits set the count to 4 and the
	 * time to 2000, unchecking stores 4 and 2000, so typing 8 later gives a time of 4000.
	 */
	protected void doSync() 
	{
		boolean b = manuallyEdit.getSelection();
		totalExecTimeText.setEnabled(b);
		totalCpuTimeText.setEnabled(b);
		
		if (!b)
		{
			try
			{
				refCountString = executionCountText.getText().trim();
				long temp = Long.parseLong(refCountString);
				if (temp < 0)
				{
					refCountString = originalExecutionCount;
					executionCountText.setText(refCountString);
				}
			}
			catch (NumberFormatException e)
			{
				refCountString = originalExecutionCount;
				executionCountText.setText(refCountString);
				
			}
						
			try
			{
				refTotalExecTimeString = totalExecTimeText.getText().trim();
				long temp = Long.parseLong(refTotalExecTimeString);
				if (temp < 0)
				{
					refTotalExecTimeString = originalTotalExecTime;
					totalExecTimeText.setText(refTotalExecTimeString);
				}
			}
			catch (NumberFormatException e)
			{
				refTotalExecTimeString = originalTotalExecTime;
				totalExecTimeText.setText(refTotalExecTimeString);
			}
			
			
			try
			{
				refTotalCpuTimeString = totalCpuTimeText.getText().trim();
				long temp = Long.parseLong(refTotalCpuTimeString);
				if (temp < 0)
				{
					refTotalCpuTimeString = originalTotalCpuTime;
					totalCpuTimeText.setText(refTotalCpuTimeString);
				}
			}
			catch (NumberFormatException e)
			{
				refTotalCpuTimeString = originalTotalCpuTime;
				totalCpuTimeText.setText(refTotalCpuTimeString);
			}
			
			
			
		
		}
	}


	/**
	 * The extra column makes room for the reset button, which is made with GUIUtil.createButton
	 * instead of Dialog.createButton, the JFace method that adds a column for each button it
	 * creates.
	 */
	protected void createButtonsForButtonBar(Composite parent)
	{
		((GridLayout) parent.getLayout()).numColumns++;
		restoreButton = GUIUtil.createButton(parent, 
		OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_RESET);
		restoreButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				reset();
			}
		});

		createButton(parent, OK, IDialogConstants.OK_LABEL, true);
		createButton(parent, CANCEL, IDialogConstants.CANCEL_LABEL, false);
	}


	/**
	 * Restores the three originals and unchecks manual mode; the text changes trigger validation,
	 * and doSync then disables the totals and makes the originals the references.
	 */
	protected void reset()
	{
		executionCountText.setText(originalExecutionCount);
		totalExecTimeText.setText(originalTotalExecTime);
		totalCpuTimeText.setText(originalTotalCpuTime);
		manuallyEdit.setSelection(false);
		doSync();
	}
	
	/**
	 * Empty text is invalid; otherwise GUIUtil.isValidNonNegativeDBBigInt decides. A field that
	 * becomes valid leaves the invalid list, and the message of the most recently invalidated
	 * remaining field is shown, or none if the list is empty.
	 */
	private void validate(Text t) {
		
		boolean valid = false;

		String text = t.getText();
		
		if("".equals(text))
			valid = false;
		else
			valid = GUIUtil.isValidNonNegativeDBBigInt(text);
		
		if (valid)
		{
			if (invalidControls.contains(t))
			{
				invalidControls.remove(t);
				invalidMsgs.remove(t);
			}
			if (invalidControls.size() == 0)
			{
				setErrorMessage(null);

			}
			else
			{
				Text key = (Text) invalidControls.get(invalidControls.size() - 1);
				setErrorMessage((String) invalidMsgs.get(key));

			}

		}
		else
		{
			// Removing and then re-adding moves the control to the end of the list, so its message
			// becomes the one displayed.
			if (invalidControls.contains(t))
			{
				invalidControls.remove(t);
			}
			invalidControls.add(t);
			String msg = "";
			// The message is formatted with the rejected text; if the lookup fails the message
			// stays empty, which still counts as an error and disables OK.
			OSCMessage message = new OSCMessage("99010109",
			new String[] {text});
			try
			{
				msg = ResourceReader.getResource(message);
			}
			catch (ResourceReaderException e)
			{
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, getClass().getName(), "ModifyListener",
					"Failed to load message for 99010108");

			}
			invalidMsgs.put(t, msg);
			setErrorMessage(msg);

		}
		
  }
	
	/**
	 * A null message hides the label and enables OK; any other message, even an empty one, shows
	 * the label and disables OK.
	 */
	private void setErrorMessage(String newMessage) {
		
		// JFace builds the button bar after createDialogArea, so getButton returns null during the
		// first reset and only the label is updated then.
		Button button = getButton(OK);

	
		if (newMessage == null)
		{
			errorLabel.setVisible(false);
			if (button	!= null)
			{
				
					button.setEnabled(true);
			}
		}
		else
		{
			errorLabel.setVisible(true);
			errorLabel.setText(newMessage);
			if (button	 != null)
			{
			
					button.setEnabled(false);
			}
		}
	
		composite.layout();
	}


	/**
	 * The text is copied before super.okPressed closes the dialog and disposes the Text widgets.
	 */
	protected void okPressed()
	{
		executionCount = executionCountText.getText().trim();
		totalExecTime = totalExecTimeText.getText().trim();
		totalCpuTime = totalCpuTimeText.getText().trim();
		super.okPressed();
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_TITLE);
		// The shell gets a fixed 500 by 410 size and is centered on its parent.
		shell.setSize(500,410);
		GUIUtil.centerShell(shell, shell.getParent());
	}
	
	/**
	 * Writes edited runtime values to an LUW workload, reloads the statement list and notifies the
	 * caller. As a non-static inner class it can only be created through a dialog instance.
	 */
	public class EditQueryRuntimeThread4DB2LUW extends WorkloadListStatementThread
	{

		private int id;

		private String count;

		private String totalExecTime;
		
		private String totalCpuTime;

		public EditQueryRuntimeThread4DB2LUW(WorkloadSubsystem sub, Workload wl, int id,
		String count, String totalExecTime, String totalCpuTime)
		{
			super(sub, wl);

			this.id = id;
			this.count = count;
			this.totalExecTime = totalExecTime;
			this.totalCpuTime = totalCpuTime;
		}


		public void run() 
		{
			try
			{
				// In tutorial mode nothing is written, but the list is still reloaded and the
				// caller is still notified.
				if (!subsystem.isTutorial())
				{
					
					// The cast requires a WorkloadLUWImpl; a ClassCastException is reported
					// through the generic catch below.
					WorkloadLUWImpl workloadLUW = (WorkloadLUWImpl)workload;
							
					// A null or empty string leaves that value unchanged; a non-numeric one throws
					// NumberFormatException, which reaches the generic catch.
					if (count != null && !count.equals(""))
					{
						long count1 = Long.parseLong(count);

						
						workloadLUW.setExecutionCountWithMetrics(id, count1);
					}
				
					if (totalExecTime != null && !totalExecTime.equals(""))
					{
						long totalExecTime1 = Long.parseLong(totalExecTime);

					
						workloadLUW.setTotalExecutionTime(id, totalExecTime1);	
					}
				
					if (totalCpuTime != null && !totalCpuTime.equals(""))
					{
						long totalCpuTime1 = Long.parseLong(totalCpuTime);

					
						workloadLUW.setTotalCPUTime(id, totalCpuTime1);	
					}

				}

				// On success the caller receives a Notification with no data; both catch blocks
				// put the exception in data, so the caller tells the outcomes apart by data.
				listStatement();
				
				getCaller().notify(new Notification());
			}
			catch (DSOEException e)
			{
		
				Notification notification = new Notification();
				notification.data = e;
				getCaller().notify(notification);
			}
			catch (Exception e)
			{
				
				Notification notification =  new Notification();
				notification.data = e;
				getCaller().notify(notification);
			}
		}

	}


}

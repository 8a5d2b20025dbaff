/*
 * Shows each member status of one accelerator in a checkable table and lets the user start, stop
 * or force-stop acceleration for the checked members. Checking rows, or using the select and
 * deselect buttons, runs refreshButtonState, which enables each action button when at least one
 * checked member qualifies for it. An action button runs executeStartStop, which asks for
 * confirmation, sets the accelerator's status, filters the checked members by the same rules and
 * runs a StartStopRunner in the wizard container. The page listens to the accelerator model from
 * createControl until dispose, and modelChanged reloads the rows and restores their checks.
 */
package com.ibm.datatools.aqt.dse.wizards;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.AcceleratorRoot;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DWAStatus;
import com.ibm.datatools.aqt.dse.IAcceleratorModelListener;
import com.ibm.datatools.aqt.dse.IAqtDseNode;
import com.ibm.datatools.aqt.dse.actions.StartAcceleratorAction;
import com.ibm.datatools.aqt.dse.actions.StopAcceleratorAction;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility;
import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility.AccelInfo;
import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility.MemberStatus;
import com.ibm.datatools.aqt.ui.widgets.MessageBoxWithNeverAskAgain;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

public class ChangeAccelerationInDSGWizardPage extends WizardPage implements IAcceleratorModelListener {
	private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of Sample Vendor\n5697-DA7\n(C) Copyright Sample Vendor 2010, 2017.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Sample Vendor\n*************************************************************"; //$NON-NLS-1$
	/**
	 * The accelerator whose member statuses fill the table and which every start or stop call acts
	 * on.
	 */
	AbstractAccelerator accel;
	/**
	 * Created in createMemberTable, so createControl must build the table before it calls
	 * setInput.
	 */
	CheckboxTableViewer tableViewer;

	private Button selectAllButton;
	private Button deselectAllButton;
	private Button startButton;
	private Button stopButton;
	private Button stopForceButton;

	@Override
	public void dispose() {
		// Pairs with addModelListener in createControl, so model events stop reaching this page
		// once its widgets are gone.
		AcceleratorRoot.getInstance().removeModelListener(this);
		super.dispose();
	}

	protected ChangeAccelerationInDSGWizardPage(String pageName,
			AbstractAccelerator accel) {
		super(pageName);
		setTitle(getName());
		setMessage(DSEMessages.ChangeAccelerationInDSGWizardPage_Instruction);
		this.accel = accel;
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		// The start/stop row spans both columns, with the table on the left and the selection
		// buttons on the right below it.
		composite.setLayout(new GridLayout(2, false));
		Composite ssButtons = createStartStopButtons(composite);
		ssButtons.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 1));

		Table table = createMemberTable(composite);
		table.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,true,1,1));

		Composite selectionButtons = createSelectionButtons(composite);
		selectionButtons.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));


		// The rows are an array of the MemberStatus values taken at this moment, so later changes
		// reach the table only through modelChanged.
		tableViewer.setInput(accel.getAccelInfo().memberStatus.values().toArray());
		// Packing after setting the input sizes each column to the member names and status texts.
		for(TableColumn column : tableViewer.getTable().getColumns()){
			column.pack();
		}

		this.setControl(composite);
		// Registered only after the viewer and buttons exist, because modelChanged uses both.
		AcceleratorRoot.getInstance().addModelListener(this);
		// Help Context
		IWorkbench workbench = PlatformUI.getWorkbench();
		workbench.getHelpSystem().setHelp(parent, "com.ibm.datatools.aqt.doc.t_idaa_start_stop_acc_data_sharing"); //$NON-NLS-1$
	}

	private Composite createSelectionButtons(Composite parent) {
		Composite selectionButtons = new Composite(parent, SWT.NONE);
		selectionButtons.setLayout(new GridLayout(1, false));

		// "Select All" button
		selectAllButton = new Button(selectionButtons, SWT.PUSH);
		selectAllButton.setText(DSEMessages.ChangeAccelerationInDSGWizardPage_SelectAll);
		selectAllButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				tableViewer.setAllChecked(true);
				refreshButtonState();
			}
		});

		// "Deselect All" button
		deselectAllButton = new Button(selectionButtons, SWT.PUSH);
		deselectAllButton.setText(DSEMessages.ChangeAccelerationInDSGWizardPage_DeselectAll);
		// No row is checked at first, so there is nothing to deselect.
		deselectAllButton.setEnabled(false);
		deselectAllButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				tableViewer.setAllChecked(false);
				refreshButtonState();
			}
		});
		return selectionButtons;
	}

	private Table createMemberTable(Composite parent) {
		// SWT.CHECK gives each row the checkbox that the CheckboxTableViewer reports through
		// getCheckedElements.
		Table table = new Table(parent, SWT.CHECK | SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
		tableViewer = new CheckboxTableViewer(table);

		TableViewerColumn tvc;
		TableColumn column;

		tvc = new TableViewerColumn(tableViewer, SWT.NONE);
		column = tvc.getColumn();
		column.setText(DSEMessages.ChangeAccelerationInDSGWizardPage_MemberHeader);
		column.setToolTipText(DSEMessages.ChangeAccelerationInDSGWizardPage_DSG);
		column.setAlignment(SWT.LEFT);


		tvc = new TableViewerColumn(tableViewer, SWT.NONE);
		column = tvc.getColumn();
		column.setText(DSEMessages.ChangeAccelerationInDSGWizardPage_Acceleration);
		column.setToolTipText(DSEMessages.ChangeAccelerationInDSGWizardPage_AccelerationTooltip);
		column.setAlignment(SWT.LEFT);

		tableViewer.getTable().setHeaderVisible(true);
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new MyLabelProvider());
		
		// Every check toggle made by the user recalculates the button states.
		addCheckStateListener();
		return table;
	}
	/**
	 * Counts the checked members that qualify for each action. For example, with one checked
	 * member that can start and another that is STOPPING and can stop, the counts are start 1,
	 * stop 0 and force 1, so Start and Stop Force are enabled and Stop is disabled.
	 */
	void refreshButtonState() {
		Object[] checked = tableViewer.getCheckedElements();
		int nChecked = checked.length;
		int total = tableViewer.getTable().getItemCount();
		int startableCount = 0;
		int stopableCount = 0;
		int forcableCount = 0;
		for(Object object : checked){
			//Only applicable for the Stoppable/startable state
			if(object instanceof MemberStatus){
				MemberStatus ms = (MemberStatus)object;
				if(StartAcceleratorAction.canStart(ms.status)){
					startableCount++;
				}
				// Plain stop skips members already in STOPPEND or STOPPING, while force stop below
				// accepts any stoppable status, so force stays available while a stop is in
				// progress.
				if(StopAcceleratorAction.canStop(ms.status)&&ms.status!=DWAStatus.STOPPEND && ms.status!=DWAStatus.STOPPING){
					stopableCount++;
				}
				if(StopAcceleratorAction.canStop(ms.status)){
					forcableCount++;
				}
			}
		}


		// With 2 of 3 rows checked Select All stays enabled; with 3 of 3 it is disabled.
		selectAllButton.setEnabled(nChecked<total);
		deselectAllButton.setEnabled(nChecked>0);

		startButton.setEnabled(startableCount>0);
		stopButton.setEnabled(stopableCount>0);
		stopForceButton.setEnabled(forcableCount>0);
	}

	private void addCheckStateListener() {
		tableViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				refreshButtonState();
			}
		});
	}


	private Composite createStartStopButtons(Composite parent) {
		Composite startStopButtons = new Composite(parent, SWT.NONE);
		startStopButtons.setLayout(new GridLayout(3, false));

		// "start" button
		startButton = new Button(startStopButtons, SWT.PUSH);
		startButton.setImage(ImageProvider.getImage("StartAcceleration-16")); //$NON-NLS-1$
		startButton.setText(DSEMessages.SHARED_ACCELERATOR_START);
		// All three start disabled and are enabled by refreshButtonState once a qualifying member
		// is checked.
		startButton.setEnabled(false);
		startButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				executeStartStop(Action.START);
			}
		});

		// "stop" button
		stopButton = new Button(startStopButtons, SWT.PUSH);
		stopButton.setImage(ImageProvider.getImage("StopAcceleration-16")); //$NON-NLS-1$
		stopButton.setText(DSEMessages.SHARED_ACCELERATOR_STOP);
		stopButton.setEnabled(false);
		stopButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				executeStartStop(Action.STOP);
			}
		});

		// Stop Force button
		stopForceButton = new Button(startStopButtons, SWT.PUSH);
		stopForceButton.setImage(ImageProvider.getImage("StopForceAcceleration-16")); //$NON-NLS-1$
		stopForceButton.setText(DSEMessages.ChangeAccelerationInDSGWizardPage_StopForce);
		stopForceButton.setEnabled(false);
		stopForceButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				executeStartStop(Action.STOP_FORCE);

			}
		});
		return startStopButtons;
	}


	public boolean okPressed() {
		return true;
	}

	@Override
	public void modelChanged(EventType eventType, IAqtDseNode[] nodes, IAqtDseNode sender) {
		// Events from any sender other than an AcceleratorCategory are ignored.
		if (!(sender instanceof AcceleratorCategory)) {
			return;
		}
		if(eventType == EventType.UPDATED){
			for(IAqtDseNode node : nodes){
				// Compared by identity, so only updates to this page's own accelerator reload the
				// table.
				if(node == accel){
					//DSG name/member changed callback
					AccelInfo info=accel.getAccelInfo();

					if(info!=null&&info.memberStatus!=null){
						//Refresh the viewer.
						Object[] checked=tableViewer.getCheckedElements();
						Object[] input=info.memberStatus.values().toArray();
						tableViewer.setInput(input);

						for(Object obj: checked){
							//restore the checks
							if(obj instanceof MemberStatus){
								MemberStatus ms=(MemberStatus) obj;
								// The new object is looked up by memberName; a member that is no
								// longer in the map loses its check.
								MemberStatus newMS=info.memberStatus.get(ms.memberName);
								if(newMS!=null){
									tableViewer.setChecked(newMS, true);
								}
							}
						}	
						tableViewer.refresh();
						// The new objects may have different statuses, so the button states are
						// recalculated.
						refreshButtonState();

					}

				}
			}
		}
	}
	/**
	 * Chooses both the member filter in executeStartStop and the DWAInfoUtility call in
	 * StartStopRunner.
	 */
	enum Action{START, STOP, STOP_FORCE};
	class MyLabelProvider extends LabelProvider implements ITableLabelProvider{

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			if(element instanceof MemberStatus){
				switch(columnIndex){
				case 0:
					if(((MemberStatus)element).memberDB2Status!=null)
						return NLS.bind(DSEMessages.ChangeAccelerationInDSGWizardPage_memberstatus, ((MemberStatus)element).memberName,((MemberStatus)element).memberDB2Status);
					else
						return ((MemberStatus)element).memberName;

				case 1:
					return ((MemberStatus)element).status.toLocalizedString();
				}
			}

			return null;
		}
	}
	/**
	 * Asks for confirmation, sets the accelerator's status, collects the checked members that
	 * qualify for the action and runs them in the wizard container, then recalculates the buttons.
	 */
	void executeStartStop(Action action) {
		//Prompt user for confirmation
		Object[] checked=tableViewer.getCheckedElements();
		if(action==Action.START){
			// A false answer cancels before anything changes; start and stop each pass their own
			// key to the message box.
			if(!MessageBoxWithNeverAskAgain.openQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
					DSEMessages.StartAcceleratorAction_ConfirmStartAccelTitle,
					DSEMessages.StartAcceleratorAction_ConfirmStartAccelMsg,
					"skipConfirmStartAccel")){ //$NON-NLS-1$
				return ;

			}
			// The accelerator-level status is set before the runner starts, and stop and force
			// stop share setStatusStopping.
			accel.setStatusStarting();
		}else{

			if(!MessageBoxWithNeverAskAgain.openQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
					DSEMessages.StopAcceleratorAction_ConfirmStopTitle,
					DSEMessages.StopAcceleratorAction_ConfirmStopMsg,
					"skipConfirmStopAccel")){ //$NON-NLS-1$
				return ;

			}
			accel.setStatusStopping();
		}
		// Uses the same rules as refreshButtonState, so for STOP a member that is already STOPPING
		// is not sent.
		List<MemberStatus> list=new ArrayList<MemberStatus>();
		for(Object obj:checked){
			if(obj instanceof MemberStatus){
				MemberStatus ms=(MemberStatus)obj;
				if(action==Action.START&&StartAcceleratorAction.canStart(ms.status)){
					list.add(ms);
				}
				if(action==Action.STOP&&StopAcceleratorAction.canStop(ms.status)&&ms.status!=DWAStatus.STOPPEND&&ms.status!=DWAStatus.STOPPING){
					list.add(ms);
				}
				if(action==Action.STOP_FORCE&&StopAcceleratorAction.canStop(ms.status)){
					list.add(ms);
				}
			}
		}
		try {
			// Runs the runnable in a separate thread with cancel allowed, and returns once it
			// ends.
			getWizard().getContainer().run(true, true, new StartStopRunner(list,action));
		} catch (Exception e) {
			// an InterruptedException from the runner carries no cause
			Throwable t=e.getCause()!=null?e.getCause():e;
			StatusManager.getManager().handle(new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse",t.getLocalizedMessage(),t), //$NON-NLS-1$
					StatusManager.SHOW);
		}
		// The runner has changed member statuses, so the buttons are recalculated.
		refreshButtonState();
	}


	/**
	 * Sends the start or stop call for each member and then refreshes the accelerator, reporting
	 * progress as it goes.
	 */
	class StartStopRunner implements IRunnableWithProgress{
		private List<MemberStatus> members;
		private Action action;
		public StartStopRunner(List<MemberStatus> members, Action action) {
			super();
			this.members = members;
			this.action = action;
		}
		@Override
		public void run(IProgressMonitor monitor) throws InvocationTargetException,
				InterruptedException {
			SubMonitor subMon = SubMonitor.convert(monitor,
					Messages.ChangeAccelerationInDSGWizard_Title, 10 + 10 * members.size());
			// The accelerator's grandparent is the Database used to look up its DWAInfoUtility.
			Database db=accel.getParent().getParent();
			DWAInfoUtility utility= (DWAInfoUtility) DatabaseLookupService.lookup(DWAInfoUtility.class).forDatabase(db);
			try{
				for(MemberStatus member:members){
					if(action==Action.START){
						// These are the same objects the table shows, so the in-progress status is
						// set before the call returns.
						member.status=DWAStatus.STARTING;
						
						utility.startDWA(accel, false, member.memberName);
					}
					if(action==Action.STOP){
						member.status=DWAStatus.STOPPING;
						utility.stopDWA(accel, false, member.memberName);

					}
					if(action==Action.STOP_FORCE){
						member.status=DWAStatus.STOPPING;
						
						// The second argument is true only for force stop.
						utility.stopDWA(accel, true, member.memberName);
					}
					subMon.worked(10);
				}
			} catch (CoreException e) {
				// A CoreException from any member ends the loop and skips the refresh; only its
				// message is carried, so executeStartStop reports this exception itself.
				throw new InterruptedException(e.getLocalizedMessage());
			}
			try{
				// Ping errors are reported during the refresh that follows the start or stop
				// calls.
				accel.setReportPingError(true);
				Refresher.refreshAccelerator(accel, null, null, false, subMon.newChild(10));
			} catch (Exception e) {
				// Refresh failures are logged here rather than thrown, so the error dialog in
				// executeStartStop never shows them.
				ErrorHandler.logWithStatusManager(e.getLocalizedMessage(), e);
				return;

			} finally {
				// Runs whether the refresh succeeds or fails, but not when the member loop has
				// thrown.
				monitor.done();
			}
		}

	}

}

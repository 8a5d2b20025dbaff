/*
 * Builds a form page that shows HADR status for a primary database and its standby databases,
 * refreshes it on demand or on a timer, and offers to open the Setup HADR command when HADR is not
 * configured. The constructor stacks its sections in creation order (setup button, refresh
 * controls, database table, primary pane, standby pane), registers a job-manager listener, and
 * then schedules the initial refresh job. Every refresh job comes from the model helper and shares
 * one JobChangeAdapter. That adapter disables the refresh controls while a job runs and updates
 * the panes on the UI thread once no job is still pending. A change to the model's selected index
 * swaps the primary pane (index 0) for the standby pane. When the page is disposed, running jobs
 * are cancelled, the timer is stopped and the listener is removed.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.managemultiplehadr.pages;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPrimaryDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandStandbyDatabaseAttributes;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.managemultiplehadr.LUWManageMultipleHADRCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.editor.ExpertAssistant;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPage;
import com.ibm.datatools.adm.expertassistant.ui.util.AbstractModelChangeObserverGUIElement;
import com.ibm.datatools.adm.expertassistant.util.VersionSpecificAdminCommandFactory;
import com.ibm.datatools.core.runner.script.execution.statement.job.AbstractScriptStatementExecutionJob;
import com.ibm.datatools.core.runner.script.statement.AbstractScriptStatement;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobManager;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.internal.WorkbenchPlugin;
import org.eclipse.ui.internal.progress.ProgressManagerUtil;
import org.eclipse.ui.internal.progress.ProgressMessages;
import org.eclipse.ui.internal.progress.ProgressMonitorJobsDialog;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The {@link LUWManageMultipleHADRPage} class creates the UI pane for the
 * manage multiple HADR administration command.
 */
public class LUWManageMultipleHADRPage extends AbstractModelChangeObserverGUIElement implements SelectionListener {

	// Tabbed Property View references
	private FormToolkit toolkit;

	// Main layout component for the page
	protected Composite parentComposite;

	// The Admin Command for this page
    final LUWManageMultipleHADRCommand adminCommand;

	//The admin command attributes for this page
    final LUWManageMultipleHADRCommandAttributes adminCommandAttributes;

    //helper class for model
    final LUWManageMultipleHADRCommandModelHelper adminCommandModelHelper;
    
    //helper class for model
    private final LUWManageMultipleHADRCommandModelHelper modelHelper;

	// Primary information Widget
	protected LUWManageMultipleHADRPrimaryInformationWidget primaryWidget;

	// Standby information Widget
	protected LUWManageMultipleHADRStandbyInformationWidget standbyWidget;
	
	/**
	 * Set from outside through setExpertAssitantPage. While it is null, reflow does nothing.
	 */
	private ExpertAssistantPage expertAssitantPage;

	// Data table
	protected LUWManageMultipleHADRDatabaseTableWidget databaseWidget;

	// Initial HADR pair information job
	protected Job initialRefreshJob;
	
	/**
	 * Built in createRefreshFrequencyUI. It must exist before the constructor asks the helper for
	 * the initial refresh job, and before canRunPrimaryRefreshJob or canRunStandbyRefreshJobs look
	 * jobs up with it.
	 */
	protected JobChangeAdapter jobChangeAdapter;
	
	//The combo that describes the refresh frequency
	protected Combo refreshCombo;
	
	//The button that runs the refresh jobs
	protected Button refreshButton;
	
	/*
	 * Customized progress dialog to enable run in background feature
	 * @see org.eclipse.ui.internal.progress.ProgressMonitorJobsDialog
	 */
	private class CustomizedProgressMonitorDialog extends ProgressMonitorJobsDialog {

		/**
		 * Holds the workbench "RUN_IN_BACKGROUND" preference. It is loaded when the extended area
		 * is built, changed by the checkbox, and written back by close unless the dialog was
		 * cancelled.
		 */
		boolean runInBackground;

		public CustomizedProgressMonitorDialog(Shell parentShell) {
			// When there is no parent shell, the dialog falls back to the progress manager's
			// non-modal shell.
			super(parentShell == null ? ProgressManagerUtil.getNonModalShell() : parentShell);
			setShellStyle(getDefaultOrientation() | SWT.BORDER | SWT.TITLE | SWT.RESIZE);
			// Jobs started through this dialog cannot be cancelled from it. The user can only move
			// them to the background.
			setCancelable(false);
			enableDetails(true);
		}

		/**
		 * Replaces the default button bar, so the dialog offers only the run-in-background button
		 * and the details button.
		 */
		protected void createButtonsForButtonBar(Composite parent) {
			// The background button uses CLOSE_ID. It ends the dialog through finishedRun.
			Button runInWorkspace = createButton(parent, IDialogConstants.CLOSE_ID,
					ProgressMessages.ProgressMonitorFocusJobDialog_RunInBackgroundButton, true);
			runInWorkspace.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Ending the run here closes the dialog and gives the page back to the user
					// while the scheduled jobs continue.
					finishedRun();
				}
			});
			// Keeps the normal pointer over this button while the rest of the dialog shows the
			// busy cursor.
			runInWorkspace.setCursor(arrowCursor);

			createDetailsButton(parent);
		}

		protected void createExtendedDialogArea(Composite parent) {

			// The field starts from the stored preference. The checkbox only overwrites it when
			// the user toggles it.
			runInBackground = WorkbenchPlugin.getDefault().getPreferenceStore()
					.getBoolean("RUN_IN_BACKGROUND");

			final Button showUserDialogButton = new Button(parent, SWT.CHECK);
			showUserDialogButton.setText(WorkbenchMessages.WorkbenchPreference_RunInBackgroundButton);
			showUserDialogButton.setToolTipText(WorkbenchMessages.WorkbenchPreference_RunInBackgroundToolTip);

			GridData gd = new GridData();
			// The checkbox spans both columns of the dialog's grid.
			gd.horizontalSpan = 2;
			gd.horizontalAlignment = GridData.FILL;
			showUserDialogButton.setLayoutData(gd);

			showUserDialogButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Only the field changes here. The preference is saved later, in close.
					runInBackground = showUserDialogButton.getSelection();
				}
			});

			// The standard extended area is added below the checkbox.
			super.createExtendedDialogArea(parent);

		}

		public boolean close() {
			// Any close other than cancel saves the choice. If it is true, the next
			// scheduleJobsWithProgress call schedules jobs directly without this dialog.
			if (getReturnCode() != IDialogConstants.CANCEL_ID) {
				WorkbenchPlugin.getDefault().getPreferenceStore()
					.setValue("RUN_IN_BACKGROUND", runInBackground);
			}
			return super.close();
		}
	}
	
	//
	// Setup HADR button members
	//
	protected Timer timer = new Timer();
	/**
	 * The composite and its GridData stay hidden and excluded from layout until
	 * enableSetupHADRButton shows them.
	 */
	protected Composite setupHADRButtonComposite;
	protected GridData setupHADRButtonGridData; 
	protected Button setupHADRButton;

	//
	// Refresh Frequency members
	//
	private RefreshFrequencyTimerTask refreshFrequencyTask = new RefreshFrequencyTimerTask();

	/**
	 * Labels for the refresh combo. Each index matches refreshLongValues: index 0 means no
	 * automatic refresh and maps to 0 ms.
	 */
	private final String[] refreshValues = new String[] {
			IAManager.MANAGE_HADR_PAGE_NO_AUTOMATIC_REFRESH,
			IAManager.MANAGE_HADR_PAGE_THIRTY_SECONDS_REFRESH,
			IAManager.MANAGE_HADR_PAGE_ONE_MINUTE_REFRESH,
			IAManager.MANAGE_HADR_PAGE_TWO_MINUTES_REFRESH,
			IAManager.MANAGE_HADR_PAGE_FIVE_MINUTES_REFRESH,
			IAManager.MANAGE_HADR_PAGE_TEN_MINUTES_REFRESH,
			IAManager.MANAGE_HADR_PAGE_TWENTY_MINUTES_REFRESH,
			IAManager.MANAGE_HADR_PAGE_ONE_HOUR_REFRESH
			};

	// Refresh intervals in milliseconds, one per entry of refreshValues
	private final static long[] refreshLongValues = new long[] {
	        0l, 30 * 1000l, 60 * 1000l, 120 * 1000l, 300 * 1000l,	
			600 * 1000l, 1200 * 1000l, 3600 * 1000l}; 

	/**
	 * The casts require the command's attributes and model helper to be the multiple-HADR types.
	 * Otherwise construction fails with ClassCastException.
	 */
	public LUWManageMultipleHADRPage(Composite parent, TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory, LUWManageMultipleHADRCommand command) {
		super(command);
		this.adminCommand = command;
		this.adminCommandAttributes = (LUWManageMultipleHADRCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(adminCommand);
		this.adminCommandModelHelper = (LUWManageMultipleHADRCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand);
		this.modelHelper = (LUWManageMultipleHADRCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand);
		this.toolkit = tabbedPropertySheetWidgetFactory;

		// The form body becomes parentComposite, the parent of every section on the page.
		Form form = toolkit.createForm(parent);
		form.setText(IAManager.MANAGE_HADR_PAGE_TITLE);
		this.parentComposite = form.getBody();
		// A single-column grid, so the sections stack vertically in the order the create methods
		// run.
		GridLayout parentLayout = (GridLayout) new GridLayout();
		form.getBody().setLayout(parentLayout);
		toolkit.decorateFormHeading(form);
		toolkit.paintBordersFor(parentComposite);
		toolkit.decorateFormHeading(form);

		FormText descriptionLabel = toolkit.createFormText(parentComposite, true);
		descriptionLabel.setText(IAManager.MANAGE_HADR_PAGE_DESCRIPTION, false, false);
		GridData gridData = new GridData(GridData.FILL, SWT.TOP, true, false);
		// The width hint limits the description's width so its text wraps instead of widening the
		// page.
		gridData.widthHint = 600;
		descriptionLabel.setLayoutData(gridData);

        // The order matters: createRefreshFrequencyUI must run before the job lookup below because
        // it creates jobChangeAdapter. The call order also sets the vertical order of the
        // sections.
        createSetupHADRButtonUI();
        createRefreshFrequencyUI();
		createHADRTableUI();
        createPrimaryDatabaseUI();
        createStandbyDatabaseUI();
        // Registers the global listener that refreshes the page after start, stop and takeover
        // statements.
        listenForTakeoverHADRExecutionCompletion();
		// The helper builds the initial refresh job for the current connection profile with the
		// shared adapter. That job's start and end drive the refresh controls and the setup-HADR
		// handling.
		this.initialRefreshJob = modelHelper.getDatabaseRefreshJob(modelHelper.getConnectionProfileUtilities().getConnectionProfile(), 0, jobChangeAdapter);
		// Runs either straight in the background or behind the progress dialog, depending on the
		// stored preference.
		scheduleJobsWithProgress(initialRefreshJob);
	}
	
	private void createSetupHADRButtonUI() {
        setupHADRButtonComposite = toolkit.createComposite(parentComposite, SWT.NONE);
        setupHADRButtonGridData = new GridData(GridData.FILL, SWT.TOP, false, false);
        setupHADRButtonComposite.setLayoutData(setupHADRButtonGridData);
        setupHADRButtonComposite.setLayout(new GridLayout());
        toolkit.paintBordersFor(setupHADRButtonComposite);

        setupHADRButton = toolkit.createButton(setupHADRButtonComposite, IAManager.MANAGE_HADR_PAGE_SETUP_HADR_BUTTON, SWT.NONE);
        setupHADRButton.addSelectionListener(this);
        // Hidden at first. The done handler decides whether to show it once the initial job has
        // finished.
        setupHADRButtonComposite.setVisible(false);

        // Excluding the hidden composite from the grid stops it from reserving empty space. The
        // shell is then laid out again.
        setupHADRButtonGridData.exclude = true;
		parentComposite.getShell().layout(true);

        // On dispose, running jobs and the timer are stopped so that no timer task or job keeps
        // driving a disposed page.
        this.parentComposite.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent event) {
				cancelAllJobs();
				timer.cancel();
			} 
         });
    }

	private void createRefreshFrequencyUI() {

        Composite refreshComposite = toolkit.createComposite(parentComposite, SWT.NONE);
        GridData gd = new GridData(GridData.FILL, SWT.TOP, false, false);
        refreshComposite.setLayoutData(gd);

        GridLayout gridLayout = new GridLayout();
        // Three columns: the label, the combo and the refresh button.
        gridLayout.numColumns = 3;
        refreshComposite.setLayout(gridLayout);

        toolkit.paintBordersFor(refreshComposite);		

        Label refreshLabel = toolkit.createLabel(refreshComposite, IAManager.MANAGE_HADR_PAGE_REFRESH_FREQUENCY, SWT.NONE);
        // The key lets SWTBot UI tests find the widget.
        refreshLabel.setData("org.eclipse.swtbot.widget.key", "LUWManageHADRPage.refreshLabel");
		refreshCombo = new Combo(refreshComposite, SWT.BORDER | SWT.READ_ONLY);
		refreshCombo.setItems(refreshValues);
		// Starts on "no automatic refresh", which matches the timer having no task scheduled.
		refreshCombo.setText(refreshValues[0]);
		refreshCombo.addSelectionListener(this);
		// Adapting the combo gives it the toolkit's look and border painting.
		toolkit.adapt(refreshCombo, true, true);
		refreshButton = toolkit.createButton(refreshComposite, IAManager.MANAGE_HADR_PAGE_REFRESH, SWT.NONE);
        refreshButton.setData("org.eclipse.swtbot.widget.key", "LUWManageHADRPage.refreshButton");
		refreshButton.addSelectionListener(this);
		
		jobChangeAdapter = new JobChangeAdapter() {
			
			// Job listeners run on job threads, so widget changes are posted to the UI thread with
			// asyncExec.
			public void aboutToRun(IJobChangeEvent event) {
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						enableRefreshUIElements(false);
					}
				});
			}
			
			// Runs once for each finished job that shares this adapter, such as the initial,
			// primary and standby refresh jobs.
			public void done(IJobChangeEvent event) {
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						// The posted runnable can run after the page is closed, so it stops here
						// to avoid touching disposed widgets.
						if (parentComposite.isDisposed()) {
							return; // Only continue if the UI is still around
						}
						// When HADR is not set up, the user is offered Setup HADR if the database
						// is connected, and otherwise is only told that HADR is missing.
						if (!adminCommandAttributes.isHadrSetup()) {
							Object selectedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);

		                    boolean isConnected = true;
		                    // Only a referenced IConnectionProfile that is not in the connected
		                    // state counts as disconnected. Any other referenced object is treated
		                    // as connected.
		                    if (selectedObject instanceof IConnectionProfile && ((IConnectionProfile) selectedObject).getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
		                    	isConnected = false;
		                    }

							if (isConnected) {
								if (openSetupHADRQuestionDialog()) {
						            // Open Setup HADR administration command
									AdminCommand adminCommand = VersionSpecificAdminCommandFactory.getInstance().create("com.ibm.datatools.adm.expertassistant.db2.luw.SetupHADR", new StructuredSelection(selectedObject));
									ExpertAssistant.open(adminCommand);
							    }
							} else {
								openSetupHADRInformationDialog();
							}
						} else {
							// Because several jobs share the adapter, the panes update only once
							// no primary or standby job is still pending. They refresh together
							// after the last job instead of after each one.
							if (canRunPrimaryRefreshJob() && canRunStandbyRefreshJobs()) {
								primaryWidget.update();
								standbyWidget.update();
							    updateDatabaseTableInformation();
							} 
						}
						// The setup button appears only while HADR is not set up.
						// enableSetupHADRButton also leaves it untouched when the profile is not
						// connected.
						enableSetupHADRButton(!adminCommandAttributes.isHadrSetup());
						if (canRunPrimaryRefreshJob() && canRunStandbyRefreshJobs()) {
							// The refresh controls come back only when the initial job is idle as
							// well. For example, if a standby job is still running when the
							// initial job ends, the controls stay disabled.
							if (initialRefreshJob.getState() == Job.NONE) {
						    	enableRefreshUIElements(true);
						    	updateDatabaseTableInformation();
						    }
						}
					}
					// Reloads the database table from the model.
					private void updateDatabaseTableInformation() {
						databaseWidget.refresh();
					}
				});
			} 
		};
		enableRefreshUIElements(false);
	}
	
	/*
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent selectionEvent) {
		
	}

	/*
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent selectionEvent) {
		// Both the refresh and setup buttons and the refresh combo send their events to this
		// listener, so the source widget decides the action.
		Control control = (Control) selectionEvent.widget;
		Combo combo = null;
		Button button = null;
		if (control != null && control instanceof Button) {
			button = (Button) control;
			if (button.equals(refreshButton)) { // Refresh Button selected
				runRefreshFrequencyJob();
			} else if (button.equals(setupHADRButton)) {
				// The page connects first. If connecting fails, an error dialog is shown and Setup
				// HADR is not opened.
				if (makeJDBCConnection(modelHelper.getConnectionProfileUtilities().getConnectionProfile(), 
					IAManager.MANAGE_HADR_PAGE_SETUP_HADR_CONNECTION_FAILURE)) {
					// Open Setup HADR administration command
					Object selectedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);
					AdminCommand adminCommand = VersionSpecificAdminCommandFactory.getInstance().create("com.ibm.datatools.adm.expertassistant.db2.luw.SetupHADR", new StructuredSelection(selectedObject));
					ExpertAssistant.open(adminCommand);
				}
			}
		} else if (control != null && control instanceof Combo) {
			combo = (Combo) control;
			if (combo.equals(refreshCombo)) { // Refresh Frequency combo
				// selected
				try {
					// A cancelled java.util.Timer cannot accept new tasks, so any change cancels
					// both the old task and the timer and creates new ones when a period is
					// chosen.
					refreshFrequencyTask.cancel();
					timer.cancel();
					// Choosing index 0 leaves no timer running. Choosing "two minutes" (index 3)
					// schedules with a delay and a period of 120000 ms, so the first refresh comes
					// two minutes later, not at once.
					if (refreshLongValues[refreshCombo.getSelectionIndex()] != refreshLongValues[0]) {
						timer = new Timer();
						refreshFrequencyTask = new RefreshFrequencyTimerTask();
						timer.schedule(refreshFrequencyTask, refreshLongValues[refreshCombo.getSelectionIndex()], refreshLongValues[refreshCombo.getSelectionIndex()]);
					}
				} catch (Exception exception) {
					// Do nothing
				}
			}
		}
	}
	
	/**
	 * Hides the composite and, when its layout data is GridData, excludes it so it takes no space.
	 * Other layout data only has its visibility changed.
	 */
	private void setCompositeVisible(Composite composite, boolean visible) {
		Object layoutData = composite.getLayoutData();
		if (layoutData instanceof GridData) {
			((GridData)layoutData).exclude = !visible;
		}
		composite.setVisible(visible);
	}
	
	/**
	 * Replaces the control's layout data with one that fills the width up to a 600-pixel hint. Any
	 * earlier exclude flag is lost, which is why the create methods call this before
	 * setCompositeVisible.
	 */
	private void fitToParent(Control control) {
		GridData layoutData = new GridData();
		layoutData.horizontalAlignment = SWT.FILL;
		layoutData.grabExcessHorizontalSpace = true;
		layoutData.widthHint = 600;
		control.setLayoutData(layoutData);		
	}

	/**
	 * Create the UI for the primary database
	 */
	private void createPrimaryDatabaseUI() {
		primaryWidget = new LUWManageMultipleHADRPrimaryInformationWidget(this, adminCommand, toolkit, parentComposite);
		fitToParent(primaryWidget.getTopComposite());
		// Starts hidden. handleModelChange shows it when the selected index is 0.
		setCompositeVisible(primaryWidget.getTopComposite(), false);
	}

	/*
	 * @see
	 * com.ibm.datatools.adm.expertassistant.ui.util.AbstractModelChangeObserverGUIElement
	 * #getFeaturesToBeObserved()
	 */
	public List<EStructuralFeature> getFeaturesToBeObserved() {
		// handleModelChange acts only on the selected-index feature. Notifications for the two
		// standby features lead to no change here.
		ArrayList<EStructuralFeature> featuresToBeObservedList = new ArrayList<EStructuralFeature>();
		featuresToBeObservedList.add(LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandAttributes_StandbyDatabasesAttributes());
		featuresToBeObservedList.add(LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommand_StandbyDatabases());
		featuresToBeObservedList.add(LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommand_SelectedIndex());
		return featuresToBeObservedList;
	}

	/*
	 * @see
	 * com.ibm.datatools.adm.expertassistant.ui.util.AbstractModelChangeObserverGUIElement
	 * #handleModelChange(org.eclipse.emf.common.notify.Notification)
	 */
	public void handleModelChange(Notification notification) {
		if (notification.getFeature().equals(LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommand_SelectedIndex())) {
			int selectedIndex = notification.getNewIntValue();
			// Index 0 is the primary database and any other index is a standby. For example, index
			// 2 shows the standby pane and refreshes it from the model.
			if (selectedIndex == 0) {
				setCompositeVisible(standbyWidget.getTopComposite(), false);
				setCompositeVisible(primaryWidget.getTopComposite(), true);
				primaryWidget.update();
			} else {
				setCompositeVisible(primaryWidget.getTopComposite(), false);
				setCompositeVisible(standbyWidget.getTopComposite(), true);
				standbyWidget.update();
			}
			// After panes are swapped, the body is laid out again and the change is passed to the
			// enclosing page so its scrolled area can resize.
			parentComposite.layout(true);
			reflow(true);
		}
	}
	
	/**
	 * Create the database table widget
	 */
	private void createHADRTableUI() {
		// The group keeps the table at the same 600-pixel width hint as the other sections.
		Group group = new Group(parentComposite, SWT.NONE);
		group.setText(IAManager.MANAGE_MULTIPLE_HADR_DATABASES_GROUP);
		GridData gridData = new GridData(GridData.FILL, SWT.TOP, true, false);
		gridData.widthHint = 600;
		group.setLayoutData(gridData);
		group.setLayout(new GridLayout());
		toolkit.adapt(group);
		
		databaseWidget = new LUWManageMultipleHADRDatabaseTableWidget(adminCommand, toolkit, group);
		// Make the table show four rows by default
	    GridData databaseWidgetData = new GridData(GridData.FILL, SWT.TOP, true, false);
		Table databaseTree = this.databaseWidget.getDatabaseViewer().getTable();
		// The height is the header plus four rows plus 8 pixels. For example, a 20-pixel header
		// and 18-pixel rows give 20 + 72 + 8 = 100 pixels.
		databaseWidgetData.heightHint = databaseTree.getHeaderHeight() + (databaseTree.getItemHeight() * 4) + 8;
		databaseWidget.getComposite().setLayoutData(databaseWidgetData);
	}

	/**
	 * Create the UI for one of the standby databases
	 */
	private void createStandbyDatabaseUI() {
		standbyWidget = new LUWManageMultipleHADRStandbyInformationWidget(this, adminCommand, toolkit, parentComposite);
		fitToParent(standbyWidget.getTopComposite());
		setCompositeVisible(standbyWidget.getTopComposite(), false);
	}

	/**
	 * Enable/disable setup hadr button
	 * @param isEnabled true/false enable/disable
	 */
	protected void enableSetupHADRButton(boolean isEnabled) {
		// The profile comes from the command's model helper each time, so it reflects any profile
		// swap made after a takeover.
		IConnectionProfile connectionProfile = ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand).getConnectionProfileUtilities().getConnectionProfile();
		//only change the setup hadr button if the connection state is connected
		if (connectionProfile != null) {
			// When the profile is not connected, the button's current visibility is kept.
			if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
				setupHADRButtonComposite.setVisible(isEnabled);
				setupHADRButtonGridData.exclude = !isEnabled;
				parentComposite.getShell().layout(true);
			}
		}
	}

	/**
	 * Enable the UI elements that are associated with refresh
	 * @param isEnabled true/false enable/disable
	 */
	protected void enableRefreshUIElements(boolean isEnabled) {
		// The combo also needs HADR to be set up, but the button does not. This lets the button
		// still rerun the initial refresh through runRefreshFrequencyJob.
		refreshCombo.setEnabled(isEnabled && adminCommandAttributes.isHadrSetup());
		refreshButton.setEnabled(isEnabled);
	}

	/**
	 * Execute the jobs which gather the information for the HADR pair
	 * @param jobs The jobs which are going to be executed
	 */
	protected void scheduleJobsWithProgress(Job... jobs) {
		// Timer ticks and listener callbacks can arrive after the page is closed, so nothing is
		// scheduled once it is disposed.
		if (parentComposite.isDisposed()) {
			return; // Only continue if the UI is still around
		}
		// When the preference is set, jobs are scheduled without the dialog and the method returns
		// at once.
		boolean runInBackground = WorkbenchPlugin.getDefault().getPreferenceStore().getBoolean("RUN_IN_BACKGROUND");
		if (runInBackground) {
			for (Job job : jobs) {
				job.schedule();
			}
			return;
		}

		final Job[] jobsToExecute = jobs;

		// The dialog is parented to the page's shell.
		ProgressMonitorJobsDialog progressDialog = new CustomizedProgressMonitorDialog(parentComposite.getShell());
		// The dialog opens as soon as run starts.
		progressDialog.setOpenOnRun(true);
		try {
			/*
			 * Runnable with progress for scheduling the jobs
			 * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
			 */
			progressDialog.run(true, false, new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					// The total work equals the number of jobs, and each job counts as one unit.
					monitor.beginTask(com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager.MANAGE_HADR_GETTING_HADR_PAIR_INFORMATION, jobsToExecute.length);
					for (Job job : jobsToExecute) {
						// The progress group must be set before schedule so that the job reports
						// into the dialog's monitor.
						job.setProgressGroup(monitor, 1);
						job.schedule();
					}
					for (Job job : jobsToExecute) {
						try {
							// Waits for each job in turn. A failed wait is logged, and the finally
							// block still advances the bar, so the monitor always reaches its
							// total.
							job.join();
						} catch (Exception exception) {
							Activator.getDefault().log(IStatus.ERROR, 0, exception.getMessage(), exception);
						} finally {
							monitor.worked(1);
						}
					}
					monitor.done();
				}
			});
		} catch (Exception exception) {
			// Errors from opening or running the dialog are logged, not rethrown, so the
			// constructor and refresh callers go on.
			Activator.getDefault().log(Status.ERROR,0, exception.getMessage(), exception);
		}
	}

    /**
     * Checks if the job to refresh the primary database can be scheduled. A job can be scheduled when it is NONE
     * @return true/false if another job is in progress
     */
    boolean canRunPrimaryRefreshJob() {
    	// A job counts as free only in the NONE state. A waiting, sleeping or running job makes
    	// this return false.
    	Job primaryJob = adminCommandModelHelper.getPrimaryRefreshJob(jobChangeAdapter);
		if (primaryJob.getState() == Job.NONE) {
			return true;
		} else {
			return false;
		}
	}

    /**
     * Checks if the job to refresh the standby database can be scheduled. A job can be scheduled when it is NONE
     * @return true/false if another job is in progress
     */
	boolean canRunStandbyRefreshJobs() {
		// Starts true, so with no standby databases the result is true. Null jobs are skipped. For
		// example, three standbys with one running give false.
		boolean noneState = true;
		for (LUWManageMultipleHADRCommandStandbyDatabaseAttributes standbyDatabaseAttributes: adminCommandAttributes.getStandbyDatabasesAttributes()) {
			Job standbyJob = adminCommandModelHelper.getStandbyRefreshJob(standbyDatabaseAttributes, jobChangeAdapter);
			if (standbyJob != null) {
				noneState &= (standbyJob.getState() == Job.NONE);
			} 
		}
		return noneState;
	}
	
    /**
     * Cancel all refresh jobs which are running during page close
     */
    protected void cancelAllJobs() {
		// The initial job is cancelled first, then every job the helper holds. A null array or
		// null entries are skipped.
		if (initialRefreshJob != null && initialRefreshJob.getState() != Job.NONE) {
			initialRefreshJob.cancel();
		}
		Job[] jobs = adminCommandModelHelper.getDatabaseRefreshJobs();
		if (jobs != null) {
			for (Job job: jobs) {
				if (job != null && job.getState() != Job.NONE) {
					job.cancel();
				}
			}
		}
	}

    /**
     * Refresh the page:
     * If HADR is not setup and the initial refresh job is NONE, set HADR to setup and run the initial refresh
     * Else if the refresh jobs are NONE, run the refresh jobs
     */
    public void runRefreshFrequencyJob() {
		// When HADR is not set up and the initial job is idle, the HadrSetup attribute is set to
		// true before the initial job is rerun. The done handler then reads the attribute as the
		// job left it.
		if (!adminCommandAttributes.isHadrSetup() && initialRefreshJob.getState() == Job.NONE) {
			AbstractCommandModelHelper.setModelSingleFeatureValue(this.adminCommandAttributes,
					LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandAttributes_HadrSetup(),
					true);
			scheduleJobsWithProgress(initialRefreshJob);
		} else if (canRunPrimaryRefreshJob() && canRunStandbyRefreshJobs()) {
			Job[] jobs = adminCommandModelHelper.getDatabaseRefreshJobs(); 
			scheduleJobsWithProgress(jobs);
		}
	}

	/**
     * Listen for start, stop and takeover HADR statements run for this command and
     * refresh the page when they complete
	 */
	private void listenForTakeoverHADRExecutionCompletion() {
		// The job manager reports every job in the workbench, so both callbacks keep only script
		// statement jobs whose property equals this command's EMF identification.
		final IJobManager jobManager = Job.getJobManager();
		final JobChangeAdapter takeoverJobChangeAdapter = new JobChangeAdapter() {

			@Override
			public void aboutToRun(IJobChangeEvent event) {
				Job job = event.getJob();

				if (job instanceof AbstractScriptStatementExecutionJob) {
					AbstractScriptStatementExecutionJob scriptStatementExecutionJob = (AbstractScriptStatementExecutionJob)job;
					if (scriptStatementExecutionJob.getProperty().equals(EcoreUtil.getIdentification(adminCommand))) {
						AbstractScriptStatement statement = (AbstractScriptStatement)scriptStatementExecutionJob.getScriptStatement();

						// Before a takeover runs, the current primary is disconnected, because it
						// becomes the standby.
						if (statement.getStatementText() != null && statement.getStatementText().contains("TAKEOVER HADR ON DATABASE")) {
							disconnectNewStandbyDatabaseBeforeTakeover();
						} 
					}
				}

			}

			@Override
			public void done(IJobChangeEvent event) {
				Job job = event.getJob();

				if (job instanceof AbstractScriptStatementExecutionJob) {
					AbstractScriptStatementExecutionJob scriptStatementExecutionJob = (AbstractScriptStatementExecutionJob)job;
					if (scriptStatementExecutionJob.getProperty().equals(EcoreUtil.getIdentification(adminCommand))) {
						AbstractScriptStatement statement = (AbstractScriptStatement)scriptStatementExecutionJob.getScriptStatement();
						// Only statements with execution status 0 or 2 trigger a refresh. Any
						// other status leaves the page as it is.
						int returnCode = statement.getExecutionStatus();

						if ((returnCode == 0 || returnCode == 2) && statement.getStatementText() != null) {
							// The START and STOP matches include a trailing space, but the
							// TAKEOVER match does not.
							if (statement.getStatementText().contains("START HADR ON DATABASE ") || statement.getStatementText().contains("STOP HADR ON DATABASE ")) {
								refreshAfterStartStop();
							} else if (statement.getStatementText().contains("TAKEOVER HADR ON DATABASE")){
								refreshAfterTakeover();
								
							}
						}
					}
				}

			}
		};

		// The listener is global, so the dispose listener below removes it to keep it from
		// outliving the page.
		jobManager.addJobChangeListener(takeoverJobChangeAdapter);

		parentComposite.addDisposeListener(new DisposeListener() {

			@Override
			public void widgetDisposed(DisposeEvent disposeEvent) {
				jobManager.removeJobChangeListener(takeoverJobChangeAdapter);
			}
		});

		
	}
	
	/**
	 * The disconnect is posted to the UI thread. Only a primary profile that is an
	 * IConnectionProfile and currently connected is disconnected.
	 */
	void disconnectNewStandbyDatabaseBeforeTakeover(){
		// Disconnect the current primary, which becomes the new standby after the takeover
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				LUWManageMultipleHADRCommandPrimaryDatabaseAttributes primaryAttributes = adminCommandAttributes.getPrimaryDatabaseAttributes();
				if (primaryAttributes != null && primaryAttributes.getConnectionProfile() != null) {
					Object connectionProfileObject = primaryAttributes.getConnectionProfile();
					if (connectionProfileObject != null && connectionProfileObject instanceof IConnectionProfile) {
						IConnectionProfile connectionProfile = (IConnectionProfile) connectionProfileObject;
						if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
							connectionProfile.disconnect();

						}
					}
				}
			}
		});
	}

	/**
	 * Called from a job listener thread, so the refresh is posted to the UI thread, where
	 * runRefreshFrequencyJob can touch widgets.
	 */
	protected void refreshAfterStartStop(){
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				runRefreshFrequencyJob();
				
			}
		});
		
	}
	
	protected void refreshAfterTakeover(){
		// The profiles are swapped on the calling thread before the refresh is posted, so the
		// refresh already sees the swapped profiles.
		this.adminCommandModelHelper.swapConnectionProfileAfterTakeover();
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				runRefreshFrequencyJob();
				
			}
		});
	}

	/**
     * Make a connection to the database of the given connection profile
	 *
	 * @param connectionProfile
	 *            the connection profile to connect
     * @param failureString
     *            the message shown if the connection fails
     *
     * @return true if the connect succeeded, false other wise
	 */
    private boolean makeJDBCConnection(IConnectionProfile connectionProfile, String failureString) {
		// An already connected profile returns true without a new connect attempt.
		if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
			return true;
		}

		IStatus status = connectionProfile.connect();

		// The user sees the failure dialog when connect returns any object other than
		// Status.OK_STATUS or when the profile is still not connected afterwards.
		if (status != Status.OK_STATUS || connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			MessageDialog messageDialog = new MessageDialog(Display.getDefault().getActiveShell(), IAManager.MANAGE_HADR_PAGE_CREATE_CONNECTION_FAILURE, null,
					failureString, MessageDialog.ERROR, new String[] { IDialogConstants.OK_LABEL }, 0);
			messageDialog.open();
			return false;
		}

		return true;
	}

	/**
     * Ask the user whether to open Setup HADR for the database
	 *
     * @return OK - true, cancel false
	 */
	boolean openSetupHADRQuestionDialog() {
		// NLS.bind inserts the database name into the question text.
		String databaseName = modelHelper.getConnectionProfileUtilities().getDatabaseNameFromProfile();
		MessageDialog messageDialog = new MessageDialog(
				Display.getDefault().getActiveShell(),
				IAManager.MANAGE_HADR_PAGE_SETUP_HADR_DIALOG_TITLE,
				null,
				NLS.bind(
						IAManager.MANAGE_HADR_PAGE_SETUP_HADR_DIALOG_QUESTION,
						databaseName),
                MessageDialog.WARNING,
                new String[] { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL }, 0 ) {
			@Override
			public int open() {
				// The style must be set before super.open creates the shell, which makes the
				// dialog application-modal and resizable.
				setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
				return super.open();
			}
		};
		// OK is button index 0 and Cancel is index 1, which equals MessageDialog.CANCEL. Only
		// OK yields true.
		return messageDialog.open() == 0;
	}

	/**
	 * Tell the user that HADR is not set up for the database
	 */
	protected void openSetupHADRInformationDialog() {
		String databaseName = modelHelper.getConnectionProfileUtilities().getDatabaseNameFromProfile();
		MessageDialog messageDialog = new MessageDialog(Display.getDefault()
				.getActiveShell(),
				IAManager.MANAGE_HADR_PAGE_SETUP_HADR_DIALOG_TITLE,
				null,
				NLS.bind(
						IAManager.MANAGE_HADR_PAGE_SETUP_HADR_DIALOG_INFORMATION,
						databaseName), MessageDialog.WARNING,
				new String[] { IDialogConstants.OK_LABEL }, 0) {
			@Override
			public int open() {
				setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
				return super.open();
			}
		};
		// The result is ignored because the dialog has only an OK button.
		messageDialog.open();
	}
	

	
	public void setExpertAssitantPage(ExpertAssistantPage expertAssitantPage) {
		this.expertAssitantPage = expertAssitantPage;
	}

	/**
	 * Passes layout changes to the enclosing Expert Assistant page, if one has been set.
	 */
	public void reflow(boolean changed){
		if (expertAssitantPage != null){
			expertAssitantPage.reflow(changed);
		}
	}

	
	/*
	 * Refresh frequency task that runs the page refresh on the UI thread
	 * @see java.util.TimerTask
	 */
	class RefreshFrequencyTimerTask extends TimerTask {
		/**
		 * TimerTask.run executes on the Timer's background thread. The refresh touches widgets and
		 * may open dialogs, so it is posted to the UI thread.
		 */
		public void run() {
			try {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						runRefreshFrequencyJob();
					}
				});
			} catch (Exception exception) {
				Activator.getDefault().log(IStatus.ERROR, 0, exception.getMessage(), exception);
			}
		}
	}
	
	/**
	 * Returns the copyright notice
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	}
}

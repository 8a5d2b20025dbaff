/*
 * Builds an Eclipse Forms page that shows the live state of a DB2 HADR primary/standby pair and
 * writes the user's start, stop and takeover choices into the LUWManageHADRCommand model. The
 * constructor makes sure the command has primary and standby database elements, builds the widgets
 * and schedules an initial refresh job. A single JobChangeAdapter is shared by the refresh jobs:
 * it locks controls while a job runs and, when the job ends, either offers HADR setup or copies
 * the refreshed attributes into the labels. Later refreshes all go through runRefreshFrequencyJob,
 * which is called by the Refresh button, the profile combos, the new-profile wizard, a Timer task
 * and a workbench-wide listener that reacts to this command's TAKEOVER statement. Dispose
 * listeners cancel the jobs and the timer and remove the global listener. Callbacks from job and
 * timer threads reach the widgets through Display.asyncExec.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.managehadr.pages;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRConnectionStatusEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRPairStateEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRStandbyDatabase;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.managehadr.LUWManageHADRCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.database.manager.wizard.DatabaseManagerWizard;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.editor.ExpertAssistant;
import com.ibm.datatools.adm.expertassistant.util.VersionSpecificAdminCommandFactory;
import com.ibm.datatools.core.runner.script.execution.statement.job.AbstractScriptStatementExecutionJob;
import com.ibm.datatools.core.runner.script.statement.AbstractScriptStatement;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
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
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.accessibility.AccessibleListener;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Rectangle;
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
 * The page is its own SelectionListener for every button and combo it creates, and widgetSelected
 * tells them apart by comparing the event source with the stored widget fields. The ModifyListener
 * callback is left empty.
 */
public class LUWManageHADRPage extends AbstractGUIElement implements
		SelectionListener, ModifyListener {

	// Key used by SWTBot to look up widgets
	private static final String SWTBOT_WIDGET_KEY = "org.eclipse.swtbot.widget.key"; //$NON-NLS-1$

	// Workbench preference for running jobs in the background
	private static final String PREF_RUN_IN_BACKGROUND = "RUN_IN_BACKGROUND"; //$NON-NLS-1$

	/**
	 * Width hint, in pixels, for the description label, the two outer database groups and the
	 * manage composites. INNER_PAGE_WIDTH_HINT is used for the composites and wrapped labels
	 * nested inside those groups.
	 */
	private final int PAGE_WIDTH_HINT = 540;

	private final int INNER_PAGE_WIDTH_HINT = 500;

	/**
	 * Horizontal indent, in pixels, that places each "by force" checkbox under the radio button it
	 * belongs to.
	 */
	private final int INDENTATION_SPACING = 15;

	private FormToolkit toolkit;

	private Composite parentComposite;

	/**
	 * Command model edited by the page. It is final and set once in the constructor. Its primary
	 * and standby database children receive the StartHADR, StopHADR, ByForce and Takeover flags.
	 */
	private final LUWManageHADRCommand adminCommand;

	/**
	 * Attributes object of the command. The page reads the refreshed pair state from it after a
	 * refresh, including isHadrSetup, the pair enums, and the per-side role, host, log data and
	 * connection profile.
	 */
	private final LUWManageHADRCommandAttributes adminCommandAttributes;

	/**
	 * Helper that builds the refresh jobs with getDatabaseRefreshJob and supplies the page's own
	 * connection profile and the list of candidate pair profile names.
	 */
	private final LUWManageHADRCommandModelHelper modelHelper;

	// Jobs
	private Job initialRefreshJob;

	/**
	 * Refresh job for the primary side, always created with second argument 1. The field is
	 * replaced whenever the primary profile changes, so the done handler, runRefreshFrequencyJob
	 * and the dispose listener all act on whichever job the field holds at that moment.
	 */
	private Job primaryRefreshFrequencyJob;

	/**
	 * Standby-side counterpart of primaryRefreshFrequencyJob, always created with second argument
	 * 2.
	 */
	private Job standbyRefreshFrequencyJob;

	/**
	 * Listener shared by the initial, primary and standby jobs. It is built inside
	 * createRefreshFrequencyUI, so the constructor can only attach it to initialRefreshJob after
	 * that method has run.
	 */
	private JobChangeAdapter jobChangeAdapter;

	// HADR refresh connection profiles
	private Combo primaryConnectionProfileCombo;

	private Button primaryAddConnectionProfileButton;

	/**
	 * Profile currently associated with the primary side. widgetSelected compares it by reference
	 * with the profile named in the combo, so that picking the entry that is already selected does
	 * not start a refresh.
	 */
	private IConnectionProfile primaryConnectionProfile;

	private Combo standbyConnectionProfileCombo;

	private Button standbyAddConnectionProfileButton;

	private IConnectionProfile standbyConnectionProfile;

	// HADR refresh information
	private Combo refreshCombo;

	/**
	 * Manual refresh button. It is enabled and disabled together with the frequency combo by
	 * enableRefreshUIElements.
	 */
	protected Button refreshButton;

	// Connection profiles
	private ArrayList<String> pairConnectionProfiles = new ArrayList<String>();

	// Timers
	private Timer timer = new Timer();

	/**
	 * Repeating refresh task. A java.util.Timer cannot accept new tasks once cancelled, and a
	 * TimerTask cannot be scheduled twice, so a frequency change replaces both this task and the
	 * timer.
	 */
	private RefreshFrequencyTimerTask refreshFrequencyTask = new RefreshFrequencyTimerTask();

	// HADR pair information
	private FormText pairStateLabel;

	private FormText synchronizationModeLabel;

	private FormText connectionStatusLabel;

	private FormText connectionChangedLabel;

	private FormText logGapLabel;

	// Primary database
	private Button primaryConfigureButton;

	private FormText primaryHostSystemLabel;

	private FormText primaryDatabaseRoleLabel;

	private FormText primaryLogPositionLabel;

	private FormText primaryLogPageLabel;

	private Button primaryManageButton;

	private Button primaryStartHADRButton;

	private Button primaryStartHADRByForceCheckBox;

	private Button primaryStopHADRButton;

	// Standby database
	private Button standbyConfigureButton;

	private FormText standbyHostSystemLabel;

	private FormText standbyDatabaseRoleLabel;

	private FormText standbyLogPositionLabel;

	private FormText standbyLogPageLabel;

	private Button standbyManageButton;

	private Button standbyStartHADRButton;

	private Button standbyStopHADRButton;

	private Button standbyTakeoverHADRButton;

	private Button standbyTakeoverHADRByForceCheckBox;

	/**
	 * Model element for the primary database. After setupModelElements it is never null, so the
	 * setModelSingleFeatureValue calls that target it have a real object to write to.
	 */
	private LUWManageHADRPrimaryDatabase primaryDatabase;

	private LUWManageHADRStandbyDatabase standbyDatabase;

	// Setup HADR
	private Composite setupHADRButtonComposite;

	/**
	 * Layout data of the setup composite. Its exclude flag is toggled together with the
	 * composite's visibility, so the hidden button takes up no space in the grid.
	 */
	private GridData setupHADRButtonGridData;

	private Button setupHADRButton;

	// Refresh frequency labels
	private final String[] refreshValues = {
			IAManager.MANAGE_HADR_PAGE_NO_AUTOMATIC_REFRESH,
			IAManager.MANAGE_HADR_PAGE_THIRTY_SECONDS_REFRESH,
			IAManager.MANAGE_HADR_PAGE_ONE_MINUTE_REFRESH,
			IAManager.MANAGE_HADR_PAGE_TWO_MINUTES_REFRESH,
			IAManager.MANAGE_HADR_PAGE_FIVE_MINUTES_REFRESH,
			IAManager.MANAGE_HADR_PAGE_TEN_MINUTES_REFRESH,
			IAManager.MANAGE_HADR_PAGE_TWENTY_MINUTES_REFRESH,
			IAManager.MANAGE_HADR_PAGE_ONE_HOUR_REFRESH };

	// Milliseconds value for the above frequency labels
	private static final long refreshLongValues[] = new long[] { 0, // No automatic refresh
			1000 * 30, // Thirty Seconds
			1000 * 60, // 1 minute
			1000 * 60 * 2, // 2 minutes
			1000 * 60 * 5, // 5 minutes
			1000 * 60 * 10, // 10 minutes
			1000 * 60 * 20, // 20 minutes
			1000 * 60 * 60, // 60 minutes
	};

	/**
	 * Order matters here. Attributes and helper are looked up first, then the model children are
	 * ensured, then the form is built. createRefreshFrequencyUI must run before the database
	 * sections because it fills pairConnectionProfiles, which their combos use, and creates
	 * jobChangeAdapter. All widgets exist before the first job is scheduled, so the adapter's
	 * callbacks never touch a null field.
	 */
	public LUWManageHADRPage(Composite parent,
			TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory,
			LUWManageHADRCommand command) {
		super();

		this.adminCommand = command;
		adminCommandAttributes = (LUWManageHADRCommandAttributes) ExpertAssistantUtilities
				.getAdminCommandAttributes(this.adminCommand);
		modelHelper = (LUWManageHADRCommandModelHelper) ExpertAssistantUtilities
				.getAdminCommandModelHelper(this.adminCommand);

		// Runs before any widget exists, so that every later model write through primaryDatabase
		// or standbyDatabase has a target.
		setupModelElements();

		toolkit = new FormToolkit(parent.getDisplay());

		final Form form = toolkit.createForm(parent);
		form.setText(IAManager.MANAGE_HADR_PAGE_TITLE);
		toolkit.decorateFormHeading(form);

		parentComposite = form.getBody();
		parentComposite.setLayout(new GridLayout());
		toolkit.paintBordersFor(parentComposite);

		toolkit.decorateFormHeading(form);

		final Label descriptionLabel = toolkit
				.createLabel(parentComposite,
						IAManager.MANAGE_HADR_PAGE_DESCRIPTION, SWT.WRAP);
		GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.widthHint = PAGE_WIDTH_HINT;
		descriptionLabel.setLayoutData(gridData);

		// Created first so that, when it is shown, the setup button sits directly under the
		// description and above the refresh row.
		createSetupHADRButtonUI();

		createRefreshFrequencyUI();

		createHADRPairDetailsUI();

		createPrimaryDatabaseUI();

		createStandbyDatabaseUI();

		// Registered before the initial refresh, so a TAKEOVER statement run for this command is
		// noticed for as long as the page lives.
		listenForTakeoverHADRExecutionCompletion();

		// The initial job is bound to the page's own connection profile and created with second
		// argument 0, unlike the side jobs, which use 1 and 2.
		initialRefreshJob = modelHelper.getDatabaseRefreshJob(modelHelper
				.getConnectionProfileUtilities().getConnectionProfile(), 0);
		initialRefreshJob.addJobChangeListener(jobChangeAdapter);

		// Depending on the workbench run-in-background preference, this returns at once or blocks
		// under a modal progress dialog until the initial job finishes.
		scheduleJobsWithProgress(initialRefreshJob);
	}

	/**
	 * The label has to be combined with the value or else only the value is
	 * read out.
	 * 
	 * @param text
	 * @param label
	 */
	private void fixAccessibility(final FormText text, final Label label) {
		text.getAccessible().addAccessibleListener(new AccessibleListener() {

			public void getName(AccessibleEvent e) {
				// The label text is prefixed to whatever name the control already reports. With a
				// label "Log gap:" and a reported name "0", the screen reader gets "Log gap:0".
				e.result = label.getText() + e.result;
			}

			public void getHelp(AccessibleEvent e) {
			}

			public void getKeyboardShortcut(AccessibleEvent e) {
			}

			public void getDescription(AccessibleEvent e) {
			}

		});
	}

	/**
	 * Makes sure the command owns primary and standby database children. A missing child is
	 * created with the generated factory and attached through AbstractCommandModelHelper rather
	 * than set directly on the command.
	 */
	private void setupModelElements() {
		primaryDatabase = adminCommand.getPrimaryDatabase();
		standbyDatabase = adminCommand.getStandbyDatabase();

		if (primaryDatabase == null) {
			primaryDatabase = LUWManageHADRCommandFactory.eINSTANCE
					.createLUWManageHADRPrimaryDatabase();
			AbstractCommandModelHelper.setModelSingleFeatureValue(
					adminCommand,
					LUWManageHADRCommandPackage.eINSTANCE
							.getLUWManageHADRCommand_PrimaryDatabase(),
					primaryDatabase);
		}

		if (standbyDatabase == null) {
			standbyDatabase = LUWManageHADRCommandFactory.eINSTANCE
					.createLUWManageHADRStandbyDatabase();
			AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommand,
					LUWManageHADRCommandPackage.eINSTANCE
							.getLUWManageHADRCommand_StandbyDatabase(),
					standbyDatabase);
		}
	}

	public void widgetDefaultSelected(SelectionEvent selectionEvent) {

	}

	/**
	 * Dispatches on the event source. Buttons are compared one by one with the stored fields, then
	 * combos. SWT sends a selection event both to the radio button that becomes selected and to
	 * the one that loses selection, so each radio branch writes its own getSelection() and both
	 * model flags stay consistent.
	 */
	public void widgetSelected(SelectionEvent selectionEvent) {
		Control control = (Control) selectionEvent.widget;
		Combo combo = null;
		Button button = null;

		if (control != null && control instanceof Button) {
			button = (Button) control;
			if (button.equals(primaryAddConnectionProfileButton)
					|| button.equals(standbyAddConnectionProfileButton)) {
				// The primary and standby add buttons share one handler; the method checks which
				// button was pressed to decide which side's profile to replace.
				addNewConnectionProfileFromWizard(button);
			} else if (button.equals(refreshButton)) {
				runRefreshFrequencyJob();
			} else if (button.equals(primaryManageButton)) {
				// The manage checkbox enables or disables the whole radio group and, through
				// enablePrimaryUIElements, either copies the current radio state into the model or
				// clears all primary flags.
				enablePrimaryUIElements(primaryManageButton.getSelection());
			} else if (button.equals(standbyManageButton)) {
				enableStandbyUIElements(standbyManageButton.getSelection());
			} else if (button.equals(primaryStartHADRButton)) {
				// The by-force checkbox is enabled only while Start is selected. When Stop is
				// chosen it is greyed out, but its previous checked state and its model flag are
				// not reset here.
				primaryStartHADRByForceCheckBox
						.setEnabled(primaryStartHADRButton.getSelection());

				AbstractCommandModelHelper.setModelSingleFeatureValue(primaryDatabase,
						LUWManageHADRCommandPackage.eINSTANCE
								.getLUWManageHADRDatabase_StartHADR(),
						primaryStartHADRButton.getSelection());
			} else if (button.equals(primaryStartHADRByForceCheckBox)) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(
						primaryDatabase,
						LUWManageHADRCommandPackage.eINSTANCE
								.getLUWManageHADRPrimaryDatabase_StartHADRByForce(),
						primaryStartHADRByForceCheckBox.getSelection());
			} else if (button.equals(primaryStopHADRButton)) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(primaryDatabase,
						LUWManageHADRCommandPackage.eINSTANCE
								.getLUWManageHADRDatabase_StopHADR(),
						primaryStopHADRButton.getSelection());
			} else if (button.equals(standbyStartHADRButton)) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(standbyDatabase,
						LUWManageHADRCommandPackage.eINSTANCE
								.getLUWManageHADRDatabase_StartHADR(),
						standbyStartHADRButton.getSelection());
			} else if (button.equals(standbyStopHADRButton)) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(standbyDatabase,
						LUWManageHADRCommandPackage.eINSTANCE
								.getLUWManageHADRDatabase_StopHADR(),
						standbyStopHADRButton.getSelection());
			} else if (button.equals(standbyTakeoverHADRButton)) {
				standbyTakeoverHADRByForceCheckBox
						.setEnabled(standbyTakeoverHADRButton.getSelection());

				AbstractCommandModelHelper.setModelSingleFeatureValue(
						standbyDatabase,
						LUWManageHADRCommandPackage.eINSTANCE
								.getLUWManageHADRStandbyDatabase_Takeover(),
						standbyTakeoverHADRButton.getSelection());
			} else if (button.equals(standbyTakeoverHADRByForceCheckBox)) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(
						standbyDatabase,
						LUWManageHADRCommandPackage.eINSTANCE
								.getLUWManageHADRStandbyDatabase_TakeoverByForce(),
						standbyTakeoverHADRByForceCheckBox.getSelection());
			} else if (button.equals(primaryConfigureButton)) {
				// The profile comes from the refreshed primary attributes, not from the combo
				// text. The ConfigureDatabase assistant opens only when the profile is non-null
				// and a connection could be opened; on a failed connection makeJDBCConnection has
				// already shown the error dialog.
				IConnectionProfile connectionProfile = (IConnectionProfile) adminCommandAttributes
						.getPrimaryDatabaseAttributes()
						.getConnectionProfile();

				// Ensure a JDBC connection exists for the Configure DB command
				// use
				if (connectionProfile != null
						&& makeJDBCConnection(connectionProfile,
								IAManager.MANAGE_HADR_PAGE_CONFIGURE_CONNECTION_FAILURE)) {
					AdminCommand adminCommand = VersionSpecificAdminCommandFactory
							.getInstance().create(
									"com.ibm.datatools.adm.expertassistant.db2.luw.ConfigureDatabase",
									new StructuredSelection(connectionProfile));
					ExpertAssistant.open(adminCommand);
				}
			} else if (button.equals(standbyConfigureButton)) {
				IConnectionProfile connectionProfile = (IConnectionProfile) adminCommandAttributes
						.getStandbyDatabaseAttributes()
						.getConnectionProfile();

				// Ensure a JDBC connection exists for the Configure DB command
				// use
				if (connectionProfile != null
						&& makeJDBCConnection(connectionProfile,
								IAManager.MANAGE_HADR_PAGE_CONFIGURE_CONNECTION_FAILURE)) {
					AdminCommand adminCommand = VersionSpecificAdminCommandFactory
							.getInstance().create(
									"com.ibm.datatools.adm.expertassistant.db2.luw.ConfigureDatabase",
									new StructuredSelection(connectionProfile));
					ExpertAssistant.open(adminCommand);
				}
			} else if (button.equals(setupHADRButton)) {
				// Setup uses the page's own connection profile for the connection check, and
				// passes the object the command refers to as the selection for the SetupHADR
				// assistant.
				if (makeJDBCConnection(modelHelper
						.getConnectionProfileUtilities().getConnectionProfile(),
						IAManager.MANAGE_HADR_PAGE_SETUP_HADR_CONNECTION_FAILURE)) {
					Object selectedObject = ExpertAssistantUtilities
							.getAdminCommandReferencedObject(this.adminCommand);
					AdminCommand adminCommand = VersionSpecificAdminCommandFactory
							.getInstance().create(
									"com.ibm.datatools.adm.expertassistant.db2.luw.SetupHADR",
									new StructuredSelection(selectedObject));

					ExpertAssistant.open(adminCommand);
				}
			}
		} else if (control != null && control instanceof Combo) {
			combo = (Combo) control;
			// Both profile combos are read-only, so their text is always one of the names from
			// pairConnectionProfiles, which getProfileByName resolves to a profile.
			if (combo.equals(primaryConnectionProfileCombo)) {
				// Just to double check that we were switching profiles,
				// and the user did not click on the already selected one.
				IConnectionProfile connectionProfile = ProfileManager
						.getInstance().getProfileByName(
								primaryConnectionProfileCombo.getText());
				if (primaryConnectionProfile != connectionProfile) {
					primaryConnectionProfile = connectionProfile;
					runRefreshFrequencyJob();
				}
			} else if (combo.equals(standbyConnectionProfileCombo)) {
				// Just to double check that we were switching profiles,
				// and the user did not click on the already selected one.
				IConnectionProfile connectionProfile = ProfileManager
						.getInstance().getProfileByName(
								standbyConnectionProfileCombo.getText());
				if (standbyConnectionProfile != connectionProfile) {
					standbyConnectionProfile = connectionProfile;
					runRefreshFrequencyJob();
				}
			} else if (combo.equals(refreshCombo)) {
				try {
					// Both the old task and its timer are cancelled before any new schedule, so
					// two timers never run at once.
					refreshFrequencyTask.cancel();
					timer.cancel();
					// refreshLongValues lines up index for index with the combo items. Index 1
					// gives 30000 ms, so the first refresh comes 30 seconds after selection and
					// then every 30 seconds. Index 0 holds 0 ms, which leaves the cancelled timer
					// in place and turns automatic refresh off.
					if (refreshLongValues[refreshCombo.getSelectionIndex()] != refreshLongValues[0]) {
						timer = new Timer();
						refreshFrequencyTask = new RefreshFrequencyTimerTask();
						timer.schedule(
								refreshFrequencyTask,
								refreshLongValues[refreshCombo
										.getSelectionIndex()],
								refreshLongValues[refreshCombo
										.getSelectionIndex()]);
					}
				} catch (Exception ex) {
				}
			}
		}
	}

	public void modifyText(ModifyEvent modifyEvent) {
	}

	/**
	 * The setup button starts hidden and excluded from layout. enableSetupHADRButton shows it
	 * later, once a refresh has reported that HADR is not set up.
	 */
	private void createSetupHADRButtonUI() {
		setupHADRButtonComposite = toolkit.createComposite(parentComposite,
				SWT.NONE);
		setupHADRButtonGridData = new GridData(SWT.FILL, SWT.CENTER, false,
				false);
		setupHADRButtonComposite.setLayoutData(setupHADRButtonGridData);
		setupHADRButtonComposite.setLayout(new GridLayout());
		toolkit.paintBordersFor(setupHADRButtonComposite);

		setupHADRButton = toolkit.createButton(setupHADRButtonComposite,
				IAManager.MANAGE_HADR_PAGE_SETUP_HADR_BUTTON, SWT.NONE);
		setupHADRButton.addSelectionListener(this);

		// Do not show button until we know status of HADR
		setupHADRButtonComposite.setVisible(false);
		setupHADRButtonGridData.exclude = true;
		// A layout pass is needed for the exclude flag to take effect; without it the empty row
		// would keep its space.
		parentComposite.getShell().layout(true);
	}

	/**
	 * Besides the refresh row, this builds the shared job listener, the two placeholder side jobs,
	 * the dispose cleanup and the profile name list. The database sections created later depend on
	 * all of these.
	 */
	private void createRefreshFrequencyUI() {
		final Composite refreshComposite = toolkit.createComposite(
				parentComposite, SWT.NONE);
		refreshComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false));
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		refreshComposite.setLayout(gridLayout);
		toolkit.paintBordersFor(refreshComposite);

		final Label refreshLabel = toolkit.createLabel(refreshComposite,
				IAManager.MANAGE_HADR_PAGE_REFRESH_FREQUENCY, SWT.NONE);
		refreshLabel.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.refreshLabel"); //$NON-NLS-1$

		refreshCombo = new Combo(refreshComposite, SWT.BORDER | SWT.READ_ONLY);
		refreshCombo.setItems(refreshValues);
		// Starts at "no automatic refresh", which matches the timer having no scheduled task yet.
		refreshCombo.setText(refreshValues[0]);
		refreshCombo.addSelectionListener(this);
		toolkit.adapt(refreshCombo, true, true);

		refreshButton = toolkit.createButton(refreshComposite,
				IAManager.MANAGE_HADR_PAGE_REFRESH, SWT.NONE);
		refreshButton.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.refreshButton"); //$NON-NLS-1$
		refreshButton.addSelectionListener(this);

		jobChangeAdapter = new JobChangeAdapter() {
			// Job callbacks run off the UI thread, so the widget changes are posted with
			// asyncExec. While any refresh job runs, the refresh controls, all four profile
			// controls and both configure buttons are locked.
			public void aboutToRun(IJobChangeEvent event) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						enableRefreshUIElements(false);
						enablePrimaryAndStandbyConnectionUIElements(false);
						primaryConfigureButton.setEnabled(false);
						standbyConfigureButton.setEnabled(false);
					}
				});
			}

			// This handler runs after every shared job, whichever finished. The setup offer
			// depends only on the isHadrSetup flag, and the label update waits until neither side
			// job is still active.
			public void done(IJobChangeEvent event) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						// HADR is not set up: offer to set it up
						if (!adminCommandAttributes.isHadrSetup()) {
							Object selectedObject = ExpertAssistantUtilities
									.getAdminCommandReferencedObject(adminCommand);

							// The flag stays true when the referenced object is not a connection
							// profile. Only a profile that is not in the connected state leads to
							// the information dialog instead of the setup question.
							boolean isConnected = true;
							if (selectedObject instanceof IConnectionProfile) {
								if (((IConnectionProfile)selectedObject).getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
									isConnected = false;
								}
							}

							if (isConnected) {
								// The SetupHADR assistant opens only if the user does not choose
								// Cancel in the question dialog.
								if (openSetupHADRQuestionDialog()) {
									AdminCommand adminCommand = VersionSpecificAdminCommandFactory
											.getInstance()
											.create("com.ibm.datatools.adm.expertassistant.db2.luw.SetupHADR", //$NON-NLS-1$
													new StructuredSelection(
															selectedObject));

									ExpertAssistant.open(adminCommand);
								}
							} else {
								openSetupHADRInformationDialog();
							}
						} else {
							// Only update the UI elements when neither the
							// primary nor the standby job is still running
							if (primaryRefreshFrequencyJob.getState() == Job.NONE
									&& standbyRefreshFrequencyJob.getState() == Job.NONE) {
								updatePairDatabaseInformation();
							}
						}

						// The button is shown when HADR is not set up and hidden otherwise.
						// enableSetupHADRButton changes nothing while the page's own profile is
						// disconnected.
						enableSetupHADRButton(!adminCommandAttributes
								.isHadrSetup());

						// Only enable the refresh UI elements when none of the
						// refresh jobs is still running
						if (primaryRefreshFrequencyJob.getState() == Job.NONE
								&& standbyRefreshFrequencyJob.getState() == Job.NONE
								&& initialRefreshJob.getState() == Job.NONE) {
							enableRefreshUIElements(true);
						}
					}
				});
			}
		};

		// These jobs start with a null profile, so the fields hold a job before any pair profile
		// is known. The done handler and runRefreshFrequencyJob call getState on them from the
		// first refresh on.
		primaryRefreshFrequencyJob = modelHelper.getDatabaseRefreshJob(null, 1);
		primaryRefreshFrequencyJob.addJobChangeListener(jobChangeAdapter);

		standbyRefreshFrequencyJob = modelHelper.getDatabaseRefreshJob(null, 2);
		standbyRefreshFrequencyJob.addJobChangeListener(jobChangeAdapter);

		// Cancel the refresh jobs and the timer task when the page closes
		parentComposite.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent disposeEvent) {
				primaryRefreshFrequencyJob.cancel();
				standbyRefreshFrequencyJob.cancel();
				refreshFrequencyTask.cancel();
				timer.cancel();
			}
		});

		// Replaces the empty initial list with the candidate pair profile names for the page's own
		// profile. Both side combos take their items from this list.
		pairConnectionProfiles = modelHelper.retrieveConnectionProfiles(modelHelper.getConnectionProfileUtilities().getConnectionProfile());

		// Refresh controls stay disabled until a job's done handler, or
		// updatePairDatabaseInformation, enables them.
		enableRefreshUIElements(false);
	}

	/**
	 * Two-column grid of label and value pairs for the pair state. Each value is a FormText that
	 * gets a SWTBot lookup key and an accessible name prefixed with its label.
	 */
	private void createHADRPairDetailsUI() {
		final Composite pairDetailsComposite = toolkit.createComposite(
				parentComposite, SWT.NONE);
		pairDetailsComposite.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, false, false));
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		pairDetailsComposite.setLayout(gridLayout);
		toolkit.paintBordersFor(pairDetailsComposite);

		Label label = toolkit.createLabel(pairDetailsComposite,
				IAManager.MANAGE_HADR_PAGE_HADR_PAIR_STATE, SWT.NONE);
		pairStateLabel = toolkit.createFormText(pairDetailsComposite, true);
		pairStateLabel.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.pairStateLabel"); //$NON-NLS-1$
		fixAccessibility(pairStateLabel, label);

		label = toolkit.createLabel(pairDetailsComposite,
				IAManager.MANAGE_HADR_PAGE_SYNCHRONIZATION_MODE, SWT.NONE);
		synchronizationModeLabel = toolkit.createFormText(pairDetailsComposite,
				true);
		synchronizationModeLabel.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.synchronizationModeLabel"); //$NON-NLS-1$
		fixAccessibility(synchronizationModeLabel, label);

		label = toolkit.createLabel(pairDetailsComposite,
				IAManager.MANAGE_HADR_PAGE_CONNECTION_STATUS, SWT.NONE);
		connectionStatusLabel = toolkit.createFormText(pairDetailsComposite,
				true);
		connectionStatusLabel.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.connectionStatusLabel"); //$NON-NLS-1$
		fixAccessibility(connectionStatusLabel, label);

		label = toolkit.createLabel(pairDetailsComposite,
				IAManager.MANAGE_HADR_PAGE_CONNECTION_CHANGED, SWT.NONE);
		connectionChangedLabel = toolkit.createFormText(pairDetailsComposite,
				true);
		connectionChangedLabel.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.connectionChangedLabel"); //$NON-NLS-1$
		fixAccessibility(connectionChangedLabel, label);

		label = toolkit.createLabel(pairDetailsComposite,
				IAManager.MANAGE_HADR_PAGE_LOG_GAP, SWT.NONE);
		logGapLabel = toolkit.createFormText(pairDetailsComposite, true);
		logGapLabel.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.logGapLabel"); //$NON-NLS-1$
		fixAccessibility(logGapLabel, label);
	}

	/**
	 * Nesting is group, then composite, then a five-column information grid, followed by a
	 * one-column manage composite that holds the manage checkbox and a two-column group of radio
	 * buttons.
	 */
	private void createPrimaryDatabaseUI() {
		GridData gridData;
		GridLayout gridLayout;

		final Group group = new Group(parentComposite, SWT.NONE);
		group.setText(IAManager.MANAGE_HADR_PAGE_PRIMARY_DATABASE);
		gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.widthHint = PAGE_WIDTH_HINT;
		group.setLayoutData(gridData);
		group.setLayout(new GridLayout());
		toolkit.adapt(group);

		final Composite primaryDatabaseComposite = toolkit.createComposite(group);

		gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.widthHint = INNER_PAGE_WIDTH_HINT;
		primaryDatabaseComposite.setLayoutData(gridData);
		primaryDatabaseComposite.setLayout(new GridLayout());

		final Composite primaryDatabaseInformationComposite = toolkit
				.createComposite(primaryDatabaseComposite);
		gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.widthHint = INNER_PAGE_WIDTH_HINT;
		primaryDatabaseInformationComposite.setLayoutData(gridData);
		gridLayout = new GridLayout();
		// Five columns hold the first row: label, profile combo, add button and the configure
		// button spanning two. Each later row is a label plus a value spanning four.
		gridLayout.numColumns = 5;
		primaryDatabaseInformationComposite.setLayout(gridLayout);

		toolkit.createLabel(primaryDatabaseInformationComposite,
				IAManager.MANAGE_HADR_PAGE_PAIR_CONNECTION_PROFILE);
		primaryConnectionProfileCombo = new Combo(
				primaryDatabaseInformationComposite, SWT.READ_ONLY);
		primaryConnectionProfileCombo.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.primaryConnectionProfileCombo"); //$NON-NLS-1$
		toolkit.adapt(primaryConnectionProfileCombo, true, true);
		gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		primaryConnectionProfileCombo.setLayoutData(gridData);
		primaryConnectionProfileCombo.addSelectionListener(this);
		primaryConnectionProfileCombo
				.setItems(pairConnectionProfiles.toArray(new String[0]));

		primaryAddConnectionProfileButton = toolkit.createButton(
				primaryDatabaseInformationComposite,
				IAManager.MANAGE_HADR_PAGE_PAIR_ADD_CONNECTION_PROFILE,
				SWT.NONE);
		primaryAddConnectionProfileButton
				.setToolTipText(IAManager.MANAGE_HADR_PAGE_PAIR_ADD_CONNECTION_PROFILE_TOOLTIP);
		primaryAddConnectionProfileButton.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.primaryAddConnectionProfileButton"); //$NON-NLS-1$
		primaryAddConnectionProfileButton.setLayoutData(new GridData(
				SWT.BEGINNING, SWT.CENTER, true, false));
		primaryAddConnectionProfileButton.addSelectionListener(this);

		this.primaryConfigureButton = toolkit.createButton(
				primaryDatabaseInformationComposite,
				IAManager.CONFIGURE_ACTION_LABEL, SWT.NONE);
		primaryConfigureButton.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.primaryConfigureButton"); //$NON-NLS-1$
		gridData = new GridData(SWT.END, SWT.CENTER, false, false);
		gridData.horizontalSpan = 2;
		primaryConfigureButton.setLayoutData(gridData);
		primaryConfigureButton.addSelectionListener(this);
		// Stays disabled until updatePrimaryDatabaseInformation has a role that is neither STANDBY
		// nor UNKNOWN.
		primaryConfigureButton.setEnabled(false);

		Label label = toolkit.createLabel(primaryDatabaseInformationComposite,
				IAManager.MANAGE_HADR_PAGE_HOST_SYSTEM, SWT.NONE);
		primaryHostSystemLabel = toolkit.createFormText(
				primaryDatabaseInformationComposite, true);
		primaryHostSystemLabel.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.primaryHostSystemLabel"); //$NON-NLS-1$
		gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.horizontalSpan = 4;
		primaryHostSystemLabel.setLayoutData(gridData);
		fixAccessibility(primaryHostSystemLabel, label);

		label = toolkit.createLabel(primaryDatabaseInformationComposite,
				IAManager.MANAGE_HADR_PAGE_DATABASE_ROLE, SWT.NONE);
		primaryDatabaseRoleLabel = toolkit.createFormText(
				primaryDatabaseInformationComposite, true);
		primaryDatabaseRoleLabel.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.primaryDatabaseRoleLabel"); //$NON-NLS-1$
		gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.horizontalSpan = 4;
		primaryDatabaseRoleLabel.setLayoutData(gridData);
		fixAccessibility(primaryDatabaseRoleLabel, label);

		label = toolkit.createLabel(primaryDatabaseInformationComposite,
				IAManager.MANAGE_HADR_PAGE_LOG_POSITION, SWT.NONE);
		primaryLogPositionLabel = toolkit.createFormText(
				primaryDatabaseInformationComposite, true);
		primaryLogPositionLabel.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.primaryLogPositionLabel"); //$NON-NLS-1$
		gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.horizontalSpan = 4;
		primaryLogPositionLabel.setLayoutData(gridData);
		fixAccessibility(primaryLogPositionLabel, label);

		label = toolkit.createLabel(primaryDatabaseInformationComposite,
				IAManager.MANAGE_HADR_PAGE_LOG_PAGE, SWT.NONE);
		primaryLogPageLabel = toolkit.createFormText(
				primaryDatabaseInformationComposite, true);
		primaryLogPageLabel.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.primaryLogPageLabel"); //$NON-NLS-1$
		gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.horizontalSpan = 4;
		primaryLogPageLabel.setLayoutData(gridData);
		fixAccessibility(primaryLogPageLabel, label);

		final Composite primaryDatabaseManageComposite = toolkit
				.createComposite(primaryDatabaseComposite);
		gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.widthHint = PAGE_WIDTH_HINT;
		primaryDatabaseManageComposite.setLayoutData(gridData);
		gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		primaryDatabaseManageComposite.setLayout(gridLayout);

		primaryManageButton = toolkit.createButton(
				primaryDatabaseManageComposite,
				IAManager.MANAGE_HADR_PAGE_MANAGE_PRIMARY_DATABASE,
				SWT.CHECK);
		primaryManageButton.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.primaryManageButton"); //$NON-NLS-1$
		primaryManageButton.setSelection(false);
		primaryManageButton.addSelectionListener(this);
		// The checkbox is unchecked and disabled until a refresh reports a known primary role.
		primaryManageButton.setEnabled(false);

		final Group manageGroup = new Group(primaryDatabaseManageComposite,
				SWT.NONE);
		gridData = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gridData.horizontalSpan = 4;
		gridData.widthHint = INNER_PAGE_WIDTH_HINT;
		manageGroup.setLayoutData(gridData);
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		manageGroup.setLayout(gridLayout);
		toolkit.adapt(manageGroup);

		// Start and Stop are radio buttons with the same parent, so SWT keeps them mutually
		// exclusive. The by-force checkbox is a CHECK button and stays outside that exclusivity.
		primaryStartHADRButton = toolkit.createButton(manageGroup,
				IAManager.MANAGE_HADR_PAGE_START_HADR_SERVICE,
				SWT.RADIO);
		primaryStartHADRButton.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.primaryStartHADRButton"); //$NON-NLS-1$
		gridData = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gridData.horizontalSpan = 2;
		primaryStartHADRButton.setLayoutData(gridData);
		primaryStartHADRButton.addSelectionListener(this);

		primaryStartHADRByForceCheckBox = toolkit.createButton(manageGroup,
				IAManager.MANAGE_HADR_PAGE_BY_FORCE, SWT.CHECK);
		primaryStartHADRByForceCheckBox.setData(SWTBOT_WIDGET_KEY,
				"LUWManageHADRPage.primaryStartHADRByForceCheckBox");
		primaryStartHADRByForceCheckBox.setEnabled(false);
		gridData = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gridData.horizontalSpan = 2;
		gridData.horizontalIndent = INDENTATION_SPACING;
		primaryStartHADRByForceCheckBox.setLayoutData(gridData);
		primaryStartHADRByForceCheckBox.addSelectionListener(this);

		final Label primaryStartDescription = toolkit
				.createLabel(
						manageGroup,
						IAManager.MANAGE_HADR_PAGE_START_PRIMARY_DATABASE_DESCRIPTION,
						SWT.WRAP);
		gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.horizontalSpan = 2;
		gridData.widthHint = INNER_PAGE_WIDTH_HINT;
		primaryStartDescription.setLayoutData(gridData);

		primaryStopHADRButton = toolkit
				.createButton(manageGroup,
						IAManager.MANAGE_HADR_PAGE_STOP_HADR_SERVICE,
						SWT.RADIO);
		primaryStopHADRButton.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.primaryStopHADRButton"); //$NON-NLS-1$
		primaryStopHADRButton.addSelectionListener(this);

		final Label primaryStopDescription = toolkit
				.createLabel(
						manageGroup,
						IAManager.MANAGE_HADR_PAGE_STOP_PRIMARY_DATABASE_DESCRIPTION,
						SWT.WRAP);
		gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.horizontalSpan = 2;
		gridData.widthHint = INNER_PAGE_WIDTH_HINT;
		primaryStopDescription.setLayoutData(gridData);

		// Disables the radios and writes false to StartHADR, StartHADRByForce and StopHADR, so the
		// command holds no primary action until the user opts in.
		enablePrimaryUIElements(false);
	}

	/**
	 * Same layout as the primary section. The radio group has a third choice, takeover, with its
	 * own by-force checkbox, and Start has a plain label instead of a wrapped description.
	 */
	private void createStandbyDatabaseUI() {
		GridData gridData;
		GridLayout gridLayout;

		final Group group = new Group(parentComposite, SWT.NONE);
		group.setText(IAManager.MANAGE_HADR_PAGE_STANDBY_DATABASE);
		gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.widthHint = PAGE_WIDTH_HINT;
		group.setLayoutData(gridData);
		group.setLayout(new GridLayout());
		toolkit.adapt(group);

		final Composite standbyDatabaseComposite = toolkit.createComposite(group);
		gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.widthHint = INNER_PAGE_WIDTH_HINT;
		standbyDatabaseComposite.setLayoutData(gridData);
		standbyDatabaseComposite.setLayout(new GridLayout());

		final Composite standbyDatabaseInformationComposite = toolkit
				.createComposite(standbyDatabaseComposite);
		gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.widthHint = INNER_PAGE_WIDTH_HINT;
		standbyDatabaseInformationComposite.setLayoutData(gridData);
		gridLayout = new GridLayout();
		gridLayout.numColumns = 5;
		standbyDatabaseInformationComposite.setLayout(gridLayout);

		toolkit.createLabel(standbyDatabaseInformationComposite,
				IAManager.MANAGE_HADR_PAGE_PAIR_CONNECTION_PROFILE);
		standbyConnectionProfileCombo = new Combo(
				standbyDatabaseInformationComposite, SWT.READ_ONLY);
		standbyConnectionProfileCombo.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.standbyConnectionProfileCombo"); //$NON-NLS-1$
		toolkit.adapt(standbyConnectionProfileCombo, true, true);
		gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		standbyConnectionProfileCombo.setLayoutData(gridData);
		standbyConnectionProfileCombo.addSelectionListener(this);
		standbyConnectionProfileCombo.setItems(pairConnectionProfiles
				.toArray(new String[0]));

		standbyAddConnectionProfileButton = toolkit.createButton(
				standbyDatabaseInformationComposite,
				IAManager.MANAGE_HADR_PAGE_PAIR_ADD_CONNECTION_PROFILE,
				SWT.NONE);
		standbyAddConnectionProfileButton
				.setToolTipText(IAManager.MANAGE_HADR_PAGE_PAIR_ADD_CONNECTION_PROFILE_TOOLTIP);
		standbyAddConnectionProfileButton.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.standbyAddConnectionProfileButton"); //$NON-NLS-1$
		standbyAddConnectionProfileButton.setLayoutData(new GridData(
				SWT.BEGINNING, SWT.CENTER, true, false));
		standbyAddConnectionProfileButton.addSelectionListener(this);
		
		this.standbyConfigureButton = toolkit.createButton(
				standbyDatabaseInformationComposite,
				IAManager.CONFIGURE_ACTION_LABEL, SWT.NONE);
		standbyConfigureButton.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.standbyConfigureButton"); //$NON-NLS-1$
		gridData = new GridData(SWT.END, SWT.CENTER, false, false);
		gridData.horizontalSpan = 2;
		standbyConfigureButton.setLayoutData(gridData);
		standbyConfigureButton.addSelectionListener(this);
		standbyConfigureButton.setEnabled(false);
		

		Label label = toolkit.createLabel(
				standbyDatabaseInformationComposite,
				IAManager.MANAGE_HADR_PAGE_HOST_SYSTEM, SWT.NONE);
		standbyHostSystemLabel = toolkit.createFormText(
				standbyDatabaseInformationComposite, true);
		standbyHostSystemLabel.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.standbyHostSystemLabel"); //$NON-NLS-1$
		gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.horizontalSpan = 4;
		standbyHostSystemLabel.setLayoutData(gridData);
		fixAccessibility(standbyHostSystemLabel, label);

		label = toolkit.createLabel(
				standbyDatabaseInformationComposite,
				IAManager.MANAGE_HADR_PAGE_DATABASE_ROLE, SWT.NONE);
		standbyDatabaseRoleLabel = toolkit.createFormText(
				standbyDatabaseInformationComposite, true);
		standbyDatabaseRoleLabel.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.standbyDatabaseRoleLabel"); //$NON-NLS-1$
		gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.horizontalSpan = 4;
		standbyDatabaseRoleLabel.setLayoutData(gridData);
		fixAccessibility(standbyDatabaseRoleLabel, label);

		label = toolkit.createLabel(standbyDatabaseInformationComposite,
				IAManager.MANAGE_HADR_PAGE_LOG_POSITION, SWT.NONE);
		standbyLogPositionLabel = toolkit.createFormText(
				standbyDatabaseInformationComposite, true);
		standbyLogPositionLabel.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.standbyLogPositionLabel"); //$NON-NLS-1$
		gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.horizontalSpan = 4;
		standbyLogPositionLabel.setLayoutData(gridData);
		fixAccessibility(standbyLogPositionLabel, label);

		label = toolkit.createLabel(standbyDatabaseInformationComposite,
				IAManager.MANAGE_HADR_PAGE_LOG_PAGE, SWT.NONE);
		standbyLogPageLabel = toolkit.createFormText(
				standbyDatabaseInformationComposite, true);
		standbyLogPageLabel.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.standbyLogPageLabel"); //$NON-NLS-1$
		gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.horizontalSpan = 4;
		standbyLogPageLabel.setLayoutData(gridData);
		fixAccessibility(standbyLogPageLabel, label);

		final Composite standbyDatabaseManageComposite = toolkit
				.createComposite(standbyDatabaseComposite);
		gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.widthHint = PAGE_WIDTH_HINT;
		standbyDatabaseManageComposite.setLayoutData(gridData);
		gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		standbyDatabaseManageComposite.setLayout(gridLayout);

		standbyManageButton = toolkit.createButton(
				standbyDatabaseManageComposite,
				IAManager.MANAGE_HADR_PAGE_MANAGE_STANDBY_DATABASE, SWT.CHECK);
		standbyManageButton.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.standbyManageButton"); //$NON-NLS-1$
		standbyManageButton.setSelection(false);
		standbyManageButton.addSelectionListener(this);
		standbyManageButton.setEnabled(false);

		final Group manageGroup = new Group(standbyDatabaseManageComposite, SWT.NONE);
		gridData = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gridData.horizontalSpan = 4;
		gridData.widthHint = INNER_PAGE_WIDTH_HINT;
		manageGroup.setLayoutData(gridData);
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		manageGroup.setLayout(gridLayout);
		toolkit.adapt(manageGroup);

		standbyStartHADRButton = toolkit.createButton(manageGroup,
				IAManager.MANAGE_HADR_PAGE_START_HADR_SERVICE, SWT.RADIO);
		standbyStartHADRButton.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.standbyStartHADRButton"); //$NON-NLS-1$
		gridData = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gridData.horizontalSpan = 2;
		standbyStartHADRButton.setLayoutData(gridData);
		standbyStartHADRButton.addSelectionListener(this);

		final Label standbyStartLabel = toolkit.createLabel(manageGroup,
				IAManager.MANAGE_HADR_PAGE_START_STANDBY_DATABASE, SWT.NONE);
		gridData = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gridData.horizontalSpan = 2;
		standbyStartLabel.setLayoutData(gridData);

		standbyStopHADRButton = toolkit.createButton(manageGroup,
				IAManager.MANAGE_HADR_PAGE_STOP_HADR_SERVICE, SWT.RADIO);
		standbyStopHADRButton.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.standbyStopHADRButton"); //$NON-NLS-1$
		gridData = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gridData.horizontalSpan = 2;
		standbyStopHADRButton.setLayoutData(gridData);
		standbyStopHADRButton.addSelectionListener(this);

		final Label standbyStopDescription = toolkit
				.createLabel(manageGroup,
						IAManager.MANAGE_HADR_PAGE_STOP_STANDBY_DATABASE_DESCRIPTION,
						SWT.WRAP);
		gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.horizontalSpan = 2;
		gridData.widthHint = INNER_PAGE_WIDTH_HINT;
		standbyStopDescription.setLayoutData(gridData);

		standbyTakeoverHADRButton = toolkit.createButton(manageGroup,
				IAManager.MANAGE_HADR_PAGE_TAKEOVER_AS_PRIMARY, SWT.RADIO);
		standbyTakeoverHADRButton.setData(SWTBOT_WIDGET_KEY, "LUWManageHADRPage.standbyTakeoverHADRButton"); //$NON-NLS-1$
		gridData = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gridData.horizontalSpan = 2;
		standbyTakeoverHADRButton.setLayoutData(gridData);

		standbyTakeoverHADRByForceCheckBox = toolkit.createButton(manageGroup,
				IAManager.MANAGE_HADR_PAGE_BY_FORCE, SWT.CHECK);
		standbyTakeoverHADRByForceCheckBox.setData(SWTBOT_WIDGET_KEY,
				"LUWManageHADRPage.standbyTakeoverHADRByForceCheckBox");
		gridData = new GridData(SWT.LEFT, SWT.CENTER, true, false);
		gridData.horizontalSpan = 1;
		gridData.horizontalIndent = INDENTATION_SPACING;
		standbyTakeoverHADRByForceCheckBox.setLayoutData(gridData);
		standbyTakeoverHADRByForceCheckBox.addSelectionListener(this);

		standbyTakeoverHADRButton.addSelectionListener(this);

		final Label standbyTakeoverDescription = toolkit
				.createLabel(
						manageGroup,
						IAManager.MANAGE_HADR_PAGE_STANDBY_TAKEOVER_DESCRIPTION,
						SWT.WRAP);
		gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.horizontalSpan = 2;
		gridData.widthHint = INNER_PAGE_WIDTH_HINT;
		standbyTakeoverDescription.setLayoutData(gridData);

		// The standby flags are cleared first. Then the profile combos and add buttons on both
		// sides are locked until a completed refresh re-enables them in
		// updatePairDatabaseInformation.
		enableStandbyUIElements(false);
		enablePrimaryAndStandbyConnectionUIElements(false);
	}

	/**
	 * Only called from the done handler once neither side job is running. A null enum, or one
	 * whose getValue() is 0, is shown as "information not available", as is a null or empty
	 * string. It re-enables the refresh and profile controls, then lets the per-side updates lock
	 * some of them again.
	 */
	public void updatePairDatabaseInformation() {
		final LUWHADRPairStateEnum pairState = adminCommandAttributes
				.getPairState();
		final LUWHADRSynchronizationMode synchronizationMode = adminCommandAttributes
				.getSynchronizationMode();
		final LUWHADRConnectionStatusEnum connectionStatus = adminCommandAttributes
				.getConnectionStatus();
		final String connectionChanged = adminCommandAttributes
				.getConnectionChangedTime();
		final String logGap = adminCommandAttributes.getLogGap();

		enableRefreshUIElements(true);
		enablePrimaryAndStandbyConnectionUIElements(true);

		// FormText.setText is called with parseTags and expandURLs both false, so the database
		// values appear as literal text.
		pairStateLabel
				.setText(
						((pairState != null && pairState.getValue() != 0) ? pairState
								.getName()
								: IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE),
						false, false);

		synchronizationModeLabel
				.setText(
						((synchronizationMode != null && synchronizationMode
								.getValue() != 0) ? synchronizationMode
								.getName()
								: IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE),
						false, false);

		connectionStatusLabel
				.setText(
						((connectionStatus != null && connectionStatus
								.getValue() != 0) ? connectionStatus.getName()
								: IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE),
						false, false);

		connectionChangedLabel
				.setText(
						((connectionChanged != null && connectionChanged
								.length() > 0) ? connectionChanged
								: IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE),
						false, false);

		logGapLabel
				.setText(
						((logGap != null && logGap.length() > 0) ? logGap
								: IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE),
						false, false);

		// Packing resizes each value control to its new text, since the strings can be longer than
		// those shown at creation.
		pairStateLabel.pack(true);
		synchronizationModeLabel.pack(true);
		connectionStatusLabel.pack(true);
		connectionChangedLabel.pack(true);
		logGapLabel.pack(true);

		// The per-side updates must come after the profile controls are enabled, because they
		// disable the combo of a side whose role is confirmed.
		updatePrimaryDatabaseInformation();
		updateStandbyDatabaseInformation();
	}

	/**
	 * Fills the primary labels from the primary attributes. It also decides whether the primary
	 * profile controls, the manage checkbox and the configure button are enabled, and rebuilds
	 * primaryRefreshFrequencyJob for the profile now associated with the primary side.
	 */
	private void updatePrimaryDatabaseInformation() {

		LUWHADRDatabaseRole primaryRole = null;
		String primaryHostname = null;
		String primaryLogPosition = null;
		String primaryLogPage = null;

		// When the attributes are null, all four values stay null and every label shows
		// "information not available".
		if (adminCommandAttributes.getPrimaryDatabaseAttributes() != null) {
			primaryRole = adminCommandAttributes
					.getPrimaryDatabaseAttributes().getRole();
			primaryHostname = adminCommandAttributes
					.getPrimaryDatabaseAttributes().getHostName();
			primaryLogPosition = adminCommandAttributes
					.getPrimaryDatabaseAttributes().getLogPosition();
			primaryLogPage = adminCommandAttributes
					.getPrimaryDatabaseAttributes().getLogPage();
		}

		// Try to append instance name
		String primaryInstanceName = adminCommand.getPrimaryDatabase()
				.getInstanceName();
		// The instance name is appended only when both parts are present. Host "host1" with
		// instance "inst1" becomes "host1 (inst1) ", including a trailing space.
		if (primaryInstanceName != null && primaryInstanceName.length() > 0
				&& primaryHostname != null && primaryHostname.length() > 0) {
			primaryHostname = primaryHostname + " (" + primaryInstanceName //$NON-NLS-1$
					+ ") "; //$NON-NLS-1$
		}

		if (primaryRole != null && primaryRole.getValue() != 0) {
			// A side whose refresh confirms the PRIMARY role gets its profile combo and add button
			// locked, so the user cannot switch away from a verified primary profile.
			if (primaryRole.equals(LUWHADRDatabaseRole.PRIMARY)) {
				primaryConnectionProfileCombo.setEnabled(false);
				primaryAddConnectionProfileButton.setEnabled(false);
			}

			primaryDatabaseRoleLabel.setText(primaryRole.getName(), false,
					false);

			// The attribute is cast to IConnectionProfile, then looked up again by name so the
			// combo can select the matching entry. If the name is not among the items, indexOf
			// returns -1, which Combo.select ignores.
			String connectionProfileName = ((IConnectionProfile) adminCommandAttributes
					.getPrimaryDatabaseAttributes().getConnectionProfile())
					.getName();

			primaryConnectionProfile = ProfileManager.getInstance()
					.getProfileByName(connectionProfileName);
			primaryConnectionProfileCombo.select(primaryConnectionProfileCombo
					.indexOf(connectionProfileName));
			primaryRefreshFrequencyJob = modelHelper.getDatabaseRefreshJob(
					primaryConnectionProfile, 1);
		} else {
			// No usable role: the manage checkbox is cleared and enablePrimaryUIElements(false)
			// wipes the primary model flags. The job is still rebuilt from the attribute's profile
			// when attributes exist, so the next refresh targets the same database.
			primaryDatabaseRoleLabel.setText(
					IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
					false, false);

			primaryManageButton.setSelection(false);
			enablePrimaryUIElements(false);
			if(adminCommandAttributes.getPrimaryDatabaseAttributes() != null){
			primaryConnectionProfile = (IConnectionProfile) adminCommandAttributes.getPrimaryDatabaseAttributes().getConnectionProfile();
			primaryRefreshFrequencyJob = modelHelper.getDatabaseRefreshJob(primaryConnectionProfile, 1);
			}
		}

		primaryHostSystemLabel
				.setText(
						(primaryHostname != null && primaryHostname.length() > 0) ? primaryHostname
								: IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
						false, false);

		primaryLogPositionLabel
				.setText(
						(primaryLogPosition != null && primaryLogPosition
								.length() > 0) ? primaryLogPosition
								: IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
						false, false);

		primaryLogPageLabel
				.setText(
						(primaryLogPage != null && primaryLogPage.length() > 0) ? primaryLogPage
								: IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
						false, false);

		// The manage checkbox depends only on the role being known; the checkbox's checked state
		// is left as it is.
		primaryManageButton
				.setEnabled((primaryRole != null && primaryRole.getValue() != 0));

		// Configure is offered only when the database is not acting as a standby and its role is
		// not UNKNOWN. For example, a PRIMARY role enables it and a STANDBY role disables it.
		primaryConfigureButton
		.setEnabled(primaryRole != null && !primaryRole.equals(LUWHADRDatabaseRole.STANDBY) && !primaryRole.equals(LUWHADRDatabaseRole.UNKNOWN));

		primaryHostSystemLabel.pack(true);
		primaryDatabaseRoleLabel.pack(true);
		primaryLogPositionLabel.pack(true);
		primaryLogPageLabel.pack(true);
	}

	/**
	 * Mirror of updatePrimaryDatabaseInformation for the standby side. Here the profile controls
	 * lock when the role is STANDBY, and the job is rebuilt with second argument 2.
	 */
	private void updateStandbyDatabaseInformation() {

		LUWHADRDatabaseRole standbyRole = null;
		String standbyHostname = null;
		String standbyLogPosition = null;
		String standbyLogPage = null;

		if (adminCommandAttributes.getStandbyDatabaseAttributes() != null) {
			standbyRole = adminCommandAttributes
					.getStandbyDatabaseAttributes()
					.getRole();
			standbyHostname = adminCommandAttributes
					.getStandbyDatabaseAttributes().getHostName();
			standbyLogPosition = adminCommandAttributes
					.getStandbyDatabaseAttributes().getLogPosition();
			standbyLogPage = adminCommandAttributes
					.getStandbyDatabaseAttributes().getLogPage();
		}

		// Try to append instance name
		String standbyInstanceName = adminCommand.getStandbyDatabase()
				.getInstanceName();
		if (standbyInstanceName != null && standbyInstanceName.length() > 0
				&& standbyHostname != null && standbyHostname.length() > 0) {
			standbyHostname = standbyHostname + " (" + standbyInstanceName //$NON-NLS-1$
					+ ") "; //$NON-NLS-1$
		}

		if (standbyRole != null && standbyRole.getValue() != 0) {
			if (standbyRole.equals(LUWHADRDatabaseRole.STANDBY)) {
				standbyConnectionProfileCombo.setEnabled(false);
				standbyAddConnectionProfileButton.setEnabled(false);
			}

			standbyDatabaseRoleLabel.setText(standbyRole.getName(), false,
					false);

			String connectionProfileName = ((IConnectionProfile) adminCommandAttributes
					.getStandbyDatabaseAttributes().getConnectionProfile())
					.getName();
			standbyConnectionProfile = ProfileManager.getInstance()
					.getProfileByName(connectionProfileName);
			standbyConnectionProfileCombo.select(standbyConnectionProfileCombo
					.indexOf(connectionProfileName));

			standbyRefreshFrequencyJob = modelHelper.getDatabaseRefreshJob(
					standbyConnectionProfile, 2);
		} else {
			standbyDatabaseRoleLabel.setText(IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE, false, false);
			standbyManageButton.setSelection(false);
			enableStandbyUIElements(false);
			if(adminCommandAttributes.getStandbyDatabaseAttributes() != null){
			standbyConnectionProfile = (IConnectionProfile) adminCommandAttributes.getStandbyDatabaseAttributes().getConnectionProfile();
			standbyRefreshFrequencyJob = modelHelper.getDatabaseRefreshJob(standbyConnectionProfile, 2);
			}
		}

		standbyHostSystemLabel
				.setText(
						(standbyHostname != null && standbyHostname.length() > 0) ? standbyHostname
								: IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
						false, false);

		standbyLogPositionLabel
				.setText(
						(standbyLogPosition != null && standbyLogPosition
								.length() > 0) ? standbyLogPosition
								: IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
						false, false);

		standbyLogPageLabel
				.setText(
						(standbyLogPage != null && standbyLogPage.length() > 0) ? standbyLogPage
								: IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
						false, false);

		standbyManageButton
				.setEnabled((standbyRole != null && standbyRole.getValue() != 0));
		
		// Uses the same rule as the primary side: a database reporting STANDBY or UNKNOWN cannot
		// be configured from this page.
		standbyConfigureButton
		.setEnabled(standbyRole != null && !standbyRole.equals(LUWHADRDatabaseRole.STANDBY) && !standbyRole.equals(LUWHADRDatabaseRole.UNKNOWN));

		standbyHostSystemLabel.pack(true);
		standbyDatabaseRoleLabel.pack(true);
		standbyLogPositionLabel.pack(true);
		standbyLogPageLabel.pack(true);
	}

	/**
	 * Acts only while the page's own profile is connected. Otherwise the setup button keeps its
	 * current visibility, so a disconnected page never shows or hides it.
	 */
	private void enableSetupHADRButton(final boolean isEnabled) {
		IConnectionProfile connectionProfile = ExpertAssistantUtilities
				.getAdminCommandModelHelper(adminCommand)
				.getConnectionProfileUtilities().getConnectionProfile();

		if (connectionProfile != null && connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
			// Show or hide the setup HADR button
			setupHADRButtonComposite.setVisible(isEnabled);
			setupHADRButtonGridData.exclude = !isEnabled;
			parentComposite.getShell().layout(true);
			// Packing after the shell layout lets the form body grow or shrink by the height of
			// the setup row.
			parentComposite.pack();
		}
	}

	private void enablePrimaryAndStandbyConnectionUIElements(
			final boolean isEnabled) {
		primaryConnectionProfileCombo.setEnabled(isEnabled);
		primaryAddConnectionProfileButton.setEnabled(isEnabled);
		standbyConnectionProfileCombo.setEnabled(isEnabled);
		standbyAddConnectionProfileButton.setEnabled(isEnabled);
	}

	private void enableRefreshUIElements(final boolean isEnabled) {
		// The frequency combo also requires HADR to be set up, while the Refresh button follows
		// isEnabled alone. With HADR not set up, a Refresh click reruns the initial job through
		// runRefreshFrequencyJob.
		refreshCombo.setEnabled(isEnabled && adminCommandAttributes.isHadrSetup());
		refreshButton.setEnabled(isEnabled);
	}

	/**
	 * Enables the primary radios. If neither radio is selected and the role is known, it
	 * preselects one: Stop when the database is already PRIMARY, otherwise Start. It then copies
	 * the radio and checkbox state into the model, or writes false to all three flags when
	 * disabled, so no primary action stays set while the controls are off.
	 */
	private void enablePrimaryUIElements(final boolean isEnabled) {
		LUWManageHADRCommandDatabaseAttributes primaryAttributes = adminCommandAttributes
				.getPrimaryDatabaseAttributes();

		primaryStartHADRButton.setEnabled(isEnabled);
		primaryStopHADRButton.setEnabled(isEnabled);

		if (primaryAttributes != null) {
			final LUWHADRDatabaseRole primaryRole = primaryAttributes.getRole();

			// Existing radio choices are kept. A default is chosen only on the first enable, when
			// neither Start nor Stop is selected.
			if (!primaryRole.equals(LUWHADRDatabaseRole.UNKNOWN)
					&& !(primaryStartHADRButton.getSelection() || primaryStopHADRButton
							.getSelection())) {
				if (primaryRole.equals(LUWHADRDatabaseRole.PRIMARY)) {
					primaryStopHADRButton.setSelection(true);
				} else {
					primaryStartHADRButton.setSelection(true);
				}
			}
		}

		// The by-force checkbox needs both the Start selection and enabled controls. Disabling the
		// section always greys it out, whatever Start shows.
		primaryStartHADRByForceCheckBox
				.setEnabled(primaryStartHADRButton.getSelection() && isEnabled);

		if (isEnabled) {
			AbstractCommandModelHelper.setModelSingleFeatureValue(primaryDatabase,
					LUWManageHADRCommandPackage.eINSTANCE
							.getLUWManageHADRDatabase_StartHADR(),
					primaryStartHADRButton.getSelection());

			AbstractCommandModelHelper.setModelSingleFeatureValue(primaryDatabase,
					LUWManageHADRCommandPackage.eINSTANCE
							.getLUWManageHADRPrimaryDatabase_StartHADRByForce(),
					primaryStartHADRByForceCheckBox.getSelection());

			AbstractCommandModelHelper.setModelSingleFeatureValue(primaryDatabase,
					LUWManageHADRCommandPackage.eINSTANCE
							.getLUWManageHADRDatabase_StopHADR(),
					primaryStopHADRButton.getSelection());
		} else {
			AbstractCommandModelHelper.setModelSingleFeatureValue(primaryDatabase,
					LUWManageHADRCommandPackage.eINSTANCE
							.getLUWManageHADRDatabase_StartHADR(), false);

			AbstractCommandModelHelper.setModelSingleFeatureValue(primaryDatabase,
					LUWManageHADRCommandPackage.eINSTANCE
							.getLUWManageHADRPrimaryDatabase_StartHADRByForce(),
					false);

			AbstractCommandModelHelper.setModelSingleFeatureValue(primaryDatabase,
					LUWManageHADRCommandPackage.eINSTANCE
							.getLUWManageHADRDatabase_StopHADR(), false);
		}
	}

	/**
	 * Same pattern as enablePrimaryUIElements, with three radios. A STANDBY role preselects Stop
	 * and any other known role preselects Start; Takeover is never chosen by default and must be
	 * picked by the user.
	 */
	private void enableStandbyUIElements(final boolean isEnabled) {
		LUWManageHADRCommandDatabaseAttributes standbyAttributes = adminCommandAttributes
				.getStandbyDatabaseAttributes();

		standbyStartHADRButton.setEnabled(isEnabled);
		standbyStopHADRButton.setEnabled(isEnabled);
		standbyTakeoverHADRButton.setEnabled(isEnabled);

		if (standbyAttributes != null) {
			final LUWHADRDatabaseRole standbyRole = standbyAttributes
					.getRole();

			if (!standbyRole.equals(LUWHADRDatabaseRole.UNKNOWN)
					&& !(standbyStartHADRButton.getSelection()
							|| standbyStopHADRButton.getSelection() || standbyTakeoverHADRButton
							.getSelection())) {
				if (standbyRole.equals(LUWHADRDatabaseRole.STANDBY)) {
					standbyStopHADRButton.setSelection(true);
				} else {
					standbyStartHADRButton.setSelection(true);
				}
			}
		}

		// The takeover by-force checkbox follows the Takeover radio in the same way the primary
		// by-force checkbox follows Start.
		standbyTakeoverHADRByForceCheckBox
				.setEnabled(standbyTakeoverHADRButton.getSelection()
						&& isEnabled);

		if (isEnabled) {
			AbstractCommandModelHelper.setModelSingleFeatureValue(standbyDatabase,
					LUWManageHADRCommandPackage.eINSTANCE
							.getLUWManageHADRDatabase_StartHADR(),
					standbyStartHADRButton.getSelection());

			AbstractCommandModelHelper.setModelSingleFeatureValue(standbyDatabase,
					LUWManageHADRCommandPackage.eINSTANCE
							.getLUWManageHADRDatabase_StopHADR(),
					standbyStopHADRButton.getSelection());

			AbstractCommandModelHelper.setModelSingleFeatureValue(standbyDatabase,
					LUWManageHADRCommandPackage.eINSTANCE
							.getLUWManageHADRStandbyDatabase_Takeover(),
					standbyTakeoverHADRButton.getSelection());

			AbstractCommandModelHelper.setModelSingleFeatureValue(standbyDatabase,
					LUWManageHADRCommandPackage.eINSTANCE
							.getLUWManageHADRStandbyDatabase_TakeoverByForce(),
					standbyTakeoverHADRByForceCheckBox.getSelection());
		} else {
			AbstractCommandModelHelper.setModelSingleFeatureValue(standbyDatabase,
					LUWManageHADRCommandPackage.eINSTANCE
							.getLUWManageHADRDatabase_StartHADR(), false);

			AbstractCommandModelHelper.setModelSingleFeatureValue(standbyDatabase,
					LUWManageHADRCommandPackage.eINSTANCE
							.getLUWManageHADRDatabase_StopHADR(), false);

			AbstractCommandModelHelper.setModelSingleFeatureValue(standbyDatabase,
					LUWManageHADRCommandPackage.eINSTANCE
							.getLUWManageHADRStandbyDatabase_Takeover(), false);

			AbstractCommandModelHelper.setModelSingleFeatureValue(standbyDatabase,
					LUWManageHADRCommandPackage.eINSTANCE
							.getLUWManageHADRStandbyDatabase_TakeoverByForce(),
					false);
		}
	}

	/**
	 * Does nothing after disposal. With the run-in-background preference set, the jobs are
	 * scheduled and the method returns. Otherwise a modal progress dialog runs a forked,
	 * non-cancelable runnable that schedules each job under its monitor and joins them in order.
	 * Two jobs give a task of 2 units, with 1 added as each join returns.
	 */
	protected void scheduleJobsWithProgress(final Job... jobs) {
		// If the page has already been disposed, do not bother with scheduling
		// the jobs.
		if (parentComposite.isDisposed()) {
			return;
		}

		final boolean runInBackground = WorkbenchPlugin.getDefault()
				.getPreferenceStore().getBoolean(PREF_RUN_IN_BACKGROUND);

		if (runInBackground) {
			for (Job job : jobs) {
				job.schedule();
			}
		} else {
			final CustomizedProgressMonitorDialog progressDialog = new CustomizedProgressMonitorDialog(
					parentComposite.getShell());
			progressDialog.setOpenOnRun(true);

			try {
				progressDialog.run(true, false, new IRunnableWithProgress() {

					public void run(IProgressMonitor monitor)
							throws InvocationTargetException,
							InterruptedException {
						monitor.beginTask(
								com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager.MANAGE_HADR_GETTING_HADR_PAIR_INFORMATION,
								jobs.length);
						for (Job job : jobs) {
							// Eclipse requires a job's progress group to be set before the job is
							// scheduled, so these two calls cannot be swapped.
							job.setProgressGroup(monitor, 1);
							job.schedule();
						}

						for (Job job : jobs) {
							try {
								job.join();
							} catch (Exception ex) {
								Activator
										.getDefault()
										.log(IStatus.ERROR,
												IStatus.OK,
												ex.getMessage(), ex);
							} finally {
								// Work is reported in finally, so the bar still reaches its total
								// when a join throws and the exception is only logged.
								monitor.worked(1);
							}
						}
						monitor.done();
					}
				});

			} catch (Exception ex) {
				Activator.getDefault().log(IStatus.ERROR, IStatus.OK,
						ex.getMessage(), ex);
			}
		}
	}

	/**
	 * There are two paths. While HADR is not set up and the initial job is idle, the HadrSetup
	 * flag is set to true and the initial job is rescheduled; its done handler then reads the
	 * flag. Otherwise, when both side jobs are idle, jobs are rebuilt from the combo texts and
	 * both are scheduled. A request that arrives while a side job is active is dropped.
	 */
	private void runRefreshFrequencyJob() {
		if (!adminCommandAttributes.isHadrSetup()
				&& initialRefreshJob.getState() == Job.NONE) {
			AbstractCommandModelHelper.setModelSingleFeatureValue(
					adminCommandAttributes,
					LUWManageHADRCommandPackage.eINSTANCE
							.getLUWManageHADRCommandAttributes_HadrSetup(), true);
			scheduleJobsWithProgress(initialRefreshJob);
		} else if (primaryRefreshFrequencyJob.getState() == Job.NONE
				&& standbyRefreshFrequencyJob.getState() == Job.NONE) {
			// Validate the primary and secondary connection profiles
			String primaryConnectionProfileName = primaryConnectionProfileCombo
					.getText();
			String standbyConnectionProfileName = standbyConnectionProfileCombo
					.getText();
			IConnectionProfile primaryComboConnectionProfile = ProfileManager
					.getInstance()
					.getProfileByName(primaryConnectionProfileName);
			IConnectionProfile standbyComboConnectionProfile = ProfileManager
					.getInstance()
					.getProfileByName(standbyConnectionProfileName);

			// A side's job is rebuilt only when its combo names an existing profile. Otherwise the
			// job already in the field is rescheduled with whatever profile it was created with.
			if (primaryConnectionProfileName != null
					&& primaryConnectionProfileName.length() > 0
					&& primaryComboConnectionProfile != null) {
				primaryRefreshFrequencyJob = modelHelper.getDatabaseRefreshJob(
						primaryComboConnectionProfile, 1);
			}

			if (standbyConnectionProfileName != null
					&& standbyConnectionProfileName.length() > 0
					&& standbyComboConnectionProfile != null) {
				standbyRefreshFrequencyJob = modelHelper.getDatabaseRefreshJob(
						standbyComboConnectionProfile, 2);
			}

			scheduleJobsWithProgress(primaryRefreshFrequencyJob,
					standbyRefreshFrequencyJob);
		}
	}

	/**
	 * The listener is attached to the workbench job manager, so it sees every job. It keeps only
	 * script statement jobs whose property equals the EMF identification of this command and whose
	 * statement text contains "TAKEOVER HADR ON DATABASE". Such a job starting disconnects the
	 * current primary's profile, and its successful end swaps the side profiles.
	 */
	private void listenForTakeoverHADRExecutionCompletion() {
		final IJobManager jobManager = Job.getJobManager();

		final JobChangeAdapter takeoverJobChangeAdapter = new JobChangeAdapter() {
			public void aboutToRun(final IJobChangeEvent event) {
				Job job = event.getJob();
				if (job instanceof AbstractScriptStatementExecutionJob) {
					AbstractScriptStatementExecutionJob scriptStatementExecutionJob = (AbstractScriptStatementExecutionJob) job;
					if (scriptStatementExecutionJob.getProperty()
							.equals(EcoreUtil
									.getIdentification(adminCommand))) {
						AbstractScriptStatement statement = scriptStatementExecutionJob
								.getScriptStatement();
						if (statement.getStatementText() != null
								&& statement.getStatementText().contains( "TAKEOVER HADR ON DATABASE")) {
							disconnectNewStandbyDatabaseBeforeTakeover();

						}
					}
				}
			}

			public void done(final IJobChangeEvent event) {
				Job job = event.getJob();
				if (job instanceof AbstractScriptStatementExecutionJob) {
					AbstractScriptStatementExecutionJob scriptStatementExecutionJob = (AbstractScriptStatementExecutionJob) job;
					if (scriptStatementExecutionJob.getProperty()
							.equals(EcoreUtil
									.getIdentification(adminCommand))) {
						AbstractScriptStatement statement = scriptStatementExecutionJob
								.getScriptStatement();
						int returnCode = statement.getExecutionStatus();

						// 0: successful, 2: completed with warning
						if ((returnCode == 0 || returnCode == 2)
								&& statement.getStatementText() != null
								&& statement.getStatementText().contains(
										"TAKEOVER HADR ON DATABASE")) {
							swapConnectionProfilesAfterTakeover();
						}
					}
				}
			}
		};

		jobManager.addJobChangeListener(takeoverJobChangeAdapter);

		// Ensure the JobChangeListener is removed when the page is disposed
		parentComposite.addDisposeListener(new DisposeListener() {

			@Override
			public void widgetDisposed(DisposeEvent disposeEvent) {
				jobManager.removeJobChangeListener(takeoverJobChangeAdapter);
			}
		});
	}

	/**
	 * Posted to the UI thread because it reads the primary combo. The profile named there belongs
	 * to the database that becomes the standby, and it is disconnected only if it is currently
	 * connected.
	 */
	private void disconnectNewStandbyDatabaseBeforeTakeover() {
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				String newStandbyConnectionProfileName = primaryConnectionProfileCombo
						.getText();
				IConnectionProfile newStandbyConnectionProfile = ProfileManager
						.getInstance().getProfileByName(
								newStandbyConnectionProfileName);

				// Disconnect the current primary before TAKEOVER runs on the
				// standby. That way the profile is ready to switch to
				// a standby with a new JDBC connection when a new refresh is
				// run.
				if (newStandbyConnectionProfileName != null
						&& newStandbyConnectionProfileName.length() > 0
						&& newStandbyConnectionProfile != null
						&& newStandbyConnectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
					newStandbyConnectionProfile.disconnect();
				}
			}
		});
	}

	/**
	 * Runs on the UI thread. If both combo names resolve, the sides swap: with primary "A" and
	 * standby "B", afterwards primary is "B" and standby is "A". If only the standby combo's name
	 * resolves, it becomes the primary and the standby side is cleared. If neither resolves,
	 * nothing changes.
	 */
	private void swapConnectionProfilesAfterTakeover() {
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				String newPrimaryConnectionProfileName = standbyConnectionProfileCombo
						.getText();
				String newStandbyConnectionProfileName = primaryConnectionProfileCombo
						.getText();
				IConnectionProfile newPrimaryConnectionProfile = ProfileManager
						.getInstance().getProfileByName(
								newPrimaryConnectionProfileName);
				IConnectionProfile newStandbyConnectionProfile = ProfileManager
						.getInstance().getProfileByName(
								newStandbyConnectionProfileName);

				/*
				 * When a TAKEOVER command is run successfully, the old primary
				 * database is now the standby and vice versa. Therefore, the
				 * connection profiles must be swapped, ensuring that the
				 * primary uses the new primary's connection profile, and the
				 * standby uses the old primary's connection profile.
				 */
				if (newPrimaryConnectionProfileName != null
						&& newPrimaryConnectionProfileName.length() > 0
						&& newStandbyConnectionProfileName != null
						&& newStandbyConnectionProfileName.length() > 0
						&& newPrimaryConnectionProfile != null
						&& newStandbyConnectionProfile != null) {
					// Set the primary and standby connection profiles
					primaryConnectionProfile = newPrimaryConnectionProfile;
					standbyConnectionProfile = newStandbyConnectionProfile;

					// Set the primary and standby refresh frequency jobs
					primaryRefreshFrequencyJob = modelHelper
							.getDatabaseRefreshJob(newPrimaryConnectionProfile,
									1);
					standbyRefreshFrequencyJob = modelHelper
							.getDatabaseRefreshJob(
									newStandbyConnectionProfile, 2);

					// Select the swapped connection profiles in the combos
					primaryConnectionProfileCombo
							.select(primaryConnectionProfileCombo
									.indexOf(newPrimaryConnectionProfileName));
					standbyConnectionProfileCombo
							.select(standbyConnectionProfileCombo
									.indexOf(newStandbyConnectionProfileName));

					// runRefreshFrequencyJob reads the combos again, which now show the swapped
					// names, so it builds its jobs from the new assignment.
					runRefreshFrequencyJob();
				} else if (newPrimaryConnectionProfileName != null
						&& newPrimaryConnectionProfileName.length() > 0
						&& newPrimaryConnectionProfile != null) {
					// Set the primary connection profile
					primaryConnectionProfile = newPrimaryConnectionProfile;
					standbyConnectionProfile = null;

					// Set the primary and standby refresh frequency jobs
					primaryRefreshFrequencyJob = modelHelper
							.getDatabaseRefreshJob(primaryConnectionProfile, 1);
					// The standby job is rebuilt with a null profile, which matches the deselected
					// standby combo.
					standbyRefreshFrequencyJob = modelHelper
							.getDatabaseRefreshJob(standbyConnectionProfile, 2);

					// Select the primary profile in the primary combo and
					// deselect all in standby combo
					primaryConnectionProfileCombo
							.select(primaryConnectionProfileCombo
									.indexOf(newPrimaryConnectionProfileName));
					standbyConnectionProfileCombo.deselectAll();

					runRefreshFrequencyJob();
				}
			}
		});
	}

	/**
	 * Saves both sides' current profiles and blanks the chosen side, then opens
	 * DatabaseManagerWizard on the command. On success it reads the side's new profile from its
	 * attributes, adds the name to both combos if it is missing and refreshes. On cancel it
	 * restores only the side that was blanked.
	 */
	private void addNewConnectionProfileFromWizard(Button button) {
		// Store original connection profiles in case user cancels out of the
		// wizard
		final IConnectionProfile originalPrimaryConnectionProfile = (adminCommandAttributes
				.getPrimaryDatabaseAttributes() != null) ? (IConnectionProfile) adminCommandAttributes
				.getPrimaryDatabaseAttributes().getConnectionProfile() : null;
		final IConnectionProfile originalStandbyConnectionProfile = (adminCommandAttributes
				.getStandbyDatabaseAttributes() != null) ? (IConnectionProfile) adminCommandAttributes
				.getStandbyDatabaseAttributes().getConnectionProfile() : null;

		// Ensure the connection is empty so the wizard opens with a new
		// connection set.
		if (button.equals(primaryAddConnectionProfileButton)) {
			adminCommandAttributes.getPrimaryDatabaseAttributes()
					.setConnectionProfile(new Integer(-1));
		} else {
			adminCommandAttributes.getStandbyDatabaseAttributes()
					.setConnectionProfile(new Integer(-1));
		}

		DatabaseManagerWizard wizard = new DatabaseManagerWizard(adminCommand);
		wizard.setWindowTitle(IAManager.MANAGE_HADR_PAGE_CREATE_CONNECTION_PROFILE);
		wizard.setNeedsProgressMonitor(false);
		WizardDialog dialog = new WizardDialog(Display.getCurrent()
				.getActiveShell(), wizard);
		dialog.create();

		// WizardDialog.open returns either OK or CANCEL, so any result other than CANCEL is
		// treated as a finished wizard.
		if (dialog.open() != Window.CANCEL) {
			// If a new database connection was added, then add it to both
			// connection profile lists
			String newConnectionProfileName = (button
					.equals(primaryAddConnectionProfileButton)) ? ((IConnectionProfile) adminCommandAttributes
					.getPrimaryDatabaseAttributes().getConnectionProfile())
					.getName()
					: ((IConnectionProfile) adminCommandAttributes
							.getStandbyDatabaseAttributes()
							.getConnectionProfile()).getName();

			// A duplicate name is not added twice. New names are sorted case-insensitively, so
			// "beta", "Alpha" plus "charlie" becomes "Alpha", "beta", "charlie", and both combos
			// get the same item list.
			if (!pairConnectionProfiles.contains(newConnectionProfileName)) {
				pairConnectionProfiles.add(newConnectionProfileName);

				// Sort connection profiles alphabetically (case insensitive)
				Collections.sort(pairConnectionProfiles,
						String.CASE_INSENSITIVE_ORDER);

				primaryConnectionProfileCombo
						.setItems(pairConnectionProfiles.toArray(new String[0]));
				standbyConnectionProfileCombo
						.setItems(pairConnectionProfiles.toArray(new String[0]));
			}

			// Select the database name in the appropriate connection profile
			// combo
			if (button.equals(primaryAddConnectionProfileButton)) {
				// The new profile is selected on the side that was edited. The other side is
				// reselected by name from the profile saved before the wizard opened.
				primaryConnectionProfileCombo
						.select(primaryConnectionProfileCombo
								.indexOf(newConnectionProfileName));
				// Reselect the original standby connection profile
				if (originalStandbyConnectionProfile != null) {
					standbyConnectionProfileCombo
							.select(standbyConnectionProfileCombo
									.indexOf(originalStandbyConnectionProfile
											.getName()));
				}
			} else {
				standbyConnectionProfileCombo
						.select(standbyConnectionProfileCombo
								.indexOf(newConnectionProfileName));
				// Reselect the original primary connection profile
				if (originalPrimaryConnectionProfile != null) {
					primaryConnectionProfileCombo
							.select(primaryConnectionProfileCombo
									.indexOf(originalPrimaryConnectionProfile
											.getName()));
				}
			}

			runRefreshFrequencyJob();
		} else {
			// Reset the old connection profiles so they are not lost
			// permanently.
			if (button.equals(primaryAddConnectionProfileButton)) {
				adminCommandAttributes.getPrimaryDatabaseAttributes()
						.setConnectionProfile(
								originalPrimaryConnectionProfile);
			} else {
				adminCommandAttributes.getStandbyDatabaseAttributes()
						.setConnectionProfile(
								originalStandbyConnectionProfile);
			}
		}
	}

	/**
	 * Returns true at once if the profile is already connected. Otherwise it connects and treats
	 * the result as a success only when the returned status is the Status.OK_STATUS instance
	 * itself, compared by identity, and the profile reports the connected state. On any other
	 * outcome it shows an error dialog with the caller's message and returns false.
	 */
	private boolean makeJDBCConnection(
			IConnectionProfile connectionProfile, String failureString) {
		// If connection is already open, return true immediately
		if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
			return true;
		}

		IStatus status = connectionProfile.connect();

		if (status == Status.OK_STATUS
				&& connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
			return true;
		} else {
			MessageDialog messageDialog = new MessageDialog(Display
					.getDefault().getActiveShell(),
					IAManager.MANAGE_HADR_PAGE_CREATE_CONNECTION_FAILURE, null,
					failureString,
					MessageDialog.ERROR,
					new String[] { IDialogConstants.OK_LABEL }, 0);
			messageDialog.open();
		}
		return false;
	}

	/**
	 * Asks whether to set up HADR for the profile's database name, filled in with NLS.bind. OK is
	 * button index 0 and Cancel is index 1, and any result other than 1 counts as consent.
	 */
	private boolean openSetupHADRQuestionDialog() {
		String databaseName = modelHelper.getConnectionProfileUtilities().getDatabaseNameFromProfile();
		MessageDialog messageDialog = new MessageDialog(Display.getDefault()
				.getActiveShell(),
				IAManager.MANAGE_HADR_PAGE_SETUP_HADR_DIALOG_TITLE, null, NLS
						.bind(IAManager.MANAGE_HADR_PAGE_SETUP_HADR_DIALOG_QUESTION, databaseName),
				MessageDialog.WARNING,
				new String[] { IDialogConstants.OK_LABEL,
						IDialogConstants.CANCEL_LABEL }, 0);
		return (messageDialog.open() != 1);
	}

	/**
	 * Used when the referenced profile is not connected. It only informs, has a single OK button,
	 * and its result is ignored.
	 */
	protected void openSetupHADRInformationDialog() {
		String databaseName = modelHelper.getConnectionProfileUtilities().getDatabaseNameFromProfile();
		MessageDialog messageDialog = new MessageDialog(Display.getDefault()
				.getActiveShell(),
				IAManager.MANAGE_HADR_PAGE_SETUP_HADR_DIALOG_TITLE, null, NLS
						.bind(IAManager.MANAGE_HADR_PAGE_SETUP_HADR_DIALOG_INFORMATION, databaseName),
				MessageDialog.WARNING,
				new String[] { IDialogConstants.OK_LABEL }, 0);
		messageDialog.open();
	}

	/**
	 * Runs on the Timer's background thread. It posts the refresh to the UI thread because
	 * runRefreshFrequencyJob reads combo text. Any exception thrown while posting is caught here
	 * rather than escaping run(), where it would end the timer thread.
	 */
	class RefreshFrequencyTimerTask extends TimerTask {
		public void run() {
			try {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						runRefreshFrequencyJob();
					}
				});
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * A specialized progress monitor dialog with a 'Run in background' button.
	 * It also adds a checkbox to the bottom to enable the user to choose the
	 * run in background default value.
	 */
	private class CustomizedProgressMonitorDialog extends
			ProgressMonitorJobsDialog {

		/**
		 * Pending value of the run-in-background checkbox. It is seeded from the workbench
		 * preference and written back to the preference in close().
		 */
		private boolean runInBackground;

		/**
		 * Without a parent shell, the dialog uses the progress manager's non-modal shell. Cancel
		 * is disabled, which matches the non-cancelable run in scheduleJobsWithProgress, and the
		 * details area is turned on.
		 */
		public CustomizedProgressMonitorDialog(Shell parentShell) {
			super(parentShell == null ? ProgressManagerUtil.getNonModalShell()
					: parentShell);
			setShellStyle(getDefaultOrientation() | SWT.BORDER | SWT.TITLE
					| SWT.RESIZE);
			setCancelable(false);
			enableDetails(true);
		}

		/**
		 * Replaces the standard button bar with a "Run in background" button, registered under
		 * CLOSE_ID, followed by the details toggle.
		 */
		protected void createButtonsForButtonBar(Composite parent) {
			Button runInWorkspace = createButton(parent,
					IDialogConstants.CLOSE_ID,
					ProgressMessages.ProgressMonitorFocusJobDialog_RunInBackgroundButton,
					true);

			runInWorkspace.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					Rectangle shellPosition = getShell().getBounds();
					finishedRun();
					// the served workbench no longer animates a dialog sent to the background (ProgressManagerUtil.animateDown)
				}
			});
			// arrowCursor is the ProgressMonitorDialog field used for its enabled buttons, so this
			// button shows the normal pointer instead of the busy cursor.
			runInWorkspace.setCursor(arrowCursor);
			createDetailsButton(parent);
		}

		@Override
		protected void createExtendedDialogArea(Composite parent) {
			// The field starts from the preference, and the checkbox's selection listener
			// overwrites it each time the box is toggled.
			runInBackground = WorkbenchPlugin.getDefault().getPreferenceStore()
					.getBoolean(PREF_RUN_IN_BACKGROUND);

			final Button showUserDialogButton = new Button(parent, SWT.CHECK);
			showUserDialogButton.setText(WorkbenchMessages.WorkbenchPreference_RunInBackgroundButton);
			showUserDialogButton.setToolTipText(WorkbenchMessages.WorkbenchPreference_RunInBackgroundToolTip);

			GridData gd = new GridData();
			gd.horizontalSpan = 2;
			gd.horizontalAlignment = GridData.FILL;
			showUserDialogButton.setLayoutData(gd);

			showUserDialogButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					runInBackground = showUserDialogButton.getSelection();
				}
			});

			// The superclass area is added after the checkbox, so the checkbox is placed before
			// the standard progress details in the two-column grid.
			super.createExtendedDialogArea(parent);
		}

		/**
		 * The checkbox choice is saved unless the dialog ended as CANCEL. scheduleJobsWithProgress
		 * opens this dialog only while the preference is false, so saving true makes later
		 * refreshes schedule their jobs directly without it.
		 */
		public boolean close() {
			// Store the run in background preference unless the dialog was
			// cancelled.
			if (getReturnCode() != Dialog.CANCEL) {
				WorkbenchPlugin
						.getDefault()
						.getPreferenceStore()
						.setValue(PREF_RUN_IN_BACKGROUND, runInBackground);
			}

			return super.close();
		}
	}
}

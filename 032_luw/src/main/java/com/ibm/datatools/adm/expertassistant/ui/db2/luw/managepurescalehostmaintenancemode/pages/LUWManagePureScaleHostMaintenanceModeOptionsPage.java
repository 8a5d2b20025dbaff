/*
 * Builds an options page that lets a user choose which cluster components to put into or take out
 * of maintenance mode, and writes each choice into a command model. The constructor takes the
 * command's attributes and model helper, then fillBody stacks three groups: current status,
 * maintenance choices, and instance stop/start. A background Job asks the model helper to
 * determine the current maintenance status. One listener, registered on that job and on the global
 * job manager, shows the result on the UI thread and starts a new refresh whenever a script run
 * for this same command ends OK or with warnings. The stop and start buttons open a separate
 * wizard for an instance command, aimed at an instance found in the systems registry or built from
 * connection-profile properties.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.managepurescalehostmaintenancemode.pages;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeActions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.database.manager.wizard.DatabaseManagerWizard;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.editor.ExpertAssistant;
import com.ibm.datatools.adm.expertassistant.util.VersionSpecificAdminCommandFactory;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.adm.explorer.system.manager.SystemsRegistry;
import com.ibm.datatools.core.runner.script.execution.statement.job.AbstractScriptStatementExecutionJob;
import com.ibm.datatools.core.runner.script.statement.AbstractScriptStatement;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.util.Properties;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobManager;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Suppresses Eclipse discouraged-access warnings. The class is its own SelectionListener, so one
 * widgetSelected method handles every button and check box on the page.
 */
@SuppressWarnings("restriction")
public class LUWManagePureScaleHostMaintenanceModeOptionsPage extends AbstractGUIElement implements SelectionListener {
	/**
	 * Command whose features the widgets write through setModelSingleFeatureValue. Its
	 * identification also picks out which script-execution jobs should trigger a status refresh.
	 */
	protected LUWManagePureScaleHostMaintenanceModeCommand adminCommand;
	/**
	 * Source of both status strings, read once when the labels are created and again after every
	 * refresh job finishes.
	 */
	protected LUWManagePureScaleHostMaintenanceModeCommandAttributes adminCommandAttributes;
	
	/**
	 * Helper that supplies the connection host name for the job title and performs the status
	 * query inside the refresh job.
	 */
	protected LUWManagePureScaleHostMaintenanceModeCommandModelHelper modelHelper;
	protected Group currentStatusGroup;
	protected Label clusterManagerMaintenanceStatusLabel;
	protected Label clusterFileSystemMaintenanceStatusLabel;
	protected Button refreshMaintenanceStatusButton;
	
	protected Button clusterManagerMaintenanceTypeCheckBox;
	protected Button clusterFileSystemMaintenanceTypeCheckBox;
	protected Button enterMaintenanceActionButton;
	protected Button exitMaintenanceActionButton;
	protected Button applyOnAllHostsCheckBox;
	
	protected Button stopInstanceButton;
	protected Button startInstanceButton;
	
	/**
	 * True only while the cluster manager box was ticked automatically because the file system box
	 * was ticked. Unticking the file system box undoes the tick only in that case.
	 */
	protected boolean isClusterManagerImplicitSelection;
	
	/**
	 * Single reusable job; refreshCurrentMaintenanceStatus schedules it again rather than creating
	 * a new one, so only one refresh can be pending at a time.
	 */
	protected Job maintenanceStatusRefreshJob;
	protected Instance pureScaleInstance;
	
	/**
	 * Lookup keys stored under the SWTBot widget-key data name on each control, so UI tests can
	 * find a widget by ID instead of by label text.
	 */
	public static final String REFRESH_BUTTON_ID = "LUWManagePureScaleHostMaintenanceModeOptionsPage.refreshMaintenanceStatusButton";
	public static final String CLUSTER_MANAGER_RADIO_BUTTON_ID = "LUWManagePureScaleHostMaintenanceModeOptionsPage.clusterManagerActionButton";
	public static final String CLUSTER_FILE_SYSTEM_RADIO_BUTTON_ID = "LUWManagePureScaleHostMaintenanceModeOptionsPage.clusterFileSystemActionButton";
	public static final String ALL_HOSTS_CHECKBOX_ID = "LUWManagePureScaleHostMaintenanceModeOptionsPage.allHostsCheckBox";
	public static final String ENTER_MAINTENANCE_RADIO_BUTTON_ID = "LUWManagePureScaleHostMaintenanceModeOptionsPage.enterMaintenanceButton";
	public static final String EXIT_MAINTENANCE_RADIO_BUTTON_ID = "LUWManagePureScaleHostMaintenanceModeOptionsPage.exitMaintenanceButton";
	public static final String STOP_INSTANCE_BUTTON_ID = "LUWManagePureScaleHostMaintenanceModeOptionsPage.stopInstanceButton";
	public static final String START_INSTANCE_BUTTON_ID = "LUWManagePureScaleHostMaintenanceModeOptionsPage.startInstanceButton";

	/**
	 * The two casts require the command's attributes and helper to be the maintenance-mode types,
	 * or a ClassCastException ends construction. Both fields must be set before fillBody, which
	 * reads them.
	 */
	public LUWManagePureScaleHostMaintenanceModeOptionsPage(Composite composite, TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory, LUWManagePureScaleHostMaintenanceModeCommand luwManagePureScaleHostMaintenanceModeCommand) {
		adminCommand = luwManagePureScaleHostMaintenanceModeCommand;
		adminCommandAttributes = (LUWManagePureScaleHostMaintenanceModeCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(adminCommand);
		
		modelHelper = (LUWManagePureScaleHostMaintenanceModeCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand);
		
		fillBody(composite, tabbedPropertySheetWidgetFactory);
	}

	/**
	 * The widget-creation order matters. Each group is attached below the control created before
	 * it, and the refresh job needs currentStatusGroup to exist so it can hook its dispose
	 * listener.
	 */
	private void fillBody(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory) {
		// Create main options page form.
		Form form = widgetFactory.createForm(parent);
		// FormLayout lets each group hang under the previous one through setStandardFormData.
		form.getBody().setLayout(new FormLayout());
		form.setText(IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_OPTIONS_PAGE_TITLE);

		widgetFactory.decorateFormHeading(form);

		// Create options page introductory text label.
		FormText optionsIntroductionLabel = widgetFactory.createFormText(form.getBody(), true);
		optionsIntroductionLabel.setText(IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_OPTIONS_PAGE_DESCRIPTION, false, false);
		// A fixed 600-pixel width makes the description wrap. With no top attachment it sits at
		// the top of the body.
		optionsIntroductionLabel.setLayoutData(new FormData(600, SWT.DEFAULT));
		
		
		// Create current status group.
		currentStatusGroup = widgetFactory.createGroup(form.getBody(), IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_CURRENT_STATUS);
		// Attaches the status group 12 pixels below the description and stretches it to the right
		// edge.
		setStandardFormData(currentStatusGroup, optionsIntroductionLabel, 12, 0);
		GridLayout currentStatusGroupLayout = new GridLayout();
		// Three columns give each status row a heading, a colon and a value, so every row needs
		// exactly three controls. The refresh button starts a fourth row in the first column.
		currentStatusGroupLayout.numColumns = 3;
		currentStatusGroupLayout.verticalSpacing = 6;
		currentStatusGroupLayout.marginTop = 6;
		currentStatusGroupLayout.marginBottom = 6;
		currentStatusGroupLayout.marginLeft = 6;
		currentStatusGroupLayout.marginRight = 6;
		currentStatusGroup.setLayout(currentStatusGroupLayout);
		
		// Create cluster manager labels header.
		widgetFactory.createLabel(currentStatusGroup, IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_OPTIONS_CLUSTER_MANAGER).setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
		
		// Create cluster manager labels label.
		widgetFactory.createLabel(currentStatusGroup, ":").setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
		
		// Create cluster manager labels status label.
		clusterManagerMaintenanceStatusLabel = widgetFactory.createLabel(currentStatusGroup, adminCommandAttributes.getClusterManagerMaintenanceStatus(), SWT.WRAP);
		// The status value grabs the spare width. Together with SWT.WRAP and the 445-pixel width
		// hint, a long status wraps instead of widening the page.
		clusterManagerMaintenanceStatusLabel.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, true));
		((GridData) clusterManagerMaintenanceStatusLabel.getLayoutData()).widthHint = 445;

		// Create cluster filesystem labels header.
		widgetFactory.createLabel(currentStatusGroup, IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_OPTIONS_CLUSTER_FILE_SYSTEM).setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
		
		// Create cluster filesystem labels label.
		widgetFactory.createLabel(currentStatusGroup, ":").setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
		
		// Create cluster filesystem labels status label.
		clusterFileSystemMaintenanceStatusLabel = widgetFactory.createLabel(currentStatusGroup, adminCommandAttributes.getClusterFileSystemMaintenanceStatus(), SWT.WRAP);
		clusterFileSystemMaintenanceStatusLabel.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, true));
		((GridData) clusterFileSystemMaintenanceStatusLabel.getLayoutData()).widthHint = 445;
		
		// Create refresh status button.
		refreshMaintenanceStatusButton = widgetFactory.createButton(currentStatusGroup, IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_REFRESH_STATUS, SWT.PUSH);
		// Tags the button with its lookup key; this button and every check box, radio and push
		// button below also report to this page's widgetSelected.
		refreshMaintenanceStatusButton.setData("org.eclipse.swtbot.widget.key", REFRESH_BUTTON_ID);
		refreshMaintenanceStatusButton.addSelectionListener(this);
		
		// Applies the factory's form colors to the group and its children.
		widgetFactory.adapt(currentStatusGroup);
		
		
		// Create maintenance group.
		Group maintenanceGroup = widgetFactory.createGroup(form.getBody(), IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_OPTIONS_MAINTENANCE_GROUP);
		// Passes 6 for both spacings, so this group sits 12 pixels below the status group, its
		// check boxes are indented 24 pixels, and its action row is indented 2 pixels.
		initializeMaintenanceGroup(maintenanceGroup, widgetFactory, 6, 6);
		
		widgetFactory.adapt(maintenanceGroup);
		
		
		// Create instance management group.
		Group instanceManagementGroup = new Group(form.getBody(), SWT.WRAP);
		instanceManagementGroup.setText(IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_INSTANCE_MANAGEMENT);
		// Attached under the maintenance group, which must therefore be laid out before this one.
		setStandardFormData(instanceManagementGroup, maintenanceGroup, 12, 0);

		GridLayout instanceManagementGroupLayout = new GridLayout();
		// Two columns hold each guidance label beside its button; the description labels span both
		// columns.
		instanceManagementGroupLayout.numColumns = 2;
		instanceManagementGroupLayout.verticalSpacing = 9;
		instanceManagementGroupLayout.marginLeft = 3;
		instanceManagementGroupLayout.marginTop = 6;
		instanceManagementGroupLayout.marginBottom = 6;
		instanceManagementGroup.setLayout(instanceManagementGroupLayout);
		
		// Create stop instance action label.
		Label stopInstanceDescriptionLabel = widgetFactory.createLabel(instanceManagementGroup, IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_STOP_INSTANCE_DESCRIPTION, SWT.WRAP);
		// Spanning two columns puts the description on its own row above its label-and-button
		// pair.
		stopInstanceDescriptionLabel.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, true, 2, 1));
		((GridData) stopInstanceDescriptionLabel.getLayoutData()).widthHint = 600;
		
		// Create stop instance guidance label.
		Label stopInstanceLabel = widgetFactory.createLabel(instanceManagementGroup, IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_STOP_INSTANCE_ACTION_REFERENCE);
		stopInstanceLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true));
		
		// Create stop instance button.
		stopInstanceButton = widgetFactory.createButton(instanceManagementGroup, IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_STOP_INSTANCE_BUTTON, SWT.PUSH);
		stopInstanceButton.setData("org.eclipse.swtbot.widget.key", STOP_INSTANCE_BUTTON_ID);
		stopInstanceButton.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, true));
		stopInstanceButton.addSelectionListener(this);
		
		
		// Create start instance action label.
		Label startInstanceDescriptionLabel = widgetFactory.createLabel(instanceManagementGroup, IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_START_INSTANCE_DESCRIPTION, SWT.WRAP);
		startInstanceDescriptionLabel.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, true, 2, 1));
		((GridData) startInstanceDescriptionLabel.getLayoutData()).widthHint = 600;
		
		// Create start instance guidance label.
		Label startInstanceLabel = widgetFactory.createLabel(instanceManagementGroup, IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_START_INSTANCE_ACTION_REFERENCE);
		startInstanceLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true));
		
		// Create start instance button.
		startInstanceButton = widgetFactory.createButton(instanceManagementGroup, IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_START_INSTANCE_BUTTON, SWT.PUSH);
		startInstanceButton.setData("org.eclipse.swtbot.widget.key", START_INSTANCE_BUTTON_ID);
		startInstanceButton.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, true));
		startInstanceButton.addSelectionListener(this);
		
		widgetFactory.adapt(instanceManagementGroup);
		

		// Set default selections.
		clusterManagerMaintenanceTypeCheckBox.setSelection(true);
		enterMaintenanceActionButton.setSelection(true);
		startInstanceButton.setEnabled(false);
		
		
		// The job must exist before the refresh call that follows, because
		// refreshCurrentMaintenanceStatus reads its state. The initial refresh fills the status
		// labels without waiting for a click.
		initializeMaintenanceStatusRefreshJob();
	
		refreshCurrentMaintenanceStatus();
	}
	
	/**
	 * Must run after currentStatusGroup is created, because the group attaches to it. Spacing
	 * values scale the offsets: with 6 and 6 the group sits 12 below, margins are 6, and check
	 * boxes and radios are indented 24.
	 */
	protected void initializeMaintenanceGroup(Group maintenanceGroup, TabbedPropertySheetWidgetFactory widgetFactory, int verticalSpacing, int horizontalSpacing) {
		setStandardFormData(maintenanceGroup, currentStatusGroup, verticalSpacing * 2, 0);

		FormLayout maintenanceGroupLayout = new FormLayout();
		maintenanceGroupLayout.marginTop = verticalSpacing;
		maintenanceGroupLayout.marginBottom = verticalSpacing;
		maintenanceGroupLayout.marginLeft = horizontalSpacing;
		maintenanceGroupLayout.marginRight = horizontalSpacing;
		maintenanceGroup.setLayout(maintenanceGroupLayout);
		
		// Create maintenance type check boxes.
		// Create the maintenance type label.
		Label maintenanceTypeLabel = widgetFactory.createLabel(maintenanceGroup, IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_OPTIONS_MAINTENANCE_TYPE);
		// A null previous control gives an attachment with no control, so the label is placed at
		// the top of the group's client area.
		setStandardFormData(maintenanceTypeLabel, null, 0, horizontalSpacing);
		
		// Create the cluster manager maintenance type check box.
		clusterManagerMaintenanceTypeCheckBox = widgetFactory.createButton(maintenanceGroup, IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_OPTIONS_CLUSTER_MANAGER, SWT.CHECK);
		clusterManagerMaintenanceTypeCheckBox.setData("org.eclipse.swtbot.widget.key", CLUSTER_MANAGER_RADIO_BUTTON_ID);
		clusterManagerMaintenanceTypeCheckBox.addSelectionListener(this);
		setStandardFormData(clusterManagerMaintenanceTypeCheckBox, maintenanceTypeLabel, verticalSpacing, horizontalSpacing * 4);
		
		// Create the db2 cluster filesystem maintenance type check box.
		clusterFileSystemMaintenanceTypeCheckBox = widgetFactory.createButton(maintenanceGroup, IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_OPTIONS_CLUSTER_FILE_SYSTEM, SWT.CHECK);
		clusterFileSystemMaintenanceTypeCheckBox.setData("org.eclipse.swtbot.widget.key", CLUSTER_FILE_SYSTEM_RADIO_BUTTON_ID);
		clusterFileSystemMaintenanceTypeCheckBox.addSelectionListener(this);
		setStandardFormData(clusterFileSystemMaintenanceTypeCheckBox, clusterManagerMaintenanceTypeCheckBox, verticalSpacing, horizontalSpacing * 4);
		
		
		// Create maintenance action radio buttons.
		// Create the maintenance action composite.
		Composite maintenanceActionComposite = widgetFactory.createComposite(maintenanceGroup);
		// Integer division: 6 / 3 gives a 2-pixel indent, which lines the action label up roughly
		// with the type label above it.
		setStandardFormData(maintenanceActionComposite, clusterFileSystemMaintenanceTypeCheckBox, verticalSpacing, horizontalSpacing / 3);

		GridLayout maintenanceActionCompositeLayout = new GridLayout();
		maintenanceActionCompositeLayout.numColumns = 2;
		// With 6 as input, 12 pixels separate the action label from the all-hosts check box.
		maintenanceActionCompositeLayout.horizontalSpacing = horizontalSpacing * 2;
		maintenanceActionComposite.setLayout(maintenanceActionCompositeLayout);
				
		// Create the maintenance action label.
		Label maintenanceActionLabel = widgetFactory.createLabel(maintenanceActionComposite, IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_OPTIONS_ACTION_TYPE);
		maintenanceActionLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		
		// Create the apply to all hosts check box.
		applyOnAllHostsCheckBox = widgetFactory.createButton(maintenanceActionComposite, IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_OPTIONS_ALL_HOSTS, SWT.CHECK);
		applyOnAllHostsCheckBox.setData("org.eclipse.swtbot.widget.key", ALL_HOSTS_CHECKBOX_ID);
		applyOnAllHostsCheckBox.addSelectionListener(this);
		applyOnAllHostsCheckBox.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
					
		// Create the enter maintenance radio button.
		enterMaintenanceActionButton = widgetFactory.createButton(maintenanceGroup, IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_OPTIONS_ENTER_MAINTENANCE, SWT.RADIO);
		enterMaintenanceActionButton.setData("org.eclipse.swtbot.widget.key", ENTER_MAINTENANCE_RADIO_BUTTON_ID);
		enterMaintenanceActionButton.addSelectionListener(this);
		setStandardFormData(enterMaintenanceActionButton, maintenanceActionComposite, verticalSpacing, horizontalSpacing * 4);

		// Create the exit maintenance radio button.
		exitMaintenanceActionButton = widgetFactory.createButton(maintenanceGroup, IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_OPTIONS_EXIT_MAINTENANCE, SWT.RADIO);
		exitMaintenanceActionButton.setData("org.eclipse.swtbot.widget.key", EXIT_MAINTENANCE_RADIO_BUTTON_ID);
		exitMaintenanceActionButton.addSelectionListener(this);
		setStandardFormData(exitMaintenanceActionButton, enterMaintenanceActionButton, verticalSpacing, horizontalSpacing * 4);
	}
	
	/**
	 * Places a control below another with a pixel gap, indents it from the parent's left edge by a
	 * pixel offset, and stretches it to the parent's right edge (100 percent, offset 0). For
	 * example, spacing 6 and indent 24 put the control 6 pixels under previousControl and 24
	 * pixels from the left.
	 */
	protected void setStandardFormData(Control currentControl, Control previousControl, int verticalSpacing, int horizontalSpacing) {
		FormData standardFormData = new FormData();
		standardFormData.top = new FormAttachment(previousControl, verticalSpacing);
		standardFormData.left = new FormAttachment(0, horizontalSpacing);
		standardFormData.right = new FormAttachment(100, 0);
		currentControl.setLayoutData(standardFormData);
	}
	
	/**
	 * Builds the refresh job and one JobChangeAdapter. Because the adapter is also added to the
	 * global job manager, it sees every job in the workbench and uses identity checks to act only
	 * on the refresh job or on this command's script jobs.
	 */
	protected void initializeMaintenanceStatusRefreshJob() {
		final IJobManager jobManager = Job.getJobManager();
		
		// The host name is read once here and fixed into the job's title.
		String selectedHostName = modelHelper.getConnectionProfileUtilities().getConnectionDescriptor().getHostName();
		maintenanceStatusRefreshJob = new Job(NLS.bind(IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_REFRESH_JOB, selectedHostName)) {
			protected IStatus run(IProgressMonitor monitor) {
				IStatus jobStatus = Status.OK_STATUS;
				
				try {
					// Runs off the UI thread, so it must not touch widgets. Any results are shown
					// later by updateUIWithCurrentMaintenanceStatus from the done callback.
					modelHelper.determineCurrentMaintenanceStatus();
				} catch (Exception e) {
					Activator.getDefault().log(IStatus.ERROR, 0, e.getMessage(), e);
					// A failure is logged and the job ends with a cancel status. done still fires,
					// so the button is re-enabled and the labels show whatever the attributes
					// hold.
					jobStatus = Status.CANCEL_STATUS;
				}
				
				return jobStatus;
			}
		};
		
		final JobChangeAdapter maintenanceStatusRefreshJobAdapter = new JobChangeAdapter() {
			public void aboutToRun(final IJobChangeEvent event) {
				// Job callbacks arrive on worker threads, while SWT widgets can be changed only on
				// the UI thread, so every widget update is posted with asyncExec.
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						if (event.getJob() == maintenanceStatusRefreshJob) {
							refreshMaintenanceStatusButton.setEnabled(false);
							refreshMaintenanceStatusButton.setText(IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_REFRESHING_STATUS);
							// pack resizes the button so the longer in-progress label fits.
							refreshMaintenanceStatusButton.pack();
						}
					}
				});
			}
			
			public void done(final IJobChangeEvent event) {
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						Job currentJob = event.getJob();
						
						if (currentJob == maintenanceStatusRefreshJob) {
							updateUIWithCurrentMaintenanceStatus();
							
							refreshMaintenanceStatusButton.setEnabled(true);
							refreshMaintenanceStatusButton.setText(IAManager.MANAGE_PURESCALE_HOST_MAINTENANCE_MODE_REFRESH_STATUS);
							refreshMaintenanceStatusButton.pack();
						} else if (currentJob instanceof AbstractScriptStatementExecutionJob) {
							AbstractScriptStatementExecutionJob scriptStatementExecutionJob = (AbstractScriptStatementExecutionJob) currentJob;

							// Refresh the status once this command's script has run successfully or with warnings.
							if (scriptStatementExecutionJob.getProperty().equals(EcoreUtil.getIdentification(adminCommand))) {
								AbstractScriptStatement scriptStatement = scriptStatementExecutionJob.getScriptStatement();
								int returnCode = scriptStatement.getExecutionStatus();

								// Refreshes on execution status OK or WARNING. An error or
								// cancelled run leaves the shown status as it was.
								if (returnCode == IStatus.OK || returnCode == IStatus.WARNING) {
									refreshCurrentMaintenanceStatus();
								}
							}
						}
					}
				});
			}
		};
		
		maintenanceStatusRefreshJob.addJobChangeListener(maintenanceStatusRefreshJobAdapter);
		maintenanceStatusRefreshJob.setPriority(Job.SHORT);
		// A system job (setUser false) runs without a progress dialog; the button text is the only
		// sign of progress.
		maintenanceStatusRefreshJob.setUser(false);
		
		jobManager.addJobChangeListener(maintenanceStatusRefreshJobAdapter);
		
		// Tied to the status group's disposal. Removing both registrations stops callbacks into
		// widgets that no longer exist, and cancel stops a pending refresh.
		currentStatusGroup.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent disposeEvent) {
				maintenanceStatusRefreshJob.removeJobChangeListener(maintenanceStatusRefreshJobAdapter);
				jobManager.removeJobChangeListener(maintenanceStatusRefreshJobAdapter);
				maintenanceStatusRefreshJob.cancel();
			}
		});
	}
	
	/**
	 * Schedules only when the job is not waiting, sleeping or running. A click during a refresh is
	 * ignored instead of queued.
	 */
	protected void refreshCurrentMaintenanceStatus() {
		if (maintenanceStatusRefreshJob.getState() == Job.NONE) {
			maintenanceStatusRefreshJob.schedule();
		}
	}
	
	protected void updateUIWithCurrentMaintenanceStatus() {
		clusterManagerMaintenanceStatusLabel.setText(adminCommandAttributes.getClusterManagerMaintenanceStatus());
		clusterFileSystemMaintenanceStatusLabel.setText(adminCommandAttributes.getClusterFileSystemMaintenanceStatus());
		
		// Lay out all widgets in the parent hierarchy.
		for (Composite parent = currentStatusGroup; parent != null; parent = parent.getParent()) {
			parent.layout();
		}
	}
	
	@Override
	public void widgetDefaultSelected(SelectionEvent selectionEvent) {
		// Not used.
	}
	
	@Override
	public void widgetSelected(SelectionEvent selectionEvent) {
		// The cast assumes every registered source is a Control, which holds for the buttons this
		// page listens to.
		Control widget = (Control) selectionEvent.widget;

		if (widget.equals(refreshMaintenanceStatusButton)) {
			refreshCurrentMaintenanceStatus();
		} else if (widget.equals(clusterManagerMaintenanceTypeCheckBox)) {
			// Mirrors the box straight into the MaintainClusterManager feature on every toggle.
			AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommand,
					LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE.getLUWManagePureScaleHostMaintenanceModeCommand_MaintainClusterManager(),
					clusterManagerMaintenanceTypeCheckBox.getSelection());

			// Once the user unticks the box, it is no longer treated as implicit, so a later
			// untick of the file system box leaves the manager box alone.
			if (!clusterManagerMaintenanceTypeCheckBox.getSelection() && isClusterManagerImplicitSelection) {
				isClusterManagerImplicitSelection = false;
			}
		} else if (widget.equals(clusterFileSystemMaintenanceTypeCheckBox)) {
			AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommand,
					LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE.getLUWManagePureScaleHostMaintenanceModeCommand_MaintainClusterFileSystem(),
					clusterFileSystemMaintenanceTypeCheckBox.getSelection());

			// Handle implicit Cluster Manager maintenance selection.
			if (clusterFileSystemMaintenanceTypeCheckBox.getSelection()) {
				if (!clusterManagerMaintenanceTypeCheckBox.getSelection()) {
					clusterManagerMaintenanceTypeCheckBox.setSelection(true);

					AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommand,
							LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE.getLUWManagePureScaleHostMaintenanceModeCommand_MaintainClusterManager(),
							true);

					isClusterManagerImplicitSelection = true;
				}
			} else if (isClusterManagerImplicitSelection) {
				clusterManagerMaintenanceTypeCheckBox.setSelection(false);

				AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommand,
						LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE.getLUWManagePureScaleHostMaintenanceModeCommand_MaintainClusterManager(),
						false);

				isClusterManagerImplicitSelection = false;
			}
		} else if (widget.equals(enterMaintenanceActionButton)) {
			// SWT sends a selection event to the radio losing selection as well as the one gaining
			// it, so only the newly selected button writes the action.
			if (enterMaintenanceActionButton.getSelection()) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommand,
							LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE.getLUWManagePureScaleHostMaintenanceModeCommand_MaintenanceAction(),
							LUWManagePureScaleHostMaintenanceModeActions.ENTER);
					
				// Entering maintenance offers stop instance; exiting offers start instance. Only
				// one of the two buttons is enabled at a time.
				stopInstanceButton.setEnabled(true);
				startInstanceButton.setEnabled(false);
			}
		} else if (widget.equals(exitMaintenanceActionButton)) {
			if (exitMaintenanceActionButton.getSelection()) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommand,
							LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE.getLUWManagePureScaleHostMaintenanceModeCommand_MaintenanceAction(),
							LUWManagePureScaleHostMaintenanceModeActions.EXIT);
				
				stopInstanceButton.setEnabled(false);
				startInstanceButton.setEnabled(true);
			}
		} else if (widget.equals(applyOnAllHostsCheckBox)) {
			AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommand,
					LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE.getLUWManagePureScaleHostMaintenanceModeCommand_ApplyOnAllHosts(),
					applyOnAllHostsCheckBox.getSelection());
		} else if (widget.equals(stopInstanceButton)) {
			// The second argument is the command ID the factory uses to create the stop-instance
			// command.
			openExpertAssistant(IAManager.STOP_INSTANCE_TITLE, "com.ibm.datatools.adm.expertassistant.db2.luw.StopInstance");
		} else if (widget.equals(startInstanceButton)) {
			openExpertAssistant(IAManager.START_INSTANCE_TITLE, "com.ibm.datatools.adm.expertassistant.db2.luw.StartInstance");
		}
	}
	
	/**
	 * Creates and runs a separate instance command in a wizard and opens it in the
	 * expert-assistant editor only if the user finishes with OK. Any exception, including a failed
	 * cast of a registry entry to Instance, is logged, and no dialog is shown for it.
	 */
	private void openExpertAssistant(String commandTitle, String commandID) {
		try {
			IConnectionProfile systemConnectionProfile = (IConnectionProfile) ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);

			Properties systemProperties = systemConnectionProfile.getBaseProperties();
			// The instance name stored in the profile's base properties is the key used to match a
			// registry entry by exact, case-sensitive name.
			String pureScaleInstanceName = systemProperties.getProperty("com.ibm.dbtools.cme.db.instance");
			Set<Object> systemInstanceList = SystemsRegistry.INSTANCE.getInstancesForSystem(systemConnectionProfile);
			Instance pureScaleInstanceNode = null;

			if (systemInstanceList != null) {
				for (Object instance : systemInstanceList) {
					if (((Instance)instance).getName().equals(pureScaleInstanceName)) {
						pureScaleInstanceNode = (Instance) instance;
						break;
					}
				}
			}
			
			// If an instance can not be found, create a temporary one.
			if (pureScaleInstanceNode == null) {
				// If no temporary instances have been created, create one.
				if (pureScaleInstance == null) {
					pureScaleInstance = new Instance(systemConnectionProfile);
					pureScaleInstance.setName(systemProperties.getProperty("com.ibm.dbtools.cme.db.instance"));
					pureScaleInstance.setOperatingSystem(systemProperties.getProperty("com.ibm.dbtools.cme.db.dataServerOS"));
					pureScaleInstance.setVendor(systemProperties.getProperty("org.eclipse.datatools.connectivity.db.vendor"));
				
					// Set a placeholder port for the temporary instance.
					pureScaleInstance.setPort("0");
				}
				
				// Update version / fixpack level / user name.
				pureScaleInstance.setVersion(systemProperties.getProperty("org.eclipse.datatools.connectivity.db.version"));
				pureScaleInstance.setFixPackLevel(systemProperties.getProperty("com.ibm.dbtools.common.databaseFixPackLevel"));
				pureScaleInstance.setUserName(systemProperties.getProperty("org.eclipse.datatools.connectivity.db.username"));

				pureScaleInstance.getProperties().setProperty("com.ibm.dbtools.cme.db.sdClusterInformation",
						systemProperties.getProperty("com.ibm.dbtools.cme.db.sdClusterInformation"));
				
				pureScaleInstanceNode = pureScaleInstance;
			}

			// This local variable shadows the field; from here on, adminCommand means the new
			// instance command, not this page's maintenance command.
			AdminCommand adminCommand = VersionSpecificAdminCommandFactory.getInstance().create(commandID, new StructuredSelection(pureScaleInstanceNode));
			
			DatabaseManagerWizard wizard = new DatabaseManagerWizard(adminCommand);
			wizard.setWindowTitle(commandTitle);
			wizard.setNeedsProgressMonitor(false);

			// Display.getCurrent is valid here because selection events arrive on the UI thread.
			WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
			// The shell exists only after create, so the title can be set only after this call.
			dialog.create();
			dialog.getShell().setText(ExpertAssistantUtilities.getAdminCommandTitle(adminCommand));
			
			int returnCode = dialog.open();

			// Cancel or close leaves the new command unused, and no editor is opened.
			if (returnCode != Window.OK) {
				return;
			}
			
			ExpertAssistant.open(adminCommand);
		} catch (Exception exception) {
			Activator.getDefault().log(IStatus.ERROR, 0, exception.getMessage(), exception);
		}
	}
	
	/**
	 * Returns a fixed legal notice; nothing in this class calls it.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 © Copyright Example Corp. 2005, 2014. All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	/**
	 * Accessors for widgets assigned once during construction; they return the live controls,
	 * which are disposed along with the form.
	 */
	public Label getClusterManagerMaintenanceStatusLabel() {
		return clusterManagerMaintenanceStatusLabel;
	}

	public Label getClusterFileSystemMaintenanceStatusLabel() {
		return clusterFileSystemMaintenanceStatusLabel;
	}
	
	public Button getRefreshMaintenanceStatusButton() {
		return refreshMaintenanceStatusButton;
	}
	
	public Button getClusterManagerMaintenanceTypeCheckBox() {
		return clusterManagerMaintenanceTypeCheckBox;
	}
	
	public Button getClusterFileSystemMaintenanceTypeCheckBox() {
		return clusterFileSystemMaintenanceTypeCheckBox;
	}
	
	public Button getEnterMaintenanceActionButton() {
		return enterMaintenanceActionButton;
	}
	
	public Button getExitMaintenanceActionButton() {
		return exitMaintenanceActionButton;
	}
	
	public Button getApplyOnAllHostsCheckBox() {
		return applyOnAllHostsCheckBox;
	}
	
	public Button getStopInstanceButton() {
		return stopInstanceButton;
	}
	
	public Button getStartInstanceButton() {
		return startInstanceButton;
	}
}

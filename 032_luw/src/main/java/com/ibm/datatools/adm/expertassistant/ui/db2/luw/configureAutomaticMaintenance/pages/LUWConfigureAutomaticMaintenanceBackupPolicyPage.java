/*
 * Builds the form page that edits the automatic backup policy of a configure-automatic-maintenance
 * command, and writes each user change straight into that command's policy model object. The
 * constructor takes the policy, the logging type, the connection descriptor, the command
 * attributes and the model helper from the command, then fillBody lays out three nested groups:
 * backup criteria, backup location with media-specific subgroups, and backup mode. This one object
 * listens to the buttons, spinners, combos and text fields. widgetSelected and focusLost turn
 * widget values into model features, for example spinner units into hours, while validateInput
 * checks the path or library fields and records the result in the command attributes. The page
 * opens with the policy checkbox cleared and every policy control disabled.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configureAutomaticMaintenance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.BackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.DatabaseLoggingTypeOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ModeOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.configureAutomaticMaintenance.LUW95ConfigureAutomaticMaintenanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The Backup Policy Page class for representing Configure Automatic Maintenance
 * Backup Policy Page.
 */
public class LUWConfigureAutomaticMaintenanceBackupPolicyPage extends
		AbstractGUIElement implements SelectionListener, ModifyListener,
		FocusListener {

	/**
	 * Width in pixels given to the wrapped explanatory texts so they wrap instead of stretching
	 * the form.
	 */
	private static final int defaultLabelWidth = 500;
	private FormToolkit formToolkit;
	private Form form;
	private FormText details;
	private Button enableBackupPolicy;
	private Group backupMediaTypesGroup;
	private Combo backupMediaTypesCombo;
	/**
	 * Combo labels in the same order as the model values in setupLocationGroup. widgetSelected and
	 * validateInput rely on this order through the indexes: 0 and 1 for file and tape, 2 and 3 for
	 * the two session-based targets, and 4 for the vendor library.
	 */
	private static final String[] mediaTypes = new String[] {
			IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICYMEDIA_FILE,
			IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICYMEDIA_TAPE,
			IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICYMEDIA_TSM,
			IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICYMEDIA_XBSA,
			IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICYMEDIA_VENDOR_DLL };
	/**
	 * fileTapeGroup, tsmXBSAGroup and vendorDllGroup are all attached at the same spot below the
	 * media type group, so only the one made visible for the chosen media type shows.
	 */
	private Group fileTapeGroup;
	private Text backupLocationText;
	private ControlDecoration backupLocationDecoration;
	private Button browsePathButton;
	private Group tsmXBSAGroup;
	private Spinner numberOfSessionsSpinner;
	private Group vendorDllGroup;
	private Text vendorDllFileText;
	private ControlDecoration vendorDllFileTextDecoration;
	private Button vendorDllBrowseButton;
	private Group backupLocationGroup;
	private Group modeGroup;
	private Button onlineButton;
	private Button offlineButton;
	private Group backupPolicyGroup;
	private Group backupCriteriaGroup;
	private Button optimizeRecoverabilityButton;
	private Button balanceRecoverabilityAndPerformanceButton;
	private Button optimizePerformanceButton;
	private Button customizeButton;
	private Text vendorDllLibOptionsText;
	private Group backupCriteriaDetailsGroup;
	private Spinner timeSpinner;
	private Spinner logSpaceSpinner;
	private Combo timeCombo;
	/**
	 * The model object every handler writes into; all policy edits on this page go through
	 * LUWGenericCommandModelHelper against this instance.
	 */
	private AutoBackupPolicyInformation backupPolicy;
	/**
	 * Decided once in the constructor. When it is false the log space spinner is never created and
	 * logSpaceSpinner stays null, which is why its uses are guarded by a null check or by this
	 * flag.
	 */
	private boolean isArchiveLogging;
	/**
	 * Upper bounds for the time spinner, swapped in whenever the time unit changes; maxLog bounds
	 * the log space spinner in MB.
	 */
	private int maxDays = 366;
	private int maxWeeks = 52;
	private int maxMonths = 12;
	private int maxLog = 10240;
	private IConnectionDescriptor connectionDescriptor;
	private ControlDecoration vendorDllLibOptionsTextDecoration;
	private LUW95ConfigureAutomaticMaintenanceCommandModelHelper helper;
	private Label vendorDllLibOptionsLabel;
	/**
	 * Width hint for the location text field; the vendor fields use the same width as a literal.
	 */
	private int locationWidthHint = 256;
	private int maxNumberOfSessions = 999;
	/**
	 * Receives the backup-media-path validity flag computed by validateInput, kept apart from the
	 * policy values held in backupPolicy.
	 */
	private LUWConfigureAutomaticMaintenanceCommandAttributes commandAttributes;

	public LUWConfigureAutomaticMaintenanceBackupPolicyPage(Composite composite,
			TabbedPropertySheetWidgetFactory widgetFactory,
			LUW95ConfigureAutomaticMaintenanceCommand command) {
		super();
		// Every field read here must be set before fillBody, because the setup methods read
		// backupPolicy, isArchiveLogging, helper and connectionDescriptor while they build the
		// widgets.
		this.backupPolicy = command.getBackupPolicy();
		// Only ARCHIVE counts as archive logging. Any other logging type hides the log space
		// criterion and limits online mode.
		this.isArchiveLogging = ((LUWConfigureAutomaticMaintenanceCommandAttributes) ExpertAssistantUtilities
				.getAdminCommandAttributes(command)).getDatabaseLoggingType()
				.equals(DatabaseLoggingTypeOptions.ARCHIVE);
		// Passed to the browse dialogs and to the file system checks in validateInput.
		this.connectionDescriptor = ExpertAssistantUtilities
				.getAdminCommandModelHelper(command)
				.getConnectionProfileUtilities().getConnectionDescriptor();
		this.commandAttributes = (LUWConfigureAutomaticMaintenanceCommandAttributes) ExpertAssistantUtilities
				.getAdminCommandAttributes(command);
		// The helper supplies the file system service and the default path, file name, library
		// options and session count used to seed the fields.
		this.helper = (LUW95ConfigureAutomaticMaintenanceCommandModelHelper) ExpertAssistantUtilities
				.getAdminCommandModelHelper(command);
		// Builds the widgets right away, so the page is complete once the constructor returns.
		this.fillBody(composite, widgetFactory);
	}

	/**
	 * Creates the form inside the given composite and builds the page. The toolkit is kept in a
	 * field so the setup methods can create and adapt widgets with it.
	 */
	public void fillBody(Composite composite,
			TabbedPropertySheetWidgetFactory formToolkit) {
		this.formToolkit = formToolkit;
		this.form = formToolkit.createForm(composite);
		// FormLayout lets each section attach its top edge to the bottom of the one before it, so
		// the order in which sections are created sets their vertical order.
		form.getBody().setLayout(new FormLayout());
		form.setText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_FORM_LABEL);
		formToolkit.decorateFormHeading(form);

		// set up first section - details label
		details = formToolkit.createFormText(form.getBody(), true);
		details.setText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_DETAILS, false, false);
		FormData detailsData = new FormData();
		detailsData.top = new FormAttachment(0, 6);
		detailsData.left = new FormAttachment(0, 6);
		detailsData.width = defaultLabelWidth;
		details.setLayoutData(detailsData);

		// set up enablePolicy checkbox
		enableBackupPolicy = formToolkit.createButton(form.getBody(),
				IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_CREATE_POLICY_LABEL,
				SWT.CHECK);
		// Always starts cleared, whatever the model holds, so the final
		// disableEnableBackupPolicy(false) call leaves the policy controls greyed out until the
		// user ticks this box.
		enableBackupPolicy.setSelection(false);
		FormData enableBackupPolicyData = new FormData();
		enableBackupPolicyData.top = new FormAttachment(details, 4, SWT.BOTTOM);
		enableBackupPolicyData.left = new FormAttachment(0, 6);
		enableBackupPolicy.setLayoutData(enableBackupPolicyData);
		enableBackupPolicy.addSelectionListener(this);

		// set up backupPolicy group
		this.backupPolicyGroup = new Group(form.getBody(), SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		backupPolicyGroup
				.setText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_GROUP_DETAILS);
		FormData backupPolicyGroupData = new FormData();
		backupPolicyGroupData.top = new FormAttachment(enableBackupPolicy, 4,
				SWT.BOTTOM);
		backupPolicyGroupData.left = new FormAttachment(0, 6);
		backupPolicyGroupData.right = new FormAttachment(100, -6);
		backupPolicyGroup.setLayoutData(backupPolicyGroupData);
		// FormLayout is needed because the location and mode groups attach to the bottom of the
		// group built before them.
		backupPolicyGroup.setLayout(new FormLayout());
		// set up backup criteria group
		setupCriteriaGroup();

		// set up backup location information
		setupLocationGroup();

		// set up mode group
		setupModeGroup();

		// The three setup calls above must stay in this order: the location group attaches to the
		// criteria group and the mode group to the location group, so each referenced group has to
		// exist first.
		formToolkit.adapt(backupPolicyGroup);
		// Validation runs before disabling. It records the path validity flag in the command
		// attributes, and disableEnableBackupPolicy(false) then hides any error decoration it
		// showed.
		validateInput();
		disableEnableBackupPolicy(false);
		// Relabels the time unit combo as singular or plural to match the spinner value set in
		// setupCriteriaGroup.
		updateTimeComboValues();
	}

	/**
	 * Builds the criteria group: four preset radio buttons, and a details group holding the time
	 * spinner with its unit combo and, under archive logging only, a log space spinner in MB. The
	 * model's time and log space are converted to spinner units, and the radio that matches those
	 * values is selected.
	 */
	private void setupCriteriaGroup() {
		this.backupCriteriaGroup = new Group(backupPolicyGroup, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		FormData backupCriteriaGroupData = new FormData();
		backupCriteriaGroupData.top = new FormAttachment(0, 4);
		backupCriteriaGroupData.left = new FormAttachment(0, 6);
		backupCriteriaGroupData.right = new FormAttachment(100, -6);
		backupCriteriaGroup.setLayoutData(backupCriteriaGroupData);
		backupCriteriaGroup.setLayout(new GridLayout());
		backupCriteriaGroup
				.setText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_CRITERIA_GROUP_DETAILS);
		ExpertAssistantUIUtilities
				.createFormText(
						formToolkit,
						backupCriteriaGroup,
						IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_CRITERIA_DETAILS);
		// The four radios share one composite, so SWT treats them as one radio group in which
		// selecting one clears the others.
		Composite radioGroup = formToolkit.createComposite(backupCriteriaGroup);
		radioGroup.setLayout(new GridLayout());
		this.optimizeRecoverabilityButton = formToolkit
				.createButton(
						radioGroup,
						IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_OPTIMIZE_RECOVERABILITY,
						SWT.RADIO);
		optimizeRecoverabilityButton.addSelectionListener(this);
		this.balanceRecoverabilityAndPerformanceButton = formToolkit
				.createButton(radioGroup,
						IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_BALANCE,
						SWT.RADIO);
		balanceRecoverabilityAndPerformanceButton.addSelectionListener(this);
		this.optimizePerformanceButton = formToolkit
				.createButton(
						radioGroup,
						IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_OPTIMIZE_PERFORMANCE,
						SWT.RADIO);
		optimizePerformanceButton.addSelectionListener(this);
		this.customizeButton = formToolkit.createButton(radioGroup,
				IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_CUSTOMIZE, SWT.RADIO);
		customizeButton.addSelectionListener(this);

		// setup backupCriteriaDetails
		this.backupCriteriaDetailsGroup = new Group(backupCriteriaGroup,
				SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		GridLayout backupCriteriaDetailsGroupLayout = new GridLayout();
		// Three columns: label, control, and unit (the combo for time, the MB label for log
		// space), so both rows line up.
		backupCriteriaDetailsGroupLayout.numColumns = 3;
		backupCriteriaDetailsGroup.setLayout(backupCriteriaDetailsGroupLayout);
		backupCriteriaDetailsGroup
				.setText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_CRITERIA_DETAILS_GROUP_DETAILS);
		Label timeLabel = formToolkit
				.createLabel(backupCriteriaDetailsGroup,
						IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_MAX_TIME);

		// The model keeps the time since last backup in hours. The branches below pick the largest
		// unit that divides it exactly.
		int timeInHours = Integer.valueOf(backupPolicy
				.getTimeSinceLastBackup());
		this.timeSpinner = new Spinner(backupCriteriaDetailsGroup, SWT.BORDER);
		// With a minimum of 1, a stored value below one unit, such as 12 hours giving 12 / 24 = 0
		// days, is moved up to 1 by the spinner instead of showing zero.
		timeSpinner.setMinimum(1);
		timeSpinner.setIncrement(1);
		AccessibilityUtils.associateLabelAndText(timeLabel, timeSpinner);
		this.timeCombo = new Combo(backupCriteriaDetailsGroup, SWT.DROP_DOWN | SWT.READ_ONLY);

		// Plural labels first; updateTimeComboValues switches to singular labels later when the
		// spinner shows 1.
		timeCombo
				.setItems(new String[] {
						IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_DAYS_COMBO_ELEMENT,
						IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_WEEKS_COMBO_ELEMENT,
						IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_MONTHS_COMBO_ELEMENT });
		// 24 * 30 = 720 hours count as one month here. For 1440 hours the remainder is 0, so
		// months is selected and the spinner shows 2. For 5040 hours (30 weeks) the remainder is
		// also 0, so it shows 7 months rather than 30 weeks.
		int monthRemainder = timeInHours % (24 * 30);
		if (monthRemainder == 0) {
			timeCombo.select(2);
			// The maximum is set before the value so the value is checked against the limit of the
			// chosen unit.
			timeSpinner.setMaximum(maxMonths);
			int timeUnitValue = timeInHours / (24 * 30);
			timeSpinner.setSelection(timeUnitValue);
		} else {
			// 168 hours make a week. For 336 hours: 336 % 720 = 336 and 336 % 168 = 0, so weeks
			// with a spinner value of 2.
			int weekRemainder = timeInHours % (24 * 7);
			if (weekRemainder == 0) {
				timeCombo.select(1);
				timeSpinner.setMaximum(maxWeeks);
				int timeUnitValue = timeInHours / (24 * 7);
				timeSpinner.setSelection(timeUnitValue);
			} else {
				// Anything else falls back to days using integer division, so 36 hours shows as 1
				// day and the extra 12 hours are dropped from the display.
				timeCombo.select(0);
				timeSpinner.setMaximum(maxDays);
				int timeUnitValue = timeInHours / 24;
				timeSpinner.setSelection(timeUnitValue);
			}
		}
		// Both report to widgetSelected, which rewrites the time in hours whenever either of them
		// changes.
		timeCombo.addSelectionListener(this);
		timeSpinner.addSelectionListener(this);
		// only create a log space spinner if archive logging is used
		if (isArchiveLogging) {
			Label logSpaceLabel = formToolkit
					.createLabel(backupCriteriaDetailsGroup,
							IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_MAX_LOGSPACE);
			this.logSpaceSpinner = new Spinner(backupCriteriaDetailsGroup,
					SWT.BORDER);
			// The maximum is raised before the value is set, so a stored amount up to maxLog MB is
			// not cut down to the spinner's default maximum.
			logSpaceSpinner.setMaximum(maxLog);
			logSpaceSpinner.setMinimum(1);
			logSpaceSpinner.setIncrement(1);
			// The model value is 256 times the MB shown: 2560 gives 10 MB and 6400 gives 25 MB.
			// Integer division drops any remainder.
			int logSpaceConsumedinMB = Integer.valueOf(
					backupPolicy.getLogSpaceConsumedSinceLastBackup()).intValue()
					/ 256;
			logSpaceSpinner.setSelection(logSpaceConsumedinMB);
			logSpaceSpinner.addSelectionListener(this);
			AccessibilityUtils.associateLabelAndText(logSpaceLabel,
					logSpaceSpinner);
			formToolkit.createLabel(backupCriteriaDetailsGroup,
					IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_MB_LABEL);
		}
		// set selected radio button according to values
		if (timeSpinner.getSelection() == 1) {
			switch (timeCombo.getSelectionIndex()) {
			case 0:
				// Under circular logging the first operand is true, so the || never reaches
				// logSpaceSpinner, which is null in that case.
				if (!isArchiveLogging || logSpaceSpinner.getSelection() == 10) {
					optimizeRecoverabilityButton.setSelection(true);
					// Preset values are fixed, so the detail controls are disabled while a preset
					// is selected.
					timeSpinner.setEnabled(false);
					timeCombo.setEnabled(false);
					if (logSpaceSpinner != null) {
						logSpaceSpinner.setEnabled(false);
					}
				} else {
					customizeButton.setSelection(true);
				}
				break;
			case 1:
				if (!isArchiveLogging || logSpaceSpinner.getSelection() == 25) {
					balanceRecoverabilityAndPerformanceButton.setSelection(true);
					timeSpinner.setEnabled(false);
					timeCombo.setEnabled(false);
					if (logSpaceSpinner != null) {
						logSpaceSpinner.setEnabled(false);
					}
				} else {
					customizeButton.setSelection(true);
				}
				break;
			case 2:
				if (!isArchiveLogging || logSpaceSpinner.getSelection() == 50) {
					optimizePerformanceButton.setSelection(true);
					timeSpinner.setEnabled(false);
					timeCombo.setEnabled(false);
					if (logSpaceSpinner != null) {
						logSpaceSpinner.setEnabled(false);
					}
				} else {
					customizeButton.setSelection(true);
				}
				break;
			}
		} else {
			customizeButton.setSelection(true);
		}
		// adapt gives the groups created with new Group the toolkit's form look.
		formToolkit.adapt(backupCriteriaDetailsGroup);
		formToolkit.adapt(backupCriteriaGroup);
	}

	/**
	 * Builds the location group: a media type combo plus three alternative detail groups (a path
	 * for file or tape, a session count for the session-based targets, and a library file with
	 * options for the vendor library). Each group is filled from the model when the current media
	 * type owns it and from helper defaults otherwise, so switching media later still shows usable
	 * values.
	 */
	private void setupLocationGroup() {
		this.backupLocationGroup = new Group(backupPolicyGroup, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		FormData backupLocationGroupData = new FormData();
		backupLocationGroupData.top = new FormAttachment(backupCriteriaGroup,
				4, SWT.BOTTOM);
		backupLocationGroupData.left = new FormAttachment(0, 6);
		backupLocationGroupData.right = new FormAttachment(100, -6);
		backupLocationGroup.setLayoutData(backupLocationGroupData);
		backupLocationGroup.setLayout(new FormLayout());
		backupLocationGroup
				.setText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_LOCATION);
		Control backupLocationLable = ExpertAssistantUIUtilities
				.createFormText(
						formToolkit,
						backupLocationGroup,
						IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_MEDIA_OPTIONS_LABLE,
						SWT.WRAP);
		FormData backupLocationLableData = new FormData();
		backupLocationLableData.top = new FormAttachment(0, 4);
		backupLocationLableData.left = new FormAttachment(0, 6);
		backupLocationLableData.width = defaultLabelWidth;
		backupLocationLable.setLayoutData(backupLocationLableData);

		this.backupMediaTypesGroup = new Group(backupLocationGroup,
				SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		FormData backupMediaTypesGroupData = new FormData();
		backupMediaTypesGroupData.top = new FormAttachment(backupLocationLable,
				4, SWT.BOTTOM);
		backupMediaTypesGroupData.left = new FormAttachment(0, 6);
		backupMediaTypesGroup.setLayoutData(backupMediaTypesGroupData);
		GridLayout backupMediaTypesGroupLayout = new GridLayout();
		backupMediaTypesGroupLayout.numColumns = 2;
		backupMediaTypesGroup.setLayout(backupMediaTypesGroupLayout);
		Label mediaTypeLabel = formToolkit
				.createLabel(
						backupMediaTypesGroup,
						IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_MEDIA_TYPE_LABEL);
		this.backupMediaTypesCombo = new Combo(backupMediaTypesGroup,
				SWT.DROP_DOWN | SWT.READ_ONLY);
		AccessibilityUtils.associateLabelAndText(mediaTypeLabel,
				backupMediaTypesCombo);
		// Same order as mediaTypes. Each label is stored as a data key on the combo, so
		// widgetSelected can map the displayed text back to the model value with
		// getData(getText()).
		BackupMediaType[] modelValuesOfMediaType = new BackupMediaType[] {
				BackupMediaType.DISKBACKUPTARGET,
				BackupMediaType.TAPEBACKUPTARGET,
				BackupMediaType.TSMBACKUPTARGET,
				BackupMediaType.XBSABACKUPTARGET,
				BackupMediaType.VENDORLIBBACKUPTARGET };
		backupMediaTypesCombo.setItems(mediaTypes);
		for (int i = 0; i < mediaTypes.length; i++) {
			backupMediaTypesCombo
					.setData(mediaTypes[i], modelValuesOfMediaType[i]);
		}
		// If the model's media type matches none of the five values, the combo falls back to the
		// first entry, the file target.
		int selectedMediaTypeIndex = 0;
		BackupMediaType currentMediaType = backupPolicy.getMediaTypeValue();
		for (int i = 0; i < modelValuesOfMediaType.length; i++) {
			if (modelValuesOfMediaType[i].equals(currentMediaType)) {
				selectedMediaTypeIndex = i;
			}
		}
		backupMediaTypesCombo.select(selectedMediaTypeIndex);
		backupMediaTypesCombo.addSelectionListener(this);
		formToolkit.adapt(backupMediaTypesGroup);
		this.fileTapeGroup = new Group(backupLocationGroup, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		FormData fileTapeGroupData = new FormData();
		fileTapeGroupData.top = new FormAttachment(backupMediaTypesGroup, 4,
				SWT.BOTTOM);
		fileTapeGroupData.left = new FormAttachment(0, 6);
		fileTapeGroupData.right = new FormAttachment(100, -6);
		fileTapeGroup.setLayoutData(fileTapeGroupData);
		// Visible only for disk or tape. The other two groups use complementary conditions, so
		// exactly one of the three is visible for each of the five media types.
		fileTapeGroup.setVisible(currentMediaType
				.equals(BackupMediaType.DISKBACKUPTARGET)
				|| currentMediaType.equals(BackupMediaType.TAPEBACKUPTARGET));
		GridLayout backupMediaDetailsGroupLayout = new GridLayout();
		backupMediaDetailsGroupLayout.numColumns = 3;
		fileTapeGroup.setLayout(backupMediaDetailsGroupLayout);
		Label backupLocationLabel = formToolkit
				.createLabel(
						fileTapeGroup,
						IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_LOCATION_IMAGE_LABEL);

		// The path text and the vendor file text both read and write the same PathOrLibFileName
		// feature. Only the group that owns the current media type shows the model value; the
		// other shows the helper's default.
		String value = "";
		if (currentMediaType.equals(BackupMediaType.DISKBACKUPTARGET)
				|| currentMediaType.equals(BackupMediaType.TAPEBACKUPTARGET)) {
			if (backupPolicy.getPathOrLibFileName() != null) {
				value = backupPolicy.getPathOrLibFileName();
			}
		} else {
			value = helper.getDefaultPath();
		}
		this.backupLocationText = formToolkit.createText(fileTapeGroup, value,
				2118);
		GridData backupLocationTextData = new GridData();
		backupLocationTextData.horizontalAlignment = GridData.FILL;
		backupLocationTextData.grabExcessHorizontalSpace = true;
		backupLocationTextData.widthHint = this.locationWidthHint;
		backupLocationText.setLayoutData(backupLocationTextData);
		backupLocationText.addFocusListener(this);
		AccessibilityUtils.associateLabelAndText(backupLocationLabel,
				backupLocationText);
		// The decoration sits on the left of the label and starts hidden; validateInput shows it
		// with its hover text when the path check fails.
		this.backupLocationDecoration = new ControlDecoration(
				backupLocationLabel, SWT.LEFT);
		// This one error image is shared by all three decorations on the page.
		Image decorationImage = IconManager.getImage(IconManager.ERROR);
		backupLocationDecoration.setImage(decorationImage);
		backupLocationDecoration
				.setDescriptionText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_DIRECTORY_ERROR_MESSAGE);
		backupLocationDecoration.hide();

		this.browsePathButton = new Button(fileTapeGroup, SWT.PUSH);
		browsePathButton
				.setText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_BROWSE_BUTTON_LABEL);
		browsePathButton
				.setToolTipText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_BROWSE_DIRECTORY_TOOLTIP);
		browsePathButton.addSelectionListener(this);
		// Visibility alone decides which detail group shows; all three are created and adapted
		// whatever the media type.
		formToolkit.adapt(fileTapeGroup);

		this.tsmXBSAGroup = new Group(backupLocationGroup, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		FormData tsmXBSAGroupData = new FormData();
		tsmXBSAGroupData.top = new FormAttachment(backupMediaTypesGroup, 4,
				SWT.BOTTOM);
		tsmXBSAGroupData.left = new FormAttachment(0, 6);
		tsmXBSAGroup.setLayoutData(tsmXBSAGroupData);
		tsmXBSAGroup.setVisible(currentMediaType
				.equals(BackupMediaType.TSMBACKUPTARGET)
				|| currentMediaType.equals(BackupMediaType.XBSABACKUPTARGET));
		GridLayout tsmXBSAGroupLayout = new GridLayout();
		tsmXBSAGroupLayout.numColumns = 2;
		tsmXBSAGroup.setLayout(tsmXBSAGroupLayout);
		Label sessionsLabel = formToolkit
		.createLabel(
				tsmXBSAGroup,
				IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_NUMBER_OF_SESSIONS_LABEL);
		this.numberOfSessionsSpinner = new Spinner(tsmXBSAGroup,
				SWT.WRAP | SWT.BORDER);
		// The session count ranges from 1 to maxNumberOfSessions.
		numberOfSessionsSpinner.setMaximum(maxNumberOfSessions);
		numberOfSessionsSpinner.setMinimum(1);
		numberOfSessionsSpinner.setIncrement(1);
		int currentNumberOfSessions;
		// For other media the model's session count is not used. The helper default seeds the
		// spinner and is written to the model only when a session-based media type is chosen.
		if (currentMediaType.equals(BackupMediaType.TSMBACKUPTARGET)
				|| currentMediaType.equals(BackupMediaType.XBSABACKUPTARGET)) {
			currentNumberOfSessions = backupPolicy.getNumberOfSessions();
		} else {
			currentNumberOfSessions = this.helper.getDefaultNumberOfSessions();
		}
		numberOfSessionsSpinner.setSelection(currentNumberOfSessions);
		numberOfSessionsSpinner.addSelectionListener(this);
		formToolkit.adapt(tsmXBSAGroup);
		AccessibilityUtils.associateLabelAndText(sessionsLabel,
				numberOfSessionsSpinner);

		vendorDllGroup = new Group(backupLocationGroup, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		FormData vendorDllGroupData = new FormData();
		vendorDllGroupData.top = new FormAttachment(backupMediaTypesGroup, 4,
				SWT.BOTTOM);
		vendorDllGroupData.left = new FormAttachment(0, 6);
		vendorDllGroupData.right = new FormAttachment(100, -6);
		vendorDllGroup.setLayoutData(vendorDllGroupData);
		vendorDllGroup.setVisible(currentMediaType
				.equals(BackupMediaType.VENDORLIBBACKUPTARGET));
		GridLayout vendorDllGroupLayout = new GridLayout();
		vendorDllGroupLayout.numColumns = 3;
		vendorDllGroup.setLayout(vendorDllGroupLayout);
		Label vendorDllFileLabel = formToolkit
				.createLabel(
						vendorDllGroup,
						IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_FILE_LABEL);
		value = "";
		if (currentMediaType.equals(BackupMediaType.VENDORLIBBACKUPTARGET)) {
			if (backupPolicy.getPathOrLibFileName() != null) {
				value = backupPolicy.getPathOrLibFileName();
			}
		} else {
			value = this.helper.getDefaultFileName();
		}
		this.vendorDllFileText = formToolkit.createText(vendorDllGroup, value,
				2118);
		GridData vendorDllFileTextData = new GridData();
		vendorDllFileTextData.horizontalAlignment = GridData.FILL;
		vendorDllFileTextData.grabExcessHorizontalSpace = true;
		vendorDllFileTextData.widthHint = 256;
		vendorDllFileText.setLayoutData(vendorDllFileTextData);
		vendorDllFileText.addFocusListener(this);
		AccessibilityUtils.associateLabelAndText(vendorDllFileLabel,
				vendorDllFileText);
		this.vendorDllFileTextDecoration = new ControlDecoration(
				vendorDllFileLabel, SWT.LEFT);
		vendorDllFileTextDecoration.setImage(decorationImage);
		vendorDllFileTextDecoration
				.setDescriptionText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_FILE_ERROR_MESSAGE);
		vendorDllFileTextDecoration.hide();
		vendorDllBrowseButton = new Button(vendorDllGroup, SWT.PUSH);
		vendorDllBrowseButton
				.setText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_BROWSE_BUTTON_LABEL);
		vendorDllBrowseButton
				.setToolTipText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_BROWSE_FILE_TOOLTIP);
		vendorDllBrowseButton.addSelectionListener(this);
		this.vendorDllLibOptionsLabel = formToolkit
				.createLabel(
						vendorDllGroup,
						IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_VENDOR_OPTIONS_LABEL);
		// Library options come from the model whenever it holds a value, whatever the media type,
		// and from the helper default otherwise.
		value = "";
		if (backupPolicy.getLibOptions() != null) {
			if (backupPolicy.getLibOptions() != null) {
				value = backupPolicy.getLibOptions();
			}
		} else {
			value = this.helper.getDefaultLibOptions();
		}
		this.vendorDllLibOptionsText = formToolkit.createText(vendorDllGroup,
				value, 2118);
		GridData vendorDllLibOptionsTextData = new GridData();
		vendorDllLibOptionsTextData.horizontalAlignment = GridData.FILL;
		vendorDllLibOptionsTextData.grabExcessHorizontalSpace = true;
		vendorDllLibOptionsTextData.widthHint = 256;
		vendorDllLibOptionsText.setLayoutData(vendorDllLibOptionsTextData);
		vendorDllLibOptionsText.addFocusListener(this);
		AccessibilityUtils.associateLabelAndText(vendorDllLibOptionsLabel,
				vendorDllLibOptionsText);
		// Unlike the file decoration, this one only marks the options as required; validateInput
		// does not record the options' validity in the command attributes.
		vendorDllLibOptionsTextDecoration = new ControlDecoration(
				vendorDllLibOptionsLabel, SWT.LEFT);
		vendorDllLibOptionsTextDecoration.setImage(decorationImage);
		vendorDllLibOptionsTextDecoration
				.setDescriptionText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_VENDOR_OPTION_REQUIRED_ERROR_MESSAGE);
		vendorDllLibOptionsTextDecoration.hide();
		formToolkit.adapt(vendorDllGroup);
		formToolkit.adapt(backupLocationGroup);
	}

	/**
	 * Builds the mode group, with the online and offline radios selected from the model's mode.
	 * Under circular logging the online radio starts enabled only if the model already says
	 * online, and a note is added under the radios.
	 */
	private void setupModeGroup() {
		this.modeGroup = new Group(backupPolicyGroup, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		FormData modeGroupData = new FormData();
		modeGroupData.top = new FormAttachment(backupLocationGroup, 4,
				SWT.BOTTOM);
		modeGroupData.left = new FormAttachment(0, 6);
		modeGroupData.right = new FormAttachment(100, -6);
		modeGroup.setLayoutData(modeGroupData);
		modeGroup.setLayout(new FormLayout());
		modeGroup
				.setText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_BACKUP_MODE_GROUP_DETAILS);

		Control specifyModeLabel = ExpertAssistantUIUtilities
				.createFormText(
						formToolkit,
						modeGroup,
						IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_MODE_DETAILS);

		FormData specifyModeLabelData = new FormData();
		specifyModeLabelData.top = new FormAttachment(0, 4);
		specifyModeLabelData.left = new FormAttachment(0, 6);
		specifyModeLabel.setLayoutData(specifyModeLabelData);
		// Set mode selection
		ModeOptions mode = backupPolicy.getMode();
		// Any mode other than ONLINE selects offline.
		boolean isModeOnline = mode.equals(ModeOptions.ONLINE);

		// The two mode radios share this composite, so only one of them can be selected.
		Composite radioGroup = formToolkit.createComposite(modeGroup);
		radioGroup.setLayout(new GridLayout());
		FormData radioGroupData = new FormData();
		radioGroupData.top = new FormAttachment(specifyModeLabel, 4, SWT.BOTTOM);
		radioGroupData.left = new FormAttachment(0, 6);
		radioGroupData.right = new FormAttachment(100, -6);
		radioGroup.setLayoutData(radioGroupData);
		this.onlineButton = formToolkit
				.createButton(radioGroup,
						IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_ONLINE_LABEL,
						SWT.RADIO);
		this.onlineButton.setSelection(isModeOnline);
		// disable online button if circular logging is used since Online
		// Backup requires Archive logging.
		onlineButton.setEnabled(isModeOnline || isArchiveLogging);
		onlineButton.addSelectionListener(this);
		this.offlineButton = formToolkit
				.createButton(radioGroup,
						IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_OFFLINE_LABEL,
						SWT.RADIO);
		offlineButton.setSelection(!isModeOnline);
		offlineButton.addSelectionListener(this);
		// The negation of the enable condition above: the note appears only when the model's mode
		// is not online and logging is not archive.
		if (!(isModeOnline || isArchiveLogging)) {
			Control onlineNotSupported =  ExpertAssistantUIUtilities
					.createFormText(
							formToolkit,
							modeGroup,
							IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_OFFLINE_SUPPORTED_FOR_CIRCULAR,
							SWT.WRAP);
			
			FormData onlineNotSupportedData = new FormData();
			onlineNotSupportedData.top = new FormAttachment(radioGroup, 4, SWT.BOTTOM);
			onlineNotSupportedData.left = new FormAttachment(0, 6);
			onlineNotSupportedData.width = defaultLabelWidth;
			onlineNotSupported.setLayoutData(onlineNotSupportedData);
		}
		formToolkit.adapt(modeGroup);
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent selectionEvent) {
		// not used
	}

	/**
	 * Handles selection on every button, spinner and combo on the page. It dispatches on the
	 * widget's runtime type, then on identity, and writes the matching model feature through
	 * LUWGenericCommandModelHelper. Time always goes to the model in hours and log space as 256
	 * times the MB shown.
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		Control control = (Control) e.widget;
		Button button = null;
		Spinner spinner = null;
		Combo combo = null;
		if (control instanceof Button) {
			button = (Button) control;
			// The mode radios write only the mode feature and leave the other groups alone.
			if (button.equals(this.onlineButton)) {
				LUWGenericCommandModelHelper
						.setModelSingleFeatureValue(
								backupPolicy,
								LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
										.getAutoBackupPolicyInformation_Mode(),
								ModeOptions.ONLINE);
			} else if (button.equals(this.offlineButton)) {
				LUWGenericCommandModelHelper
						.setModelSingleFeatureValue(
								backupPolicy,
								LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
										.getAutoBackupPolicyInformation_Mode(),
								ModeOptions.OFFLINE);
			} else if (button.equals(optimizeRecoverabilityButton)) {
				// Order matters: the spinner is set to 1 before updateTimeComboValues so the combo
				// switches to singular labels, and only then is the unit selected and its maximum
				// set.
				timeSpinner.setEnabled(false);
				// in hours: 24
				timeSpinner.setSelection(1);
				updateTimeComboValues();
				timeCombo.setEnabled(false);
				timeCombo.select(0);
				timeSpinner.setMaximum(maxDays);
				// 1 day is 24 hours, matching the days branch used in setupCriteriaGroup.
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(
						backupPolicy,
						LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
								.getAutoBackupPolicyInformation_TimeSinceLastBackup(),
						24);
				if (logSpaceSpinner != null) {
					logSpaceSpinner.setEnabled(false);
					// in MB: 10
					logSpaceSpinner.setSelection(10);
					// 10 MB times 256 gives 2560, which setupCriteriaGroup maps back to 10 and so
					// back to this preset.
					LUWGenericCommandModelHelper
							.setModelSingleFeatureValue(
									backupPolicy,
									LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
											.getAutoBackupPolicyInformation_LogSpaceConsumedSinceLastBackup(),
									2560);
				}
			} else if (button.equals(balanceRecoverabilityAndPerformanceButton)) {
				timeSpinner.setEnabled(false);
				// in hours 168
				timeSpinner.setSelection(1);
				updateTimeComboValues();
				timeCombo.setEnabled(false);
				timeCombo.select(1);
				timeSpinner.setMaximum(maxWeeks);
				// 1 week is 7 * 24 = 168 hours, which setupCriteriaGroup recognises as exactly one
				// week.
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(
						backupPolicy,
						LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
								.getAutoBackupPolicyInformation_TimeSinceLastBackup(),
						168);
				if (logSpaceSpinner != null) {
					logSpaceSpinner.setEnabled(false);
					// in MB: 25
					logSpaceSpinner.setSelection(25);
					// 25 MB times 256 is 6400.
					LUWGenericCommandModelHelper
							.setModelSingleFeatureValue(
									backupPolicy,
									LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
											.getAutoBackupPolicyInformation_LogSpaceConsumedSinceLastBackup(),
									6400);
				}
			} else if (button.equals(optimizePerformanceButton)) {
				timeSpinner.setEnabled(false);
				// in hours 720
				timeSpinner.setSelection(1);
				updateTimeComboValues();
				timeCombo.setEnabled(false);
				timeCombo.select(2);
				timeSpinner.setMaximum(maxMonths);
				// 1 month is taken as 30 * 24 = 720 hours, the same month length
				// setupCriteriaGroup divides by.
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(
						backupPolicy,
						LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
								.getAutoBackupPolicyInformation_TimeSinceLastBackup(),
						720);
				if (logSpaceSpinner != null) {
					logSpaceSpinner.setEnabled(false);
					// MB: 50
					logSpaceSpinner.setSelection(50);
					// 50 MB times 256 is 12800.
					LUWGenericCommandModelHelper
							.setModelSingleFeatureValue(
									backupPolicy,
									LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
											.getAutoBackupPolicyInformation_LogSpaceConsumedSinceLastBackup(),
									12800);
				}
			} else if (button.equals(customizeButton)) {
				// Customize keeps whatever the detail controls show, re-enables them and writes
				// those values, so the model matches the display. For example, 2 weeks gives 2 * 7
				// * 24 = 336 hours.
				timeSpinner.setEnabled(true);
				timeCombo.setEnabled(true);
				// days
				if (timeCombo.getSelectionIndex() == 0) {
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
							backupPolicy,
							LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
									.getAutoBackupPolicyInformation_TimeSinceLastBackup(),
							timeSpinner.getSelection() * 24);
				}
				// weeks
				else if (timeCombo.getSelectionIndex() == 1) {
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
							backupPolicy,
							LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
									.getAutoBackupPolicyInformation_TimeSinceLastBackup(),
							timeSpinner.getSelection() * 7 * 24);
				} else if (timeCombo.getSelectionIndex() == 2) {
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
							backupPolicy,
							LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
									.getAutoBackupPolicyInformation_TimeSinceLastBackup(),
							timeSpinner.getSelection() * 30 * 24);
				}
				// only present if archive logging is used
				if (logSpaceSpinner != null) {
					logSpaceSpinner.setEnabled(true);
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
							backupPolicy,
							LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
									.getAutoBackupPolicyInformation_LogSpaceConsumedSinceLastBackup(),
							logSpaceSpinner.getSelection() * 256);
				}
			} else if (button.equals(enableBackupPolicy)) {
				// The checkbox maps to the policy's create-policy feature.
				LUWGenericCommandModelHelper
						.setModelSingleFeatureValue(
								backupPolicy,
								LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
										.getPolicyInformation_CreatePolicy(),
								enableBackupPolicy.getSelection());
				// Validation runs only when enabling; disabling hides every error decoration
				// instead.
				disableEnableBackupPolicy(enableBackupPolicy.getSelection());
				if (enableBackupPolicy.getSelection()) {
					validateInput();
				}
			} else if (button.equals(browsePathButton)) {
				// default value
				String text = backupLocationText.getText();
				// If opening the dialog throws, the error is logged and text keeps the field's
				// current value, so the code below just re-applies that value and validates again.
				try {
					DirectoryDialog directoryDialog = new DirectoryDialog(
							form.getShell(), connectionDescriptor);
					directoryDialog.setPreSelection(text);
					text = directoryDialog.open();
				} catch (Exception exception) {
					Activator
							.getDefault()
							.log(IStatus.ERROR,
									0,
									"Failed to access file system due to: "
											+ exception.getMessage(), exception);
				}
				// A null result leaves both the field and the model unchanged.
				if (text != null) {
					backupLocationText.setText(text);
					// After validation, a blank choice sets PathOrLibFileName to null; otherwise
					// the untrimmed text is stored.
					validateInput();
					// update feature
					if (backupLocationText.getText().trim().isEmpty()) {
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(
								backupPolicy,
								LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
										.getAutoBackupPolicyInformation_PathOrLibFileName(),
								null);
					} else
						LUWGenericCommandModelHelper
								.setModelSingleFeatureValue(
										backupPolicy,
										LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
												.getAutoBackupPolicyInformation_PathOrLibFileName(),
										backupLocationText.getText());
				}
			}
			// A separate if rather than another else-if; it matches only the vendor library browse
			// button, which none of the branches above handle.
			if (button.equals(vendorDllBrowseButton)) {
				// default value
				String text = vendorDllFileText.getText();
				try {
					// A file chooser here, where the location browse uses a directory chooser;
					// both take the form's shell and the connection descriptor.
					FileDialog filename = new FileDialog(form.getShell(),
							connectionDescriptor);
					filename.setPreSelection(text);
					text = filename.open();
				} catch (Exception exception) {
					Activator
							.getDefault()
							.log(IStatus.ERROR,
									0,
									"Failed to access file system due to: "
											+ exception.getMessage(), exception);
				}
				// Same handling as the location browse: null changes nothing, blank stores null,
				// and anything else stores the untrimmed file name in the shared PathOrLibFileName
				// feature.
				if (text != null) {
					vendorDllFileText.setText(text);
					validateInput();
					// update feature
					if (vendorDllFileText.getText().trim().isEmpty()) {
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(
								backupPolicy,
								LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
										.getAutoBackupPolicyInformation_PathOrLibFileName(),
								null);
					} else
						LUWGenericCommandModelHelper
								.setModelSingleFeatureValue(
										backupPolicy,
										LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
												.getAutoBackupPolicyInformation_PathOrLibFileName(),
										vendorDllFileText.getText());
				}
			}

		} else if (control instanceof Spinner) {
			spinner = (Spinner) control;
			if (spinner.equals(numberOfSessionsSpinner)) {
				LUWGenericCommandModelHelper
						.setModelSingleFeatureValue(
								backupPolicy,
								LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
										.getAutoBackupPolicyInformation_NumberOfSessions(),
								new Integer(numberOfSessionsSpinner
										.getSelection()));
			} else if (spinner.equals(timeSpinner)) {
				// A spinner change can cross between 1 and other values, so the unit labels are
				// switched between singular and plural before the hours are written.
				updateTimeComboValues();
				// Hours are the spinner value times 24, 168 or 720 for days, weeks or months; 3
				// weeks gives 504.
				if (timeCombo.getSelectionIndex() == 0) {
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
							backupPolicy,
							LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
									.getAutoBackupPolicyInformation_TimeSinceLastBackup(),
							timeSpinner.getSelection() * 24);
				}
				// weeks
				else if (timeCombo.getSelectionIndex() == 1) {
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
							backupPolicy,
							LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
									.getAutoBackupPolicyInformation_TimeSinceLastBackup(),
							timeSpinner.getSelection() * 7 * 24);
				} else if (timeCombo.getSelectionIndex() == 2) {
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
							backupPolicy,
							LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
									.getAutoBackupPolicyInformation_TimeSinceLastBackup(),
							timeSpinner.getSelection() * 30 * 24);
				}
			} else if (spinner.equals(logSpaceSpinner)) {
				// This spinner exists only under archive logging, so this branch fires only then;
				// 40 MB is stored as 10240.
				LUWGenericCommandModelHelper
						.setModelSingleFeatureValue(
								backupPolicy,
								LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
										.getAutoBackupPolicyInformation_LogSpaceConsumedSinceLastBackup(),
								logSpaceSpinner.getSelection() * 256);
			}
		} else if (control instanceof Combo) {
			combo = (Combo) control;
			if (combo.equals(backupMediaTypesCombo)) {
				// The indexes follow the mediaTypes order. The matching detail group is shown, the
				// model value is fetched through the label key stored in setupLocationGroup, and
				// the fields of the newly visible group are pushed into the model so it reflects
				// what is on screen.
				int selectedIndex = backupMediaTypesCombo.getSelectionIndex();
				switch (selectedIndex) {
				case 0:
				case 1:
					fileTapeGroup.setVisible(true);
					tsmXBSAGroup.setVisible(false);
					vendorDllGroup.setVisible(false);
					// Validation runs before the model update and refreshes the path validity flag
					// for the file or tape field.
					validateInput();
					LUWGenericCommandModelHelper
							.setModelSingleFeatureValue(
									backupPolicy,
									LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
											.getAutoBackupPolicyInformation_MediaTypeValue(),
									backupMediaTypesCombo
											.getData(backupMediaTypesCombo
													.getText()));
					// Because PathOrLibFileName is shared with the vendor file, it must be
					// rewritten here from the location field; the trimmed text is stored, and a
					// blank field becomes null.
					if (backupLocationText.getText().trim().isEmpty()) {
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(
								backupPolicy,
								LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
										.getAutoBackupPolicyInformation_PathOrLibFileName(),
								null);
					} else {
						LUWGenericCommandModelHelper
								.setModelSingleFeatureValue(
										backupPolicy,
										LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
												.getAutoBackupPolicyInformation_PathOrLibFileName(),
										backupLocationText.getText().trim());
					}
					break;
				case 2:
				case 3:
					fileTapeGroup.setVisible(false);
					tsmXBSAGroup.setVisible(true);
					vendorDllGroup.setVisible(false);
					// The session-based targets have no path field, so validateInput is not called
					// and only the media type and the current session count are written.
					LUWGenericCommandModelHelper
							.setModelSingleFeatureValue(
									backupPolicy,
									LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
											.getAutoBackupPolicyInformation_MediaTypeValue(),
									backupMediaTypesCombo
											.getData(backupMediaTypesCombo
													.getText()));
					LUWGenericCommandModelHelper
							.setModelSingleFeatureValue(
									backupPolicy,
									LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
											.getAutoBackupPolicyInformation_NumberOfSessions(),
									new Integer(numberOfSessionsSpinner
											.getSelection()));
					break;
				case 4:
					fileTapeGroup.setVisible(false);
					tsmXBSAGroup.setVisible(false);
					vendorDllGroup.setVisible(true);
					// Validates the library file and options, then writes the media type, the
					// library file and the options; each blank text is stored as null.
					validateInput();
					LUWGenericCommandModelHelper
							.setModelSingleFeatureValue(
									backupPolicy,
									LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
											.getAutoBackupPolicyInformation_MediaTypeValue(),
									backupMediaTypesCombo
											.getData(backupMediaTypesCombo
													.getText()));
					if (vendorDllFileText.getText().trim().isEmpty()) {
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(
								backupPolicy,
								LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
										.getAutoBackupPolicyInformation_PathOrLibFileName(),
								null);
					} else {
						LUWGenericCommandModelHelper
								.setModelSingleFeatureValue(
										backupPolicy,
										LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
												.getAutoBackupPolicyInformation_PathOrLibFileName(),
										vendorDllFileText.getText().trim());
					}
					if (vendorDllLibOptionsText.getText().trim().isEmpty()) {
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(
								backupPolicy,
								LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
										.getAutoBackupPolicyInformation_LibOptions(),
								null);
					} else {
						LUWGenericCommandModelHelper
								.setModelSingleFeatureValue(
										backupPolicy,
										LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
												.getAutoBackupPolicyInformation_LibOptions(),
										vendorDllLibOptionsText.getText()
												.trim());
					}
					break;
				}
			} else if (combo.equals(timeCombo)) {
				// Changing the unit resets the spinner maximum and recomputes the hours from the
				// same spinner number: 3 with weeks gives 504 hours, and switched to months it
				// gives 3 * 720 = 2160.
				if (timeCombo.getSelectionIndex() == 0) {
					timeSpinner.setMaximum(maxDays);
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
							backupPolicy,
							LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
									.getAutoBackupPolicyInformation_TimeSinceLastBackup(),
							timeSpinner.getSelection() * 24);
				}
				// weeks
				else if (timeCombo.getSelectionIndex() == 1) {
					timeSpinner.setMaximum(maxWeeks);
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
							backupPolicy,
							LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
									.getAutoBackupPolicyInformation_TimeSinceLastBackup(),
							timeSpinner.getSelection() * 7 * 24);
				} else if (timeCombo.getSelectionIndex() == 2) {
					timeSpinner.setMaximum(this.maxMonths);
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
							backupPolicy,
							LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
									.getAutoBackupPolicyInformation_TimeSinceLastBackup(),
							timeSpinner.getSelection() * 30 * 24);
				}
			}
		}
	}

	/**
	 * No text field registers this listener; text is committed in focusLost instead.
	 */
	@Override
	public void modifyText(ModifyEvent e) {
		// Not used
	}

	/**
	 * Checks the field of the visible media group, stores the result in the command attributes'
	 * BackupMediaPathIsValid flag, and shows or hides the error decoration to match. The
	 * session-based targets (indexes 2 and 3) match neither branch, so nothing changes for them.
	 */
	private void validateInput() {
		// vendor.dll
		if (backupMediaTypesCombo.getSelectionIndex() == 4) {
			String vendorDllText = vendorDllFileText.getText().trim();
			// Starts false, so if the file system service throws, the file counts as invalid once
			// the error is logged.
			boolean vendorDllTextValid = false;
			try {
				FileSystemService fileSystemService = helper
						.getFileSystemService();
				IProgressMonitor nullProgressMonitor = new NullProgressMonitor();
				// An empty name never reaches the file system service because of short-circuit
				// evaluation. When the name is empty or checkAccess returns false, validity comes
				// down to the name being non-empty; existence is checked only when access
				// succeeds.
				if (vendorDllText.isEmpty()
						|| !fileSystemService.checkAccess(connectionDescriptor,
								nullProgressMonitor)) {
					vendorDllTextValid = !vendorDllText.isEmpty();
				} else {
					vendorDllTextValid = fileSystemService.exists(
							connectionDescriptor, vendorDllText,
							nullProgressMonitor);
				}
			} catch (Exception ex) {
				Activator
						.getDefault()
						.log(IStatus.ERROR,
								0,
								"Failed to access file system due to: "
										+ ex.getMessage(), ex);
			}

			if (!vendorDllTextValid) {
				vendorDllFileTextDecoration.show();
				// showHoverText pops the description up at once, so the error is seen without
				// hovering.
				vendorDllFileTextDecoration.showHoverText(vendorDllFileTextDecoration.getDescriptionText());
				LUWGenericCommandModelHelper
						.setModelSingleFeatureValue(
								commandAttributes,
								LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
										.getLUWConfigureAutomaticMaintenanceCommandAttributes_BackupMediaPathIsValid(),
								Boolean.FALSE);
			} else {
				vendorDllFileTextDecoration.hide();
				LUWGenericCommandModelHelper
						.setModelSingleFeatureValue(
								commandAttributes,
								LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
										.getLUWConfigureAutomaticMaintenanceCommandAttributes_BackupMediaPathIsValid(),
								Boolean.TRUE);
			}
			// Library options only need to be non-blank; the result drives the decoration but is
			// not stored in the command attributes.
			String vendorDllLibText = vendorDllLibOptionsText.getText().trim();
			boolean vendorDllLibOptionsTextValid = false;

			vendorDllLibOptionsTextValid = vendorDllLibText != null
					&& !vendorDllLibText.trim().isEmpty();

			if (!vendorDllLibOptionsTextValid) {
				vendorDllLibOptionsTextDecoration.show();
				vendorDllLibOptionsTextDecoration.showHoverText(vendorDllLibOptionsTextDecoration.getDescriptionText());
			} else {
				vendorDllLibOptionsTextDecoration.hide();
			}
		}
		// directory
		else if (backupMediaTypesCombo.getSelectionIndex() == 1
				|| backupMediaTypesCombo.getSelectionIndex() == 0) {
			String filePath = backupLocationText.getText().trim();
			// Starts false, so an exception from the file system service marks the path invalid.
			boolean filePathTextValid = false;
			try {
				FileSystemService fileSystemService = helper
						.getFileSystemService();
				IProgressMonitor nullProgressMonitor = new NullProgressMonitor();
				// Same pattern as the vendor file, but the fallback depends on the media: tape
				// needs a non-empty path, while a disk path counts as valid even when it is empty
				// or cannot be checked.
				if (filePath.isEmpty()
						|| !fileSystemService.checkAccess(connectionDescriptor,
								nullProgressMonitor)) {
					// could be disk or tape, need to check again for tape. disk
					// could be inside the db path or diff path.
					if (backupMediaTypesCombo.getSelectionIndex() == 1) {
						filePathTextValid = !filePath.isEmpty();
					} else {
						filePathTextValid = true;
					}
				} else {
					filePathTextValid = fileSystemService.exists(
							connectionDescriptor, filePath,
							nullProgressMonitor);
				}
			} catch (Exception ex) {
				Activator
						.getDefault()
						.log(IStatus.ERROR,
								0,
								"Failed to access file system due to: "
										+ ex.getMessage(), ex);
			}

			if (!filePathTextValid) {
				backupLocationDecoration.show();
				backupLocationDecoration.showHoverText(backupLocationDecoration.getDescriptionText());
				LUWGenericCommandModelHelper
						.setModelSingleFeatureValue(
								commandAttributes,
								LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
										.getLUWConfigureAutomaticMaintenanceCommandAttributes_BackupMediaPathIsValid(),
								Boolean.FALSE);
			} else {
				backupLocationDecoration.hide();
				LUWGenericCommandModelHelper
						.setModelSingleFeatureValue(
								commandAttributes,
								LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
										.getLUWConfigureAutomaticMaintenanceCommandAttributes_BackupMediaPathIsValid(),
								Boolean.TRUE);
			}
		}

	}

	@Override
	public void focusGained(FocusEvent e) {
		// Not used
	}

	/**
	 * Text fields write their values to the model only when they lose focus. Validation runs
	 * first, then the field's text is stored untrimmed, and an empty string is stored as null.
	 */
	@Override
	public void focusLost(FocusEvent e) {
		Text text = null;
		Control control = (Control) e.widget;
		if (control instanceof Text) {
			text = (Text) control;
			validateInput();
			// text at top
			if (text.equals(this.backupLocationText)) {
				// Only a truly empty string becomes null here; whitespace-only text is stored as
				// typed, whereas the browse handlers store null for it.
				if (backupLocationText == null
						|| backupLocationText.getText().isEmpty()) {
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
							backupPolicy,
							LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
									.getAutoBackupPolicyInformation_PathOrLibFileName(),
							null);
				} else
					LUWGenericCommandModelHelper
							.setModelSingleFeatureValue(
									backupPolicy,
									LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
											.getAutoBackupPolicyInformation_PathOrLibFileName(),
									backupLocationText.getText());
			} else if (text.equals(vendorDllFileText)) {
				// Writes the same PathOrLibFileName feature as the location field, so whichever
				// field lost focus last decides the stored value.
				if (vendorDllFileText == null
						|| vendorDllFileText.getText().isEmpty()) {
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
							backupPolicy,
							LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
									.getAutoBackupPolicyInformation_PathOrLibFileName(),
							null);
				} else
					LUWGenericCommandModelHelper
							.setModelSingleFeatureValue(
									backupPolicy,
									LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
											.getAutoBackupPolicyInformation_PathOrLibFileName(),
									vendorDllFileText.getText());
			} else if (text.equals(vendorDllLibOptionsText)) {
				if (vendorDllLibOptionsText == null
						|| vendorDllLibOptionsText.getText().isEmpty()) {
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(
							backupPolicy,
							LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
									.getAutoBackupPolicyInformation_LibOptions(),
							null);
				} else
					LUWGenericCommandModelHelper
							.setModelSingleFeatureValue(
									backupPolicy,
									LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE
											.getAutoBackupPolicyInformation_LibOptions(),
									vendorDllLibOptionsText.getText());
			}
		}
	}

	/**
	 * Enables or disables every policy control in one pass. It is called with false at the end of
	 * fillBody and with the checkbox state on each toggle.
	 */
	private void disableEnableBackupPolicy(boolean enabled) {
		this.backupPolicyGroup.setEnabled(enabled);
		this.backupLocationGroup.setEnabled(enabled);
		this.backupMediaTypesGroup.setEnabled(enabled);
		this.backupMediaTypesCombo.setEnabled(enabled);
		this.fileTapeGroup.setEnabled(enabled);
		this.backupLocationText.setEnabled(enabled);
		this.browsePathButton.setEnabled(enabled);
		this.tsmXBSAGroup.setEnabled(enabled);
		this.numberOfSessionsSpinner.setEnabled(enabled);
		this.vendorDllGroup.setEnabled(enabled);
		this.vendorDllFileText.setEnabled(enabled);
		this.vendorDllBrowseButton.setEnabled(enabled);
		this.vendorDllLibOptionsText.setEnabled(enabled);

		this.modeGroup.setEnabled(enabled);
		// Under circular logging the online radio is not touched here, so it keeps the state
		// setupModeGroup gave it.
		if(isArchiveLogging){
			this.onlineButton.setEnabled(enabled);
		}
		this.offlineButton.setEnabled(enabled);

		this.backupCriteriaGroup.setEnabled(enabled);
		this.optimizeRecoverabilityButton.setEnabled(enabled);
		this.balanceRecoverabilityAndPerformanceButton.setEnabled(enabled);
		this.optimizePerformanceButton.setEnabled(enabled);
		this.customizeButton.setEnabled(enabled);
		// If enabling, keep custom controls disabled if they are already
		// disabled.
		if (customizeButton.getSelection()) {
			timeSpinner.setEnabled(enabled);
			timeCombo.setEnabled(enabled);
		}
		if (logSpaceSpinner != null && customizeButton.getSelection()) {
			logSpaceSpinner.setEnabled(enabled);
		}
		// Disabling hides all three decorations, so no error shows for a policy that is switched
		// off.
		if (!enabled) {
			vendorDllFileTextDecoration.hide();
			vendorDllLibOptionsTextDecoration.hide();
			backupLocationDecoration.hide();
		}
	}

	/**
	 * Swaps the unit labels between singular (spinner at 1) and plural while keeping the same
	 * unit. setItems drops the selection, so the index is read first and restored by setting the
	 * text of that item; for example, index 1 with the spinner at 1 ends on the singular week
	 * label.
	 */
	private void updateTimeComboValues() {
		int selectedIndex = timeCombo.getSelectionIndex();
		if (timeSpinner.getSelection() == 1) {
			timeCombo
					.setItems(new String[] {
							IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_DAY_COMBO_ELEMENT,
							IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_WEEK_COMBO_ELEMENT,
							IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_MONTH_COMBO_ELEMENT });
			timeCombo.setText(timeCombo.getItem(selectedIndex));
		} else {
			timeCombo
					.setItems(new String[] {
							IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_DAYS_COMBO_ELEMENT,
							IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_WEEKS_COMBO_ELEMENT,
							IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_MONTHS_COMBO_ELEMENT });
			timeCombo.setText(timeCombo.getItem(selectedIndex));
		}
	}

	/**
	 * Returns copyright information.
	 * 
	 * @return Copyright information
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-L29 \ufffd Copyright Example Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}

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
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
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
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This page edits the automatic backup policy of a configure-automatic-maintenance command. Each
 * control writes its value into the command's AutoBackupPolicyInformation as soon as it changes.
 * Time is converted to hours and log space to MB * 256.
 */
public class LUWConfigureAutomaticMaintenanceBackupPolicyPage extends AbstractGUIElement implements SelectionListener, ModifyListener , FocusListener{

	private static final int defaultLabelWidth = 500;
	/* Variable to hold the Form Toolkit object */
	private FormToolkit formToolkit;
	/* Variable to hold the Form object */
	private Form form;
	/* Variable to hold Details label object */
	private Label details;
	/* Variable to hold backup policy group object */
	private Group backupPolicyGroup;
	/* Width hint for the backup location text field */
	private int locationWidthHint = 256;
	
	/* Variable to hold Enable Backup Policy button object */
	private Button enableBackupPolicy;
	/* Variable to hold Backup Location group object */
	private Group backupLocationGroup;
	/* Variable to hold Backup Media Types group object */
	private Group backupMediaTypesGroup;
	/* Variable to hold Backup Media Types combo object */
	private Combo backupMediaTypesCombo;
	/* Variable to hold values for Backup Media Types combo */
	private static final String[] mediaTypes = {	IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICYMEDIA_FILE,
														IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICYMEDIA_TAPE,
														IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICYMEDIA_TSM,
														IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICYMEDIA_XBSA,
														IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICYMEDIA_VENDOR_DLL
													};
	/* Variable to hold file/tape individual options group object */
	private Group fileTapeGroup;
	/* Variable to hold Backup Location text object */
	private Text backupLocationText;
	/* Variable to hold image decoration object for Backup Location control */
	private ControlDecoration backupLocationDecoration;
	/* Variable to hold Backup Location browse path button object */
	private Button browsePathButton;
	/* Variable to hold tsm/XBSA individual options group object */
	private Group tsmXBSAGroup;
	/* Variable to hold number of sessions control object */
	private Spinner numberOfSessionsSpinner;
	/* Variable to hold vendor dll individual options group object */
	private Group vendorDllGroup;
	/* Variable to hold Vendor DLL text object */
	private Text vendorDllFileText;
	/* Variable to hold image decoration object for Vendor DLL control */
	private ControlDecoration vendorDllFileTextDecoration;
	/* Variable to hold Vendor Dll browse file button object */
	private Button vendorDllBrowseButton;
	/* Variable to hold Backup Mode Options group object */
	private Group modeGroup;
	/* Variable to hold online button object */
	private Button onlineButton;
	/* Variable to hold offline button object */
	private Button offlineButton;
	/* Variable to hold Specify backup criteria group object */
	private Group backupCriteriaGroup;
	/* Variable to hold optimize recoverability button object */
	private Button optimizeRecoverabilityButton;
	/* Variable to hold balance recoverability performance button object */
	private Button balanceRecoverabilityAndPerformanceButton;
	/* Variable to hold optimize performance button object */
	private Button optimizePerformanceButton;
	/* Variable to hold customize button object */
	private Button customizeButton;
	/* Variable to hold vendor dll library options text object */
	private Text vendorDllLibOptionsText;
	/* Variable to hold Vendor dll library options label object */
	private Label vendorDllLibOptionsLabel;
	/* Variable to hold Specify backup criteria details group object */
	private Group backupCriteriaDetailsGroup;
	/* Variable to hold number of units for Maximum time since last backup */
	private Spinner timeSpinner;
	/* Variable to hold number of units for log space consumed since last backup*/
	private Spinner logSpaceSpinner;
	/* Variable to hold time units combo */
	private Combo timeCombo;

	/* Variable to hold the backupPolicy object */
	private AutoBackupPolicyInformation backupPolicy;
	/* Variable to hold boolean for archive logging */
	private boolean isArchiveLogging;
	/* Variable to hold the max days value */
	private int maxDays = 366;
	/* Variable to hold the max weeks value */
	private int maxWeeks = 52;
	/* Variable to hold the max months value */
	private int maxMonths = 12;
	/* Variable to hold the maxLog value*/
	private int maxLog = 1024 * 10;
	/** The connection profile of the current database */
	private ConnectionProfile connectionProfile;
	/* Variable to hold image decoration object for Vendor Library option control */
	private ControlDecoration vendorDllLibOptionsTextDecoration;
	/* Accessor for the command model helper */
	private LUW95ConfigureAutomaticMaintenanceCommandModelHelper helper;
	/* Attribute for the maximum number of sessions */
	private int maxNumberOfSessions = 999;
	/* Variable to hold the command attributes */
	private LUWConfigureAutomaticMaintenanceCommandAttributes commandAttributes;
	
	/** Constructor
	 * @param parent
	 * @param widgetFactory
	 */
	public LUWConfigureAutomaticMaintenanceBackupPolicyPage(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, LUW95ConfigureAutomaticMaintenanceCommand command) {
		super();
		// Get the backup policy
		this.backupPolicy = command.getBackupPolicy();
		
		// Determine if archive logging or circular logging
		LUWConfigureAutomaticMaintenanceCommandAttributes attributes = (LUWConfigureAutomaticMaintenanceCommandAttributes)ExpertAssistantUtilities.getAdminCommandAttributes(command);
		// Archive logging decides whether the log space spinner exists at all. Under circular
		// logging it stays null, and every use of it either checks for null or checks this flag
		// first.
		this.isArchiveLogging = attributes.getDatabaseLoggingType().equals(DatabaseLoggingTypeOptions.ARCHIVE);
		
		this.connectionProfile = ExpertAssistantUtilities.getAdminCommandModelHelper(command).getConnectionProfileUtilities().getConnectionProfile();
		
		this.commandAttributes = ((LUWConfigureAutomaticMaintenanceCommandAttributes)ExpertAssistantUtilities.getAdminCommandAttributes(command));
		
		this.helper = (LUW95ConfigureAutomaticMaintenanceCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(command);
		// Create the Back policy page
		fillBody(parent, widgetFactory);
	}

	/** Fill the back policy page, lay out all the controls.
	 * @param manageTablespacesComposite
	 * @param toolkit
	 */
	@Override
	public void fillBody(Composite manageTablespacesComposite, TabbedPropertySheetWidgetFactory toolkit) {
		// The toolkit is kept so the setup methods can create widgets. They must run in this
		// order, because each group is attached below the one created before it.
		this.formToolkit = toolkit;
		
		// Create the top level form
		form = toolkit.createForm(manageTablespacesComposite);
		form.getBody().setLayout(new FormLayout());
		form.setText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_FORM_LABEL);
		toolkit.decorateFormHeading(form);

		// Add the details text
		details = toolkit.createLabel(form.getBody(), IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_DETAILS,SWT.WRAP);
		FormData detailsData = new FormData();
		detailsData.top = new FormAttachment(0, 6);
		detailsData.left = new FormAttachment(0, 6);
		detailsData.width = defaultLabelWidth;
		details.setLayoutData(detailsData);
		
		// Add the create backup policy checkbox
		enableBackupPolicy = toolkit.createButton(form.getBody(), IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_CREATE_POLICY_LABEL, SWT.CHECK);
		enableBackupPolicy.setSelection(false);
		FormData enableBackupPolicyData = new FormData();
		enableBackupPolicyData.top = new FormAttachment(details, 4, SWT.BOTTOM);
		enableBackupPolicyData.left = new FormAttachment(0, 6);
		enableBackupPolicy.setLayoutData(enableBackupPolicyData);
		enableBackupPolicy.addSelectionListener(this);
		
		// Add the Backup Policy group
		backupPolicyGroup = new Group(form.getBody(), SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		backupPolicyGroup.setText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_GROUP_DETAILS);
		FormData backupPolicyGroupData = new FormData();
		backupPolicyGroupData.top = new FormAttachment(enableBackupPolicy, 4, SWT.BOTTOM);;
		backupPolicyGroupData.left = new FormAttachment(0, 6);
		backupPolicyGroupData.right = new FormAttachment(100, -6);
		backupPolicyGroup.setLayoutData(backupPolicyGroupData);
		backupPolicyGroup.setLayout(new FormLayout());
		
		// Add the Backup Criteria group
		setupCriteriaGroup();
		
		// Add the Backup Location Options group
		setupLocationGroup();
		
		// Add the mode group
		setupModeGroup();
		
		toolkit.adapt(backupPolicyGroup);
		// Validation runs once after every control exists, because it reads the media combo and
		// text fields. The disable call that follows hides any decorations it showed.
		validateInput();

		// Disable the group, the enable checkbox is not selected
		disableEnableBackupPolicy(false);

	} // end fillBody

	/** Setup the backup criteria group
	 * 
	 */
	private void setupCriteriaGroup() {
		// Add the Create Backup policy group
		backupCriteriaGroup = new Group(backupPolicyGroup, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		FormData backupCriteriaGroupData = new FormData();
		backupCriteriaGroupData.top = new FormAttachment(0, 4);
		backupCriteriaGroupData.left = new FormAttachment(0, 6);
		backupCriteriaGroupData.right = new FormAttachment(100, -6);
		backupCriteriaGroup.setLayoutData(backupCriteriaGroupData);
		backupCriteriaGroup.setLayout(new GridLayout());
		backupCriteriaGroup.setText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_CRITERIA_GROUP_DETAILS);
				
		// Add the create criteria description
		formToolkit.createLabel(backupCriteriaGroup, IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_CRITERIA_DETAILS);
		
		// Add the Optimize for the Recoverability of your Database button
		optimizeRecoverabilityButton = formToolkit.createButton(backupCriteriaGroup, IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_OPTIMIZE_RECOVERABILITY, SWT.RADIO);
		optimizeRecoverabilityButton.addSelectionListener(this);
				
		// Add the Balance Recoverability and Performance button
		balanceRecoverabilityAndPerformanceButton = formToolkit.createButton(backupCriteriaGroup, IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_BALANCE, SWT.RADIO);
		balanceRecoverabilityAndPerformanceButton.addSelectionListener(this);

		// Add the Optimize for Performance button
		optimizePerformanceButton = formToolkit.createButton(backupCriteriaGroup, IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_OPTIMIZE_PERFORMANCE, SWT.RADIO);
		optimizePerformanceButton.addSelectionListener(this);

		// Add the Customize button
		customizeButton = formToolkit.createButton(backupCriteriaGroup, IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_CUSTOMIZE, SWT.RADIO);
		customizeButton.addSelectionListener(this);
		
		// Add the Specify back up criteria details group
		backupCriteriaDetailsGroup = new Group(backupCriteriaGroup, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		GridLayout backupCriteriaDetailsGroupLayout = new GridLayout();
		backupCriteriaDetailsGroupLayout.numColumns = 3;
		backupCriteriaDetailsGroup.setLayout(backupCriteriaDetailsGroupLayout);
		backupCriteriaDetailsGroup.setText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_CRITERIA_DETAILS_GROUP_DETAILS);
		// Add the maximum time since last back up label, spinner and combo
		formToolkit.createLabel(backupCriteriaDetailsGroup, IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_MAX_TIME);
		
		// Get the time since last backup in hours
		int timeInHours = Integer.valueOf(backupPolicy.getTimeSinceLastBackup()).intValue();
		timeSpinner = new Spinner(backupCriteriaDetailsGroup, SWT.BORDER);
		timeSpinner.setMinimum(1);
		timeSpinner.setIncrement(1);
				
		timeCombo = new Combo(backupCriteriaDetailsGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
		timeCombo.setItems(new String []{	IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_DAYS_COMBO_ELEMENT,
																IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_WEEKS_COMBO_ELEMENT,
																IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_MONTHS_COMBO_ELEMENT});
		// Months
		int monthRemainder = timeInHours % (24 * 30);
		if (monthRemainder == 0) {
			timeCombo.select(2);
			timeSpinner.setMaximum(maxMonths);
			int timeUnitValue = timeInHours / (24 * 30);
			timeSpinner.setSelection(timeUnitValue);
			
		} else {
			// Weeks
			int weekRemainder = timeInHours % (24 * 7);
			if (weekRemainder == 0) {
				timeCombo.select(1);
				timeSpinner.setMaximum(maxWeeks);
				int timeUnitValue = timeInHours / (24 * 7);
				timeSpinner.setSelection(timeUnitValue);
			} else {
				// Days
				timeCombo.select(0);
				timeSpinner.setMaximum(maxDays);
				int timeUnitValue = timeInHours / 24;
				timeSpinner.setSelection(timeUnitValue);
			}
		}
		timeCombo.addSelectionListener(this);
		timeSpinner.addSelectionListener(this);
		
		// The log space spinner is created only under archive logging. Later code tests it for
		// null or tests isArchiveLogging before using it.
		if (isArchiveLogging) {
			// Add the Maximum logspace consumed label and spinner
			formToolkit.createLabel(backupCriteriaDetailsGroup, IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_MAX_LOGSPACE);
			logSpaceSpinner = new Spinner(backupCriteriaDetailsGroup, SWT.BORDER);
			// The maximum of 1024 * 10 = 10240 MB limits the value stored in the model to 10240 *
			// 256.
			logSpaceSpinner.setMaximum(maxLog);
			logSpaceSpinner.setMinimum(1);
			logSpaceSpinner.setIncrement(1);
			// The model keeps log space in units of 256 per megabyte and the spinner shows
			// megabytes, so the stored value is divided by 256 and any remainder is dropped. For
			// example, 2560 shows as 10 MB and 2600 also shows as 10.
			int logSpaceConsumedinMB =  (Integer.valueOf(backupPolicy.getLogSpaceConsumedSinceLastBackup()).intValue() / 256);
			logSpaceSpinner.setSelection(logSpaceConsumedinMB);
			logSpaceSpinner.addSelectionListener(this);
			
			formToolkit.createLabel(backupCriteriaDetailsGroup, IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_MB_LABEL);
		}
		// The three presets match a spinner value of 1 with a unit of days, weeks or months, plus
		// a log space of 10, 25 or 50 MB under archive logging. Any other combination selects
		// Customize. Only a preset keeps the time and log space controls disabled, because they
		// are editable only under Customize.
		if (timeSpinner.getSelection() == 1)	{
			switch(timeCombo.getSelectionIndex())	{
			case 0:
				// If archive logging and logspace is not equal to 10
				// selected criteria is custom
				if (isArchiveLogging && (logSpaceSpinner.getSelection() != 10))	{
					customizeButton.setSelection(true);
				}	else	{
					optimizeRecoverabilityButton.setSelection(true);
					// Disable time and log space spinners
					timeSpinner.setEnabled(false);
					timeCombo.setEnabled(false);
					if (logSpaceSpinner != null) logSpaceSpinner.setEnabled(false);
				}					
				break;
			case 1:
				// If archive logging and logspace is not equal to 25
				// selected criteria is custom
				if (isArchiveLogging && (logSpaceSpinner.getSelection() != 25))	{
					customizeButton.setSelection(true);
				}	else	{
					balanceRecoverabilityAndPerformanceButton.setSelection(true);
					// Disable time and log space spinners
					timeSpinner.setEnabled(false);
					timeCombo.setEnabled(false);
					if (logSpaceSpinner != null) logSpaceSpinner.setEnabled(false);
				}	
				break;
			case 2:
				// If archive logging and logspace is not equal to 50
				// selected criteria is custom
				if (isArchiveLogging && (logSpaceSpinner.getSelection() != 50))	{
					customizeButton.setSelection(true);
				}	else	{
					optimizePerformanceButton.setSelection(true);
					// Disable time and log space spinners
					timeSpinner.setEnabled(false);
					timeCombo.setEnabled(false);
					if (logSpaceSpinner != null) logSpaceSpinner.setEnabled(false);
				}
				break;
			default:
				break;
			}
		} else	{
			customizeButton.setSelection(true);
		}
		formToolkit.adapt(backupCriteriaDetailsGroup);
		formToolkit.adapt(backupCriteriaGroup);
	}

	/** Setup the backup location options group
	 * 
	 */
	private void setupLocationGroup() {
		backupLocationGroup = new Group(backupPolicyGroup, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		FormData backupLocationGroupData = new FormData();
		backupLocationGroupData.top = new FormAttachment(backupCriteriaGroup, 4, SWT.BOTTOM);
		backupLocationGroupData.left = new FormAttachment(0, 6);
		backupLocationGroupData.right = new FormAttachment(100, -6);
		backupLocationGroup.setLayoutData(backupLocationGroupData);
		backupLocationGroup.setLayout(new FormLayout());
		backupLocationGroup.setText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_LOCATION);
		
		// Create the Backup location description label
		Label backupLocationLable = formToolkit.createLabel(backupLocationGroup, IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_MEDIA_OPTIONS_LABLE, SWT.WRAP);
		FormData backupLocationLableData = new FormData();
		backupLocationLableData.top = new FormAttachment(0, 4);
		backupLocationLableData.left = new FormAttachment(0, 6);
		
		backupLocationLableData.width = defaultLabelWidth;
		backupLocationLable.setLayoutData(backupLocationLableData);
		
		// Add the sub group
		backupMediaTypesGroup = new Group(backupLocationGroup, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		FormData backupMediaTypesGroupData = new FormData();
		backupMediaTypesGroupData.top = new FormAttachment(backupLocationLable, 4, SWT.BOTTOM);
		backupMediaTypesGroupData.left = new FormAttachment(0, 6);
		backupMediaTypesGroup.setLayoutData(backupMediaTypesGroupData);
		
		GridLayout backupMediaTypesGroupLayout = new GridLayout();
		backupMediaTypesGroupLayout.numColumns = 2;
		backupMediaTypesGroup.setLayout(backupMediaTypesGroupLayout);

		formToolkit.createLabel(backupMediaTypesGroup, IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_MEDIA_TYPE_LABEL);
		
		backupMediaTypesCombo = new Combo(backupMediaTypesGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
		BackupMediaType [] modelValuesOfMediaType = {	BackupMediaType.DISKBACKUPTARGET,
																							BackupMediaType.TAPEBACKUPTARGET,
																							BackupMediaType.TSMBACKUPTARGET,
																							BackupMediaType.XBSABACKUPTARGET,
																							BackupMediaType.VENDORLIBBACKUPTARGET};
		backupMediaTypesCombo.setItems(mediaTypes);
		
		for (int i=0; i<mediaTypes.length; i++)	{
			// The label-to-type map is built from two parallel arrays of equal length (5), matched
			// by index.
			backupMediaTypesCombo.setData(mediaTypes[i], modelValuesOfMediaType[i]);
		}
		int selectedMediaTypeIndex = 0;
		BackupMediaType currentMediaType = backupPolicy.getMediaTypeValue();
		
		// If the stored media type matches none of the entries, index 0, which is file, stays
		// selected.
		for (int i=0; i<modelValuesOfMediaType.length; i++)	{
			if (modelValuesOfMediaType[i].equals(currentMediaType)) {
				selectedMediaTypeIndex = i;
			}
		}
				
		backupMediaTypesCombo.select(selectedMediaTypeIndex);
		
		backupMediaTypesCombo.addSelectionListener(this);		
		formToolkit.adapt(backupMediaTypesGroup);

		// Setup the appropriate group based on the selected backup target type

		// File/Tape group
		// Add the File/Tape group
		fileTapeGroup = new Group(backupLocationGroup, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		FormData fileTapeGroupData = new FormData();
		fileTapeGroupData.top = new FormAttachment(backupMediaTypesGroup, 4, SWT.BOTTOM);
		fileTapeGroupData.left = new FormAttachment(0, 6);
		fileTapeGroupData.right = new FormAttachment(100, -6);
		fileTapeGroup.setLayoutData(fileTapeGroupData);
		// Only the group that matches the stored media type starts visible. The three groups are
		// attached at the same spot, so they overlap, and at most one may be shown.
		fileTapeGroup.setVisible(currentMediaType.equals(BackupMediaType.DISKBACKUPTARGET) || currentMediaType.equals(BackupMediaType.TAPEBACKUPTARGET));
						
		GridLayout backupMediaDetailsGroupLayout = new GridLayout();
		backupMediaDetailsGroupLayout.numColumns = 3;
		fileTapeGroup.setLayout(backupMediaDetailsGroupLayout);
		Label backupLocationLabel = formToolkit.createLabel(fileTapeGroup, IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_LOCATION_IMAGE_LABEL);
		String value = "";
		// Under file or tape the stored path is shown. Under any other type the helper's default
		// path is filled in, so switching to file or tape later starts with a value.
		if (currentMediaType.equals(BackupMediaType.DISKBACKUPTARGET) || currentMediaType.equals(BackupMediaType.TAPEBACKUPTARGET))	{
			if (backupPolicy.getPathOrLibFileName() != null) {
				value = backupPolicy.getPathOrLibFileName(); 
			}
		}	else	{
			// Set the default path
			value = helper.getDefaultPath();
		}
		backupLocationText = formToolkit.createText(fileTapeGroup, value, SWT.SINGLE | SWT.MULTI | SWT.WRAP | SWT.BORDER);
		GridData backupLocationTextData = new GridData();
		backupLocationTextData.horizontalAlignment = GridData.FILL;
		backupLocationTextData.grabExcessHorizontalSpace = true;
		backupLocationTextData.widthHint = locationWidthHint;
		backupLocationText.setLayoutData(backupLocationTextData);
		backupLocationText.addFocusListener(this);
		
		backupLocationDecoration = new ControlDecoration(backupLocationLabel, SWT.LEFT);
		Image decorationImage = IconManager.getImage(IconManager.ERROR);
		backupLocationDecoration.setImage(decorationImage);
		backupLocationDecoration.setDescriptionText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_DIRECTORY_ERROR_MESSAGE);
		// Hide this on creation
		backupLocationDecoration.hide();
		
		browsePathButton = new Button(fileTapeGroup, SWT.PUSH);
		browsePathButton.setText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_BROWSE_BUTTON_LABEL);
		browsePathButton.setToolTipText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_BROWSE_DIRECTORY_TOOLTIP);
		
		browsePathButton.addSelectionListener(this);
		formToolkit.adapt(fileTapeGroup);

		// TSM/XBSA group
		// Add the TSM/XBSA group
		tsmXBSAGroup = new Group(backupLocationGroup, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		FormData tsmXBSAGroupData = new FormData();
		tsmXBSAGroupData.top = new FormAttachment(backupMediaTypesGroup, 4, SWT.BOTTOM);
		tsmXBSAGroupData.left = new FormAttachment(0, 6);
		tsmXBSAGroup.setLayoutData(tsmXBSAGroupData);
		tsmXBSAGroup.setVisible(currentMediaType.equals(BackupMediaType.TSMBACKUPTARGET) || currentMediaType.equals(BackupMediaType.XBSABACKUPTARGET));
						
		GridLayout tsmXBSAGroupLayout = new GridLayout();
		tsmXBSAGroupLayout.numColumns = 2;
		tsmXBSAGroup.setLayout(tsmXBSAGroupLayout);
		formToolkit.createLabel(tsmXBSAGroup, IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_NUMBER_OF_SESSIONS_LABEL);
		numberOfSessionsSpinner = new Spinner(tsmXBSAGroup, SWT.WRAP | SWT.BORDER);
		numberOfSessionsSpinner.setMaximum(maxNumberOfSessions);
		numberOfSessionsSpinner.setMinimum(1);
		numberOfSessionsSpinner.setIncrement(1);
		// Under TSM or XBSA the stored session count is used. Otherwise the helper default is
		// shown, and it is written to the model only when TSM or XBSA is chosen.
		int currentNumberOfSessions = 0;
		// Set the number of sessions
		if (!(currentMediaType.equals(BackupMediaType.TSMBACKUPTARGET) || currentMediaType.equals(BackupMediaType.XBSABACKUPTARGET)))	{
			// Get the default number of sessions
			currentNumberOfSessions = helper.getDefaultNumberOfSessions();
		}	else	{
			currentNumberOfSessions = backupPolicy.getNumberOfSessions();
		}
		numberOfSessionsSpinner.setSelection(currentNumberOfSessions);
		numberOfSessionsSpinner.addSelectionListener(this);
		formToolkit.adapt(tsmXBSAGroup);
		
		// Vendor DLL group
		// Add the Vendor DLL group
		vendorDllGroup = new Group(backupLocationGroup, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		FormData vendorDllGroupData = new FormData();
		vendorDllGroupData.top = new FormAttachment(backupMediaTypesGroup, 4, SWT.BOTTOM);
		vendorDllGroupData.left = new FormAttachment(0, 6);
		vendorDllGroupData.right = new FormAttachment(100, -6);
		vendorDllGroup.setLayoutData(vendorDllGroupData);
		vendorDllGroup.setVisible(currentMediaType.equals(BackupMediaType.VENDORLIBBACKUPTARGET));
						
		GridLayout vendorDllGroupLayout = new GridLayout();
		vendorDllGroupLayout.numColumns = 3;
		vendorDllGroup.setLayout(vendorDllGroupLayout);
		Label vendorDllFileLabel = formToolkit.createLabel(vendorDllGroup, IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_FILE_LABEL);
		value = "";
		// The vendor file text shows the stored name only under the vendor type. Otherwise it gets
		// the helper's default file name, because the same model feature holds the path for file
		// and tape.
		if (currentMediaType.equals(BackupMediaType.VENDORLIBBACKUPTARGET)) {
			if (backupPolicy.getPathOrLibFileName() != null) {
				value = backupPolicy.getPathOrLibFileName();
			}
		} else {
			value = helper.getDefaultFileName();
		}
				
		vendorDllFileText = formToolkit.createText(vendorDllGroup, value, SWT.SINGLE | SWT.MULTI | SWT.WRAP | SWT.BORDER);
		GridData vendorDllFileTextData = new GridData();
		vendorDllFileTextData.horizontalAlignment = GridData.FILL;
		vendorDllFileTextData.grabExcessHorizontalSpace = true;
		vendorDllFileTextData.widthHint = 256;
		vendorDllFileText.setLayoutData(vendorDllFileTextData);
		vendorDllFileText.addFocusListener(this);
		// Add the Decoration
		vendorDllFileTextDecoration = new ControlDecoration(vendorDllFileLabel, SWT.LEFT);
		vendorDllFileTextDecoration.setImage(decorationImage);
		vendorDllFileTextDecoration.setDescriptionText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_FILE_ERROR_MESSAGE);
		// Hide this on creation
		vendorDllFileTextDecoration.hide();
				
		vendorDllBrowseButton = new Button(vendorDllGroup, SWT.PUSH);
		vendorDllBrowseButton.setText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_BROWSE_BUTTON_LABEL);
		vendorDllBrowseButton.setToolTipText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_BROWSE_FILE_TOOLTIP);
		vendorDllBrowseButton.addSelectionListener(this);
		vendorDllLibOptionsLabel = formToolkit.createLabel(vendorDllGroup, IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_VENDOR_OPTIONS_LABEL);
		value = "";
		// Stored library options are shown whenever they are present, whatever the media type.
		// Otherwise the helper default is used.
		if (backupPolicy.getLibOptions() != null) {
			if (backupPolicy.getLibOptions() != null) {
				value = backupPolicy.getLibOptions();
			}
		} else {
			value = helper.getDefaultLibOptions();
		}
		vendorDllLibOptionsText = formToolkit.createText(vendorDllGroup , value , SWT.SINGLE | SWT.MULTI | SWT.WRAP | SWT.BORDER );
		GridData vendorDllLibOptionsTextData = new GridData();
		vendorDllLibOptionsTextData.horizontalAlignment = GridData.FILL;
		vendorDllLibOptionsTextData.grabExcessHorizontalSpace = true;
		vendorDllLibOptionsTextData.widthHint = 256;
		vendorDllLibOptionsText.setLayoutData(vendorDllLibOptionsTextData);
		vendorDllLibOptionsText.addFocusListener(this);

		vendorDllLibOptionsTextDecoration = new ControlDecoration(vendorDllLibOptionsLabel, SWT.LEFT);
		vendorDllLibOptionsTextDecoration.setImage(decorationImage);
		vendorDllLibOptionsTextDecoration.setDescriptionText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_VENDOR_OPTION_REQUIRED_ERROR_MESSAGE);
		// Hide this on creation
		vendorDllLibOptionsTextDecoration.hide();
				
		formToolkit.adapt(vendorDllGroup);
		formToolkit.adapt(backupLocationGroup);
	}
	
	/** Setup the Mode group
	 * 
	 */
	private void setupModeGroup() {
		// Add the Backup mode group
		modeGroup = new Group(backupPolicyGroup, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		FormData modeGroupData = new FormData();
		modeGroupData.top = new FormAttachment(backupLocationGroup, 4, SWT.BOTTOM);
		modeGroupData.left = new FormAttachment(0, 6);
		modeGroupData.right = new FormAttachment(100, -6);
		modeGroup.setLayoutData(modeGroupData);
		modeGroup.setLayout(new FormLayout());
		modeGroup.setText(IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_BACKUP_MODE_GROUP_DETAILS);
		
		Label specifyModeLabel = formToolkit.createLabel(modeGroup, IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_MODE_DETAILS);
		FormData specifyModeLabelData = new FormData();
		specifyModeLabelData.top = new FormAttachment(0, 4);
		specifyModeLabelData.left = new FormAttachment(0, 6);
		specifyModeLabel.setLayoutData(specifyModeLabelData);
		
		ModeOptions mode = backupPolicy.getMode();
		boolean isModeOnline = mode.equals(ModeOptions.ONLINE);
		onlineButton = formToolkit.createButton(modeGroup, IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_ONLINE_LABEL, SWT.RADIO);
		onlineButton.setSelection(isModeOnline);
		// Selectable only for archive logging
		onlineButton.setEnabled(isModeOnline || isArchiveLogging);
		onlineButton.addSelectionListener(this);
		FormData onlineButtonData = new FormData();
		onlineButtonData.top = new FormAttachment(specifyModeLabel, 4, SWT.BOTTOM);
		onlineButtonData.left = new FormAttachment(0, 6);
		onlineButton.setLayoutData(onlineButtonData);
		offlineButton = formToolkit.createButton(modeGroup, IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_OFFLINE_LABEL, SWT.RADIO);
		offlineButton.setSelection(!isModeOnline);
		offlineButton.addSelectionListener(this);
		FormData offlineButtonData = new FormData();
		offlineButtonData.top = new FormAttachment(onlineButton, 4, SWT.BOTTOM);
		offlineButtonData.left = new FormAttachment(0, 6);
		offlineButton.setLayoutData(offlineButtonData);
		
		
		// The note about circular logging is shown only when the mode is offline and logging is
		// circular, which is the case where online cannot be chosen.
		if (!isModeOnline && !isArchiveLogging) {
			Label onlineNotSupported = formToolkit.createLabel(modeGroup, IAManager.CONFIG_AUTO_MAINT_BACKUP_POLICY_OFFLINE_SUPPORTED_FOR_CIRCULAR, SWT.WRAP);
			FormData onlineNotSupportedData = new FormData();
			onlineNotSupportedData.top = new FormAttachment(offlineButton, 4, SWT.BOTTOM);
			onlineNotSupportedData.left = new FormAttachment(0, 6);
			onlineNotSupportedData.width = defaultLabelWidth;
			onlineNotSupported.setLayoutData(onlineNotSupportedData);
		}
		
		formToolkit.adapt(modeGroup);

	} // end setupModeGroup

	/** This method is inherited from the SelectionListener 
	 * interface; default selection is not handled.
	 */
	public void widgetDefaultSelected(SelectionEvent selectionEvent) {

	} // end widgetDefaultSelected

	/**
	 * This method is a part of the SelectionListener interface. The 
	 * purpose of this method is to immediately set the model attribute values when the model is
	 * modified using the UI.
	 */
	public void widgetSelected(SelectionEvent e) {
		Button button = null;
		Spinner spinner = null;
		Combo combo = null;
		// Buttons, spinners and combos on this page all share this listener, so the widget type
		// and identity pick the handling.
		Control control = (Control) e.widget;

		if (control instanceof Button) {
			button =  (Button)control;
			if (button.equals(onlineButton)) {
				// Set the mode to online 
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy,  LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_Mode(), ModeOptions.ONLINE);
			} else if (button.equals(offlineButton)) {
				
				// Set the mode to offline 
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_Mode(), ModeOptions.OFFLINE);
			} else if (button.equals(optimizeRecoverabilityButton)) {
				//	Report the criteria selected
				timeSpinner.setEnabled(false);
				timeSpinner.setSelection(1);
				timeCombo.setEnabled(false);
				timeCombo.select(0);
				timeSpinner.setMaximum(maxDays);
				// These hours must match the detection in setupCriteriaGroup: 24 hours reads back
				// as 1 day, and 10 * 256 reads back as 10 MB. Changing either side alone makes the
				// page select Customize the next time it opens.
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_TimeSinceLastBackup(), (24));
				if (logSpaceSpinner != null) {
					logSpaceSpinner.setEnabled(false);
					logSpaceSpinner.setSelection(10);
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_LogSpaceConsumedSinceLastBackup(), (10 * 256));
				}
				
			} else if (button.equals(balanceRecoverabilityAndPerformanceButton)) {
				//	Report the criteria selected
				timeSpinner.setEnabled(false);
				timeSpinner.setSelection(1);
				timeCombo.setEnabled(false);
				timeCombo.select(1);
				timeSpinner.setMaximum(maxWeeks);
				// 24 * 7 = 168 hours reads back as 1 week when the page reopens, and 25 * 256
				// reads back as 25 MB, so the Balance preset is detected again.
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_TimeSinceLastBackup(), (24 * 7));
				if (logSpaceSpinner != null) {
					logSpaceSpinner.setEnabled(false);
					logSpaceSpinner.setSelection(25);
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_LogSpaceConsumedSinceLastBackup(), (25 * 256));
				}
				
			} else if (button.equals(optimizePerformanceButton)) {
				//	Report the criteria selected
				timeSpinner.setEnabled(false);
				timeSpinner.setSelection(1);
				timeCombo.setEnabled(false);
				timeCombo.select(2);
				timeSpinner.setMaximum(maxMonths);
				// 24 * 30 = 720 hours reads back as 1 month when the page reopens, and 50 * 256
				// reads back as 50 MB, so the Optimize for Performance preset is detected again.
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_TimeSinceLastBackup(), (24 * 30));
				if (logSpaceSpinner != null) {
					logSpaceSpinner.setEnabled(false);
					logSpaceSpinner.setSelection(50);
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_LogSpaceConsumedSinceLastBackup(), (50 * 256));
				}
				
			} else if (button.equals(customizeButton)) {
				timeSpinner.setEnabled(true);
				timeCombo.setEnabled(true);
				if (timeCombo.getSelectionIndex() == 0) {
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_TimeSinceLastBackup(), (Integer.valueOf(timeSpinner.getSelection()).intValue()  * 24));
				} else if (timeCombo.getSelectionIndex() == 1) {
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_TimeSinceLastBackup(), (Integer.valueOf(timeSpinner.getSelection()).intValue() * 7 * 24));
				} else if (timeCombo.getSelectionIndex() == 2) {
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_TimeSinceLastBackup(), (Integer.valueOf(timeSpinner.getSelection()).intValue() * 30 * 24));
				}

				// The log space spinner exists only for archive logging
				if (logSpaceSpinner !=null) {
					logSpaceSpinner.setEnabled(true);
					// Multiply by 256
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_LogSpaceConsumedSinceLastBackup(), (Integer.valueOf(logSpaceSpinner.getSelection()).intValue() * 256));
				}					
			} else if (button.equals(enableBackupPolicy)){
				// Set whether to create the backup policy or not
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getPolicyInformation_CreatePolicy(), enableBackupPolicy.getSelection());
				// Sets the enabled status of the elements for the backup policy
				disableEnableBackupPolicy(enableBackupPolicy.getSelection());
				// Validate
				if (enableBackupPolicy.getSelection())
					validateInput();
			} else if (button.equals(browsePathButton)){
				// The user wants to browse for a directory		
				String text = backupLocationText.getText();
				try {
					DirectoryDialog directoryDialog = new DirectoryDialog(form.getShell(), connectionProfile);
					directoryDialog.setPreSelection(text);
					// open() may return null, and the null check below then leaves the text and
					// the model unchanged. If the dialog throws, text keeps the value typed before
					// browsing and is written back as it stands.
					text = directoryDialog.open();
				} catch (Exception exception) {
					Activator.getDefault().log(IStatus.ERROR, 0, "Failed to access file system due to: " + exception.getMessage(), exception);
				}
				if(text != null) {
					// set the selected path to the text
					backupLocationText.setText(text);
					// Validation runs before the model is updated, so the path-valid flag on the
					// command attributes reflects the newly chosen path.
					validateInput();
					if (backupLocationText.getText().trim().isEmpty())	{
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_PathOrLibFileName(), null);
					}	else	{
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_PathOrLibFileName(), backupLocationText.getText());
					}
				}					
			}
			// This is a separate if rather than part of the else-if chain above, so it is tested
			// even after an earlier branch has matched. Only the vendor browse button satisfies
			// it.
			if (button.equals(vendorDllBrowseButton)){
				// The user wants to browse for a file		
				String text = vendorDllFileText.getText();
				try {
					FileDialog filename = new FileDialog(form.getShell(), connectionProfile);
					filename.setPreSelection(text);
					text = filename.open();
				} catch (Exception exception) {
					Activator.getDefault().log(IStatus.ERROR, 0, "Failed to access file system due to: " + exception.getMessage(), exception);
				}
				if(text != null) {
					// set the selected path to the text
					vendorDllFileText.setText(text);
					validateInput();
					if (vendorDllFileText.getText().trim().isEmpty())	{
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_PathOrLibFileName(), null);
					}	else	{
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_PathOrLibFileName(), vendorDllFileText.getText());
					}
				}			
			}
		} else if (control instanceof Spinner) {
			spinner = (Spinner)control;
			if (spinner.equals(numberOfSessionsSpinner)) {
				// The session count is boxed because the model feature takes an object value.
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_NumberOfSessions(), new Integer(numberOfSessionsSpinner.getSelection()));
			} else if (spinner.equals(timeSpinner)) {
				if (timeCombo.getSelectionIndex() == 0)
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_TimeSinceLastBackup(), (timeSpinner.getSelection() * 24));
				else if (timeCombo.getSelectionIndex() == 1)
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_TimeSinceLastBackup(), (timeSpinner.getSelection() * 7 * 24));
				else if (timeCombo.getSelectionIndex() == 2)
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_TimeSinceLastBackup(), (timeSpinner.getSelection() * 30 * 24));
			} else if (spinner.equals(logSpaceSpinner)) {
				// Multiply by 256
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_LogSpaceConsumedSinceLastBackup(), logSpaceSpinner.getSelection() * 256);
			}
		} else if (control instanceof Combo){			
			combo = (Combo)control;
			if (combo.equals(backupMediaTypesCombo)){
				int selectedIndex = backupMediaTypesCombo.getSelectionIndex();
		
				// The cases follow the order of mediaTypes and modelValuesOfMediaType: 0 and 1 are
				// file and tape, 2 and 3 are TSM and XBSA, and 4 is the vendor library. Reordering
				// either array means changing these cases and the indexes in validateInput to
				// match.
				switch (selectedIndex) {
				case 0: case 1:
					// change to the file/tape group
					fileTapeGroup.setVisible(true);
					tsmXBSAGroup.setVisible(false);
					vendorDllGroup.setVisible(false);
					validateInput();
					// The combo's data is keyed by the displayed label, so each label in
					// mediaTypes must be distinct. Otherwise getData returns the media type of a
					// later entry that shares the same label.
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_MediaTypeValue(), backupMediaTypesCombo.getData(backupMediaTypesCombo.getText()));
					// The path text and the vendor library file text both write the same
					// PathOrLibFileName feature, so switching the media group rewrites that
					// feature from the text field that is now visible.
					if (backupLocationText.getText().trim().isEmpty())	{
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_PathOrLibFileName(), null);
					}	else	{
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_PathOrLibFileName(), backupLocationText.getText().trim());
					}
					break;
				case 2: case 3:
					// change to the tsm/XBSA group
					fileTapeGroup.setVisible(false);
					tsmXBSAGroup.setVisible(true);
					vendorDllGroup.setVisible(false);
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_MediaTypeValue(), backupMediaTypesCombo.getData(backupMediaTypesCombo.getText()));
					// TSM and XBSA have no path, but the session count is written again so the
					// model holds the value shown in the spinner, which may still be a default the
					// user never touched.
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_NumberOfSessions(), new Integer(numberOfSessionsSpinner.getSelection()));
					break;
				case 4:
					// Vendor dll
					fileTapeGroup.setVisible(false);
					tsmXBSAGroup.setVisible(false);
					vendorDllGroup.setVisible(true);
					validateInput();
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_MediaTypeValue(), backupMediaTypesCombo.getData(backupMediaTypesCombo.getText()));
					if (vendorDllFileText.getText().trim().isEmpty())	{
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_PathOrLibFileName(), null);
					}	else	{
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_PathOrLibFileName(), vendorDllFileText.getText().trim());
					}
					if (vendorDllLibOptionsText.getText().trim().isEmpty())	{
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_LibOptions(), null);
					}	else	{
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_LibOptions(), vendorDllLibOptionsText.getText().trim());
					}
					break;
				default:
					break;
				}						
			} else if (combo.equals(timeCombo)) {
				// The spinner maximum is changed before the value is read, and SWT clamps the
				// selection to the new maximum. For example, 30 days switched to weeks becomes 30
				// weeks, but switched to months it becomes 12 months, which is 8640 hours.
				if (timeCombo.getSelectionIndex() == 0) {
					timeSpinner.setMaximum(maxDays);
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_TimeSinceLastBackup(), (timeSpinner.getSelection() * 24));
				} else if (timeCombo.getSelectionIndex() == 1){
					timeSpinner.setMaximum(maxWeeks);
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_TimeSinceLastBackup(), (timeSpinner.getSelection() * 7 * 24));
				} else if (timeCombo.getSelectionIndex() == 2) {
					timeSpinner.setMaximum(maxMonths);
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_TimeSinceLastBackup(), (timeSpinner.getSelection() * 30 * 24));
				}					
			}				
		}		
	} // end widgetSelected
	
	/**
	 * This method is a part of the ModifyListener interface and does nothing here.
	 */
	public void modifyText(ModifyEvent e) {
		
	} // end modifyText
	
	/** 
	 * This method validates the input fields.
	 */
	private void validateInput(){
		// Index 4 is the vendor library. The file and tape indexes are checked in the else branch,
		// and TSM and XBSA are not validated here, so the path-valid flag keeps whatever value it
		// had before.
		if (backupMediaTypesCombo.getSelectionIndex() == 4)	{
			// Vendor dll lib path
			String vendorDllText = vendorDllFileText.getText().trim();
			boolean vendorDllTextValid = false;

			try
			{
				FileSystemService fileSystemService = AbstractCommandModelHelper.getFileSystemService();
				NullProgressMonitor nullProgressMonitor = new NullProgressMonitor();
				// First, check that the connection profile has valid access rights. If not, then any non-empty file name is accepted.
				// If they do, then make sure the file they specify actually exists.
				if(vendorDllText.isEmpty() || !fileSystemService.checkAccess(connectionProfile, nullProgressMonitor))
				{
					vendorDllTextValid = !(vendorDllText.isEmpty());
				}
				else
				{
					// If exists throws, the exception is caught below and vendorDllTextValid stays
					// false, so the field is shown as invalid.
					vendorDllTextValid = fileSystemService.exists(connectionProfile, vendorDllText, nullProgressMonitor);
				}
			}
			catch (Exception ex)
			{
				Activator.getDefault().log(IStatus.ERROR, 0, "Failed to access file system due to: " + ex.getMessage(), ex);
			}
			if (!vendorDllTextValid) {
				// The file does not exist
				vendorDllFileTextDecoration.show();
				vendorDllFileTextDecoration.showHoverText(vendorDllFileTextDecoration.getDescriptionText());
				// This flag on the command attributes, not the decoration, is what the rest of the
				// command sees. Each validation run therefore overwrites it.
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(commandAttributes, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommandAttributes_BackupMediaPathIsValid(), false);
			} else {
				vendorDllFileTextDecoration.hide();
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(commandAttributes, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommandAttributes_BackupMediaPathIsValid(), true);
			}
			// Library options
			String vendorDllLibText = vendorDllLibOptionsText.getText().trim();
			boolean vendorDllLibOptionsTextValid = false;
			// Library options are required but do not touch the path-valid flag. Only the
			// decoration reports them.
			vendorDllLibOptionsTextValid =(vendorDllLibText != null) && !vendorDllLibText.trim().isEmpty();
			if (!vendorDllLibOptionsTextValid) {
				// The library options are required
				vendorDllLibOptionsTextDecoration.show();
				vendorDllLibOptionsTextDecoration.showHoverText(vendorDllLibOptionsTextDecoration.getDescriptionText());
			} else {
				vendorDllLibOptionsTextDecoration.hide();
			}
		} else if (backupMediaTypesCombo.getSelectionIndex() == 1 || backupMediaTypesCombo.getSelectionIndex() == 0) {
        String filePath = backupLocationText.getText().trim();
				boolean filePathTextValid = false;
		        try
        {
          FileSystemService fileSystemService = AbstractCommandModelHelper.getFileSystemService();
          NullProgressMonitor nullProgressMonitor = new NullProgressMonitor();
          // First, check that the connection profile has valid access rights. If not, then allow them to specify a directory anyway.
          // If they do, then make sure the directory they specify actually exists.
          // An empty path is only allowed for the file media type.
          if(filePath.isEmpty() || !fileSystemService.checkAccess(connectionProfile, nullProgressMonitor))
          {
            if (backupMediaTypesCombo.getSelectionIndex() == 1) {
              filePathTextValid = !filePath.isEmpty();
            } else {
              filePathTextValid = true;
            }
          }
          else
          {
            // If the check throws, filePathTextValid stays false and the path is marked invalid.
            filePathTextValid = fileSystemService.exists(connectionProfile, filePath, nullProgressMonitor);
          }
        }
        catch (Exception ex)
        {
          Activator.getDefault().log(IStatus.ERROR, 0, "Failed to access file system due to: " + ex.getMessage(), ex);
        }

        if (!filePathTextValid) {
          // The directory does not exist
          backupLocationDecoration.show();
          backupLocationDecoration.showHoverText(backupLocationDecoration.getDescriptionText());
          LUWGenericCommandModelHelper.setModelSingleFeatureValue(commandAttributes, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommandAttributes_BackupMediaPathIsValid(), false);
        } else {
          backupLocationDecoration.hide();
          LUWGenericCommandModelHelper.setModelSingleFeatureValue(commandAttributes, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getLUWConfigureAutomaticMaintenanceCommandAttributes_BackupMediaPathIsValid(), true);
        }
			}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
	 */
	@Override
	public void focusGained(FocusEvent e) {
	} // end focusGained
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	@Override
	public void focusLost(FocusEvent e) {		
		Text text = null;
		Control control = (Control) e.widget;

		if (control instanceof Text) {
			text = (Text) control;			
			// Validation runs on every text focus loss, whichever field it is, before the model is
			// written.
			validateInput();
			if (text.equals(backupLocationText)) {
				// Unlike the combo handler, this stores the text untrimmed, and text made only of
				// spaces counts as a value here.
				if (backupLocationText != null && !backupLocationText.getText().isEmpty()) {
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_PathOrLibFileName(), backupLocationText.getText());
				} else {
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_PathOrLibFileName(), null);
				}
			}else  if (text.equals(vendorDllFileText)) {
				if(vendorDllFileText != null && !vendorDllFileText.getText().isEmpty()) {
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_PathOrLibFileName(), vendorDllFileText.getText());
				} else {
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_PathOrLibFileName(), null);
				}
			} else if (text.equals(vendorDllLibOptionsText)) {
				if (vendorDllLibOptionsText != null && !vendorDllLibOptionsText.getText().isEmpty()) {
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_LibOptions(), vendorDllLibOptionsText.getText());
				} else {
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupPolicy, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getAutoBackupPolicyInformation_LibOptions(), null);
				}
			}
			
		} 
	} // end focusLost
	
	/** 
	 * This method will set the enabled status of the elements for the backup policy
	 * @param enabled - the enable status
	 */
	private void disableEnableBackupPolicy(boolean enabled) {
		
		backupPolicyGroup.setEnabled(enabled);
		backupLocationGroup.setEnabled(enabled);
		backupMediaTypesGroup.setEnabled(enabled);
		backupMediaTypesCombo.setEnabled(enabled);
		fileTapeGroup.setEnabled(enabled);
		backupLocationText.setEnabled(enabled);
		browsePathButton.setEnabled(enabled);
		tsmXBSAGroup.setEnabled(enabled);
		numberOfSessionsSpinner.setEnabled(enabled);
		vendorDllGroup.setEnabled(enabled);
		vendorDllFileText.setEnabled(enabled);
		vendorDllBrowseButton.setEnabled(enabled);
		vendorDllLibOptionsText.setEnabled(enabled);
		modeGroup.setEnabled(enabled);
		// Under circular logging the online button is never enabled from here. Its enabled state
		// set in setupModeGroup stays unchanged, so it is selectable only when the mode was
		// already online.
		if (isArchiveLogging) {
			onlineButton.setEnabled(enabled);
		}
		offlineButton.setEnabled(enabled);
		backupCriteriaGroup.setEnabled(enabled);
		optimizeRecoverabilityButton.setEnabled(enabled);
		balanceRecoverabilityAndPerformanceButton.setEnabled(enabled);
		optimizePerformanceButton.setEnabled(enabled);
		customizeButton.setEnabled(enabled);

		// The time and log space controls follow the page state only under Customize. When a
		// preset is selected they stay disabled, even after the policy is enabled.
		if (customizeButton.getSelection()) {
			timeSpinner.setEnabled(enabled);
			timeCombo.setEnabled(enabled);
		}
		if (logSpaceSpinner != null && customizeButton.getSelection()) {
			logSpaceSpinner.setEnabled(enabled);
		}
		// If we are disabling the elements then hide the decorations
		if (!enabled) {
			vendorDllFileTextDecoration.hide();
			vendorDllLibOptionsTextDecoration.hide();
			backupLocationDecoration.hide();
		}

	}
} // end class

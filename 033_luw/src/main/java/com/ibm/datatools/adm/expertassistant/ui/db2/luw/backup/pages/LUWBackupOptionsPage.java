/*
 * Builds the Options form of the DB2 LUW backup editor and keeps its backup type, availability,
 * include-logs, quiesce, compression, throttle and priority widgets in step with the backup
 * command model. The constructor reads the command's attributes, connection profile and referenced
 * object, derives an optional Database, and then builds the widgets. After building, it applies
 * defaults for circular or archive logging, and a disconnected profile then overrides the quiesce
 * defaults. Selection and modify events are routed by the widget's parent Group, and each writes
 * features on the command through AbstractCommandModelHelper. update re-applies the Include Logs
 * rules after the element is refreshed from the model.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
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
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * 
 * This class represents the 'Options' page of the backup command.
 *
 */

public class LUWBackupOptionsPage extends AbstractGUIElement implements SelectionListener,ModifyListener 
{
	private static final int defaultLabelWidth = 400;

	/**
	 * The model object every widget writes to; its media, availability and include-logs values are
	 * also read back to decide widget states.
	 */
	private final LUWBackupCommand backupCommand;
	/**
	 * Read for its connection state; a state of 0 switches quiesce handling to the disconnected
	 * rules in fillbody and widgetSelected.
	 */
	private ConnectionProfile connectionProfile;
	/**
	 * Gives the logging type (compared against IAManager.CIRCULAR and IAManager.ARCHIVE), whether
	 * a full backup exists and whether modified pages are tracked, all of which drive the
	 * defaults.
	 */
	private final LUWBackupCommandAttributes backupCommandAttributes;

	/**
	 * Root form of the page; disposing it also disposes the toolkit created in fillbody.
	 */
	private Form form;
	
	// Backup Type Group
	private Group backupTypeGroup;
	/**
	 * Radio buttons in backupTypeGroup; widgetSelected maps the selected one to a backup type in
	 * the model.
	 */
	private Button fullBackupButton;
	private Button incrementalBackupButton;
	private Button deltaBackupButton;

	// Database Availability Group
	private Group databaseAvailabilityGroup;
	/**
	 * Online and Offline are radios in databaseAvailabilityGroup, each followed by an indented
	 * checkbox that depends on it.
	 */
	private Button databaseOnlineButton;
	private Button includeLogsInBackupButton;
	private Button databaseOfflineButton;
	private Button quiesceDatabaseButton;

	// Compression And Throttle Group
	private Button throttleButton;
	/**
	 * Shown only while throttleButton is checked, and it holds the priority spinner.
	 */
	private Group throttlePriorityGroup;
	/**
	 * Limited to 1..100 with a start value of 50; only changes made after the listener is attached
	 * reach the Priority feature.
	 */
	private Spinner utilityPriorityLevelSpinner;
	private Group compressionAndThrottleGroup;
	private Button compressionButton;

	/**
	 * Stays null unless the referenced object is an SQLObject or a connected ConnectionProfile; in
	 * archive mode a null value means the Online option is disabled and Offline is chosen.
	 */
	private Database database;

	/** 
	 * Constructor.
	 * 
	 * @param parent
	 *            the Composite to hold the options page body
	 * @param tabbedPropertySheetWidgetFactory
	 * 			  the TabbedPropertySheetWidgetFactory to use to create the widgets
	 * 
	 * @param luwBackupCommand
	 * 			  the LUWBackupCommand
	 * 
	 */
	public LUWBackupOptionsPage(Composite parent, TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory, LUWBackupCommand luwBackupCommand) 
	{
		// Set LUWBackupCommand and its Attributes
		backupCommand = luwBackupCommand;	
		// The connection profile is taken from the command's model helper, not from the referenced
		// object, so it exists even when the selection is an SQLObject.
		ConnectionProfileUtilities connectionProfileUtilities = ExpertAssistantUtilities.getAdminCommandModelHelper(backupCommand).getConnectionProfileUtilities();
		connectionProfile = connectionProfileUtilities.getConnectionProfile();
		// The cast assumes the admin attributes of a backup command are always
		// LUWBackupCommandAttributes.
		backupCommandAttributes = (LUWBackupCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(backupCommand);
		// The referenced object is the item the backup was started from; its type decides how the
		// Database is found below.
		Object selectedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(backupCommand);
		
		// Get the Database instance from the selected object
		if(selectedObject instanceof SQLObject)
			database = SQLObjectUtilities.getDatabase((EObject) selectedObject);	
		else if ( selectedObject instanceof ConnectionProfile ) {
			// A disconnected profile yields no Database, which later forces the offline defaults
			// in archive mode.
			if (( ( ConnectionProfile) selectedObject).isConnected())
				database = connectionProfileUtilities.getDatabaseFromProfile((ConnectionProfile)selectedObject);
		}
		
		// Add the widgets to the page
		fillbody(parent, tabbedPropertySheetWidgetFactory);		
	}

	/** 
	 * Create the widgets and set the default values.
	 * 
	 * @param parent
	 *            the Composite to hold the options page body
	 * 
	 */
	private void fillbody(Composite parent, FormToolkit formToolkit) 
	{
		// The page makes its own toolkit from the parent's display and builds every widget with
		// it, so that toolkit must live as long as the form.
		final FormToolkit pageToolkit = new FormToolkit(parent.getDisplay());
		formToolkit = pageToolkit;
		form = formToolkit.createForm(parent);
		// Ties the toolkit's lifetime to the form, so the toolkit's resources are released when
		// the page goes away.
		form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				pageToolkit.dispose();
			}
		});
		// TableWrapLayout lets the long introduction text wrap instead of widening the form.
		form.getBody().setLayout(new TableWrapLayout());
		form.setText(IAManager.DB_BACKUP_OPTIONS_HEADING);
		formToolkit.decorateFormHeading(form);

		// Label - Backup Options introductory Label
		Label backupOptionsIntroductionLabel = formToolkit.createLabel(form.getBody(), IAManager.DB_BACKUP_OPTIONS_DETAILS, SWT.WRAP);
		// A maximum width of 800 pixels makes the wrapped introduction break into several lines on
		// wide editors.
		TableWrapData tableWrapData = new TableWrapData();
		tableWrapData.maxWidth = 800;
		backupOptionsIntroductionLabel.setLayoutData(tableWrapData);
		// Empty labels are used as vertical spacers between the groups throughout the body.
		formToolkit.createLabel(form.getBody(),"");

		// Group - Backup Type
		backupTypeGroup = new Group(form.getBody(), SWT.WRAP);
		// The "org.eclipse.swtbot.widget.key" data lets SWTBot UI tests find each widget by a
		// stable key, so these keys must not change casually.
		backupTypeGroup.setData("org.eclipse.swtbot.widget.key", "LUWBackupOptionsPage.backupTypeGroup");
		backupTypeGroup.setLayout(new GridLayout());
		backupTypeGroup.setText(IAManager.DB_BACKUP_OPTIONS_BACKUP_TYPE_GROUP);

		// RadioButton - Full for Backup Type
		fullBackupButton = formToolkit.createButton(backupTypeGroup,IAManager.DB_BACKUP_OPTIONS_BACKUP_TYPE_FULL, SWT.RADIO);
		fullBackupButton.setData("org.eclipse.swtbot.widget.key","LUWBackupOptionsPage.fullBackupButton");
		fullBackupButton.addSelectionListener(this);

		// RadioButton - Incremental for Backup Type
		incrementalBackupButton = formToolkit.createButton(backupTypeGroup,	IAManager.DB_BACKUP_OPTIONS_BACKUP_TYPE_INCREMENTAL,SWT.RADIO);
		incrementalBackupButton.setData("org.eclipse.swtbot.widget.key","LUWBackupOptionsPage.incrementalBackupButton");
		incrementalBackupButton.addSelectionListener(this);

		// RadioButton - Delta for Backup Type
		deltaBackupButton = formToolkit.createButton(backupTypeGroup,IAManager.DB_BACKUP_OPTIONS_BACKUP_TYPE_DELTA, SWT.RADIO);
		deltaBackupButton.setData("org.eclipse.swtbot.widget.key","LUWBackupOptionsPage.deltaBackupButton");
		deltaBackupButton.addSelectionListener(this);
		// adapt gives the plain SWT Group the toolkit's colors and look after its children are
		// created.
		formToolkit.adapt(backupTypeGroup);
		formToolkit.createLabel(form.getBody(),"");

		// Group - Database Availability
		databaseAvailabilityGroup = new Group(form.getBody(), SWT.WRAP);
		databaseAvailabilityGroup.setData("org.eclipse.swtbot.widget.key", "LUWBackupOptionsPage.databaseAvailabilityGroup");
		databaseAvailabilityGroup.setLayout(new GridLayout());
		databaseAvailabilityGroup.setText(IAManager.DB_BACKUP_OPTIONS_AVAILABILITY_TYPE_GROUP);

		// Add 2 additional labels if the database uses circular logging 
		if(backupCommandAttributes.getDatabaseLoggingType().equals(IAManager.CIRCULAR)) { 
			// These two extra labels appear only for circular logging, above the Online option
			// that circular defaults later disable.
			formToolkit.createLabel(databaseAvailabilityGroup,IAManager.DB_BACKUP_OPTIONS_AVAILABILITY_TYPE_LABEL1);
			formToolkit.createLabel(databaseAvailabilityGroup,IAManager.DB_BACKUP_OPTIONS_AVAILABILITY_TYPE_LABEL2);
		}
		
		// RadioButton - Online for Database Availability
		databaseOnlineButton = formToolkit.createButton(databaseAvailabilityGroup,IAManager.DB_BACKUP_OPTIONS_AVAILABILITY_TYPE_ONLINE, SWT.RADIO);
		databaseOnlineButton.setData("org.eclipse.swtbot.widget.key","LUWBackupOptionsPage.databaseOnlineButton");
		databaseOnlineButton.addSelectionListener(this);

		// CheckBox - Include Logs for Database Availability
		includeLogsInBackupButton = formToolkit.createButton(databaseAvailabilityGroup,IAManager.DB_BACKUP_OPTIONS_AVAILABILITY_TYPE_INCLUDELOG, SWT.CHECK);
		includeLogsInBackupButton.setData("org.eclipse.swtbot.widget.key","LUWBackupOptionsPage.includeLogsInBackupButton");
		// The 16-pixel indent places Include Logs under the Online radio it depends on; the same
		// is done for Quiesce under Offline.
		GridData includeLogsInBackupButtonData = new GridData();
		includeLogsInBackupButtonData.horizontalIndent = 16;	 
		includeLogsInBackupButton.setLayoutData(includeLogsInBackupButtonData);
		includeLogsInBackupButton.addSelectionListener(this);
		// Spacer between the online and offline choices inside the availability group.
		formToolkit.createLabel(databaseAvailabilityGroup,"");
		
		// RadioButton - Offline for Database Availability
		databaseOfflineButton = formToolkit.createButton(databaseAvailabilityGroup, IAManager.DB_BACKUP_OPTIONS_AVAILABILITY_TYPE_OFFLINE, SWT.RADIO);
		databaseOfflineButton.setData("org.eclipse.swtbot.widget.key","LUWBackupOptionsPage.databaseOfflineButton");
		databaseOfflineButton.addSelectionListener(this);

		// CheckBox - Quiesce Database for Database Availability
		quiesceDatabaseButton = formToolkit.createButton(databaseAvailabilityGroup,IAManager.DB_BACKUP_OPTIONS_QUIESCE_DB, SWT.CHECK);
		quiesceDatabaseButton.setData("org.eclipse.swtbot.widget.key","LUWBackupOptionsPage.quiesceDatabaseButton");
		GridData quiesceDatabaseButtonData = new GridData();
		quiesceDatabaseButtonData.horizontalIndent = 16;
		quiesceDatabaseButton.setLayoutData(quiesceDatabaseButtonData);
		quiesceDatabaseButton.addSelectionListener(this);
		formToolkit.adapt(databaseAvailabilityGroup);
		formToolkit.createLabel(form.getBody(),"");

		// Group - Compression And Throttle
		compressionAndThrottleGroup = new Group(form.getBody(), SWT.WRAP);
		compressionAndThrottleGroup.setData("org.eclipse.swtbot.widget.key","LUWBackupOptionsPage.compressionAndThrottleGroup");
		compressionAndThrottleGroup.setLayout(new GridLayout());
		compressionAndThrottleGroup.setText(IAManager.DB_BACKUP_OPTIONS_COMPRESSION_GROUP);

		// CheckBox - Compression for Compression And Throttle
		compressionButton = formToolkit.createButton(compressionAndThrottleGroup,IAManager.DB_BACKUP_OPTIONS_COMPRESSION, SWT.CHECK);
		// This checkbox has no SWTBot key, unlike the other controls on the page.
		compressionButton.addSelectionListener(this);
		formToolkit.createLabel(compressionAndThrottleGroup,"");

		// CheckBox - Throttle for Compression And Throttle 
		throttleButton = formToolkit.createButton(compressionAndThrottleGroup, IAManager.DB_BACKUP_OPTIONS_THROTTLE, SWT.CHECK);
		throttleButton.setData("org.eclipse.swtbot.widget.key","LUWBackupOptionsPage.throttleButton");
		throttleButton.addSelectionListener(this);
		// The nested group becomes the spinner's parent, which is what modifyText checks before
		// writing the priority.
		throttlePriorityGroup = new Group(compressionAndThrottleGroup, SWT.CHECK);
		throttlePriorityGroup.setData("org.eclipse.swtbot.widget.key","LUWBackupOptionsPage.throttlePriorityGroup");
		// FormLayout lets the two intro lines stack and the level label sit beside the spinner
		// through attachments.
		FormLayout throttlePriorityGroupLayout = new FormLayout();
		throttlePriorityGroup.setLayout(throttlePriorityGroupLayout);
		throttlePriorityGroup.setText(IAManager.DB_BACKUP_OPTIONS_SUB_THROTTLE_GROUP);
		
		// Label - Throttle Priority introductory label1
		Label throttlePriorityIntroductionLabel1 = formToolkit.createLabel(throttlePriorityGroup,IAManager.DB_BACKUP_OPTIONS_SUB_THROTTLE_LABEL1);
		FormData throttlePriorityIntroductionLabelData1 = new FormData();
		// Attachment (0, 5) puts the first label 5 pixels from the group's top and left edges.
		throttlePriorityIntroductionLabelData1.top = new FormAttachment(0, 5);
		throttlePriorityIntroductionLabelData1.left = new FormAttachment(0, 5);
		throttlePriorityIntroductionLabel1.setLayoutData(throttlePriorityIntroductionLabelData1);
		
		// Label - Throttle Priority introductory label2
		Label throttlePriorityIntroductionLabel2 = formToolkit.createLabel(throttlePriorityGroup,IAManager.DB_BACKUP_OPTIONS_SUB_THROTTLE_LABEL2);
		FormData throttlePriorityIntroductionLabelData2 = new FormData();
		throttlePriorityIntroductionLabelData2.top = new FormAttachment(throttlePriorityIntroductionLabel1, 5);
		throttlePriorityIntroductionLabelData2.left = new FormAttachment(0, 5);
		throttlePriorityIntroductionLabel2.setLayoutData(throttlePriorityIntroductionLabelData2);
		
		// Label - Utility Priority Level
		Label utilityPriorityLevelLabel = formToolkit.createLabel(throttlePriorityGroup,IAManager.DB_BACKUP_OPTIONS_SUB_THROTTLE_LABEL3);
		FormData utilityPriorityLevelLabelData = new FormData();
		// The level label and the spinner share the same top attachment, 15 pixels under the
		// second line, so they sit on one row.
		utilityPriorityLevelLabelData.top = new FormAttachment(throttlePriorityIntroductionLabel2, 15);
		utilityPriorityLevelLabelData.left = new FormAttachment(0, 5);
		utilityPriorityLevelLabel.setLayoutData(utilityPriorityLevelLabelData);
		
		// Spinbox - Utility Priority Level
		utilityPriorityLevelSpinner = new Spinner(throttlePriorityGroup, SWT.BORDER | SWT.WRAP);
		utilityPriorityLevelSpinner.setData("org.eclipse.swtbot.widget.key","LUWBackupOptionsPage.utilityPriorityLevelSpinner");
		FormData utilityPriorityLevelSpinnerData = new FormData();
		utilityPriorityLevelSpinnerData.top = new FormAttachment(throttlePriorityIntroductionLabel2, 15);
		// Attaching the spinner's left edge to the label places it 5 pixels to the right of the
		// label text.
		utilityPriorityLevelSpinnerData.left = new FormAttachment(utilityPriorityLevelLabel, 5);
		utilityPriorityLevelSpinner.setLayoutData(utilityPriorityLevelSpinnerData);
		utilityPriorityLevelSpinner.setMaximum(100);
		utilityPriorityLevelSpinner.setMinimum(1);
		utilityPriorityLevelSpinner.setIncrement(1);
		// The start value is set before the modify listener is added, so it is not written to the
		// model here.
		utilityPriorityLevelSpinner.setSelection(50);
		utilityPriorityLevelSpinner.addModifyListener(this);
		// Both groups are adapted only after all their children exist, so the nested group is
		// styled too.
		formToolkit.adapt(throttlePriorityGroup);
		formToolkit.adapt(compressionAndThrottleGroup);
		formToolkit.createLabel(form.getBody(),"");

		// Set the Default values for all the widgets
		if(backupCommandAttributes.getDatabaseLoggingType().equals(IAManager.CIRCULAR))
			setDefaultValuesforCircularLoggingType();
		else if(backupCommandAttributes.getDatabaseLoggingType().equals(IAManager.ARCHIVE)) 
			setDefaultValuesforArchiveLoggingType();

		// If Database is disconnected (connection state 0) default settings for quiesce database
		if(connectionProfile.getConnectionState() == 0)
		{
			// This runs after the logging-type defaults and overrides them: on a disconnected
			// profile quiesce is unchecked, made editable and set to false in the model, even
			// where the defaults had checked or disabled it.
			quiesceDatabaseButton.setSelection(false);
			quiesceDatabaseButton.setEnabled(true);
			AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_Quiesce(), false);
		}
	}

	/**
	 * Circular logging: Online and Include Logs are disabled and Offline with Quiesce is chosen.
	 * For example, with a full backup present but pages not tracked, the flag is false, so only
	 * Full can be selected.
	 */
	private void setDefaultValuesforCircularLoggingType()
	{	
		// 'Incremental' and 'Delta' are enabled only if a full backup exists and modified pages are tracked.
		boolean enableIncrementalAndDeltaOptions = backupCommandAttributes.isFullBackupExists() && backupCommandAttributes.isTrackModifiedPagesEnabled() ;

		// Set all the Graphical Interface components with the default values
		fullBackupButton.setSelection(true);
		// Incremental and Delta start cleared and are enabled only when both attributes are true.
		incrementalBackupButton.setSelection(false);
		incrementalBackupButton.setEnabled(enableIncrementalAndDeltaOptions);
		deltaBackupButton.setSelection(false);
		deltaBackupButton.setEnabled(enableIncrementalAndDeltaOptions);
		// Online stays disabled in this mode, so the only availability a user can pick is Offline.
		databaseOnlineButton.setSelection(false);
		databaseOnlineButton.setEnabled(false);
		includeLogsInBackupButton.setSelection(false);
		includeLogsInBackupButton.setEnabled(false);
		// Offline and Quiesce are checked in the UI, and the matching model values are written
		// just below.
		databaseOfflineButton.setSelection(true);
		quiesceDatabaseButton.setSelection(true);
		throttleButton.setSelection(false);
		compressionButton.setSelection(false);

		// Set all the model feature fields with the default values (availability 1 = offline)
		AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_DatabaseAvailabilityType(), LUWBackupDatabaseAvailabilityType.get(1));
		// The model is written directly because setSelection on the buttons does not send the
		// selection events that widgetSelected handles.
		AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_IncludeLogs(), false);
		AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_Quiesce(), true);

		//	Priority groups will be editable only if the throttle button is selected.
		throttlePriorityGroup.setVisible(false); 
		// Hiding the priority group keeps it in step with throttleButton, which has just been
		// cleared.
		compressionAndThrottleGroup.setVisible(true);
		
		// For snapshot media (type 5) logs are included and compression/throttle options are hidden
		if(backupCommand.getMedia()!= null && backupCommand.getMedia().getMediaType() == LUWBackupMediaType.get(5))
		{
			// The snapshot case runs last, so it overrides the include-logs value written earlier
			// in both the UI and the model.
			includeLogsInBackupButton.setEnabled(true);
			includeLogsInBackupButton.setSelection(true);
			compressionAndThrottleGroup.setVisible(false);
			AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_IncludeLogs(), true);
		}
	}

	/**
	 * Archive logging: Online is offered only when a Database was found. For example, from a
	 * disconnected profile database is null, so Offline and Quiesce are checked, Online is
	 * disabled and the availability is set to 1.
	 */
	private void setDefaultValuesforArchiveLoggingType()
	{	
		// 'Incremental' and 'Delta' are enabled only if a full backup exists and modified pages are tracked.
		boolean enableIncrementalAndDeltaOptions = backupCommandAttributes.isFullBackupExists() && backupCommandAttributes.isTrackModifiedPagesEnabled();
		
		// Set all the Graphical Interface components with the default values
		fullBackupButton.setSelection(true);
		incrementalBackupButton.setSelection(false);
		incrementalBackupButton.setEnabled(enableIncrementalAndDeltaOptions);
		deltaBackupButton.setSelection(false);
		deltaBackupButton.setEnabled(enableIncrementalAndDeltaOptions);
		// With a Database, Online is selected and enabled; without one, it is cleared and
		// disabled.
		databaseOnlineButton.setSelection(database != null);
		databaseOnlineButton.setEnabled(database != null);
		includeLogsInBackupButton.setEnabled(true);
		databaseOfflineButton.setSelection(database == null);
		quiesceDatabaseButton.setSelection(database == null);
		// Quiesce is not editable under these defaults, and unlike the circular case no Quiesce
		// value is written to the model here.
		quiesceDatabaseButton.setEnabled(false);
		throttleButton.setSelection(false);
		compressionButton.setSelection(false);

		// Availability 0 = online, 1 = offline
		AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_DatabaseAvailabilityType(), database != null ? LUWBackupDatabaseAvailabilityType.get(0) : LUWBackupDatabaseAvailabilityType.get(1));
		
		// Include Logs stays enabled and shows the include-logs value already in the model, rather
		// than forcing a default.
		if(backupCommand.isIncludeLogs())
			includeLogsInBackupButton.setSelection(true);
		else 
			includeLogsInBackupButton.setSelection(false);

		//	Priority groups will be editable only if the throttle button is selected.
		throttlePriorityGroup.setVisible(false); 
		// The priority group is hidden until Throttle is checked, and the outer group is shown
		// again in case a snapshot setup had hidden it.
		compressionAndThrottleGroup.setVisible(true);
		
		// For snapshot media (type 5) logs are included and compression/throttle options are hidden
		if(backupCommand.getMedia()!= null && backupCommand.getMedia().getMediaType() == LUWBackupMediaType.get(5))
		{
			// For snapshot media the include-logs value is forced to true in both the widget and
			// the model, and compression and throttle are hidden.
			includeLogsInBackupButton.setEnabled(true);
			includeLogsInBackupButton.setSelection(true);
			compressionAndThrottleGroup.setVisible(false);
			AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_IncludeLogs(), true);
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	
	//Database availability settings depend on the logging mode of the database:
	//circular (non-recoverable) or archive (recoverable).
	public void widgetSelected(SelectionEvent selectionEvent) 
	{
		// The widget's parent Group decides which block handles the event; the spinner sends only
		// modify events, so it never reaches this method.
		Control	control	= (Control)selectionEvent.widget;
		Composite composite = control.getParent();

		// Every button on the page sits directly in one of the three Groups, so each selection
		// event reaches one of the blocks below.
		if (composite instanceof Group) 
		{
			Group selectedGroup = (Group) composite;
			// SWT sends selection events to radio buttons both when they are deselected and when
			// they are selected, so each branch also checks getSelection and only the newly
			// selected radio writes a backup type.
			if(selectedGroup.equals(backupTypeGroup))
			{
				// The cast holds because backupTypeGroup contains only the three radio buttons.
				Button button	= (Button) control;
				// Backup type 0 = full, 1 = incremental, 2 = delta
				if(button.equals(fullBackupButton) && button.getSelection())
					AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_BackupType(), LUWBackupType.get(0));
				else if(button.equals(incrementalBackupButton)&& button.getSelection())
					AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_BackupType(), LUWBackupType.get(1));
				else if(button.equals(deltaBackupButton) && button.getSelection())
					AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_BackupType(), LUWBackupType.get(2));
			}
			// The Online, Offline and Quiesce cases form one if-else chain. Include Logs is
			// checked separately after that chain, and the connected-profile rules then run for
			// any button in this group.
			if(selectedGroup.equals(databaseAvailabilityGroup))
			{
				Button button	= (Button) control;
				// Online selected
				if(button.equals(databaseOnlineButton) && button.getSelection() )
				{		
					// Going online re-enables Include Logs and restores it from the model, so a
					// choice made before switching to offline and back is kept.
					includeLogsInBackupButton.setEnabled(true);
					includeLogsInBackupButton.setSelection(backupCommand.isIncludeLogs());
					AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_IncludeLogs(), backupCommand.isIncludeLogs());
					
					// Availability type 0 is written for online, matching the archive defaults.
					AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_DatabaseAvailabilityType(), LUWBackupDatabaseAvailabilityType.get(0));

					// Archive Logging - (recoverable)
					if(backupCommandAttributes.getDatabaseLoggingType().equals(IAManager.ARCHIVE)) 
					{
						// For archive logging an online backup cannot be quiesced, so the box is
						// cleared, locked and set to false in the model.
						quiesceDatabaseButton.setSelection(false);
						quiesceDatabaseButton.setEnabled(false);
						AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_Quiesce(), false);
					}
				}
				// Offline selected
				else if(button.equals(databaseOfflineButton) && button.getSelection())
				{
					/* IF the media type is not Snapshot */
					if(backupCommand.getMedia().getMediaType() != LUWBackupMediaType.SNAPSHOT)
					{
						// For non-snapshot media an offline backup carries no logs, so the
						// checkbox is cleared and locked and the model is set to false.
						includeLogsInBackupButton.setSelection(false);
						includeLogsInBackupButton.setEnabled(false);	
						AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_IncludeLogs(), false);
					}
					/* IF the media type is Snapshot */
					else if(backupCommand.getMedia().getMediaType() == LUWBackupMediaType.SNAPSHOT)
					{
						// For snapshot media Include Logs stays editable and keeps its model value
						// when going offline.
						includeLogsInBackupButton.setSelection(backupCommand.isIncludeLogs());
						includeLogsInBackupButton.setEnabled(true);
						AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_IncludeLogs(), backupCommand.isIncludeLogs());
						
					}
					
					// Availability type 1 means offline; the connected-profile block below tests
					// this same value.
					AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_DatabaseAvailabilityType(), LUWBackupDatabaseAvailabilityType.get(1));
					
					// Recoverable Database (Archive Logging) offline backup: select and enable quiesce
					if(backupCommandAttributes.getDatabaseLoggingType().equals(IAManager.ARCHIVE)) 
					{
						// Archive offline backups turn quiesce back on and make it editable, which
						// reverses the online branch.
						quiesceDatabaseButton.setSelection(true);
						quiesceDatabaseButton.setEnabled(true);
						AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_Quiesce(), true);
					}
				}		
				
				// Set the Quiesce model feature field when its state changes on a disconnected profile
				else if(button.equals(quiesceDatabaseButton) && connectionProfile.getConnectionState() == 0)
					AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_Quiesce(), button.getSelection());
					
				// Set the IncludeLogs model feature field when Include Logs is selected.
				if(button.equals(includeLogsInBackupButton))
					AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_IncludeLogs(), button.getSelection());
				
				// For a connected profile, whenever the model says offline (type 1), Quiesce is
				// checked again after any click in this group. Only a checked Quiesce is written
				// to the model in this block.
				if ( connectionProfile.getConnectionState() != 0 ) 
				{
					String loggingType = backupCommandAttributes.getDatabaseLoggingType();
					//Database configured for circular logging
					if(backupCommandAttributes.getDatabaseLoggingType().equals(IAManager.CIRCULAR))
					{
						//Offline backup keeps the quiesce option selected
						if(backupCommand.getDatabaseAvailabilityType() == LUWBackupDatabaseAvailabilityType.get(1))
						{
							// Re-checking on every event keeps Quiesce shown as selected for
							// offline circular backups, even right after the user clears it.
							quiesceDatabaseButton.setSelection(true);
						}		
						
						//Quiesce flag on circular logging
						if(button.equals(quiesceDatabaseButton) && button.getSelection())
							AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_Quiesce(), true);
					}
					//Database configured for archive logging
					else if(loggingType.equals(IAManager.ARCHIVE))
					{
						//Offline backup keeps the quiesce option selected
						if(backupCommand.getDatabaseAvailabilityType() == LUWBackupDatabaseAvailabilityType.get(1))
						{
							// Same rule for archive logging: while offline, any click in the
							// availability group leaves Quiesce checked.
							quiesceDatabaseButton.setSelection(true);
						}
						
						//Quiesce flag on archive logging
						if(button.equals(quiesceDatabaseButton) && button.getSelection())
							AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_Quiesce(), true);
					}
				}
			}
			// Compression and Throttle write their checkbox states directly to the Compress and
			// Throttle features.
			if(selectedGroup.equals(compressionAndThrottleGroup))
			{
				Button button	= (Button) control;
				if(button.equals(compressionButton))
					AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_Compress(), button.getSelection());
				else if(button.equals(throttleButton)) {
					// Throttle also shows or hides the priority group, so the spinner can be
					// reached only while throttling is on.
					AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_Throttle(), button.getSelection());
					throttlePriorityGroup.setVisible(button.getSelection()); // Priority groups will be editable only if the throttle button is selected.						
				}	
			}	
		}
	}

	/**
	 * Writes the spinner's value to the Priority feature. The handler is reached only through the
	 * nested throttle group, and only after the spinner has been built and its listener added.
	 */
	public void modifyText(ModifyEvent modifyEvent) 
	{
		Control	control	= (Control)modifyEvent.widget;
		Composite composite = control.getParent();

		if (composite instanceof Group) 
		{
			Group currGroup = (Group) composite;
			// The spinner's direct parent is throttlePriorityGroup, not the outer compression
			// group, so that is the group tested here.
			if(currGroup.equals(throttlePriorityGroup)) 
			{
				// The cast holds because the spinner is the only control with this listener.
				Spinner spinner	= (Spinner)control;
				if(spinner.equals(utilityPriorityLevelSpinner))
					AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_Priority(), spinner.getSelection());
			}
		}	
	}

	/**
	 * Updates the element and then synchronizes the Include Logs button
	 * with the media type and the database availability.
	 */
	@Override
	public void update(EObject obj, boolean isToUndo) 
	{
		// The base update runs first, then the Include Logs state is set again from the media type
		// and availability.
		super.update(obj, isToUndo);

		// For snapshot media the Include Logs button reflects the model and stays enabled;
		// for other media with an offline backup it is cleared and disabled.
		if(backupCommand.getMedia().getMediaType() == LUWBackupMediaType.SNAPSHOT)
		{
			// Snapshot media: the checkbox mirrors the model and stays editable, whatever the
			// availability.
			includeLogsInBackupButton.setSelection(backupCommand.isIncludeLogs());
			includeLogsInBackupButton.setEnabled(true);
		}
		else if(backupCommand.getMedia().getMediaType() != LUWBackupMediaType.SNAPSHOT && backupCommand.getDatabaseAvailabilityType() == LUWBackupDatabaseAvailabilityType.get(1))
		{
			// Non-snapshot offline: logs cannot be included, so the checkbox is cleared and
			// locked; an online non-snapshot backup leaves the checkbox as it was.
			includeLogsInBackupButton.setSelection(false);
			includeLogsInBackupButton.setEnabled(false);	
		}
	}
}

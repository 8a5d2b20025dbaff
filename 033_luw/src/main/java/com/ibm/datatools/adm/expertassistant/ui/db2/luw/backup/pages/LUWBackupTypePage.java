/*
 * Builds a form page that shows database details taken from the connection profile and the backup
 * command's attributes, and lets the user choose between a full database backup and a backup of
 * chosen tablespaces. The constructor stores the command and its connection utilities, then
 * fillBody builds every widget, applies defaults for the logging type, and hides the bulk-move
 * buttons for partitioned databases. Two lists are kept apart: the page-local
 * availableTableSpacesList, and the command model's tablespace list, which is the input of the
 * selected viewer. Each move button updates both lists, refreshes both viewers, and calls
 * setFullDatabaseBackup, handleTableSpaceSelectionButtons and handleErrorDecoration.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUWBackupCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.tablespaces.LUWTableSpaceListingContentProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.tablespaces.LUWTableSpaceListingLabelProvider;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.List;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Script Expert -> DB Backup UI -> Introduction Page for DB Backup Utility.
 * 
 * Displays details of the database and other subsequent options to select the
 * target tablespaces for backup. The visibility of these options depends on the
 * logging type.
 */
public class LUWBackupTypePage extends AbstractGUIElement implements SelectionListener, ModifyListener {

	/**
	 * Model the page writes into: the full-backup flag, the chosen tablespaces and, for
	 * partitioned databases, the partitions. Its tablespace list is the only record of what the
	 * user has chosen.
	 */
	private LUWBackupCommand backupCommand = null;

	/**
	 * Lists availableTableSpacesList. It allows only single selection when the database is
	 * partitioned.
	 */
	private TableViewer availableTableSpacesViewer = null;

	/**
	 * Lists the command model's tablespaces. Its input is set only once the archive defaults run
	 * or a move button is pressed.
	 */
	private TableViewer selectedTableSpacesViewer = null;

	/**
	 * Holds the two radio buttons. It is hidden for circular logging, and also for archive logging
	 * when no database object comes from the profile.
	 */
	private Group backupTargetSelectionGroup = null;

	/**
	 * Holds the two tables and the four arrow buttons. It is shown only while the tablespace radio
	 * button is chosen.
	 */
	private Group tablespacesSelectionGroup = null;

	/**
	 * Radio button that sets the backup to a full database backup and hides the tablespace
	 * controls.
	 */
	private Button backupEntireDatabaseButton = null;

	/**
	 * Radio button that shows the tablespace controls and clears the full-backup flag.
	 */
	private Button backupSelectedTableSpacesButton = null;

	/**
	 * The ">" button. It moves the rows picked in the available table into the model.
	 */
	private Button selectSingleTableSpaceButton = null;

	/**
	 * The ">>" button. It moves every available tablespace into the model and is hidden for
	 * partitioned databases.
	 */
	private Button selectAllTableSpacesButton = null;

	/**
	 * The "<" button. It moves the rows picked in the selected table back to the available list.
	 */
	private Button deSelectSingleTableSpaceButton = null;

	/**
	 * The "<<" button. It empties the model's tablespace list and is hidden for partitioned
	 * databases.
	 */
	private Button deSelectAllTableSpacesButton = null;

	/**
	 * Error marker on the "selected" label. handleErrorDecoration shows it when a tablespace
	 * backup has no tablespace chosen.
	 */
	private ControlDecoration selectedTableSpacesViewerDecoration = null;

	/**
	 * Set in the constructor from the command's model helper. fillBody and the archive defaults
	 * read the database and profile through it.
	 */
	private ConnectionProfileUtilities connectionUtilities = null;

	/**
	 * Tablespaces not yet moved into the model. It starts empty and is filled once, from the
	 * database, in setDefaultValuesforArchiveLoggingType. The move handlers add to one side only
	 * what they take from the other.
	 */
	private BasicEList<LUWTableSpace> availableTableSpacesList = new BasicEList<LUWTableSpace>();

	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            The Composite in which this page is shown
	 * @param widgetFactory
	 *            TabbedPropertySheetWidgetFactory
	 * @param attachedControl
	 *            Control
	 * @param backupCommand
	 *            The backup command model
	 */
	public LUWBackupTypePage(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl,
			LUWBackupCommand backupCommand) {
		// Both assignments must come before fillBody, because building the page reads the
		// command's attributes and the profile.
		this.backupCommand = backupCommand;
		connectionUtilities = ExpertAssistantUtilities.getAdminCommandModelHelper(this.backupCommand)
				.getConnectionProfileUtilities();
		fillBody(parent);
	}

	/**
	 * Fill the body of page.
	 * 
	 * @param messageComposite
	 *            The composite in which this page is shown
	 */
	private void fillBody(Composite messageComposite) {
		// The intro label wraps at 400 pixels. spacing is the base gap: a plain multiple is used
		// inside a section and spacing * 3 (15 pixels) between sections.
		int defaultLabelWidth = 400;
		int spacing = 5;

		// This may be null. The database name then comes from the profile, and the archive
		// defaults find no tablespaces.
		LUWDatabase database = (LUWDatabase) connectionUtilities.getDatabaseFromProfile();
		// The toolkit is created per page, and the dispose listener frees it together with the
		// form so its resources don't outlive the page.
		final FormToolkit formToolkit = new FormToolkit(messageComposite.getDisplay());
		Form form = formToolkit.createForm(messageComposite);
		form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				formToolkit.dispose();
			}
		});
		// FormLayout places each child through FormData attachments. Most widgets are attached
		// below the widget created just before them, so creation order sets the visual order.
		form.getBody().setLayout(new FormLayout());
		form.setText(IAManager.DB_BACKUP_INTRO_HEADING);
		formToolkit.decorateFormHeading(form);

		Label introductionLabel = formToolkit.createLabel(form.getBody(), IAManager.DB_BACKUP_INTRO_DETAILS,
				SWT.WRAP);
		FormData introductionLabelData = new FormData();
		introductionLabelData.width = defaultLabelWidth;
		introductionLabelData.top = new FormAttachment(0, 0);
		introductionLabelData.left = new FormAttachment(0, 0);
		introductionLabel.setLayoutData(introductionLabelData);

		// Group for Database details
		Group databaseDetailsGroup = new Group(form.getBody(), SWT.WRAP);
		// This key lets SWTBot UI tests find the widget. The same pattern is repeated for every
		// named control.
		databaseDetailsGroup.setData("org.eclipse.swtbot.widget.key", "LUWBackupTypePage.databaseDetailsGroup");
		FormData databaseDetailsGroupData = new FormData();
		databaseDetailsGroupData.top = new FormAttachment(introductionLabel, spacing * 3);
		databaseDetailsGroupData.right = new FormAttachment(100, 0);
		databaseDetailsGroupData.left = new FormAttachment(0, 0);
		FormLayout databaseDetailsGroupLayout = new FormLayout();
		databaseDetailsGroup.setLayout(databaseDetailsGroupLayout);
		databaseDetailsGroup.setLayoutData(databaseDetailsGroupData);
		databaseDetailsGroup.setText(IAManager.DB2LuwBackupdbIntroductionPage_DatabaseDetails);

		// Get Database Details
		ConnectionProfile connectionProfile = connectionUtilities.getConnectionProfile();
		LUWBackupCommandAttributes commandAttributes = (LUWBackupCommandAttributes) ExpertAssistantUtilities
				.getAdminCommandAttributes(backupCommand);
		// The instance name is read from the profile's provider properties and may be null. It is
		// only used as a prefix.
		String instanceName = connectionProfile.getProperties(connectionProfile.getProviderId()).getProperty(
				"com.ibm.dbtools.cme.db.instance");
		String databaseName = null;
		if (database != null) {
			databaseName = database.getName();
		} else {
			databaseName = connectionUtilities.getDatabaseNameFromProfile();
		}
		String databaseState = commandAttributes.getDatabaseState();
		String lastBackupTime = commandAttributes.getLastBackupTime();
		boolean isAutomaticBackupEnabled = commandAttributes.isAutomaticBackupEnabled();
		String onlineAvailable = null;
		// loggingType is dereferenced with equals below and again in the defaults, so the
		// attributes must supply a non-null value.
		String loggingType = commandAttributes.getDatabaseLoggingType();
		// Online backup is reported as available only for archive logging. Circular and any other
		// value show the NO text.
		if (loggingType.equals(IAManager.ARCHIVE)) {
			onlineAvailable = IAManager.YES;
		} else {
			// Logging type other than 'Archive'
			onlineAvailable = IAManager.NO;
		}

		// With instance INST and database DB the label reads "INST-DB". With a null instance it
		// reads just "DB".
		String fullDatabaseName = instanceName != null ? instanceName + "-" + databaseName : databaseName;
		Label databaseNameLabel = formToolkit.createLabel(databaseDetailsGroup, IAManager.DB_BACKUP_INTRO_DATABASE_LABEL
				+ " " + fullDatabaseName);
		FormData databaseNameLabelData = new FormData();
		databaseNameLabelData.top = new FormAttachment(introductionLabel, spacing);
		databaseNameLabelData.left = new FormAttachment(0, spacing);
		databaseNameLabel.setLayoutData(databaseNameLabelData);

		Label databaseStateLabel = formToolkit.createLabel(databaseDetailsGroup,
				IAManager.DB_BACKUP_INTRO_DBSTATE_LABEL + " " + databaseState);
		FormData databaseStateLabelData = new FormData();
		databaseStateLabelData.top = new FormAttachment(databaseNameLabel, spacing);
		databaseStateLabelData.left = new FormAttachment(0, spacing);
		databaseStateLabel.setLayoutData(databaseStateLabelData);

		Label lastBackupTimeLabel = formToolkit.createLabel(databaseDetailsGroup,
				IAManager.DB_BACKUP_INTRO_LASTBACKUP_LABEL + " " + lastBackupTime);
		FormData lastBackupTimeLabelData = new FormData();
		// The larger gap (15 pixels instead of 5) splits the labels into pairs: name and state,
		// last backup and automatic backup, then logging type and online availability.
		lastBackupTimeLabelData.top = new FormAttachment(databaseStateLabel, spacing * 3);
		lastBackupTimeLabelData.left = new FormAttachment(0, spacing);
		lastBackupTimeLabel.setLayoutData(lastBackupTimeLabelData);

		String automaticDatabaseBackup = null;
		// Picks the localized enabled or disabled text from the boolean attribute.
		if (isAutomaticBackupEnabled) {
			automaticDatabaseBackup = IAManager.DB_BACKUP_AUTOMATIC_ENABLED;
		} else {
			automaticDatabaseBackup = IAManager.DB_BACKUP_AUTOMATIC_DISABLED;
		}
		Label automaticDatabaseBackupLabel = formToolkit.createLabel(databaseDetailsGroup,
				IAManager.DB_BACKUP_INTRO_AUTODBBACKUP_LABEL + " " + automaticDatabaseBackup);
		FormData automaticDatabaseBackupLabelData = new FormData();
		automaticDatabaseBackupLabelData.top = new FormAttachment(lastBackupTimeLabel, spacing);
		automaticDatabaseBackupLabelData.left = new FormAttachment(0, spacing);
		automaticDatabaseBackupLabel.setLayoutData(automaticDatabaseBackupLabelData);

		Label loggingTypeLabel = formToolkit.createLabel(databaseDetailsGroup,
				IAManager.DB_BACKUP_INTRO_LOGTYPE_LABEL + " " + loggingType);
		FormData loggingTypeLabelData = new FormData();
		loggingTypeLabelData.top = new FormAttachment(automaticDatabaseBackupLabel, spacing * 3);
		loggingTypeLabelData.left = new FormAttachment(0, spacing);
		loggingTypeLabel.setLayoutData(loggingTypeLabelData);

		Label onlineBackupAvailabilityLabel = formToolkit.createLabel(databaseDetailsGroup,
				IAManager.DB_BACKUP_INTRO_ONLINEBACKUP_LABEL + " " + onlineAvailable);
		FormData onlineBackupAvailabilityLabelData = new FormData();
		onlineBackupAvailabilityLabelData.top = new FormAttachment(loggingTypeLabel, spacing);
		onlineBackupAvailabilityLabelData.left = new FormAttachment(0, spacing);
		onlineBackupAvailabilityLabel.setLayoutData(onlineBackupAvailabilityLabelData);

		// The groups are created with new Group rather than through the toolkit, so adapt is
		// needed to give them the toolkit's colours. The same holds for the other two groups.
		formToolkit.adapt(databaseDetailsGroup);

		// Group for Backup Target Selection
		backupTargetSelectionGroup = new Group(form.getBody(), SWT.NONE);
		backupTargetSelectionGroup.setData("org.eclipse.swtbot.widget.key", "LUWBackupTypePage.backupTargetSelectionGroup");
		FormData backupTargetSelectionGroupData = new FormData();
		// Stacks the radio group below the details group with a 15-pixel gap, stretched across the
		// full width.
		backupTargetSelectionGroupData.top = new FormAttachment(databaseDetailsGroup, spacing * 3);
		backupTargetSelectionGroupData.right = new FormAttachment(100, 0);
		backupTargetSelectionGroupData.left = new FormAttachment(0, 0);
		FormLayout backupTargetSelectionGroupLayout = new FormLayout();
		backupTargetSelectionGroup.setLayout(backupTargetSelectionGroupLayout);
		backupTargetSelectionGroup.setLayoutData(backupTargetSelectionGroupData);
		backupTargetSelectionGroup.setText(IAManager.DB_BACKUP_INTRO_TYPE_OF_BACKUP);

		Label backupTargetSelectionIntroductionLabel = formToolkit.createLabel(backupTargetSelectionGroup,
				IAManager.DB_BACKUP_INTRO_SELECTIONGP_LABEL);
		FormData backupSelectionLabelData = new FormData();
		backupSelectionLabelData.top = new FormAttachment(backupTargetSelectionGroup, spacing, SWT.TOP);
		backupSelectionLabelData.left = new FormAttachment(0, spacing);
		backupTargetSelectionIntroductionLabel.setLayoutData(backupSelectionLabelData);

		backupEntireDatabaseButton = formToolkit.createButton(backupTargetSelectionGroup, IAManager.DB_BACKUP_INTRO_BACKUP_DB_BUTTON,
				SWT.RADIO);
		backupEntireDatabaseButton.setData("org.eclipse.swtbot.widget.key", "LUWBackupTypePage.backupEntireDatabaseButton");
		FormData backupEntireDatabaseButtonData = new FormData();
		backupEntireDatabaseButtonData.top = new FormAttachment(backupTargetSelectionIntroductionLabel, spacing * 3);
		backupEntireDatabaseButtonData.left = new FormAttachment(0, spacing);
		backupEntireDatabaseButton.setLayoutData(backupEntireDatabaseButtonData);
		// The page itself is the listener. widgetSelected tells buttons apart by their parent
		// group and by identity.
		backupEntireDatabaseButton.addSelectionListener(this);

		backupSelectedTableSpacesButton = formToolkit.createButton(backupTargetSelectionGroup,
				IAManager.DB_BACKUP_INTRO_BACKUP_TB_BUTTON, SWT.RADIO);
		backupSelectedTableSpacesButton.setData("org.eclipse.swtbot.widget.key", "LUWBackupTypePage.backupSelectedTableSpacesButton");
		FormData backupSelectedTablespacesButtonData = new FormData();
		backupSelectedTablespacesButtonData.top = new FormAttachment(backupEntireDatabaseButton, spacing);
		backupSelectedTablespacesButtonData.left = new FormAttachment(0, spacing);
		backupSelectedTableSpacesButton.setLayoutData(backupSelectedTablespacesButtonData);
		backupSelectedTableSpacesButton.addSelectionListener(this);

		formToolkit.adapt(backupTargetSelectionGroup);

		// Group for Tablespaces Selection
		tablespacesSelectionGroup = new Group(form.getBody(), SWT.NONE);
		tablespacesSelectionGroup.setData("org.eclipse.swtbot.widget.key", "LUWBackupTypePage.tablespacesSelectionGroup");
		FormData tablespacesSelectionGroupData = new FormData();
		// The tablespace group is attached below the radio group. Hiding the radio group still
		// leaves its space.
		tablespacesSelectionGroupData.top = new FormAttachment(backupTargetSelectionGroup, spacing * 3);
		tablespacesSelectionGroupData.right = new FormAttachment(100, 0);
		tablespacesSelectionGroupData.left = new FormAttachment(0, 0);
		FormLayout tablespacesSelectionGroupLayout = new FormLayout();
		tablespacesSelectionGroup.setLayout(tablespacesSelectionGroupLayout);
		tablespacesSelectionGroup.setLayoutData(tablespacesSelectionGroupData);
		tablespacesSelectionGroup.setText(IAManager.DB_BACKUP_INTRO_SELECTIONGP);

		Label tablespacesSelectionIntroductionLabel = formToolkit.createLabel(tablespacesSelectionGroup,
				IAManager.DB_BACKUP_INTRO_BACKUP_TB_DETAIL, SWT.WRAP);
		FormData tablespacesSelectionIntroductionLabelData = new FormData();
		tablespacesSelectionIntroductionLabelData.top = new FormAttachment(0, spacing);
		tablespacesSelectionIntroductionLabelData.left = new FormAttachment(0, spacing);
		tablespacesSelectionIntroductionLabel.setLayoutData(tablespacesSelectionIntroductionLabelData);

		Label availableTablespacesLabel = formToolkit.createLabel(tablespacesSelectionGroup,
				IAManager.DB_BACKUP_INTRO_BACKUP_TB_AVAILABLE);
		FormData availableTablespacesLabelData = new FormData();
		availableTablespacesLabelData.top = new FormAttachment(tablespacesSelectionIntroductionLabel, spacing * 3);
		availableTablespacesLabelData.left = new FormAttachment(0, spacing);
		availableTablespacesLabel.setLayoutData(availableTablespacesLabelData);

		Label selectedTablespacesLabel = formToolkit.createLabel(tablespacesSelectionGroup,
				IAManager.DB_BACKUP_INTRO_BACKUP_TB_SELECTED);
		FormData selectedTablespacesLabelData = new FormData();
		selectedTablespacesLabelData.top = new FormAttachment(tablespacesSelectionIntroductionLabel, spacing * 3);
		// Offsets the "selected" label 250 pixels from the left edge of the "available" label, so
		// it sits above the right-hand table.
		selectedTablespacesLabelData.left = new FormAttachment(availableTablespacesLabel, 250, SWT.LEFT);
		selectedTablespacesLabel.setLayoutData(selectedTablespacesLabelData);

		// Create TableViewers
		createTableSpaceListingViewers(tablespacesSelectionGroup);

		selectSingleTableSpaceButton = formToolkit.createButton(tablespacesSelectionGroup, ">", SWT.PUSH); //$NON-NLS-1$
		selectSingleTableSpaceButton.setData("org.eclipse.swtbot.widget.key", "LUWBackupTypePage.selectSingleTableSpaceButton");
		FormData selectTableSpaceButtonData = new FormData();
		// The arrow buttons form a column to the right of the available table. Each later button
		// copies the left and right edges of the one above, so all four share the width of ">".
		selectTableSpaceButtonData.left = new FormAttachment(availableTableSpacesViewer.getTable(), spacing, SWT.RIGHT);
		selectTableSpaceButtonData.top = new FormAttachment(availableTableSpacesViewer.getTable(), 0, SWT.TOP);
		selectSingleTableSpaceButton.setLayoutData(selectTableSpaceButtonData);
		// A new radio button is not selected, so the arrows start disabled. The logging-type
		// defaults or the radio handler enable them later.
		selectSingleTableSpaceButton.setEnabled(backupSelectedTableSpacesButton.getSelection());

		selectAllTableSpacesButton = formToolkit.createButton(tablespacesSelectionGroup, ">>", SWT.PUSH); //$NON-NLS-1$
		selectAllTableSpacesButton.setData("org.eclipse.swtbot.widget.key", "LUWBackupTypePage.selectAllTableSpacesButton");
		FormData selectAllTableSpacesButtonData = new FormData();
		selectAllTableSpacesButtonData.left = new FormAttachment(selectSingleTableSpaceButton, 0, SWT.LEFT);
		selectAllTableSpacesButtonData.right = new FormAttachment(selectSingleTableSpaceButton, 0, SWT.RIGHT);
		selectAllTableSpacesButtonData.top = new FormAttachment(selectSingleTableSpaceButton, spacing, SWT.BOTTOM);
		selectAllTableSpacesButton.setLayoutData(selectAllTableSpacesButtonData);
		selectAllTableSpacesButton.setEnabled(backupSelectedTableSpacesButton.getSelection());

		deSelectSingleTableSpaceButton = formToolkit.createButton(tablespacesSelectionGroup, "<", SWT.PUSH); //$NON-NLS-1$
		deSelectSingleTableSpaceButton.setData("org.eclipse.swtbot.widget.key", "LUWBackupTypePage.deSelectSingleTableSpaceButton");
		FormData deSelectSingleTableSpaceButtonData = new FormData();
		deSelectSingleTableSpaceButtonData.left = new FormAttachment(selectAllTableSpacesButton, 0, SWT.LEFT);
		deSelectSingleTableSpaceButtonData.right = new FormAttachment(selectAllTableSpacesButton, 0, SWT.RIGHT);
		deSelectSingleTableSpaceButtonData.top = new FormAttachment(selectAllTableSpacesButton, spacing, SWT.BOTTOM);
		deSelectSingleTableSpaceButton.setLayoutData(deSelectSingleTableSpaceButtonData);
		deSelectSingleTableSpaceButton.setEnabled(backupSelectedTableSpacesButton.getSelection());

		deSelectAllTableSpacesButton = formToolkit.createButton(tablespacesSelectionGroup, "<<", SWT.PUSH); //$NON-NLS-1$
		deSelectAllTableSpacesButton.setData("org.eclipse.swtbot.widget.key", "LUWBackupTypePage.deSelectAllTableSpacesButton");
		FormData deSelectAllTableSpacesButtonData = new FormData();
		deSelectAllTableSpacesButtonData.left = new FormAttachment(deSelectSingleTableSpaceButton, 0, SWT.LEFT);
		deSelectAllTableSpacesButtonData.right = new FormAttachment(deSelectSingleTableSpaceButton, 0, SWT.RIGHT);
		deSelectAllTableSpacesButtonData.top = new FormAttachment(deSelectSingleTableSpaceButton, spacing, SWT.BOTTOM);
		deSelectAllTableSpacesButton.setLayoutData(deSelectAllTableSpacesButtonData);
		deSelectAllTableSpacesButton.setEnabled(backupSelectedTableSpacesButton.getSelection());

		// Listeners are added only after all four buttons exist. widgetSelected compares against
		// every one of these fields.
		selectSingleTableSpaceButton.addSelectionListener(this);
		selectAllTableSpacesButton.addSelectionListener(this);
		deSelectSingleTableSpaceButton.addSelectionListener(this);
		deSelectAllTableSpacesButton.addSelectionListener(this);

		FormData availableTableSpacesViewerData = new FormData();
		availableTableSpacesViewerData.top = new FormAttachment(availableTablespacesLabel, spacing, SWT.BOTTOM);
		availableTableSpacesViewerData.left = new FormAttachment(availableTablespacesLabel, 0, SWT.LEFT);
		// The available table has a fixed size of 200 by 250 pixels. The selected table takes its
		// top and bottom from it, so both are the same height.
		availableTableSpacesViewerData.height = 250;
		availableTableSpacesViewerData.width = 200;
		availableTableSpacesViewer.getTable().setLayoutData(availableTableSpacesViewerData);
		availableTableSpacesViewer.getTable().setEnabled(backupSelectedTableSpacesButton.getSelection());

		FormData selectedTableSpacesViewerData = new FormData();
		selectedTableSpacesViewerData.top = new FormAttachment(availableTableSpacesViewer.getTable(), 0, SWT.TOP);
		// The selected table sits to the right of the arrow column, at the same vertical position
		// as the available table.
		selectedTableSpacesViewerData.left = new FormAttachment(selectSingleTableSpaceButton, spacing, SWT.RIGHT);
		selectedTableSpacesViewerData.bottom = new FormAttachment(availableTableSpacesViewer.getTable(), 0, SWT.BOTTOM);
		availableTableSpacesViewerData.height = 250;
		selectedTableSpacesViewerData.width = 200;
		selectedTableSpacesViewer.getTable().setLayoutData(selectedTableSpacesViewerData);
		selectedTableSpacesViewer.getTable().setEnabled(backupSelectedTableSpacesButton.getSelection());

		// The marker sits left of the "selected" label with an error icon and a description.
		// handleErrorDecoration later toggles it and shows the description as hover text.
		selectedTableSpacesViewerDecoration = new ControlDecoration(selectedTablespacesLabel, SWT.LEFT);
		Image selectedTableSpacesViewerDecorationImage = IconManager.getImage(IconManager.ERROR);
		selectedTableSpacesViewerDecoration.setImage(selectedTableSpacesViewerDecorationImage);
		selectedTableSpacesViewerDecoration.setDescriptionText(IAManager.DB_BACKUP_INTRO_BACKUP_TB_SELECTION);

		formToolkit.adapt(tablespacesSelectionGroup);

		// Set the default values based on logging type of the database
		if (loggingType.equals(IAManager.CIRCULAR)) {
			setDefaultValuesforCircularLoggingType();
		} else if (loggingType.equals(IAManager.ARCHIVE)) {
			setDefaultValuesforArchiveLoggingType();
		}

		// Update UI if the database is partitioned
		if (isDatabasePartitioned()) {
			selectAllTableSpacesButton.setVisible(false);
			deSelectAllTableSpacesButton.setVisible(false);
		}
	}

	/**
	 * Check whether the database is partitioned or not.
	 * 
	 * @return true if the database is partitioned
	 */
	private boolean isDatabasePartitioned() {
		// Each call asks the command's model helper again; the answer is not cached in this page.
		return ((LUWGenericCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(backupCommand))
				.isDatabasePartitioned();
	}

	/**
	 * Creates the TableViewers for displaying available and selected tablespaces.
	 * 
	 * @param parent
	 *            The Group under which the TableViewers are placed
	 */
	private void createTableSpaceListingViewers(Composite parent) {
		// One label provider serves both viewers, and each viewer gets its own content provider
		// instance.
		LUWTableSpaceListingLabelProvider tableSpaceListingLabelProvider = new LUWTableSpaceListingLabelProvider();

		// TableViewer for displaying available tablespaces
		if (isDatabasePartitioned()) {
			availableTableSpacesViewer = new TableViewer(parent, SWT.V_SCROLL | SWT.FULL_SELECTION
					| SWT.BORDER | SWT.H_SCROLL);
		} else {
			availableTableSpacesViewer = new TableViewer(parent, SWT.V_SCROLL | SWT.MULTI | SWT.FULL_SELECTION
					| SWT.BORDER | SWT.H_SCROLL);
		}
		availableTableSpacesViewer.getTable().setHeaderVisible(true);
		createViewerColumns(availableTableSpacesViewer);
		LUWTableSpaceListingContentProvider availableTableSpacesContentProvider = new LUWTableSpaceListingContentProvider();
		availableTableSpacesViewer.setContentProvider(availableTableSpacesContentProvider);
		availableTableSpacesViewer.setLabelProvider(tableSpaceListingLabelProvider);
		availableTableSpacesViewer.getTable().setData("org.eclipse.swtbot.widget.key",
				"LUWBackupTypePage.availableTableSpacesViewer"); //$NON-NLS-1$
		// The input is the page's own list object. Later code changes the list in place and calls
		// setInput again to redraw it.
		availableTableSpacesViewer.setInput(availableTableSpacesList);

		// TableViewer for displaying selected tablespaces
		selectedTableSpacesViewer = new TableViewer(parent, SWT.V_SCROLL | SWT.MULTI | SWT.BORDER | SWT.H_SCROLL);
		selectedTableSpacesViewer.getTable().setHeaderVisible(true);
		createViewerColumns(selectedTableSpacesViewer);
		LUWTableSpaceListingContentProvider selectedTableSpacesContentProvider = new LUWTableSpaceListingContentProvider();
		selectedTableSpacesViewer.setContentProvider(selectedTableSpacesContentProvider);
		selectedTableSpacesViewer.setLabelProvider(tableSpaceListingLabelProvider);
		selectedTableSpacesViewer.getTable().setData("org.eclipse.swtbot.widget.key",
				"LUWBackupTypePage.selectedTableSpacesViewer"); //$NON-NLS-1$
	}

	/**
	 * Create the Columns for TableViewers.
	 * 
	 * @param viewer
	 *            The TableViewer for which columns are added
	 */
	private void createViewerColumns(TableViewer viewer) {
		// Both viewers get the same two columns, name and type, each 100 pixels wide.
		TableViewerColumn tableSpaceNameColumn = new TableViewerColumn(viewer, SWT.NONE);
		tableSpaceNameColumn.getColumn().setText(IAManager.DB_BACKUP_INTRO_NAME);
		tableSpaceNameColumn.getColumn().setWidth(100);
		TableViewerColumn tableSpaceTypeColumn = new TableViewerColumn(viewer, SWT.NONE);
		tableSpaceTypeColumn.getColumn().setText(IAManager.DB_BACKUP_INTRO_DATA_TYPE);
		tableSpaceTypeColumn.getColumn().setWidth(100);
	}

	/**
	 * Set the default values for radio buttons based on logging type as Circular.
	 */
	private void setDefaultValuesforCircularLoggingType() {
		// With circular logging both groups are hidden and the model is set to a full backup, so
		// no tablespace can be chosen.
		backupTargetSelectionGroup.setVisible(false);
		tablespacesSelectionGroup.setVisible(false);
		setFullDatabaseBackup(true);
	}

	/**
	 * Set the default values for radio buttons based on logging type as Archive.
	 */
	private void setDefaultValuesforArchiveLoggingType() {
		// The available list is filled only when the profile yields a database object. Without one
		// the radio group is hidden and the available list stays empty.
		LUWDatabase database = (LUWDatabase) connectionUtilities.getDatabaseFromProfile();
		if (database != null) {
			// addAll appends to the list. That is only correct because fillBody calls this method
			// once, while the list is still empty.
			availableTableSpacesList.addAll(database.getTablespaces());
			backupTargetSelectionGroup.setVisible(true);
		} else {
			backupTargetSelectionGroup.setVisible(false);
		}
		Object referencedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(backupCommand);
		// The command's referenced object decides the start state: a tablespace preselects that
		// tablespace, and anything else selects a full backup.
		boolean isReferencedObjectOfTypeTableSpace = (referencedObject instanceof LUWTableSpace);

		if (!isReferencedObjectOfTypeTableSpace) {
			// Selects the full-backup radio and hides the tablespace group. The available list
			// stays filled in case the user switches radios.
			backupEntireDatabaseButton.setSelection(true);
			backupSelectedTableSpacesButton.setSelection(false);
			tablespacesSelectionGroup.setVisible(false);
			setFullDatabaseBackup(true);
		} else if (isReferencedObjectOfTypeTableSpace) {
			// Chooses tablespace mode and enables every tablespace control, because the radio
			// button has just been selected.
			backupEntireDatabaseButton.setSelection(false);
			backupSelectedTableSpacesButton.setSelection(true);
			tablespacesSelectionGroup.setVisible(true);
			// Hidden first. handleErrorDecoration at the end of this branch decides again, once
			// the model holds the tablespace.
			selectedTableSpacesViewerDecoration.hide();
			availableTableSpacesViewer.getTable().setEnabled(backupSelectedTableSpacesButton.getSelection());
			selectSingleTableSpaceButton.setEnabled(backupSelectedTableSpacesButton.getSelection());
			selectAllTableSpacesButton.setEnabled(backupSelectedTableSpacesButton.getSelection());
			deSelectSingleTableSpaceButton.setEnabled(backupSelectedTableSpacesButton.getSelection());
			deSelectAllTableSpacesButton.setEnabled(backupSelectedTableSpacesButton.getSelection());
			selectedTableSpacesViewer.getTable().setEnabled(backupSelectedTableSpacesButton.getSelection());
			// The referenced tablespace goes into the model before setFullDatabaseBackup(false).
			// On a partitioned database, that call adds the partitions of the first model
			// tablespace.
			addTableSpacesToModel(referencedObject);
			// Taking the tablespace out of the available list keeps it from showing in both
			// tables. If the list is empty, because there was no database, nothing is removed.
			availableTableSpacesList.remove(referencedObject);
			availableTableSpacesViewer.setInput(availableTableSpacesList);
			selectedTableSpacesViewer.setInput(backupCommand.getTableSpaces());
			// Selects the row at the table's top index, which is the preselected tablespace when
			// it is the only entry.
			selectedTableSpacesViewer.getTable().setSelection(
					selectedTableSpacesViewer.getTable().getItem(selectedTableSpacesViewer.getTable().getTopIndex()));
			setFullDatabaseBackup(false);
			handleTableSpaceSelectionButtons();
			handleErrorDecoration();
		}
		// Refreshes both tables with label updates, so rows show current names and types whichever
		// branch ran.
		availableTableSpacesViewer.refresh(true);
		selectedTableSpacesViewer.refresh(true);
	}

	/**
	 * User modifications on UI controls.
	 * 
	 * @param event
	 *            SelectionEvent on UI controls
	 */
	public void widgetSelected(SelectionEvent event) {
		// Each registered source is a Button, so the cast to Control holds. The parent group
		// decides which set of actions applies.
		Control eventSource = ((Control) event.widget);
		Composite parentGroup = eventSource.getParent();

		Group modifiedGroup = null;
		if (parentGroup instanceof Group) {
			modifiedGroup = (Group) parentGroup;
		}

		// Events from controls whose parent is not a Group are ignored.
		if (modifiedGroup != null) {
			if (modifiedGroup.equals(backupTargetSelectionGroup)) {
				Button eventSourceButton = ((Button) eventSource);
				// SWT sends selection events to both the radio being cleared and the one being
				// set. The getSelection checks make only the newly chosen radio act.
				if (eventSourceButton.equals(backupEntireDatabaseButton) && eventSourceButton.getSelection()) {
					// The chosen tablespaces stay in the model and in the tables. Only the group
					// is hidden and the flag set, so switching back restores the earlier choice.
					tablespacesSelectionGroup.setVisible(false);
					setFullDatabaseBackup(true);
				}
				if (eventSourceButton.equals(backupSelectedTableSpacesButton) && eventSourceButton.getSelection()) {
					// Makes the tablespace group usable, then recomputes the arrow states and the
					// error marker from the current lists.
					tablespacesSelectionGroup.setVisible(true);
					availableTableSpacesViewer.getTable().setEnabled(backupSelectedTableSpacesButton.getSelection());
					selectSingleTableSpaceButton.setEnabled(backupSelectedTableSpacesButton.getSelection());
					selectAllTableSpacesButton.setEnabled(backupSelectedTableSpacesButton.getSelection());
					deSelectSingleTableSpaceButton.setEnabled(backupSelectedTableSpacesButton.getSelection());
					deSelectAllTableSpacesButton.setEnabled(backupSelectedTableSpacesButton.getSelection());
					selectedTableSpacesViewer.getTable().setEnabled(backupSelectedTableSpacesButton.getSelection());
					setFullDatabaseBackup(false);
					handleTableSpaceSelectionButtons();
					handleErrorDecoration();
				}
			} else if (modifiedGroup.equals(tablespacesSelectionGroup)) {
				Button eventSourceButton = ((Button) eventSource);
				if (eventSourceButton.equals(selectSingleTableSpaceButton)) {
					List<LUWTableSpace> selectedTableSpaces = ((StructuredSelection) availableTableSpacesViewer
							.getSelection()).toList();
					// If nothing is picked, nothing moves, but handleErrorDecoration below still
					// runs.
					if (selectedTableSpaces.size() != 0) {
						addTableSpacesToModel(selectedTableSpaces);
						availableTableSpacesList.removeAll(selectedTableSpaces);
						// Moving the last available tablespace marks the backup as full. For
						// example, with two tablespaces, the first move leaves one and sets false,
						// and the second leaves none and sets true.
						if (availableTableSpacesList.size() == 0) {
							setFullDatabaseBackup(true);
						} else {
							setFullDatabaseBackup(false);
						}
						// setInput with the changed list objects makes both viewers redraw their
						// new contents.
						availableTableSpacesViewer.setInput(availableTableSpacesList);
						selectedTableSpacesViewer.setInput(backupCommand.getTableSpaces());
						handleTableSpaceSelectionButtons();
					}
				} else if (eventSourceButton.equals(selectAllTableSpacesButton)) {
					// Adds every available tablespace to the model, sets the full flag, then
					// empties the local list. Clearing must come after the add, since the add
					// reads this list.
					addTableSpacesToModel(availableTableSpacesList);
					setFullDatabaseBackup(true);
					availableTableSpacesList.clear();
					availableTableSpacesViewer.setInput(availableTableSpacesList);
					selectedTableSpacesViewer.setInput(backupCommand.getTableSpaces());
					handleTableSpaceSelectionButtons();
				} else if (eventSourceButton.equals(deSelectSingleTableSpaceButton)) {
					// The selected table allows several rows, so even on a partitioned database
					// this can move more than one.
					List<LUWTableSpace> selectedTableSpaces = ((StructuredSelection) selectedTableSpacesViewer
							.getSelection()).toList();
					if (selectedTableSpaces.size() != 0) {
						removeTableSpacesFromModel(selectedTableSpaces);
						availableTableSpacesList.addAll(selectedTableSpaces);
						// Any removal leaves at least one tablespace out, so the backup is never
						// full here.
						setFullDatabaseBackup(false);
						availableTableSpacesViewer.setInput(availableTableSpacesList);
						selectedTableSpacesViewer.setInput(backupCommand.getTableSpaces());
						handleTableSpaceSelectionButtons();
					}
				} else if (eventSourceButton.equals(deSelectAllTableSpacesButton)) {
					// The model list is copied into the available list before it is emptied. The
					// reverse order would copy nothing.
					availableTableSpacesList.addAll(backupCommand.getTableSpaces());
					removeTableSpacesFromModel(backupCommand.getTableSpaces());
					// Even when the model ends up empty the flag stays false, so
					// handleErrorDecoration then shows the marker.
					setFullDatabaseBackup(false);
					availableTableSpacesViewer.setInput(availableTableSpacesList);
					selectedTableSpacesViewer.setInput(backupCommand.getTableSpaces());
					handleTableSpaceSelectionButtons();
				}
				// Runs after every button in the tablespace group, including a ">" or "<" press
				// with no rows picked.
				handleErrorDecoration();
			}
		}
	}

	/**
	 * Shows the error decoration on the selected tablespaces label when a
	 * tablespace backup of an archive logging database has no tablespaces
	 * selected, and hides it otherwise.
	 */
	private void handleErrorDecoration() {
		// The marker is shown only for a tablespace backup, on an archive-logging database, with
		// an empty model tablespace list. For example, choosing the tablespace radio before moving
		// anything shows it with its hover text, and any move into the model hides it.
		boolean isFullDatabaseBackup = backupCommand.isFullDatabaseBackup();
		LUWBackupCommandAttributes backupCommandAttributes = (LUWBackupCommandAttributes) ExpertAssistantUtilities
				.getAdminCommandAttributes(backupCommand);

		boolean isArchiveLoggingDatabase = backupCommandAttributes.getDatabaseLoggingType().equals(IAManager.ARCHIVE);

		if (!isFullDatabaseBackup && isArchiveLoggingDatabase) {
			boolean atLeastOneTablespaceSelected = backupCommand.getTableSpaces().size() > 0;
			if (!atLeastOneTablespaceSelected) {
				selectedTableSpacesViewerDecoration.show();
				// Pops up the description at once instead of waiting for the pointer to hover.
				selectedTableSpacesViewerDecoration.showHoverText(selectedTableSpacesViewerDecoration
						.getDescriptionText());
			} else if (atLeastOneTablespaceSelected) {
				selectedTableSpacesViewerDecoration.hide();
			}
		} else {
			selectedTableSpacesViewerDecoration.hide();
		}
	}

	/**
	 * Enable/Disable the Selection/Deselection Buttons based on whether
	 * Availablelist/Selectedlist is empty.
	 */
	private void handleTableSpaceSelectionButtons() {
		// If the selected list of tablespaces is empty
		if (backupCommand.getTableSpaces().isEmpty()) {
			// The four checks run in order, and later ones can override earlier ones. If both
			// lists are empty, the first block enables the select buttons, then the second
			// disables them and enables the deselect buttons.
			if (!selectSingleTableSpaceButton.isEnabled()) {
				selectSingleTableSpaceButton.setEnabled(true);
			}
			if (!selectAllTableSpacesButton.isEnabled()) {
				selectAllTableSpacesButton.setEnabled(true);
			}
			if (deSelectSingleTableSpaceButton.isEnabled()) {
				deSelectSingleTableSpaceButton.setEnabled(false);
			}
			if (deSelectAllTableSpacesButton.isEnabled()) {
				deSelectAllTableSpacesButton.setEnabled(false);
			}
		}

		// If the available list of tablespaces is empty
		if (availableTableSpacesList.isEmpty()) {
			if (selectSingleTableSpaceButton.isEnabled()) {
				selectSingleTableSpaceButton.setEnabled(false);
			}
			if (selectAllTableSpacesButton.isEnabled()) {
				selectAllTableSpacesButton.setEnabled(false);
			}
			if (!deSelectSingleTableSpaceButton.isEnabled()) {
				deSelectSingleTableSpaceButton.setEnabled(true);
			}
			if (!deSelectAllTableSpacesButton.isEnabled()) {
				deSelectAllTableSpacesButton.setEnabled(true);
			}
		}

		// If available list contains tablespaces
		if (availableTableSpacesList.size() > 0) {
			if (!selectSingleTableSpaceButton.isEnabled()) {
				selectSingleTableSpaceButton.setEnabled(true);
			}
			if (!selectAllTableSpacesButton.isEnabled()) {
				selectAllTableSpacesButton.setEnabled(true);
			}
		}

		// If selected list of tablespaces contains items
		if (backupCommand.getTableSpaces().size() > 0) {
			if (!deSelectSingleTableSpaceButton.isEnabled()) {
				deSelectSingleTableSpaceButton.setEnabled(true);
			}
			if (!deSelectAllTableSpacesButton.isEnabled()) {
				deSelectAllTableSpacesButton.setEnabled(true);
			}

			// On a partitioned database ">" is disabled once the model holds any tablespace, so at
			// most one tablespace is chosen. This matches setFullDatabaseBackup, which takes
			// partitions only from the first model tablespace.
			if (isDatabasePartitioned()) {
				selectSingleTableSpaceButton.setEnabled(false);
			}
		}
	}

	/**
	 * Default selection in UI controls.
	 */
	public void widgetDefaultSelected(SelectionEvent event) {
	}

	/**
	 * Modifications in Textfields.
	 * 
	 * @param event
	 *            ModifyEvent on text fields
	 */
	public void modifyText(ModifyEvent event) {
	}

	/**
	 * Remove the specified Tablespaces from the model.
	 * 
	 * @param tablespaces
	 *            The Tablespace to be removed can be a collection or an individual.
	 */
	private void removeTableSpacesFromModel(Object tablespaces) {
		// Goes through the helper with the EMF feature for the command's tablespace reference. The
		// argument may be one tablespace or a collection.
		LUWBackupCommandModelHelper.removeModelMultiplicityFeatureValue(backupCommand,
				LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_TableSpaces(), tablespaces);
	}

	/**
	 * Add the specified Tablespaces to the model.
	 * 
	 * @param tablespaces
	 *            The Tablespace to be added can be a collection or an individual.
	 */
	private void addTableSpacesToModel(Object tablespaces) {
		// Same path as removal, adding to the command's tablespace reference. Callers pass a
		// single referenced object or a list.
		LUWBackupCommandModelHelper.addModelMultiplicityFeatureValue(backupCommand,
				LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_TableSpaces(), tablespaces);
	}

	/**
	 * Sets the full database backup flag to true/false in the model and also adds
	 * the database partitions to the model if required.
	 * 
	 * @param fullDatabaseBackup
	 *            true for full database backup false otherwise
	 */
	private void setFullDatabaseBackup(boolean fullDatabaseBackup) {
		// The flag is written first. The partition list is then rebuilt only for partitioned
		// databases; otherwise partitions are left untouched.
		LUWGenericCommandModelHelper.setModelSingleFeatureValue(backupCommand,
				LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_FullDatabaseBackup(), fullDatabaseBackup);
		if (isDatabasePartitioned()) {
			// All existing partitions are cleared before new ones are added, so repeated calls
			// during moves never pile up partitions.
			LUWGenericCommandModelHelper.removeDatabasePartitionsFromModel(backupCommand, backupCommand.getPartitions());
			if (fullDatabaseBackup) {
				// A full backup takes the partitions of the partition group named
				// "IBMDEFAULTGROUP", fetched through the command's model helper.
				LUWGenericCommandModelHelper commandModelHelper = (LUWGenericCommandModelHelper) ExpertAssistantUtilities
						.getAdminCommandModelHelper(backupCommand);
				LUWGenericCommandModelHelper.addDatabasePartitionsToModel(backupCommand,
						commandModelHelper.getDatabasePartitionsFromPartitionGroup("IBMDEFAULTGROUP"));
			} else {
				// Add the database partition of the first selected tablespace
				if (backupCommand.getTableSpaces().size() > 0) {
					// A partial backup takes the partitions of the first model tablespace's group.
					// If the model holds no tablespace, the partition list is left empty.
					LUWGenericCommandModelHelper.addDatabasePartitionsToModel(
							backupCommand,
							((LUWTableSpace) backupCommand.getTableSpaces().get(0)).getGroup()
									.getPartitions());
				}
			}
		}
	}
}

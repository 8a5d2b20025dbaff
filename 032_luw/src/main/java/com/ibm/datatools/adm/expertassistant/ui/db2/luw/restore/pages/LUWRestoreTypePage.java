package com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWCreateDatabaseOnPathEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreObjectTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreTargetDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.util.LUWRestoreCommandRepairer;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * 
 * <p>
 * LUW Restore Type Page
 * 
 */

public class LUWRestoreTypePage extends AbstractGUIElement implements SelectionListener, ModifyListener, FocusListener {

	// Widget factory
	private TabbedPropertySheetWidgetFactory widgetFactory;

	// Restore command
	private LUWRestoreCommand restoreCommand;

	// IConnectionDescriptor
	private IConnectionDescriptor connectionDescriptor;

	// Restore current database
	private Button restoreCurrentDatabaseButton;
	
	// Restore target database
	private Button restoreTargetDatabaseButton;
	private Group restoreTargetDatabaseGroup;
	private Text restoreTargetDatabaseNameText;
	private ControlDecoration restoreTargetDatabaseNameError;
	private Text restoreTargetDatabaseDirectoryText;
	private Button restoreTargetDatabaseDirectoryBrowseButton;
	private ControlDecoration restoreTargetDatabaseDirectoryError;

	// File system access
	private FileSystemService fileSystemService;
	/**
	 * checkedFileSystemAccess becomes true only once a file system service has been obtained. The
	 * two flags below stay false until then.
	 */
	private boolean checkedFileSystemAccess;
	private boolean isFileSystemAccessible;
	private boolean isWindowsOS;
	
	// Maximum length of the target database name
	private final int DATABASE_NAME_LENGTH = 8;

	// IDs for GUI testing purposes
	public static final String RESTORE_CURRENT_DATABASE_BUTTON_ID = "LUWRestoreTypePage.restoreCurrentDatabaseButton";
	/**
	 * These IDs are stored under the "org.eclipse.swtbot.widget.key" data key on the matching
	 * widgets, so UI tests can find them.
	 */
	public static final String RESTORE_TARGET_DATABASE_BUTTON_ID = "LUWRestoreTypePage.restoreTargetDatabaseButton";
	public static final String RESTORE_TARGET_DATABASE_NAME_TEXT_ID = "LUWRestoreTypePage.restoreTargetDatabaseNameText";

	/**
	 * 
	 * Constructor
	 * 
	 * @param parent
	 * @param widgetFactory
	 * @param restoreCommand
	 */
	public LUWRestoreTypePage(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory,
			LUWRestoreCommand restoreCommand) {
		this.widgetFactory = widgetFactory;
		this.restoreCommand = restoreCommand;

		AbstractCommandModelHelper commandModelHelper = ExpertAssistantUtilities
				.getAdminCommandModelHelper(this.restoreCommand);
		// The connection descriptor is kept for the directory dialog and for all remote file
		// system checks in isTargetDatabaseDirectoryValid.
		this.connectionDescriptor = commandModelHelper.getConnectionProfileUtilities().getConnectionDescriptor();

		// Create Form & Layout
		Form form = this.widgetFactory.createForm(parent);
		FormLayout formLayout = new FormLayout();
		formLayout.marginTop = 10;
		formLayout.marginLeft = 10;
		form.getBody().setLayout(formLayout);

		// Set Form text and decorate
		form.setText(IAManager.RESTORE_TYPE_TITLE);
		this.widgetFactory.decorateFormHeading(form);

		// Create form contents
		createFormContents(form);
	}

	/**
	 * Creates the Form contents.
	 * 
	 * @param form
	 *            Form to add contents to.
	 */
	private void createFormContents(Form form)
    {
		// Create the composite in the Form
		Composite outermostComposite = this.widgetFactory.createComposite(form.getBody());
		outermostComposite.setLayout(new FormLayout());
		FormData outermostCompositeData = new FormData();
		outermostCompositeData.width = 600;
		outermostComposite.setLayoutData(outermostCompositeData);

		// Create the database details group
		Group databaseDetailsGroup = this.widgetFactory.createGroup(outermostComposite,
				IAManager.RESTORE_TYPE_DATABASE_DETAILS_GROUP);
		GridLayout databaseDetailsGroupLayout = new GridLayout(2, false);
		databaseDetailsGroupLayout.marginHeight = 7;
		databaseDetailsGroupLayout.marginWidth = 7;
		databaseDetailsGroup.setLayout(databaseDetailsGroupLayout);
		FormData databaseDetailsGroupData = new FormData();
		databaseDetailsGroupData.left = new FormAttachment(0, 0);
		databaseDetailsGroupData.right = new FormAttachment(100, 0);
		databaseDetailsGroup.setLayoutData(databaseDetailsGroupData);

		// Add contents to database details group
		LUWRestoreCommandAttributes restoreCommandAttributes = (LUWRestoreCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(this.restoreCommand);
		Control labelControl = null;
		Control valueControl = null;

		// Create Database label
		labelControl = this.widgetFactory.createLabel(databaseDetailsGroup, IAManager.DB_BACKUP_INTRO_DATABASE_LABEL);
		valueControl = ExpertAssistantUIUtilities.createFormText(this.widgetFactory,
				databaseDetailsGroup, getDatabaseName());
		AccessibilityUtils.associateLabelAndText(labelControl, valueControl);			// Last backup time label
		labelControl = this.widgetFactory.createLabel(databaseDetailsGroup, IAManager.DB_BACKUP_INTRO_LAST_BACKUP_LABEL);
		Date lastBackupTimeStamp = restoreCommandAttributes.getLastBackupTime();
		String lastBackupTimeStampString = null;
		// A missing last backup time shows the no-information text instead of a formatted date.
		if (lastBackupTimeStamp == null) {
			lastBackupTimeStampString = com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager.NO_INFORMATION_AVAILABLE;
		} else {
			lastBackupTimeStampString = new SimpleDateFormat(IAManager.RESTORE_IMAGES_TIMESTAMP_DISPLAY_FORMAT)
					.format(lastBackupTimeStamp);
		}
		valueControl = ExpertAssistantUIUtilities.createFormText(this.widgetFactory, databaseDetailsGroup,
				lastBackupTimeStampString);
		AccessibilityUtils.associateLabelAndText(labelControl, valueControl);
		// Logging type label
		labelControl = this.widgetFactory.createLabel(databaseDetailsGroup, IAManager.DB_BACKUP_INTRO_LOG_TYPE_LABEL);
		valueControl = ExpertAssistantUIUtilities.createFormText(this.widgetFactory,
				databaseDetailsGroup,
				restoreCommandAttributes.getDatabaseLoggingType().getLiteral());
		AccessibilityUtils.associateLabelAndText(labelControl, valueControl);

		// Create the alternative group
		Group restoreAlternativesGroup = this.widgetFactory.createGroup(outermostComposite,
				IAManager.RESTORE_TYPE_TARGET_GROUP);
		FormLayout restoreAlternativesGroupLayout = new FormLayout();
		restoreAlternativesGroupLayout.marginHeight = 7;
		restoreAlternativesGroupLayout.marginWidth = 7;
		restoreAlternativesGroup.setLayout(restoreAlternativesGroupLayout);
		FormData restoreAlternativesGroupData = new FormData();
		restoreAlternativesGroupData.top = new FormAttachment(databaseDetailsGroup, 7);
		restoreAlternativesGroupData.left = new FormAttachment(0, 0);
		restoreAlternativesGroupData.right = new FormAttachment(100, 0);
		restoreAlternativesGroup.setLayoutData(restoreAlternativesGroupData);

		// Create the 'Restore current database' button
		this.restoreCurrentDatabaseButton = this.widgetFactory.createButton(restoreAlternativesGroup,
				IAManager.RESTORE_TYPE_ALTERNATIVES_CURRENT_DATABASE_BUTTON, SWT.RADIO);
		this.restoreCurrentDatabaseButton.addSelectionListener(this);					// Add the selection listener
		this.restoreCurrentDatabaseButton.setData("org.eclipse.swtbot.widget.key", RESTORE_CURRENT_DATABASE_BUTTON_ID);

		// Create the 'Restore to target database' button
		this.restoreTargetDatabaseButton = this.widgetFactory.createButton(restoreAlternativesGroup,
				IAManager.RESTORE_TYPE_ALTERNATIVES_TARGET_DATABASE_BUTTON, SWT.RADIO);
		FormData restoreTargetDatabaseButtonData = new FormData();
		restoreTargetDatabaseButtonData.top = new FormAttachment(this.restoreCurrentDatabaseButton, 7);
		this.restoreTargetDatabaseButton.setLayoutData(restoreTargetDatabaseButtonData);
		this.restoreTargetDatabaseButton.addSelectionListener(this);
		this.restoreTargetDatabaseButton.setData("org.eclipse.swtbot.widget.key", RESTORE_TARGET_DATABASE_BUTTON_ID);

		// Create the 'Target database options' group
		this.restoreTargetDatabaseGroup = this.widgetFactory.createGroup(outermostComposite,
				IAManager.RESTORE_TYPE_TARGET_DATABASE_GROUP);
		FormLayout restoreTargetDatabaseGroupLayout = new FormLayout();
		restoreTargetDatabaseGroupLayout.marginHeight = 7;
		restoreTargetDatabaseGroupLayout.marginWidth = 7;
		restoreTargetDatabaseGroup.setLayout(restoreTargetDatabaseGroupLayout);
		FormData restoreTargetDatabaseGroupData = new FormData();
		restoreTargetDatabaseGroupData.top = new FormAttachment(restoreAlternativesGroup, 7);
		restoreTargetDatabaseGroupData.left = new FormAttachment(0, 0);
		restoreTargetDatabaseGroupData.right = new FormAttachment(100, 0);
		this.restoreTargetDatabaseGroup.setLayoutData(restoreTargetDatabaseGroupData);

		// Create the Target Database Name label
		Label databaseNameLabel = this.widgetFactory.createLabel(this.restoreTargetDatabaseGroup,
				IAManager.RESTORE_TYPE_TARGET_DATABASE_NAME);
		this.restoreTargetDatabaseNameText = this.widgetFactory.createText(this.restoreTargetDatabaseGroup, "",
				SWT.BORDER);
		FormData restoreTargetDatabaseNameTextData = new FormData();
		restoreTargetDatabaseNameTextData.left = new FormAttachment(databaseNameLabel, 7);
		restoreTargetDatabaseNameTextData.width = 200;
		this.restoreTargetDatabaseNameText.setLayoutData(restoreTargetDatabaseNameTextData);
		// The widget stops input after DATABASE_NAME_LENGTH (8) characters.
		this.restoreTargetDatabaseNameText.setTextLimit(DATABASE_NAME_LENGTH);
		// The modify listener updates only the error marker, and the focus listener writes the
		// name to the model.
		this.restoreTargetDatabaseNameText.addModifyListener(this);
		this.restoreTargetDatabaseNameText.addFocusListener(this);
		this.restoreTargetDatabaseNameText.setData("org.eclipse.swtbot.widget.key",
				RESTORE_TARGET_DATABASE_NAME_TEXT_ID);
		AccessibilityUtils.associateLabelAndText(databaseNameLabel, this.restoreTargetDatabaseNameText);

		// Error decoration for the target database name
		this.restoreTargetDatabaseNameError = new ControlDecoration(this.restoreTargetDatabaseNameText, SWT.LEFT);
		this.restoreTargetDatabaseNameError.setImage(IconManager.getImage(IconManager.ERROR));
		this.restoreTargetDatabaseNameError.setDescriptionText(IAManager.RESTORE_DATABASE_NAME_ERROR);

		// Create the Database Directory label
		final Label restoreTargetDatabaseDirectoryLabel = this.widgetFactory.createLabel(this.restoreTargetDatabaseGroup,
				IAManager.RESTORE_TYPE_TARGET_DATABASE_LOCATION, SWT.WRAP);
		FormData restoreTargetDatabaseDirectoryLabelData = new FormData();
		// The directory label sits 7 pixels below the bottom edge of the name text.
		restoreTargetDatabaseDirectoryLabelData.top = new FormAttachment(this.restoreTargetDatabaseNameText, 7, SWT.BOTTOM);
		restoreTargetDatabaseDirectoryLabelData.left = new FormAttachment(0, 0);
		restoreTargetDatabaseDirectoryLabelData.right = new FormAttachment(100, 0);
		restoreTargetDatabaseDirectoryLabel.setLayoutData(restoreTargetDatabaseDirectoryLabelData);

		// Create the Database Directory text
		this.restoreTargetDatabaseDirectoryText = this.widgetFactory.createText(this.restoreTargetDatabaseGroup, "",
				SWT.BORDER);
		this.restoreTargetDatabaseDirectoryText.addFocusListener(this);
		AccessibilityUtils.associateLabelAndText(restoreTargetDatabaseDirectoryLabel, this.restoreTargetDatabaseDirectoryText);

		// Create the Database Directory Browse button
		this.restoreTargetDatabaseDirectoryBrowseButton = this.widgetFactory.createButton(
				this.restoreTargetDatabaseGroup, IAManager.DB_BROWSE_BUTTON, SWT.PUSH);
		this.restoreTargetDatabaseDirectoryBrowseButton.setToolTipText(IAManager.DB_BROWSE_FILE_TOOLTIP);
		this.restoreTargetDatabaseDirectoryBrowseButton.addSelectionListener(this);
		FormData restoreTargetDatabaseDirectoryBrowseButtonData = new FormData();
		restoreTargetDatabaseDirectoryBrowseButtonData.top = new FormAttachment(restoreTargetDatabaseDirectoryLabel, 7);
		restoreTargetDatabaseDirectoryBrowseButtonData.right = new FormAttachment(100, 0);
		this.restoreTargetDatabaseDirectoryBrowseButton.setLayoutData(restoreTargetDatabaseDirectoryBrowseButtonData);

		// Position the Database Directory text in relation to the label and browse button
        FormData restoreTargetDatabaseDirectoryTextData = new FormData();
        restoreTargetDatabaseDirectoryTextData.top = new FormAttachment(restoreTargetDatabaseDirectoryLabel, 7);
        restoreTargetDatabaseDirectoryTextData.left = new FormAttachment(0, 0);
		// The text stretches from the left edge to 7 pixels left of the browse button, so the
		// button keeps its natural width at the right.
		restoreTargetDatabaseDirectoryTextData.right = new FormAttachment(this.restoreTargetDatabaseDirectoryBrowseButton, -7, SWT.LEFT);
        this.restoreTargetDatabaseDirectoryText.setLayoutData(restoreTargetDatabaseDirectoryTextData);

		// Create the error decoration, hidden by default
        this.restoreTargetDatabaseDirectoryError = new ControlDecoration(this.restoreTargetDatabaseDirectoryText, SWT.LEFT);
		this.restoreTargetDatabaseDirectoryError.setImage(IconManager.getImage(IconManager.ERROR));		
		// The marker stays hidden until a validation fails. Its description text is set by
		// isTargetDatabaseDirectoryValid.
		this.restoreTargetDatabaseDirectoryError.hide();
		
		// Initialize the UI
		initializeUI();
	}

	/**
	 * Initializes the UI based on the contents of the command model.
	 */
	private void initializeUI()
    {
    	// If restoring to target database
    	if (this.restoreCommand.isRestoreTargetDatabase()) {
    		// Select restore target database button
    		this.restoreTargetDatabaseButton.setSelection(true);
    		// Show restore target database database options group
    		this.restoreTargetDatabaseGroup.setVisible(true);
    		// Create the target database reference
    		if(this.restoreCommand.getTargetDatabase() == null) {		// If no target database reference
    			// The target database object is created here when the model asks for a target
    			// database but has none yet. The name and directory fields then have an object to
    			// write to.
    			LUWRestoreTargetDatabase targetDatabase = LUWRestoreCommandFactory.eINSTANCE.createLUWRestoreTargetDatabase();
    			AbstractCommandModelHelper.setModelSingleFeatureValue(
						this.restoreCommand,													// EObject
						LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_TargetDatabase(),			// EStructuralFeature
						targetDatabase);														// Value	
    		}
    	}
    	// Otherwise, if restoring to current database
    	else {
    		// Select restore current database button
    		this.restoreCurrentDatabaseButton.setSelection(true);
    		// Hide restore target database options group
    		this.restoreTargetDatabaseGroup.setVisible(false);
			// If restore is of selected table space(s)
			if(this.restoreCommand.getObjectType() == LUWRestoreObjectTypeEnum.SELECTED_TABLE_SPACES)
			{
				// Disable the restore target database button
				this.restoreTargetDatabaseButton.setEnabled(false);
			}
    	}
    	// Initialize the target database contents, if any
    	LUWRestoreTargetDatabase targetDatabase = this.restoreCommand.getTargetDatabase();
    	if (targetDatabase != null) {
    		String databaseName = targetDatabase.getName();
    		// A null name is shown as an empty field. A stored name is shown trimmed.
    		this.restoreTargetDatabaseNameText.setText(databaseName == null ? "" : databaseName.trim());
    		// Hide or show target database name error
    		String nameText = this.restoreTargetDatabaseNameText.getText();
			// The marker follows the same rule as modifyText: an empty or blank name shows it.
			if(nameText == null || nameText.trim().isEmpty()) {
    			this.restoreTargetDatabaseNameError.show();
    		}
    		else {
    			this.restoreTargetDatabaseNameError.hide();
    		}
    		String databaseDirectory = targetDatabase.getDatabaseDirectory();
    		// A null directory is shown as an empty field. The directory is not validated here, so
    		// its error marker stays hidden.
    		this.restoreTargetDatabaseDirectoryText.setText(databaseDirectory == null ? "" : databaseDirectory.trim());
    	}
		
	}

	/**
	 * Returns the database name.
	 * 
	 * @return database name
	 */
	private String getDatabaseName() {

		// Local variables
		String databaseName = null;

		LUWDatabase database = this.restoreCommand.getDatabase();
		// If model does have a database reference then use the database reference to obtain the database name
		if(database != null) {
			databaseName = database.getName();
		}
		// Otherwise obtain database name from connection profile
		else {
			// Without a database reference in the model, the name comes from the connection
			// profile. This relies on the helper being an LUWGenericCommandModelHelper.
			databaseName = ((LUWGenericCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(this.restoreCommand)).getConnectionProfileUtilities().getDatabaseNameFromProfile();
		}
		return databaseName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.emf.ecore.EObject ,
	 * boolean)
	 */
	@Override
	public void update(EObject eObject, boolean isReadOnly) {
		// The base class is updated first. Enablement is then recomputed on every model update,
		// because the object type or the chosen backup image may have changed on another page.
		super.update(eObject, isReadOnly);
		// Handle enablement of the target database buttons
		handleEnablementOfTargetDatabaseButtons();
	}

	/**
	 * Handle enablement of the target database buttons.
	 */
	private void handleEnablementOfTargetDatabaseButtons() {
		// If not restoring to target database
		if(!this.restoreCommand.isRestoreTargetDatabase()) {
			// If target database button is selected
			if(this.restoreTargetDatabaseButton.getSelection()) {
				// Select current database button
				this.restoreTargetDatabaseButton.setSelection(false);
				// This keeps the radio buttons in step when the model was switched back to the
				// current database from elsewhere. notifyListeners with a null event still calls
				// widgetSelected, which sees the current database button selected, writes false to
				// the model and hides the target group.
				this.restoreCurrentDatabaseButton.setSelection(true);
				// Notify the selection listeners of the current database button
				this.restoreCurrentDatabaseButton.notifyListeners(SWT.Selection, null);
			}
		}
		// If restore is of selected table space(s) or a snapshot backup image is selected
		if(this.restoreCommand.getObjectType() == LUWRestoreObjectTypeEnum.SELECTED_TABLE_SPACES || LUWRestoreCommandRepairer.isSnapshotBackupImageSelected(restoreCommand))
		{
			// Disable the restore target database button
			this.restoreTargetDatabaseButton.setEnabled(false);
		}
		// Otherwise
		else
		{
			// Enable the restore target database button
			this.restoreTargetDatabaseButton.setEnabled(true);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent selectionEvent) {
		// Do nothing
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent selectionEvent) {
		// Handle events based on which widget accepted the user input
		Widget selectedWidget = selectionEvent.widget;
		// *** Restore target database group ***
		// If user selected the restore current database button
		if(selectedWidget == this.restoreCurrentDatabaseButton && ((Button)selectedWidget).getSelection()) {			// If user selected restore current database button
			// Radio buttons also fire a selection event when they are deselected. The getSelection
			// check makes only the button being turned on act. The target database object and its
			// values are kept, so switching back to the target option shows them again.
			AbstractCommandModelHelper.setModelSingleFeatureValue(
					this.restoreCommand, 										// Object
					LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_RestoreTargetDatabase(), 	// Feature
					false);			// New value
			this.restoreTargetDatabaseGroup.setVisible(false);					// Hide the target database options group
		}
		// If user selected the restore target database button
		else if(selectedWidget == this.restoreTargetDatabaseButton && ((Button)selectedWidget).getSelection()) {	// If selected restore target database button
			AbstractCommandModelHelper.setModelSingleFeatureValue(
					this.restoreCommand, 										// Object
					LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_RestoreTargetDatabase(), 	// Feature
					true);				// New value
    		// If no target database reference
    		if(this.restoreCommand.getTargetDatabase() == null) {				
    			// The target database object is created the first time the target option is
    			// chosen. The name and directory handlers write into it and depend on it being
    			// present.
    			LUWRestoreTargetDatabase targetDatabase = LUWRestoreCommandFactory.eINSTANCE.createLUWRestoreTargetDatabase();
    			AbstractCommandModelHelper.setModelSingleFeatureValue(
    					this.restoreCommand,														// EObject
    					LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_TargetDatabase(),	// EStructuralFeature
    					targetDatabase);															// Value						
    		}
			this.restoreTargetDatabaseGroup.setVisible(true);					// Show the target database options group
		}
		// If user selected the Browse button to select the database directory
		else if(selectedWidget == this.restoreTargetDatabaseDirectoryBrowseButton) {
			try {
				// Obtain selected database directory
				DirectoryDialog directoryDialog = new DirectoryDialog(Display.getCurrent().getActiveShell(),
						this.connectionDescriptor);
				// The dialog opens at the path already typed, if there is one.
				String currentSelection = this.restoreTargetDatabaseDirectoryText.getText();
				if(currentSelection != null) {
					directoryDialog.setPreSelection(currentSelection);
				}
				// A null result means the dialog was cancelled, and nothing changes. For an
				// invalid directory the text keeps the chosen path so the user can see it, while
				// the model directory is set to null.
				String databaseDirectory = directoryDialog.open();
				// If user selected a database directory
				if(databaseDirectory != null) {
					// Set text value for database directory
					this.restoreTargetDatabaseDirectoryText.setText(databaseDirectory);
					// If database directory is valid
					if(isTargetDatabaseDirectoryValid(databaseDirectory)) {
						// Update the model attribute
						AbstractCommandModelHelper.setModelSingleFeatureValue(
								this.restoreCommand.getTargetDatabase(),	// EObject
								LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreTargetDatabase_DatabaseDirectory(), // EStructuralFeature
								databaseDirectory);																// Value
						// Hide error message
						this.restoreTargetDatabaseDirectoryError.hide();
					}
					// Otherwise, database directory is not valid
					else {
						// Update the model attribute
						AbstractCommandModelHelper.setModelSingleFeatureValue(
								this.restoreCommand.getTargetDatabase(),	// EObject
								LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreTargetDatabase_DatabaseDirectory(), // EStructuralFeature
								null);																// Value
						// Display error message
						this.restoreTargetDatabaseDirectoryError.show();
					}
				}
			} catch (Exception exception) {
				// Any exception from the dialog or from validation is logged, and the selection is
				// ignored.
				Activator.getDefault().log(IStatus.ERROR, 0, exception.getMessage(), exception);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	@Override
	public void modifyText(ModifyEvent modifyEvent) {
		// Handle events based on which widget accepted the user input
		Widget modifiedWidget = modifyEvent.widget;
		// *** Restore Target Database name ***
		// If modified the restore target database name
		if(modifiedWidget == this.restoreTargetDatabaseNameText) {
			// This only shows or hides the error marker while the user types. The name is written
			// to the model when the field loses focus.
			String databaseName = this.restoreTargetDatabaseNameText.getText();
			// If the database name is empty
			if(databaseName == null || databaseName.trim().isEmpty()) {
				this.restoreTargetDatabaseNameError.show();
			}
			//Otherwise
			else {
				this.restoreTargetDatabaseNameError.hide();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
	 */
	@Override
	public void focusGained(FocusEvent focusEvent) {
		// Do nothing
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	@Override
	public void focusLost(org.eclipse.swt.events.FocusEvent focusEvent) {
		// Handle events based on which widget accepted the user input
		Widget widget = focusEvent.widget;
		// *** Target Database Name ***
		// If lose focus on restore target database name
		if(widget == this.restoreTargetDatabaseNameText) {
			String databaseName = this.restoreTargetDatabaseNameText.getText();
			// A non-blank name is stored trimmed. A blank name is stored as null, so the model
			// never holds whitespace only.
			if(databaseName != null && !databaseName.trim().isEmpty()) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(
						this.restoreCommand.getTargetDatabase(),	// EObject
						EcorePackage.eINSTANCE.getENamedElement_Name(), 								// EStructuralFeature
						databaseName.trim());				// Value
			}
			else
			{
				AbstractCommandModelHelper.setModelSingleFeatureValue(
						this.restoreCommand.getTargetDatabase(),	// EObject
						EcorePackage.eINSTANCE.getENamedElement_Name(), 								// EStructuralFeature
						null);				// Value
			}
		}
		// *** Database Directory ***
		else if(widget == this.restoreTargetDatabaseDirectoryText) {
			String databaseDirectory = this.restoreTargetDatabaseDirectoryText.getText();
			// If database directory is not empty
			if(databaseDirectory != null && !databaseDirectory.trim().isEmpty()) {
				// The directory is validated and stored in trimmed form, while the text field
				// keeps what was typed.
				databaseDirectory = databaseDirectory.trim();
				// If database directory is valid
				if(isTargetDatabaseDirectoryValid(databaseDirectory)) {
					// Update the model attribute
					AbstractCommandModelHelper.setModelSingleFeatureValue(
							this.restoreCommand.getTargetDatabase(),	// EObject
							LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreTargetDatabase_DatabaseDirectory(), // EStructuralFeature
							databaseDirectory);																// Value
					// Hide error message
					this.restoreTargetDatabaseDirectoryError.hide();
				}
				// Otherwise, database directory is not valid
				else {
					// Update the model attribute
					AbstractCommandModelHelper.setModelSingleFeatureValue(
							this.restoreCommand.getTargetDatabase(),	// EObject
							LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreTargetDatabase_DatabaseDirectory(), // EStructuralFeature
							null);				// Value
					// Display error message
					this.restoreTargetDatabaseDirectoryError.show();
				}
			}
			// Otherwise, database directory is empty
			else {
				// Update the model attribute
				AbstractCommandModelHelper.setModelSingleFeatureValue(
						this.restoreCommand.getTargetDatabase(),	// EObject
						LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreTargetDatabase_DatabaseDirectory(), // EStructuralFeature
						null);																// Value
				// A blank directory is not an error. The model value becomes null, and the
				// marker's text is cleared as well as hidden.
				this.restoreTargetDatabaseDirectoryError.setDescriptionText("");
				// Hide error message
				this.restoreTargetDatabaseDirectoryError.hide();
			}
		}
	}

	/**
	 * copyright()
	 * 
	 * @return String
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

	/**
	 * Check if target database directory is valid.
	 * @param databaseDirectory The database directory.
	 * @return boolean true if database directory is valid, false otherwise
	 */
	private boolean isTargetDatabaseDirectoryValid(String databaseDirectory)
    {
		// If not checked file system access yet
		if(!this.checkedFileSystemAccess) {
			// The file system service is looked up only until one is returned. While the lookup
			// gives null, the flag stays unset, so every validation tries again. The value 20 is
			// passed on as it stands.
			this.fileSystemService = ExpertAssistantUtilities.getAdminCommandModelHelper(this.restoreCommand).getFileSystemService(20);
			if (this.fileSystemService != null) {
		        // The access result and the OS flag are cached for the life of the page. Later
		        // validations reuse them without asking the remote system again.
		        this.isFileSystemAccessible = this.fileSystemService.checkAccess(this.connectionDescriptor, new NullProgressMonitor());
				if(this.isFileSystemAccessible) {
			        // The OS is queried only when access succeeded, so isWindowsOS stays false
			        // whenever the file system cannot be reached.
			        this.isWindowsOS = this.fileSystemService.isWindows(this.connectionDescriptor.getConnectionProfile());
				}
				// Mark as checked access
				this.checkedFileSystemAccess = true;
			}
		}
		// Determine if creating database on path
		LUWCreateDatabaseOnPathEnum createDbOnPath = ((LUWRestoreCommandAttributes)ExpertAssistantUtilities.getAdminCommandAttributes(this.restoreCommand)).getCreateDbOnPath();
		// If file system is accessible
		if(this.isFileSystemAccessible) {
			try {
				boolean extraCheck = false;
		        boolean fileExists = this.fileSystemService.exists(this.connectionDescriptor, databaseDirectory, new NullProgressMonitor());
		        boolean isDirectory = this.fileSystemService.isDirectory(this.connectionDescriptor, databaseDirectory, new NullProgressMonitor());
				// A path that is missing or is not a directory is rejected, unless the Windows
				// drive letter check below finds the drive.
				if(!fileExists || !isDirectory) {
					// Check if running Windows
					if(isWindowsOS) {
						// Pattern.matches needs the whole string to match, so only a bare
						// upper-case drive letter qualifies for the second try. Examples are "C",
						// "C:" or "C:\".
						if(Pattern.matches("[A-Z]:\\\\", databaseDirectory) || Pattern.matches("[A-Z]:", databaseDirectory) || Pattern.matches("[A-Z]", databaseDirectory)) {
							String path = databaseDirectory;
				    		if(databaseDirectory.length()==1) {
				    			// A single letter is completed to a drive root, for example "C"
				    			// becomes "C:\".
				    			path += ":\\";
				    		}else if(databaseDirectory.length()==2) {
				    			// A letter with a colon gets the trailing separator, for example
				    			// "C:" becomes "C:\".
				    			path += "\\";
				    		}
							isDirectory = this.fileSystemService.isDirectory(this.connectionDescriptor, path, new NullProgressMonitor());
							// If not a directory
							if (!isDirectory) {
								// If the Windows form is not a directory, the drive is tried in
								// slash form, for example "C:\" becomes "/C/".
								path = "/" + path.substring(0, 1) + "/";
								isDirectory = this.fileSystemService.isDirectory(this.connectionDescriptor, path, new NullProgressMonitor());
							}
					    	extraCheck=isDirectory;
						}
					}
			    	// The location error text is set here. The finally block may still overwrite
			    	// it with the drive letter error.
			    	if((!extraCheck)){
			    		this.restoreTargetDatabaseDirectoryError.setDescriptionText(IAManager.NEWDATABASE_DETAILS_DBLOCATION_ERROR);
			    	}
			        // This return does not end the method at once. The finally block runs first,
			        // and if it reaches its own return false, that value replaces extraCheck and
			        // the drive letter message replaces the location message.
			        return extraCheck;
		        }
		    	    
			} catch (Exception e) {
				// After an exception is logged, control passes through the finally block. Unless
				// the drive letter rule rejects the path, the method then ends by returning true.
				Activator.getDefault().log(IStatus.ERROR, 0, e.getMessage(), e);
			} finally {
				// If running Windows OS and not creating the database on a path, the path must be a drive letter
		        if(isWindowsOS && createDbOnPath==LUWCreateDatabaseOnPathEnum.NO)
		        {
					// This rule applies only on Windows when the database is not created on a
					// path. The whole value must be an upper-case drive letter: "D", "D:" and
					// "D:\" pass, but "D:\data" and "d:" fail. Because it sits in finally, it also
					// runs after an exception and after the early return above.
					if(((!Pattern.matches("[A-Z]:\\\\", databaseDirectory)) && (!Pattern.matches("[A-Z]:", databaseDirectory)) && (!Pattern.matches("[A-Z]", databaseDirectory))) ) {
					    this.restoreTargetDatabaseDirectoryError.setDescriptionText(IAManager.NEWDATABASE_DETAILS_DRIVELETTER_ERROR);
					    return false;
					}
				}
			}
		}	
		// Otherwise, database directory is valid
	    this.restoreTargetDatabaseDirectoryError.setDescriptionText("");
		// The method also reaches this point without any checks when the file system is not
		// accessible. In that case any non-empty path is accepted and stored in the model.
		return true;
	}
}

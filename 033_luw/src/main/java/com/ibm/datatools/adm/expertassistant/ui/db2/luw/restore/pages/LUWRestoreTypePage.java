/*
 * Builds the restore-type page of a restore assistant and keeps a restore command in step with its
 * widgets. The constructor reads the command and its attributes, collects the source database's
 * table spaces, and may query the database storage path over the live connection. Then fillBody
 * lays out the groups and sets their first state. After that, widgetSelected and focusLost act as
 * listeners: radio choices set the restore type and target on the command and show one option
 * group, the arrow buttons move table spaces between two trees and copy the right tree into the
 * command, and text fields commit trimmed values when they lose focus. Each selection event and
 * each committed text field ends in validateInput, which shows or hides the error decorations.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreType;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Vector;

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
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Acts as its own selection, focus and modify listener, so each handler first works out which
 * widget fired by comparing it against the fields below.
 */
public class LUWRestoreTypePage extends AbstractGUIElement implements SelectionListener, FocusListener,
		ModifyListener {

	// Input
	private LUWRestoreCommand m_restoreCommand = null;
	/**
	 * Looked up from the command; supplies the last backup time and the archive-logging flag, and
	 * records whether the entire database is restored.
	 */
	private LUWRestoreCommandAttributes m_restoreCommandAttributes = null;
	/**
	 * Gives the live connection for the storage-path query and the connection profile handed to
	 * both directory dialogs.
	 */
	private ConnectionProfileUtilities m_connectionUtilities = null;

	// State information
	private final LUWTableSpace tableSpaceBeingRestored = null;
	/**
	 * Table spaces of the database being restored, or null when that database is not an
	 * LUWDatabase; null hides the table space group when the page is built.
	 */
	private LUWTableSpace[] restoringDatabaseCatalogTablespaces = null;
	/**
	 * Empty unless the constructor queried a non-empty storage path from the database.
	 */
	private String storagePathString = null;

	// UI
	private Form m_Form = null;

	// Groups
	private Group detailsGroup = null;
	/**
	 * Holds the three restore-type radios; widgetSelected recognises their clicks by this parent.
	 */
	private Group restoreTypeGroup = null;
	/**
	 * Offline/online choice, visible only for the history-file restore type.
	 */
	private Group historyAlternativesGroup = null;
	/**
	 * Name, location and log location fields, visible only for the new-database restore type.
	 */
	private Group newDatabaseGroup = null;
	/**
	 * Entire-database versus selected-table-space choice plus the two trees; visible only with
	 * archive logging and a known table space list.
	 */
	private Group tableSpaceGroup = null;

	// Radios
	private Button restoreEntireDatabaseRadio = null;
	private Button restoreSelectedTableSpacesRadio = null;
	private Button existingDatabaseRadio = null;
	private Button newDatabaseRadio = null;
	private Button historyFileRadio = null;
	private Button offlineRadio = null;
	private Button onlineRadio = null;

	// Buttons for moving tree items left and right
	private Button moveLeftButton = null;
	/**
	 * The two move-all buttons are created and wired, but setMoveButtonState hides them on every
	 * call.
	 */
	private Button moveAllLeftButton = null;
	private Button moveRightButton = null;
	private Button moveAllRightButton = null;
	
	// Buttons to browse for directory
	private Button newDatabaseLogLocationBrowseButton = null;
	private Button newDatabaseLocationBrowseButton = null;	

	// Text Boxes
	private Text newDatabaseNameText = null;
	/**
	 * Starts with the command's target directory, replaced by the queried storage path when one
	 * was found.
	 */
	private Text newDatabaseLocationText = null;
	private Text newDatabaseLogLocationText  = null;

	// Trees for table spaces
	private Tree availableTableSpacesTree = null;
	/**
	 * Right-hand tree; its items, in tree order, become the command's list of table spaces to
	 * restore.
	 */
	private Tree selectedTableSpacesTree = null;

	// Error Decorations
	private ControlDecoration selectedTableSpacesDecoration = null;
	/**
	 * Shown while the new-database name is empty or equals the source database's name.
	 */
	private ControlDecoration newDatabaseNameTextDecoration  = null;

	// Constants
	public static final int databaseNameTextLimit = 8;
	/**
	 * Maximum length accepted by the two location fields.
	 */
	public static final int filePathTextLimit = 255;
	/**
	 * Width in pixels of the wrapping second description line, so long text breaks instead of
	 * widening the form.
	 */
	public static final int descriptionLabelWidth = 400;
	

	/**
	 * Creates a new instance of LUWRestoreTypePage.
	 * <p>
	 * 
	 * @param parent
	 *            The parent composite from which this page resides.
	 * @param widgetFactory
	 *            The widget factory used to create UI elements.
	 * @param object
	 *            The SQL object being restored.
	 * @param command
	 *            The LUW restore command edited by this page.
	 */
	public LUWRestoreTypePage(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory,
			Object object, LUWRestoreCommand command) 
	{
		// Save references
		m_restoreCommand = command;
		// Both the attributes and the connection helper are looked up from the command, so they
		// always belong to the same restore operation.
		m_restoreCommandAttributes = (LUWRestoreCommandAttributes)ExpertAssistantUtilities.getAdminCommandAttributes( m_restoreCommand );
		m_connectionUtilities = ExpertAssistantUtilities.getAdminCommandModelHelper(m_restoreCommand).getConnectionProfileUtilities();

		// Get table spaces in restoring database
		if ( m_restoreCommand.getDatabaseRestoring() instanceof LUWDatabase  ) {
			// Copied into an array once; the trees are filled from this array.
			restoringDatabaseCatalogTablespaces = (LUWTableSpace[]) m_restoreCommand.getDatabaseRestoring().getTablespaces().toArray(new LUWTableSpace[0]);
		}
		
		// Query storage path in DB and save
		if (m_restoreCommand.getTargetDatabaseDirectory().length() == 0 && m_connectionUtilities.getConnection() != null) {
			// Queried only when the command has no target directory yet and a connection exists,
			// so a directory already set on the command takes precedence over the database's
			// storage path.
			storagePathString = queryDB2StoragePath();
		} else {
			// Empty rather than null, so the length test in fillBody needs no null check.
			storagePathString = "";
		}
		
		// Widgets are built last, once the table spaces and storage path they display are known.
		fillBody(parent);
	}

	/**
	 * Returns the path of the row typed as the database storage path, taking the first row if
	 * several come back. Returns an empty string when there is no connection, no row, a null
	 * column or an SQLException; the exception is logged, not thrown.
	 */
	private String queryDB2StoragePath() {
		String storagePath = "";
		if (m_connectionUtilities.getConnection() != null) {
			try {
				storagePath = queryStringValue(m_connectionUtilities.getConnection(), "SELECT PATH FROM SYSIBMADM.DBPATHS WHERE TYPE='DB_STORAGE_PATH'");
				// queryStringValue gives null when no row matched.
				if(storagePath == null) storagePath = "";
			} catch (SQLException ex) {
				Activator.getDefault().log(4, 0,
						"Failed to retrieve storagePath: " + ex.getMessage(), ex);
			}
		}
		return storagePath;
	}

	/**
	 * Utility method that fills the body of the Restore Type page.
	 * <p>
	 * 
	 * @param composite
	 *            the parent composite
	 */
	private void fillBody(Composite composite) {
		// Both values appear as plain labels in the details group and are not refreshed
		// afterwards.
		String databaseName = m_restoreCommand.getDatabaseRestoring().getName();
		String lastBackupTime = m_restoreCommandAttributes.getLastBackupTime();

		// Create the top level form that encompasses the composite.
		FormToolkit toolkit = new FormToolkit(composite.getDisplay());
		// Every group is a child of the form body and is placed with FormLayout attachments, each
		// hung below a group above it.
		m_Form = toolkit.createForm(composite);
		m_Form.getBody().setLayout(new FormLayout());
		m_Form.setText(IAManager.RESTORE_TYPE_PAGE_TITLE);
		toolkit.decorateFormHeading(m_Form);

		// Create heading
		Label description = toolkit.createLabel(m_Form.getBody(), IAManager.RESTORE_TYPE_PAGE_DESCRIPTION,
				SWT.BEGINNING);
		FormData headingData = new FormData();
		headingData.top = new FormAttachment(0, 0);
		headingData.left = new FormAttachment(0, 0);
		description.setLayoutData(headingData);
		
		// Create second heading line
		Label description2 = toolkit.createLabel(m_Form.getBody(), IAManager.RESTORE_TYPE_PAGE_DESCRIPTION2,
				SWT.WRAP);
		FormData headingDescriptionData = new FormData();
		headingDescriptionData.top = new FormAttachment(description, 8 );
		headingDescriptionData.width = descriptionLabelWidth;
		description2.setLayoutData(headingDescriptionData);

		// Details Group
		detailsGroup = new Group(m_Form.getBody(), SWT.NONE);
		detailsGroup.setText(IAManager.RESTORE_TYPE_PAGE_DETAILS_GROUP);
		FormData detailsGroupData = new FormData();
		detailsGroupData.top = new FormAttachment(description2, 8, SWT.BOTTOM );
		detailsGroup.setLayoutData(detailsGroupData);
		GridLayout detailsLayout = new GridLayout();
		detailsLayout.numColumns = 2;
		detailsGroup.setLayout(detailsLayout);
		toolkit.createLabel(detailsGroup, IAManager.RESTORE_TYPE_PAGE_DATABASE_LABEL);
		toolkit.createLabel(detailsGroup, databaseName);
		toolkit.createLabel(detailsGroup, IAManager.RESTORE_TYPE_PAGE_LAST_BACKUP_LABEL);
		toolkit.createLabel(detailsGroup, lastBackupTime);
		toolkit.adapt(detailsGroup);

		// Restore Type Group
		restoreTypeGroup = new Group(m_Form.getBody(), SWT.NONE);
		restoreTypeGroup.setText(IAManager.RESTORE_TYPE_PAGE_RESTORE_GROUP);
		FormData restoreTypeGroupData = new FormData();
		restoreTypeGroupData.top = new FormAttachment(detailsGroup, 8, SWT.BOTTOM );
		restoreTypeGroup.setLayoutData(restoreTypeGroupData);
		GridLayout restoreLayout = new GridLayout();
		restoreTypeGroup.setLayout(restoreLayout);
		restoreTypeGroup.setText(IAManager.RESTORE_TYPE_PAGE_RESTORE_GROUP);
		existingDatabaseRadio = toolkit.createButton(restoreTypeGroup,
				IAManager.RESTORE_TYPE_PAGE_EXISTING_DB_RADIO, SWT.RADIO);
		// The existing-database radio starts selected in the widget whatever restore type the
		// command holds; the group visibility checks further down go by the command instead.
		existingDatabaseRadio.setSelection(true);
		// The data values 0, 1 and 3 match the restore type numbers tested when hiding groups;
		// widgetSelected dispatches on widget identity, not on this data.
		existingDatabaseRadio.setData(Integer.valueOf(0));
		existingDatabaseRadio.addSelectionListener(this);
		newDatabaseRadio = toolkit.createButton(restoreTypeGroup, IAManager.RESTORE_TYPE_PAGE_NEW_DB_RADIO,
				SWT.RADIO);
		newDatabaseRadio.setData(Integer.valueOf(1));
		newDatabaseRadio.addSelectionListener(this);
		historyFileRadio = toolkit.createButton(restoreTypeGroup,
				IAManager.RESTORE_TYPE_PAGE_HISTORY_FILE_RADIO, SWT.RADIO);
		historyFileRadio.setData(Integer.valueOf(3));
		historyFileRadio.addSelectionListener(this);
		toolkit.adapt(restoreTypeGroup);

		// History File Alternatives Group
		historyAlternativesGroup = new Group(m_Form.getBody(), SWT.FILL);
		historyAlternativesGroup.setText(IAManager.RESTORE_TYPE_PAGE_ALTERNATIVES_GROUP);
		FormData historyGroupData = new FormData();
		historyGroupData.top = new FormAttachment(restoreTypeGroup, 12, SWT.BOTTOM );
		historyAlternativesGroup.setLayoutData(historyGroupData);
		GridLayout historyLayout = new GridLayout();
		historyAlternativesGroup.setLayout(historyLayout);
		offlineRadio = toolkit.createButton(historyAlternativesGroup, IAManager.RESTORE_TYPE_PAGE_OFFLINE_RADIO, SWT.RADIO);
		// The offline radio carries !isOnline and the online radio carries isOnline as data, but
		// the handler reads the online radio's selection directly.
		offlineRadio.setData( Boolean.valueOf(!m_restoreCommand.isOnline()) );
		offlineRadio.addSelectionListener(this);
		// Offline starts selected even if the command is online; the command's online flag changes
		// only when a radio in this group is clicked.
		offlineRadio.setSelection(true);
		onlineRadio = toolkit.createButton(historyAlternativesGroup,
				IAManager.RESTORE_TYPE_PAGE_ONLINE_RADIO, SWT.RADIO);
		onlineRadio.setData( Boolean.valueOf(m_restoreCommand.isOnline()) );
		onlineRadio.addSelectionListener(this);
		
		// Online restore is offered only when the database uses archive logging.
		onlineRadio.setEnabled( m_restoreCommandAttributes.isDatabaseArchiveLogging() );

		// 3 is the history file restore type
		if ( m_restoreCommand.getRestoreType().getValue() != 3 ) {
			historyAlternativesGroup.setVisible(false);
		}

		toolkit.adapt(historyAlternativesGroup);

		// Shares its position with the history group below the restore-type radios; the handlers
		// never show both at once. It is moved lower when the table space group is shown.
		newDatabaseGroup = new Group(m_Form.getBody(), SWT.FILL);
		FormData newDatabaseGroupData = new FormData();
		newDatabaseGroupData.top = new FormAttachment(restoreTypeGroup, 12, SWT.BOTTOM );
		newDatabaseGroupData.left = new FormAttachment(0, 0);
		newDatabaseGroupData.right = new FormAttachment(100, 0);
		newDatabaseGroup.setLayoutData(newDatabaseGroupData);
		FormLayout newDbLayout = new FormLayout();
		newDatabaseGroup.setLayout(newDbLayout);
		newDatabaseGroup.setText(IAManager.RESTORE_TYPE_PAGE_NEW_DATABASE_GROUP);
		
		Label newDatabaseNameLabel = toolkit.createLabel(newDatabaseGroup, IAManager.RESTORE_TYPE_PAGE_NEW_DATABASE_NAME_LABEL );
		FormData newDatabaseNameLabelData = new FormData();
		newDatabaseNameLabelData.top = new FormAttachment(0, 4);
		newDatabaseNameLabelData.left = new FormAttachment(0, 5);
		newDatabaseNameLabel.setLayoutData(newDatabaseNameLabelData);		
		// Limited to databaseNameTextLimit (8) characters and starts empty, so its error marker
		// appears as soon as the new-database option is chosen and validateInput runs.
		newDatabaseNameText = toolkit.createText(newDatabaseGroup, "", SWT.BORDER );
		newDatabaseNameText.setTextLimit(LUWRestoreTypePage.databaseNameTextLimit);
		FormData newDatabaseNameTextData = new FormData();
		newDatabaseNameTextData.top = new FormAttachment( newDatabaseNameLabel, 0, SWT.TOP);
		newDatabaseNameTextData.left = new FormAttachment( newDatabaseNameLabel, 10, SWT.RIGHT);
		newDatabaseNameText.setLayoutData(newDatabaseNameTextData);				
		newDatabaseNameText.addFocusListener(this);
		// Error marker to the left of the name field; only validateInput shows or hides it.
		newDatabaseNameTextDecoration = new ControlDecoration(newDatabaseNameText, SWT.LEFT);
		Image errorImage = IconManager.getImage(IconManager.ERROR);
		newDatabaseNameTextDecoration.setImage( errorImage );
		newDatabaseNameTextDecoration.setDescriptionText(IAManager.RESTORE_TYPE_PAGE_NEW_DATABASE_NAME_ERROR);
		
		Label newDatabaseLocationLabel = toolkit.createLabel(newDatabaseGroup, IAManager.RESTORE_TYPE_PAGE_NEW_DATABASE_LOCATION_LABEL );
		FormData newDatabaseLocationLabelData = new FormData();
		newDatabaseLocationLabelData.top = new FormAttachment(newDatabaseNameLabel, 4, SWT.BOTTOM);
		newDatabaseLocationLabelData.left = new FormAttachment(newDatabaseNameLabel, 0, SWT.LEFT);
		newDatabaseLocationLabel.setLayoutData(newDatabaseLocationLabelData);		
		newDatabaseLocationText = toolkit.createText(newDatabaseGroup, m_restoreCommand.getTargetDatabaseDirectory(), SWT.BORDER);
		newDatabaseLocationText.setTextLimit(LUWRestoreTypePage.filePathTextLimit);
		// A queried storage path replaces the text given when the field was created; otherwise the
		// command's target directory is what the field shows.
		if (storagePathString.length() > 0) {
			newDatabaseLocationText.setText(storagePathString);
		}
		
		FormData newDatabaseLocationTextData = new FormData();
		newDatabaseLocationTextData.top = new FormAttachment(newDatabaseLocationLabel, 4, SWT.BOTTOM);
		newDatabaseLocationTextData.left = new FormAttachment(newDatabaseLocationLabel, 0, SWT.LEFT);
		newDatabaseLocationText.addFocusListener(this);
		newDatabaseLocationBrowseButton = toolkit.createButton(newDatabaseGroup,
				IAManager.DB_BROWSE_BUTTON,
				SWT.PUSH);
		newDatabaseLocationBrowseButton.setToolTipText(IAManager.DB_BACKUP_IMAGE_BROWSE_FILE_LOC);
		newDatabaseLocationBrowseButton.addSelectionListener(this);
		FormData newDatabaseLocationBrowseButtonData = new FormData();
		newDatabaseLocationBrowseButtonData.top = new FormAttachment( newDatabaseLocationText, 0, SWT.TOP );
		newDatabaseLocationBrowseButtonData.right = new FormAttachment(100, 0);
		newDatabaseLocationBrowseButton.setLayoutData(newDatabaseLocationBrowseButtonData);
		// The text's right edge is attached to the browse button, which is pinned to the group's
		// right edge, so the field stretches with the group while the button stays at the end.
		newDatabaseLocationTextData.right = new FormAttachment(newDatabaseLocationBrowseButton, -5, SWT.LEFT);
		newDatabaseLocationText.setLayoutData(newDatabaseLocationTextData);
		
		Label newDatabaseLogLocationLabel = toolkit.createLabel(newDatabaseGroup, IAManager.RESTORE_TYPE_PAGE_NEW_DATABASE_LOG_LOCATION_LABEL );
		FormData newDatabaseLogLocationLabelData = new FormData();
		newDatabaseLogLocationLabelData.top = new FormAttachment(newDatabaseLocationText, 4, SWT.BOTTOM);
		newDatabaseLogLocationLabelData.left = new FormAttachment(newDatabaseLocationText, 0, SWT.LEFT);
		newDatabaseLogLocationLabel.setLayoutData(newDatabaseLogLocationLabelData);
		// Starts empty and reaches the command only through focusLost.
		newDatabaseLogLocationText = toolkit.createText(newDatabaseGroup, "", SWT.BORDER );
		newDatabaseLogLocationText.setTextLimit(LUWRestoreTypePage.filePathTextLimit);
		FormData newDatabaseLogLocationTextData = new FormData();
		newDatabaseLogLocationTextData.top = new FormAttachment(newDatabaseLogLocationLabel, 4, SWT.BOTTOM);
		newDatabaseLogLocationTextData.left = new FormAttachment(newDatabaseLogLocationLabel, 0, SWT.LEFT);
		newDatabaseLogLocationText.addFocusListener(this);
		newDatabaseLogLocationBrowseButton = toolkit.createButton(newDatabaseGroup,
				IAManager.DB_BROWSE_BUTTON,
				SWT.PUSH);
		newDatabaseLogLocationBrowseButton.setToolTipText(IAManager.DB_BACKUP_IMAGE_BROWSE_FILE_LOC);
		newDatabaseLogLocationBrowseButton.addSelectionListener(this);
		FormData newDatabaseLogLocationBrowseButtonData = new FormData();
		newDatabaseLogLocationBrowseButtonData.top = new FormAttachment( newDatabaseLogLocationText, 0, SWT.TOP );
		newDatabaseLogLocationBrowseButtonData.right = new FormAttachment(100, 0);
		newDatabaseLogLocationBrowseButton.setLayoutData(newDatabaseLogLocationBrowseButtonData);
		newDatabaseLogLocationTextData.right = new FormAttachment(newDatabaseLogLocationBrowseButton, -5, SWT.LEFT);
		newDatabaseLogLocationText.setLayoutData(newDatabaseLogLocationTextData);

		// 1 is the new database restore type
		if ( m_restoreCommand.getRestoreType().getValue() != 1 ) {
			newDatabaseGroup.setVisible(false);
		}

		toolkit.adapt(newDatabaseGroup);
		
		// Table Space Group
		tableSpaceGroup = new Group(m_Form.getBody(), SWT.NONE);
		FormData tbspGData = new FormData();
		// Attached just below the restore-type radios, the same place as the other option groups;
		// the block near the end of this method moves the new-database group below it when it is
		// shown.
		tbspGData.top = new FormAttachment(restoreTypeGroup, 4);
		tbspGData.left = new FormAttachment(0, 0);
		tbspGData.right = new FormAttachment(100, 0);
		FormLayout tableSpaceGroupLayout = new FormLayout();
		tableSpaceGroup.setLayout(tableSpaceGroupLayout);
		tableSpaceGroup.setLayoutData(tbspGData);
		restoreEntireDatabaseRadio = toolkit.createButton(tableSpaceGroup,
				IAManager.RESTORE_TYPE_PAGE_TABLESPACE_ENTIRE_DATABASE_RADIO, SWT.RADIO);
		FormData entireDatabaseButtonData = new FormData();
		entireDatabaseButtonData.top = new FormAttachment(tableSpaceGroup, 4, SWT.TOP );
		entireDatabaseButtonData.left = new FormAttachment(tableSpaceGroup, 5, SWT.RIGHT );
		restoreEntireDatabaseRadio.setLayoutData(entireDatabaseButtonData);
		// With no table space fixed in advance the entire-database radio starts selected, and the
		// trees and move buttons are enabled from the selected-table-spaces radio's state below.
		restoreEntireDatabaseRadio.setSelection( tableSpaceBeingRestored == null );
		restoreEntireDatabaseRadio.addSelectionListener(this);
		// The attributes are set to entire-database each time the page is built, matching the
		// initial radio.
		m_restoreCommandAttributes.setRestoreEntireDatabase(true);
		
		restoreSelectedTableSpacesRadio = toolkit.createButton(tableSpaceGroup,
				IAManager.RESTORE_TYPE_PAGE_TABLESPACE_SELECTED_TABLESPACES_RADIO, SWT.RADIO);
		FormData selectedTableSpacesButtonData = new FormData();
		selectedTableSpacesButtonData.top = new FormAttachment(restoreEntireDatabaseRadio, 4, SWT.BOTTOM );
		selectedTableSpacesButtonData.left = new FormAttachment(restoreEntireDatabaseRadio, 0, SWT.LEFT );
		restoreSelectedTableSpacesRadio.setLayoutData(selectedTableSpacesButtonData);
		restoreSelectedTableSpacesRadio.setSelection( tableSpaceBeingRestored != null );
		restoreSelectedTableSpacesRadio.addSelectionListener(this);
		// Error marker beside the radio, shown when selected-table-spaces mode has an empty right
		// tree.
		selectedTableSpacesDecoration = new ControlDecoration(restoreSelectedTableSpacesRadio, SWT.RIGHT);
		Image errorImage2 = IconManager.getImage(IconManager.ERROR);
		selectedTableSpacesDecoration.setImage( errorImage2 );
		selectedTableSpacesDecoration.setDescriptionText(IAManager.RESTORE_TYPE_PAGE_TABLESPACE_SELECTED_ERROR);
	
		// Available table spaces tree
		availableTableSpacesTree = new Tree(tableSpaceGroup, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI );
		FormData tableSpacesTreeData = new FormData();
		tableSpacesTreeData.top = new FormAttachment(restoreSelectedTableSpacesRadio, 4, SWT.BOTTOM );
		tableSpacesTreeData.left = new FormAttachment(restoreSelectedTableSpacesRadio, 0, SWT.LEFT );
		tableSpacesTreeData.height = 200;
		availableTableSpacesTree.setHeaderVisible(true);
		availableTableSpacesTree.addSelectionListener(this);		
		TreeColumn nameColumn = new TreeColumn(availableTableSpacesTree, SWT.NONE);
		nameColumn.setText(IAManager.RESTORE_TYPE_PAGE_TABLESPACE_TREE_COLUMN_NAME);
		nameColumn.setWidth(100);
		TreeColumn typeColumn = new TreeColumn(availableTableSpacesTree, SWT.NONE);
		typeColumn.setText(IAManager.RESTORE_TYPE_PAGE_TABLESPACE_TREE_COLUMN_TYPE_DATA);
		typeColumn.setWidth(100);		
		LUWTableSpace[] availableTbsps = null;

		// With one table space fixed in advance, that table space goes to the right tree and every
		// other catalog table space to the left, and new-database restore is disabled.
		if ( tableSpaceBeingRestored != null ) {
			newDatabaseRadio.setEnabled(false);  // Can not create a new database if doing a single table space restore
			Vector<LUWTableSpace> tableSpaceVector = new Vector<LUWTableSpace>(0);
			for( int i = 0; i < restoringDatabaseCatalogTablespaces.length; i++ ) {
				if ( !restoringDatabaseCatalogTablespaces[i].equals(tableSpaceBeingRestored) ) {
					tableSpaceVector.add(restoringDatabaseCatalogTablespaces[i]);
				}

			}
			// toArray without a typed argument gives Object[], so each element is cast back to
			// LUWTableSpace.
			Object[] spaces = tableSpaceVector.toArray();			
			availableTbsps = new LUWTableSpace[spaces.length];
			for ( int j=0; j<spaces.length; j++ ) {
				availableTbsps[j] = (LUWTableSpace)spaces[j];
			}										
		}
		else if (restoringDatabaseCatalogTablespaces != null) {
			// Otherwise the left tree lists every catalog table space and the right tree starts
			// empty.
			availableTbsps = Arrays.copyOf(restoringDatabaseCatalogTablespaces, restoringDatabaseCatalogTablespaces.length);
		}
		
		// No rows are built when the source database is not an LUWDatabase.
		if (availableTbsps != null) {
			// Add available table spaces to the available tree
			buildTreeItemsFromTableSpace(availableTableSpacesTree, availableTbsps );
		}
		
		availableTableSpacesTree.setLayoutData(tableSpacesTreeData);
		// The trees and move buttons start disabled unless selected-table-spaces mode is on.
		availableTableSpacesTree.setEnabled(restoreSelectedTableSpacesRadio.getSelection());
		
		// Controls for moving items
		moveRightButton = toolkit.createButton(tableSpaceGroup, ">", SWT.PUSH);
		FormData rightButtonData = new FormData();
		rightButtonData.top = new FormAttachment( availableTableSpacesTree, 0, SWT.TOP );
		rightButtonData.left = new FormAttachment( availableTableSpacesTree, 5, SWT.RIGHT );
		moveRightButton.setLayoutData(rightButtonData);
		moveRightButton.setEnabled(restoreSelectedTableSpacesRadio.getSelection());
		moveAllRightButton = toolkit.createButton(tableSpaceGroup, ">>", SWT.PUSH);
		FormData allRightButtonData = new FormData();
		allRightButtonData.top = new FormAttachment( moveRightButton, 4, SWT.BOTTOM );
		allRightButtonData.left = new FormAttachment( moveRightButton, 0, SWT.LEFT );
		allRightButtonData.right = new FormAttachment( moveRightButton, 0, SWT.RIGHT );
		moveAllRightButton.setLayoutData(allRightButtonData);
		moveAllRightButton.setEnabled(restoreSelectedTableSpacesRadio.getSelection());		
		moveLeftButton = toolkit.createButton(tableSpaceGroup, "<", SWT.PUSH);
		FormData leftButtonData = new FormData();
		leftButtonData.top = new FormAttachment( moveAllRightButton, 4, SWT.BOTTOM );
		leftButtonData.left = new FormAttachment( moveAllRightButton, 0, SWT.LEFT );
		leftButtonData.right = new FormAttachment( moveAllRightButton, 0, SWT.RIGHT );
		moveLeftButton.setLayoutData(leftButtonData);
		moveLeftButton.setEnabled(restoreSelectedTableSpacesRadio.getSelection());
		moveAllLeftButton = toolkit.createButton(tableSpaceGroup, "<<", SWT.PUSH);
		FormData allLeftButtonData = new FormData();
		allLeftButtonData.top = new FormAttachment( moveLeftButton, 4, SWT.BOTTOM );
		allLeftButtonData.left = new FormAttachment( moveLeftButton, 0, SWT.LEFT );
		allLeftButtonData.right = new FormAttachment( moveLeftButton, 0, SWT.RIGHT );
		moveAllLeftButton.setLayoutData(allLeftButtonData);
		moveAllLeftButton.setEnabled(restoreSelectedTableSpacesRadio.getSelection());
		moveRightButton.addSelectionListener(this);
		moveAllRightButton.addSelectionListener(this);
		moveLeftButton.addSelectionListener(this);
		moveAllLeftButton.addSelectionListener(this);
		
		// Selected table spaces trees
		selectedTableSpacesTree = new Tree(tableSpaceGroup, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI );
		FormData selectedTableSpacesTreeData = new FormData();
		selectedTableSpacesTreeData.top = new FormAttachment(availableTableSpacesTree, 0, SWT.TOP );
		selectedTableSpacesTreeData.left = new FormAttachment(moveRightButton, 5, SWT.RIGHT );
		// The right tree is aligned top and bottom with the left one, so both share its 200-pixel
		// height.
		selectedTableSpacesTreeData.bottom = new FormAttachment(availableTableSpacesTree, 0, SWT.BOTTOM );
		selectedTableSpacesTree.setHeaderVisible(true);
		selectedTableSpacesTree.addSelectionListener(this);
		TreeColumn selNameColumn = new TreeColumn(selectedTableSpacesTree, SWT.NONE);
		selNameColumn.setText(IAManager.RESTORE_TYPE_PAGE_TABLESPACE_TREE_COLUMN_NAME);
		selNameColumn.setWidth(100);
		TreeColumn selTypeColumn = new TreeColumn(selectedTableSpacesTree, SWT.NONE);
		selTypeColumn.setText(IAManager.RESTORE_TYPE_PAGE_TABLESPACE_TREE_COLUMN_TYPE_DATA);
		selTypeColumn.setWidth(100);		
		selectedTableSpacesTree.setLayoutData(selectedTableSpacesTreeData);
		selectedTableSpacesTree.setEnabled(restoreSelectedTableSpacesRadio.getSelection());

		if ( tableSpaceBeingRestored != null ) {
			buildTreeItemsFromTableSpace(selectedTableSpacesTree,
					new LUWTableSpace[] { tableSpaceBeingRestored });
		}
		
		// Shown only when the database has archive logging and its table spaces are known;
		// selected table spaces cannot be chosen otherwise.
		tableSpaceGroup.setVisible( m_restoreCommandAttributes.isDatabaseArchiveLogging() && restoringDatabaseCatalogTablespaces != null);
		toolkit.adapt(tableSpaceGroup);
		
		// Same condition as the visibility above: while the table space group shows, the
		// new-database group is re-attached 12 pixels below it so the two do not overlap.
		// Otherwise it stays directly under the restore-type radios.
		if ( m_restoreCommandAttributes.isDatabaseArchiveLogging() && restoringDatabaseCatalogTablespaces != null ) {
			FormData newDbGroupData2 = new FormData();
			newDbGroupData2.top = new FormAttachment(tableSpaceGroup, 12, SWT.BOTTOM );
			newDbGroupData2.left = new FormAttachment(0, 0);
			newDbGroupData2.right = new FormAttachment(100, 0);
			newDatabaseGroup.setLayoutData(newDbGroupData2);
		}

		// The model is synced from the right tree first, then the button state is set, and
		// validation runs last so the first display already shows any error marker.
		updateSelectedTableSpacesToModel();
		setMoveButtonState();
		validateInput();
	}
	
	/**
	 * Empties the command's list of table spaces to restore, then refills it from the selected
	 * tree, in tree order. An empty tree leaves the list empty.
	 */
	private void updateSelectedTableSpacesToModel() {
		// Clearing first means rows moved back to the left tree also leave the command's list, and
		// repeated syncs add no duplicates.
		m_restoreCommand.getTableSpacesRestoring().clear();
		LUWTableSpace[] tbspList = getTableSpacesFromTree(selectedTableSpacesTree);
		for(int i=0; i<tbspList.length; i++) {
			m_restoreCommand.getTableSpacesRestoring().add(tbspList[i]);
		}
	}
	
	/**
	 * Only ever hides or disables; enabling the single-move buttons is left to the tree and radio
	 * branches of widgetSelected. Called after each table-space button click and at the end of
	 * fillBody.
	 */
	protected void setMoveButtonState() {
		// The 'Move All Right' and 'Move All Left' buttons are hidden
		moveAllLeftButton.setVisible(false);
		moveAllRightButton.setVisible(false);

		// In entire-database mode both arrow buttons are forced off; in selected mode their state
		// is left as the handlers set it.
		if (!restoreSelectedTableSpacesRadio.getSelection()) {
			moveLeftButton.setEnabled(false);
			moveRightButton.setEnabled(false);
			return;
		}
	}

	/**
	 * Checks the two user errors this page can hold and toggles each decoration together with its
	 * hover text. The null checks allow it to run before the widgets exist, and the name check
	 * runs only while the new-database radio is selected.
	 */
	private void validateInput() {
		// Validate Selected Table Spaces Tree
		if(restoreSelectedTableSpacesRadio != null) {
			if ( restoreSelectedTableSpacesRadio.getSelection() ) {
				TreeItem[] selectedItems = selectedTableSpacesTree.getItems();
				// Example: selected mode with the right tree empty shows the marker and pops its
				// hover text; moving one table space across hides both.
				if ( selectedItems == null || selectedItems.length < 1 ) {
					selectedTableSpacesDecoration.show();
					selectedTableSpacesDecoration.showHoverText(selectedTableSpacesDecoration.getDescriptionText() );
				}
				else {
					selectedTableSpacesDecoration.hide();
					selectedTableSpacesDecoration.hideHover();
				}
			}
			else {
				selectedTableSpacesDecoration.hide();
				selectedTableSpacesDecoration.hideHover();
			}
		}

		// Validate Database Name (If restoring to a new database)
		if ( newDatabaseRadio != null && newDatabaseRadio.getSelection() ) {
			// The name is compared trimmed here, as the model receives trimmed text.
			if ( newDatabaseNameText.getText() == null || newDatabaseNameText.getText().equals("") 
					|| newDatabaseNameText.getText().trim().equals(m_restoreCommand.getDatabaseRestoring().getName()) ) {
				// Example: with a source database named PAYROLL, a field holding " PAYROLL " trims
				// to PAYROLL and is rejected, and an empty field is rejected too.
				newDatabaseNameTextDecoration.show();
				newDatabaseNameTextDecoration.showHoverText(newDatabaseNameTextDecoration.getDescriptionText());
			}
			else {
				newDatabaseNameTextDecoration.hide();
				newDatabaseNameTextDecoration.hideHover();
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void widgetSelected(SelectionEvent e) {
		// Dispatches first on the parent group of the widget that fired, then on the widget
		// itself; a widget whose parent is not a Group goes straight to the re-pack and
		// revalidation at the end.
		Control selectedControl = (Control)e.widget;
		Composite controlParent = selectedControl.getParent();
		Group currGroup = null;
		Button button = null;
		Combo combo = null;
		Tree tree = null;

		if ( controlParent instanceof Group ) {
			currGroup = (Group)controlParent;
		}

		if (selectedControl instanceof Button){
			button = (Button)selectedControl;
		}
		else if ( selectedControl instanceof Combo ){
			combo = (Combo)selectedControl;
		}

		if ( selectedControl instanceof Tree ) {
			tree = (Tree)selectedControl;
		}

		if ( currGroup != null ) {
			if ( currGroup.equals(restoreTypeGroup) ) {
				if ( button != null ) {
					if ( button.equals( existingDatabaseRadio ) ) {
						historyAlternativesGroup.setVisible(false);
						newDatabaseGroup.setVisible(false);
						// Here the visibility tests the model's table space list for null rather
						// than the array captured in the constructor.
						tableSpaceGroup.setVisible( m_restoreCommandAttributes.isDatabaseArchiveLogging() && m_restoreCommand.getDatabaseRestoring().getTablespaces() != null );
						// Re-enabled because the new-database choice disables it.
						restoreSelectedTableSpacesRadio.setEnabled(true);
						m_restoreCommand.setRestoreType(LUWRestoreType.EXISTING_DATABASE);
						m_restoreCommand.setTargetDatabase(null);
						m_restoreCommand.setTargetDatabaseDirectory("");
					}
					else if ( button.equals( newDatabaseRadio ) ) {
						historyAlternativesGroup.setVisible(false);
						newDatabaseGroup.setVisible(true);
						tableSpaceGroup.setVisible( m_restoreCommandAttributes.isDatabaseArchiveLogging() && m_restoreCommand.getDatabaseRestoring().getTablespaces() != null );
						// New database disables the selected-table-spaces radio, just as selecting
						// table spaces disables the new-database radio.
						restoreSelectedTableSpacesRadio.setEnabled(false);
						m_restoreCommand.setRestoreType(LUWRestoreType.NEW_DATABASE);
						// A fresh target database object is created on each choice of this radio
						// and named from the current trimmed field text; the location is copied as
						// typed.
						m_restoreCommand.setTargetDatabase(LUWFactory.eINSTANCE.createLUWDatabase());
						m_restoreCommand.getTargetDatabase().setName(newDatabaseNameText.getText().trim());
						m_restoreCommand.setTargetDatabaseDirectory(newDatabaseLocationText.getText());
					}
					else if ( button.equals( historyFileRadio ) ) {
						historyAlternativesGroup.setVisible(true);
						newDatabaseGroup.setVisible(false);
						// History file shows only the offline/online group; the table space group
						// is hidden whatever the logging mode.
						tableSpaceGroup.setVisible(false);
						m_restoreCommand.setRestoreType(LUWRestoreType.HISTORY_FILE);
						m_restoreCommand.setTargetDatabase(null);
						m_restoreCommand.setTargetDatabaseDirectory("");
					}
				}				
			}
			else if( currGroup.equals( historyAlternativesGroup ) ) {
				// Either radio in the group leads here, and the command's online flag follows the
				// online radio's selection.
				m_restoreCommand.setOnline(onlineRadio.getSelection());
			}
			else if( currGroup.equals( newDatabaseGroup ) ) {
				if ( combo != null ) {
					m_restoreCommand.setTargetDatabaseDirectory(combo.getText());
				}
				else if( button != null ) {
					// Both browse buttons run the same steps on their own text field: open a
					// directory dialog for the connection profile, preselect the current value if
					// it is not blank, and write back the chosen path. A null result leaves the
					// field unchanged, and any exception is logged and not rethrown.
					if ( button.equals( newDatabaseLogLocationBrowseButton ) ) {
						try {
							DirectoryDialog dir = new DirectoryDialog(m_Form.getShell(), m_connectionUtilities.getConnectionProfile());
							String curVal = newDatabaseLogLocationText.getText();
							if ( curVal != null && !curVal.trim().equals("") ) {
								dir.setPreSelection(curVal);
							}
							String path = dir.open();
							if ( path != null ) {
								newDatabaseLogLocationText.setText(path);
							}
						} catch (Exception ex) {
							Activator.getDefault().log(4, 0,
									"Failed to open DirectoryDialog: " + ex.getMessage(), ex);
						}
					}
					else if ( button.equals( newDatabaseLocationBrowseButton ) ) {
						try {
							DirectoryDialog dir = new DirectoryDialog(m_Form.getShell(), m_connectionUtilities.getConnectionProfile());
							String curVal = newDatabaseLocationText.getText();
							if ( curVal != null && !curVal.trim().equals("") ) {
								dir.setPreSelection(curVal);
							}
							String path = dir.open();
							if ( path != null ) {
								newDatabaseLocationText.setText(path);
							}
						} catch (Exception ex) {
							Activator.getDefault().log(4, 0,
									"Failed to open DirectoryDialog: " + ex.getMessage(), ex);
						}
					}					
				}
			}
			else if( currGroup.equals( tableSpaceGroup ) ) {
				// Selecting a row in one tree enables the matching move button and clears the other tree's selection
				if ( tree != null ) {
					if ( tree.equals(availableTableSpacesTree) ) {
						// The check is on the whole tree's contents, not the clicked rows, so any
						// click in a non-empty tree switches which arrow is enabled.
						LUWTableSpace[] availableTableSpaces = getTableSpacesFromTree(availableTableSpacesTree);
						if ( availableTableSpaces != null && availableTableSpaces.length > 0 ) {
							moveLeftButton.setEnabled(false);
							moveRightButton.setEnabled(true);
							selectedTableSpacesTree.deselectAll();
						}
					}
					else if ( tree.equals(selectedTableSpacesTree) ) {
						LUWTableSpace[] selectedTableSpaces = getTableSpacesFromTree(selectedTableSpacesTree);
						if ( selectedTableSpaces != null && selectedTableSpaces.length > 0 ) {
							moveLeftButton.setEnabled(true);
							moveRightButton.setEnabled(false);
							availableTableSpacesTree.deselectAll();
						}
					}
				}

				if ( button != null ) {
					if ( button.equals( restoreEntireDatabaseRadio ) ) {
						// Entire database clears both selections and turns off the trees and all
						// four move buttons. The right tree keeps its rows, and the command's
						// table space list is left as it was, because the model sync below skips
						// this radio.
						m_restoreCommandAttributes.setRestoreEntireDatabase(true);
						availableTableSpacesTree.deselectAll();
						selectedTableSpacesTree.deselectAll();
						availableTableSpacesTree.setEnabled(false);
						selectedTableSpacesTree.setEnabled(false);
						moveRightButton.setEnabled(false);
						moveLeftButton.setEnabled(false);
						moveAllRightButton.setEnabled(false);
						moveAllLeftButton.setEnabled(false);
					}
					else if ( button.equals(restoreSelectedTableSpacesRadio) ) {
						// Selected mode highlights the left tree's top row, or the right tree's
						// when the left is empty, so the matching arrow is usable at once.
						m_restoreCommandAttributes.setRestoreEntireDatabase(false);
						availableTableSpacesTree.setEnabled(true);
						selectedTableSpacesTree.setEnabled(true);
						
						// Set selection
						if ( availableTableSpacesTree.getItemCount() > 0 ) {
							availableTableSpacesTree.setSelection( availableTableSpacesTree.getTopItem() );
							moveRightButton.setEnabled(true);
						}
						else if( selectedTableSpacesTree.getItemCount() > 0 ) {
							selectedTableSpacesTree.setSelection( selectedTableSpacesTree.getTopItem() );
							moveLeftButton.setEnabled(true);
						}
						
						// If not restoring entire database then set roll-forward to true
						if (!m_restoreCommandAttributes.isRestoreEntireDatabase()) m_restoreCommand.setRollForward(true);
						// Can not create a new database if doing a single table space restore
						newDatabaseRadio.setEnabled( !restoreSelectedTableSpacesRadio.getSelection() );
					}
					else if ( button.equals( moveRightButton ) ) {
						// Moves the highlighted rows to the end of the right tree, then highlights
						// the left tree's new top row or disables the button once the left tree is
						// empty. Example: left A, B, C with B highlighted leaves A, C on the left
						// with A highlighted, and B is appended on the right.
						moveTreeItems(availableTableSpacesTree, selectedTableSpacesTree, availableTableSpacesTree.getSelection() );
						if ( availableTableSpacesTree.getItemCount() == 0 ) {
							moveRightButton.setEnabled(false);
						}
						else {
							availableTableSpacesTree.setSelection( availableTableSpacesTree.getTopItem() );
						}
					}
					else if ( button.equals( moveAllRightButton ) ) {
						// Moves every row, so the left tree is empty and both rightward buttons
						// are disabled.
						moveTreeItems(availableTableSpacesTree, selectedTableSpacesTree, availableTableSpacesTree.getItems() );
						availableTableSpacesTree.deselectAll();
						moveRightButton.setEnabled(false);
						moveAllRightButton.setEnabled(false);
					}
					else if ( button.equals( moveLeftButton ) ) {
						// Mirror of the rightward move: highlighted rows go back to the end of the
						// left tree.
						moveTreeItems(selectedTableSpacesTree, availableTableSpacesTree, selectedTableSpacesTree.getSelection() );
						if ( selectedTableSpacesTree.getItemCount() == 0 ) {
							moveLeftButton.setEnabled(false);
						}						
						else {
							selectedTableSpacesTree.setSelection( selectedTableSpacesTree.getTopItem() );
						}
					}		
					else if ( button.equals( moveAllLeftButton ) ) {
						moveTreeItems(selectedTableSpacesTree, availableTableSpacesTree, selectedTableSpacesTree.getItems() );
						selectedTableSpacesTree.deselectAll();
						moveLeftButton.setEnabled(false);
						moveAllLeftButton.setEnabled(false);
					}					

					// Each table-space button except the entire-database radio rewrites the
					// command's list from the right tree, including the selected-mode radio, which
					// resyncs an unchanged tree.
					if (!button.equals(restoreEntireDatabaseRadio)) updateSelectedTableSpacesToModel();
					setMoveButtonState();
				}
			}
		}		

		// Group visibility may have changed, so the form is laid out again before revalidating.
		m_Form.pack(true);
		validateInput();
	}
		
	/**
	 * Utility method that supports execution of SQL that returns a String.
	 */
	private String queryStringValue(Connection conn, String query) throws SQLException {

		// Reads only the first column of the first row and returns null when there are no rows.
		// The finally block closes the result set and the statement executeQuery opened, even when
		// reading throws.
		ResultSet resultSet = executeQuery(conn, query);
		String value = null;

		try {
			while (resultSet.next()) {
				value = resultSet.getString(1);
				break;
			}
		} finally {
			Statement stmt = resultSet.getStatement();
			resultSet.close();
			if (stmt != null) stmt.close();
		}

		return value;
	}

	/**
	 * Utility method that supports executing a query and returning the resulting 
	 * result set.
	 * 
	 * @param conn
	 *            the connection to run the query on
	 * @param command
	 *            the query to execute
	 * @return ResultSet - the resulting result set of executing the query.
	 */
	private ResultSet executeQuery(Connection conn, String command) throws SQLException {

		// The statement is left open here; it stays reachable through the result set, and
		// queryStringValue closes both.
		Statement stmt = conn.createStatement();
		ResultSet resultSet = stmt.executeQuery(command);

		return resultSet;
	}
	
	/**
	 * Returns the data of every top-level row, highlighted or not, in tree order; an empty tree
	 * gives an empty array.
	 */
	private LUWTableSpace[] getTableSpacesFromTree(Tree parent) {
		return getTableSpacesFromTreeItems(parent.getItems());
	}
	
	private LUWTableSpace[] getTableSpacesFromTreeItems(TreeItem[] items) {
		LUWTableSpace[] tableSpaces = null;		
		tableSpaces = new LUWTableSpace[items.length];
		for ( int i=0; i<items.length; i++ ) {
			// Each row's data must be an LUWTableSpace, as buildTreeItemsFromTableSpace stores it;
			// other data would fail this cast.
			tableSpaces[i] = (LUWTableSpace)items[i].getData();
		}
		return tableSpaces;
	}
	
	private void moveTreeItems( Tree fromTree, Tree toTree, TreeItem[] selected ) {
		// The data is read and the new rows are built before the originals are disposed, since SWT
		// rejects reads from disposed items.
		buildTreeItemsFromTableSpace( toTree, getTableSpacesFromTreeItems(selected) );
		for ( int j=0; j<selected.length; j++ ) {
			selected[j].dispose();
		}
	}
	
	/**
	 * Appends one row per table space, with the table space's name and its type's name in the two
	 * columns, and stores the table space as row data so it can be read back when the row moves or
	 * the model is synced. Returns the new rows.
	 */
	private TreeItem[] buildTreeItemsFromTableSpace(Tree parent, LUWTableSpace[] tableSpace) {
		TreeItem[] items = new TreeItem[tableSpace.length];
		for(int i=0; i<tableSpace.length; i++ ) {
			items[i] = new TreeItem(parent, SWT.NONE);
			items[i].setText(new String[] {tableSpace[i].getName(), tableSpace[i].getTablespaceType().getName() });
			items[i].setData(tableSpace[i]);
		}
		return items;
	}

	public void focusGained(FocusEvent e) { }

	/**
	 * Commits the trimmed text of the three new-database fields on focus loss: the name onto the
	 * target database object created by choosing the new-database radio, the log location and
	 * directory onto the command, then revalidates.
	 */
	public void focusLost(FocusEvent e) {
		Control selectedControl = (Control)e.widget;
		Composite controlParent = selectedControl.getParent();
		Group currGroup = null;
		Text text = null;
		
		if ( controlParent instanceof Group ) {
			currGroup = (Group)controlParent;
		}

		if ( selectedControl instanceof Text ) {
			text = (Text)selectedControl;
		}		
		
		if ( currGroup.equals(newDatabaseGroup) && text != null ) {
			String newVal = text.getText().trim();
			if ( text.equals(newDatabaseNameText) ) { m_restoreCommand.getTargetDatabase().setName(newVal); }
			else if ( text.equals(newDatabaseLogLocationText) ) { m_restoreCommand.setNewLogLocation(newVal); }
			else if ( text.equals(newDatabaseLocationText) ) { m_restoreCommand.setTargetDatabaseDirectory(newVal); }
			validateInput();
		}
	}

	public void modifyText(ModifyEvent e) {
		Control control = (Control)e.widget;
		Text text = null;
		
		if (control instanceof Text){
			text = (Text)control;
		}		
		
		// Revalidates only when the trimmed text has at most one character, which covers a field
		// going from empty to one character and back. Example: typing P into an empty field
		// revalidates, while typing the A of PA does not.
		if ( text != null && text.getText().trim().length() <= 1 ) {
			validateInput();
		}
	}
	
	/**
	 * Returns the copyright notice.
	 */
	public static String copyright() {
		// Returns a fixed legal notice string.
		return "Licensed Materials - Property of IBM 5724-X85 \u00A9 " + //$NON-NLS-1$
				"Copyright IBM Corp. 2005, 2009. All Rights Reserved. " + //$NON-NLS-1$
				"US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
				+ "restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}

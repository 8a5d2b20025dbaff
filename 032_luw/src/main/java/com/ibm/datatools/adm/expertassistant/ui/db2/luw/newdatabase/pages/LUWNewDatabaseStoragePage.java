/*
 * Builds the storage tab of a new-database editor and keeps the LUWNewDatabaseCommand model in
 * step with what the user picks. The constructor reads the connection descriptor and calls
 * fillbody, which creates a tab folder with an automatic-storage tab built by
 * createAutoStorageGroup and three per-table-space tabs (USER, CATALOG, TEMP) handed to
 * LUWNewDatabaseTableSpaceStoragePage. widgetSelected is the single listener for five buttons: it
 * writes storage paths, the automatic-storage flag and the use-database-path flag into the
 * command, then refreshes enablement, the sub-tabs and the error marker. The widget fields are
 * assigned during fillbody, so update and the listener rely on construction having finished.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.newdatabase.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpaceDefinition;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpaceTypeEnum;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.createdatabase.LUWNewDatabaseCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.newdatabase.pages.storage.LUWNewDatabaseTableSpaceStoragePage;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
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
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Acts as its own SelectionListener; widgetSelected tells the buttons apart by identity, so any
 * button registered with addSelectionListener(this) needs a matching branch there or its clicks do
 * nothing.
 */
public class LUWNewDatabaseStoragePage extends AbstractGUIElement implements SelectionListener

{

    public static String copyright()

    {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

    /**
     * Checkbox that sets useDatabasePathAsStoragePath; it is only enabled when automatic storage
     * is on and the command has a non-empty database path.
     */
    private Button dbPathButton;
    private Label storageListLabel;
    private Label manualStorageDescriptionLabel;
    /**
     * Mirrors the command's storagePaths; add, change and remove update both the list and the
     * model so their contents stay in step.
     */
    private List storageList;
    private Button addButton;
    private Button changeButton;
    private Button removeButton;
    /**
     * Each of the three table-space sub-pages builds its own tab and is refreshed by update and
     * updateStorageTabs.
     */
    private LUWNewDatabaseTableSpaceStoragePage tempTablespaceStoragePathUI;
    private LUWNewDatabaseTableSpaceStoragePage catalogTablespaceStoragePathUI;
    private LUWNewDatabaseTableSpaceStoragePage userTablespaceStoragePathUI;
    /**
     * Checked means automatic storage; toggling it rewrites the command's automaticStorage flag
     * and all three table-space types.
     */
    private Button autoStorageDBButton;

    private final LUWNewDatabaseCommand createDatabaseCommand;
    /**
     * Width in pixels for the wrapping labels and the description text; the outer group adds 150
     * to it, giving 650.
     */
    private final int defaultLabelWidth = 500;
    private final IConnectionDescriptor connectionDescriptor;
    /**
     * Error marker left of dbPathButton; enableStorageErrorDecoration is the only place that shows
     * or hides it.
     */
    private ControlDecoration storagePathRequiredDecoration;

    /**
     * EMF feature handles from the package singleton, passed to AbstractCommandModelHelper so
     * model writes go through the helper instead of direct setters.
     */
    private final LUWNewDatabaseCommandPackage createDatabasePackageInstance = LUWNewDatabaseCommandPackage.eINSTANCE;
    private final EAttribute automaticStorageFeature = createDatabasePackageInstance
	    .getLUWNewDatabaseCommand_AutomaticStorage();
    private final EAttribute tableSpaceTypeFeature = createDatabasePackageInstance
	    .getLUWNewDatabaseTableSpaceDefinition_TableSpaceType();
    private final EAttribute useDatabasePathAsStoragePathFeature = createDatabasePackageInstance
	    .getLUWNewDatabaseCommand_UseDatabasePathAsStoragePath();
    private final EAttribute storagePathsFeature = createDatabasePackageInstance
	    .getLUWNewDatabaseCommand_StoragePaths();

    public LUWNewDatabaseStoragePage(final Composite parent,
	    final TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory,
	    final LUWNewDatabaseCommand luwCreateDatabaseCommand)
    {
	// Stored first because the helper lookup below and the sub-pages built in fillbody both need
	// the command.
	createDatabaseCommand = luwCreateDatabaseCommand;

	final ConnectionProfileUtilities connectionProfileUtilities = ExpertAssistantUtilities
		.getAdminCommandModelHelper(createDatabaseCommand).getConnectionProfileUtilities();

	// Kept so the DirectoryDialog opened by Add and Change browses through the same connection.
	connectionDescriptor = connectionProfileUtilities.getConnectionDescriptor();
	// Must run last: it assigns every widget field that update and widgetSelected use afterwards.
	fillbody(parent);
    }

    @Override
    public void update(final EObject obj, final boolean readOnly)
    {
	// Recomputed from the command on each update. Example: automatic storage true but database
	// path empty leaves the checkbox disabled.
	dbPathButton.setEnabled(createDatabaseCommand.isAutomaticStorage() && //
		!createDatabaseCommand.getDatabasePath().isEmpty());

	userTablespaceStoragePathUI.update();
	catalogTablespaceStoragePathUI.update();
	tempTablespaceStoragePathUI.update();
	// Runs after the sub-page refresh so the marker reflects the model as it stands now.
	enableStorageErrorDecoration();
    }

    private void fillbody(final Composite composite)
    {
	// A fresh toolkit per form; disposeToolkitWithControl ties its lifetime to the form so its
	// resources are released when the form goes away.
	final FormToolkit formToolkit = new FormToolkit(composite.getDisplay());
	final Form l_Form = formToolkit.createForm(composite);
	disposeToolkitWithControl(formToolkit, l_Form);
	l_Form.getBody().setLayout(new FormLayout());
	l_Form.setText(IAManager.NEWDATABASE_STORAGE_TITLE);
	final Composite body = l_Form.getBody();

	formToolkit.decorateFormHeading(l_Form);

	// Group holding the tab folder, pinned 10 pixels from the top and left and stretched to the
	// right edge.
	final Group manualStorageGroup = new Group(l_Form.getBody(), 4);
	final FormData manualStorageFormData = new FormData();

	manualStorageFormData.top = new FormAttachment(0, 10);
	manualStorageFormData.left = new FormAttachment(0, 10);
	manualStorageFormData.right = new FormAttachment(100, 0);
	manualStorageFormData.width = defaultLabelWidth + 150;
	final FormLayout manualStorageLayout = new FormLayout();

	manualStorageGroup.setData("org.eclipse.swtbot.widget.key", "LUWCreateDatabaseStoragePage.manualStorageGroup");
	manualStorageGroup.setLayout(manualStorageLayout);
	manualStorageGroup.setLayoutData(manualStorageFormData);

	// Tab Folder
	final TabFolder storageTabs = new TabFolder(manualStorageGroup, SWT.NONE);
	final FormData storageTabsFormData = new FormData();
	// Attaching the folder's top to the group's top edge with offset 7 places it just inside the
	// group rather than below it.
	storageTabsFormData.top = new FormAttachment(manualStorageGroup, 7, SWT.TOP);
	storageTabsFormData.left = new FormAttachment(0, 10);
	storageTabsFormData.right = new FormAttachment(100, 0);
	final FormLayout storageTabsLayout = new FormLayout();
	storageTabs.setData("org.eclipse.swtbot.widget.key", "LUWCreateDatabaseStoragePage.storageTabs");
	storageTabs.setLayout(storageTabsLayout);
	storageTabs.setLayoutData(storageTabsFormData);

	// Storage method tab item
	final TabItem autoStorageTabitem = new TabItem(storageTabs, SWT.NONE);
	autoStorageTabitem.setText(IAManager.NEWDATABASE_STORAGE_STORAGEMETHOD_TITLE);
	// Building this tab also assigns the button, label and list fields that
	// enableAutoStorageOptions touches further down.
	autoStorageTabitem.setControl(createAutoStorageGroup(storageTabs));
	autoStorageTabitem.setData("org.eclipse.swtbot.widget.key", "LUWCreateDatabaseStoragePage.autoStorageTabitem");

	// USER tablspace tab item
	final TabItem userTablespaceTabitem = new TabItem(storageTabs, SWT.NONE);
	userTablespaceTabitem.setText(IAManager.NEWDATABASE_STORAGE_USER_TITLE);
	// The string tells the sub-page which table space of the command it edits; fillBody then
	// creates its control under the shared tab folder.
	userTablespaceStoragePathUI = new LUWNewDatabaseTableSpaceStoragePage(storageTabs, SWT.NONE,
		createDatabaseCommand, "USER");
	userTablespaceTabitem.setData("org.eclipse.swtbot.widget.key", "LUWCreateDatabaseStoragePage.userTablespaceTabitem");
	userTablespaceTabitem.setControl(userTablespaceStoragePathUI.fillBody());

	// CATALOG tablespace tab item
	final TabItem catalogTablespaceTabitem = new TabItem(storageTabs, SWT.NONE);
	catalogTablespaceTabitem.setText(IAManager.NEWDATABASE_STORAGE_CATALOG_TITLE);
	catalogTablespaceStoragePathUI = new LUWNewDatabaseTableSpaceStoragePage(storageTabs, SWT.NONE,
		createDatabaseCommand, "CATALOG");
	catalogTablespaceTabitem.setData("org.eclipse.swtbot.widget.key", "LUWCreateDatabaseStoragePage.catalogTablespaceTabitem");
	catalogTablespaceTabitem.setControl(catalogTablespaceStoragePathUI.fillBody());

	// TEMPORARY tablespace tab item
	final TabItem tempTablespaceTabitem = new TabItem(storageTabs, SWT.NONE);
	tempTablespaceTabitem.setText(IAManager.NEWDATABASE_STORAGE_TEMP_TITLE);
	tempTablespaceStoragePathUI = new LUWNewDatabaseTableSpaceStoragePage(storageTabs, SWT.NONE,
		createDatabaseCommand, "TEMP");
	tempTablespaceTabitem.setData("org.eclipse.swtbot.widget.key", "LUWCreateDatabaseStoragePage.tempTablespaceTabitem");
	tempTablespaceTabitem.setControl(tempTablespaceStoragePathUI.fillBody());

	// Matches the checkbox's initial checked state, so the path list and its buttons show and the
	// manual description is hidden.
	enableAutoStorageOptions(true);
	storageTabs.pack();
	// The casts hold because each setControl above received a Composite; adapting gives every tab
	// control and container the toolkit's form styling.
	formToolkit.adapt((Composite)autoStorageTabitem.getControl());
	formToolkit.adapt((Composite)userTablespaceTabitem.getControl());
	formToolkit.adapt((Composite)catalogTablespaceTabitem.getControl());
	formToolkit.adapt((Composite)tempTablespaceTabitem.getControl());
	formToolkit.adapt(storageTabs);
	formToolkit.adapt(manualStorageGroup);
	formToolkit.adapt(body);

	// The cast holds only when the command's helper is the new-database helper; otherwise a
	// ClassCastException stops page construction.
	final LUWNewDatabaseCommandModelHelper helper = (LUWNewDatabaseCommandModelHelper)ExpertAssistantUtilities
		.getAdminCommandModelHelper(createDatabaseCommand);
	// In a pureScale environment the automatic-storage checkbox is locked and each sub-page drops
	// its user-managed choices, so only automatic storage can be chosen.
	if (helper.isPureScaleEnvironment())
	{
	    autoStorageDBButton.setEnabled(false);

	    userTablespaceStoragePathUI.disableUserManagedStorageChoices();
	    catalogTablespaceStoragePathUI.disableUserManagedStorageChoices();
	    tempTablespaceStoragePathUI.disableUserManagedStorageChoices();

	}

    }

    /**
     * Builds the storage-method tab: description text, automatic-storage checkbox, path label,
     * hidden manual description, database-path checkbox with its error marker, the path list and
     * Add, Change and Remove stacked beside it. Layout is a FormLayout chain where each widget
     * attaches below or beside an earlier one, so moving one widget shifts those attached to it.
     */
    private Control createAutoStorageGroup(final Composite parent)
    {
	final Composite autoStorageComposite = new Composite(parent, SWT.NONE);
	autoStorageComposite.setLayout(new FormLayout());

	final FormToolkit formToolkit = new FormToolkit(autoStorageComposite.getDisplay());
	final Form l_Form = formToolkit.createForm(autoStorageComposite);
	disposeToolkitWithControl(formToolkit, l_Form);
	l_Form.getBody().setLayout(new FormLayout());
	final Composite body = l_Form.getBody();

	formToolkit.decorateFormHeading(l_Form);

	final FormText autoStorageDetail = formToolkit.createFormText(body, true);
	autoStorageDetail.setText(IAManager.NEWDATABASE_STORAGE_DETAILS, false, false);
	final FormData detail1Data = new FormData();
	detail1Data.width = defaultLabelWidth;
	detail1Data.top = new FormAttachment(0, 10);
	detail1Data.left = new FormAttachment(0, 10);
	autoStorageDetail.setLayoutData(detail1Data);

	// Created before the labels because their attachments refer to it.
	autoStorageDBButton = formToolkit.createButton(body, IAManager.NEWDATABASE_STORAGE_AUTOSTORAGE, SWT.CHECK);
	final FormData autoStorageDBData = new FormData();
	autoStorageDBData.top = new FormAttachment(autoStorageDetail, 14, SWT.BOTTOM);
	autoStorageDBData.left = new FormAttachment(0, 10);

	autoStorageDBButton.setData("org.eclipse.swtbot.widget.key", "LUWCreateDatabaseStoragePage.autoStorageDBButton");
	autoStorageDBButton.setLayoutData(autoStorageDBData);
	// Starts checked without reading the model; automaticStorage is only written when the user
	// toggles the box.
	autoStorageDBButton.setSelection(true);
	autoStorageDBButton.addSelectionListener(this);

	storageListLabel = formToolkit.createLabel(body, IAManager.NEWDATABASE_STORAGE_PATH_LABEL, SWT.WRAP);
	final FormData storageListLabelData = new FormData();
	storageListLabelData.top = new FormAttachment(autoStorageDBButton, 7, SWT.BOTTOM);
	storageListLabelData.left = new FormAttachment(autoStorageDBButton, 28, SWT.LEFT);
	storageListLabelData.width = defaultLabelWidth;
	storageListLabel.setLayoutData(storageListLabelData);

	// Set the description for the Manual Storage
	manualStorageDescriptionLabel = formToolkit.createLabel(body,
		IAManager.NEWDATABASE_STORAGE_MANUALSTORAGE_DESCRIPTION, SWT.WRAP);
	final FormData manualStorageDescriptionLabelData = new FormData();
	// Same attachments as storageListLabel: both labels share one spot and
	// enableAutoStorageOptions shows exactly one of them.
	manualStorageDescriptionLabelData.top = new FormAttachment(autoStorageDBButton, 7, SWT.BOTTOM);
	manualStorageDescriptionLabelData.left = new FormAttachment(autoStorageDBButton, 28, SWT.LEFT);
	manualStorageDescriptionLabelData.width = defaultLabelWidth;
	manualStorageDescriptionLabel.setLayoutData(manualStorageDescriptionLabelData);
	manualStorageDescriptionLabel.setVisible(false);

	dbPathButton = formToolkit.createButton(body, IAManager.NEWDATABASE_STORAGE_DBPATH_STORAGEPATH,
		SWT.CHECK);
	final FormData dbPathBData = new FormData();
	dbPathBData.top = new FormAttachment(storageListLabel, 7, SWT.BOTTOM);
	dbPathBData.left = new FormAttachment(storageListLabel, 0, SWT.LEFT);

	dbPathButton.setData("org.eclipse.swtbot.widget.key", "LUWCreateDatabaseStoragePage.dbPathButton");
	dbPathButton.setLayoutData(dbPathBData);
	// Unlike the automatic-storage checkbox, this one takes its initial state from the command.
	dbPathButton.setSelection(createDatabaseCommand.isUseDatabasePathAsStoragePath());
	dbPathButton.addSelectionListener(this);

	storagePathRequiredDecoration = new ControlDecoration(dbPathButton, SWT.LEFT);
	final Image image = IconManager.getImage(IconManager.ERROR);
	storagePathRequiredDecoration.setImage(image);
	storagePathRequiredDecoration.setMarginWidth(1);
	storagePathRequiredDecoration.setDescriptionText(IAManager.NEWDATABASE_STORAGE_STORAGEPATH_REQUIRED_ERROR);

	// Single selection, so Change and Remove act on one index at a time.
	storageList = new List(body, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL);
	final FormData storageLData = new FormData();
	storageLData.top = new FormAttachment(dbPathButton, 7, SWT.BOTTOM);
	storageLData.left = new FormAttachment(dbPathButton, 0, SWT.LEFT);
	storageLData.width = 450;
	storageLData.height = 150;
	storageList.setData("org.eclipse.swtbot.widget.key", "LUWCreateDatabaseStoragePage.storageList");
	storageList.setLayoutData(storageLData);

	addButton = formToolkit.createButton(body, IAManager.NEWDATABASE_STORAGE_ADD, SWT.PUSH);
	final FormData addBData = new FormData();
	// Add sits level with the list's top edge; Change and Remove each stack 7 pixels below the
	// button above, all 7 pixels to the list's trailing side.
	addBData.top = new FormAttachment(storageList, 0, SWT.TOP);
	addBData.left = new FormAttachment(storageList, 7, SWT.TRAIL);
	addBData.width = 75;
	addButton.setData("org.eclipse.swtbot.widget.key", "LUWCreateDatabaseStoragePage.addButton");
	addButton.setLayoutData(addBData);
	addButton.addSelectionListener(this);

	changeButton = formToolkit.createButton(body, IAManager.NEWDATABASE_STORAGE_CHANGE, SWT.PUSH);
	final FormData changeBData = new FormData();
	changeBData.top = new FormAttachment(addButton, 7, SWT.BOTTOM);
	changeBData.left = new FormAttachment(storageList, 7, SWT.TRAIL);
	changeBData.width = 75;
	changeButton.setData("org.eclipse.swtbot.widget.key", "LUWCreateDatabaseStoragePage.changeButton");
	changeButton.setLayoutData(changeBData);
	changeButton.addSelectionListener(this);

	removeButton = formToolkit.createButton(body, IAManager.NEWDATABASE_STORAGE_REMOVE, SWT.PUSH);
	final FormData removeBData = new FormData();
	removeBData.top = new FormAttachment(changeButton, 7, SWT.BOTTOM);
	removeBData.left = new FormAttachment(storageList, 7, SWT.TRAIL);
	removeBData.width = 75;
	removeButton.setData("org.eclipse.swtbot.widget.key", "LUWCreateDatabaseStoragePage.removeButton");
	removeButton.setLayoutData(removeBData);
	removeButton.addSelectionListener(this);

	formToolkit.adapt(body);
	return autoStorageComposite;
    }

    /**
     * Invoked when the user makes a selection on the various Create Database UI components.
     * This operation is called for these widgets: addButton, changeButton, removeButton,
     * autoStorageDBButton, dbPathButton
     */
    @Override
    public void widgetSelected(final SelectionEvent selectionEvent)
    {
	// The casts assume the event comes from one of the five buttons registered with this listener.
	final Control control = (Control)selectionEvent.widget;
	final Button button = (Button)control;
	if (button.equals(addButton))
	{
	    try
	    {
		final DirectoryDialog directoryDialog = new DirectoryDialog(control.getShell(), connectionDescriptor);
		String newStorageListPath = directoryDialog.open();
		// A null result means the dialog was cancelled, so nothing changes.
		if (newStorageListPath != null)
		{
		    // Trimmed before the duplicate check, so a path differing only by surrounding spaces
		    // counts as already present.
		    newStorageListPath = newStorageListPath.trim();
		    final String[] items = storageList.getItems();
		    boolean hasItem = false;
		    for (final String item : items)
		    {
			if (item.equals(newStorageListPath))
			hasItem = true;
		    }
		    // Duplicates are dropped silently: the list and the model gain the path only when no
		    // item equals it exactly.
		    if (!hasItem)
		    {
			storageList.add(newStorageListPath);
			// Operation 0 appends to the model and enables Change and Remove now that the list is
			// non-empty.
			updateStoragePathsInModel(newStorageListPath, null, 0);
			enableStorageErrorDecoration();
		    }
		}
	    }
	    catch (final Exception exception)
	    {
		Activator.getDefault().log(
			IStatus.ERROR,
			0,
			"Could not browse for storage location \n" + exception.getMessage(), exception);
	    }
	}
	else if (button.equals(changeButton))
	{
	    final String[] storageListPaths = storageList.getSelection();
	    final int pos = storageList.getSelectionIndex();
	    // Without a selection, Change does nothing and no dialog opens.
	    if (pos != -1) // an item is selected

	    {
		final String oldItem = storageList.getItem(pos);
		try
		{
		    final DirectoryDialog directoryDialog = new DirectoryDialog(control.getShell(), connectionDescriptor);
		    // Starts the browser at the selected path; with SWT.SINGLE the selection array holds
		    // just this one item.
		    directoryDialog.setPreSelection(storageListPaths[0]);
		    String newStorageListPath = directoryDialog.open();
		    if (newStorageListPath != null)
		    {
			newStorageListPath = newStorageListPath.trim();
		    }
		    // Cancelling or choosing the same path leaves list and model untouched; a new path
		    // already present elsewhere is rejected just below.
		    if (newStorageListPath != null && !oldItem.equals(newStorageListPath))
		    {
			final String[] items = storageList.getItems();
			boolean hasItem = false;
			for (final String item : items)
			{
			    if (item.equals(newStorageListPath))
			    hasItem = true;
			}
			if (!hasItem)
			{
			    // Replaced at the same index so list order is kept; operation 1 then swaps the
			    // matching model entry.
			    storageList.setItem(pos, newStorageListPath);
			    updateStoragePathsInModel(oldItem, newStorageListPath, 1);
			}
		    }
		}
		catch (final Exception exception)
		{
		    Activator.getDefault().log(
			    IStatus.ERROR,
			    0,
			    "Could not browse for storage location \n" + exception.getMessage(), exception);
		}
	    }
	}
	else if (button.equals(removeButton))
	{
	    if (storageList.getSelectionIndex() != -1) // an item is selected
	    {
		// The model is updated before the list item is removed, because the path string is read
		// from the list at the selected index.
		updateStoragePathsInModel(storageList.getItem(storageList.getSelectionIndex()), null, /* remove */2);
		storageList.remove(storageList.getSelectionIndex());
		enableStorageErrorDecoration();
	    }
	}
	else if (button.equals(autoStorageDBButton))
	{
	    // Writes the flag first, since setDefaultTableSpace and the tab refresh that follow read
	    // the model.
	    AbstractCommandModelHelper.setModelSingleFeatureValue(
		    createDatabaseCommand,
		    automaticStorageFeature,
		    autoStorageDBButton.getSelection());
	    // Example: unchecking sets all three table spaces to SYSTEM_MANAGED; checking sets them
	    // back to AUTOMATIC_STORAGE.
	    setDefaultTableSpace(autoStorageDBButton.getSelection() ? LUWNewDatabaseTableSpaceTypeEnum.AUTOMATIC_STORAGE
		    : LUWNewDatabaseTableSpaceTypeEnum.SYSTEM_MANAGED);
	    enableAutoStorageOptions(autoStorageDBButton.getSelection());
	    // Sub-pages re-read the table-space types just written so their controls match.
	    updateStorageTabs();
	    enableStorageErrorDecoration();
	}
	else if (button.equals(dbPathButton))
	{
	    // Only the flag changes; the marker is re-evaluated because a checked box satisfies the
	    // storage-path requirement.
	    AbstractCommandModelHelper.setModelSingleFeatureValue(
		    createDatabaseCommand,
		    useDatabasePathAsStoragePathFeature,
		    dbPathButton.getSelection());
	    enableStorageErrorDecoration();
	}

    }

    /**
     * Applies one list edit to the command's storagePaths: 0 adds storageListItem, 1 replaces
     * entries equal to storageListItem with changeContainerName, 2 removes entries equal to
     * storageListItem. Add goes through the model helper, while change and remove edit the EList
     * returned by getStoragePaths directly; any other code does nothing.
     */
    protected void updateStoragePathsInModel(
	    String storageListItem,
	    String changeContainerName,
	    final /* add,change,remove*/int operationType)
    {// get the storage list
	final EList<String> storagePaths = createDatabaseCommand.getStoragePaths();
	switch (operationType)
	{
	    case 0: // add
		AbstractCommandModelHelper.addModelMultiplicityFeatureValue(
			createDatabaseCommand,
			storagePathsFeature,
			storageListItem);
		// Example: after the first path is added the model holds one entry, so Change and Remove
		// become enabled.
		changeButton.setEnabled(!createDatabaseCommand.getStoragePaths().isEmpty());
		removeButton.setEnabled(!createDatabaseCommand.getStoragePaths().isEmpty());

		break;
	    case 1: // change
		// Every entry equal to the old path is replaced, not just the first.
		for (int i = 0; i < storagePaths.size(); i++)
		{
		    final String storagePath = storagePaths.get(i);
		    if (storagePath.equals(storageListItem))
		    {
			if (!storageListItem.equals(changeContainerName))
			storageListItem = changeContainerName;

			// Writes the new name at the matching index, so model order follows the visible list.
			storagePaths.set(i, storageListItem);
		    }
		}
		break;
	    case 2: // remove
		// Scans by index and removes matching entries from the live list.
		for (int i = 0; i < storagePaths.size(); i++)
		{
		    final String storagePath = storagePaths.get(i);
		    if (storagePath.equals(storageListItem))
		    {
			storagePaths.remove(i);
		    }
		}
		// Once the last path is removed both buttons are disabled, since there is nothing left to
		// change or remove.
		changeButton.setEnabled(!createDatabaseCommand.getStoragePaths().isEmpty());
		removeButton.setEnabled(!createDatabaseCommand.getStoragePaths().isEmpty());
		break;
	}

    }

    /**
     * @param sel boolean to turn on or off Automatic Storage option
     */
    private void enableAutoStorageOptions(final boolean sel)
    {
	// With sel true the path controls are enabled and shown and the manual description is hidden;
	// with false the reverse. Change and Remove additionally need at least one stored path, and
	// the database-path checkbox needs a non-empty database path, the same rule update applies.
	addButton.setEnabled(sel);
	changeButton.setEnabled(sel && !createDatabaseCommand.getStoragePaths().isEmpty());
	removeButton.setEnabled(sel && !createDatabaseCommand.getStoragePaths().isEmpty());
	dbPathButton.setEnabled(sel && !createDatabaseCommand.getDatabasePath().isEmpty());
	storageList.setEnabled(sel);
	storageListLabel.setEnabled(sel);

	manualStorageDescriptionLabel.setEnabled(!sel);

	addButton.setVisible(sel);
	changeButton.setVisible(sel);
	removeButton.setVisible(sel);
	dbPathButton.setVisible(sel);
	storageList.setVisible(sel);
	storageListLabel.setVisible(sel);

	manualStorageDescriptionLabel.setVisible(!sel);

    }

    private void enableStorageErrorDecoration()
    {
	// Shows the marker only when all three hold: no storage paths, a database path is set, and
	// that path is not used as storage path. Example: empty paths, path set, box unchecked shows
	// it; adding a path or checking the box hides it. The automatic-storage flag is not consulted.
	if (createDatabaseCommand.getStoragePaths().isEmpty()
		&& !createDatabaseCommand.getDatabasePath().isEmpty()
		&& !createDatabaseCommand.isUseDatabasePathAsStoragePath())
	{

	    storagePathRequiredDecoration.show();
	    return;
	}
	storagePathRequiredDecoration.hide();
    }

    /**
     * update all tabs according to selected storage values (auto storage versus user managed)
     */
    private void updateStorageTabs()
    {
	// Called after the automatic-storage toggle so each sub-page redraws for automatic versus
	// user-managed storage.
	userTablespaceStoragePathUI.updateUIAccordingToModel();
	catalogTablespaceStoragePathUI.updateUIAccordingToModel();
	tempTablespaceStoragePathUI.updateUIAccordingToModel();
    }

    /**
     * Disposes the toolkit together with the given control.
     */
    private static void disposeToolkitWithControl(final FormToolkit toolkit, final Control control)
    {
	// The anonymous listener captures the toolkit and disposes it when the control is disposed.
	control.addDisposeListener(new DisposeListener()
	{
	    @Override
	    public void widgetDisposed(final DisposeEvent e)
	    {
		toolkit.dispose();
	    }
	});
    }

    /**
     * Default-selection events are ignored; all handling happens in widgetSelected.
     */
    @Override
    public void widgetDefaultSelected(final SelectionEvent e)
    {
    }

    /**
     * Writes the same table-space type into the catalog, temporary and user definitions through
     * the model helper; widgetSelected calls it with the type matching the automatic-storage
     * checkbox.
     */
    public void setDefaultTableSpace(final LUWNewDatabaseTableSpaceTypeEnum tableSpaceType)
    {
	final LUWNewDatabaseTableSpaceDefinition catalogTableSpace = createDatabaseCommand.getCatalogTableSpace();
	final LUWNewDatabaseTableSpaceDefinition temporaryTableSpace = createDatabaseCommand.getTemporaryTableSpace();
	final LUWNewDatabaseTableSpaceDefinition userTableSpace = createDatabaseCommand.getUserTableSpace();

	AbstractCommandModelHelper.setModelSingleFeatureValue(
		catalogTableSpace,
		tableSpaceTypeFeature,
		tableSpaceType);
	AbstractCommandModelHelper.setModelSingleFeatureValue(
		temporaryTableSpace,
		tableSpaceTypeFeature,
		tableSpaceType);

	AbstractCommandModelHelper.setModelSingleFeatureValue(userTableSpace, tableSpaceTypeFeature, tableSpaceType);

    }
}
